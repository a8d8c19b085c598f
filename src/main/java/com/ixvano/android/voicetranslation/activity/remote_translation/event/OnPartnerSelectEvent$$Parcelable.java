/*
 * Converts OnPartnerSelectEvent to and from an Android Parcel through Parceler's
 * IdentityCollection, so the event can travel in an Intent extra. Each new object is written as an
 * identity followed by its four fields. A repeated object writes only its identity, and read
 * returns the instance already built for it.
 */
package com.ixvano.android.voicetranslation.activity.remote_translation.event;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Parcelable wrapper for OnPartnerSelectEvent. write and read handle the fields in one fixed order:
 * name, number, thumbnailUriStr, dial.
 */
public class OnPartnerSelectEvent$$Parcelable
    implements Parcelable, ParcelWrapper<OnPartnerSelectEvent>
{

  private OnPartnerSelectEvent onPartnerSelectEvent;

  public OnPartnerSelectEvent$$Parcelable(OnPartnerSelectEvent event) {
    onPartnerSelectEvent = event;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    write(onPartnerSelectEvent, parcel, flags, new IdentityCollection());
  }

  public static void write(OnPartnerSelectEvent event, Parcel parcel, int flags, IdentityCollection identityCollection) {
    int identity = identityCollection.getKey(event);
    if (identity != -1) {
      parcel.writeInt(identity);
    } else {
      parcel.writeInt(identityCollection.put(event));
      parcel.writeString(event.getName());
      parcel.writeString(event.getNumber());
      parcel.writeString(event.getThumbnailUriStr());
      // The boolean is stored as int 1 or 0, and read treats only 1 as true.
      parcel.writeInt(event.isDial() ? 1 : 0);
    }
  }

  @Override
  public OnPartnerSelectEvent getParcel() {
    return onPartnerSelectEvent;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  public static OnPartnerSelectEvent read(Parcel parcel, IdentityCollection identityCollection) {
    int identity = parcel.readInt();
    if (identityCollection.containsKey(identity)) {
      // A reserved identity means the object is still being read further up the call chain, so
      // returning it would hand out a half-built event.
      if (identityCollection.isReserved(identity)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (OnPartnerSelectEvent) identityCollection.get(identity);
    }
    // The no-argument constructor creates the event first, and the setters fill it in the same
    // order write used. Reordering either side would shift every field.
    int reservation = identityCollection.reserve();
    OnPartnerSelectEvent event = new OnPartnerSelectEvent();
    identityCollection.put(reservation, event);
    event.setName(parcel.readString());
    event.setNumber(parcel.readString());
    event.setThumbnailUriStr(parcel.readString());
    event.setDial(parcel.readInt() == 1);
    identityCollection.put(identity, event);
    return event;
  }

  /**
   * CREATOR starts a fresh IdentityCollection for each parcel, so identities are shared only
   * within one write and its matching read.
   */
  public static final Creator<OnPartnerSelectEvent$$Parcelable> CREATOR = new Creator<OnPartnerSelectEvent$$Parcelable>() {
    @Override
    public OnPartnerSelectEvent$$Parcelable createFromParcel(Parcel parcel) {
      return new OnPartnerSelectEvent$$Parcelable(read(parcel, new IdentityCollection()));
    }

    @Override
    public OnPartnerSelectEvent$$Parcelable[] newArray(int size) {
      return new OnPartnerSelectEvent$$Parcelable[size];
    }
  };
}
