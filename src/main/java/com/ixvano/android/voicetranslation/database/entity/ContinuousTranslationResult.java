/*
 * A Realm-stored record of one continuous-translation result, keyed by historyResultId. Lombok
 * generates its getters, setters and no-argument constructor. The generated Parcelable wrapper
 * relies on these in its BEAN mode to copy every property.
 */
package com.ixvano.android.voicetranslation.database.entity;

import com.ixvano.android.voicetranslation.database.entity.interfaces.IContinuousResult;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.util.Date;

import lombok.Data;
import lombok.NoArgsConstructor;

import org.parceler.Parcel;

/**
 * 連続翻訳の履歴(結果)を管理するエンティティクラスです。
 */
@Data
@NoArgsConstructor
@Parcel(analyze = ContinuousTranslationResult.class, value = Parcel.Serialization.BEAN)
public class ContinuousTranslationResult extends RealmObject implements IContinuousResult {

    /**
     * Each constant equals the name of its matching field, so renaming a field without updating
     * its constant leaves the string pointing at a name that no longer exists.
     */
    public static final String HISTORY_RESULT_ID = "historyResultId";
    public static final String MESSAGE_ID = "messageId";
    public static final String FROM_LANGUAGE_ID = "fromLanguageId";
    public static final String TO_LANGUAGE_ID = "toLanguageId";
    public static final String ORIGINAL_PHRASE = "originalPhrase";
    public static final String TRANSLATED_PHRASE = "translatedPhrase";
    public static final String REVERSE_TRANSLATED_PHRASE = "reverseTranslatedPhrase";
    public static final String CREATED_DATE = "createdDate";
    public static final String ERROR_CODE = "errorCode";

    /**
     * Realm permits only one stored object per id value.
     */
    @PrimaryKey
    private long historyResultId;
    private String messageId;
    private int fromLanguageId;
    private int toLanguageId;
    private String originalPhrase;
    private String translatedPhrase;
    private String reverseTranslatedPhrase;
    /**
     * This is the only non-primitive, non-String property, and the parcel wrapper sends it with
     * writeSerializable.
     */
    private Date createdDate;
    private String errorCode;

    public ContinuousTranslationResult(long historyResultId, String messageId, int fromLanguageId, int toLanguageId, String originalPhrase, String translatedPhrase, String reverseTranslatedPhrase, Date createdDate, String errorCode) {
        this.historyResultId = historyResultId;
        this.messageId = messageId;
        this.fromLanguageId = fromLanguageId;
        this.toLanguageId = toLanguageId;
        this.originalPhrase = originalPhrase;
        this.translatedPhrase = translatedPhrase;
        this.reverseTranslatedPhrase = reverseTranslatedPhrase;
        this.createdDate = createdDate;
        this.errorCode = errorCode;
    }

    /**
     * Sets the id and stamps createdDate with the current time; the other strings stay null and
     * the language ids stay 0.
     */
    public ContinuousTranslationResult(long historyResultId) {
        this.historyResultId = historyResultId;
        this.createdDate = new Date();
    }
}
