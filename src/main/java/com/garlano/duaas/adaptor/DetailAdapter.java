/*
 * Builds one ViewPager page per DashBean, each showing a title, main text, translation and
 * transcription. The title comes from the passed list, while the other texts come from
 * Const.arrDesc and Const.arrDetail at the same position, so all three lists must line up by
 * index. The constructor reads the translation switch and font size from preferences. It writes
 * the size into Const.textSize, which DashAdapter also reads.
 */
package com.garlano.duaas.adaptor;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garlano.duaas.R;
import com.garlano.duaas.bean.DashBean;
import com.garlano.duaas.util.Const;
import com.garlano.duaas.util.Log;
import com.garlano.duaas.util.Pref;

import java.util.ArrayList;
import java.util.Locale;

public class DetailAdapter extends PagerAdapter {

	private Context activity;
	private LayoutInflater inflater = null;
	private ArrayList<DashBean> arrDash;
	/**
	 * Read once in the constructor, so a later preference change only shows after a new adapter is
	 * built.
	 */
	int ShowTrans = 0;

	public DetailAdapter(Context context, ArrayList<DashBean> data) {
		activity = context;
		inflater = (LayoutInflater) activity
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		arrDash = data;

		// The stored preference must be integer text, or the constructor throws.
		ShowTrans = Integer.parseInt(Pref.getValue(context, Const.HIDE_TRANSLATION,
				Const.SHOW_TRANS));
		// Falls back to "16" when unset. This overwrites the global size for every view that reads
		// Const.textSize.
		Const.textSize = Pref.getValue(
				context,
				Const.FONT_SIZE,
				"16");
	}

	@Override
	public int getCount() {
		return arrDash.size();
	}

	/**
	 * PagerAdapter does not call these two methods. Both return the position itself.
	 */
	public Object getItem(int position) {
		return position;
	}

	public long getItemId(int position) {
		return position;
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		// Each page is keyed by its own root view, because instantiateItem returns that view.
		return view == object;
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		View itemView = null;

		try {
			itemView = inflater.inflate(R.layout.detail_row, null);

			TextView txtDuaTitle = (TextView) itemView
					.findViewById(R.id.txtDuaTitle);
			TextView txtDesc = (TextView) itemView.findViewById(R.id.txtDesc);

			TextView txtTraslation = (TextView) itemView
					.findViewById(R.id.txtTraslation);
			TextView txtTrascription = (TextView) itemView
					.findViewById(R.id.txtTrascription);

			LinearLayout llTranslate = (LinearLayout) itemView
					.findViewById(R.id.llTranslate);

			DashBean bean = arrDash.get(position);
			txtDuaTitle.setText(bean.itemDesc);
			// If Const.arrDesc or Const.arrDetail is shorter than arrDash, this throws. The catch
			// below then returns null, and no page is added.
			txtDesc.setText("" + Const.arrDesc.get(position).desc);
			txtTraslation.setText(Const.arrDetail.get(position).translation);
			txtTrascription
					.setText(Const.arrDetail.get(position).transcription);

			txtDuaTitle.setTypeface(Const.font);
			txtDesc.setTypeface(Const.font);
			txtTraslation.setTypeface(Const.font);
			txtTrascription.setTypeface(Const.font);

			Log.print("--------------- DetailAdapter Textsize:::"+ Const.textSize);
			float appText = Float.parseFloat(Const.textSize);
			// With size 16, the title is 18, the main text 20, and the translation and
			// transcription 14. The Arabic branch below raises the main text to 22.
			txtDuaTitle.setTextSize(appText + 2);
			txtDesc.setTextSize(appText + 4);
			txtTraslation.setTextSize(appText - 2);
			txtTrascription.setTextSize(appText - 2);

			Log.print("--------------- DetailAdapter ShowTrans:::"
					+ ShowTrans);
			// Compares both sides as ints, so the stored preference text and SHOW_TRANS must both
			// parse.
			if (ShowTrans == Integer.parseInt(Const.SHOW_TRANS)) {
				llTranslate.setVisibility(View.VISIBLE);
			} else {
				llTranslate.setVisibility(View.GONE);
			}

			final Locale locale = Locale.getDefault();
			if (locale != null && locale.toString().equals("ar")) {
				llTranslate.setVisibility(View.GONE);
				txtDesc.setTextSize(appText + 6);
			}

			// The view must be attached here before it is returned.
			container.addView(itemView, 0);

		} catch (Exception e) {
			e.printStackTrace();
			Log.print(getClass().getSimpleName(), e);
			Log.error(getClass().getSimpleName(), e);
		}
		return itemView;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		// The object is the view returned by instantiateItem.
		container.removeView((View) object);
	}
}
