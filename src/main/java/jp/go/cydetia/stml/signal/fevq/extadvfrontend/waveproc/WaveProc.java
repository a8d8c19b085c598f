/*
 * Emphasises the high-energy stretches of a speech frame in place. DoWaveProcInit copies the frame
 * length and the fixed eps and width constants into FEPx.WPX, which DoWaveProc then reads. For a
 * frame whose energy reaches 100, TeagerEng computes a per-sample energy, and GetTeagerFilter
 * smooths it, finds peaks and overwrites it with a two-level mask. DoWaveProc then scales each
 * sample by the sum of two neighbouring mask values.
 */
package jp.go.cydetia.stml.signal.fevq.extadvfrontend.waveproc;

import jp.go.cydetia.stml.signal.fevq.extadvfrontend.parminterface.FEParamsX;

public class WaveProc {
	private static final float FactIntTeager =  1.0f;
	private static final float WP_EPS = (float) 0.2;
	private static final int WP_PERCENT_WIDTH_PAR = 80;

	/**
	 * Sorts the first Number entries ascending by repeatedly taking the largest remaining value
	 * and zeroing its slot, so only positive values are ever taken.
	 */
	private static void sort_it(short X[], short Number) {
		int i, n;
		short Temp[] = new short[10];
		short pos;

		for (i = 0; i < Number; i++) Temp[i] = 0;

		for (pos = 0, i = 0; i < Number; i++) {
			for (n = 0; n < Number; n++) {
				if (X[n] > Temp[i]) {
					Temp[i] = X[n];
					pos = (short) n;
				}
			}
			X[pos] = 0;
		}

		for (i = 0; i < Number; i++) {
			X[i] = Temp[Number-1-i];
		}
	}

	/**
	 * Returns the peak count stored ascending in MaxiPos, or 0 if no value is positive. From the
	 * global maximum it keeps jumping to the largest value 25 to 79 samples ahead (ties go to the
	 * furthest), then does the same backwards, and merges both chains without repeating the start.
	 */
	private static short GetMaximaPositions(int Data[], short MaxiPos[], short Len) {	
		int i, curr, cntr;
		int Value;
		boolean found;

		short Maxima[] = new short[10];
		short Maxima2[] = new short[10];

		for (found = false, Value = 0, i = 0; i < Len; i++) {
			if (Data[i] > Value) {
				found = true;
				Value = Data[i];
				Maxima[0] = Maxima2[0] = (short) i;
			}
		}

		if (found == true) {
			// search forward from the global maximum
			for (curr = 0; Maxima[curr]+25 < Len && found == true; ) {
				found = false;
				for (Value = 0, i = 25; i < 80; i++) {
					if (Maxima[curr]+i < Len ) {
						if (Data[Maxima[curr]+i] >= Value) {
							found = true;
							Value = Data[Maxima[curr]+i];
							Maxima[curr+1] = (short) (Maxima[curr]+i);
						}
					}
				}
				if (found == true) curr++;
			}	

			// search backward from the global maximum
			for (cntr = 0, found = true; (Maxima2[cntr]-25 > 0) && (found == true); ) {
				found = false;
				for (Value = 0, i = 25; i < 80; i++) {
					if (Maxima2[cntr]-i > -1) {
						if (Data[Maxima2[cntr]-i] >= Value) {
							found = true;
							Value = Data[Maxima2[cntr]-i];
							Maxima2[cntr+1] = (short) (Maxima2[cntr]-i);
						}
					}
				}
				if (found == true) cntr++;
			}

			for (i=0; i<=curr; i++) {
				MaxiPos[i] = Maxima[i];
			}

			for ( i = curr+1; i <= curr + cntr; i++) {
				MaxiPos[i] = Maxima2[i - curr];
			}

			curr+=cntr;

			sort_it(MaxiPos, (short) (curr+1));
			return( (short) (curr+1) );
		} else {
			return( 0 );
		}
	}

	/**
	 * Computes |x[i]^2 - x[i-1]*x[i+1]|; at each end the missing neighbour is replaced by the
	 * sample itself, e.g. the first uses x[0]*x[1].
	 */
	private static void TeagerEng(float TeagerPos[], WaveProcStructX Path, float Data[], int DataOffset) {
		int i;
		int Len = Path.FrameLength;

		TeagerPos[0] = Math.abs( Data[0+DataOffset]*Data[0+DataOffset] - Data[0+DataOffset]*Data[1+DataOffset]);

		for (i = 1; i < Len-1; i++) {
			TeagerPos[i] = Math.abs(
					Data[i+DataOffset]*Data[i+DataOffset] 
					        - Data[i-1+DataOffset]*Data[i+1+DataOffset]);
		}

		TeagerPos[Len-1] = Math.abs( 
				Data[Len-1+DataOffset]*Data[Len-1+DataOffset] 
				        - Data[Len-2+DataOffset]*Data[Len-1+DataOffset] );
	}

