/*
 * Holds the text-to-speech engine settings and turns them into a map from each language's request
 * parameter to an engine id.
 */
package com.ixvano.android.voicetranslation.bean;

import com.ixvano.android.voicetranslation.constant.LanguageEnum;

import java.io.Serializable;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class TtsInfo implements Serializable{
	
	private static final long serialVersionUID = -8760965551635630938L;
	private List<EngineInfo> mEngineInfo;

	public List<EngineInfo> getEngineInfo() {
		return mEngineInfo;
	}
	
	public void setEngineInfo(List<EngineInfo> engineInfo) {
		mEngineInfo = engineInfo;
	}
	
	/**
	 * Walks LanguageEnum in declaration order; a matching engine stores its id, or "0" when the id
	 * is null, with later matches overwriting earlier ones, and unmatched languages get "0". For
	 * example, with constants A and B and one engine for B with id "7", the result is A to "0",
	 * then B to "7". A null or empty list returns an empty map.
	 */
	public Map<String, String> toTtsMap() {
		Map<String, String> ttsInfoMap = new LinkedHashMap<>();
		if (mEngineInfo == null || mEngineInfo.isEmpty()) {
			return ttsInfoMap;
		}
		for (LanguageEnum l : LanguageEnum.values()) {
			for (EngineInfo e : mEngineInfo) {
				if (l.equals(e.getLanguage())) {
					String engineId = e.getEngineId() == null ? "0" : e.getEngineId();
					ttsInfoMap.put(e.getLanguage().ParamLang(), engineId);
				}
			}
			if (!ttsInfoMap.containsKey(l.ParamLang())) {
				ttsInfoMap.put(l.ParamLang(), "0");
			}
		}
		return ttsInfoMap;
	}
}
