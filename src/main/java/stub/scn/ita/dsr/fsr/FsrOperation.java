/*
 * Wraps a speech-recognition service object in a process-wide singleton. It opens a session for
 * one language code (mVip), drives recording, and relays the service's callbacks to a single
 * IFsrOperationListener. connect uses the service's current State to decide whether to reuse,
 * reset or tear down the session. When a teardown is needed it sets mIsRequestDisConnect, and the
 * reconnect is finished later in notifyEvent once CompleteDisconnect arrives. On a successful
 * NotifyEndRecognition the recognized text is read through getText and handed to notifyResult.
 * Most failures call destroy, which drops the service, language and listener so the next connect
 * rebuilds everything; the public methods and callbacks are synchronized on the instance, so these
 * shared fields change under one lock.
 */
package stub.scn.ita.dsr.fsr;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.telephony.TelephonyManager;

import com.ixvano.android.voicetranslation.common.utils.LogUtils;

import java.util.Locale;

import stub.com.brimeto.fsr.FSRService;
import stub.com.brimeto.fsr.FSRServiceEnum.BackendType;
import stub.com.brimeto.fsr.FSRServiceEnum.CharSet;
import stub.com.brimeto.fsr.FSRServiceEnum.EventType;
import stub.com.brimeto.fsr.FSRServiceEnum.LogLevel;
import stub.com.brimeto.fsr.FSRServiceEnum.ResultState;
import stub.com.brimeto.fsr.FSRServiceEnum.Ret;
import stub.com.brimeto.fsr.FSRServiceEnum.State;
import stub.com.brimeto.fsr.FSRServiceEventListener;
import stub.com.brimeto.fsr.entity.AbortInfoEntity;
import stub.com.brimeto.fsr.entity.CodecAssignEntity;
import stub.com.brimeto.fsr.entity.ConstructEntity;
import stub.com.brimeto.fsr.entity.DDPConnectInfoEntity;
import stub.com.brimeto.fsr.entity.DDPResponseInfoEntity;
import stub.com.brimeto.fsr.entity.DtypeInfoEntity;
import stub.com.brimeto.fsr.entity.IndividualEntity;
import stub.com.brimeto.fsr.entity.RecognizeEntity;
import stub.com.brimeto.fsr.entity.StartParamEntity;
import stub.com.brimeto.fsr.entity.VoiceControlEntity;
import stub.com.brimeto.fsr.exception.AbortException;
import stub.com.brimeto.fsr.exception.MemoryException;
import stub.com.brimeto.fsr.exception.NoResourceException;
import stub.com.brimeto.fsr.exception.OperationException;
import stub.com.brimeto.fsr.exception.ParameterException;

public class FsrOperation implements FSRServiceEventListener {
    private static final String APP_NAME = "VoiceTranslation";
    private static final String CHAR_SET = "UTF-8";
    private static final String CODEC = "DCM-WB";
    private static final String CLASS_NAME = "FsrOperation";
    private static final String CONCIER_APP_NAME = "VoiceAgent";
    /**
     * Passed as the connect limit of the DtypeInfoEntity built in connect.
     */
    private static final long CONNECT_LIMIT = 20000L;
    /**
     * Code sent to notifyResponse when a NotifyResponse event carries no DDPResponseInfoEntity
     * payload.
     */
    private static final long DEFAULT_ERR_RESPONCE_CODE = 999L;
    /**
     * Fallback for mVersionName, which ends up inside the terminal-type string sent with the
     * session.
     */
    private static final String DEFAULT_VERSION = "4.0.0";
    /**
     * This and LISTEN_TIME feed the VoiceControlEntity that startRecord builds for each
     * recognition.
     */
    private static final int LEVEL_SENSIBILITY = 10;
    private static final int LISTEN_TIME = 10000;
    /**
     * Record size given to the codec settings when the service is first constructed.
     */
    private static final long RECORD_SIZE = 120;
    private static final String SERVICE_KEY = "YOUR_SERVICE_KEY";
    /**
     * Used for both the recognize time and the speech time of the ConstructEntity.
     */
    private static final long SPEECH_TIME = 20000L;
    /**
     * VAD-off time for startRecord; with auto start and auto stop enabled it controls when the
     * service ends listening on its own.
     */
    private static final short VADOFF_TIME = 300;
    /**
     * Every service call in this class targets this one backend type.
     */
    private static final BackendType SETTING_BACKENDTYPE = BackendType.D;

