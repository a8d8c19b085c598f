package com.ixvano.android.voicetranslation.manager;

import android.content.Context;

import com.ixvano.android.voicetranslation.bean.LanguageBean;
import com.ixvano.android.voicetranslation.common.utils.LogUtils;
import com.ixvano.android.voicetranslation.constant.EngineKey;
import com.ixvano.android.voicetranslation.constant.LanguageEnum;
import com.ixvano.android.voicetranslation.dsr.DsrClientAmi;

import java.io.Closeable;
import java.io.IOException;

/**
 * Class Name : DsrClientManager <br>
 * Description : Manage class of DSRClient <br>
 */
public class DsrClientManager implements Closeable {

    /** Interface of DSRClient (1st) */
    public static DsrClientAmi dsr;

    /** Interface of DSRClient (second side) */
    public static DsrClientAmi dsrSecond;

    /** Main language information */
    public LanguageBean firstLanguageInfo;

    /** Secondary language information */
    public LanguageBean secondLanguageInfo;

    /** Singleton instance */
    private static DsrClientManager mInstance;

    /**
     * Application context, so the singleton does not keep an Activity alive.
     */
    private final Context mContext;

    private static final String CLASS_NAME = "DsrClientManager";

    /**
     * Static, so it outlives close() and is passed to every client that getFactory builds.
     */
    private static int operationMode;

    /**
     * Interpreter application Constructor
     * @param context Related Context of interpreting program
     */
    private DsrClientManager(Context context) {
        this.mContext = context.getApplicationContext();
    }

    /**
     * Get a single instance
     * @param context Related Context of interpreting program
     * @param operationMode operation mode set when the instance is created
     * @return single instance
     */
    public synchronized static DsrClientManager getInstance(Context context, int operationMode) {
        // operationMode is taken only when the instance is first created; later calls ignore it,
        // and setOperationMode changes it.
        if (mInstance == null) {
            mInstance = new DsrClientManager(context);
            DsrClientManager.operationMode = operationMode;
        }
        return mInstance;
    }

    /**
     * Setting up language information<br>
     * It is called at initial setup
     * @param engineKey First or second server specified by enumeration
     * @param languageInfo languageInfo
     */
    public void setLanguageInfo(EngineKey engineKey, LanguageBean languageInfo) {
        // Any key other than FIRST, including null, selects the second slot.
        if (this.isEngineFirst(engineKey)) {
            this.firstLanguageInfo = languageInfo;
        } else {
            this.secondLanguageInfo = languageInfo;
        }
    }

    /**
     * Check the connection status of the server
     * @return The state of the server (disconnected: False, Normal: True)
     */
    public boolean isConnected() {
        LogUtils.d(CLASS_NAME, "isConnected", "START");
        boolean ret = false;
        // Only the first client is checked; a dead one is disconnected and dropped so the next
        // start builds a new one.
        if (DsrClientManager.dsr != null) {
            ret = DsrClientManager.dsr.isConnected();
            if (!ret) {
                DsrClientManager.dsr.disconnect();
                DsrClientManager.dsr = null;
            }
        }
        LogUtils.d(CLASS_NAME, "isConnected", "dsr = " + DsrClientManager.dsr);
        LogUtils.d(CLASS_NAME, "isConnected", "ret = " + ret);
        LogUtils.d(CLASS_NAME, "isConnected", "END");
        return ret;
    }

    /**
     * Break the connection to the server
     */
    public void disconnect() {
        // Each slot is disconnected and cleared independently; an empty slot is skipped.
        if (DsrClientManager.dsr != null) {
            DsrClientManager.dsr.disconnect();
            DsrClientManager.dsr = null;
        }
        if (DsrClientManager.dsrSecond != null) {
            DsrClientManager.dsrSecond.disconnect();
            DsrClientManager.dsrSecond = null;
        }
    }

    /**
     * Get DsrClientAmi definition
     * @param engineKey First or second server specified by enumeration
     */
    private void getFactory(EngineKey engineKey) {
        LogUtils.d(CLASS_NAME, "getFactory", "START");
        // Needs setLanguageInfo to have been called for this key beforehand.
        LanguageBean languageBean = null;
        if (this.isEngineFirst(engineKey)) {
            languageBean = this.firstLanguageInfo;
        } else {
            languageBean = this.secondLanguageInfo;
        }
        // The bean's vip is overwritten with the URI from DsrClientAmi.getUri before the client is
        // built from that bean.
        languageBean.setVip(DsrClientAmi.getUri(languageBean));
        // A new client is built on every call, using the operationMode current at that moment.
        DsrClientAmi dsrFactory = DsrClientAmi.getInstance(this.mContext, engineKey, languageBean, operationMode);
        if (this.isEngineFirst(engineKey)) {
            DsrClientManager.dsr = null;
            DsrClientManager.dsr = dsrFactory;
        } else {
            DsrClientManager.dsrSecond = null;
            DsrClientManager.dsrSecond = dsrFactory;
        }
        LogUtils.d(CLASS_NAME, "getFactory", "END");
    }

    /**
     * Process to start recording
     */
    public void startRecord(EngineKey engineKey) {
        LogUtils.d(CLASS_NAME, "startRecord", "START");
        if (this.isEngineFirst(engineKey)) {
            // Calls on a slot without a client are ignored.
            if (DsrClientManager.dsr != null) {
                DsrClientManager.dsr.startRecord();
            }
        } else {
            if (DsrClientManager.dsrSecond != null) {
                DsrClientManager.dsrSecond.startRecord();
            }
        }
        LogUtils.d(CLASS_NAME, "startRecord", "END");
    }

