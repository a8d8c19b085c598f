/*
 * Stands in for a speech-recognition service: it does no real recognition and replays outcomes
 * chosen by test codes. connectSession reads the run sequence, return code, result state and
 * canned response text through ScnCommonStubUtil and stores them in fields that the later calls
 * consult. startRecognition then either schedules a timer task or reports at once; the task, or
 * stopRecognition or cancelRecognition, stores a RecognizeEntity that getSessionResultStatus
 * returns. Every step reports through the listener with the session object given to the
 * constructor, and the error sequences choose which step carries the configured return code
 * instead of RetOk.
 */
package stub.com.brimeto.fsr;

import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import stub.com.brimeto.fsr.FSRServiceEnum.BackendType;
import stub.com.brimeto.fsr.FSRServiceEnum.EventType;
import stub.com.brimeto.fsr.FSRServiceEnum.IOMode;
import stub.com.brimeto.fsr.FSRServiceEnum.LogLevel;
import stub.com.brimeto.fsr.FSRServiceEnum.ResultState;
import stub.com.brimeto.fsr.FSRServiceEnum.Ret;
import stub.com.brimeto.fsr.FSRServiceEnum.State;
import stub.com.brimeto.fsr.entity.AbortInfoEntity;
import stub.com.brimeto.fsr.entity.ConstructEntity;
import stub.com.brimeto.fsr.entity.DDPConnectInfoEntity;
import stub.com.brimeto.fsr.entity.DtypeInfoEntity;
import stub.com.brimeto.fsr.entity.IOSourceEntity;
import stub.com.brimeto.fsr.entity.RecognizeEntity;
import stub.com.brimeto.fsr.entity.ResultInfoEntity;
import stub.com.brimeto.fsr.entity.StartParamEntity;
import stub.com.brimeto.fsr.entity.VoiceControlEntity;
import stub.com.brimeto.fsr.exception.AbortException;
import stub.com.brimeto.fsr.exception.MemoryException;
import stub.com.brimeto.fsr.exception.NoDataException;
import stub.com.brimeto.fsr.exception.NoResourceException;
import stub.com.brimeto.fsr.exception.OperationException;
import stub.com.brimeto.fsr.exception.ParameterException;
import stub.com.util.ScnCommonStubUtil;

/**
 * Public methods synchronize on the instance, and stopRecognition and the timer tasks sleep 500 ms
 * while holding that lock, so other calls wait out the pause.
 */
public class FSRService {

  private Object mObject;
  private FSRServiceEventListener mFsrServiceEventListener;
  private State mState;
  /**
   * Holds the pending scripted task; the tasks set it back to null when they run, and cancel, stop
   * and destroy cancel it first.
   */
  private Timer mTimer;
  /**
   * Return code reported by the error sequences in place of Ret.RetOk; null until connectSession
   * sets it.
   */
  private Ret mRet;
  /**
   * Selects the scripted scenario and stays 0 (SEQUENCE_NO_1) until connectSession runs, so a
   * startRecognition before any connect takes the autoStop path.
   */
  private int mRunSequence;
  /**
   * Copied into the stored result by stopRecognition, and by the timer tasks only for
   * ERROR_SEQUENCE_NO_4 and ERROR_SEQUENCE_NO_6.
   */
  private ResultState mResultState;
  private String mResult;
  /**
   * Result returned by getSessionResultStatus; null before the first session ends and after the
   * ERROR_SEQUENCE_NO_4 cancel or ERROR_SEQUENCE_NO_5 stop clears it.
   */
  private RecognizeEntity mRecognizeEntity;
  
  /**
   * Scenario codes compared with mRunSequence: the SEQUENCE_NO values pick a normal flow, and each
   * ERROR_SEQUENCE_NO value picks the call that reports mRet.
   */
  private static int SEQUENCE_NO_1 = 0;
  private static int SEQUENCE_NO_2 = 1;
  private static int SEQUENCE_NO_3 = 2;
  private static int ERROR_SEQUENCE_NO_1 = 90;
  private static int ERROR_SEQUENCE_NO_2 = 91;
  private static int ERROR_SEQUENCE_NO_3 = 92;
  private static int ERROR_SEQUENCE_NO_4 = 93;
  private static int ERROR_SEQUENCE_NO_5 = 94;
  private static int ERROR_SEQUENCE_NO_6 = 95;
  private static int ERROR_SEQUENCE_NO_7 = 96;
  private static int ERROR_SEQUENCE_NO_8 = 97;
  private static int ERROR_SEQUENCE_NO_9 = 98;
  private static int ERROR_SEQUENCE_NO_10 = 99;
  private static int ERROR_SEQUENCE_NO_11 = 100;
  private static int ERROR_SEQUENCE_NO_12 = 101;
  private static int ERROR_SEQUENCE_NO_13 = 102;

