/*
 * A fixed set of three log levels mirrored from native code as a typesafe enum class. Each
 * constant carries a name for toString and an int code, and swigToEnum maps a code back to the
 * shared constant.
 */
package com.brimeto.fsr.jni;

public final class TFSR_LogType {
  public final static TFSR_LogType FSMI_LOG_DEBUG = new TFSR_LogType("FSMI_LOG_DEBUG");
  public final static TFSR_LogType FSMI_LOG_INFO = new TFSR_LogType("FSMI_LOG_INFO");
  public final static TFSR_LogType FSMI_LOG_ERROR = new TFSR_LogType("FSMI_LOG_ERROR");

  public final int swigValue() {
    return swigValue;
  }

  public String toString() {
    return swigName;
  }

  /**
   * Tries the code as an array index first and then scans the array. Code 2 hits ERROR directly by
   * index, while 5 fails both steps and throws IllegalArgumentException.
   */
  public static TFSR_LogType swigToEnum(int swigValue) {
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (int i = 0; i < swigValues.length; i++)
      if (swigValues[i].swigValue == swigValue)
        return swigValues[i];
    throw new IllegalArgumentException("No enum " + TFSR_LogType.class + " with value " + swigValue);
  }

  private TFSR_LogType(String swigName) {
    this.swigName = swigName;
    swigValue = swigNext++;
  }

  private TFSR_LogType(String swigName, int swigValue) {
    this.swigName = swigName;
    this.swigValue = swigValue;
    swigNext = swigValue+1;
  }

  private TFSR_LogType(String swigName, TFSR_LogType swigEnum) {
    this.swigName = swigName;
    this.swigValue = swigEnum.swigValue;
    swigNext = this.swigValue+1;
  }

  /**
   * Must stay below the constants, because static fields initialize in text order and an earlier
   * placement would fill the array with nulls.
   */
  private static TFSR_LogType[] swigValues = { FSMI_LOG_DEBUG, FSMI_LOG_INFO, FSMI_LOG_ERROR };
  private static int swigNext = 0;
  private final int swigValue;
  private final String swigName;
}
