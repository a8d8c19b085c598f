/*
 * Realm entity for one stored image phrase: imagePhraseId is the primary key, and title, file path
 * and thumbnail path must be non-null. Lombok @Data supplies accessors, equals and hashCode. The
 * constants name fields for queries, including sortId for ordering.
 */
package com.ixvano.android.voicetranslation.database.entity;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.Required;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
@AllArgsConstructor
public class ImagePhrase extends RealmObject {

    public static final String IMAGE_PHRASE_ID = "imagePhraseId";
    public static final String TITLE = "title";
    public static final String FILE_PATH = "filePath";
    public static final String SORT_ID = "sortId";

    @PrimaryKey
    private long imagePhraseId;

    //画像タイトル
    @Required
    private String title;

    //画像ファイルパス
    @Required
    private String filePath;

    //サムネイルパス
    @Required
    private String thumbnailPath;

    private int sortId;

}