  /**
   * Integer codes read for the key fsr.ret.resultState, each mapped in connectSession onto the
   * ResultState constant of the same name.
   */
  private final int NORMAL = 0;
  private final int CANCEL = 1;
  private final int NODATA = 2;
  private final int TIMEOUT = 3;
  private final int NETWORK = 4;
  private final int COMERROR = 5;
  private final int ERROR = 6;

  /**
   * Integer codes read for the key fsr.ret.ret, each mapped in connectSession onto the Ret
   * constant of the same name.
   */
  private final int RetOk = 0;
  private final int RetASync = 1;
  private final int ErrorAbort = 2;
  private final int ErrorMemory = 3;
  private final int ErrorParameter = 4;
  private final int ErrorOperation = 5;
  private final int ErrorNoResource = 6;
  private final int ErrorTimeout = 7;
  private final int ErrorFormat = 8;
  private final int ErrorIllegalModel = 9;
  private final int ErrorHandle = 10;
  private final int ErrorNoData = 11;
  private final int ErrorTooManyData = 12;
  private final int ErrorInvalidData = 13;
  private final int ErrorProtocol = 14;
  private final int ErrorIllegalCert = 15;
  private final int ErrorVerifyServer = 16;
  private final int ErrorAbnormal = 17;
  private final int ErrorUnknown = 18;

  // Maps a backend URI to the language key of the canned test response
  private static final Map<String,String> mUriMap = new HashMap<String,String>();
  static {
    mUriMap.put("https://koe.hhonyaku-skiban.com:443/ddpasrGW?targetlang=ja_jp", "ja");
    // Regional variants can share one response key, so the zh_cn, zh_tw and zh_yue backends all
    // get the same canned text.
    mUriMap.put("https://koe.hhonyaku-skiban.com:443/ddpasrGW?targetlang=zh_cn", "zh-hans");
    mUriMap.put("https://koe.hhonyaku-skiban.com:443/ddpasrGW?targetlang=zh_tw", "zh-hans");
    mUriMap.put("https://koe.hhonyaku-skiban.com:443/ddpasrGW?targetlang=zh_yue","zh-hans");
    mUriMap.put("https://koe.hhonyaku-skiban.com:443/ddpasrGW?targetlang=ko_kr", "ko");
    mUriMap.put("https://koe.hhonyaku-skiban.com:443/ddpasrGW?targetlang=en_us", "en");
    mUriMap.put("https://koe.hhonyaku-skiban.com:443/ddpasrGW?targetlang=en_gb", "en");
    mUriMap.put("https://koe.hhonyaku-skiban.com:443/ddpasrGW?targetlang=en_au", "en");
    mUriMap.put("https://koe.hhonyaku-skiban.com:443/ddpasrGW?targetlang=th_th", "th");
    mUriMap.put("https://koe.hhonyaku-skiban.com:443/ddpasrGW?targetlang=fr_fr", "fr");
    mUriMap.put("https://koe.hhonyaku-skiban.com:443/ddpasrGW?targetlang=de_de", "de");
    mUriMap.put("https://koe.hhonyaku-skiban.com:443/ddpasrGW?targetlang=it_it", "it");
    mUriMap.put("https://koe.hhonyaku-skiban.com:443/ddpasrGW?targetlang=es_es", "es");
    mUriMap.put("https://koe.hhonyaku-skiban.com:443/ddpasrGW?targetlang=pt_pt", "pt");
    mUriMap.put("https://koe.hhonyaku-skiban.com:443/ddpasrGW?targetlang=id_id", "id");
  }

  /**
   * The ConstructEntity is not read; only the session object and listener are kept for later
   * callbacks, and state starts IDLE with no pending timer.
   */
  public FSRService(Object object, FSRServiceEventListener listener, ConstructEntity entity)
      throws MemoryException, NoResourceException, ParameterException, AbortException {
    mObject = object;
    mFsrServiceEventListener = listener;
    mState = State.IDLE;
    mTimer = null;
  }

