/*
 * Plain title text; Lombok's @Data generates getTag, which satisfies Token.
 */
package com.ixvano.android.voicetranslation.common.parser;

import lombok.Data;

@Data
public class TextToken implements Token{
    private final String tag;

    TextToken(String tag) {
        this.tag = tag;
    }
}
