/*
 * Shows a titleless guide dialog with a confirm button and a do-not-show-again checkbox. The
 * three-argument show stores the two listeners and shows the fragment under a fixed tag. The
 * confirm button calls its listener without closing the dialog, and a back press or outside touch
 * reaches the cancel listener through onCancel. Callers read getChecked to learn the checkbox
 * state.
 */
package com.ixvano.android.voicetranslation.activity.image_translation.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.ixvano.android.voicetranslation.R;
import com.ixvano.android.voicetranslation.databinding.ImageRecognitionUseGuideDialogBinding;

/**
 * うつして翻訳の画像認識画面の利用ガイド。確認ボタンと「次回から表示しない」チェックを持つ
 * （ImageUseDialogFragment と同じ作り）。
 */
public class ImageRecognitionGuideDialogFragment extends DialogFragment {

    private static final String FRAGMENT_NAME = "ImageRecognitionGuideDialogFragment";

    private DialogInterface.OnClickListener mConfClickListener;
    private DialogInterface.OnClickListener mCancelClickListener;
    private ImageRecognitionUseGuideDialogBinding mBinding;

    @Override
    public void show(@NonNull FragmentManager manager, @Nullable String tag) {
        try {
            // If the state is already saved, show throws IllegalStateException; adding the
            // fragment through a transaction committed with state loss still puts the dialog up.
            super.show(manager, tag);
        } catch (IllegalStateException e) {
            manager.beginTransaction()
                    .add(this, tag)
                    .commitAllowingStateLoss();
        }
    }

    @Override
    public void dismiss() {
        try {
            // Falls back in the same way for dismiss, so closing after the state is saved does not
            // crash.
            super.dismiss();
        } catch (IllegalStateException e) {
            super.dismissAllowingStateLoss();
        }
    }

    /**
     * @param manager             フラグメント管理クラス
     * @param confClickListener   確認ボタン押下処理リスナー（ダイアログは閉じないのでリスナーで閉じる）
     * @param cancelClickListener キャンセル処理リスナー
     */
    public void show(@NonNull FragmentManager manager,
                     @NonNull DialogInterface.OnClickListener confClickListener,
                     @Nullable DialogInterface.OnClickListener cancelClickListener) {
        mConfClickListener = confClickListener;
        mCancelClickListener = cancelClickListener;
        show(manager, FRAGMENT_NAME);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = new Dialog(requireActivity());
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        mBinding = ImageRecognitionUseGuideDialogBinding.inflate(requireActivity().getLayoutInflater());
        dialog.setContentView(mBinding.getRoot());
        // A transparent window background leaves only the layout's own shape visible around the
        // content.
        dialog.getWindow().setBackgroundDrawable(getResources().getDrawable(R.drawable.transparent));

        mBinding.confButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mConfClickListener != null) {
                    mConfClickListener.onClick(getDialog(), 0);
                }
            }
        });
        // Without a cancel listener, back and outside touches cannot cancel the dialog, so the
        // confirm listener has to close it.
        setCancelable(mCancelClickListener != null);
        return dialog;
    }

    @Override
    public void onCancel(@NonNull DialogInterface dialog) {
        if (mCancelClickListener != null) {
            mCancelClickListener.onClick(getDialog(), 0);
        }
    }

    /**
     * @return 「次回から表示しない」のチェック状態
     */
    public boolean getChecked() {
        // Returns false before onCreateDialog has built the binding.
        return mBinding != null && mBinding.confCheckbox.isChecked();
    }
}
