package com.ixvano.android.voicetranslation.activity.facing_translation.event;

/**
 * Posted when the multi-language translation of a support phrase has finished.
 */
public class OnMultiLanguageSupportTranslationCompleteEvent {
}
