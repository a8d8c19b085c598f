package com.ixvano.android.voicetranslation.bean;

import com.ixvano.android.voicetranslation.constant.LanguageEnum;

import java.io.Serializable;

/**
 * 言語設定要求Entity
 */
public class LanguageBean implements Serializable {

    /**
     * serialVersionUID
     */
    private static final long serialVersionUID = 3238052327832378238L;
    /**
     * 言語設定:言語
     */
    private String lang = "";
    /**
     * 言語設定 : ENGINE
     */
    private String engine = "";
    /**
     * 言語設定:VIP
     */
    private String vip = "";
    /**
     * 言語設定: PORT
     */
    private String port = "";
    /**
     * 言語設定: SERVICENAME
     */
    private String servicename = "";
    /**
     * 言語設定 : EXTRA
     */
    public ConnectExtraParameter Extra = new ConnectExtraParameter();

    /**
     * The string fields start as "" rather than null, so getters return "" until set. Setters
     * still accept null.
     */
    public LanguageBean() {
    }

    /**
     * @param lang 言語設定:言語
     */
    public LanguageBean(final String lang) {
        // Only lang is set. All other fields keep their "" defaults.
        this.lang = lang;
    }

    /**
     * 言語設定:言語 の取得処理
     *
     * @return lang
     */
    public String getLang() {
        return lang;
    }

    /**
     * 言語設定:言語 の設定処理
     *
     * @param lang 言語設定:言語
     */
    public void setLang(final String lang) {
        this.lang = lang;
    }

    /**
     * ENGINE の取得処理
     *
     * @return engine
     */
    public String getEngine() {
        return engine;
    }

    /**
     * ENGINE の設定処理
     *
     * @param engine
     */
    public void setEngine(final String engine) {
        this.engine = engine;
    }

    /**
     * VIP の取得処理
     *
     * @return vip
     */
    public String getVip() {
        return vip;
    }

    /**
     * VIP の設定処理
     *
     * @param vip
     */
    public void setVip(final String vip) {
        this.vip = vip;
    }

    /**
     * PORT の取得処理
     *
     * @return port
     */
    public String getPort() {
        return port;
    }

    /**
     * PORT の設定処理
     *
     * @param port
     */
    public void setPort(final String port) {
        this.port = port;
    }

    /**
     * SERVICENAME の取得処理
     *
     * @return servicename
     */
    public String getServicename() {
        return servicename;
    }

    /**
     * SERVICENAME の設定処理
     *
     * @param servicename
     */
    public void setServicename(final String servicename) {
        this.servicename = servicename;
    }

    /**
     * 言語のAuthorityが２か否か
     *
     * @return true:２の場合、false:２以外の場合
     */
    public boolean isMultilingal() {
        // Looks the language up on every call. Multilingual means the Authority value is exactly
        // 2, and any other value gives false. What an unknown or empty lang maps to is decided by
        // LanguageEnum.
        return LanguageEnum.langToLanguageEnum(lang).Authority() == 2;
    }

    @Override
    public String toString() {
        // Extra, and with it vip_wifi, is left out of this string.
        return "LanguageBean [lang=" + lang + ", engine=" + engine + ", vip=" + vip + ", port=" + port + ", servicename=" + servicename + "]";
    }


    /**
     * 言語設定 : EXTRA の設定
     */
    public class ConnectExtraParameter implements Serializable {

        /**
         * Wi-Fi接続時のVIP
         */
        private String vip_wifi;

        /**
         * Starts as "" to match the outer defaults. This is an inner, non-static class, so each
         * instance needs an enclosing LanguageBean to be created.
         */
        public ConnectExtraParameter() {
            this.vip_wifi = "";
        }

        /**
         * vip_wifi の取得処理
         *
         * @return vip_wifi
         */
        public String getVipWifi() {
            return vip_wifi;
        }

        /**
         * vip_wifi の設定処理
         *
         * @param vip_wifi
         */
        public void setVipWifi(final String vip_wifi) {
            this.vip_wifi = vip_wifi;
        }
    }
}
