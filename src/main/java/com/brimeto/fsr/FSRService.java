/*
 * Wraps a native speech-recognition library behind a synchronized Java facade: a static
 * initializer loads the native library, the constructors validate a ConstructEntity and its
 * listeners and then create one FSRServiceBody, and every later operation forwards to that body.
 * Each instance method first checks that the body and its native instance exist and throws
 * OperationException when they do not, except the two status getters, which report DESTROYED
 * instead. One static logger is shared by all instances and by the static methods, and it is
 * created by whichever of constructorProc or setLogLevel runs first. After destroy the body is
 * dropped, and every guarded call fails from then on. Argument checks log each problem before
 * throwing ParameterException.
 */
package com.brimeto.fsr;

import com.brimeto.fsr.FSRServiceEnum.BackendState;
import com.brimeto.fsr.FSRServiceEnum.BackendType;
import com.brimeto.fsr.FSRServiceEnum.IOMode;
import com.brimeto.fsr.FSRServiceEnum.LogLevel;
import com.brimeto.fsr.FSRServiceEnum.State;
import com.brimeto.fsr.device.FSRServiceAudioListener;
import com.brimeto.fsr.device.FSRServiceAudioListenerImplDefault;
import com.brimeto.fsr.entity.ConstructEntity;
import com.brimeto.fsr.entity.ContinuousEntity;
import com.brimeto.fsr.entity.DDPConnectInfoEntity;
import com.brimeto.fsr.entity.DtypeInfoEntity;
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
import com.brimeto.fsr.exception.MemoryException;
import com.brimeto.fsr.exception.NoDataException;
import com.brimeto.fsr.exception.NoResourceException;
import com.brimeto.fsr.exception.OperationException;
import com.brimeto.fsr.exception.ParameterException;
import com.brimeto.fsr.jni.FSMI;
import com.brimeto.fsr.jni.FSRServiceBody;
import com.brimeto.fsr.log.LoggerIf;
import com.brimeto.fsr.log.impl.LoggerImpl;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.nio.file.Files;

/**
 * FSRServiceアプリケーションクラス.
 *
 * FSRミドルウェアを利用するためのクラスです。
 * FSRミドルウェアなど、利用する上で必要なインターフェイス一式が用意されています。
 *
 */
public class FSRService {

	/**
	 * モジュール固有のロガー.
	 */
	private static LoggerIf logger = null;

	//
	//メンバ
	//

	//FSRインスタンス実体
	private FSRServiceBody body = null;

	//ライセンスチェッカー
	private LicenceChecker licence_ = new LicenceChecker();

	//final
	private static final int MIN_RECOGNIZE_TIME = 1000;
	/**
	 * Recognize and speech time bounds are inclusive; constructorProc also accepts 0 for the
	 * recognize time only, so a recognize time of 0 passes but a speech time of 0 is rejected.
	 */
	private static final int MAX_RECOGNIZE_TIME = 30000;
	private static final int MIN_SPEECH_TIME = 1000;
	private static final int MAX_SPEECH_TIME = 30000;
	/**
	 * Record size must lie in 10..1000 inclusive and be a multiple of 10: 250 passes, 15 fails the
	 * modulo test, and 1005 fails both the upper bound and the modulo test.
	 */
	private static final long RECORD_SIZE_MIN = 10;
	private static final long RECORD_SIZE_MAX = 1000;
	private static final long RECORD_SIZE_UNIT = 10;

    /*
     * Staticコンストラクタ.
     */
	static
	{
        // ライブラリをロードします.
        // ライブラリの場所が取得できない場合、リソースから抽出してロードします.

        boolean isLoadSuccess = true;
	    // The library is first looked up by name on the platform library path; the bundled copy is
	    // tried only if that throws UnsatisfiedLinkError.
	    try {
            System.loadLibrary("FSR");
        } catch (UnsatisfiedLinkError e) {
            // The fallback copies the lib/windows/FSR.dll classpath resource to a fresh temporary
            // file and loads it by absolute path, because System.load needs a real file on disk
            // rather than a resource stream.
            try {
                File tempFile = null;

                // リソースから一時ファイルへコピー.
                try (OutputStream out = new FileOutputStream(tempFile = Files.createTempFile("FSR", ".dll").toFile());
                     InputStream in = FSRService.class.getClassLoader().getResourceAsStream("lib/windows/FSR.dll")) {
                    // Copies in 1024-byte chunks; read returns -1 at end of stream, which ends the
                    // loop, and each write covers only the len bytes actually read.
                    byte[] buf = new byte[1024];
                    int len;
                    while ((len = in.read(buf)) >= 0) {
                        out.write(buf, 0, len);
                    }
                }
                catch (Exception ex) {
                    // Any copy failure clears tempFile so the load below is skipped, including a
                    // missing resource, where getResourceAsStream gives null and the first read
                    // throws inside this try.
                    ex.printStackTrace();
                    tempFile = null;
                }

                if (tempFile != null) {
                    System.load(tempFile.toString());
                } else {
                    isLoadSuccess = false;
                }
            }
            catch (UnsatisfiedLinkError ex) {
                // A temporary file that was written but cannot be linked also ends up here.
                isLoadSuccess = false;
            }
        }

        // Load failure is only reported on standard error; the static initializer does not throw,
        // so the class still initializes.
        if (!isLoadSuccess) {
            System.err.println("Native code library failed to load.\n");
        }
	}


