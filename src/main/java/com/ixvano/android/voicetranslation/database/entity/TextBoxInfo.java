/*
 * Realm model for one TEXT_BOX_INFO row: a recognised text region with its original and translated
 * phrase, four rectangle edges, a registration date, and favorite and image-history ids. The ids
 * default to -1 until set. The date is copied when it is read out, and it is set through
 * Clone.clone. The rectangle is not stored as an object but rebuilt from the four ints on each
 * call.
 */
package com.ixvano.android.voicetranslation.database.entity;

import android.graphics.Rect;

import com.ixvano.android.voicetranslation.common.utils.Clone;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.util.Date;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;
import lombok.ToString;

import org.parceler.Parcel;
import org.parceler.Transient;

/**
 * DB TEXT_BOX_INFOテーブルのモデル
 */
@Parcel(analyze = TextBoxInfo.class, value = Parcel.Serialization.BEAN)
@AllArgsConstructor
@NoArgsConstructor
@ToString
@Data
public class TextBoxInfo extends RealmObject {

    /**
     * 未登録時のTextBoxInfoID.
     */
    public static final long UNREGISTERED_TEXT_BOX_INFO_ID = -1;

    /**
     * These strings match the field names below, so code can refer to those fields by name.
     */
    public static final String TEXT_BOX_INFO_ID = "textBoxInfoId";
    public static final String LEFT = "left";
    public static final String TOP = "top";
    public static final String RIGHT = "right";
    public static final String BOTTOM = "bottom";
    public static final String REG_DATE = "regDate";
    public static final String FAVORITE_ID = "favoriteId";
    public static final String IMAGE_HISTORY_ID = "imageHistoryId";
    public static final String ORIGINAL_PHRASE = "originalPhrase";
    public static final String TRANSLATED_PHRASE = "translatedPhrase";

    /**
     * TEXT_BOX_INFO主キー.
     */
    @PrimaryKey
    private long textBoxInfoId = UNREGISTERED_TEXT_BOX_INFO_ID;
    /**
     * IMAGE_HISTORY主キー.
     */
    private long imageHistoryId = -1;
    /**
     * 翻訳前テキスト.
     */
    private String originalPhrase;
    /**
     * 翻訳後テキスト.
     */
    private String translatedPhrase;
    /**
     * 認識矩形領域 left座標.
     */
    private int left;
    /**
     * 認識矩形領域 top座標.
     */
    private int top;
    /**
     * 認識矩形領域 right座標.
     */
    private int right;
    /**
     * 認識矩形領域 bottom座標.
     */
    private int bottom;
    /**
     * 登録日時.
     */
    private Date regDate;
    /**
     * お気に入りID.
     */
    private long favoriteId = -1;

    /**
     * Only the key is set here, so imageHistoryId and favoriteId stay at their -1 defaults.
     */
    public TextBoxInfo(long textBoxInfoId) {
        this.textBoxInfoId = textBoxInfoId;
    }

    public Date getRegDate() {
        // A caller changing the returned Date does not change the stored one, and a null date
        // stays null.
        return (regDate == null) ? null : (Date) regDate.clone(); // Dateは複製
    }

    public void setRegDate(Date regDate) {
        this.regDate = Clone.clone(regDate);
    }

    @Transient
    public void setRegDate(long time) {
        this.regDate = new Date(time);
    }

    public Rect getRect() {
        // Each call builds a new Rect, so changing it leaves this object untouched. For example,
        // left 10, top 20, right 110 and bottom 60 give a Rect that is 100 wide and 40 high.
        return new Rect(left, top, right, bottom);
    }

    public void setRect(Rect rect) {
        // Only the four int values are copied, so later changes to the passed Rect do not reach
        // this object.
        left = rect.left;
        top = rect.top;
        right = rect.right;
        bottom = rect.bottom;
    }
}
