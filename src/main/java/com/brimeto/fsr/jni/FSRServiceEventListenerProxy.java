/*
 * Receives callbacks from the native recognition library, each given as an int event code and a
 * raw native address. It reads the native structure behind that address, copies it into Java
 * entity objects and posts the result as a Message to a registered listener manager. Managers sit
 * in a shared static map keyed by their hashCode, and the native side names its target by that
 * integer. addListenerManager must therefore run before notify, or the event is dropped. notify
 * handles aborts itself and passes every other event to changeNotifyData, which picks a decoder by
 * event type.
 */
package com.brimeto.fsr.jni;

import com.brimeto.fsr.FSRServiceEnum.BackendType;
import com.brimeto.fsr.FSRServiceEnum.EventType;
import com.brimeto.fsr.FSRServiceEnum.ResultState;
import com.brimeto.fsr.FSRServiceEnum.Ret;
import com.brimeto.fsr.FSRServiceEventListenerManager;
import com.brimeto.fsr.entity.AbortInfoEntity;
import com.brimeto.fsr.entity.DDPResponseInfoEntity;
import com.brimeto.fsr.entity.DDPResponseSubInfoEntity;
import com.brimeto.fsr.entity.RecognizeEntity;
import com.brimeto.fsr.entity.ResultInfoEntity;
import com.brimeto.fsr.entity.internal.AbortData;
import com.brimeto.fsr.entity.internal.MessageData;
import com.brimeto.fsr.entity.internal.NotifyData;
import com.brimeto.fsr.entity.internal.NotifySessionResultData;
import com.brimeto.fsr.entity.internal.ResultDataEntityImpl;
import com.brimeto.fsr.log.LoggerIf;
import com.brimeto.fsr.log.impl.LoggerImpl;
import com.brimeto.fsr.thread.Message;
import com.brimeto.fsr.thread.Notify;

import java.util.HashMap;
import java.util.Map;

/**
 * Singleton that extends Notify, so every message posted from notify carries this one instance as
 * its Notify.
 */
public class FSRServiceEventListenerProxy extends Notify {
    /**
     * Static so the static decoders can log. It is assigned once by the constructor when the
     * singleton below is created at class load.
     */
    private static LoggerIf logger;

    /**
     * Created eagerly at class initialisation, so the logger exists before the first static notify
     * call.
     */
    private static FSRServiceEventListenerProxy self = new FSRServiceEventListenerProxy();
    /**
     * Keyed by hashCode rather than by identity. Two distinct managers with equal hash codes
     * compete for one slot.
     */
    private static Map<Integer, FSRServiceEventListenerManager> listenerManagerMap = new HashMap<>();

    private FSRServiceEventListenerProxy() {
        logger = new LoggerImpl(getClass().getSimpleName());
        // Default level until setLogLevel is called.
        logger.setLogLevel(2);
    }
    @Override
    public void setLogLevel(int level) {
        logger.setLogLevel(level);
    }

    public static FSRServiceEventListenerProxy getInstance() {
        return self;
    }

    /**
     * The first manager registered under a given hash code is kept, and a later one with the same
     * hash code is ignored.
     */
    public void addListenerManager(FSRServiceEventListenerManager listenerManager) {
        Integer key = listenerManager.hashCode();
        // Registration, removal and lookup all lock this map, so calls from different threads do
        // not interleave on it.
        synchronized (this.listenerManagerMap) {
            if (!this.listenerManagerMap.containsKey(key)) {
                this.listenerManagerMap.put(key, listenerManager);
            }
        }
    }

    /**
     * Removes whatever manager holds this hash code, even when that entry is a different object
     * with an equal hash code.
     */
    public void removeListenerManager(FSRServiceEventListenerManager listenerManager) {
        Integer key = listenerManager.hashCode();
        synchronized (this.listenerManagerMap) {
            if (this.listenerManagerMap.containsKey(key)) {
                this.listenerManagerMap.remove(key);
            }
        }
    }

    /**
     * Returns null when nothing is registered under the code; notify treats that as "deliver
     * nowhere".
     */
    public FSRServiceEventListenerManager getListenerManager(int listenerManagerHashCode) {
        Integer key = listenerManagerHashCode;
        synchronized (this.listenerManagerMap) {
            if (this.listenerManagerMap.containsKey(key)) {
                return this.listenerManagerMap.get(key);
            }
        }
        return null;
    }

