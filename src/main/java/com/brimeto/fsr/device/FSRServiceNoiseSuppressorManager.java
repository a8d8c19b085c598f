/*
 * Creates an Android NoiseSuppressor effect on a recording session and enables or disables it
 * according to a target set beforehand. setNoiseSuppressor stores the target; setupNoiseSuppressor
 * then checks the session id, the target, the platform level and the effect's availability,
 * creates the effect, applies the setting, reads the state back, and reports On or Off, or None
 * when any step fails, releasing the effect on failures after creation. release and finalize
 * disable and release the effect held in mNoiseSuppressor. The target has to be set before
 * setupNoiseSuppressor, since the default None makes it return without creating anything.
 */
package com.brimeto.fsr.device;

import android.media.audiofx.NoiseSuppressor;
import android.os.Build;

import com.brimeto.fsr.FSRServiceEnum.DDPNoiseSuppressor;
import com.brimeto.fsr.log.impl.LoggerImpl;

/**
 * 
 * ノイズサプレッサー 機能を実際に制御するクラス
 * 制御先端末に適切なノイズサプレッサーを選択する
 */
public class FSRServiceNoiseSuppressorManager {
	//==============================================================================================
	// 定数定義(ログ用)
	//==============================================================================================
	// ログレベル
	private static int logLevel_ = 0;

	//==============================================================================================
	// 定数定義
	//==============================================================================================
	private static final int SUPPORT_OSVER   = 17;							// 対応開始OSVer
	/**
	 * Read once when the class loads and compared with SUPPORT_OSVER, API 17, in
	 * setupNoiseSuppressor.
	 */
	private static final int TERMINAL_OSVER  = Build.VERSION.SDK_INT;		// 稼働OSVer
	
	//==============================================================================================
	// メンバー変数
	//==============================================================================================
	private transient NoiseSuppressor 	mNoiseSuppressor       = null;		// ノイズサプレッサー用クラス
	/**
	 * The default None keeps setupNoiseSuppressor from creating anything until setNoiseSuppressor
	 * stores On or Off.
	 */
	private DDPNoiseSuppressor			isTargetNoiseSuppressor= DDPNoiseSuppressor.NoiseSuppressorNone;
	
	//==============================================================================================
	// クラス変数
	//==============================================================================================
	private static LoggerImpl logger = new LoggerImpl(FSRServiceNoiseSuppressorManager.class.getSimpleName());
	// ================================

	//==============================================================================================
	// メソッド(クラス制御メソッド : static)
	//==============================================================================================

	//==============================================================================================
	// ログ出力設定 : setLogLevel()
	public static void setLogLevel( int nLevel ){

		// インスタンス変数へログレベル設定
		logLevel_ = nLevel;
		
		// 個別ロガーへの反映
		logger.setLogLevel(nLevel);
		
	} // function : setLogLevel()
	//==============================================================================================

	//==============================================================================================
	// メソッド(インスタンス制御メソッド : non-static)
	//==============================================================================================
	
	//==============================================================================================
	// (初期化等関数)
	//==============================================================================================
	
	//==============================================================================================
	/**
	 * ノイズサプレッサー設定値設定
	 */
	public void setNoiseSuppressor( DDPNoiseSuppressor isTarget ){
		isTargetNoiseSuppressor = isTarget;
	} // ==> setNoiseSuppressor()
	
	//==============================================================================================
	// ノイズサプレッサー設定
	public DDPNoiseSuppressor setupNoiseSuppressor( int audioSessionId ) {
		// Every early exit returns this None value, so the caller cannot tell which check failed.
		DDPNoiseSuppressor ret = DDPNoiseSuppressor.NoiseSuppressorNone;
		//*****************************************************************************
		// 録音デバイスのIDが取れない場合は、そのまま処理を抜ける
		//*****************************************************************************
		if ( audioSessionId == 0 ) {
			// Session id 0 means no recording session, e.g.
			// FSRServiceAudioListenerImplDefault.getAudioSessionId without a recorder or below API
			// 16.
			logger.d( "setupNoiseSuppressor() audioSessionId : " + "None" );
			return ret;
		}

		//*****************************************************************************
		// 設定がNone/Unknownの場合は作成自体を行わない
		//*****************************************************************************
		if (  isTargetNoiseSuppressor == DDPNoiseSuppressor.NoiseSuppressorUnknown
		   || isTargetNoiseSuppressor == DDPNoiseSuppressor.NoiseSuppressorNone ) {
			logger.d( "setupNoiseSuppressor() target : " + "None" );
			return ret;
		}
		
		// OSVERが指定バージョン未満の場合は処理nothing
		if( TERMINAL_OSVER < SUPPORT_OSVER ){
			logger.d( "setupNoiseSuppressor() not support OS version : " + TERMINAL_OSVER );
			return ret;
		}

		// ================================
		// ノイズサプレッサーが利用可能か確認
		if( NoiseSuppressor.isAvailable() == false ){
			logger.d( "setupNoiseSuppressor() NoiseSuppressor is not available" );
			return ret;
		}
		// --------------------------------
		// 
		mNoiseSuppressor = NoiseSuppressor.create(audioSessionId);	// 生成

		// create returns null when the effect cannot be made for this session, leaving nothing
		// held.
		logger.i("NoiseSuppressor.create("+audioSessionId+") : " + mNoiseSuppressor);
		// --------------------------------
		if ( null == mNoiseSuppressor) {
			return ret;
		}

		//*****************************************************************************
		// 設定値に従って有効/無効を切り換える
		//*****************************************************************************
		boolean isEnabled = false;
		boolean isSuccess = true;
		// Only On enables the effect; Off is applied as an explicit disable.
		if ( isTargetNoiseSuppressor == DDPNoiseSuppressor.NoiseSuppressorOn ) {
			isEnabled = true;
		}
		// -------------------
		if ( false == setNoiseSuppressorEnabled( isEnabled ) ) {
			// The effect is dropped when the setting cannot be applied, so no effect in an unknown
			// state stays attached.
			logger.d("mNoiseSuppressor.release()");
			mNoiseSuppressor.release();	// エラーならリリースして設定値をNONEで返す
			mNoiseSuppressor = null; 
			return ret;
		}

		// The state is read back and compared with the request; a mismatch or an
		// IllegalStateException counts as failure.
		try {
			final boolean bEnabled = mNoiseSuppressor.getEnabled();
			//-----------------------------------
			if ( bEnabled != isEnabled ) {
				isSuccess = false;
			}
			//-----------------------------------
			logger.d("mNoiseSuppressor.getEnabled() : " + bEnabled);
		} catch (IllegalStateException e) {
			isSuccess = false;
			e.printStackTrace();
		}

		// 
		if(isSuccess == false){
			// 設定取得に失敗した場合、ノイズサプレッサーが有効かどうか調べられないので無効化
			logger.i("mNoiseSuppressor.release()");
			mNoiseSuppressor.release();	// エラーならリリースして設定値をNONEで返す
			mNoiseSuppressor = null; 
			return ret;
		}

		//*****************************************************************************
		// 設定したサプレッサーの状態をリターンする
		//*****************************************************************************
		if ( isEnabled ) {
			// Reports the state that was both requested and confirmed, e.g. target Off with
			// getEnabled false yields Off.
			ret = DDPNoiseSuppressor.NoiseSuppressorOn;
		}
		else {
			ret = DDPNoiseSuppressor.NoiseSuppressorOff;
		}
		// -------------------
		return ret;
	} // ==> setupNoiseSuppressor()
	//==============================================================================================
	
