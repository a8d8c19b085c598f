/*
 * Binds settings rows, each a map with "title" and "comment" strings, into a list, greying out and
 * disabling rows whose title is unavailable for the given billing type. getView and isEnabled both
 * call isGray, so a row shown grey is also not clickable.
 */
package com.ixvano.android.voicetranslation.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.ixvano.android.voicetranslation.R;

import java.util.List;
import java.util.Map;

public class SettingAdapter extends SimpleAdapter {

	List<Map<String, String>> mMap;
	private final LayoutInflater mLif;
	private int mBillingType = 0;
	private final Context mContext;

	public SettingAdapter(Context context, List<? extends Map<String, ?>> data, int resource, String[] from, int[] to, int billingType) {
		super(context, data, resource, from, to);
		// Unchecked cast: values read under the "title" and "comment" keys are expected to be
		// strings.
		mMap = (List<Map<String, String>>) data;
		mLif = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		mBillingType = billingType;
		mContext = context;
	}

	private static class ViewHolder{
		private TextView title;
		private TextView comment;
		private ColorStateList titleColors;
		private ColorStateList commentColors;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		ViewHolder holder;
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = mLif.inflate( R.layout.setting_row , null);
			holder.title = (TextView)convertView.findViewById(R.id.title);
			holder.comment = (TextView)convertView.findViewById(R.id.comment);
			// The original colors are kept with the holder so a recycled row that was greyed can
			// be restored.
			holder.titleColors = holder.title.getTextColors();
			holder.commentColors = holder.comment.getTextColors();
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder)convertView.getTag();
		}

		Map<String, String> data = mMap.get(position);
		holder.title.setText(data.get("title"));
		holder.comment.setText(data.get("comment"));
		if (isGray(data.get("title"))) {
			holder.title.setTextColor(mContext.getResources().getColor(R.color.step4_color05));
			holder.comment.setTextColor(mContext.getResources().getColor(R.color.step4_color05));
		} else {
			holder.title.setTextColor(holder.titleColors);
			holder.comment.setTextColor(holder.commentColors);
		}
		return convertView;
	}

	@Override
	public boolean isEnabled(int position) {
		boolean ret = true;
		Map<String, String> data = mMap.get(position);
    	String title = data.get("title");

		if (isGray(title)) {
			ret = false;
		}
		return ret;
	}

	/**
	 * True for the one_reading_title or one_sex_title text when the billing type is 0, and for the
	 * right_limit_setting text when it is 1 or 5; any other title or type gives false. Titles are
	 * compared with the resource strings, so a row matches only if its title equals that text
	 * exactly.
	 */
	private boolean isGray(String title) {
		boolean ret = false;
    	if (
    			(mContext.getString(R.string.one_reading_title).equals(title) ||
				mContext.getString(R.string.one_sex_title).equals(title)) &&
				mBillingType == 0) {
    		ret = true;
		}

    	if (
    			mContext.getString(R.string.right_limit_setting).equals(title) &&
				(1 == mBillingType ||
				5 == mBillingType)
		) {
    		ret = true;
		}
    	return ret;
	}
}