    /**
     * コンストラクタ.
     *
     * イベントリスナーを設定します。
     * FSRServiceBodyクラスを生成します。
     *
     * @param context コンテキスト情報
     * @param listener 上位へのイベント通知用リスナー
     * @param construct 初期化パラメータクラス
     * @throws MemoryException メモリが不足し、オブジェクトが生成できない場合に発生します。
     * @throws NoResourceException 既に本クラスが生成済みの場合に発生します。
     * @throws ParameterException パラメーターに問題があった場合に発生します。
     * @throws AbortException 処理が中断された場合に発生します。
     *
     */
	public FSRService(final Object context, final FSRServiceEventListener listener, final ConstructEntity construct)
		throws MemoryException, NoResourceException, ParameterException, AbortException{

		// Supplies FSRServiceAudioListenerImplDefault as the audio listener, so recording and
		// playback are not handled by the caller.
		constructorProc(context, listener, construct, new FSRServiceAudioListenerImplDefault());
	}

	/**
	 * コンストラクタ. 自定义录音播放功能，录音和播放在上位层进行的
	 *
	 * ※ アプリケーション独自の環境依存処理を、音声制御処理に隠蔽して行いたい場合はこちらを使用してください。
	 *
	 * イベントリスナーを設定します。
	 * FSRServiceBodyクラスを生成します。
	 *
	 * @param context コンテキスト情報
	 * @param listener 上位へのイベント通知用リスナー
	 * @param construct 初期化パラメータクラス
	 * @param audioListener 录音・播放接口的监听类
	 * @throws MemoryException メモリが不足し、オブジェクトが生成できない場合に発生します。
	 * @throws NoResourceException 既に本クラスが生成済みの場合に発生します。
	 * @throws ParameterException パラメーターに問題があった場合に発生します。
	 * @throws AbortException 処理が中断された場合に発生します。
	 */
	public FSRService(final Object context, final FSRServiceEventListener listener, final ConstructEntity construct, final FSRServiceAudioListener audioListener)
			throws MemoryException, NoResourceException, ParameterException, AbortException{

		// Same validation and construction as the other constructor, except that the caller's
		// audio listener is handed to FSRServiceBody; constructorProc rejects a null one.
		constructorProc(context, listener, construct, audioListener);
	}


