/*
 * Wraps a RemoteTranslationResult for passing through an Android Parcel with Parceler's identity
 * scheme. write emits an identity number and, the first time the given IdentityCollection sees an
 * instance, its nine fields. read reverses this: it rebuilds the instance through its setters, or
 * returns the one already built for a repeated identity. writeToParcel and the CREATOR each start
 * a fresh collection, while the static write and read accept one so callers can share it across
 * several objects in one parcel.
 */
package com.ixvano.android.voicetranslation.database.entity;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class RemoteTranslationResult$$Parcelable implements Parcelable, ParcelWrapper<com.ixvano.android.voicetranslation.database.entity.RemoteTranslationResult> {

    private com.ixvano.android.voicetranslation.database.entity.RemoteTranslationResult remoteTranslationResult$$2;

    public static final Creator<RemoteTranslationResult$$Parcelable> CREATOR = new Creator<RemoteTranslationResult$$Parcelable>() {
        @Override
        public RemoteTranslationResult$$Parcelable createFromParcel(Parcel parcel) {
            return new RemoteTranslationResult$$Parcelable(
                    read(parcel, new org.parceler.IdentityCollection())
            );
        }

        @Override
        public RemoteTranslationResult$$Parcelable[] newArray(int size) {
            return new RemoteTranslationResult$$Parcelable[size];
        }
    };

    public RemoteTranslationResult$$Parcelable(
            com.ixvano.android.voicetranslation.database.entity.RemoteTranslationResult remoteTranslationResult) {
        remoteTranslationResult$$2 = remoteTranslationResult;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(remoteTranslationResult$$2, parcel, flags, new IdentityCollection());
    }

    public static void write(com.ixvano.android.voicetranslation.database.entity.RemoteTranslationResult
                                     remoteTranslationResult, Parcel parcel, int flags, IdentityCollection identityMap) {
        // -1 means this collection hasn't seen the instance. For example, a result written twice
        // with one collection has its fields written only the first time, and the second write is
        // just its key.
        int identity = identityMap.getKey(remoteTranslationResult);
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            // The key goes in before the fields, matching the readInt at the start of read.
            parcel.writeInt(identityMap.put(remoteTranslationResult));
            // The parcel holds no field names, so this order must match the setter order in read
            // exactly. Swapping two writeString calls would silently swap phrases, and moving an
            // int or long would misalign every value after it.
            parcel.writeSerializable(remoteTranslationResult.getCreatedDate());
            parcel.writeString(remoteTranslationResult.getTranslatedPhrase());
            parcel.writeInt(remoteTranslationResult.getFromLanguageId());
            parcel.writeString(remoteTranslationResult.getMessageId());
            parcel.writeString(remoteTranslationResult.getErrorCode());
            parcel.writeString(remoteTranslationResult.getOriginalPhrase());
            parcel.writeInt(remoteTranslationResult.getToLanguageId());
            parcel.writeLong(remoteTranslationResult.getHistoryResultId());
            parcel.writeString(remoteTranslationResult.getReverseTranslatedPhrase());
        }
    }

    @Override
    public com.ixvano.android.voicetranslation.database.entity.RemoteTranslationResult getParcel() {
        return remoteTranslationResult$$2;
    }

    public static com.ixvano.android.voicetranslation.database.entity.RemoteTranslationResult read(Parcel parcel,
                                                                                                       IdentityCollection identityMap) {
        int identity = parcel.readInt();
        // A repeated identity returns the earlier instance without reading any fields, because
        // write emitted none for it.
        if (identityMap.containsKey(identity)) {
            if (identityMap.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot "
                        + "continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            } else {
                return (com.ixvano.android.voicetranslation.database.entity.RemoteTranslationResult) identityMap.get(identity);
            }
        } else {
            // Reserving before the fields are read marks the instance as under construction.
            int key = identityMap.reserve();

            com.ixvano.android.voicetranslation.database.entity.RemoteTranslationResult
                    remoteTranslationResult$$0 =
                    new com.ixvano.android.voicetranslation.database.entity.RemoteTranslationResult();
            // The reservation is filled before the fields are read, so the reserved check only
            // trips for a key that is still unfilled.
            identityMap.put(key, remoteTranslationResult$$0);
            // The Date comes back through Java serialization. The cast holds because write stored
            // the value of getCreatedDate, which is a Date.
            remoteTranslationResult$$0.setCreatedDate((java.util.Date) parcel.readSerializable());
            remoteTranslationResult$$0.setTranslatedPhrase(parcel.readString());
            remoteTranslationResult$$0.setFromLanguageId(parcel.readInt());
            remoteTranslationResult$$0.setMessageId(parcel.readString());
            remoteTranslationResult$$0.setErrorCode(parcel.readString());
            remoteTranslationResult$$0.setOriginalPhrase(parcel.readString());
            remoteTranslationResult$$0.setToLanguageId(parcel.readInt());
            remoteTranslationResult$$0.setHistoryResultId(parcel.readLong());
            remoteTranslationResult$$0.setReverseTranslatedPhrase(parcel.readString());
            // Recorded under the parcel's identity only after every field is set.
            identityMap.put(identity, remoteTranslationResult$$0);
            return remoteTranslationResult$$0;
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
