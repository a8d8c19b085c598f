/*
 * Runs a message loop, meant for its own thread, that takes engine notifications, aborts and
 * lifecycle requests posted through the Notify base class and passes them to an
 * FSRServiceEventListener together with the application handle. NOTIFY messages are processed
 * before they are forwarded. Session results and cancel results built here are cached per backend
 * type. Server negotiate and recognize responses are written through GainFileManager, and level
 * values are rescaled by the inner ConvNotifyLevel. A listen timer started on CompleteStart
 * cancels recognition when it fires, and a disable counter drops every message except reset and
 * destroy. setHandle must be called before a listen timeout or negotiate response is handled,
 * since both use the handle.
 */
package com.brimeto.fsr;

import com.brimeto.fsr.FSRServiceEnum.BackendType;
import com.brimeto.fsr.FSRServiceEnum.DDPNoiseSuppressor;
import com.brimeto.fsr.FSRServiceEnum.DDPResponseCause;
import com.brimeto.fsr.FSRServiceEnum.EventType;
import com.brimeto.fsr.FSRServiceEnum.ResultState;
import com.brimeto.fsr.FSRServiceEnum.Ret;
import com.brimeto.fsr.FSRServiceEnum.State;
import com.brimeto.fsr.device.FSRServiceNoiseSuppressorIF;
import com.brimeto.fsr.device.FSRServiceNoiseSuppressorImpl;
import com.brimeto.fsr.device.FSRServiceVolumeControlIF;
import com.brimeto.fsr.device.FSRServiceVolumeControlImpl;
import com.brimeto.fsr.device.GainFileManager;
import com.brimeto.fsr.entity.AbortInfoEntity;
import com.brimeto.fsr.entity.DDPResponseInfoEntity;
import com.brimeto.fsr.entity.DDPResponseSubInfoEntity;
import com.brimeto.fsr.entity.RecognizeEntity;
import com.brimeto.fsr.entity.ResultInfoEntity;
import com.brimeto.fsr.entity.internal.AbortData;
import com.brimeto.fsr.entity.internal.NotifyData;
import com.brimeto.fsr.entity.internal.NotifySessionResultData;
import com.brimeto.fsr.jni.FSMI;
import com.brimeto.fsr.jni.FSRServiceEnumTranslator;
import com.brimeto.fsr.jni.TFSR_Handle;
import com.brimeto.fsr.jni.TFSR_Ret;
import com.brimeto.fsr.jni.TFSR_StateInfo;
import com.brimeto.fsr.log.impl.LoggerImpl;
import com.brimeto.fsr.thread.Message;
import com.brimeto.fsr.thread.Notify;

import java.util.HashMap;
import java.util.Map;

public class FSRServiceEventListenerManager extends Notify implements Runnable {
	private FSRServiceEventListener listener;
	private Object appHandle;
	private int listenTime;
	private BackendType backendType;
	private TFSR_Handle aFsrHandle;
	/**
	 * Non-null only while a listen timeout is pending; the LISTEN_TIMEOUT branch of run uses this
	 * to tell a live timeout from a stale one.
	 */
	private FSRServiceTimerTask listenTimer;
	/**
	 * Set when a listen timeout has cancelled recognition, so that NotifyAutoStart is not
	 * forwarded; every listenTimerRemove call clears it.
	 */
	private Boolean islistenTimeout = false;
	/**
	 * Last result list per backend type; a null value stored on CompleteCancel means the cancel
	 * produced no result entries.
	 */
	private Map<BackendType, ResultInfoEntity[]> resultInfoEntityArrayMap = new HashMap<BackendType, ResultInfoEntity[]>();
	private static LoggerImpl logger = new LoggerImpl(FSRServiceEventListenerManager.class.getSimpleName());
	/**
	 * Nesting depth of disableNotifyApplication calls; notifications flow only while it is zero,
	 * and it is guarded by this.
	 */
	private int notifyDisableCount = 0;
	private Map<BackendType, RecognizeEntity> recognizeEntityMap = new HashMap<BackendType, RecognizeEntity>();
	private GainFileManager gainFileManager = null;
	private ConvNotifyLevel convNotifyLevel = new ConvNotifyLevel();
	private FSRServiceVolumeControlIF volumeController = null;
	private FSRServiceNoiseSuppressorIF noiseSuppressor = null;
	
