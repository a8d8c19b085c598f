/*
 * Keeps per-registration audio capture state in a static map keyed by an integer hash code and
 * converts the listener's results into SWIG return codes. A caller registers a listener with
 * addFSRServiceAudioListener, configures it with setInputMode, setRecordTime and setSamplingRate,
 * then calls openDevice, audioRecordStart, audioRecordStop and closeDevice in that order. Each
 * registration gets an AudioInputWorker whose NONE, READY and EXEC states gate those calls.
 * Captured data comes back through notifyAudioData, which forwards it to FSRAUDIF and, in output
 * mode, writes a byte-swapped copy to a file. readPlayFile serves byte-swapped PCM from the file
 * opened in play-file mode.
 */
package com.brimeto.fsr.device;

import com.brimeto.fsr.FSRServiceEnum.AudioRet;
import com.brimeto.fsr.FSRServiceEnum.DDPNoiseSuppressor;
import com.brimeto.fsr.FSRServiceEnum.IOMode;
import com.brimeto.fsr.log.LoggerIf;
import com.brimeto.fsr.log.impl.LoggerImpl;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

final public class AudioInputProxy {

    /**
     * Lazily built singleton, needed only as the outer instance for creating InstanceField and
     * AudioInputWorker objects.
     */
    private static AudioInputProxy myInstance = null;
    /**
     * Guards singleton creation and also serialises every listener start, stop and close call
     * across all registrations.
     */
    private static Object getMyInsSync = new Object();
	private static final String KC_STR_EMPTY = "";
	private static LoggerIf logger = new LoggerImpl(AudioInputProxy.class.getSimpleName());
	private static final String KC_STR_PATH_SL = "/";
	private static final String KC_STR_PATH_EN = "\\";

	/**
	 * Registration key to per-instance state; every read and write synchronises on the map itself.
	 */
	private static Map<Integer,InstanceField> mInstanceFieldMap =
			new HashMap<Integer,InstanceField>();
	
	/**
	 * Runs on the first getMyInstance call and resets the shared logger to level 0, replacing any
	 * level set earlier through setLogLevel.
	 */
	private AudioInputProxy(){
		logger.setLogLevel(0);
		logger.i("created");
	}
	/**
	 * The null check is inside the lock, so concurrent first calls still create only one instance.
	 */
	private static AudioInputProxy getMyInstance(){
		synchronized (getMyInsSync) {
			if (myInstance == null){
				myInstance = new AudioInputProxy();
			}
		}
		return myInstance;
	}

	public static void setLogLevel(int level){
		if(logger != null){
			logger.setLogLevel(level);
		}
	}

	/**
	 * Internal form of the three TAUD_Mode values accepted by setInputMode.
	 */
	private enum INPUT_MODE {
		E_INPUT_AUDIO, E_INPUT_OUTPUTAUDIO, E_INPUT_PLAYFILE
	}

	/**
	 * Worker lifecycle: NONE before open or after close, READY once the listener is opened, EXEC
	 * while recording.
	 */
	private static enum AudioListnerState{
		NONE, READY, EXEC
	}

