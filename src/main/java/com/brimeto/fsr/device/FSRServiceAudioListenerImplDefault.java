/*
 * Captures 16-bit mono PCM from the microphone, or plays PCM supplied by readPlayFile through an
 * audio track, in fixed-size chunks on a worker thread, handing each chunk to notifyAudioData.
 * openDevice picks the mode, computes the chunk size in bytes and builds either the recorder or
 * the player. startRecord starts recording in microphone mode and launches the worker, stopRecord
 * asks the worker to stop and waits for it, and closeDevice releases the device. The mode, chunk
 * size, recorder and player are fields read by both the calling thread and the worker, so the
 * worker has to be stopped before closeDevice releases them.
 */
package com.brimeto.fsr.device;

import android.annotation.SuppressLint;
import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioRecord;
import android.media.AudioTrack;
import android.media.MediaRecorder;
import android.os.Build;
import android.os.Process;

import com.brimeto.fsr.FSRServiceEnum.AudioRet;
import com.brimeto.fsr.FSRServiceEnum.IOMode;
import com.brimeto.fsr.log.impl.LoggerImpl;

import java.nio.ByteOrder;

/**
 * デフォルトの音声入出力デバイス実装
 */
public class FSRServiceAudioListenerImplDefault extends FSRServiceAudioListener {

	//==============================================================================================
	// 定数定義(ログ用)
	//==============================================================================================
	// ログレベル(インスタンスごとにログ出力を制御するため、クラスのメンバ変数化)
	private static int logLevel_ = 0;
	/**
	 * Set by openDevice even when device creation fails; closeDevice, startRecord and the worker
	 * branch on it, and any value other than ModePcmMic is handled as playback.
	 */
	private IOMode  mMode;	// 処理モード
	
	//==============================================================================================
	// 定数定義
	//==============================================================================================
	private static final int KN_BYTEPERSAMPLE = 2;	// 1サンプル当たりのバイト数(2=16bit)
	private static final int KN_MSECTOSEC     = 1000;// ms変換用
	/**
	 * Multiplier for the recorder's internal buffer: three chunks, e.g. 3 × 3840 = 11520 bytes at
	 * 16 kHz and 120 ms, unless the platform minimum is larger.
	 */
	private static final int KN_MAXFRAME      = 3;

	private static final int NO_RESOURCE_READ_ZERO_COUNT = 2; // read()0復帰を許容する回数

	/**
	 * API level from which openDevice uses CHANNEL_IN_MONO and CHANNEL_OUT_MONO instead of
	 * CHANNEL_CONFIGURATION_MONO.
	 */
	private static final int SDKVersion_Mono = 5; // モノラル SDKversion
	
	//==============================================================================================
	// メンバー変数
	//==============================================================================================
	/// ワークスレッド
    private AudioWorker workThread;
    
	/**
	 * Chunk duration in milliseconds; the worker also sleeps this long after an empty read or
	 * write, and half as long after a successful playback write.
	 */
	private int mRecordSize = 120;			// 録音サイズ[ms]
	private int mSamplingRate = 16000;		// サンプリングレート[Hz]

	/**
	 * Values used below SDKVersion_Mono; openDevice replaces both with the newer mono constants on
	 * later platforms.
	 */
	private int monoralInParam = AudioFormat.CHANNEL_CONFIGURATION_MONO;	// AudioRecord設定値　モノラル 録音/再生 パラメータ
	private int monoralOutParam = AudioFormat.CHANNEL_CONFIGURATION_MONO;
	
	/// 録音/再生用インスタンス
    private transient AudioRecord mRecorder;
    /**
     * openDevice creates only one of mRecorder and mPlayer, chosen by mode; finalize releases
     * whichever is still set.
     */
    private transient AudioTrack mPlayer;

	// 録音/再生バッファ
	private transient int mRecordBufSize;	// コンフィグ設定されたバッファサイズ(録音データはこのサイズ分読み込まれる)
	
	//==============================================================================================
	// クラス変数
	//==============================================================================================
	private static LoggerImpl logger = new LoggerImpl(FSRServiceAudioListenerImplDefault.class.getSimpleName());
	// ================================
	
	//==============================================================================================
	// コンストラクタ
	//==============================================================================================
	public FSRServiceAudioListenerImplDefault() {
		// The logger is static and shared by every instance, so each construction reapplies the
		// most recent class-wide level to it.
		super();

		// インスタンスごとにログレベルを設定
		logger.setLogLevel(logLevel_);
	}
	
