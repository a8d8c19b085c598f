/*
 * Favorite records are stored through Realm, each holding a language pair, the original,
 * translated and re-translated phrases, image bytes, and links to a TextPhrase, History or
 * ImageHistory. The string constants spell out the names of the fields below. Both hand-written
 * constructors put -1 in every linked-record id and set favoriteChecked to true. Lombok generates
 * the remaining accessors, an all-fields constructor in declaration order, and equals/hashCode
 * over every instance field. The createDate and thumbnail accessors are hand-written, so Lombok
 * does not generate those, and they route values through Clone.clone.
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
import lombok.Setter;

/**
 * お気に入りEntity
 */
@AllArgsConstructor
@Getter
@Setter
@EqualsAndHashCode
public class Favorite extends RealmObject {
    /**
     * お気に入りID
     */
    public static final String FAVORITE_ID = "favoriteId";

    /**
     * 変換前言語ID
     */
    public static final String FROM_LANGUAGE_ID = "fromLanguageId";

    /**
     * 変換後言語ID
     */
    public static final String TO_LANGUAGE_ID = "toLanguageId";

    /**
     * 元表記
     */
    public static final String ORIGINAL_PHRASE = "originalPhrase";

    /**
     * 翻訳結果
     */
    public static final String TRANSLATED_PHRASE = "translatedPhrase";

    /**
     * 再翻訳結果
     */
    public static final String RE_TRANSLATED_PHRASE = "reTranslatedPhrase";

    /**
     * カード種別
     */
    public static final String CARD_TYPE = "cardType";

    /**
     * シーンID
     */
    public static final String SUB_CATEGORY_ID = "subCategoryId";

    /**
     * 定型文ID
     */
    public static final String PHRASE_ID = "phraseId";

    /**
     * 定型文種別
     */
    public static final String PHRASE_TYPE = "phraseType";

    /**
     * 並び順
     */
    public static final String ORDER = "order";

    /**
     * 画像Id
     */
    public static final String IMAGE_HISTORY_ID = "imageHistoryId";

    /**
     * 会話履歴ID
     */
    public static final String HISTORY_ID = "historyId";

    /**
     * 元表記
     */
    public static final String ORIGINAL_PHRASE_ALL = "originalPhraseAll";

    /**
     * 翻訳先
     */
    public static final String TRANSLATED_PHRASE_ALL = "translatedPhraseAll";

    /**
     * 作成日時
     */
    public static final String CREATE_DATE = "createDate";

    /**
     * 縦横
     */
    public static final String HORIZONTAL = "horizontal";

    /**
     * 原図
     */
    public static final String ORIGINAL_IMAGE = "originalImage";

    /**
     * 登録日時
     */
    public static final String REG_DATE_ALL = "regDateAll";

    /**
     * 画面回転
     */
    public static final String SCREEN_ROTATE = "screenRotate";

    /**
     * サムネイル
     */
    public static final String THUMBNAIL = "thumbnail";

    /**
     * テキストフレーズ
     */
    public static final String TEXT_PHRASE = "textPhrase";

    /**
     * 会話履歴
     */
    public static final String HISTORY = "history";

    /**
     * 画像モード会話履歴
     */
    public static final String IMAGE_HISTORY = "imageHistory";

    /**
     * お気に入り登録チェック状態
     */
    public static final String FAVORITE_CHECKED = "favoriteChecked";

    /**
     * お気に入り未登録ID
     */
    public static final long UNREGISTERED_FAVORITE_ID = -1L;

    /**
     * The primary key defaults to UNREGISTERED_FAVORITE_ID (-1), so a favorite built with the
     * no-argument constructor holds that sentinel until an id is assigned.
     */
    @PrimaryKey
    private long favoriteId;
    private int fromLanguageId;
    private int toLanguageId;
    private String originalPhrase;
    private String translatedPhrase;
    private String reTranslatedPhrase;
    private int cardType;
    /**
     * This and the three ids below use -1 to mean "no linked record", as both constructors set.
     */
    private long subCategoryId;
    private long phraseId;
    private int phraseType;
    private long order;
    private long imageHistoryId;
    private long historyId;
    private String originalPhraseAll;
    private String translatedPhraseAll;
    private Date createDate;
    private int horizontal;
    private byte[] originalImage;
    @Ignore
    private List<TextBoxInfo> imageRecognitionTextBoxInfoList;
    private Date regDateAll;
    private int screenRotate;
    private byte[] thumbnail;
    private TextPhrase textPhrase;
    private History history;
    private ImageHistory imageHistory;
    /**
     * Starts as true in both hand-written constructors. Under the Lombok all-fields constructor it
     * takes whatever value is passed.
     */
    private boolean favoriteChecked;

    /**
     * 本オブジェクトの生成
     */
    public Favorite() {
        // Every linked id starts at -1 rather than Java's default 0.
        this.favoriteId = UNREGISTERED_FAVORITE_ID;
        this.subCategoryId = -1L;
        this.phraseId = -1L;
        this.imageHistoryId = -1L;
        this.historyId = -1L;
        this.imageRecognitionTextBoxInfoList = null;
        this.favoriteChecked = true;
    }

    /**
     * お気に入りIDを指定して本オブジェクトを生成
     * @param favoriteId お気に入りID
     */
    public Favorite(long favoriteId) {
        this.favoriteId = UNREGISTERED_FAVORITE_ID;
        this.subCategoryId = -1L;
        this.phraseId = -1L;
        this.imageHistoryId = -1L;
        this.historyId = -1L;
        this.imageRecognitionTextBoxInfoList = null;
        this.favoriteChecked = true;
        // The caller's id replaces the sentinel written above, so only favoriteId differs from the
        // no-argument constructor's state.
        this.favoriteId = favoriteId;
    }

    /**
     * 作成日時の取得
     * @return 作成日時
     */
    public Date getCreateDate() {
        // Goes through Clone.clone instead of returning the stored Date field directly.
        return Clone.clone(this.createDate);
    }

    /**
     * 作成日時のセット
     * @param createDate 作成日時
     */
    public void setCreateDate(Date createDate) {
        // The argument passes through Clone.clone before it is stored.
        this.createDate = Clone.clone(createDate);
    }

    /**
     * 作成日時のセット
     * @param createDate 作成日時
     */
    public void setCreateDate(long createDate) {
        // The long is taken as milliseconds since the Unix epoch. For example, 0 gives
        // 1970-01-01T00:00:00Z, and the resulting Date is stored without calling Clone.clone.
        this.createDate = new Date(createDate);
    }

    /**
     * サムネイルの取得
     * @return サムネイル
     */
    public byte[] getThumbnail() {
        // Mirrors getCreateDate by passing the stored array through Clone.clone.
        return Clone.clone(this.thumbnail);
    }

    /**
     * サムネイルのセット
     * @param thumbnail サムネイル
     */
    public void setThumbnail(byte[] thumbnail) {
        // The incoming array passes through Clone.clone before it is stored, matching
        // setCreateDate(Date).
        this.thumbnail = Clone.clone(thumbnail);
    }
}
