/*
 * Keeps one app-wide client for a speech recognition service, connects it for a chosen language,
 * starts and stops recording, and passes the service's callbacks on to a single
 * IFsrOperationListener. connect compares the requested language with the stored one and checks
 * the client's state to decide whether to reuse, reset or first disconnect the session. It then
 * builds the client if needed and opens the session on a background thread. The service calls back
 * into notifyEvent and notifyAbort, which turn its events into listener calls, fetch the
 * recognized text when recognition ends and then disconnect. The public methods and callbacks
 * synchronize on the instance and share mFsr, mVip, the listener and mIsRequestDisConnect, and
 * destroy clears all four together.
 */
package com.ixvano.android.voicetranslation.dsr.fsr;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.telephony.TelephonyManager;

import com.brimeto.fsr.FSRService;
import com.brimeto.fsr.FSRServiceEnum.BackendType;
import com.brimeto.fsr.FSRServiceEnum.CharSet;
import com.brimeto.fsr.FSRServiceEnum.EventType;
import com.brimeto.fsr.FSRServiceEnum.LogLevel;
import com.brimeto.fsr.FSRServiceEnum.ResultState;
import com.brimeto.fsr.FSRServiceEnum.Ret;
import com.brimeto.fsr.FSRServiceEnum.State;
import com.brimeto.fsr.FSRServiceEventListener;
import com.brimeto.fsr.entity.AbortInfoEntity;
import com.brimeto.fsr.entity.CodecAssignEntity;
import com.brimeto.fsr.entity.ConstructEntity;
import com.brimeto.fsr.entity.DDPConnectInfoEntity;
import com.brimeto.fsr.entity.DDPResponseInfoEntity;
import com.brimeto.fsr.entity.DtypeInfoEntity;
import com.brimeto.fsr.entity.IndividualEntity;
import com.brimeto.fsr.entity.RecognizeEntity;
import com.brimeto.fsr.entity.StartParamEntity;
import com.brimeto.fsr.entity.VoiceControlEntity;
import com.brimeto.fsr.exception.AbortException;
import com.brimeto.fsr.exception.MemoryException;
import com.brimeto.fsr.exception.NoResourceException;
import com.brimeto.fsr.exception.OperationException;
import com.brimeto.fsr.exception.ParameterException;
import com.ixvano.android.ocsplib.exception.OcspParameterException;
import com.ixvano.android.ocsplib.exception.OcspRequestException;
import com.ixvano.android.ocsplib.exception.OcspResponseException;
import com.ixvano.android.voicetranslation.R;
import com.ixvano.android.voicetranslation.common.utils.LogUtils;
import com.ixvano.android.voicetranslation.common.utils.NetworkStateUtils;
import com.ixvano.android.voicetranslation.common.utils.SCNCommonUtil;
import com.ixvano.android.voicetranslation.password.PasswordSetting;
import com.ixvano.android.voicetranslation.storage.SharedPreferencesUtils;

import java.util.Locale;

public class FsrOperation implements FSRServiceEventListener {
    private static final String CLASS_NAME = "FsrOperation";

    /**
     * Kept from the first getInstance call and used for the package manager, preferences and
     * package name in later requests.
     */
    private Context mContext;

    /**
     * Created once; contexts passed to later getInstance calls are ignored.
     */
    private static FsrOperation sInstance = null;

    /**
     * Null means no live client: destroy sets it to null, and the worker thread in connect creates
     * a new one only when it finds it null.
     */
    private FSRService mFsr = null;

    private static final BackendType SETTING_BACKENDTYPE = BackendType.D;
    private static final int PORT = 443;
    /**
     * Passed to DtypeInfoEntity.setConnectLimit for each session connect.
     */
    private static final long CONNECT_LIMIT = 20000L;
    /**
     * Record size given to the codec entity when the client is constructed.
     */
    private static final long RECORD_SIZE = 120;
    private static final long RECOGNIZE_TIME = 20000L;
    private static final long SPEECH_TIME = 20000L;
    private static final String CODEC = "DCM-WB";
    private static final String APP_NAME = "VoiceTranslation";
    private static final String CHAR_SET = "UTF-8";
    /**
     * Sent to the listener when a NotifyResponse event carries no DDPResponseInfoEntity, so the
     * caller still gets a code.
     */
    private static final long DEFAULT_ERR_RESPONCE_CODE = 999;
    /**
     * Used as the version name when package info cannot be read.
     */
    private static final String DEFAULT_VERSION = "4.0.0";
    /**
     * Used as the D-type service name in every startRecognition call.
     */
    private static final String CONCIER_APP_NAME = "VoiceAgent";

