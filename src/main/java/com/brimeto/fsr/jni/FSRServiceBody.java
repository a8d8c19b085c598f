package com.brimeto.fsr.jni;

import android.os.Build;

import com.brimeto.fsr.FSRServiceEnum.BackendState;
import com.brimeto.fsr.FSRServiceEnum.BackendType;
import com.brimeto.fsr.FSRServiceEnum.DDPNoiseSuppressor;
import com.brimeto.fsr.FSRServiceEnum.IOMode;
import com.brimeto.fsr.FSRServiceEnum.Ret;
import com.brimeto.fsr.FSRServiceEnum.State;
import com.brimeto.fsr.FSRServiceEnum.TestDtypeMsg;
import com.brimeto.fsr.FSRServiceEnum.TestEtypeMsg;
import com.brimeto.fsr.FSRServiceEnum.TestFsrMsg;
import com.brimeto.fsr.FSRServiceEventListener;
import com.brimeto.fsr.FSRServiceEventListenerManager;
import com.brimeto.fsr.device.AudioInputProxy;
import com.brimeto.fsr.device.AudioOutput;
import com.brimeto.fsr.device.FSRServiceAudioListener;
import com.brimeto.fsr.device.FSRServiceAudioListenerImplDefault;
import com.brimeto.fsr.device.FSRServiceNoiseSuppressorIF;
import com.brimeto.fsr.device.FSRServiceNoiseSuppressorImpl;
import com.brimeto.fsr.device.FSRServiceNoiseSuppressorManager;
import com.brimeto.fsr.device.FSRServiceVolumeControlIF;
import com.brimeto.fsr.device.FSRServiceVolumeControlImpl;
import com.brimeto.fsr.device.GainFileManager;
import com.brimeto.fsr.device.MsnManager;
import com.brimeto.fsr.device.TFSAIF_Ret;
import com.brimeto.fsr.entity.ConstructEntity;
import com.brimeto.fsr.entity.ContinuousEntity;
import com.brimeto.fsr.entity.DDPConnectInfoEntity;
import com.brimeto.fsr.entity.DtypeInfoEntity;
import com.brimeto.fsr.entity.FSFEInfoEntity;
import com.brimeto.fsr.entity.IOSourceEntity;
import com.brimeto.fsr.entity.IndividualEntity;
import com.brimeto.fsr.entity.ModelEntity;
import com.brimeto.fsr.entity.ModuleInfoEntity;
import com.brimeto.fsr.entity.RecognizeEntity;
import com.brimeto.fsr.entity.ResultInfoEntity;
import com.brimeto.fsr.entity.StartParamEntity;
import com.brimeto.fsr.entity.TerminalInfoEntity;
import com.brimeto.fsr.entity.TestDtypeEntity;
import com.brimeto.fsr.entity.TestEtypeEntity;
import com.brimeto.fsr.entity.TestFsrEntity;
import com.brimeto.fsr.entity.TestNoiseSuppressorEntity;
import com.brimeto.fsr.entity.TestVolumeControlEntity;
import com.brimeto.fsr.entity.VoiceControlEntity;
import com.brimeto.fsr.exception.AbortException;
import com.brimeto.fsr.exception.FSRServiceException;
import com.brimeto.fsr.exception.FormatException;
import com.brimeto.fsr.exception.InvalidDataException;
import com.brimeto.fsr.exception.MemoryException;
import com.brimeto.fsr.exception.NoDataException;
import com.brimeto.fsr.exception.NoResourceException;
import com.brimeto.fsr.exception.OperationException;
import com.brimeto.fsr.exception.ParameterException;
import com.brimeto.fsr.exception.ProtocolException;
import com.brimeto.fsr.exception.TimeoutException;
import com.brimeto.fsr.exception.TooManyDataException;
import com.brimeto.fsr.exception.UnknownException;
import com.brimeto.fsr.httpCom.FSCIF;
import com.brimeto.fsr.httpCom.HttpCommunicator;
import com.brimeto.fsr.log.impl.LoggerImpl;
import com.brimeto.fsr.thread.Message;
import com.brimeto.fsr.thread.Message.MessageType;
import com.brimeto.fsr.thread.Notify;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Random;

/**
 * Java I/F body class For JNI
 * 
 */
public final class FSRServiceBody extends Notify{
	/** API version */
    private static final String VERSION = "FSRService 2.3.0";
	/** Logger */
	private static LoggerImpl logger = new LoggerImpl(FSRServiceBody.class.getSimpleName());

	/** Character set */
	private TFSR_CharSet charSet = TFSR_CharSet.EFSR_CharsetUTF8;	
	/** Instance handle */
	private TFSR_Handle aFsrHandle = new TFSR_Handle();
	/** FSRServiceEventListener Manager */
	private FSRServiceEventListenerManager listenerManager = null;
    /** Callback function */
    private SWIGTYPE_p_f_int_int_long__void cbFunc = new SWIGTYPE_p_f_int_int_long__void();
    /** Speech train state:IO mode */
    private IOMode ioMode = IOMode.ModePcmMic;
    /** Flag of audio listener */
    private boolean hasAudioListner = false;
    /** API terminal info */
    private TFSR_TerminalInfo apiTerminalInfo = null;
    /** Manager of MSN data */
    private MsnManager msnManager = null;
    /** DDP connect info which is on native */
    private TFSRDcm_DDPConnectInfo ntvConnectInfo = null;
    /** Individual user agent (sourcing from constructor) */
    private String indUserAgent = null;
    /** Individual user assign info (sourcing from constructor) */
    private String indAppInfo = null;
    /** Flag to enable volume control on file input */
	private boolean enableVolumeFilein = false;
	/** FSRServiceAudioListener to acquire Bluetooth info */
	private FSRServiceAudioListener mAudioListener = null;
	/** Enabled Bluetooth device */
	private boolean mEnableBluetooth = false;

	/** Control for audio volume */
	private FSRServiceVolumeControlIF volumeController;
	/** Control for noise suppressor setting */
	private FSRServiceNoiseSuppressorIF noiseSuppressorTable;
	
	/** FSRServiceEventListenerManager Thread */
	private Thread listenerManagerThread;
	
	/** OS version on terminal */
	private static final int TERMINAL_OSVER =
			Build.VERSION.SDK_INT;
	/** OS version which supports noise suppressor */
	private static final int SUPPORT_NOISE_SUPPRESSOR_OS = 17;
	/** Flag for check loading library */
	private static boolean completeLoadLib = false;;

    /** Threshold value for random number generation */
	private static final int SCRAMBLE_THRESHOLD = 4;
	/** Maximun value for random number generation */
	private static final int SCRAMBLE_RANDOM_BASE = 9;
	/** Position of scramble flag */
	private static final int SCRAMBLE_FLAG_POS = 31;
	private static final int SCRAMBLE_NUM_CHAR = 0x30;
	/** Scramble code length */
	private static final int SCRAMBLE_CODE_LENGTH = 64;
	private static final String SCRAMBLE_DATE_FORMAT = "yyyyMMddHHmmssZ";
	private static int DEFAULT_VAD_OFF_TIME = 300;

	/** Scramble rule pattern */
	private static final int [][] SCRAMBLE_PATTERN = { 
		{  31, 39,  7, 26, 42, 58, 51, 30, 49,  9, 55, 10, 61, 22, 35, 13,  1, 17, 46},
		{  14, 10, 39, 53, 28, 18,  8, 49, 16,  5, 42, 24, 60, 30, 64,  2, 33, 45, 21} 
	};
	
	/**
	 * FSRServiceBody acquisition
	 * 
	 * @param owner FSRService
	 * @param listener Listener which receives API call back
	 * @param ctParam Parameter for construct process
	 * @param logLevel Log level
	 * @param mAudioListener: AudioListener to acquire the state of bluetooth device
	 * 
	 * @throws MemoryException
	 * @throws NoResourceException
	 * @throws AbortException
	 * @throws ParameterException
	 */
	public FSRServiceBody(
			Object owner, FSRServiceEventListener listener, ConstructEntity ctParam,
			int logLevel, FSRServiceAudioListener mAudioListener)
					throws MemoryException, NoResourceException, AbortException, ParameterException {

		// Log levels are set first so the steps below log at the requested level.
		super.setLogLevel(logLevel);
		AudioInputProxy.setLogLevel(logLevel);
		
		// Parameter validate check
		this.validateRange(ctParam.getCodecAssign().getRecordSize());
		// All range checks run before any object or thread is created, so a ParameterException
		// here leaves nothing to clean up.
		this.validateRange(ctParam.getSpeechTime());
		this.validateRange(ctParam.getRecognizeTime());

        // constract param of native API : create
		TFSR_CreateParam esCtParam = new TFSR_CreateParam();

		// Create listenerManager
		logger.d("create FSRServiceEventListenerManager.");
		listenerManager = new FSRServiceEventListenerManager(owner, listener);
		FSRServiceEventListenerManager.setLogLevelIf(logLevel);
		listenerManager.setLogLevel(logLevel);

		// Load library if setLibraryPath() is not called yet
		if(!completeLoadLib){
			logger.d("Load Library because setLibraryPath() is not called before construct");
			// The native library must be loaded before the first FSMI call below. A null path
			// loads it by its default name.
			setLibraryPath(null);
		}

		// Volume control and noise suppressor setting
		volumeController = listenerManager.getVolumeController();
		volumeController.setRecordSize(ctParam.getCodecAssign().getRecordSize());
		volumeController.setLogLevel(logLevel);
		noiseSuppressorTable = listenerManager.getNoiseSuppressor();
		noiseSuppressorTable.setLogLevel(logLevel);
		msnManager = new MsnManager();

		// Input from FSR constructer : individual
		TFSR_Individual esIndiv    = new TFSR_Individual();
		IndividualEntity asIndiv   = ctParam.getIndividual();
		esIndiv.setApplication(asIndiv.getApplication());
		esIndiv.setTerminalId(asIndiv.getTerminalId());
		esIndiv.setTerminalType(asIndiv.getTerminalType());
		if(asIndiv.getTerminalType() != null){indUserAgent = asIndiv.getTerminalType();}
		if(asIndiv.getApplication()  != null){indAppInfo   = asIndiv.getApplication();}
		esCtParam.setIndividual(esIndiv);

		// Input from FSR constructer : recording ctParam
		esCtParam.setCodec(ctParam.getCodecAssign().getCodec());
		esCtParam.setRecordTime(ctParam.getCodecAssign().getRecordSize());
		esCtParam.setMaxSpeechTime(ctParam.getSpeechTime());
		esCtParam.setIsRapidMode(FSRServiceEnumTranslator.toNtvBool(ctParam.isRapidMode()));
		esCtParam.setMaxRecognizeTime(ctParam.getRecognizeTime());
		
		// The listener manager's hashCode is the key for this instance in AudioInputProxy.
		// Registration, removal and the Bluetooth settings all use the same key.
		if(mAudioListener != null){
			//Register AudioInputProxy.FSRServiceAudioListener
			AudioInputProxy.addFSRServiceAudioListener(listenerManager.hashCode(), mAudioListener);
			hasAudioListner = true;
			this.mAudioListener = mAudioListener;
		}

        TFSR_Ret esRet;
        // The handle object doubles as the lock that serialises every native call on this
        // instance.
        synchronized (this.aFsrHandle) {
        	esRet = FSMI.fsmif_CreateW(
        			listenerManager.hashCode(), this.aFsrHandle, this. cbFunc, esCtParam, this.getNtvLogLevel(logLevel));
		}
        Ret asRet = FSRServiceEnumTranslator.toAnrdRet(esRet);

		// check return value
        Exception anrdException = this.getExceptionByRet(asRet);
        // Only memory and abort failures stop construction, and both first undo the audio listener
        // registration. Other failure codes let construction continue.
        if( anrdException instanceof MemoryException ){
			this.removeFSRServiceAudioListener(listenerManager.hashCode());
        	throw (MemoryException)anrdException;
        }else if( anrdException instanceof AbortException ){
			this.removeFSRServiceAudioListener(listenerManager.hashCode());
        	throw (AbortException)anrdException;
        }

        // Initialize listenerManager
        listenerManager.setHandle(this.aFsrHandle);
        
        // Execute listenerManager
		this.listenerManagerThread = new Thread(listenerManager);
		// The manager thread must be running before CREATE_REQ is posted, because the reply comes
		// from that thread.
		this.listenerManagerThread.start();
		
        // Send "create_req" to listenerManager
        Message createMsg = new Message();
        createMsg.setMessageType(MessageType.CREATE_REQ);
        createMsg.setNotify(this);
        listenerManager.postMessage(createMsg);

		// The reply is taken from this object's own message queue (from Notify). Any message other
		// than CREATE_RES is treated as a failure to start the manager thread.
		createMsg = this.getMessage();
		if(createMsg.getMessageType() != MessageType.CREATE_RES){
			logger.e("failed to generate thread[FSRServiceEventListenerManger].");
			synchronized (this.aFsrHandle) {
				FSMI.fsmif_DestroyW(this.aFsrHandle);
			}
			Message destroyMsg = new Message();
			destroyMsg.setMessageType(MessageType.DESTORY_REQ);
			destroyMsg.setNotify(this);
			listenerManager.postMessage(destroyMsg);
			this.removeFSRServiceAudioListener(listenerManager.hashCode());
			throw new NoResourceException(null);
		}

		//Add listenerManager to EventListenerProxy
		FSRServiceEventListenerProxy proxy = FSRServiceEventListenerProxy.getInstance();
		// The manager is added to the shared proxy only after the handshake succeeded.
		proxy.addListenerManager(listenerManager);
		proxy.setLogLevel(logLevel);
	}
	
