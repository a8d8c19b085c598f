/*
 * Lets a managed TextBoxInfo proxy be parceled by handing it, unchanged, to the
 * TextBoxInfo$$Parcelable constructor; all parceling behaviour comes from that superclass.
 */
package io.realm;

import com.ixvano.android.voicetranslation.database.entity.TextBoxInfo$$Parcelable;

public class com_ixvano_android_voicetranslation_database_entity_TextBoxInfoRealmProxy$$Parcelable extends TextBoxInfo$$Parcelable {
  public com_ixvano_android_voicetranslation_database_entity_TextBoxInfoRealmProxy$$Parcelable(com_ixvano_android_voicetranslation_database_entity_TextBoxInfoRealmProxy proxy) {
    super(proxy);
  }
}
