/*
 * Shows a CommonDialogFragment with a single OK button, taking the message either as a string
 * resource id or as literal text. Each call creates and shows a new fragment and returns it, so
 * the caller can later check whether it is showing or dismiss it.
 */
package com.ixvano.android.voicetranslation.common.utils;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.ixvano.android.voicetranslation.R;
import com.ixvano.android.voicetranslation.activity.dialog.CommonDialogFragment;

/**
 * CommonDialogFragmentのユーティリティー
 */
public class DialogUtils {
    /**
     * OKボタンのみで構成されたダイアログを表示する。
     *
     * @param fm 使用するFragmentManager
     * @param messageId メッセージID
     */
    public static DialogFragment showOkDialog(FragmentManager fm, int messageId) {
        CommonDialogFragment dialogFragment = new CommonDialogFragment();
        // Passes the shared EMPTY_LISTENER, the OK label resource and 0 for the final argument to
        // CommonDialogFragment.show.
        dialogFragment.show(fm, messageId, CommonDialogFragment.EMPTY_LISTENER, null, R.string.dialog_button_ok, 0);
        return dialogFragment;
    }

    /**
     * OKボタンのみで構成されたダイアログを表示する。
     *
     * @param fm 使用するFragmentManager
     * @param message メッセージ
     */
    public static DialogFragment showOkDialog(FragmentManager fm, String message) {
        CommonDialogFragment dialogFragment = new CommonDialogFragment();
        dialogFragment.show(fm, message, CommonDialogFragment.EMPTY_LISTENER, null, R.string.dialog_button_ok, 0);
        return dialogFragment;
    }

}