	/**
	 * Get instance handle information
	 * For EventManager select processing
	 * 
	 * @return Instance handle information
	 */
    public TFSR_Handle getInstance(){
    	return this.aFsrHandle;
    }
	
	/**
	 * Remove FSRServiceAudioListener
	 * 
	 * @param hashCode Request source's HashCode
	 */
	private void removeFSRServiceAudioListener(int hashCode){
		// The flag makes removal happen at most once per registration.
		if(this.hasAudioListner){
			this.hasAudioListner = false;
			AudioInputProxy.removeFSRServiceAudioListener(hashCode);
			this.mAudioListener = null;
		}
	}
	
	/**
	 * Destroy FSRService
	 */
	public void destroy(){
		// listenerManager is set to null at the end, so a second destroy does nothing.
		if(this.listenerManager == null){ return; }
		 
		// Set notify mode OFF
		listenerManager.disableNotifyApplication();
		synchronized (this.aFsrHandle) {
			FSMI.fsmif_DestroyW(this.aFsrHandle);
		}

        // Initialize listenerManager
		listenerManager.clearSessionResult();

        // Send destroy request to listenerManager
        Message destroyMsg = new Message();
        destroyMsg.setMessageType(MessageType.DESTORY_REQ);
        destroyMsg.setNotify(this);
		listenerManager.postMessage(destroyMsg);
		
		//Remove AudioInputProxy.FSRServiceAudioListener
		if(hasAudioListner == true){
			this.hasAudioListner = false;
			// Removal uses the same hashCode key as registration, so it must run before
			// listenerManager is cleared below.
			AudioInputProxy.removeFSRServiceAudioListener(listenerManager.hashCode());
			this.mAudioListener = null;
		}
		
		FSRServiceEventListenerProxy.getInstance().removeListenerManager(listenerManager);
		this.listenerManager = null;
	}
	
	/**
	 * Reset FSRService
	 * 
	 * Reset FSRService regardless of current state.
	 * 
	 */
	public void reset() {

		// Set notify mode OFF
		listenerManager.disableNotifyApplication();
		
		// Reset FSRService
		TFSR_Ret esRet;
		// reset must not be called after destroy, since it uses listenerManager directly.
		synchronized (this.aFsrHandle) {
			esRet = FSMI.fsmif_ResetW(this.aFsrHandle);
		}
		Ret asRet = FSRServiceEnumTranslator.toAnrdRet(esRet);
        
        // Send reset request to listenerManager
        Message msg = new Message();
        msg.setMessageType(MessageType.RESET_REQ);
        msg.setNotify(this);
		listenerManager.postMessage(msg);
		
		// check return value
        this.getExceptionByRet(asRet);
		
	    //Delete the session result which is managed by listenerManager
		listenerManager.clearSessionResult();
		
		// TerminalInfo release
    	this.apiTerminalInfo = null;
	}
	
	/**
	 * Start session
	 * 
	 * A session will start for 
	 * Specified backend recognition processing.
	 * 
	 * @param type: Backend type
	 * @param dtypeInfo: D-type info
	 * @throws AbortException
	 * @throws ParameterException
	 * @throws OperationException
	 */
	public void connectSession(BackendType type, DtypeInfoEntity dtypeInfo)
			throws AbortException, ParameterException, OperationException  {

		TFSR_DtypeInfo 			esDtypeInfo  = null;
		// Parameter validate check
        if(type == null){
        	logger.w("type is null.");
            throw new ParameterException(null);
        }
        TFSR_BackendType esType = null;
        esType = FSRServiceEnumTranslator.toNtvBackendType(type);

        if(dtypeInfo != null){
			// Parameter validate check
    		this.validateRange(dtypeInfo.getPortNo());
    		this.validateRange(dtypeInfo.getConnectLimit());

    		esDtypeInfo = new TFSR_DtypeInfo();
        	esDtypeInfo.setBackend(dtypeInfo.getBackend());
        	esDtypeInfo.setPortNo(dtypeInfo.getPortNo());
        	esDtypeInfo.setConnectLimit(dtypeInfo.getConnectLimit());
        	esDtypeInfo.setEncrypt(FSRServiceEnumTranslator.toNtvBool(dtypeInfo.isEncrypt()));

        	logger.d("DtypeInfo(Backend)     :" + esDtypeInfo.getBackend());
            logger.d("DtypeInfo(PortNo)      :" + esDtypeInfo.getPortNo());
    		logger.d("DtypeInfo(ConnectLimit):" + esDtypeInfo.getConnectLimit());
    		logger.d("DtypeInfo(Encrypt)     :" + esDtypeInfo.getEncrypt());
        }
        
        TFSR_Ret esRet;
        synchronized(this.aFsrHandle) {
        	// If setConnectInfo was not called since the last disconnect, a default connect info
        	// is built from a fresh DDPConnectInfoEntity.
        	if(ntvConnectInfo == null){
        		this.ntvConnectInfo = new TFSRDcm_DDPConnectInfo();
        		DDPConnectInfoEntity ddpConnectInfoEntity =  new DDPConnectInfoEntity();
        		this.ntvConnectInfo.setCharSet(ddpConnectInfoEntity.getCharSet());
        		this.ntvConnectInfo.setDoNegotiate(
        				FSRServiceEnumTranslator.toNtvBool(ddpConnectInfoEntity.isDoNegotiate()));
        	}

			logger.d("ConnectInfo(CharSet)    :" + this.ntvConnectInfo.getCharSet());
			logger.d("ConnectInfo(DoNegotiate):" + this.ntvConnectInfo.getDoNegotiate().toString());
			logger.d("ConnectInfo(Language)   :" + this.ntvConnectInfo.getLanguage());
			logger.d("ConnectInfo(UserAgent)  :" + this.ntvConnectInfo.getUserAgent());
			logger.d("ConnectInfo(AppInfo)    :" + this.ntvConnectInfo.getAppInfo());
			logger.d("ConnectInfo(ModelName)  :" + this.ntvConnectInfo.getModelName());
			logger.d("ConnectInfo(OsVer)      :" + this.ntvConnectInfo.getOsVer());
			logger.d("ConnectInfo(AppVersion) :" + this.ntvConnectInfo.getAuthAppVersion());
			logger.d("ConnectInfo(AppName)    :" + this.ntvConnectInfo.getAuthAppName());
			logger.d("ConnectInfo(ParentName) :" + this.ntvConnectInfo.getAuthParentName());
            esRet = FSMI.fsmif_ConnectSessionW(this.aFsrHandle, esType, esDtypeInfo, this.ntvConnectInfo);
		}
        Ret asRet = FSRServiceEnumTranslator.toAnrdRet(esRet);

		// check return value
        Exception anrdException = this.getExceptionByRet(asRet);
        // Only the listed exception types are thrown. Any other mapped error is ignored and the
        // session results are still cleared.
        if(anrdException != null){
        	if(anrdException instanceof AbortException){
        		throw (AbortException)anrdException;
        	}else if(anrdException instanceof ParameterException){
        		throw (ParameterException)anrdException;
        	}else if(anrdException instanceof OperationException){
        		throw (OperationException)anrdException;
        	}
        }
        
		//Initialize the session result of listenerManager which will manage recognition result
   		listenerManager.clearSessionResult(type);
	}
	
