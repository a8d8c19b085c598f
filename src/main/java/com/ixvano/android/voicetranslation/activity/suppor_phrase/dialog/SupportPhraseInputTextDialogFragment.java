/*
 * Shows a full-screen, title-less dialog for typing a phrase, seeded with the text given to
 * newInstance and carrying an id that is passed back unchanged. onCreateDialog reads both
 * arguments from the Bundle, so callers must create the fragment through newInstance. It also
 * wires the left header text to onClose and the right one to onOK, and opens the soft keyboard
 * once the dialog is shown. As the text watcher, the fragment keeps the right header (OK) enabled
 * only while the field is non-empty. onOK posts an OnSupportDialogInputResultEvent with the id and
 * text to the default EventBus, then dismisses.
 */
package com.ixvano.android.voicetranslation.activity.suppor_phrase.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.ixvano.android.voicetranslation.activity.suppor_phrase.event.OnSupportDialogInputResultEvent;
import com.ixvano.android.voicetranslation.common.utils.Objects;
import com.ixvano.android.voicetranslation.databinding.FragmentSupportDialogTextInputBinding;

import org.greenrobot.eventbus.EventBus;

/**
 * クイック入力ダイアログ
 */
public class SupportPhraseInputTextDialogFragment extends DialogFragment implements TextWatcher {

    public static final String TAG =
        SupportPhraseInputTextDialogFragment.class.getSimpleName();

    /**
     * Bundle keys under which newInstance stores the id and source text and onCreateDialog reads
     * them back.
     */
    private static final String KEY_ID = "KEY_ID";
    private static final String KEY_SRC_TEXT = "KEY_SRC_TEXT";

    @Nullable
    private FragmentSupportDialogTextInputBinding binding;

    /**
     * Restored from the arguments in onCreateDialog and returned unchanged in the result event.
     */
    @Nullable
    private String id;

    /**
     * The values go into the arguments Bundle rather than fields, so they are still there when the
     * framework recreates the fragment.
     */
    public static SupportPhraseInputTextDialogFragment newInstance(String id, String srcText) {

        SupportPhraseInputTextDialogFragment fragment = new SupportPhraseInputTextDialogFragment();
        Bundle args = new Bundle();
        args.putString(KEY_ID, id);
        args.putString(KEY_SRC_TEXT, srcText);
        fragment.setArguments(args);
        return fragment;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Activity activity = getActivity();
        LayoutInflater inflater =
            (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        binding = FragmentSupportDialogTextInputBinding.inflate(inflater);

        Dialog dialog = new Dialog(activity);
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

        // A transparent window background with a MATCH_PARENT layout lets the bound content fill
        // the screen without the default dialog frame.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT);

        Bundle args = Objects.requireNonNull(getArguments());
        id = args.getString(KEY_ID);
        String srcText = args.getString(KEY_SRC_TEXT);

        // Null or empty source text leaves the field blank and disables OK from the start, the
        // same rule afterTextChanged applies to every later edit.
        if (!TextUtils.isEmpty(srcText)) {
            binding.editText.setText(srcText);
            binding.headerRightText.setEnabled(true);

        } else {
            binding.headerRightText.setEnabled(false);
        }

        // フォーカスを受け取ったらshow動作
        binding.editText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                if (hasFocus) {
                    // Asks for the keyboard again whenever the field regains focus, not only on
                    // the first show.
                    dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
                }
            }
        });

        // 表示開始　ダイアログ表示と同時にキーボード表示
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog1) {
                // Runs once the dialog is on screen. By then the edit text already holds focus
                // from the requestFocus call further down.
                dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
                Context context = getContext();
                if (null != context) {
                    InputMethodManager manager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                    if (null != manager) {
                        manager.showSoftInput(binding.editText, InputMethodManager.SHOW_IMPLICIT);
                        // 編集カーソルを末尾に設定
                        Editable editable = binding.editText.getText();
                        if (null != editable) {
                            // Puts the caret after the seeded text so typing appends to it. For
                            // example, "Hello" puts it at index 5.
                            binding.editText.setSelection(editable.length());
                        }
                    }
                }
            }
        });

        // Focus is requested before the dialog is shown, so the onShow listener finds the field
        // already focused.
        binding.editText.setFocusable(true);
        binding.editText.setFocusableInTouchMode(true);
        binding.editText.requestFocus();

        // Registered after the seed text is set, so that setText does not reach afterTextChanged.
        // The initial button state comes from the check above instead.
        binding.editText.addTextChangedListener(this);

        return dialog;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the binding when the view is destroyed so the views are not held past their
        // lifetime.
        binding = null;
    }

    public void onClose() {
        dismiss();
    }

    public void onOK() {
        String text = binding.editText.getText().toString();
        // Empty input posts nothing and keeps the dialog open.
        if (!TextUtils.isEmpty(text)) {
            EventBus.getDefault()
                .post(new OnSupportDialogInputResultEvent(id, text));
            dismiss();
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        String text = s.toString();
        // Re-evaluated on every edit. Deleting the last character disables OK, and typing one
        // character enables it again.
        binding.headerRightText.setEnabled(!TextUtils.isEmpty(text));
    }
}
