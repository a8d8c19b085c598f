/*
 * One-time guide dialog for language setup when translation starts through an Intent. showIfNeed
 * shows it only while a stored preference says it has not been turned off and no fragment with the
 * same tag is present. The OK button saves that preference when the checkbox is ticked, closes the
 * dialog, then calls the listener handed to showIfNeed.
 */
package com.ixvano.android.voicetranslation.activity.facing_translation.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.ixvano.android.voicetranslation.R;
import com.ixvano.android.voicetranslation.activity.InterpreterPhoneAnalytics;
import com.ixvano.android.voicetranslation.databinding.FragmentIntentTranslationGuideBinding;
import com.ixvano.android.voicetranslation.storage.SharedPreferencesUtils;

/**
 * Intent連携時の言語設定ガイドダイアログ
 */
public class IntentTranslationGuideDialogFragment extends DialogFragment {

    private FragmentIntentTranslationGuideBinding binding;

    public static final String TAG = IntentTranslationGuideDialogFragment.class.getSimpleName();

    /**
     * Set only by showIfNeed on the instance it creates and not kept in the arguments, so an
     * instance made another way has none and onOK skips the callback.
     */
    private OnClickListener listener;

    /**
     * 必要があればガイドダイアログを表示する
     *
     * @param activity アクティビティ（UIスレッド）
     * @param listener 選択時のリスナ
     * @return 表示したかどうか
     */
    public static boolean showIfNeed(FragmentActivity activity, OnClickListener listener) {
        FragmentManager manager = activity.getSupportFragmentManager();
        if (!SharedPreferencesUtils.isIntentTranslationGuideShown(activity)) {
            // The tag check stops a second copy when showIfNeed is called again while one is
            // already added; both skip cases return false.
            if (null == manager.findFragmentByTag(TAG)) {
                IntentTranslationGuideDialogFragment f =
                        new IntentTranslationGuideDialogFragment();
                f.listener = listener;
                f.show(manager, TAG);
                return true;
            }
        }
        return false;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // レイアウトの読み込み/構築
        Activity activity = getActivity();
        // With no activity a default dialog is returned and binding stays unset.
        if (null == activity) {
            return super.onCreateDialog(savedInstanceState);
        }

        binding = FragmentIntentTranslationGuideBinding.inflate((LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE));

        Dialog dialog = new Dialog(activity);
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(binding.getRoot());

        binding.okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onOK();
            }
        });

        if (null != dialog.getWindow()) {
            // ダイアログ枠線の角丸を反映させる背景の線を透明にする
            dialog.getWindow().setBackgroundDrawable(getResources().getDrawable(R.drawable.transparent));
        }

        InterpreterPhoneAnalytics.getInstance(getContext()).trackActivity("Intent連携時　言語設定ガイド画面");

        return dialog;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }

    void onOK() {
        // The preference is written only when the checkbox is ticked, so an unticked OK lets the
        // guide appear on the next showIfNeed call.
        if (binding.visibleAgain.isChecked()) {
            SharedPreferencesUtils.setIntentTranslationGuideShown(getContext(), true);
        }
        dismiss();
        // The listener runs after dismiss and only when one was given.
        if (null != listener) {
            listener.onClick();
        }
    }

    /**
     * OKボタンを押した通知用リスナー
     */
    public interface OnClickListener {
        /**
         * OK選択
         */
        void onClick();
    }
}
