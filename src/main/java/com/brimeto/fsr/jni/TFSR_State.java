/*
 * Models recognition states as fixed instances with explicit, non-contiguous values in hex groups
 * such as 0x10 to 0x11, 0x30 to 0x34 and 0x90. Integers from native code are mapped back with
 * swigToEnum, and outgoing values come from swigValue().
 */
package com.brimeto.fsr.jni;

public final class TFSR_State {
  public final static TFSR_State EFSR_StateNone = new TFSR_State("EFSR_StateNone", 0x00);
  public final static TFSR_State EFSR_StateIdle = new TFSR_State("EFSR_StateIdle", 0x10);
  public final static TFSR_State EFSR_StateWait = new TFSR_State("EFSR_StateWait", 0x11);
  public final static TFSR_State EFSR_StateReady = new TFSR_State("EFSR_StateReady", 0x20);
  public final static TFSR_State EFSR_StateStart = new TFSR_State("EFSR_StateStart", 0x30);
  public final static TFSR_State EFSR_StateFeature = new TFSR_State("EFSR_StateFeature", 0x31);
  public final static TFSR_State EFSR_StateStop = new TFSR_State("EFSR_StateStop", 0x32);
  public final static TFSR_State EFSR_StateResult = new TFSR_State("EFSR_StateResult", 0x34);
  public final static TFSR_State EFSR_StateCancel = new TFSR_State("EFSR_StateCancel", 0x40);
  public final static TFSR_State EFSR_StateAbort = new TFSR_State("EFSR_StateAbort", 0x90);

  public final int swigValue() {
    return swigValue;
  }

  public String toString() {
    return swigName;
  }

  /**
   * Only 0 hits the index fast path, since EFSR_StateNone is both value 0 and slot 0. For 0x31
   * (49), which exceeds the ten-slot array, the loop returns EFSR_StateFeature from slot 5; for 5,
   * slot 5 holds 0x31, the check fails, the scan finds nothing and it throws.
   */
  public static TFSR_State swigToEnum(int swigValue) {
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (int i = 0; i < swigValues.length; i++)
      if (swigValues[i].swigValue == swigValue)
        return swigValues[i];
    throw new IllegalArgumentException("No enum " + TFSR_State.class + " with value " + swigValue);
  }

  private TFSR_State(String swigName) {
    this.swigName = swigName;
    this.swigValue = swigNext++;
  }

  /**
   * Every constant here uses this constructor, so swigNext only tracks the last value plus one,
   * and its own initializer later resets it to 0.
   */
  private TFSR_State(String swigName, int swigValue) {
    this.swigName = swigName;
    this.swigValue = swigValue;
    swigNext = swigValue+1;
  }

  private TFSR_State(String swigName, TFSR_State swigEnum) {
    this.swigName = swigName;
    this.swigValue = swigEnum.swigValue;
    swigNext = this.swigValue+1;
  }

  private final int swigValue;
  private final String swigName;
  /**
   * Lists all ten constants; lookups scan only this array, so a new constant must be added here as
   * well.
   */
  private static TFSR_State[] swigValues = { EFSR_StateNone, EFSR_StateIdle, EFSR_StateWait, EFSR_StateReady, EFSR_StateStart, EFSR_StateFeature, EFSR_StateStop, EFSR_StateResult, EFSR_StateCancel, EFSR_StateAbort };
  private static int swigNext = 0;
}
