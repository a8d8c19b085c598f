/*
 * Wraps a managed RemoteTranslationResult proxy for parceling by passing it unchanged to the
 * RemoteTranslationResult$$Parcelable constructor, adding no state or behaviour of its own.
 */
package io.realm;

import com.ixvano.android.voicetranslation.database.entity.RemoteTranslationResult$$Parcelable;

public class com_ixvano_android_voicetranslation_database_entity_RemoteTranslationResultRealmProxy$$Parcelable extends RemoteTranslationResult$$Parcelable {
    public com_ixvano_android_voicetranslation_database_entity_RemoteTranslationResultRealmProxy$$Parcelable(com_ixvano_android_voicetranslation_database_entity_RemoteTranslationResultRealmProxy remoteTranslationResultRealmProxy) {
        super(remoteTranslationResultRealmProxy);
    }
}