	private static void GetTeagerFilter(float Data[], WaveProcStructX Path, short MaxiPos[]) {
		int i = 0;

		int k, ptr, GiveBack, Number;

		int Width = Path.perCentWidthPar;
		short Len = Path.FrameLength;

		int Summe;
		int Filter[] = new int[9];
		int TeagerEnergy[] = new int[200];

		// The 9-tap window is centred, so TeagerEnergy[k] sums the rounded values k-4..k+4, and
		// the left edge is padded with four copies of the first value.
		Filter[4] = (int) Math.floor(0.5+(1.0*FactIntTeager*Data[0]));
		Filter[3]=Filter[2]=Filter[1]=Filter[0]=Filter[4];

		for (k = 1; k < 5; k++) {
			Filter[k+4] = (int) Math.floor(0.5 + 1.0*FactIntTeager*Data[k] );
		}
		Summe = Filter[0]+Filter[1]+Filter[2]+Filter[3]+Filter[4]+Filter[5]+Filter[6]+Filter[7]+Filter[8];
		TeagerEnergy[0] = Summe;

		for (ptr = 0, k = 1; k < Len-4; k++) {
			Summe -= Filter[ptr];
			Filter[ptr] = (int) Math.floor(0.5+(1.0*FactIntTeager*Data[k+4]));
			Summe += Filter[ptr];
			ptr++;
			if (ptr == 9) ptr = 0;
			TeagerEnergy[k] = Summe;
		}

		short[] p = new short[1]; 
		p[0] = (short) (Len-4);
		// GiveBack always trails ptr by one, so the oldest tap is replaced by the newest value,
		// repeating the last value as right-edge padding.
		for (GiveBack = ptr != 0 ? (ptr-1): 8; p[0] < Len; p[0]++) {
			Summe -= Filter[ptr];
			Filter[ptr] = Filter[GiveBack];
			Summe += Filter[ptr];
			ptr++;
			if (ptr == 9) ptr = 0;
			GiveBack++;
			if (GiveBack == 9) GiveBack = 0;
			TeagerEnergy[p[0]] = Summe;
		}

		float Eps = 0;
		float Low = 0;
		float High = 0;

		Number = GetMaximaPositions(TeagerEnergy, MaxiPos, Len);
		Eps = Path.eps;
		// With eps 0.2, Low is 0.4 and High 0.6, so DoWaveProc weights a sample by 0.8, 1.0 or
		// 1.2.
		Low = (1-Eps)/2f;
		High = (1+Eps)/2f;

		for (i = 0; i < Len; i++) {
			Data[i] = Low; 
		}

		// Each peak marks High from 4 samples before it over Width percent of the gap to the next
		// peak, rounded up: peaks 30 and 110 with Width 80 give (80*80+99)/100 = 64 samples,
		// indices 26 to 89. With fewer than two peaks the mask stays all Low.
		if (Number>1) {
			for (short count=0;count<Number-1;) {
				for (i = (MaxiPos[count]-4); i < MaxiPos[count]-4 +(((MaxiPos[count+1]-MaxiPos[count])*Width+99)/100); i++) {
					if ( i < 0 || i >= Len ) {
						continue;
					}
					Data[i] = High;
				}
				count++;
			}
			for (i = (MaxiPos[Number-1]-4); i < MaxiPos[Number-1]-4 +(((MaxiPos[Number-1]-MaxiPos[Number-2])*Width+99)/100); i++) {
				if ( i < Len ) {
					Data[i] = High;
				}
			}
		} 
	}

	public static WaveProcStructX DoWaveProcAlloc() {
		return new WaveProcStructX();
	}

	public static void DoWaveProcInit(FEParamsX FEPx) {
		WaveProcStructX WPX=FEPx.WPX;
		WPX.eps = WP_EPS; 
		WPX.FrameLength = (short) FEPx.FrameLength;
		WPX.perCentWidthPar = WP_PERCENT_WIDTH_PAR;
	}  

	public static boolean DoWaveProc(float Signal[],int SignalOffset,FEParamsX FEPx) {
		float Eng=0.0f;
		int i;
		WaveProcStructX WPX=FEPx.WPX;
		short MaxiPos[] = new short[10];

		for (i = 0; i < WPX.FrameLength; i++) {
			Eng += Signal[i+SignalOffset]*Signal[i+SignalOffset];
		}
		if (Eng >= 100) {
			float Data[] = new float[WPX.FrameLength];
			TeagerEng(Data, WPX, Signal, SignalOffset); 
			GetTeagerFilter(Data, WPX, MaxiPos); 
			float curr = Data[0];
			int count;
			// The last sample has no successor, so it uses its own mask value twice.
			for (count = 0; count < ((int)(WPX.FrameLength)) - 1; count++) {
				float next = Data[count+1];
				Signal[count+SignalOffset] *= curr+next;
				curr = next;
			}
			Signal[count+SignalOffset] *= (curr + Data[count]);
		}
		return true;
	}

	public static void DoWaveProcDelete(WaveProcStructX WPX) {
		return;
	}
}
