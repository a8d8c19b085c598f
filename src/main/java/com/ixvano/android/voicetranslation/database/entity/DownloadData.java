/*
 * Defines a Realm-stored record of one downloaded translation, keyed by downloadDataId: language
 * IDs, original, translated and re-translated phrases, sub-category, order and rating. Lombok
 * generates the constructors, setters, equality and toString. The multi-language list is marked
 * @Ignore, so Realm does not store it. The registration date goes through Clone.clone on both read
 * and write.
 */
package com.ixvano.android.voicetranslation.database.entity;

import com.ixvano.android.voicetranslation.common.utils.Clone;

import io.realm.RealmObject;
import io.realm.annotations.Ignore;
import io.realm.annotations.PrimaryKey;

import java.util.Date;
import java.util.List;

import lombok.AllArgsConstructor;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

/**
 * ダウンロードデータ
 *
 */
@NoArgsConstructor
@AllArgsConstructor
@Setter
@EqualsAndHashCode(callSuper = false)
@ToString
public class DownloadData extends RealmObject {
    /**
     * Each constant holds the exact name of a field below, so string-based queries and updates can
     * refer to fields through it; renaming a field means changing its constant too.
     */
    public static final String DOWNLOAD_DATA_ID = "downloadDataId";
    public static final String MSG_ID = "msgId";
    public static final String FROM_LANGUAGE_ID = "fromLanguageId";
    public static final String TO_LANGUAGE_ID = "toLanguageId";
    public static final String ORIGINAL_PHRASE = "originalPhrase";
    public static final String TRANSLATED_PHRASE = "translatedPhrase";
    public static final String RE_TRANSLATED_PHRASE = "reTranslatedPhrase";
    public static final String REG_DATE = "regDate";
    public static final String SUB_CATEGORY_ID = "subCategoryId";
    public static final String ORDER = "order";
    public static final String RATE = "rate";
    public static final String MULTI_LANGUAGE_TRANSLATION_LIST = "multiLanguageTranslationList";
    public static final long UNREGISTERED_DOWNLOAD_DATA_ID = -1L;

    /** ダウンロードデータID. */
    @Getter
    @PrimaryKey
    private long downloadDataId;

    /** メッセージID. */
    @Getter
    private String msgId;

    /** 翻訳ベース言語ID. */
    @Getter
    private Integer fromLanguageId;

    /** 翻訳先言語ID. */
    @Getter
    private Integer toLanguageId;

    /** 翻訳前文. */
    @Getter
    private String originalPhrase;

    /** 翻訳済み文. */
    @Getter
    private String translatedPhrase;

    /**　再翻訳済み文. */
    @Getter
    private String reTranslatedPhrase;

    /** 登録日時. */
    private Date regDate;

    /** カテゴリID. */
    @Getter
    private Long subCategoryId = -1L;

    /** 複数言語翻訳データ. */
    @Getter
    @Ignore
    private List<MultiLanguageTranslation> multiLanguageTranslationList;

    /** 順序. */
    @Getter
    private long order;

    /** レーティング値. */
    @Getter
    @Setter
    private int rate;

    /**
     * Sets only the key; subCategoryId keeps its -1 initializer, and the other fields keep Java
     * defaults (null, or 0 for order and rate).
     */
    public DownloadData(long downloadDataId) {
        this.downloadDataId = downloadDataId;
    }

    /** 登録日時のコピーを返す. */
    public Date getRegDate() {
        // regDate has no @Getter, so this method is the only read path for it.
        return Clone.clone(regDate);
    }

    /** 登録日時のコピーを保持する. */
    public void setRegDate(Date regDate) {
        // Lombok skips generating a setter that is already written, so this one replaces the
        // class-level @Setter for regDate.
        this.regDate = Clone.clone(regDate);
    }

}
