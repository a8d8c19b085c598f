/*
 * Edits one source text in a titleless dialog. newInstance stores the text and the two language
 * values in the arguments. onCreateDialog inflates the layout, binds the view fields through
 * EditTranslationTextDialog_ViewBinding, labels both languages via ImageUtil and fills the edit
 * field. onOkClick posts the original text from the arguments and the edited text in one
 * OnEditTranslationResult, then dismisses; onDestroyView releases the binding.
 */
package com.ixvano.android.voicetranslation.activity.image_translation.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.DialogFragment;

import butterknife.Unbinder;

import com.ixvano.android.voicetranslation.R;
import com.ixvano.android.voicetranslation.activity.image_translation.event.OnEditTranslationResult;
import com.ixvano.android.voicetranslation.common.utils.ImageUtil;

import org.greenrobot.eventbus.EventBus;

/**
 * うつして翻訳で選択中の原文を編集するダイアログ。OKで編集前と編集後のテキストを
 * OnEditTranslationResult として通知し、キャンセルでは何も通知せずに閉じる。
 */
public class EditTranslationTextDialog extends DialogFragment {

    public static final String TAG = "EditTranslationTextDialog";

    private static final String ARG_TEXT = "EditTranslationTextDialog.TEXT";
    private static final String ARG_FROM_LANG = "EditTranslationTextDialog.FROM_LANG";
    private static final String ARG_TO_LANG = "EditTranslationTextDialog.TO_LANG";

    /**
     * Assigned by the view binding made in onCreateDialog; they are null before it runs and are
     * not to be used after onDestroyView unbinds.
     */
    AppCompatTextView fromText;
    AppCompatTextView toText;
    EditText editText;

    private Unbinder mUnbinder;

    /**
     * @param text     編集する原文
     * @param fromLang 翻訳元言語（画像翻訳の言語パラメータ）
     * @param toLang   翻訳先言語（画像翻訳の言語パラメータ）
     */
    public static EditTranslationTextDialog newInstance(String text, int fromLang, int toLang) {
        EditTranslationTextDialog dialog = new EditTranslationTextDialog();
        Bundle args = new Bundle();
        args.putString(ARG_TEXT, text);
        args.putInt(ARG_FROM_LANG, fromLang);
        args.putInt(ARG_TO_LANG, toLang);
        dialog.setArguments(args);
        return dialog;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = new Dialog(requireActivity());
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        View view = requireActivity().getLayoutInflater().inflate(R.layout.fragment_edit_translation_text, null);
        dialog.setContentView(view);
        mUnbinder = new EditTranslationTextDialog_ViewBinding(this, view);

        Bundle args = requireArguments();
        fromText.setText(ImageUtil.getSelectLanguageText(requireContext(), args.getInt(ARG_FROM_LANG)));
        toText.setText(ImageUtil.getSelectLanguageText(requireContext(), args.getInt(ARG_TO_LANG)));
        // The text is filled only on first creation, so a recreated dialog is not reset and keeps
        // the restored content of the field.
        if (savedInstanceState == null) {
            editText.setText(args.getString(ARG_TEXT));
        }
        return dialog;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mUnbinder != null) {
            mUnbinder.unbind();
            mUnbinder = null;
        }
    }

    void onCancelClick() {
        dismiss();
    }

    void onOkClick() {
        EventBus.getDefault().post(new OnEditTranslationResult(
                requireArguments().getString(ARG_TEXT), editText.getText().toString()));
        dismiss();
    }
}