	//==============================================================================================
	// メソッド(クラス制御メソッド : static)
	//==============================================================================================

	// ================================
	// ログ出力設定 : setLogLevel()
	public static void setLogLevel( int nLevel ){

		// インスタンス変数へログレベル設定
		logLevel_ = nLevel;
		
		// 個別ロガーへの反映
		logger.setLogLevel(nLevel);
		
	} // function : setLogLevel()
	// --------------------------------
	
	//==============================================================================================
	// メソッド(インスタンス制御メソッド : non-static)
	//==============================================================================================
	
	// =========================================
	// 音声入出力を開く
	/* (非 Javadoc)
	 * @see com.brimeto.fsr.device.FSRServiceAudioListener#openDevice(int, int, com.brimeto.fsr.FSRServiceEnum.IOMode)
	 */
	@Override
	public AudioRet openDevice(int dwRecordSize, int dwSamplingRate, IOMode mode) {
		logger.i( "openDevice():in" );
		ByteOrder byteOrder = ByteOrder.nativeOrder();
		// Logs the native byte order, which helps when reading the 16-bit samples held in the byte
		// buffers.
		logger.i( "endian=" + byteOrder.toString());

    	//******************************************************************************************
    	// モノラル設定値の判定(SDK version により設定値が異なる)
    	//******************************************************************************************
    	// SDK version(バージョンはデバイス依存なので実行中のものを参照する) 

        if (Build.VERSION.SDK_INT  >= SDKVersion_Mono) {
        	// モノラル設定
        	monoralInParam = AudioFormat.CHANNEL_IN_MONO;
        	monoralOutParam = AudioFormat.CHANNEL_OUT_MONO; 
        }
		//******************************************************************************************

		mRecordSize     = dwRecordSize;
		mSamplingRate   = dwSamplingRate;
		// Chunk size in bytes; the multiplication runs before the division, so 16000 Hz and 120 ms
		// give 16000 × 120 = 1,920,000, / 1000 = 1920 samples, × 2 = 3840 bytes. The recorder
		// buffer, the player buffer and the worker's read buffer all derive from this value.
		mRecordBufSize  = (dwSamplingRate * dwRecordSize / KN_MSECTOSEC) * KN_BYTEPERSAMPLE;	// サンプリングレート[Hz] * 録音時間[ms] / 1000 * 1サンプル2バイト

		AudioRet ret   = AudioRet.RetOk;
		// --------------------------

		if (mode == IOMode.ModePcmMic) {
			// Microphone mode builds only the recorder and returns its result unchanged; any
			// failed creation leaves mRecorder null.
			ret = createAudioRecorder(mRecordSize, mSamplingRate);	// 録音デバイス初期化
		}
		else if (mode == IOMode.ModePcmFile) {
			// File mode builds only the player; playback itself starts later, in the worker, after
			// the first successful write.
			ret = createAudioPlayer(mRecordSize, mSamplingRate);	// 再生デバイス初期化
		}
		else {
			// Any other mode creates nothing and reports ErrorParameter, yet the mode is still
			// stored below.
			ret = AudioRet.ErrorParameter;
		}
		// Stored after creation so that closeDevice later releases the object matching this mode.
		mMode = mode;
		// --------------------------
		logger.i( "openDevice():out" );
		return ret;
	} // function : openDevice()
	// --------------------------------
	
	// =========================================
	// 音声入出力を閉じる
	@Override
	public AudioRet closeDevice() {
		logger.i( "closeDevice():in" );

		// Releases only the object for the current mode; releasing does not stop the worker, so
		// stopRecord has to come first.
		if (mMode == IOMode.ModePcmMic) {
			if (mRecorder != null) {
				logger.i( "mRecorder.release()" );
				mRecorder.release();
				// Cleared after release so a second closeDevice or finalize skips it.
				mRecorder = null;
			}
		}
		else {
			// Every non-microphone mode takes this branch, including an instance never opened,
			// whose mode is null.
			if (mPlayer != null) {
				logger.i( "mPlayer.release()" );
				mPlayer.release();
				mPlayer = null;
			}
		}
		// --------------------------
		logger.i( "closeDevice():out" );
		return AudioRet.RetOk;
	} // function : closeDevice()
	// --------------------------------
	
