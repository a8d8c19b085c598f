package com.ixvano.android.voicetranslation.dsr.ami;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.amivoice.dsr.client.IOperator;
import com.amivoice.dsr.client.IOperatorListener;
import com.ixvano.android.voicetranslation.common.utils.LogUtils;
import com.ixvano.android.voicetranslation.constant.EngineKey;
import com.ixvano.android.voicetranslation.constant.LanguageEnum;
import com.ixvano.android.voicetranslation.password.PasswordSetting;
import com.ixvano.android.voicetranslation.storage.SharedPreferencesUtils;

import java.io.File;
import java.util.Arrays;
import java.util.Locale;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.FutureTask;

public class AmiOperation implements IOperatorListener {

    private static final String CLASS_NAME = AmiOperation.class.getSimpleName();

    private static AmiOperation sInstance = null;

    private Context mContext = null;

    private IOperator operator = null;
    // 0: idle, 1: recording, 2: waiting for end, 3: completed/cancelled, negative: error
    private int recognizerState = 0;
    private boolean enableSegmenter = true;

    AmiOperationListener listener;
    private ByteBufferQueue recodingBuffer = null;
    private final Object bufferLock = new Object();
    private ExecutorService feedDataExecutor = null;
    private int utteranceCount;
    private int resultCount;
    private boolean complete;
    private boolean feedDataStarted;
    private static final long END_WAIT_TIME = 1000L;
    private static final long END_SLEEP_TIME = 200L;
    private final Object completeLock = new Object();
    private Handler keepAliveHandler = new Handler();
    private Runnable keepAlive;
    private boolean disconnecting;
    private boolean isContinuous = false;
    private boolean isContinuousEnded = false;
    private float noInputTimeout;
    private Handler timeoutHandler;
    private EngineKey engineKey;

    private AmiOperation(Context context, EngineKey key) {
        mContext = context;
        engineKey = key;
        feedDataExecutor = Executors.newSingleThreadExecutor();
        noInputTimeout = 10;
    }

    public void setListener(AmiOperationListener listener) {
        this.listener = listener;
    }

    public boolean isContinuous() {
        return isContinuous;
    }

    public static synchronized AmiOperation getInstance() {
        return sInstance;
    }

    public static synchronized AmiOperation getInstance(Context context,
                                                        EngineKey engineKey) {
        if (sInstance == null) {
            sInstance = new AmiOperation(context, engineKey);
        }
        return sInstance;
    }

    public int getSamplesPerSec() {
        String samples = operator.getProperty("Recorder.SamplesPerSec");
        return samples != null && samples.length() > 0 ? Integer.parseInt(samples)
                : Integer.parseInt("16000");
    }

    private String getServiceKey() {
        int gdprMode = SharedPreferencesUtils.getSendVoiceLogMode(mContext);
        if (PasswordSetting.checkGDPRSettingEnable() && gdprMode != 0) {
            return "YOUR_GDPR_SERVICE_KEY";
        } else {
            return PasswordSetting.loadServiceKey(mContext);
        }
    }

    protected void setSegmenter() {
        setSegmenter(false);
    }

    protected void setContinuousSegmenter() {
        setSegmenter(true);
    }

