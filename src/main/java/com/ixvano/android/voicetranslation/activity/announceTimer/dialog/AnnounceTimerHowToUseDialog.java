/*
 * Shows a titleless, non-cancelable how-to dialog for the announce timer screen. Its single button
 * saves the state of the visibleAgain checkbox to shared preferences and then closes the dialog.
 */
package com.ixvano.android.voicetranslation.activity.announceTimer.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.ixvano.android.voicetranslation.R;
import com.ixvano.android.voicetranslation.databinding.DialogAnnounceTimerHowToUseBinding;
import com.ixvano.android.voicetranslation.storage.SharedPreferencesUtils;

/**
 * アナウンスタイマー画面　使い方ダイアログ
 */
public class AnnounceTimerHowToUseDialog extends DialogFragment {

    public static final String TAG = AnnounceTimerHowToUseDialog.class.getSimpleName();

    @Override
    @Nullable
    public Dialog onCreateDialog(final Bundle savedInstanceState){
        FragmentActivity activity = getActivity();
        // Without an attached activity there is no context for the custom dialog, so the base
        // class builds its default dialog instead.
        if (activity == null) {
            return super.onCreateDialog(savedInstanceState);
        }

        Dialog dialog = new Dialog(activity);
        // The no-title feature is requested before setContentView, because a window rejects
        // feature requests once content has been added.
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);

        DialogAnnounceTimerHowToUseBinding binding = DialogAnnounceTimerHowToUseBinding.inflate(LayoutInflater.from(getContext()));
        dialog.setContentView(binding.getRoot());
        dialog.getWindow().setBackgroundDrawable(getResources().getDrawable(R.drawable.transparent));

        binding.buttonAInclude.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The checkbox is read at the moment of the tap, so its final state is what gets
                // persisted, and the flag is written even when the user left it unchanged.
                SharedPreferencesUtils.setAnnounceTimerGuideDialogCheck(getContext(), binding.visibleAgain.isChecked());
                AnnounceTimerHowToUseDialog.this.dismiss();
            }
        });

        // Outside touches and the back key are both disabled, so the button is the only user path
        // out of the dialog, and that path writes the preference before closing.
        dialog.setCanceledOnTouchOutside(false);
        setCancelable(false);

        return dialog;
    }
}
