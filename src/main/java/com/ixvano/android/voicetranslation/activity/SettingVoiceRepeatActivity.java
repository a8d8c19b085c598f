/*
 * Shows the voice repeat on/off switch and a one-line summary of the stored playback interval and
 * count, and opens the interval setting screen when the interval row is tapped. read() fills both
 * the switch and the summary from SharedPreferencesUtils in onCreate and again on every resume, so
 * values changed on the interval screen appear when the user returns. Toggling the switch stores a
 * repeat mode, and mIsFirstVisit keeps the change caused by the first load out of analytics.
 */
package com.ixvano.android.voicetranslation.activity;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.media.AudioManager;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatTextView;

import com.ixvano.android.voicetranslation.R;
import com.ixvano.android.voicetranslation.common.utils.PhoneCallUtils;
import com.ixvano.android.voicetranslation.common.utils.SCNCommonUtil;
import com.ixvano.android.voicetranslation.constant.Constants;
import com.ixvano.android.voicetranslation.databinding.ActivitySettingVoiceRepeatBinding;
import com.ixvano.android.voicetranslation.storage.SharedPreferencesUtils;
import com.ixvano.android.voicetranslation.subscription.SubscriptionCheck;

import org.greenrobot.eventbus.EventBus;

// 音声リピート設定
public class SettingVoiceRepeatActivity extends AppCompatActivity {

    private static final String ACTIVITY_NAME = "SettingVoiceRepeatActivity";

    private ActivitySettingVoiceRepeatBinding binding;

    /**
     * Registered with the default EventBus in onResume, after the call-state check, and
     * unregistered in onPause.
     */
    private SubscriptionCheck subscriptionCheck;

    /**
     * Stays false until the settings are first read in onCreate. Switch callbacks before then are not sent to analytics.
     */
    private boolean mIsFirstVisit = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // ビューバインディング
        binding = ActivitySettingVoiceRepeatBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // チェンジリスナーの実装
        binding.voiceRepeatEnabled.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                checkedChangeVoiceRepeatEnabled(buttonView, isChecked);
            }
        });

        // クリックリスナーの実装
        binding.voiceRepeatInterval.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickRepeatInterval(v);
            }
        });

        // 音量コントロール
        setVolumeControlStream(AudioManager.STREAM_MUSIC);

        // 画面の向きを縦に固定する
        if (!SCNCommonUtil.isTablet(this)) {
            this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

        // 設定の読込
        read();
        // Set after the first read() so that only a switch callback caused by that load skips
        // analytics. Later callbacks are tracked, including one fired by read() in onResume when
        // the stored mode has changed elsewhere.
        mIsFirstVisit = true;

        // ヘッダーのバック部分のクリック可能に
        findViewById(R.id.header_a_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // ヘッダーのタイトル部分の文言を変更
        ((AppCompatTextView) findViewById(R.id.header_a_title)).setText(R.string.voice_repeat_title);

        subscriptionCheck = new SubscriptionCheck(this);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // In the off-hook case resume skips analytics, the summary refresh and EventBus
        // registration.
        if(PhoneCallUtils.shouldOffHookProcess(getApplicationContext())) {
            return;
        }

        InterpreterPhoneAnalytics.getInstance(getApplicationContext()).trackActivity("音声リピート設定画面");

        // Re-reading here refreshes the summary after a return from the interval screen, which
        // saves its values in its own onPause.
        this.read();

        EventBus.getDefault().register(subscriptionCheck);
    }

    @Override
    protected void onPause() {
        super.onPause();

        EventBus.getDefault().unregister(subscriptionCheck);
    }

    @Override
    public void onBackPressed() {
        // 画面を閉じる
        finish();
    }

    /**
     * 保存された各設定内容の読み込み
     */
    private void read() {
        // 音声リピート
        binding.voiceRepeatEnabled.setChecked(this.getRepeatMode());

        // 再生設定
        final int hour = SharedPreferencesUtils.getIntervalTimeHour(this);
        final int minutes = SharedPreferencesUtils.getIntervalTimeMinute(this);
        final int second = SharedPreferencesUtils.getIntervalTimeSecond(this);
        // A count of -1 is shown as the infinity label; the interval screen instead maps -1 to its
        // last picker position.
        final int count = SharedPreferencesUtils.getIntervalCount(this);
        // Example: 0 h, 1 min and 30 s with a count of 3 give "0" plus the time string, "1" plus
        // the minutes string, "30" plus the seconds string, then a space and "3" plus the times
        // string.
        String intervalString = hour + getString(R.string.time) + minutes + getString(R.string.minutes) + second + getString(R.string.seconds);
        String countStr = (count == -1) ? getString(R.string.infinity) : count + getString(R.string.times);
        binding.voiceRepeatIntervalResult.setText(intervalString + " " + countStr);
    }

    /**
     * 音声リピートのモードを取得
     *
     * @return true:リピート設定有効
     */
    private boolean getRepeatMode() {
        // Returns true only when the stored code equals Constants.REPEAT_ON; any other stored
        // value counts as off.
        return SharedPreferencesUtils.getRepeatMode(this.getApplicationContext()) == Constants.REPEAT_ON;
    }

    /**
     * リピート設定のON/OFFのモード変更
     *
     * @param buttonView リピートのON/OFFのスイッチ情報
     * @param isChecked  チェックされたかどうか
     */
    protected void checkedChangeVoiceRepeatEnabled(CompoundButton buttonView, boolean isChecked) {
        int repeatMode;
        String analyticEventName;
        // Checked stores code 0 and unchecked stores code 1. The mode is written on every
        // callback, including one triggered by the initial load.
        if (isChecked) {
            repeatMode = 0;
            analyticEventName = "音声リピート設定ＯＮ";
        } else {
            repeatMode = 1;
            analyticEventName = "音声リピート設定ＯＦＦ";
        }
        // リピートモードの変更
        SharedPreferencesUtils.setRepeatMode(this.getApplicationContext(), repeatMode);
        // setChecked in read() during onCreate fires this listener when the stored state differs
        // from the switch's initial state. That call only sets the flag, and calls after the read
        // in onCreate are tracked.
        if (mIsFirstVisit) {
            InterpreterPhoneAnalytics.getInstance(getApplicationContext()).trackEvent("設定", analyticEventName);
        } else {
            mIsFirstVisit = true;
        }
    }

    /**
     * リピートの項目を押したときの遷移処理
     *
     * @param v タップした部品の情報
     */
    protected void onClickRepeatInterval(View v) {
        // リピートの設定画面へ
        startActivity(new Intent(this, SettingVoiceIntervalActivity.class));
    }
}
