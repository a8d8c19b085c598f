/*
 * Feeds 16-bit samples into an NsVadCtrl and returns its output frames as byte arrays. initialize
 * loads settings into a shared parameter instance and creates the controller plus two queues, one
 * for input samples and one for output frames. doNoiseSuppress appends converted samples to the
 * input queue and calls Process on both queues repeatedly. The input queue persists across calls.
 * getResult removes the oldest output frame. A flush replaces the controller and drops any
 * unprocessed samples.
 */
package jp.go.cydetia.stml.signal;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;

import jp.go.cydetia.common.LicenseManager.SimpleLicenseCertification;
import jp.go.cydetia.stml.signal.SignalCommon.ERR_CODE;
import jp.go.cydetia.stml.signal.noisesuppress.NsVadCtrl;
import jp.go.cydetia.stml.signal.noisesuppress.NsVadParam;

/**
 * 雑音削減を行う．
 */
public class SignalNoiseSuppress {
	protected ByteOrder m_Endian = null;
	protected NsVadCtrl m_NsCtrl = null;
	protected ERR_CODE m_ErrorCode;
	protected ArrayList<Short> m_InputDataBuffer;
	protected ArrayList<short[]> m_OutputDataBuffer;

	/**
	 * コンストラクタ
	 * 
	 * @param endian 線形符号のエンディアン
	 */
	public SignalNoiseSuppress(ByteOrder endian) {
		super();
		m_Endian = endian;
		m_ErrorCode = ERR_CODE.NO_ERROR_CODE;
		SimpleLicenseCertification.isCertification();
	}

	/**
	 * ライブラリを生成する． ライブラリを使用するためには必ずこのメソッドを実行しなければならない．
	 * 
	 * @param fileName 雑音抑圧ライブラリの情報を設定するためのiniファイル
	 * @return false:設定に失敗した場合 true:設定に成功した場合
	 */
	public boolean initialize(String fileName) {
		m_ErrorCode = ERR_CODE.NO_ERROR_CODE;

		/* パラメータをセットする */
		if (NsVadParam.getInstance().Initialize(fileName) == false) {
			m_ErrorCode = ERR_CODE.ERR_INITIALIZE;
			return false;
		}

		m_NsCtrl = new NsVadCtrl();
		m_InputDataBuffer = new ArrayList<Short>();
		m_OutputDataBuffer = new ArrayList<short[]>();

		return true;
	}

	/**
	 * 雑音削減を行う．処理は時間方向が１連のブロック(ストリーム)ごとに行う．
	 * 
	 * @param inputData 雑音を削除したい信号 ただし，２byte単位のデータでないといけない
	 * @param isFlush ストリームの最後であるかどうか．<br>
	 *            有効にすると処理した状態がリセットされる．
	 * @return false:処理に失敗した場合 true: 処理に成功した場合
	 */
	public boolean doNoiseSuppress(byte[] inputData, boolean isFlush) {
		/* エラーコードの初期化 */
		m_ErrorCode = ERR_CODE.NO_ERROR_CODE;

		/* 初期化されているか？ */
		if (m_NsCtrl == null) {
			m_ErrorCode = ERR_CODE.ERR_PROCEDURE;
			return false;
		}

		if (inputData != null) {
			/* データバイト数が２バイトの倍数となっているか？ */
			if (!(inputData.length % 2 == 0)) {
				m_ErrorCode = ERR_CODE.ERR_DATA_BYTES;
				return false;
			}

			/* バイトからショートに変換 */
			ByteBuffer inputTmp = ByteBuffer.wrap(inputData).order(m_Endian);
			// Samples build up here across calls, and the queue is cleared only on a flush.
			while (inputTmp.hasRemaining() == true) {
				m_InputDataBuffer.add(inputTmp.getShort());
			}
		}

		// 処理できるデータがなくなるまでループ
		while (m_NsCtrl.Process(m_InputDataBuffer, m_OutputDataBuffer, false) == true) {
			;
		}

		if (isFlush == true) {
			/* ストリームの最後を処理しているか？ */
			if ((m_InputDataBuffer.size() == 0) && (m_NsCtrl.Process(m_InputDataBuffer, m_OutputDataBuffer, true) == false)) {
				m_ErrorCode = ERR_CODE.ERR_FUNCTION;
				return false;
			}

			m_NsCtrl = null;
			// A new controller gives the next stream fresh state. The output queue is kept, so its
			// frames stay readable.
			m_NsCtrl = new NsVadCtrl();

			/* 残っている処理されていない信号も破棄する */
			m_InputDataBuffer.clear();
		}

		return true;
	}

	/**
	 * 雑音除去を行った後の結果を取得する．
	 * 
	 * @return 結果を格納してある array 結果がない場合はnull
	 *         ただし，フレーム単位で出力されるため必ずしも全てのデータが処理されていないことに注意
	 */
	public byte[] getResult() {
		/* 初期化 */
		m_ErrorCode = ERR_CODE.NO_ERROR_CODE;

		/* 初期化されているか？ */
		if (m_NsCtrl == null) {
			m_ErrorCode = ERR_CODE.ERR_PROCEDURE;
			return null;
		}

		if (m_OutputDataBuffer.size() == 0) {
			return null;
		}

		short[] resultTmp = m_OutputDataBuffer.get(0);
		// Each short becomes two bytes in m_Endian order, so a 160-sample frame gives 320 bytes.
		ByteBuffer result = ByteBuffer.allocate(resultTmp.length * 2).order(m_Endian);
		for (int i = 0; i < resultTmp.length; i++) {
			result.putShort(resultTmp[i]);
		}

		// 処理した位置の破棄
		m_OutputDataBuffer.remove(0);

		return result.array();
	}

	/**
	 * エラーコードを取得する．
	 * 
	 * @return エラーコード
	 */
	public ERR_CODE getLastError() {
		return m_ErrorCode;
	}

	/**
	 * エラーの理由を示す文字列を返す．
	 * 
	 * @return エラーの理由を示す文字列
	 */
	public String getErrorParam() {
		return NsVadParam.getInstance().getErrorParam();
	}

	/**
	 * NSのタイプを返す．
	 * 
	 * @return 雑音削減のタイプ
	 */
	public String getNoiseSuppressType() {
		return NsVadParam.getInstance().getNoiseSuppressType();
	}
}
