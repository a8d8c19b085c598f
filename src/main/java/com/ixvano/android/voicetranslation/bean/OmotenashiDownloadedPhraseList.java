/*
 * Maps phrasebook ids to their download states and writes them as one JSON object, with each state
 * formatted by OmotenashiDownloadStatePhraseInfo.toJSON.
 */
package com.ixvano.android.voicetranslation.bean;

import org.json.JSONObject;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

/** Download states of the phrasebooks of one shop, by phrasebook id. */
public class OmotenashiDownloadedPhraseList {

    /**
     * Insertion order decides the JSON order; setting an existing phrasebook id replaces its state
     * but keeps its place.
     */
    private final Map<String, OmotenashiDownloadStatePhraseInfo> mPhraseInfo =
            new LinkedHashMap<String, OmotenashiDownloadStatePhraseInfo>();

    public void setPhraseInfo(String phrasebookId, OmotenashiDownloadStatePhraseInfo info) {
        mPhraseInfo.put(phrasebookId, info);
    }

    /** {"phrasebookId":{"downloaded":true,"downloaded_at":N},...} */
    public String toJSON() {
        // With ids "p1" and "p2", the output is {"p1":{...},"p2":{...}}; with no phrasebooks it is
        // {}.
        StringBuilder json = new StringBuilder("{");
        Iterator<Map.Entry<String, OmotenashiDownloadStatePhraseInfo>> it = mPhraseInfo.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry<String, OmotenashiDownloadStatePhraseInfo> entry = it.next();
            json.append(JSONObject.quote(entry.getKey())).append(":").append(entry.getValue().toJSON());
            if (it.hasNext()) {
                json.append(",");
            }
        }
        return json.append("}").toString();
    }
}
