/*
 * Passes a managed ContinuousTranslationResult proxy to the parent Parcelable wrapper's
 * constructor, so that the proxy type can be wrapped in the same way as the plain entity.
 */
package io.realm;

import com.ixvano.android.voicetranslation.database.entity.ContinuousTranslationResult$$Parcelable;

public class com_ixvano_android_voicetranslation_database_entity_ContinuousTranslationResultRealmProxy$$Parcelable extends
        ContinuousTranslationResult$$Parcelable
{
    public com_ixvano_android_voicetranslation_database_entity_ContinuousTranslationResultRealmProxy$$Parcelable(
            com_ixvano_android_voicetranslation_database_entity_ContinuousTranslationResultRealmProxy continuousTranslationresultrealm)
    {
        super(continuousTranslationresultrealm);
    }
}
