/*
 * Shows a modal message dialog with a checkbox and one or two buttons, reusing the argument keys,
 * listener fields and show/dismiss fallbacks of CommonDialogFragment. Each show overload writes
 * the message, button labels and checkbox label id into the arguments bundle and stores the
 * listeners in fields before showing. onCreate reads the checkbox label and message string back,
 * and onCreateDialog builds its own layout instead of the base one. The caller reads the checkbox
 * through isChecked, which reports the view of the most recently built dialog.
 */
package com.ixvano.android.voicetranslation.activity.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.FragmentManager;

import com.ixvano.android.voicetranslation.R;

/**
 * Check box only allow dialog.
 */
public class CheckBoxDialogFragment extends CommonDialogFragment {
    private static final String CHECKBOX_ID = "CHECKBOX_ID";
    private static final String FRAGMENT_NAME = "CheckBoxDialogFragment";

    /**
     * Kept so isChecked can read the box after onCreateDialog; it stays null, and isChecked
     * returns false, until the dialog is built.
     */
    private CheckBox mCheckBoxView = null;

    /**
     * String resource id used as the checkbox label.
     */
    private int mCheckBoxId;

    /**
     * One-button form: a negative label of 0 and a null negative listener make onCreateDialog hide
     * Cancel, and the dialog cannot be cancelled by back or outside touch.
     */
    public void show(FragmentManager fragmentManager, int messageId, DialogInterface.OnClickListener buttonListener, int okButtonId, int checkBoxId) {

        Bundle args = new Bundle();
        args.putInt(MESSAGE_ID, messageId);
        args.putInt(POSITIVE_BUTTON_ID, okButtonId);
        args.putInt(NEGATIVE_BUTTON_ID, 0);
        args.putInt(CHECKBOX_ID, checkBoxId);

        setArguments(args);
        setPositiveButtonListener(buttonListener);
        setNegativeButtonListener(null);
        setCancelable(false);
        show(fragmentManager, FRAGMENT_NAME);

    }

    public void show(FragmentManager fragmentManager, int messageId, DialogInterface.OnClickListener okButtonListener, DialogInterface.OnClickListener cancelButtonListener,
                     int okButtonId, int cancelButtonId, int checkBoxId) {
        // Delegates with no cancel listener, so the resulting dialog is not cancelable.
        show(fragmentManager, messageId, okButtonListener, cancelButtonListener, null, okButtonId, cancelButtonId, checkBoxId);
    }

    /** show dialog*/
    public void show(FragmentManager fragmentManager, int messageId, DialogInterface.OnClickListener okButtonListener, DialogInterface.OnClickListener cancelButtonListener,
                     DialogInterface.OnCancelListener cancelListener, int okButtonId, int cancelButtonId, int checkBoxId) {
        Bundle args = new Bundle();
        args.putInt(MESSAGE_ID, messageId);
        args.putInt(POSITIVE_BUTTON_ID, okButtonId);
        args.putInt(NEGATIVE_BUTTON_ID, cancelButtonId);
        args.putInt(CHECKBOX_ID, checkBoxId);
        setArguments(args);
        setPositiveButtonListener(okButtonListener);
        setNegativeButtonListener(cancelButtonListener);
        setCancelListener(cancelListener);

        // Only a supplied cancel listener makes the dialog cancelable, and the base onCancel then
        // forwards the cancel to it; passing EMPTY_CANCEL_LISTENER gives a cancelable dialog whose
        // cancel does nothing.
        if (cancelListener != null) {
            setCancelable(true);
        } else {
            setCancelable(false);
        }

        show(fragmentManager, FRAGMENT_NAME);
    }

