/*
 * Serializable pairing of one LanguageEnum with the engine ID string used for it; AsrInfo keeps a
 * list of these and looks them up by language when it builds its engine ID string.
 */
package com.ixvano.android.voicetranslation.bean;

import com.ixvano.android.voicetranslation.constant.LanguageEnum;

import java.io.Serializable;

public class EngineInfo implements Serializable {

    private static final long serialVersionUID = 4690624219615618689L;
    /**
     * AsrInfo matches entries on this value with equals, so an entry left null here is never
     * found.
     */
    private LanguageEnum mLanguage;
    private String mEngineId;

    /**
     * LanguageEnumを取得する.
     * @return mLanguage 言語
     */
    public LanguageEnum getLanguage() {
        return mLanguage;
    }

    /**
     * LanguageEnumを設定する.
     * @param mLanguage 言語
     */
    public void setLanguage(final LanguageEnum mLanguage) {
        this.mLanguage = mLanguage;
    }

    /**
     * EngineIdを取得する.
     * @return mEngineId エンジンID
     */
    public String getEngineId() {
        return mEngineId;
    }

    /**
     * EngineIdを設定する.
     * @param mEngineId エンジンID
     */
    public void setEngineId(final String mEngineId) {
        this.mEngineId = mEngineId;
    }
}
