/*
 * Maps shop ids, held as strings, to shop information. The public add and remove methods take a
 * long and convert it with Long.toString. fromJSON stores the JSON keys unchanged through a
 * private String setter. toJSON writes each shop under its key using the shop's own toJSON, which
 * writes only the starred flag.
 */
package com.ixvano.android.voicetranslation.bean;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class OmotenashiShopList {

    /**
     * Package-private and keyed by string, so a key "042" read from JSON does not match
     * removeShopInfo(42), which looks up "42".
     */
    Map<String, OmotenashiShopInfo> mShopInfo;

    public OmotenashiShopList() {
        super();

        mShopInfo = new HashMap<String, OmotenashiShopInfo>();
    }

    public void setShopInfo(long shopId, OmotenashiShopInfo shopInfo) {

        // Long.toString(42) stores the shop under "42", replacing any shop already held under that
        // key.
        mShopInfo.put(Long.toString(shopId), shopInfo);
    }

    private void setShopInfo(String shopId, OmotenashiShopInfo shopInfo) {

        mShopInfo.put(shopId, shopInfo);
    }

    public void removeShopInfo(long shopId) {
        mShopInfo.remove(Long.toString(shopId));
    }

    public Iterator<Map.Entry<String, OmotenashiShopInfo>> getShopInfoEntryIterator() {
        return mShopInfo.entrySet().iterator();
    }

    /**
     * Counts the entries of the map, including shops whose starred flag is false.
     */
    public int getshopListNum() {

        return mShopInfo.size();

    }

    /**
     * 施設削除時のリスト作成
     */
    public void createRemoveData(OmotenashiShopList targetList) {

        Iterator<Map.Entry<String, OmotenashiShopInfo>> it = targetList.getShopInfoEntryIterator();
        while (it.hasNext()) {
            OmotenashiShopInfo shopInfo = it.next().getValue();
            shopInfo.setStarred(false);
        }

    }

    /**
     * Parses each key's value with OmotenashiShopInfo.fromJSON. On failure, stops at the first
     * shop that does not parse and returns false. Shops added before it remain in the map.
     */
    public boolean fromJSON(String source) {

        try {
            JSONObject jsonObject = new JSONObject(source);
            Iterator<String> it = jsonObject.keys();
            while (it.hasNext()) {
                String key = it.next();
                OmotenashiShopInfo omotenashiShopInfo = new OmotenashiShopInfo();
                if (omotenashiShopInfo.fromJSON(jsonObject.getString(key))) {
                    setShopInfo(key, omotenashiShopInfo);
                } else {
                    return false;
                }
            }
        } catch (JSONException e) {
            return false;
        }

        return true;
    }

    /**
     * Yields text such as {"42":{"starred":true}}. Entries follow HashMap order, with commas only
     * between them.
     */
    public String toJSON() {
        StringBuilder json = new StringBuilder();
        json.append("{");
        Iterator<Map.Entry<String, OmotenashiShopInfo>> shopListIt = this.getShopInfoEntryIterator();
        while (shopListIt.hasNext()) {
            Map.Entry<String, OmotenashiShopInfo> pathEntry = shopListIt.next();
            json.append("\"");
            json.append(pathEntry.getKey());
            json.append("\"");
            json.append(":");
            OmotenashiShopInfo shopInfo = pathEntry.getValue();
            json.append(shopInfo.toJSON());
            if (shopListIt.hasNext()) {
                json.append(",");
            }
        }
        json.append("}");

        return json.toString();
    }
}
