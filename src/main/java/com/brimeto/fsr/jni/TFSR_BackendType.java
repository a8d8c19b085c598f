/*
 * Defines four backend types as singleton objects pairing a name with the int used across the
 * native boundary, with conversion in both directions through swigValue and swigToEnum. Values 0
 * to 3 sit at matching array indices.
 */
package com.brimeto.fsr.jni;

public final class TFSR_BackendType {
	  public final static TFSR_BackendType EFSR_TypeNone = new TFSR_BackendType("EFSR_TypeNone", 0);
	  public final static TFSR_BackendType EFSR_TypeE = new TFSR_BackendType("EFSR_TypeE", 1);
	  public final static TFSR_BackendType EFSR_TypeD = new TFSR_BackendType("EFSR_TypeD", 2);
	  public final static TFSR_BackendType EFSR_TypeAll = new TFSR_BackendType("EFSR_TypeAll", 3);

	  public final int swigValue() {
	    return swigValue;
	  }

	  public String toString() {
	    return swigName;
	  }

	  public static TFSR_BackendType swigToEnum(int swigValue) {
	    // For this set every valid value equals its index, so the direct lookup always hits. For
	    // example, 2 returns EFSR_TypeD at once, while 7 or -1 fall through the scan and throw
	    // IllegalArgumentException.
	    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
	      return swigValues[swigValue];
	    for (int i = 0; i < swigValues.length; i++)
	      if (swigValues[i].swigValue == swigValue)
	        return swigValues[i];
	    throw new IllegalArgumentException("No enum " + TFSR_BackendType.class + " with value " + swigValue);
	  }

	  private TFSR_BackendType(String swigName) {
	    this.swigName = swigName;
	    this.swigValue = swigNext++;
	  }

	  private TFSR_BackendType(String swigName, int swigValue) {
	    this.swigName = swigName;
	    this.swigValue = swigValue;
	    swigNext = swigValue+1;
	  }

	  private TFSR_BackendType(String swigName, TFSR_BackendType swigEnum) {
	    this.swigName = swigName;
	    this.swigValue = swigEnum.swigValue;
	    swigNext = this.swigValue+1;
	  }

	  private final int swigValue;
	  private final String swigName;
	  /**
	   * Must follow the constants in source order, otherwise static initialization would fill it
	   * with nulls.
	   */
	  private static TFSR_BackendType[] swigValues = { EFSR_TypeNone, EFSR_TypeE, EFSR_TypeD, EFSR_TypeAll };
	  private static int swigNext = 0;
}
