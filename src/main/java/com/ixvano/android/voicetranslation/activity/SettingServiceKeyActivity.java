/*
 * Lets an administrator enter a service key, checks it against the subscription service, and on
 * success stores it and removes data for features the contract does not allow. onStart loads the
 * stored key and, when an admin password exists, locks the screen behind a password prompt.
 * onRegister checks the input, storage and network, then runs a SubscriptionTask. Its callback
 * leads to one of three outcomes: an error dialog, first-time password registration, or an
 * optional incoming-call release followed by the completion dialog. The completion steps save the
 * key and call getSubscription, which queries the contract again with the saved key. The fields
 * loadedServiceKey and mIsPasswordDisplay are shared by onStart, the password dialogs and
 * leaveSettingServiceKey.
 */
package com.ixvano.android.voicetranslation.activity;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.content.pm.ActivityInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Messenger;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.ixvano.android.voicetranslation.R;
import com.ixvano.android.voicetranslation.activity.dialog.CommonDialogFragment;
import com.ixvano.android.voicetranslation.activity.dialog.CommonProgressDialogFragment;
import com.ixvano.android.voicetranslation.activity.dialog.ConfirmPasswordDialogFragment;
import com.ixvano.android.voicetranslation.bean.IncomingCallResultData;
import com.ixvano.android.voicetranslation.common.utils.DeviceUtil;
import com.ixvano.android.voicetranslation.common.utils.FacingTranslationUtil;
import com.ixvano.android.voicetranslation.common.utils.LogUtils;
import com.ixvano.android.voicetranslation.common.utils.NetworkUtil;
import com.ixvano.android.voicetranslation.common.utils.Objects;
import com.ixvano.android.voicetranslation.common.utils.PhoneCallUtils;
import com.ixvano.android.voicetranslation.common.utils.SCNCommonUtil;
import com.ixvano.android.voicetranslation.common.utils.SettingUtil;
import com.ixvano.android.voicetranslation.common.utils.StorageUtil;
import com.ixvano.android.voicetranslation.constant.LanguageEnum;
import com.ixvano.android.voicetranslation.database.dao.DAOHolder;
import com.ixvano.android.voicetranslation.database.dao.FavoriteDAO;
import com.ixvano.android.voicetranslation.database.dao.TextPhraseDAO;
import com.ixvano.android.voicetranslation.manager.KeyBoardManager;
import com.ixvano.android.voicetranslation.net.IncomingCallRequest;
import com.ixvano.android.voicetranslation.net.IncomingCallResultListner;
import com.ixvano.android.voicetranslation.password.PasswordController;
import com.ixvano.android.voicetranslation.password.PasswordSetting;
import com.ixvano.android.voicetranslation.storage.SharedPreferencesUtils;
import com.ixvano.android.voicetranslation.subscription.SubscriptionCheck;
import com.ixvano.android.voicetranslation.subscription.SubscriptionTask;
import com.ixvano.android.voicetranslation.subscription.SubscriptionUtils;
import com.ixvano.android.voicetranslation.view.CustomEditText;

import io.realm.Realm;

import java.io.IOException;

import org.greenrobot.eventbus.EventBus;

/**
 * サービスキー設定画面
 */
public class SettingServiceKeyActivity extends AppCompatActivity {

    /**
     * サービスキー
     */
    private CustomEditText serviceKey;
    /**
     * 処理の進行状況ダイアログ
     */
    private CommonProgressDialogFragment progressDialog;
    /**
     * キーボードマネージャ
     */
    private KeyBoardManager keyBoardMgr;
    /**
     * サービスとの通信用Messenger
     */
    private Messenger messenger;
    /**
     * サービスとの接続
     */
    private ManagerServiceConnection connection;
    /**
     * Subscription実行完了後のcallback
     */
    private SubscriptionTask.Callback callback;
    /**
     * パスワード確認ダイアログ
     */
    private ConfirmPasswordDialogFragment mPasswordFragment = null;
    /**
     * パスワード確認画面を表示しているか
     */
    private boolean mIsPasswordDisplay = false;

    /**
     * 読み込んだサービスキー
     */
    private String loadedServiceKey;
    /**
     * subscription情報を取得するオブジェクト
     */
    private SubscriptionCheck subscriptionCheck;

