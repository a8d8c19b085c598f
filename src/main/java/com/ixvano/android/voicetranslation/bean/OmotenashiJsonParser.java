package com.ixvano.android.voicetranslation.bean;

import com.ixvano.android.voicetranslation.common.utils.LogUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/** Reads the values of one JSON object that the Omotenashi page or server hands over. */
public class OmotenashiJsonParser {

    private static final String TAG = "OmotenashiJsonParser";

    private JSONObject mJsonObject = null;

    /**
     * @param json     the JSON object's text
     * @param logError whether a text that is no JSON object is logged
     * @return true when the text is a JSON object
     */
    public boolean setJsonString(String json, boolean logError) {
        mJsonObject = null;
        if (json == null) {
            return false;
        }
        try {
            mJsonObject = new JSONObject(json);
        } catch (JSONException e) {
            if (logError) {
                LogUtils.e(TAG, "setJsonString", e);
            }
            return false;
        }
        return true;
    }

    /** The value as text (an object or array as its JSON), null when absent or null. */
    public String getJsonString(String key) {
        if (mJsonObject == null || mJsonObject.isNull(key)) {
            return null;
        }
        return mJsonObject.opt(key).toString();
    }

    /** The array, null when absent or no array. */
    public JSONArray getJsonArray(String key) {
        return mJsonObject == null ? null : mJsonObject.optJSONArray(key);
    }
}
