/*
 * Wraps a TextPhrase proxy for parceling by handing it unchanged to the TextPhrase$$Parcelable
 * constructor, and adds no state or behaviour of its own.
 */
package io.realm;

import com.ixvano.android.voicetranslation.database.entity.TextPhrase$$Parcelable;

public class com_ixvano_android_voicetranslation_database_entity_TextPhraseRealmProxy$$Parcelable extends TextPhrase$$Parcelable {

    public com_ixvano_android_voicetranslation_database_entity_TextPhraseRealmProxy$$Parcelable(com_ixvano_android_voicetranslation_database_entity_TextPhraseRealmProxy textPhrase) {
        super(textPhrase);
    }
}