	/**
	 * Open wave-in interface.
	 * Set handle for fsrAud_ interface
	 * @param h handle for fsrAud_ interface
	 * @param hashCode key of the registered instance.
	 */
	public static int openDevice(long h,int hashCode){
		TFSAIF_Ret result = TFSAIF_Ret.EFSAIF_RetOk;
		InstanceField insField = null;
		String outputFileName = null;
		logger.d("openDevice:hashCode:"+hashCode);
		
		// The registration must exist with a listener, and setInputMode must have run first, or no
		// worker is created.
		insField = getInstanceField(hashCode);
		if(!checkInstanceField(insField)){
			result = TFSAIF_Ret.EFSAIF_ErrorNoResource;
		}else if(insField.mInputMode == null){
			logger.e("openDevice : input mode not set");
			result = TFSAIF_Ret.EFSAIF_ErrorParameter;
		}else{
			// Each call builds a fresh worker and handle, so the worker's state starts at NONE.
			insField.mWorker = getMyInstance().new AudioInputWorker();
			insField.mFsrAudHandle = new TAUD_Handle(h, false);
			switch(insField.mInputMode){
				case E_INPUT_OUTPUTAUDIO:
					outputFileName = FSRAUDIF.fsrAud_GetOutputFileName(insField.mFsrAudHandle);
					logger.i("openDevice(): outputFileName="+outputFileName);

					String path = null;
					// Splits at the last '/' and tries '\' only if there is no '/'; for example
					// "out/dir/rec.pcm" gives path "out/dir" and name "rec.pcm".
					String name = outputFileName;
					int index = outputFileName.lastIndexOf(KC_STR_PATH_SL);
					if(index < 0){
						index = outputFileName.lastIndexOf(KC_STR_PATH_EN);
					}
					if(index >= 0){
						path = outputFileName.substring(0,index);
						name = outputFileName.substring(index+1);						
					}
					// With no separator the path stays null and the whole string is the name.
					insField.mAudioOutput = new AudioOutput(path,name);						

					break;
				case E_INPUT_PLAYFILE:
					String inputFileName = FSRAUDIF.fsrAud_GetInputFileName(insField.mFsrAudHandle);
					// Only the name is stored here; the file stream is opened later in
					// startRecord.
					insField.mWorker.setPcmFileName(inputFileName);
					break;
				case E_INPUT_AUDIO:
					//noop.
					break;
				default:
					break;
			}
			AudioRet audioRet = insField.mWorker.openDevice(insField);
			if(!AudioRet.RetOk.equals(audioRet)){
				result = TFSAIF_Ret.EFSAIF_ErrorAbnormal;
			}
			updateInstanceField(hashCode,insField);
		}
		
		logger.i("openDevice()="+result);
		return result.swigValue();
	}


	/**
	 * Close wave-in interface.
	 * @param hashCode key of the registered instance.
	 */
	public static int closeDevice(int hashCode){
		TFSAIF_Ret result = TFSAIF_Ret.EFSAIF_RetOk;
		InstanceField insField = null;
		logger.d("closeDevice:hashCode(EventListener):"+hashCode);
		
		insField = getInstanceField(hashCode);
		if(!checkInstanceField(insField)){
			result = TFSAIF_Ret.EFSAIF_ErrorNoResource;
		}else{
			
			// The recording flag below is cleared whatever close returns.
			result = closeDeviceProc(insField);
			
			insField.mIsRecording = false;
			updateInstanceField(hashCode,insField);
		}
		
		logger.i("closeDevice()="+result);
		return result.swigValue();
	}
	
	/**
	 * Returns RetOk when openDevice never created a worker.
	 */
	private static TFSAIF_Ret closeDeviceProc(InstanceField insField){
		TFSAIF_Ret result = TFSAIF_Ret.EFSAIF_RetOk;
		if(insField.mWorker != null){
			AudioRet audioRet = insField.mWorker.closeDevice(insField);
			result = enumConvertAudioRet2TFSAIF_Ret(audioRet);
		}
		return result;	
	}



	/**
	 * Wave-in start with current its sampling rate, 
	 * buffer size and voice recognition time. 
	 * @param hashCode key of the registered instance.
	 * @return Success is TFSAIF_Ret.EFSAIF_RetOk
	 */
	public static int audioRecordStart(int hashCode){
		TFSAIF_Ret result = TFSAIF_Ret.EFSAIF_RetOk;
		InstanceField insField = null;
		logger.d("audioRecordStart:hashCode:"+hashCode);
		
		insField = getInstanceField(hashCode);
		if(!checkInstanceField(insField)){
			result = TFSAIF_Ret.EFSAIF_ErrorNoResource;
		}else if(insField.mWorker == null){
			logger.e("audioRecordStart : device not opened");
			result = TFSAIF_Ret.EFSAIF_ErrorOperation;
		}else if(true != insField.mIsRecording){
			insField.mIsRecording = true;
			updateInstanceField(hashCode,insField);
			
			AudioRet audioRet = insField.mWorker.startRecord(insField);
			result = enumConvertAudioRet2TFSAIF_Ret(audioRet);
			if(!AudioRet.RetOk.equals(audioRet)){
				insField.mIsRecording = false;
			}
			
			updateInstanceField(hashCode,insField);
		}else{
			logger.e("audioRecordStart : now recording");
			result = TFSAIF_Ret.EFSAIF_ErrorOperation;
		}
		
		
		logger.i("audioRecordStart()="+result);
		return result.swigValue();
	}



