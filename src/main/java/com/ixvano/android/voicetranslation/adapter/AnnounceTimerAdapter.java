/*
 * A RecyclerView adapter for a mixed list of announce-timer rows, where each item's getViewType
 * picks one of three holder types. onCreateViewHolder and onBindViewHolder switch on the same
 * constants, so each position's data can be cast to the matching info subclass. Detail rows show a
 * schedule either in edit mode, with delete and edit taps, or in normal mode with an on/off
 * switch, and they report user actions to the listener by adapter position. The "show latest" row
 * calls back into the owning activity. The list is held by reference, so the caller's changes
 * appear only after the usual notify calls.
 */
package com.ixvano.android.voicetranslation.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvano.android.voicetranslation.R;
import com.ixvano.android.voicetranslation.activity.InterpreterPhoneAnalytics;
import com.ixvano.android.voicetranslation.activity.announceTimer.AnnounceTimerSettingTopActivity;
import com.ixvano.android.voicetranslation.bean.announceTimer.AnnounceTimerListAbstractInfo;
import com.ixvano.android.voicetranslation.bean.announceTimer.AnnounceTimerListCounterInfo;
import com.ixvano.android.voicetranslation.bean.announceTimer.AnnounceTimerListDetailInfo;
import com.ixvano.android.voicetranslation.bean.announceTimer.AnnounceTimerListLatestInfo;
import com.ixvano.android.voicetranslation.database.entity.AnnounceSchedule;

import java.util.Date;
import java.util.List;

