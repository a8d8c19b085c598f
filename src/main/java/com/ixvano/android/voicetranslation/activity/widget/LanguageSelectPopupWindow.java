/*
 * Shows a language list in a full-width popup below an anchor view and reports the tapped item to
 * an OnLanguageSelectListener. show picks a left or right layout, places the popup and binds the
 * adapter. A tap dismisses the popup, and any dismissal posts OnDismissLanguageSelect to the
 * default EventBus. show also records a screen view. LanguageListAdapter builds each row from its
 * own list and checks the radio only at the index given at construction; tapping a row does not
 * change that index.
 */
package com.ixvano.android.voicetranslation.activity.widget;

import android.app.Activity;
import android.os.Build;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.TextView;

import com.ixvano.android.voicetranslation.R;
import com.ixvano.android.voicetranslation.activity.InterpreterPhoneAnalytics;
import com.ixvano.android.voicetranslation.activity.image_translation.event.OnDismissLanguageSelect;
import com.ixvano.android.voicetranslation.bean.ImageUseLanguage;

import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class LanguageSelectPopupWindow {

    private OnLanguageSelectListener listener;
    private LanguageListAdapter adapter;

    public LanguageSelectPopupWindow(
            LanguageListAdapter adapter, final OnLanguageSelectListener onLanguageSelectListener) {

        listener = onLanguageSelectListener;
        this.adapter = adapter;
    }

    public void show(Activity activity, View anchor, boolean left) {
        final PopupWindow popupWindow = new PopupWindow(activity.getApplicationContext());
        FrameLayout frame;
        if (left) {
            frame = (FrameLayout) activity.getLayoutInflater().inflate(R.layout.language_choice_left_popupwindow, null);
        } else {
            frame = (FrameLayout) activity.getLayoutInflater().inflate(R.layout.language_choice_right_popupwindow, null);
        }
        popupWindow.setContentView(frame);
        popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setOutsideTouchable(true);
        // Being focusable and outside-touchable, the popup closes on a touch outside it or on
        // back.
        popupWindow.setFocusable(true);
        // PopupWindowの背景色
        popupWindow.setBackgroundDrawable(
                activity.getResources().getDrawable(R.drawable.transparent));

        // Taken only when the API level is exactly N; every other version uses showAsDropDown.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.N) {
            // アンカーの位置から表示位置を計算する
            int[] location = new int[2];
            anchor.getLocationInWindow(location);
            popupWindow.showAtLocation(
                    activity.getWindow().getDecorView(),
                    Gravity.NO_GRAVITY,
                    location[0],
                    location[1]
                            + anchor.getHeight());
        } else {
            popupWindow.showAsDropDown(anchor);
        }

        final ListView listView = frame.findViewById(R.id.radio_lang_list);

        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Passes the tapped item and its index. The dismiss that follows fires the dismiss
                // listener, so the event is also posted after a selection.
                listener.onSelect(adapter.getSelectItem(position), position);
                popupWindow.dismiss();

            }
        });
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Posted on every dismissal, whether it comes from a selection, an outside touch
                // or back.
                EventBus.getDefault()
                    .post(new OnDismissLanguageSelect());
            }
        });


        InterpreterPhoneAnalytics.getInstance(activity.getApplicationContext()).trackActivity("うつして翻訳言語選択画面");
    }

    /**
     * Typed over List<ImageUseLanguage> and given a one-element list that wraps the whole menu.
     * Count, items and ids all come from listMenu through the overrides below.
     */
    public static class LanguageListAdapter extends ArrayAdapter<List<ImageUseLanguage>> {
        private LayoutInflater inflater;
        private List<ImageUseLanguage> listMenu;
        private int selectedIndex;

        public LanguageListAdapter(Activity activity,
                                   List<ImageUseLanguage> listMenu,
                                   int selectedIndex) {
            super(activity, R.layout.language_choice_parts, Collections.singletonList(listMenu));
            this.listMenu = listMenu;
            this.selectedIndex = selectedIndex;
            inflater = LayoutInflater.from(activity.getApplicationContext());
        }

        /**
         * list.get
         *
         * @param position リストの位置
         * @return ImageUseLanguage
         */
        public ImageUseLanguage getSelectItem(int position) {
            // Indexes listMenu directly, so the position must lie in 0..getCount()-1.
            return listMenu.get(position);
        }

        /**
         * list.size
         *
         * @return リストのサイズ
         */
        @Override
        public int getCount() {
            return listMenu.size();
        }

        /**
         * 選択中のindex
         *
         * @return 選択中のindex
         */
        public int getPosition() {
            // Returns the construction-time selection. It takes no argument, so it overloads
            // rather than overrides ArrayAdapter's getPosition(item).
            return selectedIndex;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            final ViewHolder holder;
            View rowView = null;
            // On first use a row is inflated and its three child views are cached in a ViewHolder.
            // Recycled rows fetch the holder from their tag.
            if (convertView == null) {
                holder = new ViewHolder();
                rowView = inflater.inflate(R.layout.language_choice_parts, null);
                holder.upper = (TextView) rowView.findViewById(R.id.language_choice_text);
                holder.lower = (TextView) rowView.findViewById(R.id.language_choice_subtext);
                holder.radio = (RadioButton) rowView.findViewById(R.id.language_choice_radio);

                // Also stores the radio under its own id key, separate from the holder kept in the
                // default tag.
                rowView.setTag(R.id.language_choice_radio, holder.radio);
                rowView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
                rowView = convertView;
            }

            holder.upper.setText(listMenu.get(position).getTextUpper());
            holder.lower.setText(listMenu.get(position).getTextLower());
            // The checked state and position tag are set on every bind, so a recycled row never
            // keeps another position's values.
            holder.radio.setChecked(position == selectedIndex);
            holder.radio.setTag(position);

            return rowView;
        }

        /**
         * list.get id
         *
         * @param position リストの位置
         * @return id
         */
        @Override
        public long getItemId(int position) {
            // A row's id is its position.
            return position;
        }

        public static class ViewHolder {
            public TextView upper;
            public TextView lower;
            public RadioButton radio;
        }
    }

    public interface OnLanguageSelectListener {
        void onSelect(ImageUseLanguage language, int position);
    }

}
