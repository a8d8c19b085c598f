/*
 * Represents one phrase: an id and a map from language key to phrase text. fromJSON requires "id"
 * and a "text" object. toJSON rebuilds {"id":"…","text":{…}} by string concatenation, with text
 * entries in HashMap order.
 */
package com.ixvano.android.voicetranslation.bean;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class OmotenashiPhrasebookPhraseInfo {

    private String mId;
    private Map<String, String> mText;

    public OmotenashiPhrasebookPhraseInfo() {
        super();

        mId = null;
        mText = new HashMap<String, String>();
    }

    public void setId(String id) {
        mId = id;
    }

    public String getId() {
        return mId;
    }

    /**
     * A repeated language key replaces the earlier text.
     */
    public void setText(String key, String text) {
        mText.put(key, text);
    }

    /**
     * Returns null for a language with no text.
     */
    public String getText(String key) {

        if (mText.containsKey(key)) {
            return mText.get(key);
        }

        return null;
    }

    public Iterator<Map.Entry<String, String>> getTextEntryIterator() {
        return mText.entrySet().iterator();
    }

    /**
     * Returns false when "id" is missing or "text" is not an object. The id may already be set in
     * that case.
     */
    public boolean fromJSON(String source) {
        try {
            JSONObject root = new JSONObject(source);
            setId(root.getString("id"));
            JSONObject text = root.getJSONObject("text");
            Iterator<String> it = text.keys();
            while (it.hasNext()) {
                String key = it.next();
                setText(key, text.getString(key));
            }
        } catch (JSONException e) {
            return false;
        }

        return true;
    }

    public String toJSON() {
        StringBuilder json = new StringBuilder();
        json.append("{");
        json.append("\"id\":\"");
        json.append(getId());
        json.append("\",");

        // Text
        json.append("\"text\":{");
        Iterator<Map.Entry<String, String>> textIt = getTextEntryIterator();
        while (textIt.hasNext()) {
            Map.Entry<String, String> textEntry = textIt.next();
            json.append("\"");
            json.append(textEntry.getKey());
            json.append("\":\"");
            json.append(textEntry.getValue());
            json.append("\"");
            if (textIt.hasNext()) {
                json.append(",");
            }
        }
        // Closes both the text map and the phrase object.
        json.append("}}");

        return json.toString();
    }
}
