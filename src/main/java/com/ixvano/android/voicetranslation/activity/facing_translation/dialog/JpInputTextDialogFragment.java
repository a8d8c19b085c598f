/*
 * Shows a full-screen dialog for editing the source text of a facing translation, with a
 * target-language pulldown backed by LanguageDataSelector, or, in announce-only mode, a fixed
 * announce label and no pulldown. The factories pack arguments that onCreateDialog unpacks before
 * building the views. Results leave over the default EventBus: OnInputResultEvent on OK,
 * OnInputCancelEvent on close, and OnInputTextDismissEvent on any dismissal. While resumed it
 * listens for selector-close events and a sticky open-request event. Snapshots of the announce
 * settings taken at creation let close and OK report whether those settings changed while the
 * dialog was open.
 */
package com.ixvano.android.voicetranslation.activity.facing_translation.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.Editable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;

import com.ixvano.android.voicetranslation.R;
import com.ixvano.android.voicetranslation.activity.InterpreterPhoneAnalytics;
import com.ixvano.android.voicetranslation.activity.SettingAnnounceActivity;
import com.ixvano.android.voicetranslation.activity.dialog.CommonDialogFragment;
import com.ixvano.android.voicetranslation.activity.facing_translation.event.OnInputCancelEvent;
import com.ixvano.android.voicetranslation.activity.facing_translation.event.OnInputResultEvent;
import com.ixvano.android.voicetranslation.activity.facing_translation.event.OnInputTextDismissEvent;
import com.ixvano.android.voicetranslation.activity.facing_translation.event.OnOpenInputTextLanguageSelectEvent;
import com.ixvano.android.voicetranslation.activity.language.LanguageData;
import com.ixvano.android.voicetranslation.activity.language.LanguageDataSelector;
import com.ixvano.android.voicetranslation.activity.language.OnCloseLanguageSelectorEvent;
import com.ixvano.android.voicetranslation.common.utils.FacingTranslationUtil;
import com.ixvano.android.voicetranslation.common.utils.Objects;
import com.ixvano.android.voicetranslation.constant.LanguageEnum;
import com.ixvano.android.voicetranslation.databinding.FragmentJpFacingTranslationTextInputBinding;
import com.ixvano.android.voicetranslation.storage.SharedPreferencesUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.parceler.Parcels;

