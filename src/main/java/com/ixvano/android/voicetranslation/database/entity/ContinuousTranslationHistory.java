/*
 * Realm entity for one continuous-translation session, holding a primary key, a creation time,
 * source and target language indexes, and an ordered list of results. The three-argument
 * constructor stamps the current time and starts an empty list, and results are then appended one
 * at a time with addTranslationResult. Display names for the two languages come from using the
 * stored ids as positions in a string array resource.
 */
package com.ixvano.android.voicetranslation.database.entity;

import android.content.Context;

import com.ixvano.android.voicetranslation.R;
import com.ixvano.android.voicetranslation.database.RealmListParcelConverter;
import com.ixvano.android.voicetranslation.database.entity.interfaces.IContinuousHistory;
import com.ixvano.android.voicetranslation.database.entity.interfaces.IContinuousResult;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import lombok.AccessLevel;
import lombok.AllArgsConstructor;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.NoArgsConstructor;

import org.parceler.Parcel;
import org.parceler.ParcelPropertyConverter;

@Getter
@EqualsAndHashCode(callSuper = false)
@NoArgsConstructor
@AllArgsConstructor
@Parcel(value = Parcel.Serialization.BEAN, analyze = {ContinuousTranslationHistory.class})
public class ContinuousTranslationHistory extends RealmObject implements IContinuousHistory {

    @PrimaryKey
    private long historyId;

    private Date createdDate;
    private int fromLanguageId;
    private int toLanguageId;

    // There is no plain getter; callers pick either a copied List or the live RealmList.
    @Getter(AccessLevel.NONE)
    private RealmList<ContinuousTranslationResult> translationResults;

    // createdDate is taken from the clock here rather than passed in.
    public ContinuousTranslationHistory(long continuousTranslationHistoryId, int fromLanguageId, int toLanguageId) {
        this.historyId = continuousTranslationHistoryId;
        this.createdDate = new Date();
        this.fromLanguageId = fromLanguageId;
        this.toLanguageId = toLanguageId;

        this.translationResults = new RealmList<>();
    }

    public static final String HISTORY_ID = "historyId";
    public static final String CREATED_DATE = "createdDate";
    public static final String FROM_LANGUAGE_ID = "fromLanguageId";
    public static final String TO_LANGUAGE_ID = "toLanguageId";
    public static final String TRANSLATION_RESULTS = "translationResults";

    @Override
    public List<? extends IContinuousResult> getTranslationResultsList() {
        // Copies the results into a new ArrayList, so changing the returned list leaves the stored
        // results as they were.
        return new ArrayList<>(this.translationResults);
    }

    // Returns the live list, which the converter uses for parceling; changes made through it
    // change this history.
    @ParcelPropertyConverter(RealmListParcelConverter.class)
    public RealmList<ContinuousTranslationResult> getTranslationResultsRealmList() {
        return this.translationResults;
    }

    // Appends in place, so results keep the order they were added in.
    public void addTranslationResult(ContinuousTranslationResult result) {
        this.translationResults.add(result);
    }

    @Override
    public String getDisplayFromLanguage(Context context) {
        return getDisplayLanguage(context, this.fromLanguageId);
    }

    @Override
    public String getDisplayToLanguage(Context context) {
        return getDisplayLanguage(context, this.toLanguageId);
    }

    // Language ids are positions in the array, so id 2 returns the third entry; an id outside the
    // array makes get throw IndexOutOfBoundsException.
    private String getDisplayLanguage(Context context, int languageIndex) {
        List<String> languageList = Arrays.asList(
                context.getResources().getStringArray(R.array.select_language_list_uppers));
        languageList = Collections.unmodifiableList(languageList);
        return languageList.get(languageIndex);
    }
}
