/*
 * Realm entity for one translation session that holds the language pair, a creation time and a
 * RealmList of RemoteTranslationResult entries appended through addTranslationResult. Language ids
 * are stored as int indexes and are turned into display names only when asked, via LanguageEnum
 * and RemoteTranslationUtils.
 */
package com.ixvano.android.voicetranslation.database.entity;

import android.content.Context;

import com.ixvano.android.voicetranslation.activity.remote_translation.util.RemoteTranslationUtils;
import com.ixvano.android.voicetranslation.constant.LanguageEnum;
import com.ixvano.android.voicetranslation.database.RealmListParcelConverter;
import com.ixvano.android.voicetranslation.database.entity.interfaces.IContinuousHistory;
import com.ixvano.android.voicetranslation.database.entity.interfaces.IContinuousResult;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import lombok.AccessLevel;
import lombok.AllArgsConstructor;
import lombok.EqualsAndHashCode;
import lombok.Getter;

import org.parceler.Parcel;
import org.parceler.ParcelPropertyConverter;

/**
 * Realm stores this entity and Parceler copies it through bean accessors.
 */
@Getter
@EqualsAndHashCode
@AllArgsConstructor
@Parcel(value = Parcel.Serialization.BEAN
        , analyze = {RemoteTranslationHistory.class})
public class RemoteTranslationHistory extends RealmObject implements IContinuousHistory {
    // Each constant equals the name of the field it refers to, so renaming a field means updating
    // its constant as well.
    public static final String HISTORY_ID = "historyId";
    public static final String CREATED_DATE = "createdDate";
    public static final String FROM_LANGUAGE_ID = "fromLanguageId";
    public static final String TO_LANGUAGE_ID = "toLanguageId";
    public static final String TRANSLATION_RESULTS = "translationResults";

    @PrimaryKey
    private long historyId;
    private Date createdDate;
    private int fromLanguageId;
    private int toLanguageId;
    // Lombok makes no getter here. The list is reached through getTranslationResultsRealmList,
    // which carries the Parceler converter, or copied by getTranslationResultsList.
    @Getter(AccessLevel.NONE)
    private RealmList<RemoteTranslationResult> translationResults;

    // Leaves translationResults and createdDate null. Code that needs the list must build through
    // the three-argument or all-arguments constructor.
    public RemoteTranslationHistory() {
    }

    public RemoteTranslationHistory(long historyId, int fromLanguageId, int toLanguageId) {
        this.historyId = historyId;
        // The timestamp is the moment of construction.
        this.createdDate = new Date();
        this.fromLanguageId = fromLanguageId;
        this.toLanguageId = toLanguageId;
        this.translationResults = new RealmList<>();
    }

    @Override
    public List<? extends IContinuousResult> getTranslationResultsList() {
        // Returns a copy, so changes to the returned list don't reach the RealmList. When the list
        // is null, as after the no-argument constructor, this throws NullPointerException.
        return new ArrayList<>(this.translationResults);
    }

    @ParcelPropertyConverter(RealmListParcelConverter.class)
    public RealmList<RemoteTranslationResult> getTranslationResultsRealmList() {
        return this.translationResults;
    }

    public void addTranslationResult(final RemoteTranslationResult _remoteTranslationResult) {
        this.translationResults.add(_remoteTranslationResult);
    }

    @Override
    public String getDisplayFromLanguage(Context _context) {
        return getDisplayLanguage(_context, this.fromLanguageId);
    }

    @Override
    public String getDisplayToLanguage(Context _context) {
        return getDisplayLanguage(_context, this.toLanguageId);
    }

    private String getDisplayLanguage(Context _context, int _languageId) {
        // Turns the stored index into a LanguageEnum, takes its Language() value and asks
        // RemoteTranslationUtils for the text to show in the given context.
        return RemoteTranslationUtils.getLanguage(_context, LanguageEnum.indexToLanguageEnum(_languageId).Language());
    }
}
