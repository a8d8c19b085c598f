/*
 * Holds a list of per-language engine entries and turns any such list into a fixed-order string
 * with one engine ID per LanguageEnum constant. toEngineIdString walks LanguageEnum.values() in
 * declaration order and uses getEngineSpecifiedLanguage to find the entry for each language,
 * writing "0" where none matches.
 */
package com.ixvano.android.voicetranslation.bean;

import com.ixvano.android.voicetranslation.constant.LanguageEnum;

import java.io.Serializable;
import java.util.List;

public class AsrInfo implements Serializable {

    private static final long serialVersionUID = -6178627649442150241L;
    private List<EngineInfo> mEngineInfo;

    /**
     * EngineInfoを取得する.
     * @return mEngineInfo エンジン情報
     */
    public List<EngineInfo> getEngineInfo() {
        return mEngineInfo;
    }

    /**
     * EngineInfoを設定する.
     * @param mEngineInfo エンジン情報
     */
    public void setEngineInfo(final List<EngineInfo> mEngineInfo) {
        this.mEngineInfo = mEngineInfo;
    }
    
    /**
     * 言語ごとのエンジンIDを連結した文字列を返す.
     * @param pEngineInfo
     * @return engineId
     */
    public String toEngineIdString(final List<EngineInfo> pEngineInfo) {
    	StringBuilder builder = new StringBuilder();
    	if(pEngineInfo == null || pEngineInfo.isEmpty()) {
    		// With a null or empty list the result is "0" left-justified and space-padded to the
    		// number of languages, so with 3 languages it is "0  ", not "000".
    		return String.format("%-" + LanguageEnum.values().length + "s", "0");
    	}
    	
    	for(LanguageEnum lang : LanguageEnum.values()) {
    		EngineInfo engineInfo = getEngineSpecifiedLanguage(pEngineInfo, lang);
    		if(engineInfo == null) {
    		   builder.append("0");//engineId is 0
    		} else {
    		   // The ID is appended without separator or padding, and a null ID appends the text
    		   // "null".
    		   builder.append( engineInfo.getEngineId());
    		}
    		
    	}
    	return builder.toString();
    }
    
    private EngineInfo getEngineSpecifiedLanguage(final List<EngineInfo> pEngineInfo, final LanguageEnum pLang) {
    	for(EngineInfo info : pEngineInfo) {
    		// The first matching entry wins, so later duplicates for the same language are
    		// ignored, and an entry whose language is null never matches.
    		if(pLang.equals(info.getLanguage())) {
    			return info;
    		}
    	}
    	return null;
    }
}
