/*
 * Shows a full-screen notice with a transparent background, a confirm button and a checkbox, and
 * reports the user's actions to listeners supplied through the three-argument show. Those
 * listeners are stored in fields before the fragment is shown, and onCreateDialog reads the cancel
 * listener to decide whether the dialog can be cancelled. Show and dismiss both fall back to their
 * state-loss variants when the host has already saved its state.
 */
package com.ixvano.android.voicetranslation.activity.image_translation.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.ixvano.android.voicetranslation.R;

/**
 * 画像撮影の注意DialogFragment
 */
public class ImageUseDialogFragment extends DialogFragment {

    /** DialogFragment識別名 */
    private static final String FRAGMENT_NAME = "ImageUseDialogFragment";

    /** 確認ボタン押下処理Listener */
    private DialogInterface.OnClickListener mConfClickListener;
    /** キャンセル処理Listener */
    private DialogInterface.OnClickListener mCancelClickListener;

    /**
     * 新しい ImageUseDialogFragment を構築する.
     */
    public ImageUseDialogFragment() {
    }

    /**
     * IllegalStateExceptionが発生した場合は状態の喪失を許容して表示を行う.
     *
     * @param manager - フラグメント管理クラス
     * @param tag - フラグメントのタグ
     */
    @Override
    public void show(@NonNull FragmentManager manager, @Nullable String tag) {
        try {
            // ダイアログ本体の表示を行う.
            super.show(manager, tag);
        } catch (IllegalStateException e) {
            manager.beginTransaction()
                    .add(this, tag)
                    .commitAllowingStateLoss();
        }
    }

    /**
     * ダイアログを閉じる.
     * IllegalStateExceptionが発生した場合は状態の喪失を許容して閉じる.
     */
    @Override
    public void dismiss() {
        // super.dismiss commits a normal transaction, which throws once the host's state is saved;
        // the state-loss variant still removes the dialog in that case.
        try {
            super.dismiss();
        } catch (IllegalStateException e) {
            super.dismissAllowingStateLoss();
        }
    }

    /**
     * ImageUseDialogFragmentの表示
     *
     * @param manager - フラグメント管理クラス
     * @param confClickListener - 確認ボタン押下処理リスナー
     * @param cancelClickListener - キャンセル処理リスナー
     */
    public void show(@NonNull FragmentManager manager,
                     @NonNull DialogInterface.OnClickListener confClickListener, @Nullable DialogInterface.OnClickListener cancelClickListener) {

        // These must be set before show, because onCreateDialog decides cancelability from
        // mCancelClickListener.
        mConfClickListener = confClickListener;
        mCancelClickListener = cancelClickListener;

        show(manager, FRAGMENT_NAME);
    }

    /**
     * ImageUseDialogFragmentのダイアログを生成
     * @param savedInstanceState - インスタンス状態を保持するBundle
     * @return ダイアログ
     */
    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {

        // DialogFragment初期化
        Dialog dialog = new Dialog(getActivity());
        // タイトル無しに設定
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        // 画面デザイン紐づけ
        dialog.setContentView(R.layout.camera_use_guide_dialog);
        dialog.getWindow().setBackgroundDrawable(getResources().getDrawable(R.drawable.transparent));

        // フルスクリーン化用にステータスバーを非表示にする
        dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // リスナー設定
        dialog.findViewById(R.id.conf_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The button only notifies the listener, passing which as 0; closing the dialog is
                // left to that listener.
                if (mConfClickListener != null) {
                    mConfClickListener.onClick(getDialog(), 0);
                }
            }
        });

        // Without a cancel listener the dialog ignores back presses, so the confirm button and its
        // listener are the only way out.
        if (mCancelClickListener != null) {
            // キャンセルリスナーがある場合のみキャンセル可能にする
            setCancelable(true);
        } else {
            setCancelable(false);
        }

        return dialog;
    }

    /**
     * キャンセルボタン押下時の処理
     * @param dialog ダイアログ
     */
    @Override
    public void onCancel(DialogInterface dialog) {
        // Reached only when the dialog is cancelable, which onCreateDialog allows only when this
        // listener is set.
        if (mCancelClickListener != null) {
            mCancelClickListener.onClick(getDialog(), 0);
        }
    }

    /**
     * チェック状態の取得
     * @return チェック状態(true;ON, false;OFF)
     */
    public boolean getChecked(){
        // Reads the checkbox from the live dialog, so the dialog must be created and not yet
        // destroyed; calling this from the confirm listener meets that.
        return ((CheckBox)getDialog().findViewById(R.id.conf_checkbox)).isChecked();
    }
}
