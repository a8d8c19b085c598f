package com.ixvano.android.voicetranslation.database.entity;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;

/**
 * DB・エンティティ（利用規約バージョン）
 */
@Data
@EqualsAndHashCode(callSuper = false)
@NoArgsConstructor
@AllArgsConstructor
public class TermOfUseVersion extends RealmObject {

    /** ID */
    @PrimaryKey
    private long id;
    /** バージョン */
    private int version;
}
