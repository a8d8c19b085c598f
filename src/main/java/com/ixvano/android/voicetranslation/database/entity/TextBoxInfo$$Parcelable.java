/*
 * Lets a TextBoxInfo travel inside an Android Parcel by wrapping it and writing or reading its
 * fields in one fixed order. writeToParcel and CREATOR each start with a new IdentityCollection,
 * which maps every object seen during that pass to an integer key. A box already in the collection
 * is written only as its key, and it is read back as the same instance. Both the Rect and the four
 * edge ints are written, so the same coordinates travel twice.
 */
package com.ixvano.android.voicetranslation.database.entity;

import android.graphics.Rect;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.Date;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class TextBoxInfo$$Parcelable
    implements Parcelable, ParcelWrapper<com.ixvano.android.voicetranslation.database.entity.TextBoxInfo>
{

  private com.ixvano.android.voicetranslation.database.entity.TextBoxInfo textBoxInfo;

  public TextBoxInfo$$Parcelable(com.ixvano.android.voicetranslation.database.entity.TextBoxInfo info) {
    textBoxInfo = info;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    write(textBoxInfo, parcel, flags, new IdentityCollection());
  }

  public static void write(com.ixvano.android.voicetranslation.database.entity.TextBoxInfo info, Parcel parcel, int flags, IdentityCollection identityCollection) {
    // A key of -1 means the box is new to this pass and its fields follow. Any other key is
    // written alone as a back-reference.
    int identity = identityCollection.getKey(info);
    if (identity != -1) {
      parcel.writeInt(identity);
    } else {
      parcel.writeInt(identityCollection.put(info));
      // getRect builds a new Rect from left, top, right and bottom, which are also written on
      // their own below.
      parcel.writeParcelable(info.getRect(), flags);
      parcel.writeLong(info.getFavoriteId());
      parcel.writeString(info.getTranslatedPhrase());
      parcel.writeInt(info.getTop());
      parcel.writeLong(info.getTextBoxInfoId());
      parcel.writeInt(info.getLeft());
      parcel.writeInt(info.getBottom());
      // getRegDate hands back a copy of the stored date, and that copy is what gets serialized.
      parcel.writeSerializable(info.getRegDate());
      parcel.writeString(info.getOriginalPhrase());
      parcel.writeInt(info.getRight());
      parcel.writeLong(info.getImageHistoryId());
    }
  }

  @Override
  public TextBoxInfo getParcel() {
    return textBoxInfo;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  public static com.ixvano.android.voicetranslation.database.entity.TextBoxInfo read(Parcel parcel, IdentityCollection identityCollection) {
    int identity = parcel.readInt();
    // A known key returns the earlier instance. A key that is only reserved means the object is
    // still being built, so read throws.
    if (identityCollection.containsKey(identity)) {
      if (identityCollection.isReserved(identity)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (com.ixvano.android.voicetranslation.database.entity.TextBoxInfo) identityCollection.get(identity);
    }
    int reservation = identityCollection.reserve();
    com.ixvano.android.voicetranslation.database.entity.TextBoxInfo info = new com.ixvano.android.voicetranslation.database.entity.TextBoxInfo();
    identityCollection.put(reservation, info);
    // setRect fills all four edges first. The later setTop, setLeft, setBottom and setRight calls
    // then write the same values again, because both copies came from the same fields.
    info.setRect((Rect) parcel.readParcelable(TextBoxInfo$$Parcelable.class.getClassLoader()));
    info.setFavoriteId(parcel.readLong());
    info.setTranslatedPhrase(parcel.readString());
    info.setTop(parcel.readInt());
    // Each read must match its write in type and position. For example, swapping the long
    // textBoxInfoId with the int left would shift every following value.
    info.setTextBoxInfoId(parcel.readLong());
    info.setLeft(parcel.readInt());
    info.setBottom(parcel.readInt());
    // The cast to Date selects the setRegDate(Date) overload, not the long one.
    info.setRegDate((Date) parcel.readSerializable());
    info.setOriginalPhrase(parcel.readString());
    info.setRight(parcel.readInt());
    info.setImageHistoryId(parcel.readLong());
    identityCollection.put(identity, info);
    return info;
  }

  public static final Creator<TextBoxInfo$$Parcelable> CREATOR = new Creator<TextBoxInfo$$Parcelable>() {
    @Override
    public TextBoxInfo$$Parcelable createFromParcel(Parcel parcel) {
      // Identity matching starts fresh for each top-level unparcel.
      return new TextBoxInfo$$Parcelable(read(parcel, new IdentityCollection()));
    }

    @Override
    public TextBoxInfo$$Parcelable[] newArray(int size) {
      return new TextBoxInfo$$Parcelable[size];
    }
  };
}
