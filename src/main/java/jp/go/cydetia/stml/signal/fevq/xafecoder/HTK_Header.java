package jp.go.cydetia.stml.signal.fevq.xafecoder;

/**
 * Plain holder for the four HTK header fields, and the setters accept any value. In the file
 * format the fields are 4, 4, 2 and 2 bytes wide, with the sample period in 100 ns units, so
 * writers must narrow these wider types.
 */
public class HTK_Header
{
	//--------------------------------------------------
	// メンバ変数
	//--------------------------------------------------
	
	/** 特徴ベクトルデータ長 */
	private long m_NSamples;
	
	/** サンプリング周期 */
	private long m_SampPeriod;
	
	/** サンプルサイズ */
	private int m_SampSize;
	
	/** パラメータの種類 */
	private int m_ParmKind;
	
	//--------------------------------------------------
	// アクセスメソッド
	//--------------------------------------------------
	
	/**
	 * @return m_NSamples を戻します。
	 */
	public long getNSamples()
	{
		return m_NSamples;
	}
	
	/**
	 * @param nsamples セットする m_NSamples。
	 */
	public void setNSamples(long nsamples)
	{
		m_NSamples = nsamples;
	}
	
	/**
	 * @return m_SampPeriod を戻します。
	 */
	public long getSampPeriod()
	{
		return m_SampPeriod;
	}
	/**
	 * @param sampPeriod セットする m_SampPeriod。
	 */
	public void setSampPeriod(long sampPeriod)
	{
		m_SampPeriod = sampPeriod;
	}
	/**
	 * @return m_SampSize を戻します。
	 */
	public int getSampSize()
	{
		return m_SampSize;
	}
	/**
	 * @param sampSize セットする m_SampSize。
	 */
	public void setSampSize(int sampSize)
	{
		m_SampSize = sampSize;
	}
	/**
	 * @return m_ParmKind を戻します。
	 */
	public int getParmKind()
	{
		return m_ParmKind;
	}
	/**
	 * @param parmKind セットする m_ParmKind。
	 */
	public void setParmKind(int parmKind)
	{
		m_ParmKind = parmKind;
	}
}