    private void setSegmenter(boolean isContinuous) {
        String samples = operator.getProperty("Recorder.SamplesPerSec");
        int samplePerSec = samples != null && samples.length() > 0 ? Integer
                .parseInt(samples) : 16000;

        String[] resourceFileList = null;
        if (samplePerSec == 16000) {
            // 16kHzの配列を設定
            resourceFileList = new String[] {
                    "16k_small.bin",
                    "lstm16k.bin",
                    "16k.bin"
            };
        } else if (samplePerSec == 8000) {
            // 8kHzの配列を設定
            resourceFileList = new String[] {
                    "8k_small.bin",
                    "lstm8k.bin",
                    "8k.bin"
            };
        }

        String properties = null;
        if (resourceFileList != null) {

            String resourceFilePath = null;
            File filesDir = mContext.getFilesDir();
            if (filesDir != null) {
                for (String s : resourceFileList) {
                    String fullPath = filesDir.getPath() + "/segmenterG5/" + s;
                    File file = new File(fullPath);
                    if (file.exists()) {
                        resourceFilePath = fullPath;
                        break;
                    }
                }
            }

            if (resourceFilePath != null) {
                String resourceFileName = "resourceFileName=\"" + resourceFilePath + "\"";
                if (isContinuous) {
                    properties =
                            "preTime=100 postTime=300 threshold=5000 preForcedTime=350 postForcedTime=350 powerThreshold=100 "
                                    + resourceFileName;
                } else {
                    properties =
                            "preTime=100 postTime=650 threshold=5000 preForcedTime=350 postForcedTime=350 powerThreshold=100 "
                                    + resourceFileName;
                }
                operator.setProperty("Segmenter.Type", "G5");
                operator.setSegmenterProperties(properties);

                return;
            }
        }

        if (isContinuous) {
            properties =
                    "preTime=100 postTime=300 threshold=5000 preForcedTime=350 postForcedTime=350";
        } else {
            properties =
                    "preTime=100 postTime=650 threshold=5000 preForcedTime=350 postForcedTime=350";

        }
        operator.setSegmenterProperties(properties);

    }

    public void createOperator(String terminalLog) {
        LogUtils.d(CLASS_NAME, "createOperator", "START");

        createOperator();
        String terminalInfo = "service_key=" + getServiceKey()
                + ",target_lang=" + terminalLog
                + ",os_name=Android,os_lang=" + Locale.getDefault().getLanguage()
                + "-" + Locale.getDefault().getCountry();
        operator.setProperty("Session.TerminalInfo", terminalInfo);
        setSegmenter();

        recognizerState = 0;

        LogUtils.d(CLASS_NAME, "createOperator", "END, operator: " + operator);
    }



    public void createContinuousOperator(String sourceLog) {
        createOperator();
        String terminalInfo = "service_key=" + getServiceKey()
                + ",target_lang=" + sourceLog
                + ",os_name=Android,os_lang=" + Locale.getDefault().getLanguage()
                + "-" + Locale.getDefault().getCountry() + ",enable_progress=1,utterance_type=1";
        operator.setProperty("Recorder.AutoPauseEnabled", "0");
        operator.setProperty("Session.TerminalInfo", terminalInfo);
        setContinuousSegmenter();

    }


    public void createContinuousOperatorAuto(String targetLog,
                                             LanguageEnum targetLang) {
        createOperator();

        String terminalInfo = "service_key=" + getServiceKey()
                + ",target_lang=" + targetLog
                + ",os_name=Android,os_lang=" + Locale.getDefault().getLanguage()
                + "-" + Locale.getDefault().getCountry()
                + ",enable_progress=1,utterance_type=1,sub_target_lang=" + targetLang.ParamLang();
        // service_keyはログに出さない
        LogUtils.d("========================================================="
                + terminalInfo.substring(terminalInfo.indexOf(",target_lang=")));
        operator.setProperty("Recorder.AutoPauseEnabled", "0");
        operator.setProperty("Session.TerminalInfo", terminalInfo);
        setContinuousSegmenter();

    }

    protected void createOperator() {
        LogUtils.d(CLASS_NAME, "createOperator", "START");

        if (operator == null) {
            LogUtils.d(CLASS_NAME, "createOperator", "create new operator.");
            operator = IOperator.createOperator();
        }
        operator.setOperatorListener(this);

        operator.setProperty("Connector.DSRServerName", "");
        operator.setProperty("Connector.HttpServerName", "asr-gateway.example");
        operator.setProperty("Connector.SSLEnabled", "1");
        operator.setProperty("Connector.TimeoutEnabled", "1");
        operator.setProperty("Connector.Timeout", "15000");
        operator.setProperty("Session.TerminalId",
                SharedPreferencesUtils.getUuid(mContext));
        operator.setProperty("Connector.ConfirmationType", "1");
        operator.setProperty("FeatureFrame.Enabled", "0");
        operator.setProperty("Speex.Enabled", "1");
        operator.setProperty("Recorder.BufferingEnabled", "1");
        operator.setProperty("Segmenter.Type", "G4");

        LogUtils.d(CLASS_NAME, "createOperator", "END, operator: " + operator);
    }


