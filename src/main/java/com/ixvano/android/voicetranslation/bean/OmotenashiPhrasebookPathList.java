/*
 * Collects route nodes into one flat list. fromJSON expects an array of arrays and appends the
 * nodes of all inner arrays in order, so [[a,b],[c]] becomes a,b,c and route boundaries are lost.
 * toJSON writes that flat list as one array, [a,b,c]. OmotenashiPhrasebookInfo passes one route
 * per instance, so its routes survive a round trip.
 */
package com.ixvano.android.voicetranslation.bean;

import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;

public class OmotenashiPhrasebookPathList {

    private ArrayList<OmotenashiPhrasebookPathInfo> mPath;

    public OmotenashiPhrasebookPathList() {
        super();

        mPath = new ArrayList<OmotenashiPhrasebookPathInfo>();
    }

    public void setPath(OmotenashiPhrasebookPathInfo path) {
        mPath.add(path);
    }

    public ArrayList<OmotenashiPhrasebookPathInfo> getPathInfo() {
        return mPath;
    }

    public boolean fromJSON(String source) {
        try {
            JSONArray root = new JSONArray(source);
            for (int i = 0; i < root.length(); i++) {
                // An element that is not itself an array throws JSONException. The method then
                // returns false and keeps the nodes read so far.
                JSONArray pathInfoArray = root.getJSONArray(i);
                for (int j = 0; j < pathInfoArray.length(); j++) {
                    OmotenashiPhrasebookPathInfo pathInfo = new OmotenashiPhrasebookPathInfo();
                    // The node's own result is ignored, so a node missing "type" or "title" is
                    // still appended.
                    pathInfo.fromJSON(pathInfoArray.getJSONObject(j).toString());
                    mPath.add(pathInfo);
                }
            }
        } catch (JSONException e) {
            return false;
        }
        return true;
    }

    public String toJSON() {
        StringBuilder json = new StringBuilder();

        json.append("[");
        Iterator<OmotenashiPhrasebookPathInfo> pathIt = mPath.iterator();
        while (pathIt.hasNext()) {
            OmotenashiPhrasebookPathInfo pathInfo = pathIt.next();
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
