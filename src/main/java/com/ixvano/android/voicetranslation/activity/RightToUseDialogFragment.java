/*
 * Offers the right-to-use choice in a dialog. The static show adds at most one instance under a
 * fixed tag, hide dismisses it, and each of the three buttons forwards its view to a
 * RightToUseDialogClickListener. The listener handed to show lives only in a field; when the
 * fragment is recreated without it, onCreateDialog takes the hosting activity as the listener if
 * that activity implements the interface.
 */
package com.ixvano.android.voicetranslation.activity;

import android.app.Dialog;
import android.os.Bundle;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import android.view.View;

import com.ixvano.android.voicetranslation.databinding.RightToUseDialogBinding;

/**
 * Dialog that offers the right to use (one week or one month) when the free trial is used up.
 */
public class RightToUseDialogFragment extends DialogFragment {

    /** Buttons of the dialog; the main screen implements it. */
    public interface RightToUseDialogClickListener {
        void onOneWeekClick(View target);

        void onOneMonthClick(View target);

        void onCancelClick(View target);
    }

    private static final String TAG = "RightToUseDialogFragment";
    private static final String ARG_MESSAGE = "message";

    private RightToUseDialogClickListener mListener;

    public static void show(FragmentManager manager, RightToUseDialogClickListener listener) {
        // A message id of 0 keeps the text that the layout already contains.
        show(manager, 0, listener);
    }

    public static void show(FragmentManager manager, int messageResId, RightToUseDialogClickListener listener) {
        // If a dialog is already present under the tag, this call does nothing, so repeated calls
        // never stack two dialogs.
        if (manager.findFragmentByTag(TAG) != null) {
            return;
        }
        RightToUseDialogFragment fragment = new RightToUseDialogFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_MESSAGE, messageResId);
        fragment.setArguments(args);
        fragment.mListener = listener;
        fragment.show(manager, TAG);
    }

    public static void hide(FragmentManager manager) {
        DialogFragment fragment = (DialogFragment) manager.findFragmentByTag(TAG);
        if (fragment != null) {
            // Dismissing with state loss allowed lets this run even after the activity has saved
            // its state, when a plain dismiss would throw.
            fragment.dismissAllowingStateLoss();
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        if (mListener == null && getActivity() instanceof RightToUseDialogClickListener) {
            mListener = (RightToUseDialogClickListener) getActivity();
        }
        RightToUseDialogBinding binding = RightToUseDialogBinding.inflate(getActivity().getLayoutInflater());
        // Missing arguments are treated like message 0.
        int message = getArguments() == null ? 0 : getArguments().getInt(ARG_MESSAGE);
        if (message != 0) {
            binding.rightToUseMessage.setText(message);
        }
        binding.oneWeekButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mListener.onOneWeekClick(v);
            }
        });
        binding.oneMonthButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mListener.onOneMonthClick(v);
            }
        });
        binding.rightToUseCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mListener.onCancelClick(v);
            }
        });
        Dialog dialog = new Dialog(getActivity());
        dialog.setContentView(binding.getRoot());
        return dialog;
    }
}
