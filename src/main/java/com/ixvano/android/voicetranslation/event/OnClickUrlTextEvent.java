/*
 * Carries the tapped Uri; @Data generates its constructor, getter, equals, hashCode and toString.
 */
package com.ixvano.android.voicetranslation.event;

import android.net.Uri;

import lombok.Data;

/**
 * ダイアログ内のURLをタップした
 */
@Data
public class OnClickUrlTextEvent {

    private final Uri uri;
}
