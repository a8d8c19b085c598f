/*
 * Three log-level constants numbered 0, 1 and 2, the first explicitly and the others from a
 * running counter, converted to ints for native calls and back by swigToEnum().
 */
package com.brimeto.fsr.jni;

public final class TFSR_LogLevel {
  public final static TFSR_LogLevel EFSR_LogLevel_None = new TFSR_LogLevel("EFSR_LogLevel_None", 0);
  public final static TFSR_LogLevel EFSR_LogLevel_Normal = new TFSR_LogLevel("EFSR_LogLevel_Normal");
  /**
   * Gets 2 because EFSR_LogLevel_Normal advanced the counter after taking 1.
   */
  public final static TFSR_LogLevel EFSR_LogLevel_Debug = new TFSR_LogLevel("EFSR_LogLevel_Debug");

  public final int swigValue() {
    return swigValue;
  }

  public String toString() {
    return swigName;
  }

  public static TFSR_LogLevel swigToEnum(int swigValue) {
    // All three numbers match their indexes, so swigToEnum(2) returns EFSR_LogLevel_Debug
    // directly.
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (int i = 0; i < swigValues.length; i++)
      if (swigValues[i].swigValue == swigValue)
        return swigValues[i];
    throw new IllegalArgumentException("No enum " + TFSR_LogLevel.class + " with value " + swigValue);
  }

  private TFSR_LogLevel(String swigName) {
    this.swigName = swigName;
    this.swigValue = swigNext++;
  }

  private TFSR_LogLevel(String swigName, int swigValue) {
    this.swigName = swigName;
    this.swigValue = swigValue;
    swigNext = swigValue+1;
  }

  private TFSR_LogLevel(String swigName, TFSR_LogLevel swigEnum) {
    this.swigName = swigName;
    this.swigValue = swigEnum.swigValue;
    swigNext = this.swigValue+1;
  }

  private static TFSR_LogLevel[] swigValues = { EFSR_LogLevel_None, EFSR_LogLevel_Normal, EFSR_LogLevel_Debug };
  /**
   * Static fields initialize in textual order, so the constants above are already numbered when
   * this runs; resetting the counter here leaves their values unchanged.
   */
  private static int swigNext = 0;
  private final int swigValue;
  private final String swigName;
}
