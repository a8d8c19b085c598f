package com.ixvano.android.voicetranslation.event;

/**
 * サブスクリプションの状態を確認した
 */
public class OnSubscriptionCheckEvent {
}