	/**
	 * Finish session
	 * 
	 * Starting session will finish 
	 * Specified backend recognition processing.
	 * 
	 * @param type: Backend type
	 * @throws AbortException
	 * @throws ParameterException
	 * @throws OperationException
	 */
	public void disconnectSession(BackendType type)
			throws AbortException, ParameterException, OperationException, NoResourceException  {
        
		// Parameter validate check
        if(type == null){
        	logger.w("type is null.");
            throw new ParameterException(null);
        }
        
        // Set ConnectInfo null 
        this.ntvConnectInfo = null;
        
        // ntvConnectInfo is cleared above even if the native disconnect then fails, so the next
        // connect uses defaults unless setConnectInfo is called again.
        TFSR_BackendType esType = FSRServiceEnumTranslator.toNtvBackendType(type);
        
		TFSR_Ret esRet;
		synchronized(this.aFsrHandle) {
			esRet = FSMI.fsmif_DisconnectSessionW(this.aFsrHandle, esType);
		}
        Ret asRet = FSRServiceEnumTranslator.toAnrdRet(esRet);
        
		// check return value
        Exception anrdException = this.getExceptionByRet(asRet);
        if(anrdException != null){
        	if(anrdException instanceof AbortException){
        		throw (AbortException)anrdException;
        	}else if(anrdException instanceof ParameterException){
        		throw (ParameterException)anrdException;
        	}else if(anrdException instanceof OperationException){
        		throw (OperationException)anrdException;
        	}else if (anrdException instanceof NoResourceException) {
        		throw (NoResourceException)anrdException;
			}
        }
        
        //  Initialize session name acquired from DDPConnectionInfoEntity 
        this.listenerManager.setAppName(null, null);
        
		//Initialize the session result of listenerManager which will manage recognition result
   		listenerManager.clearSessionResult(type);
	}
	
	/**
	 * Start recognition
	 * 
	 * After cued, storing user speech data
	 * Specified backend recognition process start
	 * 
	 * @param type: Backend Type
	 * @param voiceControl: Voice control
	 * @param startParam: Start param
	 * @throws AbortException
	 * @throws ParameterException
	 * @throws OperationException
	 */
    public void startRecognition(BackendType type, VoiceControlEntity voiceControl, StartParamEntity startParam)
			throws AbortException, ParameterException, OperationException, NoResourceException{
    	// Parameter validate check
        if(type == null){
        	logger.w("type is null.");
            throw new ParameterException(null);
        }
        if(this.ioMode == null){
        	logger.w("ioMode is null.");
            throw new OperationException(null);
        }
        // D-type needs a start parameter with a service. For other types startParam may be null,
        // which keeps SJIS and the defaults.
        if(type == BackendType.D){
        	if(startParam == null){
            	logger.w("startParam is null.");
                throw new ParameterException(null);
        	}
        	if(startParam.getDTypeService() == null){
            	logger.w("getDTypeService is null.");
                throw new ParameterException(null);
        	}
        }

        TFSR_Ret esRet = TFSR_Ret.EFSR_RetOk;

    	// Set backend type
    	this.listenerManager.setBackendType(type);

        // constract param of native API : Type: backend
        TFSR_BackendType esType = FSRServiceEnumTranslator.toNtvBackendType(type);
        
        // constract param of native API : StartParam (parameter associated with backend)
        TFSRDcm_StartParam esStartParam = new TFSRDcm_StartParam();
        TFSR_VoiceEncrypt esVoiceEncrypt = new TFSR_VoiceEncrypt();
        esStartParam.setResultProgress(FSRServiceEnumTranslator.toNtvBool(false));

		// set default value
		this.charSet =TFSR_CharSet.EFSR_CharsetSJIS;
        
        if(startParam != null){
            esStartParam.setDTypeService(startParam.getDTypeService());
            esStartParam.setResultProgress(FSRServiceEnumTranslator.toNtvBool(startParam.isDTypeResultProgress()));
        	// Param check : Character set
        	if(startParam.getCharSet() == null){
            	logger.w("getCharSet() is null.");
                throw new ParameterException(null);
            }
        	this.charSet = FSRServiceEnumTranslator.toNtvCharSet(startParam.getCharSet());
        	
            if(startParam.getDTypeVoiceEncrypt() != null
            		&& startParam.getDTypeVoiceEncrypt().getEncryptData() != null
            		&& startParam.getDTypeVoiceEncrypt().getType() != null){
            	esVoiceEncrypt.setType(FSRServiceEnumTranslator.toNtvEncryptType(startParam.getDTypeVoiceEncrypt().getType()));
	    		TFSR_DataArea esDataArea = new TFSR_DataArea();
	    		// The encrypt data is copied byte by byte into a native buffer. Its size is the
	    		// byte length of the string in the platform default charset, not its character
	    		// count.
	    		byte[] bytes = startParam.getDTypeVoiceEncrypt().getEncryptData().getBytes();
	    		ByteArray uchars = new ByteArray(bytes.length);
	    		for (int i = 0; i < bytes.length; i++) {
	    			uchars.setitem(i, bytes[i]);
	    		}
	    		SWIGTYPE_p_unsigned_char conv = uchars.cast();
	    		esDataArea.setSize(bytes.length);
	    		esDataArea.setData(conv);
	    		esVoiceEncrypt.setEncryptData(esDataArea);
		        esStartParam.setDTypeVoiceEncrypt(esVoiceEncrypt);
            }

        }
    	// Set character code
        esStartParam.setCharSet(this.charSet);

        // Parameter check : VoiceControl
        if (voiceControl == null){
        	logger.w("voiceControl is null.");
            throw new ParameterException(null);
        }

        // Parameter check : Listen time
        int voiceControl_ListenTime = voiceControl.getListenTime();
        if (voiceControl_ListenTime < 0){
        	logger.w("listenTime is negative value.");
            throw new ParameterException(null);
        }
        // Parameter check : vadOffTime
        if(voiceControl.isAutoStop() && voiceControl.getVadOffTime() != null) this.validateRange(voiceControl.getVadOffTime());

        // Create native API parameter : voice control 
	    TFSRDcm_VoiceControl esVoiceControl = new TFSRDcm_VoiceControl();
	    esVoiceControl.setAutoStart(FSRServiceEnumTranslator.toNtvBool(voiceControl.isAutoStart()));
	    esVoiceControl.setAutoStop(FSRServiceEnumTranslator.toNtvBool(voiceControl.isAutoStop()));
	    // VAD offtime:
	    // if specified, then specified value. if not, default
		int iVadOffTime = DEFAULT_VAD_OFF_TIME;
		String vadOffTimeInfo = "Default";
	    if(voiceControl.getVadOffTime() != null){
	    	iVadOffTime = voiceControl.getVadOffTime();
	    	if( iVadOffTime < 1 ) {
    			logger.w("VAD offtime range 1-, setting=" + iVadOffTime);
    			throw new ParameterException(null);
	    	}
	    	vadOffTimeInfo = "From API";
	    }
	    logger.d("Set VAD offtime (" + vadOffTimeInfo + ") : " + iVadOffTime);
	    esVoiceControl.setVadOffTime( iVadOffTime );
	    
	    // VAD level: acquire sensibility setting for baseline of level notification
	    int iVolumeLevel = volumeController.getVadSensibility();
	    String volumeLevelInfo = "Internal";
	    if (voiceControl.getLevelSensibility() != null) {
	        iVolumeLevel = voiceControl.getLevelSensibility();
	        // This range is checked only when the caller supplies a value. The internal default
	        // goes straight to the conversion below.
	        if (iVolumeLevel < 1 || iVolumeLevel > 1000) {
    			logger.w("LevelSensibility range 1-1000, setting=" + iVolumeLevel);
    			throw new ParameterException(null);
	        }
	        volumeLevelInfo = "From API";
	    }

	    // convert resolution from sensibility to notification level : uint16 -> char(1..100)
	    iVolumeLevel = (iVolumeLevel + 5) / 10;
	    if( iVolumeLevel < 1 ) iVolumeLevel = 1;
	    if( iVolumeLevel > 100 ) iVolumeLevel = 100;
        logger.d("Set VAD level sensibility (" + volumeLevelInfo + ") : " + iVolumeLevel);
	    esVoiceControl.setLevelSensibility((char)iVolumeLevel);

	    // The listener manager's listen time is always reset to 0 here, while the native engine
	    // receives the caller's listen time.
	    listenerManager.setListenTime(0);
	    esVoiceControl.setListenTime(voiceControl_ListenTime);
	    
        // Check Bluetooth device usage
        this.mEnableBluetooth = this.isBluetoothEnable();

        // Set terminal info
        this.setBeforeCalcTerminalInfo();
        // Set noise suppressor setting
        this.setNoiseSuppressorInfo(type);

		//If Bluetooth on always OFF. No amplification. If Bluetooth off, set by api parameter.
        if(this.mEnableBluetooth){
        	// With Bluetooth input the level adjustment is always off and only the scale is passed
        	// through.
        	this.listenerManager.setConvNotifyLevelParam(false, voiceControl.getLevelScale());
        }else{
        	this.listenerManager.setConvNotifyLevelParam(voiceControl.isLevelAdjustOn(), voiceControl.getLevelScale());
        }
            
        // Set backend type
        this.listenerManager.setBackendType(type);
        
		synchronized(this.aFsrHandle) {
	    	esRet = FSMI.fsmif_StartRecognitionW(this.aFsrHandle, esType, esVoiceControl, esStartParam);
		}
	    Ret asRet = FSRServiceEnumTranslator.toAnrdRet(esRet);

		// check return value(event)
        Exception anrdException = this.getExceptionByRet(asRet);
        if(anrdException != null){
        	if(anrdException instanceof AbortException){
        		throw (AbortException)anrdException;
        	}else if(anrdException instanceof ParameterException){
        		throw (ParameterException)anrdException;
        	}else if(anrdException instanceof OperationException){
        		throw (OperationException)anrdException;
        	}else if (anrdException instanceof NoResourceException) {
				throw (NoResourceException)anrdException;
			}
        }
	    
		//Initialize the session result of listenerManager which will manage recognition result
   		listenerManager.clearSessionResult(type);
	}
    
