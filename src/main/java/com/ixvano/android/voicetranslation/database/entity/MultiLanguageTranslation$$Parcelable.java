/*
 * Writes a MultiLanguageTranslation into an Android Parcel and rebuilds it. writeToParcel and
 * CREATOR each start a fresh IdentityCollection, then call the static write or read. Those static
 * methods can also take a shared collection, so an object met twice is sent once and rebuilt as
 * the same instance. Fields go out through getters and come back through setters in one fixed
 * order: translated phrase, download data id, message id, translation id, then the nullable target
 * language id. Because of that order, write and read must always change together.
 */
package com.ixvano.android.voicetranslation.database.entity;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

@SuppressWarnings("ALL")
public class MultiLanguageTranslation$$Parcelable
    implements Parcelable, ParcelWrapper<com.ixvano.android.voicetranslation.database.entity.MultiLanguageTranslation>
{

  /**
   * Holds the instance handed to the constructor or rebuilt by CREATOR, and getParcel returns it.
   */
  private com.ixvano.android.voicetranslation.database.entity.MultiLanguageTranslation multiLanguageTranslation$$0;

  public MultiLanguageTranslation$$Parcelable(com.ixvano.android.voicetranslation.database.entity.MultiLanguageTranslation multiLanguageTranslation$$2) {
    multiLanguageTranslation$$0 = multiLanguageTranslation$$2;
  }

  @Override
  public void writeToParcel(android.os.Parcel parcel$$0, int flags) {
    write(multiLanguageTranslation$$0, parcel$$0, flags, new IdentityCollection());
  }

  public static void write(com.ixvano.android.voicetranslation.database.entity.MultiLanguageTranslation multiLanguageTranslation$$2, android.os.Parcel parcel$$1, int flags$$0, IdentityCollection identityMap$$0) {
    // An object already written into this same IdentityCollection is sent as only its identity
    // key, so a shared reference is not written twice; -1 means it has not been seen yet.
    int identity$$0 = identityMap$$0 .getKey(multiLanguageTranslation$$2);
    if (identity$$0 != -1) {
      parcel$$1 .writeInt(identity$$0);
    } else {
      // On first sight, the object is registered and its new key is written ahead of its fields,
      // so read can look it up by that key.
      parcel$$1 .writeInt(identityMap$$0 .put(multiLanguageTranslation$$2));
      parcel$$1 .writeString(multiLanguageTranslation$$2.getTranslatedPhrase());
      parcel$$1 .writeLong(multiLanguageTranslation$$2.getDownloadDataId());
      parcel$$1 .writeString(multiLanguageTranslation$$2.getMsgId());
      parcel$$1 .writeLong(multiLanguageTranslation$$2.getMultiLanguageTranslationId());
      // The nullable Integer uses a marker int: -1 for null, otherwise 1 followed by the value.
      // For example, 3 is written as 1, 3, and null is written as -1.
      if (multiLanguageTranslation$$2.getToLanguageId() == null) {
        parcel$$1 .writeInt(-1);
      } else {
        parcel$$1 .writeInt(1);
        parcel$$1 .writeInt(multiLanguageTranslation$$2.getToLanguageId());
      }
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public com.ixvano.android.voicetranslation.database.entity.MultiLanguageTranslation getParcel() {
    return multiLanguageTranslation$$0;
  }

  public static com.ixvano.android.voicetranslation.database.entity.MultiLanguageTranslation read(android.os.Parcel parcel$$3, IdentityCollection identityMap$$1) {
    int identity$$1 = parcel$$3 .readInt();
    // A key already seen during this read refers back to an earlier object, and a reserved key
    // means that object is still being built.
    if (identityMap$$1 .containsKey(identity$$1)) {
      if (identityMap$$1 .isReserved(identity$$1)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (com.ixvano.android.voicetranslation.database.entity.MultiLanguageTranslation) identityMap$$1 .get(identity$$1);
    } else {
      // A slot is reserved and the empty instance is stored before any field is read, so a nested
      // reference back to it resolves to the same object.
      int realIdentity$$0 = identityMap$$1 .reserve();
      com.ixvano.android.voicetranslation.database.entity.MultiLanguageTranslation multiLanguageTranslation$$1 = new com.ixvano.android.voicetranslation.database.entity.MultiLanguageTranslation();
      identityMap$$1 .put(realIdentity$$0, multiLanguageTranslation$$1);
      multiLanguageTranslation$$1.setTranslatedPhrase(parcel$$3 .readString());
      multiLanguageTranslation$$1.setDownloadDataId(parcel$$3 .readLong());
      multiLanguageTranslation$$1.setMsgId(parcel$$3 .readString());
      multiLanguageTranslation$$1.setMultiLanguageTranslationId(parcel$$3 .readLong());
      int i$$0 = parcel$$3 .readInt();
      java.lang.Integer integer$$0;
      // Any negative marker reads as null, and otherwise the next int is the value, which mirrors
      // write.
      if (i$$0 < 0) {
        integer$$0 = null;
      } else {
        integer$$0 = parcel$$3 .readInt();
      }
      multiLanguageTranslation$$1.setToLanguageId((Integer) integer$$0);
      // The key read from the parcel is mapped too, so later back-references written with that key
      // return this instance.
      identityMap$$1 .put(identity$$1, multiLanguageTranslation$$1);
      return multiLanguageTranslation$$1;
    }
  }

  public static final Parcelable.Creator<MultiLanguageTranslation$$Parcelable> CREATOR = new Parcelable.Creator<MultiLanguageTranslation$$Parcelable>() {


    @Override
    public MultiLanguageTranslation$$Parcelable[] newArray(int size) {
      return new MultiLanguageTranslation$$Parcelable[size];
    }

    @Override
    public MultiLanguageTranslation$$Parcelable createFromParcel(android.os.Parcel parcel$$2) {
      // Each top-level unparcel gets a fresh identity map, so references are shared only within
      // one parcel payload.
      return new MultiLanguageTranslation$$Parcelable(read(parcel$$2, new IdentityCollection()));
    }
  };
}
