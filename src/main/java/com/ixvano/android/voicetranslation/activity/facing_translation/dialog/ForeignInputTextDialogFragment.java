/*
 * Shows a full-screen dialog where the user types the foreign-language text for face-to-face
 * translation, with a language label and pull-down. newInstance packs the arguments,
 * onCreateDialog unpacks them and builds the binding and LanguageDataSelector, and onResume may
 * move the selection to match the system locale. onOK posts an OnInputResultEvent on EventBus and
 * dismisses, and every dismissal also posts OnInputTextDismissEvent. The binding and selector are
 * shared by all handlers, and the binding is null after onDestroyView.
 */
package com.ixvano.android.voicetranslation.activity.facing_translation.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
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
import com.ixvano.android.voicetranslation.activity.dialog.CommonDialogFragment;
import com.ixvano.android.voicetranslation.activity.facing_translation.event.OnInputResultEvent;
import com.ixvano.android.voicetranslation.activity.facing_translation.event.OnInputTextDismissEvent;
import com.ixvano.android.voicetranslation.activity.language.LanguageData;
import com.ixvano.android.voicetranslation.activity.language.LanguageDataSelector;
import com.ixvano.android.voicetranslation.activity.language.OnCloseLanguageSelectorEvent;
import com.ixvano.android.voicetranslation.common.utils.FacingTranslationUtil;
import com.ixvano.android.voicetranslation.common.utils.Objects;
import com.ixvano.android.voicetranslation.constant.LanguageEnum;
import com.ixvano.android.voicetranslation.databinding.FragmentForeignFacingTranslationTextInputBinding;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.parceler.Parcels;

