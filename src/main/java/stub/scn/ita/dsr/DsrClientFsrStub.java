/*
 * Adapts an FsrOperation, obtained per Android context, to the DsrClient interface, keeping one
 * instance per EngineKey in a static map that getInstance fills and releaseResource empties.
 * Connect, record and disconnect calls are forwarded using the VIP of the current LanguageBean,
 * and connect passes this instance as the listener. The listener callbacks turn events, response
 * codes and recognition results into local broadcasts. Each broadcast is a success action, a
 * connection-failed action carrying a numeric status id, or a completion action carrying a
 * MessageBean. A static table maps supported languages to lower-case language_region codes for
 * getUri.
 */
package stub.scn.ita.dsr;

import android.content.Context;
import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;

import com.ixvano.android.voicetranslation.bean.LanguageBean;
import com.ixvano.android.voicetranslation.bean.MessageBean;
import com.ixvano.android.voicetranslation.common.utils.NetworkStateUtils;
import com.ixvano.android.voicetranslation.constant.EngineKey;
import com.ixvano.android.voicetranslation.constant.LanguageEnum;
import com.ixvano.android.voicetranslation.dsr.DsrClient;
import com.ixvano.android.voicetranslation.exceptions.NetworkStateException;

import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang.StringUtils;

import stub.com.brimeto.fsr.FSRServiceEnum.EventType;
import stub.com.brimeto.fsr.FSRServiceEnum.Ret;
import stub.scn.ita.dsr.fsr.FsrOperation;
import stub.scn.ita.dsr.fsr.IFsrOperationListener;

/**
 * The Class DsrClientFsrStub.
 */
public class DsrClientFsrStub implements DsrClient, IFsrOperationListener {

    /** The class name. */
    private static final String CLASS_NAME = "DsrClientFsrStub";

    /** The Constant PRIMARY_MODE. */
    public static final String PRIMARY_MODE = "PrimaryMode";

    /** The Constant SECONDARY_MODE. */
    public static final String SECONDARY_MODE = "SecondaryMode";

    /** The Constant URI_MAP. */
    private static final Map<LanguageEnum, String> URI_MAP = new HashMap<LanguageEnum, String>();


    /** The context. */
    private Context mContext;

    /** The EngineKey. */
    private EngineKey mEngineKey;

    /** The parameter LanguageBean. */
    private LanguageBean mLanguageBean;

    /** The Operation Mode. */
    private int mOperationMode;


    /** The DsrClientFsrStub Map. */
    private static Map<EngineKey, DsrClientFsrStub> sDsrMap = new HashMap<EngineKey, DsrClientFsrStub>();

    /**
     * send Broadcast Notification.
     *
     * @param strIntent Notified service
     * @param iStatusID status id
     */
    private void sendBroadcastNotification(String strIntent, int iStatusID) {
        // The broadcast stays inside the app through LocalBroadcastManager. Receivers get the key
        // as its toString form under "EngineKey" and the code under "statusId", which is 0 for
        // success notifications. mContext and mEngineKey must already be set.
        Intent intent = new Intent();
        intent.setAction(strIntent);
        intent.putExtra("EngineKey", mEngineKey.toString());
        intent.putExtra("statusId", iStatusID);
        LocalBroadcastManager.getInstance(mContext).sendBroadcast(intent);
    }

    /**
     * Get DsrClientFsrStub Instance.
     * @param context global context
     * @param engineKey EngineKey
     * @param asrLanguage LanguageBean
     * @param operationMode Operation Mode
     *
     * @return the instance
     */
    public static synchronized DsrClientFsrStub getInstance(Context context,
            EngineKey engineKey, LanguageBean asrLanguage, int operationMode) {
        // The map is created at declaration, so this only rebuilds it if the field has since been
        // set to null.
        if (sDsrMap == null) {
            sDsrMap = new HashMap<EngineKey, DsrClientFsrStub>();
        }

        // The first call for a key constructs and stores an instance. Later calls with the same
        // key overwrite all four fields of that stored object. For example, calls with key K and
        // language A, then key K and language B, return the same object, now using B.
        if (!sDsrMap.containsKey(engineKey)) {
            sDsrMap.put(engineKey, new DsrClientFsrStub(context, engineKey, asrLanguage, operationMode));
        } else {
            sDsrMap.get(engineKey).setParameter(context, engineKey, asrLanguage, operationMode);
        }
        return sDsrMap.get(engineKey);
    }


