package com.ixvano.android.voicetranslation.activity.facing_translation.event;

/**
 * Posted when the one-to-many announcement has played every language.
 */
public class OnEndAnnounceEvent {
}
