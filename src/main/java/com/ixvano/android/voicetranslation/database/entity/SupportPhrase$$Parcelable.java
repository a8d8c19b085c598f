/*
 * Wraps a SupportPhrase so Android can carry it in a Parcel and rebuild it on the other side.
 * writeToParcel and CREATOR each start a fresh IdentityCollection and then call the static write
 * and read. Other callers can pass a shared map to those static methods, so one instance that
 * appears twice in a parcel is written once and read back as a single object. Plain numbers go
 * straight into the parcel, and each language list goes through its own RealmListParcelConverter.
 * The parcel holds no field names, so read must consume values in exactly the order write produced
 * them.
 */
package com.ixvano.android.voicetranslation.database.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixvano.android.voicetranslation.database.RealmListParcelConverter;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class SupportPhrase$$Parcelable implements Parcelable, ParcelWrapper<com.ixvano.android.voicetranslation.database.entity.SupportPhrase> {

	/**
	 * The wrapped entity, returned as is by getParcel; after unparceling it is the phrase that
	 * read built.
	 */
	private com.ixvano.android.voicetranslation.database.entity.SupportPhrase supportPhrase;

	public SupportPhrase$$Parcelable(com.ixvano.android.voicetranslation.database.entity.SupportPhrase phrase) {
		supportPhrase = phrase;
	}

	@Override
	public void writeToParcel(Parcel parcel, int flags) {
		write(supportPhrase, parcel, flags, new IdentityCollection());
	}

	/**
	 * Writes the phrase's identity key first. When getKey gives -1, this map has not seen the
	 * phrase, so put assigns a key, that key is written, and the fields follow. Otherwise only the
	 * earlier key is written, and the reader returns the object it already built for it.
	 */
	public static void write(com.ixvano.android.voicetranslation.database.entity.SupportPhrase phrase, Parcel parcel, int flags, IdentityCollection identityMap) {
		int identity = identityMap.getKey(phrase);
		if ( identity != -1 ) {
			parcel.writeInt(identity);
		} else {
			parcel.writeInt(identityMap.put(phrase));
			// This order is the wire format: supportType, fourteen lists, phraseType, the Th and
			// De lists, incrementId, supportId, the langId list, then choiceNo. Any change here
			// needs the same change in read.
			parcel.writeInt(phrase.getSupportType());
			new RealmListParcelConverter().toParcel(phrase.getLangEn(), parcel);
			new RealmListParcelConverter().toParcel(phrase.getLangTw(), parcel);
			new RealmListParcelConverter().toParcel(phrase.getLangRu(), parcel);
			new RealmListParcelConverter().toParcel(phrase.getLangKo(), parcel);
			new RealmListParcelConverter().toParcel(phrase.getLangPt(), parcel);
			new RealmListParcelConverter().toParcel(phrase.getLangZh(), parcel);
			new RealmListParcelConverter().toParcel(phrase.getLangEs(), parcel);
			new RealmListParcelConverter().toParcel(phrase.getLangIt(), parcel);
			new RealmListParcelConverter().toParcel(phrase.getLangFr(), parcel);
			new RealmListParcelConverter().toParcel(phrase.getLangMy(), parcel);
			new RealmListParcelConverter().toParcel(phrase.getLangJa(), parcel);
			new RealmListParcelConverter().toParcel(phrase.getLangNe(), parcel);
			new RealmListParcelConverter().toParcel(phrase.getLangTl(), parcel);
			new RealmListParcelConverter().toParcel(phrase.getLangVi(), parcel);
			parcel.writeInt(phrase.getPhraseType());
			new RealmListParcelConverter().toParcel(phrase.getLangTh(), parcel);
			new RealmListParcelConverter().toParcel(phrase.getLangDe(), parcel);
			parcel.writeLong(phrase.getIncrementId());
			parcel.writeLong(phrase.getSupportId());
			new RealmListParcelConverter().toParcel(phrase.getLangId(), parcel);
			parcel.writeInt(phrase.getChoiceNo());
		}
	}

	@Override
	public int describeContents() {
		// Nothing special such as a file descriptor is written, so no content flags are reported.
		return 0;
	}

	@Override
	public com.ixvano.android.voicetranslation.database.entity.SupportPhrase getParcel() {
		return supportPhrase;
	}

	public static final Parcelable.Creator<com.ixvano.android.voicetranslation.database.entity.SupportPhrase$$Parcelable> CREATOR = new Parcelable.Creator<com.ixvano.android.voicetranslation.database.entity.SupportPhrase$$Parcelable>() {
		@Override
		public com.ixvano.android.voicetranslation.database.entity.SupportPhrase$$Parcelable createFromParcel(Parcel parcel) {
			// Each top-level unparcel uses a new map, matching the empty map writeToParcel starts
			// with.
			return new com.ixvano.android.voicetranslation.database.entity.SupportPhrase$$Parcelable(read(parcel, new IdentityCollection()));
		}

		@Override
		public com.ixvano.android.voicetranslation.database.entity.SupportPhrase$$Parcelable[] newArray(int size) {
			return new com.ixvano.android.voicetranslation.database.entity.SupportPhrase$$Parcelable[size];
		}
	};

	/**
	 * Reads the identity key that write put first. A key already in the map returns the phrase
	 * built earlier, so shared references stay shared.
	 */
	public static com.ixvano.android.voicetranslation.database.entity.SupportPhrase read(Parcel parcel, IdentityCollection identityMap) {
		int identity = parcel.readInt();
		if ( identityMap.containsKey(identity) ) {
			// A reserved key belongs to an object that is still being built, so reading stops with
			// an exception rather than returning a half-built instance.
			if ( identityMap.isReserved(identity) ) {
				throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
			}
			return (com.ixvano.android.voicetranslation.database.entity.SupportPhrase)identityMap.get(identity);
		} else {
			// The empty phrase is registered under a newly reserved key before any of its fields
			// are read.
			int key = identityMap.reserve();
			com.ixvano.android.voicetranslation.database.entity.SupportPhrase phrase = new com.ixvano.android.voicetranslation.database.entity.SupportPhrase();
			identityMap.put(key, phrase);
			// Reads follow write's order exactly; one value out of step shifts every later field.
			phrase.setSupportType(parcel.readInt());
			phrase.setLangEn(new RealmListParcelConverter().fromParcel(parcel));
			phrase.setLangTw(new RealmListParcelConverter().fromParcel(parcel));
			phrase.setLangRu(new RealmListParcelConverter().fromParcel(parcel));
			phrase.setLangKo(new RealmListParcelConverter().fromParcel(parcel));
			phrase.setLangPt(new RealmListParcelConverter().fromParcel(parcel));
			phrase.setLangZh(new RealmListParcelConverter().fromParcel(parcel));
			phrase.setLangEs(new RealmListParcelConverter().fromParcel(parcel));
			phrase.setLangIt(new RealmListParcelConverter().fromParcel(parcel));
			phrase.setLangFr(new RealmListParcelConverter().fromParcel(parcel));
			phrase.setLangMy(new RealmListParcelConverter().fromParcel(parcel));
			phrase.setLangJa(new RealmListParcelConverter().fromParcel(parcel));
			phrase.setLangNe(new RealmListParcelConverter().fromParcel(parcel));
			phrase.setLangTl(new RealmListParcelConverter().fromParcel(parcel));
			phrase.setLangVi(new RealmListParcelConverter().fromParcel(parcel));
			phrase.setPhraseType(parcel.readInt());
			phrase.setLangTh(new RealmListParcelConverter().fromParcel(parcel));
			phrase.setLangDe(new RealmListParcelConverter().fromParcel(parcel));
			phrase.setIncrementId(parcel.readLong());
			phrase.setSupportId(parcel.readLong());
			phrase.setLangId(new RealmListParcelConverter().fromParcel(parcel));
			phrase.setChoiceNo(parcel.readInt());
			// Also stores the phrase under the key taken from the parcel, so a later occurrence of
			// that key in the same read returns this object.
			identityMap.put(identity, phrase);
			return phrase;
		}
	}

}