    /**
     * コンストラクタ.
     *
     * イベントリスナーを設定します。
     * FSRServiceBodyクラスを生成します。
     *
     * @param context コンテキスト情報
     * @param listener 上位へのイベント通知用リスナー
     * @param construct 初期化パラメータクラス
     * @param audioListener 录音・播放接口的监听类
     * @throws MemoryException メモリが不足し、オブジェクトが生成できない場合に発生します。
     * @throws NoResourceException 既に本クラスが生成済みの場合に発生します。
     * @throws ParameterException パラメーターに問題があった場合に発生します。
     * @throws AbortException 処理が中断された場合に発生します。
     *
     */
    private void constructorProc(final Object context, final FSRServiceEventListener listener, final ConstructEntity construct, final FSRServiceAudioListener audioListener)
    		throws MemoryException, NoResourceException, ParameterException, AbortException{

    	// The logger is static, so the first instance, or an earlier setLogLevel call, creates it
    	// at level 1, which is the value getLogLevelForLogger gives LogLevel.Normal. Later
    	// instances reuse it and keep any level set through setLogLevel.
    	if(logger == null){
    		logger = new LoggerImpl(getClass().getSimpleName());
    		logger.setLogLevel(1);
    	}

    	//ライセンスチェック
    	licence_.check(logger);

		logger.i("FSRService() start.");


    	// Validation does not stop at the first problem: every check runs and logs its own
    	// message, each failure replaces pe, and only the last ParameterException is thrown once
    	// all checks are done. The one exception is checkConstructEntity, which throws at once.
    	ParameterException pe = null;

    	//Listener
		if(listener == null){
			logger.w("listener is null.");
			pe = new ParameterException(null);
		}

		if(audioListener == null) {
			logger.w("audio listener is null.");
			pe = new ParameterException(null);
		}

        //ConstructEntity
    	if(construct == null){
			logger.w("construct is null.");
			pe = new ParameterException(null);

    	}else{
    		if(construct.getIndividual() == null){
    			logger.w("individual is null.");
    			pe = new ParameterException(null);
    		}

    		if(construct.getCodecAssign() == null){
    			logger.w("codecAssign is null.");
    			pe = new ParameterException(null);

    		}else{
                boolean is_exist = false;

                // The codec must equal one of the trimmed names reported by the native library,
                // with case counted. If the library reports none, codecs is null, the loop runs
                // over an empty array, and every codec is rejected.
                String [] codecs = getAvailableCodecs();
    			//codec
    			String codec = construct.getCodecAssign().getCodec();
    			if(codec != null){
    				for(String s : (codecs != null ? codecs : new String[0])){
    					if(s.equals(codec)){
    						is_exist = true;
    						break;
    					}
    				}

    				if(is_exist == false){
    					//error
                    	logger.e("codec is invalid. (null)");
    					pe = new ParameterException(null);
    				}

    				//recordSize(10の倍数  & 10以上  & 1000以下)
    				long recordSize = construct.getCodecAssign().getRecordSize();
    				// The record size is checked only when a codec string is present; with a null
    				// codec, only the codec error is logged.
    				if( (RECORD_SIZE_MIN > recordSize) ||
    					(RECORD_SIZE_MAX < recordSize) ||
    					(0 != (recordSize%RECORD_SIZE_UNIT))){

    		        	logger.e("recordSize range is invalid.");
    		            pe = new ParameterException(null);
    				}

    			}else{
    				//error
                	logger.e("codec is invalid. (null)");
    				pe = new ParameterException(null);
    			}
    		}

    		//recognizetime(0 & 1000以上 & 30000以下)
    		long t = construct.getRecognizeTime();
    		// A value of 0 skips the range check, so a recognizeTime of 0 is accepted, while 500
    		// or 30001 is rejected.
    		if(t != 0){
    			if(t < MIN_RECOGNIZE_TIME || t > MAX_RECOGNIZE_TIME){

    				logger.w("recognizeTime range is invalid.");
		            pe = new ParameterException(null);
    			}
    		}
    		//speechtime(1000以上 & 30000以下)
    		t = construct.getSpeechTime();
    		// Speech time has no exemption for 0: 0, 999 and 30001 all fail, while 1000 and 30000
    		// pass.
    		if(t < MIN_SPEECH_TIME || t > MAX_SPEECH_TIME){

				logger.w("speechTime range is invalid.");
	            pe = new ParameterException(null);
    		}

    		// Runs only when construct is non-null. It throws at once when the individual's
    		// TerminalType is null or empty, before pe is thrown. It does nothing when the
    		// individual itself is null, because pe has already recorded that case.
    		checkConstructEntity(construct);
    	}



    	//構築失敗
    	if(pe != null){
    		// Thrown before FSRServiceBody is created, so a rejected configuration leaves body
    		// null and no native instance is made.
    		throw pe;
    	}

    	// These getters are called without null checks, which holds only because reaching here
    	// with pe null means construct, its individual and its codec assignment were all non-null.
    	logger.i("[ConstructEntity]");
    	logger.i("RapidMode="+construct.isRapidMode());
    	logger.i("SpeechTime="+construct.getSpeechTime());
    	logger.i("RecognizeTime="+construct.getRecognizeTime());
    	logger.i("Codec="+construct.getCodecAssign().getCodec());
    	logger.i("RecordTime="+construct.getCodecAssign().getRecordSize());
    	logger.i("Application="+construct.getIndividual().getApplication());
    	logger.i("TerminalType="+construct.getIndividual().getTerminalType());

		//FSRservice生成
		body = new FSRServiceBody(context, listener, construct, logger.getLogLevel(), audioListener);

		logger.i("FSRService() finished.");
    }

