/*
 * Subclass of the AnnounceSchedule Parcelable wrapper that takes a Realm proxy of the entity and
 * passes it unchanged to the superclass constructor.
 */
package io.realm;

import com.ixvano.android.voicetranslation.database.entity.AnnounceSchedule$$Parcelable;

public class com_ixvano_android_voicetranslation_database_entity_AnnounceScheduleRealmProxy$$Parcelable extends AnnounceSchedule$$Parcelable {

    public com_ixvano_android_voicetranslation_database_entity_AnnounceScheduleRealmProxy$$Parcelable(com_ixvano_android_voicetranslation_database_entity_AnnounceScheduleRealmProxy proxy) {
        super(proxy);
    }
}
