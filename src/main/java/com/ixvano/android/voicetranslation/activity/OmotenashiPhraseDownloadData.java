/*
 * Holds the download details for two kinds of phrasebook download: one standard phrasebook (shop
 * id, shop title, size and URL), and a list of shop-specified phrasebooks that share one size and
 * one URL. setPhrasebook and setPhrasebooks each parse a JSON string with OmotenashiJsonParser and
 * replace their own holder, while clearPhrasebook and clearPhrasebooks set that holder back to
 * null. getFileSize and getPhraseDownloadUrl read the standard holder when it is set and fall back
 * to the list holder only when it is null, so a caller that wants the list values must clear the
 * standard holder first. The shop getters read their holder without a null check, so they need a
 * prior successful call to the matching setter.
 */
package com.ixvano.android.voicetranslation.activity;

import android.content.Context;

import com.ixvano.android.voicetranslation.bean.OmotenashiJsonParser;
import com.ixvano.android.voicetranslation.common.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

//おもてなし定型文ダウンロードの標準ファイル、店舗指定ダウンロード分の個別ファイルの情報を保持するクラス
public class OmotenashiPhraseDownloadData {

    private static final String TAG = OmotenashiPhraseDownloadData.class.getSimpleName();

    /**
     * Standard holder: null until setPhrasebook succeeds and again after clearPhrasebook, and it
     * takes priority in getFileSize and getPhraseDownloadUrl.
     */
    private OmotenashiPhrasebookData mPhrasebookData;
    /**
     * List holder, rebuilt by each call to setPhrasebooks; null until then and after
     * clearPhrasebooks.
     */
    private OmotenashiPhrasebooksData mPhrasebooksData;
    /**
     * Used here only to get the package name as the log tag.
     */
    private Context mContext;

    public OmotenashiPhraseDownloadData(Context context){

        mContext = context;

    }

    //        標準ファイルのshop_idを外部に渡す
    public String getShopId(){

        return mPhrasebookData.getShopId();

    }
    //        標準ファイルのshop_titleを外部に渡す
    public String getShopTitle(){

        return mPhrasebookData.getShopTitle();

    }

    /**
     * One title per list entry, in JSON array order; an empty array gives an empty list.
     */
    public List<String> getShopTitles() {
        List<String> shopTitleList = new ArrayList<>();

        for (int i = 0; i < mPhrasebooksData.getPhrasebookCount(); i++) {
            shopTitleList.add(mPhrasebooksData.getPhrasebook(i).mShopTitle);
        }

        return shopTitleList;
    }

    /**
     * Joins each entry as shopId:phrasebookId, separated by commas. For example, entries (S1,P1)
     * and (S2,P2) give "S1:P1,S2:P2", and an empty list gives "".
     */
    public String getShopPhrasebookIds() {
        StringBuilder shopPhrasebookIds = new StringBuilder();

        for (int i = 0; i < mPhrasebooksData.getPhrasebookCount(); i++) {
            if (i > 0) {
                shopPhrasebookIds.append(",");
            }
            shopPhrasebookIds.append(mPhrasebooksData.getPhrasebook(i).mShopId);
            shopPhrasebookIds.append(":");
            shopPhrasebookIds.append(mPhrasebooksData.getPhrasebook(i).mPhrasebookId);
        }

        return shopPhrasebookIds.toString();
    }

    //        標準ファイルのパース
    public boolean setPhrasebook(String baseUrl, String param, String json){

        OmotenashiJsonParser jsonParser = new OmotenashiJsonParser();
        boolean checkParse;

        // On a parse failure the current holder is left untouched and false is returned.
        checkParse = jsonParser.setJsonString(json, true);
        if(checkParse == true){
            String fileSize;
            String shopId;
            String shopTitle;

            fileSize = jsonParser.getJsonString("file_size");
            shopId = jsonParser.getJsonString("shop_id");
            shopTitle = jsonParser.getJsonString("shop_title");

            mPhrasebookData = new OmotenashiPhrasebookData();

            // A file_size that is not a decimal integer makes parseInt throw
            // NumberFormatException, which is not caught here and goes up to the caller.
            mPhrasebookData.setFileSize(Integer.parseInt(fileSize));
            mPhrasebookData.setShopId(shopId);
            mPhrasebookData.setShopTitle(shopTitle);
            // The stored URL is baseUrl plus "?" plus param. For example, base/dl with id=1 gives
            // base/dl?id=1.
            mPhrasebookData.setUrl(baseUrl + "?" + param);

        }else{
            checkParse = false;
        }

        return checkParse;

    }

    //        標準ファイルの内容消去
    public void clearPhrasebook(){

        mPhrasebookData = null;
    }

    //        個別ファイルのリストのパース

