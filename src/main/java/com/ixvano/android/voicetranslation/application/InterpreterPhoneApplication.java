/*
 * Holds process-wide startup and tracks whether any activity is visible. onCreate applies the PRNG
 * fixes, sets the default Realm name, schema version and migration, and registers itself for
 * activity lifecycle callbacks. It also creates the notification channel on API 26+ and starts
 * Adjust. The start and stop callbacks count started activities. The first start marks the app
 * foreground, registers the external audio receiver, broadcasts the stored voice output setting
 * and posts a sticky foreground event. The last stop marks it background, unregisters the receiver
 * and resets audio routing. Resume and pause are passed on to Adjust.
 */
package com.ixvano.android.voicetranslation.application;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Build;
import android.os.Bundle;

import androidx.multidex.MultiDexApplication;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustConfig;
import com.adjust.sdk.LogLevel;
import com.ixvano.android.voicetranslation.audio.VoiceTranslationAudioManager;
import com.ixvano.android.voicetranslation.common.utils.PRNGFixes;
import com.ixvano.android.voicetranslation.constant.Constants;
import com.ixvano.android.voicetranslation.database.AppMigration;
import com.ixvano.android.voicetranslation.database.DBConst;
import com.ixvano.android.voicetranslation.event.OnApplicationEnterForegroundEvent;
import com.ixvano.android.voicetranslation.receiver.ExternalAudioStateReceiver;
import com.ixvano.android.voicetranslation.service.ScnRegularService;
import com.ixvano.android.voicetranslation.storage.SharedPreferencesUtils;

import io.realm.Realm;
import io.realm.RealmConfiguration;

import org.greenrobot.eventbus.EventBus;

/** {@link Application}を継承した本アプリ専用ApplicationManagerクラスです。 */
public class InterpreterPhoneApplication extends MultiDexApplication implements Application.ActivityLifecycleCallbacks {

    private static final String CLASS_NAME = InterpreterPhoneApplication.class.getSimpleName();
    /**
     * Created once in onCreate; it is registered only while at least one activity is started, so
     * register and unregister happen in pairs on the 0→1 and 1→0 count changes.
     */
    private ExternalAudioStateReceiver externalAudioStateReceiver;

    /** アプリのステータスを保持する。 */
    private AppStatus appStatus = AppStatus.FOREGROUND;

    public AppStatus getAppStatus() {
        return appStatus;
    }

    /** 利用中のActivityの数 */
    private int mRunningActivityNum = 0;

    /**
     * The most recently started activity; it is null once that activity stops and no newer one has
     * started.
     */
    private Activity currentActivity;

    public Activity getCurrentActivity() {
        return currentActivity;
    }

    /**
     * アプリケーション起動時の初期化処理
     *
     */
    @Override
    public void onCreate() {
        super.onCreate();

        // Runs before Realm or any other component can draw random numbers.
        PRNGFixes.apply();

        // The Realm that DAOHolder and the DAOs open through Realm.getDefaultInstance().
        Realm.init(this);
        // Realm.init must come first; AppMigration upgrades a database whose stored schema is
        // older than DBConst.CURRENT_VERSION.
        Realm.setDefaultConfiguration(new RealmConfiguration.Builder().name(DBConst.REALM_DB_NAME)
                .schemaVersion(DBConst.CURRENT_VERSION).migration(new AppMigration(this)).build());

        // Must exist before callbacks are registered, because onActivityStarted uses it on the
        // first start.
        externalAudioStateReceiver = new ExternalAudioStateReceiver();

        // From here on this object gets the start/stop callbacks that drive appStatus.
        InterpreterPhoneApplication.this.registerActivityLifecycleCallbacks(this);

        // Build.VERSION.SDK_INT >= 26
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Create the NotificationChannel, but only on API 26+ because
            // the NotificationChannel class is new and not in the support library
            ScnRegularService.createChannel(this);
        }

