/*
 * Defines the two-valued boolean used by the native structures, as singleton objects with an int
 * value that maps both ways through swigValue and swigToEnum.
 */
package com.brimeto.fsr.jni;

public final class TFSR_Bool {
	  public final static TFSR_Bool EFSR_False = new TFSR_Bool("EFSR_False", 0);
	  /**
	   * Takes its value from the counter: the EFSR_False constructor set swigNext to 0 + 1, so
	   * EFSR_True gets 1, which matches its index in swigValues.
	   */
	  public final static TFSR_Bool EFSR_True = new TFSR_Bool("EFSR_True");

	  public final int swigValue() {
	    return swigValue;
	  }

	  public String toString() {
	    return swigName;
	  }

	  public static TFSR_Bool swigToEnum(int swigValue) {
	    // Only 0 and 1 are accepted. Any other int, such as 2, fails the direct check and the
	    // scan, and throws IllegalArgumentException.
	    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
	      return swigValues[swigValue];
	    for (int i = 0; i < swigValues.length; i++)
	      if (swigValues[i].swigValue == swigValue)
	        return swigValues[i];
	    throw new IllegalArgumentException("No enum " + TFSR_Bool.class + " with value " + swigValue);
	  }

	  private TFSR_Bool(String swigName) {
	    this.swigName = swigName;
	    this.swigValue = swigNext++;
	  }

	  private TFSR_Bool(String swigName, int swigValue) {
	    this.swigName = swigName;
	    this.swigValue = swigValue;
	    swigNext = swigValue+1;
	  }

	  private TFSR_Bool(String swigName, TFSR_Bool swigEnum) {
	    this.swigName = swigName;
	    this.swigValue = swigEnum.swigValue;
	    swigNext = this.swigValue+1;
	  }

	  private final int swigValue;
	  private final String swigName;
	  private static TFSR_Bool[] swigValues = { EFSR_False, EFSR_True };
	  /**
	   * The reset runs after both constants are built and does not change their values.
	   */
	  private static int swigNext = 0;
}
