/*
 * Reduces noise in 16-bit sample buffers by turning per-band gains from clean-speech Gaussian
 * mixtures into a short symmetric FIR filter. The constructor precomputes mel-spaced band
 * frequencies, a cosine table, a Hann window and per-component clean statistics from the shared
 * codebook singletons, then calls reset. set_noise shifts the clean means by a noise mean.
 * supnoise then scores the vector passed as noise against a VQ codebook and the mixture
 * components, keeps the N best, turns their posteriors into gains, builds a 51-tap filter and
 * filters 160 output samples. All working buffers are fields, so one instance serves one stream
 * and its calls must not interleave.
 */
package jp.go.cydetia.stml.signal.noisesuppress;

import jp.go.cydetia.stml.signal.noisesuppress.gmm.CleanBWeight;
import jp.go.cydetia.stml.signal.noisesuppress.gmm.CodeCleanMean;
import jp.go.cydetia.stml.signal.noisesuppress.gmm.CodeCleanVariance;
import jp.go.cydetia.stml.signal.noisesuppress.gmm.CompIndex;
import jp.go.cydetia.stml.signal.noisesuppress.vq.VQBWeight;
import jp.go.cydetia.stml.signal.noisesuppress.vq.VQDist;
import jp.go.cydetia.stml.signal.noisesuppress.vq.VQIndex;
import jp.go.cydetia.stml.signal.noisesuppress.vq.VQMean;
import jp.go.cydetia.stml.signal.noisesuppress.vq.VQVariance;

public class Wiener 
{

	private static final float TPI = 6.28318530717958f;

	private static final float LOGTPI = 1.83787706640935f;
	
	/**
	 * Filter length in taps; being odd gives a centre tap at index ATRNS_FILLENHALF, which is 25.
	 */
	private static final int ATRNS_FILLEN = 51;

	private static final int ATRNS_FILLENHALF = (ATRNS_FILLEN - 1) / 2;

	Define m_Define;
	
	/**
	 * 26 band points: index 0 is 0 Hz, index 25 is 8000 Hz, and the 24 between are equally spaced
	 * on the mel scale.
	 */
	private float CentreFreq[];

	private float DeltaFreq[];

	private float IDCT[][];

	private float HanWin[];

	/**
	 * Clean mean and variance per mixture component (512 rows, 24 dimensions), gathered from the
	 * 16-entry per-dimension codebooks through CompIndex.
	 */
	private float CleanMean[][];
	private float CleanVariance[][];
	private float CodeNoisyMean[][];
 	private float CodeCleanGConst[][];
 	private float CodeNoisyProb[][];

	/**
	 * Components kept by the last calc_posteriori; seeded with 0..N-1 so calc_misfact has valid
	 * indices before the first search.
	 */
	private int NBestIndx[];

	private float Posteriori[];

	private float MisFact[];

	private float WFilter[];

	private float Impulse[];

	private float CurrWav[];

	private float PrevWav[];

	private short EnhWav[];

	private float VQNoisyMean[][];
	private float VQCleanGConst[][];
 	private float VQNoisyProb[][];

	private int m_CompIndex[][];
	private float m_CodeCleanVariance[][];
	private float m_CodeCleanMean[][];

	private float m_CleanBWeight[];

	private float m_VQBWeight[];

	private int m_VQDist[][];

	private int m_VQIndex[][];

	private float m_VQVariance[][];

	private float m_VQMean[][];

	private Logdomain m_logdomain;
	
