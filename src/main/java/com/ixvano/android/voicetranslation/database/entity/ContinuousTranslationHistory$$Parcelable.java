/*
 * Parcels a ContinuousTranslationHistory with the same wrapper, CREATOR and static write/read
 * pattern, using one IdentityCollection per parcel so repeated references to an instance share a
 * key. Here write emits only the identity int for each instance. Read builds the instance with the
 * no-argument constructor and sets none of its fields from the parcel, so a parcel holds one int
 * per reference.
 */
package com.ixvano.android.voicetranslation.database.entity;

import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class ContinuousTranslationHistory$$Parcelable
    implements Parcelable, ParcelWrapper<com.ixvano.android.voicetranslation.database.entity.ContinuousTranslationHistory>
{

    private com.ixvano.android.voicetranslation.database.entity.ContinuousTranslationHistory continuousTranslationHistory$$0;

    /**
     * Android calls this when unparcelling, and the fresh map per call keeps keys local to that
     * parcel.
     */
    public static final Creator<com.ixvano.android.voicetranslation.database.entity.ContinuousTranslationHistory$$Parcelable> CREATOR = new Creator<com.ixvano.android.voicetranslation.database.entity.ContinuousTranslationHistory$$Parcelable>() {


        @Override
        public com.ixvano.android.voicetranslation.database.entity.ContinuousTranslationHistory$$Parcelable createFromParcel(android.os.Parcel parcel$$18) {
            return new com.ixvano.android.voicetranslation.database.entity.ContinuousTranslationHistory$$Parcelable(read(parcel$$18, new org.parceler.IdentityCollection()));
        }

        @Override
        public com.ixvano.android.voicetranslation.database.entity.ContinuousTranslationHistory$$Parcelable[] newArray(int size) {
            return new com.ixvano.android.voicetranslation.database.entity.ContinuousTranslationHistory$$Parcelable[size];
        }

    }
    ;

    public ContinuousTranslationHistory$$Parcelable(com.ixvano.android.voicetranslation.database.entity.ContinuousTranslationHistory continuousTranslationHistory$$2) {
        continuousTranslationHistory$$0 = continuousTranslationHistory$$2;
    }

    @Override
    public void writeToParcel(android.os.Parcel parcel$$19, int flags) {
        write(continuousTranslationHistory$$0, parcel$$19, flags, new org.parceler.IdentityCollection());
    }

    public static void write(com.ixvano.android.voicetranslation.database.entity.ContinuousTranslationHistory continuousTranslationHistory$$3, android.os.Parcel parcel$$20, int flags, org.parceler.IdentityCollection identityMap$$3) {
        // -1 marks the first occurrence in this parcel, so put assigns a new key and that key is
        // written; a repeat occurrence writes its earlier key again.
        int identity$$3 = identityMap$$3 .getKey(continuousTranslationHistory$$3);
        if (identity$$3 != -1) {
            parcel$$20 .writeInt(identity$$3);
        } else {
            parcel$$20 .writeInt(identityMap$$3 .put(continuousTranslationHistory$$3));

        }
    }

    @Override
    public com.ixvano.android.voicetranslation.database.entity.ContinuousTranslationHistory getParcel() {
        return continuousTranslationHistory$$0;
    }

    public static com.ixvano.android.voicetranslation.database.entity.ContinuousTranslationHistory read(android.os.Parcel parcel$$21, org.parceler.IdentityCollection identityMap$$4) {
        int identity$$4 = parcel$$21 .readInt();
        // A mapped key returns the instance built earlier in this parcel, while a key that is
        // still reserved means construction is in progress and throws.
        if (identityMap$$4 .containsKey(identity$$4)) {
            if (identityMap$$4 .isReserved(identity$$4)) {
                throw new org.parceler.ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return ((com.ixvano.android.voicetranslation.database.entity.ContinuousTranslationHistory) identityMap$$4 .get(identity$$4));
        } else {
            // After the reserve, put under the reserved key, and put under the parcel's key, both
            // keys point at the same new instance.
            int key$$5 = identityMap$$4 .reserve();
            com.ixvano.android.voicetranslation.database.entity.ContinuousTranslationHistory continuousTranslationHistory$$4 = new com.ixvano.android.voicetranslation.database.entity.ContinuousTranslationHistory();
            identityMap$$4 .put(key$$5, continuousTranslationHistory$$4);
            identityMap$$4 .put(identity$$4, continuousTranslationHistory$$4);
            return continuousTranslationHistory$$4;
        }
    }

    @Override
    public int describeContents() {
        return  0;
    }

}
