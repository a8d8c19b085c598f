/*
 * Maps native response-cause ints to fixed Java constants and back. Unknown is pinned to 0 and
 * each later constant takes the next number, giving Normal 1 through BodySizeOver 6. swigValue
 * sends a constant to native code, and swigToEnum turns a native int back into one.
 */
package com.brimeto.fsr.jni;

public final class TFSRDcm_DDPResponseCause {
	public static final TFSRDcm_DDPResponseCause EFSRDcm_DDPResponseCauseUnknown = new TFSRDcm_DDPResponseCause(
			"EFSRDcm_DDPResponseCauseUnknown", 0);
	public static final TFSRDcm_DDPResponseCause EFSRDcm_DDPResponseCauseNormal = new TFSRDcm_DDPResponseCause(
			"EFSRDcm_DDPResponseCauseNormal");
	public static final TFSRDcm_DDPResponseCause EFSRDcm_DDPResponseCauseHttpNG = new TFSRDcm_DDPResponseCause(
			"EFSRDcm_DDPResponseCauseHttpNG");
	public static final TFSRDcm_DDPResponseCause EFSRDcm_DDPResponseCauseHeaderNG = new TFSRDcm_DDPResponseCause(
			"EFSRDcm_DDPResponseCauseHeaderNG");
	public static final TFSRDcm_DDPResponseCause EFSRDcm_DDPResponseCauseHeaderSizeOver = new TFSRDcm_DDPResponseCause(
			"EFSRDcm_DDPResponseCauseHeaderSizeOver");
	public static final TFSRDcm_DDPResponseCause EFSRDcm_DDPResponseCauseResponseNG = new TFSRDcm_DDPResponseCause(
			"EFSRDcm_DDPResponseCauseResponseNG");
	public static final TFSRDcm_DDPResponseCause EFSRDcm_DDPResponseCauseBodySizeOver = new TFSRDcm_DDPResponseCause(
			"EFSRDcm_DDPResponseCauseBodySizeOver");

	public final int swigValue() {
		return swigValue;
	}

	public String toString() {
		return swigName;
	}

	/**
	 * Tries the value as an array index first, which hits for every constant here because each
	 * sits at the position equal to its value; for example, 4 returns HeaderSizeOver. Otherwise it
	 * scans all entries, and a value such as 7 or -1 matches none and throws
	 * IllegalArgumentException.
	 */
	public static TFSRDcm_DDPResponseCause swigToEnum(int swigValue) {
		if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
			return swigValues[swigValue];
		for (int i = 0; i < swigValues.length; i++)
			if (swigValues[i].swigValue == swigValue)
				return swigValues[i];
		throw new IllegalArgumentException(
				(new StringBuilder()).append("No enum ").append(TFSRDcm_DDPResponseCause.class).append(" with value ")
						.append(swigValue).toString());
	}

	/**
	 * Numbers this constant from the shared counter and then advances the counter, so numbering
	 * depends on declaration order.
	 */
	private TFSRDcm_DDPResponseCause(String swigName) {
		this.swigName = swigName;
		swigValue = swigNext++;
	}

	private TFSRDcm_DDPResponseCause(String swigName, int swigValue) {
		this.swigName = swigName;
		this.swigValue = swigValue;
		// Moves the counter to one past the explicit value, so the next constant continues from
		// there.
		swigNext = swigValue + 1;
	}

	/**
	 * Gives this constant the number of another constant and continues counting after it.
	 */
	private TFSRDcm_DDPResponseCause(String swigName, TFSRDcm_DDPResponseCause swigEnum) {
		this.swigName = swigName;
		swigValue = swigEnum.swigValue;
		swigNext = swigValue + 1;
	}

	private static TFSRDcm_DDPResponseCause swigValues[] = {EFSRDcm_DDPResponseCauseUnknown,
			EFSRDcm_DDPResponseCauseNormal, EFSRDcm_DDPResponseCauseHttpNG, EFSRDcm_DDPResponseCauseHeaderNG,
			EFSRDcm_DDPResponseCauseHeaderSizeOver, EFSRDcm_DDPResponseCauseResponseNG,
			EFSRDcm_DDPResponseCauseBodySizeOver};
	/**
	 * This initializer runs after all constants are built, so its reset to 0 changes none of their
	 * numbers.
	 */
	private static int swigNext = 0;
	private final String swigName;
	private final int swigValue;

}
