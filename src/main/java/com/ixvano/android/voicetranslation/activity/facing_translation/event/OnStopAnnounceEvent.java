package com.ixvano.android.voicetranslation.activity.facing_translation.event;

/**
 * Asks to stop the announcement.
 */
public class OnStopAnnounceEvent {
}