	/*
	 * FSRサービスオブジェクトをアンロードします。
	 */
	public synchronized void destroy(){
		logger.i("destroy() start.");
		// Guarding on body makes destroy repeatable: a second call, or finalize after an explicit
		// destroy, only logs.
		if(body != null){
			body.destroy();
		}
		// Once body is cleared, every guarded method throws OperationException and the status
		// getters return DESTROYED.
		body = null;
		logger.i("destroy() finished.");
	}

	/*
	 * メインオブジェクトが生成状態であれば、アンロード処理を行います。
	 */
	@Override
	protected void finalize() {
		logger.i("finalize() start.");
		// Delegates to destroy, which leaves the body alone if it was already released.
		destroy();
		logger.i("finalize() finished.");
	}

	/**
	* FSRセッションを停止し、リセット状態にします。
	*
	* @throws  OperationException
	*                      インスタンスが生成されていない場合に発生します。
	*/
	public synchronized void reset() throws OperationException{
		logger.i("reset() start.");
    	// Unlike the other guards, this one throws without logging an error first.
    	if((body == null) || (body.getInstance() == null)){
			throw new OperationException(null);
    	}
    	body.reset();
		logger.i("reset() finished.");
	}

	/**
	 * DTypeへの接続します。
	 *
	 * @param type セッションのタイプ
	 * @param dtypeInfo 接続するDTypeの情報
	 *
	 * @category observer
	 * @see BackendType
	 */
	public synchronized void connectSession(BackendType type, DtypeInfoEntity dtypeInfo) throws AbortException, ParameterException, OperationException {
		// The session type and the DtypeInfoEntity are logged before the instance check, so a call
		// on a destroyed object still records its arguments.
		logger.i("connectSession(Type"+type+") start.");

		//Entityログ出力
		logger.i("[DtypeInfoEntity]");
		if(dtypeInfo == null){
			logger.i("DtypeInfo=null");
		}else{
			logger.i("Backend="+dtypeInfo.getBackend());
			logger.i("PortNo="+dtypeInfo.getPortNo());
			logger.i("ConnectLimit="+dtypeInfo.getConnectLimit());
		}

    	if((body == null) || (body.getInstance() == null)){
    		logger.e("instance[FSRServiceBody] is null.");
			throw new OperationException(null);
    	}

    	// A null dtypeInfo passes this check and is forwarded to the body as is; a non-null one
    	// needs ConnectLimit within 1000..60000 inclusive, so 500 is rejected.
    	checkDtypeInfoEntity(dtypeInfo);

    	body.connectSession(type, dtypeInfo);

		logger.i("connectSession() finished.");
	}

	/**
	 * DTypeへの接続を切断します。
	 *
	 * @param type セッションのタイプ
	 *
	 * @category observer
	 * @see BackendType
	 */
	public synchronized void disconnectSession(BackendType type) throws AbortException, ParameterException, OperationException, NoResourceException {
		logger.i("disconnectSession(Type"+type+") start.");
    	if((body == null) || (body.getInstance() == null)){
    		logger.e("instance[FSRServiceBody] is null.");
			throw new OperationException(null);
    	}
    	body.disconnectSession(type);
		logger.i("disconnectSession() finished.");
	}

	/**
	 * 音声認識を実行します。
	 *
	 * @param type セッションのタイプ
	 * @param vControl 音声区間情報
	 * @param startParam Dictionary仕様の切替え情報
	 *
	 * @category basic
	 * @see BackendType
	 */
	public synchronized void startRecognition(BackendType type, VoiceControlEntity vControl, StartParamEntity startParam) throws AbortException, ParameterException, OperationException, NoResourceException {

		logger.i("startRecognition(Type"+type+") start.");

		//Entityログ出力
		logger.i("[VoiceControlEntity]");
		if(vControl == null){
			logger.i("VoiceControl=null");
		}else{
			logger.i("AutoStart="+vControl.isAutoStart());
			logger.i("AutoStop="+vControl.isAutoStop());
			logger.i("VadOffTime="+vControl.getVadOffTime());
			logger.i("LevelSensibility="+vControl.getLevelSensibility());
			logger.i("ListenTime="+vControl.getListenTime());
		}

		if(startParam == null){
			logger.i("StartParam=null");
		}else{
			logger.i("DTypeService="+startParam.getDTypeService());
			logger.i("CharSet="+startParam.getCharSet());
		}

    	if((body == null) || (body.getInstance() == null)){
    		logger.e("instance[FSRServiceBody] is null.");
			throw new OperationException(null);
    	}

    	// vControl and startParam are only logged here, not validated, so null handling is left to
    	// FSRServiceBody.
    	body.startRecognition(type, vControl, startParam);

		logger.i("startRecognition() finished.");
	}

