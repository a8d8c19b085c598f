package com.ixvano.android.voicetranslation.activity.facing_translation.event;

/**
 * Posted when the multi-language (announce) translation has finished.
 */
public class OnMultiLanguageTranslationCompleteEvent {
}