    /**
     * Becomes true only on a fresh creation, when savedInstanceState is null. onResume reads it
     * once and clears it, so the screen-view analytics fire once per fresh launch, not after a
     * recreation or on each return to the screen.
     */
    private boolean isInitialized = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting_service_key);

        if(!SCNCommonUtil.isTablet(this)){
            // スマートフォンの場合、縦画面に固定する
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

        serviceKey = findViewById(R.id.setting_service_key_service_key);

        // サービスキーの文字数とサービスキーに入力ところを制御する
        final InputFilter[] serviceKeyInputFilters = SettingUtil.getServiceKeyInputFilters();
        // The filters act on every change to the field's text, so serviceKey.getString() later
        // returns only text that these filters let through.
        serviceKey.setFilters(serviceKeyInputFilters);

        // EditTextのkeyCodeを検出するリスナ
        serviceKey.setKeyImeListener(new CustomEditText.KeyImeListener() {
            @Override
            public void onKeyIme(int keyCode, KeyEvent event) {
                // 戻るボタンを検出
                if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
                    // Only the release of Back is checked, so one key press hides the navigation
                    // bar once rather than on both the down and the up event.
                    DeviceUtil.hideNavigationBar(getWindow());
                }
            }
        });
        // EditTextのアクションを検出するリスナ
        serviceKey.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // 完了ボタンを検出
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    DeviceUtil.hideNavigationBar(getWindow());
                }
                // Returning false leaves the Done action unconsumed, so the editor's default
                // handling of it still runs after the navigation bar is hidden.
                return false;
            }
        });

        // ヘッダー
        ((AppCompatTextView)findViewById(R.id.header_a_title)).setText(R.string.setting_service_key_main_title);
        findViewById(R.id.header_a_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The header back arrow goes through the same discard check as the system Back key
                // in onBackPressed.
                leaveSettingServiceKey();
            }
        });

        // キーボードマネージャーの生成・初期化
        keyBoardMgr = new KeyBoardManager(this, R.id.detectKeyboardLayout);
        // Enabled for the life of the screen and turned off again in onDestroy.
        keyBoardMgr.setEnableAdjustResize(true);

        //登録完了後のコールバック
        callback = new SubscriptionTask.Callback() {
            // Runs when the check started by onRegister finishes. result[0] holds "error" or
            // "normally" and result[1] is compared with "inactive". When there are more than three
            // entries, result[2] and result[3] feed the incoming-call decision further down.
            public void onPostExecuteString(String[] result) {
                Context context = getApplicationContext();
                messenger = null;
                if (connection != null) {
                        // Every outcome unbinds first. Clearing connection afterwards keeps
                        // onDestroy from unbinding the same connection a second time.
                        unbindService(connection);
                        connection = null;
                }

                // Example: {"normally","inactive"} and {"error",...} both take this rejection
                // branch, while {"normally","active"} goes on to the success branch.
                if((result != null && result[0].equals("error")) ||
                        (result[0].equals("normally") && result[1].equals("inactive"))) {
                    // エラー or normally 2.基本契約が active 以外
                    if(progressDialog != null) {
                        progressDialog.dismiss();
                        // Nulling the field stops showCompleteDialog and the other branches from
                        // dismissing the same dialog again.
                        progressDialog = null;
                    }

                    // On rejection, a saved target language of LANG_MULTI is replaced by LANG_EN.
                    // Any other saved language is kept.
                    if (FacingTranslationUtil.getToLanguage(getApplicationContext()) == LanguageEnum.LANG_MULTI) {
                        FacingTranslationUtil.saveToLanguage(getApplicationContext(), LanguageEnum.LANG_EN);
                    }

                    // Puts the previously stored key back in the field so the rejected text is not
                    // left on screen. When no key was stored (loadedServiceKey is empty), the
                    // rejected text stays.
                    if(!TextUtils.isEmpty(loadedServiceKey)) {
                        // サービスキーの表示を変更中に戻す
                        serviceKey.setText(loadedServiceKey);
                    }
                    // The OK button and the cancel listener record the same settings-screen view,
                    // since either way the user is back on this screen.
                    new CommonDialogFragment().show(getSupportFragmentManager(), R.string.various_engine_connection_error_service_different,
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    //Analyticsセット
                                    InterpreterPhoneAnalytics.getInstance(getApplicationContext()).trackActivity("サービスキー設定");

                                    dialog.dismiss();
                                }
                            }, null,
                            new DialogInterface.OnCancelListener() {
                                @Override
                                public void onCancel(DialogInterface dialog) {
                                    //Analyticsセット
                                    InterpreterPhoneAnalytics.getInstance(getApplicationContext()).trackActivity("サービスキー設定");

                                    dialog.dismiss();
                                }
                            }, R.string.dialog_button_ok, 0);

                    //Analyticsセット
                    InterpreterPhoneAnalytics.getInstance(getApplicationContext()).trackActivity("サービスキーＮＧ確認画面");
                } else {
                    // The success path splits on whether an admin password exists. Without one, a
                    // password must be registered now, and the key is saved only once that is
                    // confirmed. With one, incoming calls may be released before the completion
                    // dialog.
                    if(!PasswordSetting.isPasswordRegistered(context)) {
                        // パスワードが設定されていない場合、パスワードを登録させる

                        if(progressDialog != null) {
                            progressDialog.dismiss();
                            progressDialog = null;
                        }

                        // Fragmentを表示
                        final ConfirmPasswordDialogFragment fragment = new ConfirmPasswordDialogFragment();
                        fragment.show(getSupportFragmentManager(),
                                new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // 入力された文字数をチェックする
                                        if (!PasswordController.validatePassword(fragment.getPassword())) {
                                            new CommonDialogFragment().show(getSupportFragmentManager(), R.string.warning_message_length, null, null, R.string.dialog_button_yes, 0);
                                            return;
                                        }
                                        // パスワードが一致するかチェックする
                                        if (!fragment.isMatchedConfirm()) {
                                            new CommonDialogFragment().show(getSupportFragmentManager(), R.string.warning_message_identify, null, null, R.string.dialog_button_yes, 0);
                                            return;
                                        }

                                        // The entry dialog closes only after both checks pass,
                                        // before the confirmation dialog opens.
                                        fragment.dismiss();

                                        //Analyticsセット
                                        final CommonDialogFragment confirmRegisterPassword = new CommonDialogFragment();
                                        InterpreterPhoneAnalytics.getInstance(getApplicationContext()).trackActivity("管理者パスワード設定確認画面");
                                        // The key and password are saved only when OK is pressed.
                                        // Cancel leaves both unsaved.
                                        confirmRegisterPassword.show(getSupportFragmentManager(), R.string.confirm_register_password_dialog_text,
                                                new DialogInterface.OnClickListener() {
                                                    @Override
                                                    public void onClick(DialogInterface dialog, int which) {
                                                        // サービスキーを保存する
                                                        PasswordSetting.saveServiceKey(SettingServiceKeyActivity.this, serviceKey.getString());
                                                        // 確認用のパスワードを保存する
                                                        PasswordSetting.savePassword(SettingServiceKeyActivity.this, fragment.getPassword());

                                                        //①多言語モードのOFF
                                                        SharedPreferencesUtils.setMultiLanguageMode(SettingServiceKeyActivity.this, false);
                                                        //②言語選択：Auto
                                                        SharedPreferencesUtils.setLanguageSelect(SettingServiceKeyActivity.this, 0);

                                                        // パスワード登録完了ダイアログの表示
                                                        mIsPasswordDisplay = true;
                                                        //Analyticsセット
                                                        confirmRegisterPassword.dismiss();
                                                        // getSubscription loads the key through
                                                        // PasswordSetting.loadServiceKey, so it has to run
                                                        // after the saveServiceKey call above. This path
                                                        // does not go through showCompleteDialog, so
                                                        // deleteBusinessSetting's phrase cleanup does not
                                                        // run here.
                                                        getSubscription();

                                                        InterpreterPhoneAnalytics.getInstance(getApplicationContext()).trackActivity("管理者パスワード設定完了画面");

                                                        final CommonDialogFragment completeRegisterPasswordFragment = new CommonDialogFragment();

                                                        // Without a place of use, the user is sent to
                                                        // SettingPlaceOfUseActivity next. With one already
                                                        // set, the screen simply closes.
                                                        if (TextUtils.isEmpty(PasswordSetting.getUseLocation(getApplicationContext()))) {
                                                            // 利用場所を未設定
                                                            completeRegisterPasswordFragment.show(getSupportFragmentManager(), R.string.complete_register_password_dialog_text,
                                                                    new DialogInterface.OnClickListener() {
                                                                        @Override
                                                                        public void onClick(DialogInterface dialog, int which) {
                                                                            completeRegisterPasswordFragment.dismiss();
                                                                            // 利用場所が未設定の場合は、サービスキーは未設定なので画面上でも空にしておく
                                                                            serviceKey.setText("");
                                                                            // SettingPlaceOfUseActivity is started on top of
                                                                            // this screen, which stays in the back stack.
                                                                            startActivity(new Intent(getApplicationContext(), SettingPlaceOfUseActivity.class));

                                                                            // Cleared once the next screen is started. When the
                                                                            // user returns, onStart reloads the key and asks for
                                                                            // the password that was just registered.
                                                                            mIsPasswordDisplay = false;
                                                                        }
                                                                    }, null,
                                                                    new DialogInterface.OnCancelListener() {
                                                                        @Override
                                                                        public void onCancel(DialogInterface dialog) {
                                                                            // Cancelling closes this screen without opening the
                                                                            // place-of-use screen, though the key and password
                                                                            // are already saved.
                                                                            finish();
                                                                        }
                                                                    }, R.string.dialog_button_next, 0);
                                                        } else {
                                                            // 利用場所は設定済み
                                                            completeRegisterPasswordFragment.show(getSupportFragmentManager(), R.string.complete_register_password_dialog_text,
                                                                    new DialogInterface.OnClickListener() {
                                                                        @Override
                                                                        public void onClick(DialogInterface dialog, int which) {
                                                                            completeRegisterPasswordFragment.dismiss();
                                                                            // 画面を閉じる
                                                                            finish();
                                                                        }
                                                                    }, null,
                                                                    new DialogInterface.OnCancelListener() {
                                                                        @Override
                                                                        public void onCancel(DialogInterface dialog) {
                                                                            // Cancel and OK both close the screen, because
                                                                            // everything was saved when the confirmation was
                                                                            // accepted.
                                                                            finish();
                                                                        }
                                                                    }, R.string.dialog_button_ok, 0);
                                                        }
                                                    }
                                                },
                                                new DialogInterface.OnClickListener() {
                                                    @Override
                                                    public void onClick(DialogInterface dialog, int which) {

                                                        //Analyticsセット
                                                        InterpreterPhoneAnalytics.getInstance(getApplicationContext()).trackActivity("サービスキー設定");

                                                        // Nothing is saved. The password entry dialog was
                                                        // already dismissed, so the user is back at the key
                                                        // field and has to press register again to restart
                                                        // the flow.
                                                        confirmRegisterPassword.dismiss();
                                                    }
                                                },
                                                new DialogInterface.OnCancelListener() {
                                                    @Override
                                                    public void onCancel(DialogInterface dialog) {

                                                        //Analyticsセット
                                                        InterpreterPhoneAnalytics.getInstance(getApplicationContext()).trackActivity("サービスキー設定");

                                                    }
                                                },
                                                R.string.dialog_button_ok, R.string.dialog_button_cancel);
                                    }
                                },
                                new DialogInterface.OnCancelListener() {
                                    @Override
                                    public void onCancel(DialogInterface dialog) {

                                        //Analyticsセット
                                        InterpreterPhoneAnalytics.getInstance(getApplicationContext()).trackActivity("サービスキー設定");

                                    }
                                }, true);

                        //Analyticsセット
                        InterpreterPhoneAnalytics.getInstance(getApplicationContext()).trackActivity("管理者パスワード設定画面");
                    } else {
                        // パスワードが登録済みの場合、サービスキー登録完了ダイアログを表示する

                        // 通訳電話受信が利用可で、受信が無効または通訳電話が利用可かつactiveの場合、着信解約申請を行う
                        if (result.length > 3) {
                            // isActive ends up true only when phone translation is usable
                            // (checkUsePhoneTranslation is not -1) and result[3] is "active".
                            boolean isActive = false;

                            if (SubscriptionUtils.checkUsePhoneTranslation(getApplicationContext()) != -1) {
                                if ("active".equals(result[3])){
                                    isActive = true;
                                }
                            }

                            // A release is requested when inbound calls are enabled and either
                            // result[2] is "inactive" or isActive is true. Example: inbound
                            // enabled, result[2] "active" and phone translation at -1 give no
                            // release, so the completion dialog follows directly.
                            if (SubscriptionUtils.checkPhoneTranslationInbound(getApplicationContext())) {
                                if ("inactive".equals(result[2]) || isActive){
                                    releaseIncomingCall();
                                    // releaseIncomingCall shows the completion dialog itself on
                                    // every path, so returning here keeps it from being shown
                                    // twice.
                                    return;
                                }
                            }
                        }

                        // Passing null shows only the standard success message.
                        showCompleteDialog(null);
                    }
                }
            }
        };

        // Created once per activity. onResume and onPause register and unregister it with
        // EventBus.
        subscriptionCheck = new SubscriptionCheck(this);

        // Nothing on this screen assigns the receiver (its key check now answers through the
        // callback above), so it is registered only when set, as onDestroy unregisters it: a null
        // receiver would stay in the shared LocalBroadcastManager and break the next key check.
        if (receiver != null) {
            // The action string must match the one the sender uses. A different string would
            // silently deliver nothing.
            LocalBroadcastManager.getInstance(this).registerReceiver(receiver, new IntentFilter("jp.co.ixvano.action.CheckServiceKey"));
        }

        // A recreated activity receives a non-null bundle, so isInitialized stays false and the
        // first-view analytics are skipped.
        if(savedInstanceState == null){
            isInitialized = true;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // When shouldOffHookProcess is true, this resume skips both the analytics and the EventBus
        // registration below.
        if (PhoneCallUtils.shouldOffHookProcess(getApplicationContext())) {
            return;
        }

        //Analyticsセット
        if (isInitialized) {
            // The view name follows whether an admin password exists, which is also what decides
            // whether onStart shows the password prompt.
            if(!PasswordSetting.isPasswordRegistered(this)) {
                InterpreterPhoneAnalytics.getInstance(getApplicationContext()).trackActivity("サービスキー設定");
            } else {
                InterpreterPhoneAnalytics.getInstance(getApplicationContext()).trackActivity("管理者パスワード確認画面");
            }

            isInitialized = false;
        }

        // Paired with the unregister in onPause, so subscriptionCheck receives events only while
        // the screen is in the foreground.
        EventBus.getDefault().register(subscriptionCheck);
    }

    @Override
    protected void onPause() {
        super.onPause();

        EventBus.getDefault().unregister(subscriptionCheck);
    }

    // ブロードキャストレシーバ
    private BroadcastReceiver receiver;

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Undoes the setEnableAdjustResize(true) made in onCreate.
        keyBoardMgr.setEnableAdjustResize(false);

        // Unbinds only if the subscription callback has not already done so.
        if (connection != null) {
            unbindService(connection);
            connection = null;
        }

        if(receiver != null){
            LocalBroadcastManager.getInstance(this).unregisterReceiver(receiver);
            receiver = null;
        }

        // Dropping the reference lets showConfirmPasswordDialog's null check allow a new dialog
        // later.
        mPasswordFragment = null;
    }

    @Override
    public void onStart() {
        LogUtils.d("SettingServiceKeyActivity", "onStart", "START");
        super.onStart();

        // While the flag is set, returning early keeps loadedServiceKey and the field from being
        // reset and avoids a second password prompt. The flag is set after a correct password when
        // a key was loaded, and during password registration.
        if(mIsPasswordDisplay) {
            // サービスキーの登録済み・未登録に関わらずフラグをチェック
            return;
        }

        // サービスキーの読み込み
        if(PasswordSetting.isRegisteredSettingServiceKey(this)) {
            // loadedServiceKey is never null after onStart. It is empty when no key is registered,
            // and leaveSettingServiceKey relies on that when it calls equals on it.
            loadedServiceKey = PasswordSetting.loadServiceKey(this);
        } else {
            // Example: nothing stored and the field left empty gives "".equals(""), so leaving the
            // screen closes it without asking.
            loadedServiceKey = "";
        }

        // パスワードの確認ダイアログを表示
        showConfirmPasswordDialog();

        LogUtils.d("SettingServiceKeyActivity", "onStart", "END");
    }

    @Override
    public void onBackPressed() {
        leaveSettingServiceKey();
    }

    /**
     * パスワード確認用のダイアログを表示する
     */
    private void showConfirmPasswordDialog() {
        // With no admin password the screen opens without a prompt. The first successful
        // registration creates the password.
        if(!PasswordSetting.isPasswordRegistered(this)) {
            // パスワードが存在しない場合
            return;
        }
        // onStart runs on each return to the screen. This guard keeps a second dialog from
        // stacking on one still open.
        if(mPasswordFragment != null) {
            // すでに表示されている場合
            return;
        }

        // Fragmentを表示
        mPasswordFragment = new ConfirmPasswordDialogFragment();
        mPasswordFragment.show(getSupportFragmentManager(),
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        final String password = mPasswordFragment.getPassword();

                        // 入力された文字数をチェックする
                        if (!PasswordController.validatePassword(password)) {
                            new CommonDialogFragment().show(getSupportFragmentManager(), R.string.warning_message_length, null, null, R.string.dialog_button_yes, 0);
                            return;
                        }
                        // パスワードが一致するかチェックする
                        final String hashPassword = SCNCommonUtil.hashString(password, "SHA-256");
                        String savedPassword = PasswordSetting.loadPassword(SettingServiceKeyActivity.this);
                        // A wrong password shows a warning and keeps the dialog open. There is no
                        // limit on attempts.
                        if (!hashPassword.equals(savedPassword)) { // パスワードが違う場合
                            new CommonDialogFragment().show(getSupportFragmentManager(), R.string.warning_message_identify, null, null, R.string.dialog_button_yes, 0);
                            return;
                        }

                        // パスワードが一致する場合
                        // ダイアログを閉じる
                        mPasswordFragment.dismiss();
                        // Nulling lets a later onStart show the prompt again.
                        mPasswordFragment = null;

                        if(!TextUtils.isEmpty(loadedServiceKey)) {
                            // サービスキーの表示を変更中に戻す
                            serviceKey.setText(loadedServiceKey);
                            // The flag is set only when a key was loaded. With an empty
                            // loadedServiceKey it stays false, so the next onStart asks for the
                            // password again.
                            mIsPasswordDisplay =true;
                        }
                    }
                }, new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        // Cancelling the prompt closes the screen, so the key field cannot be
                        // reached without the password.
                        finish();
                    }
                }, false);
    }

    /**
     * サービスキー登録フロー（登録時）
     */
    public void onRegister(View v) {
        //サービスキーが空かチェックする
        final String registeredServiceKey = serviceKey.getString();
        // The checks run in order: empty key, free storage, then network. Each failure shows its
        // dialog and returns before the progress dialog appears.
        if(TextUtils.isEmpty(registeredServiceKey)){
            new CommonDialogFragment().show(getSupportFragmentManager(), R.string.various_engine_connection_error_service_empty, null, null, R.string.dialog_button_yes, 0);
            return;
        }

        //ストレージのチェック
        if(!StorageUtil.isFreeStorage(getApplicationContext())){
            // The code string is passed as a format argument into the insufficient-storage
            // message.
            String message = getString(R.string.err_msg_insufficient_storage, "M0281-1");
            new CommonDialogFragment().show(getSupportFragmentManager(), message, null, null, R.string.dialog_button_yes, 0);
            return;
        }

        //接続確認
        if (!NetworkUtil.isConnect(this)) {
            new CommonDialogFragment().show(getSupportFragmentManager(), R.string.errorMsg_disconnect_service_key, null, null, R.string.dialog_button_yes, 0);
            return;
        }

        //Analyticsセット
        InterpreterPhoneAnalytics.getInstance(getApplicationContext()).trackEvent("設定", "サービスキー");

        //ダイアログ表示
        progressDialog = new CommonProgressDialogFragment();

        //Analyticsセット
        InterpreterPhoneAnalytics.getInstance(getApplicationContext()).trackActivity("サービスキー設定確認中画面");

        // This progress dialog stays up until the callback dismisses it in the rejection branch,
        // the password-registration branch or showCompleteDialog.
        progressDialog.show(getSupportFragmentManager(), getString(R.string.various_engine_connection_confirmation), null);

        //登録実施
        try {

            // The task checks the key typed in the field, not the stored one. The key is stored
            // only later, by saveServiceKey in the callback paths.
            SubscriptionTask subscriptionTask = SubscriptionUtils.obtainSubscriptionTask(getApplicationContext(), registeredServiceKey);
            //サービスキーは保存しない
            subscriptionTask.setSaveResult(false);
            subscriptionTask.setCallback(callback);
            // THREAD_POOL_EXECUTOR lets this task run alongside other AsyncTasks instead of
            // waiting in the default serial queue.
            subscriptionTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        } catch (IOException e) {
            // An IOException from building the task is rethrown unchecked, so it ends the app
            // instead of showing a dialog.
            throw new RuntimeException("Subscriptionのパラメータが不正:" + e.getMessage());
        }
    }

    /**
     * サービスキー登録完了ダイアログ表示
     * @param message 解約申請失敗時の表示メッセージ
     */
    private void showCompleteDialog(String message){
        // Reached from the callback or from releaseIncomingCall, either of which may leave the
        // progress dialog showing.
        if(progressDialog != null) {
            progressDialog.dismiss();
            progressDialog = null;
        }
        // deleteBusinessSetting saves the field's key, and getSubscription then reads it back from
        // storage, so the two calls must stay in this order.
        deleteBusinessSetting();

        //Analyticsセット
        InterpreterPhoneAnalytics.getInstance(getApplicationContext()).trackActivity("サービスキー設定完了画面");

        getSubscription();

        String completeMessage = getString(R.string.various_engine_connection_ok);
        // Example: message "X" gives the OK text, a newline, then "X". A null or empty message
        // leaves only the OK text.
        if (message != null && (!message.isEmpty())) {
            completeMessage = completeMessage + "\n" + message;
        }

        final CommonDialogFragment registeredServiceKey = new CommonDialogFragment();
        registeredServiceKey.show(getSupportFragmentManager(), completeMessage,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        registeredServiceKey.dismiss();
                        // OK and cancel both close the screen.
                        finish();
                    }
                }, null,
                new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        finish();
                    }
                }, R.string.dialog_button_ok, 0);
    }

    /**
     * 業務設定情報を削除
     */
    private void deleteBusinessSetting(){
        // The key is saved before the Realm work and outside the transaction, so it stays saved
        // even if the phrase cleanup fails.
        DAOHolder holder = new DAOHolder();
        Realm realm = holder.getLocalRealms();
        try {
            final Context context = this;
            PasswordSetting.saveServiceKey(this, serviceKey.getString());
            TextPhraseDAO textPhraseDAO = Objects.requireNonNull(holder.get(TextPhraseDAO.class));
            FavoriteDAO favoriteDAO = Objects.requireNonNull(holder.get(FavoriteDAO.class));

            // Deleting the phrases and updating the favorites share one transaction, so if either
            // step throws, neither change is kept.
            realm.beginTransaction();

            // テキスト定型句情報の削除
            textPhraseDAO.deleteByPhraseType(2);

            // 定型句のお気に入りの処理
            favoriteDAO.fixedPhrase();

            realm.commitTransaction();

            // The stored phrase update time, date and file version are cleared only after a
            // successful commit.
            SharedPreferencesUtils.dropFixedPhraseUpdateTime(context);
            SharedPreferencesUtils.dropFixedPhraseUpdateDate(context);
            SharedPreferencesUtils.dropFixedPhraseFileVersion(context);
            // A company-of-use value of 2 becomes 1. Any other value is left as it is.
            if(SharedPreferencesUtils.getCompanyOfUse(context) == 2){
                SharedPreferencesUtils.setCompanyOfUse(context, 1);
            }

        } catch (Throwable ex) {
            // A failure cancels the open transaction and is otherwise swallowed, so the completion
            // dialog still appears.
            realm.cancelTransaction();
        }
    }

    /**
     * サービスキー設定画面を終了する
     */
    private void leaveSettingServiceKey(){
        // The field is compared with the key loaded in onStart. If they are equal the screen
        // closes at once, otherwise the user is asked whether to discard the edit.
        String editedServiceKey = serviceKey.getString();
        if(loadedServiceKey.equals(editedServiceKey)){
            finish();
        } else {
            // 編集内容を削除するか確認
            new CommonDialogFragment().show(getSupportFragmentManager(), R.string.various_engine_edit_cancel_dialog_message,
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // OK discards the edit and closes. Cancel uses EMPTY_CANCEL_LISTENER
                            // and keeps the edit on screen.
                            dialog.dismiss();
                            finish();
                        }
                    }, null, CommonDialogFragment.EMPTY_CANCEL_LISTENER, R.string.dialog_button_ok, R.string.dialog_button_cancel);
        }
    }

    /**
     * サービスとの接続を管理するクラス
     */
    public class ManagerServiceConnection implements ServiceConnection{

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // Writes the activity's messenger field. The subscription callback and
            // onServiceDisconnected clear it again.
            messenger = new Messenger(service);
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            messenger = null;
        }
    }

    public void getSubscription() {
        try {
            // Uses the stored key, not the field, so every caller saves the key before calling
            // this.
            SubscriptionTask subscriptionTask = SubscriptionUtils.obtainSubscriptionTask(getApplicationContext(), PasswordSetting.loadServiceKey(getApplicationContext()));
            subscriptionTask.setCallback(new SubscriptionTask.Callback() {
                @Override
                public void onPostExecuteString(String[] result) {

                    // An error result or a missing basic agreement removes the stored key and the
                    // data of all the features listed below. Otherwise each feature's data is
                    // removed only when that feature is not allowed.
                    if ((result != null && result[0].equals("error")) || !SubscriptionUtils.checkBasicAgreement(getApplicationContext())) {
                        //契約情報がエラーか「使用基本-基本契約」が「なし」の場合サービスキーを削除、Subscriptionデータも削除

                        PasswordSetting.dropServiceKey(getApplicationContext());
                        SubscriptionUtils.deleteCustomizeFixedPhrase(SettingServiceKeyActivity.this);
                        SubscriptionUtils.deleteAnnounceFunction(getApplicationContext());
                        SubscriptionUtils.deleteDownload();
                        SubscriptionUtils.deleteSpeedChange(SettingServiceKeyActivity.this);
                        // Floating is switched off here and also in the other branch when phone
                        // translation is not usable.
                        SharedPreferencesUtils.setFloating(getApplicationContext(), 0);
                    } else {
                        //「利用可」以外だとその機能に関わったデータは全削除する。

                        //対面履歴
                        if (SubscriptionUtils.checkUseHistoryFacing(getApplicationContext()) == -1) {
                            // A check result of -1 marks the feature as not usable, and that is
                            // the only value that triggers deletion in these checks.
                            SubscriptionUtils.deleteHistoryFacing();
                        }
                        //連続履歴
                        if (SubscriptionUtils.checkUseHistoryContinuous(getApplicationContext()) == -1) {
                            SubscriptionUtils.deleteHistoryContinuous();
                        }
                        //画像翻訳機能・画像翻訳履歴（画像翻訳の利用設定が「利用可」以外）
                        if (SubscriptionUtils.checkUseImageTranslation(getApplicationContext()) == -1
                                || SubscriptionUtils.checkUseHistoryImage(getApplicationContext()) == -1) {
                            //画像翻訳履歴
                            SubscriptionUtils.deleteHistoryImage();
                        }
                        //通訳電話機能・通訳電話履歴（通訳電話機能の利用設定が「利用可」以外）
                        if (SubscriptionUtils.checkUsePhoneTranslation(getApplicationContext()) == -1
                                || SubscriptionUtils.checkUseHistoryPhone(getApplicationContext()) == -1) {
                            //通訳電話履歴
                            SubscriptionUtils.deleteHistoryPhone();
                        }
                        //定型文
                        if (SubscriptionUtils.checkUsePhrase(getApplicationContext()) == -1) {
                            //定型文のお気に入り
                            SubscriptionUtils.deleteFavoriteFixedPhrase();
                            //定型文リンク画像
                            SubscriptionUtils.deleteFixedPhraseLinkImage();

                        }
                        //お気に入り
                        if (SubscriptionUtils.checkUseFavorite(getApplicationContext()) == -1) {
                            SubscriptionUtils.deleteFavorite();
                        }
                        //案内文再生
                        if (!SubscriptionUtils.checkAnnounceFunction(getApplicationContext())) {
                            SubscriptionUtils.deleteAnnounceFunction(getApplicationContext());
                        }
                        //ダウンロード
                        if (!SubscriptionUtils.checkDownload(getApplicationContext())) {
                            SubscriptionUtils.deleteDownload();
                        }
                        //案内文再生出力スケジュール
                        if (!SubscriptionUtils.checkAnnounceSchedule(getApplicationContext())) {
                            SubscriptionUtils.deleteAnnounceSchedule(getApplicationContext());
                        }
                        //再生速度変更
                        if (!SubscriptionUtils.checkSpeedChange(getApplicationContext())) {
                            SubscriptionUtils.deleteSpeedChange(getApplicationContext());
                        }
                        //定型句B言語
                        if (!SubscriptionUtils.checkFixedPhraseForB(getApplicationContext())) {
                            SubscriptionUtils.deleteCustomizeFixedPhrase(SettingServiceKeyActivity.this);
                        }

                        //フローティング機能のOFF（通訳電話機能の利用設定が「利用可」以外）
                        if (SubscriptionUtils.checkUsePhoneTranslation(getApplicationContext()) == -1) {
                            SharedPreferencesUtils.setFloating(getApplicationContext(), 0);
                        }
                    }
                }
            });
            // Runs alongside the completion dialog. Its deletions are not awaited before the
            // screen closes.
            subscriptionTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        } catch (IOException e) {
            throw new RuntimeException("Subscriptionのパラメータが不正:" + e.getMessage());
        }
    }

    /**
     * 法人オプション着信の解約申請通知処理
     */
    void releaseIncomingCall() {
        // If incoming calls are not in use, no server request is made and the completion dialog
        // appears at once.
        if (!SharedPreferencesUtils.isIncomingCall(getApplicationContext())) {
            // 利用中ではないのでそのまま終了する
            showCompleteDialog(null);
            return;
        }

        // The listed error ids lead to the completion dialog with a failure note. Any other value
        // goes on to the server request.
        int checkResult = NetworkUtil.validateNetworkState(getApplicationContext());
        switch (checkResult) {
            case R.string.err_0107:
            case R.string.err_0118:
            case R.string.err_0119:
            case R.string.err_V26_1d:
            case R.string.telephone_translation_wifi_error:
                showCompleteDialog(getString(R.string.release_incoming_call_error));
                // 失敗のアナリティクスを送信する
                InterpreterPhoneAnalytics.getInstance(getApplicationContext()).trackActivity("法人オプション着電話無効ダイアログ");
                return;
            default:
                break;
        }

        // サーバ側と通信をして着信解約申請をする
        final String needGPSStr = "0";
        final String languageCodeStr = "en";
        // Sends the fixed values "0" and "en" as the request parameters.
        IncomingCallRequest request = new IncomingCallRequest(needGPSStr, languageCodeStr);
        request.execute(getApplicationContext(), new IncomingCallResultListner() {
            @Override
            public void onEnd(IncomingCallResultData incomingCallResultData) {
                // 受信可否フラグを変更する
                SharedPreferencesUtils.setIncomingCall(getApplicationContext(), false);
                showCompleteDialog(null);
            }

            @Override
            public void onError(int msgId) {
                // On failure the key is still treated as registered. Only the extra note tells the
                // user the release failed.
                showCompleteDialog(getString(R.string.release_incoming_call_error));
                // 失敗のアナリティクスを送信する
                InterpreterPhoneAnalytics.getInstance(getApplicationContext()).trackActivity("法人オプション着電話無効ダイアログ");
            }
        });
    }
}
