/*
 * Base modal message dialog with an OK button and an optional Cancel button, whose text, labels
 * and listeners are set through the show overloads. Each overload puts the message (a string
 * resource id or a literal string, plus an optional second string) and the button label ids into
 * the arguments bundle, stores the listeners in fields and calls the show wrapper, which falls
 * back to a state-loss commit. onCreate copies the arguments into fields, onCreateDialog picks the
 * one- or two-button layout by whether a negative listener exists and wires the buttons, and
 * onStart rewires OK for the permission-rejection message. The context from onAttach and the built
 * dialog are shared with subclasses.
 */
package com.ixvano.android.voicetranslation.activity.dialog;

import android.app.ActivityManager;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.ixvano.android.voicetranslation.R;
import com.ixvano.android.voicetranslation.common.utils.LogUtils;

/**
 * designed dialog fragment
 * allow positive and negative button dialog
 */
public class CommonDialogFragment extends DialogFragment {

    /**
     * Tag under which every show overload here adds the fragment, also used as the log tag.
     */
    public static final String FRAGMENT_NAME = "CommonDialogFragment";
    /**
     * Set through setMode before the dialog is built: 1 hides the positive button container, 0
     * (the default) labels the OK button with mPositiveButtonId, and any other value does neither.
     */
    private int mode;
    protected static final String MESSAGE_ID = "MESSAGE_ID";
    protected static final String MESSAGE_STR_ID = "MESSAGE_STR_ID";
    protected static final String SECOND_MESSAGE_STR_ID = "SECOND_MESSAGE_STR_ID";
    protected static final String POSITIVE_BUTTON_ID = "OK_BUTTON_ID";
    protected static final String NEGATIVE_BUTTON_ID = "CANCEL_BUTTON_ID";

