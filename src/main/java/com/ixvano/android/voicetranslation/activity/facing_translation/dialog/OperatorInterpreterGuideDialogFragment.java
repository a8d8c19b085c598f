/*
 * Shows a dialog that introduces the operator interpreter service in the target language and, on
 * OK, tries to launch a separate app through a custom URI scheme. onCreateDialog builds a plain
 * dialog with no title, binds the text and buttons, fills the text through LocaleGuide and logs a
 * screen view. onOkButton logs an event, dismisses the dialog, then opens the app or a web
 * fallback. onCancelButton only dismisses.
 */
package com.ixvano.android.voicetranslation.activity.facing_translation.dialog;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.view.Window;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixvano.android.voicetranslation.R;
import com.ixvano.android.voicetranslation.activity.InterpreterPhoneAnalytics;
import com.ixvano.android.voicetranslation.common.utils.FacingTranslationUtil;
import com.ixvano.android.voicetranslation.common.utils.LocaleGuide;
import com.ixvano.android.voicetranslation.common.utils.Objects;

public class OperatorInterpreterGuideDialogFragment extends DialogFragment {
    public static final String TAG = "OperatorInterpreterGuideDialogFragment";

    @BindView(R.id.explanatory_text)
    TextView explanatoryTextView;

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        FragmentActivity activity = getActivity();
        // Without an activity there is no context for the custom dialog, so the superclass's
        // default dialog is returned and no binding or analytics happen.
        if (activity == null) {
            return super.onCreateDialog(savedInstanceState);
        }

        Dialog dialog = new Dialog(activity);
        // The no-title feature must be requested before setContentView; the window rejects feature
        // requests once content is added.
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.operator_interpreter_guide_dialog);
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(getResources().getDrawable(R.drawable.transparent));
        }
        // Binding must follow setContentView, because the annotated views exist only after the
        // layout is inflated into the dialog.
        ButterKnife.bind(this, dialog);
        LocaleGuide localeGuide = new LocaleGuide(activity);
        // The text comes from the Resources handed to onStay rather than from getResources(), so
        // it is resolved for the locale passed to entry, not the app's current locale.
        localeGuide.entry(FacingTranslationUtil.getToLanguage(activity).Locale(), new LocaleGuide.Traveler() {
            @Override
            public void onStay(Context appliedContext, Resources appliedResources) {
                explanatoryTextView.setText(appliedResources.getText(R.string.face_to_face_translation_operator_interpreter_guide_explanatory_text));
            }
        });

        InterpreterPhoneAnalytics.getInstance(getContext()).trackActivity("\u30aa\u30da\u30ec\u30fc\u30bf\u30fc\u901a\u8a33\u30a2\u30d7\u30ea\u8d77\u52d5\u753b\u9762");
        return dialog;
    }

    @OnClick(R.id.ok_button_a_include)
    void onOkButton() {
        InterpreterPhoneAnalytics.getInstance(getContext()).trackEvent("\u5bfe\u9762\u7ffb\u8a33",
                "\uff2f\uff2b\uff08\u30aa\u30da\u30ec\u30fc\u30bf\u30fc\u901a\u8a33\u8d77\u52d5\uff09");

        dismiss();
        // Fetched after dismiss; requireNonNull fails fast if the fragment has no context at that
        // point.
        Context context = Objects.requireNonNull(getContext());
        try {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("mierutsuyaku://")));
        } catch (ActivityNotFoundException ignore) {
            // The interpreter app is not installed: open the service page instead
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.operator-interpreter.example/")));
        }
    }

    @OnClick(R.id.cancel_button_a_include)
    void onCancelButton() {
        dismiss();
    }
}
