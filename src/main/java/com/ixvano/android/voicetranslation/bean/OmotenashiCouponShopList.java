/*
 * Groups coupons by shop id in insertion order. The groups are filled from the page's JSON by
 * fromJSON, or one coupon at a time by setCouponInfo and setDbCouponList. toJSON writes back only
 * each coupon's favourite flag. createRemoveData clears the flags of another list's coupons, and
 * removeCouponInfo drops coupons and any shop left without one. Coupon objects are stored as
 * given, so a flag change shows wherever the same object is held.
 */
package com.ixvano.android.voicetranslation.bean;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Coupons by shop id. Its JSON, as the Omotenashi page hands it and keeps it:
 * {"shopId":{"shop_title":{"en":"..."},"coupons":{"couponId":{"starred":true,...}}}}.
 */
public class OmotenashiCouponShopList {

    /**
     * Shops keep the order of their first insertion; setCouponList or fromJSON with an existing
     * shop id replaces that shop's whole coupon list but keeps its place.
     */
    private final Map<String, OmotenashiCouponList> mCouponList = new LinkedHashMap<String, OmotenashiCouponList>();

    public Iterator<Map.Entry<String, OmotenashiCouponList>> getCouponListEntryIterator() {
        return mCouponList.entrySet().iterator();
    }

    public void setCouponList(String shopId, OmotenashiCouponList couponList) {
        mCouponList.put(shopId, couponList);
    }

    /** Adds a coupon to its shop, creating the shop's list on its first coupon. */
    public void setCouponInfo(String shopId, String couponId, OmotenashiCouponInfo couponInfo) {
        // Creates the shop's list on its first coupon; later coupons of the same shop go into the
        // same list.
        OmotenashiCouponList coupons = mCouponList.get(shopId);
        if (coupons == null) {
            coupons = new OmotenashiCouponList();
            mCouponList.put(shopId, coupons);
        }
        coupons.setCouponInfo(couponId, couponInfo);
    }

    /** Adds a coupon as for the database: its shop keeps the shop's titles. */
    public void setDbCouponList(String shopId, Map<String, String> shopTitle, String couponId,
                                OmotenashiCouponInfo couponInfo) {
        // Must run first: it guarantees the shop's list exists, so the get on the next line cannot
        // return null.
        setCouponInfo(shopId, couponId, couponInfo);
        // Titles are merged key by key, overwriting the same language; unlike the coupon title
        // setters, blank values are not skipped here.
        mCouponList.get(shopId).getShopTitleHashMap().putAll(shopTitle);
    }

    /** Number of shops. */
    public int getCouponListNum() {
        return mCouponList.size();
    }

    /** Marks every coupon of the list as no longer a favourite, for its removal. */
    public void createRemoveData(OmotenashiCouponShopList targetList) {
        // Changes the coupons of targetList, not this list; with shops A (c1, c2) and B (c3), all
        // three coupons become non-favourites and toJSON then writes "starred":false for each.
        Iterator<Map.Entry<String, OmotenashiCouponList>> it = targetList.getCouponListEntryIterator();
        while (it.hasNext()) {
            Iterator<Map.Entry<String, OmotenashiCouponInfo>> coupons = it.next().getValue().getCouponInfoEntryIterator();
            while (coupons.hasNext()) {
                coupons.next().getValue().setStarred(false);
            }
        }
    }

    /** Removes one coupon, and the shop when it has no coupon left. */
    public void removeCouponInfo(String shopId, String couponId) {
        // An unknown shop id leaves the list unchanged.
        OmotenashiCouponList coupons = mCouponList.get(shopId);
        if (coupons == null) {
            return;
        }
        Iterator<Map.Entry<String, OmotenashiCouponInfo>> it = coupons.getCouponInfoEntryIterator();
        // Removal goes through the iterator so that changing the map while walking it does not
        // throw; since keys are unique, at most one entry matches.
        while (it.hasNext()) {
            if (it.next().getKey().equals(couponId)) {
                it.remove();
            }
        }
        // A fresh iterator checks for emptiness, so a shop whose last coupon was removed
        // disappears from the list and from toJSON.
        if (!coupons.getCouponInfoEntryIterator().hasNext()) {
            mCouponList.remove(shopId);
        }
    }

    /** The first coupon that fails stops parsing with false. */
    public boolean fromJSON(String source) {
        // A missing "coupons" object or a non-object value throws JSONException and gives false.
        // Shops parsed before a failure stay in the list.
        try {
            JSONObject jsonObject = new JSONObject(source);
            Iterator<String> shops = jsonObject.keys();
            while (shops.hasNext()) {
                String shopId = shops.next();
                JSONObject shop = jsonObject.getJSONObject(shopId);
                OmotenashiCouponList coupons = new OmotenashiCouponList();
                if (shop.has("shop_title")) {
                    JSONObject title = shop.getJSONObject("shop_title");
                    Iterator<String> it = title.keys();
                    while (it.hasNext()) {
                        String key = it.next();
                        coupons.getShopTitleHashMap().put(key, title.getString(key));
                    }
                }
                // A shop is added only after all its coupons have parsed; when one coupon fails,
                // that shop is not added.
                JSONObject couponObjects = shop.getJSONObject("coupons");
                Iterator<String> it = couponObjects.keys();
                while (it.hasNext()) {
                    String couponId = it.next();
                    OmotenashiCouponInfo couponInfo = new OmotenashiCouponInfo();
                    if (!couponInfo.fromJSON(couponObjects.getJSONObject(couponId))) {
                        return false;
                    }
                    coupons.setCouponInfo(couponId, couponInfo);
                }
                mCouponList.put(shopId, coupons);
            }
        } catch (JSONException e) {
            return false;
        }
        return true;
    }

    /** The favourite state of each coupon, in the form fromJSON reads. */
    public String toJSON() {
        // Shop titles are left out, which fromJSON accepts because "shop_title" is optional. Two
        // shops give
        // {"s1":{"coupons":{"c1":{"starred":true}}},"s2":{"coupons":{"c3":{"starred":false}}}}.
        StringBuilder json = new StringBuilder("{");
        Iterator<Map.Entry<String, OmotenashiCouponList>> shops = getCouponListEntryIterator();
        while (shops.hasNext()) {
            Map.Entry<String, OmotenashiCouponList> shop = shops.next();
            // JSONObject.quote adds the quotes and escapes the id, so ids holding quotes or
            // backslashes still form valid JSON.
            json.append(JSONObject.quote(shop.getKey())).append(":{\"coupons\":{");
            Iterator<Map.Entry<String, OmotenashiCouponInfo>> coupons = shop.getValue().getCouponInfoEntryIterator();
            while (coupons.hasNext()) {
                Map.Entry<String, OmotenashiCouponInfo> coupon = coupons.next();
                json.append(JSONObject.quote(coupon.getKey())).append(":").append(coupon.getValue().toJSON());
                // A comma is written only when another entry follows, so there is no trailing
                // comma; an empty list gives {}.
                if (coupons.hasNext()) {
                    json.append(",");
                }
            }
            json.append("}}");
            if (shops.hasNext()) {
                json.append(",");
            }
        }
        return json.append("}").toString();
    }
}
