/*
 * Lists the reasons a recognition run can stop as five fixed instances numbered 0 to 4 in
 * declaration order, converted to and from the integers used by native code.
 */
package com.brimeto.fsr.jni;

public final class TFSR_StopType {
  /**
   * The explicit 0 sets swigNext to 1, so EFSR_StopNoVoice becomes 1 and EFSR_StopOverflow 4.
   */
  public final static TFSR_StopType EFSR_StopTimeout = new TFSR_StopType("EFSR_StopTimeout", 0);
  public final static TFSR_StopType EFSR_StopNoVoice = new TFSR_StopType("EFSR_StopNoVoice");
  public final static TFSR_StopType EFSR_StopFromAudio = new TFSR_StopType("EFSR_StopFromAudio");
  public final static TFSR_StopType EFSR_StopBackendError = new TFSR_StopType("EFSR_StopBackendError");
  public final static TFSR_StopType EFSR_StopOverflow = new TFSR_StopType("EFSR_StopOverflow");

  public final int swigValue() {
    return swigValue;
  }

  public String toString() {
    return swigName;
  }

  /**
   * Because each value equals its slot, any input from 0 to 4 returns from the first check, while
   * 5 or -1 fall through the scan and throw.
   */
  public static TFSR_StopType swigToEnum(int swigValue) {
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (int i = 0; i < swigValues.length; i++)
      if (swigValues[i].swigValue == swigValue)
        return swigValues[i];
    throw new IllegalArgumentException("No enum " + TFSR_StopType.class + " with value " + swigValue);
  }

  private TFSR_StopType(String swigName) {
    this.swigName = swigName;
    this.swigValue = swigNext++;
  }

  private TFSR_StopType(String swigName, int swigValue) {
    this.swigName = swigName;
    this.swigValue = swigValue;
    swigNext = swigValue+1;
  }

  private TFSR_StopType(String swigName, TFSR_StopType swigEnum) {
    this.swigName = swigName;
    this.swigValue = swigEnum.swigValue;
    swigNext = this.swigValue+1;
  }

  private final int swigValue;
  private final String swigName;
  /**
   * Must follow the constants so that the references it holds are already initialized.
   */
  private static TFSR_StopType[] swigValues = { EFSR_StopTimeout, EFSR_StopNoVoice, EFSR_StopFromAudio, EFSR_StopBackendError, EFSR_StopOverflow };
  private static int swigNext = 0;
}
