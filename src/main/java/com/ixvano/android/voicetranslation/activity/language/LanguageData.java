/*
 * Plain data for one language list entry. Its fields are package-private so
 * LanguageData$$Parcelable can read and write them directly. Only language has a setter; the full
 * constructor sets the other fields.
 */
package com.ixvano.android.voicetranslation.activity.language;

import com.ixvano.android.voicetranslation.constant.LanguageEnum;

import org.parceler.Parcel;

/**
 * One entry of a language selector: the language's index, its engine name, the two display lines
 * and the display index (-1 for the multi-language target).
 */
@Parcel
public class LanguageData {
    int index;
    String name;
    String upperName;
    String lowerName;
    int displayIndex;
    LanguageEnum language;

    /**
     * Needed by LanguageData$$Parcelable.read, which creates an empty instance and then fills its
     * fields one by one.
     */
    public LanguageData() {
    }

    public LanguageData(int index, String name, String upperName, String lowerName, int displayIndex, LanguageEnum language) {
        this.index = index;
        this.name = name;
        this.upperName = upperName;
        this.lowerName = lowerName;
        this.displayIndex = displayIndex;
        this.language = language;
    }

    public int getIndex() {
        return index;
    }

    public String getName() {
        return name;
    }

    public String getUpperName() {
        return upperName;
    }

    public String getLowerName() {
        return lowerName;
    }

    public int getDisplayIndex() {
        return displayIndex;
    }

    public LanguageEnum getLanguage() {
        return language;
    }

    public void setLanguage(LanguageEnum language) {
        this.language = language;
    }
}
