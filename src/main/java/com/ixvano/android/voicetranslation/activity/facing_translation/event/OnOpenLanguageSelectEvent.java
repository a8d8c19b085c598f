package com.ixvano.android.voicetranslation.activity.facing_translation.event;

/**
 * Asks the translation screen to open its language selector (posted sticky).
 */
public class OnOpenLanguageSelectEvent {
}
