package com.ixvano.android.voicetranslation.activity.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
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
import com.ixvano.android.voicetranslation.constant.LanguageEnum;
import com.ixvano.android.voicetranslation.storage.SharedPreferencesUtils;
import com.ixvano.android.voicetranslation.storage.TelephonyInfo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

/**
 * The Class EditTextLanguageSelectDialogBuilder.
 */
public class EditTextLanguageSelectDialogBuilder {
    /** DEBUG Tag */
    static final String TAG = EditTextLanguageSelectDialogBuilder.class.getSimpleName();

    /** Lang mask. */
    static final int    LANG_MASK                = 0xff;
    
    /**
     * Keys shared by generateDialogBundle and create. Renaming one side breaks bundles written
     * with the old name.
     */
    private static final String EXTRA_IS_OWNER = "EXTRA_IS_OWNER";
    private static final String EXTRA_MODE = "EXTRA_MODE";
    private static final String INTENT_FLAG = "INTENT_FLAG";
    private static final String LANG_INDICES = "LANG_INDICES";

    /** LanguageItem List. */
    List<LanguageItem> mLangItemList;
    
    /** LanguageIntentEditItem List. */
    List<LanguageIntentEditItem> mLangIntentEditItemList;
    
    /** Activity. */
    Activity             mActivity;

    /** OnLanguageSelectedListener */
    OnLanguageSelectedListener mListener;

    /** Selected Language Indices */
    int[] mSelectedLanguageIndices;

    /** Mode */
    private Mode mMode;

    /**
     * Instantiates a new language select dialog builder.
     * 
     * @param activity
     *              the Activity
     */
    public EditTextLanguageSelectDialogBuilder(Activity activity) {
        mActivity = activity;
    }

    /**
     * Pairs with create, and the keys written here are the ones create reads back. indices may be
     * null unless isIntent is true.
     */
    public static Bundle generateDialogBundle(final Mode mode, final boolean isOwner, final boolean isIntent, int[] indices) {
        final Bundle bundle = new Bundle();
        bundle.putBoolean(EXTRA_IS_OWNER, isOwner);
        bundle.putString(EXTRA_MODE, mode.name());
        bundle.putBoolean(INTENT_FLAG, isIntent);
        bundle.putIntArray(LANG_INDICES, indices);

        return bundle;
    }

    public Dialog create(final Bundle bundle) {
        // The bundle must carry EXTRA_MODE as a Mode name. A missing or unknown name makes valueOf
        // throw.
        final Mode mode = Mode.valueOf(bundle.getString(EXTRA_MODE));
        // Without these entries the dialog acts for the owner and shows the single-language list.
        boolean isOwner  = bundle.getBoolean(EXTRA_IS_OWNER, true);
        boolean isIntent = bundle.getBoolean(INTENT_FLAG, false);
        int[] indices  = bundle.getIntArray(LANG_INDICES);
        // Set before the dialog exists because the single-language click listener reads mMode to
        // decide how to convert the index.
        mMode = mode;

        return createLanguageSelectDialog(mode, isOwner, isIntent, indices);
    }

    /**
     * Sets Selected Language Indices
     * 
     * @param indices
     *                  Indices
     */
    public void setSelectedLanguageIndices(final int[] indices) {
        // Needs at least two elements. Each one is converted with getSelectLanguageIndex, so the
        // stored values are list positions, not the raw values passed in.
        mSelectedLanguageIndices = new int[] {
            LanguageEnum.getSelectLanguageIndex(indices[0]),
            LanguageEnum.getSelectLanguageIndex(indices[1])
        };
    }

    /**
     * Get Selected Language Indices
     * 
     * @return Selected Language Indices
     */
    public int[] getSelectedLanguageIndices() {
        // Returns the stored array itself, so changes made by the caller affect later adapters.
        return mSelectedLanguageIndices;
    }

    /**
     * Sets the callback method of the dialog.
     * 
     * @param listener
     *                  the OnLanguageSelectedListener
     */
    public void setOnLanguageSelectedListener(final OnLanguageSelectedListener listener) {
        // A null listener is replaced with a no-op, so the click handlers can call mListener
        // without checking it. This method must run before an item is clicked, because mListener
        // starts out null.
        if (listener != null) {
            mListener = listener;
        } else {
            mListener = new OnLanguageSelectedListener() {
                @Override
                public void onLanguageSelected(final int langIndex) {
                }

                @Override
                public void onLanguageIntentEditSelected(final int fromLangIndex, final int toLangIndex) {
                }
            };
        }
    }

