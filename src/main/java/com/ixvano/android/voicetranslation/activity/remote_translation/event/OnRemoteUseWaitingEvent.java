package com.ixvano.android.voicetranslation.activity.remote_translation.event;

/**
 * 電話翻訳の待機(X-SCN-IT-Result 05)を通知します.
 */
public class OnRemoteUseWaitingEvent {
}
