package com.ixvano.android.voicetranslation.database.entity.interfaces;

import java.util.Date;

/**
 * Continuous translation result table interface
 */
public interface IContinuousResult {
    /**
     * Message ID
     */
    String getMessageId();

    /**
     * Translation source sentence (speech recognition result)
     */
    String getOriginalPhrase();

    /**
     * Translated sentence
     */
    String getTranslatedPhrase();

    /**
     * Return sentence after translation (back translation)
     */
    String getReverseTranslatedPhrase();

    /**
     * Date and time when the record was created
     */
    Date getCreatedDate();

    /**
     * Translation source language ID
     */
    int getFromLanguageId();

    /**
     * Translation target language ID
     */
    int getToLanguageId();

    /**
     * Error code
     */
    String getErrorCode();
}