    /**
     * Initialize
     *
     * @param mode the Mode
     * @param isIntent the isIntent
     */
    private void initialize(final Mode mode, final boolean isIntent) {
        // Loads only the list this dialog needs. The other list keeps whatever value it had
        // before.
        if(isIntent){
            mLangIntentEditItemList = loadLanguageIntentEditItemList(mode, isIntent);
        } else {
            mLangItemList = loadLanguageItemList(mode);
        }
    }

    /**
     * Creates the language select dialog.
     *
     * @param mode Mode
     * @param isOwner the isOwner
     * @param isIntent the isIntent
     * @param indices the mSelectedLanguageIndices
     *
     * @return the dialog to create
     */
    private Dialog createLanguageSelectDialog(final Mode mode, final boolean isOwner, final boolean isIntent, final int[] indices) {
        // Must run before the adapters are created, since they copy the list loaded here.
        initialize(mode, isIntent);
        final View contentView = mActivity.getLayoutInflater().inflate(
                R.layout.confirmation_dialog, null);
        final String cancel = mActivity.getString(R.string.dialog_button_cancel);

        final String title = isIntent ?
                mActivity.getString(R.string.translation_card_edit_select_language_message):
                mActivity.getString(R.string.translation_card__edit_select_target_titie);

        final AlertDialog.Builder builder = new AlertDialog.Builder(mActivity);
        builder.setTitle(title);
        // The empty handler is enough because AlertDialog dismisses itself after a button click.
        builder.setNegativeButton(cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        });

