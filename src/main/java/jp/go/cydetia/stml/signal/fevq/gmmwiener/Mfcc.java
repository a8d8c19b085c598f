/*
 * Turns fixed-length audio frames into mel-cepstral features using a DataBuf that carries both the
 * settings and every working buffer. InitDataBuf or InitDataBufFromOpt sizes that buffer,
 * InitFBank builds the filter-bank tables from it, and HamWin or HamWin_SPREC fills the window
 * table. Per frame, WavBuf is read by ApplyHamWin (pre-emphasis and windowing into FrameBuf), then
 * Wave2FBank (real FFT, triangular mel filters, log) and FBank2MFCC (cosine transform). CompDynPrm
 * reads a window of rows from DeltaBuf and derives deltas and accelerations. The _SPREC
 * pre-emphasis carries the previous call's last sample in instance state;
 * PreEmphasise_Initialize_SPREC resets it.
 */
package jp.go.cydetia.stml.signal.fevq.gmmwiener;

public class Mfcc {

	public static final double PI = 3.14159265358979;
	public static final double TPI = 6.28318530717959;
	
	private static final int FRAME_PTS = 320;
	private static final int SHIFT_PTS = 160;
	private static final float PRE_EMP = (float) 0.98;

	private static final float SAMP_FREQ = (float) 16000.0;

	private static final float HIPASS = (float) 8000.0;

	private static final float LOPASS = (float) 0.0;

	private static final int NUMCHAN = 24;

	private static final int NUMMFCC = 12;

	private static final int DELWIN = 2;

	private static final int ACCWIN = 2;

	private static final float melfloor = (float) 1.0;
	
	private float LastPointData;
	
	private boolean bFirstFlag;
	
	public DataBuf InitDataBuf() {
		DataBuf db = new DataBuf();
		db.SampFreq = SAMP_FREQ;
		db.FramePts = FRAME_PTS;
		db.ShiftPts = SHIFT_PTS;
		db.PreEmp = PRE_EMP;
		db.FFTLen = 2;
		// FFTLen becomes the smallest power of two, starting from 2, that is not below FramePts;
		// with 320 points it goes 2, 4, ... 256, then 512.
		while (db.FramePts > db.FFTLen)
			db.FFTLen *= 2;
		db.LowPass = LOPASS;
		db.HighPass = HIPASS;
		db.NumChan = NUMCHAN;
		db.NumMfcc = NUMMFCC;
		db.DelWin = DELWIN;
		db.AccWin = ACCWIN;
		db.WavBuf = MemUtil.CreateSVector(db.FramePts);
		db.FrameBuf = MemUtil.CreateVector(db.FFTLen);
		db.HamWin = MemUtil.CreateVector(db.FramePts);
		db.FBank = MemUtil.CreateVector(db.NumChan + 1);
		db.Mfcc = MemUtil.CreateVector(db.NumMfcc);
		db.dMfcc = MemUtil.CreateVector(db.NumMfcc);
		db.ddMfcc = MemUtil.CreateVector(db.NumMfcc);
		// Each row holds one frame, with column 0 as energy and columns 1..NumMfcc as
		// coefficients; the defaults give 2*2+2*2+1 = 9 rows of 13.
		db.DeltaBuf = MemUtil.CreateMatrix(db.DelWin * 2 + db.AccWin * 2 + 1,
				db.NumMfcc + 1);
		db.AccBuf = MemUtil.CreateMatrix(db.AccWin * 2 + 1, db.NumMfcc + 1);
		return db;
	}
	
	public DataBuf InitDataBufFromOpt(ATRMfccOpt opt) {
		DataBuf db = new DataBuf();
		db.SampFreq = opt.vSAMP_FREQ;
		db.FramePts = opt.vFRAME_PTS;
		db.ShiftPts = opt.vSHIFT_PTS;
		db.PreEmp = opt.vPRE_EMP;
		db.FFTLen = 2;
		while (db.FramePts > db.FFTLen)
			db.FFTLen *= 2;
		db.LowPass = opt.vLOPASS;
		db.HighPass = opt.vHIPASS;
		db.NumChan = opt.vNUMCHAN;
		db.NumMfcc = opt.vNUMMFCC;
		db.DelWin = opt.vDELWIN;
		db.AccWin = opt.vACCWIN;
		db.WavBuf = MemUtil.CreateSVector(db.FramePts);
		db.FrameBuf = MemUtil.CreateVector(db.FFTLen);
		db.HamWin = MemUtil.CreateVector(db.FramePts);
		db.FBank = MemUtil.CreateVector(db.NumChan + 1);
		db.Mfcc = MemUtil.CreateVector(db.NumMfcc);
		db.dMfcc = MemUtil.CreateVector(db.NumMfcc);
		db.ddMfcc = MemUtil.CreateVector(db.NumMfcc);
		db.DeltaBuf = MemUtil.CreateMatrix(db.DelWin * 2 + db.AccWin * 2 + 1,
				db.NumMfcc + 1);
		db.AccBuf = MemUtil.CreateMatrix(db.AccWin * 2 + 1, db.NumMfcc + 1);
		return db;
	}

