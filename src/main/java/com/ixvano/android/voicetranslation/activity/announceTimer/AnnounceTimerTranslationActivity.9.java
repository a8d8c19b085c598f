package com.ixvano.android.voicetranslation.activity.announceTimer;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.AsyncTask;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import com.ixvano.android.voicetranslation.R;
import com.ixvano.android.voicetranslation.activity.InterpreterPhoneAnalytics;
import com.ixvano.android.voicetranslation.activity.OnPhraseClickListener;
import com.ixvano.android.voicetranslation.activity.PermissionActivity;
import com.ixvano.android.voicetranslation.activity.common.panel.ActionCallback;
import com.ixvano.android.voicetranslation.activity.common.panel.PanelHelper;
import com.ixvano.android.voicetranslation.activity.dialog.AnnounceTimerTranslationBackDialogFragment;
import com.ixvano.android.voicetranslation.activity.dialog.CommonDialogFragment;
import com.ixvano.android.voicetranslation.activity.dialog.CommonProgressDialogFragment;
import com.ixvano.android.voicetranslation.common.utils.FacingTranslationUtil;
import com.ixvano.android.voicetranslation.common.utils.NetworkStateUtils;
import com.ixvano.android.voicetranslation.common.utils.PermissionUtils;
import com.ixvano.android.voicetranslation.common.utils.SCNCommonUtil;
import com.ixvano.android.voicetranslation.constant.Constants;
import com.ixvano.android.voicetranslation.constant.LanguageEnum;
import com.ixvano.android.voicetranslation.database.DBResultType;
import com.ixvano.android.voicetranslation.database.entity.DownloadData;
import com.ixvano.android.voicetranslation.database.entity.History;
import com.ixvano.android.voicetranslation.database.entity.ImagePhrase;
import com.ixvano.android.voicetranslation.database.entity.LinkPhrase;
import com.ixvano.android.voicetranslation.databinding.ActivityAnnounceTimerTranslationBinding;
import com.ixvano.android.voicetranslation.exceptions.NetworkStateException;
import com.ixvano.android.voicetranslation.versioncheck.FixedPhraseVersionCheckListener;
import com.ixvano.android.voicetranslation.versioncheck.data.FixedPhraseCheckResultData;