        builder.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(final DialogInterface dialog) {
                // Cancelling through back or an outside touch closes the dialog without notifying
                // the listener.
                dialog.dismiss();
            }
        });

        final AlertDialog dialog = builder.create();

        // Set the list adapter.
        final ListView langList = (ListView) contentView.findViewById(R.id.lang_list);
        langList.setScrollingCacheEnabled(false);
        if (isIntent) {
            langList.setAdapter(createIntentLanguageListAdapter(indices));
            langList.setOnItemClickListener(new OnItemClickSelectIntentEditLangListener(dialog));
        } else {
            langList.setAdapter(createLanguageListAdapter(isOwner));
            langList.setOnItemClickListener(new OnItemClickSelectLangListener(dialog));
        }

        // Set the dialog view.
        dialog.setView(contentView, 0, 0, 0, 0);

        return dialog;
    }

    /**
     * Loads the language item list.
     *
     * @param mode Mode
     *
     * @return the loaded ArrayList<LanguageItem>
     */
    private ArrayList<LanguageItem> loadLanguageItemList(final Mode mode) {
        final ArrayList<LanguageItem> languageItemList = new ArrayList<>();

        // get language resources both of English and Japanese.
        final String[] langJaArray = mActivity.getResources().getStringArray(R.array.select_language_list_bottoms);
        final String[] langEnArray = mActivity.getResources().getStringArray(R.array.select_language_list_uppers);

        switch (mode) {
            case FACING_USE :
            case DEBUG_USE:
                // Facing and debug modes map each enum index through getSelectLanguageIndex before
                // using it as a position in the string arrays. Remote mode below uses Index()
                // directly. Both arrays must be long enough for whichever index each mode
                // produces.
                final LanguageEnum[] selectLangListNetwork = LanguageEnum.getViewSelectLang(1);
                for(LanguageEnum languageEnum : selectLangListNetwork){
                    final int idx = LanguageEnum.getSelectLanguageIndex(languageEnum.Index());
                    // The same index selects the English and the Japanese text, so the two
                    // resource arrays must stay parallel.
                    languageItemList.add(new LanguageItem(langEnArray[idx], langJaArray[idx], idx));
                }
                break;
            case REMOTE_USE:
                final LanguageEnum[] selectLangListMain = LanguageEnum.getViewSelectLang(2);
                for(LanguageEnum languageEnum : selectLangListMain){
                    int idx = languageEnum.Index();
                    languageItemList.add(new LanguageItem(langEnArray[idx], langJaArray[idx], idx));
                }
                break;
            default:
                break;
        }
        
        return languageItemList;
    }

    /**
     * Loads the language intent edit item list.
     *
     * @param mode Mode
     * @param isIntent the isIntent
     *
     * @return the loaded ArrayList<LanguageIntentEditItem>
     */
    private ArrayList<LanguageIntentEditItem> loadLanguageIntentEditItemList(final Mode mode, final boolean isIntent) {
        final ArrayList<LanguageIntentEditItem> languageItemList = new ArrayList<>();


        // get language resources for All
        final List<String> lang = TelephonyInfo.getSupportedDefaultLanguage() ==
                LanguageEnum.LANG_JP ? Arrays.asList(mActivity.getApplicationContext().getResources().getStringArray(R.array.select_language_list_bottoms)) :
                Arrays.asList(mActivity.getApplicationContext().getResources().getStringArray(R.array.select_language_list_uppers));
        int len = lang.size();
        // Builds every pair that has entry 0 on one side. First come the rows 0 -> i, then the
        // rows i -> 0, so an array of n entries gives 2 * (n - 1) rows. An array with one entry or
        // none gives no rows.
        for (int i = 1; i < len; i++) {
            languageItemList.add(new LanguageIntentEditItem(lang.get(0), lang.get(i), 0, i));
        }
        for (int i = 1; i < len; i++) {
            languageItemList.add(new LanguageIntentEditItem(lang.get(i), lang.get(0), i, 0));
        }

        return languageItemList;
    }

    /**
     * Saves the language settings.
     *
     * @param mode Mode
     * @param indices the mSelectedLanguageIndices
     */
    private void saveLangSettings(final Mode mode, final int[] indices) {
        int langIndexPair = generatePairLanguagePreferenceValue(mode, indices[0], indices[1]);
        switch (mode) {
            case FACING_USE :
            case DEBUG_USE:{
                SharedPreferencesUtils.setFacingSelectLanguage(mActivity, langIndexPair);
                break;
            }

            case REMOTE_USE: {
                SharedPreferencesUtils.setRemoteSelectLanguage(mActivity, langIndexPair);
                break;
            }
            default:
                break;
        }
    }

    /**
     * Loads Language Settings
     * @param mode Mode
     * @return Indices
     */
    private int[] loadLangSettings(final Mode mode) {
        // Stays -1 for any mode without a stored setting, which extracts to 255 and 255.
        int langIndexPair = -1;
        switch (mode) {
            case FACING_USE:
            case DEBUG_USE:
                langIndexPair = SharedPreferencesUtils.getFacingSelectLanguage(mActivity);
                break;
            case REMOTE_USE:
                langIndexPair =  SharedPreferencesUtils.getRemoteSelectLanguage(mActivity);
                break;
            default:
                break;
        }
        int[] indices = new int[2];

        // Slot 0 is the owner and slot 1 the partner, matching the byte order used by
        // generatePairLanguagePreferenceValue.
        indices[0] = extractOwnerLanguageIndex(langIndexPair);
        indices[1] = extractPartnerLanguageIndex(langIndexPair);

        return indices;
    }

    /**
     * Generates a preference value according to the mode.
     *
     * @param mode Mode
     * @param aOwnerLangIndex - Owner Language Index.
     * @param aPartnerLangIndex - Partner Language Index.
     * @return LanguagePair
     */
    private int generatePairLanguagePreferenceValue (final Mode mode, final int aOwnerLangIndex, final int aPartnerLangIndex){
        int langPair = 0;
        // REMOTE_USE stores the list indices as given, while the other modes first convert them
        // with getPreferencesIndex. The click listeners follow the same split, so a stored pair
        // and a reported index agree per mode.
        if (mode == Mode.REMOTE_USE) {
            // Packs the owner into the low byte and the partner into the next byte. For example,
            // owner 3 and partner 5 give 3 | (5 << 8) = 0x0503 = 1283. Indices above 255 lose
            // their high bits.
            langPair =
                    (aOwnerLangIndex & LANG_MASK ) | (( aPartnerLangIndex & LANG_MASK ) << 8);
        } else {
            langPair =
                    (LanguageEnum.getPreferencesIndex(aOwnerLangIndex) & LANG_MASK )
                            | ((LanguageEnum.getPreferencesIndex(aPartnerLangIndex) & LANG_MASK) << 8);
        }
        return langPair;
    }

    /**
     * @param langIndex the language index
     * @return the found Lang Item
     */
    private LanguageItem getLanguageItem(final int langIndex) {
        // Returns the last item with a matching index, or null when none matches.
        LanguageItem langItem = null;
        for (LanguageItem item : mLangItemList) {
            if (item.mLangIndex == langIndex) {
                langItem = item;
            }
        }

        return langItem;
    }

    /**
     * @param isOwner the isOwner
     * @return LanguageListAdapter to create
     */
    private LanguageListAdapter createLanguageListAdapter(final boolean isOwner) {
        // Copies the list so that the removal below changes only this adapter's rows and leaves
        // mLangItemList intact for later dialogs.
        final List<LanguageItem> langList = new ArrayList<LanguageItem>();
        for(int i = 0; i < mLangItemList.size(); i++ ){
            langList.add( mLangItemList.get(i));
        }

        // mSelectedLanguageIndices must be set through setSelectedLanguageIndices before create,
        // or this throws a NullPointerException.
        if (isOwner) {
            return new LanguageListAdapter(mActivity, langList, mSelectedLanguageIndices[0]);
        } else {
            // When the owner selection is 0, the partner list drops its first row, whatever index
            // that row holds. This needs a non-empty list.
            if (mSelectedLanguageIndices[0] == 0){
                langList.remove(0);
            }
            return new LanguageListAdapter(mActivity, langList, mSelectedLanguageIndices[1]);
        }

    }

    /**
     * @param indices the Indices
     * @return LanguageIntentEditListAdapter to create
     */
    private LanguageIntentEditListAdapter createIntentLanguageListAdapter(final int[] indices) {
        final List<LanguageIntentEditItem> langList = new ArrayList<LanguageIntentEditItem>();
        for(int i = 0; i < mLangIntentEditItemList.size(); i++ ){
            langList.add( mLangIntentEditItemList.get(i));
        }

            // indices must hold at least two elements. In the intent path a missing LANG_INDICES
            // entry in the bundle makes this throw.
            return new LanguageIntentEditListAdapter(mActivity, langList, indices[0], indices[1]);
    }

    /**
     * Extracts Owner Language Index
     * @param languagePair LanguagePair
     * @return Languageindex
     */
    private int extractOwnerLanguageIndex(final int languagePair) {
        return languagePair & LANG_MASK;
    }

    /**
     * Extracts Partner Language Index
     * @param languagePair LanguagePair
     * @return Languageindex
     */
    private int extractPartnerLanguageIndex(final int languagePair) {
        // Shifts the partner byte down, then masks it. The shift is arithmetic, so a negative pair
        // still yields values in 0..255. The default -1 decodes to 255 for both owner and partner.
        return (languagePair >> 8) & LANG_MASK;
    }

    /**
     * Gets the dialog display text ID.
     *
     * @return the applicable resource ID.
     */
    public static int getDialogId() {
        return R.string.select_lang_text;
    }

    /**
     * Listener used to notify of language selection.
     *
     */
    public interface OnLanguageSelectedListener {
        /**
         * Notifies of language selection.
         * @param aOwnerLangIndex
         *            Owner language index.
         * @param aPartnerLangIndex
         *            Partner language index.
         */
        void onLanguageIntentEditSelected(final int aOwnerLangIndex, final int aPartnerLangIndex);

        /**
         * Notifies of language selection.
         * @param langIndex
         *            Language index.
         */
        void onLanguageSelected(final int langIndex);

    }

    /**
     * Private class for holding the text for each language for display in the list.
     *
     */
    private class LanguageItem {
        /** The text for the user to see in button. */
        final String mLangEn;

        /** Japanese */
        final String mLangJa;

        /** The language Index. */
        final int mLangIndex;

        /**
         * Create a new item for the list.
         *
         * @param langEn the text for the button (English).
         * @param langJa the text for the button (Japanese).
         * @param langIndex the language Index
         */
        public LanguageItem(final String langEn, final String langJa, final int langIndex) {
            mLangEn = langEn;
            mLangJa = langJa;
            mLangIndex = langIndex;
        }
    }

    /**
     * Private class for holding the text for each language pair for display in the list.
     *
     */
    private class LanguageIntentEditItem {
        /** The from language text. */
        final String mFromLang;
        
        /** The to language text. */
        final String mToLang;
        
        /** The from language Index. */
        final int mFromLangIndex;
        
        /** The to language Index. */
        final int mToLangIndex;

        /**
         * Create a new item for the list.
         *
         * @param fromLang the text from language
         * @param toLang the text to language
         * @param fromLangIndex the language from Index
         * @param toLangIndex the language to Index
         */
        public LanguageIntentEditItem(final String fromLang, final String toLang, final int fromLangIndex, final int toLangIndex) {
            mFromLang = fromLang;
            mToLang= toLang;
            mFromLangIndex = fromLangIndex;
            mToLangIndex = toLangIndex;
        }
    }

    /**
     * Private class for displaying a list of language options in the dialog.
     */
    private class LanguageListAdapter extends ArrayAdapter<LanguageItem> {
        /** The inflater. */
        private final LayoutInflater mInflater;

        /** The selected language index */
        private final int mSelectedLangIndex;

        /**
         * Construct the list with all the languages in array.
         *
         * @param context the context
         * @param objects the list of languages.
         * @param selectedLangIndex the language index to be checked
         */
        public LanguageListAdapter(final Context context, final List<LanguageItem> objects,
                final int selectedLangIndex) {
            super(context, android.R.id.text1, objects);
            mInflater = LayoutInflater.from(context);
            mSelectedLangIndex = selectedLangIndex;
        }

        /*
         * (non-Javadoc)
         *
         * @see android.widget.ArrayAdapter#getView(int, android.view.View,
         * android.view.ViewGroup)
         */
        @Override
        public View getView(final int position, View convertView, final ViewGroup parent) {
            // A ViewHolder keeps references to children views to
            // avoid unneccessary calls to findViewById() on each row.
            ViewHolder holder;

            // When convert mView is not null, we can reuse it directly, there is no need
            // to reinflate it.

            if (convertView == null) {
                // Creates a new convert mView.
                convertView = mInflater.inflate(R.layout.confirmation_dialog_row, null);

                // Creates the view holder.
                holder = new ViewHolder();
                holder.mLangEn = (TextView) convertView.findViewById(R.id.dialog_lang_en);
                holder.mRadio = (RadioButton) convertView.findViewById(R.id.dialog_radio_btn);
                convertView.setTag(holder);
            } else {
                // Gets the ViewHolder back to get fast access to the TextView.
                holder = (ViewHolder) convertView.getTag();
            }

            // Bind the data efficiently with the holder.
            final LanguageItem langItem = getItem(position);
            // Japanese text is used only when the default locale string equals that of
            // Locale.JAPAN ("ja_JP"). A bare "ja" locale gets the English text.
            if (Locale.getDefault().toString().equals(Locale.JAPAN.toString())) {
                holder.mLangEn.setText(langItem.mLangJa);
            } else {
                holder.mLangEn.setText(langItem.mLangEn);
            }
            // Both states are set explicitly because recycled rows keep the checked state of the
            // row they last showed.
            if (mSelectedLangIndex == langItem.mLangIndex) {
                holder.mRadio.setChecked(true);
            } else {
                holder.mRadio.setChecked(false);
            }

            return convertView;
        }

        /** Private class for storing preloaded view ids for the convert mView. */
        class ViewHolder {
            /** The EN language text. */
            private TextView mLangEn;

            /** Radio button */
            private RadioButton mRadio;
        }

    }

    /**
     * Private class for displaying a list of language pair options in the dialog.
     */
    private class LanguageIntentEditListAdapter extends ArrayAdapter<LanguageIntentEditItem> {
        /** The inflater. */
        private final LayoutInflater mInflater;

        /** The selected From language index */
        private final int mSelectedFromLangIndex;
        
        /** The selected To language index */
        private final int mSelectedToLangIndex;

        /**
         * Construct the list with all the languages in array.
         *
         * @param context the context
         * @param objects the list of languages.
         * @param selectedFromLangIndex From Language to be checked
         * @param selectedToLangIndex To Language to be checked
         */
        public LanguageIntentEditListAdapter(final Context context, final List<LanguageIntentEditItem> objects,
                final int selectedFromLangIndex, final int selectedToLangIndex) {
            super(context, android.R.id.text1, objects);
            mInflater = LayoutInflater.from(context);
            mSelectedFromLangIndex = selectedFromLangIndex;
            mSelectedToLangIndex = selectedToLangIndex;
        }

        /*
         * (non-Javadoc)
         *
         * @see android.widget.ArrayAdapter#getView(int, android.view.View,
         * android.view.ViewGroup)
         */
        @Override
        public View getView(final int position, View convertView, final ViewGroup parent) {
            // A ViewHolder keeps references to children views to
            // avoid unneccessary calls to findViewById() on each row.
            ViewHolder holder;

            // When convert mView is not null, we can reuse it directly, there is no need
            // to reinflate it.

            if (convertView == null) {
                // Creates a new convert mView.
                convertView = mInflater.inflate(R.layout.confirmation_intent_dialog_row, null);

                // Creates the view holder.
                holder = new ViewHolder();
                holder.mFromLang = (TextView) convertView.findViewById(R.id.from_language);
                holder.mToLang = (TextView) convertView.findViewById(R.id.to_language);
                holder.mRadio = (RadioButton) convertView.findViewById(R.id.intent_dialog_radio_btn);
                convertView.setTag(holder);
            } else {
                // Gets the ViewHolder back to get fast access to the TextView.
                holder = (ViewHolder) convertView.getTag();
            }

            // Bind the data efficiently with the holder.
            final LanguageIntentEditItem langItem = getItem(position);
            holder.mFromLang.setText(langItem.mFromLang);
            holder.mToLang.setText(langItem.mToLang);
            // A row is checked only when both its from and to indices match the selection.
            if (mSelectedFromLangIndex == langItem.mFromLangIndex
                    && mSelectedToLangIndex == langItem.mToLangIndex) {
                holder.mRadio.setChecked(true);
            } else {
                holder.mRadio.setChecked(false);
            }

            return convertView;
        }

        /** Private class for storing preloaded view ids for the convert mView. */
        class ViewHolder {
            /** The from language text. */
            private TextView mFromLang;
            
            /** The to language text. */
            private TextView mToLang;

            /** Radio button */
            private RadioButton mRadio;
        }

    }


    /**
     * Select language on click listener, notifies listener of language selection and
     * closes the dialog.
     */
    private class OnItemClickSelectLangListener implements AdapterView.OnItemClickListener {
        /** dialog */
        Dialog mDialog = null;

        /**
         * Store reference to dialog for dismissal.
         *
         * @param dialog
         *            dialog to dismiss on click
         */
        public OnItemClickSelectLangListener(final Dialog dialog) {
            mDialog = dialog;
        }

        @Override
        public void onItemClick(final AdapterView<?> parent, final View view, final int position, final long id) {
            final LanguageItem langItem = (LanguageItem) parent.getItemAtPosition(position);
            // Remote mode reports the raw list index, and the other modes report the preferences
            // index, as in generatePairLanguagePreferenceValue.
            int langIndex = (mMode == Mode.REMOTE_USE) ? langItem.mLangIndex
                    :LanguageEnum.getPreferencesIndex(langItem.mLangIndex);

            mListener.onLanguageSelected(langIndex);

            // Dismisses only after the listener returns, so the listener runs while the dialog is
            // still showing.
            mDialog.dismiss();
        }
    }

    /**
     * Select language on click listener, notifies listener of language selection and
     * closes the dialog.
     */
    private class OnItemClickSelectIntentEditLangListener implements AdapterView.OnItemClickListener {
        /** dialog */
        Dialog mDialog = null;

        /**
         * Store reference to dialog for dismissal.
         *
         * @param dialog
         *            dialog to dismiss on click
         */
        public OnItemClickSelectIntentEditLangListener(final Dialog dialog) {
            mDialog = dialog;
        }

        @Override
        public void onItemClick(final AdapterView<?> parent, final View view, final int position, final long id) {
            final LanguageIntentEditItem langItem = (LanguageIntentEditItem) parent.getItemAtPosition(position);
            // Both ends are converted with getPreferencesIndex in every mode, unlike the
            // single-language listener.
            int from = LanguageEnum.getPreferencesIndex(langItem.mFromLangIndex);
            int to = LanguageEnum.getPreferencesIndex(langItem.mToLangIndex);

            int[] index = {from, to};
            mListener.onLanguageIntentEditSelected(from, to);

            // Dismisses only after the listener returns, so the listener runs while the dialog is
            // still showing.
            mDialog.dismiss();
        }
    }
}