	public void FreeDataBuf(DataBuf db) {
		db.WavBuf = null;
		db.FrameBuf = null;
		db.HamWin = null;
		db.FBank = null;
		db.Mfcc = null;
		db.dMfcc = null;
		db.ddMfcc = null;
		db.DeltaBuf = null;
		db.AccBuf = null;
	}

	public FBankInfo InitFBank(DataBuf db) {
		FBankInfo fb = new FBankInfo();
		int mspec = db.FFTLen / 2;
		// Bin spacing in Hz divided by 700, so Mel can evaluate 1127 ln(1 + f/700) directly; with
		// the defaults it is 16000/(512*700).
		fb.fres = (float) (db.SampFreq / (db.FFTLen * 700.0));
		float melfb = Mel(mspec + 1, fb.fres);
		int nfilt = db.NumChan + 1;
		// klo and khi bound the 1-based FFT bins that feed the filters; bin k lies at
		// (k-1)*SampFreq/FFTLen Hz. Defaults give klo = (int)(2.5+0) = 2 and khi = (int)(0.5+256)
		// = 256.
		fb.klo = 2;
		fb.khi = mspec;
		// Shadows the static melfloor; here it is the mel value of the lower band edge, not the
		// log floor.
		float melfloor = 0.0f;
		if (db.LowPass >= 0) {
			melfloor = (float) (1127.0 * Math.log(1 + db.LowPass / 700.0));
			fb.klo = (int) (2.5 + db.LowPass / db.SampFreq * db.FFTLen);
			if (fb.klo < 2)
				fb.klo = 2;
		}
		if (db.HighPass >= 0) {
			melfb = (float) (1127.0 * Math.log(1 + db.HighPass / 700.0));
			fb.khi = (int) (0.5 + db.HighPass / db.SampFreq * db.FFTLen);
			if (fb.khi > mspec)
				fb.khi = mspec;
		}
		fb.cf = MemUtil.CreateVector(nfilt + 1);
		melfb = melfb - melfloor;
		// Centres cf[1..nfilt] are evenly spaced in mel, and cf[nfilt] lands exactly on the upper
		// edge; cf[0] is not used.
		for (int i = 1; i <= nfilt; i++) {
			fb.cf[i] = (float) (i) / (float) (nfilt) * melfb + melfloor;
		}
		fb.loChan = MemUtil.CreateSVector(mspec + 1);
		int ch = 1;
		// Bins rise in frequency, so ch only moves forward; loChan[i] ends as the filter whose
		// centre lies just below bin i, 0 when below cf[1], and -1 outside klo..khi.
		for (int i = 1; i <= mspec; i++) {
			int k = i;
			float mel_k = Mel(k, fb.fres);
			if (k < fb.klo || k > fb.khi) {
				fb.loChan[i] = -1;
			} else {
				while (fb.cf[ch] < mel_k && ch <= nfilt)
					ch++;
				fb.loChan[i] = (short)(ch - 1);
			}
		}
		fb.loWt = MemUtil.CreateVector(mspec + 1);
		// loWt is the linear share of a bin's magnitude given to the lower channel, falling from 1
		// at that centre to 0 at the next; below cf[1] the lower edge stands in as the left point.
		for (int i = 1; i <= mspec; i++) {
			int k = i;
			ch = fb.loChan[i];
			if (k < fb.klo || k > fb.khi) {
				fb.loWt[i] = 0;
			} else {
				if (ch > 0)
					fb.loWt[i] = (fb.cf[ch + 1] - Mel(k, fb.fres))
							/ (fb.cf[ch + 1] - fb.cf[ch]);
				else
					fb.loWt[i] = (fb.cf[1] - Mel(k, fb.fres))
							/ (fb.cf[1] - melfloor);
			}
		}
		// Scratch array indexed from 1, as FFT and Realft expect.
		fb.x = MemUtil.CreateVector(db.FFTLen + 1);
		return fb;
	}

