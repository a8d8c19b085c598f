/*
 * Builds a settings screen that shows one of three sections (app, sound, customize), chosen by a
 * string extra, and writes the user's choices to shared preferences through
 * SharedPreferencesUtils. onResume picks the section, registers this activity and the
 * SubscriptionCheck on the EventBus, and calls read(); read() rebuilds every visible value and
 * decides which rows, filters and switches appear from the preferences, the subscription checks
 * and the device type. Clicks either open child setting screens, open radio dialogs whose OK
 * listeners store the picked row, or run the overlay-permission and incoming-call flows. The
 * mPosition, canDraw, isOpenedFloatingSettings and isPreferencesReading fields carry state between
 * these steps, so the order of calls matters.
 */
package com.ixvano.android.voicetranslation.activity;

import android.app.Activity;
import android.app.AppOpsManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatTextView;

import com.ixvano.android.voicetranslation.R;
import com.ixvano.android.voicetranslation.activity.dialog.CommonDialogFragment;
import com.ixvano.android.voicetranslation.activity.dialog.CommonProgressDialogFragment;
import com.ixvano.android.voicetranslation.activity.dialog.IncomingSettingRadioDialogFragment;
import com.ixvano.android.voicetranslation.activity.dialog.RadioDialogFragment;
import com.ixvano.android.voicetranslation.audio.VoiceTranslationAudioManager;
import com.ixvano.android.voicetranslation.bean.IncomingCallResultData;
import com.ixvano.android.voicetranslation.common.utils.FacingTranslationUtil;
import com.ixvano.android.voicetranslation.common.utils.LogUtils;
import com.ixvano.android.voicetranslation.common.utils.NetworkUtil;
import com.ixvano.android.voicetranslation.common.utils.PermissionUtils;
import com.ixvano.android.voicetranslation.common.utils.PhoneCallUtils;
import com.ixvano.android.voicetranslation.common.utils.SCNCommonUtil;
import com.ixvano.android.voicetranslation.constant.Constants;
import com.ixvano.android.voicetranslation.constant.LanguageEnum;
import com.ixvano.android.voicetranslation.database.dao.TextPhraseDAO;
import com.ixvano.android.voicetranslation.databinding.ActivityPreferenceSettingDetailBinding;
import com.ixvano.android.voicetranslation.event.OnAudioExceptionEvent;
import com.ixvano.android.voicetranslation.event.OnAudioStateChangedEvent;
import com.ixvano.android.voicetranslation.event.OnViewTrackingChangeEvent;
import com.ixvano.android.voicetranslation.listener.FloatingPhoneStateListener;
import com.ixvano.android.voicetranslation.net.IncomingCallRequest;
import com.ixvano.android.voicetranslation.net.IncomingCallResultListner;
import com.ixvano.android.voicetranslation.password.PasswordSetting;
import com.ixvano.android.voicetranslation.receiver.ExternalAudioStateReceiver;
import com.ixvano.android.voicetranslation.storage.SharedPreferencesUtils;
import com.ixvano.android.voicetranslation.subscription.SubscriptionCheck;
import com.ixvano.android.voicetranslation.subscription.SubscriptionUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 設定画面
 */
public class PreferenceSettingDetailActivity extends AppCompatActivity {
    /**
     * Tag passed as the first argument to every LogUtils.d call in this class.
     */
    private static final String ACTIVITY_NAME = "PreferenceSettingDetailActivity";

    /**
     * シェアードプレファレンス
     */
    protected SharedPreferences preferences;

    /**
     * 遷移先識別子 アプリ
     */
    public static final String SETTING_CATEGORY_APP = "appli";

    /**
     * 遷移先識別子 音声
     */
    public static final String SETTING_CATEGORY_SOUND = "sound";

    /**
     * 遷移先識別子 カスタマイズ関連
     */
    public static final String SETTING_CATEGORY_CUSTOMIZE = "customize";

    /**
     * 遷移先指定Key
     */
    public static final String SETTING_CATEGORY = "select";

    /**
     * View binding inflated in onCreate; every handler and dialog callback reads and updates rows
     * through it, so it must exist before any listener can fire.
     */
    private ActivityPreferenceSettingDetailBinding binding;

    /**
     * 定型文DAO
     */
    private TextPhraseDAO phraseDAO;

    /**
     * イベントバス
     */
    private EventBus eventBus;

    /**
     * サブスクリプション判定処理
     */
    private SubscriptionCheck subscriptionCheck;

    /**
     * Initial checked row for the next radio dialog. Each click handler sets it from the text
     * currently shown in its row, not from the stored preference, right before it opens its
     * dialog.
     */
    private int mPosition = 0;

    /**
     * Progress dialog for the incoming-call requests. It is reassigned when the second request
     * starts, so each callback dismisses whichever dialog was shown last.
     */
    private CommonProgressDialogFragment progressDialog;

    /**
     * True only while read() runs. setChecked in read() can fire the switch listeners, and the
     * language and floating handlers check this flag so that those refreshes are not tracked as
     * taps.
     */
    private boolean isPreferencesReading = false;

    /**
     * 他アプリ重畳監視確認リスナ
     */
    private AppOpsManager.OnOpChangedListener onOpChangedListener = null;

    /**
     * フローティング機能設定画面に遷移したか
     */
    private boolean isOpenedFloatingSettings = false;

    /**
     * フローティング機能許諾状態
     */
    private boolean canDraw;

    /**
     * Request code for the overlay permission settings screen. onActivityResult matches on it to
     * stop watching the app-op.
     */
    private static final int OVERLAY_PERMISSION_REQUEST_CODE = 1;

    /**
     * Wires every row to its handler, binds the back button and creates the subscription checker.
     * Preference values are not loaded here; onResume does that through read() each time the
     * screen returns.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The binding must be inflated before setContentView(binding.getRoot()) below and before
        // any binding.xxx listener is attached.
        binding = ActivityPreferenceSettingDetailBinding.inflate(getLayoutInflater());

        // 定型文データベース取得
        phraseDAO = new TextPhraseDAO();

        eventBus = EventBus.getDefault();

        setContentView(binding.getRoot());

        // 受信通知
        binding.settingPreferenceReceiveInformation.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            // The switch listeners run on every checked change, including the ones read() causes
            // with setChecked, so each handler must cope with being called during a refresh.
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // お知らせモード設定
                checkedChangeNotification(buttonView, isChecked);
            }
        });

        //翻訳言語選択機能
        binding.settingPreferenceLanguageSelectionFunction.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // 翻訳言語選択機能
                checkedLanguageSelectionEnabled(buttonView, isChecked);
            }
        });
        // フローティング機能
        binding.settingPreferenceFloatingFunction.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                //フローティング機能表示設定
                checkedFloatingEnabled(buttonView, isChecked);
            }
        });

        // フローティング機能アラーム
        binding.floatingAlarm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //フローティング機能アラーム設定
                transitionFloatingSettings();
            }
        });

        // 読み上げ音声 選択
        binding.settingPreferenceVoice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 読み上げ音声選択
                onClickVoice(v);
            }
        });
        // 読み上げON/OFF
        binding.settingPreferenceVoiceEnabled.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // 読み上げ音声モード設定
                checkedChangeVoiceEnabled(buttonView, isChecked);
            }
        });
        // 音声リピート
        binding.settingPreferenceVoiceRepeat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 音声リピート
                onClickVoiceRepeat(v);
            }
        });

        // 音声速度
        binding.settingPreferenceReadSpeed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 音声速度設定
                onClickReadSpeed(v);
            }
        });

        //多言語アナウンス
        binding.settingPreferenceMultiLanguage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //アナウンス設定
                onClickMultiLanguage(v);
            }
        });
        // 電話翻訳音声
        binding.settingPreferenceVoiceCall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 電話翻訳音声設定
                onClickVoiceCall(v);
            }
        });

        //スピーカー選択
        binding.settingPreferenceVoiceOutput.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //スピーカー選択
                onClickVoiceOutput(v);
            }
        });

        // 定型文追加
        binding.settingPreferenceAddPixedPhrase.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 定型文追加
                onClickAddPixedPhrase(v);
            }
        });
        // 利用機能
        binding.settingPreferenceUseFunction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 利用機能選択
                onClickUseFunction(v);
            }
        });

        // 定型文種別設定
        binding.settingPreferenceCompanyOfUse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 定型文種別設定
                onClickCompanyOfUse(v);
            }
        });

        // サービスキー設定
        binding.settingPreferenceServiceKey.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // サービスキー設定
                onClickServiceKey(v);
            }
        });

        // 利用場所設定
        binding.settingPreferencePlaceOfUse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 利用場所設定
                onClickPlaceOfUse(v);
            }
        });

        // 許可設定
        binding.settingPreferenceAgreement.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 許可設定
                onClickAgreement(v);
            }
        });

        // 翻訳着信起動
        binding.settingIncomingCall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 翻訳着信起動
                onClickIncomingCall(v);
            }
        });

        //端末ボタンでの音量を端末のメディア音声にする。
        setVolumeControlStream(AudioManager.STREAM_MUSIC);

        //タブレットでない場合縦画面に変更
        if (!SCNCommonUtil.isTablet(this)) {
            // Phones are locked to portrait; tablets keep the default orientation.
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

        // The header's back view is looked up by id, not through the binding, and simply closes
        // this screen.
        findViewById(R.id.header_a_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Only created here; onResume registers it on the EventBus and onPause unregisters it,
        // alongside this activity.
        subscriptionCheck = new SubscriptionCheck(this);
    }

    /**
     * Volume keys are redirected into the volume seek bar so that the bar and the music stream
     * stay in step; other keys go to the default handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_VOLUME_UP || keyCode == KeyEvent.KEYCODE_VOLUME_DOWN) {
            AudioManager audioManager = (AudioManager) getSystemService(AUDIO_SERVICE);
            if (audioManager == null) {
                return super.onKeyDown(keyCode, event);
            }

            // Example: music volume 5 of max 15, volume up calls setProgress(6); the SeekBar
            // clamps the value to 0..max, and the listener from initVolumeControl then sets the
            // stream to 6.
            int musicVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
            switch (keyCode) {
                case KeyEvent.KEYCODE_VOLUME_UP:
                    //端末上でVolumeUPされたら、シークバーのマックスを越さない範囲でVolumeを1上げる。
                    binding.settingPreferenceVoiceVolume.setProgress(musicVolume + 1);
                    break;
                case KeyEvent.KEYCODE_VOLUME_DOWN:
                    //端末上でVolumeDOWNされたら、シークバーのレベルが負にならない範囲で1下げる。
                    binding.settingPreferenceVoiceVolume.setProgress(musicVolume - 1);
                    break;
                default:
                    break;
            }
            // Returning true consumes the key, so the system does not also change the volume on
            // its own.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Only delegates; back behaves as the default, which finishes the activity.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * 画面の再表示
     */
    @Override
    protected void onResume() {
        // Runs on first display and whenever a child settings screen or the overlay settings
        // screen returns, so the shown values are always reloaded here.
        super.onResume();
        // The caller must put one of SETTING_CATEGORY_APP, SETTING_CATEGORY_SOUND or
        // SETTING_CATEGORY_CUSTOMIZE under SETTING_CATEGORY; the matching section becomes visible
        // and the title is set. An unknown value shows no section.
        switch (getIntent().getStringExtra(SETTING_CATEGORY)) {
            case SETTING_CATEGORY_APP:
                InterpreterPhoneAnalytics.getInstance(getApplicationContext()).trackActivity("設定画面変更-アプリ設定");

                ((AppCompatTextView) findViewById(R.id.header_a_title)).setText(R.string.menu_title_app_settings);
                binding.settingAreaApp.setVisibility(View.VISIBLE);
            break;
            case SETTING_CATEGORY_SOUND:
                InterpreterPhoneAnalytics.getInstance(getApplicationContext()).trackActivity("設定画面変更-音声設定");

                ((AppCompatTextView) findViewById(R.id.header_a_title)).setText(R.string.menu_title_sound_settings);
                binding.settingAreaVoice.setVisibility(View.VISIBLE);
                break;
            case SETTING_CATEGORY_CUSTOMIZE:
                InterpreterPhoneAnalytics.getInstance(getApplicationContext()).trackActivity("設定画面変更-カスタマイズ関連設定");

                ((AppCompatTextView) findViewById(R.id.header_a_title)).setText(R.string.menu_title_customize_settings);
                binding.settingAreaCustomize.setVisibility(View.VISIBLE);
                break;
        }

        //着信、発信時は無視
        if(PhoneCallUtils.shouldOffHookProcess(getApplicationContext())) {
            return;
        }

        // Registration happens only past the call-state check above, so during an off-hook call
        // the screen shows its section but receives no bus events and does not refresh its values.
        eventBus.register(this);
        eventBus.register(subscriptionCheck);
        // Applies the audio output state using whether an external audio device is reported as
        // connected.
        VoiceTranslationAudioManager.setOutputState(PreferenceSettingDetailActivity.this, ExternalAudioStateReceiver.isConnecting());
        // read() must run after the section is chosen; it refreshes every row in all sections, not
        // just the visible one.
        read();
    }

