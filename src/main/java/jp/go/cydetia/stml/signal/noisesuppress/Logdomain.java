package jp.go.cydetia.stml.signal.noisesuppress;

import jp.go.cydetia.stml.signal.common.Wrapper;

/**
 * Table-driven log(e^x + e^y). make_log_tbl must run first; until then both tables are zero and
 * addlog just returns the larger argument.
 */
public class Logdomain
{
	//--------------------------------------------------
	// 定数
	//--------------------------------------------------
	
	/** テーブルのサイズ */
	private static final int TBLSIZE = 5000;
	/** テーブルのセルの範囲 */
	private static final int VRANGE = 15;
	
	/**
	 * TMAG = TBLSIZE / VRANGE, which maps a log difference to a table cell. LOG_ADDMIN = ln(1e-6),
	 * and its cell, about 4605, stays under TBLSIZE.
	 */
	private static final float TMAG = 333.3333F;	/* magnification for table */
	private static final float LOG_ADDMIN = -13.815511F;	/* range of logadd table */

	//--------------------------------------------------
	// メンバ変数
	//--------------------------------------------------
	
	/** 2つの引数のミスマッチテーブル(指数関数) */
	private float[] Mismatch = new float[TBLSIZE];
	/** 2つの引数のlogadd()結果に対応するテーブル */
	private float[] Table = new float[TBLSIZE];

	//--------------------------------------------------
	// シングルトンインスタンス
	//--------------------------------------------------
	private static final Logdomain Instance = new Logdomain();

	//--------------------------------------------------
	// コンストラクタ
	//--------------------------------------------------
	
	private Logdomain()
	{
	}
	
	//--------------------------------------------------
	// アクセスメソッド
	//--------------------------------------------------
	
	/**
	 * @return インスタンスを戻します。
	 */
	public static Logdomain getInstance()
	{
		return Instance;
	}
	
	//--------------------------------------------------
	// 処理
	//--------------------------------------------------

	/**
	 * logadd 用のテーブルを作成する
	 */
	public void make_log_tbl()
	{
		int   i;

		for (i = 0; i < TBLSIZE; i++)
		{
			// Cell i stands for the difference d = i × 15 / 5000, with Mismatch = e^-d and Table =
			// ln(1 + e^-d). Cell 0 gives 1 and about 0.693.
			Mismatch[i] = (float)Math.exp(-(i * (float)VRANGE / (float)TBLSIZE));
			Table[i] = (float)Math.log(Mismatch[i] + 1.0);
		}
	}
	
	/**
	 * 対数ドメインで加算を行う
	 *
	 * @param x,y	対数表現されていいる2項
	 * @return		x+yの対数
	 */
	public float addlog(float x, float y)
	{
		if (x < y)
		{
			if (x - y < LOG_ADDMIN)
			{
				return (y);					/* truncate to min */
			}
			else
			{
				// Adding 0.5 rounds to the nearest cell.
				return (y + Table[(int)(long)(-(x-y)*TMAG + 0.5)]);
			}
		}
		else
		{
			if (y - x < LOG_ADDMIN)
			{
				return (x);					/* truncate to min */
			}
			else
			{
				return (x + Table[(int)(long)(-(y-x)*TMAG + 0.5)]);
			}
		}
	}
	
	/**
	 * 対数ドメインで加算を行う。引数で加算された側の項の値の比
	 * を取得することが出来る。
	 *
	 * @param x,y	対数表現されていいる2項
	 * @param a		yの項が占める割合を格納する
	 * @return		x+yの対数
	 */
	public float addlog(float x, float y, Wrapper<Float> a)
	{
		// a receives y's share e^y / (e^x + e^y). It is 1 or 0 when the smaller term is truncated,
		// and 0.5 when x equals y.
		if (x < y)
		{
			if (x - y < LOG_ADDMIN)
			{
				a.setData((float)1.0);
				return (y);					/* truncate to min */
			}
			else
			{
				float inv = (float)(1.0 / Mismatch[(int)(long)(-(x-y)*TMAG + 0.5)]);
				a.setData((float)(inv / (1.0 + inv)));
				return (y + Table[(int)(long)(-(x-y)*TMAG + 0.5)]);
			}
		}
		else
		{
			if (y - x < LOG_ADDMIN)
			{
				a.setData((float)0.0);
				return (x);					/* truncate to min */
			}
			else
			{
				double mis = Mismatch[(int)(long)(-(y-x)*TMAG + 0.5)];
				a.setData((float)(mis / (1.0 + mis)));
				return (x + Table[(int)(long)(-(y-x)*TMAG + 0.5)]);
			}
		}
	}

	/**
	 * @return Mismatch を戻します。
	 */
	public float[] getMismatch()
	{
		return Mismatch;
	}
	/**
	 * @param mismatch セットする Mismatch。
	 */
	public void setMismatch(float[] mismatch)
	{
		Mismatch = mismatch;
	}
	/**
	 * @return Table を戻します。
	 */
	public float[] getTable()
	{
		return Table;
	}
	/**
	 * @param table セットする Table。
	 */
	public void setTable(float[] table)
	{
		Table = table;
	}
}
