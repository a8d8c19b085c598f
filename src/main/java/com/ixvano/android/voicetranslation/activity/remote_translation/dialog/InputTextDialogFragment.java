/*
 * Full-screen dialog for typing or editing a text. It is opened with an id, optional starting text
 * and two language labels stored by newInstance. onCreateDialog reads those arguments, pre-fills
 * the editor, and opens the soft keyboard once the dialog is shown. The right header text runs
 * onOK, which rejects empty input with an error dialog and otherwise posts an OnInputResultEvent
 * on the default EventBus before closing. The left header only closes the dialog and posts
 * nothing.
 */
package com.ixvano.android.voicetranslation.activity.remote_translation.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.ixvano.android.voicetranslation.R;
import com.ixvano.android.voicetranslation.activity.InterpreterPhoneAnalytics;
import com.ixvano.android.voicetranslation.activity.dialog.CommonDialogFragment;
import com.ixvano.android.voicetranslation.activity.remote_translation.event.OnInputResultEvent;
import com.ixvano.android.voicetranslation.common.utils.Objects;
import com.ixvano.android.voicetranslation.databinding.FragmentRemoteTranslationTextInputBinding;

import org.greenrobot.eventbus.EventBus;

public class InputTextDialogFragment extends DialogFragment {

    private static final String KEY_ID = "KEY_ID";
    private static final String KEY_SRC_TEXT = "KEY_SRC_TEXT";
    private static final String KEY_FROM_LANGUAGE = "KEY_FROM_LANGUAGE";
    private static final String KEY_TO_LANGUAGE = "KEY_TO_LANGUAGE";

    public static final String TAG = InputTextDialogFragment.class.getSimpleName();


    private FragmentRemoteTranslationTextInputBinding binding;

    private int id;
    private String src;
    /**
     * All state goes into the arguments, so id and starting text are re-read from the bundle
     * whenever onCreateDialog runs, including after the fragment is recreated; text may be null.
     */
    public static InputTextDialogFragment newInstance(final int id, @Nullable String text, String fromLanguage, String toLanguage) {
        InputTextDialogFragment textInputFragment = new InputTextDialogFragment();

        Bundle bundle = new Bundle();
        bundle.putInt(KEY_ID, id);
        bundle.putString(KEY_SRC_TEXT, text);
        bundle.putString(KEY_FROM_LANGUAGE, fromLanguage);
        bundle.putString(KEY_TO_LANGUAGE, toLanguage);
        textInputFragment.setArguments(bundle);

        return textInputFragment;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        final Activity activity = getActivity();
        binding = FragmentRemoteTranslationTextInputBinding.inflate((LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE));

        binding.headerLeftText.setOnClickListener(v-> onClose());
        binding.headerRightText.setOnClickListener(v-> onOK());

        Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(binding.getRoot());
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);

        // Arguments are required, so instances must come from newInstance. A null or missing
        // source text becomes "", which leaves the editor empty and later posts src as "" rather
        // than null.
        final Bundle bundle = Objects.requireNonNull(getArguments());
        id = bundle.getInt(KEY_ID);
        src = bundle.getString(KEY_SRC_TEXT, "");
        binding.languageSwitchingLeftText.setText(bundle.getString(KEY_FROM_LANGUAGE));
        binding.languageSwitchingRightText.setText(bundle.getString(KEY_TO_LANGUAGE));

        if (!TextUtils.isEmpty(src)) {
            binding.editText.setText(src);
        }

        // Runs after the dialog is visible so the editor can take the keyboard; the cursor is then
        // moved to the end, for example to index 5 for a pre-filled "hello".
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialogInterface) {
                if (InputTextDialogFragment.this.getContext() != null) {
                    InputMethodManager imm = (InputMethodManager) InputTextDialogFragment.this.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    if (imm != null) {
                        imm.showSoftInput(binding.editText, InputMethodManager.SHOW_IMPLICIT);
                        Editable text = binding.editText.getText();
                        if (text != null) {
                            binding.editText.setSelection(text.length());
                        }
                    }
                }
            }
        });
        InterpreterPhoneAnalytics.getInstance(getContext()).trackActivity("テキスト編集画面");
        return dialog;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }

    public void onClose () {
        dismiss();
    }

    public void onOK () {
        InterpreterPhoneAnalytics.getInstance(getContext()).trackEvent("テキスト編集","ＯＫ（電話翻訳）");
        // Only zero characters count as empty; whitespace-only text such as " " passes the check
        // and is posted.
        final String text = binding.editText.getText().toString();

        if (TextUtils.isEmpty(text)) {
            // The error dialog uses the child fragment manager, and the early return keeps this
            // dialog open with the typed text intact for another try.
            new CommonDialogFragment().show(getChildFragmentManager(),
                    R.string.err_9301, CommonDialogFragment.EMPTY_LISTENER, null, R.string.dialog_button_ok, 0);
            return;
        }

        // The event carries the id from newInstance, the edited text and the original src, so a
        // subscriber can tell which item changed and what it held before.
        EventBus.getDefault().post(new OnInputResultEvent(id, text, src));
        dismiss();
    }

}
