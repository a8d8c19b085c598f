/*
 * Realm model for one SUPPORT_COLUMN row, keyed by columnId and carrying a support phrase id,
 * msgId, text and order. Lombok supplies the accessors and constructors. Parceler's BEAN mode
 * serializes the fields through those getters and setters.
 */
package com.ixvano.android.voicetranslation.database.entity;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;
import lombok.ToString;

import org.parceler.Parcel;

/**
 * DB SUPPORT_COLUMNテーブルのモデル
 */
@Parcel(analyze = SupportColumn.class, value = Parcel.Serialization.BEAN)
@AllArgsConstructor
@NoArgsConstructor
@ToString
@Data
public class SupportColumn extends RealmObject {

    /**
     * These strings match the field names columnId and order, so code can refer to those fields by
     * name.
     */
    public static final String COLUMN_ID = "columnId";
    public static final String ORDER = "order";

    /**
     * column id.
     */
    @PrimaryKey
    private String columnId;
    /**
     * サポート文例ID.
     */
    private long supportPhraseId;
    /**
     * msg id.
     */
    private String msgId;
    /**
     * テキスト.
     */
    private String text;
    /**
     * order.
     */
    private long order;

    /**
     * 選択肢内の登録数上限値.
     */
    public static final long MAX_REGISTER_COUNT_IN_CHOICE = 200;
}
