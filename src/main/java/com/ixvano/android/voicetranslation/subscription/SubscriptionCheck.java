/*
 * Re-checks the contract state of a registered service key and brings the app's stored data and
 * screen in line with the answer. checkSubscription copies the current feature flags into the old*
 * fields, starts a SubscriptionTask in the background and shows a progress dialog. That dialog
 * also stops a second check from starting while one is pending. The task's result comes back to
 * subscriptionTaskCallback on the main thread. The callback either drops the key and the optional
 * data when the key is rejected or the basic contract is gone, or it deletes only the data of
 * features that are now unavailable and, if any snapshot differs from the new state, goes to the
 * top screen through toTop. A check can also be started by a sticky foreground event, which the
 * default EventBus delivers to onApplicationForeground once this object is registered.
 */
package com.ixvano.android.voicetranslation.subscription;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;

import androidx.fragment.app.FragmentActivity;

import com.ixvano.android.voicetranslation.R;
import com.ixvano.android.voicetranslation.activity.InterpreterPhoneAnalytics;
import com.ixvano.android.voicetranslation.activity.TopActivity;
import com.ixvano.android.voicetranslation.activity.dialog.CommonDialogFragment;
import com.ixvano.android.voicetranslation.activity.dialog.CommonProgressDialogFragment;
import com.ixvano.android.voicetranslation.event.OnApplicationEnterForegroundEvent;
import com.ixvano.android.voicetranslation.event.OnSubscriptionChangedEvent;
import com.ixvano.android.voicetranslation.event.OnSubscriptionCheckEvent;
import com.ixvano.android.voicetranslation.password.PasswordSetting;
import com.ixvano.android.voicetranslation.storage.SharedPreferencesUtils;

