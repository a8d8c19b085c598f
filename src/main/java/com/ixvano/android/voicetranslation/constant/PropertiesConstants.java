/*
 * Builds two fixed endpoint settings tables once, at class load, and exposes them by property file
 * name. Each table maps the property-key constants declared below to string values. The
 * ssl.password key gets BKS_PASSWORD, and the address, port and DSR mode keys come from a
 * PropertiesInfo implementation whose getProperties returns a fresh map. PROPERTIE_MAP then holds
 * the primary table under PRIMARY_PROPERTIE_FILE_NAME and the secondary one under
 * SECONDARY_PROPERTIE_FILE_NAME, so a lookup by a file name such as Primary.Properties returns the
 * table built here in code.
 */
package com.ixvano.android.voicetranslation.constant;

import java.util.HashMap;
import java.util.Map;

/**
 * タイトル：プロパティ名定数クラス<br/>
 * 内容：プロパティ名定数クラス<br/>
 */
public class PropertiesConstants {

    /**
     * プロパティファイルのパス
     */
    public static final String PROPERTIE_FILE_PATH = "properties/";

    /**
     * Key in PROPERTIE_MAP for the primary table; the static block stores PRIMARY_PROPERTIE_MAP
     * under this exact string, so a lookup must match it including case.
     */
    public static final String PRIMARY_PROPERTIE_FILE_NAME = "Primary.Properties";

    /**
     * Key in PROPERTIE_MAP for the secondary table, matched the same exact way.
     */
    public static final String SECONDARY_PROPERTIE_FILE_NAME = "Secondary.Properties";

    /**
     * Maps a property file name to its key/value table; after class initialisation it holds
     * exactly two entries.
     */
    public static final Map<String, Map<String, String>> PROPERTIE_MAP = new HashMap<>();

    /**
     * Primary table: ssl.password plus the five keys from PropertiesSizuokaPrimary, six entries in
     * all.
     */
    public static final Map<String, String> PRIMARY_PROPERTIE_MAP = new HashMap<>();

    /**
     * Secondary table with the same six keys as the primary one; the two differ only in the
     * dsr.server.address.fsr value, which is SecondaryMode here instead of PrimaryMode.
     */
    public static final Map<String, String> SECONDARY_PROPERTIE_MAP = new HashMap<>();

    static {
        // The password keys are read through the class name and are compile-time constants, so
        // their values are already in place although they are declared further down; a forward
        // reference by simple name here would not compile.
        PRIMARY_PROPERTIE_MAP.put(PropertiesConstants.SSL_PASSWORD, PropertiesConstants.BKS_PASSWORD);
        SECONDARY_PROPERTIE_MAP.put(PropertiesConstants.SSL_PASSWORD, PropertiesConstants.BKS_PASSWORD);

        // The tables are filled from the Sizuoka implementations. putAll copies their entries, and
        // none of those entries uses the ssl.password key, so the password entry set above is
        // kept.
        PropertiesInfo primaryInfo = new PropertiesSizuokaPrimary();
        PropertiesInfo secondaryInfo = new PropertiesSizuokaSecondary();

        PRIMARY_PROPERTIE_MAP.putAll(primaryInfo.getProperties());
        SECONDARY_PROPERTIE_MAP.putAll(secondaryInfo.getProperties());

        // The tables are published here, after both are complete, under the file-name constants
        // above.
        PROPERTIE_MAP.put(PRIMARY_PROPERTIE_FILE_NAME, PRIMARY_PROPERTIE_MAP);
        PROPERTIE_MAP.put(SECONDARY_PROPERTIE_FILE_NAME, SECONDARY_PROPERTIE_MAP);
    }

    /**
     * 申請サーバの端末からのアドレス<br/>
     */
    public static final String AP_SERVER_ADDRESS = "ap.server.address";

    /**
     * 申請サーバの端末からのアドレス（TTS用）<br/>
     */
    public static final String AP_SERVER_ADDRESS_TTS = "ap.server.address.tts";

