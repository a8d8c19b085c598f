/*
 * Parcels a History by hand. write emits an identity int and then a fixed sequence of fields, and
 * read consumes the same sequence in the same order to rebuild a new History. Both sides share an
 * IdentityCollection, so an instance met twice in one pass is written once and afterwards
 * referenced by its key. Any field added, removed or reordered in write must be changed the same
 * way in read, or every later value is taken from the wrong position.
 */
package com.ixvano.android.voicetranslation.database.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Date;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * CREATOR and writeToParcel each start a fresh IdentityCollection, so identity sharing spans only
 * one top-level write or read.
 */
public class History$$Parcelable implements Parcelable, ParcelWrapper<com.ixvano.android.voicetranslation.database.entity.History> {

private com.ixvano.android.voicetranslation.database.entity.History history;

public static final Parcelable.Creator<com.ixvano.android.voicetranslation.database.entity.History$$Parcelable> CREATOR = new Parcelable.Creator<com.ixvano.android.voicetranslation.database.entity.History$$Parcelable>() {
@Override
public com.ixvano.android.voicetranslation.database.entity.History$$Parcelable createFromParcel(android.os.Parcel parcel) {
    return new com.ixvano.android.voicetranslation.database.entity.History$$Parcelable(read(parcel, new IdentityCollection()));
}

@Override
public com.ixvano.android.voicetranslation.database.entity.History$$Parcelable[] newArray(int size) {
    return new com.ixvano.android.voicetranslation.database.entity.History$$Parcelable[size];
}
};

public History$$Parcelable(com.ixvano.android.voicetranslation.database.entity.History history) {
    this.history = history;
}

@Override
public void writeToParcel(android.os.Parcel parcel, int flags) {
    write(history, parcel, flags, new IdentityCollection());
}

public static void write(com.ixvano.android.voicetranslation.database.entity.History history, android.os.Parcel parcel, int flags, IdentityCollection identityMap) {
    // getKey gives -1 for an instance not yet in the map. Any other value means this History was
    // already written in this pass, so only its key goes out and read resolves it from the map.
    int identity = identityMap.getKey(history);
    if (identity != -1) {
        parcel.writeInt(identity);
    } else {
        int newIdentity = identityMap.put(history);
        parcel.writeInt(newIdentity);
        // The fields written here leave out historyId, historyUUID, the translation list and
        // imageHistoryId, so read keeps the values the no-argument History constructor gives
        // those.
        parcel.writeByteArray(history.getThumbnail());
        // Each nullable boxed field gets a flag int first: -1 for null with nothing after it, or 1
        // followed by the value. A null favoriteId writes just -1, while favoriteId 7 writes 1 and
        // then the long 7.
        if (history.getFavoriteId() == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            parcel.writeLong(history.getFavoriteId());
        }
        parcel.writeSerializable(history.getPhoneEndDate());
        parcel.writeLong(history.getDownloadDataId());
        if (history.getCardType() == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            parcel.writeInt(history.getCardType());
        }
        parcel.writeSerializable(history.getRegDate());
        parcel.writeString(history.getMsgId());
        parcel.writeSerializable(history.getPhoneStartDate());
        if (history.getSubCategoryId() == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            parcel.writeLong(history.getSubCategoryId());
        }
        parcel.writeString(history.getTranslatedPhrase());
        if (history.getFromLanguageId() == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            parcel.writeInt(history.getFromLanguageId());
        }
        parcel.writeString(history.getReTranslatedPhrase());
        parcel.writeString(history.getOriginalPhrase());
        if (history.getToLanguageId() == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            parcel.writeInt(history.getToLanguageId());
        }
        parcel.writeInt(history.getSupportPhraseIndex());
        if (history.getUndoFlg() == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            parcel.writeInt(history.getUndoFlg());
        }
        parcel.writeLong(history.getOrder());
    }
}

@Override
public com.ixvano.android.voicetranslation.database.entity.History getParcel() {
    return history;
}

public static com.ixvano.android.voicetranslation.database.entity.History read(android.os.Parcel parcel, IdentityCollection identityMap) {
    int identity = parcel.readInt();
    // A known key is a back-reference. If it is only reserved, that instance is still being built,
    // so Parceler throws rather than return a half-filled object.
    if (identityMap.containsKey(identity)) {
        if (identityMap.isReserved(identity)) {
            throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
        }
        return (com.ixvano.android.voicetranslation.database.entity.History) identityMap.get(identity);
    }
    // Reserves a slot and stores the empty History under it before any field is read, so the map
    // already holds the object during reading.
    int reservedKey = identityMap.reserve();
    com.ixvano.android.voicetranslation.database.entity.History history = new com.ixvano.android.voicetranslation.database.entity.History();
    identityMap.put(reservedKey, history);
    history.setThumbnail(parcel.createByteArray());
    // 各 Nullable 値の前には null 判定用の int が書かれている
    int favoriteIdFlag = parcel.readInt();
    // A flag below zero means write stored null and no value follows; reading a long anyway would
    // shift every later field.
    history.setFavoriteId(favoriteIdFlag < 0 ? null : parcel.readLong());
    history.setPhoneEndDate((java.util.Date) parcel.readSerializable());
    history.setDownloadDataId(parcel.readLong());
    int cardTypeFlag = parcel.readInt();
    history.setCardType(cardTypeFlag < 0 ? null : parcel.readInt());
    history.setRegDate((java.util.Date) parcel.readSerializable());
    history.setMsgId(parcel.readString());
    history.setPhoneStartDate((java.util.Date) parcel.readSerializable());
    int subCategoryIdFlag = parcel.readInt();
    history.setSubCategoryId(subCategoryIdFlag < 0 ? null : parcel.readLong());
    history.setTranslatedPhrase(parcel.readString());
    int fromLanguageIdFlag = parcel.readInt();
    history.setFromLanguageId(fromLanguageIdFlag < 0 ? null : parcel.readInt());
    history.setReTranslatedPhrase(parcel.readString());
    history.setOriginalPhrase(parcel.readString());
    int toLanguageIdFlag = parcel.readInt();
    history.setToLanguageId(toLanguageIdFlag < 0 ? null : parcel.readInt());
    history.setSupportPhraseIndex(parcel.readInt());
    int undoFlgFlag = parcel.readInt();
    history.setUndoFlg(undoFlgFlag < 0 ? null : parcel.readInt());
    history.setOrder(parcel.readLong());
    // Registers the finished History under the key read from the parcel, so a later back-reference
    // with that key returns this same object.
    identityMap.put(identity, history);
    return history;
}

@Override
public int describeContents() {
    return 0;
}
}
