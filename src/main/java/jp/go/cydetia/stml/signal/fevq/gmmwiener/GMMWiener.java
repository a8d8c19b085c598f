/*
 * Builds and applies a time-domain filter whose per-channel gain comes from mixture-model means.
 * InitGMMWienerPrms sizes every buffer from the channel count and frame sizes, and precomputes
 * band frequencies, a cosine basis and a Hann window. Per frame, GMMBasedWFilter weights mean
 * differences by the posteriors of the filterbank features and turns them into gains. It converts
 * the gains into a windowed symmetric impulse response and filters the frame into EnhWav. PrevWav
 * carries the first ShiftPts samples of one frame into the next call.
 */
package jp.go.cydetia.stml.signal.fevq.gmmwiener;

public class GMMWiener {

	public static GMMWienerPrms InitGMMWienerPrms(DataBuf Data,HMMBuf HMM) {
		GMMWienerPrms Prms = new GMMWienerPrms();
		// FilLenHalf is NumChan+1 and FilLen is 2*FilLenHalf+1, e.g. 23 channels give 24 and 49;
		// the per-frequency arrays hold the channels plus one point at each end.
		Prms.FilLen     = (Data.NumChan+1)*2+1;
		Prms.FilLenHalf = Data.NumChan+1;

		Prms.Posteriori = MemUtil.CreateDVector( HMM.State[0].NumMix );
		Prms.MisFact    = MemUtil.CreateDVector( Data.NumChan );
		Prms.WFilter    = MemUtil.CreateDVector( Prms.FilLenHalf+1 );
		Prms.CentreFreq = MemUtil.CreateDVector( Prms.FilLenHalf+1 );
		Prms.DeltaFreq  = MemUtil.CreateDVector( Prms.FilLenHalf+1 );
		Prms.IDCT       = MemUtil.CreateDMatrix( Prms.FilLenHalf+1, Prms.FilLenHalf+1 );
		Prms.HanWin     = MemUtil.CreateDVector( Prms.FilLen );
		Prms.Impulse    = MemUtil.CreateDVector( Prms.FilLen );
		Prms.ImpulseWin = MemUtil.CreateDVector( Prms.FilLen );

		Prms.CurrWav = MemUtil.CreateDVector( Data.FramePts );
		Prms.PrevWav = MemUtil.CreateDVector( Data.ShiftPts );
		Prms.EnhWav = MemUtil.CreateSVector( Data.ShiftPts );
		MemUtil.ZeroDVector( Prms.PrevWav, Data.ShiftPts );

		for (int i = 0; i < HMM.State[ 0 ].NumMix; i++) {
			Prms.Posteriori[ i ] = HMM.State[ 0 ].Mix[ i ].MixWt;
		}
		CompCentreFreq( Prms, Data );
		InitMelIDCTbasis_PARTICLE( Prms, Data );
		HanWin( Prms );
		return Prms;
	}

	public static void InitializeGMMWienerPrms(GMMWienerPrms Prms,DataBuf Data,HMMBuf HMM) {
		MemUtil.ZeroDVector(Prms.PrevWav, Data.ShiftPts);
		for (int i = 0; i < HMM.State[ 0 ].NumMix; i++) {
			Prms.Posteriori[i] = HMM.State[0].Mix[i].MixWt;
		}
	}

	public static void FreeGMMWienerPrms(GMMWienerPrms Prms) {
		Prms.Posteriori = null;
		Prms.MisFact = null;
		Prms.WFilter = null;
		Prms.CentreFreq = null;
		Prms.DeltaFreq = null;
		Prms.IDCT = null;
		Prms.HanWin = null;
		Prms.Impulse = null;
		Prms.ImpulseWin = null;
		Prms.CurrWav = null;
		Prms.PrevWav = null;
		Prms.EnhWav = null;
	}

