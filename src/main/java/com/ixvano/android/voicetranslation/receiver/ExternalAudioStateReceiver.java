/*
 * Listens for wired headset, Bluetooth A2DP and app-defined output broadcasts, and tracks in two
 * static flags whether a wired or wireless audio device is attached. It pushes the combined state
 * into VoiceTranslationAudioManager and posts EventBus events. Wired state comes straight from the
 * headset intent, while wireless state is fetched asynchronously through the A2DP profile proxy.
 * Because the flags are static, all receiver instances share them, and isConnecting reports their
 * union.
 */
package com.ixvano.android.voicetranslation.receiver;

import android.bluetooth.BluetoothA2dp;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothProfile;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;
import android.text.TextUtils;

import com.ixvano.android.voicetranslation.audio.VoiceTranslationAudioManager;
import com.ixvano.android.voicetranslation.common.utils.LogUtils;
import com.ixvano.android.voicetranslation.event.OnAudioBecomingNoisyEvent;
import com.ixvano.android.voicetranslation.event.OnAudioStateChangedEvent;

import org.greenrobot.eventbus.EventBus;

public class ExternalAudioStateReceiver extends BroadcastReceiver {

    public static final String ACTION_AUDIO_OUTPUT_CHANGED = "com.ixvano.android.voicetranslation.action.ACTION_AUDIO_OUTPUT_CHANGED";
    public static final String EXTRA_KEY_OUTPUT_STATE = "EXTRA_KEY_OUTPUT_STATE";

    /**
     * Meant for registerReceiver. It includes the app's own ACTION_AUDIO_OUTPUT_CHANGED, so in-app
     * output switches arrive through the same path.
     */
    public static final IntentFilter EXTERNAL_AUDIO_DEVICE_STATE_FILTER = new IntentFilter();
    static {
        EXTERNAL_AUDIO_DEVICE_STATE_FILTER.addAction(Intent.ACTION_HEADSET_PLUG);
        EXTERNAL_AUDIO_DEVICE_STATE_FILTER.addAction(BluetoothA2dp.ACTION_CONNECTION_STATE_CHANGED);
        EXTERNAL_AUDIO_DEVICE_STATE_FILTER.addAction(BluetoothDevice.ACTION_ACL_CONNECTED);
        EXTERNAL_AUDIO_DEVICE_STATE_FILTER.addAction(BluetoothDevice.ACTION_ACL_DISCONNECTED);
        EXTERNAL_AUDIO_DEVICE_STATE_FILTER.addAction(BluetoothDevice.ACTION_ACL_DISCONNECT_REQUESTED);
        EXTERNAL_AUDIO_DEVICE_STATE_FILTER.addAction(AudioManager.ACTION_AUDIO_BECOMING_NOISY);
        EXTERNAL_AUDIO_DEVICE_STATE_FILTER.addAction(ACTION_AUDIO_OUTPUT_CHANGED);
    }

    private static boolean wired = false;
    private static boolean wireless = false;
    /**
     * These start true, so the first headset broadcast and the first A2DP answer only record
     * state. Later ones also update the output. ACTION_HEADSET_PLUG is sticky, so its first
     * delivery usually comes right after registration.
     */
    private static boolean primaryCheckWired = true;
    private static boolean primaryCheckWireless = true;

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent == null || TextUtils.isEmpty(intent.getAction())) {
            return;
        }
        String action = intent.getAction();
        LogUtils.d("AUDIO_DEBUG", "action:" + action);
        switch (action) {
            case Intent.ACTION_HEADSET_PLUG: {
                int state = intent.getIntExtra("state", 0);
                // Any positive "state" extra counts as plugged in, and a missing extra reads as 0,
                // meaning unplugged.
                wired = state > 0;
                LogUtils.d("AUDIO_DEBUG", "state:" + state + ", wired:" + wired + ", wireless:" + wireless);
                if (!primaryCheckWired && context != null) {
                    // When neither wired nor wireless output remains, subscribers get the same
                    // noisy event as ACTION_AUDIO_BECOMING_NOISY before the new state is applied.
                    if (!isConnecting()) {
                        EventBus.getDefault().post(new OnAudioBecomingNoisyEvent());
                    }
                    VoiceTranslationAudioManager.setOutputState(context, isConnecting());
                    // Posted sticky, so a subscriber that registers later still receives the
                    // latest change.
                    EventBus.getDefault().postSticky(new OnAudioStateChangedEvent());
                }
                primaryCheckWired = false;
                break;
            }
            case BluetoothA2dp.ACTION_CONNECTION_STATE_CHANGED:
                if (context != null) {
                    checkBluetoothDevice(context);
                }
                break;
            case AudioManager.ACTION_AUDIO_BECOMING_NOISY:
                EventBus.getDefault().post(new OnAudioBecomingNoisyEvent());
                break;
            case ACTION_AUDIO_OUTPUT_CHANGED:
                if (context != null) {
                    // Here the output state comes from the sender's extra, defaulting to 0, and is
                    // passed along with the current connection flag.
                    VoiceTranslationAudioManager.setOutputState(context, intent.getIntExtra(EXTRA_KEY_OUTPUT_STATE, 0), isConnecting());
                    EventBus.getDefault().postSticky(new OnAudioStateChangedEvent());
                }
                break;
            default:
                break;
        }
    }

    public void checkBluetoothDevice(final Context context) {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        // getProfileProxy answers through the listener later, so wireless is updated after
        // onReceive returns. The proxy is closed inside the callback once it has been read.
        adapter.getProfileProxy(context, new BluetoothProfile.ServiceListener() {
            @Override
            public synchronized void onServiceConnected(int profile, BluetoothProfile proxy) {
                // Any connected A2DP device counts as wireless output.
                ExternalAudioStateReceiver.wireless = !proxy.getConnectedDevices().isEmpty();
                LogUtils.d("AUDIO_DEBUG", "wired:" + wired + ", wireless:" + wireless);
                if (!primaryCheckWireless) {
                    VoiceTranslationAudioManager.setOutputState(context, isConnecting());
                }
                primaryCheckWireless = false;
                BluetoothAdapter.getDefaultAdapter().closeProfileProxy(profile, proxy);
            }

            @Override
            public void onServiceDisconnected(int profile) {
                //empty
            }
        }, BluetoothProfile.A2DP);
    }

    public static boolean isConnecting() {
        return wired || wireless;
    }
}
