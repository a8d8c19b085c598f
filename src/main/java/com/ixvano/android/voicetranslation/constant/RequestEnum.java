/*
 * Describes each SCN request as a fixed record: a path, a function id, a network-check table and
 * two timeouts in ms, all set once in the constructor and only read afterwards through getters.
 * Callers pick an entry and read from it where to send the request, which table judges the network
 * and how long to wait. The three hosts are the same for every entry. Because ordinals are also
 * compared elsewhere, each entry's position matters as much as its values.
 */
package com.ixvano.android.voicetranslation.constant;

/**
 * SCNサーバーへの要求ID.
 *
 * Each request has the path that Constants holds for it; its function id (2: the phone-call
 * translation over the carrier network: always sent to the 3G host, SIM and coverage checked;
 * 1: face-to-face and cloud translation, 4: phrasebook downloads, 6: image translation: the host
 * follows the SIM and network); the NetworkStateUtils table that judges the network state
 * (0: phone-call, 1: registration and authentication, 2: unused, 3: face-to-face, 4: phrasebook,
 * 6: image translation); the connect ("socket") and read ("connection") timeouts in ms.
 *
 * The declaration order matters: ScnHttpCommon does not tell the screen of an exception of the
 * requests at ordinals 3, 11, 33 and 34 (background requests), and ScnResponseValues takes the
 * request at ordinal 1 (the disconnect, whose answer needs no check) as a success.
 */
