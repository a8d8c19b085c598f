/*
 * Collects each shop's phrasebook download states by shop id and writes them as one JSON object
 * keyed by shop id. Each value's text comes from OmotenashiDownloadedPhraseList.toJSON.
 */
package com.ixvano.android.voicetranslation.bean;

import org.json.JSONObject;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

/** Downloaded phrasebooks by shop id, as the Omotenashi page keeps them. */
public class OmotenashiDownloadedList {

    /**
     * Keeps shops in the order they were first added; a repeated shop id replaces its phrase list.
     */
    private final Map<String, OmotenashiDownloadedPhraseList> mDownloadedInfo =
            new LinkedHashMap<String, OmotenashiDownloadedPhraseList>();

    /** A null shop id (no phrasebook downloaded) adds nothing. */
    public void setDownloadedInfo(String shopId, OmotenashiDownloadedPhraseList phraseList) {
        if (shopId != null) {
            mDownloadedInfo.put(shopId, phraseList);
        }
    }

    public Iterator<Map.Entry<String, OmotenashiDownloadedPhraseList>> getPhraseInfoEntryIterator() {
        return mDownloadedInfo.entrySet().iterator();
    }

    /** {"shopId":{"phrasebookId":{...}},...} */
    public String toJSON() {
        // Shop ids are escaped with JSONObject.quote, and a comma separates entries only when
        // another follows; an empty list gives {}.
        StringBuilder json = new StringBuilder("{");
        Iterator<Map.Entry<String, OmotenashiDownloadedPhraseList>> it = getPhraseInfoEntryIterator();
        while (it.hasNext()) {
            Map.Entry<String, OmotenashiDownloadedPhraseList> entry = it.next();
            json.append(JSONObject.quote(entry.getKey())).append(":").append(entry.getValue().toJSON());
            if (it.hasNext()) {
                json.append(",");
            }
        }
        return json.append("}").toString();
    }
}
