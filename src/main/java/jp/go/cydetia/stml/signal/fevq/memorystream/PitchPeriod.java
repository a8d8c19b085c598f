/*
 * Keeps one process-wide first-in-first-out queue of float values: set appends at the tail, get
 * returns and drops the head, count gives the length and reset empties it. The single instance is
 * built when the class loads, every getInstance caller shares it, and nothing synchronizes access
 * to it.
 */
package jp.go.cydetia.stml.signal.fevq.memorystream;

import java.util.ArrayList;

public class PitchPeriod
{
	//--------------------------------------------------
	// シングルトンインスタンス
	//--------------------------------------------------
	private static final PitchPeriod m_Instance = new PitchPeriod();

	//--------------------------------------------------
	// メンバ変数
	//--------------------------------------------------

	/** ピッチ周期ベクタ */
	private ArrayList<Float> m_Vector = new ArrayList<Float>();

	//--------------------------------------------------
	// コンストラクタ
	//--------------------------------------------------

	private PitchPeriod()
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
	public static PitchPeriod getInstance()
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
	public void set(float data)
	{
		m_Vector.add(new Float(data));
	}

	/**
	 * データ取得
	 *
	 * @return
	 */
	public float get()
	{
		// Reading the head before removing it keeps the value; an empty queue throws
		// IndexOutOfBoundsException here.
		float data = m_Vector.get(0).floatValue();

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
