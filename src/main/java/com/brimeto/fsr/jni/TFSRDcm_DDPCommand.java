/*
 * Defines the command codes as a class-based enum with int codes for JNI, and swigToEnum maps
 * codes back to constants. The first constant fixes its code at 0, and later ones count on from
 * there in declaration order.
 */
package com.brimeto.fsr.jni;

public final class TFSRDcm_DDPCommand {
  /**
   * The explicit 0 sets the counter to 1, so Negotiate is 1, Recognize 2, GetResult 3, Cancel 4
   * and Close 5.
   */
  public final static TFSRDcm_DDPCommand EFSRDcm_DDPCommandUnknown = new TFSRDcm_DDPCommand("EFSRDcm_DDPCommandUnknown", 0);
  public final static TFSRDcm_DDPCommand EFSRDcm_DDPCommandNegotiate = new TFSRDcm_DDPCommand("EFSRDcm_DDPCommandNegotiate");
  public final static TFSRDcm_DDPCommand EFSRDcm_DDPCommandRecognize = new TFSRDcm_DDPCommand("EFSRDcm_DDPCommandRecognize");
  public final static TFSRDcm_DDPCommand EFSRDcm_DDPCommandGetResult = new TFSRDcm_DDPCommand("EFSRDcm_DDPCommandGetResult");
  public final static TFSRDcm_DDPCommand EFSRDcm_DDPCommandCancel = new TFSRDcm_DDPCommand("EFSRDcm_DDPCommandCancel");
  public final static TFSRDcm_DDPCommand EFSRDcm_DDPCommandClose = new TFSRDcm_DDPCommand("EFSRDcm_DDPCommandClose");

  public final int swigValue() {
    return swigValue;
  }

  public String toString() {
    return swigName;
  }

  public static TFSRDcm_DDPCommand swigToEnum(int swigValue) {
    // Since each code equals its array index, swigToEnum(3) returns EFSRDcm_DDPCommandGetResult
    // here without scanning. Values outside 0 to 5 reach the scan, match nothing and throw.
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (int i = 0; i < swigValues.length; i++)
      if (swigValues[i].swigValue == swigValue)
        return swigValues[i];
    throw new IllegalArgumentException("No enum " + TFSRDcm_DDPCommand.class + " with value " + swigValue);
  }

  private TFSRDcm_DDPCommand(String swigName) {
    this.swigName = swigName;
    this.swigValue = swigNext++;
  }

  /**
   * Used by the first constant; storing swigValue+1 in the counter makes the following name-only
   * constants continue from it.
   */
  private TFSRDcm_DDPCommand(String swigName, int swigValue) {
    this.swigName = swigName;
    this.swigValue = swigValue;
    swigNext = swigValue+1;
  }

  private TFSRDcm_DDPCommand(String swigName, TFSRDcm_DDPCommand swigEnum) {
    this.swigName = swigName;
    this.swigValue = swigEnum.swigValue;
    swigNext = this.swigValue+1;
  }

  /**
   * Order must match declaration order so that index and code agree for the fast lookup.
   */
  private static TFSRDcm_DDPCommand[] swigValues = { EFSRDcm_DDPCommandUnknown, EFSRDcm_DDPCommandNegotiate, EFSRDcm_DDPCommandRecognize, EFSRDcm_DDPCommandGetResult, EFSRDcm_DDPCommandCancel, EFSRDcm_DDPCommandClose };
  /**
   * Because static fields initialize in textual order, this runs after the constants are built,
   * and resetting the counter to 0 here does not change their codes.
   */
  private static int swigNext = 0;
  private final int swigValue;
  private final String swigName;
}