    /**
	 * Set terminal info (volume)
	 * 
	 * Set terminal info (before api StartRecognition process)
     */
    private void setBeforeCalcTerminalInfo(){
    	TFSR_TerminalInfo esDtypeInfo = new TFSR_TerminalInfo();
    	// set volume gain value and offset value
    	long resultVolume = 100; // gain for audio output
    	long resultOffset = 0; // [ms]
    	if (this.ioMode == IOMode.ModePcmMic ||	enableVolumeFilein == true){
        	// gainValue starts from the volume controller. Below it is either scaled by the API
        	// terminal volume or replaced by it. resultVolume is what AudioOutput receives.
        	long gainValue = this.volumeController.getVolume();
        	long offsetValue = this.volumeController.getOffsetTime();
        	if(this.mEnableBluetooth == false){// Case : Bluetooth off
        		if (this.listenerManager.getFileGain() != null) {
        			// The file gain is a factor. For example 1.5 gives resultVolume 150, and the
        			// cast drops any fraction.
        			resultVolume = (long) (this.listenerManager.getFileGain() * 100.0);
        			logger.d( "overwrite gain = " + resultVolume);
        		} else {
        			resultVolume = gainValue;
        		}
	        	if (this.apiTerminalInfo != null) { // TerminalInfo exists
        			// The API volume is a percentage applied to resultVolume. For example an API
        			// volume of 80 with resultVolume 150 gives 80 * 150 / 100 = 120. Without API
        			// terminal info, gainValue keeps the controller volume even when a file gain
        			// is set.
        			gainValue = this.apiTerminalInfo.getVolume() * resultVolume / 100;
	        	}
        	}else{// Case : Bluetooth on 
	        	if (this.apiTerminalInfo != null) { // TerminalInfo exists
	        		// With Bluetooth on, the file gain is not used. AudioOutput gets the
	        		// controller volume, and the native side gets the API volume when one is set.
	        		gainValue = this.apiTerminalInfo.getVolume();
	        	}
        	}
        	AudioOutput.setGainOffset(resultVolume, offsetValue);
        	// offset
        	if (this.apiTerminalInfo != null) { // TerminalInfo exists
        		offsetValue += this.apiTerminalInfo.getOffsetTime();
        	}
        	// The offset is the controller offset plus the API offset in ms. A negative total
        	// falls back to 0.
        	if(offsetValue >= 0){
        		resultOffset = offsetValue;
        	}
        	esDtypeInfo.setVolume(gainValue);
        	esDtypeInfo.setOffsetTime(resultOffset);
        	logger.d("set volume control value = " + gainValue + ", offset time = " + resultOffset);
    	}
    	else {
    		// Outside microphone input, unless file-input volume control is enabled by test mode,
    		// output is left unscaled. The native side gets the API terminal info as given, or 100
    		// and 0 by default.
    		AudioOutput.setGainOffset(100L, 0L);
        	if (this.apiTerminalInfo != null) { // TerminalInfo exists
	        	resultVolume = this.apiTerminalInfo.getVolume();
	        	resultOffset = this.apiTerminalInfo.getOffsetTime();
        	}
        	esDtypeInfo.setVolume(resultVolume);
        	esDtypeInfo.setOffsetTime(resultOffset);
        	logger.d("disable specific volume control. set volume = "
        			+ resultVolume + ", offset time = " + resultOffset);
    	}

    	synchronized(this.aFsrHandle) {
    		FSMI.fsmif_SetTerminalInfoW(this.getInstance(), esDtypeInfo);
    	}
    }

    /**
     * Set parameter associated with noise suppressor. */
    private void setNoiseSuppressorInfo(BackendType type){
    	TFSRDcm_NoiseSuppressor noiseSuppressor = TFSRDcm_NoiseSuppressor.EFSRDcm_NoiseSuppressorNone;
        // Below API level 17 the setting is always None, whatever the tables or files say.
        if( TERMINAL_OSVER < SUPPORT_NOISE_SUPPRESSOR_OS ) {
        	// System not support noise suppressor
        	logger.i("NoiseSuppressor is not supported, API level=" + TERMINAL_OSVER);
        } else {
        	logger.i("NoiseSuppressor is supported, API level=" + TERMINAL_OSVER);
        	// System support noise suppressor. Get configuration
        	switch(type){
        	case E:
        		// LSR: get configuration from data table
        		noiseSuppressor = contEnumNoiseSuppressor(this.noiseSuppressorTable.getNoiseSuppressorLsr());
        		logger.i("NoiseSuppressor setting from table=" + noiseSuppressor);
        		break;
        	case D:
        		// DSR: get configuration from file
        		noiseSuppressor = contEnumNoiseSuppressor(this.listenerManager.getFileNoiseSuppressor());
        		// For D-type, a file setting is used only when it is explicitly On or Off. None or
        		// Unknown falls back to the DSR table value.
        		if(noiseSuppressor == TFSRDcm_NoiseSuppressor.EFSRDcm_NoiseSuppressorOn
        				|| noiseSuppressor == TFSRDcm_NoiseSuppressor.EFSRDcm_NoiseSuppressorOff){
        			logger.i("NoiseSuppressor setting from file=" + noiseSuppressor);
        			break;
        		}
        		// DSR: get configuration from data table
        		noiseSuppressor = contEnumNoiseSuppressor(this.noiseSuppressorTable.getNoiseSuppressorDsr());
        		logger.i("NoiseSuppressor setting from table=" + noiseSuppressor);
        		break;
        	// Backend types other than E and D keep None.
        	default:
        		break;
        	}
        }
        synchronized(this.aFsrHandle) {
        	FSMI.fsmifDcm_SetNoiseSuppressorW(getInstance(), noiseSuppressor);
        }
    }

    /**
     * Convert DDPNoiseSuppressor enum entity to native enum */
    private TFSRDcm_NoiseSuppressor contEnumNoiseSuppressor(DDPNoiseSuppressor enumDdpNs){
    	// A null setting maps to Unknown, which for D-type makes the file value fall through to
    	// the table.
    	if(enumDdpNs == null){
    		return TFSRDcm_NoiseSuppressor.EFSRDcm_NoiseSuppressorUnknown;
    	}
        switch(enumDdpNs){
        case NoiseSuppressorNone:
        	return TFSRDcm_NoiseSuppressor.EFSRDcm_NoiseSuppressorNone;
        case NoiseSuppressorOn:
        	return TFSRDcm_NoiseSuppressor.EFSRDcm_NoiseSuppressorOn;
        case NoiseSuppressorOff:
        	return TFSRDcm_NoiseSuppressor.EFSRDcm_NoiseSuppressorOff;
        default:
        	return TFSRDcm_NoiseSuppressor.EFSRDcm_NoiseSuppressorUnknown;
        }
    }

    /**
	 * Stop recognition
	 * 
	 * After recognition process start, 
	 * requested storing user speech data and backend recognition process stop
	 * 
	 * @throws AbortException
	 * @throws OperationException
	 */
    public void stopRecognition()
			throws AbortException, OperationException  {
        // Send StopRecognition to FSR-Engine
        TFSR_Ret esRet;
		synchronized(this.aFsrHandle) {
			esRet = FSMI.fsmif_StopRecognitionW(this.aFsrHandle);
		}
        Ret asRet = FSRServiceEnumTranslator.toAnrdRet(esRet);
        
		// check return value
        Exception anrdException = this.getExceptionByRet(asRet);
        if(anrdException != null){
        	if(anrdException instanceof AbortException){
        		throw (AbortException)anrdException;
        	}else if(anrdException instanceof OperationException){
        		throw (OperationException)anrdException;
        	}
        }
	}
	
	/**
	 * Cancel recognition
	 * 
	 * Cancel the storing user speech data
	 * Specified backend recognition process stop.
	 * 
	 * @throws AbortException
	 * @throws OperationException
	 */
	public void cancelRecognition()
			throws AbortException, OperationException  {

		// Send CancelRecognition order to FSR-Engine
        TFSR_Ret esRet;
		synchronized(this.aFsrHandle) {
			esRet = FSMI.fsmif_CancelRecognitionW(this.aFsrHandle);
		}
        Ret asRet = FSRServiceEnumTranslator.toAnrdRet(esRet);
        
		// check return value
        Exception anrdException = this.getExceptionByRet(asRet);
        if(anrdException != null){
        	if(anrdException instanceof AbortException){
        		throw (AbortException)anrdException;
        	}else if(anrdException instanceof OperationException){
        		throw (OperationException)anrdException;
        	}
        }
	}
	
	/**
	 * Obtain status information relative with backend recognition
	 * 
	 * Obtain status information relative with backend recognition processing
	 * which specified by parameter.
	 * 
	 * @param type: Backend Type.
	 * @return Recognition information.
	 * @throws AbortException Server connection is cut.
	 * @throws ParameterException
	 * @throws OperationException Operation is invalid in the current state.
	 */
	public RecognizeEntity getSessionResultStatus(BackendType type)
			throws AbortException, ParameterException, OperationException {
		
		// parameter validate check
		if (type == null) {
			logger.w("type is null.");
			throw new ParameterException(null);
		}

        // State check
        State state = this.getStatus();
        if(state == State.ABORT){
        	logger.w("state is invalid.");
        	throw new AbortException(null);
        }else if(state != State.READY){
        	logger.w("state is invalid.");
        	throw new OperationException(null);
        }

        RecognizeEntity result = null;
        // Get result of current session.
		result = this.listenerManager.
				getRecognizeEntity(type);
		
		return result;
	}

