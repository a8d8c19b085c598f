/*
 * Builds the language-selection AlertDialog, where the user picks either the owner's or the
 * partner's language, and saves the result. The caller packs the mode and the side into a Bundle
 * with generateDialogBundle. create unpacks it, and createLanguageSelectDialog runs initialize to
 * load the list and the stored pair before it builds the adapter and the click listener. Tapping a
 * row settles the pair so that both sides are never left on list index 0. It then closes the
 * dialog, saves the pair under the facing key for every mode, and reports preference indices to
 * the listener. List items and mSelectedLanguageIndices use display indices, which LanguageEnum
 * converts to and from stored preference indices.
 */
package com.ixvano.android.voicetranslation.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.ixvano.android.voicetranslation.R;
import com.ixvano.android.voicetranslation.activity.InterpreterPhoneMainActivity.Mode;
import com.ixvano.android.voicetranslation.common.utils.Objects;
import com.ixvano.android.voicetranslation.constant.LanguageEnum;
import com.ixvano.android.voicetranslation.storage.SharedPreferencesUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * 言語選択ダイアログ
 *
 */
public class LanguageSelectDialogBuilder {

    // Constants ==================================================================================
    // Debug
    private static final String TAG = "LanguageSelectDialogBuilder";

    // 言語選択のための言語項目を選択するためのマスク
    private static final int LANG_MASK = 0xFF;
    /**
     * Bundle keys written by generateDialogBundle and read back by create.
     */
    private static final String EXTRA_IS_OWNER = "EXTRA_IS_OWNER";
    private static final String EXTRA_MODE = "EXTRA_MODE";

    // Member Variables ===========================================================================
    private Activity mActivity;
    private List<LanguageItem> mLangItemList;
    private Mode mMode;
    private OnLanguageSelectedListener mListener;
    /**
     * Display indices, owner at 0 and partner at 1, rebuilt by initialize each time a dialog is
     * created.
     */
    private int[] mSelectedLanguageIndices;

    // Constructors ===============================================================================

    /**
     * Constructor
     *
     * @param activity {@link Activity}
     */
    LanguageSelectDialogBuilder(final Activity activity) {
        // No listener is set here; onItemClick calls mListener directly, so
        // setOnLanguageSelectedListener must be called before a row can be tapped.
        mActivity = activity;
    }

    // Public Methods =============================================================================

    static Bundle generateDialogBundle(final Mode mode, final boolean isUserSelectingSelf) {
        Bundle result = new Bundle();
        result.putBoolean(EXTRA_IS_OWNER, isUserSelectingSelf);
        // The mode is stored by name, and create restores it with Mode.valueOf, which throws if
        // the string is missing or unknown.
        result.putString(EXTRA_MODE, mode.name());

        return result;
    }

    /**
     * ダイアログを生成します。
     *
     * @param bundle ダイアログに必要な情報
     * @return インスタンス
     */
    public Dialog create(final Bundle bundle) {
        // A bundle without the owner flag is treated as selecting the owner's language.
        return createLanguageSelectDialog(Mode.valueOf(bundle.getString(EXTRA_MODE)), bundle.getBoolean(EXTRA_IS_OWNER, true));
    }

    public void setOnLanguageSelectedListener(final OnLanguageSelectedListener listener) {
        // A null listener is replaced with a no-op so that onItemClick can call mListener without
        // a check.
        if (listener != null) {
            mListener = listener;
        } else {
            // NOTE: NPE対策
            mListener = new OnLanguageSelectedListener() {
                @Override
                public void onLanguageSelected(final int ownerLanguageIndex, final int partnerLanguageIndex) {
                    // 何もしない
                }
            };
        }
    }

    /**
     * A string resource id is reused as the dialog id; the cancel, back and item-click paths all
     * pass it to removeDialog.
     */
    static int getDialogId() {
        return R.string.select_lang_text;
    }

    // Private Methods ============================================================================

    private void initialize(final Mode mode) {
        mLangItemList = loadLanguageItemList(mode);
        final int[] langIndices = loadLangSettings(mode);

        mSelectedLanguageIndices = new int[2];
        // Converts the stored preference indices into display indices, which match
        // LanguageItem.langIndex.
        mSelectedLanguageIndices[0] = LanguageEnum.getSelectLanguageIndex(langIndices[0]);
        mSelectedLanguageIndices[1] = LanguageEnum.getSelectLanguageIndex(langIndices[1]);
    }

