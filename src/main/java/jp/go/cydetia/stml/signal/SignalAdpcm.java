/*
 * Wraps an ADPCM codec for two input forms: linear PCM bytes in a given byte order, or G.711 bytes
 * widened to one short each before coding. Encode and Decode share m_DoReset, which starts true,
 * turns false after any non-null result and becomes true again on a flush. Only the first call of
 * a stream therefore asks the codec to reset, so the calls for one stream must run in order on one
 * instance.
 */
package jp.go.cydetia.stml.signal;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

import jp.go.cydetia.common.LicenseManager.SimpleLicenseCertification;
import jp.go.cydetia.commons.sound.ADPCMCodec;

/**
 * ADPCMのエンコード，デコード
 */
public class SignalAdpcm {

	protected ByteOrder m_Endian = null;
	protected ADPCMCodec m_Codec = new ADPCMCodec();
	/**
	 * Passed to the codec on every call, where true means start from a fresh state.
	 */
	protected boolean m_DoReset = true;
	protected boolean m_IsLinear = true;

	/**
	 * コンストラクタ(線形符号化用)
	 * 
	 * @param endian 線形符号のエンディアン
	 */
	public SignalAdpcm(ByteOrder endian) {
		super();
		m_Endian = endian;
		m_IsLinear = true;
		SimpleLicenseCertification.isCertification();
	}

	/**
	 * コンストラクタ(G.711用)
	 */
	public SignalAdpcm() {
		super();
		m_IsLinear = false;
		SimpleLicenseCertification.isCertification();
	}

	/**
	 * エンコードを行う．処理は１連のブロック(ストリーム)ごとに行う． 長さはストリーム単位となっている．
	 * したがって，部分的に処理を行った場合は，処理したさいの情報がリセットされる．
	 * 
	 * @param inputData 符号化したいデータ
	 * @return 符号化したデータ 符号化できない場合は，nullが返される．
	 */
	public byte[] Encode(byte[] inputData) {
		return Encode(inputData, false);
	}

	/**
	 * エンコードを行う．処理は１連のブロック(ストリーム)ごとに行う． 長さはストリーム単位となっている．
	 * したがって，部分的に処理を行った場合は，処理したさいの情報がリセットされる．
	 * 
	 * @param inputData 符号化したいデータ
	 * @param isFlush ストリームの最後であるかどうか．<br>
	 *            有効にすると処理した状態がリセットされる．
	 * @return 符号化したデータ 符号化できない場合は，nullが返される．
	 */
	public byte[] Encode(byte[] inputData, boolean isFlush) {
		byte[] outputData;

		/* 情報がそろっているか？ */
		if (m_IsLinear && m_Endian == null) {
			return null;
		}

		// データの作成
		if (!m_IsLinear) {
			/* データが足りているか？ */
			if (!(isFlush) && !(inputData.length % 2 == 0)) {
				return null;
			}

			// バイトからショートに変換
			ByteBuffer tmp = ByteBuffer.allocate(inputData.length * 2);
			for (int i = 0; i < inputData.length; i++) {
				// Each byte is sign-extended into its own short, so 3 input bytes fill a 6-byte
				// buffer. The flip then exposes exactly those bytes to the codec.
				tmp.putShort((short) inputData[i]);
			}
			((Buffer) tmp).flip();

			m_Codec.setLaw(0);
			ByteBuffer tmp2 = m_Codec.encodeForG711(tmp, (short) 4, m_DoReset);
			outputData = tmp2.array();

		} else {
			/* データが足りているか？ */
			if (!(isFlush) && !(inputData.length % 4 == 0)) {
				return null;
			}

			outputData = m_Codec.encode(inputData, m_Endian, (short) 4, m_DoReset);
		}

		/* データ処理は完了したか？ */
		if (outputData != null) {
			/* 前回のデータ保持を有効にする */
			m_DoReset = false;
		}

		// A flush sets reset even when the call produced nothing, so the next call begins a new
		// stream.
		if (isFlush) {
			/* 前回のデータの保持を無効にする */
			m_DoReset = true;
		}

		return outputData;
	}

	/**
	 * デコードを行う．処理は１連のブロック(ストリーム)ごとに行う． 長さはストリーム単位となっている．
	 * したがって，部分的に処理を行った場合は，処理したさいの情報がリセットされる．
	 * 
	 * @param inputData 復号化したいデータ
	 * @param isFlush ストリームの最後であるかどうか．<br>
	 *            有効にすると処理した状態がリセットされる．
	 * @return 復号化したデータ
	 */
	public byte[] Decode(byte[] inputData, boolean isFlush) {
		byte[] outputData;

		/* 情報がそろっているか？ */
		if (m_IsLinear && m_Endian == null) {
			return null;
		}

		// データの作成
		if (!m_IsLinear) {
			ByteBuffer inputTmp = ByteBuffer.wrap(inputData);

			m_Codec.setLaw(0);
			ByteBuffer tmp = m_Codec.decodeForG711(inputTmp, (short) 4, m_DoReset);

			// Each decoded short takes two bytes, so the count is half the remaining bytes. The
			// cast keeps only the low byte of each short.
			outputData = new byte[tmp.remaining() / 2];

			// ショートからバイトに変換
			for (int i = 0; i < outputData.length; i++) {
				outputData[i] = (byte) tmp.getShort();
			}

		} else {

			outputData = m_Codec.decode(inputData, m_Endian, (short) 4, m_DoReset);
		}

		/* データ処理は完了したか？ */
		if (outputData != null) {
			/* 前回のデータ保持を有効にする */
			m_DoReset = false;
		}

		if (isFlush) {
			/* 前回のデータの保持を無効にする */
			m_DoReset = true;
		}

		return outputData;
	}

	/**
	 * デコードを行う．処理は１連のブロック(ストリーム)ごとに行う． 長さはストリーム単位となっている．
	 * したがって，部分的に処理を行った場合は，処理したさいの情報がリセットされる．
	 * 
	 * @param inputData 復号化したいデータ
	 * @return 復号化したデータ
	 */
	public byte[] Decode(byte[] inputData) {
		return Decode(inputData, false);
	}
}
