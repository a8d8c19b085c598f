/*
 * Holds one shop's favourite flag, localized titles and summaries, a URL and an image split into a
 * header string and decoded bytes. fromJSON reads "starred" and fills the other fields only when
 * the shop is starred. The map setters hand their maps to the inherited setTitle of
 * OmotenashiCommon. toJSON writes only the starred flag, so titles, summaries, URL and image never
 * appear in its output.
 */
package com.ixvano.android.voicetranslation.bean;

import com.ixvano.android.voicetranslation.common.utils.Base64;

import java.io.IOException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.apache.commons.lang.StringUtils;
import org.json.JSONException;
import org.json.JSONObject;

public class OmotenashiShopInfo extends OmotenashiCommon {

    /**
     * お気に入り状態 true:お気に入り　false:お気に入り解除
     */
    private boolean mStarred = true;

    /**
     * 施設タイトル
     */
    private Map<String, String> mShopTitle = new HashMap<String, String>();

    /**
     * 施設サマリ
     */
    private Map<String, String> mShopSummary = new HashMap<String, String>();

    /**
     * 施設URL
     */
    private String mShopUrl = null;

    /**
     * 施設画像ヘッダ
     */
    private String mShopImageHeader = null;

    /**
     * 施設画像データ
     */
    private byte[] mShopImage = null;

    public boolean isStarred() {
        return mStarred;
    }

    public void setStarred(boolean starred) {
        mStarred = starred;
    }

    public String getShopUrl() {
        return mShopUrl;
    }

    public void setShopUrl(String shopUrl) {
        mShopUrl = shopUrl;
    }

    /**
     * 施設タイトルを取得します。
     * 
     * @param lang 言語
     * @return タイトル
     */
    public String getShopTitle(String lang) {

        // Returns null for a language with no title.
        if (mShopTitle.containsKey(lang)) {
            return mShopTitle.get(lang);
        }
        return null;
    }

    /**
     * 施設タイトルのEntrySetのIteratorを返します。
     * 
     * @return EntrySet
     */
    public Iterator<Map.Entry<String, String>> getShopTitleEntryIterator() {
        return mShopTitle.entrySet().iterator();
    }

    /**
     * タイトルを設定します。<br/>
     * <br/>
     * 
     * @param title タイトル
     */
    public void setShopTitle(Map<String, String> title) {
        // The shop title map is passed as the target of the inherited setTitle.
        super.setTitle(mShopTitle, title);
    }

    /**
     * タイトルを追加します。空白のタイトルは無視します。<br/>
     * 
     * @param lang 言語
     * @param title タイトル
     */
    public void setShopTitle(String lang, String title) {

        if (StringUtils.isNotBlank(title)) {
            mShopTitle.put(lang, title);
        }
    }

    /**
     * 要約を取得します。
     * 
     * @param lang 言語
     * @return 要約
     */
    public String getShopSummary(String lang) {

        // Returns null for a language with no summary.
        if (mShopSummary.containsKey(lang)) {
            return mShopSummary.get(lang);
        }
        return null;
    }

    /**
     * 要約のEntrySetのIteratorを返します。
     * 
     * @return EntrySet
     */
    public Iterator<Map.Entry<String, String>> getShopSummaryEntryIterator() {
        return mShopSummary.entrySet().iterator();
    }

    /**
     * 要約を設定します。<br/>
     * <br/>
     * 
     * @param summary 要約
     */
    public void setShopSummary(Map<String, String> summary) {
        super.setTitle(mShopSummary, summary);
    }

    /**
     * 要約を追加します。<br/>
     * 
     * @param lang 言語
     * @param summary 要約
     */
    public void setShopSummary(String lang, String summary) {
        // Unlike the single-entry title setter, this applies no blank check, so empty or null
        // summaries are stored.
        mShopSummary.put(lang, summary);
    }

    /**
     * 施設画像ヘッダを取得します。
     * 
     * @return 施設画像ヘッダ
     */
    public String getShopImageHeader() {
        return mShopImageHeader;
    }

    /**
     * 施設画像ヘッダを設定します。
     * 
     * @param shopImageHeader 施設画像ヘッダ
     */
    public void setShopImageHeader(String shopImageHeader) {
        mShopImageHeader = shopImageHeader;
    }

    /**
     * 施設画像(バイト形式)を取得します。
     * 
     * @return 施設画像
     */
    public byte[] getShopImage() {
        return mShopImage;
    }

    /**
     * 施設画像を設定します。
     * 
     * @param shopImage 施設画像
     */
    public void setShopImage(byte[] shopImage) {
        mShopImage = shopImage;
    }

    /**
     * 施設画像(Base64)を設定します。
     * 
     * @param shopImage 施設画像
     * @return true:正常 false:異常
     */
    public boolean setShopImage(String shopImage) {

        // On success the decoded bytes replace any earlier image. On failure the field is cleared
        // and false is returned, so no old image survives a failed decode.
        boolean result = false;
        try {
            mShopImage = Base64.decode(shopImage);
            result = true;
        } catch (IOException e) {
            // Base64のデコードに失敗した場合はデータをクリアする
            mShopImage = null;
        }
        return result;
    }


    /**
     * A missing or non-boolean "starred" returns false. When starred is false, the other keys are
     * ignored and earlier title, summary, URL and image values stay.
     */
    public boolean fromJSON(String source) {

        try {
            JSONObject jsonObject = new JSONObject(source);
            setStarred(jsonObject.getBoolean("starred"));
            if (isStarred()) {
                if (jsonObject.has("shop_title")) {
                    JSONObject title = jsonObject.getJSONObject("shop_title");
                    Iterator<String> it = title.keys();
                    while (it.hasNext()) {
                        String key = it.next();
                        // Blank titles are dropped by setShopTitle.
                        setShopTitle(key, title.getString(key));
                    }
                }
                if (jsonObject.has("shop_summary")) {
                    JSONObject title = jsonObject.getJSONObject("shop_summary");
                    Iterator<String> it = title.keys();
                    while (it.hasNext()) {
                        String key = it.next();
                        setShopSummary(key, title.getString(key));
                    }
                }
                if (jsonObject.has("shop_url")) {
                    // 施設URL
                    setShopUrl(jsonObject.getString("shop_url"));
                }
                if (jsonObject.has("shop_image")) {
                    // Only a value with exactly one comma is used. "h,xyz" gives header "h" and
                    // body "xyz". A value without a comma, with two commas, or like "h," is
                    // skipped, because split drops trailing empty strings and leaves one part.
                    String[] imageData = jsonObject.getString("shop_image").split(",");
                    if (imageData.length == 2) {
                        // 画像ヘッダ部分
                        setShopImageHeader(imageData[0]);
                        // 画像本体部分
                        setShopImage(imageData[1]);
                    }
                }
            }
        } catch (JSONException e) {
            return false;
        }

        return true;
    }

    /**
     * For a shop whose flag is false, the result is {"starred":false}.
     */
    public String toJSON() {
        StringBuilder json = new StringBuilder();
        json.append("{");
        json.append("\"starred\":" + isStarred());
        json.append("}");

        return json.toString();
    }
}
