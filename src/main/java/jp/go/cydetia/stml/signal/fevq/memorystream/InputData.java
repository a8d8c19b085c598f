/*
 * Keeps one process-wide first-in-first-out queue of short values: set appends at the tail, get
 * returns and drops the head, count gives the length and reset empties it. The single instance is
 * built when the class loads, every getInstance caller shares it, and nothing synchronizes access
 * to it.
 */
package jp.go.cydetia.stml.signal.fevq.memorystream;

import java.util.ArrayList;

public class InputData
{
	//--------------------------------------------------
	// シングルトンインスタンス
	//--------------------------------------------------
	private static final InputData m_Instance = new InputData();

	//--------------------------------------------------
	// メンバ変数
	//--------------------------------------------------

	/** 入力データベクタ */
	private ArrayList<Short> m_Vector = new ArrayList<Short>();

	//--------------------------------------------------
	// コンストラクタ
	//--------------------------------------------------

	private InputData()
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
	public static InputData getInstance()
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
	public void set(short data)
	{
		m_Vector.add(new Short(data));
	}

	/**
	 * データ取得
	 *
	 * @return
	 */
	public short get()
	{
		short data = m_Vector.get(0).shortValue();

		// remove(0) shifts every later element down by one, so draining n values one by one costs
		// time proportional to n squared.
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