    /**
     * The constructor
     *
     * @param mContext Global context
     * @param mEngineKey EngineKey
     * @param mLanguageBean parameter LanguageBean
     * @param mOperationMode Operation Mode
     */
    private DsrClientFsrStub(Context mContext, EngineKey mEngineKey,
            LanguageBean mLanguageBean, int mOperationMode) {
        // The constructor is private, so instances come only through getInstance and are always
        // registered in sDsrMap.
        this.mContext = mContext;
        this.mEngineKey = mEngineKey;
        this.mLanguageBean = mLanguageBean;
        this.mOperationMode = mOperationMode;
    }

    /**
     * Set Stub Parameter
     *
     * @param context Global context
     * @param engineKey EngineKey
     * @param asrLanguage parameter LanguageBean
     * @param operationMode Operation Mode
     */
    private void setParameter(Context context, EngineKey engineKey,
            LanguageBean asrLanguage, int operationMode) {
        // These are the same assignments as the constructor, applied when getInstance reuses a
        // cached instance.
        this.mContext = context;
        this.mEngineKey = engineKey;
        this.mLanguageBean = asrLanguage;
        this.mOperationMode = operationMode;
    }

    /* (non-Javadoc)
     * @see com.ixvano.android.voicetranslation.dsr.DsrClient#isConnected()
     */
    @Override
    public boolean isConnected() {
        // Passes the VIP of the language bean most recently set by getInstance, so a later
        // getInstance call with another language changes which VIP is queried.
        return FsrOperation.getInstance(mContext).isConnected(mLanguageBean.getVip());
    }

    /* (non-Javadoc)
     * @see com.ixvano.android.voicetranslation.dsr.DsrClient#isNwSwitch()
     */
    @Override
    public boolean isNwSwitch() throws NetworkStateException {
        // Any NetworkStateException from the state lookup reaches the caller. If none is thrown,
        // the lookup result is not used and false is returned.
        NetworkStateUtils.getNwState(mContext, mOperationMode);
        return false;
    }

    /* (non-Javadoc)
     * @see com.ixvano.android.voicetranslation.dsr.DsrClient#connect()
     */
    @Override
    public boolean connect() {
        // The result reports what FsrOperation.connect returns. Passing this instance makes the
        // notify methods below its callbacks.
        return FsrOperation.getInstance(mContext).connect(mLanguageBean.getVip(), this);
    }

    /* (non-Javadoc)
     * @see com.ixvano.android.voicetranslation.dsr.DsrClient#startRecord()
     */
    @Override
    public void startRecord() {
        // When not connected, no recording starts. sendResult("") instead sends the
        // connection-failed broadcast with status 1518.
        if (isConnected()) {
            FsrOperation.getInstance(mContext).startRecord();
        } else {
            sendResult("");
        }
    }

    /* (non-Javadoc)
     * @see com.ixvano.android.voicetranslation.dsr.DsrClient#endRecord()
     */
    @Override
    public void endRecord() {
        // Same guard as startRecord: without a connection, the caller gets the 1518 failure
        // broadcast instead of an end call.
        if (isConnected()) {
            FsrOperation.getInstance(mContext).endRecord();
        } else {
            sendResult("");
        }
    }

    /* (non-Javadoc)
     * @see com.ixvano.android.voicetranslation.dsr.DsrClient#disconnect()
     */
    @Override
    public void disconnect() {
        // Without a connection, nothing happens and no broadcast is sent.
        if (isConnected()) {
            FsrOperation.getInstance(mContext).disconnect();
        }
    }

    /* (non-Javadoc)
     * @see com.ixvano.android.voicetranslation.dsr.DsrClient#releaseResource()
     */
    @Override
    public void releaseResource() {
        // Only the map entry is removed; no disconnect is made. A later getInstance with the same
        // key therefore constructs a fresh object.
        sDsrMap.remove(mEngineKey);
    }

