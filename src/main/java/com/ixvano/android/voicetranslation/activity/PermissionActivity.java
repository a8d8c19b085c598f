/*
 * Explains the required permissions, requests them, and then moves on according to a check type
 * passed in the launching intent. onCreate reads the type, an exit-on-failure flag and a class
 * name for the next screen. The allow button picks the permission list for that type and either
 * starts the system request or completes at once when nothing is missing. The result callback
 * compares the answer with the requested count and the grants. Completion then either starts the
 * next screen or returns RESULT_OK, while permissionError shows a dialog that closes the screen.
 */
package com.ixvano.android.voicetranslation.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.ixvano.android.voicetranslation.R;
import com.ixvano.android.voicetranslation.activity.dialog.CommonDialogFragment;
import com.ixvano.android.voicetranslation.activity.facing_translation.FacingTranslationActivity;
import com.ixvano.android.voicetranslation.common.utils.ExternalEMailUtil;
import com.ixvano.android.voicetranslation.common.utils.FacingTranslationUtil;
import com.ixvano.android.voicetranslation.common.utils.LogUtils;
import com.ixvano.android.voicetranslation.common.utils.Objects;
import com.ixvano.android.voicetranslation.common.utils.PermissionUtils;
import com.ixvano.android.voicetranslation.common.utils.PhoneCallUtils;
import com.ixvano.android.voicetranslation.common.utils.SCNCommonUtil;
import com.ixvano.android.voicetranslation.constant.Constants;
import com.ixvano.android.voicetranslation.databinding.PermissionExplainBinding;
import com.ixvano.android.voicetranslation.storage.SharedPreferencesUtils;
import com.ixvano.android.voicetranslation.subscription.SubscriptionCheck;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

//--------------------------------------------------------------
//
// パーミッションチェック用起動イベントクラス
//
// Intentでチェック種別を取得し、Androidパーミッションチェックを行う
// チェックを行うAndroidパーミッションは引数のチェック種別にて対応する
// チェック結果次第で、画面を遷移する
//--------------------------------------------------------------
public class PermissionActivity extends AppCompatActivity {

    /**
     * Intentにセットするパーミッションチェック種類用のExtra名
     */
    public static final String EXTRA_NAME_CHECK_PERMISSION_TYPE = "checkpoint";

    /**
     * Boolean extra, true by default. When it is true, a refused permission also broadcasts the
     * application exit action before this screen closes.
     */
    public static final String EXTRA_NAME_CHECK_EXIT_ON_FAILURE = "EXTRA_NAME_CHECK_EXIT_ON_FAILURE";

    /**
     * String extra naming the fully qualified class of the activity to start after a successful
     * startup or phone-book check.
     */
    public static final String EXTRA_NAME_CHECK_SUCCESS_NEXT_ACTIVITY = "EXTRA_NAME_CHECK_SUCCESS_NEXT_ACTIVITY";

    /**
     * パーミッションチェック種別
     */
    private int checkPermissionType = 0;

    /**
     * パーミッション確認項目数
     */
    private int checkPermissionSize = 0;

    /**
     * 権限許可ダイアログのリクエストコード
     */
    private static final int REQUEST_CODE_PERMISSION_CHECK = 1;


    private boolean exitOnFailure = true;

    private PermissionExplainBinding binding;

    /**
     * Resolved with Class.forName only on the startup and phone-book paths, and only when the
     * intent carries no facing-mode parameters. A null or unknown name just closes the screen.
     */
    private String nextActivity;


    private SubscriptionCheck subscriptionCheck;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = PermissionExplainBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Tapping the allow button is what starts the permission request, so the result callback
        // below only fires after a tap.
        binding.allowButton.setOnClickListener(this::onArrowButtonClicked);

