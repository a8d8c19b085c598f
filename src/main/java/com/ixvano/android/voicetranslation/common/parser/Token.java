/*
 * A parsed title piece; getTag yields its text or its placeholder tag.
 */
package com.ixvano.android.voicetranslation.common.parser;

public interface Token {
    String getTag();
}