    /**
     * FSR library から FSR callback wrapper へのデータ通知
     * @param listenerManagerHashCode 通知対象のフレームワーク内のリスナーマネージャハッシュ値
     * @param eventType イベントタイプ
     * @param notifyData イベントタイプに対応するデータ
     */
    public static void notify(int listenerManagerHashCode, int eventType, long notifyData) {
        // Every event is posted as NOTIFY except an abort, which switches this to ABORT below.
        Message.MessageType messageType = Message.MessageType.NOTIFY;

        // Converted once, and the converted value is used both for logging and for choosing the
        // decoder.
        TFSR_CbWrapEventType convEventType = TFSR_CbWrapEventType.swigToEnum(eventType);
        logger.d("notify event=" + convEventType.toString() + " notify data=" + Long.toString(notifyData));

        FSRServiceEventListenerManager fselm = FSRServiceEventListenerProxy.getInstance().getListenerManager(listenerManagerHashCode);
        // For an unknown hash code the native data is never read and no message is posted.
        if (fselm != null) {
            MessageData messageData;
            // ABORTのみ特殊扱い
            if (convEventType == TFSR_CbWrapEventType.EFSR_NotifyAbort) {
                messageType = Message.MessageType.ABORT;
                messageData = new AbortData();
                // The false flag means this wrapper does not take ownership, so Java never frees
                // the native abort info; only its code and thread name are copied out.
                TFSR_AbortInfo memSet = new TFSR_AbortInfo(notifyData, false);
                AbortInfoEntity abortInfo = new AbortInfoEntity();
                abortInfo.setCode(changeReturnCode(memSet.getCode()));
                abortInfo.setThreadName(memSet.getThreadName());
                ((AbortData) messageData).setAbortInfo(abortInfo);

            } else {
                // This can be null for event types with no Java counterpart, and the message is
                // still posted with that null data.
                messageData = changeNotifyData(convEventType, notifyData);
            }

            Message msg = new Message();
            msg.setMessageType(messageType);
            msg.setMessageData(messageData);
            msg.setNotify(FSRServiceEventListenerProxy.getInstance()); // 常にこのクラスを渡す
            // Hands the message to the manager, which processes it from there; notify itself
            // returns straight away.
            fselm.postMessage(msg);
        }
    }

    /**
     * イベントタイプ毎のデータを処理
     */
    private static NotifyData changeNotifyData(TFSR_CbWrapEventType convEventType, long notifyData) {
        // Stays null for an abort, for an untranslatable type and for any type the switch does not
        // list.
        NotifyData retData = null;
        boolean isErrorFlag = false;

        // ABORTは特殊扱い
        if (convEventType == TFSR_CbWrapEventType.EFSR_NotifyAbort) {
            // notify routes aborts before it calls this method, so this guard only matters for
            // other callers.
            return retData;
        }

        // 内部hidden data以外を変換
        EventType eventType = FSRServiceEnumTranslator.toArndEventType(convEventType);
        if (eventType == null) {
            isErrorFlag = true;
        }

        if (!isErrorFlag) {
            // The cases fall into groups. Connect, Disconnect and SetModel read a common-data
            // struct. Start, Stop and Cancel carry the return code directly in notifyData. The
            // notify-only events ignore notifyData. The remaining events each decode their own
            // struct.
            switch (eventType) {
                case CompleteConnect:
                    retData = getNotifyDataByCommonData(eventType, notifyData);
                    break;
                case CompleteDisconnect:
                    retData = getNotifyDataByCommonData(eventType, notifyData);
                    break;
                case CompleteStart:
                    retData = getNotifyDataByReturnCode(eventType, notifyData);
                    break;
                case CompleteStop:
                    retData = getNotifyDataByReturnCode(eventType, notifyData);
                    break;
                case CompleteCancel:
                    retData = getNotifyDataByReturnCode(eventType, notifyData);
                    break;
                case CompleteSetModel:
                    retData = getNotifyDataByCommonData(eventType, notifyData);
                    break;
                case NotifyEndRecognition:
                    retData = getNotifyDataByNothing(eventType);
                    break;
                case NotifyAutoStart:
                    retData = getNotifyDataByNothing(eventType);
                    break;
                case NotifyAutoStopTimeout:
                    retData = getNotifyDataByNothing(eventType);
                    break;
                case NotifyAutoStopSilence:
                    retData = getNotifyDataByNothing(eventType);
                    break;
                case NotifySessionResult:
                    retData = getNotifyDataBySessionResult(eventType, notifyData);
                    break;
                case NotifyLevel:
                    retData = getNotifyDataByVoiceLevel(eventType, notifyData);
                    break;
                case NotifyResultData:
                    retData = getNotifyDataByResultData(eventType, notifyData);
                    break;
                case NotifyAutoCancel:
                    retData = getNotifyDataByNothing(eventType);
                    break;
                case NotifyResponse:
                    retData = getNotifyDataByDDPResponse(eventType, notifyData);
                    break;
                default:
                    break;
            }
        }

        return retData;
    }