    /**
     * Process at the end of recording
     */
    public void endRecord(EngineKey engineKey) {
        LogUtils.d(CLASS_NAME, "endRecord", "START");
        if (this.isEngineFirst(engineKey)) {
            if (DsrClientManager.dsr != null) {
                DsrClientManager.dsr.endRecord();
            }
        } else {
            if (DsrClientManager.dsrSecond != null) {
                DsrClientManager.dsrSecond.endRecord();
            }
        }
        LogUtils.d(CLASS_NAME, "endRecord", "END");
    }

    /**
     * Process when constant recording ends
     */
    public void endContinuousRecord(EngineKey engineKey) {
        LogUtils.d(CLASS_NAME, "endRecord", "START");
        if (this.isEngineFirst(engineKey)) {
            if (DsrClientManager.dsr != null) {
                DsrClientManager.dsr.endContinuousRecord();
            }
        } else {
            if (DsrClientManager.dsrSecond != null) {
                DsrClientManager.dsrSecond.endContinuousRecord();
            }
        }
        LogUtils.d(CLASS_NAME, "endRecord", "END");
    }

    /**
     * DSR server fetching and processing
     * @param engineKey First or second server specified by enumeration
     */
    public synchronized void startDsrOperator(EngineKey engineKey) {
        // synchronized with the other start methods so a slot is never rebuilt by two threads at
        // once.
        LogUtils.d(CLASS_NAME, "startDsrOperator", "START");
        this.getFactory(engineKey);
        if (this.isEngineFirst(engineKey)) {
            if (DsrClientManager.dsr != null) {
                // Setup runs before the feed starts, both on the client just built by getFactory.
                DsrClientManager.dsr.setupAmiOperator();
                DsrClientManager.dsr.startFeedOperator();
            }
        } else {
            if (DsrClientManager.dsrSecond != null) {
                DsrClientManager.dsrSecond.setupAmiOperator();
                DsrClientManager.dsrSecond.startFeedOperator();
            }
        }
        LogUtils.d(CLASS_NAME, "startDsrOperator", "END");
    }

    /**
     * Constant recording
     * @param engineKey First or second server specified by enumeration
     */
    public synchronized void startContinuousDsrOperator(EngineKey engineKey) {
        // Same order as startDsrOperator, using the continuous setup and feed.
        this.getFactory(engineKey);
        if (this.isEngineFirst(engineKey)) {
            if (DsrClientManager.dsr != null) {
                DsrClientManager.dsr.setupContinuousAmiOperator();
                DsrClientManager.dsr.startContinuousFeedOperator();
            }
        } else {
            if (DsrClientManager.dsrSecond != null) {
                DsrClientManager.dsrSecond.setupContinuousAmiOperator();
                DsrClientManager.dsrSecond.startContinuousFeedOperator();
            }
        }
    }

    /**
     * Spontaneous recognition recording
     * @param engineKey Is identified by an enumeration first or second server
     * @param languageEnum Auto language settings
     */
    public synchronized void startContinuousDsrOperatorAuto(EngineKey engineKey, LanguageEnum languageEnum) {
        this.getFactory(engineKey);
        DsrClientAmi dsrClient = this.isEngineFirst(engineKey) ? DsrClientManager.dsr : DsrClientManager.dsrSecond;
        if (dsrClient != null) {
            // Sets up and starts the slot for this key using the given language.
            dsrClient.setupContinuousAmiOperatorAuto(languageEnum);
            dsrClient.startContinuousFeedOperator();
        }
    }

    /**
     * Constant recording
     * @param engineKey Is identified by an enumeration first or second server
     * @return True: In constant recording,    False: No constant recording
     */
    public synchronized boolean isContinuous(EngineKey engineKey) {
        // Needs a client in the slot for this key, as built by one of the start methods.
        boolean isContinuous = false;
        if (this.isEngineFirst(engineKey)) {
            isContinuous = DsrClientManager.dsr.isContinuous();
        } else {
            isContinuous = DsrClientManager.dsrSecond.isContinuous();
        }
        return isContinuous;
    }

    /**
     * Whether it is the first server or not
     * @param engineKey Is identified by an enumeration first or second server
     * @return True: First server,    False: Second server
     */
    private boolean isEngineFirst(EngineKey engineKey) {
        LogUtils.d(CLASS_NAME, "isEngineFirst", "START");
        boolean ret = false;
        // Enum constants are singletons, so == is exact; a null key yields false.
        if (EngineKey.FIRST == engineKey) {
            ret = true;
        }
        LogUtils.d(CLASS_NAME, "isEngineFirst", " ret= " + ret);
        LogUtils.d(CLASS_NAME, "isEngineFirst", "END");
        return ret;
    }

    @Override
    public void close() throws IOException {
        // Disconnects both clients and drops the singleton; operationMode keeps its value until
        // the next getInstance creates an instance and overwrites it.
        LogUtils.d(CLASS_NAME, "close", "START");
        // Disconnect
        this.disconnect();

        // Singleton setup termination
        if (DsrClientManager.mInstance != null) {
            DsrClientManager.mInstance = null;
        }
        LogUtils.d(CLASS_NAME, "close", "END");
    }

    public static void setOperationMode(int operationMode) {
        // Clients built after this call get the new mode through getFactory.
        DsrClientManager.operationMode = operationMode;
    }

    public static int getOperationMode() {
        return DsrClientManager.operationMode;
    }

}
