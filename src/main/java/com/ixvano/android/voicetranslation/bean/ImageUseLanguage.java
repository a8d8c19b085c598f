/*
 * Lombok @Data generates accessors, equals, hashCode and toString for these three fields.
 */
package com.ixvano.android.voicetranslation.bean;

import lombok.Data;

@Data
public class ImageUseLanguage {
    private int param;
    private String textUpper;
    private String textLower;
}
