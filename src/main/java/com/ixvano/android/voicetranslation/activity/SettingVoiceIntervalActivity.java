/*
 * Lets the user set the wait between voice playbacks in hours, minutes and seconds, set how many
 * times playback repeats, and switch the interval on or off. onCreate fills four NumberPickers
 * with formatted labels and wires the row taps so that at most one picker is open at a time.
 * onResume loads the stored values into the pickers and the summary texts, then attaches value
 * listeners that rebuild those texts. onPause writes the choices back through
 * SharedPreferencesUtils: the time as separate fields and as total milliseconds, and the count
 * parsed from its summary text. The on/off switch is saved as soon as it changes, not on pause.
 */
package com.ixvano.android.voicetranslation.activity;

import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.media.AudioManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.NumberPicker;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatTextView;

import com.ixvano.android.voicetranslation.R;
import com.ixvano.android.voicetranslation.common.utils.PhoneCallUtils;
import com.ixvano.android.voicetranslation.common.utils.SCNCommonUtil;
import com.ixvano.android.voicetranslation.databinding.ActivitySettingVoiceIntervalBinding;
import com.ixvano.android.voicetranslation.storage.SharedPreferencesUtils;
import com.ixvano.android.voicetranslation.subscription.SubscriptionCheck;

import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

// 音声再生間隔設定
public class SettingVoiceIntervalActivity extends AppCompatActivity {

    private static final String ACTIVITY_NAME = "SettingVoiceIntervalActivity";

    /**
     * View binding inflated in onCreate; every method here reaches its widgets through it, so none
     * of them may run before onCreate.
     */
    private ActivitySettingVoiceIntervalBinding binding;

