package com.ixvano.android.voicetranslation.activity.remote_translation.event;

/**
 * AT無し認証同期の完了を通知します.
 */
public class OnAuthSyncNoAtEvent {
}