    /**
     * This method and the two below delegate to FSRServiceEnumTranslator, so every native enum
     * used in this class is mapped in one place.
     */
    private static Ret changeReturnCode(TFSR_Ret convRet) {
        return FSRServiceEnumTranslator.toAnrdRet(convRet);
    }

    private static BackendType changeBackendType(TFSR_BackendType convType) {
        return FSRServiceEnumTranslator.toAnrdBackendType(convType);
    }

    private static ResultState changeResultState(TFSR_ResultState convState) {
        return FSRServiceEnumTranslator.toAnrdResultState(convState);
    }

    /*
     * notifyData 内部クラスを返す
     */
    private static NotifyData getNotifyDataByCommonData(EventType eventType, long notifyData) {
        // 非同期API実行完了の通知, 共通情報だけ
        NotifyData retData = new NotifyData();
        // The struct is wrapped without taking ownership, so the native side keeps responsibility
        // for its memory.
        TFSMIF_CallbackCommonData memSet = new TFSMIF_CallbackCommonData(notifyData, false);

        Ret code = changeReturnCode(memSet.getARet());
        BackendType backendType = changeBackendType(memSet.getAType());

        retData.setEventData(code);
        retData.setType(backendType);
        retData.setEventType(eventType);

        logger.d("eventType=" + eventType + " backendType=" + backendType + " eventData=" + code);
        return retData;
    }

    /*
     * notifyData は Return code
     */
    private static NotifyData getNotifyDataByReturnCode(EventType eventType, long notifyData) {
        NotifyData retData = new NotifyData();
        // Here notifyData is the return-code value itself, not an address; it is narrowed to int
        // and mapped through TFSR_Ret before translation.
        Ret code = changeReturnCode(TFSR_Ret.swigToEnum((int) notifyData));

        retData.setEventData(code);
        retData.setEventType(eventType);

        logger.d("eventType=" + eventType + " eventData=" + code);
        return retData;
    }

    /*
     * notifyData を使用しない
     */
    private static NotifyData getNotifyDataByNothing(EventType eventType) {
        NotifyData retData = new NotifyData();

        // These events carry no payload, so listeners receive null event data.
        Object eventData = null;
        retData.setEventData(eventData);
        retData.setEventType(eventType);

        logger.d("eventType=" + eventType + " eventData=" + eventData);
        return retData;
    }