	/**
	 * Rescales raw level values from the recognizer into a 0 to 100 percentage using adjustRatio,
	 * which stays 1.0 until setParam runs.
	 */
	class ConvNotifyLevel {
		final private int defaultTarget = 6500;
		private double adjustRatio = 1.0;
		
		ConvNotifyLevel() {

		}

		/**
		 * Computes adjustRatio as (target / 100 * 6500) divided by adjustRms when hasTarget is
		 * true, and divided by 6500 otherwise. Example: target 50 without an explicit target gives
		 * 3250 / 6500 = 0.5; target 100 with adjustRms 13000 also gives 0.5.
		 */
		public void setParam(boolean hasTarget, int target, int adjustRms) {
			// gen_level=レベルファイル値のレベル
			// TODO: レベルファイルを読み取り完了後に呼び出すこと
			double targetlevel; // ターゲットファイル値のレベル
			double gen_level_rms;

			if (hasTarget) {
				// 明示的に設定したレベルを使う
				targetlevel = (double) adjustRms;
			} else {
				// 補正しない場合は1.0倍したい。つまり、補正しない場合の標準のレベルは
				// 丁度、この値であるべきだという値が、定数defaultTargetの値。
				targetlevel = (double) defaultTarget;
			}

			// 一旦rms値に直す。
			gen_level_rms = ((double) target / 100.0) * 6500.0;

			logger.d("NotifyLevel adjust ratio = " + gen_level_rms + "/" + targetlevel);
			// generaterから取れるレベルと、補正したい値が分かったので比率を出す
			adjustRatio = gen_level_rms / targetlevel;// TODO:0でのdivby0対策
		}

		/**
		 * Divides the raw value by 32768 to get a fraction of full scale, multiplies it by
		 * adjustRatio, caps the result at 1.0 and truncates it to a whole percentage. Example:
		 * 16384 with ratio 1.5 gives 0.75, returned as 75; 32768 with ratio 1.5 is capped and
		 * returns 100.
		 */
		public int convLevel(int algoLevel) {
			// 実際にレベルを補正する処理
			double convelLevel = (double) algoLevel;

			// アルゴから来たレベルは2^15でinclipしたrms値なので
			// 2^15で割る。
			convelLevel = convelLevel / 32768.0;

			// 比率を掛ける。
			convelLevel = convelLevel * adjustRatio;

			// 100%を超える場合は、100%にする。
			if (convelLevel > 1.0) {
				convelLevel = 1.0;
			}

			return (int) (convelLevel * 100.0);
		}
	}

	/**
	 * Each instance creates its own gain file manager, volume controller and noise suppressor;
	 * listener and appHandle are passed back on every callback.
	 */
	public FSRServiceEventListenerManager(Object appHandle, FSRServiceEventListener listener) {
		super();
		this.listener = listener;
		this.appHandle = appHandle;
		this.gainFileManager = new GainFileManager();
		this.volumeController = new FSRServiceVolumeControlImpl();
		this.noiseSuppressor = new FSRServiceNoiseSuppressorImpl();
	}

	/**
	 * Static, so the level applies to the logger that all instances share.
	 */
	public static void setLogLevelIf(int logLevel) {
		logger.setLogLevel(logLevel);
		return;
	}

	/**
	 * Passed to FSRServiceTimerTask.schedule on CompleteStart; zero or a negative value means no
	 * listen timer is started.
	 */
	public void setListenTime(int time) {
		this.listenTime = time;
	}

	public void setHandle(TFSR_Handle aFsrHandle) {
		this.aFsrHandle = aFsrHandle;
	}

	/**
	 * Reported for the event types listed in getBackendType and for auto-cancel notifications.
	 */
	public void setBackendType(BackendType backendType) {
		this.backendType = backendType;
	}

	public RecognizeEntity getRecognizeEntity(BackendType type) {
		return recognizeEntityMap.get(type);
	}

	public ResultInfoEntity[] getResultInfoEntity(BackendType type) {
		return resultInfoEntityArrayMap.get(type);
	}

	public void clearSessionResult() {
		recognizeEntityMap.clear();
		logger.d("RecognizeEntity was cleared.");
		resultInfoEntityArrayMap.clear();
		logger.d("ResultInfoEntity was cleared.");
	}

