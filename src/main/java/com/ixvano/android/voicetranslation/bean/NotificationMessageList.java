/*
 * Collects Notification entities, added one at a time or parsed from a JSON response string.
 * fromJSON appends to the same list that addNotification fills, so earlier entries stay in place.
 */
package com.ixvano.android.voicetranslation.bean;

import com.ixvano.android.voicetranslation.database.entity.Notification;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * お知らせ情報一覧クラス
 * @hide
 */
public class NotificationMessageList {
    /**
     * 通知情報のリスト型
     */
    private final List<Notification> mInfoList;

    /**
     * NotificationMessageList コンストラクタ
     */
    public NotificationMessageList() {
        this.mInfoList = new ArrayList<>();
    }

    /**
     * お知らせ情報の追加
     * @param info お知らせ情報
     */
    public void addNotification(final Notification info) {
        mInfoList.add(info);
    }

    /**
     * お知らせ情報一覧の取得
     * @return List<Notification> お知らせ情報一覧
     */
    public List<Notification> getNotificationList() {
        // Returns the internal list itself, so a caller's changes alter this object's contents.
        return mInfoList;
    }

    /**
     * JSONオブジェクトからの初期化
     *
     * @param jsonMessageInfo jsonMessageInfo
     * @throws JSONException JSONException
     */
    public void fromJSON(String jsonMessageInfo) throws JSONException {
        JSONObject jsonObjectWork;

        jsonObjectWork = new JSONObject(jsonMessageInfo);
        // The message array must sit under a top-level "response" object; a missing key throws
        // JSONException before anything is added.
        jsonObjectWork = jsonObjectWork.getJSONObject("response");
        JSONArray jsonArray = jsonObjectWork.getJSONArray("messageInfo");

        for (int i = 0; i < jsonArray.length(); i++) {
            // If converting element i throws, the elements before it have already been appended.
            Notification info = Notification.create(jsonArray.getJSONObject(i));
            mInfoList.add(info);
        }
    }
}
