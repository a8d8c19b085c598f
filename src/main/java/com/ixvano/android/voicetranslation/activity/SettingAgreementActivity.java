/*
 * Shows the privacy consent settings screen, with one toggle for sending voice logs, one for
 * sending tracking logs, and the device UUID. Each toggle change is saved to SharedPreferences and
 * reported as a setting event. The screen view is tracked only on a fresh creation. The
 * subscription checker is registered with EventBus in onResume and unregistered in onPause, so it
 * gets events only while the screen is in the foreground.
 */
package com.ixvano.android.voicetranslation.activity;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatTextView;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.ixvano.android.voicetranslation.R;
import com.ixvano.android.voicetranslation.common.utils.PhoneCallUtils;
import com.ixvano.android.voicetranslation.common.utils.SCNCommonUtil;
import com.ixvano.android.voicetranslation.constant.Constants;
import com.ixvano.android.voicetranslation.databinding.ActivitySettingAgreementBinding;
import com.ixvano.android.voicetranslation.storage.SharedPreferencesUtils;
import com.ixvano.android.voicetranslation.subscription.SubscriptionCheck;

import org.greenrobot.eventbus.EventBus;

public class SettingAgreementActivity extends AppCompatActivity {
    private static final String ACTIVITY_NAME = "SettingAgreementActivity";
    /**
     * Overwritten in onCreate, so it is true only when the activity was not restored from saved
     * state, and it is cleared after the first tracked resume.
     */
    private boolean isInitialized = true;
    private SubscriptionCheck    subscriptionCheck;
    private ActivitySettingAgreementBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivitySettingAgreementBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.agreementVoiceLog.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                checkedChangeVoiceLog(buttonView, isChecked);
            }
        });
        binding.agreementTrackingLog.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            /**
             * 設定にあるトラッキングログ送信のトグルボタンのイベント　オーバライド
             *
             * @param buttonView : 操作されたボタン
             * @param isChecked : ONかOFFか
             */
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                checkedChangeTrackingLog(buttonView, isChecked);
            }
        });

        // Phones are locked to portrait, while tablets may rotate and be recreated with saved
        // state.
        if (!SCNCommonUtil.isTablet(this)) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

        // The listeners are already attached, so setChecked calls them whenever the stored state
        // differs from the layout's initial state. That writes the same value back and tracks a
        // setting event.
        binding.agreementVoiceLog.setChecked(getSendVoiceLogMode());
        binding.agreementTrackingLog.setChecked(getSendTrackingLogMode());
        binding.agreementUuid.setText(SharedPreferencesUtils.getUuid(getApplicationContext()));

        findViewById(R.id.header_a_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        AppCompatTextView textTitle = findViewById(R.id.header_a_title);
        textTitle.setText(R.string.setting_agreement_main_title);

        // On a restored instance, for example after a tablet rotation, this stays false, so the
        // screen view is not tracked again.
        this.isInitialized = (savedInstanceState == null);
        subscriptionCheck = new SubscriptionCheck(SettingAgreementActivity.this);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // When this returns early, the analytics call and the EventBus registration below are both
        // skipped for this resume.
        if (PhoneCallUtils.shouldOffHookProcess(getApplicationContext())) {
            return;
        }
        // This one-shot flag makes repeated resumes, such as returning from another app, track the
        // screen view only once per fresh creation.
        if (isInitialized) {
            // Tracking start
            InterpreterPhoneAnalytics.getInstance(getApplicationContext()).trackActivity("許可設定画面");
            isInitialized = false;
        }
        // Eventbus register
        EventBus.getDefault().register(subscriptionCheck);
    }

    /**
     * 設定画面を離れる際にEventBusの登録解除
     */
    protected void onPause() {
        super.onPause();
        // Eventbus freeing
        EventBus.getDefault().unregister(subscriptionCheck);
    }

/**
 * イベント メソッド
 */

    /**
     * 端末の戻るボタンが押下されたときの処理
     */
    public void onBackPressed() {
        // 本処理が呼び出されると、画面は遷移するようになる
        finish();
    }

/**
 * 内部処理
 */

    /**
     * 音声ログ送信設定状態取得処理
     *
     * @return : 音声ログ送信設定
     */
    private boolean getSendVoiceLogMode() {
        // Any stored value other than the ON constant, including an unset default, shows as
        // unchecked. The same holds for the tracking mode below.
        return (SharedPreferencesUtils.getSendVoiceLogMode(getApplicationContext()) == Constants.SEND_VOICE_LOG_ON);
    }

    /**
     * トラッキングログ送信設定状態取得処理
     *
     * @return : トラッキングログ送信設定
     */
    private boolean getSendTrackingLogMode() {
        return (SharedPreferencesUtils.getSendTrackingLogMode(getApplicationContext()) == Constants.SEND_TRACKING_LOG_ON);
    }

    /**
     * 設定画面にある音声ログ送信のトグルボタンのイベント記述
     *
     * @param buttonView : 操作されたボタン
     * @param isChecked  ONかOFFか
     */
    protected void checkedChangeVoiceLog(CompoundButton buttonView, boolean isChecked) {
        int sendMode;
        String trackingItem;
        // Maps the toggle state to the stored constant and the analytics label. The value is
        // persisted before the event is tracked.
        if (isChecked) {
            sendMode = Constants.SEND_VOICE_LOG_ON;
            trackingItem = "音声ログ送信ON";
        } else {
            sendMode = Constants.SEND_VOICE_LOG_OFF;
            trackingItem = "音声ログ送信OFF";
        }
        // 音声ログ送信設定をユーザデフォルトに退避
        SharedPreferencesUtils.setSendVoiceLogMode(getApplicationContext(), sendMode);

        // Event Tracking
        InterpreterPhoneAnalytics.getInstance(getApplicationContext()).trackEvent("設定", trackingItem);
    }

    /**
     * 設定画面にあるトラッキングログ送信のトグルボタンのイベント記述
     *
     * @param buttonView : 操作されたボタン
     * @param isChecked  ONかOFFか
     */
    protected void checkedChangeTrackingLog(CompoundButton buttonView, boolean isChecked) {
        int sendMode;
        String trackingItem;

        // Firebase collection is switched on before the event is tracked. On disable, it is
        // switched off only after tracking at the end, so the ON or OFF setting event is tracked
        // while collection is still enabled.
        if (isChecked) {
            FirebaseAnalytics.getInstance(getApplicationContext()).setAnalyticsCollectionEnabled(true);
            sendMode = Constants.SEND_TRACKING_LOG_ON;
            trackingItem = "トラッキングログ送信ON";
        } else {
            sendMode = Constants.SEND_TRACKING_LOG_OFF;
            trackingItem = "トラッキングログ送信OFF";
        }
        // トラッキングログ送信設定をユーザデフォルトに退避
        SharedPreferencesUtils.setSendTrackingLogMode(getApplicationContext(), sendMode);

        // Event Tracking
        InterpreterPhoneAnalytics.getInstance(getApplicationContext()).trackEvent("設定", trackingItem);

        // Disabling is deferred to this point so that the OFF event above is recorded first.
        if (!isChecked) {
            FirebaseAnalytics.getInstance(getApplicationContext()).setAnalyticsCollectionEnabled(false);
        }
    }
}
