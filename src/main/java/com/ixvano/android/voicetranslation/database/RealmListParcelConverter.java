package com.ixvano.android.voicetranslation.database;

import android.os.Parcel;
import android.os.Parcelable;

import io.realm.RealmList;

import org.parceler.Parcels;
import org.parceler.TypeRangeParcelConverter;

import java.util.List;

/**
 * Parceler converter for the RealmList properties of the entities: the size (-1 for null), then
 * each element wrapped by its own $$Parcelable. Read back as an unmanaged RealmList.
 */
public class RealmListParcelConverter implements TypeRangeParcelConverter<List, RealmList> {

    private static final int NULL = -1;

    @Override
    public void toParcel(List input, Parcel parcel) {
        if (input == null) {
            parcel.writeInt(NULL);
            return;
        }
        parcel.writeInt(input.size());
        for (Object item : input) {
            parcel.writeParcelable(Parcels.wrap(item), 0);
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public RealmList fromParcel(Parcel parcel) {
        int size = parcel.readInt();
        if (size == NULL) {
            return null;
        }
        RealmList list = new RealmList();
        for (int i = 0; i < size; i++) {
            Parcelable parcelable = parcel.readParcelable(getClass().getClassLoader());
            list.add(Parcels.unwrap(parcelable));
        }
        return list;
    }
}