    /**
     * Kept for the singleton's whole lifetime; only the first Context given to getInstance is ever
     * stored.
     */
    private Context mContext;
    private String mVersionName;
    /**
     * Read once in the constructor. mTerminalId goes into the IndividualEntity, while mImei and
     * mMsnNum go into the DDPConnectInfoEntity.
     */
    private String mTerminalId;
    private String mImei;
    private String mMsnNum;

    /**
     * The single shared instance, created lazily by getInstance.
     */
    private static FsrOperation sInstance = null;
    /**
     * Null means there is no session. It is created in connect, reused across reconnects, and set
     * back to null only by destroy.
     */
    private FSRService mFsr = null;
    /**
     * Language of the current or pending session. It is appended to the backend address, sent as
     * the connect-info language, and compared by isNeedReconnect and isConnected.
     */
    private String mVip = null;
    /**
     * Receives every event, response and result. A later connect replaces it, and destroy clears
     * it.
     */
    private IFsrOperationListener mIFsrOperationListener = null;
    /**
     * Set when connect() must finish through a disconnect first. Cleared when
     * CompleteDisconnect arrives in notifyEvent or when the session is destroyed.
     */
    private boolean mIsRequestDisConnect = false;

    // コンストラクタ

    private FsrOperation(Context context) {

        // Version lookup falls back to DEFAULT_VERSION both when no PackageInfo is returned and
        // when the package is not found.
        mContext = context;
        try {
            PackageInfo _PackageInfo = mContext.getPackageManager()
                .getPackageInfo(mContext.getPackageName(), PackageManager.GET_META_DATA);
            if (_PackageInfo != null) {
                mVersionName = _PackageInfo.versionName;
            } else {
                mVersionName = DEFAULT_VERSION;
            }
        } catch (final PackageManager.NameNotFoundException e) {
            LogUtils.e(CLASS_NAME, "FsrOperation()", e);
            mVersionName = DEFAULT_VERSION;
        }
        final TelephonyManager _TelephonyManager = (TelephonyManager)context
            .getSystemService(Context.TELEPHONY_SERVICE);
        mTerminalId = _TelephonyManager.getSimSerialNumber();
        // getImei exists only from API 26 (O) on; older releases use getDeviceId for the same
        // identifier.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            mImei = _TelephonyManager.getImei();
        } else {
            mImei = _TelephonyManager.getDeviceId();
        }
        // The phone number is stored as given, possibly null, and passed on unchanged in the
        // connect info.
        mMsnNum = _TelephonyManager.getLine1Number();
    }

    // インスタンス取得

    public static synchronized FsrOperation getInstance(Context context) {
        // Only the first caller's Context is used to build the instance; Contexts passed on later
        // calls are ignored.
        if (sInstance == null) {
            sInstance = new FsrOperation(context);
        }
        return sInstance;
    }

    // 接続

    public synchronized boolean connect(String vip, IFsrOperationListener listener) {
        // 言語が変わる場合は再接続
        if (mVip == null) {
            // mVip is null before the first connect and after destroy, so only the language and
            // listener are recorded here. The code then falls through to build the service and
            // open the session.
            mVip = vip;
            mIFsrOperationListener = listener;
        } else if (isNeedReconnect(vip)) {
            // Reached when the requested language differs from mVip, so an existing service must
            // be brought to a state from which it can connect with the new language.
            if (mFsr != null) {
                try {
                    State _BackendStat = mFsr.getStatus();
                    if (_BackendStat == State.ABORT) {
                        mVip = vip;
                        mIFsrOperationListener = listener;
                        // From ABORT a reset is enough; execution then continues to connectSession
                        // below with the new language.
                        mFsr.reset();
                    } else if (_BackendStat != State.IDLE) {
                        // In WAIT no disconnect is issued here. Only the flag is set, so the
                        // reconnect depends on a later CompleteDisconnect reaching notifyEvent.
                        if (_BackendStat == State.WAIT) {
                            mVip = vip;
                            mIFsrOperationListener = listener;
                            mIsRequestDisConnect = true;
                            return true;
                        }
                        mVip = vip;
                        mIFsrOperationListener = listener;
                        mIsRequestDisConnect = true;
                        // For any other non-IDLE state the session is torn down first. notifyEvent
                        // then resets the service and calls connect again with the stored mVip and
                        // listener. Returning true here means the request was accepted, not that
                        // the session is open.
                        mFsr.disconnectSession(SETTING_BACKENDTYPE);
                        return true;
                    } else {
                        mVip = vip;
                        mIFsrOperationListener = listener;
                    }
                } catch (Exception e) {
                    LogUtils.e(CLASS_NAME, "connect()", e);
                    if (mIFsrOperationListener != null) {
                        mIFsrOperationListener
                            .notifyEvent(EventType.CompleteConnect, Ret.ErrorAbort);
                    }
                    destroy();
                    return false;
                }
            } else {
                // A language is recorded but there is no service, so the new language and listener
                // are simply stored before building a fresh service.
                mVip = vip;
                mIFsrOperationListener = listener;
            }
        } else {
            // Same language as before: the existing session may already be usable.
            if (mFsr != null) {
                try {
                    State _BackendStat = mFsr.getStatus();
                    if (_BackendStat == State.ABORT) {
                        mIFsrOperationListener = listener;
                        mFsr.reset();
                    } else if (_BackendStat != State.IDLE) {
                        // READY with an unchanged language means the session is already open.
                        // Success is reported at once, without calling the service.
                        if (_BackendStat == State.READY) {
                            mIFsrOperationListener = listener;
                            mIFsrOperationListener
                                .notifyEvent(EventType.CompleteConnect, Ret.RetOk);
                            return true;
                        } else if (_BackendStat == State.WAIT) {
                            mIFsrOperationListener = listener;
                            mIsRequestDisConnect = true;
                            return true;
                        }
                        mIFsrOperationListener = listener;
                        mIsRequestDisConnect = true;
                        mFsr.disconnectSession(SETTING_BACKENDTYPE);
                        return true;
                    } else {
                        mIFsrOperationListener = listener;
                    }
                } catch (Exception e) {
                    LogUtils.e(CLASS_NAME, "connect()", e);
                    if (mIFsrOperationListener != null) {
                        mIFsrOperationListener
                            .notifyEvent(EventType.CompleteConnect, Ret.ErrorAbort);
                    }
                    destroy();
                    return false;
                }
            } else {
                mVip = vip;
                mIFsrOperationListener = listener;
            }
        }
        try {
            // The service is built once, with logging off and the identity, codec and timing
            // settings. Later reconnects reuse it and only reconnect the session.
            if (mFsr == null) {
                FSRService.setLogLevel(LogLevel.None);
                ConstructEntity _ConstructEntity = new ConstructEntity();
                _ConstructEntity.setIndividual(createIndividualEntity());
                _ConstructEntity.setCodecAssign(createCodecAssignEntity());
                _ConstructEntity.setRapidMode(true);
                _ConstructEntity.setRecognizeTime(SPEECH_TIME);
                _ConstructEntity.setSpeechTime(SPEECH_TIME);
                mFsr = new FSRService(null, this, _ConstructEntity);
            }
            DtypeInfoEntity _DtypeInfoEntity = new DtypeInfoEntity();
            // The language code is appended as the targetlang query value of the backend address,
            // so each language gets its own session address.
            _DtypeInfoEntity.setBackend("https://speech.example:443/ddpasrGW?targetlang=" + mVip);
            _DtypeInfoEntity.setPortNo(443);
            _DtypeInfoEntity.setConnectLimit(CONNECT_LIMIT);
            _DtypeInfoEntity.setEncrypt(false);
            // The connect info is rebuilt on every connect so that its language field matches the
            // current mVip.
            mFsr.setConnectInfo(createDDPConnectInfoEntity());
            // No completion is returned here; the outcome arrives later as a CompleteConnect event
            // in notifyEvent.
            mFsr.connectSession(SETTING_BACKENDTYPE, _DtypeInfoEntity);
        } catch (AbortException e) {
            LogUtils.e(CLASS_NAME, "connect()", e);
            if (mIFsrOperationListener != null) {
                mIFsrOperationListener.notifyEvent(EventType.CompleteConnect, Ret.ErrorAbort);
            }
            destroy();
            return false;
        } catch (MemoryException e) {
            LogUtils.e(CLASS_NAME, "connect()", e);
            if (mIFsrOperationListener != null) {
                mIFsrOperationListener.notifyEvent(EventType.CompleteConnect, Ret.ErrorMemory);
            }
            destroy();
            return false;
        } catch (NoResourceException e) {
            LogUtils.e(CLASS_NAME, "connect()", e);
            if (mIFsrOperationListener != null) {
                mIFsrOperationListener.notifyEvent(EventType.CompleteConnect, Ret.ErrorNoResource);
            }
            destroy();
            return false;
        } catch (OperationException e) {
            LogUtils.e(CLASS_NAME, "connect()", e);
            if (mIFsrOperationListener != null) {
                mIFsrOperationListener.notifyEvent(EventType.CompleteConnect, Ret.ErrorOperation);
            }
            return true;
        } catch (ParameterException e) {
            LogUtils.e(CLASS_NAME, "connect()", e);
            if (mIFsrOperationListener != null) {
                mIFsrOperationListener.notifyEvent(EventType.CompleteConnect, Ret.ErrorParameter);
            }
            destroy();
            return false;
        }

        return true;
    }

    // 録音開始

    public synchronized void startRecord() {
        // Without a service there is no session to record on, so the call does nothing.
        if (mFsr == null) {
            return;
        }
        {
            // The state is only logged; recognition is attempted whatever the state is.
            State _BackendStat = mFsr.getStatus();
            LogUtils.d(CLASS_NAME, "startRecord()", _BackendStat.toString());
        }
        try {
            VoiceControlEntity _VoiceControlEntity = new VoiceControlEntity();
            // Auto start and auto stop let the service begin and end capture from voice level and
            // silence timing, using the constants above.
            _VoiceControlEntity.setAutoStart(true);
            _VoiceControlEntity.setAutoStop(true);
            _VoiceControlEntity.setVadOffTime(VADOFF_TIME);
            _VoiceControlEntity.setLevelSensibility(LEVEL_SENSIBILITY);
            _VoiceControlEntity.setListenTime(LISTEN_TIME);
            StartParamEntity _StartParamEntity = new StartParamEntity();
            _StartParamEntity.setDTypeService(CONCIER_APP_NAME);
            _StartParamEntity.setDTypeResultProgress(false);
            _StartParamEntity.setCharSet(CharSet.UTF8);
            mFsr.startRecognition(SETTING_BACKENDTYPE, _VoiceControlEntity, _StartParamEntity);
        } catch (AbortException e) {
            LogUtils.e(CLASS_NAME, "startRecord()", e);
            if (mIFsrOperationListener != null) {
                mIFsrOperationListener.notifyEvent(EventType.CompleteStart, Ret.ErrorAbort);
            }
            destroy();
        } catch (OperationException e) {
            LogUtils.e(CLASS_NAME, "startRecord()", e);
            if (mIFsrOperationListener != null) {
                mIFsrOperationListener.notifyEvent(EventType.CompleteStart, Ret.ErrorOperation);
            }
            destroy();
        } catch (ParameterException e) {
            LogUtils.e(CLASS_NAME, "startRecord()", e);
            if (mIFsrOperationListener != null) {
                mIFsrOperationListener.notifyEvent(EventType.CompleteStart, Ret.ErrorParameter);
            }
            destroy();
        } catch (NoResourceException e) {
            LogUtils.e(CLASS_NAME, "startRecord()", e);
            if (mIFsrOperationListener != null) {
                mIFsrOperationListener.notifyEvent(EventType.CompleteStart, Ret.ErrorNoResource);
            }
            destroy();
        }
    }

    // 録音停止

    public synchronized void endRecord() {
        if (mFsr != null) {
            // In LISTEN the recognition is cancelled, and in FEATURE it is stopped. In any other
            // state nothing is called.
            if (State.LISTEN.equals(mFsr.getStatus())) {
                try {
                    mFsr.cancelRecognition();
                } catch (AbortException e) {
                    LogUtils.e(CLASS_NAME, "endRecord()", e);
                    if (mIFsrOperationListener != null) {
                        mIFsrOperationListener.notifyEvent(EventType.CompleteStart, Ret.ErrorAbort);
                    }
                    destroy();
                } catch (OperationException e) {
                    LogUtils.e(CLASS_NAME, "endRecord()", e);
                    if (mIFsrOperationListener != null) {
                        mIFsrOperationListener
                            .notifyEvent(EventType.CompleteStart, Ret.ErrorOperation);
                    }
                    destroy();
                }
            } else if (State.FEATURE.equals(mFsr.getStatus())) {
                try {
                    mFsr.stopRecognition();
                } catch (AbortException e) {
                    LogUtils.e(CLASS_NAME, "endRecord()", e);
                    if (mIFsrOperationListener != null) {
                        mIFsrOperationListener
                            .notifyEvent(EventType.CompleteStop, Ret.ErrorAbort);
                    }
                    destroy();
                } catch (OperationException e) {
                    LogUtils.e(CLASS_NAME, "endRecord()", e);
                    if (mIFsrOperationListener != null) {
                        mIFsrOperationListener
                            .notifyEvent(EventType.CompleteStop, Ret.ErrorOperation);
                    }
                    destroy();
                }
            }
        }
    }

    // 接続解除

    public synchronized void disconnect() {
        try {
            if (mFsr != null) {
                // Completion arrives as CompleteDisconnect in notifyEvent. When no reconnect is
                // pending, that event destroys the session. Exceptions thrown here destroy it at
                // once instead.
                mFsr.disconnectSession(SETTING_BACKENDTYPE);
            }
        } catch (AbortException e) {
            LogUtils.e(CLASS_NAME, "disconnect()", e);
            if (mIFsrOperationListener != null) {
                mIFsrOperationListener
                    .notifyEvent(EventType.CompleteDisconnect, Ret.ErrorAbort);
            }
            destroy();
        } catch (ParameterException e) {
            LogUtils.e(CLASS_NAME, "disconnect()", e);
            if (mIFsrOperationListener != null) {
                mIFsrOperationListener
                    .notifyEvent(EventType.CompleteDisconnect, Ret.ErrorParameter);
            }
            destroy();
        } catch (OperationException e) {
            LogUtils.e(CLASS_NAME, "disconnect()", e);
            if (mIFsrOperationListener != null) {
                mIFsrOperationListener
                    .notifyEvent(EventType.CompleteDisconnect, Ret.ErrorOperation);
            }
            destroy();
        } catch (NoResourceException e) {
            LogUtils.e(CLASS_NAME, "disconnect()", e);
            if (mIFsrOperationListener != null) {
                mIFsrOperationListener
                    .notifyEvent(EventType.CompleteDisconnect, Ret.ErrorNoResource);
            }
            destroy();
        }
    }

    // リコネクト判断

    private boolean isNeedReconnect(String vip) {
        // True unless mVip equals vip. For example, mVip "en" with vip "en" gives false, and vip
        // "ja" gives true. connect only calls this when mVip is non-null.
        boolean isNeed = true;
        if (mVip != null && mVip.equals(vip)) {
            isNeed = false;
        }
        return isNeed;
    }

    // 接続中か判断

    public synchronized boolean isConnected(String vip) {
        boolean isConnect = false;
        if (mFsr != null) {
            State status = mFsr.getStatus();
            // Connected means a service exists, its state is not IDLE, WAIT or ABORT, and the
            // language matches. vip must be non-null because equals is called on it.
            if (status != State.IDLE && status != State.WAIT
                && status != State.ABORT && vip.equals(mVip)) {
                isConnect = true;
            }
        }
        return isConnect;
    }

    // テキスト取得

    private String getText() {
        String text = "";
        try {
            // Only the first result (index 1) is read, and only when the state is NORMAL with a
            // count above zero. NETWORK, TIMEOUT, ERROR and COMERROR destroy the session. Any
            // other state and any exception leave the text as an empty string.
            RecognizeEntity _RecognizeEntity = mFsr.getSessionResultStatus(SETTING_BACKENDTYPE);
            if (_RecognizeEntity != null) {
                if (ResultState.NORMAL.equals(_RecognizeEntity.getResultState())
                    && _RecognizeEntity.getCount() > 0) {
                    text = mFsr.getSessionResult(SETTING_BACKENDTYPE, 1L).getText();
                } else if (ResultState.NETWORK.equals(_RecognizeEntity.getResultState())
                    || ResultState.TIMEOUT.equals(_RecognizeEntity.getResultState())
                    || ResultState.ERROR.equals(_RecognizeEntity.getResultState())
                    || ResultState.COMERROR.equals(_RecognizeEntity.getResultState())) {
                    destroy();
                }
            }
        } catch (Exception e) {
            LogUtils.e(CLASS_NAME, "getText()", e);
        }
        return text;
    }

    // 終了処理

    private void destroy() {
        // Guarded by mFsr. When the service is already null, mVip, the listener and the flag are
        // left as they are.
        if (mFsr != null) {
            mFsr.destroy();
            mFsr = null;
            mVip = null;
            mIFsrOperationListener = null;
            mIsRequestDisConnect = false;
        }
    }

    // 端末種別取得

    private String getTerminalType() {
        String model = Build.MODEL;
        // With model "X1", version name "1.2", release "10" and SDK 29, the result is "CARRIER/2.0
        // X1(VT;1.2;Android10;29)".
        StringBuilder stringBuilder = new StringBuilder("CARRIER/2.0 ");
        stringBuilder.append(model).append("(").append("VT").append(";").append(mVersionName)
                .append(";").append("Android").append(Build.VERSION.RELEASE).append(";")
                .append(Build.VERSION.SDK_INT).append(")");
        return stringBuilder.toString();
    }

    // 設定作成

    /**
     * CodecAssignファクトリメソッド.
     * @return CodecAssignEntity
     */
    private CodecAssignEntity createCodecAssignEntity() {
        CodecAssignEntity entity = new CodecAssignEntity();
        entity.setCodec(CODEC);
        entity.setRecordSize(RECORD_SIZE);
        return entity;
    }

    /**
     * Individualファクトリメソッド.
     * @return IndividualEntity
     */
    private IndividualEntity createIndividualEntity() {
        IndividualEntity idEntity = new IndividualEntity();
        idEntity.setApplication(APP_NAME);
        idEntity.setTerminalId(mTerminalId);
        idEntity.setTerminalType(getTerminalType());
        return idEntity;
    }

    /**
     * DDPConnectInfoファクトリメソッド.
     * @return DDPConnectInfoEntity
     */
    private DDPConnectInfoEntity createDDPConnectInfoEntity() {
        DDPConnectInfoEntity entity = new DDPConnectInfoEntity();
        // The service key constant is sent in the app-name field of the connect info.
        entity.setAppName(SERVICE_KEY);
        entity.setAppPackageName(mContext.getPackageName());
        // The app-version field carries the device locale as language-country, for example
        // "ja-JP".
        entity.setAppVersion(Locale.getDefault().getLanguage() + "-" + Locale.getDefault().getCountry());
        entity.setCharSet(CHAR_SET);
        entity.setDoNegotiate(true);
        entity.setImei(mImei);
        // Reads mVip, so connect always assigns the language before this factory is called.
        entity.setLanguage(mVip);
        entity.setMsnNum(mMsnNum);
        entity.setResponseFlag(true);
        return entity;
    }

    // 中断通知

    @Override
    public synchronized void notifyAbort(Object source, AbortInfoEntity abortInfo) {
        // The abort code is forwarded as a NotifyResponse event. The session is then destroyed
        // whether or not a listener exists.
        if (mIFsrOperationListener != null){
            mIFsrOperationListener.notifyEvent(
                EventType.NotifyResponse,
                abortInfo.getCode());
        }
        destroy();
    }

    // イベント通知

    @Override
    public synchronized void notifyEvent(
        Object source,
        EventType eventType,
        BackendType backendType,
        Object object) {
        if (mIFsrOperationListener != null) {
            Ret ret;
            // Payloads that are not a Ret count as RetOk. For example, a DDPResponseInfoEntity
            // payload gives RetOk.
            if (object instanceof Ret) {
                ret = (Ret)object;
            } else {
                ret = Ret.RetOk;
            }
            // While a reconnect is pending, every event other than CompleteDisconnect is dropped
            // without reaching the listener.
            if (mIsRequestDisConnect) {
                if (EventType.CompleteDisconnect.equals(eventType)) {
                    // The flag is cleared before connect runs again, so the nested connect does
                    // not see a pending disconnect. Java monitors are reentrant, so the nested
                    // synchronized call does not block.
                    mIsRequestDisConnect = false;
                    if (Ret.RetOk.equals(ret)) {
                        if (mFsr != null) {
                            try {
                                mFsr.reset();
                                connect(mVip, mIFsrOperationListener);
                            } catch (OperationException e) {
                                mIFsrOperationListener.notifyEvent(
                                    EventType.CompleteConnect,
                                    Ret.ErrorOperation);
                                destroy();
                            }
                        } else {
                            mIFsrOperationListener
                                .notifyEvent(EventType.CompleteConnect, Ret.ErrorAbort);
                        }
                    } else {
                        // A failed disconnect during a reconnect is reported to the listener as a
                        // failed CompleteConnect carrying the disconnect's Ret.
                        mIFsrOperationListener.notifyEvent(EventType.CompleteConnect, ret);
                        destroy();
                    }
                }
            } else {
                if (EventType.NotifyResponse.equals(eventType)) {
                    if (object instanceof DDPResponseInfoEntity) {
                        DDPResponseInfoEntity _DDPResponseInfoEntity =
                            (DDPResponseInfoEntity)object;
                        mIFsrOperationListener.notifyResponse(_DDPResponseInfoEntity.getCode());
                        // Only response codes 100 and 200 keep the session. Any other code, for
                        // example 503, destroys it after the listener is told.
                        if (_DDPResponseInfoEntity.getCode() != 100L
                            && _DDPResponseInfoEntity.getCode() != 200L) {
                            destroy();
                        }
                    } else {
                        mIFsrOperationListener.notifyResponse(DEFAULT_ERR_RESPONCE_CODE);
                    }
                } else {
                    mIFsrOperationListener.notifyEvent(eventType, ret);
                }
                // The text is fetched after the event has been forwarded, so the listener sees
                // NotifyEndRecognition before notifyResult.
                if (EventType.NotifyEndRecognition.equals(eventType)
                    && Ret.RetOk.equals(ret)) {
                    mIFsrOperationListener.notifyResult(getText());
                }
                // A CompleteDisconnect or any non-RetOk Ret ends the session. A NotifyResponse
                // with an entity payload counts as RetOk here, so only its code check above can
                // destroy it.
                if (EventType.CompleteDisconnect.equals(eventType) || !Ret.RetOk
                    .equals(ret)) {
                    destroy();
                }
            }
        } else {
            // With no listener the event is dropped; only CompleteDisconnect still triggers
            // cleanup.
            if (EventType.CompleteDisconnect.equals(eventType)) {
                destroy();
            }
        }

    }
}
