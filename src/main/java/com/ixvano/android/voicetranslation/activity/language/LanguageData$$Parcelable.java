/*
 * Converts a LanguageData to and from an Android Parcel using Parceler's IdentityCollection. write
 * emits an identity int and, only for an instance not seen before, its six fields. read consumes
 * them in the same order, so the two methods must change together. CREATOR rebuilds the wrapper
 * from a parcel.
 */
package com.ixvano.android.voicetranslation.activity.language;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixvano.android.voicetranslation.constant.LanguageEnum;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Parcelable wrapper for LanguageData, in the form of the other $$Parcelable classes of the app.
 * Fields in order: index, name, upperName, lowerName, displayIndex, language (by name).
 */
public class LanguageData$$Parcelable implements Parcelable, ParcelWrapper<LanguageData> {

  private LanguageData languageData;

  public LanguageData$$Parcelable(LanguageData languageData) {
    this.languageData = languageData;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    write(languageData, parcel, flags, new IdentityCollection());
  }

  public static void write(LanguageData data, Parcel parcel, int flags, IdentityCollection identityCollection) {
    // getKey returns -1 for an instance not yet written. An instance seen again writes only its
    // identity, so a shared object is not written twice.
    int identity = identityCollection.getKey(data);
    if (identity != -1) {
      parcel.writeInt(identity);
    } else {
      parcel.writeInt(identityCollection.put(data));
      parcel.writeInt(data.index);
      parcel.writeString(data.name);
      parcel.writeString(data.upperName);
      parcel.writeString(data.lowerName);
      parcel.writeInt(data.displayIndex);
      // The enum is stored by its constant name; a null language is written as a null string and
      // read back as null.
      parcel.writeString(data.language == null ? null : data.language.name());
    }
  }

  @Override
  public LanguageData getParcel() {
    return languageData;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  public static LanguageData read(Parcel parcel, IdentityCollection identityCollection) {
    int identity = parcel.readInt();
    // A known identity returns the instance built earlier. If it is still only reserved, its own
    // read has not finished, which means a cycle, and reading stops with an exception.
    if (identityCollection.containsKey(identity)) {
      if (identityCollection.isReserved(identity)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.");
      }
      return (LanguageData) identityCollection.get(identity);
    }
    // The empty instance is registered under a reservation before its fields are read so that a
    // loop can be detected, and it is stored under the written identity once complete.
    int reservation = identityCollection.reserve();
    LanguageData data = new LanguageData();
    identityCollection.put(reservation, data);
    data.index = parcel.readInt();
    data.name = parcel.readString();
    data.upperName = parcel.readString();
    data.lowerName = parcel.readString();
    data.displayIndex = parcel.readInt();
    String language = parcel.readString();
    // valueOf throws IllegalArgumentException when the name matches no LanguageEnum constant.
    data.language = language == null ? null : LanguageEnum.valueOf(language);
    identityCollection.put(identity, data);
    return data;
  }

  public static final Creator<LanguageData$$Parcelable> CREATOR = new Creator<LanguageData$$Parcelable>() {
    @Override
    public LanguageData$$Parcelable createFromParcel(Parcel parcel) {
      return new LanguageData$$Parcelable(read(parcel, new IdentityCollection()));
    }

    @Override
    public LanguageData$$Parcelable[] newArray(int size) {
      return new LanguageData$$Parcelable[size];
    }
  };
}