	/**
	 * Acquire the current session result
	 * 
	 * Acquire the latest recognition result information
	 * that designated by parameter's  backend recognition .
	 * 
	 * @param type Backend type
	 * @param resultNo  Recognition result number (order of acquisition)
	 * @return Recognition result information
	 * @throws AbortException Server connection is cut.
	 * @throws ParameterException
	 * @throws OperationException: Operation is invalid in the current state.
	 * @throws NoDataException: Specified session result is not exist.
	 */
	public ResultInfoEntity getSessionResult(BackendType type,  long resultNo)
			throws AbortException, ParameterException, OperationException, NoDataException {
		// Parameter validate check
		if (type == null) {
			logger.w("type is null.");
			throw new ParameterException(null);
		}
		if (resultNo <= 0) {
			logger.w("resultNo is less than or equal 0.");
			throw new ParameterException(null);
		}

        // State check
        State state = this.getStatus();
        Exception anrdException;
        switch (state) {
		case ABORT:
			throw new AbortException(null);

		case READY:
			// Acquire indicated recognition result
			// Acquire result description 
			ResultInfoEntity[] resultInfoEntity = this.listenerManager.getResultInfoEntity(type);
			// resultNo is 1-based. It must be no larger than the number of results the manager
			// holds, or NoDataException is thrown.
			if(resultInfoEntity == null || resultNo > resultInfoEntity.length){
	        	logger.w("ResultInfoEntity[" + resultNo + "] is not exist.");
				throw new NoDataException(null);
			}
			// Assign return parameter
			ResultInfoEntity asResultInfo = resultInfoEntity[(int)resultNo - 1];

	        // Parameter create for Native API
	        TFSR_BackendType esType = FSRServiceEnumTranslator.toNtvBackendType(type);

	        // For get current recognition result
	        TFSR_DataArea esDataArea = new TFSR_DataArea();
	        
	        TFSR_Ret esRet;
	        synchronized(this.aFsrHandle) {
	        	esRet = FSMI.fsmif_GetSessionResultW(this.aFsrHandle, esType, resultNo, esDataArea);
	        }
	        // Text is converted only on success. Otherwise the code is mapped to an exception
	        // below.
	        if(esRet == TFSR_Ret.EFSR_RetOk){

	        	// Convert Data area (native data type to Java data type)
	            ByteArray uchars = ByteArray.frompointer(esDataArea.getData());
	    		// The native size is cast to int, and every byte is copied out of native memory
	    		// before decoding.
	    		int size = (int)esDataArea.getSize();
	    		byte[] text = new byte[size];
	    		for(int i = 0; i < size; i++) {
	    			text[i] = (byte)uchars.getitem(i);
	    		}
	    		
	    		// Convert result text to Java data type 
	    		String tmpTxt = "";
			    try {
					tmpTxt = this.getCharSetName(this.charSet);
				    asResultInfo.setText(new String(text, tmpTxt));
				} catch (UnsupportedEncodingException e) {
					e.printStackTrace();
					logger.e("encode[" + tmpTxt + "] is unsupported.");
					throw new AbortException(null);
				}
	        }

	        Ret asRet = FSRServiceEnumTranslator.toAnrdRet(esRet);
			// check return value
	        anrdException = this.getExceptionByRet(asRet);
	        if(anrdException != null){
	        	if(anrdException instanceof AbortException){
	        		throw (AbortException)anrdException;
	        	}else if(anrdException instanceof ParameterException){
	        		throw (ParameterException)anrdException;
	        	}else if(anrdException instanceof OperationException){
	        		throw (OperationException)anrdException;
	        	}else if(anrdException instanceof NoDataException){
	        		throw (NoDataException)anrdException;
	        	}
	        }
	        
	        // Set additional result for ResultInfoEntity
			asResultInfo.setData(this.getSessionAdditionalResult(type, resultNo));
			
	        return asResultInfo;

		default:
			throw new OperationException(null);
		}
	}

	
	/**
	 * Obtain supplementary information of current recognition result
	 * 
	 * Obtain supplementary information of 
	 * the latest result order that specified by parameter of 
	 * appointed backend recognition processing
	 * 
	 * @param type: Backend type.
	 * @param resultNo: Recognition result number (order of acquisition).
	 * @return : Detailed recognition result.
	 * @throws AbortException
	 * @throws ParameterException
	 * @throws OperationException: Operation is invalid in the current state.
	 * @throws NoDataException: Indicated info is not exist.
	 */
	private byte[] getSessionAdditionalResult(BackendType type,	long resultNo)
			throws AbortException, ParameterException, OperationException, NoDataException {

        // Create parameter for Native API
        TFSR_BackendType esType = FSRServiceEnumTranslator.toNtvBackendType(type);
        
        // data area
        TFSR_DataArea esDataArea = new TFSR_DataArea();
        TFSR_Ret esRet;
        synchronized(this.aFsrHandle) {
        	esRet = FSMI.fsmif_GetSessionAdditionalResultW(this.aFsrHandle, esType, resultNo, esDataArea);
        }

		// Convert string info to Java data type
		byte[] text = null;
		// The byte array stays null when the native call fails.
		if(esRet == TFSR_Ret.EFSR_RetOk){
	    	// Convert Data area
			ByteArray uchars = ByteArray.frompointer(esDataArea.getData());
			int size = (int)esDataArea.getSize();
			text = new byte[size];
			for(int i = 0; i < size; i++) {
				text[i] = (byte)uchars.getitem(i);
			}
		}
		
        Ret asRet = FSRServiceEnumTranslator.toAnrdRet(esRet);
        Exception anrdException = this.getExceptionByRet(asRet);
        if(anrdException != null){
        	if(anrdException instanceof AbortException){
        		throw (AbortException)anrdException;
        	}else if(anrdException instanceof ParameterException){
        		throw (ParameterException)anrdException;
        	}else if(anrdException instanceof OperationException){
        		throw (OperationException)anrdException;
        	}else if(anrdException instanceof NoDataException){
        		throw (NoDataException)anrdException;
        	}
        }
        
        return text;
	}
	
	
	/**
	 * Model data setting
	 * 
	 * Set model data that will be use backend recognition processing.
	 * 
	 * 
	 * @param model
	 * @throws AbortException
	 * @throws ParameterException
	 * @throws OperationException
	 */
	public void setModelData(ModelEntity model)
			throws AbortException, ParameterException, OperationException, NoResourceException {
		
		// Parameter validate check
		if (model == null) {
			logger.w("model is null.");
			throw new ParameterException(null);
		}
		// The data area must be non-empty and the total size must be in 1..0xFFFFFFFF.
		if (model.getTotalSize() <= 0) {
			logger.w("getTotalSize is illegal.");
			throw new ParameterException(null);
		}
		if (model.getDivideDataArea() == null) {
			logger.w("getDivideDataArea is null.");
			throw new ParameterException(null);
		}
		if (model.getDivideDataArea().length == 0) {
			logger.w("getDivideDataArea().length is 0.");
			throw new ParameterException(null);
		}
		this.validateRange(model.getTotalSize());
						
        // setting to native library
        TFSR_Ret esRet;
        byte[] text = model.getDivideDataArea();
        synchronized(this.aFsrHandle) {
        	// Model data is always set for the E backend. model.isLast() is passed through, so the
        	// data may arrive in several calls.
        	esRet = FSMI.fsmif_SetModelDataW(this.aFsrHandle, TFSR_BackendType.EFSR_TypeE, model.getTotalSize(),
        			FSRServiceEnumTranslator.toNtvBool(model.isLast()), text);
        }
        
        Ret asRet = FSRServiceEnumTranslator.toAnrdRet(esRet);
        
        // Error occurred when set model data
        Exception anrdException = this.getExceptionByRet(asRet);
        if(anrdException != null){
        	if(anrdException instanceof AbortException){
        		throw (AbortException)anrdException;
        	}else if(anrdException instanceof ParameterException){
        		throw (ParameterException)anrdException;
        	}else if(anrdException instanceof OperationException){
        		throw (OperationException)anrdException;
        	}else if(anrdException instanceof NoResourceException){
        		throw (NoResourceException)anrdException;
        	}
        }
	}
	
	/**
	 * Start continuous recognition
	 * 
	 * Start continuous recognition for specified backend.
	 * 
	 * @param type: Backend type.
	 * @param params: Continuous recognition parameters.
	 * @param startParam: Start param.
	 * @throws AbortException
	 * @throws ParameterException
	 * @throws OperationException
	 */
	public void startContinuous(BackendType type, ContinuousEntity params, StartParamEntity startParam)
			throws AbortException, ParameterException, OperationException, NoResourceException {
		
    	// Parameter validate check
        if(type == null){
        	logger.w("type is null.");
            throw new ParameterException(null);
        }
        if(this.ioMode == null){
        	logger.w("ioMode is null.");
            throw new OperationException(null);
        }
        if(type == BackendType.D){
        	if(startParam == null){
            	logger.w("startParam is null.");
                throw new ParameterException(null);
        	}
        	if(startParam.getDTypeService() == null){
            	logger.w("getDTypeService is null.");
                throw new ParameterException(null);
        	}
        }

        TFSR_Ret esRet = TFSR_Ret.EFSR_RetOk;
    	// Set backend type
    	listenerManager.setBackendType(type);

        // constract param of native API : Type: backend
        TFSR_BackendType esType = FSRServiceEnumTranslator.toNtvBackendType(type);
        
        // constract param of native API : StartParam (parameter associated with backend)
        TFSRDcm_StartParam esStartParam = new TFSRDcm_StartParam();
        TFSR_VoiceEncrypt esVoiceEncrypt = new TFSR_VoiceEncrypt();
        esStartParam.setResultProgress(FSRServiceEnumTranslator.toNtvBool(false));

		// set default value
		this.charSet =TFSR_CharSet.EFSR_CharsetSJIS;

        if(startParam != null){
            esStartParam.setDTypeService(startParam.getDTypeService());
            esStartParam.setResultProgress(FSRServiceEnumTranslator.toNtvBool(startParam.isDTypeResultProgress()));
        	// Param check : Character set
        	if(startParam.getCharSet() == null){
            	logger.w("getCharSet() is null.");
                throw new ParameterException(null);
            }
        	this.charSet = FSRServiceEnumTranslator.toNtvCharSet(startParam.getCharSet());
        	
            if(startParam.getDTypeVoiceEncrypt() != null
            		&& startParam.getDTypeVoiceEncrypt().getEncryptData() != null
            		&& startParam.getDTypeVoiceEncrypt().getType() != null){
            	esVoiceEncrypt.setType(FSRServiceEnumTranslator.toNtvEncryptType(startParam.getDTypeVoiceEncrypt().getType()));
	    		TFSR_DataArea esDataArea = new TFSR_DataArea();
	    		byte[] bytes = startParam.getDTypeVoiceEncrypt().getEncryptData().getBytes();
	    		ByteArray uchars = new ByteArray(bytes.length);
	    		for (int i = 0; i < bytes.length; i++) {
	    			uchars.setitem(i, bytes[i]);
	    		}
	    		SWIGTYPE_p_unsigned_char conv = uchars.cast();
	    		esDataArea.setSize(bytes.length);
	    		esDataArea.setData(conv);
	    		esVoiceEncrypt.setEncryptData(esDataArea);
		        esStartParam.setDTypeVoiceEncrypt(esVoiceEncrypt);
            }
        }
    	// Set character code
        esStartParam.setCharSet(this.charSet);
        
        // constract param of native API : ContinuousParam(Continuous recognition parameters)
        TFSR_ContinuousParam esContinuousParam = new TFSR_ContinuousParam();
        
        // With null params the native side gets a default-constructed continuous parameter.
        if(params != null){
			esContinuousParam.setSetGapFlag(
					FSRServiceEnumTranslator.toNtvBool(params.isUseUserGapTime()));
			esContinuousParam.setVadGapTime(params.getVadGapTime());
        }

        listenerManager.setListenTime(0);
        
        // Check Bluetooth device usage
        this.mEnableBluetooth = this.isBluetoothEnable();
        
        // Set terminal info
        this.setBeforeCalcTerminalInfo();
        // Set noise suppressor setting
        this.setNoiseSuppressorInfo(type);

        // Notify level adjust : In continuous, always ON with scale 100.
        this.listenerManager.setConvNotifyLevelParam(true, 100);
            
        // Set backend type
        this.listenerManager.setBackendType(type);
        
		synchronized(this.aFsrHandle) {
	    	esRet = FSMI.fsmif_StartContinuousW(this.aFsrHandle, esType, esContinuousParam, esStartParam);
		}
	    Ret asRet = FSRServiceEnumTranslator.toAnrdRet(esRet);

		// check return value(event)
        Exception anrdException = this.getExceptionByRet(asRet);
        if(anrdException != null){
        	if(anrdException instanceof AbortException){
        		throw (AbortException)anrdException;
        	}else if(anrdException instanceof ParameterException){
        		throw (ParameterException)anrdException;
        	}else if(anrdException instanceof OperationException){
        		throw (OperationException)anrdException;
        	}else if (anrdException instanceof NoResourceException) {
				throw (NoResourceException)anrdException;
			}
        }
	    
		//Initialize the session result of listenerManager which will manage recognition result
   		listenerManager.clearSessionResult(type);
		
	}

