/*
 * Realm entity for one translated utterance, keyed by historyResultId. It holds the message id,
 * the language pair, the original, translated and reverse-translated text, a creation time and an
 * error code. Lombok generates its accessors, equality over every instance field, and both
 * constructors.
 */
package com.ixvano.android.voicetranslation.database.entity;

import com.ixvano.android.voicetranslation.database.entity.interfaces.IContinuousResult;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.util.Date;

import lombok.AllArgsConstructor;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

import org.parceler.Parcel;

@Getter
@Setter
@EqualsAndHashCode
@ToString
@NoArgsConstructor
@AllArgsConstructor
@Parcel(value = Parcel.Serialization.BEAN
        , analyze = {RemoteTranslationResult.class})
public class RemoteTranslationResult extends RealmObject implements IContinuousResult {
    // Each constant equals the name of the field it refers to, so a field rename must update it
    // too.
    public static final String HISTORY_RESULT_ID = "historyResultId";
    public static final String MESSAGE_ID = "messageId";
    public static final String FROM_LANGUAGE_ID = "fromLanguageId";
    public static final String TO_LANGUAGE_ID = "toLanguageId";
    public static final String ORIGINAL_PHRASE = "originalPhrase";
    public static final String TRANSLATED_PHRASE = "translatedPhrase";
    public static final String REVERSE_TRANSLATED_PHRASE = "reverseTranslatedPhrase";
    public static final String CREATED_DATE = "createdDate";
    public static final String ERROR_CODE = "errorCode";

    // The all-arguments constructor takes its parameters in this declaration order, so reordering
    // fields changes its signature.
    @PrimaryKey
    private long historyResultId;
    private String messageId;
    private int fromLanguageId;
    private int toLanguageId;
    private String originalPhrase;
    private String translatedPhrase;
    private String reverseTranslatedPhrase;
    private Date createdDate;
    private String errorCode;

    // Sets only the id and the current time. The text fields stay null and both language ids stay
    // 0 until set.
    public RemoteTranslationResult(long historyResultId) {
        this.historyResultId = historyResultId;
        this.createdDate = new Date();
    }
}
