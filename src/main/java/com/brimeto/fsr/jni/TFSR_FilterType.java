/*
 * Two filter-type constants, EFSR_FilterNormal set explicitly to 0 and EFSR_FilterMICArray
 * numbered 1 by the counter, mapped to ints for native calls and back.
 */
package com.brimeto.fsr.jni;

public final class TFSR_FilterType {
  public final static TFSR_FilterType EFSR_FilterNormal = new TFSR_FilterType("EFSR_FilterNormal", 0);
  public final static TFSR_FilterType EFSR_FilterMICArray = new TFSR_FilterType("EFSR_FilterMICArray");

  public final int swigValue() {
    return swigValue;
  }

  public String toString() {
    return swigName;
  }

  public static TFSR_FilterType swigToEnum(int swigValue) {
    // Both numbers equal their indexes, so swigToEnum(1) returns EFSR_FilterMICArray at once; a
    // value like 5 fails both checks and throws.
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (int i = 0; i < swigValues.length; i++)
      if (swigValues[i].swigValue == swigValue)
        return swigValues[i];
    throw new IllegalArgumentException("No enum " + TFSR_FilterType.class + " with value " + swigValue);
  }

  private TFSR_FilterType(String swigName) {
    this.swigName = swigName;
    // Uses and then advances the counter; the explicit constructor before it left the counter at
    // 1.
    this.swigValue = swigNext++;
  }

  private TFSR_FilterType(String swigName, int swigValue) {
    this.swigName = swigName;
    this.swigValue = swigValue;
    swigNext = swigValue+1;
  }

  private TFSR_FilterType(String swigName, TFSR_FilterType swigEnum) {
    this.swigName = swigName;
    this.swigValue = swigEnum.swigValue;
    swigNext = this.swigValue+1;
  }

  private static TFSR_FilterType[] swigValues = { EFSR_FilterNormal, EFSR_FilterMICArray };
  private static int swigNext = 0;
  private final int swigValue;
  private final String swigName;
}