	/**
	 * Wave-in stop
	 * @param hashCode key of the registered instance.
	 * @return Success is TFSAIF_Ret.EFSAIF_RetOk
	 */
	public static int audioRecordStop(int hashCode){
		TFSAIF_Ret result = TFSAIF_Ret.EFSAIF_RetOk;
		InstanceField insField = null;
		logger.d("audioRecordStop:hashCode:"+hashCode);
		insField = getInstanceField(hashCode);
		if(!checkInstanceField(insField)){
			result = TFSAIF_Ret.EFSAIF_ErrorNoResource;
		}else{
			// The flag is cleared even if the stop reports an error.
			AudioRet audioRet = insField.mWorker.stopRecord(insField);
			result = enumConvertAudioRet2TFSAIF_Ret(audioRet);
			
			insField.mIsRecording = false;
			updateInstanceField(hashCode,insField);
		}
		logger.i("audioRecordStop()="+result);
		return result.swigValue();
	}

	
	/**
	 * Set input mode.
	 * @param modeValue is FSRAUDIF.TAUD_Mode value.
	 * @param hashCode key of the registered instance.
	 */
	public static int setInputMode(int modeValue, int hashCode){
		TFSAIF_Ret result = TFSAIF_Ret.EFSAIF_RetOk;
		// A mode value that matches none of the three branches below leaves the previous input
		// mode unchanged.
		TAUD_Mode mode = TAUD_Mode.swigToEnum(modeValue);
		InstanceField insField = null;
		
		insField = getInstanceField(hashCode);
		if(!checkInstanceField(insField)){
			result = TFSAIF_Ret.EFSAIF_ErrorNoResource;
		}else{
			
			if(mode == TAUD_Mode.EAUD_ModeAudio){
				insField.mInputMode = INPUT_MODE.E_INPUT_AUDIO;
			}else if(mode == TAUD_Mode.EAUD_ModeOutputAudio){
				insField.mInputMode = INPUT_MODE.E_INPUT_OUTPUTAUDIO;
			}else if(mode == TAUD_Mode.EAUD_ModePlayFile){
				insField.mInputMode = INPUT_MODE.E_INPUT_PLAYFILE;
			}
			updateInstanceField(hashCode,insField);
		}
		logger.i("setInputMode("+modeValue+")="+result);
		return result.swigValue();
	}

	/**
	 * Set wave-in max time.
	 * @param time is set the length of the time of the voice that is 
	 *             entered in millisecond.
	 */
	public static int setRecordTime(int time,int hashCode){
		TFSAIF_Ret result = TFSAIF_Ret.EFSAIF_RetOk;
		InstanceField insField = null;
		
		insField = getInstanceField(hashCode);
		if(!checkInstanceField(insField)){
			result = TFSAIF_Ret.EFSAIF_ErrorNoResource;
		}else{
			// Stored without range checks; it takes effect only at the next openDevice, which
			// passes it to the listener.
			insField.mRecordTime = time;
			updateInstanceField(hashCode,insField);
		}
		
		logger.i("setRecordTime("+time+"msec)="+result);
		return result.swigValue();
	}

	/**
	 * Set wave-in sampling rate.
	 * @param samplingRate set current sampling rate.
	 * @param hashCode key of the registered instance.
	 */
	public static int setSamplingRate(int samplingRate,int hashCode){
		TFSAIF_Ret result = TFSAIF_Ret.EFSAIF_RetOk;
		InstanceField insField = null;
		
		insField = getInstanceField(hashCode);
		if(!checkInstanceField(insField)){
			result = TFSAIF_Ret.EFSAIF_ErrorNoResource;
		}else{
			// Also read by startRecord to open the output file, so it must be set before
			// recording.
			insField.mSamplingRate = samplingRate;
			updateInstanceField(hashCode,insField);
		}
		logger.i("setSamplingRate("+samplingRate+"Hz)="+result);
		return result.swigValue();
	}

	/**
	 * Any value without a case keeps the initial ErrorAbnormal.
	 */
	private static TFSAIF_Ret enumConvertAudioRet2TFSAIF_Ret(AudioRet in){
		TFSAIF_Ret ret = TFSAIF_Ret.EFSAIF_ErrorAbnormal;
		switch (in) {
		case RetOk:
			ret = TFSAIF_Ret.EFSAIF_RetOk;
			break;
		case ErrorParameter:
			ret = TFSAIF_Ret.EFSAIF_ErrorParameter;
			break;
		case ErrorOperation:
			ret = TFSAIF_Ret.EFSAIF_ErrorOperation;
			break;
		case ErrorTimeout:
			ret = TFSAIF_Ret.EFSAIF_ErrorTimeout;
			break;
		case ErrorMemory:
			ret = TFSAIF_Ret.EFSAIF_ErrorMemory;
			break;
		case ErrorNoResource:
			ret = TFSAIF_Ret.EFSAIF_ErrorNoResource;
			break;
		case ErrorAbnormal:
			ret =  TFSAIF_Ret.EFSAIF_ErrorAbnormal;
			break;
		default:
			break;
		}
		return ret;
	}
	
