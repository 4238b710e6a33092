/*
 * Inflates the header layout into this LinearLayout and keeps its background, title and two icons
 * in public fields for screens to set; Utils.setTheam recolors rlMain and imgLeft to match the
 * stored theme.
 */
package com.garlano.duaas.uc;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garlano.duaas.R;

/**
 * The screens' title bar (layout header): back on the left, the title, settings on the right.
 */
public class Header extends LinearLayout {

	public View rlMain;
	public TextView txtTitle;
	public ImageView imgLeft, imgRight;

	public Header(Context context) {
		this(context, null);
	}

	public Header(Context context, AttributeSet attrs) {
		super(context, attrs);
		// Attaching to this view makes the layout's views its children, so the lookups below find
		// them.
		LayoutInflater.from(context).inflate(R.layout.header, this, true);
		rlMain = findViewById(R.id.rlMain);
		txtTitle = (TextView) findViewById(R.id.txtTitle);
		imgLeft = (ImageView) findViewById(R.id.imgLeft);
		imgRight = (ImageView) findViewById(R.id.imgRight);
	}
}