	/**
	 * Removes only the entries of one backend and logs only for the maps that held one.
	 */
	public void clearSessionResult(BackendType type) {
		if (recognizeEntityMap.remove(type) != null) {
			logger.d("RecognizeEntity(BackendType." + type + ") was removed.");
		}
		if (resultInfoEntityArrayMap.remove(type) != null) {
			logger.d("ResultInfoEntity(BackendType." + type + ") was removed.");
		}
	}

	/**
	 * アプリケーションへの通知を禁止します ただしリセットとデストロイはこの限りではありません.
	 */
	public void disableNotifyApplication() {
		// Calls nest: each disable needs a matching enable, or a reset or destroy message, each of
		// which undoes one level.
		synchronized (this) {
			notifyDisableCount++;
		}
	}

	/**
	 * アプリケーションへの通知を許可します.
	 */
	public void enableNotifyApplication() {
		synchronized (this) {
			// The count never drops below zero, so surplus enables have no effect.
			if (notifyDisableCount > 0) {
				notifyDisableCount--;
			}
		}
	}

	public boolean isEnableNotifyApplication() {
		synchronized (this) {
			return (notifyDisableCount > 0) ? false : true;
		}
	}

	/**
	 * ボリュームコントローラを取得します
	 * 
	 * @return ボリュームコントローラ
	 */
	public FSRServiceVolumeControlIF getVolumeController() {
		return volumeController;
	}

	/**
	 * ノイズサプレッサーを取得します
	 *
	 * @return ノイズサプレッサー
	 */
	public FSRServiceNoiseSuppressorIF getNoiseSuppressor() { return noiseSuppressor; }

	public Double getFileGain() {
		return gainFileManager.getGain();
	}

	public Double getFileLevel() {
		return gainFileManager.getLevel();
	}

	public Integer getFileOfftime() {
		return gainFileManager.getOfftime();
	}

	public DDPNoiseSuppressor getFileNoiseSuppressor() {
		return gainFileManager.getNoiseSuppressor();
	}

	public void setAppName(String appName, String appModel) {
		gainFileManager.setAppName(appName, appModel);
	}


	/**
	 * When hasTarget is true, the target stored in GainFileManager is used as the divisor in
	 * preference to the volume controller's adjust RMS; vollevel is always the percentage
	 * dividend.
	 */
	public void setConvNotifyLevelParam(boolean hasTarget, int vollevel) {
		if (gainFileManager.getTarget() != null) { // TargetがgainFileManagerにある場合は優先して、これを使う
			convNotifyLevel.setParam(hasTarget, vollevel, gainFileManager.getTarget());
		}
		else{
			convNotifyLevel.setParam(hasTarget, vollevel, (int)(volumeController.getAdjustRms()) );
		}
	}

