package com.ixvano.android.voicetranslation.audio;

import android.content.Context;
import android.media.AudioManager;
import android.telephony.TelephonyManager;

import com.ixvano.android.voicetranslation.common.utils.LogUtils;
import com.ixvano.android.voicetranslation.event.OnAudioExceptionEvent;
import com.ixvano.android.voicetranslation.storage.SharedPreferencesUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * Holds the last applied audio output in static fields, so a repeat call with the same setting
 * skips re-routing. The state is shared by every caller in the process.
 */
public final class VoiceTranslationAudioManager {

    /**
     * -1 means no output has been applied yet, so the first call with any output value goes
     * through to routing.
     */
    public static int currentVoiceOutputSetting = -1;
    public static boolean currentVoiceOutputConnnectedSetting;

    /**
     * Uses the output value saved in preferences.
     */
    public static boolean setOutputState(final Context context, final boolean isHeadPhone) {
        return setOutputState(context, SharedPreferencesUtils.getVoiceOutput(context), isHeadPhone);
    }

    /**
     * Returns false during an off-hook call, when there is no AudioManager, or for an unknown
     * output. Returns true when routing was applied or nothing had changed.
     */
    public static boolean setOutputState(final Context context, final int output, final boolean isHeadPhone) {
        // TelephonyManagerクラス
        final TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        // 通話中でないことを確かめる
        if (telephonyManager != null && (telephonyManager.getCallState() == TelephonyManager.CALL_STATE_OFFHOOK))
            return false;

        final AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);

        if (audioManager == null) {
            return false;
        }

        // For output 0 the headphone flag is also compared and stored. For other outputs only the
        // output value counts, so a changed isHeadPhone alone does nothing.
        if (currentVoiceOutputSetting == output) {
            if (currentVoiceOutputSetting == 0) {
                if (currentVoiceOutputConnnectedSetting == isHeadPhone) {
                    return true;
                }

                currentVoiceOutputConnnectedSetting = isHeadPhone;
            } else {
                return true;
            }
        } else {
            currentVoiceOutputSetting = output;
        }

        LogUtils.d("AUDIO_DEBUG", "output:" + output + ", connected:" + isHeadPhone);

        // 出力先の設定値に応じてオーディオ経路を切り替える
        switch (output) {
            case 0:
                // With the flag set, this uses communication mode with speakerphone on, otherwise
                // normal mode with it off. Bluetooth SCO is stopped either way.
                if (isHeadPhone) {
                    audioManager.setMode(AudioManager.MODE_IN_COMMUNICATION);
                    audioManager.setSpeakerphoneOn(true);
                } else {
                    audioManager.setMode(AudioManager.MODE_NORMAL);
                    audioManager.setSpeakerphoneOn(false);
                }
                audioManager.stopBluetoothSco();
                break;

            case 1:
                try {
                    audioManager.setMode(AudioManager.MODE_IN_COMMUNICATION);
                    audioManager.setSpeakerphoneOn(false);
                    audioManager.startBluetoothSco();
                } catch (final NullPointerException error) {
                    EventBus.getDefault().postSticky(new OnAudioExceptionEvent(1, error));
                }
                break;

            case 2:
                try {
                    audioManager.setMode(AudioManager.MODE_NORMAL);
                    audioManager.setSpeakerphoneOn(false);
                    audioManager.stopBluetoothSco();
                } catch (final NullPointerException error) {
                    EventBus.getDefault().postSticky(new OnAudioExceptionEvent(1, error));
                }
                break;

            default:
                return false;
        }
        return true;
    }

}
