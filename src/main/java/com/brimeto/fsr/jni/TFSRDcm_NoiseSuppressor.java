/*
 * Maps native noise-suppression ints to four constants and back. Unknown is fixed at 0, and None,
 * On and Off follow as 1, 2 and 3 from the shared counter.
 */
package com.brimeto.fsr.jni;

/** 
 * Noise suppression mode.
 */

public final class TFSRDcm_NoiseSuppressor {
	public static final TFSRDcm_NoiseSuppressor EFSRDcm_NoiseSuppressorUnknown = new TFSRDcm_NoiseSuppressor(
			"EFSRDcm_NoiseSuppressorUnknown", 0);
	public static final TFSRDcm_NoiseSuppressor EFSRDcm_NoiseSuppressorNone = new TFSRDcm_NoiseSuppressor(
			"EFSRDcm_NoiseSuppressorNone");
	public static final TFSRDcm_NoiseSuppressor EFSRDcm_NoiseSuppressorOn = new TFSRDcm_NoiseSuppressor(
			"EFSRDcm_NoiseSuppressorOn");
	public static final TFSRDcm_NoiseSuppressor EFSRDcm_NoiseSuppressorOff = new TFSRDcm_NoiseSuppressor(
			"EFSRDcm_NoiseSuppressorOff");

	public final int swigValue() {
		return swigValue;
	}

	public String toString() {
		return swigName;
	}

	/**
	 * For 0 to 3 the index lookup succeeds at once; for example, 2 returns On. The fallback scan
	 * finds no other match here, so any other int throws IllegalArgumentException.
	 */
	public static TFSRDcm_NoiseSuppressor swigToEnum(int swigValue) {
		if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
			return swigValues[swigValue];
		for (int i = 0; i < swigValues.length; i++)
			if (swigValues[i].swigValue == swigValue)
				return swigValues[i];
		throw new IllegalArgumentException(
				(new StringBuilder()).append("No enum ").append(TFSRDcm_NoiseSuppressor.class).append(" with value ")
						.append(swigValue).toString());
	}

	private TFSRDcm_NoiseSuppressor(String swigName) {
		this.swigName = swigName;
		swigValue = swigNext++;
	}

	/**
	 * Sets the counter to one past the explicit value, which is why None gets 1.
	 */
	private TFSRDcm_NoiseSuppressor(String swigName, int swigValue) {
		this.swigName = swigName;
		this.swigValue = swigValue;
		swigNext = swigValue + 1;
	}

	private TFSRDcm_NoiseSuppressor(String swigName, TFSRDcm_NoiseSuppressor swigEnum) {
		this.swigName = swigName;
		swigValue = swigEnum.swigValue;
		swigNext = swigValue + 1;
	}

	private static TFSRDcm_NoiseSuppressor swigValues[] = {EFSRDcm_NoiseSuppressorUnknown,
			EFSRDcm_NoiseSuppressorNone, EFSRDcm_NoiseSuppressorOn, EFSRDcm_NoiseSuppressorOff};
	/**
	 * Assigned after the constants exist, so its reset to 0 leaves their numbers unchanged.
	 */
	private static int swigNext = 0;
	private final String swigName;
	private final int swigValue;

}