    /**
     * Send broadcast notification result message.
     */
    private void sendResult(String text) {
        // isNotBlank treats null, empty and whitespace-only text alike. For example, " " takes the
        // failure branch and broadcasts status 1518.
        if (StringUtils.isNotBlank(text)) {
            // Non-blank text is sent as a single final message, number "1" with notice type
            // "Last", under the extra DSR_RESULT_FROM.
            MessageBean messageBean = new MessageBean();
            messageBean.setMsgnum("1");
            messageBean.setMsgtext(text);
            messageBean.setMsgtype("from");
            messageBean.setNoticetype("Last");
            Intent intent = new Intent();
            intent.setAction("jp.co.ixvano.action.MainActivity.ACTION_DSR_COMPLETE");
            intent.putExtra("DSR_RESULT_FROM", messageBean);
            LocalBroadcastManager.getInstance(mContext).sendBroadcast(intent);
        } else {
            sendBroadcastNotification("jp.co.ixvano.action.ACTION_DSR_CONNECTION_FAILED", 1518);
        }
    }

    /* (non-Javadoc)
     * @see stub.scn.ita.dsr.fsr.IFsrOperationListener#notifyEvent(stub.com.brimeto.fsr.FSRServiceEnum.EventType, stub.com.brimeto.fsr.FSRServiceEnum.Ret)
     */
    @Override
    public void notifyEvent(EventType eventType, Ret ret) {
        // Zero means no failure. Each branch either broadcasts directly or sets a nonzero id that
        // is sent once after the switch.
        int iStatusID = 0;
        switch (eventType) {
            // A successful cancel goes through sendResult(""), so it also produces the
            // connection-failed broadcast with 1518 rather than an id from this block.
            case CompleteCancel:
                if (ret == Ret.RetOk) {
                    sendResult("");
                } else if (ret == Ret.ErrorProtocol) {
                    iStatusID = 1501;
                } else if (ret == Ret.ErrorTimeout) {
                    iStatusID = 1502;
                } else if (ret == Ret.ErrorAbnormal) {
                    iStatusID = 1503;
                } else {
                    iStatusID = 1504;
                }
                break;
            // A successful connect broadcasts success with status 0. Each listed error gets its
            // own id, and any other Ret falls to 1511.
            case CompleteConnect:
                if (ret == Ret.RetOk) {
                    sendBroadcastNotification(
                    "jp.co.ixvano.action.ACTION_DSR_CONNECTION_SUCCESS", 0);
                } else if (ret == Ret.ErrorProtocol) {
                    iStatusID = 1506;
                } else if (ret == Ret.ErrorTimeout) {
                    iStatusID = 1509;
                } else if (ret == Ret.ErrorAbnormal) {
                    iStatusID = 1510;
                } else if (ret == Ret.ErrorParameter) {
                    iStatusID = 1505;
                } else if (ret == Ret.ErrorNoResource) {
                    iStatusID = 1507;
                } else if (ret == Ret.ErrorMemory) {
                    iStatusID = 1508;
                } else {
                    iStatusID = 1511;
                }
                break;
            // Disconnect completion produces no broadcast.
            case CompleteDisconnect:

                break;
            case CompleteStart:

                // Dispatch on the ordinal of the Ret value
                switch (ret.ordinal()) {
                    case 17:
                        iStatusID = 1514;
                        break;
                    case 6:
                        iStatusID = 1513;
                        break;
                    case 5:
                        iStatusID = 1512;
                        break;
                    case 0:
                        sendBroadcastNotification(
                        "jp.co.ixvano.action.ACTION_DSR_START_OF_SPEECH", 0);
                        break;
                    case 14:
                        iStatusID = 1515;
                        break;
                    default:
                        iStatusID = 1516;
                }

                break;
            // A successful stop announces end of speech. ErrorAbnormal gives 1517, and any other
            // Ret gives 1518.
            case CompleteStop:
                if (ret == Ret.RetOk) {
                    sendBroadcastNotification(
                    "jp.co.ixvano.action.ACTION_DSR_END_OF_SPEECH", 0);
                } else if (ret == Ret.ErrorAbnormal) {
                    iStatusID = 1517;
                } else {
                    iStatusID = 1518;
                }
                break;
            // Automatic start and the two automatic stops, on silence or timeout, reuse the same
            // start-of-speech and end-of-speech actions as explicit start and stop.
            case NotifyAutoStart:
                sendBroadcastNotification(
                "jp.co.ixvano.action.ACTION_DSR_START_OF_SPEECH", 0);
                break;
            case NotifyAutoStopSilence:
                sendBroadcastNotification(
                "jp.co.ixvano.action.ACTION_DSR_END_OF_SPEECH", 0);
                break;
            case NotifyAutoStopTimeout:
                sendBroadcastNotification(
                "jp.co.ixvano.action.ACTION_DSR_END_OF_SPEECH", 0);
                break;
            // Any other event type is ignored and leaves the status at 0.
            default:
                break;
        }

        // Sending here keeps it to at most one failure broadcast per event, and none when a branch
        // already broadcast success.
        if (iStatusID != 0) {
            sendBroadcastNotification("jp.co.ixvano.action.ACTION_DSR_CONNECTION_FAILED", iStatusID);
        }

    }

