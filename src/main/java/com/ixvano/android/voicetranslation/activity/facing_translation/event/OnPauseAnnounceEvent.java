package com.ixvano.android.voicetranslation.activity.facing_translation.event;

/**
 * Asks to pause the announcement.
 */
public class OnPauseAnnounceEvent {
}
