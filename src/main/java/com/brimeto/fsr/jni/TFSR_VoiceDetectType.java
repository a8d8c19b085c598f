/*
 * Marks the start and end of speech as two fixed instances, mapped to and from native integers
 * through swigValue() and swigToEnum.
 */
package com.brimeto.fsr.jni;

public final class TFSR_VoiceDetectType {
  /**
   * Reads swigNext before its initializer runs, while the static field still has its default of 0,
   * so this constant is 0 and EFSR_EndOfSpeech is 1; the later initializer sets the counter back
   * to 0.
   */
  public final static TFSR_VoiceDetectType EFSR_StartOfSpeech = new TFSR_VoiceDetectType("EFSR_StartOfSpeech");
  public final static TFSR_VoiceDetectType EFSR_EndOfSpeech = new TFSR_VoiceDetectType("EFSR_EndOfSpeech");

  public final int swigValue() {
    return swigValue;
  }

  public String toString() {
    return swigName;
  }

  /**
   * Inputs 0 and 1 return from the index check, and any other value scans both slots and throws
   * IllegalArgumentException.
   */
  public static TFSR_VoiceDetectType swigToEnum(int swigValue) {
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (int i = 0; i < swigValues.length; i++)
      if (swigValues[i].swigValue == swigValue)
        return swigValues[i];
    throw new IllegalArgumentException("No enum " + TFSR_VoiceDetectType.class + " with value " + swigValue);
  }

  private TFSR_VoiceDetectType(String swigName) {
    this.swigName = swigName;
    this.swigValue = swigNext++;
  }

  private TFSR_VoiceDetectType(String swigName, int swigValue) {
    this.swigName = swigName;
    this.swigValue = swigValue;
    swigNext = swigValue+1;
  }

  private TFSR_VoiceDetectType(String swigName, TFSR_VoiceDetectType swigEnum) {
    this.swigName = swigName;
    this.swigValue = swigEnum.swigValue;
    swigNext = this.swigValue+1;
  }

  private final int swigValue;
  private final String swigName;
  /**
   * Must follow the two constants so that it holds initialized references and not nulls.
   */
  private static TFSR_VoiceDetectType[] swigValues = { EFSR_StartOfSpeech, EFSR_EndOfSpeech };
  private static int swigNext = 0;
}
