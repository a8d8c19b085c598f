/*
 * Lets a managed ContinuousTranslationHistory proxy be wrapped by the parent parcelable wrapper,
 * which receives the proxy unchanged.
 */
package io.realm;

import com.ixvano.android.voicetranslation.database.entity.ContinuousTranslationHistory$$Parcelable;

public class com_ixvano_android_voicetranslation_database_entity_ContinuousTranslationHistoryRealmProxy$$Parcelable extends ContinuousTranslationHistory$$Parcelable {
    /**
     * No extra state here; all parceling behavior is inherited.
     */
    public com_ixvano_android_voicetranslation_database_entity_ContinuousTranslationHistoryRealmProxy$$Parcelable(com_ixvano_android_voicetranslation_database_entity_ContinuousTranslationHistoryRealmProxy continuousTranslationHistory) {
        super(continuousTranslationHistory);
    }
}