	public void FreeFBankInfo(FBankInfo fb) {
		fb.cf = null;
		fb.loChan = null;
		fb.loWt = null;
		fb.x = null;
	}

	public void HamWin(float[] x, int m) {
		// Divides by m-1, a symmetric window; HamWin_SPREC divides by m instead, a periodic one.
		float a = (float) (TPI / (m - 1));
		for (int i = 0; i < m; i++)
			x[i] = (float) (0.54 - 0.46 * Math.cos(a * i));
	}

	public void HamWin_SPREC(float[] x, int m) {
		float a = (float) (TPI / m);
		for (int i = 0; i < m; i++)
			x[i] = (float) (0.54 - 0.46 * Math.cos(a * i));
	}

	public void ApplyHamWin(DataBuf db) {
		// PreEmphasise writes only the first FramePts entries, so the rest of the FFTLen entries
		// act as padding.
		MemUtil.ZeroVector(db.FrameBuf, db.FFTLen);
		PreEmphasise(db);
		for (int i = 0; i < db.FramePts; i++)
			db.FrameBuf[i] *= db.HamWin[i];
	}

	public void ApplyHamWin_SPREC(DataBuf db) {
		MemUtil.ZeroVector(db.FrameBuf, db.FFTLen);
		PreEmphasise_SPREC(db);
		for (int i = 0; i < db.FramePts; i++)
			db.FrameBuf[i] *= db.HamWin[i];
		float sum = 0.0f;
		for (int i = 0; i < db.FramePts; i++)
			sum += db.FrameBuf[i] * db.FrameBuf[i];
		// Keeps log from seeing zero for a silent frame; 2^-30 stands in for the sum.
		if (sum == 0.0f)
			sum = 1 / (float) (1 << 30);
		db.Energy = (float) (Math.log(sum / (float) db.FramePts));
	}

	public void PreEmphasise(DataBuf db) {
		// The first sample has no predecessor in the frame, so it is scaled as if the previous
		// sample equalled itself.
		db.FrameBuf[0] = (float) (db.WavBuf[0] * (1.0 - db.PreEmp));
		for (int i = 1; i < db.FramePts; i++)
			db.FrameBuf[i] = db.WavBuf[i] - db.WavBuf[i - 1] * db.PreEmp;
	}

	public void PreEmphasise_Initialize_SPREC() {
		bFirstFlag = false;
	}

	public void PreEmphasise_SPREC(DataBuf db) {
		// After the first call, sample 0 is differenced against the last WavBuf sample of the
		// preceding call instead.
		if( bFirstFlag == false ){
			db.FrameBuf[0] = (float) (db.WavBuf[0] * (1.0 - db.PreEmp));
			bFirstFlag = true;
		}
		else {
			db.FrameBuf[0] = db.WavBuf[0] - LastPointData * db.PreEmp;
		}
		for (int i = 1; i < db.FramePts; i++)
			db.FrameBuf[i] = db.WavBuf[i] - db.WavBuf[i - 1] * db.PreEmp;
		LastPointData = db.WavBuf[db.FramePts-1];
	}

	public float Mel(int k, float fres) {
		// Mel value of 1-based bin k, whose frequency is (k-1) bins above zero.
		return (float) (1127.0 * Math.log(1.0f + (k - 1) * fres));
	}

	public void Wave2FBank(DataBuf db, FBankInfo fb) {
		Wave2FBankSub(db, fb, false);
	}

	public void Wave2FBankDMFCC(DataBuf db, FBankInfo fb) {
		Wave2FBankSub(db, fb, true);
	}