  public synchronized State getStatus() {
    return mState;
  }

  /**
   * Changes no state, timer or stored result.
   */
  public synchronized void reset() throws OperationException {
  }

  /**
   * State and any pending timer are left as they are; only ERROR_SEQUENCE_NO_7 reports mRet, and
   * every other sequence reports RetOk.
   */
  public synchronized void disconnectSession(BackendType type)
      throws AbortException, ParameterException, OperationException, NoResourceException {
    if (mRunSequence == ERROR_SEQUENCE_NO_7) {
      mFsrServiceEventListener.notifyEvent(mObject, EventType.CompleteDisconnect,
          BackendType.D, mRet);
    } else {
      mFsrServiceEventListener.notifyEvent(mObject, EventType.CompleteDisconnect,
          BackendType.D, Ret.RetOk);
    }
  }

  /**
   * The connection info is ignored; the backend URI used for the canned text comes from the
   * DtypeInfoEntity passed to connectSession.
   */
  public synchronized void setConnectInfo(DDPConnectInfoEntity entity)
      throws AbortException, ParameterException, OperationException {
  }

  public synchronized void connectSession(BackendType type, DtypeInfoEntity entity)
      throws AbortException, ParameterException, OperationException {
    // The three test codes are read again on every connect, so a later connect can switch
    // scenario.
    mRunSequence = ScnCommonStubUtil.getTestcode("fsr.ret.runSequence");
    // For example, a code of 4 gives Ret.ErrorParameter, and any value outside 0 to 18 falls back
    // to RetOk.
    switch (ScnCommonStubUtil.getTestcode("fsr.ret.ret")) {
    case RetOk:
      mRet = Ret.RetOk;
      break;
    case RetASync:
      mRet = Ret.RetASync;
      break;
    case ErrorAbort:
      mRet = Ret.ErrorAbort;
      break;
    case ErrorMemory:
      mRet = Ret.ErrorMemory;
      break;
    case ErrorParameter:
      mRet = Ret.ErrorParameter;
      break;
    case ErrorOperation:
      mRet = Ret.ErrorOperation;
      break;
    case ErrorNoResource:
      mRet = Ret.ErrorNoResource;
      break;
    case ErrorTimeout:
      mRet = Ret.ErrorTimeout;
      break;
    case ErrorFormat:
      mRet = Ret.ErrorFormat;
      break;
    case ErrorIllegalModel:
      mRet = Ret.ErrorIllegalModel;
      break;
    case ErrorHandle:
      mRet = Ret.ErrorHandle;
      break;
    case ErrorNoData:
      mRet = Ret.ErrorNoData;
      break;
    case ErrorTooManyData:
      mRet = Ret.ErrorTooManyData;
      break;
    case ErrorInvalidData:
      mRet = Ret.ErrorInvalidData;
      break;
    case ErrorProtocol:
      mRet = Ret.ErrorProtocol;
      break;
    case ErrorIllegalCert:
      mRet = Ret.ErrorIllegalCert;
      break;
    case ErrorVerifyServer:
      mRet = Ret.ErrorVerifyServer;
      break;
    case ErrorAbnormal:
      mRet = Ret.ErrorAbnormal;
      break;
    case ErrorUnknown:
      mRet = Ret.ErrorUnknown;
      break;
    default:
      mRet = Ret.RetOk;
    }
    // Values outside 0 to 6 fall back to NORMAL, the same as code 0.
    switch (ScnCommonStubUtil.getTestcode("fsr.ret.resultState")) {
      case NORMAL:
        mResultState = ResultState.NORMAL;
        break;
      case CANCEL:
        mResultState = ResultState.CANCEL;
        break;
      case NODATA:
        mResultState = ResultState.NODATA;
        break;
      case TIMEOUT:
        mResultState = ResultState.TIMEOUT;
        break;
      case NETWORK:
        mResultState = ResultState.NETWORK;
        break;
      case COMERROR:
        mResultState = ResultState.COMERROR;
        break;
      case ERROR:
          mResultState = ResultState.ERROR;
          break;
      default:
        mResultState = ResultState.NORMAL;
      }
    // The entity must not be null because getBackend is called on it; a backend URI absent from
    // mUriMap passes null as the language key.
    mResult = ScnCommonStubUtil.getTestResponse(mUriMap.get(entity.getBackend()), null);

    // ERROR_SEQUENCE_NO_1 fails the connect itself: state becomes ABORT and CompleteConnect
    // carries mRet.
    if (mRunSequence == ERROR_SEQUENCE_NO_1) {
      mState = State.ABORT;
      mFsrServiceEventListener.notifyEvent(mObject, EventType.CompleteConnect,
         BackendType.D, mRet);
    }else if ((mRunSequence == ERROR_SEQUENCE_NO_9) || (mRunSequence == ERROR_SEQUENCE_NO_10)
        || (mRunSequence == ERROR_SEQUENCE_NO_11) || (mRunSequence == ERROR_SEQUENCE_NO_12)
        || (mRunSequence == ERROR_SEQUENCE_NO_13)) {
      // ERROR_SEQUENCE_NO_9 to _13 connect with RetOk, then errorTimer reports mRet 10 s later
      // under the event that matches the sequence.
      mState = State.READY;
      mFsrServiceEventListener.notifyEvent(mObject, EventType.CompleteConnect,
          BackendType.D, Ret.RetOk);
      // Report the configured error later, as if it came asynchronously
      mTimer = new Timer();
      mTimer.schedule(new errorTimer(), 10000);
    }else {
      mState = State.READY;
      mFsrServiceEventListener.notifyEvent(mObject, EventType.CompleteConnect,
          BackendType.D, Ret.RetOk);
    }
  }