    protected synchronized boolean connect() {
        LogUtils.d(CLASS_NAME, "connect()", "START, operator: " + operator);

        int result;
        try {
            Thread.sleep(400);
        } catch (InterruptedException e) {
        }
        result = operator.connect("ADSRGW");
        LogUtils.d("AmiOperation", "connect()", "END, result: " + result);

        return result == 40;
    }


    public synchronized void disconnect() {
        LogUtils.d(CLASS_NAME, "disconnect()", "START");
        if (null != operator) {
            LogUtils.d(CLASS_NAME, "disconnect()", "operator disconnect.");
            operator.disconnect();
        }

        LogUtils.d(CLASS_NAME, "disconnect()", "END");
    }

    public synchronized boolean isConnected() {
        LogUtils.d(CLASS_NAME, "isConnected()", "START");
        if (operator != null) {
            LogUtils.d(CLASS_NAME, "isConnected()", "operator is not null");
            return operator.isConnected();
        }
        LogUtils.d(CLASS_NAME, "isConnected()", "operator is null");
        return false;
    }

    public synchronized boolean isConnecting() {
        LogUtils.d(CLASS_NAME, "isConnecting()", "START");
        if (operator != null) {
            boolean isConnecting = operator.isConnecting();
            LogUtils.d(CLASS_NAME, "isConnecting()", "isConnecting: " + isConnecting);
            return isConnecting;
        }
        LogUtils.d(CLASS_NAME, "isConnecting()", "operator is null.");
        return false;
    }

    public boolean isActive() {
        return recognizerState > 0;
    }

    public synchronized void release() {
        if (operator != null) {
            operator.setOperatorListener(null);
            while (isActive()) {
                try {
                    wait(50);
                } catch (Exception e) {
                }
            }
            operator.release();
            operator = null;
        }
    }

    public synchronized boolean startRecord() {
        LogUtils.d(CLASS_NAME, "startRecord()", "START");
        if (operator == null || isActive()) {

            LogUtils.d(CLASS_NAME, "startRecord()",
                    "error. operator: " + operator + ", isActive: " + isActive());
            listener.complete(-1);
            return false;
        }
        synchronized (bufferLock) {
            if (recodingBuffer == null) {
                int bufferSize = getSamplesPerSec() * 2 * 30; // 30sec
                recodingBuffer = new ByteBufferQueue(bufferSize);
            }
            recodingBuffer.clear();
        }
        recognizerState = 1;
        utteranceCount = 0;
        resultCount = 0;

        feedData();

        LogUtils.d(CLASS_NAME, "startRecord()", "END");
        return true;
    }


    public synchronized boolean startContinuousRecord() {
        LogUtils.d(CLASS_NAME, "startContinuousRecord()", "START");
        if (operator == null) {

            LogUtils.d(CLASS_NAME, "startRecord()",
                    "error. operator: " + operator + ", isActive: " + isActive());
            listener.complete(-1);
            return false;
        }
        synchronized (bufferLock) {
            if (recodingBuffer == null) {
                int bufferSize = getSamplesPerSec() * 2 * 30; // 30sec
                recodingBuffer = new ByteBufferQueue(bufferSize);
            }
            recodingBuffer.clear();
        }
        recognizerState = 1;
        utteranceCount = 0;
        resultCount = 0;
        isContinuousEnded = false;

        feedContinuousData();
        LogUtils.d(CLASS_NAME, "startContinuousRecord()", "END");
        return true;
    }

    public synchronized boolean endRecord() {
        LogUtils.d(CLASS_NAME, "endRecord");
        if (operator == null || recognizerState != 1) {
            LogUtils.d(CLASS_NAME, "endRecord", "return false");
            return false;
        }
        // continueオプション干渉の場合はここでstateを2にしない
        if (!isContinuous) {
            recognizerState = 2;
        }

        cancelNoInputTimer();

        LogUtils.d(CLASS_NAME, "endRecord", "return true state stop.");
        return true;
    }

