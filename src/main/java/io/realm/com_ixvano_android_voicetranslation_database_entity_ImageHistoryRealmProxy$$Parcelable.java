/*
 * Declares a parcelable wrapper for the ImageHistory Realm proxy, passing the proxy unchanged to
 * the ImageHistory$$Parcelable constructor.
 */
package io.realm;

import com.ixvano.android.voicetranslation.database.entity.ImageHistory$$Parcelable;

public class com_ixvano_android_voicetranslation_database_entity_ImageHistoryRealmProxy$$Parcelable extends ImageHistory$$Parcelable{
    public com_ixvano_android_voicetranslation_database_entity_ImageHistoryRealmProxy$$Parcelable(com_ixvano_android_voicetranslation_database_entity_ImageHistoryRealmProxy proxy){
        super(proxy);
    }
}