	/**
	 * Setting connect info
	 * 
	 * Setting information of terminal and others which communication header
	 * that using with backend recognition processing at connect.
	 * 
	 * @param connectInfo
	 *            : DDP Connect Info.
	 * @throws AbortException
	 * @throws ParameterException
	 * @throws OperationException
	 */
	public void setConnectInfo(DDPConnectInfoEntity connectInfo)
			throws AbortException, ParameterException, OperationException  {
		logger.d("setConnectInfo start");

		// state check : only IDLE is OK
		State state = getStatus();
		// Connect info may only be set in IDLE. It replaces any earlier info completely, including
		// enhancement settings.
		if(state == State.ABORT) {
			throw new AbortException(null);
		} else if(state != State.IDLE) {
			throw new OperationException(null);
		}
		this.ntvConnectInfo = new TFSRDcm_DDPConnectInfo();
		TFSRDcm_DDPEnhancement esEnhcnsInfo = new TFSRDcm_DDPEnhancement();
		esEnhcnsInfo.setCancel(connectInfo.getEnhanceCancel());
		esEnhcnsInfo.setClose(connectInfo.getEnhanceClose());
		esEnhcnsInfo.setGetResult(connectInfo.getEnhanceGetResult());
		esEnhcnsInfo.setGetResultCont(connectInfo.getEnhanceGetResultContinue());
		esEnhcnsInfo.setNegotiate(connectInfo.getEnhanceNegotiate());
		esEnhcnsInfo.setRecognize(connectInfo.getEnhanceRecognize());
		esEnhcnsInfo.setRecognizeCont(connectInfo.getEnhanceRecognizeContinue());

		this.ntvConnectInfo.setCharSet(connectInfo.getCharSet());
		this.ntvConnectInfo.setDoNegotiate(FSRServiceEnumTranslator.toNtvBool(connectInfo.isDoNegotiate()));
		this.ntvConnectInfo.setLanguage(connectInfo.getLanguage());
		this.ntvConnectInfo.setEnhancement(esEnhcnsInfo);
		
		// UserAgent & AppInfo : if setting connectInfo then override individual setting 
		if(connectInfo.getUserAgent() != null ){
			// Values in connectInfo take priority. When they are null, the terminal type and
			// application from the constructor's individual info are used.
			this.ntvConnectInfo.setUserAgent(connectInfo.getUserAgent());
		}else{
			this.ntvConnectInfo.setUserAgent(this.indUserAgent);
		}
		if(connectInfo.getAppInfo() != null ){
			this.ntvConnectInfo.setAppInfo(connectInfo.getAppInfo());
		}else{
			this.ntvConnectInfo.setAppInfo(this.indAppInfo);
		}
		// Model name
		this.ntvConnectInfo.setModelName(Build.MODEL);
		// OS version
		this.ntvConnectInfo.setOsVer(Build.VERSION.RELEASE);
		// Appli version
		this.ntvConnectInfo.setAuthAppVersion(connectInfo.getAppVersion());
		// Application name
		this.ntvConnectInfo.setAuthAppName(connectInfo.getAppName());
		// Extra data(scrambled)
		this.ntvConnectInfo.setAuthExtraDate(getScrambleCode(connectInfo.getExtraDate()));
		// Application package
		this.ntvConnectInfo.setAuthParentName(connectInfo.getAppPackageName());
		// OS name
		this.ntvConnectInfo.setOsName("Android");

	    // Create MSN number
		String msnNum = (validTextCheck(connectInfo.getMsnNum())) ? connectInfo.getMsnNum() : "00000000000";
		// encrypt MSN number
		String enMsn = this.msnManager.encryptMsnnumber(msnNum);
		this.ntvConnectInfo.setMsnNumEncrypt(enMsn);
		// The ID sent is the manager's key ID plus one.
		this.ntvConnectInfo.setMsnNumID( String.valueOf(msnManager.getKeyID() + 1) );
		
		// Create IMEI
		String imei = (validTextCheck(connectInfo.getImei())) ? connectInfo.getImei() : "000000000000000";
		this.ntvConnectInfo.setImei(imei);
		
	    // Generate MSN number Hash value
	    String msnHash = this.msnManager.getHash(msnNum);
	    this.ntvConnectInfo.setMsnNumHashCode(msnHash);
		
		// Set application name to listenerManager
		listenerManager.setAppName(connectInfo.getAppName(), connectInfo.getAppPackageName());
		
		logger.d("setConnectInfo end");
	}
	
	/**
	 * Setting terminal info
	 * 
	 * Setting terminal device information.
	 * 
	 * @param terminalInfo: Terminal info
	 * @throws AbortException
	 * @throws OperationException
	 * @throws ParameterException
	 */
	public void setTerminalInfo(TerminalInfoEntity terminalInfo)
			throws AbortException, OperationException, ParameterException  {

		// State check
		State state = this.getStatus();
		switch (state) {
		case ABORT:
			throw new AbortException(null);
		case READY:
			break;
		default:
			throw new OperationException(null);
		}
		
		// Parameter validate check
		long volume = terminalInfo.getVolume();
		long offsetTime = terminalInfo.getOffsetTime();

		this.validateRange(volume);
		this.validateRange(offsetTime);
		
		// Both values must fit the unsigned 32-bit range, and offsetTime is further limited to
		// 10000. The values are kept in Java and applied at the next start.
		if(offsetTime > 10000){throw new ParameterException(null);}
		this.apiTerminalInfo = new TFSR_TerminalInfo();
		this.apiTerminalInfo.setVolume(volume);
		this.apiTerminalInfo.setOffsetTime(offsetTime);
	}

	/**
	 * Obtain processing status
	 * 
	 * Obtain processing status
	 * 
	 * @return processing status.
	 */
	public State getStatus() {
		State result = null;
		// Parameter create for Native API
		TFSR_StateInfo esStateInfo = new TFSR_StateInfo();

        // Get current status information from recognizer
        TFSR_Ret esRet;
        synchronized (this.aFsrHandle) {
        	esRet = FSMI.fsmif_GetStatusW(this.aFsrHandle, esStateInfo);
		}
        // The state stays null when the native call fails. Callers that compare with READY or IDLE
        // treat that as a wrong state.
        if(esRet == TFSR_Ret.EFSR_RetOk){
        	// Convert native data type to Java data type
        	result = FSRServiceEnumTranslator.toAnrdState(esStateInfo.getFsrState());
        }

        Ret asRet = FSRServiceEnumTranslator.toAnrdRet(esRet);
		// check return value
		this.getExceptionByRet(asRet);
		return result;
	}

	/**
	 * Obtain real processing status
	 * 
	 * Obtain real processing status of specified backend.
	 * 
	 * @param type : Backend type
	 * @return : Backend recognition processing status
	 * @throws AbortException
	 */
	public BackendState getStatusReal(BackendType type) throws AbortException{
		BackendState result = null;
		// Parameter create for Native API
		TFSR_StateInfo esStateInfo = new TFSR_StateInfo();

        // Get current status information from recognizer
        TFSR_Ret esRet;
        synchronized(this.aFsrHandle) {
        	esRet = FSMI.fsmif_GetStatusRealW(this.aFsrHandle, esStateInfo);
        }
        if(esRet == TFSR_Ret.EFSR_RetOk){
        	 // Convert native data type to Java data type
        	if (type == BackendType.D) { // DDP
    	        result = FSRServiceEnumTranslator.toAnrdBackendState(esStateInfo.getDTypeState());
    		} else { // Embedded
    	        result = FSRServiceEnumTranslator.toAnrdBackendState(esStateInfo.getETypeState());
    		}
        }
        Ret asRet = FSRServiceEnumTranslator.toAnrdRet(esRet);
		// check return value
        Exception anrdException = this.getExceptionByRet(asRet);
        if(anrdException != null && anrdException instanceof AbortException){
        	throw (AbortException)anrdException;
        }
		return result;
	}

	
	/**
	 * Setting input/output source mode
	 * 
	 * Setting input/output source mode of voice data, result of recognition
	 * and speech wave file that using and storing in backend recognition processing.
	 * 
	 * @param 					mode - IO source mode
	 * @param ioSource - IO source
	 * @throws AbortException
	 * @throws OperationException : Operation is invalid in the current state.
	 * @throws ParameterException
	 * @throws NoDataException: Indicated info is not exist.
	 */
	public void setIOSource(IOMode mode, IOSourceEntity ioSource)
			throws AbortException, OperationException, ParameterException, NoDataException {

        TFSR_Ret esRet = TFSR_Ret.EFSR_RetOk;
        TFSR_DataArea esDataArea = null;
        
		// parameter validate check
		if(mode == null){
        	logger.w("mode is null.");
            throw new ParameterException(null);
        }
		if(ioSource == null){
        	logger.w("ioSource is null.");
            throw new ParameterException(null);
        }
        
		State state = this.getStatus();
        if(state == State.ABORT){
        	throw new AbortException(null);
        }else if(state != State.READY){
        	throw new OperationException(null);
        }

		switch(mode){
			case ModePcmMic:
				//setRecFileName
				String recFileName = ioSource.getRecFileName();
				// A null or empty name passes a null data area to the native call.
				if(recFileName != null && !recFileName.equals("")){
					esDataArea = new TFSR_DataArea();
					byte[] bytes = recFileName.getBytes();
					ByteArray uchars = new ByteArray(bytes.length);
					for (int i = 0; i < bytes.length; i++) {
						uchars.setitem(i, bytes[i]);
					}
					SWIGTYPE_p_unsigned_char conv = uchars.cast();
					esDataArea.setSize(bytes.length);
					esDataArea.setData(conv);
				}
				synchronized(this.aFsrHandle) {
					esRet = FSMI.fsmif_SetRecFileNameW(this.aFsrHandle, esDataArea);
				}
				break;

			case ModePcmFile:
			case ModeNonInterval:
				//setPcmFileName
				String pcmFileName = ioSource.getPcmFileName();
				TFSR_Bool tFlag = TFSR_Bool.EFSR_False;
				if(pcmFileName == null){
		        	logger.w("getPcmFileName() is null.");
					throw new NoDataException(null);
				}
				File file = new File(pcmFileName);
				// A missing file gives NoDataException without any native call, and ioMode is left
				// unchanged.
				if(file.exists() != true){
		        	logger.w("pcmFile[" + pcmFileName + "] is not exist.");
					esRet = TFSR_Ret.EFSR_ErrorNoData;
					break;
				}
				esDataArea = new TFSR_DataArea();
				byte[] bytes = pcmFileName.getBytes();
				ByteArray uchars = new ByteArray(bytes.length);
				for (int i = 0; i < bytes.length; i++) {
					uchars.setitem(i, bytes[i]);
				}
				SWIGTYPE_p_unsigned_char conv = uchars.cast();
				esDataArea.setSize(bytes.length);
				esDataArea.setData(conv);
				// ModeNonInterval uses the same file call as ModePcmFile, with the flag set to
				// true.
				if(mode == IOMode.ModeNonInterval){
					tFlag =  TFSR_Bool.EFSR_True;
				}
				synchronized(this.aFsrHandle) {
					esRet = FSMI.fsmif_SetPcmFileNameW(this.aFsrHandle, esDataArea, tFlag);
				}
				break;
					
			default:
	        	logger.e("IOMode[" + mode + "] is unexpected case.");
	        	esRet = TFSR_Ret.EFSR_ErrorOperation;
				break;
		}
        
        Ret asRet = FSRServiceEnumTranslator.toAnrdRet(esRet);
		// check return value
        Exception anrdException = this.getExceptionByRet(asRet);
        // ioMode changes only when no error was mapped. Only operation and no-data errors are
        // thrown.
        if(anrdException != null){
        	if(anrdException instanceof OperationException){
        		throw (OperationException)anrdException;
        	}else if(anrdException instanceof NoDataException){
        		throw (NoDataException)anrdException;
        	}
        }else{
        	// update ioMode
        	this.ioMode = mode;
        }
	}
	
