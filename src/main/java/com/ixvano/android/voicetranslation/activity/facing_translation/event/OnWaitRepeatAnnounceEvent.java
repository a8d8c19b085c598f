package com.ixvano.android.voicetranslation.activity.facing_translation.event;

/**
 * Posted while the announcement waits before repeating.
 */
public class OnWaitRepeatAnnounceEvent {
}