	public Wiener()
	{
		m_Define = Define.getInstance();
		
		CentreFreq = new float[26];
		DeltaFreq = new float[26];
		IDCT = new float[26][26];
		HanWin = new float[ATRNS_FILLEN];
		CleanMean = new float[512][24];
		CleanVariance = new float[512][24];
		
		CodeNoisyMean = new float[24][16];
		CodeCleanGConst = new float[24][16];
		CodeNoisyProb = new float[24][16];
		
		NBestIndx = new int[m_Define.ATRNS_NBEST];
		Posteriori = new float[512];
		MisFact = new float[24];
		WFilter = new float[26];
		Impulse = new float[ATRNS_FILLEN];
		CurrWav = new float[320];
		PrevWav = new float[160];
		EnhWav = new short[160];
		
		VQNoisyMean = new float[24][16];
		VQCleanGConst = new float[24][16];
		VQNoisyProb = new float[24][16];
		
		m_CompIndex = CompIndex.getInstance().CompIndex;
		m_CodeCleanVariance = CodeCleanVariance.getInstance().CodeCleanVariance;
		m_CodeCleanMean = CodeCleanMean.getInstance().CodeCleanMean;
		m_CleanBWeight = CleanBWeight.getInstance().CleanBWeight;
		m_VQBWeight = VQBWeight.getInstance().VQBWeight;
		m_VQDist = VQDist.getInstance().VQDist;
		m_VQIndex = VQIndex.getInstance().VQIndex;
		m_VQVariance = VQVariance.getInstance().VQVariance;
		m_VQMean = VQMean.getInstance().VQMean;
		
		m_logdomain = Logdomain.getInstance();
		
		// Mel-spaced centre frequencies between 0 and 8000 Hz
		float FreqLow, FreqHigh, FreqWidth;
		FreqLow = linear2mel(0.0f);
		FreqHigh = linear2mel(8000.0f);
		FreqWidth = FreqHigh - FreqLow;
		CentreFreq[0] = 0.0f;
		CentreFreq[25] = 8000.0f;

		for (int i = 1; i < 25; i++)
		{
			// Example: 8000 Hz is about 2840 mel, so i = 1 sits near 113.6 mel, roughly 74 Hz.
			CentreFreq[i] = mel2linear(FreqLow + (float) i / 25.0f
					* FreqWidth);
		}
		DeltaFreq[0] = (float)((CentreFreq[1] - CentreFreq[0])
				/ Define.ATRNS_SMPFREQ);
		DeltaFreq[25] = (float)((CentreFreq[25]
				- CentreFreq[24])
				/ Define.ATRNS_SMPFREQ);
		for (int i = 1; i < 25; i++)
		{
			// Each inner band's width spans its two neighbours, as a fraction of the sampling
			// frequency; the end bands use their single neighbour.
			DeltaFreq[i] = (float)((CentreFreq[i + 1] - CentreFreq[i - 1])
					/ Define.ATRNS_SMPFREQ);
		}
		for (int i = 0; i <= 25; i++)
		{
			for (int j = 0; j <= 25; j++)
			{
				// Row i serves lag i: summing WFilter[j] * IDCT[i][j] over j gives the
				// width-weighted cosine transform of the band gains, which calc_impulse uses as
				// tap i.
				IDCT[i][j] = (float)(DeltaFreq[j]
				           	* Math.cos((float) i * TPI * CentreFreq[j]
				           	/ Define.ATRNS_SMPFREQ));
			}
		}

		for (int i = 0; i < ATRNS_FILLEN; i++)
		{
			// Peaks at index 25 (value 1); calc_impulse uses only the falling half from 25 to 50.
			HanWin[i] = (float)(0.5 - 0.5
					* Math.cos(TPI * ((float) i + 0.5)
							/ (float) ATRNS_FILLEN));
		}
		
		for (int i = 0; i < 24; i++)
		{
			for (int j = 0; j < 512; j++)
			{
				// b selects which of the 16 codewords component j uses in dimension i.
				int b = m_CompIndex[j][i];
				CleanMean[j][i] = m_CodeCleanMean[i][b];
				CleanVariance[j][i] = m_CodeCleanVariance[i][b];
			}
		}

		for (int i = 0; i < 24; i++)
		{
			for (int j = 0; j < 16; j++)
			{
				// Log normaliser log(2π) + log(variance) of each codeword's Gaussian, computed
				// once instead of per frame.
				CodeCleanGConst[i][j] = (float)(LOGTPI
						+ Math.log(m_CodeCleanVariance[i][j]));
			}
		}

		for (int i = 0; i < 24; i++)
		{
			for (int j = 0; j < 16; j++)
			{
				VQCleanGConst[i][j] = (float)(LOGTPI
						+ Math.log(m_VQVariance[i][j]));
			}
		}

		for(int i = 0; i < m_Define.ATRNS_NBEST; i++)
		{
			NBestIndx[i] = i;
		}
		reset();
	}

	 static float linear2mel(float f)
	 {
		 // Example: 700 Hz maps to 2595 * log10(2), about 781 mel; mel2linear inverts this.
		 return (float)(2595.0 * Math.log10(1.0 + f/700.0));
	 }

	 static float mel2linear(float m)
	 {
		 return (float)(700.0 * (Math.pow(10.0, m / 2595.0) - 1.0));
	 }

