/*
 * Keeps one process-wide first-in-first-out queue of int values: set appends at the tail, get
 * returns and drops the head, count gives the length and reset empties it. The single instance is
 * built when the class loads, every getInstance caller shares it, and nothing synchronizes access
 * to it.
 */
package jp.go.cydetia.stml.signal.fevq.memorystream;

import java.util.ArrayList;

public class VADData
{
	//--------------------------------------------------
	// シングルトンインスタンス
	//--------------------------------------------------
	private static final VADData m_Instance = new VADData();

	//--------------------------------------------------
	// メンバ変数
	//--------------------------------------------------

	/** VADデータベクタ */
	private ArrayList<Integer> m_Vector = new ArrayList<Integer>();

	//--------------------------------------------------
	// コンストラクタ
	//--------------------------------------------------

	private VADData()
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
	public static VADData getInstance()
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
	public void set(int data)
	{
		m_Vector.add(new Integer(data));
	}

	/**
	 * データ取得
	 *
	 * @return
	 */
	public int get()
	{
		// An empty queue throws IndexOutOfBoundsException here, so callers check count first.
		int data = m_Vector.get(0).intValue();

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
