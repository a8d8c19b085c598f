/*
 * Result kinds mirrored from native code as a typesafe enum class with codes 0 to 3.
 * TFSR_RecognitionInfo stores the code and rebuilds the constant through swigToEnum.
 */
package com.brimeto.fsr.jni;

public final class TFSR_ResultType {
  public final static TFSR_ResultType EFSR_ResultTypeNormal = new TFSR_ResultType("EFSR_ResultTypeNormal", 0);
  public final static TFSR_ResultType EFSR_ResultTypeProgress = new TFSR_ResultType("EFSR_ResultTypeProgress", 1);
  public final static TFSR_ResultType EFSR_ResultTypeSentence = new TFSR_ResultType("EFSR_ResultTypeSentence", 2);
  public final static TFSR_ResultType EFSR_ResultTypeRTFInfo = new TFSR_ResultType("EFSR_ResultTypeRTFInfo", 3);

  public final int swigValue() {
    return swigValue;
  }

  public String toString() {
    return swigName;
  }

  /**
   * Codes here equal array positions, so any code from 0 to 3 returns by index. The loop only runs
   * for out-of-range codes such as 4 or -1, which end in IllegalArgumentException.
   */
  public static TFSR_ResultType swigToEnum(int swigValue) {
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (int i = 0; i < swigValues.length; i++)
      if (swigValues[i].swigValue == swigValue)
        return swigValues[i];
    throw new IllegalArgumentException("No enum " + TFSR_ResultType.class + " with value " + swigValue);
  }

  /**
   * Takes the next counter value and advances the counter. The explicit-value constructor below
   * keeps the counter one past the last code.
   */
  private TFSR_ResultType(String swigName) {
    this.swigName = swigName;
    swigValue = swigNext++;
  }

  private TFSR_ResultType(String swigName, int swigValue) {
    this.swigName = swigName;
    this.swigValue = swigValue;
    swigNext = swigValue+1;
  }

  private TFSR_ResultType(String swigName, TFSR_ResultType swigEnum) {
    this.swigName = swigName;
    this.swigValue = swigEnum.swigValue;
    swigNext = this.swigValue+1;
  }

  private static TFSR_ResultType[] swigValues = { EFSR_ResultTypeNormal, EFSR_ResultTypeProgress, EFSR_ResultTypeSentence, EFSR_ResultTypeRTFInfo };
  private static int swigNext = 0;
  private final int swigValue;
  private final String swigName;
}
