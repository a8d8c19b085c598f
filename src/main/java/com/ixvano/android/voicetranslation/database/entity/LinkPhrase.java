/*
 * Realm-stored record for a titled link, keyed by linkPhraseId. Lombok supplies its accessors,
 * equals/hashCode and both constructors. Realm requires title and url to be non-null, and sortId
 * holds an ordering value.
 */
package com.ixvano.android.voicetranslation.database.entity;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.Required;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * Link phrase data class (with Realm support)
 */
@Data
@NoArgsConstructor
@AllArgsConstructor
public class LinkPhrase extends RealmObject {

    /**
     * These are the field-name strings for Realm queries, and each must match its field's name
     * exactly.
     */
    public static final String LINK_PHRASE_ID = "linkPhraseId";
    public static final String TITLE          = "title";
    public static final String URL            = "url";
    public static final String SORT_ID        = "sortId";

    @PrimaryKey
    private long linkPhraseId;
    @Required
    private String title;
    @Required
    private String url;
    private int    sortId;
}