    /**
     * 申請サーバのポート（HTTP）<br/>
     */
    public static final String AP_SERVER_PORT_HTTP = "ap.server.port.http";

    /**
     * 申請サーバのポート（HTTPS）<br/>
     */
    public static final String AP_SERVER_PORT_HTTPS = "ap.server.port.https";

    /**
     * Value stored under SSL_PASSWORD in both tables.
     */
    public static final String BKS_PASSWORD = "YOUR_BKS_PASSWORD";

    /**
     * クライアント側（Android端末）のSSLプロトコル及びクライアント認証証明書を保持する証明書ストア（bks）のパスワード<br/>
     */
    public static final String SSL_PASSWORD = "ssl.password";

    /**
     * Key whose value selects the recognition mode; the values placed under it, PrimaryMode and
     * SecondaryMode, equal DsrClientFsr.PRIMARY_MODE and SECONDARY_MODE.
     */
    public static final String DSR_SERVER_ADDRESS_FSR = "dsr.server.address.fsr";

    /**
     * Source of one endpoint table; an implementation returns a new map on each call, holding the
     * address, TTS address, HTTP port, HTTPS port and DSR mode keys.
     */
    private interface PropertiesInfo {

        Map<String, String> getProperties();
    }

    /*
     * プライマリEndpoint
     */
    private static class PropertiesYrpPrimary implements PropertiesInfo {

        /**
         * In this set the translation key and the TTS key both point at the same host.
         */
        private static final String AP_SERVER_ADDRESS_VALUE =
                "api.host-b.example";

        private static final String AP_SERVER_ADDRESS_TTS_VALUE =
                "api.host-b.example";

        private static final String AP_SERVER_PORT_HTTPS_VALUE =
                "443";

        private static final String AP_SERVER_PORT_HTTP_VALUE =
                "80";

        private static final String DSR_SERVER_ADDRESS_FSR_VALUE =
                "SecondaryMode";

        @Override
        public Map<String, String> getProperties() {
            // A new five-entry map is built on each call, so each caller gets its own map.
            Map<String, String> propertiesMap = new HashMap<>();
            propertiesMap.put(PropertiesConstants.AP_SERVER_ADDRESS, AP_SERVER_ADDRESS_VALUE);
            propertiesMap.put(PropertiesConstants.AP_SERVER_ADDRESS_TTS, AP_SERVER_ADDRESS_TTS_VALUE);
            propertiesMap.put(PropertiesConstants.AP_SERVER_PORT_HTTP, AP_SERVER_PORT_HTTP_VALUE);
            propertiesMap.put(PropertiesConstants.AP_SERVER_PORT_HTTPS, AP_SERVER_PORT_HTTPS_VALUE);
            propertiesMap.put(PropertiesConstants.DSR_SERVER_ADDRESS_FSR, DSR_SERVER_ADDRESS_FSR_VALUE);
            return propertiesMap;
        }
    }

    /*
     * セカンダリEndpoint
     */
    private static class PropertiesYrpSecondary implements PropertiesInfo {

        private static final String AP_SERVER_ADDRESS_VALUE =
                "api.host-b.example";

        private static final String AP_SERVER_ADDRESS_TTS_VALUE =
                "api.host-b.example";

        private static final String AP_SERVER_PORT_HTTPS_VALUE =
                "443";

        private static final String AP_SERVER_PORT_HTTP_VALUE =
                "80";

        private static final String DSR_SERVER_ADDRESS_FSR_VALUE =
                "SecondaryMode";

        /**
         * Holds the same five entries as PropertiesYrpPrimary, including SecondaryMode for the DSR
         * key.
         */
        @Override
        public Map<String, String> getProperties() {
            Map<String, String> propertiesMap = new HashMap<>();
            propertiesMap.put(PropertiesConstants.AP_SERVER_ADDRESS, AP_SERVER_ADDRESS_VALUE);
            propertiesMap.put(PropertiesConstants.AP_SERVER_ADDRESS_TTS, AP_SERVER_ADDRESS_TTS_VALUE);
            propertiesMap.put(PropertiesConstants.AP_SERVER_PORT_HTTP, AP_SERVER_PORT_HTTP_VALUE);
            propertiesMap.put(PropertiesConstants.AP_SERVER_PORT_HTTPS, AP_SERVER_PORT_HTTPS_VALUE);
            propertiesMap.put(PropertiesConstants.DSR_SERVER_ADDRESS_FSR, DSR_SERVER_ADDRESS_FSR_VALUE);
            return propertiesMap;
        }
    }