public enum RequestEnum {
    /**
     * Placeholder with an empty path and the unused table 2. It holds ordinal 0, so removing it
     * would shift the disconnect off ordinal 1.
     */
    ID_UNUSE_REQUEST("", 1, 2), // 0
    /**
     * Disconnect, connect and reconnect share one path, function and table, so only the entry
     * itself tells them apart.
     */
    ID_APL_DISCON_REQUEST(Constants.PATH_APL_CON_REQUEST, 2, 1), // 1
    ID_APL_CON_REQUEST(Constants.PATH_APL_CON_REQUEST, 2, 1),
    /**
     * The long-poll timeouts replace the defaults here. As ordinal 3 it is a background request,
     * so an entry added above it would move it to 4 and its exceptions would then reach the
     * screen.
     */
    ID_REGULAR_REQUEST(Constants.PATH_REGULAR_REQUEST, 2, 0,
            Constants.HTTP_CONNECT_TIMEOUT_LP, Constants.HTTP_CONNECT_SO_TIMEOUT_LP), // 3
    ID_APL_RECON_REQUEST(Constants.PATH_APL_CON_REQUEST, 2, 1),
    ID_APL_START_VERSION_CONFIRM_REQUEST(Constants.PATH_VERSION_CONFIRM_REQUEST, 2, 1),
    ID_BEFORE_USE_VERSION_CONFIRM_REQUEST(Constants.PATH_VERSION_CONFIRM_REQUEST, 2, 1),
    ID_AUTH_REQUEST(Constants.PATH_AUTH_REQUEST, 2, 1),
    ID_AUTH_SYNC_REQUEST(Constants.PATH_AUTH_REQUEST, 2, 1),
    ID_AUTH_CANNOT_AT_REQUEST(Constants.PATH_AUTH_REQUEST, 2, 1),
    ID_AGREEMENT_REQUEST(Constants.PATH_AGREEMENT_REQUEST, 2, 1),
    ID_VOICE_DL_COMP_REQUEST(Constants.PATH_VOICE_DL_COMP_REQUEST, 2, 0), // 11
    ID_START_TALK_REQUEST(Constants.PATH_START_TALK_REQUEST, 2, 0),
    ID_END_TALK_REQUEST(Constants.PATH_END_TALK_REQUEST, 2, 0),
    ID_VOICE_RECO_RECON_REQUEST(Constants.PATH_VOICEREC_REQUEST, 2, 0),
    ID_VOICE_RECO_REQUEST_NR(Constants.PATH_VOICEREC_REQUEST, 2, 0),
    /**
     * The F variants reuse the phone-call path but carry function 1 and table 3, so they follow
     * the SIM and network for the host and are judged by the face-to-face table.
     */
    ID_VOICE_RECO_F_RECON_REQUEST(Constants.PATH_VOICEREC_REQUEST, 1, 3),
    ID_VOICE_RECO_F_REQUEST_NR(Constants.PATH_VOICEREC_REQUEST, 1, 3),
    ID_TRANSLATION_REQUEST(Constants.PATH_TRANSRATION_REQUEST, 2, 0),
    ID_TRANSLATION_F_REQUEST(Constants.PATH_TRANSRATION_REQUEST, 1, 3),
    ID_TRANSLATION_FIX_REQUEST(Constants.PATH_TRANSRATION_REQUEST, 2, 0),
    ID_TRANSLATION_F_FIX_REQUEST(Constants.PATH_TRANSRATION_REQUEST, 1, 3),
    ID_TRANSLATION_F_PHRASEBOOK_REQUEST(Constants.PATH_TRANSRATION_REQUEST, 4, 4),
    ID_TRANSLATION_SUPPORT_PHRASE_REQUEST(Constants.PATH_TRANSRATION_REQUEST, 1, 3),
    ID_TRANSLATION_MULTI_LANGUAGE_REQUEST(Constants.PATH_TRANSRATION_REQUEST, 1, 3),
    ID_TRANSLATION_MULTI_LANGUAGE_PHRASE_REQUEST(Constants.PATH_TRANSRATION_REQUEST, 1, 3),
    ID_TRANSLATION_CONTINUOUS_REQUEST(Constants.PATH_TRANSRATION_REQUEST, 1, 3),
    ID_TRANSLATION_SERVICE_KEY_CHECK_REQUEST(Constants.PATH_TRANSRATION_REQUEST, 1, 3),
    ID_TRANSLATION_DOWNLOAD_ONLY(Constants.PATH_TRANSRATION_REQUEST, 1, 3),
    ID_MULTI_TRANSLATION_DOWNLOAD_ONLY(Constants.PATH_TRANSRATION_REQUEST, 1, 3),
    ID_MULTI_TRANSLATION_FILE_DOWNLOAD(Constants.PATH_TRANSRATION_REQUEST, 1, 3),
    ID_VOICE_FILE_DL(Constants.PATH_TRANSRATION_REQUEST, 1, 3),
    ID_VOICE_FILE_DL_PHRASEBOOK(Constants.PATH_TRANSRATION_REQUEST, 4, 4),
    /**
     * Ordinals 33 and 34 are counted from ID_UNUSE_REQUEST at 0. One entry inserted anywhere above
     * them shifts both to 34 and 35, and the fixed ordinals elsewhere would then name other
     * requests.
     */
    ID_MISTAKEN_REQUEST(Constants.PATH_MISTAKEN_REQUEST, 2, 0), // 33
    ID_CLOUD_REQUEST_VOICE_DL(Constants.PATH_FACE_USE_CLOUD_REQUEST, 1, 3), // 34
    ID_FACE_USE_REQUEST(Constants.PATH_FACE_USE_REQUEST, 1, 3),
    ID_FACE_USE_REQUEST_VOICEREC(Constants.PATH_FACE_USE_REQUEST, 1, 3),
    ID_FACE_USE_REQUEST_TRANSLATION(Constants.PATH_FACE_USE_REQUEST, 1, 3),
    ID_FACE_USE_REQUEST_TRANSLATION_FIX(Constants.PATH_FACE_USE_REQUEST, 1, 3),
    ID_FACE_USE_REQUEST_TRANSLATION_PHRASEBOOK(Constants.PATH_FACE_USE_REQUEST, 1, 3),
    ID_CLOUD_REQUEST(Constants.PATH_FACE_USE_CLOUD_REQUEST, 1, 3),
    ID_FACE_USE_CLOUD_REQUEST(Constants.PATH_FACE_USE_CLOUD_REQUEST, 1, 3),
    ID_FACE_USE_CLOUD_REQUEST_VOICEREC(Constants.PATH_FACE_USE_CLOUD_REQUEST, 1, 3),
    ID_FACE_USE_CLOUD_REQUEST_TRANSLATION(Constants.PATH_FACE_USE_CLOUD_REQUEST, 1, 3),
    ID_FACE_USE_CLOUD_REQUEST_TRANSLATION_FIX(Constants.PATH_FACE_USE_CLOUD_REQUEST, 1, 3),
    ID_FACE_USE_CLOUD_REQUEST_TRANSLATION_PHRASEBOOK(Constants.PATH_FACE_USE_CLOUD_REQUEST, 1, 3),
    /**
     * Keeps the default connect timeout but uses the OCR read timeout, as
     * ID_IMAGE_USE_RECOGNITION_REQUEST does.
     */
    ID_FACE_USE_CLOUD_REQUEST_IMAGE_REC(Constants.PATH_FACE_USE_CLOUD_REQUEST, 1, 3,
            Constants.HTTP_CONNECT_TIMEOUT, Constants.HTTP_CONNECT_OCR_TIMEOUT),
    ID_FACE_USE_CLOUD_REQUEST_TRANSLATION_MULTIPLE(Constants.PATH_FACE_USE_CLOUD_REQUEST, 1, 3),
    ID_FACE_USE_CLOUD_REQUEST_VOICE_DL_MULTIPLE(Constants.PATH_FACE_USE_CLOUD_REQUEST, 1, 3),
    ID_FACING_USE_VOICE_FILE_DL_MULTI_LANGUAGE(Constants.PATH_TRANSRATION_REQUEST, 1, 3),
    ID_FACING_USE_VOICE_PLAY_MULTI_LANGUAGE(Constants.PATH_TRANSRATION_REQUEST, 1, 3),
    ID_IMAGE_USE_RECOGNITION_REQUEST(Constants.PATH_FACE_USE_CLOUD_REQUEST, 6, 6,
            Constants.HTTP_CONNECT_TIMEOUT, Constants.HTTP_CONNECT_OCR_TIMEOUT),
    ID_IMAGE_USE_TRANSLATION_REQUEST(Constants.PATH_TRANSRATION_REQUEST, 6, 6),
    ID_IMAGE_USE_TRANSLATION_NO_VOICE_REQUEST(Constants.PATH_TRANSRATION_REQUEST, 6, 6),
    ID_IMAGE_USE_TRANSLATION_MULTI_REQUEST(Constants.PATH_TRANSRATION_REQUEST, 6, 6),
    ID_IMAGE_USE_TRANSLATION_FIX_REQUEST(Constants.PATH_TRANSRATION_REQUEST, 6, 6),
    ID_IMAGE_USE_TRANSLATION_PHRASEBOOK_REQUEST(Constants.PATH_TRANSRATION_REQUEST, 6, 6),
    ID_IMAGE_USE_TRANSLATION_REPLAY_MULTI_REQUEST(Constants.PATH_TRANSRATION_REQUEST, 6, 6),
    ID_IMAGE_USE_VOICE_FILE_DL(Constants.PATH_TRANSRATION_REQUEST, 6, 6),
    ID_IMAGE_USE_VOICE_FILE_DL_REQUEST(Constants.PATH_TRANSRATION_REQUEST, 6, 6),
    ID_IMAGE_USE_VOICE_FILE_DL_MULTI_REQUEST(Constants.PATH_TRANSRATION_REQUEST, 6, 6),
    ID_IMAGE_USE_VOICE_FILE_DL_PHRASEBOOK(Constants.PATH_TRANSRATION_REQUEST, 6, 6),
    ID_IMAGE_USE_VOICE_FILE_DL_REPLAY_MULTI_REQUEST(Constants.PATH_TRANSRATION_REQUEST, 6, 6);

