/*
 * Collects the noise-suppression settings. Static constants fix the 16 kHz signal path:
 * ATRNS_SHIFT works out to 16000 × 0.01 = 160 samples and ATRNS_WINDOW to 320. One eagerly built
 * instance holds final tuning fields copied from NsVadParam. Framing constants are read
 * statically, while tuning values are read through getInstance.
 */
package jp.go.cydetia.stml.signal.noisesuppress;

public class Define
{
	//--------------------------------------------------
	// 定数
	//--------------------------------------------------
	
	/** 入力波形サンプリング周波数 */
	public static final double ATRNS_SMPFREQ = 16000.0;
	/** 低域通過周波数 */
	public static final double ATRNS_LOWPASS = 0.0;
	/** 高域通過周波数 */
	public static final double ATRNS_HIGHPASS = 8000.0;

	/**
	 * 1ショット処理のメル係数の次数
	 * ※コンポーネント数(ATRNS_CODESIZE)より大きくすること
	 */
	public static final int ATRNS_VECLEN = 24;
	/** コードブックサイズ */
	public static final int ATRNS_VQSIZE = 128;

	/** フレームシフト */
	public static final int ATRNS_SHIFT = (int)(ATRNS_SMPFREQ * 0.01);
	/** 窓長 */
	public static final int ATRNS_WINDOW = (int)(ATRNS_SMPFREQ * 0.02);
	/** 高速フーリエ変換点数 */
	public static final int ATRNS_FFTLEN = 512;
	
	/** 入力波形に加えるホワイトノイズの振幅 */
	public static final int ATRNS_MIXNUM = 512;
	/** プリエンファシスの係数 */
	public static final double ATRNS_PREEMP = 0.98;
	
	/** 各コードブックのコンポーネント数 */
	public static final int ATRNS_CODESIZE = 16;
	/** パーティクルの初期分散ラベル数(0から127) */
	public static final int ATRNS_DISTNUM= 64;

	/**
	 * These DEFAULT_ values are plain constants; the constructor fills the instance fields below
	 * from NsVadParam, not from these.
	 */
	public static final int DEFAULT_NBEST                 = 10;      // デフォルトのN-best
	public static final int DEFAULT_INITNUM               = 10;      // 初期雑音推定区間
	public static final int DEFAULT_INTERVAL              = 16;      // 雑音の更新間隔
	public static final int DEFAULT_SMPINT                = 20;      // サンプリング間隔
	public static final int DEFAULT_SMPNUM                = 5;       // パーティクル数
	public static final int DEFAULT_MAXAVELEN             = 20;      // 平均分散許容範囲の最大長
	public static final int DEFAULT_SYSNUM                = 4;       // システム数
	public static final float DEFAULT_DRVVAR              = (float)0.0005;  // ドリフト分散
	public static final float DEFAULT_MAXFGT              = (float)0.2;     // 忘却係数の上限
	public static final float DEFAULT_MAXSCALE            = (float)2.0;     // システムの拡大率
	public static final float DEFAULT_SENSFACT            = (float)0.1;     // 尤度計算時のパラメータp
	public static final String DEFAULT_CMPIDX             = "CompIndexFile.txt";
	
	//--------------------------------------------------
	// メンバ変数
	//--------------------------------------------------
	
	/** Nベスト数 */
	public final int ATRNS_NBEST;
	/** 初期雑音推定区間(フレーム数) */
	public final int ATRNS_INITNUM;
	/** 各ラベルの雑音の更新間隔(フレーム数) */
	public final int ATRNS_INTERVAL;
	/** サンプリング間隔(フレーム数) */
	public final int ATRNS_SMPINT;
	/** パーティクル数 */
	public final int ATRNS_SMPNUM;
	/** システム数 */
	public final int ATRNS_SYSNUM;
	/** 平均分散許容範囲の最大長(フレーム数) */
	public final int ATRNS_MAXAVELEN;
	/** ドリフト分散 */
	public final float ATRNS_DRVVAR;
	/** 忘却係数の上限 */
	public final float ATRNS_MAXFGT;
	/** システムの拡大率 */
	public final float ATRNS_MAXSCALE;
	/** 尤度計算時のパラメータp */
	public final float ATRNS_SENSFACT;

	//--------------------------------------------------
	// シングルトンインスタンス
	//--------------------------------------------------
	private static final Define Instance = new Define();
	
	//--------------------------------------------------
	// コンストラクタ
	//--------------------------------------------------
	
	private Define()
	{
		// This runs once, when Define is first initialized, because the static Instance is built
		// then. NsVadParam's values at that moment are copied into final fields, so later changes
		// to them do not reach Define.
		NsVadParam param = NsVadParam.getInstance();
		
		ATRNS_NBEST = param.NBest;
		ATRNS_INITNUM = param.NsInitNum;
		ATRNS_INTERVAL = param.NsInterval;
		ATRNS_SMPINT = param.SamplingInterval;
		ATRNS_SMPNUM = param.ParticleNum;
		ATRNS_SYSNUM = param.SystemNum;
		ATRNS_MAXAVELEN = param.MaxAverageLength;
		ATRNS_DRVVAR = param.DRVVAR;
		ATRNS_MAXFGT = param.MaxForget;
		ATRNS_MAXSCALE = param.MaxScale;
		ATRNS_SENSFACT = param.SensFact;
	}
	
	/**
	 * @return インスタンスを戻します。
	 */
	public static Define getInstance()
	{
		return Instance;
	}
}
