/*
 * Turns a stream of 16-bit samples into noise-suppressed blocks, one frame per Process call. FBANK
 * converts queued samples to a filterbank frame, and the consumed samples are removed from the
 * caller's list. For the first ATRNS_INITNUM frames only sums and copies of features and raw
 * windows are kept, and nothing is output. On the switch frame these sums become the initial noise
 * mean and variance for PFILTER, and the buffered frames are replayed through Wiener so their
 * output is still produced. After that, each frame updates the noise estimate and emits one block.
 */
package jp.go.cydetia.stml.signal.noisesuppress;

import java.util.ArrayList;

import jp.go.cydetia.stml.signal.common.Wrapper;

public class NsVadCtrl
{
	//--------------------------------------------------
	// メンバ変数
	//--------------------------------------------------
	
	/** フィルタバンク分析オブジェクト */
	private FBANK m_FBank = new FBANK();
	/** ウィーナーフィルタ(反)オブジェクト */
	private Wiener m_Wiener = new Wiener();
	/** 雑音推定をおこなうパーティクルフィルタオブジェクト */
	private PFILTER m_PFilter = new PFILTER();
	/** 最初のフレームに限ったMean値 */
	private float[] m_InitMean = new float[Define.ATRNS_VECLEN];
	/** 最初のフレームに限ったVar値 */
	private float[] m_InitVar = new float[Define.ATRNS_VECLEN];
	/** 推定完了するまでの区間の特徴量 */
	private float[][] m_FBSaveBuf;
	/** 推定完了するまでの区間の生信号 */
	private short[][] m_WaveSaveBuf;
	/** 処理済みフレーム数 */
	private long m_FrameNum;

	//--------------------------------------------------
	// コンストラクタ
	//--------------------------------------------------
	
	public NsVadCtrl()
	{
		// Fills the shared Logdomain lookup tables; each construction rebuilds the same values.
		Logdomain.getInstance().make_log_tbl();
		
		for (int i = 0; i < Define.ATRNS_VECLEN; i++)
		{
			m_InitVar[i] = 0;
			m_InitMean[i] = 0;
		}
		
		Define Define = jp.go.cydetia.stml.signal.noisesuppress.Define.getInstance();
		// Row counts come from the runtime ATRNS_INITNUM. Each row holds one frame's ATRNS_VECLEN
		// features or ATRNS_WINDOW raw samples.
		m_FBSaveBuf = new float[Define.ATRNS_INITNUM][Define.ATRNS_VECLEN];
		m_WaveSaveBuf = new short[Define.ATRNS_INITNUM][Define.ATRNS_WINDOW];
		
		m_FrameNum = 0;
	}

	//--------------------------------------------------
	// 処理メソッド
	//--------------------------------------------------

	public boolean Process(ArrayList<Short> InData, ArrayList<short[]> OutData, boolean IsFlush)
	{
		// 特徴ベクトルを取得
		short[] Buf = new short[InData.size()];
		for (int i = 0; i < InData.size(); i++)
		{
			Buf[i] = InData.get(i).shortValue();
		}
		Wrapper<Long> DataNum = new Wrapper<Long>();
		// DataNum reports how many samples calc consumed. A null result makes Process return false
		// without removing samples or counting a frame.
		float[] Param = m_FBank.calc(Buf, Buf.length, DataNum, IsFlush);
		if (Param == null)
		{
			return false;
		}
		// Removes exactly the consumed samples from the head, so unprocessed samples stay queued
		// for the next call.
		for (int i = 0; i < DataNum.getData().longValue(); i++)
		{
			InData.remove(0);
		}
		
		// 推定区間
		if (m_FrameNum < jp.go.cydetia.stml.signal.noisesuppress.Define.getInstance().ATRNS_INITNUM)
		{
			// 特徴ベクトルから各要素の平均および分散を計算
			int index = (int)m_FrameNum;
			// The frame number is a valid row index here because it is below ATRNS_INITNUM.
			EstimateInitialNoise(Param, m_FBSaveBuf[index], m_WaveSaveBuf[index]);
		}
		// 安定区間
		else
		{
			// パーティクルフィルタによる雑音推定
			PFilter(Param, OutData, IsFlush);
			
			// 雑音抑圧処理
			NsVad(Param, m_FBank.get_wave(), OutData, IsFlush);
		}

		// Advances only after a frame was produced, so the switch branch in PFilter runs exactly
		// once, on frame ATRNS_INITNUM.
		m_FrameNum++;
		
		return true;
	}
	
