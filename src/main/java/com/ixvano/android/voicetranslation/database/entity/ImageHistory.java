/*
 * Realm-stored record of one image translation, also Serializable and made parcelable through its
 * bean getters and setters. Lombok supplies most accessors and equals/hashCode. The hand-written
 * accessors pass Date, byte[] and list values through Clone.clone. The string constants name
 * fields for queries. The primary key has no setter and keeps UNREGISTERED_IMAGE_HISTORY_ID unless
 * a constructor sets it.
 */
package com.ixvano.android.voicetranslation.database.entity;

import com.ixvano.android.voicetranslation.common.utils.Clone;
import com.ixvano.android.voicetranslation.database.entity.interfaces.IHistory;

import io.realm.RealmObject;
import io.realm.annotations.Ignore;
import io.realm.annotations.PrimaryKey;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

import lombok.AccessLevel;
import lombok.AllArgsConstructor;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;

import org.parceler.Parcel;
import org.parceler.Transient;

/**
 * Realm entity for one image translation history. Parceler uses bean getters and setters.
 */
@Getter
@Setter
@EqualsAndHashCode
@Parcel(analyze = ImageHistory.class, value = Parcel.Serialization.BEAN)
@NoArgsConstructor
@AllArgsConstructor
public class ImageHistory extends RealmObject implements Serializable, IHistory {

    /**
     * Each value must match its field name exactly; renaming a field without changing its constant
     * breaks queries that use it.
     */
    public static final String IMAGE_HISTORY_ID = "imageHistoryId";
    public static final String TRANSLATED_PHRASE_ALL = "translatedPhraseAll";
    public static final String ORIGINAL_PHRASE_ALL = "originalPhraseAll";
    public static final String HORIZONTAL = "horizontal";
    public static final String SCREEN_ROTATE = "screenRotate";
    public static final String FAVORITE_ID = "favoriteId";
    public static final String ORIGINAL_IMAGE = "originalImage";
    public static final String REG_DATE_ALL = "regDateAll";
    public static final String TO_LANGUAGE_ID = "toLanguageId";
    public static final String FROM_LANGUAGE_ID = "fromLanguageId";
    public static final String IMAGE_RECOGNITION_TEXT_BOX_INFO_LIST = "imageRecognitionTextBoxInfoList";
    public static final String CREATE_DATE = "createDate";
    public static final String ORDER = "order";

    /**
     * 未登録時のID
     */
    public static final long UNREGISTERED_IMAGE_HISTORY_ID = -1;

    /**
     * With setters disabled, only ImageHistory(long) or the all-args constructor can change this
     * from -1.
     */
    @PrimaryKey
    @Setter(AccessLevel.NONE)
    private long imageHistoryId = UNREGISTERED_IMAGE_HISTORY_ID;
    /**
     * 原文のフレーズTEXT（箇所毎に連結）
     */
    private String originalPhraseAll;
    /**
     * 翻訳後のフレーズTEXT（箇所毎に連結）
     */
    private String translatedPhraseAll;
    /**
     * 作成日時
     */
    private Date createDate;
    private int horizontal;
    /**
     * 解析された画像
     */
    private byte[] originalImage;
    /**
     * realm用　オブジェクトは保存しないためRealmList<>は記載しない
     */
    @Ignore
    private List<TextBoxInfo> imageRecognitionTextBoxInfoList = null;
    private Integer fromLanguageId;
    private Integer toLanguageId;
    private Date regDateAll;
    private int screenRotate;
    /**
     * Defaults to -1L rather than null, so a new instance parcels as marker 1 followed by -1.
     */
    private Long favoriteId = -1L;
    private long order;

    /**
     * Sets only the key; every other field keeps its default, e.g. favoriteId -1L and order 0.
     */
    public ImageHistory(long imageHistoryId) {
        this.imageHistoryId = imageHistoryId;
    }

    @Override
    public Long getPrimaryId() {
        return imageHistoryId;
    }

    @Override
    public int getHistoryType() {
        // A fixed 1 is returned as this type's history kind for IHistory.
        return 1;
    }

    public Date getCreateDate() {
        return Clone.clone(createDate);
    }

    public void setCreateDate(Date createDate) {
        this.createDate = Clone.clone(createDate);
    }

    @Transient
    public void setCreateDate(long createDate) {
        this.createDate = new Date(createDate);
    }

    public byte[] getOriginalImage() {
        return Clone.clone(originalImage);
    }

    public void setOriginalImage( byte[] originalImage) {
        this.originalImage = Clone.clone(originalImage);
    }

    /**
     * Only the setter is hand-written; the getter comes from Lombok and returns the field without
     * Clone.clone.
     */
    public void setImageRecognitionTextBoxInfoList( List<TextBoxInfo> textBoxInfoList) {
        this.imageRecognitionTextBoxInfoList = Clone.clone(textBoxInfoList);
    }

    public Date getRegDateAll() {
        return Clone.clone(regDateAll);
    }

    public void setRegDateAll( Date regDateAll ) {
        this.regDateAll = Clone.clone(regDateAll);
    }

    /**
     * Like setCreateDate(long), this is hidden from Parceler and turns epoch milliseconds into a
     * new Date.
     */
    @Transient
    public void setRegDateAll( long regDateAll ) {
        this.regDateAll = new Date(regDateAll);
    }
}