	 public void init_sprob(float[] noise)
	 {
		 for (int i = 0; i < 24; i++)
		 {
			 for (int j = 0; j < 16; j++)
			 {
				 // Log Gaussian density of noise[i] under codeword j, -((x - mean)^2 / variance +
				 // log(2π variance)) / 2, using the noise-shifted mean with the clean variance.
				 CodeNoisyProb[i][j] = (float)((
						 (	(CodeNoisyMean[i][j] - noise[i])
						  * (CodeNoisyMean[i][j] - noise[i])
						 ) / m_CodeCleanVariance[i][j]
						 + CodeCleanGConst[i][j]) / -2.0);
			 }
		 }
	 }

	 /**
	  * Log score of a mixture component: the sum of its codewords' precomputed terms plus its log
	  * weight. It needs init_sprob first and does not read the noise argument.
	  */
	 public float calc_sprob(int index, float[] noise)
	 {
		 float sumprob = 0.0f;
		 int[] tmpIndex = m_CompIndex[index];
		 for (int i = 0; i < 24; i++)
		 {
			 sumprob += CodeNoisyProb[i][tmpIndex[i]];
		 }
		 sumprob += m_CleanBWeight[index];

		 return sumprob;
	 }

	 public float calc_sprob(int index, float[] noise, float minprob)
	 {
		 float sumprob = 0.0f;
		 int[] tmpIndex = m_CompIndex[index];
		 for (int i = 0; i < 24; i++)
		 {
			 sumprob += CodeNoisyProb[i][tmpIndex[i]];

			 // Stops early once the running sum drops below minprob.
			 if(sumprob < minprob)
			 {
				 return -1000000.0f;
			 }
		 }
		 
		 sumprob += m_CleanBWeight[index];
		 
		 return sumprob;
	 }

	 public void init_cprob(float[] noise)
	 {
		 for (int i = 0; i < 24; i++)
		 {
			 for (int j = 0; j < 16; j++)
			 {
				 // Same density as init_sprob, computed for the VQ codebook with its own
				 // variances.
				 VQNoisyProb[i][j] = (float)((
						 ((VQNoisyMean[i][j] - noise[i])
						 * (VQNoisyMean[i][j] - noise[i]))
						 / m_VQVariance[i][j] + VQCleanGConst[i][j]) / -2.0);
			 }
		 }
	 }

	 public float calc_cprob(int index, float[] noise)
	 {
		 float sumprob = 0.0f;
		 int[] tmpIndex = m_VQIndex[index];
		 for (int i = 0; i < 24; i++)
		 {
			 sumprob += VQNoisyProb[i][tmpIndex[i]];
		 }
		 sumprob += m_VQBWeight[index];

		 return sumprob;
	 }

	 public float calc_cprob(int index, float[] noise, float minprob)
	 {
		 float sumprob = 0.0f;
		 int[] tmpIndex = m_VQIndex[index];
		 for (int i = 0; i < 24; i++)
		 {
			 sumprob += VQNoisyProb[i][tmpIndex[i]];

			 if(sumprob < minprob)
			 {
				 return -1000000.0f;
			 }
		 }
		 
		 sumprob += m_VQBWeight[index];

		 return sumprob;
	 }

