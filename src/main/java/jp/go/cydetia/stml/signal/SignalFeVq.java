/*
 * Turns 16-bit samples into parameter blocks through a DSR instance and queues the blocks for
 * retrieval. initialize must succeed first: it loads settings from a file into a shared properties
 * instance and creates the DSR and the output queue. doDSR212 converts bytes to shorts and feeds
 * them in, and on a flush it ends the stream and swaps in a fresh DSR. getResult then drains the
 * queue oldest first. initialize, doDSR212 and getResult reset m_ErrorCode on entry, so
 * getLastError reflects only the latest of them.
 */
package jp.go.cydetia.stml.signal;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;

import jp.go.cydetia.common.LicenseManager.SimpleLicenseCertification;
import jp.go.cydetia.stml.signal.SignalCommon.ERR_CODE;
import jp.go.cydetia.stml.signal.fevq.FeVqProperties;
import jp.go.cydetia.stml.signal.fevq.dsr.DSR;

/**
 * FeVqの音声パラメータの抽出および量子化を行う．
 */
public class SignalFeVq {

	protected ByteOrder m_Endian = null;
	protected DSR m_DSR = null;
	protected SignalCommon.ERR_CODE m_ErrorCode;
	/**
	 * FIFO of result blocks, which DSR_Do and DSR_Flush receive as their output list and which
	 * getResult removes from the front.
	 */
	protected ArrayList<byte[]> m_OutputDataBuffer;

	/**
	 * コンストラクタ
	 * 
	 * @param endian 入力信号のエンディアン
	 */
	public SignalFeVq(ByteOrder endian) {
		super();
		m_Endian = endian;
		m_ErrorCode = ERR_CODE.NO_ERROR_CODE;
		SimpleLicenseCertification.isCertification();
	}

	/**
	 * ライブラリを生成する． ライブラリを使用するためには必ずこのメソッドを実行しなければならない．
	 * 
	 * @param fileName FeVqライブラリの設定を行うためのiniファイル
	 * @return false:設定に失敗した場合 true:設定に成功した場合
	 */
	public boolean initialize(String fileName) {
		/* 初期化 */
		m_ErrorCode = ERR_CODE.NO_ERROR_CODE;

		/* パラメータをセットする */
		if (FeVqProperties.getInstance().Initialize(fileName) == false) {
			m_ErrorCode = ERR_CODE.ERR_INITIALIZE;
			return false;
		}

		m_DSR = new DSR();

		m_OutputDataBuffer = new ArrayList<byte[]>();

		return true;
	}

	/**
	 * フロントエンドの音声パラメータの抽出及び量子化を行う．　処理は１連のブロック(ストリーム)ごとに行う．
	 * ストリームの区切りで音声パラメータの末端を決定するため，　ストリーム単位での音声パラメータの抽出作業となる．
	 * したがって，部分的に処理を行った場合は，処理したさいの情報がリセットされる．
	 * 
	 * @param inputData 抽出する信号 ただし，２byte単位のデータでないといけない
	 * @param isFlush 処理の区切りであるかどうか． 有効とすると，その入力データは処理の最後として扱われる．
	 * @return false:処理に失敗した場合 true: 処理に成功した場合
	 */
	public boolean doDSR212(byte[] inputData, boolean isFlush) {
		/* 初期化 */
		m_ErrorCode = ERR_CODE.NO_ERROR_CODE;

		/* 初期化されているか？ */
		if (m_DSR == null) {
			m_ErrorCode = ERR_CODE.ERR_PROCEDURE;
			return false;
		}

		// A null input skips feeding, so a call with null and isFlush true only ends the stream.
		if (inputData != null) {
			/* データバイト数が２バイトの倍数となっているか？ */
			if (!(inputData.length % 2 == 0)) {
				m_ErrorCode = ERR_CODE.ERR_DATA_BYTES;
				return false;
			}

			/* バイトからショートに変換 */
			ByteBuffer tmp = ByteBuffer.wrap(inputData).order(m_Endian);

			// Two bytes make one sample in m_Endian order, so 6 bytes give 3 shorts.
			short[] inputTmp = new short[inputData.length / 2];
			int i = 0;
			while (tmp.hasRemaining() == true) {
				inputTmp[i] = tmp.getShort();
				i++;
			}

			/* パラメータ抽出 */
			if (m_DSR.DSR_Do(m_OutputDataBuffer, inputTmp) == false) {
				m_ErrorCode = ERR_CODE.ERR_FUNCTION;
				return false;
			}
		}

		if (isFlush == true) {
			/* ストリームの最後を処理する */
			if (m_DSR.DSR_Flush(m_OutputDataBuffer) == false) {
				m_ErrorCode = ERR_CODE.ERR_FUNCTION;
				return false;
			}

			// The old DSR is released and replaced so the next data starts a new stream.
			// m_OutputDataBuffer is not cleared, so results already produced stay readable.
			m_DSR.UnInitialize();

			m_DSR = null;
			m_DSR = new DSR();
		}

		return true;
	}

	/**
	 * 抽出したパラメータを取得する．
	 * 
	 * @return 結果のバイト配列 結果がない場合はnull
	 */
	public byte[] getResult() {
		/* エラーコードの初期化 */
		m_ErrorCode = ERR_CODE.NO_ERROR_CODE;

		/* 初期化されているか？ */
		if (m_DSR == null) {
			m_ErrorCode = ERR_CODE.ERR_PROCEDURE;
			return null;
		}

		if (m_OutputDataBuffer.size() == 0) {
			return null;
		}

		/* 結果をコピーする */
		byte[] resultTmp = m_OutputDataBuffer.get(0);
		// Returns a new array holding the head block's bytes, not the queued array itself.
		ByteBuffer result = ByteBuffer.allocate(resultTmp.length);
		result.put(resultTmp);

		/* 処理した位置を破棄する */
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
	 * エラーの理由を示す文字列を返す
	 * 
	 * @return エラーの理由を示す文字列
	 */
	public String getErrorParam() {
		return FeVqProperties.getInstance().getErrorParam();
	}
}