	/**
	 * Tracing log level change
	 * 
	 * Change tracing log level that 
	 * enable other than default of FSR-Service-Library
	 * and Java-API-Library 
	 * 
	 * 
	 * @param logLevel tracing log level to set.
	 */
	public static void setLogLevelIf(int logLevel){
		logger.setLogLevel(logLevel);
		AudioInputProxy.setLogLevel(logLevel);
		AudioOutput.setLogLevel(logLevel);
		FSRServiceAudioListenerImplDefault.setLogLevel(logLevel);
		
		FSRServiceEventListenerProxy.getInstance().setLogLevel(logLevel);
		FSRServiceEventListenerManager.setLogLevelIf(logLevel);
		GainFileManager.setLogLevelIf(logLevel);
		MsnManager.setLogLevelIf(logLevel);
		HttpCommunicator.setLogLevel(logLevel);
		FSCIF.setLogLevel(logLevel);

		FSRServiceNoiseSuppressorImpl.setLogLevelIf(logLevel);
		FSRServiceNoiseSuppressorManager.setLogLevel(logLevel);
		FSRServiceVolumeControlImpl.setLogLevelIf(logLevel);
		FSRServiceNoiseSuppressorImpl.setLogLevelIf(logLevel);

		// The native level uses the same mapping as the constructor: 0 is none, 2 is debug, and
		// anything else is normal.
		FSMI.fsmif_SetLogLevelW(getNtvLogLevel(logLevel));
	}

	/**
	 * Get module info
	 * 
	 * Get version info of FSR-Service-Library
	 * and Java-API-Library 
	 * 
	 * @return module info
	 */
	public static ModuleInfoEntity getModuleInfo()
															throws ParameterException {
		ModuleInfoEntity result;
		result = new ModuleInfoEntity();

		FSFEInfoEntity fsfeInfo = new FSFEInfoEntity();
		TFSR_ModuleInfo esModuleInfo = new TFSR_ModuleInfo();
		TFSR_Ret esRet = FSMI.fsmif_GetModuleInfo(esModuleInfo);
		Ret asRet = FSRServiceEnumTranslator.toAnrdRet(esRet);
		Exception e = getExceptionByRet(asRet);
		if(e != null){
			// Only a parameter error stops this call. Other errors still return the fields read
			// from esModuleInfo.
			if( e instanceof ParameterException){
				throw (ParameterException)e;
			}
		}

		// For FSRService
		result.setVersion(VERSION);
		// For FSRService-Library
		result.setFsrVersion(esModuleInfo.getVersion());
		// FSSP version
		result.setFsspVersion(esModuleInfo.getFsspVersion());
		// Embedded recognition library
		result.setLsrNames(esModuleInfo.getLsrNames());
		// FSR front end library
		fsfeInfo.setVersion(esModuleInfo.getFsfeInfo().getVersion());
		fsfeInfo.setConfig(esModuleInfo.getFsfeInfo().getConfig());
		result.setFsfeInfo(fsfeInfo);
		return result;
	}
	
	/**
	 * Convert error code to exception
	 * 
	 * @param asRet: error code(Java representation)
	 * @return exception for the error code, or null
	 */
	private static FSRServiceException getExceptionByRet(Ret asRet){
		FSRServiceException result = null;
        switch(asRet){
        // Abnormal, abort, handle and illegal-model codes all become AbortException. RetOk and any
        // unlisted code give null.
        case ErrorAbnormal:
        	result = new AbortException(null);
        	break;
        case ErrorAbort:
        	result = new AbortException(null);
        	break;
        case ErrorFormat:
        	result = new FormatException(null);
        	break;
        case ErrorHandle:
        	result = new AbortException(null);
        	break;
        case ErrorIllegalModel:
        	result = new AbortException(null);
        	break;
        case ErrorInvalidData:
        	result = new InvalidDataException(null);
        	break;
        case ErrorMemory:
        	result = new MemoryException(null);
        	break;
        case ErrorNoData:
        	result = new NoDataException(null);
        	break;
        case ErrorNoResource:
        	result = new NoResourceException(null);
        	break;
        case ErrorOperation:
        	result = new OperationException(null);
        	break;
        case ErrorParameter:
        	result = new ParameterException(null);
        	break;
        case ErrorProtocol:
        	result = new ProtocolException(null);
        	break;
        case ErrorTimeout:
        	result = new TimeoutException(null);
        	break;
        case ErrorTooManyData:
        	result = new TooManyDataException(null);
        	break;
        case ErrorUnknown:
        	result = new UnknownException(null);
        	break;
        default:
        	break;

        }
		return result;
	}
	
	/**
	 * Convert log level from Java to native
	 * 
	 * @param logLevel : for Application
	 * @return : for Native
	 */
	private static TFSR_LogLevel getNtvLogLevel(int logLevel){
		TFSR_LogLevel result = TFSR_LogLevel.EFSR_LogLevel_Normal;
		// Unknown levels map to Normal.
		switch(logLevel){
		case 0:
			result = TFSR_LogLevel.EFSR_LogLevel_None;
			break;
		case 1:
			result = TFSR_LogLevel.EFSR_LogLevel_Normal;
			break;
		case 2:
			result = TFSR_LogLevel.EFSR_LogLevel_Debug;
			break;
		default:
			break;
		}
		return result;
	}

	public static synchronized void setLibraryPath(String strFullPath){
		// Synchronised and guarded by the flag, so the library is loaded at most once per process.
		if(completeLoadLib == true) return;

		if(strFullPath == null){
			System.loadLibrary("FSR");
		}else{
			try {
				System.load(strFullPath);
			} catch (UnsatisfiedLinkError ex) {
				// If the given path cannot be linked, loading falls back to the default library
				// name. A failure there propagates and leaves the flag false.
				System.loadLibrary("FSR");
			}
		}
		completeLoadLib = true;
	}

    /**
     * Validate check : text
     * @param : Check text
     * @return : input text is null or "" return false.
     */
    private boolean validTextCheck(String str)
    {
        if (str == null || str.equals("")) return false;
        return true;
    }

	/**
	 * Validate check : range (int)
	 * 
	 * @param value: Parameter value
	 * @throws ParameterException : Differ range
	 */
	private void validateRange(int value) throws ParameterException {
		// Values must fit an unsigned 16-bit range, 0..65535.
		int minVal = 0x0;
		int maxVal = 0xFFFF;
		if(value < minVal || maxVal < value){
			logger.e("value is out of range.[" + value + "]");
			throw new ParameterException(null);
		}
	}

	/**
	 * Validate check : range (long)
	 * 
	 * @param value: Parameter value
	 * @throws ParameterException : Differ range
	 */
	private void validateRange(long value) throws ParameterException {
		long minVal = 0x0;
		// Values must fit an unsigned 32-bit range, 0..4294967295.
		long maxVal = 0xFFFFFFFFL;
		if(value < minVal || maxVal < value){
			logger.e("value is out of range.[" + value + "]");
			throw new ParameterException(null);
		}
	}

	/**
	 * Convert charset info for Java characterset
	 * 
	 * @param charSet : character set 
	 * @return charSet name, or "" if not supported
	 */
	private String getCharSetName(TFSR_CharSet charSet){
		String result = "";
		if(charSet == TFSR_CharSet.EFSR_CharsetSJIS){
			result = "SJIS";
		}else if(charSet == TFSR_CharSet.EFSR_CharsetUTF8){
			result = "UTF8";
		}
		return result;
	}

	/**
	 * Check whether a Bluetooth device is used for audio input
	 * and notify the device setting to AudioInputProxy.
	 * 
	 * @return true if Bluetooth device is used
	 */
	private boolean isBluetoothEnable(){
		boolean result = false;
		boolean useBluetoothDevice = false;
		String deviceName = null;
		// Bluetooth info is only acquired for microphone input
		if(this.ioMode == IOMode.ModePcmMic && this.mAudioListener != null){
			useBluetoothDevice = this.mAudioListener.isUseBluetoothDevice();
			deviceName = this.mAudioListener.getDeviceName();
		}
		logger.d("Bluetooth device used = " + useBluetoothDevice + ", name = " + deviceName);
		TFSAIF_Ret bluetoothRet = TFSAIF_Ret.swigToEnum(
				AudioInputProxy.setUseBluetoothDevice(useBluetoothDevice, listenerManager.hashCode()));
		if(bluetoothRet != TFSAIF_Ret.EFSAIF_RetOk){
			logger.e("AudioInputProxy.setUseBluetoothDevice() ret = " + bluetoothRet);
		}else{
			// The result is true only if the listener reports Bluetooth and the proxy accepted the
			// setting. A failure in setDeviceName does not change it.
			result = useBluetoothDevice;
		}
		TFSAIF_Ret deviceNameRet = TFSAIF_Ret.swigToEnum(
				AudioInputProxy.setDeviceName(deviceName, listenerManager.hashCode()));
		if(deviceNameRet != TFSAIF_Ret.EFSAIF_RetOk){
			logger.e("AudioInputProxy.setDeviceName() ret = " + deviceNameRet);
		}
		return result;
	}