public class AnnounceTimerTranslationActivity extends AppCompatActivity
        implements OnPhraseClickListener, FixedPhraseVersionCheckListener, ActionCallback {

    private ActivityAnnounceTimerTranslationBinding binding;
    /**
     * A null history makes back() finish without asking for confirmation.
     */
    private History history;

    /**
     * 定型文パネル
     */
    private PanelHelper panelHelper;
    private CommonDialogFragment mShowErrorDialog;
    /**
     * True while mShowErrorDialog is displayed; every dialog handler that closes it resets this to
     * false.
     */
    private boolean isShowErrorDialog = false;

    /**
     * Non-null only while the progress dialog is shown; enableDLProcessing(false, ...) nulls it.
     */
    private CommonProgressDialogFragment downloadingDialog;

    private int inputState;

    /**
     * ダウンロード中のプログレスダイアログの操作
     *
     * @param isShow true:ダイアログを表示する, false:ダイアログを非表示にする
     * @param tag    ダイアログ表示を行う際に使用するフラグメントのタグ名
     */
    private void enableDLProcessing(boolean isShow, String tag) {

        // Only one progress dialog is kept. Hiding nulls the field, so the next show creates a
        // fresh fragment. Analytics are logged only when a new dialog is actually created.
        if (isShow) {
            // ダイアログ表示

            // 既にダイアログが表示されている場合は表示しない
            if (this.downloadingDialog != null && this.downloadingDialog.getDialog().isShowing()) {
                return;
            }
            // ダウンロード中ダイアログ生成
            CommonProgressDialogFragment downloadingDialog = new CommonProgressDialogFragment();
            this.downloadingDialog = downloadingDialog;
            downloadingDialog.show(getSupportFragmentManager(), tag, null);
            //  ログ出力
            InterpreterPhoneAnalytics.getInstance(getApplicationContext()).trackActivity("定型文ファイル読み込み中画面");
        } else {
            // ダイアログ非表示
            if (this.downloadingDialog != null) {
                this.downloadingDialog.dismiss();
                this.downloadingDialog = null;
            }
        }

    }

    /**
     * オンクリエイト処理のエラーコードを取得
     */
    private int getErrorCodeByOnCreateResult(DBResultType result) {

        // Each known DB failure maps to its own message. Any other result, including ones added
        // later, falls back to err_2005.
        switch (result) {
            case ERROR_DB_CREATE:
                return R.string.err_2001;
            case ERROR_MEMORY_FULL:
                return R.string.err_2002;
            case ERROR_DISK_FULL:
                return R.string.err_2003;
            case ERROR_DB_CORRUPTED:
                return R.string.err_2004;
            default:
                return R.string.err_2005;
        }
    }

    /**
     * ネットワークチェック
     *
     * @return false: チェック失敗
     */
    public boolean checkNetwork() {
        // -1 means no error was reported. Resource ids are never -1, so it cannot match err_0118
        // or err_0119. Any other error code is ignored and the check passes.
        int checkNwStatusErr = -1;
        try {
            // ネットワーク検査
            NetworkStateUtils.getNwState(this, 3);
        } catch (NetworkStateException e) {
            checkNwStatusErr = e.getErrorCode();
        }

        if (checkNwStatusErr == R.string.err_0118 ||
                checkNwStatusErr == R.string.err_0119) {
            // 既にエラーダイアログが表示されている場合何もせず
            if (FacingTranslationUtil.checkShowErrorDialog(mShowErrorDialog, isShowErrorDialog)) {
                // When an error dialog is already up, no second one is shown and the method
                // reports true.
                return true;
            }
            isShowErrorDialog = true;
            mShowErrorDialog = new CommonDialogFragment();
            mShowErrorDialog.show(
                    getSupportFragmentManager(),
                    R.string.err_0169,
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            isShowErrorDialog = false;
                            mShowErrorDialog.dismiss();
                            mShowErrorDialog = null;
                        }
                    }, null,
                    new DialogInterface.OnCancelListener() {
                        @Override
                        public void onCancel(DialogInterface dialog) {
                            isShowErrorDialog = false;
                            mShowErrorDialog.dismiss();
                            mShowErrorDialog = null;
                        }
                    }, R.string.dialog_button_ok, 0
            );
            return false;
        }

        return true;
    }

    /**
     * In landscape, the left spacer gets weight 1 and the right gets 0, so the left spacer takes
     * all spare space and pushes the group toward the right spacer. In portrait, both weights are
     * 0, so neither spacer absorbs spare space.
     */
    public void moveTopButtonGroupJapanese() {
        if (SCNCommonUtil.isLandscape(AnnounceTimerTranslationActivity.this)) {
            LinearLayout.LayoutParams paramsLeft =
                    (LinearLayout.LayoutParams) binding.topButtonGroupSpaceLeft.getLayoutParams();
            paramsLeft.weight = 1.0f;
            binding.topButtonGroupSpaceLeft.setLayoutParams(paramsLeft);

            LinearLayout.LayoutParams paramsRight =
                    (LinearLayout.LayoutParams) binding.topButtonGroupSpaceRight.getLayoutParams();
            paramsRight.weight = 0.0f;
            binding.topButtonGroupSpaceRight.setLayoutParams(paramsRight);
        } else {
            LinearLayout.LayoutParams paramsLeft =
                    (LinearLayout.LayoutParams) binding.topButtonGroupSpaceLeft.getLayoutParams();
            paramsLeft.weight = 0.0f;
            binding.topButtonGroupSpaceLeft.setLayoutParams(paramsLeft);

            LinearLayout.LayoutParams paramsRight =
                    (LinearLayout.LayoutParams) binding.topButtonGroupSpaceRight.getLayoutParams();
            paramsRight.weight = 0.0f;
            binding.topButtonGroupSpaceRight.setLayoutParams(paramsRight);
        }
    }

    // 入力処理中の状態か
    private boolean isProcessing() {
        // States 1, 2, 3, 4 and 6 count as processing. 0, 5 and any other value do not.
        return inputState == 1
                || inputState == 2
                || inputState == 3
                || inputState == 4
                || inputState == 6;
    }

    /**
     * With no history, the activity finishes at once. Otherwise a confirm dialog is shown: the
     * first listener finishes the activity, the second only closes the dialog. Analytics are
     * logged each time the dialog is shown.
     */
    private void back() {
        if(this.history == null) {
            finish();
        }
        else {
            new AnnounceTimerTranslationBackDialogFragment().show(getSupportFragmentManager(),
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            AnnounceTimerTranslationActivity.this.finish();
                        }
                    },
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
            // ログ出力
            InterpreterPhoneAnalytics.getInstance(getApplicationContext()).trackActivity("翻訳設定画面 - 未設定");
        }
    }

    /**
     * Any missing permission starts PermissionActivity with checkpoint 7 and no exit on failure,
     * and returns false, so the caller must not go on to speak. An empty list returns true.
     */
    private boolean checkSpeakPermission() {
        if (PermissionUtils.facingCheckPermission(this).size() > 0) {
            Intent intent = new Intent(this, PermissionActivity.class);
            intent.putExtra("checkpoint", 7);
            intent.putExtra("EXTRA_NAME_CHECK_EXIT_ON_FAILURE", false);
            startActivity(intent);
            return false;
        } else {
            return true;
        }
    }

    /**
     * isShowErrorDialog and mShowErrorDialog are kept in step. Both the OK and cancel handlers
     * clear the flag and null the field, so the next error can be shown.
     */
    private void showErrorDialog(int messageId) {
        if (FacingTranslationUtil.checkShowErrorDialog(mShowErrorDialog, isShowErrorDialog)) {
            return;
        }
        isShowErrorDialog = true;
        mShowErrorDialog = new CommonDialogFragment();
        mShowErrorDialog.show(getSupportFragmentManager(), messageId,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        isShowErrorDialog = false;
                        mShowErrorDialog.dismiss();
                        mShowErrorDialog = null;
                    }
                }, null,
                new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        isShowErrorDialog = false;
                        mShowErrorDialog.dismiss();
                        mShowErrorDialog = null;
                    }
                }, R.string.dialog_button_ok, 0);
    }

    /**
     * With no actions given, the returned filter matches no action.
     */
    private IntentFilter getActionFilter(String... actions) {
        IntentFilter filter = new IntentFilter();
        for (String action : actions) {
            filter.addAction(action);
        }
        return filter;
    }

    /**
     * The message is formatted with args before the guard, so it is built even when the dialog is
     * suppressed. This variant passes no cancel listener.
     */
    private void showErrorDialog(int messageId, Object... args) {
        String message = getString(messageId, args);
        // 既にエラーダイアログが表示されている場合何もせず
        if (FacingTranslationUtil.checkShowErrorDialog(mShowErrorDialog, isShowErrorDialog)) {
            return;
        }
        isShowErrorDialog = true;
        mShowErrorDialog = new CommonDialogFragment();
        mShowErrorDialog.show(
                getSupportFragmentManager(),
                message,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        isShowErrorDialog = false;
                        mShowErrorDialog.dismiss();
                        mShowErrorDialog = null;
                    }
                },
                null,
                R.string.dialog_button_ok,
                0
        );
    }

    /**
     * Same two-step confirm flow as showServiceKeyErrorFromCheckResult, but here confirming ends
     * by finishing the activity, and cancelling keeps it open.
     */
    private void showServiceKeyErrorFromTranslation() {
        isShowErrorDialog = true;
        // ログ出力
        InterpreterPhoneAnalytics.getInstance(getApplicationContext()).trackActivity("サービスキー削除確認画面");
        mShowErrorDialog = new CommonDialogFragment();
        mShowErrorDialog.show(getSupportFragmentManager(), R.string.confirm_service_key_delete,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        mShowErrorDialog.dismiss();
                        InterpreterPhoneAnalytics.getInstance(getApplicationContext()).trackActivity("サービスキー削除完了画面");
                        // The field is reused for the follow-up dialog, so isShowErrorDialog stays
                        // true until that dialog's OK resets it.
                        mShowErrorDialog = new CommonDialogFragment();
                        mShowErrorDialog.show(getSupportFragmentManager(), R.string.service_key_deleted,
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        isShowErrorDialog = false;
                                        mShowErrorDialog.dismiss();
                                        mShowErrorDialog = null;
                                        finish();
                                    }
                                }, null, R.string.dialog_button_ok, 0);
                    }
                },
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        isShowErrorDialog = false;
                        mShowErrorDialog.dismiss();
                        mShowErrorDialog = null;
                    }
                }, R.string.dialog_button_ok, R.string.dialog_button_cancel);
    }

    /**
     * Unlike showErrorDialog, this sets the flag without checking it and replaces any dialog held
     * in mShowErrorDialog. The flag stays true through both the confirm and the deleted dialogs.
     * Confirming ends by reopening the fixed phrase panel; cancelling finishes the activity.
     */
    private void showServiceKeyErrorFromCheckResult() {
        isShowErrorDialog = true;
        // ログ出力
        InterpreterPhoneAnalytics.getInstance(getApplicationContext()).trackActivity("サービスキー削除確認画面");
        mShowErrorDialog = new CommonDialogFragment();
        mShowErrorDialog.show(getSupportFragmentManager(), R.string.confirm_service_key_delete,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        mShowErrorDialog.dismiss();
                        mShowErrorDialog = null;
                        // ログ出力
                        InterpreterPhoneAnalytics.getInstance(getApplicationContext()).trackActivity("サービスキー削除完了画面");
                        mShowErrorDialog = new CommonDialogFragment();
                        mShowErrorDialog.show(getSupportFragmentManager(), R.string.service_key_deleted,
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        isShowErrorDialog = false;
                                        mShowErrorDialog.dismiss();
                                        mShowErrorDialog = null;
                                        // The panel is opened only if the helper exists and no
                                        // panel is open, which avoids stacking a second panel.
                                        if (panelHelper != null && !panelHelper.isOpenPanel()) {
                                            panelHelper.openFixedPhrasePanel(Constants.PhrasePanelType.NORMAL,
                                                    LanguageEnum.LANG_JP, LanguageEnum.LANG_MULTI);
                                        }
                                    }
                                }, null, R.string.dialog_button_ok, 0);
                    }
                },
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        isShowErrorDialog = false;
                        mShowErrorDialog.dismiss();
                        mShowErrorDialog = null;
                        finish();
                    }
                }, R.string.dialog_button_ok, R.string.dialog_button_cancel);
    }

    private void showUpdateCSVPhraseDialog(int resId) {
        new CommonDialogFragment().show(getSupportFragmentManager(), resId,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The dialog is dismissed and the panel opened only when a panel helper
                        // exists and no panel is already open.
                        if (panelHelper != null && !panelHelper.isOpenPanel()) {
                            dialog.dismiss();
                            panelHelper.openFixedPhrasePanel(Constants.PhrasePanelType.NORMAL,
                                    LanguageEnum.LANG_JP, LanguageEnum.LANG_MULTI);
                        }
                    }
                }, null, CommonDialogFragment.EMPTY_CANCEL_LISTENER, R.string.dialog_button_ok, 0);
    }

    /**
     * Image phrase clicks are ignored on this screen.
     */
    @Override
    public void onImagePhraseClicked(ImagePhrase selectedPhrase) {
    }

    /**
     * Trashed download data needs no handling here.
     */
    @Override
    public void onDownloadDataTrashed(DownloadData downloadData) {
    }

    /**
     * Link phrase clicks are ignored on this screen.
     */
    @Override
    public void onLinkPhraseClicked(LinkPhrase selectedPhrase) {
    }

    /**
     * Being static, this task holds no implicit reference to the activity. params[0] must be the
     * AnnounceTimerTranslationActivity and params[1] the FixedPhraseCheckResultData, or the casts
     * throw ClassCastException. The update call runs on the background thread.
     */
    private static class ConsumerPhraseUpdateTask extends AsyncTask<Object, Void, Void> {

        @Override
        protected Void doInBackground(Object... params) {
            AnnounceTimerTranslationActivity ctx = (AnnounceTimerTranslationActivity) params[0];
            FixedPhraseCheckResultData fixedPhraseCheckResultData = (FixedPhraseCheckResultData) params[1];
            ctx.updateCSVPhraseFromConsumerDL(fixedPhraseCheckResultData);
            return null;
        }

    }

    /**
     * Same contract as ConsumerPhraseUpdateTask: params[0] is the activity, params[1] the check
     * result, and the business update call runs off the main thread.
     */
    private static class BusinessPhraseUpdateTask extends AsyncTask<Object, Void, Void> {

        @Override
        protected Void doInBackground(Object... params) {
            AnnounceTimerTranslationActivity ctx = (AnnounceTimerTranslationActivity) params[0];
            FixedPhraseCheckResultData fixedPhraseCheckResultData = (FixedPhraseCheckResultData) params[1];
            ctx.updateCSVPhraseFromBusinessDL(fixedPhraseCheckResultData);
            return null;
        }

    }

}
