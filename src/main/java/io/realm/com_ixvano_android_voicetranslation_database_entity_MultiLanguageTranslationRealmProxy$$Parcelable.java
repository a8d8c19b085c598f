/*
 * Wraps a managed MultiLanguageTranslation proxy in the parent Parcelable wrapper by handing it
 * straight to the superclass constructor, adding no state of its own.
 */
package io.realm;

import com.ixvano.android.voicetranslation.database.entity.MultiLanguageTranslation$$Parcelable;

public class com_ixvano_android_voicetranslation_database_entity_MultiLanguageTranslationRealmProxy$$Parcelable extends MultiLanguageTranslation$$Parcelable {

    public com_ixvano_android_voicetranslation_database_entity_MultiLanguageTranslationRealmProxy$$Parcelable(com_ixvano_android_voicetranslation_database_entity_MultiLanguageTranslationRealmProxy multiLanguageTranslation) {
        super(multiLanguageTranslation);
    }
}
