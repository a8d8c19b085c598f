/*
 * Realm-stored translation of one message into one target language, tied to its download data by
 * id. The @Parcel BEAN setting makes Parceler move it through getters and setters, and the
 * MultiLanguageTranslation$$Parcelable wrapper relies on those. Lombok adds accessors and
 * constructors. The two hand-written constructors build an entry with a given id, and one of them
 * also copies the other four fields from an existing entry.
 */
package com.ixvano.android.voicetranslation.database.entity;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

import org.parceler.Parcel;

/**
 * Download Translation Data Class (field supported Realm)
 */
@Parcel(value = Parcel.Serialization.BEAN, analyze = {MultiLanguageTranslation.class})
@Data
@NoArgsConstructor
@AllArgsConstructor
public class MultiLanguageTranslation extends RealmObject {

    // This -1 sentinel is the default for the primary key, and downloadDataId also defaults to -1.
    public static final long   UNREGISTERED_MULTI_LANGUAGE_TRANSLATION_ID   = -1;
    public static final String MULTI_LANGUAGE_TRANSLATION_ID = "multiLanguageTranslationId";
    public static final String DOWNLOAD_DATA_ID = "downloadDataId";
    public static final String MSG_ID           = "msgId";
    public static final String TO_LANGUAGE_ID   = "toLanguageId";
    public static final String TRANSLATED_PHRASE = "translatedPhrase";

    @PrimaryKey
    private long    multiLanguageTranslationId = UNREGISTERED_MULTI_LANGUAGE_TRANSLATION_ID;
    private long    downloadDataId             = -1;
    private String  msgId;
    private Integer toLanguageId;
    private String  translatedPhrase;

    /**
     * Constructor
     *  @param multiLanguageTranslationId
     *            DB-ID
     */
    public MultiLanguageTranslation(final long multiLanguageTranslationId) {
        this.multiLanguageTranslationId = multiLanguageTranslationId;
    }

    /**
     * Constructor
     *  @param multiLanguageTranslationId
     *            DB-ID
     * @param source
     *            original
     */
    public MultiLanguageTranslation(final long multiLanguageTranslationId, final MultiLanguageTranslation source) {
        // Every field except the id is taken from source, so the copy can be saved under a new
        // primary key without clashing; source must not be null because it is dereferenced.
        this.multiLanguageTranslationId = multiLanguageTranslationId;
        this.msgId = source.getMsgId();
        this.downloadDataId = source.getDownloadDataId();
        this.toLanguageId = source.getToLanguageId();
        this.translatedPhrase = source.getTranslatedPhrase();
    }

}