public class JpInputTextDialogFragment extends DialogFragment
        implements LanguageDataSelector.OnLanguageSelectedListener, LanguageDataSelector.OnSettingMultiLanguageListener {

    private static final String KEY_ID = "KEY_ID";
    private static final String KEY_SRC_TEXT = "KEY_SRC_TEXT";
    private static final String KEY_POSITION = "KEY_POSITION";
    private static final String KEY_DATA = "KEY_DATA";
    private static final String KEY_EXTRA = "KEY_EXTRA";
    private static final String KEY_OPTION = "KEY_OPTION";
    private static final String KEY_IS_ANNOUNCE_ONLY = "KEY_IS_ANNOUNCE_ONLY";
    public static final String KEY_OPTION_NEW_EDIT = "KEY_OPTION_NEW_EDIT";
    public static final String TAG = JpInputTextDialogFragment.class.getSimpleName();

    /**
     * Identifier copied unchanged into OnInputResultEvent so the receiver can match the result to
     * its source item.
     */
    private int id;

    /**
     * Text the dialog opened with; prefills the editor and is compared with the edited text on OK.
     */
    private String src;

    /**
     * Language selected when the dialog was built; only assigned outside announce-only mode, so it
     * stays null there and readers must check isAnnounceOnly first.
     */
    private LanguageEnum initLanguage;

    /**
     * Refreshed on every resume; a Japanese locale is what enables the pulldown.
     */
    private Locale systemLocale;

    private FragmentJpFacingTranslationTextInputBinding binding;

    /**
     * Stays null in announce-only mode, which is why back press and onResume test isAnnounceOnly
     * before touching it.
     */
    private LanguageDataSelector selector;

    private EventBus eventBus;

    private boolean isAnnounceOnly = false;
    /**
     * When true, OK reports the text as changed even if it equals src.
     */
    private boolean newEdit;
    /**
     * Announce language list and multi-language mode captured at creation, compared later to
     * detect changes made in the settings screen.
     */
    private List<Integer> initAnnounceList;
    private boolean oldAnnounceEnable;

    /**
     * dataList must be non-null. Each LanguageData is wrapped with Parceler so it can be stored in
     * the Bundle, and a null option is replaced by an empty Bundle so onCreateDialog can read
     * KEY_OPTION_NEW_EDIT without a null check (missing key reads as false). A null extra is
     * simply not stored, so OK passes null on.
     */
    public static JpInputTextDialogFragment newInstance(int id, String src, int position, List<LanguageData> dataList, Bundle extra, Bundle option) {
        JpInputTextDialogFragment dialogFragment = new JpInputTextDialogFragment();
        Bundle bundle = new Bundle();

        bundle.putInt(KEY_ID, id);  // 識別ID
        bundle.putString(KEY_SRC_TEXT, src);
        bundle.putInt(KEY_POSITION, position);

        Parcelable[] arrays = new Parcelable[dataList.size()];
        for (int i = 0; i < arrays.length; i++) arrays[i] = Parcels.wrap(dataList.get(i));
        bundle.putParcelableArray(KEY_DATA, arrays);

        if (extra != null) bundle.putBundle(KEY_EXTRA, extra);
        bundle.putBundle(KEY_OPTION, option == null ? new Bundle() : option);

        dialogFragment.setArguments(bundle);

        return dialogFragment;
    }

    /**
     * Stores no position, data list or option; the announce-only flag makes onCreateDialog skip
     * reading them.
     */
    public static JpInputTextDialogFragment newInstanceAnnounceOnly(int id, String src) {
        JpInputTextDialogFragment dialogFragment = new JpInputTextDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(KEY_ID, id);
        bundle.putString(KEY_SRC_TEXT, src);
        bundle.putBoolean(KEY_IS_ANNOUNCE_ONLY, true);
        dialogFragment.setArguments(bundle);
        return dialogFragment;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Back first closes an open pulldown instead of the dialog; announce-only mode has no
        // selector, so it goes straight to the default behaviour.
        @SuppressLint("UseRequireInsteadOfGet") Dialog dialog = new Dialog(getActivity()) {
            @Override
            public void onBackPressed() {

                if (isAnnounceOnly) {
                    super.onBackPressed();
                    return;
                }

                if (selector.isShowing()) {
                    selector.dismiss();
                } else {
                    super.onBackPressed();
                }
            }
        };

        // The binding lives from here until onDestroyView clears it.
        binding = FragmentJpFacingTranslationTextInputBinding.inflate(
                (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE));
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(binding.getRoot());
        binding.headerLeftText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClose();
            }
        });
        binding.headerRightText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onOK();
            }
        });

        // A transparent window background and MATCH_PARENT size let the inflated layout fill the
        // whole screen.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        systemLocale = Locale.getDefault();

        Bundle args = Objects.requireNonNull(getArguments());
        id = args.getInt(KEY_ID);
        src = args.getString(KEY_SRC_TEXT);

        isAnnounceOnly = args.getBoolean(KEY_IS_ANNOUNCE_ONLY, false);
        // Announce-only mode shows the fixed label and attaches no click listener, so the pulldown
        // cannot open.
        if(isAnnounceOnly){
            binding.languageAnnounceRightText.setVisibility(View.VISIBLE);
            binding.languageSwitchingRightText.setVisibility(View.GONE);
        }else {
            binding.languageSwitchingRight.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onSelectLanguage();
                }
            });
            // The saved position picks the initial entry; its language is remembered in
            // initLanguage so OK and close can tell whether the user switched.
            int position = args.getInt(KEY_POSITION);

            Bundle option = args.getBundle(KEY_OPTION);
            newEdit = option.getBoolean(KEY_OPTION_NEW_EDIT);

            Parcelable[] array = args.getParcelableArray(KEY_DATA);
            List<LanguageData> list = new ArrayList<>(array.length);
            for (Parcelable parcelable : array) list.add(Parcels.unwrap(parcelable));
            selector = new LanguageDataSelector
                    (getActivity(), list, this, this);
            selector.setPosition(position);
            LanguageData data = selector.getSelectData();
            binding.languageSwitchingRightText.setText(data.getName());
            initLanguage = data.getLanguage();

            binding.languageAnnounceRightText.setVisibility(View.GONE);
            binding.languageSwitchingRightText.setVisibility(View.VISIBLE);
        }

        // A null or empty src leaves the editor blank.
        if (!TextUtils.isEmpty(src)) {
            binding.editText.setText(src);
        }
        eventBus = EventBus.getDefault();

        // Keeps the soft keyboard visible whenever the editor regains focus.
        binding.editText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
                }
            }
        });
        binding.editText.setFocusable(true);
        binding.editText.setFocusableInTouchMode(true);

        binding.editText.requestFocus();

        // The keyboard is requested only after the window is shown; the cursor then moves to the
        // end of the text, so for src "hello" it lands at index 5 and typing appends.
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialogInterface) {
                dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
                if (getContext() != null) {
                    InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    if (imm != null) {
                        imm.showSoftInput(binding.editText, InputMethodManager.SHOW_IMPLICIT);

                        // カーソルを入力済みテキストの末尾へ移動
                        Editable editable = binding.editText.getText();
                        if (editable != null) {
                            binding.editText.setSelection(editable.length());
                        }
                    }
                }
            }
        });

        // Snapshots taken once per dialog creation, not per resume, so changes made in the
        // announce settings screen show up as differences.
        initAnnounceList = SharedPreferencesUtils.getAnnounceLanguageList(getContext());
        oldAnnounceEnable = SharedPreferencesUtils.getMultiLanguageMode(getContext());

        InterpreterPhoneAnalytics.getInstance(getContext()).trackActivity("テキスト編集画面");

        return dialog;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registering in onResume and unregistering in onPause limits delivery to the resumed
        // period; a sticky event posted while another screen was in front is delivered on this
        // registration.
        eventBus.register(this);

        systemLocale = Locale.getDefault();
        if (isAnnounceOnly) {
            binding.languageAnnounceRightText.setVisibility(View.VISIBLE);
            binding.languageSwitchingRightText.setVisibility(View.GONE);
        } else {
            // With a Japanese device locale the pulldown is enabled and red; otherwise it is
            // disabled, grey, and the target is forced to match the device locale.
            if (FacingTranslationUtil.isJp(systemLocale)) {
                binding.languageSwitchingRightText.setEnabled(true);
                binding.languageSwitchingRightText.setTextColor(ContextCompat.getColor(getContext(),R.color.common_red));
            } else {
                binding.languageSwitchingRightText.setEnabled(false);
                binding.languageSwitchingRightText.setTextColor(ContextCompat.getColor(getContext(), R.color.gray_medium));

                int count = selector.getCount();
                // 端末ロケールに一致する言語を検索し、無ければ英語を選択する
                int defaultIndex = -1;
                int foundIndex = -1;
                // LANG_MULTI entries are skipped, the English index is remembered, and the loop
                // stops at the first locale match. For entries [multi, en, zh] and a Chinese
                // locale, foundIndex is 2; for a locale with no entry, the loop runs to the end
                // and index falls back to en's 1.
                for (int i = 0; i < count; i++) {
                    LanguageData data = selector.getItem(i);
                    LanguageEnum language = data.getLanguage();
                    if (language == LanguageEnum.LANG_MULTI) continue;

                    if (language == LanguageEnum.LANG_EN) {
                        defaultIndex = i;
                    }

                    if (language.matchLocaleCode(systemLocale)) {
                        foundIndex = i;
                        break;
                    }
                }

                int index = foundIndex == -1 ? defaultIndex : foundIndex;
                // If neither a match nor English exists, the current selection and label are left
                // alone.
                if (index != -1) {
                    selector.setPosition(index);
                    binding.languageSwitchingRightText.setAutoText(selector.getSelectData().getName());
                }
            }
        }

    }

    @Override
    public void onPause() {
        super.onPause();
        eventBus.unregister(this);
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        // Posted on every dismissal, whether from OK, close or back press.
        EventBus.getDefault().post(new OnInputTextDismissEvent());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // The sticky open-request is cleared here and in onDestroy so a leftover request is not
        // delivered to a later instance.
        eventBus.removeStickyEvent(OnOpenInputTextLanguageSelectEvent.class);

        binding = null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        eventBus.removeStickyEvent(OnOpenInputTextLanguageSelectEvent.class);
    }

    /**
     * Toggles the pulldown: it opens only when closed and the locale is Japanese, otherwise an
     * open pulldown is closed. The highlight set here is undone by onCloseLanguageSelectorEvent.
     */
    public void onSelectLanguage() {
        boolean isShowing = selector.isShowing();

        if(!isShowing && FacingTranslationUtil.isJp(systemLocale)) {
            binding.languageSwitchingRight.setBackgroundResource(R.drawable.shape_translate_pulldown_selected_background);
            selector.show(binding.languageSwitchingRight, LanguageDataSelector.SelectLanguage.TO);
        } else {
            if (isShowing) {
                selector.dismiss();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onCloseLanguageSelectorEvent(OnCloseLanguageSelectorEvent event) {
        // Restores the header background highlighted when the pulldown opened.
        binding.languageSwitchingRight.setBackgroundResource(R.color.bg);
    }

    @Override
    public void onItemSelected(int index, LanguageData selectedData) {
        // Only the label changes here; the selection itself stays in the selector and is read back
        // on OK.
        binding.languageSwitchingRightText.setAutoText(selectedData.getName());
    }

    @Override
    public void onStartSettingMultiLanguage() {
        InterpreterPhoneAnalytics.getInstance(getContext()).trackEvent("言語選択（対面）アナウンス設定ボタン",
                "アナウンス設定");
        // The extra flag marks that the settings screen was opened from this dialog; the pulldown
        // is closed once the activity is started.
        Intent intent = new Intent(getActivity(), SettingAnnounceActivity.class);
        intent.putExtra("KEY_JP_INPUT_TEXT_START", true);
        startActivity(intent);
        selector.dismiss();
    }

    /**
     * Outside announce-only mode a cancel event reports whether the selection left multi-language
     * after that mode was turned off, and whether the announce list differs from the snapshot. In
     * announce-only mode only the dismiss event is posted.
     */
    public void onClose() {
        if(!isAnnounceOnly) {
            EventBus.getDefault()
                    .post(new OnInputCancelEvent(isLanguageChangedFromAnnounce(), FacingTranslationUtil.isAnnounceChanged(getContext(), initAnnounceList)));
        }
        dismiss();
    }

    public void onOK() {
        InterpreterPhoneAnalytics.getInstance(getContext()).trackEvent("テキスト編集", "ＯＫ（対面翻訳）");

        String dst = binding.editText.getText().toString();

        // Empty text shows an error dialog and keeps this dialog open; whitespace-only text is not
        // empty and passes.
        if (TextUtils.isEmpty(dst)) {
            CommonDialogFragment errorDialog = new CommonDialogFragment();
            errorDialog.show(getChildFragmentManager(), R.string.err_9301, CommonDialogFragment.EMPTY_LISTENER,
                    null, R.string.dialog_button_ok, 0);
            return;
        }

        int position;
        boolean isChanged;
        LanguageData data;
        // Announce-only mode reports a synthetic LANG_MULTI entry at its own index and never flags
        // a language change.
        if (this.isAnnounceOnly) {
            data = new LanguageData(LanguageEnum.LANG_MULTI.Index(), "multi", "", "", LanguageEnum.LANG_MULTI.DisplayIndex(), LanguageEnum.LANG_MULTI);
            position = LanguageEnum.LANG_MULTI.Index();
            isChanged = false;
        } else {
            data = selector.getSelectData();
            position = selector.getPosition();
            // Flags a change only when the selected language differs from the one the dialog
            // opened with.
            isChanged = !initLanguage.equals(selector.getSelectData().getLanguage());
        }

        Bundle extra = Objects.requireNonNull(getArguments()).getBundle(KEY_EXTRA);

        // The text-changed argument is true when the edited text differs from src or when newEdit
        // was set.
        EventBus.getDefault().post(new OnInputResultEvent(id, dst, src, position, data, isChanged, !Objects.equals(src, dst) || newEdit, extra, FacingTranslationUtil.isAnnounceChanged(getContext(), initAnnounceList)));

        dismiss();
    }

    /**
     * Handles the sticky open-request. If the multi-language setting differs from the last seen
     * value, turning it on selects position 0, and turning it off moves off a LANG_MULTI selection
     * to position 1. The label is then refreshed, the pulldown reopened, and the sticky event
     * removed so it is handled once.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.POSTING)
    public void onOpenLanguageSelectEvent(OnOpenInputTextLanguageSelectEvent event){
        if(oldAnnounceEnable != event.isMultiChecked()) {
            if(event.isMultiChecked()){
                selector.setPosition(0);
            }else {
                if(selector.getSelectData().getLanguage() == LanguageEnum.LANG_MULTI) {
                    selector.setPosition(1);
                }
            }
            oldAnnounceEnable = event.isMultiChecked();
        }

        LanguageData data = selector.getSelectData();
        binding.languageSwitchingRightText.setAutoText(data.getName());
        binding.languageSwitchingRight.setBackgroundResource(R.drawable.shape_translate_pulldown_selected_background);
        selector.show(binding.languageSwitchingRight, LanguageDataSelector.SelectLanguage.TO);
        eventBus.removeStickyEvent(OnOpenInputTextLanguageSelectEvent.class);
    }

    /**
     * True only when the dialog started on LANG_MULTI, multi-language mode is now off, and the
     * selection has since moved. For example, starting on multi and turning multi off in settings
     * makes the open-request handler select position 1, so this returns true.
     */
    private boolean isLanguageChangedFromAnnounce(){
        if (!initLanguage.equals(LanguageEnum.LANG_MULTI)) return false;
        if (SharedPreferencesUtils.getMultiLanguageMode(getContext())) return false;

        return !initLanguage.equals(selector.getSelectData().getLanguage());
    }
}