public class ForeignInputTextDialogFragment extends DialogFragment
        implements LanguageDataSelector.OnLanguageSelectedListener {

    public static final String TAG = ForeignInputTextDialogFragment.class.getSimpleName();
    private static final String KEY_ID = "KEY_ID";
    private static final String KEY_SRC_TEXT = "KEY_SRC_TEXT";
    private static final String KEY_POSITION = "KEY_POSITION";
    private static final String KEY_DATA = "KEY_DATA";
    private static final String KEY_OPTION = "KEY_OPTION";
    public static final String KEY_OPTION_NEW_EDIT = "KEY_OPTION_NEW_EDIT";
    private static final String KEY_EXTRA = "KEY_EXTRA";
    /**
     * Caller-supplied identifier, returned unchanged in the result event so the receiver can match
     * the result to its request.
     */
    private int id;
    private String src;
    /**
     * Selector position at creation, compared in onOK to report whether the language changed.
     */
    private int initPosition;
    private LanguageDataSelector selector;
    private FragmentForeignFacingTranslationTextInputBinding binding;
    /**
     * When true, onOK reports the text as changed even if it equals the original.
     */
    private boolean newEdit;
    private Locale systemLocale;

    /**
     * Each LanguageData is wrapped with Parceler because a Bundle can only hold Parcelable values,
     * and dataList must be non-null. A null option is replaced by an empty Bundle so that
     * onCreateDialog can read KEY_OPTION without a null check. A null extra is simply not stored,
     * so onOK then passes null.
     */
    public static ForeignInputTextDialogFragment newInstance(int id, String text, int position, List<LanguageData> dataList, Bundle extra, Bundle option) {
        ForeignInputTextDialogFragment fragment = new ForeignInputTextDialogFragment();
        Bundle args = new Bundle();
        args.putInt(KEY_ID, id);
        args.putString(KEY_SRC_TEXT, text);
        args.putInt(KEY_POSITION, position);
        int count = dataList.size();
        Parcelable[] data = new Parcelable[count];
        for(int i = 0; i < count; i++) {
            data[i] = Parcels.wrap(dataList.get(i));
        }
        args.putParcelableArray(KEY_DATA, data);

        if(extra != null) {
            args.putBundle(KEY_EXTRA, extra);
        }

        if (option == null) {
            option = new Bundle();
        }
        args.putBundle(KEY_OPTION, option);

        fragment.setArguments(args);
        return fragment;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Activity activity = getActivity();
        // The back key first closes the language pop-up if it is open, and only otherwise falls
        // through to the default handling that cancels the dialog.
        final Dialog dialog = new Dialog(activity) {
            @Override
            public void onBackPressed() {
                if (selector.isShowing()) {
                    selector.dismiss();
                } else {
                    super.onBackPressed();
                }
            }
        };
        LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        binding = FragmentForeignFacingTranslationTextInputBinding.inflate(inflater);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(binding.getRoot());
        binding.languageSwitchingRight.setOnClickListener(v -> onSelectLanguage());
        binding.headerLeftText.setOnClickListener(v -> onClose());
        binding.headerRightText.setOnClickListener(v -> onOK());
        // A fully transparent background combined with MATCH_PARENT layout makes the dialog cover
        // the whole screen without a visible frame.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        Bundle args = Objects.requireNonNull(getArguments());
        id = args.getInt(KEY_ID);
        src = args.getString(KEY_SRC_TEXT);
        int selectPosition = args.getInt(KEY_POSITION);
        // KEY_OPTION is always present because newInstance stores one, and a missing flag reads as
        // false.
        newEdit = args.getBundle(KEY_OPTION).getBoolean(KEY_OPTION_NEW_EDIT);

        initPosition = selectPosition;
        Parcelable[] wrapped = args.getParcelableArray(KEY_DATA);
        List<LanguageData> dataList = new ArrayList<>(wrapped.length);
        for (Parcelable item: wrapped) {
            dataList.add(Parcels.unwrap(item));
        }
        selector = new LanguageDataSelector(getActivity(), dataList, this);

        systemLocale = Locale.getDefault();
        // The position must be a valid index into dataList, because getSelectData is read right
        // after it to set the label.
        selector.setPosition(selectPosition);
        LanguageData select = selector.getSelectData();
        binding.languageSwitchingRightText.setText(select.getName());
        if(!TextUtils.isEmpty(src)) {
            binding.editText.setText(src);
        }
        // Whenever the edit field gains focus, the window is asked to keep the soft keyboard
        // visible.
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
        // Once shown, the keyboard is requested and the cursor moves to the end of the text; for
        // example, a source "hello" leaves the cursor at 5.
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialogInterface) {
                dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
                if(null != getContext()) {
                    InputMethodManager manager = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    if (manager != null) {
                        manager.showSoftInput(binding.editText, InputMethodManager.SHOW_IMPLICIT);
                        Editable editable = binding.editText.getText();
                        if (editable != null) {
                            binding.editText.setSelection(editable.length());
                        }
                    }
                }
            }
        });
        InterpreterPhoneAnalytics.getInstance(getContext()).trackActivity("テキスト編集画面");
        return dialog;
    }

    @Override
    public void onStart() {
        super.onStart();
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The locale is re-read here so that a language change made while the dialog was in the
        // background is picked up.
        systemLocale = Locale.getDefault();
        binding.languageSwitchingRight.setEnabled(false);
        binding.languageSwitchingRightText.setEnabled(false);
        binding.languageSwitchingRightText.setTextColor(ContextCompat.getColor(getContext(), R.color.gray_medium));
        // Outside a Japanese locale, the loop selects the first entry whose language matches the
        // system locale. If there is no match, it falls back to the last English entry seen, and
        // if that is also missing the selection stays as it was. For example, a French locale with
        // [ja, en, fr] selects 2, and a German locale with [ja, en] selects 1.
        if(!FacingTranslationUtil.isJp(systemLocale)) {
            int english = -1;
            int index = -1;
            int len = selector.getCount();
            for (int i = 0; i < len; i++) {
                LanguageData data = selector.getItem(i);
                LanguageEnum language = data.getLanguage();
                if (language == LanguageEnum.LANG_EN) {
                    english = i;
                }
                if (language.matchLocaleCode(systemLocale)) {
                    index = i;
                    break;
                }
            }
            if (index == -1) index = english;
            if (index != -1) {
                selector.setPosition(index);
                binding.languageSwitchingRightText.setText(selector.getSelectData().getName());
            }
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Posted on every dismissal, including cancel and back, not only after OK.
        EventBus.getDefault().post(new OnInputTextDismissEvent());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }

    /**
     * 「言語切換」選択
     */
    public void onSelectLanguage() {
        boolean isShowedSelector = selector.isShowing();
        boolean isJp = FacingTranslationUtil.isJp(systemLocale);
        if (!isShowedSelector && isJp) {
            binding.languageSwitchingRight.setBackgroundResource(R.drawable.shape_translate_pulldown_selected_background);
            selector.show(binding.languageSwitchingRight, LanguageDataSelector.SelectLanguage.FROM);
        } else if (isShowedSelector) {
            selector.dismiss();
        }

    }

    /**
     * Restores the button background once the selector closes. The event arrives only while the
     * fragment is registered, between onStart and onStop.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onCloseLanguageSelectorEvent(OnCloseLanguageSelectorEvent event) {
        binding.languageSwitchingRight.setBackgroundResource(R.color.bg);
    }

    @Override
    public void onItemSelected(int position, LanguageData language) {
        // Only the label changes here; the selector keeps its own position, which onOK reads.
        binding.languageSwitchingRightText.setText(language.getName());
    }

    public void onClose() {
        dismiss();
    }

    public void onOK() {
        InterpreterPhoneAnalytics.getInstance(getContext()).trackEvent("テキスト編集", "ＯＫ（対面翻訳）");
        String text = binding.editText.getText().toString();
        // Empty input shows an error dialog and keeps this dialog open without posting a result.
        if (TextUtils.isEmpty(text)) {
            new CommonDialogFragment().show(getChildFragmentManager(), R.string.err_9301, CommonDialogFragment.EMPTY_LISTENER
                    , null, R.string.dialog_button_ok, 0);
            return;
        }

        LanguageData select = selector.getSelectData();
        Bundle option = Objects.requireNonNull(getArguments()).getBundle(KEY_EXTRA);
        // The language-changed flag compares the current position with initPosition. The
        // text-changed flag is true if the text differs from src or newEdit is set; for example,
        // src "hi", text "hi" and newEdit false give false. The extra bundle is passed through, or
        // null if none was given.
        EventBus.getDefault().post(new OnInputResultEvent(id, text, src, selector.getPosition(), select
                , (initPosition != selector.getPosition()), (!Objects.equals(src, text) || newEdit), option, false));
        dismiss();
    }
}
