/*
 * Represents one node of a route: an id, a type and a per-language title map. fromJSON reads "id",
 * "type" and the "title" object, and all three are required. toJSON writes them back in the order
 * id, title, type as hand-built JSON.
 */
package com.ixvano.android.voicetranslation.bean;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class OmotenashiPhrasebookPathInfo {

    private String mId;
    private String mType;
    /**
     * Keyed by the language key taken from the JSON "title" object.
     */
    private Map<String, String> mTitle;

    public OmotenashiPhrasebookPathInfo() {
        super();

        mId = null;
        mType = null;
        mTitle = new HashMap<String, String>();
    }

    public void setId(String id) {
        mId = id;
    }

    public String getId() {
        return mId;
    }

    public void setTitle(String key, String title) {
        mTitle.put(key, title);
    }

    /**
     * Returns null for a language with no title.
     */
    public String getTitle(String key) {

        if (mTitle.containsKey(key)) {
            return mTitle.get(key);
        }

        return null;
    }

    public void setType(String type) {
        mType = type;
    }

    public String getType() {
        return mType;
    }

    /**
     * A missing key or a "title" that is not an object makes this return false. Id and type may
     * already have been set by then.
     */
    public boolean fromJSON(String source) {
        try {
            JSONObject root = new JSONObject(source);
            setId(root.getString("id"));
            setType(root.getString("type"));
            JSONObject title = root.getJSONObject("title");

            Iterator<String> it = title.keys();
            while (it.hasNext()) {
                String key = it.next();
                setTitle(key, title.getString(key));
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

        // Title
        json.append("\"title\":{");
        Iterator<Map.Entry<String, String>> titleIt = mTitle.entrySet().iterator();
        while (titleIt.hasNext()) {
            Map.Entry<String, String> titleEntry = titleIt.next();
            json.append("\"");
            json.append(titleEntry.getKey());
            json.append("\":\"");
            json.append(titleEntry.getValue());
            json.append("\"");
            if (titleIt.hasNext()) {
                json.append(",");
            }
        }
        // The comma after the title object is needed because "type" always follows it.
        json.append("},");

        json.append("\"type\":\"");
        json.append(getType());
        json.append("\"");

        json.append("}");

        return json.toString();
    }
}
