package com.ixvano.android.voicetranslation.bean;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

/** Coupons by shop id. */
public class OmotenashiCouponShopList {

    private final Map<String, OmotenashiCouponList> mCouponList = new LinkedHashMap<String, OmotenashiCouponList>();

    public Iterator<Map.Entry<String, OmotenashiCouponList>> getCouponListEntryIterator() {
        return mCouponList.entrySet().iterator();
    }

    public void setCouponList(String shopId, OmotenashiCouponList couponList) {
        mCouponList.put(shopId, couponList);
    }

    /** Removes one coupon, and the shop when it has no coupon left. */
    public void removeCouponInfo(String shopId, String couponId) {
        OmotenashiCouponList coupons = mCouponList.get(shopId);
        if (coupons == null) {
            return;
        }
        Iterator<Map.Entry<String, OmotenashiCouponInfo>> it = coupons.getCouponInfoEntryIterator();
        while (it.hasNext()) {
            if (it.next().getKey().equals(couponId)) {
                it.remove();
            }
        }
        if (!coupons.getCouponInfoEntryIterator().hasNext()) {
            mCouponList.remove(shopId);
        }
    }
}