	// =========================================
	// ノイズサプレッサー設定
	private boolean setNoiseSuppressorEnabled( boolean isEnable ){
		// ================================
		// 宣言/初期化とnull判定
		int  setValueStatus;
		// Stays false for every outcome except NoiseSuppressor.SUCCESS.
		boolean ret = false;
		
		// 
		if( mNoiseSuppressor == null ){
			// With no effect held there is nothing to set, and this counts as failure; release
			// relies on it when no effect exists.
			return false;
		}
		// ================================
		// ノイズサプレッサーを設定する
		try	{
			// --------------------------------
			// ノイズサプレッサーの状態を設定する
			setValueStatus = mNoiseSuppressor.setEnabled(isEnable);
			// --------------------------------
			switch( setValueStatus ){
			case NoiseSuppressor.SUCCESS :				// 正常終了 ==> 戻り値 0
				ret = true;
				logger.d( "mNoiseSuppressor.setEnabled("+isEnable+") : SUCCESS" );
				break;
			case NoiseSuppressor.ERROR_DEAD_OBJECT :	// エフェクトモジュール異常 ==> 戻り値 -7
				ret = false;
				logger.d( "mNoiseSuppressor.setEnabled("+isEnable+") : ERROR_DEAD_OBJECT" );
				break;
			case NoiseSuppressor.ERROR_INVALID_OPERATION :	// エラーもしくは不正実行 ==> 戻り値 -5
				ret = false;
				logger.d( "mNoiseSuppressor.setEnabled("+isEnable+") : ERROR_INVALID_OPERATION" );
				break;
			// Any other status code also counts as failure and is logged with its value.
			default :
				ret = false;
				logger.d( "mNoiseSuppressor.setEnabled("+isEnable+") : UNKNOWN(" + setValueStatus + ")" );
				break;
			} // function : switch ( setValueStatus )
			// --------------------------------
		} catch (IllegalStateException e) {
			// setEnabled throws IllegalStateException when the effect cannot be controlled; this
			// is treated as a failed setting.
			ret = false;
			e.printStackTrace();
		} // function : try
		// --------------------------------
		return ret;
	} // function : setNoiseSuppressorEnabled()
	// --------------------------------
	
	// =========================================
	// ノイズサプレッサー解放
	public void release(){
		// --------------------------------
		// 使用終了時点でノイズサプレッサーを無効にリセットする
		setNoiseSuppressorEnabled(false);
		// --------------------------------
		if ( mNoiseSuppressor != null ) {
			// Disabling runs first, then the effect is released; with no effect held both steps
			// reduce to null checks, so repeated calls change nothing further.
			mNoiseSuppressor.release();
		}
		mNoiseSuppressor = null;
		// --------------------------------
	} // function : release()
	// --------------------------------

	//==============================================================================================
	@Override
	protected void finalize() throws Throwable {
        // Same disable-then-release cleanup as release, for an instance discarded without calling
        // it; it acts only when an effect is still held.
        logger.i( "finalize():in" );
		if ( mNoiseSuppressor != null ) {
			// ==============================
			// 使用終了時点でノイズサプレッサーを無効にリセット(クリーンアップ処理)
			setNoiseSuppressorEnabled(false);
			// ==============================
			logger.i("mNoiseSuppressor.release()");
			mNoiseSuppressor.release();
			mNoiseSuppressor = null;
		}
	} // ==> finalize()
	// ==========================================================================================

} // class FSRServiceNoiseSuppressorManager
