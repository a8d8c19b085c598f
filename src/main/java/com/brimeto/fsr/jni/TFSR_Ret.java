/*
 * Represents a fixed set of result codes as singleton instances, each pairing a name with the
 * integer that crosses to native code. Callers compare instances by identity, send swigValue()
 * outward, and turn a returned integer back into an instance with swigToEnum, which throws for
 * integers outside the set. Values follow declaration order, starting from the explicit 0 given to
 * EFSR_RetOk.
 */
package com.brimeto.fsr.jni;

public final class TFSR_Ret {
  /**
   * The explicit 0 sets swigNext to 1, so the constants below take 1, 2 and onward, and
   * EFSR_ErrorUnknown ends at 18.
   */
  public final static TFSR_Ret EFSR_RetOk = new TFSR_Ret("EFSR_RetOk", 0);
  public final static TFSR_Ret EFSR_RetASync = new TFSR_Ret("EFSR_RetASync");
  public final static TFSR_Ret EFSR_ErrorAbort = new TFSR_Ret("EFSR_ErrorAbort");
  public final static TFSR_Ret EFSR_ErrorMemory = new TFSR_Ret("EFSR_ErrorMemory");
  public final static TFSR_Ret EFSR_ErrorParameter = new TFSR_Ret("EFSR_ErrorParameter");
  public final static TFSR_Ret EFSR_ErrorOperation = new TFSR_Ret("EFSR_ErrorOperation");
  public final static TFSR_Ret EFSR_ErrorNoResource = new TFSR_Ret("EFSR_ErrorNoResource");
  public final static TFSR_Ret EFSR_ErrorTimeout = new TFSR_Ret("EFSR_ErrorTimeout");
  public final static TFSR_Ret EFSR_ErrorFormat = new TFSR_Ret("EFSR_ErrorFormat");
  public final static TFSR_Ret EFSR_ErrorIllegalModel = new TFSR_Ret("EFSR_ErrorIllegalModel");
  public final static TFSR_Ret EFSR_ErrorHandle = new TFSR_Ret("EFSR_ErrorHandle");
  public final static TFSR_Ret EFSR_ErrorNoData = new TFSR_Ret("EFSR_ErrorNoData");
  public final static TFSR_Ret EFSR_ErrorTooManyData = new TFSR_Ret("EFSR_ErrorTooManyData");
  public final static TFSR_Ret EFSR_ErrorInvalidData = new TFSR_Ret("EFSR_ErrorInvalidData");
  public final static TFSR_Ret EFSR_ErrorProtocol = new TFSR_Ret("EFSR_ErrorProtocol");
  public final static TFSR_Ret EFSR_ErrorIllegalCert = new TFSR_Ret("EFSR_ErrorIllegalCert");
  public final static TFSR_Ret EFSR_ErrorVerifyServer = new TFSR_Ret("EFSR_ErrorVerifyServer");
  public final static TFSR_Ret EFSR_ErrorAbnormal = new TFSR_Ret("EFSR_ErrorAbnormal");
  public final static TFSR_Ret EFSR_ErrorUnknown = new TFSR_Ret("EFSR_ErrorUnknown");

  public final int swigValue() {
    return swigValue;
  }

  public String toString() {
    return swigName;
  }

  /**
   * Tries the slot at the value's own index first, which succeeds for every constant here because
   * values 0 to 18 match their positions; the loop covers values that differ from their index, and
   * inputs such as -1 or 19 reach the throw.
   */
  public static TFSR_Ret swigToEnum(int swigValue) {
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (int i = 0; i < swigValues.length; i++)
      if (swigValues[i].swigValue == swigValue)
        return swigValues[i];
    throw new IllegalArgumentException("No enum " + TFSR_Ret.class + " with value " + swigValue);
  }

  /**
   * Takes the next value from the shared counter and advances it, so each value depends on where
   * its declaration sits in the file.
   */
  private TFSR_Ret(String swigName) {
    this.swigName = swigName;
    this.swigValue = swigNext++;
  }

  private TFSR_Ret(String swigName, int swigValue) {
    this.swigName = swigName;
    this.swigValue = swigValue;
    swigNext = swigValue+1;
  }

  /**
   * Reuses another constant's value under a new name, and numbering continues after that value.
   */
  private TFSR_Ret(String swigName, TFSR_Ret swigEnum) {
    this.swigName = swigName;
    this.swigValue = swigEnum.swigValue;
    swigNext = this.swigValue+1;
  }

  private final int swigValue;
  private final String swigName;
  /**
   * Must stay below the constant declarations because static initializers run top to bottom, and
   * placed earlier this array would hold nulls; its order must match the values for the index
   * check in swigToEnum to hit.
   */
  private static TFSR_Ret[] swigValues = { EFSR_RetOk, EFSR_RetASync, EFSR_ErrorAbort, EFSR_ErrorMemory, EFSR_ErrorParameter, EFSR_ErrorOperation, EFSR_ErrorNoResource, EFSR_ErrorTimeout, EFSR_ErrorFormat, EFSR_ErrorIllegalModel, EFSR_ErrorHandle, EFSR_ErrorNoData, EFSR_ErrorTooManyData, EFSR_ErrorInvalidData, EFSR_ErrorProtocol, EFSR_ErrorIllegalCert, EFSR_ErrorVerifyServer, EFSR_ErrorAbnormal, EFSR_ErrorUnknown };
  private static int swigNext = 0;
}