    /** SCNサーバー (docomo回線) */
    private static final String HOST_3G = "https://s2.cp04.example";
    /** SCNサーバー (Wi-Fi/テザリング) */
    private static final String HOST_WIFI = "https://w2.cp04.example";
    /** SCNサーバー (海外・他社回線) */
    private static final String HOST_OVERSEAS = "https://g2.cp04.example";

    private final String mPath;
    private final int mFunction;
    private final int mNwCheckGroup;
    private final int mSocketTimeout;
    private final int mConnectionTimeout;

    /**
     * Fills in the default connect timeout (HTTP_CONNECT_TIMEOUT) and read timeout
     * (HTTP_CONNECT_SO_TIMEOUT). Every entry uses it except the three that pass their own
     * timeouts.
     */
    RequestEnum(String path, int function, int nwCheckGroup) {
        this(path, function, nwCheckGroup, Constants.HTTP_CONNECT_TIMEOUT,
                Constants.HTTP_CONNECT_SO_TIMEOUT);
    }

    /**
     * socketTimeout is the connect timeout and connectionTimeout the read timeout, as the getters
     * report them. Swapping the two arguments in an entry swaps what getSockettimeout and
     * getConnectiontimeout return.
     */
    RequestEnum(String path, int function, int nwCheckGroup, int socketTimeout,
                int connectionTimeout) {
        mPath = path;
        mFunction = function;
        mNwCheckGroup = nwCheckGroup;
        mSocketTimeout = socketTimeout;
        mConnectionTimeout = connectionTimeout;
    }

    public String getPath() {
        return mPath;
    }

    public int getFunction() {
        return mFunction;
    }

    /** NetworkStateUtils の判定表 (0 to 6) */
    public int getNwCheckGroup() {
        return mNwCheckGroup;
    }

    /**
     * Each host getter returns the same constant for every entry. The choice of host is made
     * outside this enum, from getFunction().
     */
    public String getHost3G() {
        return HOST_3G;
    }

    public String getHostWifi() {
        return HOST_WIFI;
    }

    public String getHostOverSeas() {
        return HOST_OVERSEAS;
    }

    /** 接続タイムアウト (ms) */
    public int getSockettimeout() {
        return mSocketTimeout;
    }

    /** 読込タイムアウト (ms) */
    public int getConnectiontimeout() {
        return mConnectionTimeout;
    }
}
