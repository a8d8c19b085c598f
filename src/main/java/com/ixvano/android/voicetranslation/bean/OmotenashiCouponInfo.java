package com.ixvano.android.voicetranslation.bean;

import com.ixvano.android.voicetranslation.common.utils.Base64;

import org.apache.commons.lang.StringUtils;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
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

    /** Sets the title in one language (JSON key); a blank title is skipped. */
    public void setCouponTitle(String lang, String title) {
        if (StringUtils.isNotBlank(title)) {
            mCouponTitle.put(lang, title);
        }
    }

    /** Title in one language (JSON key), null when there is none. */
    public String getCouponTitle(String lang) {
        return mCouponTitle.get(lang);
    }

    public int getCouponTitleSize() {
        return mCouponTitle.size();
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

    /**
     * Reads a coupon as the page hands it: "starred" is required; when false the other keys are
     * ignored, as for shops.
     */
    public boolean fromJSON(JSONObject jsonObject) {
        try {
            setStarred(jsonObject.getBoolean("starred"));
            if (isStarred()) {
                if (jsonObject.has("coupon_title")) {
                    JSONObject title = jsonObject.getJSONObject("coupon_title");
                    Iterator<String> it = title.keys();
                    while (it.hasNext()) {
                        String key = it.next();
                        setCouponTitle(key, title.getString(key));
                    }
                }
                if (jsonObject.has("coupon_url")) {
                    setCouponUrl(jsonObject.getString("coupon_url"));
                }
                if (jsonObject.has("coupon_image")) {
                    // header and Base64 body, as for shops
                    String[] imageData = jsonObject.getString("coupon_image").split(",");
                    if (imageData.length == 2) {
                        setCouponImageHeader(imageData[0]);
                        try {
                            setCouponImage(Base64.decode(imageData[1]));
                        } catch (IOException e) {
                            setCouponImage(null);
                        }
                    }
                }
            }
        } catch (JSONException e) {
            return false;
        }
        return true;
    }

    /** Only the favourite state is written, as for shops. */
    public String toJSON() {
        return "{\"starred\":" + isStarred() + "}";
    }
}