	/**
	 * Sets each mean to log(exp(m)+exp(w)), written as m+log(1+exp(w-m)); equal m and w give m+log
	 * 2.
	 */
	public static void LogAddHMMComposition(HMMBuf[] HMM,HMMBuf[] HMM1,double[] Weights) {
		for (int i = 0; i < HMM1[0].State[0].NumMix; i++) {
			for (int j = 0; j < HMM1[0].State[0].Mix[i].MeanDim; j++) {
				HMM[0].State[0].Mix[i].Mean[j] = HMM1[0].State[0].Mix[i].Mean[j] + 
				Math.log(1+Math.exp( (Weights[ j ] - HMM1[0].State[ 0 ].Mix[ i ].Mean[ j ])));
			}
		}
	}

	public static void GMMBasedWFilter(GMMWienerPrms Prms,DataBuf Data,HMMBuf[] NoisyHMM,HMMBuf[] CleanHMM) {
		int i,j;
		int NumClean= NoisyHMM[0].State[0].NumMix;
		// Clean mixture l = j*NumNoisy+k is paired with noisy mixture j, so CleanHMM must hold
		// NumClean*NumNoisy mixtures in that order.
		int NumNoisy = CleanHMM[0].State[0].NumMix/NumClean;

		Likelihood.CompPosteriori( Data.FBank, Data.NumChan, CleanHMM[ 0 ].State[ 0 ], Prms.Posteriori );
		MemUtil.ZeroDVector( Prms.MisFact, Data.NumChan );

		for (i = 0; i < Data.NumChan; i++) {        
			int l = 0;
			for (j = 0; j < NumClean; j++) {       
				for (int k = 0; k < NumNoisy; k++, l++) {
					Prms.MisFact[ i ] = Prms.MisFact[ i ]+ (Prms.Posteriori[ l ] * (CleanHMM[ 0 ].State[ 0 ].Mix[ l ].Mean[ i ] - NoisyHMM[ 0 ].State[ 0 ].Mix[ j ].Mean[ i ]) );
				}
			}
		}

		for( i = 0; i < Data.NumChan; i++ ){
			// A weighted difference of 0 gives gain 1; positive differences give gains below 1.
			Prms.WFilter[i+1] = Math.exp( -Prms.MisFact[i] );
		}

		// The end points at 0 Hz and SampFreq/2 repeat the outermost channel gains.
		Prms.WFilter[0] = Prms.WFilter[1];
		Prms.WFilter[Data.NumChan+1] = Prms.WFilter[Data.NumChan];

		DoMelIDCT_PARTICLE( Prms );
		DoFilterWindowing( Prms );

		for( i = 0; i < Data.FramePts; i++ ){
			Prms.CurrWav[ i ] = Data.WavBuf[ i ];
		}

		ApplyFilter( Prms, Data );

		// If frames advance by ShiftPts, these are exactly the samples preceding the next frame's
		// start, which ApplyFilter reads.
		for( i = 0; i < Data.ShiftPts; i++ ) {
			Prms.PrevWav[ i ] = Prms.CurrWav[ i ];
		}
	}

	/**
	 * Endpoints are fixed at 0 and SampFreq/2; inner point i lies at fraction i/FilLenHalf of the
	 * mel range from LowPass to HighPass.
	 */
	public static void CompCentreFreq(GMMWienerPrms Prms,DataBuf Data) {
		int i;
		double LowMel = Linear2Mel( Data.LowPass );
		double HighMel = Linear2Mel( Data.HighPass );
		double Range = HighMel - LowMel;

		Prms.CentreFreq[ 0 ] = 0.0;
		Prms.CentreFreq[ Prms.FilLenHalf  ] = Data.SampFreq/2.0;

		for( i = 1; i < Prms.FilLenHalf; i++ ){
			Prms.CentreFreq[ i ] = Mel2Linear( LowMel + (double) i/Prms.FilLenHalf*Range );
		}
	}

