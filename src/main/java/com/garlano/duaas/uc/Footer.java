package com.garlano.duaas.uc;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.garlano.duaas.R;

/**
 * The popup menu's buttons (layout footer): rl1 Share, rl2 Donate, rl3 Info.
 */
public class Footer extends LinearLayout {

	public View rl1, rl2, rl3;

	public Footer(Context context, AttributeSet attrs) {
		super(context, attrs);
		// Attaching to this view makes it the parent of the inflated rows, so the findViewById
		// calls below can find them.
		LayoutInflater.from(context).inflate(R.layout.footer, this, true);
		rl1 = findViewById(R.id.rl1);
		rl2 = findViewById(R.id.rl2);
		rl3 = findViewById(R.id.rl3);
	}
}