	/**
	 * Generate scramble code
	 * 
	 * @param text : time stamp for dummy plain text
	 * @return 64 digit scramble code containing the time stamp
	 */
	private static String getScrambleCode(String text){
    	// Generate threshold value
    	Random generator = new Random();
    	// The scramble code is built in a fixed order: fill with random digits, set the flag
    	// digit, then overwrite the pattern positions with the text. val is in 0..8. Values 5..8
    	// pick pattern row 1 and 0..4 pick row 0, so a reader of the code can tell the row from
    	// the flag digit alone.
    	int val = generator.nextInt(SCRAMBLE_RANDOM_BASE);
    	int threshold = 0;
    	if( val > SCRAMBLE_THRESHOLD ) threshold = 1;

    	// Generate scramble code
    	char[] code = new char[SCRAMBLE_CODE_LENGTH];
    	for(int i = SCRAMBLE_CODE_LENGTH - 1; i >= 0; i--){
    		// 0x30 is the character '0', so every position starts as a random digit from '0' to
    		// '8'.
    		code[i] = (char)(SCRAMBLE_NUM_CHAR + generator.nextInt(SCRAMBLE_RANDOM_BASE));
    	}
    	// The flag digit sits at index 31. No pattern entry is 32, so the replacement loop below
    	// never overwrites it.
    	code[SCRAMBLE_FLAG_POS] = (char)(SCRAMBLE_NUM_CHAR + val);
    	
    	// Get scramble pattern
    	int [] pat = SCRAMBLE_PATTERN[threshold];
    	
    	// Convert plain text to char[]
    	if(text == null || text.equals("")){
    		// With no text given, the current time is used. This format gives 14 digits, a sign
    		// and a four-digit zone offset: 19 characters, one for each entry in a pattern row.
    		SimpleDateFormat sdf = new SimpleDateFormat(SCRAMBLE_DATE_FORMAT);
        	text = sdf.format(new Date());
    	}

    	// Replace code
    	char t;
    	// Only the first 19 characters of text are used (pat.length), so shorter caller text
    	// throws StringIndexOutOfBounds... from toCharArray indexing. Pattern entries are 1-based
    	// positions 1..64, hence pat[i] - 1. A '+' or '-' of the zone offset becomes '1' or '0'.
    	// Any other character is placed as it is.
    	for(int i = pat.length - 1; i >= 0; i--){
    		t = text.toCharArray()[i];
    		if(t == '+'){ t = 0x31; }else if(t == '-'){ t = 0x30; }
    		code[pat[i] - 1] = t;
    	}
    	
    	return new String(code);
	}

	/**
	 * Set E-type test mode
	 * 
	 * Set option which can test the behavior of 
	 * E-type processing
	 * (Behavior test at restricted circumstances).
	 * 
	 * @param aControl :testMode information
	 * @throws AbortException 
	 * @throws ParameterException
	 */
	public void setEtypeTestModeW(TestEtypeEntity aControl) throws AbortException, ParameterException  {
		// Create request
		TFSMIF_Etype_Cntl esA = new TFSMIF_Etype_Cntl();
		if(aControl == null){
        	logger.w("aControl is null.");
		    throw new ParameterException(null);
		}
		if(aControl.testTarget != TestEtypeMsg.NONE){
			logger.w("setEtypeTestMode ON(" +
					aControl.testTarget + "/" + aControl.error + "/" + aControl.count + ")");
		    esA.setTestOn(FSRServiceEnumTranslator.toNtvBool(true));
		    esA.setMsgNo(FSRServiceEnumTranslator.toNtvEtypeMsgNo(aControl.testTarget));
		    esA.setErrorNo(FSRServiceEnumTranslator.toNtvRet(aControl.error));
		    esA.setCount(aControl.count);
		}else{
			logger.w("setEtypeTestMode OFF");
		    esA.setTestOn(FSRServiceEnumTranslator.toNtvBool(false));
		    // With test mode off, fixed neutral values are sent instead of the entity's fields.
		    esA.setMsgNo(TFSMIF_Etype_Msg.ETEST_Etype_None);
		    esA.setErrorNo(TFSR_Ret.EFSR_RetOk);
		    esA.setCount(0);
		}

		TFSR_Bool esRet = TFSR_Bool.EFSR_False;
	    synchronized(this.aFsrHandle) {
	    	esRet = FSMI.fsmif_SetEtypeTestModeW(this.aFsrHandle, esA);
	    }
		// These native calls return a boolean instead of a result code, and false is reported as
		// AbortException.
		if(esRet == TFSR_Bool.EFSR_False){
			throw new AbortException(null);
		}
	}
	
	/**
	 * Set D-type test mode
	 * 
	 * Set option which can test the behavior of 
	 * D-type processing
	 * (Behavior test at restricted circumstances).
	 * 
	 * @param aControl : testMode information
	 * @throws AbortException 
	 * @throws ParameterException
	 */
	public void setDtypeTestModeW(TestDtypeEntity aControl) throws AbortException, ParameterException  {
		// Create request
		TFSMIF_TestControl_Dtype esA = new TFSMIF_TestControl_Dtype();
		if(aControl == null){
        	logger.w("aControl is null.");
		    throw new ParameterException(null);
		}
		if(aControl.testTarget != TestDtypeMsg.Disable){
			logger.w("setDtypeTestMode ON(" +
					aControl.testTarget + "/" + aControl.error + "/" + aControl.count + ")");
		}else{
			logger.w("setDtypeTestMode OFF");
		}

	    // Unlike the E-type call, the entity's values are sent whether the test mode is on or off.
	    esA.setTestMsg(FSRServiceEnumTranslator.toNtvDtypeMsgNo(aControl.testTarget));
	    esA.setRet(FSRServiceEnumTranslator.toNtvRet(aControl.error));
	    esA.setParam(aControl.count);
	    
		TFSR_Bool esRet = TFSR_Bool.EFSR_False;
	    synchronized(this.aFsrHandle) {
	    	esRet = FSMI.fsmif_SetDtypeTestModeW(this.aFsrHandle, esA);
	    }
		if(esRet == TFSR_Bool.EFSR_False){
			throw new AbortException(null);
		}
	}
	
	/**
	 * Set FSR test mode
	 * 
	 * Set option which can test the behavior of 
	 * FSR processing
	 * (Behavior test at restricted circumstances).
	 * 
	 * @param aControl: testMode information
	 * @throws AbortException 
	 * @throws ParameterException
	 */
	public void setFsrTestModeW(TestFsrEntity aControl) throws AbortException, ParameterException  {
		// Create request
		TFSMIF_TestControl_FSR esA = new TFSMIF_TestControl_FSR();
		if(aControl == null){
        	logger.w("aControl is null.");
		    throw new ParameterException(null);
		}
		if(aControl.testTarget != TestFsrMsg.Disable){
			logger.w("setFsrTestMode ON(" +
					aControl.testTarget + "/" + aControl.error + "/" + aControl.count + ")");
		}else{
			logger.w("setFsrTestMode OFF");
		}

	    esA.setTestMsg(FSRServiceEnumTranslator.toNtvFsrMsgNo(aControl.testTarget));
	    esA.setRet(FSRServiceEnumTranslator.toNtvRet(aControl.error));
	    esA.setParam(aControl.count);
		
		TFSR_Bool esRet = TFSR_Bool.EFSR_False;
	    synchronized(this.aFsrHandle) {
	    	esRet = FSMI.fsmif_SetFsrTestModeW(this.aFsrHandle, esA);
	    }
		if(esRet == TFSR_Bool.EFSR_False){
			throw new AbortException(null);
		}
	}
	
	/**
	 * Set test values to VolumeControl
	 * (test mode of DDP volume control).
	 * 
	 * @param aControl: testMode information
	 * @throws ParameterException
	 */
	public void setTestVolumeControlW(TestVolumeControlEntity aControl) throws ParameterException{
		if(aControl == null){
        	logger.w("aControl is null.");
            throw new ParameterException(null);
		}
		if(this.volumeController == null){
        	logger.w("volumeController is null.");
            throw new ParameterException(null);
		}
		//set values to volumeController
		volumeController.setTestValue(
				aControl.gainValue, aControl.adjustLevel, aControl.offsetTime, aControl.vadOn, aControl.vadOff);
		// This flag makes setBeforeCalcTerminalInfo apply controller volume and offset to file
		// input as well.
		enableVolumeFilein = aControl.enableVolumeFilein;
	}
	
	/**
	 * Get test values from VolumeControl
	 * (test mode of DDP volume control).
	 * 
	 * @throws ParameterException in case the field volumeController is null
	 */
	public TestVolumeControlEntity getTestVolumeControlW() throws ParameterException  {
		TestVolumeControlEntity entity = new TestVolumeControlEntity();
		if(this.volumeController == null){
        	logger.w("volumeController is null.");
            throw new ParameterException(null);
		}
		//create param and get values from volumeController
		entity.gainValue = volumeController.getVolume();
		entity.adjustLevel = volumeController.getAdjustRms();
		entity.offsetTime = volumeController.getOffsetTime();
		entity.vadOn = volumeController.getVadSensibility();
		entity.vadOff = volumeController.getVadRelease();
		return entity;
	}
	
	/**
	 * Set noise suppressor table values
	 * (test mode of DDP noise suppressor table).
	 * 
	 * @param aControl: testMode information
	 * @throws ParameterException in case aControl is null
	 * @throws ParameterException in case the field noiseSuppressorTable is null
	 */
	public void setTestNoiseSuppressorW(TestNoiseSuppressorEntity aControl) throws ParameterException {
		if(aControl == null){
        	logger.w("aControl is null.");
            throw new ParameterException(null);
		}
		if(this.noiseSuppressorTable == null){
        	logger.w("noiseSuppressorTable is null.");
            throw new ParameterException(null);
		}
		//set values to noiseSuppressorTable
		this.noiseSuppressorTable.setTestValue(aControl.infoDsr, aControl.infoLsr);
	}
}
