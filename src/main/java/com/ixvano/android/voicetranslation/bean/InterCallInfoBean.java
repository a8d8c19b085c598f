package com.ixvano.android.voicetranslation.bean;

import com.ixvano.android.voicetranslation.constant.RequestEnum;

/**
 * 通話情報Entity
 */
public class InterCallInfoBean {

    /**
     * リクエストID
     */
    private RequestEnum request_id;
    /**
     * tel_number
     */
    private String tel_number;
    /**
     * auth_id
     */
    private String auth_id;

    /**
     * リクエストID の取得処理
     *
     * @return リクエストID
     */
    public RequestEnum getRequest_id() {
        // Returns null until set, because no field here has a default.
        return request_id;
    }

    /**
     * リクエストID の設定処理
     *
     * @param request_id リクエストID
     */
    public void setRequest_id(final RequestEnum request_id) {
        this.request_id = request_id;
    }

    /**
     * tel_number の取得処理
     *
     * @return tel_number
     */
    public String getTel_number() {
        return tel_number;
    }

    /**
     * tel_number の設定処理
     *
     * @param tel_number
     */
    public void setTel_number(final String tel_number) {
        // Stored exactly as passed, with no format check on the number.
        this.tel_number = tel_number;
    }

    /**
     * auth_id の取得処理
     *
     * @return auth_id
     */
    public String getAuth_id() {
        return auth_id;
    }

    /**
     * auth_id の設定処理
     *
     * @param auth_id
     */
    public void setAuth_id(final String auth_id) {
        this.auth_id = auth_id;
    }
}