  public synchronized void startRecognition(BackendType type, VoiceControlEntity voiceControl,
      StartParamEntity startParam) throws AbortException, ParameterException, OperationException,
      NoResourceException {

    // ERROR_SEQUENCE_NO_2 reports mRet with NotifyAutoStart and leaves state and timer untouched.
    if (mRunSequence == ERROR_SEQUENCE_NO_2) {
        mFsrServiceEventListener.notifyEvent(mObject, EventType.NotifyAutoStart,
          BackendType.D, mRet);
    }else if (mRunSequence == ERROR_SEQUENCE_NO_3) {
      // Under ERROR_SEQUENCE_NO_3 the session only proceeds to FEATURE and autoStop when the
      // configured code is RetOk; otherwise the state is kept and CompleteStart just carries the
      // error.
      if (mRet == Ret.RetOk){
        mTimer = new Timer();
        mState = State.FEATURE;
        mTimer.schedule(new autoStop(), 5000);
      }
      mFsrServiceEventListener.notifyEvent(mObject, EventType.CompleteStart,
      BackendType.D, mRet);
    }else if (mRunSequence == ERROR_SEQUENCE_NO_8) {
      // ERROR_SEQUENCE_NO_8 sends an abort notice carrying mRet instead of an event and does not
      // change state.
      AbortInfoEntity abortInfoEntity = new AbortInfoEntity();
      abortInfoEntity.setCode(mRet);
      abortInfoEntity.setThreadName("Pseudo Thread");
      mFsrServiceEventListener.notifyAbort(mObject, abortInfoEntity);
    }else{
      mTimer = new Timer();
      // SEQUENCE_NO_2 and ERROR_SEQUENCE_NO_4 act out no speech: state LISTEN, a 10 s timeOut, and
      // no start event.
      if ((mRunSequence == SEQUENCE_NO_2) || (mRunSequence == ERROR_SEQUENCE_NO_4)) {
        mState = State.LISTEN;
        mTimer.schedule(new timeOut(), 10000);
      }else if ((mRunSequence == SEQUENCE_NO_1) || (mRunSequence == ERROR_SEQUENCE_NO_6)) {
        mState = State.FEATURE;
        mTimer.schedule(new autoStop(), 5000);
        mFsrServiceEventListener.notifyEvent(mObject, EventType.NotifyAutoStart,
          BackendType.D, Ret.RetOk);
      }else{
        // Every other sequence, unknown values included, reaches FEATURE but ends through timeOut
        // after 10 s.
        mState = State.FEATURE;
        mTimer.schedule(new timeOut(), 10000);
        mFsrServiceEventListener.notifyEvent(mObject, EventType.NotifyAutoStart,
        BackendType.D, Ret.RetOk);
      }
    }
  }

