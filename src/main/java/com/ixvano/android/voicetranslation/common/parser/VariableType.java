/*
 * Source-only int constants that tell _choiceN_ placeholders (CHOICE) apart from _txtN_ ones
 * (TEXT).
 */
package com.ixvano.android.voicetranslation.common.parser;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Documented
@Retention(RetentionPolicy.SOURCE)
public @interface VariableType {
    int CHOICE = 0;
    int TEXT = 1;
}
