/*
 * Two encryption-type constants with explicit numbers 0 and 1, converted to those ints for native
 * calls and back by swigToEnum().
 */
package com.brimeto.fsr.jni;

public final class TFSR_EncryptType {
  public final static TFSR_EncryptType EFSR_EncryptNone = new TFSR_EncryptType("EFSR_EncryptNone", 0);
  public final static TFSR_EncryptType EFSR_EncryptDS = new TFSR_EncryptType("EFSR_EncryptDS", 1);

  public final int swigValue() {
    return swigValue;
  }

  public String toString() {
    return swigName;
  }

  public static TFSR_EncryptType swigToEnum(int swigValue) {
    // Values 0 and 1 sit at their own indexes, so the fast path returns directly; the loop only
    // matters when a constant's number differs from its position.
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (int i = 0; i < swigValues.length; i++)
      if (swigValues[i].swigValue == swigValue)
        return swigValues[i];
    // Any other number, such as 2 or -1, ends here.
    throw new IllegalArgumentException("No enum " + TFSR_EncryptType.class + " with value " + swigValue);
  }

  private TFSR_EncryptType(String swigName) {
    this.swigName = swigName;
    this.swigValue = swigNext++;
  }

  private TFSR_EncryptType(String swigName, int swigValue) {
    this.swigName = swigName;
    this.swigValue = swigValue;
    swigNext = swigValue+1;
  }

  /**
   * Gives a new name the same number as an existing constant; swigToEnum would then return
   * whichever appears first in swigValues.
   */
  private TFSR_EncryptType(String swigName, TFSR_EncryptType swigEnum) {
    this.swigName = swigName;
    this.swigValue = swigEnum.swigValue;
    swigNext = this.swigValue+1;
  }

  private static TFSR_EncryptType[] swigValues = { EFSR_EncryptNone, EFSR_EncryptDS };
  private static int swigNext = 0;
  private final int swigValue;
  private final String swigName;
}
