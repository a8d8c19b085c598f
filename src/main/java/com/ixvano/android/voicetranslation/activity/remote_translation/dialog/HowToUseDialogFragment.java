/*
 * Shows a non-cancelable explanation dialog whose title and message use a language chosen by the
 * caller, plus a start button that notifies an optional listener and closes the dialog.
 * newInstance puts the language code in the arguments, and onCreate reads it back. onCreateDialog
 * converts that code to a Locale and fills the texts through LocaleGuide. The attach context must
 * be present when onCreateDialog runs. The listener is not stored in the arguments, so it has to
 * be set on each instance through its setter.
 */
package com.ixvano.android.voicetranslation.activity.remote_translation.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.ixvano.android.voicetranslation.R;
import com.ixvano.android.voicetranslation.activity.remote_translation.util.RemoteTranslationUtils;
import com.ixvano.android.voicetranslation.common.utils.LocaleGuide;
import com.ixvano.android.voicetranslation.databinding.DialogRemoteTranslationHowToUseBinding;

import java.util.Locale;

public final class HowToUseDialogFragment extends DialogFragment {
    private static final String ARG_KEY_LANGUAGE_STRING = "ARG_KEY_LANGUAGE_STRING";
    private Context context;
    private DialogRemoteTranslationHowToUseBinding binding;
    private OnStartButtonClickEventListener onStartButtonClickEventListener = null;
    /**
     * Stays "en" when there are no arguments, or when the stored language is absent or null.
     */
    private String languageStr = "en";

    public static HowToUseDialogFragment newInstance(final String language) {
        HowToUseDialogFragment howToUseDialogFragment = new HowToUseDialogFragment();
        Bundle args = new Bundle();
        args.putString(ARG_KEY_LANGUAGE_STRING, language);
        howToUseDialogFragment.setArguments(args);
        return howToUseDialogFragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context=context;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        context=null;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final Bundle args = getArguments();
        if (args != null) {
            languageStr = args.getString(ARG_KEY_LANGUAGE_STRING, "en");
        }
    }


    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        binding = DialogRemoteTranslationHowToUseBinding.inflate((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE));

        final Dialog dialog = new Dialog(this.context);
        Window window;
        window = dialog.getWindow();
        if (window != null) {
            // The title feature must be requested before setContentView below, because a window
            // rejects feature requests once content has been added.
            window.requestFeature(Window.FEATURE_NO_TITLE);
        }

        // レイアウトを設定
        dialog.setContentView(binding.getRoot());

        // 開始ボタン
        binding.btnStart.setOnClickListener(view -> onStartButtonClicked());

        if (window != null) {
            window.setBackgroundDrawable(getResources().getDrawable(R.drawable.transparent));
        }

        // ダイアログ以外の外部をタッチ不可に設定
        dialog.setCanceledOnTouchOutside(false);
        // With outside touch and back both disabled, the start button is how the user closes this
        // dialog.
        setCancelable(false);

        final Locale locale = RemoteTranslationUtils.getLocale(languageStr);
        // The texts are looked up through the Resources handed to onStay for the locale resolved
        // from languageStr, not through getResources(), so they are resolved for that locale.
        new LocaleGuide(context).entry(locale, new LocaleGuide.Traveler() {
            @Override
            public void onStay(Context context, Resources resources) {
                binding.txtDialogTitle.setText(resources.getText(R.string.show_conversation_partner_how_to_use));
                binding.txtDialogMessage.setText(resources.getText(R.string.txt_remote_translation_explanatory));
            }
        });
        return dialog;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }

    public void setOnStartButtonClickEventListener(OnStartButtonClickEventListener listener) {
        onStartButtonClickEventListener = listener;
    }

    /**
     * The listener runs before dismiss, so it sees the dialog still attached; when no listener is
     * set, the click only closes the dialog.
     */
    public void onStartButtonClicked() {
        // リスナーへ通知
        if (onStartButtonClickEventListener != null) {
            onStartButtonClickEventListener.onClick();
        }

        dismiss();
    }

    public interface OnStartButtonClickEventListener {
        void onClick();
    }
}