	 public void calc_posteriori(float[] noise)
	 {
		 int idx = 0;

		 init_sprob(noise);
		 init_cprob(noise);

		 // Best VQ codeword, then N-best search among its nearest GMM components
		 float maxscore = calc_cprob(0, noise);
		 int maxid = 0;
		 // Ties keep the lower index, because only a strictly greater score replaces maxid.
		 for (int i = 1; i < 128; i++)
		 {
			 float score = calc_cprob(i, noise);
			 if (maxscore < score)
			 {
				 maxscore = score;
				 maxid = i;
			 }
		 }

		 float[] log_nbest = new float[m_Define.ATRNS_NBEST];
		 int[] nbestindx = new int[m_Define.ATRNS_NBEST];
		 for (idx = 0; idx < m_Define.ATRNS_NBEST; idx++)
		 {
			 // Row maxid of m_VQDist lists component ids, and its first ATRNS_NBEST entries seed
			 // the list; the search below reads up to entry 63, so ATRNS_NBEST must not exceed 64.
			 int nbestid = m_VQDist[maxid][idx];
			 log_nbest[idx] = calc_sprob(nbestid, noise);
			 nbestindx[idx] = nbestid;
		 }

		 int minunit = 0;
		 for (idx = 1; idx < m_Define.ATRNS_NBEST; idx++)
		 {
			 if (log_nbest[idx] < log_nbest[minunit])
			 {
				 minunit = idx;
			 }
		 }

		 for (idx = m_Define.ATRNS_NBEST; idx < 64; idx++)
		 {
			 int nbestid = m_VQDist[maxid][idx];
			 float logprob = calc_sprob(nbestid, noise);

			 // A better candidate replaces the current worst, and the worst is then found again.
			 // The list therefore ends with the best ATRNS_NBEST of the first 64 entries.
			 if (log_nbest[minunit] < logprob)
			 {
				 log_nbest[minunit] = logprob;
				 nbestindx[minunit] = nbestid;
				 minunit = 0;
				 for(int j = 1; j < m_Define.ATRNS_NBEST; j++)
				 {
					 if (log_nbest[j] < log_nbest[minunit])
					 {
						 minunit = j;
					 }
				 }
			 }
		 }

		 for (int i = 0; i < m_Define.ATRNS_NBEST; i++)
		 {
			 NBestIndx[i] = nbestindx[i];
		 }

		 // Components outside the N-best keep posterior 0.
		 for (int i = 0; i < 512; i++)
		 {
			 Posteriori[i] = 0.0f;
		 }

		 float totpost = -1000000.0f;

		 for(int i = 0; i < m_Define.ATRNS_NBEST; i++)
		 {
			 totpost = m_logdomain.addlog(totpost, log_nbest[i]);
		 }

		 for(int i = 0; i < m_Define.ATRNS_NBEST; i++)
		 {
			 // Each kept score is normalised against totpost, the addlog accumulation of all kept
			 // scores started from -1000000.
			 Posteriori[nbestindx[i]] = (float) Math.exp(log_nbest[i] - totpost);
		 }
	 }

	 public void calc_misfact()
	 {
		 for (int i = 0; i < 24; i++)
		 {
			 MisFact[i] = 0.0f;
		 }

		 // MisFact[j] is the posterior-weighted gap between noisy and clean codeword means in
		 // dimension j, which calc_wfilter exponentiates.
		 for (int i = 0; i < m_Define.ATRNS_NBEST; i++)
		 {
			 int nbestindx = NBestIndx[i];
			 float post = Posteriori[nbestindx];
			 for (int j = 0; j < 24; j++)
			 {
				 int k = m_CompIndex[nbestindx][j];
				 MisFact[j] += post * (CodeNoisyMean[j][k] - m_CodeCleanMean[j][k]);
			 }
		 }
	 }

	 public void calc_wfilter()
	 {
		 for (int i = 0; i < 24; i++)
		 {
			 // Gain is exp(-MisFact): a gap of 0 gives 1, and a gap of about 0.693 gives 0.5.
			 WFilter[i + 1] = (float) Math.exp(-MisFact[i]);
		 }

		 // Bands 0 and 25 have no mixture dimension, so they copy their neighbours.
		 WFilter[0] = WFilter[1];
		 WFilter[25] = WFilter[24];
	 }

	 public void calc_impulse()
	 {
		 int i,j;
		 float[] filtbuf;

		 filtbuf = new float[26];
		 for (i = 0; i <= 25; i++)
		 {
			 filtbuf[i] = 0.0f;
		 }

		 for (i = 0; i <= 25; i++)
		 {
			 for (j = 0; j <= 25; j++)
			 {
				 filtbuf[i] += WFilter[j] * IDCT[i][j];
			 }
		 }
		 

		 // Symmetric, Hann-windowed impulse response
		 for (i = ATRNS_FILLENHALF, j = 0; i < ATRNS_FILLEN; i++, j++)
		 {
			 // With i = j + 25, tap j from the centre gets the falling half of the window; j = 0
			 // writes the centre twice with the same value.
			 Impulse[j + ATRNS_FILLENHALF] = HanWin[i] * filtbuf[j];
			 Impulse[ATRNS_FILLENHALF - j] = HanWin[i] * filtbuf[j];
		 }
	 }