	private void EstimateInitialNoise(float[] Param, float[] FBSaveBuf, short[] WaveSaveBuf)
	{
		for (int i = 0; i < Define.ATRNS_VECLEN; i++)
		{
			// Running sum and sum of squares, turned into mean and variance at the switch frame.
			m_InitMean[i] += Param[i];
			m_InitVar[i] += Param[i] * Param[i];
			FBSaveBuf[i] = Param[i];
		}
		
		for (int i = 0; i < Define.ATRNS_WINDOW; i++)
		{
			WaveSaveBuf[i] = m_FBank.get_wave(i);
		}
	}
	
	private void PFilter(float[] Param, ArrayList<short[]> OutData, boolean IsFlush)
	{
		Define Define = jp.go.cydetia.stml.signal.noisesuppress.Define.getInstance();
		
		// 切り替わり点
		if (m_FrameNum == Define.ATRNS_INITNUM)
		{
			int i;
			for (i = 0; i < Define.ATRNS_VECLEN; i++)
			{
				m_InitMean[i] /= (float)Define.ATRNS_INITNUM;
				// Variance is E[x²] − mean². For example, 10 frames summing to 20 with squares
				// summing to 50 give mean 2 and variance 5 − 4 = 1.
				m_InitVar[i] = m_InitVar[i] / (float)Define.ATRNS_INITNUM - m_InitMean[i] * m_InitMean[i];
			}
			m_PFilter.set_init_noise(m_InitMean, m_InitVar);
			
			// パーティクルフィルタによる雑音推定処理
			GetBackPFilter(OutData, IsFlush);
		}
		
		// 通常区間
		else
		{
			// 雑音更新処理
			m_PFilter.noise_updating(m_Wiener, Param);
		}
		
		// ウィーナーフィルタ(反)に雑音を設定
		if (m_FrameNum == Define.ATRNS_INITNUM ||
			m_FrameNum % Define.ATRNS_INTERVAL == 0)
		{
			// The noise is pushed on the switch frame and on every frame number divisible by
			// ATRNS_INTERVAL; with 16 that means frames 16, 32, 48 and so on.
			m_Wiener.set_noise(m_PFilter.get_noise());
		}
	}
	
	private void GetBackPFilter(ArrayList<short[]> Data, boolean IsFlush)
	{
		Define Define = jp.go.cydetia.stml.signal.noisesuppress.Define.getInstance();
		
		// パーティクルフィルタによる雑音推定処理(INITNUM分だけ処理する)
		int i;
		// Replays the buffered frames in order, so the switch call adds ATRNS_INITNUM blocks to
		// the output before the current frame's own block.
		for (i = 0; i < Define.ATRNS_INITNUM; i++)
		{
			// 雑音更新処理
			if (i > 0)
			{
				// Buffered frame 0 gets no update; it uses the noise just seeded from the initial
				// statistics.
				m_PFilter.noise_updating(m_Wiener, m_FBSaveBuf[i]);
			}
			
			// ウィーナーフィルタ(反)に雑音を設定
			if (i == 0 ||
				i % Define.ATRNS_INTERVAL == 0)
			{
				m_Wiener.set_noise(m_PFilter.get_noise());
			}
			
			// 雑音抑圧処理
			NsVad(m_FBSaveBuf[i], m_WaveSaveBuf[i], Data, IsFlush);
		}
	}
	
	private void NsVad(float[] Param, short[] Buf, ArrayList<short[]> OutData, boolean IsFlush)
	{
		// 雑音抑圧
		Buf = m_Wiener.supnoise(Param, Buf);


		// データ格納
		short[] Data = new short[jp.go.cydetia.stml.signal.noisesuppress.Define.ATRNS_SHIFT];
		// Only the first ATRNS_SHIFT samples (160) of the filtered window are emitted, matching
		// the frame advance rather than the 320-sample window.
		System.arraycopy(Buf, 0, Data, 0, jp.go.cydetia.stml.signal.noisesuppress.Define.ATRNS_SHIFT);

		// 出力リストに格納
		OutData.add(Data);
	}
}
