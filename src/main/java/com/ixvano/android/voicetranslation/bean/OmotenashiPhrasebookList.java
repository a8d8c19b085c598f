/*
 * Holds a sequence of phrasebooks parsed from either a JSON array of phrasebook objects or a
 * single phrasebook object. Every phrasebook receives the same shopInfo string for shop-id
 * resolution. toJSON always writes a JSON array, so a single-object input comes back wrapped as a
 * one-element array.
 */
package com.ixvano.android.voicetranslation.bean;

import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class OmotenashiPhrasebookList {
    private ArrayList<OmotenashiPhrasebookInfo> mPhrasebookInfo;

    public OmotenashiPhrasebookList() {
        super();
        mPhrasebookInfo = new ArrayList<OmotenashiPhrasebookInfo>();
    }

    public void setPhrasebookInfo(OmotenashiPhrasebookInfo info) {
        mPhrasebookInfo.add(info);
    }

    public ArrayList<OmotenashiPhrasebookInfo> getPhrasebookInfoArray() {
        return mPhrasebookInfo;
    }

    /**
     * Returns false only when the source parses neither as an array nor as an object. The results
     * of the individual phrasebook parses are ignored, so a phrasebook whose fromJSON failed is
     * still added.
     */
    public boolean fromJSON(String source, String shopInfo) {
        try {
            JSONArray root = new JSONArray(source);
            for (int i = 0; i < root.length(); i++) {
                OmotenashiPhrasebookInfo info = new OmotenashiPhrasebookInfo();
                info.fromJSON(root.getJSONObject(i).toString(), shopInfo);
                mPhrasebookInfo.add(info);
            }
        } catch (JSONException e) {
            try {
                // Parsed only to confirm that source is an object; the phrasebook below parses
                // source again itself.
                JSONObject root = new JSONObject(source);
                OmotenashiPhrasebookInfo info = new OmotenashiPhrasebookInfo();
                info.fromJSON(source, shopInfo);
                mPhrasebookInfo.add(info);

            } catch (JSONException e2) {
                return false;
            }

        }
        return true;
    }

    public String toJSON() {
        StringBuilder json = new StringBuilder();

        json.append("[");
        Iterator<OmotenashiPhrasebookInfo> pathIt = mPhrasebookInfo.iterator();
        while (pathIt.hasNext()) {
            OmotenashiPhrasebookInfo pathInfo = pathIt.next();
            String path = pathInfo.toJSON();
            json.append(path);
            if (pathIt.hasNext()) {
                json.append(",");
            }
        }
        json.append("]");
        return json.toString();
    }
}