    /**
     * Default OK action substituted for a null positive listener; it only dismisses the dialog it
     * is handed, which is the fragment's own dialog.
     */
    public static DialogInterface.OnClickListener EMPTY_LISTENER = new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            dialog.dismiss();
        }
    };
    /**
     * A do-nothing cancel callback; passing it as the cancel listener still counts as non-null in
     * the show overloads.
     */
    public static DialogInterface.OnCancelListener EMPTY_CANCEL_LISTENER = new DialogInterface.OnCancelListener() {
        @Override
        public void onCancel(DialogInterface dialog) {

        }
    };
    /**
     * The dialog last built by onCreateDialog, used again by onStart and by the Back handler for
     * the permission-rejection message.
     */
    protected Dialog mAlertDialog;
    protected int mMessageId;
    protected String mMessageStr = "";
    protected int mPositiveButtonId;
    protected int mNegativeButtonId;
    protected DialogInterface.OnCancelListener mCancelListener;
    /**
     * Set in onAttach and cleared in onDetach, so it is only usable while the fragment is
     * attached.
     */
    protected Context mContext;
    protected DialogInterface.OnClickListener mPositiveButtonListener;
    protected DialogInterface.OnClickListener mNegativeButtonListener;
    protected String mSecondMessageStr;

    public void setMode(int mode) {
        this.mode = mode;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mContext = null;
    }

    /**
     * If the fragment manager has already saved its state, show throws IllegalStateException; the
     * fallback adds the fragment with commitAllowingStateLoss so the dialog still appears, though
     * that transaction is not kept in saved state.
     */
    public void show(FragmentManager fragmentManager, String tag) {
        try {
            super.show(fragmentManager, tag);
        } catch (IllegalStateException e) {
            fragmentManager.beginTransaction().add(this, tag).commitAllowingStateLoss();
        }
    }


    /**
     * Same fallback for dismissing after state has been saved.
     */
    @Override
    public void dismiss() {
        try {
            super.dismiss();
        } catch (IllegalStateException e) {
            super.dismissAllowingStateLoss();
        }
    }

    /**
     * Message from a string resource id; this overload and the string one below both make the
     * dialog non-cancelable.
     */
    public void show(FragmentManager fragmentManager, int messageId, DialogInterface.OnClickListener okButtonListener, DialogInterface.OnClickListener cancelButtonListener,
                     int okButtonId, int cancelButtonId) {

        Bundle args = new Bundle();
        args.putInt(MESSAGE_ID, messageId);
        args.putInt(POSITIVE_BUTTON_ID, okButtonId);
        args.putInt(NEGATIVE_BUTTON_ID, cancelButtonId);
        setArguments(args);
        setPositiveButtonListener(okButtonListener);
        setNegativeButtonListener(cancelButtonListener);

        setCancelable(false);

        show(fragmentManager, FRAGMENT_NAME);
    }

    public void show(FragmentManager fragmentManager, String messageStr, DialogInterface.OnClickListener okButtonListener, DialogInterface.OnClickListener cancelButtonListener,
                     int okButtonId, int cancelButtonId) {

        Bundle args = new Bundle();
        // Get a string if a resource id is indefinite value
        args.putString(MESSAGE_STR_ID, messageStr);
        args.putInt(POSITIVE_BUTTON_ID, okButtonId);
        args.putInt(NEGATIVE_BUTTON_ID, cancelButtonId);
        setArguments(args);
        setPositiveButtonListener(okButtonListener);
        setNegativeButtonListener(cancelButtonListener);

        setCancelable(false);

        show(fragmentManager, FRAGMENT_NAME);
    }

    /**
     * With a cancel listener, the listener is stored for onCancel and cancelability is left as it
     * is; without one, the dialog is made non-cancelable.
     */
    public void show(FragmentManager fragmentManager, int messageId, DialogInterface.OnClickListener okButtonListener, DialogInterface.OnClickListener cancelButtonListener,
                     DialogInterface.OnCancelListener cancelListener, int okButtonId, int cancelButtonId) {
        Bundle args = new Bundle();
        args.putInt(MESSAGE_ID, messageId);
        args.putInt(POSITIVE_BUTTON_ID, okButtonId);
        args.putInt(NEGATIVE_BUTTON_ID, cancelButtonId);
        setArguments(args);
        setPositiveButtonListener(okButtonListener);
        setNegativeButtonListener(cancelButtonListener);

        if (cancelListener != null) {
            setCancelListener(cancelListener);
        } else {
            setCancelable(false);
        }
        show(fragmentManager, FRAGMENT_NAME);
    }

    public void show(FragmentManager fragmentManager, String messageStr, DialogInterface.OnClickListener okButtonListener, DialogInterface.OnClickListener cancelButtonListener,
                     DialogInterface.OnCancelListener cancelListener, int okButtonId, int cancelButtonId) {
        Bundle args = new Bundle();
        // Get a string if a resource id is indefinite value
        args.putString(MESSAGE_STR_ID, messageStr);
        args.putInt(POSITIVE_BUTTON_ID, okButtonId);
        args.putInt(NEGATIVE_BUTTON_ID, cancelButtonId);
        setArguments(args);
        setPositiveButtonListener(okButtonListener);
        setNegativeButtonListener(cancelButtonListener);

        if (cancelListener != null) {
            setCancelListener(cancelListener);
        } else {
            setCancelable(false);
        }
        show(fragmentManager, FRAGMENT_NAME);
    }

    /**
     * The only overload that sets a second message; onCreateDialog shows it in a second text view
     * when it is not null.
     */
    public void show(FragmentManager fragmentManager, String messageStr, String secondMessageStr, DialogInterface.OnClickListener okButtonListener, DialogInterface.OnClickListener cancelButtonListener,
                     int okButtonId, int cancelButtonId) {

        Bundle args = new Bundle();
        // Get a string if a resource id is indefinite value
        args.putString(MESSAGE_STR_ID, messageStr);
        args.putString(SECOND_MESSAGE_STR_ID, secondMessageStr);
        args.putInt(POSITIVE_BUTTON_ID, okButtonId);
        args.putInt(NEGATIVE_BUTTON_ID, cancelButtonId);
        setArguments(args);
        setPositiveButtonListener(okButtonListener);
        setNegativeButtonListener(cancelButtonListener);

        setCancelable(false);

        show(fragmentManager, FRAGMENT_NAME);
    }

    /**
     * A null positive listener becomes EMPTY_LISTENER, so the OK click in onCreateDialog, which
     * calls the listener without a null check, has a listener to run that at least dismisses.
     */
    protected void setPositiveButtonListener(DialogInterface.OnClickListener listener) {
        this.mPositiveButtonListener = listener;
        //if listener is null ,set empty listener (only dismisses the dialog)
        if (listener == null) {
            mPositiveButtonListener = EMPTY_LISTENER;
        } else {
            mPositiveButtonListener = listener;
        }
    }

    /**
     * Null is kept as is; it selects the one-button layout and leaves the Cancel button unwired.
     */
    protected void setNegativeButtonListener(DialogInterface.OnClickListener listener) {
        this.mNegativeButtonListener = listener;
    }

    protected void setCancelListener(DialogInterface.OnCancelListener cancelListener) {
        this.mCancelListener = cancelListener;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Listeners are held only in fields and cannot be restored after recreation, so a
        // recreated dialog without them is closed instead of shown half wired.
        if (savedInstanceState != null && mPositiveButtonListener == null) {
            dismissAllowingStateLoss();
        }

        Bundle args = getArguments();
        if (args != null) {
            mMessageId = args.getInt(MESSAGE_ID);
            // getString gives null when only a resource id was passed; onCreateDialog then fills
            // mMessageStr from mMessageId.
            mMessageStr = args.getString(MESSAGE_STR_ID);
            mSecondMessageStr = args.getString(SECOND_MESSAGE_STR_ID);
            mPositiveButtonId = args.getInt(POSITIVE_BUTTON_ID);
            mNegativeButtonId = args.getInt(NEGATIVE_BUTTON_ID);
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        // Without an activity the base DialogFragment dialog is returned, with none of this layout
        // or wiring.
        FragmentActivity activity = getActivity();
        if (activity == null) {
            return super.onCreateDialog(savedInstanceState);
        }
        Dialog dialog = new Dialog(activity);
        //remove title bar
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        //inflate custom dialog
        if (mNegativeButtonListener == null) {
            //if negative listener is not defined ,inflate one button dialog
            dialog.setContentView(R.layout.common_custom_one_button_dialog);
        } else {
            //if negative listener is defined ,inflate two button dialog
            dialog.setContentView(R.layout.common_custom_two_button_dialog);
        }
        //set background
        dialog.getWindow().setBackgroundDrawable(getResources().getDrawable(R.drawable.transparent));

        // The positive_button container is looked up in whichever layout was inflated, and mode 1
        // hides that container.
        LinearLayout okButtonLayout = dialog.findViewById(R.id.positive_button);
        if (this.mode == 1) {
            okButtonLayout.setVisibility(View.GONE);
        }

        TextView message;

        // The resource id takes precedence: for example, mMessageId =
        // R.string.reject_permission_app_exit replaces any mMessageStr, while the string overloads
        // leave the id at 0 so their text is kept.
        if (mMessageId > 0) {
            // Get a string if a resource id is determinate value
            mMessageStr = getString(mMessageId);
        }

        // Only the second text view is made visible here; the primary one is filled below in every
        // case.
        if (mSecondMessageStr != null) {
            // support second message
            message = dialog.findViewById(R.id.common_dialog_message2);
            message.setText(mSecondMessageStr);
            message.setVisibility(View.VISIBLE);
        }

        message = dialog.findViewById(R.id.common_dialog_message);
        message.setText(mMessageStr);

        //get ok button and set listener trigger to ok button click
        View okButtonLayout1 = dialog.findViewById(R.id.common_dialog_ok);
        okButtonLayout1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Passes which value 0; the listener decides whether to dismiss.
                mPositiveButtonListener.onClick(getDialog(), 0);
            }
        });
        // In any mode other than 0, the OK button keeps the label from the layout.
        if (this.mode == 0) {
            AppCompatTextView okButtonText = okButtonLayout1.findViewById(R.id.button_a_text);
            okButtonText.setText(mPositiveButtonId);
        }

        //get cancel button and set listener trigger to cancel button click
        //if negative button is defined ,set cancel button enable and add listener
        if (mNegativeButtonListener != null) {
            // Cancel is wired and labelled only when a negative listener was given, which is also
            // when the two-button layout was inflated.
            View cancelButtonLayout = dialog.findViewById(R.id.common_dialog_cancel);
            cancelButtonLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    mNegativeButtonListener.onClick(getDialog(), 0);
                }
            });
            AppCompatTextView cancelButtonText = cancelButtonLayout.findViewById(R.id.button_a_text);
            cancelButtonText.setText(mNegativeButtonId);
        }
        //if reject of permission,define key event
        if (this.mMessageId == R.string.reject_permission_app_exit) {
            // For the permission-rejection message, Back either finishes the activity in lock task
            // mode and consumes the key, or runs the OK listener with BUTTON_POSITIVE and
            // dismisses; in the second case false is returned, so the key still reaches the
            // dialog's default handling.
            dialog.setOnKeyListener(new Dialog.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                    if (keyCode == KeyEvent.KEYCODE_BACK) {
                        if (isLockTaskMode(getActivity())) {
                            getActivity().finish();
                            return true;
                        } else {
                            mPositiveButtonListener.onClick(mAlertDialog, DialogInterface.BUTTON_POSITIVE);
                            mAlertDialog.dismiss();
                        }
                    }
                    return false;
                }
            });
        }

        dialog.setCanceledOnTouchOutside(false);
        mAlertDialog = dialog;
        return dialog;
    }

    /**
     * onStart runs after onCreateDialog, so for the permission-rejection message this replaces the
     * OK click listener set there: in lock task mode OK finishes the activity instead of calling
     * the listener, and otherwise it calls the listener with BUTTON_POSITIVE and then dismisses.
     */
    @Override
    public void onStart() {
        super.onStart();

        if (mMessageId == R.string.reject_permission_app_exit) {
            //if this fragment is reject of permission fragment, override onclick method of ok button
            if (mAlertDialog != null) {
                View okButtonLayout = mAlertDialog.findViewById(R.id.common_dialog_ok);
                if (okButtonLayout != null) {
                    okButtonLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (isLockTaskMode(getActivity())) {
                                getActivity().finish();
                            } else {
                                mPositiveButtonListener.onClick(mAlertDialog, DialogInterface.BUTTON_POSITIVE);
                                mAlertDialog.dismiss();
                            }
                        }
                    });
                } else {
                    LogUtils.d(FRAGMENT_NAME, "reject_permission_app_exit button is null");
                }
            }
        }
    }


    /**
     * Called when the dialog is cancelled rather than dismissed; the stored cancel listener, if
     * any, runs before the base handling.
     */
    @Override
    public void onCancel(DialogInterface dialog) {

        if (mCancelListener != null) {
            mCancelListener.onCancel(dialog);
        }
        super.onCancel(dialog);
    }

    /**
     * Whether the app is in lock task mode?
     *
     * @param context
     * @return boolean
     */
    public boolean isLockTaskMode(Context context) {
        boolean isLockModeOn = false;
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // On API 23 and up, any lock task state other than NONE counts, which includes screen
        // pinning; on API 21 and 22 the older isInLockTaskMode is used; below API 21 the result
        // stays false.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (am.getLockTaskModeState() != ActivityManager.LOCK_TASK_MODE_NONE) {
                isLockModeOn = true;
            }
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            isLockModeOn = am.isInLockTaskMode();
        }
        return isLockModeOn;
    }

}