    private Dialog createLanguageSelectDialog(final Mode mode, final boolean isUserSelectingSelf) {
        // Must run first, because the adapter and the click listener read mLangItemList and
        // mSelectedLanguageIndices.
        initialize(mode);

        // セットアップ
        final View layoutContents = LayoutInflater.from(mActivity).inflate(R.layout.confirmation_dialog, null, false);
        final String cancelText = mActivity.getString(R.string.dialog_button_cancel);
        final LanguageListAdapter adapter = createLanguageListAdapter(isUserSelectingSelf);

        // 言語選択リスト
        final ListView languageListView = (ListView) layoutContents.findViewById(R.id.lang_list);
        languageListView.setScrollingCacheEnabled(false);
        languageListView.setAdapter(adapter);
        languageListView.setOnItemClickListener(new OnItemClickSelectLangListener(mode, isUserSelectingSelf));

        // ダイアログを構築
        final AlertDialog.Builder builder = new AlertDialog.Builder(mActivity);
        builder.setTitle(R.string.native_language_setting);
        // The cancel button and back cancel do the same thing as a row tap: remove the dialog and
        // clear the option-menu flag.
        builder.setNegativeButton(cancelText, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(final DialogInterface dialog, final int which) {
                mActivity.removeDialog(getDialogId());
                PreferenceSettingActivity.setmOptionMenuSelectFlg(false);
            }
        });
        builder.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(final DialogInterface dialog) {
                mActivity.removeDialog(getDialogId());
                PreferenceSettingActivity.setmOptionMenuSelectFlg(false);
            }
        });

        final AlertDialog dialog = builder.create();
        // Sets the list layout as the dialog body with no padding on any side.
        dialog.setView(layoutContents, 0, 0, 0, 0);

        return dialog;
    }

    private ArrayList<LanguageItem> loadLanguageItemList(final Mode mode) {
        final ArrayList<LanguageItem> languageItemList = new ArrayList<>();

        final String[] languageListBottomText = mActivity.getResources().getStringArray(R.array.select_language_list_bottoms);
        final String[] languageListUpperText = mActivity.getResources().getStringArray(R.array.select_language_list_uppers);

        LanguageEnum[] langEnums = null;
        // All four modes use language set 1; any other mode leaves langEnums null and fails at
        // requireNonNull.
        switch (mode) {
            case FACING_USE:
            case DEBUG_USE:
            case REMOTE_USE:
            case IMAGE_USE:
                langEnums = LanguageEnum.getViewSelectLang(1);
                break;
        }

        Objects.requireNonNull(langEnums);
        for (LanguageEnum langEnum : langEnums) {
            // Each item uses the display index, and the same index reads both string arrays, so it
            // has to be within both arrays or the read throws.
            final int index = LanguageEnum.getSelectLanguageIndex(langEnum.Index());
            // The uppers text becomes langEn and the bottoms text becomes langJa.
            final LanguageItem item = new LanguageItem(
                    languageListUpperText[index],
                    languageListBottomText[index],
                    index);
            languageItemList.add(item);
        }

        return languageItemList;
    }

    private void saveLangSettings(final Mode nowMode, final int[] langIndex) {
        final int pairValue = generatePairLanguagePreferenceValue(langIndex[0], langIndex[1]);

        // Every listed mode writes the facing key, which matches what loadLangSettings reads.
        switch (nowMode) {
            case FACING_USE:
            case DEBUG_USE:
            case REMOTE_USE:
            case IMAGE_USE:
                SharedPreferencesUtils.setFacingSelectLanguage(mActivity, pairValue);
                break;
            default:
                break;
        }
    }

    private int[] loadLangSettings(final Mode nowMode) {
        // An unlisted mode keeps -1, and masking that value gives 255 for both indices.
        int pairLanguageIndex = -1;

        switch (nowMode) {
            case FACING_USE:
            case DEBUG_USE:
            case REMOTE_USE:
            case IMAGE_USE:
                pairLanguageIndex = SharedPreferencesUtils.getFacingSelectLanguage(mActivity);
                break;
        }

        final int[] langIndex = new int[2];
        langIndex[0] = extractOwnerLanguageIndex(pairLanguageIndex);
        langIndex[1] = extractPartnerLanguageIndex(pairLanguageIndex);

        return langIndex;
    }

    private int generatePairLanguagePreferenceValue(final int ownerLanguageIndex, final int partnerLanguageIndex) {
        // 表示言語のインデックスから、設定言語のインデックスに差分を埋めます。
        final int ownerLanguageIndexPref = LanguageEnum.getPreferencesIndex(ownerLanguageIndex);
        final int partnerLanguageIndexPref = LanguageEnum.getPreferencesIndex(partnerLanguageIndex);
        // Converts display indices to preference indices before packing; for example, preference
        // indices 2 and 7 give 2 | (7 << 8) = 0x0702.
        return (((ownerLanguageIndexPref) & LANG_MASK) << 0) |
                (((partnerLanguageIndexPref) & LANG_MASK) << 8);
    }

    /**
     * 言語情報を取得します
     *
     * @param langId | 言語ID
     * @return LanguageItem | ランゲージアイテム
     */
    private LanguageItem getLanguageItem(int langId) {
        // Scans the whole list and keeps the last match; returns null when no item has that index.
        LanguageItem resultItem = null;
        for (LanguageItem item : mLangItemList) {
            if (item.langIndex == langId) {
                resultItem = item;
            }
        }
        return resultItem;
    }

    public LanguageItem getSelectOwnerLanguageItem() {
        // Returns the item whose display index equals the selected owner index, or null if there
        // is none.
        LanguageItem resultItem = null;
        for (LanguageItem item : mLangItemList) {
            if (item.langIndex == mSelectedLanguageIndices[0]) {
                resultItem = item;
            }
        }
        return resultItem;
    }

    public int[] getSelectedLanguageIndices() {
        // Returns the field itself, so changes made by the caller also change this builder's
        // selection.
        return mSelectedLanguageIndices;
    }

    private LanguageListAdapter createLanguageListAdapter(boolean isUserSelectingSelf) {
        // The adapter gets its own copy of the list, so adding or removing adapter items does not
        // affect mLangItemList.
        List<LanguageItem> itemList = new ArrayList<>(mLangItemList);
        if (isUserSelectingSelf) {
            // ユーザ自身 : Owner
            return new LanguageListAdapter(mActivity, itemList, mSelectedLanguageIndices[0]);
        } else {
            // Tourist
            return new LanguageListAdapter(mActivity, itemList, mSelectedLanguageIndices[1]);
        }
    }

    /**
     * ペア言語環境設定値(下位8bit)から、自言語の言語インデックスを抽出します。
     *
     * @param pairValue :ペア言語環境設定値
     * @return :言語インデックス
     * @see #generatePairLanguagePreferenceValue(int, int)
     */
    private int extractOwnerLanguageIndex(final int pairValue) {
        return (pairValue >> 0) & LANG_MASK;
    }

    /**
     * ペア言語環境設定値(下位16bit分の上位8bit)から、指定言語の言語インデックスを抽出します。
     *
     * @param pairValue :ペア言語環境設定値
     * @return :言語インデックス
     * @see #generatePairLanguagePreferenceValue(int, int)
     */
    private int extractPartnerLanguageIndex(final int pairValue) {
        return (pairValue >> 8) & LANG_MASK;
    }

    // Inner and Anonymous Classes ================================================================
    private class OnItemClickSelectLangListener implements AdapterView.OnItemClickListener {
        private boolean mIsSelectedOwner;
        private Mode mMode;

        public OnItemClickSelectLangListener(final Mode mode, final boolean isSelectedOwner) {
            mMode = mode;
            mIsSelectedOwner = isSelectedOwner;
        }

        @Override
        public void onItemClick(final AdapterView<?> parent, final View view, final int position, final long id) {
            final LanguageItem newLangItem = (LanguageItem) parent.getItemAtPosition(position);

            final int selectOwnerLangIndex;
            final int selectTouristLangIndex;
            // Clears the option-menu flag, as the cancel paths do.
            PreferenceSettingActivity.setmOptionMenuSelectFlg(false);

            // "Native" here means display index 0.
            boolean isNewItemNative = (newLangItem.langIndex == 0);

            // When the owner picks index 0, the partner keeps its index unless it is also 0, in
            // which case it moves to 1. When the owner picks any other index, the partner is reset
            // to 0. The partner branch mirrors this: with {owner 0, partner 3}, a partner tap on 0
            // gives {1, 0}, and a partner tap on 5 gives {0, 5}.
            if (mIsSelectedOwner) {
                if (isNewItemNative) {
                    // 自端末はインデックス0の言語を選択しようとしているが、指定言語にも同じ言語が指定されているかを確認
                    // 該当する場合は、指定言語にインデックス1をセットする
                    if (mSelectedLanguageIndices[1] == 0) {
                        selectTouristLangIndex = 1;
                    } else {
                        selectTouristLangIndex = mSelectedLanguageIndices[1];
                    }
                    selectOwnerLangIndex = newLangItem.langIndex;
                } else {
                    selectOwnerLangIndex = newLangItem.langIndex;
                    selectTouristLangIndex = 0;
                }
            } else {
                if (isNewItemNative) {
                    // 指定言語はインデックス0の言語を選択しようとしているが、自端末言語にも同じ言語が指定されているかを確認
                    // 該当する場合は、自端末言語にインデックス1をセットする
                    selectTouristLangIndex = newLangItem.langIndex;
                    if (mSelectedLanguageIndices[0] == 0) {
                        selectOwnerLangIndex = 1;
                    } else {
                        selectOwnerLangIndex = mSelectedLanguageIndices[0];
                    }
                } else {
                    selectOwnerLangIndex = 0;
                    selectTouristLangIndex = newLangItem.langIndex;
                }
            }

            // ダイアログを閉じる
            mActivity.removeDialog(getDialogId());

            // 言語設定
            final int[] langIndexSet = {selectOwnerLangIndex, selectTouristLangIndex};
            // Saves display indices, which generatePairLanguagePreferenceValue converts to
            // preference indices; the listener below also receives preference indices.
            saveLangSettings(mMode, langIndexSet);

            // イベント発行
            mListener.onLanguageSelected(LanguageEnum.getPreferencesIndex(selectOwnerLangIndex),
                    LanguageEnum.getPreferencesIndex(selectTouristLangIndex));
        }
    }

    private class LanguageListAdapter extends ArrayAdapter<LanguageItem> {
        private final LayoutInflater mInflater;
        /**
         * The display index whose row shows a checked radio button.
         */
        private final int mSelectedLangIndex;

        LanguageListAdapter(final Context context, final List<LanguageItem> itemList, final int selectedLangIndex) {
            super(context, android.R.layout.simple_list_item_1, itemList);
            mInflater = LayoutInflater.from(context);
            mSelectedLangIndex = selectedLangIndex;
        }

        @NonNull
        @Override
        public View getView(final int position, final View convertView, @NonNull final ViewGroup parent) {
            ViewHolder holder;
            View itemView;

            // Inflates a row only when there is no recycled view; a recycled row keeps its
            // ViewHolder in the tag, which avoids repeated findViewById calls.
            if (convertView == null) {
                itemView = mInflater.inflate(R.layout.confirmation_dialog_row, null, false);
                holder = new ViewHolder();
                holder.langEn = (TextView) itemView.findViewById(R.id.dialog_lang_en);
                holder.radio = (RadioButton) itemView.findViewById(R.id.dialog_radio_btn);
                itemView.setTag(holder);
            } else {
                itemView = convertView;
                holder = (ViewHolder) itemView.getTag();
            }

            final LanguageItem item = getItem(position);
            Objects.requireNonNull(item);
            // Shows langJa when the default locale string equals Japan's, and langEn otherwise.
            if (Locale.getDefault().toString().equals(Locale.JAPAN.toString())) {
                holder.langEn.setText(item.langJa);
            } else {
                holder.langEn.setText(item.langEn);
            }
            // Set on every bind, so a recycled row does not keep an earlier row's checked state.
            holder.radio.setChecked(mSelectedLangIndex == item.langIndex);

            return itemView;
        }

        private class ViewHolder {
            private TextView langEn;
            private RadioButton radio;
        }
    }

    private class LanguageItem {
        private final String langEn;
        private final String langJa;
        private final int langIndex;

        public LanguageItem(final String langEn, final String langJa, final int langIndex) {
            this.langEn = langEn;
            this.langJa = langJa;
            this.langIndex = langIndex;
        }
    }

    public interface OnLanguageSelectedListener {
        /**
         * Both arguments are preference indices, not display indices.
         */
        void onLanguageSelected(final int ownerLanguageIndex, final int touristLanguageIndex);
    }
}
