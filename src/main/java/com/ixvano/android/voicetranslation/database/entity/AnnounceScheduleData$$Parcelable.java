/*
 * Moves an AnnounceScheduleData into and out of an Android Parcel by wrapping it so it can go
 * wherever a Parcelable is expected. writeToParcel and CREATOR each start a fresh
 * IdentityCollection and pass it to the static write and read, which must visit the fields in the
 * same order. The shared identity map means an instance that appears more than once in one parcel
 * is written in full once and after that only as its key. The map is also handed to
 * AnnounceSchedule$$Parcelable, so nested objects use the same numbering.
 */
package com.ixvano.android.voicetranslation.database.entity;

import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class AnnounceScheduleData$$Parcelable
    implements Parcelable, ParcelWrapper<com.ixvano.android.voicetranslation.database.entity.AnnounceScheduleData>
{

    /**
     * Set by the constructor, written by writeToParcel and returned unchanged by getParcel.
     */
    private com.ixvano.android.voicetranslation.database.entity.AnnounceScheduleData announceScheduleData$$0;

    /**
     * Android calls this to rebuild wrappers; each createFromParcel uses its own identity map, so
     * keys from different parcels never mix.
     */
    public static final Creator<com.ixvano.android.voicetranslation.database.entity.AnnounceScheduleData$$Parcelable> CREATOR = new Creator<com.ixvano.android.voicetranslation.database.entity.AnnounceScheduleData$$Parcelable>() {


        @Override
        public com.ixvano.android.voicetranslation.database.entity.AnnounceScheduleData$$Parcelable createFromParcel(android.os.Parcel parcel$$26) {
            return new com.ixvano.android.voicetranslation.database.entity.AnnounceScheduleData$$Parcelable(read(parcel$$26, new org.parceler.IdentityCollection()));
        }

        @Override
        public com.ixvano.android.voicetranslation.database.entity.AnnounceScheduleData$$Parcelable[] newArray(int size) {
            return new com.ixvano.android.voicetranslation.database.entity.AnnounceScheduleData$$Parcelable[size];
        }

    }
    ;

    public AnnounceScheduleData$$Parcelable(com.ixvano.android.voicetranslation.database.entity.AnnounceScheduleData announceScheduleData$$2) {
        announceScheduleData$$0 = announceScheduleData$$2;
    }

    @Override
    public void writeToParcel(android.os.Parcel parcel$$27, int flags) {
        write(announceScheduleData$$0, parcel$$27, flags, new org.parceler.IdentityCollection());
    }

    public static void write(com.ixvano.android.voicetranslation.database.entity.AnnounceScheduleData announceScheduleData$$3, android.os.Parcel parcel$$28, int flags, org.parceler.IdentityCollection identityMap$$3) {
        // getKey returns -1 for an instance not yet seen in this parcel. If the instance was seen
        // before, only its existing key is written and the fields are skipped, so an object
        // referenced twice costs one full record plus one int.
        int identity$$3 = identityMap$$3 .getKey(announceScheduleData$$3);
        if (identity$$3 != -1) {
            parcel$$28 .writeInt(identity$$3);
        } else {
            // put assigns a new key, which is written before the fields so read can register the
            // object first. announceDataId is not written, so read leaves it at its default.
            parcel$$28 .writeInt(identityMap$$3 .put(announceScheduleData$$3));
            parcel$$28 .writeLong(announceScheduleData$$3.getAnnounceId());
            // The nested schedule goes through the same identity map, so an AnnounceSchedule
            // shared by several records is written in full only once.
            com.ixvano.android.voicetranslation.database.entity.AnnounceSchedule$$Parcelable.write(announceScheduleData$$3 .getAnnounceSchedule(), parcel$$28, flags, identityMap$$3);
            parcel$$28 .writeSerializable(announceScheduleData$$3.getStartingTime());
            parcel$$28 .writeInt(announceScheduleData$$3.getErrorCode());
            // Booleans are written as the ints 1 or 0, and read treats only 1 as true.
            parcel$$28 .writeInt(announceScheduleData$$3 .isPlayed() ?1 :0);
            parcel$$28 .writeInt(announceScheduleData$$3 .isEnabled() ?1 :0);
        }
    }

    @Override
    public com.ixvano.android.voicetranslation.database.entity.AnnounceScheduleData getParcel() {
        return announceScheduleData$$0;
    }

    public static com.ixvano.android.voicetranslation.database.entity.AnnounceScheduleData read(android.os.Parcel parcel$$29, org.parceler.IdentityCollection identityMap$$4) {
        int identity$$4 = parcel$$29 .readInt();
        // A mapped key means this instance was already read earlier in the same parcel. A key that
        // is still only reserved means its construction has not finished, and that case is treated
        // as a loop.
        if (identityMap$$4 .containsKey(identity$$4)) {
            if (identityMap$$4 .isReserved(identity$$4)) {
                throw new org.parceler.ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return ((com.ixvano.android.voicetranslation.database.entity.AnnounceScheduleData) identityMap$$4 .get(identity$$4));
        } else {
            // Reserving a key and then putting the new, still empty instance under it registers
            // the object before any nested read. A later lookup of that key then finds this object
            // instead of hitting the reserved check.
            int key$$5 = identityMap$$4 .reserve();
            com.ixvano.android.voicetranslation.database.entity.AnnounceScheduleData announceScheduleData$$4 = new com.ixvano.android.voicetranslation.database.entity.AnnounceScheduleData();
            identityMap$$4 .put(key$$5, announceScheduleData$$4);
            // Fields must be read in exactly the order write emitted them: id, nested schedule,
            // starting time, error code, played, enabled. A mismatch would misalign every value
            // that follows.
            announceScheduleData$$4.setAnnounceId(parcel$$29 .readLong());
            announceScheduleData$$4.setAnnounceSchedule(com.ixvano.android.voicetranslation.database.entity.AnnounceSchedule$$Parcelable.read(parcel$$29, identityMap$$4));
            announceScheduleData$$4.setStartingTime(((java.util.Date) parcel$$29 .readSerializable()));
            announceScheduleData$$4.setErrorCode(parcel$$29 .readInt());
            announceScheduleData$$4.setPlayed(parcel$$29 .readInt() == 1);
            announceScheduleData$$4.setEnabled(parcel$$29 .readInt() == 1);
            // Also maps the identity read from the parcel, so later back-references in this parcel
            // resolve to this same instance.
            identityMap$$4 .put(identity$$4, announceScheduleData$$4);
            return announceScheduleData$$4;
        }
    }

    @Override
    public int describeContents() {
        return  0;
    }

}