	public void Wave2FBankSub(DataBuf db, FBankInfo fb, boolean dmfcf) {
		// Shifts the frame to 1-based indexing for Realft.
		for (int i = 1; i <= db.FFTLen; i++)
			fb.x[i] = db.FrameBuf[i - 1];
		Realft(fb.x, db.FFTLen);
		MemUtil.ZeroVector(db.FBank, db.NumChan + 1);
		float mag_n1 = 0;
		for (int k = fb.klo; k <= fb.khi; k++) {
			// After Realft, bin k sits at x[2k-1] (real) and x[2k] (imaginary); this is magnitude,
			// not power.
			float mag_n0 = (float) Math.sqrt(fb.x[2 * k - 1] * fb.x[2 * k - 1]
					+ fb.x[2 * k] * fb.x[2 * k]);
			float mag;
			// The difference variant uses the change in magnitude from the previous bin; mag_n1
			// starts at 0, so bin klo keeps its own magnitude.
			if( dmfcf ) {
				mag = Math.abs(mag_n0 - mag_n1);
			}
			else {
				mag = mag_n0;
			}
			// Channel ch is stored at FBank[ch-1]; the bin gives loWt to it and the remainder to
			// channel ch+1, so channel 0 receives only the upper share and channel NumChan only
			// the lower one.
			short ch = fb.loChan[k];
			float fbval = fb.loWt[k] * mag;
			if (ch > 0)
				db.FBank[ch - 1] += fbval;
			if (ch < db.NumChan)
				db.FBank[ch] += mag - fbval;
			mag_n1 = mag_n0;
		}
		for (int ch = 0; ch < db.NumChan; ch++) {
			float value;
			// Values below 1.0 are raised to it, so each log result is at least 0.
			if (db.FBank[ch] < melfloor)
				value = melfloor;
			else
				value = db.FBank[ch];
			db.FBank[ch] = (float) Math.log(value);
		}
	}

	public void FBank2MFCC(DataBuf db) {
		// Cosine transform scaled by sqrt(2/NumChan); Mfcc[i] holds cepstral index i+1, and index
		// 0 comes from FBank2C0.
		float a1 = (float) Math.sqrt(2.0 / (float) (db.NumChan));
		float a = (float) (PI / (float) (db.NumChan));
		MemUtil.ZeroVector(db.Mfcc, db.NumMfcc);
		for (int i = 0; i < db.NumMfcc; i++) {
			float a2 = a * (i + 1);
			for (int ch = 0; ch < db.NumChan; ch++)
				db.Mfcc[i] += db.FBank[ch] * Math.cos(a2 * (ch + 0.5));
			db.Mfcc[i] *= a1;
		}
	}

	/**
	 * Index 0 has cos(0) = 1, so C0 is the plain channel sum times sqrt(2/NumChan).
	 */
	public float FBank2C0(DataBuf db) {
		float a1 = (float) Math.sqrt(2.0 / (float) (db.NumChan));
		float fbankmean = 0.0f;
		for (int ch = 0; ch < db.NumChan; ch++)
			fbankmean += db.FBank[ch];
		return a1 * fbankmean;
	}

	/**
	 * In-place complex transform on a 1-based array of nppw floats, read as nppw/2 interleaved
	 * complex points: bit-reversal reordering, then butterflies of doubling span; a nonzero isn
	 * flips the angle and divides by nppw/2.
	 */
	public void FFT(float[] x, int nppw, int isn) {
		int mmax, ist;
		int nn = nppw / 2;
		for (int j = 1, i = 1; i <= (nppw); i = i + 2) {
			if (j > i) {
				double temp = x[j];
				x[j] = x[i];
				x[i] = (float) (temp);
				temp = x[j + 1];
				x[j + 1] = x[i + 1];
				x[i + 1] = (float) (temp);
			}
			int m = nn;
			while (m >= 2 && j > m) {
				j -= m;
				m = m / 2;
			}
			j += m;
		}

		mmax = 2;
		while (nppw > mmax) {
			ist = 2 * mmax;
			double theta = TPI / (double) (mmax);
			if (isn != 0)
				theta = -theta;
			double wtemp = Math.sin(0.5 * theta);
			double wpr = -2.0 * wtemp * wtemp;
			double wpi = Math.sin(theta);
			double wr = 1.0;
			double wi = 0.0;
			for (int m = 1; m <= mmax / 2; m++) {
				int i = 2 * m - 1;
				for (int j = 0; j <= ((nppw) - i) / ist; j++) {
					int k = i + j * ist;
					int kk = k + mmax;
					double tempr = wr * x[kk] - wi * x[kk + 1];
					double tempi = wr * x[kk + 1] + wi * x[kk];
					x[kk] = (float) (x[k] - tempr);
					x[kk + 1] = (float) (x[k + 1] - tempi);
					x[k] += tempr;
					x[k + 1] += tempi;
				}
				// Advances the twiddle factor by recurrence instead of calling sin and cos for
				// each step.
				wr = (wtemp = wr) * wpr - wi * wpi + wr;
				wi = wi * wpr + wtemp * wpi + wi;
			}
			mmax = ist;
		}
		if (isn != 0)
			for (int i = 1; i <= nppw; i++)
				x[i] /= (float) (nppw / 2);
	}

