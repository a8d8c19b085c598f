/*
 * Shows the face-to-face translation usage guide as a borderless dialog. Its explanation text is
 * taken from resources for the translation target language rather than the app's current locale.
 * The OK button logs an analytics event and dismisses, and the binding is cleared in
 * onDestroyView.
 */
package com.ixvano.android.voicetranslation.activity.facing_translation.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

import com.ixvano.android.voicetranslation.R;
import com.ixvano.android.voicetranslation.activity.InterpreterPhoneAnalytics;
import com.ixvano.android.voicetranslation.common.utils.FacingTranslationUtil;
import com.ixvano.android.voicetranslation.common.utils.LocaleGuide;
import com.ixvano.android.voicetranslation.databinding.HowToUseGuideDialogBinding;

/**
 * 対面翻訳使い方ガイドダイアログ
 */
public class HowToUseDialogFragment extends DialogFragment {

    static final public String TAG = HowToUseDialogFragment.class.getSimpleName();

    private HowToUseGuideDialogBinding binding;

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Activity activity = getActivity();
        // Without an activity, the default empty dialog is returned and no guide content or
        // listeners are set up.
        if (activity == null) {
            return super.onCreateDialog(savedInstanceState);
        }

        LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        binding = HowToUseGuideDialogBinding.inflate(inflater);
        Dialog dialog = new Dialog(activity);
        Window window = dialog.getWindow();
        // The no-title feature must be requested before setContentView, because Android rejects
        // window features requested after content has been added.
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(binding.getRoot());
        binding.buttonAInclude.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HowToUseDialogFragment.this.onClick();
            }
        });
        if (window != null) {
            window.setBackgroundDrawable(getResources().getDrawable(R.drawable.transparent));
        }
        // 翻訳先言語のリソースで使い方ガイドの説明文を表示する
        LocaleGuide guide = new LocaleGuide(activity);
        // The text is read from the Resources passed to onStay, so the string comes from the
        // target language's resources instead of the activity's own.
        guide.entry(FacingTranslationUtil.getToLanguage(activity).Locale()
                , new LocaleGuide.Traveler() {
                    @Override
                    public void onStay(Context context, Resources resources) {
                        binding.explanatoryText.setText(resources.getText(R.string.face_to_face_translation_how_to_panel_explanatory_text));
                    }
                });
        InterpreterPhoneAnalytics.getInstance(getContext()).trackActivity("対面翻訳使い方パネル");
        return dialog;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }

    /**
     * Handles the OK button: logs the event, then dismisses the dialog.
     */
    void onClick() {
        InterpreterPhoneAnalytics.getInstance(getContext()).trackEvent("対面翻訳", "ＯＫ（対面翻訳使い方）");
        dismiss();
    }

}