public class AnnounceTimerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * These values must match what the items' getViewType returns; they drive both holder creation
     * and binding.
     */
    public static final int VIEW_TYPE_SHOWING_LATEST = 0;
    public static final int VIEW_TYPE_COUNTER = 1;
    public static final int VIEW_TYPE_DETAIL = 2;

    private AnnounceTimerSettingTopActivity parentActivity;
    /**
     * The caller's list, only read here; its size and order decide the rows.
     */
    private List<? extends AnnounceTimerListAbstractInfo> data;
    private LayoutInflater layoutInflater;
    /**
     * Receives the adapter position that was captured when the detail row was bound.
     */
    private AnnounceScheduleDetailViewClickListener listener;

    public AnnounceTimerAdapter(AnnounceTimerSettingTopActivity parent, List<? extends AnnounceTimerListAbstractInfo> data, AnnounceScheduleDetailViewClickListener listener){
        parentActivity = parent;
        // The inflater comes from the activity, so row layouts inflate with the activity's context
        // and theme.
        layoutInflater = LayoutInflater.from(parentActivity);
        this.data = data;
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Any view type other than the three constants falls through to return null.
        switch (viewType){
            case VIEW_TYPE_SHOWING_LATEST:
                return new AnnounceTimerShowingLatestViewHolder(layoutInflater.inflate(AnnounceTimerShowingLatestViewHolder.LAYOUT_ID, parent, false),parentActivity);
            case VIEW_TYPE_COUNTER:
                return new AnnounceTimerCounterViewHolder(layoutInflater.inflate(AnnounceTimerCounterViewHolder.LAYOUT_ID,parent,false));
            case VIEW_TYPE_DETAIL:
                return new AnnounceTimerDetailViewHolder(layoutInflater.inflate(AnnounceTimerDetailViewHolder.LAYOUT_ID,parent,false),listener,parentActivity.getApplicationContext());
        }
        return null;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The type is derived again from the data, so the cast below matches the holder that
        // onCreateViewHolder made for the same type.
        switch (getItemViewType(position)){
            case VIEW_TYPE_SHOWING_LATEST:
                AnnounceTimerListLatestInfo latestInfo = (AnnounceTimerListLatestInfo) data.get(position);
                ((AnnounceTimerShowingLatestViewHolder)holder).onBindItemViewHolder(latestInfo);
                break;
            case VIEW_TYPE_COUNTER:
                AnnounceTimerListCounterInfo counterInfo = (AnnounceTimerListCounterInfo) data.get(position);
                ((AnnounceTimerCounterViewHolder)holder).onBindItemViewHolder(counterInfo);
                break;
            case VIEW_TYPE_DETAIL:
                AnnounceTimerListDetailInfo detailInfo = (AnnounceTimerListDetailInfo) data.get(position);
                ((AnnounceTimerDetailViewHolder)holder).onBindItemViewHolder(detailInfo,position);
                break;
        }
    }

    @Override
    public int getItemViewType(int position){
        return data.get(position).getViewType();
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    private static class AnnounceTimerDetailViewHolder extends RecyclerView.ViewHolder{

        private final static int LAYOUT_ID = R.layout.parts_announce_timer_detail;

        private final View itemView;
        private final AnnounceScheduleDetailViewClickListener listener;
        private Context context;
        private AnnounceTimerDetailViewHolder(@NonNull View itemView, AnnounceScheduleDetailViewClickListener listener, Context context) {
            super(itemView);
            this.context = context;
            this.itemView = itemView;
            this.listener = listener;
        }

        /**
         * Each bind sets the visibility, listeners and alpha for both modes, because a recycled
         * holder may keep state from the other mode.
         */
        private void onBindItemViewHolder(AnnounceTimerListDetailInfo info, final int position){
            AnnounceSchedule schedule = info.getSchedule();
            if( info.getViewMode() == AnnounceTimerSettingTopActivity.VIEW_MODE_EDIT ){
                itemView.findViewById(R.id.announce_switch).setVisibility(View.GONE);
                itemView.findViewById(R.id.announce_right_arrow).setVisibility(View.VISIBLE);
                itemView.findViewById(R.id.delete_button_area).setVisibility(View.VISIBLE);
                // The position is the final parameter from this bind, so the callback reports the
                // position this row was bound at.
                itemView.findViewById(R.id.delete_button_area).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        InterpreterPhoneAnalytics.getInstance(context)
                                .trackEvent("アナウンス機能",
                                        "削除（編集）",
                                        "button_tap");

                        listener.onDelete(position);
                    }
                });
                itemView.findViewById(R.id.button_area).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        InterpreterPhoneAnalytics.getInstance(context)
                                .trackEvent("アナウンス機能",
                                        "再設定（編集）",
                                        "button_tap");

                        listener.onEdit(position);
                    }
                });
                // Resets any dimming left over from a past schedule shown in normal mode.
                itemView.findViewById(R.id.announce_string_area).setAlpha(1.0f);
            }else{
                Switch s = (Switch)itemView.findViewById(R.id.announce_switch);
                s.setVisibility(View.VISIBLE);
                // The old listener is detached first so the programmatic setChecked calls do not
                // report a change from a recycled row.
                s.setOnCheckedChangeListener(null);
                // The switch is on only if the schedule is enabled and its last scheduled time is
                // now or later. For example, an enabled schedule whose last time has already
                // passed shows off.
                s.setChecked(schedule.isEnabled() && schedule.getLastScheduledTime().compareTo(new Date()) >= 0);
                s.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                        InterpreterPhoneAnalytics.getInstance(context)
                                .trackEvent("アナウンス機能",
                                        "再生ON-OFF",
                                        "button_tap");

                        listener.onChangeEnabled(isChecked,position);
                    }
                });
                // This value agrees with the one set at 247 in both branches, so the setChecked
                // calls below change nothing and the new listener does not fire.
                if( schedule.getLastScheduledTime().compareTo(new Date()) >= 0 ){
                    s.setChecked(schedule.isEnabled());
                    s.setEnabled(true);
                    s.setAlpha(1.0f);
                    itemView.findViewById(R.id.announce_string_area).setAlpha(1.0f);
                }else{
                    s.setChecked(false);
                    // Past schedules cannot be toggled, and both the switch and the text are
                    // dimmed to 30% opacity.
                    s.setEnabled(false);
                    s.setAlpha(0.3f);
                    itemView.findViewById(R.id.announce_string_area).setAlpha(0.3f);
                }
                itemView.findViewById(R.id.announce_right_arrow).setVisibility(View.GONE);
                itemView.findViewById(R.id.delete_button_area).setVisibility(View.GONE);
                // Clears the edit-mode handlers so a recycled row in normal mode does not delete
                // or edit on tap.
                itemView.findViewById(R.id.delete_button_area).setOnClickListener(null);
                itemView.findViewById(R.id.button_area).setOnClickListener(null);
            }
            String days = schedule.getDayText();
            ((TextView)itemView.findViewById(R.id.announce_timer_setting_days)).setText(days);
            ((TextView)itemView.findViewById(R.id.announce_timer_setting_title)).setText(schedule.getTitle());
            // The repeat label shows only when the specified type is 0 and the count is positive.
            // For example, a count of 2 shows "2週".
            if( schedule.getSpecifiedType() == 0 && schedule.getWeekRepeatCount() > 0 ){
                itemView.findViewById(R.id.announce_timer_setting_repeat).setVisibility(View.VISIBLE);
                String repeat = schedule.getWeekRepeatCount() + "週";
                ((TextView)itemView.findViewById(R.id.announce_timer_setting_repeat_text)).setText(repeat);
            }else{
                itemView.findViewById(R.id.announce_timer_setting_repeat).setVisibility(View.GONE);
            }
        }
    }

    /**
     * Shows how many schedules exist, against a fixed maximum of 100.
     */
    public static class AnnounceTimerCounterViewHolder extends RecyclerView.ViewHolder{

        private final static int LAYOUT_ID = R.layout.parts_announce_timer_counter;

        private final View itemView;

        private AnnounceTimerCounterViewHolder(@NonNull View itemView) {
            super(itemView);
            this.itemView = itemView;
        }

        private void onBindItemViewHolder(AnnounceTimerListCounterInfo info){
            TextView messageView = itemView.findViewById(R.id.timer_message);
            TextView countView = itemView.findViewById(R.id.timer_item_count);
            // A count of 0 switches the message to the empty-list text. Any other count shows as
            // "N / 100", for example "5 / 100".
            if( info.getCount() == 0 ){
                messageView.setText(R.string.announce_setting_list_empty);
                countView.setText("0 / 100");
            }else{
                messageView.setText(R.string.announce_setting_list);
                countView.setText(info.getCount() + " / 100");
            }
        }
    }

    public static class AnnounceTimerShowingLatestViewHolder extends RecyclerView.ViewHolder{

        private final static int LAYOUT_ID = R.layout.parts_announce_timer_showing_latest;

        private final View itemView;

        /**
         * The click handler depends on nothing in the item, so it is set once when the holder is
         * created, not on each bind.
         */
        private AnnounceTimerShowingLatestViewHolder(@NonNull View itemView, final AnnounceTimerSettingTopActivity parentActivity) {
            super(itemView);
            this.itemView = itemView;
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    parentActivity.clickShowLatest();
                }
            });
        }

        /**
         * Nothing is bound, so the row shows only its layout's static content.
         */
        private void onBindItemViewHolder(AnnounceTimerListLatestInfo info){

        }
    }

    /**
     * Implemented by the screen that owns the list. Each method gets the adapter position of the
     * detail row.
     */
    public interface AnnounceScheduleDetailViewClickListener {
        void onDelete(int position);
        void onEdit(int position);
        void onChangeEnabled(boolean isChecked, int position);
    }
}