    /**
     * Language of the current or requested session, and null when none. It is used in the backend
     * address, in the connect info and by isNeedReconnect and isConnected.
     */
    private String mVip = null;
    /**
     * Replaced on each connect and cleared by destroy, so after a teardown only a
     * CompleteDisconnect callback still has an effect.
     */
    private IFsrOperationListener mIFsrOperationListener = null;

    /**
     * Voice detection settings that startRecord applies to each recognition.
     */
    private static final short VADOFF_TIME = 500;
    private static final int LEVEL_SENSIBILITY = 10;
    private static final int LISTEN_TIME = 10000;

    private String mVersionName;
    private String mTerminalId;
    /**
     * Set when connect has to end the current session before reconnecting. While it is set,
     * notifyEvent waits for CompleteDisconnect and calls connect again instead of forwarding
     * events.
     */
    private boolean mIsRequestDisConnect = false;
    /**
     * Raw device id read once in the constructor; only its SHA-256 hash is placed in the connect
     * info.
     */
    private String mImei;
    /**
     * Line number read once in the constructor and sent as the msn number.
     */
    private String mMsnNum;

    private static final int DEFAULT_CODE = 30;

    /**
     * Reads the app version and the telephony identifiers once, so later sessions reuse the same
     * values.
     */
    private FsrOperation(Context context) {
        this.mContext = context;
        try {
            // Falls back to DEFAULT_VERSION both when no package info is returned and when the
            // package is not found.
            PackageInfo packageInfo = this.mContext.getPackageManager().getPackageInfo(
                    this.mContext.getPackageName(), PackageManager.GET_META_DATA);
            if (packageInfo != null) {
                mVersionName = packageInfo.versionName;
            } else {
                mVersionName = DEFAULT_VERSION;
            }
        } catch (PackageManager.NameNotFoundException e) {
            LogUtils.e(CLASS_NAME, "FsrOperation()", e);
            mVersionName = DEFAULT_VERSION;
        }

        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);

