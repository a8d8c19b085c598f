package com.ixvano.android.voicetranslation.database.entity.interfaces;

import android.content.Context;

import com.ixvano.android.voicetranslation.database.RealmListParcelConverter;

import java.util.Date;
import java.util.List;

import org.parceler.ParcelPropertyConverter;

/**
 * Read-only view of one continuous translation history. The results list is converted for Parceler
 * through RealmListParcelConverter, so implementations must hold it in a form that converter
 * accepts.
 */
public interface IContinuousHistory {
    /**
     * Continuous history table primary key
     */
    long getHistoryId();

    /**
     * Date and time when the record was created
     */
    Date getCreatedDate();

    /**
     * Translation source language ID
     */
    int getFromLanguageId();

    /**
     * Translation destination language ID
     */

    int getToLanguageId();

    /**
     * Continuous translation results of this history
     */
    @ParcelPropertyConverter(RealmListParcelConverter.class)
    List<? extends IContinuousResult> getTranslationResultsList();

    /**
     * Display the name of the translation source language
     */
    String getDisplayFromLanguage(Context context);

    /**
     * Language name for translation target language name display
     */
    String getDisplayToLanguage(Context context);
}