    public synchronized boolean endContinuousRecord() {
        LogUtils.d(CLASS_NAME, "endContinuousRecord");
        if (operator == null || recognizerState != 1) {
            LogUtils.d(CLASS_NAME, "endContinuousRecord", "return false");
            return false;
        }
        recognizerState = 2;
        LogUtils.d(CLASS_NAME, "endRecord", "return true state stop.");
        return true;
    }

    public void cancel() {
        cancel(3);
    }

    protected synchronized void cancel(int state) {
        LogUtils.d(CLASS_NAME, "cancel " + state);
        if (operator == null || recognizerState != 1) {
            return;
        }
        cancelNoInputTimer();
        recognizerState = state;
    }

    public int write(byte[] data) {
        return write(data, 0, data.length);
    }

    public int write(byte[] data, int size) {
        return write(data, 0, size);
    }

    public int write(byte[] data, int offset, int size) {

        synchronized (bufferLock) {
            if (recognizerState != 1 || recodingBuffer == null) {
                return 0;
            }
            try {
                recodingBuffer.add(Arrays.copyOfRange(data, offset, offset + size));
            } catch (Exception e) {
                return 0;
            }
        }
        return size;
    }

    private void feedData() {
        LogUtils.d(CLASS_NAME, "-> feedData");
        Callable<Void> callable = new Callable<Void>() {
            @Override
            public Void call() {
                try {
                    if (operator.isActive()) {
                        operator.feedDataPause();
                    }

                    while (disconnecting) {
                        try {
                            Thread.sleep(50);
                        } catch (Exception e) {
                        }
                    }

                    boolean isConnected = connect();
                    if (!isConnected) {
                        if (recognizerState >= 0) {
                            recognizerState = -3;
                        }
                        return null;
                    }
                    feedDataStarted = true;
                    operator.feedDataResume(1, enableSegmenter);

                    noInputTimeout = 10;
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            startNoInputTimer();
                        }
                    });

                    int samplePerSec = getSamplesPerSec();
                    int data_num = samplePerSec == 11025 ? 2200 : (int) (samplePerSec * 2 * 0.1);
                    byte[] data = null;
                    isContinuous = false;
                    while (recognizerState == 1) {

                        int size = 0;
                        synchronized (bufferLock) {
                            size = recodingBuffer.length() > data_num ? data_num
                                    : recodingBuffer.length();
                            if (size > 0) {
                                data = recodingBuffer.poll(size);
                            } else {
                                data = null;
                            }
                        }
                        if (operator == null) {
                            if (recognizerState >= 0) {
                                recognizerState = -2;
                            }
                            break;
                        } else if (data == null || size <= 0) {
                            try {
                                Thread.sleep(50);
                            } catch (Exception e) {
                            }
                            continue;
                        }

                        operator.feedData(data, 0, size);

                    }
                    if (operator != null) {
                        if (recognizerState == 2) {
                            int utteranceCount = AmiOperation.this.utteranceCount;
                            int resultCount = AmiOperation.this.resultCount;

                        }
                        int utteranceCount = operator.feedDataPause();
                        feedDataStarted = false;
                        if (recognizerState == 2) {
                            if (utteranceCount == 0) {
                                recognizerState = 3;
                                return null;
                            }
                            if (resultCount >= utteranceCount) {
                                onComplete(recognizerState);
                            }
                        }
                    }
                    return null;
                } finally {
                    if (recognizerState != 2) {
                        onComplete(recognizerState);
                    }
                    LogUtils.d(CLASS_NAME, "<- feedData");
                }
            }
        };
        // ExecutorServiceから実行を行う。
        FutureTask<Void> futrueTask = new FutureTask<Void>(callable) {
            @Override
            public void done() {
                try {
                    get();
                } catch (Exception e) {
                }
            }
        };
        feedDataExecutor.execute(futrueTask);
    }

    private void feedContinuousData() {
        LogUtils.d(CLASS_NAME, "-> feedContinuousData");
        Callable<Void> callable = new Callable<Void>() {
            @Override
            public Void call() {
                try {
                    LogUtils.d(CLASS_NAME, "feedContinuousData", "call Start");
                    if (operator.isActive()) {
                        operator.feedDataPause();
                    }

                    while (disconnecting) {
                        try {
                            Thread.sleep(50);
                        } catch (Exception e) {
                        }
                    }

                    boolean isConnected = connect();
                    if (!isConnected) {
                        LogUtils.d(CLASS_NAME, "feedContinuousData", "connect error");
                        if (recognizerState >= 0) {
                            recognizerState = -3;
                        }
                        return null;
                    }
                    LogUtils.d(CLASS_NAME, "feedContinuousData", "start keepalive");
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            LogUtils.d(CLASS_NAME, "feedContinuousData", "keep Alive Start");
                            startKeepAlive();
                        }
                    });

                    feedDataStarted = true;
                    operator.feedDataResume(1, enableSegmenter);
                    noInputTimeout = 30;
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            startNoInputTimer();
                        }
                    });
                    LogUtils.d(CLASS_NAME, "feedContinuousData", "feedDataResume");

                    int samplePerSec = getSamplesPerSec();
                    int data_num = samplePerSec == 11025 ? 2200 : (int) (samplePerSec * 2 * 0.1);
                    byte[] data = null;
                    isContinuous = true;

                    while (recognizerState == 1) {

                        int size = 0;
                        synchronized (bufferLock) {
                            size = recodingBuffer.length() > data_num ? data_num
                                    : recodingBuffer.length();
                            if (size > 0) {
                                data = recodingBuffer.poll(size);
                            } else {
                                data = null;
                            }
                        }
                        if (operator == null) {
                            if (recognizerState >= 0) {
                                recognizerState = -2;
                            }
                            break;
                        } else if (data == null || size <= 0) {
                            try {
                                Thread.sleep(50);
                            } catch (Exception e) {
                            }
                            continue;
                        }
                        LogUtils.d(CLASS_NAME, "feedContinuousData", "feed data");
                        operator.feedData(data, 0, size);

                    }
                    if (operator != null) {
                        int utteranceCount = operator.feedDataPause();
                        isContinuousEnded = true;
                        feedDataStarted = false;
                        if (recognizerState == 2) {
                            if (utteranceCount == 0) {
                                recognizerState = 3;
                                return null;
                            }
                            if (resultCount >= utteranceCount) {
                                onCompleteContinuous(recognizerState);
                            }
                        }
                    }
                    return null;
                } finally {
                    keepAliveHandler.removeCallbacks(keepAlive);
                    if (recognizerState != 2) {
                        operator.feedDataPause();
                        isContinuous = false;
                        onCompleteContinuous(recognizerState);
                    }
                    LogUtils.d(CLASS_NAME, "<- feedData");
                }
            }
        };
        // ExecutorServiceから実行を行う。
        FutureTask<Void> futrueTask = new FutureTask<Void>(callable) {
            @Override
            public void done() {
                try {
                    get();
                } catch (Exception e) {
                }
            }
        };
        feedDataExecutor.execute(futrueTask);
    }

    private void onResultReceived(String[] arrayLog, boolean accepted, boolean force) {
        LogUtils.d(CLASS_NAME, "onResultReceived accepted = " + accepted);
        if (recognizerState >= 0 && recognizerState != 3) {
            String log = arrayLog != null && arrayLog.length > 0
                    ? arrayLog[0]
                    : "";
            if (accepted && log.length() > 0) {
                log = null;
            } else if (log.length() == 0) {
                String[] logStarray = arrayLog != null && arrayLog.length > 5
                        ? arrayLog[5].split("\u0002")
                        : null;
                if (logStarray == null || logStarray[0].length() <= 0) {
                    log = "o";
                    arrayLog[0] = log;
                } else {
                    log = logStarray[0];
                }
            }
            if (listener != null) {
                listener.resultReceived(arrayLog, log == null, force);
            }
            if (recognizerState == 2) {
                if (utteranceCount <= resultCount) {
                    if (this.isContinuous) {
                        onCompleteContinuous(recognizerState);
                    } else {
                        onComplete(recognizerState);
                    }
                }
            }
        }
    }

    private void onComplete(final int reason) {
        LogUtils.d(CLASS_NAME, "-> onComplete");

        if (complete || recognizerState == 0) {
            if (complete) {
                LogUtils.d(CLASS_NAME, "<- omComplete (complete実行中)");
            }
            if (recognizerState == 0) {
                LogUtils.d(CLASS_NAME, "<- omComplete (未実行)");
            }
            return;
        }

        synchronized (completeLock) {
            complete = true;

            cancelNoInputTimer();
            if (reason != -1) {
                if (operator != null) {
                    while (operator.isConnecting()) {
                        try {
                            Thread.sleep(50);
                        } catch (Exception e) {
                        }
                    }
                    if (operator.isConnected()) {
                        Thread thread = new Thread(new Runnable() {
                            @Override
                            public void run() {
                                LogUtils.d(CLASS_NAME, "-> disconnect");
                                disconnecting = true;
                                disconnect();
                                disconnecting = false;
                                LogUtils.d(CLASS_NAME, "<- disconnect");
                                recognizerState = 0;
                                if (listener != null) {
                                    listener.complete(reason);
                                }
                                complete = false;
                                LogUtils.d(CLASS_NAME, "<- onComplete");
                            }
                        });
                        thread.start();
                        return;
                    }
                }
                recognizerState = 0;
            }
            if (listener != null) {
                listener.complete(reason);
            }
            complete = false;


            LogUtils.d(CLASS_NAME, "<- onComplete");
        }
    }

    private void onCompleteContinuous(final int reason) {
        LogUtils.d(CLASS_NAME, "-> onCompleteContinuous");
        if (complete || recognizerState == 0) {
            if (complete) {
                LogUtils.d(CLASS_NAME, "<- onCompleteContinuous (complete実行中)");
            }
            if (recognizerState == 0) {
                LogUtils.d(CLASS_NAME, "<- onCompleteContinuous (未実行)");
            }
            return;
        }

        synchronized (completeLock) {
            complete = true;

            cancelNoInputTimer();
            if (reason != -1) {
                if (operator != null) {
                    while (operator.isConnecting()) {
                        try {
                            Thread.sleep(50);
                        } catch (Exception e) {
                        }
                    }
                    if (operator.isConnected()) {
                        Thread thread = new Thread(new Runnable() {
                            @Override
                            public void run() {
                                LogUtils.d(CLASS_NAME, "-> disconnect");
                                disconnecting = true;
                                disconnect();
                                disconnecting = false;
                                LogUtils.d(CLASS_NAME, "<- disconnect");
                                recognizerState = 0;
                                if (listener != null) {
                                    listener.completeContinuous(reason);
                                }
                                complete = false;
                                LogUtils.d(CLASS_NAME, "<- onComplete");
                            }
                        });
                        thread.start();
                        return;
                    }
                }
                recognizerState = 0;
            }
            if (listener != null) {
                listener.completeContinuous(reason);
            }
            complete = false;


            LogUtils.d(CLASS_NAME, "<- onComplete");
        }

    }

    @Override
    public void resultCreated() {
        LogUtils.d(CLASS_NAME, "resultCreated");
        if (listener != null) {
            listener.resultCreated();
        }
    }

    @Override
    public void resultUpdated(String value) {
        LogUtils.d(CLASS_NAME, "onResultUpdated, value: " + value);
        if (listener != null) {
            String[] arrayLog = value != null ? value.split("\u0001") : null;
            listener.resultUpdated(arrayLog);
        }
    }

    @Override
    public void resultAccepted(String uttrnceNumber, String sttTime, String parseTime,
                               String processID, String conflictText, String results) {
        LogUtils.d(CLASS_NAME, "resultAccepted");
        String[] arrayLog = new String[] {
                uttrnceNumber, sttTime, parseTime, processID, conflictText, results
        };

        resultCount++;
        if (isContinuous) {
            listener.resultAccepted(arrayLog);
            if (recognizerState == 1) {
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        startNoInputTimer();
                    }
                });
            }
        }
        onResultReceived(arrayLog, true, false);
    }

    @Override
    public void resultRejected(int id) {
        LogUtils.d(CLASS_NAME, "resultRejected reason: " + id);
        resultCount++;
        if (isContinuous) {
            listener.continuousUnitEnded(true);
            if (recognizerState == 1) {
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        startNoInputTimer();
                    }
                });
            }
            if (isContinuousEnded) {
                String reason = String.format("%c", (char) id);
                String[] arrayLogRejected = new String[6];
                arrayLogRejected[0] = reason;
                onResultReceived(arrayLogRejected, false, true);
            }
        } else {
            String reason = String.format("%c", (char) id);
            String[] arrayLogRejected = new String[6];
            arrayLogRejected[0] = reason;
            onResultReceived(arrayLogRejected, false, false);
        }

    }

    @Override
    public void statusChanged(int id, String message) {

        LogUtils.d(CLASS_NAME, "onStatusChanged [" + id + "] " + message);
        if (id == 80) {
            utteranceCount++;
            if (listener != null && !isContinuous) {
                String[] arrayLog = new String[] {
                        message
                };
                listener.utteranceStarted(arrayLog);
            } else if (isContinuous) {
                listener.continuousUnitStarted();
            }
        } else if (id == 81) {
            if (listener != null && !isContinuous) {
                String[] arrayLog = new String[] {
                        message
                };
                listener.utteranceEnded(arrayLog);
            }
        } else {
            if (listener != null) {
                listener.statusChanged(id, message);
            }
            boolean cancel;
            switch (id) {
            case 70:
            case 41:
            case 42:
            case 4000:
                cancel = true;
                break;
            case 46:
            case 47:
            case 48:
            case 49:
            case 50:
            case 51:
                cancel = true;
                break;
            default:
                cancel = false;
                break;
            }
            if (cancel & !isContinuous) {
                if (recognizerState == 2 && resultCount < utteranceCount) {
                    recognizerState = -3;
                    if (!feedDataStarted) {
                        // feedDataがスタートされていない場合はここでonCompleteをコールする
                        LogUtils.d("AmiOperation", "statusChanged", "onComplete");
                        onComplete(recognizerState);
                        return;
                    }
                }
                cancel(-3);
            }
        }
    }

    @Override
    public void paused() {
    }

    @Override
    public void resumed() {
    }

    private void startKeepAlive() {
        LogUtils.d(CLASS_NAME, "startKeepAlive", "start");

        keepAliveHandler.removeCallbacks(keepAlive);

        keepAlive = new Runnable() {
            @Override
            public void run() {
                LogUtils.d(CLASS_NAME, "startKeepAlive", "execute keepalive");

                operator.executeCommand("keepAlive", true);
                keepAliveHandler.postDelayed(this, 30 * 1000);
            }
        };

        keepAliveHandler.post(keepAlive);
        LogUtils.d(CLASS_NAME, "startKeepAlive", "end");
    }

    private void startNoInputTimer() {
        LogUtils.d(CLASS_NAME, "startNoInputTimer", "START");

        if (noInputTimeout <= 0) {
            return;
        }

        cancelNoInputTimer();

        timeoutHandler = new Handler();
        timeoutHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                Intent intent = new Intent();
                intent.setAction("jp.co.ixvano.action.ACTION_DSR_END_OF_SPEECH");
                intent.putExtra("EngineKey", engineKey);
                intent.putExtra("statusId", 0);
                LocalBroadcastManager.getInstance(mContext).sendBroadcast(intent);
                timeoutHandler = null;
            }

        }, (int) (noInputTimeout * 1000));

        LogUtils.d(CLASS_NAME, "startNoInputTimer", "END");
    }

    private void cancelNoInputTimer() {
        LogUtils.d(CLASS_NAME, "cancelNoInputTimer", "START");
        if (timeoutHandler == null) {
            return;
        }
        timeoutHandler.removeCallbacksAndMessages(null);
        timeoutHandler = null;

        LogUtils.d(CLASS_NAME, "cancelNoInputTimer", "END");
    }


}