        // The SIM serial becomes the terminal id in IndividualEntity.
        mTerminalId = tm.getSimSerialNumber();
        // API level 26 and later use getImei, and earlier levels use getDeviceId.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            mImei = tm.getImei();
        } else {
            mImei = tm.getDeviceId();
        }

        mMsnNum = tm.getLine1Number();
    }

    /**
     * FsrOperationのインスタンスを取得します。
     */
    public static synchronized FsrOperation getInstance(Context context) {
        if (null == sInstance) {
            sInstance = new FsrOperation(context);
        }
        return sInstance;
    }

    /**
     * セッションに接続します。
     *
     * @param vip 設定する音声言語
     */
    public synchronized boolean connect(final String vip, IFsrOperationListener listener) {
        // No language stored (the first call, or after destroy): store this one and go straight to
        // building the session.
        if (null == mVip) {
            mVip = vip;
            mIFsrOperationListener = listener;
        } else if (isNeedReconnect(vip)) {
            if (null != mFsr) {
                try {
                    // An aborted client is reset and reused, then reconnected below with the new
                    // language.
                    if (State.ABORT == mFsr.getStatus()) {
                        mVip = vip;
                        mIFsrOperationListener = listener;
                        mFsr.reset();
                    } else if (State.IDLE == mFsr.getStatus()) {
                        mVip = vip;
                        mIFsrOperationListener = listener;
                    } else if (State.WAIT == mFsr.getStatus()) {
                        mVip = vip;
                        mIFsrOperationListener = listener;
                        // disconnectから再接続
                        mIsRequestDisConnect = true;
                        return true;
                    } else {
                        mVip = vip;
                        mIFsrOperationListener = listener;
                        // disconnectから再接続
                        mIsRequestDisConnect = true;
                        mFsr.disconnectSession(SETTING_BACKENDTYPE);
                        return true;
                    }
                } catch (Exception e) {
                    LogUtils.e(CLASS_NAME, "connect()", e);
                    if (null != mIFsrOperationListener) {
                        mIFsrOperationListener.notifyEvent(EventType.CompleteConnect, Ret.ErrorAbort);
                    }
                    destroy();
                    return false;
                }
            } else {
                mVip = vip;
                mIFsrOperationListener = listener;
            }
        } else {
            if (null != mFsr) {
                try {
                    if (State.ABORT == mFsr.getStatus()) {
                        mIFsrOperationListener = listener;
                        mFsr.reset();
                    } else if (State.IDLE == mFsr.getStatus()) {
                        mIFsrOperationListener = listener;
                    } else if (State.READY == mFsr.getStatus()) {
                        mIFsrOperationListener = listener;
                        mIFsrOperationListener.notifyEvent(EventType.CompleteConnect, Ret.RetOk);
                        return true;
                    } else if (State.WAIT == mFsr.getStatus()) {
                        mIFsrOperationListener = listener;
                        // disconnectから再接続
                        mIsRequestDisConnect = true;
                        return true;
                    } else {
                        mIFsrOperationListener = listener;
                        // disconnectから再接続
                        mIsRequestDisConnect = true;
                        mFsr.disconnectSession(SETTING_BACKENDTYPE);
                        return true;
                    }
                } catch (Exception e) {
                    LogUtils.e(CLASS_NAME, "connect()", e);
                    if (null != mIFsrOperationListener) {
                        mIFsrOperationListener.notifyEvent(EventType.CompleteConnect, Ret.ErrorAbort);
                    }
                    destroy();
                    return false;
                }
            } else {
                mVip = vip;
                mIFsrOperationListener = listener;
            }
        }

        // Session setup runs on its own thread, so connect returns without waiting; results and
        // errors reach the caller only through the listener.
        new Thread(new Runnable() {
            @Override
            public void run() {
                IndividualEntity individualEntity;
                CodecAssignEntity codecAssignEntity;

                try {
                    // Creation is locked so that concurrent calls cannot build two clients; a
                    // client kept after reset is reused.
                    synchronized (FsrOperation.this) {
                    if (null == mFsr) {
                        FSRService.setLogLevel(LogLevel.None); /* ロギングレベル指定 */

                        individualEntity = createIndividualEntity();
                        codecAssignEntity = createCodecAssignEntity();
                        ConstructEntity constructEntity = new ConstructEntity();
                        constructEntity.setIndividual(individualEntity);
                        constructEntity.setCodecAssign(codecAssignEntity);
                        //Rapid採用有無
                        constructEntity.setRapidMode(true);
                        //認識時間
                        constructEntity.setRecognizeTime(RECOGNIZE_TIME);
                        //発話入力にかかる時間
                        constructEntity.setSpeechTime(SPEECH_TIME);

                        // FsrOperation registers itself as the event listener, so service
                        // callbacks arrive in notifyAbort and notifyEvent.
                        mFsr = new FSRService(null, FsrOperation.this, constructEntity);
                    }
                    }

                    DtypeInfoEntity dType = new DtypeInfoEntity();
                    // The address ends with targetlang= followed by this call's vip, for example
                    // targetlang=ja when vip is "ja".
                    dType.setBackend("https://asr-gateway.example" + ":" + PORT + "/ddpasrGW?targetlang=" + vip);
                    dType.setPortNo(PORT);
                    dType.setConnectLimit(CONNECT_LIMIT);
                    dType.setEncrypt(false);

                    // createDDPConnectInfoEntity reads mVip, which was set before the thread
                    // started.
                    mFsr.setConnectInfo(createDDPConnectInfoEntity());
                    int urlErr = NetworkStateUtils.verifyUrl(dType.getBackend(), true);
                    // A non-zero result from verifyUrl ends setup: the caller gets a network error
                    // resource id and the client is destroyed without opening a session.
                    if (0 != urlErr) {
                        /*サービス接続不可通知*/
                        if (null != mIFsrOperationListener) {
                            mIFsrOperationListener.notifyResponse(R.string.response_fsr_network_error);
                        }
                        destroy();
                    } else {
                        mFsr.connectSession(SETTING_BACKENDTYPE, dType);
                    }
                } catch (AbortException e) {
                    LogUtils.e(CLASS_NAME, "connect()", e);
                    if (null != mIFsrOperationListener) {
                        mIFsrOperationListener.notifyEvent(EventType.CompleteConnect, Ret.ErrorAbort);
                    }
                    destroy();
                } catch (MemoryException e) {
                    LogUtils.e(CLASS_NAME, "connect()", e);
                    if (null != mIFsrOperationListener) {
                        mIFsrOperationListener.notifyEvent(EventType.CompleteConnect, Ret.ErrorMemory);
                    }
                    destroy();
                } catch (NoResourceException e) {
                    LogUtils.e(CLASS_NAME, "connect()", e);
                    if (null != mIFsrOperationListener) {
                        mIFsrOperationListener.notifyEvent(EventType.CompleteConnect, Ret.ErrorNoResource);
                    }
                    destroy();
                } catch (OperationException e) {
                    LogUtils.e(CLASS_NAME, "connect()", e);
                    if (null != mIFsrOperationListener) {
                        mIFsrOperationListener.notifyEvent(EventType.CompleteConnect, Ret.ErrorOperation);
                    }
                } catch (ParameterException e) {
                    LogUtils.e(CLASS_NAME, "connect()", e);
                    if (null != mIFsrOperationListener) {
                        mIFsrOperationListener.notifyEvent(EventType.CompleteConnect, Ret.ErrorParameter);
                    }
                    destroy();
                } catch (OcspResponseException | OcspRequestException e) {
                    if (null != mIFsrOperationListener) {
                        mIFsrOperationListener.notifyResponse(R.string.response_fsr_reject);
                    }
                    destroy();
                } catch (OcspParameterException e) {
                    if (null != mIFsrOperationListener) {
                        mIFsrOperationListener.notifyResponse(R.string.response_fsr_system_error);
                    }
                    destroy();
                }
            }
        }).start();
        return true;
    }

    /**
     * 録音開始します。
     */
    public synchronized void startRecord() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    if (null == mFsr) {
                        if (null != mIFsrOperationListener) {
                            mIFsrOperationListener.notifyEvent(EventType.CompleteStart, Ret.ErrorAbort);
                        }
                        return;
                    }
                    LogUtils.d(CLASS_NAME, "startRecord()", mFsr.getStatus().toString());

                    VoiceControlEntity voiceControl;
                    StartParamEntity startParam;

                    // Checks again the same endpoint that connect used, built from the current
                    // mVip.
                    int urlErr = NetworkStateUtils.verifyUrl("https://asr-gateway.example" + ":" + PORT + "/ddpasrGW?targetlang="
                            + mVip, true);
                    if (0 != urlErr) {
                        /*サービス接続不可通知*/
                        if (null != mIFsrOperationListener) {
                            mIFsrOperationListener.notifyResponse(R.string.response_request_error);
                        }
                        destroy();
                    } else {
                        voiceControl = new VoiceControlEntity();

                        //音声区間検出されるまで発話を自動で待つ設定
                        voiceControl.setAutoStart(true);
                        //自動停止の設定
                        voiceControl.setAutoStop(true);
                        //音声区間検出設定
                        voiceControl.setVadOffTime(VADOFF_TIME);     //連続無音時間
                        voiceControl.setLevelSensibility(LEVEL_SENSIBILITY); //音量閾値
                        voiceControl.setListenTime(LISTEN_TIME);

                        startParam = new StartParamEntity();
                        startParam.setDTypeService(CONCIER_APP_NAME);
                        startParam.setDTypeResultProgress(false);
                        startParam.setCharSet(CharSet.UTF8);
                        mFsr.startRecognition(SETTING_BACKENDTYPE, voiceControl, startParam);
                    }
                } catch (AbortException e) {
                    LogUtils.e(CLASS_NAME, "startRecord()", e);
                    if (null != mIFsrOperationListener) {
                        mIFsrOperationListener.notifyEvent(EventType.CompleteStart, Ret.ErrorAbort);
                    }
                    destroy();
                } catch (OperationException e) {
                    LogUtils.e(CLASS_NAME, "startRecord()", e);
                    if (null != mIFsrOperationListener) {
                        mIFsrOperationListener.notifyEvent(EventType.CompleteStart, Ret.ErrorOperation);
                    }
                    destroy();
                } catch (ParameterException e) {
                    LogUtils.e(CLASS_NAME, "startRecord()", e);
                    if (null != mIFsrOperationListener) {
                        mIFsrOperationListener.notifyEvent(EventType.CompleteStart, Ret.ErrorParameter);
                    }
                    destroy();
                } catch (NoResourceException e) {
                    LogUtils.e(CLASS_NAME, "startRecord()", e);
                    if (null != mIFsrOperationListener) {
                        mIFsrOperationListener.notifyEvent(EventType.CompleteStart, Ret.ErrorNoResource);
                    }
                    destroy();
                } catch (OcspResponseException | OcspRequestException e) {
                    if (null != mIFsrOperationListener) {
                        mIFsrOperationListener.notifyResponse(R.string.response_request_fail);
                    }
                    destroy();
                } catch (OcspParameterException e) {
                    if (null != mIFsrOperationListener) {
                        mIFsrOperationListener.notifyResponse(R.string.response_system_error);
                    }
                    destroy();
                }
            }
        }).start();
    }

    /**
     * 録音を停止します。
     */
    public synchronized void endRecord() {
        if (null != mFsr) {
            // 録音の終了
            if (State.LISTEN.equals(mFsr.getStatus())) {
                try {
                    // When the service later reports CompleteCancel, notifyEvent disconnects the
                    // session.
                    mFsr.cancelRecognition();
                } catch (AbortException e) {
                    LogUtils.e(CLASS_NAME, "endRecord()", e);
                    if (null != mIFsrOperationListener) {
                        mIFsrOperationListener.notifyEvent(EventType.CompleteStart, Ret.ErrorAbort);
                    }
                    destroy();
                } catch (OperationException e) {
                    LogUtils.e(CLASS_NAME, "endRecord()", e);
                    if (null != mIFsrOperationListener) {
                        mIFsrOperationListener.notifyEvent(EventType.CompleteStart, Ret.ErrorOperation);
                    }
                    destroy();
                }
            } else if (State.FEATURE.equals(mFsr.getStatus())) {
                try {
                    mFsr.stopRecognition();
                } catch (AbortException e) {
                    LogUtils.e(CLASS_NAME, "endRecord()", e);
                    if (null != mIFsrOperationListener) {
                        mIFsrOperationListener.notifyEvent(EventType.CompleteStop, Ret.ErrorAbort);
                    }
                    destroy();
                } catch (OperationException e) {
                    LogUtils.e(CLASS_NAME, "endRecord()", e);
                    if (null != mIFsrOperationListener) {
                        mIFsrOperationListener.notifyEvent(EventType.CompleteStop, Ret.ErrorOperation);
                    }
                    destroy();
                }
            }
        }
    }

    /**
     * セッションの切断処理をします。
     */
    public synchronized void disconnect() {
        try {
            if (null != mFsr) {
                mFsr.disconnectSession(SETTING_BACKENDTYPE);
            }
        } catch (AbortException e) {
            LogUtils.e(CLASS_NAME, "disconnect()", e);
            if (null != mIFsrOperationListener) {
                mIFsrOperationListener.notifyEvent(EventType.CompleteDisconnect, Ret.ErrorAbort);
            }
            destroy();
        } catch (ParameterException e) {
            LogUtils.e(CLASS_NAME, "disconnect()", e);
            if (null != mIFsrOperationListener) {
                mIFsrOperationListener.notifyEvent(EventType.CompleteDisconnect, Ret.ErrorParameter);
            }
            destroy();
        } catch (OperationException e) {
            LogUtils.e(CLASS_NAME, "disconnect()", e);
            if (null != mIFsrOperationListener) {
                mIFsrOperationListener.notifyEvent(EventType.CompleteDisconnect, Ret.ErrorOperation);
            }
            destroy();
        } catch (NoResourceException e) {
            LogUtils.e(CLASS_NAME, "disconnect()", e);
            if (null != mIFsrOperationListener) {
                mIFsrOperationListener.notifyEvent(EventType.CompleteDisconnect, Ret.ErrorNoResource);
            }
            destroy();
        }
    }

    /**
     * True when either language is null or they differ. For example, a stored "en" and a requested
     * "ja" give true, while "ja" and "ja" give false.
     */
    private boolean isNeedReconnect(final String vip) {
        boolean isReconnect = false;

        if (null == mVip || null == vip || !mVip.equals(vip)) {
            isReconnect = true;
        }

        return isReconnect;
    }

    /**
     * 接続しているかを返す。
     *
     * @return true:接続している false:接続していない
     */
    public synchronized boolean isConnected(String vip) {
        if (null != mFsr) {

            State state = mFsr.getStatus();
            if ((state != State.IDLE) && (state != State.WAIT) && (state != State.ABORT)) {

                if (vip.equals(mVip)) {                //言語が一致した場合
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 音声認識結果を返す。
     *
     * @return 結果文字列
     */
    private String getText() {
        RecognizeEntity resultStatus;
        String resultStr = "";

        try {
            resultStatus = mFsr.getSessionResultStatus(SETTING_BACKENDTYPE);
            if (null == resultStatus) {
                return resultStr;
            }
            if (ResultState.NORMAL.equals(resultStatus.getResultState())
                    && (0 < resultStatus.getCount())) {

                resultStr = mFsr.getSessionResult(SETTING_BACKENDTYPE, 1L).getText();
            } else if (ResultState.NETWORK.equals(resultStatus.getResultState())
                    || ResultState.TIMEOUT.equals(resultStatus.getResultState())
                    || ResultState.ERROR.equals(resultStatus.getResultState())
                    || ResultState.COMERROR.equals(resultStatus.getResultState())) {
                destroy();
            }
        } catch (Exception e) {
            LogUtils.e(CLASS_NAME, "getText()", e);
        }

        return resultStr;
    }

    /**
     * 終了処理
     */
    private void destroy() {
        if (null != mFsr) {
            mFsr.destroy();
            mFsr = null;
            mVip = null;
            mIFsrOperationListener = null;
            mIsRequestDisConnect = false;
        }
    }

    /**
     * Builds the terminal type from a fixed prefix, the model, the app version and the OS. For
     * example, model X, version 4.0.0, release 13 and SDK 33 give "... X(VT;4.0.0;Android13;33)".
     */
    private String getTerminalType() {
        StringBuilder terminalType = new StringBuilder();
        terminalType.append("DOCOMO/2.0").append(" ")
                .append(android.os.Build.MODEL).append("(")
                .append("VT").append(";")
                .append(mVersionName).append(";")
                .append("Android").append(android.os.Build.VERSION.RELEASE).append(";")
                .append(android.os.Build.VERSION.SDK_INT).append(")");
        return terminalType.toString();
    }

    // 以下、Entity生成処理。

    /**
     * コーデック設定
     */
    private CodecAssignEntity createCodecAssignEntity() {
        CodecAssignEntity codecAssignEntity;
        codecAssignEntity = new CodecAssignEntity();
        codecAssignEntity.setCodec(CODEC);
        codecAssignEntity.setRecordSize(RECORD_SIZE);
        return codecAssignEntity;
    }

    /**
     * 端末情報設定
     */
    private IndividualEntity createIndividualEntity() {
        IndividualEntity individualEntity;
        individualEntity = new IndividualEntity();
        individualEntity.setApplication(APP_NAME);
        individualEntity.setTerminalId(mTerminalId);
        individualEntity.setTerminalType(getTerminalType());
        return individualEntity;
    }

    /**
     * 接続情報設定
     */
    private DDPConnectInfoEntity createDDPConnectInfoEntity() {
        DDPConnectInfoEntity ddpConnectInfoEntity;
        ddpConnectInfoEntity = new DDPConnectInfoEntity();

        int checkedId = SharedPreferencesUtils.getSendVoiceLogMode(mContext);

        // The fixed app name is used only when checkGDPRSettingEnable is true and the stored voice
        // log mode is not 0; otherwise the saved service key is used.
        if ((PasswordSetting.checkGDPRSettingEnable()) && (checkedId != 0)) {
            ddpConnectInfoEntity.setAppName("GDPR_SERVICE_KEY_PLACEHOLDER");
        } else {
            ddpConnectInfoEntity.setAppName(PasswordSetting.loadServiceKey(mContext));
        }

        ddpConnectInfoEntity.setAppPackageName(mContext.getPackageName());
        // The app version field carries the device locale as language-country, for example
        // "ja-JP".
        ddpConnectInfoEntity.setAppVersion(Locale.getDefault().getLanguage() + "-" + Locale.getDefault().getCountry());
        ddpConnectInfoEntity.setCharSet(CHAR_SET);
        ddpConnectInfoEntity.setDoNegotiate(true);
        // The device id is sent only as a SHA-256 hash.
        ddpConnectInfoEntity.setImei(SCNCommonUtil.hashString(mImei, "SHA-256"));
        ddpConnectInfoEntity.setLanguage(mVip);
        ddpConnectInfoEntity.setMsnNum(mMsnNum);
        ddpConnectInfoEntity.setResponseFlag(true);
        return ddpConnectInfoEntity;
    }

    /**
     * Forwards the abort code as a NotifyResponse event, then tears down the client.
     */
    @Override
    public synchronized void notifyAbort(Object source, AbortInfoEntity abortInfoEntity) {
        if (null != mIFsrOperationListener) {
            mIFsrOperationListener.notifyEvent(EventType.NotifyResponse, abortInfoEntity.getCode());
        }
        destroy();
    }

    /**
     * Service callback that routes every event, either into the reconnect sequence or to the
     * listener. It also triggers the follow-up steps, such as fetching text and disconnecting.
     */
    @Override
    public synchronized void notifyEvent(Object source, EventType type, BackendType backendType, Object value) {
        if (null != mIFsrOperationListener) {
            // Values that are not a Ret (for example a DDPResponseInfoEntity) count as RetOk for
            // the checks below.
            Ret ret = Ret.RetOk;
            if (value instanceof Ret) {
                ret = (Ret) value;
            }

            // During a reconnect, only CompleteDisconnect is acted on, and other events are
            // dropped without reaching the listener.
            if (mIsRequestDisConnect) {
                // 再接続
                if (EventType.CompleteDisconnect.equals(type)) {
                    mIsRequestDisConnect = false;
                    if (Ret.RetOk.equals(ret)) {
                        if (null != mFsr) {
                            try {
                                mFsr.reset();
                                // connect is re-entered while this lock is held, which Java's
                                // reentrant monitors allow. The stored language and listener are
                                // passed back in.
                                connect(mVip, mIFsrOperationListener);
                            } catch (OperationException e) {
                                mIFsrOperationListener.notifyEvent(EventType.CompleteConnect, Ret.ErrorOperation);
                                destroy();
                            }
                        } else {
                            mIFsrOperationListener.notifyEvent(EventType.CompleteConnect, Ret.ErrorAbort);
                        }
                    } else {
                        // A failed disconnect is reported to the caller as the result of the
                        // pending connect.
                        mIFsrOperationListener.notifyEvent(EventType.CompleteConnect, ret);
                        destroy();
                    }
                }
            } else {
                if (EventType.NotifyResponse.equals(type)) {
                    if (value instanceof DDPResponseInfoEntity) {
                        DDPResponseInfoEntity rscvResponseInfoEntity = (DDPResponseInfoEntity) value;
                        mIFsrOperationListener.notifyResponse(rscvResponseInfoEntity.getCode());

                        // Only codes 100 and 200 keep the session; any other code, such as 503, is
                        // forwarded and then the client is destroyed.
                        if ((rscvResponseInfoEntity.getCode() != 100L)
                                && (rscvResponseInfoEntity.getCode() != 200L)) {
                            destroy();
                        }

                    } else {
                        mIFsrOperationListener.notifyResponse(DEFAULT_ERR_RESPONCE_CODE);
                    }
                } else {
                    mIFsrOperationListener.notifyEvent(type, ret);
                }

                if (EventType.NotifyEndRecognition.equals(type)) {
                    if (Ret.RetOk.equals(ret)) {
                        // getText reads from the session, so the text is fetched before disconnect
                        // runs.
                        mIFsrOperationListener.notifyResult(getText());
                    } else {
                        mIFsrOperationListener.notifyResult("");
                    }
                    disconnect();
                }

                if (EventType.CompleteCancel.equals(type)) {
                    disconnect();
                }

                // Any event with a result other than RetOk, and every CompleteDisconnect, ends
                // with a teardown. For example, CompleteStart with ErrorOperation is forwarded
                // first and then the client is destroyed.
                if (EventType.CompleteDisconnect.equals(type) || !Ret.RetOk.equals(ret)) {
                    destroy();
                }
            }
        } else {
            // With no listener, only CompleteDisconnect is acted on, and it destroys any remaining
            // client.
            if (EventType.CompleteDisconnect.equals(type)) {
                destroy();
            }
        }
    }

}
