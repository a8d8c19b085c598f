/*
 * Moves an AnnounceSchedule through an Android Parcel by writing and reading its bean properties
 * in one fixed order. CREATOR and writeToParcel each start a fresh IdentityCollection and pass it
 * to the static read and write methods. Those methods share the collection, so an instance met
 * twice is written once and is later referred to by an integer handle. The wrapper itself only
 * holds the schedule and returns it from getParcel.
 */
package com.ixvano.android.voicetranslation.database.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Date;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class AnnounceSchedule$$Parcelable implements Parcelable, ParcelWrapper<AnnounceSchedule> {

    /**
     * The wrapped schedule; writeToParcel serializes it and getParcel returns this same reference.
     */
    private AnnounceSchedule announceSchedule;

    public static final Parcelable.Creator<AnnounceSchedule$$Parcelable> CREATOR
            = new Parcelable.Creator<AnnounceSchedule$$Parcelable>() {

        public AnnounceSchedule$$Parcelable createFromParcel(Parcel parcel) {
            // Each top-level read uses its own identity map, so handles from one parcel never
            // resolve against another.
            return new AnnounceSchedule$$Parcelable(AnnounceSchedule$$Parcelable.read(parcel, new IdentityCollection()));
        }

        public AnnounceSchedule$$Parcelable[] newArray(int size) {
            return new AnnounceSchedule$$Parcelable[size];
        }

    };

    public  AnnounceSchedule$$Parcelable(AnnounceSchedule announceSchedule) {
        this.announceSchedule = announceSchedule;
    }

    public int describeContents() {
        // Zero, because nothing written here is a file descriptor.
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        write(announceSchedule, parcel, flags, new IdentityCollection());
    }

    /**
     * Writes a handle first. A handle other than -1 means this instance was already written into
     * the same parcel, so only that handle goes out and the reader reuses the earlier object.
     */
    public static void write(AnnounceSchedule announceSchedule, Parcel parcel, int flags, IdentityCollection identityMap) {
        int handle = identityMap.getKey(announceSchedule);
        if (handle != -1) {
            parcel.writeInt(handle);
        } else {
            // For a new instance, put assigns its handle and twelve properties follow in exactly
            // the order read consumes them; announceId, createTime, updateTime and both lists are
            // not written, and booleans go out as the ints 1 or 0.
            parcel.writeInt(identityMap.put(announceSchedule));
            parcel.writeString(announceSchedule.getSpecifiedDay());
            parcel.writeInt(announceSchedule.getSpecifiedType());
            parcel.writeInt(announceSchedule.getWeekRepeatCount());
            parcel.writeInt(announceSchedule.getSoundRepeatCount());
            parcel.writeInt(announceSchedule.getStartingTimeHour());
            parcel.writeString(announceSchedule.getTitle());
            parcel.writeInt(announceSchedule.isEnabled() ? 1 : 0);
            parcel.writeString(announceSchedule.getOriginalText());
            parcel.writeInt(announceSchedule.getStartingTimeMinute());
            parcel.writeInt(announceSchedule.isDeleted() ? 1 : 0);
            parcel.writeSerializable(announceSchedule.getLastScheduledTime());
            parcel.writeString(announceSchedule.getSpecifiedWeek());
        }
    }

    public AnnounceSchedule getParcel() {
        return announceSchedule;
    }

    /**
     * Reads a handle. A known handle returns the instance already built, while a handle that is
     * still only reserved means that object is mid-construction, so reading fails instead of
     * looping.
     */
    public static AnnounceSchedule read(Parcel parcel, IdentityCollection identityMap) {
        int handle = parcel.readInt();
        if (identityMap.containsKey(handle)) {
            if (identityMap.isReserved(handle)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (AnnounceSchedule) identityMap.get(handle);
        }
        AnnounceSchedule announceSchedule;
        // Reserving a slot before any field is set marks the object as under construction; the put
        // that follows stores it under that reservation.
        int reservation = identityMap.reserve();
        // Built with the no-arg constructor, so properties absent from the parcel keep Java
        // defaults: announceId is 0 and the dates and lists are null.
        announceSchedule = (AnnounceSchedule) new AnnounceSchedule();
        identityMap.put(reservation, announceSchedule);
        // These setters must mirror the order in write. Swapping two reads of the same type
        // silently exchanges their values, and a type mismatch misreads everything after it.
        announceSchedule.setSpecifiedDay(parcel.readString());
        announceSchedule.setSpecifiedType(parcel.readInt());
        announceSchedule.setWeekRepeatCount(parcel.readInt());
        announceSchedule.setSoundRepeatCount(parcel.readInt());
        announceSchedule.setStartingTimeHour(parcel.readInt());
        announceSchedule.setTitle(parcel.readString());
        announceSchedule.setEnabled(parcel.readInt() == 1);
        announceSchedule.setOriginalText(parcel.readString());
        announceSchedule.setStartingTimeMinute(parcel.readInt());
        announceSchedule.setDeleted(parcel.readInt() == 1);
        announceSchedule.setLastScheduledTime((Date) parcel.readSerializable());
        announceSchedule.setSpecifiedWeek(parcel.readString());
        // Also files the instance under the handle taken from the stream, so later back-references
        // in this parcel resolve to it.
        identityMap.put(handle, announceSchedule);
        return announceSchedule;
    }

}