    /*
     * notifyData が TFSMIF_CallbackSessionResult
     */
    private static NotifyData getNotifyDataBySessionResult(EventType eventType, long notifyData) {
        NotifyData retData = new NotifyData();
        // Holds the details appended to the debug line; it stays empty when there is no result
        // info.
        String logStr = "";

        NotifySessionResultData resultData = new NotifySessionResultData();
        TFSMIF_CallbackSessionResult memSet = new TFSMIF_CallbackSessionResult(notifyData, false);


        BackendType type;

        // Without result info, resultData carries no recognize entity, but the backend type is
        // still read and set below.
        TFSR_Recognize aResultInfo = memSet.getAResultInfo();
        if (aResultInfo != null) {
            long count = aResultInfo.getCount();
            long responseTime = aResultInfo.getResponseTime();
            long speechTime = aResultInfo.getSpeechTime();
            ResultState resultState = changeResultState(aResultInfo.getResultState());

            RecognizeEntity recognizeInfoEntity = new RecognizeEntity();
            recognizeInfoEntity.setCount(count);
            recognizeInfoEntity.setResponseTime(responseTime);
            recognizeInfoEntity.setSpeechTime(speechTime);
            recognizeInfoEntity.setResultState(resultState);
            resultData.setRecognizeEntity(recognizeInfoEntity);

            logStr += " resultState=" + resultState;
            logStr += " responseTime=" + responseTime;
            logStr += " speechTime=" + speechTime;
            logStr += " count=" + count;

            String numberInfoList = "";
            logStr += " numberInfo=[";
            // The native result array is read only when count is positive; with a count of 0 the
            // result info array on resultData is left unset.
            if (count > 0) {
                // Views the native result pointer as an array without taking ownership, and reads
                // indices 0 to count-1 from it.
                ResultInfoArray numberInfoArray = new ResultInfoArray(TFSR_ResultInfo.getCPtr(aResultInfo.getResult()), false);

                // count is narrowed to int, both for the array size and for the loop bound.
                ResultInfoEntity[] resultInfoArray = new ResultInfoEntity[(int)count];

                for (int i = 0; i < (int)count; i++) {
                    TFSR_ResultInfo ri = numberInfoArray.getitem(i);
                    resultInfoArray[i] = new ResultInfoEntity();

                    long binary_length = ri.getBinaryLength();
                    int retCompare = new Long(binary_length).compareTo(new Long(0xFFFF));
                    resultInfoArray[i].setNumberInfo(ri.getNumberInfo());

                    // A separator goes before every entry except the first, so entries 12 and 34
                    // are logged as " numberInfo=[12/34]".
                    if (i!=0) {
                        numberInfoList += "/";
                    }
                    numberInfoList += ri.getNumberInfo();
                }
                resultData.setResultInfoEntityArray(resultInfoArray);
            }
            logStr += numberInfoList + "]";
        }

        // Read from the outer struct whether or not result info was present.
        type = changeBackendType(memSet.getAType());

        retData.setEventData(resultData);
        retData.setType(type);
        retData.setEventType(eventType);

        logger.d("eventType=" + eventType + " backendType=" + type + logStr);
        return retData;
    }

    /*
     * notifyData が TFSMIF_CallbackLevelData
     */
    private static NotifyData getNotifyDataByVoiceLevel(EventType eventType, long notifyData) {
        TFSMIF_CallbackLevelData memSet = new TFSMIF_CallbackLevelData(notifyData, false);
        NotifyData retData = new NotifyData();

        TFSR_DataArea pcmData = memSet.getPcmData();
        ByteArray voiceDataArray = ByteArray.frompointer(pcmData.getData());
        // Only the level, narrowed to int, is placed in the event data.
        int level = (int)memSet.getLevel();
        int dataSize = (int)pcmData.getSize();
        byte[] data = new byte[dataSize];
        for (int index = 0; index < data.length; index++) {
            data[index] = (byte) voiceDataArray.getitem(index);
        }

        retData.setEventData(level);
        retData.setEventType(eventType);

        logger.d("eventType=" + eventType + " eventData(level)=" + level);
        return retData;
    }