    /**
     * 画面停止
     */
    @Override
    protected void onPause() {
        // Mirrors the registrations in onResume so events are not delivered while the screen is
        // paused.
        super.onPause();
        eventBus.unregister(this);
        eventBus.unregister(subscriptionCheck);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //フローティング機能許諾確認リスナを解除
        if (onOpChangedListener != null) {
            // Stops the overlay app-op watcher if it is still set, for example when the screen is
            // destroyed before the overlay settings screen returns.
            AppOpsManager manager = (AppOpsManager) getApplicationContext().getSystemService(Context.APP_OPS_SERVICE);
            manager.stopWatchingMode(onOpChangedListener);
            onOpChangedListener = null;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Android delivers this result before onResume, so the watcher is stopped before read()
        // consumes the canDraw value it toggled.
        switch (requestCode) {
            case OVERLAY_PERMISSION_REQUEST_CODE:
                //フローティング機能許諾確認リスナを解除
                if (onOpChangedListener != null) {
                    AppOpsManager manager = (AppOpsManager) getApplicationContext().getSystemService(Context.APP_OPS_SERVICE);
                    if (null != manager) {
                        manager.stopWatchingMode(onOpChangedListener);
                    }
                    onOpChangedListener = null;
                }
                break;
            default:
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onViewTrackingChangeEvent(OnViewTrackingChangeEvent event) {
        // Incoming-call callbacks post these events; this subscriber turns each into a
        // screen-tracking call on the main thread.
        InterpreterPhoneAnalytics.getInstance(getApplicationContext()).trackActivity(event.getViewTracking());
    }

    /**
     * 画面表示
     */
    private void read() {
        // Every setChecked below runs with the flag set, which suppresses the analytics calls in
        // the language and floating handlers.
        isPreferencesReading = true;

        // 通知モード
        binding.settingPreferenceReceiveInformation.setChecked(getSettingNotificationMode());
        // read() only hides the comment here; checkedChangeNotification is the place that shows it
        // again when receiving is switched off.
        if (getSettingNotificationMode()) {
            binding.settingPreferenceReceivingOffSelectItemComment.setVisibility(View.GONE);
        }

        // 対面性別読み上げ
        binding.settingPreferenceVoiceResult.setText(getGenderTerminal());

        // 対面音声読み上げ
        binding.settingPreferenceVoiceEnabled.setChecked(getReadingMode());

        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        // The saved comparison key is read once; an empty or null value hides the repeat, speed,
        // announcement and use-function rows and forces repeat off below, and it also gates the
        // incoming-call row.
        String serviceKey = prefs.getString("SERVICE_KEY_COMPARE", null);

        // The language selection row exists only when FacingTranslationUtil.isJp() holds;
        // otherwise it is hidden and its switch is not refreshed.
        if (FacingTranslationUtil.isJp()) {
            binding.settingPreferenceLanguageSelection.setVisibility(View.VISIBLE);
            // 翻訳言語設定モード
            binding.settingPreferenceLanguageSelectionFunction.setChecked(getSettingLanguageSelection());
        } else {
            binding.settingPreferenceLanguageSelection.setVisibility(View.GONE);
        }

        // タブレットの場合、フローティング機能を表示しない
        if (SCNCommonUtil.isTablet(this)) {
            binding.settingPreferenceFloating.setVisibility(View.GONE);
            binding.floatingAlarm.setVisibility(View.GONE);

        } else {
            binding.settingPreferenceFloating.setVisibility(View.VISIBLE);

            // フローティングモード
            boolean floating = getFloating();
            // When the screen returns from the overlay settings screen, the canDraw field toggled
            // by the app-op watcher is used once instead of the fresh permission check, and the
            // flag is cleared so later resumes check again.
            boolean canDraw = PermissionUtils.validateFloatingPermission(getApplicationContext());
            if (isOpenedFloatingSettings) {
                canDraw = this.canDraw;
                this.isOpenedFloatingSettings = false;
            }

            // 初期設定とフローティングの許可判定
            binding.settingPreferenceFloatingFunction.setChecked(floating);

            //フローティング機能ONの場合
            if (floating) {
                // その状態で許可が無い場合、フローティングアラームを表示する
                if (canDraw) {
                    // The floating phone-state listener is added only when the feature is on and
                    // drawing is allowed; in every other case it is removed, and the alarm row is
                    // shown only for on-but-not-allowed.
                    FloatingPhoneStateListener.addFloatingListener(getApplicationContext());
                    binding.floatingAlarm.setVisibility(View.GONE);
               } else {
                    FloatingPhoneStateListener.removeFloatingListener(getApplicationContext());
                    binding.floatingAlarm.setVisibility(View.VISIBLE);
                }
            } else {
                FloatingPhoneStateListener.removeFloatingListener(getApplicationContext());
                binding.floatingAlarm.setVisibility(View.GONE);
            }
        }

        // With no saved key, repeat is forced to REPEAT_OFF in preferences, so it stays off until
        // a key is saved and the user sets it again.
        if (TextUtils.isEmpty(serviceKey)) {
            //リピートモードを設定
            SharedPreferencesUtils.setRepeatMode(getApplicationContext(), Constants.REPEAT_OFF);

            //サービスキーを保存していない場合、表示しない
            binding.settingPreferenceVoiceRepeat.setVisibility(View.GONE);
            binding.settingPreferenceReadSpeed.setVisibility(View.GONE);
            binding.settingPreferenceMultiLanguage.setVisibility(View.GONE);

            binding.settingPreferenceUseFunction.setVisibility(View.GONE);
        } else {
            // 音声リピート
            binding.settingPreferenceVoiceRepeat.setVisibility(View.VISIBLE);
            if (SharedPreferencesUtils.getRepeatMode(getApplicationContext()) == Constants.REPEAT_ON) {
                binding.settingPreferenceVoiceRepeatResult.setText(R.string.multi_language_setting_on_select_item);
            } else {
                binding.settingPreferenceVoiceRepeatResult.setText(R.string.multi_language_setting_off_select_item);
            }

            // The speed row needs both the isJp() condition and the speed subscription; later
            // checks in read() may still hide it.
            if (FacingTranslationUtil.isJp() &&
                    SubscriptionUtils.checkSpeedChange(this)) {
                // 音声速度
                binding.settingPreferenceReadSpeed.setVisibility(View.VISIBLE);

                int speed = SharedPreferencesUtils.getReadingSpeed(getApplicationContext());

                String selectSpeedTitle;

                String[] read_speed = getResources().getStringArray(R.array.read_speed);

                // Starts as the formatted 1.0 label; if the stored speed matches no array entry,
                // this label is shown without the default suffix.
                String item = getString(R.string.playback_speed_format, 1.0F);
                if (speed != Constants.SPEED_DEF) {
                    for (String value : read_speed) {
                        float itemValue =
                                Float.valueOf(value.replace(getString(R.string.playback_speed_times), "").
                                        replace(getString(R.string.playback_speed_default), ""));
                        // Each entry must reduce to a plain number once the times and default
                        // labels are removed; for example an entry that parses to 1.5 becomes 150
                        // and matches a stored speed of 150.
                        int itemSpeed = (int) (100 * itemValue);
                        if (speed == itemSpeed) {
                            selectSpeedTitle = value;
                            item = selectSpeedTitle;
                            break;
                        }
                    }
                } else {
                    // For the default speed the label becomes the formatted 1.0 text followed by a
                    // space and the default label.
                    item += " " + getString(R.string.playback_speed_default);
                }

                binding.settingPreferenceReadSpeedResult.setText(item);
            } else {
                // 音声速度
                binding.settingPreferenceReadSpeed.setVisibility(View.GONE);
            }

            // The announcement row also needs isJp(); its result text shows on or off from the
            // multi-language mode.
            if(FacingTranslationUtil.isJp()){
                //多言語アナウンス
                binding.settingPreferenceMultiLanguage.setVisibility(View.VISIBLE);
                if (SharedPreferencesUtils.getMultiLanguageMode(getApplicationContext())) {
                    binding.settingPreferenceMultiLanguageResult.setText(R.string.multi_language_setting_on_select_item);
                } else {
                    binding.settingPreferenceMultiLanguageResult.setText(R.string.multi_language_setting_off_select_item);
                }
            } else {
                binding.settingPreferenceMultiLanguage.setVisibility(View.GONE);
            }

            //利用機能
            binding.settingPreferenceUseFunction.setVisibility(View.VISIBLE);
        }

        //音量
        initVolumeControl();

        // 電話翻訳音声
        binding.settingPreferenceVoiceCallResult.setText(getGenderVoiceCall());

        //スピーカー選択
        binding.settingPreferenceVoiceOutputResult.setText(getVoiceOutput());

        // 定型文種別設定
        binding.settingPreferenceCompanyOfUseResult.setText(getCompanyOfUse());

        // サービスキー設定
        binding.settingPreferenceServiceKeyResult.setText(getServiceKey());

        // 利用場所設定
        binding.settingPreferencePlaceOfUseResult.setText(getPlaceOfUse());

        // 許可設定 GDPR規約対象のみ表示
        if (!PasswordSetting.checkGDPRSettingEnable()) {
            // The agreement row is hidden unless PasswordSetting reports the agreement setting as
            // enabled; read() never makes it visible again itself.
            binding.settingPreferenceAgreement.setVisibility(View.GONE);
        }

        // Any result other than 1 shows the filter views over the voice-call and floating rows,
        // disables the floating switch and shows the incoming-call filter unless incoming call is
        // already on.
        if (SubscriptionUtils.checkUsePhoneTranslation(this) != 1) {
            binding.settingPreferenceVoiceCallFilter.setVisibility(View.VISIBLE);
            if (SharedPreferencesUtils.isIncomingCall(this)) {
                binding.settingIncomingCallFilter.setVisibility(View.GONE);
            } else {
                binding.settingIncomingCallFilter.setVisibility(View.VISIBLE);
            }
            binding.settingPreferenceFloatingFilter.setVisibility(View.VISIBLE);
            binding.settingPreferenceFloatingFunction.setEnabled(false);
        } else {
            binding.settingPreferenceVoiceCallFilter.setVisibility(View.GONE);
            binding.settingIncomingCallFilter.setVisibility(View.GONE);
            binding.settingPreferenceFloatingFilter.setVisibility(View.GONE);
            binding.settingPreferenceFloatingFunction.setEnabled(true);
        }

        // The phrase rows get filter views when the phrase check is not 1; their click handlers
        // also return early in that case.
        if (SubscriptionUtils.checkUsePhrase(this) != 1) {
            binding.settingPreferenceCompanyOfUseFilter.setVisibility(View.VISIBLE);
            binding.settingPreferenceAddPixedPhraseFilter.setVisibility(View.VISIBLE);
        } else {
            binding.settingPreferenceCompanyOfUseFilter.setVisibility(View.GONE);
            binding.settingPreferenceAddPixedPhraseFilter.setVisibility(View.GONE);
        }

        //多言語アナウンス有料・無料判定
        if (!SubscriptionUtils.checkAnnounceFunction(this)) {
            // These two checks run after the service-key branch, so a row made visible there can
            // still be hidden by the subscription.
            binding.settingPreferenceMultiLanguage.setVisibility(View.GONE);
        }

        //対面翻訳音声スピード変更機能の有料・無料判定
        if (!SubscriptionUtils.checkSpeedChange(this)) {
            binding.settingPreferenceReadSpeed.setVisibility(View.GONE);
        }

        //翻訳着信起動表示・非表示
        if (FacingTranslationUtil.isJp()) {
            // The incoming-call row appears in the isJp() case when incoming call is already on,
            // or when the inbound subscription holds and a key is saved.
            if (SharedPreferencesUtils.isIncomingCall(getApplicationContext()) ||
                    (SubscriptionUtils.checkPhoneTranslationInbound(this) && !TextUtils.isEmpty(serviceKey))) {
                binding.settingIncomingCall.setVisibility(View.VISIBLE);
            } else {
                binding.settingIncomingCall.setVisibility(View.GONE);
            }
        } else {
            binding.settingIncomingCall.setVisibility(View.GONE);
        }

        // Cleared at the end so taps after the refresh are tracked again.
        isPreferencesReading = false;
    }

    /**
     * おしらせモード取得
     *
     * @return true: お知らせ受信 ON, false: お知らせ受信 OFF
     */
    private boolean getSettingNotificationMode() {
        // True when the stored mode equals RECEIVING_NOTIFICATION_ON; any other stored value
        // counts as off.
        return SharedPreferencesUtils.getNotificationMode(getApplicationContext()) == Constants.RECEIVING_NOTIFICATION_ON;
    }

    /**
     * 言語選択モード取得
     *
     * @return true: 翻訳言語設定機能 ON, false: 翻訳言語設定機能 OFF
     */
    private boolean getSettingLanguageSelection() {
        // True only when the stored value equals LANGUAGE_SELECT_ON.
        return SharedPreferencesUtils.getLanguageSelect(getApplicationContext()) == Constants.LANGUAGE_SELECT_ON;
    }

    /**
     * フローティング機能ON/OFF取得
     *
     * @return true: フローティング機能 ON, false: フローティング機能 OFF
     */
    private boolean getFloating() {
        // Reads the stored floating mode, logs it, and returns true only for FLOATING_ON.
        LogUtils.d(ACTIVITY_NAME, "getFloating", "START");
        int floating = SharedPreferencesUtils.getFloating(getApplicationContext());
        LogUtils.d(ACTIVITY_NAME, "フローティング:" + (floating));
        LogUtils.d(ACTIVITY_NAME, "getFloating", "END");
        return floating == Constants.FLOATING_ON;
    }



    /**
     * フローティング機能設定画面遷移
     */
    private void transitionFloatingSettings() {
        //他アプリ重畳監視確認
        AppOpsManager manager = (AppOpsManager) getApplicationContext().getSystemService(Context.APP_OPS_SERVICE);
        // Snapshot of the overlay permission before leaving; the watcher below flips it on each
        // change to the overlay app-op for this package, and read() uses the final value once on
        // return.
        this.canDraw = Settings.canDrawOverlays(getApplicationContext());
        // Each time a transition starts, a new watcher replaces the field; only the one in the
        // field is stopped later.
        onOpChangedListener = new AppOpsManager.OnOpChangedListener() {
            @Override
            public void onOpChanged(@NonNull String op, @NonNull String packageName) {
                // The watcher can report ops and packages other than this app's overlay op, so
                // only matching callbacks flip the flag.
                if (getApplicationContext().getPackageName().equals(packageName) &&
                        AppOpsManager.OPSTR_SYSTEM_ALERT_WINDOW.equals(op)){
                    //フラグを反転
                    canDraw = !canDraw;
                }
            }
        };
        //他アプリ重畳設定画面の確認イベントを登録
        if (manager != null) {
            // Watching is started only when the AppOpsManager is available; without it canDraw
            // stays at the snapshot.
            manager.startWatchingMode(AppOpsManager.OPSTR_SYSTEM_ALERT_WINDOW, null, onOpChangedListener);
        }

        // Tells the next read() to use the watched canDraw instead of a fresh permission check.
        isOpenedFloatingSettings = true;

        final String packageName = getApplicationContext().getPackageName();
        // Opens the system overlay permission screen for this package; the result comes back to
        // onActivityResult under OVERLAY_PERMISSION_REQUEST_CODE.
        final Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + packageName));
        startActivityForResult(intent,OVERLAY_PERMISSION_REQUEST_CODE);
    }

    /**
     * 対面性別読み上げ取得
     *
     * @return 対面性別読み上げ（0: 女性、1: 男性）
     */
    private String getGenderTerminal() {
        // Returns an empty string when the stored gender matches neither constant, so the row then
        // shows no text.
        String readGender = "";
        switch (SharedPreferencesUtils.getGenderTerminal(getApplicationContext())) {
            case Constants.GENDER_FEMALE:
                readGender = getString(R.string.facing_use_one_sex_woman_select_item);
                break;
            case Constants.GENDER_MALE:
                readGender = getString(R.string.facing_use_one_sex_man_select_item);
                break;
        }

        return readGender;
    }

    /**
     * Syncs the volume seek bar with the music stream; called from read() and again when an audio
     * state event arrives.
     */
    private void initVolumeControl() {
        // リスナを無効にしつつ初期化
        binding.settingPreferenceVoiceVolume.setOnSeekBarChangeListener(null);

        final AudioManager audioManager = (AudioManager) getSystemService(AUDIO_SERVICE);
        if (audioManager != null) {
            // Max and current value come from the music stream; without an AudioManager the bar
            // keeps its previous range and value.
            binding.settingPreferenceVoiceVolume.setMax(audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC));
            binding.settingPreferenceVoiceVolume.setProgress(audioManager.getStreamVolume(AudioManager.STREAM_MUSIC));
        }

        // リスナ設定
        binding.settingPreferenceVoiceVolume.setOnSeekBarChangeListener(new OnSeekBarChangeListenerAdapter() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Fires for user drags and for setProgress from onKeyDown, and each call sets the
                // stream volume and records an analytics event.
                AudioManager audioManager = (AudioManager) getSystemService(AUDIO_SERVICE);
                if (audioManager != null) {
                    audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, progress, 0);
                }

                // 解析
                InterpreterPhoneAnalytics.getInstance(getApplicationContext())
                        .trackEvent("設定", "読み上げ音量設定");
            }
        });
    }

    /**
     * 読み上げON/OFFモード取得
     *
     * @return true: 読み上げ ON, false: 読み上げ OFF
     */
    private boolean getReadingMode() {
        return SharedPreferencesUtils.getReadingMode(getApplicationContext()) == Constants.READING_ON;
    }

    /**
     * 電話翻訳音声設定取得
     *
     * @return 電話翻訳音声（0: 女性、1: 男性）
     */
    private String getGenderVoiceCall() {
        // Same mapping as getGenderTerminal but from the stored voice-call gender; an unknown
        // value gives an empty string.
        String readGender = "";
        switch (SharedPreferencesUtils.getGenderVoiceCall(getApplicationContext())) {
            case Constants.GENDER_FEMALE:
                readGender = getString(R.string.facing_use_one_sex_woman_select_item);
                break;
            case Constants.GENDER_MALE:
                readGender = getString(R.string.facing_use_one_sex_man_select_item);
                break;
        }

        return readGender;
    }

    /**
     * スピーカー選択設定取得
     *
     * @return スピーカー選択（0: 内部スピーカー、1: Bluetoothスピーカ、2: 有線スピーカ）
     */
    private String getVoiceOutput() {
        // Maps the stored output to its label; an unknown value gives an empty string, which then
        // matches none of the cases in onClickVoiceOutput.
        String voiceOutput = "";
        switch (SharedPreferencesUtils.getVoiceOutput(getApplicationContext())) {
            case Constants.VOICE_OUT_PUT_SPEAKER:
                voiceOutput = getString(R.string.voice_output_speaker_item);
                break;
            case Constants.VOICE_OUT_PUT_BLUETOOTH:
                voiceOutput = getString(R.string.voice_output_bluetooth_item);
                break;
            case Constants.VOICE_OUT_PUT_SPEAKER_MICROPHONE:
                voiceOutput = getString(R.string.voice_output_speaker_microphone_item);
                break;
        }

        return voiceOutput;
    }

    /**
     * 定型文種別設定取得
     *
     * @return 定型文種別（0, 3: 消費者、1: 業務1、2: 業務2）
     */
    private String getCompanyOfUse() {
        // Stored values 0 and 3 both show the consumer label, because the dialog listener stores 3
        // instead of 0 when the app language is Japanese; other values give an empty string.
        String voiceCompanyOfUse = "";
        switch (SharedPreferencesUtils.getCompanyOfUse(getApplicationContext())) {
            case 0:
            case 3:
                voiceCompanyOfUse = getString(R.string.company_of_use_consumer_item);
                break;
            case 1:
                voiceCompanyOfUse = getString(R.string.company_of_use_business_item);
                break;
            case 2:
                voiceCompanyOfUse = getString(R.string.company_of_use_speaker_business_dl_item);
                break;
        }

        return voiceCompanyOfUse;
    }

    /**
     * サービスキー設定取得
     *
     * @return サービスキー設定(true : 設定済み false : 未設定)
     */
    private String getServiceKey() {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        String serviceKeyCompare = prefs.getString("SERVICE_KEY_COMPARE", null);

        // Shows the "no" label for a null or empty saved key and the "ok" label otherwise.
        return getString(TextUtils.isEmpty(serviceKeyCompare) ? R.string.setting_text_no : R.string.setting_text_ok);
    }

    /**
     * 利用場所 設定取得
     *
     * @return 利用場所 設定(true : 設定済み false : 未設定)
     */
    private String getPlaceOfUse() {
        // Same rule as getServiceKey, applied to the stored use location.
        String placeOfUse = PasswordSetting.getUseLocation(getApplicationContext());

        return getString(TextUtils.isEmpty(placeOfUse) ? R.string.setting_text_no : R.string.setting_text_ok);
    }

    /**
     * チェックボックス受信通知可否に対するチェック状態変化イベントハンドラ
     *
     * @param buttonView 状態変化のあったチェックボックス
     * @param isChecked  状態変化後のチェック状態
     */
    protected void checkedChangeNotification(CompoundButton buttonView, boolean isChecked) {
        String notificationText;
        // Stored mode is 0 for receiving on and 1 for off, the reverse of the checked state.
        final int notificationModeRcv = 0; // お知らせ受信 ON
        final int notificationModeNoRcv = 1; // お知らせ受信 OFF
        int notificationMode = notificationModeNoRcv;

        if (isChecked) {
            notificationMode = notificationModeRcv;
            notificationText = "お知らせ受信ON";
        } else {
            notificationMode = notificationModeNoRcv;
            notificationText = "お知らせ受信OFF";
        }
        SharedPreferencesUtils.setNotificationMode(getApplicationContext(), notificationMode);

        // 受信しない場合注釈表示
        if (notificationMode == notificationModeNoRcv) {
            // The note about not receiving is shown only while the mode is off.
            binding.settingPreferenceReceivingOffSelectItemComment.setVisibility(View.VISIBLE);
        } else {
            binding.settingPreferenceReceivingOffSelectItemComment.setVisibility(View.GONE);
        }

        InterpreterPhoneAnalytics.getInstance(getApplicationContext()).
                trackEvent("設定", notificationText);
    }

    /**
     * 翻訳言語設定チェックボックス用チェック状態変化イベントハンドラ
     *
     * @param buttonView 状態変化のあったチェックボックス
     * @param isChecked  状態変化後のチェック状態
     */
    protected void checkedLanguageSelectionEnabled(CompoundButton buttonView, boolean isChecked) {
        final int enableModeOn = 0; // 翻訳言語設定機能 ON
        final int enableModeOff = 1; // 翻訳言語設定機能 OFF
        int mode = enableModeOff;
        String languageText;
        if (isChecked) {

            // Turning language selection on also turns the multi-language announcement off and
            // updates its row text.
            if (SharedPreferencesUtils.getMultiLanguageMode(getApplicationContext())) {
                //多言語モードをOFFする。
                SharedPreferencesUtils.setMultiLanguageMode(getApplicationContext(), false);
                //設定画面の項目横の設定値表示も変更する。
                binding.settingPreferenceMultiLanguageResult.setText(R.string.multi_language_setting_off_select_item);

                //結果言語が多言語になっているため、英語に戻す。
                if (FacingTranslationUtil.getToLanguage(getApplicationContext()) == LanguageEnum.LANG_MULTI) {
                    // Only the target language LANG_MULTI is reset to English; any other target is
                    // kept.
                    FacingTranslationUtil.saveToLanguage(getApplicationContext(), LanguageEnum.LANG_EN);
                }
            }

            mode = enableModeOn;
            languageText = "翻訳言語選択機能ON";
        } else {
            mode = enableModeOff;
            languageText = "翻訳言語選択機能OFF";
        }
        // Stored as 0 for on and 1 for off, matching LANGUAGE_SELECT_ON in
        // getSettingLanguageSelection.
        SharedPreferencesUtils.setLanguageSelect(getApplicationContext(), mode);

        // Tap tracking is skipped while read() sets the switch.
        if (!isPreferencesReading) {
            InterpreterPhoneAnalytics.getInstance(getApplicationContext()).
                    trackEvent("設定", languageText, "button_tap");
        }
    }

    /**
     * フローティングON/OFFチェックボックス用チェック状態変化イベントハンドラ
     *
     * @param buttonView 状態変化のあったチェックボックス
     * @param isChecked  状態変化後のチェック状態
     */
    protected void checkedFloatingEnabled(CompoundButton buttonView, boolean isChecked) {
        // Turning off always succeeds; turning on needs the network check and then the overlay
        // permission, and may leave the preference on while permission is still missing.
        LogUtils.d(ACTIVITY_NAME, "checkedFloatingEnabled", "START");
        if (!isPreferencesReading) {
            InterpreterPhoneAnalytics.getInstance(getApplicationContext()).
                    trackEvent("設定", "フローティング表示設定", "button_tap");
        }
        LogUtils.d(ACTIVITY_NAME, "checkedFloatingEnabled", "floatingMode: " + (isChecked ? 1 : 0));
        //フローティングOFFの場合
        if (!isChecked) {
            //フローティングモード（OFF）
            SharedPreferencesUtils.setFloating(getApplicationContext(), (isChecked ? Constants.FLOATING_ON : Constants.FLOATING_OFF));
            //フローティングアラームボタン非表示
            binding.floatingAlarm.setVisibility(View.GONE);
            // When switched off, the preference is stored as off and the alarm row is hidden; the
            // floating listener itself is removed on the next read().
            LogUtils.d(ACTIVITY_NAME, "checkedFloatingEnabled", "floating off. END");
            return;
        }
        //フローティングONの場合
        //docomo回線以外の場合
        if (!NetworkUtil.isDocomoUser(getApplicationContext())) {
            // When the network check fails, the error dialog is shown and the switch is reset;
            // setChecked(false) re-enters this method, which stores the off state.
            LogUtils.d(ACTIVITY_NAME, "checkedFloatingEnabled", "no docomo user. END");
            showIncomingCallDialog(R.string.v2_16d_1);
            buttonView.setChecked(false);
            return;
        }
        //SharedPreferencesにfloating=1を設定
        SharedPreferencesUtils.setFloating(getApplicationContext(), (isChecked ? Constants.FLOATING_ON : Constants.FLOATING_OFF));
        //権限確認
        boolean validateFloatingPermission = PermissionUtils.validateFloatingPermission(getApplicationContext());
        // With permission already granted the listener is added immediately and no dialog is
        // shown.
        if (validateFloatingPermission) {
            //許可済みの場合
            FloatingPhoneStateListener.addFloatingListener(getApplicationContext());
            LogUtils.d(ACTIVITY_NAME, "checkedFloatingEnabled", "permission check ok. END");
            return;
        }

        // 確認ダイアログ表示
        CommonDialogFragment commonDialogFragment = new CommonDialogFragment();
        // The preference is already stored as on at this point; the settings button starts the
        // overlay transition, and cancel shows the alarm row so the user can open the settings
        // later.
        commonDialogFragment.show(getSupportFragmentManager(),
                getString(R.string.floating_transition_message) + "\n" +
                        getString(R.string.floating_message), // ダイアログメッセージ
                new DialogInterface.OnClickListener() {
                    // 設定リスナ
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // transitionFloatingSettings registers the watcher and leaves the screen;
                        // read() on return decides between adding the listener and showing the
                        // alarm.
                        transitionFloatingSettings();
                        commonDialogFragment.dismiss();
                    }
                },
                new DialogInterface.OnClickListener() {
                    // キャンセルリスナ
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        binding.floatingAlarm.setVisibility(View.VISIBLE);
                        commonDialogFragment.dismiss();
                    }
                },
                R.string.settings_button, // ダイアログの設定ボタンテキスト
                R.string.dialog_button_cancel); // ダイアログのキャンセルボタンテキスト

        //画面表示解析
        InterpreterPhoneAnalytics.getInstance(getApplicationContext()).trackActivity("フローティングバナー表示設定画面");
    }

    /**
     * The starting row comes from the shown text: the woman label gives 0, any other text gives 1.
     */
    protected void onClickVoice(View v) {

        if (binding.settingPreferenceVoiceResult.getText().toString().equals(getString(R.string.facing_use_one_sex_woman_select_item))) {
            mPosition = 0;
        } else {
            mPosition = 1;
        }

        // 読み上げ音声設定ダイアログ
        readSpeechSettingDialog();

        // 読み上げ音声設定解析
        InterpreterPhoneAnalytics.getInstance(getApplicationContext()).
                trackEvent("設定", "読み上げ音声設定");
    }

    /**
     * 対面音声読み上げON/OFF Switch用チェック状態変化イベントハンドラ
     *
     * @param buttonView 状態変化のあったチェックボックス
     * @param isChecked  状態変化後のチェック状態
     */
    protected void checkedChangeVoiceEnabled(CompoundButton buttonView, boolean isChecked) {

        // Stored as 0 for reading on and 1 for off.
        String voiceText;
        final int enableModeOn = 0; // 読み上げON
        final int enableModeOff = 1; // 読み上げOFF
        int mode = enableModeOff;
        if (isChecked) {
            mode = enableModeOn;
            voiceText = "読み上げON";
        } else {
            mode = enableModeOff;
            voiceText = "読み上げOFF";
        }
        SharedPreferencesUtils.setReadingMode(getApplicationContext(), mode);

        InterpreterPhoneAnalytics.getInstance(getApplicationContext()).
                trackEvent("設定", voiceText);
    }

    /**
     * 音声リピート選択
     *
     * @param v View
     */
    protected void onClickVoiceRepeat(View v) {
        // Opens the repeat screen; its choice shows up here because onResume calls read() when
        // this screen returns.
        Intent intent = new Intent(this, SettingVoiceRepeatActivity.class);
        startActivity(intent);

        // 音声リピート設定解析
        InterpreterPhoneAnalytics.getInstance(getApplicationContext()).
                trackEvent("設定", "音声リピート設定");
    }

    /**
     * 音声速度選択
     *
     * @param v View
     */
    protected void onClickReadSpeed(View v) {
        // Opens the speed screen; the label is recomputed in read() on return.
        Intent intent = new Intent(this, SettingReadSpeedActivity.class);
        startActivity(intent);

        // 読み上げ速度設定解析
        InterpreterPhoneAnalytics.getInstance(getApplicationContext()).
                trackEvent("設定", "読み上げ速度設定");
    }

    /**
     * 多言語アナウンス選択
     *
     * @param v View
     */
    protected void onClickMultiLanguage(View v) {
        // Opens the announcement screen; the on or off text is refreshed by read() on return.
        Intent intent = new Intent(this, SettingAnnounceActivity.class);
        startActivity(intent);

        // 多言語アナウンス設定解析
        InterpreterPhoneAnalytics.getInstance(getApplicationContext()).
                trackEvent("設定", "アナウンス設定");
    }

    /**
     * 電話翻訳音声選択
     *
     * @param v View
     */
    protected void onClickVoiceCall(View v) {
        // Does nothing unless the phone-translation check returns 1, so taps on the filtered row
        // are ignored.
        if (SubscriptionUtils.checkUsePhoneTranslation(this) != 1) {
            return;
        }
        // Tablets get an explanatory dialog instead of the voice choice.
        if (SCNCommonUtil.isTablet(getApplicationContext())) {
            // タブレット用メッセージ
            new CommonDialogFragment().show(getSupportFragmentManager(), R.string.err_msg_tablet_disable_phone_translation,
                    CommonDialogFragment.EMPTY_LISTENER, null, CommonDialogFragment.EMPTY_CANCEL_LISTENER,
                    R.string.dialog_button_ok, 0);
            return;
        }

        // Same text-to-row rule as onClickVoice, applied to the voice-call row.
        if (binding.settingPreferenceVoiceCallResult.getText().toString().equals(getString(R.string.facing_use_one_sex_woman_select_item))) {
            mPosition = 0;
        } else {
            mPosition = 1;
        }
        // 電話翻訳音声設定ダイアログ
        voiceCallSettingDialog();

        // 電話翻訳音声設定解析
        InterpreterPhoneAnalytics.getInstance(getApplicationContext()).
                trackEvent("設定", "電話翻訳音声設定");
    }

    /**
     * スピーカー設定選択
     *
     * @param v View
     */
    protected void onClickVoiceOutput(View v) {

        // The shown label selects row 0, 1 or 2; if it matches none, mPosition keeps the value
        // left by the last dialog.
        if (binding.settingPreferenceVoiceOutputResult.getText().toString().equals(getString(R.string.voice_output_speaker_item))) { //本体スピーカー
            mPosition = 0;
        } else if (binding.settingPreferenceVoiceOutputResult.getText().toString().equals(getString(R.string.voice_output_bluetooth_item))) { //Bluetooth
            mPosition = 1;
        } else if (binding.settingPreferenceVoiceOutputResult.getText().toString().equals(getString(R.string.voice_output_speaker_microphone_item))) { //有線ヘッドセット
            mPosition = 2;
        }

        // スピーカー選択設定ダイアログ
        voiceOutputSettingDialog();

        // スピーカー選択設定解析
        InterpreterPhoneAnalytics.getInstance(getApplicationContext()).
                trackEvent("設定", "スピーカー設定");
    }

    /**
     * 定型文追加選択
     *
     * @param v View
     */
    protected void onClickAddPixedPhrase(View v) {
        // Ignored unless the phrase check returns 1.
        if (SubscriptionUtils.checkUsePhrase(this) != 1) {
            return;
        }

        Intent intent = new Intent(this, SettingAddFixedPhraseActivity.class);
        startActivity(intent);

        // タッチイベント解析
        InterpreterPhoneAnalytics.getInstance(getApplicationContext()).
                trackEvent("設定", "定型文リンク追加");
    }

    /**
     * 利用機能選択
     *
     * @param v View
     */
    protected void onClickUseFunction(View v) {
        // Opens the use-function screen and tracks the tap.
        Intent intent = new Intent(this, SettingUseFunctionActivity.class);
        startActivity(intent);

        // タッチイベント解析
        InterpreterPhoneAnalytics.getInstance(getApplicationContext()).
                trackEvent("設定", "利用機能選択", "button_tap");
    }

    /**
     * 定型文種別選択
     *
     * @param v View
     */
    protected void onClickCompanyOfUse(View v) {
        // Ignored unless the phrase check returns 1.
        if (SubscriptionUtils.checkUsePhrase(this) != 1) {
            return;
        }

        // Maps the shown label to row 0, 1 or 2; an unmatched label keeps the previous mPosition.
        if (binding.settingPreferenceCompanyOfUseResult.getText().toString()
                .equals(getString(R.string.company_of_use_consumer_item))) {
            mPosition = 0;
        } else if (binding.settingPreferenceCompanyOfUseResult.getText().toString()
                .equals(getString(R.string.company_of_use_business_item))) {
            mPosition = 1;
        } else if (binding.settingPreferenceCompanyOfUseResult.getText().toString()
                .equals(getString(R.string.company_of_use_speaker_business_dl_item))) {
            mPosition = 2;
        }

        // 定型文種別設定ダイアログ
        companyOfUseSettingDialog();

        // 定型文種別設定解析
        InterpreterPhoneAnalytics.getInstance(getApplicationContext()).
                trackEvent("設定", "定型文種別設定");
    }

    /**
     * サービスキー選択
     *
     * @param v View
     */
    protected void onClickServiceKey(View v) {
        // Opens the service key screen; read() on return updates the key-dependent rows.
        Intent intent = new Intent(this, SettingServiceKeyActivity.class);
        startActivity(intent);

        // サービスキー設定解析
        InterpreterPhoneAnalytics.getInstance(getApplicationContext()).
                trackEvent("設定", "サービスキー設定");
    }

    /**
     * 利用場所 選択
     *
     * @param v View
     */
    protected void onClickPlaceOfUse(View v) {
        // Opens the use location screen; getPlaceOfUse reflects the result after read().
        Intent intent = new Intent(this, SettingPlaceOfUseActivity.class);
        startActivity(intent);

        // 利用場所設定解析
        InterpreterPhoneAnalytics.getInstance(getApplicationContext()).
                trackEvent("設定", "利用場所設定");
    }

    /**
     * 許可選択
     *
     * @param v View
     */
    protected void onClickAgreement(View v) {
        // Opens the agreement screen and tracks the tap.
        Intent intent = new Intent(this, SettingAgreementActivity.class);
        startActivity(intent);

        // 許可設定解析
        InterpreterPhoneAnalytics.getInstance(getApplicationContext()).
                trackEvent("設定", "許可設定");
    }

    /**
     * 翻訳着信選択
     *
     * @param v View
     */
    protected void onClickIncomingCall(View v) {
        // Allowed when the phone-translation check returns 1 or incoming call is already on, so a
        // user who lost the subscription can still turn it off.
        if (SubscriptionUtils.checkUsePhoneTranslation(this) != 1 && !SharedPreferencesUtils.isIncomingCall(this)) {
            return;
        }
        // Tablets get the same dialog as onClickVoiceCall and the flow stops before the row is
        // disabled.
        if (SCNCommonUtil.isTablet(getApplicationContext())) {
            new CommonDialogFragment().show(getSupportFragmentManager(), R.string.err_msg_tablet_disable_phone_translation,
                    CommonDialogFragment.EMPTY_LISTENER, null, CommonDialogFragment.EMPTY_CANCEL_LISTENER,
                    R.string.dialog_button_ok, 0);
            return;
        }

        LogUtils.d(ACTIVITY_NAME, "onClickIncomingCall", "START");

        // The item is disabled to block repeat taps. It is re-enabled by the buttons of
        // showIncomingCallDialog, by the second request's callbacks, by a first request error with
        // no message, or by the radio dialog that receives the view.
        binding.settingIncomingCall.setEnabled(false);
        // タッチイベント解析
        InterpreterPhoneAnalytics.getInstance(getApplicationContext())
                .trackEvent("設定", "電話翻訳着信起動", "button_tap");

        // validateNetworkState returns a message id; the four no-connection ids share one dialog,
        // the other-carrier id has its own, and any other id lets the request go ahead.
        switch (NetworkUtil.validateNetworkState(getApplicationContext())) {
            case R.string.err_0107:
            case R.string.telephone_translation_wifi_error:
            case R.string.err_0118:
            case R.string.err_0119:
                InterpreterPhoneAnalytics.getInstance(getApplicationContext())
                        .trackActivity("電話翻訳着信起動回線判定エラー（Wi-Fi、圏外）");
                showIncomingCallDialog(R.string.v2_17d_1);
                return;
            case R.string.err_V26_1d:
                InterpreterPhoneAnalytics.getInstance(getApplicationContext())
                        .trackActivity("電話翻訳着信起動回線判定エラー（docomo以外）");
                showIncomingCallDialog(R.string.v2_16d_1);
                return;
            default:
                break;
        }

        //ダイアログ表示
        progressDialog = new CommonProgressDialogFragment();
        // The progress dialog covers the first request, which fetches the current incoming-call
        // settings.
        progressDialog.show(getSupportFragmentManager(), getString(R.string.progressMsg_fixed_email));
        //データ取得
        IncomingCallRequest incomingCallRequest = new IncomingCallRequest();
        incomingCallRequest.execute(this, new IncomingCallResultListner() {
            @Override
            public void onEnd(IncomingCallResultData data) {
                progressDialog.dismiss();
                // Row order must match the index mapping below: English, Chinese, Korean, all.
                List<String> stringList = new ArrayList<>();
                stringList.add(getString(R.string.setting_english));
                stringList.add(getString(R.string.setting_chinese));
                stringList.add(getString(R.string.setting_korean));
                stringList.add(getString(R.string.setting_all));
                String value;

                // activeType must be a numeric string; 1 means incoming call is on.
                boolean incomingFlag = (Integer.parseInt(data.getActiveType()) == 1);
                value = data.getSelectLanguage();
                // Maps the server language code to a row; for example "ko" gives 2, and any
                // unknown code keeps row 0.
                int index = 0;
                if (value.equals("en")) {
                    index = 0;
                } else if (value.equals("zh-hans")) {
                    index = 1;
                } else if (value.equals("ko")) {
                    index = 2;
                } else if (value.equals("all")) {
                    index = 3;
                }

                // The fetched on or off state is stored before the dialog opens, so the preference
                // follows the server even if the user cancels.
                SharedPreferencesUtils.setIncomingCall(getApplicationContext(), incomingFlag);

                // The adapter gets the dialog so getView can grey the language titles while the
                // flag is off.
                SingleChoiceAdapter adapter = new SingleChoiceAdapter(PreferenceSettingDetailActivity.this, stringList, index);
                IncomingSettingRadioDialogFragment incomingSettingRadioDialogFragment = new IncomingSettingRadioDialogFragment();
                incomingSettingRadioDialogFragment.setIncomingFlag(incomingFlag);
                // The dialog receives the row view so it can enable it again when it closes.
                incomingSettingRadioDialogFragment.setSettingIncomingCall(binding.settingIncomingCall);
                adapter.setIncomingDialog(incomingSettingRadioDialogFragment);
                incomingSettingRadioDialogFragment.show(getSupportFragmentManager(), R.string.v2_15d_6, new IncomingSettingRadioDialogFragment.OnClickPositionListener() {
                            @Override
                            public void onClick(String switchPosition, String languagePosition) {
                                // A new progress dialog is assigned to the same field, so the
                                // callbacks below dismiss this one.
                                progressDialog = new CommonProgressDialogFragment();
                                progressDialog.show(getSupportFragmentManager(), getString(R.string.progressMsg_fixed_email));

                                // The second request sends the switch and language positions
                                // chosen in the dialog.
                                IncomingCallRequest incomingCallRequest = new IncomingCallRequest(switchPosition, languagePosition);
                                incomingCallRequest.execute(getApplicationContext(), new IncomingCallResultListner() {
                                    @Override
                                    public void onEnd(IncomingCallResultData data) {
                                        progressDialog.dismiss();
                                        // The row is enabled again once the update finishes.
                                        binding.settingIncomingCall.setEnabled(true);
                                        // Only the switch position "1" counts as on; any other
                                        // value stores off.
                                        SharedPreferencesUtils.setIncomingCall(getApplicationContext(), switchPosition.equals("1"));
                                        // When incoming call is now off and the inbound
                                        // subscription is missing, the row is hidden because
                                        // read() would no longer show it.
                                        if (!SharedPreferencesUtils.isIncomingCall(getApplicationContext()) &&
                                                !SubscriptionUtils.checkPhoneTranslationInbound(getApplicationContext())) {
                                            binding.settingIncomingCall.setVisibility(View.GONE);
                                        }

                                        // When off and the phone-translation check is not 1, the
                                        // filter is shown, matching the rule in read().
                                        if (!SharedPreferencesUtils.isIncomingCall(getApplicationContext()) &&
                                                SubscriptionUtils.checkUsePhoneTranslation(getApplicationContext()) != 1) {
                                            binding.settingIncomingCallFilter.setVisibility(View.VISIBLE);
                                        }
                                        LogUtils.d("IncomingCallResultListner#onEnd", "onEnd");
                                    }

                                    @Override
                                    public void onError(@StringRes int msgId) {
                                        // Message id 0 means there is no message to show; other
                                        // ids are tracked by kind and shown in a dialog.
                                        if (msgId != 0) {
                                            switch (msgId) {
                                                case R.string.err_service_conflict:
                                                    eventBus.post(new OnViewTrackingChangeEvent("電話翻訳着信起動設定画面設定取得エラー（サービス競合）"));
                                                    break;
                                                case R.string.err_V26_1d:
                                                    eventBus.post(new OnViewTrackingChangeEvent("電話翻訳着信起動設定画面設定取得エラー（認証失敗）"));
                                                    break;
                                                case R.string.err_etc:
                                                    eventBus.post(new OnViewTrackingChangeEvent("電話翻訳着信起動設定画面設定取得エラー（その他）"));
                                                    break;
                                            }
                                            showIncomingCallDialog(msgId);
                                        }
                                        // The row is enabled again here, so on an error with a
                                        // message it is enabled both now and by the dialog
                                        // buttons.
                                        progressDialog.dismiss();
                                        binding.settingIncomingCall.setEnabled(true);
                                        LogUtils.d("IncomingCallResultListner#onError", "onError");
                                    }
                                });
                            }
                },
                        adapter);
                // Screen tracking for the language dialog goes through the bus and reaches
                // onViewTrackingChangeEvent.
                eventBus.post(new OnViewTrackingChangeEvent("電話翻訳着信起動設定画面（言語選択）"));
            }

            @Override
            public void onError(@StringRes int msgId) {
                // With a message, the row stays disabled until the error dialog is closed; with id
                // 0 it is enabled right away.
                if (msgId != 0) {
                    switch (msgId) {
                        case R.string.err_service_conflict:
                            eventBus.post(new OnViewTrackingChangeEvent("電話翻訳着信起動タップ時設定取得エラー（サービス競合）"));
                            break;
                        case R.string.err_V26_1d:
                            eventBus.post(new OnViewTrackingChangeEvent("電話翻訳着信起動タップ時設定取得エラー（認証失敗）"));
                            break;
                        case R.string.err_etc:
                            eventBus.post(new OnViewTrackingChangeEvent("電話翻訳着信起動タップ時設定取得エラー（その他）"));
                            break;
                    }
                    showIncomingCallDialog(msgId);
                } else {
                    binding.settingIncomingCall.setEnabled(true);
                }
                // The first request's progress dialog is dismissed in both branches.
                progressDialog.dismiss();
            }
        });
    }

    /**
     * Shows a message with an OK button; both OK and cancel enable the incoming-call row again,
     * even when the dialog is shown from the floating handler.
     */
    private void showIncomingCallDialog(int msgId) {
        new CommonDialogFragment().show(getSupportFragmentManager(), msgId,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        binding.settingIncomingCall.setEnabled(true);
                    }
                }, null, new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        dialog.dismiss();
                        binding.settingIncomingCall.setEnabled(true);
                    }
                },
                R.string.dialog_button_ok, 0);
    }

    /**
     * 読み上げ音声設定ダイアログ
     */
    private void readSpeechSettingDialog() {

        // Row 0 is the woman label and row 1 the man label; ReadSpeechOkClickListener stores the
        // row index as the gender, so this order must match the gender constants.
        List<String> stringList = Arrays.asList(getString(R.string.facing_use_one_sex_woman_select_item),
                getString(R.string.facing_use_one_sex_man_select_item)
        );

        ReadSpeechOkClickListener listener = new ReadSpeechOkClickListener();
        RadioDialogFragment dialogFragment = new RadioDialogFragment();
        // The adapter starts on mPosition, which onClickVoice has just set.
        dialogFragment.show(getSupportFragmentManager(), R.string.one_sex_title, listener,
                new SingleChoiceAdapter(this, stringList, mPosition));

        InterpreterPhoneAnalytics.getInstance(getApplicationContext())
                .trackActivity("読み上げ音声設定　選択ダイアログ");
    }

    private void voiceCallSettingDialog() {

        // Same two rows and order as the read-speech dialog; VoiceCallOkClickListener stores the
        // row index.
        List<String> stringList = Arrays.asList(getString(R.string.facing_use_one_sex_woman_select_item),
                getString(R.string.facing_use_one_sex_man_select_item)
        );

        VoiceCallOkClickListener listener = new VoiceCallOkClickListener();
        RadioDialogFragment dialogFragment = new RadioDialogFragment();
        dialogFragment.show(getSupportFragmentManager(), R.string.voice_call_title, listener,
                new SingleChoiceAdapter(this, stringList, mPosition));

        InterpreterPhoneAnalytics.getInstance(getApplicationContext())
                .trackActivity("電話翻訳音声設定　選択ダイアログ");
    }

    private void voiceOutputSettingDialog() {

        // Rows follow the output constants' order as used in VoiceOutputOkClickListener: built-in
        // speaker, Bluetooth, wired.
        List<String> stringList = Arrays.asList(
                getString(R.string.voice_output_speaker_item),
                getString(R.string.voice_output_bluetooth_item),
                getString(R.string.voice_output_speaker_microphone_item)
        );

        VoiceOutputOkClickListener listener = new VoiceOutputOkClickListener();
        RadioDialogFragment dialogFragment = new RadioDialogFragment();
        dialogFragment.show(getSupportFragmentManager(), R.string.voice_output_speaker_title, listener,
                new SingleChoiceAdapter(this, stringList, mPosition));

        InterpreterPhoneAnalytics.getInstance(getApplicationContext())
                .trackActivity("スピーカー設定　選択ダイアログ");
    }

    private void companyOfUseSettingDialog() {

        List<String> stringList = null;
        // The third option appears only when phrases of type 2 exist in the database and the
        // subscription allows them; otherwise only consumer and business can be picked.
        if (phraseDAO.getCountByPhraseType(2) > 0 && SubscriptionUtils.checkFixedPhraseForB(this)) {
           stringList = Arrays.asList(
                   getString(R.string.company_of_use_consumer_item),
                   getString(R.string.company_of_use_business_item),
                   getString(R.string.company_of_use_speaker_business_dl_item)
            );
        } else {
            stringList = Arrays.asList(
                    getString(R.string.company_of_use_consumer_item),
                    getString(R.string.company_of_use_business_item)
            );
        }

        // If mPosition is 2 but only two rows exist, no row starts checked, because getView
        // compares each position with the selected index.
        CompanyOfUseSettingDialogOkClickListener listener = new CompanyOfUseSettingDialogOkClickListener();
        RadioDialogFragment dialogFragment = new RadioDialogFragment();
        dialogFragment.show(getSupportFragmentManager(), R.string.company_of_use_title, listener,
                new SingleChoiceAdapter(this, stringList, mPosition));

        InterpreterPhoneAnalytics.getInstance(getApplicationContext())
                .trackActivity("定型文種別設定　選択ダイアログ");
    }

    /**
     * オーディオ状態変化イベントハンドラ
     *
     * @param event イベント
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onAudioStateChangedEvent(OnAudioStateChangedEvent event) {
        // The sticky event is removed so it is not redelivered each time onResume registers again;
        // then the volume bar is resynced.
        eventBus.removeStickyEvent(event);
        initVolumeControl();
    }

    /**
     * Radio-list adapter used by every dialog here. It is built on a single-element list of the
     * whole option list, and getCount overrides the count with the number of options.
     */
    public class SingleChoiceAdapter extends ArrayAdapter<List<String>> {
        //選択されているボタンの位置
        int mSelectedIndex;
        //選択肢一覧
        List<String> listMenu;

        /**
         * 見出しのViewHolder
         */
        public class ViewHolder {
            public AppCompatTextView title;
            public RadioButton radio;
        }

        private LayoutInflater inflater;
        private List<AppCompatTextView> titles;
        private List<RadioButton> radios;
        private IncomingSettingRadioDialogFragment incomingDialog;

        /**
         * コンストラクタ
         *
         * @param activity     アクティビティ
         * @param objects      選択肢
         * @param selectedItem 初期選択位置
         */
        SingleChoiceAdapter(Activity activity, List<String> objects, int selectedItem) {
            // The super list holds one element, the options list itself; getCount and getView
            // never read it and use listMenu instead.
            super(activity, R.layout.radio_item, Collections.singletonList(objects));
            listMenu = objects;
            mSelectedIndex = selectedItem;
            inflater = LayoutInflater.from(activity.getApplicationContext());

            titles = new ArrayList<>();
            radios = new ArrayList<>();
        }

        @Override
        public int getCount() {
            // The row count comes from the option list, not from the one-element list given to
            // super.
            return listMenu.size();
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        /**
         * ポジションを取得
         *
         * @return 選択位置
         */
        public int getPosition() {
            // Returns the selected row, which is the constructor value until setSelectedIndex
            // changes it.
            return mSelectedIndex;
        }

        /**
         * Titles and radios collected by getView, in call order, for dialogs that need to restyle
         * or reach the rows.
         */
        public List<AppCompatTextView> getTitles() {
            return titles;
        }

        public List<RadioButton> getRadios() {
            return radios;
        }

        public void setIncomingDialog(IncomingSettingRadioDialogFragment incomingDialog) {
            this.incomingDialog = incomingDialog;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            // A new row is inflated only when there is no view to reuse; reused rows keep their
            // ViewHolder in the default tag.
            if (convertView == null) {
                // Viewを作成
                holder = new ViewHolder();
                convertView = inflater.inflate(R.layout.radio_item, null);
                holder.title = convertView.findViewById(R.id.item_choice_text);
                holder.radio = convertView.findViewById(R.id.item_choice_radiobutton);

                // The radio is also stored under its own id key so it can be fetched from the row
                // without the holder.
                convertView.setTag(R.id.item_choice_radiobutton, holder.radio);
                convertView.setTag(holder);

            } else {
                // convertViewを使い回す
                holder = (ViewHolder) convertView.getTag();

            }

            holder.title.setText(listMenu.get(position));
            // Exactly the row whose position equals mSelectedIndex is checked; others are cleared
            // because reused rows may still be checked.
            holder.radio.setChecked(position == mSelectedIndex);
            // The position in the radio's tag lets a click listener find which row the radio
            // belongs to.
            holder.radio.setTag(position);

            // Only the incoming-call dialog sets incomingDialog; while its flag is off the titles
            // are drawn grey.
            if (incomingDialog != null && !incomingDialog.getIncomingFlag()) {
                holder.title.setTextColor(Color.GRAY);
            }

            // Appended on every getView call, so the lists grow with each rebind rather than
            // holding one entry per row.
            titles.add(holder.title);
            radios.add(holder.radio);
            return convertView;
        }

        /**
         * 選択されているボタンのポジションを変更
         *
         * @param pos ポジション
         */
        public void setSelectedIndex(int pos) {
            // notifyDataSetChanged redraws the rows so the checked radio moves to pos.
            mSelectedIndex = pos;
            notifyDataSetChanged();
        }

    }

    /**
     * Stores the picked row as the terminal gender and shows its label; a position that matches
     * neither gender constant is still stored but leaves the text empty.
     */
    private class ReadSpeechOkClickListener implements RadioDialogFragment.OnClickPositionListener {
        @Override
        public void onClick(int position) {
            String readSpeechTxt = "";
            String analyticsText = "";
            switch (position) {
                case Constants.GENDER_FEMALE:
                    readSpeechTxt = getString(R.string.facing_use_one_sex_woman_select_item);
                    analyticsText = "読み上げ音声(女性)";
                    break;
                case Constants.GENDER_MALE:
                    readSpeechTxt = getString(R.string.facing_use_one_sex_man_select_item);
                    analyticsText = "読み上げ音声(男性)";
                    break;
            }
            SharedPreferencesUtils.setGenderTerminal(getApplicationContext(), position);

            binding.settingPreferenceVoiceResult.setText(readSpeechTxt);

            // 読み上げ音声設定解析
            InterpreterPhoneAnalytics.getInstance(getApplicationContext())
                    .trackEvent("設定", analyticsText);
        }
    }

    /**
     * Same flow as ReadSpeechOkClickListener for the voice-call gender.
     */
    private class VoiceCallOkClickListener implements RadioDialogFragment.OnClickPositionListener {
        @Override
        public void onClick(int position) {
            String readSpeechTxt = "";
            String analyticsText = "";
            switch (position) {
                case Constants.GENDER_FEMALE:
                    readSpeechTxt = getString(R.string.facing_use_one_sex_woman_select_item);
                    analyticsText = "電話翻訳音声(女性)";
                    break;
                case Constants.GENDER_MALE:
                    readSpeechTxt = getString(R.string.facing_use_one_sex_man_select_item);
                    analyticsText = "電話翻訳音声(男性)";
                    break;
            }

            SharedPreferencesUtils.setGenderVoiceCall(getApplicationContext(), position);

            binding.settingPreferenceVoiceCallResult.setText(readSpeechTxt);

            // 電話翻訳音声設定解析
            InterpreterPhoneAnalytics.getInstance(getApplicationContext())
                    .trackEvent("設定", analyticsText);
        }
    }
    /**
     * Broadcasts the new output and stores it, then updates the row label.
     */
    private class VoiceOutputOkClickListener implements RadioDialogFragment.OnClickPositionListener {
        @Override
        public void onClick(int position) {
            String readSpeechTxt = "";
            String analyticsText = "";

            switch (position) {
                case Constants.VOICE_OUT_PUT_SPEAKER: //本体スピーカー
                    readSpeechTxt = getString(R.string.voice_output_speaker_item);
                    analyticsText = "本体スピーカー";
                    break;
                case Constants.VOICE_OUT_PUT_BLUETOOTH: //Bluetooth
                    readSpeechTxt = getString(R.string.voice_output_bluetooth_item);
                    analyticsText = "Bluetoothスピーカー";
                    break;
                case Constants.VOICE_OUT_PUT_SPEAKER_MICROPHONE: //有線ヘッドセット
                    readSpeechTxt = getString(R.string.voice_output_speaker_microphone_item);
                    analyticsText = "有線スピーカー";
                    break;
            }

            // An explicit intent to ExternalAudioStateReceiver carrying the picked output under
            // EXTRA_KEY_OUTPUT_STATE; it is sent before the preference is written.
            Intent intent = new Intent(getApplicationContext(), ExternalAudioStateReceiver.class);
            intent.setAction("com.ixvano.android.voicetranslation.action.ACTION_AUDIO_OUTPUT_CHANGED");
            intent.putExtra("EXTRA_KEY_OUTPUT_STATE",position);
            sendBroadcast(intent);

            SharedPreferencesUtils.setVoiceOutput(getApplicationContext(), position);

            binding.settingPreferenceVoiceOutputResult.setText(readSpeechTxt);

            // スピーカー設定解析
            InterpreterPhoneAnalytics.getInstance(getApplicationContext())
                    .trackEvent("設定", analyticsText);
        }
    }

    /**
     * Converts the picked row to the stored value, clears the saved phrase category when that
     * value changes, and stores it.
     */
    private class CompanyOfUseSettingDialogOkClickListener implements RadioDialogFragment.OnClickPositionListener {
        @Override
        public void onClick(int position) {
            String readSpeechTxt = "";
            String analyticsText = "";
            int mCompanyOfUseText = position;
            // The previous stored value is read first so a change of type can be detected below.
            int compareCompanyOfUseText = SharedPreferencesUtils.getCompanyOfUse(getApplicationContext());
            switch (position) {
                case 0:
                    readSpeechTxt = getString(R.string.company_of_use_consumer_item);
                    // Consumer is stored as 3 when the app language is Japanese and 0 otherwise;
                    // getCompanyOfUse shows both as consumer.
                    if (LanguageEnum.getLanguage()  == LanguageEnum.LANG_JP) {
                        mCompanyOfUseText = 3;
                    } else {
                        mCompanyOfUseText = 0;
                    }
                    analyticsText = "旅行";
                    break;
                case 1:
                    readSpeechTxt = getString(R.string.company_of_use_business_item);
                    analyticsText = "ビジネス";
                    mCompanyOfUseText = 1;
                    break;
                case 2:
                    readSpeechTxt = getString(R.string.company_of_use_speaker_business_dl_item);
                    analyticsText = "カスタマイズ";
                    mCompanyOfUseText = 2;
                    break;
            }

            // Example: stored 3 and the user picks business, so 1 differs from 3 and the saved
            // category is dropped; picking consumer again in Japanese gives 3 and keeps it.
            if (compareCompanyOfUseText != mCompanyOfUseText) {
                SharedPreferencesUtils.dropPhrasePanelSelectedCategoryId(PreferenceSettingDetailActivity.this);
            }

            // An unexpected position outside 0 to 2 is stored unchanged, since mCompanyOfUseText
            // starts as the position.
            SharedPreferencesUtils.setCompanyOfUse(getApplicationContext(), mCompanyOfUseText);

            binding.settingPreferenceCompanyOfUseResult.setText(readSpeechTxt);

            // 定型文種別設定解析
            InterpreterPhoneAnalytics.getInstance(getApplicationContext())
                    .trackEvent("設定", analyticsText);


            // Picking business also sends a separate tracking event.
            if (mCompanyOfUseText == 1) {
                AdjustAnalytics.trackEvent("ADJUST_EVENT_TOKEN");
            }
        }
    }

    /**
     * シークバー変更リスナのアダプタ
     */
    private class OnSeekBarChangeListenerAdapter implements SeekBar.OnSeekBarChangeListener {
        /**
         * Empty callbacks so the volume listener only needs to override onProgressChanged.
         */
        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {

        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {

        }
    }


    /**
     * オーディオ例外イベントハンドラ
     * @param event イベント
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onAudioExceptionEvent(OnAudioExceptionEvent event) {
        // Only the SCO failure type shows a dialog; other types are just removed from the sticky
        // cache below.
        if (event.getType() == OnAudioExceptionEvent.ERR_SCO_STATE_FAILURE) {
            //Bluetooth切断ダイアログ表示

            CommonDialogFragment commonDialogFragment = new CommonDialogFragment();
            commonDialogFragment.show(getSupportFragmentManager(),
                    R.string.on_bluetooth_connection_error,
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            //本体スピーカーを設定
                            SharedPreferencesUtils.setVoiceOutput(PreferenceSettingDetailActivity.this, Constants.VOICE_OUT_PUT_SPEAKER);
                            // After storing the built-in speaker, the output state is applied
                            // again from the external connection state and the row text is
                            // refreshed.
                            VoiceTranslationAudioManager.setOutputState(PreferenceSettingDetailActivity.this, ExternalAudioStateReceiver.isConnecting());
                            //設定画面 スピーカー選択項目更新
                            binding.settingPreferenceVoiceOutputResult.setText(getVoiceOutput());
                            commonDialogFragment.dismiss();
                        }
                    },
                    null,
                    R.string.dialog_button_ok, 0 );
        }
        // Removed whether or not a dialog was shown, so the same sticky event is not handled again
        // on the next registration.
        EventBus.getDefault().removeStickyEvent(event);
    }
}
