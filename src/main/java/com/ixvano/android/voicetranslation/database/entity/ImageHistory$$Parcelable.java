/*
 * Converts an ImageHistory to and from an Android Parcel, and wraps one instance so it can travel
 * as a Parcelable. write and read walk the same fields in the same order. Each object starts with
 * an identity int from an IdentityCollection, so an instance met again in the same parcel is
 * written as that int alone and read back as the same object. Nullable boxed fields and the text
 * box list carry a marker int (-1 for null). TextBoxInfo items go through TextBoxInfo$$Parcelable
 * with the same collection.
 */
package com.ixvano.android.voicetranslation.database.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Date;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class ImageHistory$$Parcelable implements Parcelable, ParcelWrapper<ImageHistory> {

    private ImageHistory imageHistory;

    public static final Creator<ImageHistory$$Parcelable> CREATOR = new Creator<ImageHistory$$Parcelable>() {
        @Override
        public ImageHistory$$Parcelable createFromParcel(Parcel parcel) {
            // Each top-level read gets a new IdentityCollection, so identities only resolve within
            // one parcel.
            return new ImageHistory$$Parcelable(ImageHistory$$Parcelable.read(parcel, new IdentityCollection()));
        }

        @Override
        public ImageHistory$$Parcelable[] newArray(int size) {
            return new ImageHistory$$Parcelable[size];
        }
    }

    ;

    public ImageHistory$$Parcelable(ImageHistory imageHistory) {
        this.imageHistory = imageHistory;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // A new collection per top-level write matches the new one CREATOR uses when reading.
        write(imageHistory, parcel, flags, new IdentityCollection());
    }

    public static void write(ImageHistory imageHistory, Parcel parcel, int flags, IdentityCollection identityCollection) {
        // getKey gives -1 for an instance not yet written. Otherwise only its identity goes out,
        // and read returns the instance built earlier.
        int identity = identityCollection.getKey(imageHistory);
        if (identity != -1) {
            parcel.writeInt(identity);
            return;
        }
        // The identity is written before the fields because read takes it first to decide whether
        // fields follow.
        parcel.writeInt(identityCollection.put(imageHistory));
        parcel.writeString(imageHistory.getTranslatedPhraseAll());
        parcel.writeInt(imageHistory.getHorizontal());
        parcel.writeInt(imageHistory.getScreenRotate());
        // Null writes -1 alone; a value writes 1 and then the number. read tests the marker with <
        // 0, so the order of marker and value must stay as it is.
        if (imageHistory.getFavoriteId() == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            parcel.writeLong(imageHistory.getFavoriteId().longValue());
        }
        parcel.writeSerializable(imageHistory.getRegDateAll());
        if (imageHistory.getFromLanguageId() == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            parcel.writeInt(imageHistory.getFromLanguageId().intValue());
        }
        // The size itself is the marker. An empty list writes 0 and reads back as an empty list,
        // not null.
        if (imageHistory.getImageRecognitionTextBoxInfoList() == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(imageHistory.getImageRecognitionTextBoxInfoList().size());
            for (TextBoxInfo textBoxInfo : imageHistory.getImageRecognitionTextBoxInfoList()) {
                TextBoxInfo$$Parcelable.write(textBoxInfo, parcel, flags, identityCollection);
            }
        }
        if (imageHistory.getToLanguageId() == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            parcel.writeInt(imageHistory.getToLanguageId().intValue());
        }
        parcel.writeByteArray(imageHistory.getOriginalImage());
        parcel.writeString(imageHistory.getOriginalPhraseAll());
        parcel.writeSerializable(imageHistory.getCreateDate());
        // Any field added here must be added to read at the same position, or every later read is
        // shifted.
        parcel.writeLong(imageHistory.getOrder());
    }

    @Override
    public ImageHistory getParcel() {
        return imageHistory;
    }

    /**
     * Must take exactly what write produced, in the same order; the first int is the identity.
     */
    public static ImageHistory read(Parcel parcel, IdentityCollection identityCollection) {
        int identity = parcel.readInt();
        if (identityCollection.containsKey(identity)) {
            // A reserved identity belongs to an object still being built, so a reference back to
            // it cannot be resolved.
            if (identityCollection.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (ImageHistory) identityCollection.get(identity);
        }
        // The new instance is stored under a reservation before its fields are read, so nested
        // TextBoxInfo reads share this collection while it is still being built.
        int reservation = identityCollection.reserve();
        ImageHistory history = new ImageHistory();
        identityCollection.put(reservation, history);
        history.setTranslatedPhraseAll(parcel.readString());
        history.setHorizontal(parcel.readInt());
        history.setScreenRotate(parcel.readInt());
        if (parcel.readInt() < 0){
            history.setFavoriteId(null);
        } else {
            history.setFavoriteId(parcel.readLong());
        }
        history.setRegDateAll((Date) parcel.readSerializable());
        if (parcel.readInt() < 0) {
            history.setFromLanguageId(null);
        } else {
            history.setFromLanguageId(parcel.readInt());
        }
        int size = parcel.readInt();
        if (size < 0) {
            history.setImageRecognitionTextBoxInfoList(null);
        } else {
            ArrayList<TextBoxInfo> textBoxInfoList = new ArrayList<>(size);
            for (int i = 0; i < size; i++) {
                textBoxInfoList.add(TextBoxInfo$$Parcelable.read(parcel, identityCollection));
            }
            history.setImageRecognitionTextBoxInfoList(textBoxInfoList);
        }
        if (parcel.readInt() < 0) {
            history.setToLanguageId(null);
        } else {
            history.setToLanguageId(parcel.readInt());
        }
        history.setOriginalImage(parcel.createByteArray());
        history.setOriginalPhraseAll(parcel.readString());
        history.setCreateDate((Date) parcel.readSerializable());
        history.setOrder(parcel.readLong());
        // Binding the instance to the identity from the stream lets later references to that
        // identity return this same object.
        identityCollection.put(identity, history);
        return history;
    }

    @Override
    public int describeContents() {
        // 0 means the parcel holds no file descriptors.
        return 0;
    }
}
