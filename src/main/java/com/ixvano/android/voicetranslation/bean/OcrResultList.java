package com.ixvano.android.voicetranslation.bean;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * OCR認識結果一覧クラス
 * @hide
 */
public class OcrResultList {

    /** OCR認識結果型 */
    private final List<OcrResultInfo> mInfoList;

    /**
     * OcrResultList コンストラクタ
     */
    public OcrResultList() {
        this.mInfoList = new ArrayList<OcrResultInfo>();
    }

    /**
     * OCR認識結果の追加
     * @param info OCR認識結果
     */
    public void setOcrResultInfo(final OcrResultInfo info) {
        mInfoList.add(info);
    }

    /**
     * OCR認識結果一覧の取得
     * @return List<OcrResultInfo> OCR認識結果一覧
     */
    public List<OcrResultInfo> getOcrResultInfoList() {
        // Returns the internal list itself, so caller changes affect this object.
        return mInfoList;
    }

    /**
     * JSONオブジェクトからの初期化
     *
     * @param jsonMessageInfo jsonMessageInfo
     * @throws JSONException JSONException
     */
    public void fromJSON(final String jsonMessageInfo) throws JSONException {
        // Results are appended to any existing entries, in the order keys() yields them. Repeated
        // calls accumulate entries.
        JSONObject jsonArrayObject = new JSONObject(jsonMessageInfo);

        // Two nested levels of keyed objects; each inner value is one recognition result
        Iterator<String> categoryIterator = jsonArrayObject.keys();
        while (categoryIterator.hasNext()) {
            // Every top-level value and every nested value must be an object, or getJSONObject
            // throws. Results added before the failure remain in the list.
            JSONObject jsonArrayRegionInfoLineInfo = jsonArrayObject.getJSONObject(categoryIterator.next());
            Iterator<String> completionIndexIterator = jsonArrayRegionInfoLineInfo.keys();

            while (completionIndexIterator.hasNext()) {
                JSONObject jsonObject = jsonArrayRegionInfoLineInfo.getJSONObject(completionIndexIterator.next());
                OcrResultInfo info = new OcrResultInfo();
                info.fromJSON(jsonObject);
                setOcrResultInfo(info);
            }
        }
    }
}
