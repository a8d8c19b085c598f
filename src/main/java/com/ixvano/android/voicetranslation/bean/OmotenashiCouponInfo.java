package com.ixvano.android.voicetranslation.bean;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/** One coupon of a shop: its title per language (JSON key), its page and its image. */
public class OmotenashiCouponInfo extends OmotenashiCommon {

    /** Favourite state, true: a favourite, as for shops; a new instance starts as one. */
    private boolean mStarred = true;
    private final Map<String, String> mCouponTitle = new HashMap<String, String>();
    private String mCouponUrl;
    private String mCouponImageHeader;
    private byte[] mCouponImage;

    public boolean isStarred() {
        return mStarred;
    }

    public void setStarred(boolean starred) {
        mStarred = starred;
    }

    public Iterator<Map.Entry<String, String>> getCouponTitleEntryIterator() {
        return mCouponTitle.entrySet().iterator();
    }

    public void setCouponTitle(Map<String, String> title) {
        super.setTitle(mCouponTitle, title);
    }

    public String getCouponUrl() {
        return mCouponUrl;
    }

    public void setCouponUrl(String url) {
        mCouponUrl = url;
    }

    public String getCouponImageHeader() {
        return mCouponImageHeader;
    }

    public void setCouponImageHeader(String header) {
        mCouponImageHeader = header;
    }

    public byte[] getCouponImage() {
        return mCouponImage;
    }

    public void setCouponImage(byte[] image) {
        mCouponImage = image;
    }
}