  public synchronized void cancelRecognition() throws AbortException, OperationException {
    // Cancelling first keeps a timeOut or autoStop that has not yet run from firing after the
    // session was cancelled.
    if (mTimer != null) {
      mTimer.cancel();
      mTimer = null;
    }
    // ERROR_SEQUENCE_NO_4 clears the stored result, so getSessionResultStatus then returns null,
    // and CompleteCancel carries mRet.
    if (mRunSequence == ERROR_SEQUENCE_NO_4) {
      mRecognizeEntity = null;
      mState = State.READY;
      mFsrServiceEventListener.notifyEvent(mObject, EventType.CompleteCancel,
        BackendType.D, mRet);
    }else{
      // A normal cancel stores a CANCEL result with zero hits and reports RetOk.
      mRecognizeEntity = new RecognizeEntity();
      mRecognizeEntity.setResultState(ResultState.CANCEL);
      mRecognizeEntity.setCount(0);
      mState = State.READY;
      mFsrServiceEventListener.notifyEvent(mObject, EventType.CompleteCancel,
        BackendType.D, Ret.RetOk);
   }
  }
  
  public synchronized void stopRecognition() throws AbortException, OperationException {
    if (mTimer != null) {
      mTimer.cancel();
      mTimer = null;
    }
    // ERROR_SEQUENCE_NO_5 clears the stored result and reports mRet without sending
    // NotifyEndRecognition.
    if (mRunSequence == ERROR_SEQUENCE_NO_5) {
      mRecognizeEntity = null;
      mState = State.READY;
      mFsrServiceEventListener.notifyEvent(mObject, EventType.CompleteStop,
        BackendType.D, mRet);
    }else{
      mRecognizeEntity = new RecognizeEntity();
      mRecognizeEntity.setResultState(mResultState);
      // The count is 1 only for a NORMAL result; a configured TIMEOUT state, for example, yields
      // count 0.
      if (mResultState == ResultState.NORMAL) {
        mRecognizeEntity.setCount(1);
      }else{
        mRecognizeEntity.setCount(0);
      }
      mFsrServiceEventListener.notifyEvent(mObject, EventType.CompleteStop,
      BackendType.D, Ret.RetOk);
      // During this pause the state keeps its value from before the stop, such as FEATURE, and
      // only becomes READY just before NotifyEndRecognition.
      try {
        Thread.sleep(500);
      } catch (InterruptedException e) {
      }
      mState = State.READY;
      mFsrServiceEventListener.notifyEvent(mObject, EventType.NotifyEndRecognition,
        BackendType.D, Ret.RetOk);
    }
  }

  public synchronized RecognizeEntity getSessionResultStatus(BackendType type)
      throws AbortException, ParameterException, OperationException {
    // The stored entity itself is returned; it may be null as described for mRecognizeEntity.
    return mRecognizeEntity;
  }

  public synchronized ResultInfoEntity getSessionResult(BackendType type, long index)
      throws AbortException, ParameterException, OperationException, NoDataException {
    // Type and index are ignored, so every index yields the same text stored at connect time,
    // which is null before any connect.
    ResultInfoEntity resultInfoEntity = new ResultInfoEntity();
    resultInfoEntity.setText(mResult);
    return resultInfoEntity;
  }

  /**
   * The IO source is accepted and ignored.
   */
  public synchronized void setIOSource(IOMode mode, IOSourceEntity entity)
      throws AbortException, OperationException, ParameterException, NoDataException {
  }

  public static synchronized void setLogLevel(LogLevel level) throws ParameterException {
  }

  /**
   * Any pending task is cancelled before the state becomes DESTROYED; no method in this class
   * checks that state afterwards.
   */
  public synchronized void destroy() {
    if (mTimer != null) {
      mTimer.cancel();
      mTimer = null;
    }
    mState = State.DESTROYED;
  }

