/*
 * Subclass of the SupportPhrase Parcelable wrapper that passes a Realm proxy of SupportPhrase
 * unchanged to the superclass constructor.
 */
package io.realm;

import com.ixvano.android.voicetranslation.database.entity.SupportPhrase$$Parcelable;

public class com_ixvano_android_voicetranslation_database_entity_SupportPhraseRealmProxy$$Parcelable extends SupportPhrase$$Parcelable {

    public com_ixvano_android_voicetranslation_database_entity_SupportPhraseRealmProxy$$Parcelable(com_ixvano_android_voicetranslation_database_entity_SupportPhraseRealmProxy proxy) {
        super(proxy);
    }
}
