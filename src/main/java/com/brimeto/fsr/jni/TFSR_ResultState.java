/*
 * Result status codes mirrored from native code as a typesafe enum class. The codes are 0, 1 and
 * 11 plus negative codes from -1 down to -21, each fixed by an explicit value. swigValue gives the
 * code sent to native calls, toString gives the constant name, and swigToEnum maps a native code
 * back to the shared constant.
 */
package com.brimeto.fsr.jni;

public final class TFSR_ResultState {
  public final static TFSR_ResultState EFSR_ResultNormal = new TFSR_ResultState("EFSR_ResultNormal", 0);
  public final static TFSR_ResultState EFSR_ResultNoText = new TFSR_ResultState("EFSR_ResultNoText", 1);
  public final static TFSR_ResultState EFSR_ResultExec = new TFSR_ResultState("EFSR_ResultExec", 11);
  public final static TFSR_ResultState EFSR_ResultNoData = new TFSR_ResultState("EFSR_ResultNoData", -1);
  public final static TFSR_ResultState EFSR_ResultTimeout = new TFSR_ResultState("EFSR_ResultTimeout", -2);
  public final static TFSR_ResultState EFSR_ResultNetTimeout = new TFSR_ResultState("EFSR_ResultNetTimeout", -3);
  public final static TFSR_ResultState EFSR_ResultInvalidID = new TFSR_ResultState("EFSR_ResultInvalidID", -4);
  public final static TFSR_ResultState EFSR_ResultBackendBusy = new TFSR_ResultState("EFSR_ResultBackendBusy", -5);
  public final static TFSR_ResultState EFSR_ResultBackendError = new TFSR_ResultState("EFSR_ResultBackendError", -6);
  public final static TFSR_ResultState EFSR_ResultOverflow = new TFSR_ResultState("EFSR_ResultOverflow", -7);
  public final static TFSR_ResultState EFSR_ResultError = new TFSR_ResultState("EFSR_ResultError", -10);
  public final static TFSR_ResultState EFSR_ResultNetwork = new TFSR_ResultState("EFSR_ResultNetwork", -20);
  public final static TFSR_ResultState EFSR_ResultComError = new TFSR_ResultState("EFSR_ResultComError", -21);

  public final int swigValue() {
    return swigValue;
  }

  public String toString() {
    return swigName;
  }

  /**
   * The index shortcut only hits for 0 and 1, where position equals code. Code 11 lands on
   * EFSR_ResultNetwork at index 11, whose code is -20, so it falls through to the scan and is
   * found at index 2. Negative codes such as -3 skip the shortcut and are found at index 5.
   * Unknown codes such as 2 throw IllegalArgumentException.
   */
  public static TFSR_ResultState swigToEnum(int swigValue) {
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (int i = 0; i < swigValues.length; i++)
      if (swigValues[i].swigValue == swigValue)
        return swigValues[i];
    throw new IllegalArgumentException("No enum " + TFSR_ResultState.class + " with value " + swigValue);
  }

  private TFSR_ResultState(String swigName) {
    this.swigName = swigName;
    swigValue = swigNext++;
  }

  /**
   * Sets the counter to one past this code, so a later name-only constant would take the next
   * value.
   */
  private TFSR_ResultState(String swigName, int swigValue) {
    this.swigName = swigName;
    this.swigValue = swigValue;
    swigNext = swigValue+1;
  }

  private TFSR_ResultState(String swigName, TFSR_ResultState swigEnum) {
    this.swigName = swigName;
    this.swigValue = swigEnum.swigValue;
    swigNext = this.swigValue+1;
  }

  /**
   * Listed after the constants so it holds the built objects rather than nulls.
   */
  private static TFSR_ResultState[] swigValues = { EFSR_ResultNormal, EFSR_ResultNoText, EFSR_ResultExec, EFSR_ResultNoData, EFSR_ResultTimeout, EFSR_ResultNetTimeout, EFSR_ResultInvalidID, EFSR_ResultBackendBusy, EFSR_ResultBackendError, EFSR_ResultOverflow, EFSR_ResultError, EFSR_ResultNetwork, EFSR_ResultComError };
  private static int swigNext = 0;
  private final int swigValue;
  private final String swigName;
}
