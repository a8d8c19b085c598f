package com.ixvano.android.voicetranslation.event;

/**
 * アプリがフォアグランドに復帰
 */
public class OnApplicationEnterForegroundEvent {
}
