/*
 * Source-only int result codes returned by SupportPhraseParser.checkTokens, where 0 means the
 * values passed every check.
 */
package com.ixvano.android.voicetranslation.common.parser;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Documented
@Retention(RetentionPolicy.SOURCE)
public @interface CheckResult {
    int OK = 0;
    int ERR_MAX_LENGTH = 1;
    int CHOICE_NOT_FOUND = 2;
    int TEXT_NOT_FOUND = 3;
}