	/**
	 * 音声認識を停止します。
	 *
	 * @category basic
	 */
	public synchronized void stopRecognition() throws AbortException, OperationException {
		logger.i("stopRecognition() start.");
    	if((body == null) || (body.getInstance() == null)){
    		logger.e("instance[FSRServiceBody] is null.");
			throw new OperationException(null);
    	}
    	body.stopRecognition();
		logger.i("stopRecognition() finished.");
	}


	/**
	 * 音声認識をキャンセルします。
	 *
	 * @category basic
	 */
	public synchronized void cancelRecognition() throws AbortException, OperationException {
		logger.i("cancelRecognition() start.");
    	if((body == null) || (body.getInstance() == null)){
    		logger.e("instance[FSRServiceBody] is null.");
			throw new OperationException(null);
    	}
    	body.cancelRecognition();
		logger.i("cancelRecognition() finished.");
	}

	/**
	 * 音声認識の状態を取得します。
	 * @param type セッションのタイプ
	 *
	 * @category observer
	 * @return セッションの音声認識状態
	 */
	public synchronized RecognizeEntity getSessionResultStatus(BackendType type) throws AbortException, ParameterException ,OperationException{
		logger.i("getSessionResultStatus(Type"+type+") start.");

    	if((body == null) || (body.getInstance() == null)){
    		logger.e("instance[FSRServiceBody] is null.");
			throw new OperationException(null);
    	}

		// The entity comes from the body. When non-null, it is logged field by field. A null
		// result is logged as null and returned as is.
		RecognizeEntity recognize = body.getSessionResultStatus(type);

		//Entityログ出力
		String entityStr = "null";
		if(recognize != null){
			entityStr = "ResultState="+recognize.getResultState();
			entityStr += " ResponseTime="+recognize.getResponseTime();
			entityStr += " SpeechTime="+recognize.getSpeechTime();
			entityStr += " Count="+recognize.getCount();
		}

		logger.i("getSessionResultStatus() finished. =["+entityStr+"]");
		return recognize;
	}

	/**
	 * 音声認識結果を取得します。
	 *
	 * @param type セッションのタイプ
	 * @param no 結果
	 *
	 * @category basic
	 */
	public synchronized ResultInfoEntity getSessionResult(BackendType type, long no) throws AbortException, ParameterException, OperationException, NoDataException {
		logger.i("getSessionResult(Type"+type+", No="+no+") start.");

		if((body == null) || (body.getInstance() == null)){
    		logger.e("instance[FSRServiceBody] is null.");
			throw new OperationException(null);
		}

		ResultInfoEntity result = body.getSessionResult(type, no);

		//Entityログ出力
		String entityStr = "null";
		if(result != null){
			entityStr = "Text="+result.getText();

			// The data bytes are decoded as Shift_JIS only to build the log text; if that charset
			// were unavailable, the call would end in AbortException even though the body had
			// produced a result.
			try {
				entityStr += " Data="+new String(result.getData() , "SJIS");
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
				throw new AbortException(null);
			}

			entityStr += " NumberInfo="+result.getNumberInfo();
		}

		logger.i("getSessionResult() finished. =["+entityStr+"]");
		return result;
	}

	/**
	 * モデルの送信を開始します。
	 *
	 * @param model
	 */
	public synchronized void setModelData(ModelEntity model) throws AbortException, ParameterException, OperationException, NoResourceException{

		//Entityログ出力
		String entityStr;
		// The model is summarized before the instance check, so the start message carries its
		// total size, last flag and chunk length, with a null chunk logged as Divide=null.
		if(model == null){
			entityStr = "model=null";
		}else{
			entityStr = "Total="+model.getTotalSize();
			entityStr += " Last="+model.isLast();
			if(model.getDivideDataArea() == null){
				entityStr += " Divide=null";
			}else{
				entityStr += " Divide="+model.getDivideDataArea().length;
			}
		}
		logger.i("setModelData("+entityStr+") start.");

    	if((body == null) || (body.getInstance() == null)){
    		logger.e("instance[FSRServiceBody] is null.");
			throw new OperationException(null);
    	}

    	// The model is not validated here; a null model reaches the body unchanged.
    	body.setModelData(model);

		logger.i("setModelData() finished.");
	}

