package com.ixvano.android.voicetranslation.activity.facing_translation.event;

/**
 * Posted when a text input dialog is dismissed.
 */
public class OnInputTextDismissEvent {
}