	// =========================================
	// 録音/再生開始
	/* (非 Javadoc)
	 * @see com.brimeto.fsr.device.FSRServiceAudioListener#startRecord()
	 */
	@Override
	public AudioRet startRecord() {
		AudioRet   ret   = AudioRet.RetOk;
		// --------------------------
		logger.i( "startRecord():in" );
	
		// 内部ワークスレッド(ハンドラ)をスレッドを開始させる
		if (mMode == IOMode.ModePcmMic) {
			// Recording must be running before the worker's first read; an IllegalStateException
			// from an uninitialized recorder becomes ErrorAbnormal and the worker is not started.
			try {
				// 録音開始
				mRecorder.startRecording();
			} catch (IllegalStateException e) {
				ret = AudioRet.ErrorAbnormal;
			}
		}
		// --------------------------
		if (ret == AudioRet.RetOk) {
			// A new worker per start, since a Thread cannot be restarted; in file mode it starts
			// without any prior device call.
			workThread = new AudioWorker();
			workThread.start();
		}
		// --------------------------
		logger.i( "startRecord():out" );
		return ret;
	} // function : startRecord()
	// --------------------------------
	
	// =========================================
	// 録音/再生停止
	/* (非 Javadoc)
	 * @see com.brimeto.fsr.device.FSRServiceAudioListener#stopRecord()
	 */
	@Override
	public AudioRet stopRecord() {
		AudioRet   ret   = AudioRet.RetOk;	// :既定値
		// --------------------------
		logger.i( "stopRecord():in" );
		
		// 内部ワークスレッド(ハンドラ)を停止させる
		if (workThread != null) {
			// Sets the worker's volatile flag; the worker checks it between reads, so it finishes
			// the current read or sleep before leaving its loop.
			workThread.stopRequest();
			// --------------------------
			try {
				// Waits until run() has stopped the recorder or player; on interrupt the result is
				// ErrorAbnormal and the reference is dropped anyway.
				workThread.join();
			} catch (InterruptedException e) {
				logger.e(e.getMessage());
				ret = AudioRet.ErrorAbnormal;
			}
			workThread = null;
		}
		// --------------------------
		logger.i( "stopRecord():out" );
		return ret;
	} // function : stopRecord()
	// --------------------------------
	
	// =========================================
	// インスタンス終了時処理
	@Override
	protected void finalize() throws Throwable {
		// --------------------------
        logger.i( "finalize():in" );
        // --------------------------

		//**************************************************************************************
		// 内部ワークスレッド(ハンドラ)が継続されていたらスレッドを停止させる
		//**************************************************************************************
		if (workThread != null) {
			// Same stop-and-join sequence as stopRecord, done before releasing so the worker no
			// longer touches the recorder or player.
			workThread.stopRequest();
			// --------------------------
			try {
				workThread.join();
			} catch (InterruptedException e) {
				logger.e(e.getMessage());
			}
			workThread = null;
		}
		// --------------------------

		// --------------------------
		// 関連オブジェクトの解放
		if ( mRecorder != null ) {
			// Both objects are checked regardless of mode, since either may remain from an earlier
			// openDevice.
			logger.i( "mRecorder.release()" );
			mRecorder.release();
		}
		// --------------------------
		if ( mPlayer != null ) {
			logger.i( "mPlayer.release()" );
			mPlayer.release();
		}
		// --------------------------

        logger.i( "finalize():out" );
		super.finalize();
	} // function : finalize()
	// --------------------------------
	
