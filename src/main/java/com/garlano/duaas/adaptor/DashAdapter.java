/*
 * Feeds an AdapterView with one row per DashBean, binding two title strings into a dash_row layout
 * that is reused when the view supplies one. Text size comes from the shared Const.textSize
 * string, which must parse as a float before any row is drawn. DetailAdapter's constructor is one
 * place that sets it.
 */
package com.garlano.duaas.adaptor;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.garlano.duaas.R;
import com.garlano.duaas.bean.DashBean;
import com.garlano.duaas.util.Const;

import java.util.ArrayList;
import java.util.Locale;

public class DashAdapter extends BaseAdapter {

	/**
	 * Holds the caller's list itself, not a copy.
	 */
	private ArrayList<DashBean> arr = null;
	private LayoutInflater layoutInflater = null;

	public DashAdapter(Context context, ArrayList<DashBean> arrItem) {
		arr = arrItem;
		layoutInflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public int getCount() {
		return arr.size();
	}

	@Override
	public Object getItem(int position) {
		return arr.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Returns the bean's own itemId, not the position.
		return arr.get(position).itemId;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		View vi = convertView;

		// Inflates only when no recycled row is passed in.
		if (vi == null)
			vi = layoutInflater.inflate(R.layout.dash_row, null);

		TextView txtTitle = (TextView) vi.findViewById(R.id.txtTitle);
		TextView txtTitleArabic = (TextView) vi
				.findViewById(R.id.txtTitleArabic);

		DashBean objBean = arr.get(position);
		// Parsed again for every row. The default "16" gives 16sp titles.
		float appText = Float.parseFloat(Const.textSize);
		txtTitle.setTextSize(appText);
		txtTitleArabic.setTextSize(appText);

		txtTitle.setText("" + objBean.itemDesc);
		txtTitleArabic.setText("" + objBean.itemDesc_arabic);

		final Locale locale = Locale.getDefault();
		// Only an exact "ar" match hides the second title. A locale such as "ar_EG" prints as
		// "ar_EG", so both titles stay visible.
		if (locale != null && locale.toString().equals("ar")) {
			txtTitleArabic.setVisibility(View.GONE);
		}

		return vi;
	}
}