    /*
     * notifyData が TFSMIF_CallbackResultData
     */
    private static NotifyData getNotifyDataByResultData(EventType eventType, long notifyData) {
        NotifyData retData = new NotifyData();
        // Kept when the recognition result is null or its bytes fail to parse.
        BackendType backendType = BackendType.D;
        ResultDataEntityImpl resultDataEntity = null;
        String logStr = "";

        TFSMIF_CallbackResultData memSet = new TFSMIF_CallbackResultData(notifyData, false);
        TFSR_RecognitionResult recognitionResult = memSet.getARecogResult();
        // With a null recognition result, the event data is null and the default backend type is
        // sent.
        if (recognitionResult != null) {
            TFSR_DataArea resultData = recognitionResult.getResultData();
            ByteArray resultByteArray = ByteArray.frompointer(resultData.getData());
            int dataSize = (int)resultData.getSize();
            // Copies exactly size bytes from native memory, one element at a time.
            byte[] data = new byte[dataSize];
            for (int index = 0; index < data.length; index++) {
                data[index] = (byte) resultByteArray.getitem(index);
            }

            resultDataEntity = new ResultDataEntityImpl();
            // Parses the copied bytes; a false return means the format was not accepted. The
            // entity is then still posted, the backend type stays at the default, and the log line
            // reports the error.
            boolean result = resultDataEntity.setResultData(data);
            if (result) {
                backendType = resultDataEntity.getBackendType();
                logStr += " backendType=" + backendType;
                logStr += " sequenceNo=" + resultDataEntity.getSequenceNo();
                logStr += " resultType=" + resultDataEntity.getResultType();
                logStr += " resultState=" + resultDataEntity.getResultState();
                logStr += " count=" + resultDataEntity.getCount();
                logStr += " resultData size=" + dataSize;
            } else {
                logStr = "ResultDataEntity format error";
            }
        }

        retData.setEventData(resultDataEntity);
        retData.setType(backendType);
        retData.setEventType(eventType);

        logger.d("eventType=" + eventType + " backendType=" + backendType + logStr);
        return retData;
    }

    private static NotifyData getNotifyDataByDDPResponse(EventType eventType, long notifyData) {
        NotifyData retData = new NotifyData();
        TFSMIF_CallbackDDPResponseInfo memSet = new TFSMIF_CallbackDDPResponseInfo(notifyData, false);
        DDPResponseInfoEntity ddpResponseInfoEntity = new DDPResponseInfoEntity();
        // Always created, but attached to the response entity only when gain info is present.
        DDPResponseSubInfoEntity subInfoEntity = new DDPResponseSubInfoEntity();

        TFSRDcm_DDPResponseInfo ddpResponse = memSet.getADDPResponse();
        // With a null response, an empty DDPResponseInfoEntity is still posted.
        if (ddpResponse != null) {

            ddpResponseInfoEntity.setCommand(FSRServiceEnumTranslator.toAnrdDDPCommand(ddpResponse.getCommand()));
            ddpResponseInfoEntity.setCause(FSRServiceEnumTranslator.toAnrdDDPResponseCause(ddpResponse.getCause()));
            ddpResponseInfoEntity.setCode(ddpResponse.getCode());
            ddpResponseInfoEntity.setStatusCode(ddpResponse.getStatusCode());

            TFSR_DataArea header = ddpResponse.getHeader();
            // The header area is not assumed to be terminated, so its explicit size decides how
            // many bytes become the String.
            ddpResponseInfoEntity.setHeader(changeString(header.getData(), (int)header.getSize()));

            ddpResponseInfoEntity.setResNoiseSuppressor(FSRServiceEnumTranslator.toAnrdDDPNoiseSuppressor(ddpResponse.getNoiseSuppressor()));

            TFSRDcm_DDPGainInfo gainInfo = ddpResponse.getGainInfo();
            if (gainInfo != null) {
                ddpResponseInfoEntity.setSubInfo(subInfoEntity);
                subInfoEntity.setGain(gainInfo.getGain());
                subInfoEntity.setLevel(gainInfo.getLevel());
                subInfoEntity.setRelease(gainInfo.getRelease());
                subInfoEntity.setOfftime(gainInfo.getOfftime());
                subInfoEntity.setRewind(gainInfo.getRewind());
                subInfoEntity.setTarget(gainInfo.getTarget());
                ddpResponseInfoEntity.setSubInfo(subInfoEntity);
            }
        }

        retData.setEventData(ddpResponseInfoEntity);
        retData.setEventType(eventType);

        logger.d("eventType=" + eventType);
        return retData;
    }

    /**
     *  void*で受け取ったstringを無理やりStringオブジェクトに変換する関数
     */
    private static String changeString(SWIGTYPE_p_unsigned_char sw, int size) {
        // Returns null when no array view can be made. Otherwise exactly size bytes are copied and
        // decoded with the platform default charset, so a size of 0 gives an empty string.
        ByteArray dataArray = ByteArray.frompointer(sw);
        String result = null;

        if (dataArray != null) {
            byte[] data = new byte[size];
            for (int index = 0; index < data.length; index++) {
                data[index] = (byte) dataArray.getitem(index);
            }
            result = new String(data);
        }
        return result;
    }
}