        // Phones are fixed to portrait, while tablets keep free rotation.
        if (!SCNCommonUtil.isTablet(this)) {
            // 画面を縦固定
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

        // ---------------------------------------------
        // 呼出し元から通知されるチェックタイプを保持
        // ---------------------------------------------
        Intent intent = getIntent();
        this.checkPermissionType = intent.getIntExtra(EXTRA_NAME_CHECK_PERMISSION_TYPE, 0);
        this.exitOnFailure = intent.getBooleanExtra(EXTRA_NAME_CHECK_EXIT_ON_FAILURE, true);
        this.nextActivity = intent.getStringExtra(EXTRA_NAME_CHECK_SUCCESS_NEXT_ACTIVITY);

        // 0 is the default when the extra is missing, so a launch without a check type fails here
        // rather than later in the switch.
        if (0 == checkPermissionType) {
            throw new IllegalArgumentException();
        }

        subscriptionCheck = new SubscriptionCheck(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if(PhoneCallUtils.shouldOffHookProcess(getApplicationContext())){
            return;
        }

        //アナリティクス計測　画面表示
        InterpreterPhoneAnalytics analytics = InterpreterPhoneAnalytics.getInstance(this.getApplicationContext());
        analytics.trackActivity("\u30d1\u30fc\u30df\u30c3\u30b7\u30e7\u30f3\u8aac\u660e\u753b\u9762");

        //EventBusへ登録
        EventBus.getDefault().register(subscriptionCheck);
    }

    @Override
    protected void onPause() {
        super.onPause();

        //EventBusから登録解除
        EventBus.getDefault().unregister(subscriptionCheck);
    }

    /**
     * ダイアログ応答後に呼び出されるメソッド
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Only the request made from onArrowButtonClicked is handled here; other request codes
        // only reach the superclass.
        if (requestCode == REQUEST_CODE_PERMISSION_CHECK) {
            // The comparison below uses the size stored by onArrowButtonClicked. An answer with
            // fewer entries, such as the empty arrays returned for an interrupted request, is
            // treated as a refusal.
            LogUtils.d("PERMISSION_DEBUG", "requestCode: " + requestCode + ", length: " + permissions.length + ", checkSize: " + checkPermissionSize);

            // ----------------------------------------
            // 要求と結果の数が合わなければエラーとする
            // ----------------------------------------
            if (permissions.length != checkPermissionSize || grantResults.length != checkPermissionSize) {
                // 権限チェックエラー処理
                permissionError();
                return;
            }

            // ---------------------------------------------------------------
            // 種別3のチェックであれば結果によらず完了、そうでなければ全て許可されないとNG
            // ---------------------------------------------------------------
            if (this.checkPermissionType == Constants.START_FROM_PERMISSION_EXPLAIN) {
                // For the startup check the result is accepted whether or not each permission was
                // granted.
                permissionCheckComplete();
            } else {
                // The counter starts at 1 and rises once per grant until the first refusal. With
                // three grants it ends at 4, and 4 - 1 == 3 leads to completion. With [granted,
                // denied] the loop stops at count 2, and 2 - 1 != 2 skips completion.
                int checkResultCount = 1;
                for (int checkResult : grantResults) {
                    // ---------------------------------------------
                    // 未許可の権限を一つでもみつけたらエラーを返す
                    // ---------------------------------------------
                    if (checkResult != PackageManager.PERMISSION_GRANTED) {
                        // 権限チェックエラー処理
                        permissionError();
                        // break stops at the first refusal, so the error dialog is shown once and
                        // the counter falls short of the array length.
                        break;
                    }
                    checkResultCount++;
                }

                // ---------------------------------------------
                // チェック項目分全て権限があった場合のみ、遷移処理を実施
                // ---------------------------------------------
                if (checkResultCount - 1 == grantResults.length) {
                    permissionCheckComplete();
                }
            }
        }
    }

    /**
     * パーミッション許可用のダイアログを表示する
     *
     * @param view View
     */
    public void onArrowButtonClicked(View view) {
        ArrayList<String> requestPermissions;
        switch (checkPermissionType) {
            case Constants.START_FROM_PERMISSION_EXPLAIN:
                requestPermissions = PermissionUtils.firstCheckPermission(PermissionActivity.this);
                break;
            case Constants.CAMERA_FROM_PERMISSION_EXPLAIN:
                requestPermissions = PermissionUtils.cameraCheckPermission(PermissionActivity.this);
                break;
            case Constants.REMOTEPHONEBOOK_FROM_PERMISSION_EXPLAIN:
                requestPermissions = PermissionUtils.remotePhoneBookCheckPermission(PermissionActivity.this);
                break;
            case Constants.FACING_FROM_PERMISSION_EXPLAIN:
                requestPermissions = PermissionUtils.facingCheckPermission(PermissionActivity.this);
                break;
            default:
                throw new IllegalArgumentException();
        }

        // Stored for the length check in onRequestPermissionsResult.
        checkPermissionSize = requestPermissions.size();
        if (checkPermissionSize > 0) {
            PermissionUtils.requestPermissions(PermissionActivity.this, requestPermissions, REQUEST_CODE_PERMISSION_CHECK);
        } else {
            // ------------------------------------------
            // 許可するべきパーミッションが存在しない場合
            // ただちに権限チェック完了とする
            // ------------------------------------------
            permissionCheckComplete();
        }
    }

    /**
     * 権限チェック完了
     */
    private void permissionCheckComplete() {

        // The first-agreement flag is saved for every check type that reaches completion, not only
        // the startup type.
        SharedPreferencesUtils.setFirstPermissionAgreed(getApplicationContext(), true);
        if (this.checkPermissionType == Constants.START_FROM_PERMISSION_EXPLAIN
                || this.checkPermissionType == Constants.REMOTEPHONEBOOK_FROM_PERMISSION_EXPLAIN) {

            Intent intent = this.getIntent();
            Intent nextActivityIntent;
            // Intents without facing-translation parameters go to the class named by nextActivity,
            // with extras carried over by ExternalEMailUtil.toPass. Intents with those parameters
            // open the facing translation screen directly.
            if(!FacingTranslationUtil.checkFacingParameter(intent)) {
                // 本アプリ起動
                try{
                    Class<?> clazz = Class.forName(nextActivity);
                    nextActivityIntent = new Intent(this, clazz);
                    ExternalEMailUtil.toPass(nextActivityIntent, intent);
                }
                catch (Exception e){
                    // Any failure while building the next screen, including a null or unknown
                    // class name, closes this screen without starting another.
                    finish();
                    return;
                }

            } else {
                // 対面モード起動
                Uri launchFromUrlScheme = intent.getParcelableExtra("KEY_LAUNCH_FROM_URL_SCHEME");
                String type = intent.getType();
                String text = intent.getStringExtra(Intent.EXTRA_TEXT);

                nextActivityIntent = new Intent(this, FacingTranslationActivity.class);
                nextActivityIntent.putExtra("HISTORY_UUID","");
                // NO_HISTORY keeps the facing screen off the back stack once the user leaves it.
                nextActivityIntent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                if (launchFromUrlScheme != null) {
                    nextActivityIntent.putExtra("KEY_LAUNCH_FROM_URL_SCHEME", launchFromUrlScheme);
                }
                // Shared text is forwarded only when the MIME type is exactly text/plain and the
                // text is not empty.
                if (Objects.equals(type, "text/plain") && !TextUtils.isEmpty(text)) {
                    nextActivityIntent.setType("text/plain");
                    nextActivityIntent.putExtra(Intent.EXTRA_TEXT, text);
                }
            }
            startActivity(nextActivityIntent);
            finish();
        } else if (this.checkPermissionType == Constants.CAMERA_FROM_PERMISSION_EXPLAIN
                || this.checkPermissionType == Constants.FACING_FROM_PERMISSION_EXPLAIN) {

            // Camera and facing checks open no screen of their own; they set RESULT_OK and close,
            // leaving navigation to the launching screen.
            setResult(Activity.RESULT_OK);
            finish();
        }
    }

    /**
     * 権限が許可されなかった場合のダイアログを表示する
     *
     */
    private void permissionError() {
        CommonDialogFragment commonDialogFragment = new CommonDialogFragment();
        // Both branches of the button listener close this screen. When exitOnFailure is set, the
        // local exit broadcast is sent first so any receiver registered for that action is
        // notified.
        commonDialogFragment.show(getSupportFragmentManager(), R.string.reject_permission_app_exit, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (exitOnFailure) {

                    LocalBroadcastManager.getInstance(getApplicationContext()).sendBroadcast(new Intent("jp.co.ixvano.action.APPLICATION_EXIT"));
                    finish();
                } else {
                    finish();
                }
            }
        }, null, R.string.conversations_category_close, 0);
    }
}