	/**
	 * 連続発話を開始します。
	 *
	 * @param type セッションのタイプ
	 * @param cont 連続発話情報
	 * @param startParam Dictionary仕様の切替え情報
	 *
	 * @category basic
	 * @see BackendType
	 */
	public synchronized void startContinuous(BackendType type, ContinuousEntity cont, StartParamEntity startParam) throws AbortException, ParameterException, OperationException, NoResourceException{

		logger.i("startContinuous(Type"+type+") start.");

		//Entityログ出力
		logger.i("[ContinuousEntity]");
		if(cont == null){
			logger.i("Continuous=null");
		}else{
			logger.i("UseUserGapTime="+cont.isUseUserGapTime());
			logger.i("VadGapTime="+cont.getVadGapTime());
		}

		if(startParam == null){
			logger.i("StartParam=null");
		}else{
			logger.i("DTypeService="+startParam.getDTypeService());
			logger.i("DTypeIsProgress="+startParam.isDTypeResultProgress());
			logger.i("CharSet="+startParam.getCharSet());
		}

		if((body == null) || (body.getInstance() == null)){
    		logger.e("instance[FSRServiceBody] is null.");
			throw new OperationException(null);
		}

		// cont and startParam are forwarded without validation, as in startRecognition.
		body.startContinuous(type, cont, startParam);

		logger.i("startContinuous() finished.");
	}


	/**
	 * FSRサービスの状態を取得します。
	 *
	 *
	 * @category observer
	 * @return FSRサービスの状態
	 */
	public synchronized State getStatus(){
		// There is no exception path: a missing body or native instance reports DESTROYED, so this
		// getter can be called safely after destroy.
		State ret = State.DESTROYED;

		logger.i("getStatus() start.");
		if((body == null) || (body.getInstance() == null)){
			ret = State.DESTROYED;
		}else{
			ret = body.getStatus();
		}

		logger.i("getStatus() finished. =["+ret+"]");
		return ret;
	}


	/**
	 * 利用可能なコーデックリストを取得します。
	 *
	 * @return コーデックリスト
	 */
	public synchronized static String[] getAvailableCodecs(){
		// Static synchronized methods lock FSRService.class, not the instance, so they do not
		// exclude concurrent calls to the instance methods.
		String[] lang = null;

		// The native side returns one comma-separated string, and each piece is trimmed, so "A, B"
		// becomes {"A", "B"}. A null or empty string yields null rather than an empty array, which
		// is why constructorProc substitutes an empty array.
		String ret = FSMI.fsmif_GetAvailableCodecsW();
		if((ret != null) && (!"".equals(ret))){
			String[] tmp = ret.split(",");

			lang = new String[tmp.length];
			for(int i=0; i<tmp.length; i++){
				lang[i] = tmp[i].trim();
			}
		}

		String dbg = "";
		if(lang != null){
			for(String s : lang){
				dbg += s+",";
			}

			if(dbg.length() != 0){
				dbg.substring(0, dbg.length()-1);
			}
		}

		return lang;
	}


	/**
	 * 端末情報を設定します。
	 *
	 * @param entity 端末情報
	 */
	public synchronized void setTerminalInfo(TerminalInfoEntity entity) throws AbortException, OperationException, ParameterException {
		logger.i("setTerminalInfo() start.");

		if((body == null) || (body.getInstance() == null)){
			throw new OperationException(null);
    	}

    	// OffsetTime must be within 0..10000 inclusive; a null entity skips the check and is
    	// passed to the body.
    	checkTerminalInfoEntity(entity);

    	body.setTerminalInfo(entity);

		logger.i("setTerminalInfo() end.");
	}

	/**
	 * モードによってセットする音声入出力ソースを変更します。
	 *
	 * @param mode 入出力モード
	 * @param ioSource 入出力ソース情報
	 */
	public synchronized void setIOSource(IOMode mode, IOSourceEntity ioSource) throws AbortException, OperationException, ParameterException, NoDataException {
		logger.i("setIOSource(IOMode="+mode+") start.");

		//Entityログ出力
		logger.i("[IOSourceEntity]");
		if(ioSource == null){
			logger.i("ioSource=null");
		}else{
			logger.i("PcmFile="+ioSource.getPcmFileName());
			logger.i("RecFile="+ioSource.getRecFileName());
		}

    	if((body == null) || (body.getInstance() == null)){
    		logger.e("instance[FSRServiceBody] is null.");
			throw new OperationException(null);
    	}

    	body.setIOSource(mode, ioSource);

		logger.i("setIOSource() finished.");
	}

