/*
 * Holds one translation history entry as a Realm object that Parceler can also handle as a bean.
 * Each public getter and setter reaches its field through a realmGet$ or realmSet$ accessor, and
 * the Date and byte[] properties also pass through Clone.clone on get and set. Every constructor
 * first applies the same defaults, -1 for subCategoryId, favoriteId and downloadDataId,
 * UNSELECTED_INDEX for supportPhraseIndex and no translation list, before its arguments. equals
 * and hashCode cover the same persisted fields and both leave imageHistoryId out.
 */
package com.ixvano.android.voicetranslation.database.entity;

import com.ixvano.android.voicetranslation.common.utils.Clone;
import com.ixvano.android.voicetranslation.common.utils.Objects;
import com.ixvano.android.voicetranslation.database.RealmListParcelConverter;
import com.ixvano.android.voicetranslation.database.entity.interfaces.IHistory;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.com_ixvano_android_voicetranslation_database_entity_HistoryRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import java.lang.annotation.Documented;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import org.parceler.Parcel;
import org.parceler.ParcelPropertyConverter;
import org.parceler.Transient;

/**
 * 履歴情報
 */
@Parcel(analyze = History.class, value = Parcel.Serialization.BEAN)
public class History extends RealmObject implements IHistory,
        com_ixvano_android_voicetranslation_database_entity_HistoryRealmProxyInterface {
    /* 履歴ID未登録状態 */
    public static final long UNREGISTERED_HISTORY_ID = -1L;
    /**
     * This constant is null itself, so a check against it must use == or a null-safe comparison;
     * calling equals on it throws NullPointerException.
     */
    public static final String EMPTY_HISTORY_UUID = null;

    /**
     * The Realm primary key, also returned by getPrimaryId. There is no public setter; it is set
     * through the constructors that take it or through realmSet$historyId.
     */
    @PrimaryKey
    private long historyId;

    private String msgId;
    /**
     * Boxed Integer and Long fields may hold null, which equals, hashCode and History$$Parcelable
     * each handle case by case; primitive fields such as order always carry a value.
     */
    private Integer fromLanguageId;
    private Integer toLanguageId;
    private String originalPhrase;
    private String translatedPhrase;
    private String reTranslatedPhrase;
    private Long subCategoryId;
    private Integer cardType;
    private Date regDate;
    private Date phoneStartDate;
    private Date phoneEndDate;
    private Long favoriteId;
    private Integer undoFlg;
    private long order;
    private byte[] thumbnail;
    /**
     * The no-argument and two-argument constructors leave this null until
     * addMultiLanguageTranslationList first creates it.
     */
    private RealmList<MultiLanguageTranslation> multiLanguageTranslationList;
    private int supportPhraseIndex;
    /** 履歴UUID*/
    private String historyUUID;
    /** 情報コンテンツID*/
    private long downloadDataId;
    /** Image history of an image translation card of the old card screens; -1: none. */
    private long imageHistoryId = -1L;
    /** 未選択状態の選択インデックス*/
    public static final int UNSELECTED_INDEX = -1;

    /**
     * History$$Parcelable.read builds entries through this constructor before setting the parceled
     * fields.
     */
    public History() {
        // Only a Realm proxy subclass passes this check; a plain new History gets no object
        // context injected.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        setSubCategoryId(-1L);
        setFavoriteId(-1L);
        setSupportPhraseIndex(History.UNSELECTED_INDEX);
        realmSet$multiLanguageTranslationList(null);
        setDownloadDataId(-1L);
    }

    /**
     * History生成コンストラクタ
     * @param historyId 履歴ID
     * @param msgId メッセージID
     * @param fromLanguageId 変換前言語種別
     * @param toLanguageId 変換後言語種別
     * @param originalPhrase 原文
     * @param translatedPhrase 訳文
     * @param reTranslatedPhrase 再翻訳文
     * @param subCategoryId サブカテゴリID
     * @param regDate 登録日時
     * @param phoneStartDate 再生開始日時
     * @param phoneEndDate 再生終了日時
     * @param cardType    画面表示用カテゴリタイプ
     * @param favoriteId お気に入りID
     * @param undoFlg アンドゥフラグ
     * @param order 並び順
     * @param thumbnail サムネイル画像
     * @param supportPhraseIndex サポートフレーズ選択番号
     * @param multiLanguageTranslationList 多言語訳文
     * @param historyUUID 履歴UUID
     * @param downloadDataId 情報コンテンツデータID
     */
    public History(long historyId, String msgId, Integer fromLanguageId, Integer toLanguageId, String originalPhrase, String translatedPhrase, String reTranslatedPhrase, Long subCategoryId, Date regDate, Date phoneStartDate, Date phoneEndDate, Integer cardType, Long favoriteId, Integer undoFlg, long order, byte[] thumbnail, int supportPhraseIndex, RealmList<MultiLanguageTranslation> multiLanguageTranslationList, String historyUUID, long downloadDataId) {
        // Same proxy check as in the no-argument constructor.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        // Defaults go in first and are overwritten below, so a null argument wins over the
        // default: passing subCategoryId null leaves it null, not -1.
        setSubCategoryId(-1L);
        setFavoriteId(-1L);
        setSupportPhraseIndex(History.UNSELECTED_INDEX);
        realmSet$multiLanguageTranslationList(null);
        setDownloadDataId(-1L);
        realmSet$historyId(historyId);
        setMsgId(msgId);
        setFromLanguageId(fromLanguageId);
        setToLanguageId(toLanguageId);
        setOriginalPhrase(originalPhrase);
        setTranslatedPhrase(translatedPhrase);
        setReTranslatedPhrase(reTranslatedPhrase);
        setSubCategoryId(subCategoryId);
        // regDate, the phone dates and thumbnail are stored through realmSet$ directly, skipping
        // the Clone.clone step that setRegDate and the other public setters apply.
        realmSet$regDate(regDate);
        realmSet$phoneStartDate(phoneStartDate);
        realmSet$phoneEndDate(phoneEndDate);
        setCardType(cardType);
        setFavoriteId(favoriteId);
        setUndoFlg(undoFlg);
        setOrder(order);
        realmSet$thumbnail(thumbnail);
        setSupportPhraseIndex(supportPhraseIndex);
        realmSet$multiLanguageTranslationList(multiLanguageTranslationList);
        realmSet$historyUUID(historyUUID);
        setDownloadDataId(downloadDataId);
    }

    /**
     * Lets a subclass that overrides canEqual refuse equality with a plain History, which keeps
     * equals symmetric across the class hierarchy.
     */
    protected boolean canEqual(Object other) {
        return other instanceof History;
    }

    /**
     * Checks historyId first and then each persisted field in turn, returning false at the first
     * difference. Two entries with the same content but different historyIds are unequal, and
     * imageHistoryId is never compared.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof History)) {
            return false;
        }
        History other = (History) o;
        if (!other.canEqual(this)) {
            return false;
        }
        if (getHistoryId() != other.getHistoryId()) {
            return false;
        }
        // Both null counts as equal, one null as unequal, and otherwise String.equals decides.
        if (getMsgId() == null ? other.getMsgId() != null : !getMsgId().equals(other.getMsgId())) {
            return false;
        }
        if (getFromLanguageId() == null ? other.getFromLanguageId() != null : !getFromLanguageId().equals(other.getFromLanguageId())) {
            return false;
        }
        if (getToLanguageId() == null ? other.getToLanguageId() != null : !getToLanguageId().equals(other.getToLanguageId())) {
            return false;
        }
        if (getOriginalPhrase() == null ? other.getOriginalPhrase() != null : !getOriginalPhrase().equals(other.getOriginalPhrase())) {
            return false;
        }
        if (getTranslatedPhrase() == null ? other.getTranslatedPhrase() != null : !getTranslatedPhrase().equals(other.getTranslatedPhrase())) {
            return false;
        }
        if (getReTranslatedPhrase() == null ? other.getReTranslatedPhrase() != null : !getReTranslatedPhrase().equals(other.getReTranslatedPhrase())) {
            return false;
        }
        if (getSubCategoryId() == null ? other.getSubCategoryId() != null : !getSubCategoryId().equals(other.getSubCategoryId())) {
            return false;
        }
        // Date.equals compares the millisecond instants of the dates returned by the getters.
        if (getRegDate() == null ? other.getRegDate() != null : !getRegDate().equals(other.getRegDate())) {
            return false;
        }
        if (getPhoneStartDate() == null ? other.getPhoneStartDate() != null : !getPhoneStartDate().equals(other.getPhoneStartDate())) {
            return false;
        }
        if (getPhoneEndDate() == null ? other.getPhoneEndDate() != null : !getPhoneEndDate().equals(other.getPhoneEndDate())) {
            return false;
        }
        if (getCardType() == null ? other.getCardType() != null : !getCardType().equals(other.getCardType())) {
            return false;
        }
        if (getFavoriteId() == null ? other.getFavoriteId() != null : !getFavoriteId().equals(other.getFavoriteId())) {
            return false;
        }
        if (getUndoFlg() == null ? other.getUndoFlg() != null : !getUndoFlg().equals(other.getUndoFlg())) {
            return false;
        }
        if (getOrder() != other.getOrder()) {
            return false;
        }
        // Arrays.equals compares thumbnail bytes by content and treats two null arrays as equal.
        if (!Arrays.equals(getThumbnail(), other.getThumbnail())) {
            return false;
        }
        if (getSupportPhraseIndex() != other.getSupportPhraseIndex()) {
            return false;
        }
        // Both sides are fresh ArrayList snapshots, so equality runs element by element in order
        // through MultiLanguageTranslation.equals.
        List<MultiLanguageTranslation> translationList = getMultiLanguageTranslationList();
        List<MultiLanguageTranslation> otherTranslationList = other.getMultiLanguageTranslationList();
        if (translationList == null ? otherTranslationList != null : !translationList.equals(otherTranslationList)) {
            return false;
        }
        if (getHistoryUUID() == null ? other.getHistoryUUID() != null : !getHistoryUUID().equals(other.getHistoryUUID())) {
            return false;
        }
        return getDownloadDataId() == other.getDownloadDataId();
    }

    /**
     * Combines the same fields as equals, so equal entries hash alike. result starts at 1, and
     * each field applies result = result * 59 + fieldHash.
     */
    @Override
    public int hashCode() {
        final int prime = 59;
        int result = 1;
        long historyId = getHistoryId();
        // Folds a long into an int by XORing its high and low halves. historyId 1 gives 1, and
        // historyId -1 gives 0, because -1 >>> 32 is 0xFFFFFFFF and the XOR with -1 clears the low
        // 32 bits.
        result = result * prime + (int) (historyId >>> 32 ^ historyId);
        String msgId = getMsgId();
        // A null field contributes 43.
        result = result * prime + (msgId == null ? 43 : msgId.hashCode());
        Integer fromLanguageId = getFromLanguageId();
        result = result * prime + (fromLanguageId == null ? 43 : fromLanguageId.hashCode());
        Integer toLanguageId = getToLanguageId();
        result = result * prime + (toLanguageId == null ? 43 : toLanguageId.hashCode());
        String originalPhrase = getOriginalPhrase();
        result = result * prime + (originalPhrase == null ? 43 : originalPhrase.hashCode());
        String translatedPhrase = getTranslatedPhrase();
        result = result * prime + (translatedPhrase == null ? 43 : translatedPhrase.hashCode());
        String reTranslatedPhrase = getReTranslatedPhrase();
        result = result * prime + (reTranslatedPhrase == null ? 43 : reTranslatedPhrase.hashCode());
        Long subCategoryId = getSubCategoryId();
        result = result * prime + (subCategoryId == null ? 43 : subCategoryId.hashCode());
        Date regDate = getRegDate();
        result = result * prime + (regDate == null ? 43 : regDate.hashCode());
        Date phoneStartDate = getPhoneStartDate();
        result = result * prime + (phoneStartDate == null ? 43 : phoneStartDate.hashCode());
        Date phoneEndDate = getPhoneEndDate();
        result = result * prime + (phoneEndDate == null ? 43 : phoneEndDate.hashCode());
        Integer cardType = getCardType();
        result = result * prime + (cardType == null ? 43 : cardType.hashCode());
        Long favoriteId = getFavoriteId();
        result = result * prime + (favoriteId == null ? 43 : favoriteId.hashCode());
        Integer undoFlg = getUndoFlg();
        result = result * prime + (undoFlg == null ? 43 : undoFlg.hashCode());
        long order = getOrder();
        result = result * prime + (int) (order >>> 32 ^ order);
        // Hashes thumbnail content, matching the Arrays.equals check in equals.
        result = result * prime + Arrays.hashCode(getThumbnail());
        result = result * prime + getSupportPhraseIndex();
        List<MultiLanguageTranslation> translationList = getMultiLanguageTranslationList();
        result = result * prime + (translationList == null ? 43 : translationList.hashCode());
        String historyUUID = getHistoryUUID();
        result = result * prime + (historyUUID == null ? 43 : historyUUID.hashCode());
        long downloadDataId = getDownloadDataId();
        result = result * prime + (int) (downloadDataId >>> 32 ^ downloadDataId);
        return result;
    }

    /**
     * History生成コンストラクタ
     * @param historyId 履歴ID
     * @param historyUUID 履歴UUID
     */
    public History(long historyId, String historyUUID) {
        // Sets only an id and a UUID on top of the shared defaults; every other field keeps its
        // default.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        setSubCategoryId(-1L);
        setFavoriteId(-1L);
        setSupportPhraseIndex(History.UNSELECTED_INDEX);
        realmSet$multiLanguageTranslationList(null);
        setDownloadDataId(-1L);
        realmSet$historyId(historyId);
        realmSet$historyUUID(historyUUID);
    }

    /**
     * 履歴ID取得
     * @return 履歴ID
     */
    public long getHistoryId() {
        return realmGet$historyId();
    }

    /**
     * メッセージID取得
     * @return メッセージID
     */
    public String getMsgId() {
        return realmGet$msgId();
    }

    /**
     * メッセージID設定
     * @param msgId メッセージID
     */
    public void setMsgId(String msgId) {
        realmSet$msgId(msgId);
    }

    /**
     * 変換前言語種別取得
     * @return 変換前言語種別
     */
    @Override
    public Integer getFromLanguageId() {
        return realmGet$fromLanguageId();
    }

    /**
     * 変換前言語種別設定
     * @param fromLanguageId 変換前言語種別
     */
    public void setFromLanguageId(Integer fromLanguageId) {
        realmSet$fromLanguageId(fromLanguageId);
    }

    /**
     * 変換後言語種別取得
     * @return 変換後言語種別
     */
    @Override
    public Integer getToLanguageId() {
        return realmGet$toLanguageId();
    }

    /**
     * 変換後言語種別設定
     * @param toLanguageId 変換後言語種別
     */
    public void setToLanguageId(Integer toLanguageId) {
        realmSet$toLanguageId(toLanguageId);
    }

    /**
     * 原文取得
     * @return 原文
     */
    public String getOriginalPhrase() {
        return realmGet$originalPhrase();
    }

    /**
     * 原文設定
     * @param originalPhrase 原文
     */
    public void setOriginalPhrase(String originalPhrase) {
        realmSet$originalPhrase(originalPhrase);
    }

    /**
     * 訳文取得
     * @return 訳文
     */
    public String getTranslatedPhrase() {
        return realmGet$translatedPhrase();
    }

    /**
     * 訳文設定
     * @param translatedPhrase 訳文
     */
    public void setTranslatedPhrase(String translatedPhrase) {
        realmSet$translatedPhrase(translatedPhrase);
    }

    /**
     * 再翻訳文取得
     * @return 再翻訳文
     */
    public String getReTranslatedPhrase() {
        return realmGet$reTranslatedPhrase();
    }

    /**
     * 再翻訳文設定
     * @param reTranslatedPhrase 再翻訳文
     */
    public void setReTranslatedPhrase(String reTranslatedPhrase) {
        realmSet$reTranslatedPhrase(reTranslatedPhrase);
    }

    /**
     * サブカテゴリID取得
     * @return サブカテゴリID
     */
    public Long getSubCategoryId() {
        return realmGet$subCategoryId();
    }

    /**
     * サブカテゴリID設定
     * @param subCategoryId サブカテゴリID
     */
    public void setSubCategoryId(Long subCategoryId) {
        realmSet$subCategoryId(subCategoryId);
    }

    /**
     * カードタイプ取得
     * @return カードタイプ
     */
    public Integer getCardType() {
        return realmGet$cardType();
    }

    /**
     * カードタイプ設定
     * @param cardType カードタイプ
     */
    public void setCardType(Integer cardType) {
        realmSet$cardType(cardType);
    }

    /**
     * お気に入りID取得
     * @return お気に入りID
     */
    @Override
    public Long getFavoriteId() {
        // The constructors start this at -1, not null. null appears only when set explicitly or
        // read from a parcel whose flag marked it null.
        return realmGet$favoriteId();
    }

    /**
     * お気に入りID設定
     * @param favoriteId お気に入りID
     */
    @Override
    public void setFavoriteId(Long favoriteId) {
        realmSet$favoriteId(favoriteId);
    }

    /**
     * 並び順取得
     * @return 並び順
     */
    @Override
    public long getOrder() {
        return realmGet$order();
    }

    /**
     * 並び順設定
     * @param order 並び順
     */
    public void setOrder(long order) {
        realmSet$order(order);
    }

    /**
     * サポートフレーズ選択番号を取得
     * @return サポートフレーズ選択番号
     */
    public int getSupportPhraseIndex(){
        // Holds UNSELECTED_INDEX, -1, until a selection is set.
        return realmGet$supportPhraseIndex();
    }

    /**
     * サポートフレーズ選択番号を設定
     * @param supportPhraseIndex サポートフレーズ選択番号
     */
    public void setSupportPhraseIndex(int supportPhraseIndex){
        realmSet$supportPhraseIndex(supportPhraseIndex);
    }

    /**
     * 履歴UUIDを取得
     * @return 履歴UUID
     */
    public String getHistoryUUID() {
        // No setter exists in this class; the value comes from the constructors or from
        // realmSet$historyUUID.
        return realmGet$historyUUID();
    }

    /**
     * 情報コンテンツID取得
     * @return 情報コンテンツID
     */
    public long getDownloadDataId() {
        return realmGet$downloadDataId();
    }

    /**
     * 情報コンテンツID設定
     * @param downloadDataId 情報コンテンツID
     */
    public void setDownloadDataId(long downloadDataId) {
        this.realmSet$downloadDataId(downloadDataId);
    }

    /**
     * Read and written directly, without realmGet$ or realmSet$ accessors, and not carried by
     * History$$Parcelable; a fresh instance starts at -1.
     */
    public long getImageHistoryId() {
        return imageHistoryId;
    }

    public void setImageHistoryId(long imageHistoryId) {
        this.imageHistoryId = imageHistoryId;
    }

    /**
     * 登録日時取得
     * @return 登録日時のクローン
     */
    public Date getRegDate() {
        // Returns the stored Date after passing it through Clone.clone.
        return Clone.clone(realmGet$regDate());
    }

    /**
     * 登録日時設定
     * @param regDate 登録日時
     */
    public void setRegDate(Date regDate) {
        // The argument also goes through Clone.clone before it is stored.
        realmSet$regDate(Clone.clone(regDate));
    }

    /**
     * 登録日時をlongで設定
     * @param regDate 登録日時 (long)
     */
    @Transient
    public void setRegDate(long regDate) {
        // Takes epoch milliseconds; @Transient keeps Parceler's bean analysis from treating this
        // overload as the regDate property.
        realmSet$regDate(new Date(regDate));
    }

    /**
     * 再生開始日時取得
     * @return 再生開始日時のクローン
     */
    public Date getPhoneStartDate() {
        return Clone.clone(realmGet$phoneStartDate());
    }

    /**
     * 再生開始日時設定
     * @param phoneStartDate 再生開始日時
     */
    public void setPhoneStartDate(Date phoneStartDate) {
        realmSet$phoneStartDate(Clone.clone(phoneStartDate));
    }

    /**
     * 再生開始日時をlongで設定
     * @param phoneStartDate 再生開始日時(long)
     */
    @Transient
    public void setPhoneStartDate(long phoneStartDate) {
        // Same millisecond form and @Transient handling as setRegDate(long).
        realmSet$phoneStartDate(new Date(phoneStartDate));

    }

    /**
     * 再生終了日時取得
     * @return 再生終了日時のクローン
     */
    public Date getPhoneEndDate() {
        return Clone.clone(realmGet$phoneEndDate());
    }

    /**
     * 再生終了日時設定
     * @param phoneEndDate 再生終了日時
     */
    public void setPhoneEndDate(Date phoneEndDate) {
        realmSet$phoneEndDate(Clone.clone(phoneEndDate));
    }

    /**
     * 再生終了日時をlongで設定
     * @param phoneEndDate 再生終了日時(long)
     */
    @Transient
    public void setPhoneEndDate(long phoneEndDate) {
        realmSet$phoneEndDate(new Date(phoneEndDate));
    }

    /**
     * サムネイル画像取得
     * @return サムネイル画像のクローン
     */
    public byte[] getThumbnail() {
        // Byte arrays are mutable, and both this getter and the setter route the array through
        // Clone.clone.
        return Clone.clone(realmGet$thumbnail());
    }

    /**
     * サムネイル画像設定
     * @param thumbnail サムネイル画像
     */
    public void setThumbnail(byte[] thumbnail) {
        realmSet$thumbnail(Clone.clone(thumbnail));
    }

    /* アンドゥフラグ種別*/
    @Documented
    public @interface UndoFlg {}    // アンドゥフラグ種別の定義名称

    /**
     * Values for undoFlg; the field itself is an Integer and may also hold null, which
     * History$$Parcelable writes as flag -1.
     */
    public static final int UNDO_FLG_OFF = 0;   // アンドゥなし
    public static final int UNDO_FLG_ON = 1;    // アンドゥあり

    /**
     * アンドゥフラグ取得
     * @return アンドゥフラグ
     */
    public Integer getUndoFlg() {
        return realmGet$undoFlg();
    }

    /**
     * アンドゥフラグ設定
     * @param undoFlg アンドゥフラグ
     */
    public void setUndoFlg(Integer undoFlg) {
        realmSet$undoFlg(undoFlg);
    }

    /**
     * アンドゥフラグ確認
     * @param undoFlg アンドゥフラグ
     * @return	一致判定結果
     */
    public boolean checkUndoFlg(Integer undoFlg) {
        // Reads the raw value through realmGet$undoFlg rather than getUndoFlg and compares using
        // the project's Objects.equals helper.
        return (Objects.equals(undoFlg, realmGet$undoFlg()));
    }

    /**
     * 履歴種別取得
     * @return 履歴種別
     */
    @Override
    public int getHistoryType() {
        // Always 0 for History.
        return 0;
    }

    /**
     * 主キー値取得
     * @return 主キー値
     */
    @Override
    public Long getPrimaryId() {
        // Autoboxes the primitive historyId, so the result is never null.
        return realmGet$historyId();
    }

    /**
     * カラム名定義
     */
    public static final String FROM_LANGUAGE_ID = "fromLanguageId";
    /**
     * Each constant spells the name of its matching field, so renaming a field means updating its
     * constant as well.
     */
    public static final String TO_LANGUAGE_ID = "toLanguageId";
    public static final String ORIGINAL_PHRASE = "originalPhrase";
    public static final String TRANSLATED_PHRASE = "translatedPhrase";
    public static final String RE_TRANSLATED_PHRASE = "reTranslatedPhrase";
    public static final String SUB_CATEGORY_ID = "subCategoryId";
    public static final String CARD_TYPE = "cardType";
    public static final String REG_DATE = "regDate";
    public static final String PHONE_START_DATE = "phoneStartDate";
    public static final String PHONE_END_DATE = "phoneEndDate";
    public static final String FAVORITE_ID = "favoriteId";
    public static final String UNDO_FLG = "undoFlg";
    public static final String ORDER = "order";
    public static final String THUMBNAIL = "thumbnail";
    public static final String MULTI_LANGUAGE_TRANSLATION_LIST = "multiLanguageTranslationList";
    public static final String SUPPORT_PHRASE_INDEX = "supportPhraseIndex";
    public static final String HISTORY_UUID = "historyUUID";
    public static final String DOWNLOAD_DATA_ID = "downloadDataId";
    public static final String HISTORY_ID = "historyId";

    /**
     * Creates the RealmList on first use, since constructors may leave it null, then appends;
     * duplicates are not checked.
     */
    public void addMultiLanguageTranslationList(MultiLanguageTranslation multiLanguageTranslation){
        if(realmGet$multiLanguageTranslationList() == null) {
            realmSet$multiLanguageTranslationList(new RealmList<MultiLanguageTranslation>());
        }
        realmGet$multiLanguageTranslationList().add(multiLanguageTranslation);
    }
    public List<MultiLanguageTranslation> getMultiLanguageTranslationList(){
        // Returns a new ArrayList snapshot, so changing the result leaves the stored list as it
        // was; use addMultiLanguageTranslationList to add entries. Gives null, not an empty list,
        // when no list exists yet.
        return realmGet$multiLanguageTranslationList() == null ? null : new ArrayList<MultiLanguageTranslation>(realmGet$multiLanguageTranslationList());
    }

    /**
     * Unlike getMultiLanguageTranslationList, returns the stored RealmList itself, and names
     * RealmListParcelConverter as its Parceler converter.
     */
    @ParcelPropertyConverter(RealmListParcelConverter.class)
    public RealmList<MultiLanguageTranslation> getMultiLanguageTranslationRealmList() {
        return realmGet$multiLanguageTranslationList();
    }

    /* Realm用フィールドアクセサ */
    @Override
    public Integer realmGet$cardType() {
        // These accessors implement the generated Realm proxy interface. On an instance that is
        // not a proxy they read and write the fields directly, and every getter and setter above
        // except those for imageHistoryId goes through them.
        return cardType;
    }

    @Override
    public long realmGet$downloadDataId() {
        return downloadDataId;
    }

    @Override
    public Long realmGet$favoriteId() {
        return favoriteId;
    }

    @Override
    public Integer realmGet$fromLanguageId() {
        return fromLanguageId;
    }

    @Override
    public long realmGet$historyId() {
        return historyId;
    }

    @Override
    public String realmGet$historyUUID() {
        return historyUUID;
    }

    @Override
    public String realmGet$msgId() {
        return msgId;
    }

    @Override
    public RealmList realmGet$multiLanguageTranslationList() {
        return multiLanguageTranslationList;
    }

    @Override
    public long realmGet$order() {
        return order;
    }

    @Override
    public String realmGet$originalPhrase() {
        return originalPhrase;
    }

    @Override
    public Date realmGet$phoneEndDate() {
        return phoneEndDate;
    }

    @Override
    public Date realmGet$phoneStartDate() {
        return phoneStartDate;
    }

    @Override
    public String realmGet$reTranslatedPhrase() {
        return reTranslatedPhrase;
    }

    @Override
    public Date realmGet$regDate() {
        return regDate;
    }

    @Override
    public Long realmGet$subCategoryId() {
        return subCategoryId;
    }

    @Override
    public int realmGet$supportPhraseIndex() {
        return supportPhraseIndex;
    }

    @Override
    public byte[] realmGet$thumbnail() {
        return thumbnail;
    }

    @Override
    public Integer realmGet$toLanguageId() {
        return toLanguageId;
    }

    @Override
    public String realmGet$translatedPhrase() {
        return translatedPhrase;
    }

    @Override
    public Integer realmGet$undoFlg() {
        return undoFlg;
    }

    /**
     * These setters assign as given, with no checks; the public setters are the path that applies
     * Clone.clone to Dates and arrays.
     */
    @Override
    public void realmSet$cardType(Integer cardType) {
        this.cardType = cardType;
    }

    @Override
    public void realmSet$downloadDataId(long downloadDataId) {
        this.downloadDataId = downloadDataId;
    }

    @Override
    public void realmSet$favoriteId(Long favoriteId) {
        this.favoriteId = favoriteId;
    }

    @Override
    public void realmSet$fromLanguageId(Integer fromLanguageId) {
        this.fromLanguageId = fromLanguageId;
    }

    @Override
    public void realmSet$historyId(long historyId) {
        this.historyId = historyId;
    }

    @Override
    public void realmSet$historyUUID(String historyUUID) {
        this.historyUUID = historyUUID;
    }

    @Override
    public void realmSet$msgId(String msgId) {
        this.msgId = msgId;
    }

    /**
     * Takes a raw RealmList; the constructors pass null here to start without a list.
     */
    @Override
    public void realmSet$multiLanguageTranslationList(RealmList multiLanguageTranslationList) {
        this.multiLanguageTranslationList = multiLanguageTranslationList;
    }

    @Override
    public void realmSet$order(long order) {
        this.order = order;
    }

    @Override
    public void realmSet$originalPhrase(String originalPhrase) {
        this.originalPhrase = originalPhrase;
    }

    @Override
    public void realmSet$phoneEndDate(Date phoneEndDate) {
        this.phoneEndDate = phoneEndDate;
    }

    @Override
    public void realmSet$phoneStartDate(Date phoneStartDate) {
        this.phoneStartDate = phoneStartDate;
    }

    @Override
    public void realmSet$reTranslatedPhrase(String reTranslatedPhrase) {
        this.reTranslatedPhrase = reTranslatedPhrase;
    }

    @Override
    public void realmSet$regDate(Date regDate) {
        this.regDate = regDate;
    }

    @Override
    public void realmSet$subCategoryId(Long subCategoryId) {
        this.subCategoryId = subCategoryId;
    }

    @Override
    public void realmSet$supportPhraseIndex(int supportPhraseIndex) {
        this.supportPhraseIndex = supportPhraseIndex;
    }

    @Override
    public void realmSet$thumbnail(byte[] thumbnail) {
        this.thumbnail = thumbnail;
    }

    @Override
    public void realmSet$toLanguageId(Integer toLanguageId) {
        this.toLanguageId = toLanguageId;
    }

    @Override
    public void realmSet$translatedPhrase(String translatedPhrase) {
        this.translatedPhrase = translatedPhrase;
    }

    @Override
    public void realmSet$undoFlg(Integer undoFlg) {
        this.undoFlg = undoFlg;
    }
}