  /**
   * Runs on the Timer thread 10 s after connect for ERROR_SEQUENCE_NO_9 to _13, sets ABORT, and
   * sends mRet under CompleteCancel, CompleteConnect, CompleteStart, CompleteStop or
   * CompleteDisconnect respectively.
   */
  class errorTimer extends TimerTask {
    @Override
    public void run() {
      // Clearing the field marks that no task is pending any more.
      mTimer = null;
      mState = State.ABORT;
      if (mRunSequence == ERROR_SEQUENCE_NO_9) {
        mFsrServiceEventListener.notifyEvent(mObject, EventType.CompleteCancel,
            BackendType.D, mRet);
      } else if (mRunSequence == ERROR_SEQUENCE_NO_10) {
        mFsrServiceEventListener.notifyEvent(mObject, EventType.CompleteConnect,
            BackendType.D, mRet);
      } else if (mRunSequence == ERROR_SEQUENCE_NO_11) {
        mFsrServiceEventListener.notifyEvent(mObject, EventType.CompleteStart,
            BackendType.D, mRet);
      } else if (mRunSequence == ERROR_SEQUENCE_NO_12) {
        mFsrServiceEventListener.notifyEvent(mObject, EventType.CompleteStop,
            BackendType.D, mRet);
      } else if (mRunSequence == ERROR_SEQUENCE_NO_13) {
        mFsrServiceEventListener.notifyEvent(mObject, EventType.CompleteDisconnect,
            BackendType.D, mRet);
      }
    }
  }

  /**
   * Ends a session without a recognized result: the state passes through CANCEL to READY and the
   * stored result always has zero hits.
   */
  class timeOut extends TimerTask {
    @Override
    public void run() {
      // Listener first: its synchronized calls into this service take the locks in that order.
      synchronized (mFsrServiceEventListener) {
      synchronized (FSRService.this) {
      mTimer = null;
      mRecognizeEntity = new RecognizeEntity();
      if (mRunSequence == ERROR_SEQUENCE_NO_4) {
        // Only ERROR_SEQUENCE_NO_4 lets the configured result state through; all others record
        // NORMAL, still with count 0.
        mRecognizeEntity.setResultState(mResultState);
      }else{
        mRecognizeEntity.setResultState(ResultState.NORMAL);
      }
      mRecognizeEntity.setCount(0);
      mState = State.CANCEL;
      // The parameter here is the integer 0, not a Ret value.
      mFsrServiceEventListener.notifyEvent(mObject, EventType.NotifyAutoStopTimeout,
          BackendType.D, 0);
      try {
        // The pause keeps the state at CANCEL between the timeout event and the end event.
        Thread.sleep(500);
      } catch (InterruptedException e) {
      }
      mState = State.READY;
      // Only ERROR_SEQUENCE_NO_4 ends with mRet; other sequences end with RetOk.
      if (mRunSequence == ERROR_SEQUENCE_NO_4){
        mFsrServiceEventListener.notifyEvent(mObject, EventType.NotifyEndRecognition,
            BackendType.D, mRet);
      } else {
        mFsrServiceEventListener.notifyEvent(mObject, EventType.NotifyEndRecognition,
          BackendType.D, Ret.RetOk);
      }
      }
      }
    }
  }

  /**
   * Ends a session as if silence followed speech: the state passes through RESULT to READY, with
   * locks taken in the same listener-then-service order as timeOut.
   */
  class autoStop extends TimerTask {
    @Override
    public void run() {
      synchronized (mFsrServiceEventListener) {
      synchronized (FSRService.this) {
      mTimer = null;
      mRecognizeEntity = new RecognizeEntity();
      if (mRunSequence == ERROR_SEQUENCE_NO_6) {
        mRecognizeEntity.setResultState(mResultState);
      }else{
        mRecognizeEntity.setResultState(ResultState.NORMAL);
      }
      // The count follows mResultState even where the recorded state was forced to NORMAL, so a
      // non-ERROR_SEQUENCE_NO_6 run configured with CANCEL records NORMAL with count 0.
      if (mResultState == ResultState.NORMAL) {
        mRecognizeEntity.setCount(1);
      } else {
        mRecognizeEntity.setCount(0);
      }
      // RESULT holds through the 500 ms pause, and READY is set before NotifyEndRecognition goes
      // out.
      mState = State.RESULT;
      mFsrServiceEventListener.notifyEvent(mObject, EventType.NotifyAutoStopSilence,
          BackendType.D, Ret.RetOk);
      try {
        Thread.sleep(500);
      } catch (InterruptedException e) {
      }
      mState = State.READY;
      // Only ERROR_SEQUENCE_NO_6 ends with mRet; other sequences end with RetOk.
      if (mRunSequence == ERROR_SEQUENCE_NO_6) {
        mFsrServiceEventListener.notifyEvent(mObject, EventType.NotifyEndRecognition,
          BackendType.D, mRet);
      }else{
        mFsrServiceEventListener.notifyEvent(mObject, EventType.NotifyEndRecognition,
          BackendType.D, Ret.RetOk);
      }
      }
      }
    }        
  }
}