    /*
     * プライマリEndpoint
     */
    private static class PropertiesSizuokaPrimary implements PropertiesInfo {

        /**
         * In this set translation and TTS go to separate hosts; this value is stored under
         * AP_SERVER_ADDRESS.
         */
        private static final String AP_SERVER_ADDRESS_TRANS_VALUE =
                "api.host-a.example";

        private static final String AP_SERVER_ADDRESS_TTS_VALUE =
                "speech.host-a.example";

        /**
         * Ports are kept as strings because the tables map String to String, so a caller that
         * needs a number must parse them.
         */
        private static final String AP_SERVER_PORT_HTTPS_VALUE =
                "443";

        private static final String AP_SERVER_PORT_HTTP_VALUE =
                "80";

        /**
         * The only Sizuoka value that differs between the primary and secondary sets.
         */
        private static final String DSR_SERVER_ADDRESS_FSR_VALUE =
                "PrimaryMode";

        @Override
        public Map<String, String> getProperties() {
            Map<String, String> propertiesMap = new HashMap<>();
            propertiesMap.put(PropertiesConstants.AP_SERVER_ADDRESS, AP_SERVER_ADDRESS_TRANS_VALUE);
            propertiesMap.put(PropertiesConstants.AP_SERVER_ADDRESS_TTS, AP_SERVER_ADDRESS_TTS_VALUE);
            propertiesMap.put(PropertiesConstants.AP_SERVER_PORT_HTTP, AP_SERVER_PORT_HTTP_VALUE);
            propertiesMap.put(PropertiesConstants.AP_SERVER_PORT_HTTPS, AP_SERVER_PORT_HTTPS_VALUE);
            propertiesMap.put(PropertiesConstants.DSR_SERVER_ADDRESS_FSR, DSR_SERVER_ADDRESS_FSR_VALUE);
            return propertiesMap;
        }
    }

    /*
     * セカンダリEndpoint
     */
    private static class PropertiesSizuokaSecondary implements PropertiesInfo {

        private static final String AP_SERVER_ADDRESS_TRANS_VALUE =
                "api.host-a.example";

        private static final String AP_SERVER_ADDRESS_TTS_VALUE =
                "speech.host-a.example";

        private static final String AP_SERVER_PORT_HTTPS_VALUE =
                "443";

        private static final String AP_SERVER_PORT_HTTP_VALUE =
                "80";

        /**
         * SecondaryMode here is what distinguishes SECONDARY_PROPERTIE_MAP from the primary table.
         */
        private static final String DSR_SERVER_ADDRESS_FSR_VALUE =
                "SecondaryMode";

        @Override
        public Map<String, String> getProperties() {
            Map<String, String> propertiesMap = new HashMap<>();
            propertiesMap.put(PropertiesConstants.AP_SERVER_ADDRESS, AP_SERVER_ADDRESS_TRANS_VALUE);
            propertiesMap.put(PropertiesConstants.AP_SERVER_ADDRESS_TTS, AP_SERVER_ADDRESS_TTS_VALUE);
            propertiesMap.put(PropertiesConstants.AP_SERVER_PORT_HTTP, AP_SERVER_PORT_HTTP_VALUE);
            propertiesMap.put(PropertiesConstants.AP_SERVER_PORT_HTTPS, AP_SERVER_PORT_HTTPS_VALUE);
            propertiesMap.put(PropertiesConstants.DSR_SERVER_ADDRESS_FSR, DSR_SERVER_ADDRESS_FSR_VALUE);
            return propertiesMap;
        }
    }
}
