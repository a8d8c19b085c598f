/*
 * Subclass of the History Parcelable wrapper that passes a Realm proxy of History unchanged to the
 * superclass constructor.
 */
package io.realm;

import com.ixvano.android.voicetranslation.database.entity.History$$Parcelable;

public class com_ixvano_android_voicetranslation_database_entity_HistoryRealmProxy$$Parcelable extends History$$Parcelable {

    public com_ixvano_android_voicetranslation_database_entity_HistoryRealmProxy$$Parcelable(com_ixvano_android_voicetranslation_database_entity_HistoryRealmProxy proxy) {
        super(proxy);
    }
}
