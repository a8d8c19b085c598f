/*
 * An ArrayAdapter that lists schedule occurrences with their start time and title, reusing
 * convertView when it can. Rows whose error code is not -1 are dimmed and show an error frame and
 * filter, with a message for codes 100 and 200. Rows without an error reset the alpha and
 * visibility so a recycled view does not keep error styling.
 */
package com.ixvano.android.voicetranslation.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixvano.android.voicetranslation.R;
import com.ixvano.android.voicetranslation.database.entity.AnnounceSchedule;
import com.ixvano.android.voicetranslation.database.entity.AnnounceScheduleData;

import java.text.SimpleDateFormat;

public class AnnounceTimerLatestAdapter extends ArrayAdapter<AnnounceScheduleData> {

    private LayoutInflater mInflater;

    public AnnounceTimerLatestAdapter(Context context) {
        // A resource of 0 is passed because getView inflates its own layout and never uses the
        // base adapter's resource.
        super(context,0);
        mInflater = LayoutInflater.from(context);
    }

    @NonNull
    @Override
    public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        if( convertView == null ){
            convertView = mInflater.inflate(R.layout.parts_announce_setting_latest_item,parent,false);
        }
        AnnounceScheduleData data = getItem(position);
        // A null item returns the view as it is, so a recycled view keeps the contents it showed
        // before.
        if( data == null ) return convertView;
        AnnounceSchedule schedule = data.getAnnounceSchedule();
        TextView tv = convertView.findViewById(R.id.day_text);
        // A new formatter is built on each call, using the default locale and time zone.
        tv.setText(new SimpleDateFormat("yyyy/MM/dd HH:mm").format(data.getStartingTime()));
        TextView titleView = convertView.findViewById(R.id.announce_title_text);
        titleView.setText(schedule.getTitle());
        // -1 marks an occurrence with no error, and any other value takes the error styling.
        if( data.getErrorCode() != -1 ){
            tv.setAlpha(0.3f);
            titleView.setAlpha(0.3f);
            convertView.findViewById(R.id.error_frame).setVisibility(View.VISIBLE);
            convertView.findViewById(R.id.error_filter).setVisibility(View.VISIBLE);
            TextView error = convertView.findViewById(R.id.error_message);
            // Only codes 100 and 200 set message text here.
            switch (data.getErrorCode()){
                case 100:
                    error.setText(R.string.announce_setting_error_duplicate);
                    break;
                case 200:
                    error.setText(R.string.announce_setting_error_no_played);
                    break;
            }
        }else{
            // Undoes the error styling that a recycled view may carry.
            tv.setAlpha(1.0f);
            titleView.setAlpha(1.0f);
            convertView.findViewById(R.id.error_frame).setVisibility(View.GONE);
            convertView.findViewById(R.id.error_filter).setVisibility(View.GONE);
        }
        return convertView;
    }
}
