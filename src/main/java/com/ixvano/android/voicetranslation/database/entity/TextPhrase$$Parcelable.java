/*
 * Serializes a TextPhrase to an Android Parcel and rebuilds it, acting as Parceler's wrapper for
 * that type. writeToParcel and CREATOR each start a fresh IdentityCollection. The static write and
 * read methods then pass that collection down the object graph, including into the nested
 * SupportPhrase. As a result, an instance met twice is written in full once and afterwards only as
 * its integer key. read must consume values in exactly the order write emits them: an int
 * identity, then the fields, the supportPhrases list and the nested SupportPhrase record.
 */
package com.ixvano.android.voicetranslation.database.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixvano.android.voicetranslation.database.RealmListParcelConverter;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class TextPhrase$$Parcelable implements Parcelable, ParcelWrapper<com.ixvano.android.voicetranslation.database.entity.TextPhrase> {

  /**
   * Wrapped instance, given to the constructor or built by CREATOR; getParcel returns it and
   * writeToParcel serializes it.
   */
  private com.ixvano.android.voicetranslation.database.entity.TextPhrase textPhrase;

  public TextPhrase$$Parcelable(com.ixvano.android.voicetranslation.database.entity.TextPhrase textPhrase) {
    this.textPhrase = textPhrase;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    write(textPhrase, parcel, flags, new IdentityCollection());
  }

  public static void write(com.ixvano.android.voicetranslation.database.entity.TextPhrase phrase, Parcel parcel, int flags, IdentityCollection identityMap) {
    // getKey gives -1 for an instance not yet recorded. Any other value means this phrase was
    // already written earlier in the same parcel, so only its key goes out, and read resolves that
    // key back to the same object.
    int identity = identityMap.getKey(phrase);
    if (identity != -1) {
      parcel.writeInt(identity);
    } else {
      // Records the phrase before its fields are written, so any later reference to it within this
      // write is emitted as a key instead of being written again.
      identity = identityMap.put(phrase);
      parcel.writeInt(identity);
      parcel.writeString(phrase.getLanguageTw());
      parcel.writeString(phrase.getLanguageRu());
      parcel.writeLong(phrase.getFavoriteId());
      parcel.writeString(phrase.getLanguageDe());
      // The boolean travels as an int, 1 or 0; read treats only 1 as true.
      parcel.writeInt(phrase.isFavoriteChecked() ? 1 : 0);
      parcel.writeString(phrase.getLanguageSearchKo());
      parcel.writeString(phrase.getLanguageJp());
      parcel.writeString(phrase.getLanguagePt());
      // The list is written by the converter, which is not given identityMap.
      new RealmListParcelConverter().toParcel(phrase.getSupportPhrases(), parcel);
      parcel.writeString(phrase.getLanguageSearchZh());
      parcel.writeString(phrase.getLanguageSearchEs());
      parcel.writeString(phrase.getLanguageTl());
      parcel.writeString(phrase.getLanguageSearchMy());
      parcel.writeString(phrase.getLanguageSearchIt());
      parcel.writeString(phrase.getLanguageSearchEn());
      parcel.writeString(phrase.getLanguageVi());
      parcel.writeString(phrase.getLanguageSearchNe());
      parcel.writeString(phrase.getJpReading());
      parcel.writeString(phrase.getLanguageSearchTh());
      parcel.writeLong(phrase.getPhraseId());
      parcel.writeString(phrase.getLanguageNe());
      parcel.writeString(phrase.getLanguageSearchVi());
      parcel.writeInt(phrase.getSortId());
      parcel.writeString(phrase.getLanguageTh());
      parcel.writeString(phrase.getLanguageIt());
      parcel.writeString(phrase.getLanguageEn());
      parcel.writeLong(phrase.getIncrementId());
      parcel.writeLong(phrase.getSupportId());
      // Passes the same identityMap, so a SupportPhrase already written earlier in this parcel
      // goes out as its key only.
      SupportPhrase$$Parcelable.write(phrase.getSupportPhrase(), parcel, flags, identityMap);
      parcel.writeString(phrase.getLanguageZh());
      parcel.writeString(phrase.getLanguageEs());
      parcel.writeString(phrase.getLanguageMy());
      parcel.writeString(phrase.getLanguageSearchTl());
      parcel.writeString(phrase.getLanguageSearchJp());
      parcel.writeString(phrase.getLanguageSearchPt());
      parcel.writeString(phrase.getLanguageSearchTw());
      parcel.writeString(phrase.getLanguageSearchRu());
      parcel.writeString(phrase.getLanguageSearchDe());
      parcel.writeString(phrase.getLanguageKo());
      parcel.writeString(phrase.getLanguageId());
      parcel.writeString(phrase.getLanguageSearchFr());
      parcel.writeLong(phrase.getParentId());
      parcel.writeInt(phrase.getPhraseType());
      parcel.writeString(phrase.getLanguageSearchId());
      parcel.writeString(phrase.getLanguageFr());
    }
  }

  @Override
  public com.ixvano.android.voicetranslation.database.entity.TextPhrase getParcel() {
    return textPhrase;
  }

  @Override
  public int describeContents() {
    // None of the written values is a file descriptor, so no content flags are reported.
    return 0;
  }

  public static com.ixvano.android.voicetranslation.database.entity.TextPhrase read(Parcel parcel, IdentityCollection identityMap) {
    int identity = parcel.readInt();
    // A known key means this phrase was already rebuilt, or is still being rebuilt, earlier in the
    // parcel.
    if (identityMap.containsKey(identity)) {
      // A key that is still reserved belongs to an object whose fields are not all read yet;
      // returning it would hand back a half-built object, so reading stops with an exception.
      if (identityMap.isReserved(identity)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (com.ixvano.android.voicetranslation.database.entity.TextPhrase) identityMap.get(identity);
    } else {
      com.ixvano.android.voicetranslation.database.entity.TextPhrase phrase;
      // Reserves a slot in the map and fills it with the still-empty phrase before any field is
      // read.
      int reservation = identityMap.reserve();
      phrase = new com.ixvano.android.voicetranslation.database.entity.TextPhrase();
      identityMap.put(reservation, phrase);
      // The read order here must mirror write exactly; a single mismatch shifts every value that
      // follows.
      phrase.setLanguageTw(parcel.readString());
      phrase.setLanguageRu(parcel.readString());
      phrase.setFavoriteId(parcel.readLong());
      phrase.setLanguageDe(parcel.readString());
      phrase.setFavoriteChecked(parcel.readInt() == 1);
      phrase.setLanguageSearchKo(parcel.readString());
      phrase.setLanguageJp(parcel.readString());
      phrase.setLanguagePt(parcel.readString());
      phrase.setSupportPhrases(new RealmListParcelConverter().fromParcel(parcel));
      phrase.setLanguageSearchZh(parcel.readString());
      phrase.setLanguageSearchEs(parcel.readString());
      phrase.setLanguageTl(parcel.readString());
      phrase.setLanguageSearchMy(parcel.readString());
      phrase.setLanguageSearchIt(parcel.readString());
      phrase.setLanguageSearchEn(parcel.readString());
      phrase.setLanguageVi(parcel.readString());
      phrase.setLanguageSearchNe(parcel.readString());
      phrase.setJpReading(parcel.readString());
      phrase.setLanguageSearchTh(parcel.readString());
      phrase.setPhraseId(parcel.readLong());
      phrase.setLanguageNe(parcel.readString());
      phrase.setLanguageSearchVi(parcel.readString());
      phrase.setSortId(parcel.readInt());
      phrase.setLanguageTh(parcel.readString());
      phrase.setLanguageIt(parcel.readString());
      phrase.setLanguageEn(parcel.readString());
      phrase.setIncrementId(parcel.readLong());
      phrase.setSupportId(parcel.readLong());
      phrase.setSupportPhrase(SupportPhrase$$Parcelable.read(parcel, identityMap));
      phrase.setLanguageZh(parcel.readString());
      phrase.setLanguageEs(parcel.readString());
      phrase.setLanguageMy(parcel.readString());
      phrase.setLanguageSearchTl(parcel.readString());
      phrase.setLanguageSearchJp(parcel.readString());
      phrase.setLanguageSearchPt(parcel.readString());
      phrase.setLanguageSearchTw(parcel.readString());
      phrase.setLanguageSearchRu(parcel.readString());
      phrase.setLanguageSearchDe(parcel.readString());
      phrase.setLanguageKo(parcel.readString());
      phrase.setLanguageId(parcel.readString());
      phrase.setLanguageSearchFr(parcel.readString());
      phrase.setParentId(parcel.readLong());
      phrase.setPhraseType(parcel.readInt());
      phrase.setLanguageSearchId(parcel.readString());
      phrase.setLanguageFr(parcel.readString());
      // Registers the finished phrase under the key read from the parcel, so later occurrences of
      // that key return this same instance.
      identityMap.put(identity, phrase);
      return phrase;
    }
  }

  @SuppressWarnings("unused")
  public static final Parcelable.Creator<com.ixvano.android.voicetranslation.database.entity.TextPhrase$$Parcelable> CREATOR = new Creator<com.ixvano.android.voicetranslation.database.entity.TextPhrase$$Parcelable>() {
    @Override
    public com.ixvano.android.voicetranslation.database.entity.TextPhrase$$Parcelable createFromParcel(Parcel parcel) {
      // Each top-level read gets a new identity map, matching the fresh map that writeToParcel
      // starts with.
      return new com.ixvano.android.voicetranslation.database.entity.TextPhrase$$Parcelable(read(parcel, new IdentityCollection()));
    }

    @Override
    public com.ixvano.android.voicetranslation.database.entity.TextPhrase$$Parcelable[] newArray(int size) {
      return new com.ixvano.android.voicetranslation.database.entity.TextPhrase$$Parcelable[size];
    }
  };
}