        // Adjust runs in its production environment with the app secret set, and its logging is
        // turned off below.
        AdjustConfig config = new AdjustConfig(this, Constants.ADJUST_TOKEN, "production");
        config.setAppSecret(Constants.ADJUST_SECRET_ID, Constants.ADJUST_SECRET_INFO1, Constants.ADJUST_SECRET_INFO2, Constants.ADJUST_SECRET_INFO3, Constants.ADJUST_SECRET_INFO4);
        config.setLogLevel(LogLevel.SUPRESS);
        Adjust.onCreate(config);
    }

    /**
     * アプリがフォアグランドか否か調べる。
     *
     * @return フォアグランドの場合true
     */
    public boolean isForeground() {
        return appStatus== AppStatus.FOREGROUND;
    }

    /**
     * Activityが開始された時実行される。
     *
     * @param activity 開始されたActivity
     */
    @Override
    public void onActivityStarted(Activity activity) {
        // Android starts the new activity before stopping the old one, so moving from A to B
        // counts 1→2→1 and never goes through zero.
        mRunningActivityNum++;
        // Foregroundになった場合
        if (1 <= mRunningActivityNum) {
            appStatus = AppStatus.FOREGROUND;
            // Only the change from no started activity to one does the receiver and broadcast work
            // below.
            if (mRunningActivityNum == 1) {
                // BluetoothデバイスがONの場合、イベントとして検知できないためここでチェックする。
                externalAudioStateReceiver.checkBluetoothDevice(InterpreterPhoneApplication.this);
                // Receiverの登録
                registerReceiver(externalAudioStateReceiver, ExternalAudioStateReceiver.EXTERNAL_AUDIO_DEVICE_STATE_FILTER);

                // 音声出力変更を通知
                Intent serviceIntent = new Intent(InterpreterPhoneApplication.this, ExternalAudioStateReceiver.class);
                // Explicit broadcast to ExternalAudioStateReceiver with the saved voice output, so
                // routing is applied again when the app comes forward.
                serviceIntent.setAction("com.ixvano.android.voicetranslation.action.ACTION_AUDIO_OUTPUT_CHANGED");
                serviceIntent.putExtra("EXTRA_KEY_OUTPUT_STATE", SharedPreferencesUtils.getVoiceOutput(InterpreterPhoneApplication.this));
                sendBroadcast(serviceIntent);

                // Sticky, so subscribers that register after this point still receive the most
                // recent foreground event.
                EventBus.getDefault().postSticky(new OnApplicationEnterForegroundEvent());
            }
        }
        currentActivity = activity;
    }

    /**
     * Activityが再開された時実行される。
     *
     * @param activity 再開されたActivity
     */
    @Override
    public void onActivityResumed(Activity activity) {
        //Adjustへsession計測開始を通知
        Adjust.onResume();
    }


    /**
     * Activityが休止された時実行される。<br>
     * {@inheritDoc}
     * @param activity 休止されたActivity
     */
    @Override
    public void onActivityPaused(Activity activity) {
//      Adjustへのsessiom終了を記録
        Adjust.onPause();
    }

    /**
     * Activityが終了時に実行されるメソッド。
     *
     * @param activity 終了したActivity
     */
    @Override
    public void onActivityStopped(Activity activity) {
        // Paired with the increment in onActivityStarted.
        mRunningActivityNum--;
        // バックグラウンドになった場合
        if (0 == mRunningActivityNum) {
            appStatus = AppStatus.BACKGROUND;
            // Receiverの解除
            unregisterReceiver(externalAudioStateReceiver);
            // 音声設定を初期化する
            clearAudioSettings();
        }
        // Cleared only if the stopping activity is the current one; a newer activity that has
        // already started stays recorded.
        if (currentActivity == activity) {
            currentActivity = null;
        }
    }

    /**
     * Activityが保持状態のときに実行されるメソッド。
     *
     * @param activity    保持状態になるActivity
     * @param outState    Bundle
     */
    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        // 今回使用しないため実装なし
    }

    /**
     * Activityが作成された時実行される。
     *
     * @param activity 作成されたActivity
     * @param savedInstanceState 保存用Bundle
     */
    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        // 今回使用しないため実装なし
    }

    /**
     * Activityが終了時される時実行される。
     *
     * @param activity 終了されたActivity
     */
    @Override
    public void onActivityDestroyed(Activity activity) {
        // 今回使用しないため実装なし
    }

    /**
     * Returns early without changes if no AudioManager is available; otherwise it resets the
     * shared output state and turns off SCO and the speakerphone.
     */
    private void clearAudioSettings() {
        AudioManager audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        if (audioManager == null) {
            return;
        }

        // 音声出力設定の初期化
        VoiceTranslationAudioManager.currentVoiceOutputSetting = -1;
        // Static state shared with VoiceTranslationAudioManager; -1 and false mean no output
        // setting is in effect.
        VoiceTranslationAudioManager.currentVoiceOutputConnnectedSetting = false;
        audioManager.stopBluetoothSco();
        audioManager.setSpeakerphoneOn(false);
        // MODE_NORMAL is set last, after SCO and the speakerphone are turned off.
        audioManager.setMode(AudioManager.MODE_NORMAL);
    }

    /** アプリの状態を示すEnum */
    public enum AppStatus {
        /** バックグランド状態 */
        BACKGROUND,
        /** フォアグランド状態 */
        FOREGROUND
    }
}
