/*
 * Shows a list of LanguageData in a PopupWindow anchored below a view and remembers the chosen
 * index. show inflates and binds new popup content on each call. The adapter checks the row at the
 * stored position, and a row click stores its index, calls the listener and dismisses. The dismiss
 * listener clears the window and posts the close event. The stored position is shared by the
 * popup, getSelectData and both setPosition methods.
 */
package com.ixvano.android.voicetranslation.activity.language;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.ixvano.android.voicetranslation.R;
import com.ixvano.android.voicetranslation.constant.LanguageEnum;
import com.ixvano.android.voicetranslation.databinding.LanguageChoicePartsBinding;

import org.greenrobot.eventbus.EventBus;

import java.util.List;


/**
 * Language list popup of the translation screen and its input dialogs. It keeps the selected
 * position; a pick goes to the listener and every dismissal posts OnCloseLanguageSelectorEvent with
 * the view that opened it.
 */
public class LanguageDataSelector {

    /** Screen that opened the selector (null for the input dialogs). */
    public enum OpenedView {
        FACING_TRANSLATION
    }

    /** Side the list is opened for; it decides which arrow shows. */
    public enum SelectLanguage {
        FROM,
        TO
    }

    public interface OnLanguageSelectedListener {
        void onItemSelected(int position, LanguageData data);
    }

    public interface OnSettingMultiLanguageListener {
        void onStartSettingMultiLanguage();
    }

    /**
     * Package-private fields assigned by LanguageDataSelector_ViewBinding during show; they refer
     * to views in the latest popup content.
     */
    ListView listView;
    View fromLangArrowView;
    View toLangArrowView;

    private final Activity activity;
    private final List<LanguageData> dataList;
    private final OnLanguageSelectedListener listener;
    private final OnSettingMultiLanguageListener multiLanguageListener;
    private final OpenedView openedView;
    /**
     * Non-null only from show until that popup is dismissed.
     */
    private PopupWindow popupWindow;
    /**
     * Index into dataList of the selected entry, 0 by default; it is not range-checked until
     * getSelectData or a row bind uses it.
     */
    private int position;

    /**
     * Without a multi-language listener the settings button never shows, and the opened view
     * posted on close is null.
     */
    public LanguageDataSelector(Activity activity, List<LanguageData> dataList, OnLanguageSelectedListener listener) {
        this(activity, dataList, listener, null, null);
    }

    public LanguageDataSelector(Activity activity, List<LanguageData> dataList, OnLanguageSelectedListener listener,
                                OnSettingMultiLanguageListener multiLanguageListener) {
        this(activity, dataList, listener, multiLanguageListener, null);
    }

    public LanguageDataSelector(Activity activity, List<LanguageData> dataList, OnLanguageSelectedListener listener,
                                OnSettingMultiLanguageListener multiLanguageListener, OpenedView openedView) {
        this.activity = activity;
        this.dataList = dataList;
        this.listener = listener;
        this.multiLanguageListener = multiLanguageListener;
        this.openedView = openedView;
    }

    public void show(View anchor, SelectLanguage selectLanguage) {
        View content = activity.getLayoutInflater().inflate(R.layout.language_choice_popupwindow, null);
        // Binding must run first because it assigns the arrow and list fields used just below.
        new LanguageDataSelector_ViewBinding(this, content);
        // Only the arrow for the side being chosen is shown; the other is GONE so it takes no
        // space.
        fromLangArrowView.setVisibility(selectLanguage == SelectLanguage.FROM ? View.VISIBLE : View.GONE);
        toLangArrowView.setVisibility(selectLanguage == SelectLanguage.TO ? View.VISIBLE : View.GONE);
        listView.setAdapter(new LanguageAdapter());
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int index, long id) {
                // Position is stored before the listener runs, so a listener calling getSelectData
                // already sees the new entry.
                position = index;
                listener.onItemSelected(index, dataList.get(index));
                dismiss();
            }
        });

        popupWindow = new PopupWindow(activity.getApplicationContext());
        popupWindow.setContentView(content);
        // MATCH_PARENT width and WRAP_CONTENT height make the popup span the available width and
        // be only as tall as its list.
        popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.transparent));
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Clearing the field makes isShowing false and dismiss do nothing until show runs
                // again. The event is posted on every dismissal, whether from a row click or from
                // anything else that closes the popup.
                popupWindow = null;
                EventBus.getDefault().post(new OnCloseLanguageSelectorEvent(openedView));
            }
        });
        popupWindow.showAsDropDown(anchor);
    }

    public void dismiss() {
        // The null check lets dismiss be called safely when no popup is open.
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
    }

    public boolean isShowing() {
        return popupWindow != null && popupWindow.isShowing();
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    /**
     * Selects the entry of the same language; the position stays when the list lacks it.
     */
    public void setPosition(LanguageData data) {
        // Entries are matched by LanguageEnum identity, not by index or name, and the first match
        // wins.
        for (int i = 0; i < dataList.size(); i++) {
            if (dataList.get(i).getLanguage() == data.getLanguage()) {
                position = i;
                return;
            }
        }
    }

    public LanguageData getSelectData() {
        // Throws IndexOutOfBoundsException when position is outside the list, e.g. on an empty
        // list or after setPosition(int) with a bad index.
        return dataList.get(position);
    }

    public int getCount() {
        return dataList.size();
    }

    public LanguageData getItem(int index) {
        return dataList.get(index);
    }

    private class LanguageAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return dataList.size();
        }

        @Override
        public LanguageData getItem(int index) {
            return dataList.get(index);
        }

        @Override
        public long getItemId(int index) {
            return index;
        }

        @Override
        public View getView(int index, View convertView, ViewGroup parent) {
            // A recycled row is rebound instead of inflated again.
            LanguageChoicePartsBinding row = convertView == null
                    ? LanguageChoicePartsBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false)
                    : LanguageChoicePartsBinding.bind(convertView);
            LanguageData data = dataList.get(index);
            row.languageChoiceText.setText(data.getUpperName());
            row.languageChoiceSubtext.setText(data.getLowerName());
            // Only the row at the stored position shows a checked radio; e.g. position 2 checks
            // the third row.
            row.languageChoiceRadio.setChecked(index == position);
            // The announce-settings button shows only on the multi-language entry.
            boolean multi = data.getLanguage() == LanguageEnum.LANG_MULTI && multiLanguageListener != null;
            row.languageMultiSetting.setVisibility(multi ? View.VISIBLE : View.GONE);
            // On other rows the listener is cleared, so a view recycled from the multi-language
            // row does not keep its click action.
            row.languageMultiSetting.setOnClickListener(multi ? new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    multiLanguageListener.onStartSettingMultiLanguage();
                }
            } : null);
            return row.getRoot();
        }
    }
}