    /**
     * Registered with the default EventBus in onResume, after the call-state check, and
     * unregistered in onPause, so it gets events only while this screen is in front.
     */
    private SubscriptionCheck subscriptionCheck;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // 画面リソース設定処理
        binding = ActivitySettingVoiceIntervalBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // チェンジリスナーの実装
        binding.voiceIntervalEnabled.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                checkedChangeVoiceIntervalEnabled(buttonView, isChecked);
            }
        });

        // 再生間隔時間クリックリスナーの実装
        binding.voiceIntervalTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickIntervalTime(v);
            }
        });

        // 再生間隔回数クリックリスナーの実装
        binding.voiceIntervalNumber.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickIntervalNumber(v);
            }
        });

        // 音量コントロール
        setVolumeControlStream(AudioManager.STREAM_MUSIC);

        // 画面の向きを縦に固定する
        if (!SCNCommonUtil.isTablet(this)) {
            this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

        // ヘッダーのバック部分の押下処理
        findViewById(R.id.header_a_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // ヘッダーのタイトル部分の文言を変更
        ((AppCompatTextView) findViewById(R.id.header_a_title)).setText(R.string.playback_interval_setting);

        // 再生間隔時間のピッカーの設定
        setHourNumberPicker(binding.repeatIntervalHour, R.string.format_time);

        // 再生間隔分のピッカーの設定
        setMinutesNumberPicker(binding.repeatIntervalMinutes, R.string.format_minutes);

        // 再生間隔秒のピッカーの設定
        setSecondsNumberPicker(binding.repeatIntervalSeconds, R.string.format_seconds);

        // 再生間隔回数のピッカーの設定
        String[] countItems = getResources().getStringArray(R.array.interval_count);
        // The range is 0 to length-1 so that each picker position indexes exactly one entry of the
        // string array, and the labels always match the positions.
        binding.repeatIntervalCount.setMaxValue(countItems.length - 1);
        binding.repeatIntervalCount.setMinValue(0);
        binding.repeatIntervalCount.setDisplayedValues(countItems);

        subscriptionCheck = new SubscriptionCheck(this);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // In the off-hook case resume stops here: no analytics, no reload, no value listeners and
        // no EventBus registration, so the summary texts keep whatever they showed before.
        if(PhoneCallUtils.shouldOffHookProcess(getApplicationContext())) {
            return;
        }

        // アナリティクス送信
        InterpreterPhoneAnalytics.getInstance(getApplicationContext()).trackActivity("再生間隔設定画面");

        EventBus.getDefault().register(subscriptionCheck);

        // Runs before the value listeners are attached; the listeners are set again on every
        // resume, and each call replaces the listener set before it.
        read();

        // 再生間隔時間変更リスナーの実装
        binding.repeatIntervalHour.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(final NumberPicker picker, final int oldVal, final int newVal) {
                final String[] hourValue = binding.repeatIntervalHour.getDisplayedValues();
                final String[] minuteValue = binding.repeatIntervalMinutes.getDisplayedValues();
                final String[] secondValue = binding.repeatIntervalSeconds.getDisplayedValues();
                binding.settingIntervalTime.setText(hourValue[binding.repeatIntervalHour.getValue()] + minuteValue[binding.repeatIntervalMinutes.getValue()] + secondValue[binding.repeatIntervalSeconds.getValue()]);
            }
        });
        // 再生間隔時間変更リスナーの実装
        binding.repeatIntervalMinutes.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(final NumberPicker picker, final int oldVal, final int newVal) {
                final String[] hourValue = binding.repeatIntervalHour.getDisplayedValues();
                final String[] minuteValue = binding.repeatIntervalMinutes.getDisplayedValues();
                final String[] secondValue = binding.repeatIntervalSeconds.getDisplayedValues();
                binding.settingIntervalTime.setText(hourValue[binding.repeatIntervalHour.getValue()] + minuteValue[binding.repeatIntervalMinutes.getValue()] + secondValue[binding.repeatIntervalSeconds.getValue()]);
            }
        });
        // 再生間隔時間変更リスナーの実装
        binding.repeatIntervalSeconds.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(final NumberPicker picker, final int oldVal, final int newVal) {
                final String[] hourValue = binding.repeatIntervalHour.getDisplayedValues();
                final String[] minuteValue = binding.repeatIntervalMinutes.getDisplayedValues();
                final String[] secondValue = binding.repeatIntervalSeconds.getDisplayedValues();
                binding.settingIntervalTime.setText(hourValue[binding.repeatIntervalHour.getValue()] + minuteValue[binding.repeatIntervalMinutes.getValue()] + secondValue[binding.repeatIntervalSeconds.getValue()]);
            }
        });
        // 再生間隔回数変更リスナーの実装
        binding.repeatIntervalCount.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(final NumberPicker picker, final int oldVal, final int newVal) {
                final String[] countValue = binding.repeatIntervalCount.getDisplayedValues();
                binding.settingIntervalNumber.setText(countValue[binding.repeatIntervalCount.getValue()]);
            }
        });
    }

    @Override
    protected void onPause() {
        super.onPause();
        EventBus.getDefault().unregister(subscriptionCheck);

        // Both saves read the pickers and the summary texts, so they run on every way of leaving
        // the screen: the back key, the header back button, or another app coming to the front.
        saveTime();
        saveCount();
    }

    @Override
    public void onBackPressed() {
        // 画面を閉じる
        finish();
    }

    /**
     * 保存データからの読込
     */
    private void read() {
        // 再生間隔ON/OFFの設定
        binding.voiceIntervalEnabled.setChecked(this.getIntervalMode());

        // 再生間隔時間・回数の取得
        final int hour = SharedPreferencesUtils.getIntervalTimeHour(this);
        final int minutes = SharedPreferencesUtils.getIntervalTimeMinute(this);
        final int second = SharedPreferencesUtils.getIntervalTimeSecond(this);
        int count = SharedPreferencesUtils.getIntervalCount(this);
        // A stored -1, which saveCount writes for the infinity label, is mapped to index 99, the
        // same index as a stored 100; any other count n selects index n-1, so a stored 5 selects
        // index 4.
        if (count == -1) {
            count = 100;
        }

        // ピッカーに値を設定
        binding.repeatIntervalHour.setValue(hour);
        // Picker positions equal the stored field values because every time picker starts at 0 and
        // its labels are indexed from 0.
        binding.repeatIntervalMinutes.setValue(minutes);
        binding.repeatIntervalSeconds.setValue(second);
        binding.repeatIntervalCount.setValue(count-1);

        // 再生間隔時間・回数の表示文字列の取得
        final String[] hours = binding.repeatIntervalHour.getDisplayedValues();
        // Each label is looked up by the picker's value, which is a valid array index because
        // every picker's minimum is 0.
        final String[] minutesStr = binding.repeatIntervalMinutes.getDisplayedValues();
        final String[] secondStr = binding.repeatIntervalSeconds.getDisplayedValues();
        final String[] counts = binding.repeatIntervalCount.getDisplayedValues();

        // UIに反映
        binding.settingIntervalTime.setText(hours[binding.repeatIntervalHour.getValue()] + minutesStr[binding.repeatIntervalMinutes.getValue()] + secondStr[binding.repeatIntervalSeconds.getValue()]);
        binding.settingIntervalNumber.setText(counts[binding.repeatIntervalCount.getValue()]);
    }

    /**
     * 再生間隔設定のON/OFFのモードを取得
     *
     * @return true:再生間隔の設定有効
     */
    private boolean getIntervalMode() {
        return SharedPreferencesUtils.getIntervalMode(this.getApplicationContext());
    }

    /**
     * 再生間隔設定のON/OFFのモードの変更
     *
     * @param buttonView 再生間隔ON/OFFのスイッチの情報
     * @param isChecked  true:有効
     */
    protected void checkedChangeVoiceIntervalEnabled(CompoundButton buttonView, boolean isChecked) {
        // read() calls setChecked on every resume, which fires this listener whenever the switch
        // changes state. Comparing with the stored mode turns such loads into no-ops, so only a
        // real change is saved and sent to analytics.
        if (isChecked == this.getIntervalMode()) {
            return;
        }
        SharedPreferencesUtils.setIntervalMode(this.getApplicationContext(), isChecked);
        String analyticActName = isChecked ? "設定有効ＯＮ" : "設定有効ＯＦＦ";
        // アナリティクス送信
        InterpreterPhoneAnalytics.getInstance(getApplicationContext()).trackEvent("設定", analyticActName);

    }

    /**
     * 再生間隔時間のタップ処理
     *
     * @param v タップした部品の情報
     */
    protected void onClickIntervalTime(View v) {
        // Only VISIBLE and GONE are handled, so an INVISIBLE picker is left as it is. Opening the
        // time picker first closes the count picker; the open row is tinted grey and a closed row
        // goes back to white.
        switch (binding.voiceIntervalTimePicker.getVisibility()) {
            case View.VISIBLE:
                setLayoutVisibility(binding.voiceIntervalTimePicker, View.GONE, binding.voiceIntervalTime, "#FFFFFF");
                break;
            case View.GONE:
                // 回数ピッカーが表示中なら閉じる
                if (binding.voiceIntervalNumberPicker.getVisibility() == View.VISIBLE) {
                    setLayoutVisibility(binding.voiceIntervalNumberPicker, View.GONE, binding.voiceIntervalNumber, "#FFFFFF");
                }
                setLayoutVisibility(binding.voiceIntervalTimePicker, View.VISIBLE, binding.voiceIntervalTime, "#DDDDDD");
                break;
        }
    }

    /**
     * 再生間隔件数のタップ処理
     *
     * @param v タップした部品の情報
     */
    protected void onClickIntervalNumber(View v) {
        // Mirrors onClickIntervalTime with the two pickers swapped, so at most one picker is open
        // at a time.
        switch (binding.voiceIntervalNumberPicker.getVisibility()) {
            case View.VISIBLE:
                setLayoutVisibility(binding.voiceIntervalNumberPicker, View.GONE, binding.voiceIntervalNumber, "#FFFFFF");
                break;
            case View.GONE:
                if (binding.voiceIntervalTimePicker.getVisibility() == View.VISIBLE) {
                    setLayoutVisibility(binding.voiceIntervalTimePicker, View.GONE, binding.voiceIntervalTime, "#FFFFFF");
                }
                setLayoutVisibility(binding.voiceIntervalNumberPicker, View.VISIBLE, binding.voiceIntervalNumber, "#DDDDDD");
                break;
        }
    }

    /**
     * 音声再生の間隔時間の保存と保存データへの状態の保存
     */
    private void saveTime() {
        // The text is empty only if read() never filled it, for example when onResume returned
        // early for the call state; in that case the stored time is left untouched.
        final String time = binding.settingIntervalTime.getText().toString();
        // データがあれば保存する
        if (!TextUtils.isEmpty(time)) {
            // 再生間隔時間をMsecに変換
            long msec = TimeUnit.HOURS.toMillis(binding.repeatIntervalHour.getValue()) +
                    TimeUnit.MINUTES.toMillis(binding.repeatIntervalMinutes.getValue()) +
                    TimeUnit.SECONDS.toMillis(binding.repeatIntervalSeconds.getValue());
            // Example: 1 h, 2 min and 3 s give 3,600,000 + 120,000 + 3,000 = 3,723,000 ms. The
            // three fields are stored as well so that read() can restore the picker positions
            // without splitting the total.
            SharedPreferencesUtils.setIntervalTime(this, msec);
            SharedPreferencesUtils.setIntervalTimeHour(this, binding.repeatIntervalHour.getValue());
            SharedPreferencesUtils.setIntervalTimeMinute(this, binding.repeatIntervalMinutes.getValue());
            SharedPreferencesUtils.setIntervalTimeSecond(this, binding.repeatIntervalSeconds.getValue());
        }
    }

    /**
     * 音声再生の間隔件数の保存と保存データへの状態の保存
     */
    private void saveCount() {
        // The count comes from the visible label. The infinity label becomes -1; any other label
        // must be digits followed by the times string, which is stripped before parsing. If any
        // other text remains after stripping, Integer.valueOf throws NumberFormatException.
        final String intervalCount = binding.settingIntervalNumber.getText().toString();
        // データがあれば保存する
        if (!TextUtils.isEmpty(intervalCount)) {
            final int count;
            if (intervalCount.equals(getString(R.string.infinity))) {
                count = -1;
            } else {
                count = Integer.valueOf(intervalCount.replace(getString(R.string.times), ""));
            }
            SharedPreferencesUtils.setIntervalCount(this, count);
        }
    }

    /**
     * レイアウトの表示処理
     *
     * @param picker     ピッカー部品
     * @param visibility 表示するかどうか
     * @param target     ピッカーの対象レイアウト部品
     * @param color      表示する色
     */
    private void setLayoutVisibility(View picker, final int visibility, RelativeLayout target, String color) {
        // Color.parseColor takes the "#RRGGBB" strings passed by the tap handlers.
        picker.setVisibility(visibility);
        target.setBackgroundColor(Color.parseColor(color));
    }

    /**
     * 再生間隔時間の設定
     *
     * @param timePicker NumberPicker
     * @param format     ナンバーピッカーに表示する書式
     */
    private void setHourNumberPicker(NumberPicker timePicker, int format) {
        timePicker.setMinValue(0);
        timePicker.setMaxValue(23);
        // TIME_CNT equals max - min + 1, so every value from 0 to 23 has a label; getString
        // substitutes i into the given format resource.
        final int TIME_CNT = 24;

        final String[] timeItems = new String[TIME_CNT];
        for (int i = 0; i < TIME_CNT; i++) {
            timeItems[i] = getString(format, i);
        }
        timePicker.setDisplayedValues(timeItems);
    }

    /**
     * 再生間隔分の設定
     *
     * @param timePicker NumberPicker
     * @param format     ナンバーピッカーに表示する書式
     */
    private void setMinutesNumberPicker(NumberPicker timePicker, int format) {
        timePicker.setMinValue(0);
        timePicker.setMaxValue(59);
        // Sixty labels cover every value from 0 to 59, each made by formatting i with the given
        // resource.
        final int TIME_CNT = 60;

        final String[] timeItems = new String[TIME_CNT];
        for (int i = 0; i < TIME_CNT; i++) {
            timeItems[i] = getString(format, i);
        }
        timePicker.setDisplayedValues(timeItems);
    }

    /**
     * 再生間隔秒の設定
     *
     * @param timePicker NumberPicker
     * @param format     ナンバーピッカーに表示する書式
     */
    private void setSecondsNumberPicker(NumberPicker timePicker, int format) {
        timePicker.setMinValue(0);
        timePicker.setMaxValue(59);
        // Same layout as the minutes picker: positions 0 to 59, each label formatted from its own
        // index.
        final int TIME_CNT = 60;

        final String[] timeItems = new String[TIME_CNT];
        for (int i = 0; i < TIME_CNT; i++) {
            timeItems[i] = getString(format, i);
        }
        timePicker.setDisplayedValues(timeItems);
    }
}