	/**
	 * Null is rejected before the instance check, so a null argument yields ParameterException
	 * even on a destroyed object.
	 */
	public synchronized void setConnectInfo(DDPConnectInfoEntity connectInfo) throws AbortException, ParameterException, OperationException{
		logger.i("setConnectInfo() start.");

		//NullCheck
		if(connectInfo == null){
			logger.e("connectInfo is null.");
			throw new ParameterException(null);
		}

    	if((body == null) || (body.getInstance() == null)){
    		logger.e("instance[FSRServiceBody] is null.");
			throw new OperationException(null);
    	}

    	body.setConnectInfo(connectInfo);

		logger.i("setConnectInfo() finished.");
	}

	/**
	 * FSRライブラリのパスを設定します。
	 */
	public synchronized static void setLibraryPath(String path){
		// Forwards to FSRServiceBody without touching the shared logger, so it works before any
		// instance exists.
		FSRServiceBody.setLibraryPath(path);
	}

	/**
	 * ログレベル設定します。
	 *
	 * logLevel=[None]<br>
	 *	　　本クラスにより出力される全てのログを出力しない。
	 *
	 * logLevel=[Normal]<br>
	 * 　　通常のログを出力する。（規定値）
	 *
	 * @param logLevel 設定するログレベル
	 * @throws ParameterException 不正なパラメータが与えられたときに発生します。
	 */
	public synchronized static void setLogLevel(LogLevel logLevel) throws ParameterException{
		//ライブラリパス設定
		FSRServiceBody.setLibraryPath(null);

		// setLogLevel may run before any constructor, so it creates the shared logger itself at
		// the same default level 1 that constructorProc uses.
		if(logger == null){
			logger = new LoggerImpl(FSRService.class.getSimpleName());
			logger.setLogLevel(1);
		}
		logger.i("setLogLevel("+logLevel+") start.");

		// The same integer is applied to the Java logger and passed to FSRServiceBody, keeping
		// both at one level; a null level throws here, before either setter runs.
		int ret = getLogLevelForLogger(logLevel);
		logger.setLogLevel(ret);
		FSRServiceBody.setLogLevelIf(ret);

		logger.i("setLogLevel() finished.");
	}


	/**
	 * モジュールの情報を取得します。
	 */
	public synchronized static ModuleInfoEntity getInfo() throws ParameterException {
		// Static, so it needs no constructed instance.
		return FSRServiceBody.getModuleInfo();
	}


	/**
	 * LogLevelクラス変換用 .
	 *
	 * @param logLevel 設定するログ出力レベル.
	 * @return LoggerImpl用整数値.
	 * @throws ParameterException パラメータが不正な場合に発生します。
	 */
	private static int getLogLevelForLogger(LogLevel logLevel) throws ParameterException
	{
		// Null is the only value rejected.
		if (logLevel == null) {
			throw new ParameterException(null);
		}

		// None maps to 0 and Normal to 1; any other LogLevel constant falls through to the default
		// of 2.
		int levelInt = 2;
		if (logLevel == LogLevel.None) {
			levelInt = 0;
		}
		else if (logLevel == LogLevel.Normal) {
			levelInt = 1;
		}
		return levelInt;
	}


	/**
	 * Backendの状態を取得します。
	 *
	 * @param type セッションのタイプ
	 * @category observer
	 * @return Backendの状態
	 */
	public synchronized BackendState getStatusReal(BackendType type) throws AbortException{

		logger.i("getStatusReal(Type"+type+") start.");
		BackendState ret = BackendState.DESTROYED;
		// Like getStatus, this reports DESTROYED instead of throwing when there is no instance;
		// any AbortException comes from the body.
		if((body == null) || (body.getInstance() == null)){
			ret = BackendState.DESTROYED;
		}else{
			ret = body.getStatusReal(type);
		}

		logger.i("getStatusReal() finished. =["+ret+"]");
		return ret;
	}


	// 以下 test用API

	public synchronized void setEtypeTestMode(TestEtypeEntity testEntity) throws OperationException, AbortException, ParameterException{
		// The test hooks share the usual instance guard and forward their entity without
		// validation; their log messages use the body's W-suffixed method names.
		logger.i("setEtypeTestModeW() start.");
		if((body == null) || (body.getInstance() == null)){
    		logger.e("instance[FSRServiceBody] is null.");
			throw new OperationException(null);
    	}

		body.setEtypeTestModeW(testEntity);

		logger.i("setEtypeTestModeW() finished.");

	}