	/**
	 * A registration counts as usable only when it exists and holds a listener.
	 */
	private static boolean checkInstanceField(final InstanceField ins){
		if(ins != null && ins.mAudioInput != null){
			return true;
		}
		return false;
	}

	/**
	 * Inner non-static class, so instances need the singleton as outer object.
	 */
	private class InstanceField {
		public final FSRServiceNoiseSuppressorManager mNoiseSuppressorManager = new FSRServiceNoiseSuppressorManager();
		public FSRServiceAudioListener mAudioInput = null;
		public TAUD_Handle mFsrAudHandle = null;
		/**
		 * Record time 120 and sampling rate 16000 stay in use until the setters change them.
		 */
		public int mRecordTime = 120;
		public INPUT_MODE mInputMode = null;
		public int mSamplingRate = 16000;
		public AudioOutput mAudioOutput = null;
		public AudioInputWorker mWorker = null;
		public boolean mIsRecording = false;
		public boolean mUseBluetooth = false;
        public String mDeviceName = null;
	}

	/**
	 * If the key is already registered, addInstanceField drops the new field and the earlier
	 * listener stays.
	 */
	public static void addFSRServiceAudioListener(int hashCode,FSRServiceAudioListener listener){
		logger.d("addFSRServiceAudioListener:hashCode:"+hashCode);
		InstanceField newInsField = getMyInstance().new InstanceField();
		newInsField.mAudioInput = listener;
		addInstanceField(hashCode,newInsField);
	}

	/**
	 * Removes the entry without closing the device; returns the removed listener or null.
	 */
	public static FSRServiceAudioListener removeFSRServiceAudioListener(
			int hashCode) {
		logger.d("removeFSRServiceAudioListener:hashCode:"+hashCode);
		FSRServiceAudioListener ret = null;
		InstanceField insField = removeInstanceField(hashCode);
		if (insField != null){
			ret = insField.mAudioInput;
		}
		return ret;
	}
	
	private static InstanceField getInstanceField(int instanceHashCode){
		synchronized (mInstanceFieldMap) {
			return mInstanceFieldMap.get(new Integer(instanceHashCode));
		}
	}

	/**
	 * Matches on the listener's own hashCode rather than the map key, because notifyAudioData and
	 * readPlayFile are given a listener hash code.
	 */
	private static InstanceField getInstanceFieldByAudioListener(int audioListenerHashCode){
		synchronized (mInstanceFieldMap) {
			for(Integer keyValue : mInstanceFieldMap.keySet()){
				InstanceField tempField = mInstanceFieldMap.get(keyValue);
				if(checkInstanceField(tempField)){
					int registeredHash = tempField.mAudioInput.hashCode();
					if(audioListenerHashCode == registeredHash){
						return tempField;
					}
				}else{
					break;
				}
			}
		}
		return null;
	}

	private static void addInstanceField(int instanceHashCode,InstanceField newOne){
		synchronized (mInstanceFieldMap) {
			// First registration for a key wins; duplicates are ignored.
			if(mInstanceFieldMap.containsKey(new Integer(instanceHashCode)) == false){
				mInstanceFieldMap.put(new Integer(instanceHashCode), newOne);
			}
		}
	}

	private static InstanceField removeInstanceField(int instanceHashCode){
		synchronized (mInstanceFieldMap) {
			return mInstanceFieldMap.remove(new Integer(instanceHashCode));
		}
	}

	private static void updateInstanceField(int instanceHashCode,InstanceField field){
		synchronized (mInstanceFieldMap) {
			// Only rewrites keys still present, so a field removed meanwhile is not put back.
			if(mInstanceFieldMap.containsKey(new Integer(instanceHashCode)) == true){
				mInstanceFieldMap.put(new Integer(instanceHashCode), field);
			}
		}
	}

