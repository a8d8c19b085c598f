/*
 * Lets a SupportColumn travel inside an Android Parcel by wrapping it and writing or reading its
 * five fields in one fixed order. writeToParcel and CREATOR each start with a new
 * IdentityCollection, which maps every column seen during that pass to an integer key. A column
 * already in the collection is written only as its key, and it is read back as the same instance.
 */
package com.ixvano.android.voicetranslation.database.entity;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class SupportColumn$$Parcelable
    implements Parcelable, ParcelWrapper<com.ixvano.android.voicetranslation.database.entity.SupportColumn>
{

  private com.ixvano.android.voicetranslation.database.entity.SupportColumn supportColumn;

  public SupportColumn$$Parcelable(com.ixvano.android.voicetranslation.database.entity.SupportColumn column) {
    supportColumn = column;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    write(supportColumn, parcel, flags, new IdentityCollection());
  }

  public static void write(com.ixvano.android.voicetranslation.database.entity.SupportColumn column, Parcel parcel, int flags, IdentityCollection identityCollection) {
    // A key of -1 means this column is not yet in the collection, so its fields must be written in
    // full. Any other key means it was written earlier in this pass, so only that key is written.
    int identity = identityCollection.getKey(column);
    if (identity != -1) {
      parcel.writeInt(identity);
    } else {
      // The new key goes before the fields so that read can register the instance under it.
      parcel.writeInt(identityCollection.put(column));
      // This field order must match the setter order in read exactly, because a Parcel carries no
      // field names. If one side is reordered, every later value is read into the wrong field or
      // as the wrong type.
      parcel.writeString(column.getColumnId());
      parcel.writeLong(column.getSupportPhraseId());
      parcel.writeString(column.getMsgId());
      parcel.writeString(column.getText());
      parcel.writeLong(column.getOrder());
    }
  }

  @Override
  public SupportColumn getParcel() {
    return supportColumn;
  }

  @Override
  public int describeContents() {
    // Returns 0 because the wrapped column holds only strings and longs and no special objects
    // such as file descriptors.
    return 0;
  }

  public static com.ixvano.android.voicetranslation.database.entity.SupportColumn read(Parcel parcel, IdentityCollection identityCollection) {
    int identity = parcel.readInt();
    // A key seen before returns the existing instance. A key that is still only reserved belongs
    // to an object that is not finished, so read throws instead of returning it half built.
    if (identityCollection.containsKey(identity)) {
      if (identityCollection.isReserved(identity)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (com.ixvano.android.voicetranslation.database.entity.SupportColumn) identityCollection.get(identity);
    }
    // The empty column takes a reserved slot before its fields are read. After the fields are
    // filled, it is stored under the key taken from the parcel, so later references to that key
    // resolve to this instance.
    int reservation = identityCollection.reserve();
    com.ixvano.android.voicetranslation.database.entity.SupportColumn column = new com.ixvano.android.voicetranslation.database.entity.SupportColumn();
    identityCollection.put(reservation, column);
    column.setColumnId(parcel.readString());
    column.setSupportPhraseId(parcel.readLong());
    column.setMsgId(parcel.readString());
    column.setText(parcel.readString());
    column.setOrder(parcel.readLong());
    identityCollection.put(identity, column);
    return column;
  }

  public static final Creator<SupportColumn$$Parcelable> CREATOR = new Creator<SupportColumn$$Parcelable>() {
    @Override
    public SupportColumn$$Parcelable createFromParcel(Parcel parcel) {
      // Each top-level unparcel gets a new collection, so shared instances are matched only within
      // a single parcel.
      return new SupportColumn$$Parcelable(read(parcel, new IdentityCollection()));
    }

    @Override
    public SupportColumn$$Parcelable[] newArray(int size) {
      return new SupportColumn$$Parcelable[size];
    }
  };
}
