/*
 * Keeps one process-wide first-in-first-out queue of byte values: set appends at the tail, get
 * returns and drops the head, count gives the length and reset empties it. The single instance is
 * built when the class loads, every getInstance caller shares it, and nothing synchronizes access
 * to it.
 */
package jp.go.cydetia.stml.signal.fevq.memorystream;

import java.util.ArrayList;

public class VoicingClass
{
	//--------------------------------------------------
	// シングルトンインスタンス
	//--------------------------------------------------
	private static final VoicingClass m_Instance = new VoicingClass();

	//--------------------------------------------------
	// メンバ変数
	//--------------------------------------------------

	/** OA/UAコードベクタ */
	private ArrayList<Byte> m_Vector = new ArrayList<Byte>();

	//--------------------------------------------------
	// コンストラクタ
	//--------------------------------------------------

	private VoicingClass()
	{
	}

	//--------------------------------------------------
	// アクセスメソッド
	//--------------------------------------------------

	/**
	 * インスタンス取得
	 *
	 * @return
	 */
	public static VoicingClass getInstance()
	{
		return m_Instance;
	}

	/**
	 * データリセット
	 */
	public void reset()
	{
		m_Vector.clear();
	}

	/**
	 * データセット
	 *
	 * @param data
	 */
	public void set(byte data)
	{
		m_Vector.add(new Byte(data));
	}

	/**
	 * データ取得
	 *
	 * @return
	 */
	public byte get()
	{
		// An empty queue throws IndexOutOfBoundsException here, so callers check count first.
		byte data = m_Vector.get(0).byteValue();

		m_Vector.remove(0);

		return data;
	}

	/**
	 * データ数
	 *
	 * @return
	 */
	public int count()
	{
		return m_Vector.size();
	}
}