    /**
     * Takes a ready-made message string; MESSAGE_ID is not put, so it reads as 0 in onCreate and
     * the string is shown as given.
     */
    public void show(FragmentManager fragmentManager, String messageStr, DialogInterface.OnClickListener okButtonListener, DialogInterface.OnClickListener cancelButtonListener,
                     int okButtonId, int cancelButtonId, int checkBoxId) {

        Bundle args = new Bundle();
        // Get a string if a resource id is indefinite value
        args.putString(MESSAGE_STR_ID, messageStr);
        args.putInt(POSITIVE_BUTTON_ID, okButtonId);
        args.putInt(NEGATIVE_BUTTON_ID, cancelButtonId);
        args.putInt(CHECKBOX_ID, checkBoxId);
        setArguments(args);
        setPositiveButtonListener(okButtonListener);
        setNegativeButtonListener(cancelButtonListener);

        setCancelable(false);

        show(fragmentManager, FRAGMENT_NAME);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle args = getArguments();
        if (args != null) {
            mCheckBoxId  = args.getInt(CHECKBOX_ID);
            // Re-reads the message with an empty default, so when a resource id was given instead
            // of a string the field starts empty rather than null.
            mMessageStr = args.getString(MESSAGE_STR_ID, "");
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        // Built from the context stored in onAttach, so this relies on the fragment being attached
        // when the dialog is created.
        Dialog dialog = new Dialog(mContext);
        //remove title bar
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.custom_ninshou_dialog);

        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(getResources().getDrawable(R.drawable.transparent));
        }

        mCheckBoxView = (CheckBox) dialog.findViewById(R.id.confcheckbox);
        mCheckBoxView.setChecked(false);

        // A positive id wins over the string: show(fm, R.string.x, ...) displays that resource,
        // while the string overload leaves mMessageId at 0 and keeps mMessageStr.
        if (mMessageId > 0) {
            // Get a string if a resource id is determinate value
            mMessageStr = getString(mMessageId);
        }

        TextView message = (TextView) dialog.findViewById(R.id.ninshou_text);
        message.setText(mMessageStr);
        mCheckBoxView.setText(mCheckBoxId);

        //get ok button and set listener trigger to ok button click
        View okButtonLayout = dialog.findViewById(R.id.ninshou_dialog_ok);
        okButtonLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mPositiveButtonListener != null) {
                    // Unlike the base class, which passes 0, the OK click here reports
                    // BUTTON_POSITIVE as the which value.
                    mPositiveButtonListener.onClick(getDialog(), DialogInterface.BUTTON_POSITIVE);
                } else {
                    dismiss();
                }
            }
        });
        TextView okButtonText = (TextView) okButtonLayout.findViewById(R.id.button_a_text);
        okButtonText.setText(mPositiveButtonId);

        //get cancel button and set listener trigger to cancel button click
        View cancelButtonLayout = dialog.findViewById(R.id.ninshou_dialog_cancel);

        //if negative button is defined ,set cancel button enable and add listener
        if (mNegativeButtonListener != null) {
            // Cancel is wired and labelled only when a negative listener exists; its click passes
            // which value 0 and leaves dismissal to the listener.
            cancelButtonLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mNegativeButtonListener.onClick(getDialog(), 0);
                }
            });
            AppCompatTextView cancelButtonText = (AppCompatTextView) cancelButtonLayout.findViewById(R.id.button_a_text);
            cancelButtonText.setText(mNegativeButtonId);
        } else {
            // if negative button is not defined, disable the cancel button
            cancelButtonLayout.setVisibility(View.GONE);
            // With Cancel gone, the OK button's layout params are changed in place to the
            // one-button width dimension.
            android.view.ViewGroup.LayoutParams lp = okButtonLayout.getLayoutParams();
            Resources res = getContext().getResources();
            int width = res.getDimensionPixelOffset(R.dimen.dialog_one_button_width);
            lp.width = width;
        }

        dialog.setCanceledOnTouchOutside(false);
        mAlertDialog = dialog;
        return dialog;
    }

    /**
     * Returns the state of the checkbox in the most recently built dialog, or false if no dialog
     * has been built yet.
     */
    public boolean isChecked() {
        if (mCheckBoxView != null) {
            return mCheckBoxView.isChecked();
        }
        return false;
    }
}
