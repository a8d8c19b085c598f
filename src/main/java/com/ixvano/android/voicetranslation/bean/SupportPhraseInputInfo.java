/*
 * Holds one phrase entry with its source text and its translations for each language; Lombok's
 * @Data generates the accessors, and @Parcel marks it for Parceler.
 */
package com.ixvano.android.voicetranslation.bean;

import com.ixvano.android.voicetranslation.constant.LanguageEnum;
import com.ixvano.android.voicetranslation.database.entity.TextPhrase;

import java.util.LinkedHashMap;
import java.util.Map;

import lombok.Data;

import org.parceler.Parcel;

/**
 * The parceler reads and writes these fields by name, so renaming a field must be matched in the
 * wrapper.
 */
@Data
@Parcel
public class SupportPhraseInputInfo {
    /**
     * 定型文表
     */
    private TextPhrase phrase;
    /**
     * 定型文ID
     */
    private long phraseId;
    /**
     * 定型文類別
     */
    private int phraseType;
    /**
     * 原言文
     */
    private Map<String, String> fromValues;
    /**
     * 翻訳文
     */
    private LinkedHashMap<LanguageEnum, Map<String, String>> toValues;
    /**
     * 原言語
     */
    private LanguageEnum fromLanguageEnum;
    /**
     * 訳言語
     */
    private LanguageEnum toLanguageEnum;
}
