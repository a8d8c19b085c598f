/*
 * Subclass of RemoteTranslationHistory$$Parcelable whose one constructor takes the Realm proxy
 * type and passes it unchanged to the parent constructor, so a managed proxy can go wherever a
 * plain RemoteTranslationHistory is accepted.
 */
package io.realm;

import com.ixvano.android.voicetranslation.database.entity.RemoteTranslationHistory$$Parcelable;

public class com_ixvano_android_voicetranslation_database_entity_RemoteTranslationHistoryRealmProxy$$Parcelable extends RemoteTranslationHistory$$Parcelable {

    public com_ixvano_android_voicetranslation_database_entity_RemoteTranslationHistoryRealmProxy$$Parcelable(com_ixvano_android_voicetranslation_database_entity_RemoteTranslationHistoryRealmProxy realmObject) {
        super(realmObject);
    }
}