    public boolean setPhrasebooks(String baseUrl, String param, String json) {
        OmotenashiJsonParser jsonParser = new OmotenashiJsonParser();
        boolean checkParse = jsonParser.setJsonString(json, true);
        boolean checkParsePhrasebooks = true;

        if (checkParse) {
            String fileSize;

            fileSize = jsonParser.getJsonString("file_size");

            JSONArray jsonArray = jsonParser.getJsonArray("phrasebooks");

            // The holder is replaced before the loop runs, so after a JSONException it keeps the
            // entries parsed so far while the method returns false.
            mPhrasebooksData = new OmotenashiPhrasebooksData();
            mPhrasebooksData.setFileSize(Integer.parseInt(fileSize));
            mPhrasebooksData.setUrl(baseUrl + "?" + param);

            try {
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject = jsonArray.getJSONObject(i);

                    // A missing key makes getString throw JSONException, which ends the loop at
                    // that entry.
                    String shopId = jsonObject.getString("shop_id");
                    String phrasebookId = jsonObject.getString("phrasebook_id");
                    String shopTitle = jsonObject.getString("shop_title");

                    mPhrasebooksData.setPhrasebook(shopId, phrasebookId, shopTitle);
                }
            } catch (JSONException jsonException) {
                LogUtils.e(mContext.getPackageName(), "phrasebooksDL()", jsonException);
                checkParsePhrasebooks = false;
            }
        } else {
            LogUtils.e(mContext.getPackageName(), "phrasebooksDL()", "Json parse error occurred.");
            checkParsePhrasebooks = false;
        }

        return checkParsePhrasebooks;

    }

    //        個別ファイルのリストの内容消去
    public void clearPhrasebooks(){

        mPhrasebooksData = null;
    }

    //        標準ファイル、個別ファイルのファイルサイズの取り出し
    public Integer getFileSize(){

        // Returns 0 when neither holder is set.
        Integer fileSize = 0;

        if(mPhrasebookData != null){
            fileSize = mPhrasebookData.getFileSize();
        }else if(mPhrasebooksData != null){
            fileSize = mPhrasebooksData.getFileSize();
        }
        return fileSize;

    }

    //        標準ファイルのURL、個別ファイルのURLの取り出し
    public String getPhraseDownloadUrl(){

        // Returns "" when neither holder is set.
        String downloadUrl = "";

        if(mPhrasebookData != null){
            downloadUrl = mPhrasebookData.getUrl();
        }else if(mPhrasebooksData != null){
            downloadUrl = mPhrasebooksData.getUrl();
        }
        return downloadUrl;
    }

    /**
     * Entries keep their insertion order; the URL and file size apply to the whole list.
     */
    private class OmotenashiPhrasebooksData {

        private List<Phrasebook> mPhrasebooksList;
        private String mUrl;
        private Integer mFileSize;

        public OmotenashiPhrasebooksData() {
            mPhrasebooksList = new ArrayList<>();
        }

        /**
         * Always appends, so duplicate shop and phrasebook ids are all kept.
         */
        public void setPhrasebook(String shopId, String phrasebookId, String shopTitle) {
            Phrasebook phrasebook = new Phrasebook();

            phrasebook.mShopId = shopId;
            phrasebook.mPhrasebookId = phrasebookId;
            phrasebook.mShopTitle = shopTitle;

            mPhrasebooksList.add(phrasebook);
        }

        /**
         * The outer class reads these fields directly through private access inside the nesting.
         */
        private class Phrasebook {
            private String mShopId;
            private String mPhrasebookId;
            private String mShopTitle;
        }

        public void setUrl(String url){
            mUrl = url;
        }

        public void setFileSize(Integer fileSize){
            mFileSize = fileSize;
        }

        public String getUrl() {
            return mUrl;
        }

        public int getPhrasebookCount() {
            return mPhrasebooksList.size();
        }

        public Integer getFileSize(){
            return mFileSize;
        }

        public Phrasebook getPhrasebook(int position) {
            return mPhrasebooksList.get(position);
        }
    }

    /**
     * Plain value holder for the standard phrasebook, filled field by field in setPhrasebook.
     */
    private class OmotenashiPhrasebookData {

        private String mShopId;
        private String mShopTitle;
        private String mUrl;
        private Integer mFileSize;

        public OmotenashiPhrasebookData(){
        }

        public void setUrl(String url){
            mUrl = url;
        }

        public void setFileSize(Integer fileSize){
            mFileSize = fileSize;
        }

        public void setShopId(String shopId){
            mShopId = shopId;
        }

        public void setShopTitle(String shopTitle){
            mShopTitle = shopTitle;
        }

        public String getUrl(){
            return mUrl;
        }

        public Integer getFileSize(){
            return mFileSize;
        }

        public String getShopId(){
            return mShopId;
        }

        public String getShopTitle(){
            return mShopTitle;
        }

    }

}