	public static void InitMelIDCTbasis_PARTICLE(GMMWienerPrms Prms,DataBuf Data) {
		int i,j;

		// Each width is the span between a point's two neighbours, or one interval at the ends,
		// divided by SampFreq.
		Prms.DeltaFreq[0] = ( Prms.CentreFreq[1]-Prms.CentreFreq[0] )/Data.SampFreq;
		Prms.DeltaFreq[ Prms.FilLenHalf ] = ( Prms.CentreFreq[Prms.FilLenHalf] - Prms.CentreFreq[Prms.FilLenHalf-1] )/( Data.SampFreq );
		for( i = 1; i < Prms.FilLenHalf; i++ ){
			Prms.DeltaFreq[i] = ( Prms.CentreFreq[i+1] - Prms.CentreFreq[i-1] )/( Data.SampFreq );
		}

		for( i = 0; i <= Prms.FilLenHalf; i++ ){
			for( j = 0; j <= Prms.FilLenHalf; j++ ){
				// IDCT[i][j] = DeltaFreq[j]*cos(2*pi*i*f_j/fs), so summing it against the gains
				// gives impulse tap i from cosines at the nonuniform frequencies.
				Prms.IDCT[ i ][ j ] = Prms.DeltaFreq[ j ]*Math.cos( 6.28318530717959*i * Prms.CentreFreq[ j ] / Data.SampFreq );
			}
		}
	}

	public static void HanWin(GMMWienerPrms Prms) {
		int i;
		for (i = 0; i < Prms.FilLen; i++) {
			// The half-sample offset makes the window symmetric about index FilLenHalf, where it
			// reaches 1, and nonzero at both ends.
			Prms.HanWin[i] = 0.5 - 0.5*Math.cos( 6.28318530717959*( i + 0.5 )/(Prms.FilLen ));
		}
	}

	public static void DoMelIDCT_PARTICLE(GMMWienerPrms Prms) {
		int i,j;

		MemUtil.ZeroDVector( Prms.Impulse, Prms.FilLenHalf+1 );
		for( i = 0; i <= Prms.FilLenHalf; i++ ){
			for( j = 0; j <= Prms.FilLenHalf; j++ ){
				Prms.Impulse[ i ] += (Prms.WFilter[ j ]*Prms.IDCT[ i ][ j ] );
			}
		}

		for( i = 1; i <= Prms.FilLenHalf; i++ ){
			Prms.Impulse[ Prms.FilLen-i ] = Prms.Impulse[ i ];
		}
	}

	public static void DoFilterWindowing(GMMWienerPrms Prms) {
		int i,j;
		// Tap i of Impulse goes to both FilLenHalf+i and FilLenHalf-i, giving a symmetric response
		// centred at FilLenHalf.
		for( i = 0, j = Prms.FilLenHalf; j < Prms.FilLen; i++, j++ ){
			Prms.ImpulseWin[  Prms.FilLenHalf + i ] = Prms.Impulse[ i ]*Prms.HanWin[ j ];
			Prms.ImpulseWin[  Prms.FilLenHalf - i ] = Prms.ImpulseWin[  Prms.FilLenHalf + i ];
		}
	}

	/**
	 * Output i sums tap k against sample i-k for k from -FilLenHalf to FilLenHalf; samples before
	 * the frame start come from PrevWav at ShiftPts-k+i. CurrWav is read up to index
	 * ShiftPts-1+FilLenHalf, so FramePts must cover that. The cast to short drops the fraction.
	 */
	public static void ApplyFilter(GMMWienerPrms Prms,DataBuf Data) {
		for( int i = 0, k; i < Data.ShiftPts; i++ ){
			double tempo = 0.0;
			int kstart = ( i <= Prms.FilLenHalf )? i : Prms.FilLenHalf;
			for( k = -Prms.FilLenHalf; k <= kstart; k++ ){
				tempo += Prms.ImpulseWin[ Prms.FilLenHalf + k ]*Prms.CurrWav[ i-k ];
			}
			int nstart = Prms.FilLenHalf;
			for( k = i+1; k <= nstart; k++ ){
				int n = Data.ShiftPts - k + i;
				tempo += Prms.ImpulseWin[ Prms.FilLenHalf + k ]*Prms.PrevWav[ n ];
			}
			Prms.EnhWav[ i ] = (short)tempo;
		}
	}

	/**
	 * Uses 2595*log10(1+f/700), and Mel2Linear inverts it, so 700 Hz maps to about 781 mel.
	 */
	public static double Linear2Mel(double frequency) {
		return ( 2595.0*Math.log10( 1 + frequency/700.0 ) );
	}

	public static double Mel2Linear(double Frequency) {
		return ( 700.0*( Math.pow( 10.0, Frequency/2595.0 ) - 1.0 ) );
	}

}