	//==============================================================================================
	// 内部実装メソッド
	// --------------------------------
	// 録音デバイス作成
	private AudioRet createAudioRecorder(int recordSize, int samplingRate) {
		// Yields ErrorNoResource when no minimum buffer size is available or the recorder stays
		// uninitialized, ErrorParameter when the constructor rejects the arguments, otherwise
		// RetOk with mRecorder ready for startRecording.
		AudioRet   ret   = AudioRet.ErrorParameter;	// :既定値
		// --------------------------
		int bufSize = KN_MAXFRAME * mRecordBufSize;		// 全処理時間分としてとりあえず3倍とっておく
		// A negative result is one of AudioRecord's error codes for an unsupported or unqueryable
		// configuration.
		int size    = AudioRecord.getMinBufferSize(samplingRate, monoralInParam, AudioFormat.ENCODING_PCM_16BIT);
		// --------------------------
		if (size < 0) {
			return AudioRet.ErrorNoResource;
		}

		// The three-chunk size is raised to the platform minimum when smaller, e.g. 11520 stays
		// when the minimum is 1280 but becomes 16000 when the minimum is 16000.
		if (size > bufSize) {	// 最小バッファサイズを下回らないようにする
			bufSize = size;
		}
		logger.i( "AudioRecord.getMinBufferSize()=" + size + " / bufsize=" + bufSize );

		//**************************************************************************************
		// このプロセスが使用済みの録音デバイスがないかチェックする
		//**************************************************************************************
		if (mRecorder != null) {
			logger.i( "createAudioRecorder : already exists mRecorder" );
			// Drops a recorder left by an earlier openDevice before a new one is built.
			mRecorder.release();	// ==> ここでリリースしないとエラーになる
			mRecorder = null;
		}

    	//*************************************************
    	// レコーダ作成
    	//*************************************************
		// バージョンごとに音声ソースを切り換え
		int nMode;
		int nOSVersion  = Build.VERSION.SDK_INT;
		String modelName = Build.DEVICE;
		// The VOICE_RECOGNITION source exists from API 7 and is preferred there; older platforms
		// use the plain MIC source.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ECLAIR_MR1) {
			nMode = MediaRecorder.AudioSource.VOICE_RECOGNITION;
			logger.i( "SDK"+nOSVersion+" / device name : " + modelName + " / MediaRecorder.AudioSource.VOICE_RECOGNITION" );
		}
		else {
			nMode = MediaRecorder.AudioSource.MIC;
			logger.i( "SDK"+nOSVersion+" / MediaRecorder.AudioSource.MIC" );
		}
		logger.i( "new AudioRecord : audioSource=" + nMode + " : aSamplingRate=" + samplingRate + " : bufSize=" + bufSize);
		// --------------------------
		try {
			// The constructor throws IllegalArgumentException for invalid parameters; other
			// failures show only as STATE_UNINITIALIZED below.
			mRecorder = new AudioRecord(nMode,
										samplingRate,
										monoralInParam, 
            							AudioFormat.ENCODING_PCM_16BIT, 
            							bufSize);
		}
		catch(IllegalArgumentException e) {
			logger.e("new AudioRecord failed." + e);
			return AudioRet.ErrorParameter;
		}
		// --------------------------
		ret = AudioRet.ErrorNoResource;
		// An uninitialized recorder is released and cleared, so later calls see no recorder and
		// getAudioSessionId returns 0.
		if (mRecorder.getState() == AudioRecord.STATE_UNINITIALIZED) {
			logger.e("mRecorder.new() state=STATE_UNINITIALIZED");
			mRecorder.release();
			mRecorder = null;
		}
		else {
			logger.i("mRecorder.new() state=" + mRecorder.getState());
			ret = AudioRet.RetOk;
		}
		
