/*
 * Lets a ContinuousTranslationResult travel inside an Android Parcel by writing and reading its
 * nine properties in one fixed order. writeToParcel and CREATOR each start a fresh
 * IdentityCollection and hand off to the static write and read. Those methods first exchange an
 * integer identity, so an object already written in the same pass is sent as just its key and read
 * back as the same instance. read must take fields in exactly the order write puts them.
 */
package com.ixvano.android.voicetranslation.database.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Date;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class ContinuousTranslationResult$$Parcelable implements Parcelable, ParcelWrapper<ContinuousTranslationResult>
{

	/**
	 * The wrapped instance, handed back unchanged by getParcel.
	 */
	private ContinuousTranslationResult continuousTranslationResult;


	public static final Parcelable.Creator<ContinuousTranslationResult$$Parcelable> CREATOR = new Parcelable.Creator<ContinuousTranslationResult$$Parcelable>()
	{
		public ContinuousTranslationResult$$Parcelable createFromParcel(android.os.Parcel parcel)
		{
			return new ContinuousTranslationResult$$Parcelable(read(parcel, new IdentityCollection()));
		}

		public ContinuousTranslationResult$$Parcelable[] newArray(int size)
		{
			return new ContinuousTranslationResult$$Parcelable[size];
		}
	};

	public ContinuousTranslationResult$$Parcelable(ContinuousTranslationResult result)
	{
		continuousTranslationResult = result;
	}

	public void writeToParcel(android.os.Parcel parcel, int flags)
	{
		write(continuousTranslationResult, parcel, flags, new IdentityCollection());
	}

	public static void write(ContinuousTranslationResult result, android.os.Parcel parcel, int flags, IdentityCollection identityCollection)
	{
		// A result of -1 means this object has not yet been written during this pass.
		int identity = identityCollection.getKey(result);
		if (identity != -1)
		{
			// A repeat occurrence writes only its key, and read then resolves it from the
			// collection.
			parcel.writeInt(identity);
			return;
		}
		// put assigns a new key, which is written ahead of the fields so read can register the
		// instance under it.
		parcel.writeInt(identityCollection.put(result));
		{
			// The Date goes through Java serialization, so a null date is carried as null.
			parcel.writeSerializable(result.getCreatedDate());
		}
		// The order from here down must match read exactly; swapping two writeString calls would
		// silently swap those strings on the way back.
		parcel.writeString(result.getTranslatedPhrase());
		parcel.writeInt(result.getFromLanguageId());
		parcel.writeString(result.getMessageId());
		parcel.writeString(result.getErrorCode());
		parcel.writeString(result.getOriginalPhrase());
		parcel.writeInt(result.getToLanguageId());
		parcel.writeLong(result.getHistoryResultId());
		parcel.writeString(result.getReverseTranslatedPhrase());
	}

	public int describeContents()
	{
		return 0;
	}

	public ContinuousTranslationResult getParcel()
	{
		return continuousTranslationResult;
	}

	public static ContinuousTranslationResult read(android.os.Parcel parcel, IdentityCollection identityCollection)
	{
		int identity = parcel.readInt();
		if (identityCollection.containsKey(identity))
		{
			// A key still marked reserved signals an instance loop, so reading stops with an
			// exception instead of returning the object.
			if (identityCollection.isReserved(identity))
			{
				throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
			}
			return (ContinuousTranslationResult) identityCollection.get(identity);
		}
		// The empty object is stored under a reserved key before its fields are read, so a nested
		// reference can find it.
		int reservedIdentity = identityCollection.reserve();
		ContinuousTranslationResult result = new ContinuousTranslationResult();
		identityCollection.put(reservedIdentity, result);
		{
			result.setCreatedDate((Date) parcel.readSerializable());
		}
		result.setTranslatedPhrase(parcel.readString());
		result.setFromLanguageId(parcel.readInt());
		result.setMessageId(parcel.readString());
		result.setErrorCode(parcel.readString());
		result.setOriginalPhrase(parcel.readString());
		result.setToLanguageId(parcel.readInt());
		result.setHistoryResultId(parcel.readLong());
		result.setReverseTranslatedPhrase(parcel.readString());
		// Also registers the object under the key that write sent, so later occurrences of that
		// key return this same instance.
		identityCollection.put(identity, result);
		return result;
	}
}