    /* (non-Javadoc)
     * @see stub.scn.ita.dsr.fsr.IFsrOperationListener#notifyResponse(long)
     */
    @Override
    public void notifyResponse(long responseCode) {
        // Only 100 and 200 are accepted. Any other code, such as 404, is reported as failure 1511,
        // the same id as an unlisted connect error.
        if (responseCode != 100L && responseCode != 200L) {
            sendBroadcastNotification("jp.co.ixvano.action.ACTION_DSR_CONNECTION_FAILED", 1511);
        }
    }

    /* (non-Javadoc)
     * @see stub.scn.ita.dsr.fsr.IFsrOperationListener#notifyResult(java.lang.String)
     */
    @Override
    public void notifyResult(String result) {
        // Results pass through sendResult, so a blank or null result is reported as failure 1518
        // instead of a message.
        sendResult(result);
    }

    /**
     * Get the URI.
     * @param asrLanguage LanguageBean
     * @return A string indicating the URI
     */
    public static String getUri(LanguageBean asrLanguage) {
        // Returns null when the derived LanguageEnum has no entry in URI_MAP, because HashMap.get
        // gives null for absent keys.
        LanguageEnum langEnum = LanguageEnum.langToLanguageEnum(asrLanguage.getLang());
        return URI_MAP.get(langEnum);
    }

	static {

		// Filled once when the class loads. For example, LANG_EN_GB maps to "en_gb", and
		// LANG_ZH_HK maps to "zh_yue". Languages not put here have no code.
		URI_MAP.put(LanguageEnum.LANG_JP, "ja_jp");
        URI_MAP.put(LanguageEnum.LANG_ZH, "zh_cn");
        URI_MAP.put(LanguageEnum.LANG_ZH_TW, "zh_tw");
        URI_MAP.put(LanguageEnum.LANG_ZH_HK, "zh_yue");
        URI_MAP.put(LanguageEnum.LANG_KO, "ko_kr");
        URI_MAP.put(LanguageEnum.LANG_EN, "en_us");
        URI_MAP.put(LanguageEnum.LANG_EN_GB, "en_gb");
        URI_MAP.put(LanguageEnum.LANG_EN_AU, "en_au");
        URI_MAP.put(LanguageEnum.LANG_TH, "th_th");
        URI_MAP.put(LanguageEnum.LANG_ID, "id_id");
        URI_MAP.put(LanguageEnum.LANG_FR, "fr_fr");
        URI_MAP.put(LanguageEnum.LANG_DE, "de_de");
        URI_MAP.put(LanguageEnum.LANG_IT, "it_it");
        URI_MAP.put(LanguageEnum.LANG_ES, "es_es");
        URI_MAP.put(LanguageEnum.LANG_PT, "pt_pt");

	}


}