	 public void apply_wfilter()
	 {
		 for (int i = 0; i < 160; i++)
		 {
			 float outtmp = 0.0f;

			 // Computes y[i] as the sum over j in -25..25 of Impulse[j + 25] * x[i - j]. This loop
			 // covers i - j >= 0 from CurrWav and reads ahead up to index i + 25, at most 184 of
			 // the 320 samples.
			 for (int j = -ATRNS_FILLENHALF; j <= i && j <= ATRNS_FILLENHALF; j++)
			 {
				 outtmp += Impulse[j + ATRNS_FILLENHALF] * CurrWav[i - j];
			 }

			 // Taps reaching before the current frame use the previous frame
			 for (int j = (i + 1); j <= ATRNS_FILLENHALF; j++)
			 {
				 // Example: i = 3, j = 10 needs x[-7], which is read as PrevWav[153].
				 outtmp += Impulse[j + ATRNS_FILLENHALF] * PrevWav[(160 - j) + i];
			 }

			 EnhWav[i] = (short)outtmp;
		 }
	 }

	 /**
	  * Returns to the no-noise state: noisy means equal clean means, posteriors are exp of the log
	  * weights, gains are 1 and the sample buffers are zero. VQNoisyMean is left untouched and
	  * stays zero on a new instance until set_noise runs.
	  */
	 public void reset()
	 {
		 for (int i = 0; i < 24; i++)
		 {
			 for (int j = 0; j < 16; j++)
			 {
				 CodeNoisyMean[i][j] = m_CodeCleanMean[i][j];
			 }
		 }

		 for (int i = 0; i < 512; i++)
		 {
			 Posteriori[i] = (float) Math.exp(m_CleanBWeight[i]);
		 }

		 for (int i = 0; i < 24; i++)
		 {
			 MisFact[i] = 0.0f;
		 }

		 for (int i = 0; i <= 25; i++)
		 {
			 WFilter[i] = 1.0f;
		 }

		 Impulse[0] = 1.0f;

		 for (int i = 1; i < ATRNS_FILLEN; i++)
		 {
			 Impulse[i] = 0.0f;
		 }

		 for (int i = 0; i < 320; i++)
		 {
			 CurrWav[i] = 0.0f;
		 }

		 for (int i = 0; i < 160; i++)
		 {
			 PrevWav[i] = 0.0f;
		 }

		 for (int i = 0; i < 160; i++)
		 {
			 EnhWav[i] = 0;
		 }
	 }

	 /**
	  * Adapts both codebooks to a per-dimension noise mean by combining each clean mean with
	  * noisemean[i] through addlog; call it before supnoise so the scores reflect the current
	  * noise.
	  */
	 public void set_noise(float[] noisemean)
	 {
		for(int i = 0; i < 24; i++)
		{
		  for(int j = 0; j < 16; j++)
		  {
			 CodeNoisyMean[i][j] = m_logdomain.addlog(m_CodeCleanMean[i][j],noisemean[i]);
		  }
		}
		
	   for(int i = 0; i < 24; i++)	
	   {
		 for(int j = 0; j < 16; j++)	
		 {
		float a = m_VQMean[i][j];
		float b = noisemean[i];
		VQNoisyMean[i][j] = m_logdomain.addlog(a,b);
		}
	  }
	 }

	 /**
	  * buf must hold at least 320 samples and yields 160 output samples. The first 160 input
	  * samples are kept as history that the next call reads as the samples just before its buffer,
	  * so consecutive buffers should start 160 samples apart. The returned array is reused and
	  * overwritten by the next call.
	  */
	 public short[] supnoise(float[] noise, short[] buf)
	 {
		 calc_posteriori(noise);
		 calc_misfact();
		 calc_wfilter();
		 calc_impulse();

		 for (int i = 0; i < 320; i++)
		 {
			 CurrWav[i] = buf[i];
		 }

		 apply_wfilter();

		 for (int i = 0; i < 160; i++)
		 {
			 PrevWav[i] = CurrWav[i];
		 }
		 
		 return EnhWav;
	 }

	 /**
	  * These getters return the internal arrays themselves, which later calls overwrite.
	  */
	 public final int[] get_nbestindx()
	 {
        return NBestIndx;
	 }

	 public final float[] get_posteriori()
	 {
         return Posteriori;
	 }

	 public final float[] get_clean_mean(int n)
	 {
         return CleanMean[n];
	 }

	 public final float[] get_clean_var(int n)
	 {
         return CleanVariance[n];
	 }

	 public final float[] get_wfilter()
	 {
	     return WFilter;
	 }
}
