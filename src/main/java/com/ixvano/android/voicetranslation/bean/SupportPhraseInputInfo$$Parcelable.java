/*
 * Flattens a SupportPhraseInputInfo into an Android Parcel and rebuilds it, so the bean can be
 * passed as a Parcelable. The static write and read methods carry the fields in one fixed order:
 * to-language, phrase, phraseId, phraseType, toValues, fromValues, from-language. They reach the
 * bean's private fields by name through InjectionUtil. One IdentityCollection is shared across a
 * whole write or a whole read, so an object met twice is sent once and then referred to by key.
 * That collection is handed to TextPhrase$$Parcelable, and read must consume exactly what write
 * produced, field for field.
 */
package com.ixvano.android.voicetranslation.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixvano.android.voicetranslation.constant.LanguageEnum;
import com.ixvano.android.voicetranslation.database.entity.TextPhrase;
import com.ixvano.android.voicetranslation.database.entity.TextPhrase$$Parcelable;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import org.parceler.IdentityCollection;
import org.parceler.InjectionUtil;
import org.parceler.MapsUtil;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class SupportPhraseInputInfo$$Parcelable
    implements Parcelable, ParcelWrapper<SupportPhraseInputInfo>
{

    /**
     * Creator the Android framework calls to unparcel; each call starts a fresh
     * IdentityCollection, so identity keys only mean something within one read.
     */
    public static final android.os.Parcelable.Creator<SupportPhraseInputInfo$$Parcelable> CREATOR = new android.os.Parcelable.Creator<SupportPhraseInputInfo$$Parcelable>() {

        public SupportPhraseInputInfo$$Parcelable createFromParcel(Parcel parcel)
        {
            return new SupportPhraseInputInfo$$Parcelable(SupportPhraseInputInfo$$Parcelable.read(parcel, new IdentityCollection()));
        }

        public SupportPhraseInputInfo$$Parcelable[] newArray(int i)
        {
            return new SupportPhraseInputInfo$$Parcelable[i];
        }
    }
;
    /**
     * The wrapped bean, set by the constructor or by the creator and handed back by getParcel.
     */
    private SupportPhraseInputInfo supportPhraseInputInfo$$0;

    public SupportPhraseInputInfo$$Parcelable(SupportPhraseInputInfo supportphraseinputinfo)
    {
        supportPhraseInputInfo$$0 = supportphraseinputinfo;
    }

    public int describeContents()
    {
        // Zero means the parcel holds no file descriptors.
        return 0;
    }

    public void writeToParcel(Parcel parcel, int i)
    {
        // Each top-level write gets its own IdentityCollection, matching the fresh one the creator
        // uses on read, so keys written here line up with keys read there.
        write(supportPhraseInputInfo$$0, parcel, i, new IdentityCollection());
    }

    /**
     * Writes the bean's identity key first, and writes the field data only the first time this
     * collection sees the instance.
     */
    public static void write(SupportPhraseInputInfo supportphraseinputinfo, Parcel parcel, int flags, IdentityCollection identitycollection)
    {
        // A result of -1 means the instance has not yet been written through this collection.
        int key = identitycollection.getKey(supportphraseinputinfo);
        if(key != -1)
        {
            // already written: only the identity key is stored
            parcel.writeInt(key);
            return;
        } else
        {
            // Registers the instance and writes its new key before any field, so a nested object
            // pointing back at this bean is written as a key reference rather than recursing.
            parcel.writeInt(identitycollection.put(supportphraseinputinfo));
            // Enums are written as their constant name, or as a null string when null; read turns
            // the name back with Enum.valueOf, so writer and reader must share the same constant
            // names.
            LanguageEnum toLanguageEnum = InjectionUtil.getField(LanguageEnum.class, SupportPhraseInputInfo.class, supportphraseinputinfo, "toLanguageEnum");
            String s;
            if(toLanguageEnum == null)
                s = null;
            else
                s = toLanguageEnum.name();
            parcel.writeString(s);
            // The phrase is written inline by its own generated writer using the same collection,
            // so a phrase reached twice is stored once.
            TextPhrase$$Parcelable.write(InjectionUtil.getField(TextPhrase.class, SupportPhraseInputInfo.class, supportphraseinputinfo, "phrase"), parcel, flags, identitycollection);
            // Primitive fields are fetched boxed through their TYPE class and unboxed for the
            // parcel.
            parcel.writeLong(InjectionUtil.getField(java.lang.Long.TYPE, SupportPhraseInputInfo.class, supportphraseinputinfo, "phraseId").longValue());
            parcel.writeInt(InjectionUtil.getField(java.lang.Integer.TYPE, SupportPhraseInputInfo.class, supportphraseinputinfo, "phraseType").intValue());
            // A null map is written as size -1 and an empty one as size 0, which read keeps apart;
            // for example, toValues holding one language whose map is {"a"="b"} is written as 1,
            // the language name, 1, "a", "b".
            if(InjectionUtil.getField(new InjectionUtil.GenericType<LinkedHashMap<LanguageEnum, Map<String, String>>>(), SupportPhraseInputInfo.class, supportphraseinputinfo, "toValues") == null)
            {
                parcel.writeInt(-1);
            } else
            {
                parcel.writeInt(InjectionUtil.getField(new InjectionUtil.GenericType<LinkedHashMap<LanguageEnum, Map<String, String>>>(), SupportPhraseInputInfo.class, supportphraseinputinfo, "toValues").size());
                for(Map.Entry<LanguageEnum, Map<String, String>> entry : InjectionUtil.getField(new InjectionUtil.GenericType<LinkedHashMap<LanguageEnum, Map<String, String>>>(), SupportPhraseInputInfo.class, supportphraseinputinfo, "toValues").entrySet())
                {
                    LanguageEnum language = entry.getKey();
                    parcel.writeString(language == null ? null : language.name());
                    // Inner maps may also be null and use the same -1 marker.
                    if(entry.getValue() == null)
                    {
                        parcel.writeInt(-1);
                    } else
                    {
                        parcel.writeInt(entry.getValue().size());
                        for(Map.Entry<String, String> valueEntry : entry.getValue().entrySet())
                        {
                            parcel.writeString(valueEntry.getKey());
                            parcel.writeString(valueEntry.getValue());
                        }
                    }
                }

            }
            // fromValues uses the same layout of a size followed by key and value pairs, with no
            // nested level.
            if(InjectionUtil.getField(new InjectionUtil.GenericType<Map<String, String>>(), SupportPhraseInputInfo.class, supportphraseinputinfo, "fromValues") == null)
            {
                parcel.writeInt(-1);
            } else
            {
                parcel.writeInt(InjectionUtil.getField(new InjectionUtil.GenericType<Map<String, String>>(), SupportPhraseInputInfo.class, supportphraseinputinfo, "fromValues").size());
                for(Map.Entry<String, String> fromEntry : InjectionUtil.getField(new InjectionUtil.GenericType<Map<String, String>>(), SupportPhraseInputInfo.class, supportphraseinputinfo, "fromValues").entrySet())
                {
                    parcel.writeString(fromEntry.getKey());
                    parcel.writeString(fromEntry.getValue());
                }
            }
            LanguageEnum fromLanguageEnum = InjectionUtil.getField(LanguageEnum.class, SupportPhraseInputInfo.class, supportphraseinputinfo, "fromLanguageEnum");
            String s1;
            if(fromLanguageEnum == null)
                s1 = null;
            else
                s1 = fromLanguageEnum.name();
            parcel.writeString(s1);
            return;
        }
    }

    public SupportPhraseInputInfo getParcel()
    {
        return supportPhraseInputInfo$$0;
    }

    /**
     * Rebuilds the bean from the current parcel position, or returns the instance already built
     * for a repeated identity key.
     */
    public static SupportPhraseInputInfo read(Parcel parcel, IdentityCollection identitycollection)
    {
        int identity = parcel.readInt();
        if(identitycollection.containsKey(identity))
        {
            // A key still marked as reserved belongs to an object that is mid-construction higher
            // up in this read, so reading stops with an exception instead of returning it.
            if(identitycollection.isReserved(identity))
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            else
                return (SupportPhraseInputInfo)identitycollection.get(identity);
        } else
        {
            // The bean is created with its no-argument constructor and stored under a reserved key
            // before any field is read, so a nested TextPhrase that refers back to it resolves to
            // this same instance.
            int reservation = identitycollection.reserve();
            SupportPhraseInputInfo supportphraseinputinfo = new SupportPhraseInputInfo();
            identitycollection.put(reservation, supportphraseinputinfo);
            LanguageEnum toLanguageEnum;
            String toLanguageName = parcel.readString();
            if(toLanguageName == null)
                toLanguageEnum = null;
            else
                toLanguageEnum = Enum.valueOf(LanguageEnum.class, toLanguageName);
            InjectionUtil.setField(SupportPhraseInputInfo.class, supportphraseinputinfo, "toLanguageEnum", toLanguageEnum);
            InjectionUtil.setField(SupportPhraseInputInfo.class, supportphraseinputinfo, "phrase", TextPhrase$$Parcelable.read(parcel, identitycollection));
            InjectionUtil.setField(SupportPhraseInputInfo.class, supportphraseinputinfo, "phraseId", Long.valueOf(parcel.readLong()));
            InjectionUtil.setField(SupportPhraseInputInfo.class, supportphraseinputinfo, "phraseType", Integer.valueOf(parcel.readInt()));
            // A negative size restores null, and zero gives an empty map.
            int toSize = parcel.readInt();
            LinkedHashMap<LanguageEnum, Map<String, String>> linkedhashmap;
            if(toSize < 0)
            {
                linkedhashmap = null;
            } else
            {
                // The LinkedHashMap keeps languages in the order they were written, but the inner
                // maps come back as HashMaps, so their key order is not kept.
                linkedhashmap = new LinkedHashMap<>(toSize);
                for(int index = 0; index < toSize; index++)
                {
                    LanguageEnum language;
                    String languageName = parcel.readString();
                    if(languageName == null)
                        language = null;
                    else
                        language = Enum.valueOf(LanguageEnum.class, languageName);
                    int valueSize = parcel.readInt();
                    HashMap<String, String> hashmap1;
                    if(valueSize < 0)
                    {
                        hashmap1 = null;
                    } else
                    {
                        // The capacity is sized from the element count so the map need not grow
                        // while it fills.
                        hashmap1 = new HashMap<>(MapsUtil.initialHashMapCapacity(valueSize));
                        for(int valueIndex = 0; valueIndex < valueSize; valueIndex++)
                        {
                            String valueKey = parcel.readString();
                            String value = parcel.readString();
                            hashmap1.put(valueKey, value);
                        }

                    }
                    linkedhashmap.put(language, hashmap1);
                }

            }
            InjectionUtil.setField(SupportPhraseInputInfo.class, supportphraseinputinfo, "toValues", linkedhashmap);
            int fromSize = parcel.readInt();
            HashMap<String, String> hashmap;
            if(fromSize < 0)
            {
                hashmap = null;
            } else
            {
                hashmap = new HashMap<>(MapsUtil.initialHashMapCapacity(fromSize));
                for(int fromIndex = 0; fromIndex < fromSize; fromIndex++)
                {
                    String fromKey = parcel.readString();
                    String fromValue = parcel.readString();
                    hashmap.put(fromKey, fromValue);
                }

            }
            InjectionUtil.setField(SupportPhraseInputInfo.class, supportphraseinputinfo, "fromValues", hashmap);
            String fromLanguageName = parcel.readString();
            LanguageEnum fromLanguageEnum = null;
            if(fromLanguageName != null)
                fromLanguageEnum = Enum.valueOf(LanguageEnum.class, fromLanguageName);
            InjectionUtil.setField(SupportPhraseInputInfo.class, supportphraseinputinfo, "fromLanguageEnum", fromLanguageEnum);
            // Also records the instance under the identity key read from the parcel, so later
            // references to that key in this read return it.
            identitycollection.put(identity, supportphraseinputinfo);
            return supportphraseinputinfo;
            
        }
    }

}