	public static void notifyAudioData(byte[] aData, AudioRet aResult, int hashCode){
		InstanceField insField = getInstanceFieldByAudioListener(hashCode);
		if(insField == null){
			logger.e("notifyAudioData unknown insField");
			return;
		}
		TFSAIF_Ret ret = enumConvertAudioRet2TFSAIF_Ret(aResult);
		     
		// Forwards every callback, including null data with length 0, together with the converted
		// result code.
		FSRAUDIF.fsrAud_NotifyWaveIn(insField.mFsrAudHandle, aData, aData == null ? 0 : aData.length, ret);
		if(insField.mInputMode == INPUT_MODE.E_INPUT_OUTPUTAUDIO && aData != null && aData.length > 0){
			// byte-swapped copy of the samples for the output file
			byte[] tmp = new byte[aData.length];
			// Swaps each byte pair and copies an odd trailing byte unchanged; with 5 bytes, pairs
			// 0–1 and 2–3 swap and byte 4 is copied.
			for(int i=0; i<aData.length/2*2; i+=2){
				tmp[i] = aData[i+1];
				tmp[i+1] = aData[i];
			}
			for(int i=aData.length/2*2; i<aData.length; i++)
				tmp[i] = aData[i];
			insField.mAudioOutput.audioWrite(tmp, 0, aData.length);
		}
	}

	/**
	 * Returns the byte count read, or -1 for an unknown listener, end of file or an IOException
	 * before the read completes.
	 */
	public static int readPlayFile(byte[] buffer, int offset, int length,int hashCode){
		InstanceField insField = getInstanceFieldByAudioListener(hashCode);
		if(insField == null){
			logger.e("readPlayFile unknown insField");
			return -1;
		}
		int ret = -1;

		byte[] tmp = new byte[length];
		try {
			// This is the stream opened by startRecord in play-file mode.
			FileInputStream mInputStream = insField.mWorker.mInputStream;
			ret = mInputStream.read(tmp, 0, length);
			if (ret >= 0) {
				// Swaps adjacent bytes while copying into buffer at offset; with ret 3, bytes 0
				// and 1 are swapped and byte 2 is copied as read.
				for(int i=0; i<ret/2*2; i+=2){
					byte ch = tmp[i];
					tmp[i] = tmp[i+1];
					tmp[i+1] = ch;
					buffer[offset+i] = tmp[i];
					buffer[offset+i+1] = tmp[i+1];			
				}
				for(int i=ret/2*2; i<ret; i++)
					buffer[offset+i] = tmp[i];
			}
			logger.i("readPlayFile: read="+ret);
		} catch (IOException e) {
			logger.e("readPlayFile exception:"+e);
		}
		return ret;
	}

	/**
	 * Holds one registration's listener state plus the play-file name and stream.
	 */
	private class AudioInputWorker{
		private AudioListnerState mListnerState = AudioListnerState.NONE;
		private transient FileInputStream mInputStream;
		private String mPcmFileName;

		public AudioRet openDevice(final InstanceField insField){
			AudioRet retVal = AudioRet.ErrorOperation;

			IOMode mode = IOMode.ModePcmMic;
			// Output-audio and plain audio both capture from the microphone; only play-file mode
			// reads PCM from a file.
			switch(insField.mInputMode){
				case E_INPUT_OUTPUTAUDIO:
				case E_INPUT_AUDIO:
					mode = IOMode.ModePcmMic;
					break;
				case E_INPUT_PLAYFILE:
					mode = IOMode.ModePcmFile;						
					break;
				default:
					return AudioRet.ErrorParameter;
			}
			// Opens only from NONE; in any other state it returns the initial ErrorOperation
			// without touching the listener.
			if(mListnerState == AudioListnerState.NONE){
				retVal = insField.mAudioInput.openDevice(insField.mRecordTime,insField.mSamplingRate, mode);
				if(retVal == AudioRet.RetOk){
					mListnerState = AudioListnerState.READY;
				}else{
					mListnerState = AudioListnerState.NONE;
				}
			}
			return retVal;
		}
		
		public void setPcmFileName(String pcmFileName){
			mPcmFileName = pcmFileName;
		}
		
