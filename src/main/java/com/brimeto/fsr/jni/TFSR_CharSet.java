/*
 * Maps two character-set constants to fixed integers for native calls and back: swigValue() gives
 * a constant's number and swigToEnum() turns a number into its constant.
 */
package com.brimeto.fsr.jni;

public final class TFSR_CharSet {
  public final static TFSR_CharSet EFSR_CharsetSJIS = new TFSR_CharSet("EFSR_CharsetSJIS", 1);
  public final static TFSR_CharSet EFSR_CharsetUTF8 = new TFSR_CharSet("EFSR_CharsetUTF8");

  public final int swigValue() {
    return swigValue;
  }

  public String toString() {
    return swigName;
  }

  public static TFSR_CharSet swigToEnum(int swigValue) {
    // EFSR_CharsetSJIS is 1 and EFSR_CharsetUTF8 is 2, so neither matches its index: swigToEnum(1)
    // misses at index 1 and the loop returns SJIS, while any other number, such as 0, throws.
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (int i = 0; i < swigValues.length; i++)
      if (swigValues[i].swigValue == swigValue)
        return swigValues[i];
    throw new IllegalArgumentException("No enum " + TFSR_CharSet.class + " with value " + swigValue);
  }

  private TFSR_CharSet(String swigName) {
    this.swigName = swigName;
    this.swigValue = swigNext++;
  }

  private TFSR_CharSet(String swigName, int swigValue) {
    this.swigName = swigName;
    this.swigValue = swigValue;
    // Moves the counter past this number, so the next constant built without a number, here UTF8,
    // gets 2.
    swigNext = swigValue+1;
  }

  private TFSR_CharSet(String swigName, TFSR_CharSet swigEnum) {
    this.swigName = swigName;
    this.swigValue = swigEnum.swigValue;
    swigNext = this.swigValue+1;
  }

  private static TFSR_CharSet[] swigValues = { EFSR_CharsetSJIS, EFSR_CharsetUTF8 };
  private static int swigNext = 0;
  private final int swigValue;
  private final String swigName;
}
