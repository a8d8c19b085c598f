/*
 * Shows a modal, untitled two-button dialog whose OK and Cancel buttons forward to click listeners
 * supplied by the caller. The caller stores both listeners through show, and the fragment
 * framework then calls onCreateDialog, which inflates the bound layout, labels the two buttons and
 * wires their clicks to those listeners. Neither a back press nor an outside touch closes the
 * dialog, so one of the two buttons has to end it.
 */
package com.ixvano.android.voicetranslation.activity.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.ixvano.android.voicetranslation.R;
import com.ixvano.android.voicetranslation.databinding.DialogAnnounceTimerTranslationBackBinding;

/**
 *dialog allert
 */
public class AnnounceTimerTranslationBackDialogFragment extends DialogFragment {
    /**
     * Also used as the fragment tag in show, so the dialog is registered under this name in the
     * fragment manager.
     */
    private static final String TAG = "AnnounceTimerTranslationBackDialogFragment";
    //positive button listener
    private DialogInterface.OnClickListener positiveButtonListener;
    //negative button listener
    private DialogInterface.OnClickListener negativeButtonListener;

    //show dialog
    public void show(FragmentManager fragmentManager, DialogInterface.OnClickListener positiveButtonListener, DialogInterface.OnClickListener negativeButtonListener) {
        // Listeners are stored before show so they are set when onCreateDialog wires the buttons.
        // A listener lost when the fragment is recreated makes its button just dismiss the dialog.
        this.positiveButtonListener = positiveButtonListener;
        this.negativeButtonListener = negativeButtonListener;
        show(fragmentManager, AnnounceTimerTranslationBackDialogFragment.TAG);
    }

    /**
     * Builds the dialog from the activity; with no activity attached it falls back to the base
     * dialog, which has none of the custom layout or button wiring.
     */
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        FragmentActivity activity = getActivity();
        if (activity == null) {
            return super.onCreateDialog(savedInstanceState);
        }
        Dialog dialog = new Dialog(activity);
        // The no-title feature has to be requested before setContentView, because window features
        // cannot be changed once content has been added.
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        DialogAnnounceTimerTranslationBackBinding binding = DialogAnnounceTimerTranslationBackBinding.inflate(LayoutInflater.from(getContext()));
        dialog.setContentView(binding.getRoot());
        dialog.getWindow().setBackgroundDrawable(getResources().getDrawable(R.drawable.transparent));
        dialog.setCanceledOnTouchOutside(false);
        // Set on the fragment rather than only on the dialog, so back presses are ignored as well
        // as outside touches.
        setCancelable(false);
        binding.commonDialogOk.buttonAText.setText(getString(R.string.dialog_button_ok));
        binding.commonDialogCancel.buttonAText.setText(getString(R.string.dialog_button_cancel));
        // add positive button listner
        binding.commonDialogOk.buttonParent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (positiveButtonListener != null) {
                    // The listener gets the live dialog and which value 0 and must dismiss it
                    // itself; nothing else here closes the dialog after a click.
                    positiveButtonListener.onClick(getDialog(), 0);
                } else {
                    dismiss();
                }
            }
        });
        // add negative button listener
        binding.commonDialogCancel.buttonParent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (negativeButtonListener != null) {
                    negativeButtonListener.onClick(getDialog(), 0);
                } else {
                    dismiss();
                }
            }
        });
        return dialog;
    }

}