		public AudioRet startRecord(final InstanceField insField){
			AudioRet retVal = AudioRet.RetOk;
			if(mListnerState != AudioListnerState.READY){
				return AudioRet.ErrorOperation;
			}
			// File or output resources are prepared before the listener starts, so data arriving
			// right after the start has somewhere to go.
			if(insField.mInputMode == INPUT_MODE.E_INPUT_PLAYFILE){
				File inputFile = null;
				// A null or empty file name fails before any stream is opened.
				if (!(mPcmFileName == null || KC_STR_EMPTY.equals(mPcmFileName))) {
					inputFile = new File(mPcmFileName);
					logger.i("mInputFileName="+mPcmFileName);
				} else {
					logger.e("audioRecordStart no input file name");
					return AudioRet.ErrorAbnormal;
				}
				try {
					mInputStream = new FileInputStream(inputFile);
				} catch (FileNotFoundException e) {
					logger.e("audioRecordStart exception:"+e);
					return AudioRet.ErrorAbnormal;
				}					
			}else if(insField.mInputMode == INPUT_MODE.E_INPUT_OUTPUTAUDIO && 
					insField.mAudioOutput != null){
				if(!insField.mAudioOutput.open(insField.mSamplingRate)){
					return AudioRet.ErrorAbnormal;					
				}
			}
			// Shares the lock with stop and close, so listener transitions of different
			// registrations never overlap.
			synchronized (getMyInsSync) {
				retVal = insField.mAudioInput.startRecord();
			}
			if(retVal == AudioRet.RetOk){
				mListnerState = AudioListnerState.EXEC;
			}else{
				// On a failed start, the stream or output file opened above is closed again.
				if(insField.mInputMode == INPUT_MODE.E_INPUT_PLAYFILE){
					try {
						mInputStream.close();
						mInputStream = null;
					} catch (IOException e) {
						logger.e("mInputStream close failed."+e);
					}
				}else if(insField.mInputMode == INPUT_MODE.E_INPUT_OUTPUTAUDIO && 
						insField.mAudioOutput != null){
					insField.mAudioOutput.close();
				}
			}
			return retVal;		
		}
		
		public AudioRet stopRecord(final InstanceField insField){
			AudioRet retVal = AudioRet.RetOk;
			// Stopping is allowed only from EXEC.
			if(mListnerState == AudioListnerState.READY || 
					mListnerState == AudioListnerState.NONE){
				logger.e("stopRecord() state failed "+mListnerState);
				return AudioRet.ErrorOperation;
			}
			synchronized (getMyInsSync) {
				retVal = insField.mAudioInput.stopRecord();
				// Returns to READY even if the listener's stop reports an error, so a later start
				// is not blocked.
				mListnerState = AudioListnerState.READY;
			}
			// The play-file stream is closed and cleared so the next start opens it again.
			if(mInputStream != null){
				try {
					logger.i("stopRecord mInputStream close()");
					mInputStream.close();
					mInputStream = null;
				} catch (IOException e) {
					logger.e("stopRecord exception:"+e);
				}
			}
			if(insField.mInputMode == INPUT_MODE.E_INPUT_OUTPUTAUDIO && 
					insField.mAudioOutput != null){
				insField.mAudioOutput.close();
			}
			return retVal;		
		}
		
		public AudioRet closeDevice(final InstanceField insField){
			AudioRet retVal = AudioRet.RetOk;
			if(mListnerState == AudioListnerState.NONE ){
				logger.e("closeDevice() state failed "+mListnerState);
				return AudioRet.ErrorOperation;
			}else if(mListnerState == AudioListnerState.EXEC ){
				stopRecord(insField);
			}
			synchronized (getMyInsSync) {
				retVal = insField.mAudioInput.closeDevice();
				// The noise suppressor is released as part of every close from READY or EXEC.
				insField.mNoiseSuppressorManager.release();
				mListnerState = AudioListnerState.NONE;
			}
			return retVal;
		}		
	}

	public static int setUseBluetoothDevice(boolean enable,int hashCode){
		TFSAIF_Ret result = TFSAIF_Ret.EFSAIF_RetOk;
		InstanceField insField = null;
		logger.d("setUseBluetoothDevice:hashCode(EventListener):"+hashCode);
		insField = getInstanceField(hashCode);
		if (checkInstanceField(insField) == false){
			logger.e("setUseBluetoothDevice unknown insField.");
			// When the entry exists but has no listener, the flag is cleared rather than set.
			if (insField != null){
				insField.mUseBluetooth = false;
			}
			result = TFSAIF_Ret.EFSAIF_ErrorNoResource;
		}else{
			// Only stored here; isUseBluetoothDevice reads it back.
			insField.mUseBluetooth = enable;
			updateInstanceField(hashCode,insField);
		}
		logger.d("setUseBluetoothDevice:enabled:"+enable);
		return result.swigValue();
	}

