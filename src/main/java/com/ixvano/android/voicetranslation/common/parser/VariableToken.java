/*
 * A placeholder token: type holds a VariableType constant, index holds the tag's digits, and
 * startPos and endPos mark the opening underscore and the position just past the closing one.
 */
package com.ixvano.android.voicetranslation.common.parser;

import lombok.Data;

@Data
public class VariableToken implements Token{
    private final String tag;
    private final int type;
    private final int index;
    private final int startPos;
    private final int endPos;

    VariableToken(String tag, int startPos, int endPos, int type, int index) {
        this.tag = tag;
        this.startPos = startPos;
        this.endPos = endPos;
        this.type = type;
        this.index = index;
    }
}