	@Override
	public void run() {
		logger.d("run() start.");
		boolean finish = false;

		while (!finish) {
			Message message;
			Message.MessageType messageType;

			// Null messages are skipped without ending the loop.
			message = getMessage();
			if (message == null) {
				logger.d("message is null!!");
				continue;
			}
			messageType = message.getMessageType();

			// 禁止中の処理
			if (!isEnableNotifyApplication()) {
				// リセットとデストロイだけは処理する
				// それ以外は次のメッセージ処理
				if (messageType.equals(Message.MessageType.RESET_REQ)
						|| messageType.equals(Message.MessageType.DESTORY_REQ)) {
					// Reset and destroy undo one disable level and are then handled; every other
					// message that arrives while disabled is dropped, not kept for later.
					enableNotifyApplication();
				} else {
					continue;
				}
			}

			switch (messageType) {
				case NOTIFY:
					NotifyData notifyData = (NotifyData) message.getMessageData();
					if (notifyData == null) {
						logger.i("notifyData is null!!");
						continue;
					}
					// Resolves which backend the event belongs to; the same type is used for
					// caching and for forwarding.
					BackendType type = this.getBackendType(notifyData.getEventType(), notifyData.getType());
					logger.i("received:" + messageType.toString() + "(Type" + type + ") / "
							+ this.getEventDataLog(notifyData));

					// Session results are only cached; this branch never reaches checkListenTime
					// or the listener.
					if (isNotifySessionResult(notifyData.getEventType())) {
						NotifySessionResultData data = (NotifySessionResultData) notifyData.getEventData();

						BackendType backendType = notifyData.getType();
						RecognizeEntity recogEntity = data.getRecognizeEntity();
						ResultInfoEntity[] resultInfoEntityArray = data.getResultInfoEntityArray();

						recognizeEntityMap.put(backendType, recogEntity);
						resultInfoEntityArrayMap.put(backendType, resultInfoEntityArray);
					} else {
						// Result data needs no processing here and goes straight on to forwarding.
						if (isNotifyResultData(notifyData.getEventType())) {
							// 処理なし
						} else {
							// A cancel completion builds a result only when none is cached for the
							// backend, so a session result that arrived earlier is kept. RetOk
							// maps to CANCEL, ErrorProtocol to NETWORK, ErrorTimeout to COMERROR
							// for backend D only (other backends get no state set), and any other
							// Ret to ERROR.
							if (isCompleteCancel(notifyData.getEventType())) {
								// 認識結果が無い場合のみ
								if (getRecognizeEntity(type) == null) {
									RecognizeEntity recogEntity = new RecognizeEntity();
									Ret ret = (Ret) notifyData.getEventData();
									switch (ret) {
										case RetOk:
											recogEntity.setResultState(ResultState.CANCEL);
											break;
										case ErrorProtocol:
											recogEntity.setResultState(ResultState.NETWORK);
											break;
										case ErrorTimeout:
											if (type == BackendType.D) {
												recogEntity.setResultState(ResultState.COMERROR);
											}
											break;
										default:
											recogEntity.setResultState(ResultState.ERROR);
											break;
									}
									recogEntity.setCount(0L);
									recogEntity.setResponseTime(0L);
									recogEntity.setSpeechTime(0L);

									recognizeEntityMap.put(type, recogEntity);
									resultInfoEntityArrayMap.put(type, null);
								}
							} else {
								if (isNotifyDDPResponse(notifyData.getEventType())) {
									DDPResponseInfoEntity entity = (DDPResponseInfoEntity) notifyData
											.getEventData();
									// Only responses with a Normal cause change gain or noise
									// suppressor settings; all responses are still forwarded.
									if (entity.getCause() == DDPResponseCause.Normal) {
										switch (entity.getCommand()) {
										case Negotiate:
											doDDPResponseNegotiate(entity.getSubInfo());
											break;
										case Recognize:
											doDDPResponseRecognize(entity.getResNoiseSuppressor());
											break;
										default:
											break;
										}
									}
								} else {
									if (isCompleteStart(notifyData.getEventType())) {
										// Reloads the gain settings at each start completion.
										gainFileManager.update();
									} else {
										if (isNotifyLevel(notifyData.getEventType())) {
											// The level is replaced inside the message so the
											// listener gets the converted percentage, while the
											// log line written earlier shows the raw value.
											Integer level = (Integer) notifyData.getEventData();
											if (level != null) {
												// ログは補正前
												notifyData.setEventData(convNotifyLevel.convLevel(level.intValue()));
											}
										}
									}
								}
							}
						}
						// Runs after all processing; checkListenTime may start or cancel the
						// listen timer and may hold back the event.
						if (checkListenTime(notifyData.getEventType(), type)) {
							listener.notifyEvent(appHandle, notifyData.getEventType(), type,
									notifyData.getEventData());
						}
					}
					break;
				case ABORT:
					AbortData abortData = (AbortData) message.getMessageData();
					logger.i("received:" + messageType.toString() + " / " + abortData.toString());
					listener.notifyAbort(appHandle, abortData.getAbortInfo());
					break;
				case CREATE_REQ:
					logger.i("received:" + messageType.toString());
					// Replies to the sender's Notify with CREATE_RES carrying this instance, so
					// the sender can then post messages here.
					Notify notifyMng = message.getNotify();
					Message response = new Message();
					response.setMessageType(Message.MessageType.CREATE_RES);
					response.setNotify(this);
					notifyMng.postMessage(response);
					break;
				case DESTORY_REQ:
					logger.i("received:" + messageType.toString());
					listenTimerRemove();
					// Destroy is the only way out of the loop; the timer is removed first so no
					// timeout stays pending.
					finish = true;
					break;
				case RESET_REQ:
					logger.i("received:" + messageType.toString());
					listenTimerRemove();
					break;
				case LISTEN_TIMEOUT:
					logger.i("received:" + messageType.toString());
					// A timeout that arrives after the timer was removed, for example because
					// recognition ended first, is stale and ignored.
					if (listenTimer == null) {
						break;
					}
					listenTimerRemove();
					TFSR_Ret retVal;
					// Native calls on the handle are serialized by locking the handle object
					// itself.
					synchronized (aFsrHandle) {
						retVal = FSMI.fsmif_CancelRecognitionW(aFsrHandle);
					}

					Ret ret = FSRServiceEnumTranslator.toAnrdRet(retVal);
					// A synchronous or asynchronous cancel success marks the timeout and reports
					// NotifyAutoCancel with a TIMEOUT result to the listener. ErrorOperation is
					// ignored silently, and any other result is reported as an ErrorAbnormal abort
					// naming this class.
					if (ret == Ret.RetASync || ret == Ret.RetOk) {
						islistenTimeout = true;
						RecognizeEntity recogEntity = new RecognizeEntity();
						recogEntity.setResultState(ResultState.TIMEOUT);
						recogEntity.setCount(0L);
						recogEntity.setResponseTime(0L);
						recogEntity.setSpeechTime(0L);
						listener.notifyEvent(appHandle, EventType.NotifyAutoCancel, this.backendType,
								recogEntity);
					} else if (ret != Ret.ErrorOperation) {
						AbortInfoEntity abopt = new AbortInfoEntity();
						abopt.setCode(Ret.ErrorAbnormal);
						abopt.setThreadName(this.getClass().getSimpleName());
						listener.notifyAbort(appHandle, abopt);
					}
					break;
				default:
					logger.i("received:" + messageType.toString());
					break;
			}
		}

		logger.d("run() finished.");
	}