	public static boolean isUseBluetoothDevice(int hashCode){
		boolean result = false;
		InstanceField insField = null;
		logger.d("isUseBluetoothDevice:hashCode(EventListener):"+hashCode);
		insField = getInstanceField(hashCode);
		if (checkInstanceField(insField) == false){
			logger.e("isUseBluetoothDevice unknown insField.");
			result = false;
		}else{
			result = insField.mUseBluetooth;
		}
		logger.d("isUseBluetoothDevice() = "+result);
		return result;
	}
	
	public static int setDeviceName(String deviceName,int hashCode){
		TFSAIF_Ret result = TFSAIF_Ret.EFSAIF_RetOk;
		InstanceField insField = null;
		logger.d("setDeviceName:hashCode(EventListener):"+hashCode);
		insField = getInstanceField(hashCode);
		if (checkInstanceField(insField) == false){
			logger.e("setDeviceName unknown insField.");
			// An entry without a listener has its name cleared and the call fails.
			if (insField != null){
				insField.mDeviceName = null;
			}
			result = TFSAIF_Ret.EFSAIF_ErrorNoResource;
		}else{
			insField.mDeviceName = deviceName;
			updateInstanceField(hashCode,insField);
		}
		logger.d("setDeviceName:deviceName:"+deviceName);
		return result.swigValue();
	}

	public static String getDeviceName(int hashCode){
		String result = null;
		InstanceField insField = null;
		logger.d("getDeviceName:hashCode(EventListener):"+hashCode);
		insField = getInstanceField(hashCode);
		if (checkInstanceField(insField) == false){
			logger.e("getDeviceName unknown insField.");
			result = null;
		}else{
			result = insField.mDeviceName;
		}
		logger.i("getDeviceName() = "+result);
		return result;
	}

	public static int setNoiseSuppressor(int modeValue, int hashCode){
		TFSAIF_Ret result = TFSAIF_Ret.EFSAIF_RetOk;
		// Values other than Off and On map to NoiseSuppressorNone.
		TAUDDcm_NoiseSuppressor mode = TAUDDcm_NoiseSuppressor.swigToEnum(modeValue);
		InstanceField insField = null;
		insField = getInstanceField(hashCode);
		if(!checkInstanceField(insField)){
			result = TFSAIF_Ret.EFSAIF_ErrorNoResource;
		}else{
			DDPNoiseSuppressor value = DDPNoiseSuppressor.NoiseSuppressorNone;
			if(mode == TAUDDcm_NoiseSuppressor.EAUDDcm_NoiseSuppressorOff) {
				value = DDPNoiseSuppressor.NoiseSuppressorOff;
			} else if(mode == TAUDDcm_NoiseSuppressor.EAUDDcm_NoiseSuppressorOn) {
				value = DDPNoiseSuppressor.NoiseSuppressorOn;
			}
			// Stored in the per-instance manager, which is released when the device closes.
			insField.mNoiseSuppressorManager.setNoiseSuppressor(value);
		}
		logger.i("setNoiseSuppressor("+mode+")="+result);
		return result.swigValue();
	}
	
	public static int setupNoiseSuppressor(int hashCode) {
		InstanceField insField = null;
		insField = getInstanceField(hashCode);
		// Stays None when the registration is missing or has no listener.
		TAUDDcm_NoiseSuppressor mode = TAUDDcm_NoiseSuppressor.EAUDDcm_NoiseSuppressorNone;
		if(checkInstanceField(insField)){
			// The suppressor is attached to the listener's current audio session id, so the
			// listener should already be opened.
			int trackingId = insField.mAudioInput.getAudioSessionId();
			DDPNoiseSuppressor value = insField.mNoiseSuppressorManager.setupNoiseSuppressor(trackingId);
			switch(value) {
			case NoiseSuppressorNone:
				mode = TAUDDcm_NoiseSuppressor.EAUDDcm_NoiseSuppressorNone;
				break;
			case NoiseSuppressorOff:
				mode = TAUDDcm_NoiseSuppressor.EAUDDcm_NoiseSuppressorOff;
				break;
			case NoiseSuppressorOn:
				mode = TAUDDcm_NoiseSuppressor.EAUDDcm_NoiseSuppressorOn;
				break;
			}
		}	
		logger.i("setupNoiseSuppressor()="+mode);
		return mode.swigValue();
	}
}
