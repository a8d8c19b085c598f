/*
 * Computes diagonal-Gaussian mixture log-likelihoods and posteriors for one feature vector,
 * keeping sums in the log domain.
 */
package jp.go.cydetia.stml.signal.fevq.gmmwiener;

public class Likelihood {

	private static final double LZERO = (-1.0E+10);
	private static final double LSMALL = (-5.0E+9);
	private static final double MINMIX  =  1.0E-10 ;

	public static void CompPosteriori(float [] Data, int DataSize,StateBuf State,double[] Posteriori) {
		int i = 0;
		// Subtracting the log total before exp keeps exponents near zero and makes the posteriors
		// sum to about 1.
		double DataProb=LMixOutP( Data, DataSize,State );
		for (i = 0; i < State.NumMix; i++) {
			Posteriori[ i ] = Math.exp( LogMixWeight(State.Mix[ i ].MixWt ) + LOutP( Data, DataSize, State.Mix[ i ] )-DataProb );
		}
	}

	public static double LMixOutP(float[] Data, int DataSize,StateBuf State) {
		int i = 0;
		double LAddInt = LZERO;

		for ( i=0; i < State.NumMix; i++) {
			LAddInt = LAdd(LAddInt, LogMixWeight( State.Mix[i].MixWt ) + LOutP( Data, DataSize,State.Mix[i] ) );
		}
		return LAddInt;
	}

	public static double LOutP(float[] Data, int DataSize,MixBuf Mix) {
		int i = 0;
		double Diff = 0.0;
		double OutP = Mix.GConst;

		for ( i = 0; i<DataSize;i++) {
			Diff = Data[i]-Mix.Mean[i];
			OutP = OutP+ Diff * Diff / Mix.Var[i];
		}
		// The log density is -0.5 times GConst plus squared distances over variances.
		return (-0.5)*OutP;
	}

	public static double LAdd(double LogX, double LogY) {
		double Limit=-Math.log( 1.0E+10 );
		double Tmp = 0;
		// keep the smaller value in LogX and the larger one in LogY
		if ( !( LogX < LogY ) ){
			Tmp = LogX;
			LogX = LogY;
			LogY = Tmp;
		}
		Tmp=LogX-LogY;
		// -log(1e10) is about -23; below it the smaller term is dropped, and a larger term under
		// LSMALL collapses to LZERO.
		if ( Tmp < Limit ) {
			return LogY < LSMALL ? LZERO : LogY;
		} else {
			return LogY + Math.log( 1.0 + Math.exp( LogX - LogY ));
		}
	}

	private static double LogMixWeight(double Mixture) {
		// Weights under 1e-10 count as log zero.
		return Mixture < MINMIX? LZERO : Math.log( Mixture );
	}

}