	/**
	 * 録音時間のチェック処理を行います.
	 *
	 * @param type
	 *            イベント種別
	 * @param backendType
	 *            クラウドの種別
	 * @return アプリケーションに通知すれば"true" 通知しなければ"false"
	 */
	private boolean checkListenTime(EventType type, BackendType backendType) {
		// Returns false only for NotifyAutoStart after a listen timeout; every other event is
		// forwarded.
		boolean ret = true;

		switch (type) {
		case CompleteStart:
			// Any earlier timer is cancelled before a new one is scheduled, so at most one is
			// pending.
			if (listenTime > 0) {
				listenTimerRemove();
				logger.d("listenTimer start.");
				listenTimer = new FSRServiceTimerTask(this, FSRServiceTimerTask.TimerType.LISTEN, backendType);
				listenTimer.schedule(listenTime);
			}
			break;

		case NotifyAutoStart:
			// The flag stays set here, so each further NotifyAutoStart is held back until
			// something calls listenTimerRemove.
			if (islistenTimeout) {
				ret = false;
			} else {
				listenTimerRemove();
			}
			break;

		case NotifyAutoStopTimeout:
		case NotifyAutoStopSilence:
		case NotifySessionResult:
		case CompleteCancel:
		case CompleteDisconnect:
		case CompleteConnect:
		case CompleteStop:
		case NotifyEndRecognition:
			// Events that end or interrupt a listening phase cancel the timer and clear the
			// timeout flag.
			listenTimerRemove();
			break;

		default:
			break;
		}
		return ret;
	}

	private void listenTimerRemove() {
		if (listenTimer != null) {
			listenTimer.cancel();
			listenTimer = null;
			logger.d("listenTimer was canceled.");
		}
		// The timeout flag is cleared even when no timer exists.
		islistenTimeout = false;
	}

	/**
	 * BackendTypeを変換します
	 *
	 * @param type
	 *            イベント種別
	 * @param backendType
	 *            クラウドの種別
	 * @return クラウドの種別
	 */
	private BackendType getBackendType(EventType type, BackendType backendType) {
		// For lifecycle, level and response events the configured backend type replaces the one
		// carried by the event; other events keep their own.
		BackendType ret = backendType;

		switch (type) {
		case CompleteStart:
		case CompleteStop:
		case CompleteCancel:
		case NotifyEndRecognition:
		case NotifyAutoStart:
		case NotifyAutoStopTimeout:
		case NotifyAutoStopSilence:
		case NotifyLevel:
		case NotifyResponse:
			ret = this.backendType;
			break;
		default:
			break;
		}
		return ret;
	}