	/**
	 * Transforms n real samples through an n/2-point complex FFT, then separates the two
	 * interleaved halves; afterwards x[1] holds the DC term and x[2] is cleared.
	 */
	public void Realft(float[] x, int n) {
		int n2 = n / 2;
		int n4 = n2 / 2;
		double theta = PI / (double) (n2);
		FFT(x, n, 0);
		double wtemp = Math.sin(0.5 * theta);
		double wpr = -2.0 * wtemp * wtemp;
		double wpi = Math.sin(theta);
		double wr = 1.0 + wpr;
		double wi = wpi;

		for (int i = 2; i <= n4; i++) {
			int i1 = i + i - 1;
			int i2 = i1 + 1;
			int i3 = n2 + n2 + 3 - i2;
			int i4 = i3 + 1;
			double h1r = (x[i1] + x[i3]) / 2.0;
			double h1i = (x[i2] - x[i4]) / 2.0;
			double h2r = (x[i2] + x[i4]) / 2.0;
			double h2i = (x[i3] - x[i1]) / 2.0;
			x[i1] = (float) (h1r + wr * h2r - wi * h2i);
			x[i2] = (float) (h1i + wr * h2i + wi * h2r);
			x[i3] = (float) (h1r - wr * h2r + wi * h2i);
			x[i4] = (float) (-h1i + wr * h2i + wi * h2r);
			wr = (wtemp = wr) * wpr - wi * wpi + wr;
			wi = wi * wpr + wtemp * wpi + wi;
		}
		x[1] = x[1] + x[2];
		x[2] = 0.0f;
	}

	/**
	 * The centre row DelWin+AccWin (4 with the defaults) is taken as the current frame, and its
	 * coefficients and energy are copied out first.
	 */
	public void CompDynPrm(DataBuf db) {
		int i, j;
		for (i = 0; i < db.NumMfcc; i++)
			db.Mfcc[i] = db.DeltaBuf[db.DelWin + db.AccWin][i + 1];
		db.Energy = db.DeltaBuf[db.DelWin + db.AccWin][0];
		float k0 = 0.0f;
		for (i = 1; i <= db.DelWin; i++)
			k0 += i * i;
		// Regression normaliser 2*sum k^2; with DelWin 2 it is 2*(1+4) = 10.
		k0 *= 2;
		MemUtil.ZeroMatrix(db.AccBuf, db.AccWin * 2 + 1, db.NumMfcc + 1);
		// AccBuf[i] is the delta at DeltaBuf row DelWin+i, sum over k of k*(row+k - row-k) / k0,
		// for the 2*AccWin+1 rows around the centre.
		for (i = 0; i < db.AccWin * 2 + 1; i++) {
			for (int k = 1; k <= db.DelWin; k++) {
				for (j = 0; j < db.NumMfcc + 1; j++)
					db.AccBuf[i][j] += k
							* (db.DeltaBuf[db.DelWin + i + k][j] - db.DeltaBuf[db.DelWin
									+ i - k][j]);
			}
			for (j = 0; j < db.NumMfcc + 1; j++)
				db.AccBuf[i][j] /= k0;
		}

		for (i = 0; i < db.NumMfcc; i++)
			db.dMfcc[i] = db.AccBuf[db.AccWin][i + 1];
		db.dEnergy = db.AccBuf[db.AccWin][0];

		k0 = 0;
		for (i = 1; i <= db.AccWin; i++)
			k0 += i * i;
		k0 *= 2;
		MemUtil.ZeroVector(db.ddMfcc, db.NumMfcc);
		db.ddEnergy = 0.0f;
		// The same regression over the delta rows gives the acceleration, using AccWin and its own
		// normaliser.
		for (i = 1; i <= db.AccWin; i++) {
			for (j = 0; j < db.NumMfcc; j++)
				db.ddMfcc[j] += i * (db.AccBuf[db.AccWin + i][j + 1] - db.AccBuf[db.AccWin
						- i][j + 1]);
			db.ddEnergy += i * (db.AccBuf[db.AccWin + i][0] - db.AccBuf[db.AccWin
					- i][0]);
		}
		for (j = 0; j < db.NumMfcc; j++)
			db.ddMfcc[j] /= k0;
		db.ddEnergy /= k0;
	}
}