		// --------------------------
		return ret;
	} // function : createAudioRecorder()
	// --------------------------------
	
	// =========================================
	// 再生デバイス作成
	private AudioRet createAudioPlayer(int recordSize, int samplingRate) {
		// Builds a streaming AudioTrack on the music stream with the same rate and mono 16-bit
		// format; its buffer is one chunk, raised to the platform minimum, unlike the recorder's
		// three.
		AudioRet   ret = AudioRet.ErrorParameter;
		// --------------------------
		int bufSize = mRecordBufSize;
		int size    = AudioTrack.getMinBufferSize(samplingRate, monoralOutParam, AudioFormat.ENCODING_PCM_16BIT);
		if ( size < 0 ) {
			return AudioRet.ErrorNoResource;
		}

		if ( size > bufSize ) {	// 最小バッファサイズを下回らないようにする
			bufSize = size;
		}
		logger.i("AudioTrack.getMinBufferSize()=" + size + " / bufsize=" + bufSize);

    	//*************************************************
    	// プレイヤー作成
    	//*************************************************
		// --------------------------
		if ( mPlayer != null ) {
			// Drops a player left by an earlier openDevice before replacing it.
			mPlayer.release();	// ==> ここでリリースしないとエラーになる
			mPlayer = null;
		}
		// --------------------------
		try {
			mPlayer = new AudioTrack(AudioManager.STREAM_MUSIC,
									 samplingRate,
									 monoralOutParam,
									 AudioFormat.ENCODING_PCM_16BIT,
									 bufSize,	// バッファサイズ
									 AudioTrack.MODE_STREAM);
		}
		catch(IllegalArgumentException e) {
			logger.e("new AudioTrack failed." + e);
			return AudioRet.ErrorParameter;
		}
		// --------------------------
		ret = AudioRet.ErrorNoResource;
		// An uninitialized player is reported as ErrorNoResource but stays in mPlayer, so
		// closeDevice or finalize still releases it.
		if (mPlayer.getState() == AudioTrack.STATE_UNINITIALIZED) {
			logger.e("mPlayer.new() state=" + mPlayer.getState());
		}
		else {
			logger.i("mPlayer.new() state=" + mPlayer.getState());
			ret = AudioRet.RetOk;
		}
		
		// --------------------------
		return ret;
	} // function : createAudioPlayer()
	// --------------------------------

	//**********************************************************************************************
	// クラス内で使用
	//**********************************************************************************************
	//==============================================================================================
	// 音声入出力処理用スレッド
	//==============================================================================================
	private class AudioWorker extends Thread {
		// スレッド停止要求(true:スレッド停止を要求)
		private volatile boolean mIsStopRequest = false;
		// --------------------------
	
		// =========================================
		// スレッド開始処理
		public void run() {
			// Two consecutive zero-length reads from the recorder end capture with
			// ErrorNoResource; any positive read resets the count.
			final int NO_RESOURCE_READ_ZERO_COUNT = 2; // read()0復帰を許容する回数
			
			// --------------------------
			int nDataCount     = 0;			// 読み込み量
			int nDataNextCount = 0;
			// The chunk duration doubles as the sleep interval, e.g. 120 ms after an empty read or
			// write and 60 ms after a successful playback write.
			int nSleepTime     = mRecordSize;	// 処理間隔(スリープ時間)
			int nDataWritten   = 0;
			// --------------------------
			byte[] buffer = new byte[mRecordBufSize];
			// --------------
			AudioRet  audioRet = AudioRet.RetOk;
			// --------------
			int nRecorderReadZeroCount = 0;	// Audioデバイス読み込み連続0復帰回数
			// --------------
			// スレッド優先度設定(処理中は優先度をあげる)
			try {
				// Raises this thread to urgent-audio priority; a refusal is only logged and the
				// loop still runs at the current priority.
				Process.setThreadPriority(Process.THREAD_PRIORITY_URGENT_AUDIO);
			} catch (IllegalArgumentException e) {
				logger.e("setThreadPriority failed." + e);
			} catch (SecurityException e) {
				logger.e("setThreadPriority failed." + e);
			}
	
			// Each pass fills one whole chunk, plays it in file mode, then reports it; the loop
			// ends on a stop request or right after reporting the first error.
			while( !mIsStopRequest && audioRet == AudioRet.RetOk ){

				// 音声データの読み込み
				nDataCount = 0;
				// Repeats partial reads into the same buffer until the chunk is full; nDataCount
				// is the byte offset of the next write.
				do{
					// 読み込むデータ量
					nDataNextCount = mRecordBufSize - nDataCount;
					// --------------------------
					if (mMode == IOMode.ModePcmMic) {
						// read() returns the number of bytes copied, zero when none are ready, or
						// a negative error code.
						nDataWritten = mRecorder.read(buffer, nDataCount, nDataNextCount);
						// --------------------------
						if ( nDataWritten > 0 ) {
							nRecorderReadZeroCount = 0;	// カウンタをリセットする
							// --------------------------
						    nDataCount   += nDataWritten;
						}
						else if ( nDataWritten == 0) {
							nRecorderReadZeroCount++;
							if ( nRecorderReadZeroCount >= NO_RESOURCE_READ_ZERO_COUNT  ) {
								// The partly filled chunk is still reported once with this error
								// before the outer loop exits.
								audioRet = AudioRet.ErrorNoResource;	// 次回ループで終了する
							}
							//------------------------------------------
							try {
								Thread.sleep(nSleepTime);
							} catch (InterruptedException e) { // 処理を待機する
								logger.e("run() exception:" + e);
							}
						}
						else {
							// Any negative read code maps to ErrorAbnormal.
							audioRet = AudioRet.ErrorAbnormal;
						}
					}
					else {
						// In file mode, zero leaves the offset unchanged and the loop asks
						// readPlayFile again.
						nDataWritten = readPlayFile(buffer, nDataCount, nDataNextCount);
						logger.i("readPlayFile() " + nDataWritten);
						if ( nDataWritten > 0 ) {
						    nDataCount   += nDataWritten;
						}
						else if ( nDataWritten != 0) {
							//------------------------------------------
							// 残りを無音で埋める
							for (int i = 0; i < nDataNextCount; i++) {
								// A negative result pads the rest of the chunk with silence, e.g.
								// 1000 of 3840 bytes read leaves 2840 zero bytes, so a full chunk
								// is still played and reported.
								buffer[nDataCount] = 0x00;
								nDataCount++;
							}
						}
					}
					// --------------------------
	            } while( !mIsStopRequest && nDataCount < mRecordBufSize && audioRet == AudioRet.RetOk ) ;	// 読み込みバッファが埋まるまでループ
				// --------------------------
				// 停止要求で読み込みを中断した場合は通知せずに終了する
				if ( nDataCount < mRecordBufSize && audioRet == AudioRet.RetOk ) {
					// A short chunk without an error can come only from a stop request, so it is
					// dropped without a callback.
					break;
				}
	
				// ファイル再生モードでは読み込んだデータを再生デバイスへ出力する
				if (mMode == IOMode.ModePcmFile) {
					// The whole chunk goes to the streaming player; play() is called only after a
					// positive write, so the track already holds data when it starts.
					nDataWritten = mPlayer.write(buffer, 0, nDataCount);
					logger.i("mPlayer.write() " + nDataWritten);
					//------------------------------------------
					if ( nDataWritten > 0 ) {
						// 再生されていなかったら再生開始
						if ( mPlayer.getPlayState() != AudioTrack.PLAYSTATE_PLAYING) {
							logger.i("mPlayer.play()");
							try {
								// 再生開始
								mPlayer.play();
							} catch (IllegalStateException e) {
								audioRet = AudioRet.ErrorAbnormal;
							}
						}
						// --------------------------
						try {
							// 再生を開始したので少し時間をおいて次のデータを読む
							Thread.sleep(nSleepTime / 2);
						} catch (InterruptedException e) { // 処理を待機する
							logger.e("run() exception:" + e);
						}
					}
					else if ( nDataWritten == 0) {
						try {
							Thread.sleep(nSleepTime); // 処理を待機する
						} catch (InterruptedException e) {
							logger.e("run() exception:" + e);
						}
					}
					else {
						// A negative write code ends the loop with ErrorAbnormal after this chunk
						// is reported.
						audioRet = AudioRet.ErrorAbnormal;
					}
					// --------------------------
				}
				// コールバック
				logger.i("notifyAudioData() " + audioRet);
				// The same array is passed on every pass and refilled on the next one, so the
				// receiver has to copy any data it keeps.
				notifyAudioData(buffer, audioRet);
			}
			// --------------------------
			// 後処理
			if (mMode == IOMode.ModePcmMic) {
				// Stops but does not release the device; closeDevice or finalize releases it.
				try {
					// 連続録音終了
					mRecorder.stop();
				} catch (IllegalStateException e) {
					logger.e("mRecorder.stop() failed." + e);
				}
			}
			else {
				try {
					mPlayer.stop();
				} catch (IllegalStateException e) {
					logger.e("mPlayer.stop() failed." + e);
				}
			}
		} // function : run()
		// --------------------------------
		
		// =========================================
		// 停止要求
		public void stopRequest(){
			// Called from the controlling thread; the field is volatile so the worker's loop
			// conditions see the change without locking.
			mIsStopRequest = true;
		} // function : stopRequest()
		// --------------------------------
	} // class AudioWorker
	// --------------------------------
	
	//**********************************************************************************************

	//==============================================================================================
	// (情報取得関数実装)
	//==============================================================================================
	//==============================================================================================
	/* (非 Javadoc)
	 * @see com.brimeto.fsr.device.FSRServiceAudioListener#getAudioSessionId()
	 */
	@SuppressLint("NewApi")
	@Override
	public int getAudioSessionId() {
		// Stays 0 when there is no recorder or the platform is below API 16, where AudioRecord has
		// no session id; FSRServiceNoiseSuppressorManager.setupNoiseSuppressor treats 0 as no
		// session.
		int ret = 0;
		//--------------------------
		if ( mRecorder != null ) {
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
				ret = mRecorder.getAudioSessionId();
			}
		}
		//--------------------------
		return ret;
	} // ==> getAudioSessionId()
	// ===========================================================================================

} // class : FSRServiceAudioListenerImplDefault