	private boolean isNotifySessionResult(EventType type) {
		return type.equals(EventType.NotifySessionResult);
	}

	private boolean isNotifyResultData(EventType type) {
		return type.equals(EventType.NotifyResultData);
	}

	private boolean isCompleteCancel(EventType type) {
		return type.equals(EventType.CompleteCancel);
	}

	private boolean isNotifyLevel(EventType type) {
		return type.equals(EventType.NotifyLevel);
	}

	private boolean isCompleteStart(EventType type) {
		return type.equals(EventType.CompleteStart);
	}

	private boolean isNotifyDDPResponse(EventType type) {
		return type.equals(EventType.NotifyResponse);
	}

	private void doDDPResponseNegotiate(DDPResponseSubInfoEntity subInfo) {
		// Each value is stored only when it is present and is neither empty nor "none"; the
		// negotiate file is written even if no value was stored.
		if (gainResponseCheck(subInfo.getGain())) {
			gainFileManager.setGain(subInfo.getGain());
		}
		if (gainResponseCheck(subInfo.getLevel())) {
			gainFileManager.setLevel(subInfo.getLevel());
		}
		if (gainResponseCheck(subInfo.getRelease())) {
			gainFileManager.setRelease(subInfo.getRelease());
		}
		if (gainResponseCheck(subInfo.getOfftime())) {
			gainFileManager.setOfftime(subInfo.getOfftime());
		}
		if (gainResponseCheck(subInfo.getRewind())) {
			gainFileManager.setRewind(subInfo.getRewind());
		}
		if(gainResponseCheck(subInfo.getTarget())) {
			gainFileManager.setTarget(subInfo.getTarget());
		}
		gainFileManager.writeFileNegotiate();

		// 状態を確認
		TFSR_StateInfo stateInfo = new TFSR_StateInfo();
		// Reads the engine state; unless it is READY, the settings just written are reloaded at
		// once.
		FSMI.fsmif_GetStatusW(aFsrHandle, stateInfo);
		State state = FSRServiceEnumTranslator.toAnrdState(stateInfo.getFsrState());

		if (state != State.READY) {
			gainFileManager.update();
		}
	}

	private void doDDPResponseRecognize(DDPNoiseSuppressor noiseSuppressor) {
		// Only On, Off and None are stored and written; null or any other value is dropped.
		if (noiseSuppressorResponseCheck(noiseSuppressor)) {
			gainFileManager.setNoiseSuppressor(noiseSuppressor);
			gainFileManager.writeFileRecognize();
		}
	}

	private boolean gainResponseCheck(String value) {
		boolean ret = true;
		if (value == null) {
			ret = false;
		} else if (value.equals("") || value.equals("none")) {
			ret = false;
		}
		return ret;
	}

	private boolean noiseSuppressorResponseCheck(DDPNoiseSuppressor response) {
		boolean ret = true;
		if (response == null) {
			ret = false;
		} else {
			switch (response) {
			case NoiseSuppressorOn:
			case NoiseSuppressorOff:
			case NoiseSuppressorNone:
				break;
			default:
				ret = false;
				break;
			}
		}
		return ret;
	}

	/**
	 * Builds text such as CompleteStart(BackendType.D, RetOk), omitting the backend part when the
	 * resolved type is null. The event data is cast according to the event type, so for the listed
	 * cases it must be the matching class.
	 */
	private String getEventDataLog(NotifyData notifyData) {
		StringBuilder sb = new StringBuilder();
		BackendType type;

		sb.append(notifyData.getEventType().toString());
		type = this.getBackendType(notifyData.getEventType(), notifyData.getType());
		if (type != null) {
			sb.append("(BackendType." + type.toString());
		}

		switch (notifyData.getEventType()) {
		case CompleteStart:
		case CompleteConnect:
		case CompleteDisconnect:
		case CompleteCancel:
		case CompleteStop:
		case CompleteSetModel:
			// RetOnly
			sb.append(", " + ((Ret) notifyData.getEventData()).toString());
			break;
		case NotifyLevel:
			sb.append(", level=" + (Integer) notifyData.getEventData());
			break;
		case NotifyResponse:
			sb.append(", Command=" + ((DDPResponseInfoEntity) notifyData.getEventData()).getCommand());
			break;
		default:
			break;
		}

		sb.append(")");

		return sb.toString();
	}
}