	public synchronized void setDtypeTestMode(TestDtypeEntity testEntity) throws OperationException, AbortException, ParameterException{
		logger.i("setDtypeTestModeW() start.");
		if((body == null) || (body.getInstance() == null)){
    		logger.e("instance[FSRServiceBody] is null.");
			throw new OperationException(null);
    	}

		body.setDtypeTestModeW(testEntity);

		logger.i("setDtypeTestModeW() finished.");
	}

	public synchronized void setFsrTestMode(TestFsrEntity testEntity) throws OperationException, AbortException, ParameterException{
		logger.i("setFsrTestModeW() start.");
		if((body == null) || (body.getInstance() == null)){
    		logger.e("instance[FSRServiceBody] is null.");
			throw new OperationException(null);
    	}

		body.setFsrTestModeW(testEntity);

		logger.i("setFsrTestModeW() finished.");
	}

	public synchronized void setTestVolumeControl(TestVolumeControlEntity testEntity) throws OperationException, ParameterException{
		logger.i("setTestVolumeControl() start.");
		if((body == null) || (body.getInstance() == null)){
    		logger.e("instance[FSRServiceBody] is null.");
			throw new OperationException(null);
    	}

		body.setTestVolumeControlW(testEntity);

		logger.i("setTestVolumeControl() finished.");
	}

	/**
	 * ret starts as null, but the guard throws before that null could be returned, so the value
	 * returned is whatever the body reports.
	 */
	public synchronized TestVolumeControlEntity getTestVolumeControl() throws OperationException, ParameterException{
		logger.i("getTestVolumeControl() start.");
		TestVolumeControlEntity ret = null;
		if((body == null) || (body.getInstance() == null)){
    		logger.e("instance[FSRServiceBody] is null.");
			throw new OperationException(null);
    	}

		ret = body.getTestVolumeControlW();

		logger.i("getTestVolumeControl() finished.");

		return ret;
	}

	public synchronized void setTestNoiseSuppressor(TestNoiseSuppressorEntity testEntity) throws OperationException, ParameterException{
		logger.i("setTestNoiseSuppressor() start.");
		if((body == null) || (body.getInstance() == null)){
    		logger.e("instance[FSRServiceBody] is null.");
			throw new OperationException(null);
    	}

		body.setTestNoiseSuppressorW(testEntity);

		logger.i("setTestNoiseSuppressor() finished.");
	}



	/**
	 * construct引数チェック.
	 *
	 * @param construct 対象クラス
	 * @throws ParameterException パラメータが無効な場合に発生します。
	 */
	private void checkConstructEntity(ConstructEntity construct) throws ParameterException{
		// A null construct or individual returns quietly, because constructorProc has already
		// logged and recorded those cases in pe.
		if(construct == null){
			return;
		}

		IndividualEntity individual = construct.getIndividual();
		if(individual == null){
			return;
		}
		// An empty TerminalType is rejected just like a null one.
		checkString("TerminalType", individual.getTerminalType());
	}

	/**
	 * DTypeInfoEntity引数チェック.
	 *
	 * @param dtypeInfo 対象クラス
	 * @throws ParameterException パラメータが無効な場合に発生します。
	 */
	private void checkDtypeInfoEntity(DtypeInfoEntity dtypeInfo) throws ParameterException{
		// A null entity returns without a check, so it reaches the body unvalidated.
		if(dtypeInfo == null){
			return;
		}

		checkRange("ConnectLimit", dtypeInfo.getConnectLimit(), 1000, 60000);
	}


	/**
	 * TerminalInfoEntity引数チェック.
	 *
	 * @param terminalInfo 対象クラス
	 * @throws ParameterException パラメータが無効な場合に発生します。
	 */
	private void checkTerminalInfoEntity(TerminalInfoEntity terminalInfo) throws ParameterException{
		// A null entity returns without a check, so it reaches the body unvalidated.
		if(terminalInfo == null){
			return;
		}

		checkRange("OffsetTime", terminalInfo.getOffsetTime(), 0, 10000);
	}

	private void checkString(String name, String target) throws ParameterException{
		// target is tested for null first, so equals is never called on a null reference.
		if ((target == null) || target.equals("")) {
			logger.e(name + " is null or empty string.");
			throw new ParameterException(null);
		}
	}

	private void checkRange(String name, long data, long minRange, long maxRange) throws ParameterException{
		// Bounds are inclusive: with 1000..60000, both 1000 and 60000 pass and 999 fails, and the
		// log shows the name, the value and the range.
		if ((data < minRange) || (data > maxRange)) {
			logger.e("Out of range " + name + "=" + data + " (" + minRange + "-" + maxRange + ")");
			throw new ParameterException(null);
		}
	}

}
