/*
 * Wraps a RemoteTranslationHistory so Android can pass it through a Parcel using Parceler's
 * identity scheme. writeToParcel and the CREATOR each start a fresh IdentityCollection and hand it
 * to the static write and read, which other callers can give a shared collection so one instance
 * travels once per parcel. Only an identity number is written for a history, so read rebuilds it
 * through the no-argument constructor with its fields at their defaults.
 */
package com.ixvano.android.voicetranslation.database.entity;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class RemoteTranslationHistory$$Parcelable implements Parcelable, ParcelWrapper<com.ixvano.android.voicetranslation.database.entity.RemoteTranslationHistory> {

    /**
     * The wrapped history, and the same reference that getParcel hands back.
     */
    private com.ixvano.android.voicetranslation.database.entity.RemoteTranslationHistory remoteTranslationHistory$$2;

    public static final Creator<RemoteTranslationHistory$$Parcelable> CREATOR = new Creator<RemoteTranslationHistory$$Parcelable>() {
        @Override
        public RemoteTranslationHistory$$Parcelable createFromParcel(Parcel parcel) {
            // A new collection here means identity numbers only match up within this one read.
            return new RemoteTranslationHistory$$Parcelable(
                    read(parcel, new org.parceler.IdentityCollection())
            );
        }

        @Override
        public RemoteTranslationHistory$$Parcelable[] newArray(int size) {
            return new RemoteTranslationHistory$$Parcelable[size];
        }
    };

    public RemoteTranslationHistory$$Parcelable(
            com.ixvano.android.voicetranslation.database.entity.RemoteTranslationHistory remoteTranslationHistory) {
        remoteTranslationHistory$$2 = remoteTranslationHistory;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(remoteTranslationHistory$$2, parcel, flags, new IdentityCollection());
    }

    public static void write(com.ixvano.android.voicetranslation.database.entity.RemoteTranslationHistory
                                     remoteTranslationHistory, Parcel parcel, int flags, IdentityCollection identityMap) {
        // getKey returns -1 for an instance this collection hasn't seen. For example, writing one
        // history twice with the same collection emits a new key the first time and that same key
        // again the second time.
        int identity = identityMap.getKey(remoteTranslationHistory);
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            parcel.writeInt(identityMap.put(remoteTranslationHistory));
        }
    }

    @Override
    public com.ixvano.android.voicetranslation.database.entity.RemoteTranslationHistory getParcel() {
        return remoteTranslationHistory$$2;
    }

    public static com.ixvano.android.voicetranslation.database.entity.RemoteTranslationHistory read(Parcel parcel,
                                                                                                       IdentityCollection identityMap) {
        int identity = parcel.readInt();
        // A known identity returns the instance already built, so repeated references resolve to
        // one object.
        if (identityMap.containsKey(identity)) {
            // A reserved key belongs to an instance still being built, so the stream is pointing
            // back at an object that doesn't exist yet.
            if (identityMap.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot "
                        + "continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            } else {
                return (com.ixvano.android.voicetranslation.database.entity.RemoteTranslationHistory) identityMap.get(identity);
            }
        } else {
            // The key is reserved before construction so that any read that refers back to it
            // meanwhile hits the reserved check above.
            int key = identityMap.reserve();

            com.ixvano.android.voicetranslation.database.entity.RemoteTranslationHistory remoteTranslationHistory$$0 =
                    new com.ixvano.android.voicetranslation.database.entity.RemoteTranslationHistory();
            // Fills the reservation, then also records the instance under the identity read from
            // the parcel.
            identityMap.put(key, remoteTranslationHistory$$0);
            identityMap.put(identity, remoteTranslationHistory$$0);
            return remoteTranslationHistory$$0;
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
