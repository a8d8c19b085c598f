/*
 * Shows a one-button guide whose image, title and text are chosen by selectedMode, one of the two
 * GuideMode values. OK clears that mode's guide flag through SharedPreferencesUtils, calls the
 * optional listener, and dismisses. show and dismiss retry with state-loss variants when the
 * normal call throws IllegalStateException. selectedMode is saved and restored with the instance
 * state; the listener is not.
 */
package com.ixvano.android.voicetranslation.activity.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;

import androidx.annotation.IntDef;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.ixvano.android.voicetranslation.R;
import com.ixvano.android.voicetranslation.storage.SharedPreferencesUtils;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * チュートリアルガイド表示ダイアログ.
 */
public class TutorialGuideDialogFragment extends DialogFragment {
    // チュートリアル表示ダイアログ
    private static final String FRAGMENT_NAME = "TutorialGuideDialogFragment";
    /**
     * Saved-state key for selectedMode.
     */
    private static final String KEY_SELECTED_MODE = "selectedMode";
    /**
     * Mode values accepted by GuideMode; each selects its own image, title, text and preference
     * flag.
     */
    public static final int GUIDE_MODE_FACE_TO_FACE = 1;
    public static final int GUIDE_MODE_REMOTE_USE = 2;

    /**
     * Optional OK callback; it is held only in this field and is lost after recreation.
     */
    private DialogInterface.OnClickListener okClickListener;
    private int selectedMode;

    @Override
    public void show(@NonNull FragmentManager manager, @Nullable String tag) {
        // The normal show fails with IllegalStateException once the manager's state is saved; the
        // fallback adds the fragment with commitAllowingStateLoss.
        try {
            super.show(manager, tag);
        } catch (IllegalStateException e) {
            manager.beginTransaction().add(this, tag).commitAllowingStateLoss();
        }
    }

    @Override
    public void dismiss() {
        try {
            // The same fallback applies to closing: dismissAllowingStateLoss is used when the
            // normal dismiss throws.
            super.dismiss();
        } catch (IllegalStateException e) {
            super.dismissAllowingStateLoss();
        }
    }

    @Override
    public void onCancel(@NonNull DialogInterface dialog) {
        super.onCancel(dialog);
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt(KEY_SELECTED_MODE, selectedMode);
    }

    /**
     * チュートリアルガイド表示ダイアログを表示する.
     *
     * @param manager フラグメントマネージャ
     */
    public void show(@NonNull FragmentManager manager, int selectedMode, DialogInterface
            .OnClickListener listener) {
        this.okClickListener = listener;
        this.selectedMode = selectedMode;

        this.show(manager, FRAGMENT_NAME);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            // Restores the mode after recreation, keeping the current value if the key is missing.
            selectedMode = savedInstanceState.getInt(KEY_SELECTED_MODE, selectedMode);
        }

        Dialog dialog = new Dialog(getActivity());

        //タイトルなし
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        // カスタムレイアウト読み込み
        dialog.setContentView(R.layout.tutorial_guide_dialog);
        //背景色を透過設定
        dialog.getWindow().setBackgroundDrawable(getResources().getDrawable(R
                .drawable.transparent));
        // 各項目に含めるデータ編集(OKボタン)
        ImageView image = dialog.findViewById(R.id.tutorial_guide_image);
        // Any mode other than the two constants yields 0 from the getters below, which is then
        // passed to the view.
        image.setImageResource(getGuideImage());
        AppCompatTextView title = dialog.findViewById(R.id.tutorial_guide_title);
        title.setText(getGuideTitle());
        AppCompatTextView text = dialog.findViewById(R.id.tutorial_guide_text);
        text.setText(getGuideMessage());
        dialog.findViewById(R.id.button_a_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only the two known modes clear a preference flag; any other value skips this
                // step.
                switch (selectedMode) {
                    case GUIDE_MODE_FACE_TO_FACE:
                        SharedPreferencesUtils.setFacingUseGuide(getContext(), false);
                        break;
                    case GUIDE_MODE_REMOTE_USE:
                        SharedPreferencesUtils.setVoiceGuide(getContext(), false);
                        break;
                }

                if (null != okClickListener) {
                    // Passes the current dialog and 0 as the button value.
                    okClickListener.onClick(getDialog(), 0);
                }

                // Goes through the overridden dismiss so a saved state falls back to
                // dismissAllowingStateLoss.
                TutorialGuideDialogFragment.this.dismiss();
            }
        });
        // Back key and outside touches cannot close the guide, so OK is the only way out.
        setCancelable(false);
        return dialog;
    }

    private int getGuideImage() {
        switch (selectedMode) {
            case GUIDE_MODE_FACE_TO_FACE:
                return R.drawable.guide_kaiwa;
            case GUIDE_MODE_REMOTE_USE:
                return R.drawable.guide_denwa;
            default:
                // 0 for any mode other than the two constants.
                return 0;
        }
    }

    private int getGuideTitle() {
        switch (selectedMode) {
            case GUIDE_MODE_FACE_TO_FACE:
                return R.string.translation_title_face_to_face;
            case GUIDE_MODE_REMOTE_USE:
                return R.string.translation_title_remote_use;
            default:
                return 0;
        }
    }

    private int getGuideMessage() {
        switch (selectedMode) {
            case GUIDE_MODE_FACE_TO_FACE:
                return R.string.face_to_face_translation_tutorial_explanatory_text;
            case GUIDE_MODE_REMOTE_USE:
                return R.string.telephone_translation_tutorial_explanatory_text;
            default:
                return 0;
        }
    }

    /**
     * Source-only annotation restricting int parameters to the two mode constants for lint checks.
     */
    @Retention(RetentionPolicy.SOURCE)
    @IntDef({GUIDE_MODE_FACE_TO_FACE, GUIDE_MODE_REMOTE_USE})
    public @interface GuideMode {

    }
}
