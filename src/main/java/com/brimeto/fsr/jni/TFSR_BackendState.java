/*
 * Defines a fixed set of backend states as singleton objects, each pairing a name with an int that
 * is exchanged with native code. Calling swigValue() turns a constant into its int, and swigToEnum
 * maps an int back to the constant. Because the values are sparse, with gaps such as 0, 16, 17, 32
 * and 144, most lookups go through the linear scan.
 */
package com.brimeto.fsr.jni;

public final class TFSR_BackendState {
	  public final static TFSR_BackendState EFSR_BackendNone = new TFSR_BackendState("EFSR_BackendNone", 0);
	  public final static TFSR_BackendState EFSR_BackendIdle = new TFSR_BackendState("EFSR_BackendIdle", 16);
	  public final static TFSR_BackendState EFSR_BackendConnect = new TFSR_BackendState("EFSR_BackendConnect", 17);
	  public final static TFSR_BackendState EFSR_BackendReady = new TFSR_BackendState("EFSR_BackendReady", 32);
	  public final static TFSR_BackendState EFSR_BackendSetModel = new TFSR_BackendState("EFSR_BackendSetModel", 33);
	  public final static TFSR_BackendState EFSR_BackendResetModel = new TFSR_BackendState("EFSR_BackendResetModel", 34);
	  public final static TFSR_BackendState EFSR_BackendStart = new TFSR_BackendState("EFSR_BackendStart", 48);
	  public final static TFSR_BackendState EFSR_BackendFeature = new TFSR_BackendState("EFSR_BackendFeature", 49);
	  public final static TFSR_BackendState EFSR_BackendResult = new TFSR_BackendState("EFSR_BackendResult", 52);
	  public final static TFSR_BackendState EFSR_BackendCancel = new TFSR_BackendState("EFSR_BackendCancel", 64);
	  public final static TFSR_BackendState EFSR_BackendDiscon = new TFSR_BackendState("EFSR_BackendDiscon", 65);
	  public final static TFSR_BackendState EFSR_BackendAbort = new TFSR_BackendState("EFSR_BackendAbort", 144);

	  public final int swigValue() {
	    return swigValue;
	  }

	  public String toString() {
	    return swigName;
	  }

	  public static TFSR_BackendState swigToEnum(int swigValue) {
	    // The fast path works only when the array index equals the value, which for this set holds
	    // only for EFSR_BackendNone at index 0. For example, 16 is not below the length 12, so the
	    // scan finds EFSR_BackendIdle at index 1. Input 1 fails the check, since index 1 holds
	    // value 16, then matches nothing in the scan and throws.
	    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
	      return swigValues[swigValue];
	    for (int i = 0; i < swigValues.length; i++)
	      if (swigValues[i].swigValue == swigValue)
	        return swigValues[i];
	    throw new IllegalArgumentException("No enum " + TFSR_BackendState.class + " with value " + swigValue);
	  }

	  private TFSR_BackendState(String swigName) {
	    this.swigName = swigName;
	    this.swigValue = swigNext++;
	  }

	  private TFSR_BackendState(String swigName, int swigValue) {
	    this.swigName = swigName;
	    this.swigValue = swigValue;
	    // Sets the counter that the name-only constructor would use next, so such a constant
	    // placed after this one would get this value plus one.
	    swigNext = swigValue+1;
	  }

	  private TFSR_BackendState(String swigName, TFSR_BackendState swigEnum) {
	    this.swigName = swigName;
	    this.swigValue = swigEnum.swigValue;
	    swigNext = this.swigValue+1;
	  }

	  private final int swigValue;
	  private final String swigName;
	  /**
	   * Static fields initialize in textual order, so this array must stay below the constants.
	   * Placed above them, it would hold nulls.
	   */
	  private static TFSR_BackendState[] swigValues = { EFSR_BackendNone, EFSR_BackendIdle, EFSR_BackendConnect, EFSR_BackendReady, EFSR_BackendSetModel, EFSR_BackendResetModel, EFSR_BackendStart, EFSR_BackendFeature, EFSR_BackendResult, EFSR_BackendCancel, EFSR_BackendDiscon, EFSR_BackendAbort };
	  /**
	   * Runs after all constants are built, resetting the counter to 0. No constructor runs after
	   * class setup because the constructors are private.
	   */
	  private static int swigNext = 0;
}