import java.io.IOException;
import java.lang.ref.WeakReference;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SubscriptionCheck {
    /**
     * Non-null while a check is in flight; checkSubscription returns early while it is set and the
     * callback clears it, so at most one request runs per instance at a time.
     */
    private CommonProgressDialogFragment subscriptionProgress;

    /**
     * Held weakly so a pending request does not keep the activity alive; most uses return early
     * once the reference has been cleared.
     */
    private WeakReference<FragmentActivity> activityWeakReference = null;

    /**
     * Snapshot of the feature flags taken just before each request; isSubscriptionChanged compares
     * these with the values read after the response is stored, and toTop reads oldIncomingCall. In
     * the int checks, -1 marks a feature as unavailable, as the callback's comparisons show.
     */
    private int oldHistory = 1;
    private int oldPhrase = 1;
    private int oldFavorite = 1;
    private int oldImageTranslation = 1;
    private int oldPhoneTranslation = 1;
    private boolean oldBasicAgreement = false;
    private boolean oldAnnounce = false;
    private boolean oldAudioDownload = false;
    private boolean oldAnnounceSchedule = false;
    private boolean oldSpeedChange = false;
    private boolean oldBPhrase = false;
    private boolean oldIncomingCall = false;

    /**
     * The one error code that makes the callback wipe the stored subscription data and drop the
     * service key; any other error code leaves the previous contract state in place.
     */
    private static final String INVALID_SERVICE_KEY = "00006";

    public SubscriptionCheck(FragmentActivity activity) {
        activityWeakReference = new WeakReference<>(activity);
        // Discards a foreground event left over from earlier, so that registering this object with
        // EventBus does not immediately deliver it to onApplicationForeground and start a check.
        EventBus.getDefault().removeStickyEvent(OnApplicationEnterForegroundEvent.class);
    }

    public void checkSubscription() {
        // The progress dialog doubles as the in-flight flag, so a second call while a request is
        // pending does nothing.
        if (subscriptionProgress != null) {
            return;
        }

        FragmentActivity activity = activityWeakReference.get();
        if (activity == null) {
            return;
        }

        Context context = activity.getApplicationContext();
        // Without a registered service key, or when SubscriptionUtils says no refresh is needed,
        // the method returns without showing a dialog or sending a request.
        if (!PasswordSetting.isRegisteredSettingServiceKey(activity)) {
            return; // サービスキー登録済みの場合のみ
        }
        if (!SubscriptionUtils.checkRetakeSubscription(activity)) {
            // 再取得が不要な場合は何もしない
            return;
        }
        try {
            // The snapshot is taken before the task can store new data, so isSubscriptionChanged
            // later sees both the before and the after values.
            oldPhrase = SubscriptionUtils.checkUsePhrase(context);
            oldHistory = SubscriptionUtils.checkUseHistoryAll(context);
            oldFavorite = SubscriptionUtils.checkUseFavorite(context);
            oldImageTranslation = SubscriptionUtils.checkUseImageTranslation(context);
            oldPhoneTranslation = SubscriptionUtils.checkUsePhoneTranslation(context);
            oldBasicAgreement = SubscriptionUtils.checkBasicAgreement(context);
            oldAnnounce = SubscriptionUtils.checkAnnounceFunction(context);
            oldAudioDownload = SubscriptionUtils.checkDownload(context);
            oldAnnounceSchedule = SubscriptionUtils.checkAnnounceSchedule(context);
            oldSpeedChange = SubscriptionUtils.checkSpeedChange(context);
            oldBPhrase = SubscriptionUtils.checkFixedPhraseForB(context);
            oldIncomingCall = SubscriptionUtils.checkPhoneTranslationInbound(context);

            SubscriptionTask task = SubscriptionUtils.obtainSubscriptionTask(context, PasswordSetting.loadServiceKey(context));
            task.setCallback(subscriptionTaskCallback);
            // Runs on the thread pool so it is not queued behind other AsyncTasks on the default
            // serial executor.
            task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);

            // Created after the task starts. When this method runs on the main thread, the task's
            // onPostExecute cannot run until the method returns, so the field is already set when
            // the callback dismisses it.
            subscriptionProgress = new CommonProgressDialogFragment();
            subscriptionProgress.show(activity.getSupportFragmentManager(),
                    activity.getString(R.string.checking_subscription_information), null);

            InterpreterPhoneAnalytics.getInstance(activityWeakReference.get()).trackActivity("法人オプション確認画面");
        } catch (IOException e) {
            // An IOException from this block clears the in-flight flag before it is rethrown
            // unchecked, so a leftover dialog does not block later calls.
            if (subscriptionProgress != null) {
                subscriptionProgress.dismiss();
                subscriptionProgress = null;
            }
            throw new RuntimeException("Subscriptionのパラメータが不正:" + e.getMessage());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onApplicationForeground(OnApplicationEnterForegroundEvent event) {
        // The sticky event is removed so it is handled once, not replayed on every later
        // registration.
        EventBus.getDefault().removeStickyEvent(event);
        checkSubscription();
    }


    /**
     * APIの実行結果をうけとるコールバック
     */
    private final SubscriptionTask.Callback subscriptionTaskCallback = new SubscriptionTask.Callback() {
        @Override
        public void onPostExecuteString(String[] results) {
            // Cleared first so a later checkSubscription can run whatever the outcome below.
            subscriptionProgress.dismiss();
            subscriptionProgress = null;

            FragmentActivity activity = activityWeakReference.get();
            if (activity == null) {
                return;
            }

            Context context = activity.getApplicationContext();

            // A null result means the request failed, the status code was not handled or the body
            // could not be parsed; the stored contract state is kept.
            if (results == null) {
                return;
            }

            // Error results have the form {error, code, message}. Only the invalid-key code falls
            // through, after the stored subscription data has been wiped.
            if (results[0].equals("error")) { // エラーレスポンスの場合
                if (!results[1].equals(INVALID_SERVICE_KEY)) {
                    return; // 契約無効状態以外はそれ以前の契約状態を継続
                }
                // 無効サービスキー
                SubscriptionUtils.removeSubscriptionData(context);
            }

            // Reached either with the invalid-key error or with a normal result whose stored data
            // has no basic contract. Both cases remove the key and the optional-feature data
            // listed below.
            if (results[0].equals("error") // エラー系
                    || !SubscriptionUtils.checkBasicAgreement(context)) // 基本契約がない場合
            {
                // サービスキー削除、保持データ削除
                PasswordSetting.dropServiceKey(context);
                SubscriptionUtils.deleteCustomizeFixedPhrase(context); // B定型文削除
                SubscriptionUtils.deleteAnnounceFunction(context); // 音声案内削除
                SubscriptionUtils.deleteDownload(); // 音声ダウンロード削除
                SubscriptionUtils.deleteSpeedChange(context); // 音声速度変更削除
                SubscriptionUtils.deleteAnnounceSchedule(context); // 案内時間指定削除
                SharedPreferencesUtils.setFloating(context, 0); // 電話翻訳停止
                SubscriptionUtils.resetSelectFunctionData(context);
                // The OK button of this confirmation dialog dismisses it and goes to the top
                // screen through toTop.
                CommonDialogFragment invalidServiceKeyConfDialog = new CommonDialogFragment();
                invalidServiceKeyConfDialog.show(activity.getSupportFragmentManager(),
                        activity.getString(R.string.splash_mail_extension_service_key_delete),
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                invalidServiceKeyConfDialog.dismiss();
                                toTop();
                            }
                        }
                        , null, R.string.dialog_button_ok, 0);

                // onSubscriptionCheck consumes this sticky event and records the invalid-key
                // dialog as a screen view.
                EventBus.getDefault().postSticky(new OnSubscriptionCheckEvent());
            } else {
                // 履歴を削除処理<<<<<
                if (SubscriptionUtils.checkUseHistoryFacing(context) == -1) { // 会話履歴(対面翻訳)はない
                    SubscriptionUtils.deleteHistoryFacing(); // 会話履歴(対面翻訳)データ削除
                }
                if (SubscriptionUtils.checkUseHistoryContinuous(context) == -1) { // 会話履歴(連続通訳)はない
                    SubscriptionUtils.deleteHistoryContinuous(); // 会話履歴(連続通訳)データ削除
                }
                // Image history is deleted if either image translation itself or its history is
                // unavailable; the phone block below follows the same rule.
                if ((SubscriptionUtils.checkUseImageTranslation(context) == -1) // 画像翻訳はない
                        || (SubscriptionUtils.checkUseHistoryImage(context) == -1)) // 会話履歴(画像)はない
                {
                    SubscriptionUtils.deleteHistoryImage(); // 会話履歴(画像)データ削除
                }
                if ((SubscriptionUtils.checkUsePhoneTranslation(context) == -1) // 電話翻訳はない
                        || (SubscriptionUtils.checkUseHistoryPhone(context) == -1)) // 会話履歴(電話)はない
                {
                    SubscriptionUtils.deleteHistoryPhone(); // 会話履歴(電話)データ削除
                }
                // 履歴を削除処理>>>>>

                // 定型文を削除処理<<<<<
                if (SubscriptionUtils.checkUsePhrase(context) == -1) { // 定型文はない
                    SubscriptionUtils.deleteFavoriteFixedPhrase(); // お気に入り定型文削除
                    SubscriptionUtils.deleteFixedPhraseLinkImage(); // 定型文リンク画像削除
                }
                if (SubscriptionUtils.checkUseFavorite(context) == -1) { // お気に入りはない
                    SubscriptionUtils.deleteFavorite(); // お気に入り削除
                }
                // 定型文を削除処理>>>>>

                // 削除処理<<<<<
                if (!SubscriptionUtils.checkAnnounceFunction(context)) {
                    SubscriptionUtils.deleteAnnounceFunction(context); // 音声案内削除
                }
                if (!SubscriptionUtils.checkDownload(context)) {
                    SubscriptionUtils.deleteDownload(); // 音声ダウンロード削除
                }
                if (!SubscriptionUtils.checkAnnounceSchedule(context)) {
                    SubscriptionUtils.deleteAnnounceSchedule(context); // 案内時間指定削除
                }
                if (!SubscriptionUtils.checkSpeedChange(context)) {
                    SubscriptionUtils.deleteSpeedChange(context); // 音声速度変更削除
                }
                if (!SubscriptionUtils.checkFixedPhraseForB(context)) {
                    SubscriptionUtils.deleteCustomizeFixedPhrase(context); // B定型文削除
                }
                if (SubscriptionUtils.checkUsePhoneTranslation(context) == -1) { // 電話翻訳はない
                    SharedPreferencesUtils.setFloating(context, 0); // 電話翻訳停止
                }

                // The screen is reset only when some flag differs from its snapshot. For example,
                // oldPhrase of 1 against a new checkUsePhrase of -1 leads to toTop, while an
                // unchanged contract stays on the current screen.
                if (isSubscriptionChanged()) {
                    toTop();
                }
                return;
            }
        }
    };

    /**
     * Consumes the sticky event posted when the key was invalidated and records the invalid-key
     * dialog as a screen view.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onSubscriptionCheck(OnSubscriptionCheckEvent event) {
        EventBus.getDefault().removeStickyEvent(event);
        InterpreterPhoneAnalytics.getInstance(activityWeakReference.get())
                .trackActivity("契約内容の確認時 サービスキー無効ダイアログ");
    }

    // Top画面へ表示を更新
    private void toTop() {
        FragmentActivity activity = activityWeakReference.get();
        if(activity == null) {
            return;
        }

        // True only when incoming-call translation was on at snapshot time and is off now.
        boolean showInterpreterPhoneDialog = false;
        if (oldIncomingCall) {
            if(!SubscriptionUtils.checkPhoneTranslationInbound(activity.getApplicationContext()))
            {
                showInterpreterPhoneDialog = true;
            }
        }

        // Posted sticky so that a subscriber registering after this call, such as a TopActivity
        // started below, still receives it.
        EventBus.getDefault().postSticky(new OnSubscriptionChangedEvent(showInterpreterPhoneDialog));

        // If the current activity is TopActivity or a subclass, no new activity is started.
        // Otherwise TopActivity is started with CLEAR_TOP, which finishes any activities above an
        // existing TopActivity in the task.
        if (!(TopActivity.class.isAssignableFrom(activity.getClass()))) {
            // Top 画面に遷移(履歴は削除)
            Intent topIntent = new Intent(activity, TopActivity.class);
            topIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            activity.startActivity(topIntent);
        }
    }

    // 契約状態の変化チェック
    private boolean isSubscriptionChanged() {
        // Returns true at the first of the twelve snapshot flags that differs from the current
        // stored value, and false if none differ or the activity is gone.
        FragmentActivity activity = activityWeakReference.get();
        if (activity == null) {
            return false;
        }
        Context context = activity.getApplicationContext();

        if (oldPhrase != SubscriptionUtils.checkUsePhrase(context)) {
            return true;
        }
        if (oldHistory != SubscriptionUtils.checkUseHistoryAll(context)) {
            return true;
        }
        if (oldFavorite != SubscriptionUtils.checkUseFavorite(context)) {
            return true;
        }
        if (oldImageTranslation != SubscriptionUtils.checkUseImageTranslation(context)) {
            return true;
        }
        if (oldPhoneTranslation != SubscriptionUtils.checkUsePhoneTranslation(context)) {
            return true;
        }
        if (oldBasicAgreement != SubscriptionUtils.checkBasicAgreement(context)) {
            return true;
        }
        if (oldAnnounce != SubscriptionUtils.checkAnnounceFunction(context)) {
            return true;
        }
        if (oldAudioDownload != SubscriptionUtils.checkDownload(context)) {
            return true;
        }
        if (oldAnnounceSchedule != SubscriptionUtils.checkAnnounceSchedule(context)) {
            return true;
        }
        if (oldSpeedChange != SubscriptionUtils.checkSpeedChange(context)) {
            return true;
        }
        if (oldBPhrase != SubscriptionUtils.checkFixedPhraseForB(context)) {
            return true;
        }
        if (oldIncomingCall != SubscriptionUtils.checkPhoneTranslationInbound(context)) {
            return true;
        }

        return false;
    }
}
