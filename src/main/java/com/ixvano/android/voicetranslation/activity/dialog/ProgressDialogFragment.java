/*
 * Shows a progress dialog that cannot be cancelled and whose message resource id is passed in the
 * arguments under "MESSAGE_ID". The dialog itself is built by ScnDialogUtils from the inherited
 * mMessageId. hide finds whatever instance is attached under the fragment tag and dismisses it.
 */
package com.ixvano.android.voicetranslation.activity.dialog;

import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.ixvano.android.voicetranslation.common.utils.ScnDialogUtils;

// 処理中に表示するプログレスダイアログ
public class ProgressDialogFragment extends CommonDialogFragment {

    // プログレスダイアログの識別用のタグ
    public static final String FRAGMENT_NAME = "ProgressDialogFragment";

    public void show(@NonNull FragmentManager manager, int messageId) {
        // 引数として文言を渡す
        Bundle args = new Bundle();
        args.putInt("MESSAGE_ID", messageId);
        setArguments(args);
        // The back key and outside touches cannot close it, so hide or dismiss must be called when
        // the work ends.
        setCancelable(false);
        this.show(manager, FRAGMENT_NAME);
    }

    /**
     * プログレスダイアログを閉じる
     *
     * @param manager フラグメントマネージャ
     */
    public void hide(FragmentManager manager) {
        // Looked up by tag rather than through this instance, so hide also closes an instance
        // recreated by the fragment manager.
        Fragment oldFragment = manager.findFragmentByTag(ProgressDialogFragment.FRAGMENT_NAME);
        if (oldFragment instanceof ProgressDialogFragment) {
            ProgressDialogFragment fragment = (ProgressDialogFragment) oldFragment;
            fragment.dismiss();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new ScnDialogUtils().getProgressDialog(getActivity(), mMessageId,
                true, false);
    }
}
