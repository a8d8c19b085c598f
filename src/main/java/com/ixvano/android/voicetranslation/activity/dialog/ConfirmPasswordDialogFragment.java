/*
 * Shows a password entry dialog with an optional second field for confirming the password. The
 * caller's `show` stores the OK and cancel listeners on the instance and puts the confirm flag
 * into the arguments. `onCreate` reads the flag back, and `onCreateDialog` builds the window,
 * applies the shared input filters and hides the confirm field when the flag is false.
 * `getPassword` and `isMatchedConfirm` read the fields assigned in `onCreateDialog`, so they work
 * only after the dialog has been created, typically from the OK listener.
 */
package com.ixvano.android.voicetranslation.activity.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.View;
import android.view.Window;
import android.widget.EditText;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.ixvano.android.voicetranslation.R;
import com.ixvano.android.voicetranslation.common.utils.SettingUtil;

public class ConfirmPasswordDialogFragment extends DialogFragment {
    public static final String TAG = ConfirmPasswordDialogFragment.class.getSimpleName();
    /**
     * Bundle key under which `show` stores the confirm flag for `onCreate` to read.
     */
    private static final String CONFIRM = "CONFIRM";
    /**
     * Both listeners live only in fields set by `show`, not in the arguments bundle.
     */
    private View.OnClickListener mOnOkClickListener;
    private DialogInterface.OnCancelListener mOnBackPressListener;

    EditText mEnteredPassword;
    EditText mConfirmPassword;

    /**
     * Copied from the arguments in `onCreate`; it decides whether the second field is visible.
     */
    private boolean mEnableConfirm;

    public ConfirmPasswordDialogFragment() {
    }

    public void show(final FragmentManager manager, View.OnClickListener onOkClickListener,
                     DialogInterface.OnCancelListener onBackPressListener, boolean isConfirm) {
        this.mOnOkClickListener = onOkClickListener;
        this.mOnBackPressListener = onBackPressListener;
        Bundle args = new Bundle();
        args.putBoolean(CONFIRM, isConfirm);
        setArguments(args);

        show(manager, TAG);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        // Arguments come only from the four-argument `show`, so showing this fragment any other
        // way makes `onCreate` throw here.
        if (args == null) {
            throw new IllegalArgumentException("Arguments is null");
        }
        mEnableConfirm = args.getBoolean(CONFIRM);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        FragmentActivity activity = getActivity();
        if (activity == null) {
            // On this path the edit fields stay unassigned, so `getPassword` and
            // `isMatchedConfirm` cannot be used.
            return super.onCreateDialog(savedInstanceState);
        }
        Dialog dialog = new Dialog(activity) {
            @Override
            public void onBackPressed() {
                if (mOnBackPressListener != null) {
                    // The cancel listener hears about the back press before the default handling
                    // cancels the dialog.
                    mOnBackPressListener.onCancel(this);
                }
                super.onBackPressed();
            }
        };

        // `requestFeature` must run before `setContentView`, or the platform throws.
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.setting_confirm_password);

        // background を transparent にセット
        dialog.getWindow().setBackgroundDrawable(getResources().getDrawable(R.drawable.transparent));

        InputFilter[] filters = SettingUtil.getPasswordInputFilters();
        mEnteredPassword = dialog.findViewById(R.id.setting_service_key_entered_password);
        mConfirmPassword = dialog.findViewById(R.id.setting_service_key_entered_password_confirm);
        View okView = dialog.findViewById(R.id.setting_confirm_password_ok);
        mEnteredPassword.setFilters(filters);
        mConfirmPassword.setFilters(filters);
        // `GONE` removes the confirm field from the layout, not just from view.
        mConfirmPassword.setVisibility(mEnableConfirm ? View.VISIBLE : View.GONE);

        // OKボタン
        okView.setOnClickListener(mOnOkClickListener);

        // Touches outside are ignored, while back still cancels through the listener set below.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(true);
        dialog.setOnCancelListener(mOnBackPressListener);

        return dialog;
    }

    public String getPassword() {
        return mEnteredPassword.getText().toString();
    }

    public boolean isMatchedConfirm() {
        // Exact string comparison, so "abc" against "abc " is false.
        return mConfirmPassword.getText().toString().equals(mEnteredPassword.getText().toString());
    }

}
