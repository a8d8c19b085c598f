/*
 * Decides, per device model, which noise-suppression setting to report for DSR and for LSR.
 * getNoiseSuppressorSetting looks up Build.MODEL in a fixed table on first use and caches the
 * match; if the model is absent it builds a default entry from the platform level.
 * getNoiseSuppressorDsr and getNoiseSuppressorLsr read that cached entry, and setTestValue
 * replaces it with values supplied by the caller. The log level is static, so every instance
 * shares it.
 */
package com.brimeto.fsr.device;

import android.os.Build;

import com.brimeto.fsr.FSRServiceEnum.DDPNoiseSuppressor;
import com.brimeto.fsr.log.impl.LoggerImpl;

/**
 * ノイズサプレッサー実装 
 */
public class FSRServiceNoiseSuppressorImpl 
	implements FSRServiceNoiseSuppressorIF {

	//==============================================================================================
	// 定数定義(ログ用)
	//==============================================================================================
	// ログレベル(インスタンスごとにログ出力を制御するため、クラスのメンバ変数化)
	private static int logLevel_ = 0;
    
	//==============================================================================================
	// 定数定義
	//==============================================================================================
	private static final DDPNoiseSuppressor NOISE_SUPPRESSOR_ON        = DDPNoiseSuppressor.NoiseSuppressorOn;
	/**
	 * The table and the built-in defaults use only these three values; None is never produced by
	 * the lookup.
	 */
	private static final DDPNoiseSuppressor NOISE_SUPPRESSOR_OFF       = DDPNoiseSuppressor.NoiseSuppressorOff;
	private static final DDPNoiseSuppressor NOISE_SUPPRESSOR_UNKNOWN   = DDPNoiseSuppressor.NoiseSuppressorUnknown;
	
	//==============================================================================================
	// メンバー変数
	//==============================================================================================
	private NoiseSuppressorSetting noiseSuppressorInfo = null;
	
	//******************************************************************************************
	// ノイズサプレッサー設定
	//******************************************************************************************
	private final NoiseSuppressorSetting [] noiseSuppressorTable = {
			new NoiseSuppressorSetting(	"N-06E",
										NOISE_SUPPRESSOR_ON,	// DSR でノイズ抑制を有効にする
										NOISE_SUPPRESSOR_OFF),
			new NoiseSuppressorSetting(	"SC-01F",
										NOISE_SUPPRESSOR_ON,	// DSR でノイズ抑制を有効にする
										NOISE_SUPPRESSOR_OFF),
			new NoiseSuppressorSetting(	"SC-02F",
										NOISE_SUPPRESSOR_ON,	// DSR でノイズ抑制を有効にする
										NOISE_SUPPRESSOR_OFF),
	};
	//******************************************************************************************
	
	//==============================================================================================
	// クラス変数 
	//==============================================================================================
	private static LoggerImpl logger = new LoggerImpl(FSRServiceNoiseSuppressorImpl.class.getSimpleName());
	// ================================
	
	//==============================================================================================
	// コンストラクタ
	//==============================================================================================
	//==============================================================================================
	public FSRServiceNoiseSuppressorImpl() {
		// インスタンスごとにログレベル設定
		logger.setLogLevel(logLevel_);
	} // ==> FSRServiceNoiseSuppressorImpl()

	//==============================================================================================
	// 内部メソッド
	//==============================================================================================
	//==============================================================================================
    private NoiseSuppressorSetting getNoiseSuppressorSetting(){
    	//**************************************************************************************
    	// 未設定の場合
    	//**************************************************************************************
		if (noiseSuppressorInfo == null) {
			// Used only in the log line, to show whether the model came from the table.
			String experimentalDeviceFLG = "";	// 一覧に該当したか(ログ出力用)
	    	//**************************************************************************************
	    	// 一覧からノイズサプレッサー設定を取得する
	    	//**************************************************************************************
	    	for( NoiseSuppressorSetting noiseSuppressorTmp : noiseSuppressorTable ){
				// Exact, case-sensitive comparison with Build.MODEL; the loop keeps going after a
				// match, so a later entry with the same name would take precedence.
				if (noiseSuppressorTmp.modelName.equals(Build.MODEL)) {	// 一致する場合は
					noiseSuppressorInfo = noiseSuppressorTmp;			// 一覧の値採用
					experimentalDeviceFLG = "found";
				}
	    	}
	    	//**************************************************************************************
	    	
	    	//**************************************************************************************
	    	// 一覧に該当するものがない場合は作成する
	    	//**************************************************************************************
	    	if ( noiseSuppressorInfo == null ) {
	    		// Unlisted models on API 17 or later get Off for both values; earlier platforms
	    		// get Unknown, which FSRServiceNoiseSuppressorManager.setupNoiseSuppressor handles
	    		// like None and so creates no effect.
	    		if (Build.VERSION.SDK_INT >=  Build.VERSION_CODES.JELLY_BEAN_MR1) {
	    			noiseSuppressorInfo = new NoiseSuppressorSetting(	Build.MODEL,
					    													NOISE_SUPPRESSOR_OFF,	// DSR でノイズ抑制を指定しない
					    													NOISE_SUPPRESSOR_OFF);
	    		}			
	    		else {
	    			noiseSuppressorInfo = new NoiseSuppressorSetting(	Build.MODEL,
					    													NOISE_SUPPRESSOR_UNKNOWN, // UNKNOWN
					    													NOISE_SUPPRESSOR_UNKNOWN);
	    		}			
	    		experimentalDeviceFLG = "not found";
	    	}
	    	//**************************************************************************************
	    	logger.d( "NoiseSuppressorSetting: DSR=" + noiseSuppressorInfo.infoDsr + ", LSR=" + noiseSuppressorInfo.infoLsr
	    			+ " (Model=" + Build.MODEL + " [" + experimentalDeviceFLG + "])" );
		}
    	//**************************************************************************************

    	return noiseSuppressorInfo;
    } // getNoiseSuppressorSetting()
	//==============================================================================================
	//**************************************************************************************

	//==============================================================================================
	// メソッド(インターフェース定数実装)
	//==============================================================================================

	// =========================================
	// ログ出力設定
	@Override
	public void setLogLevel( int nLevel ){
		// インスタンス変数を更新
		logLevel_ = nLevel;
		// 個別ロガーへの反映
		logger.setLogLevel(nLevel);
	} // function : setLogLevel()
	// --------------------------------

	//==============================================================================================
	// (情報取得関数実装)
	//==============================================================================================
	//==============================================================================================
	@Override
	public DDPNoiseSuppressor getNoiseSuppressorDsr() {
		// The first call on either getter performs the lookup; later calls return the cached entry
		// until setTestValue replaces it.
		return getNoiseSuppressorSetting().infoDsr;
	} // function : getNoiseSuppressorDsr()
	
	@Override
	public DDPNoiseSuppressor getNoiseSuppressorLsr() {
		// Reads the same cached entry as the DSR getter, so both values come from one lookup
		// unless setTestValue runs between the calls.
		return getNoiseSuppressorSetting().infoLsr;
	} // function : getNoiseSuppressorLsr()
	
	@Override
	public void setTestValue(DDPNoiseSuppressor dsr, DDPNoiseSuppressor lsr) {
		// ================================
    	// 専用に動作を切り換えるための設定値
    	// ================================
		logger.d( "Test NoiseSuppressor value: DSR=" + dsr + ", LSR=" + lsr );
		// Overrides the cached entry for later getter calls without touching the table; the values
		// are stored as given, so Unknown or None can be set this way.
		noiseSuppressorInfo = new NoiseSuppressorSetting( Build.MODEL, dsr, lsr );
		// --------------------------------
	} // function : setTestValue()
	// --------------------------------
	
	// =========================================
	// ログ出力設定(クラスメソッド)
	public static void setLogLevelIf( int nLevel ){
		// Same effect as the instance setLogLevel; both write the one static level that each new
		// instance applies in its constructor.
		logLevel_ = nLevel;
		logger.setLogLevel(nLevel);
	} // function : setLogLevelIf()
	// --------------------------------
	
	//==============================================================================================
	// ノイズサプレッサー設定保持
	//==============================================================================================
	private class NoiseSuppressorSetting {
		/**
		 * Model string compared with Build.MODEL; the two enum fields are what the DSR and LSR
		 * getters return.
		 */
		public String				modelName;
		public DDPNoiseSuppressor	infoDsr;
		public DDPNoiseSuppressor	infoLsr;
		//--------------------------
	
		//--------------------------
		// コンストラクタ
		//--------------------------
		NoiseSuppressorSetting( String model, DDPNoiseSuppressor dsrInfo, DDPNoiseSuppressor lsrInfo ) {
			modelName = model;
			infoDsr   = dsrInfo;
			infoLsr   = lsrInfo;
		} // ==> NoiseSuppressorSetting()
	} // class NoiseSuppressorSetting
	//==============================================================================================

} // class : FSRServiceNoiseSuppressorImpl
