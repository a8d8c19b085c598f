/*
 * Holds one phrasebook read from JSON: its id, a per-language title map, two timestamps, the
 * download time, a list of routes and a list of phrases. fromJSON fills the object from a source
 * string and resolves the shop id through a separate "a:b,c:d" list. It hands each route and each
 * phrase to OmotenashiPhrasebookPathList and OmotenashiPhrasebookPhraseInfo. toJSON builds the
 * text back by string concatenation and writes only id, title, paths and phrases. Route and phrase
 * lists only grow, so calling fromJSON twice on one instance keeps the entries from both calls.
 */
package com.ixvano.android.voicetranslation.bean;

import com.ixvano.android.voicetranslation.common.utils.DateUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class OmotenashiPhrasebookInfo {

    /**
     * Never read from the phrasebook JSON itself; fromJSON derives it from the shopInfo argument.
     */
    private String mShopId;
    private String mId;
    private Map<String, String> mTitle;
    /**
     * Value returned by DateUtils.createUtcFromPhrasebookFormat for the "updatedAtUTC" string;
     * toJSON does not write it back.
     */
    private long mUpdatedAtUTC;
    private long mValidUntilUTC;
    /**
     * Local clock time in epoch milliseconds, taken at the moment fromJSON parsed the source.
     */
    private long mDownloadTime;
    /**
     * One path list per element of the JSON "paths" array, so each entry keeps exactly one route.
     */
    private ArrayList<OmotenashiPhrasebookPathList> mPaths;
    private ArrayList<OmotenashiPhrasebookPhraseInfo> mPhrases;

    public OmotenashiPhrasebookInfo() {
        super();

        mShopId = null;
        mId = null;
        mTitle = new HashMap<String, String>();
        mUpdatedAtUTC = 0;
        mValidUntilUTC = 0;
        mDownloadTime = 0;

        mPaths = new ArrayList<OmotenashiPhrasebookPathList>();
        mPhrases = new ArrayList<OmotenashiPhrasebookPhraseInfo>();

    }

    public void setShopId(String shopId) {
        mShopId = shopId;
    }

    public String getShopId() {
        return mShopId;
    }

    public void setId(String id) {
        mId = id;
    }

    public String getId() {
        return mId;
    }

    /**
     * An existing language key is overwritten, not duplicated.
     */
    public void setTitle(String key, String title) {
        mTitle.put(key, title);
    }

    public String getTitle(String key) {
        if (mTitle.containsKey(key)) {
            return mTitle.get(key);
        }

        return null;
    }

    public Iterator<Map.Entry<String, String>> getTitleEntryIterator() {
        return mTitle.entrySet().iterator();
    }

    public void setUpdatedAtUTC(long updatedAtUTC) {
        mUpdatedAtUTC = updatedAtUTC;
    }

    public long getUpdatedAtUTC() {
        return mUpdatedAtUTC;
    }

    public void setValidUntilUTC(long validUntilUTC) {
        mValidUntilUTC = validUntilUTC;
    }

    public long getValidUntilUTC() {
        return mValidUntilUTC;
    }

    public void setDownloadTime(long downloadTime) {
        mDownloadTime = downloadTime;
    }

    public long getDownloadTime() {
        return mDownloadTime;
    }

    /**
     * Appends despite the name, so repeated calls add routes rather than replacing one.
     */
    public void setPath(OmotenashiPhrasebookPathList pathList) {
        mPaths.add(pathList);
    }

    /**
     * Returns the field itself, so changes made by the caller change this phrasebook.
     */
    public ArrayList<OmotenashiPhrasebookPathList> getPaths() {
        return mPaths;
    }

    public void setPhrase(OmotenashiPhrasebookPhraseInfo phraseInfo) {
        mPhrases.add(phraseInfo);
    }

    public ArrayList<OmotenashiPhrasebookPhraseInfo> getPhrases() {
        return mPhrases;
    }

    /**
     * Returns false when a required key is missing or malformed. Fields set before the failing
     * step keep their new values.
     */
    public boolean fromJSON(String source, String shopInfo) {

        Map<String, String> shopIdMap;
        try {
            shopIdMap = new HashMap<String, String>();

            // Each comma-separated item "x:y" maps y to x, so "12:abc,34:def" gives
            // {"abc"→"12","def"→"34"}, and the phrasebook id "abc" later yields shop id "12". An
            // item without ":" throws on index 1. A null shopInfo throws in split. Both land in
            // the catch below.
            String[] shopInfoArray = shopInfo.split(",");
            for (String shopData : shopInfoArray) {
                String[] shopDataArray = shopData.split(":");
                shopIdMap.put(shopDataArray[1], shopDataArray[0]);
            }

        } catch (Exception e) {
            // A null map tells the next block to use the whole shopInfo string as the shop id.
            shopIdMap = null;
        }

        try {
            JSONObject root = new JSONObject(source);
            String id = root.getString("id");
            setId(id);

            // shopId設定
            if (shopIdMap != null) {
                // An id absent from the map gives a null shop id.
                setShopId(shopIdMap.get(id));
            } else {
                setShopId(shopInfo);
            }

            JSONObject title = root.getJSONObject("title");
            Iterator<String> it = title.keys();
            while (it.hasNext()) {
                String key = it.next();
                setTitle(key, title.getString(key));
            }

            setUpdatedAtUTC(DateUtils.createUtcFromPhrasebookFormat(root.getString("updatedAtUTC")));
            setValidUntilUTC(DateUtils.createUtcFromPhrasebookFormat(root.getString("validUntilUTC")));
            setDownloadTime(Calendar.getInstance().getTimeInMillis());

            // optJSONArray yields null when "paths" is missing. paths.length() then throws
            // NullPointerException, which the catch turns into a false result after id, title and
            // times are already set.
            JSONArray paths = root.optJSONArray("paths");
            for (int i = 0; i < paths.length(); i++) {
                OmotenashiPhrasebookPathList pathList = new OmotenashiPhrasebookPathList();
                // Each element is one route, a list of nodes; the path list takes a list of routes.
                pathList.fromJSON(new JSONArray().put(paths.get(i)).toString());
                this.setPath(pathList);
            }

            JSONArray phrases = root.getJSONArray("phrases");
            for (int i = 0; i < phrases.length(); i++) {
                OmotenashiPhrasebookPhraseInfo phrase = new OmotenashiPhrasebookPhraseInfo();
                // The phrase's own boolean result is not checked, so a phrase that failed part way
                // is still appended.
                phrase.fromJSON(phrases.getJSONObject(i).toString());
                this.setPhrase(phrase);
            }

        } catch (JSONException | NullPointerException e) {
            return false;
        }
        return true;
    }

    /**
     * Produces {"id":"…","title":{…},"paths":[[…],…],"phrases":[…]}. Each path list writes one
     * flat array, so the nesting matches the input routes. Title order follows HashMap iteration.
     */
    public String toJSON() {
        StringBuilder json = new StringBuilder();

        json.append("{");
        json.append("\"id\":\"");
        json.append(getId());
        json.append("\",");

        // Title
        json.append("\"title\":{");
        Iterator<Map.Entry<String, String>> titleIt = getTitleEntryIterator();
        while (titleIt.hasNext()) {
            Map.Entry<String, String> titleEntry = titleIt.next();
            json.append("\"");
            json.append(titleEntry.getKey());
            json.append("\":\"");
            json.append(titleEntry.getValue());
            json.append("\"");
            // Commas go only between entries, so an empty map gives "{}".
            if (titleIt.hasNext()) {
                json.append(",");
            }
        }
        json.append("},");

        // paths
        json.append("\"paths\":[");
        Iterator<OmotenashiPhrasebookPathList> pathIt = this.getPaths().iterator();
        while (pathIt.hasNext()) {
            OmotenashiPhrasebookPathList pathInfo = pathIt.next();
            String path = pathInfo.toJSON();
            json.append(path);
            if (pathIt.hasNext()) {
                json.append(",");
            }
        }
        json.append("],");

        // phrases
        json.append("\"phrases\":[");
        Iterator<OmotenashiPhrasebookPhraseInfo> phraseIt = this.getPhrases().iterator();
        while (phraseIt.hasNext()) {
            OmotenashiPhrasebookPhraseInfo pathInfo = phraseIt.next();
            String path = pathInfo.toJSON();
            json.append(path);
            if (phraseIt.hasNext()) {
                json.append(",");
            }
        }

        json.append("]");

        json.append("}");

        return json.toString();
    }
}
