/*
 * Keeps one shop's coupons by coupon id and the shop's titles by language, for
 * OmotenashiCouponShopList to fill and walk.
 */
package com.ixvano.android.voicetranslation.bean;

import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

/** The coupons of one shop by coupon id, with the shop's title per language. */
public class OmotenashiCouponList {

    /**
     * Keeps insertion order, so coupons iterate in the order they were added; putting a coupon id
     * again replaces its coupon but keeps its place.
     */
    private final Map<String, OmotenashiCouponInfo> mCouponInfo = new LinkedHashMap<String, OmotenashiCouponInfo>();
    private final Map<String, String> mShopTitle = new HashMap<String, String>();

    public Iterator<Map.Entry<String, OmotenashiCouponInfo>> getCouponInfoEntryIterator() {
        return mCouponInfo.entrySet().iterator();
    }

    public void setCouponInfo(String couponId, OmotenashiCouponInfo couponInfo) {
        mCouponInfo.put(couponId, couponInfo);
    }

    /**
     * Hands out the live map, so callers such as setDbCouponList and fromJSON add titles to it
     * directly.
     */
    public Map<String, String> getShopTitleHashMap() {
        return mShopTitle;
    }
}
