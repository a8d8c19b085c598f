/*
 * Defines a fixed set of message-type constants, each pairing a name with an int code that is
 * passed across the native boundary. Codes are assigned while the constants are built: the first
 * constant sets its code explicitly and every later one takes the running counter and bumps it.
 * swigToEnum maps an int back to its constant, and toString returns the constant's name.
 */
package com.brimeto.fsr.jni;

public final class TFSMIF_Etype_Msg {
  /**
   * The explicit 0 sets swigNext to 1, so the following constants get Reset=1, Connect=2,
   * Disconnect=3 and so on, up to Max=10.
   */
  public final static TFSMIF_Etype_Msg ETEST_Etype_None = new TFSMIF_Etype_Msg("ETEST_Etype_None", 0);
  public final static TFSMIF_Etype_Msg ETEST_Etype_Reset = new TFSMIF_Etype_Msg("ETEST_Etype_Reset");
  public final static TFSMIF_Etype_Msg ETEST_Etype_Connect = new TFSMIF_Etype_Msg("ETEST_Etype_Connect");
  public final static TFSMIF_Etype_Msg ETEST_Etype_Disconnect = new TFSMIF_Etype_Msg("ETEST_Etype_Disconnect");
  public final static TFSMIF_Etype_Msg ETEST_Etype_Start = new TFSMIF_Etype_Msg("ETEST_Etype_Start");
  public final static TFSMIF_Etype_Msg ETEST_Etype_Feature = new TFSMIF_Etype_Msg("ETEST_Etype_Feature");
  public final static TFSMIF_Etype_Msg ETEST_Etype_GetResult = new TFSMIF_Etype_Msg("ETEST_Etype_GetResult");
  public final static TFSMIF_Etype_Msg ETEST_Etype_Cancel = new TFSMIF_Etype_Msg("ETEST_Etype_Cancel");
  public final static TFSMIF_Etype_Msg ETEST_Etype_SetModel = new TFSMIF_Etype_Msg("ETEST_Etype_SetModel");
  public final static TFSMIF_Etype_Msg ETEST_Etype_ResetModel = new TFSMIF_Etype_Msg("ETEST_Etype_ResetModel");
  public final static TFSMIF_Etype_Msg ETEST_Etype_Max = new TFSMIF_Etype_Msg("ETEST_Etype_Max");

  public final int swigValue() {
    return swigValue;
  }

  public String toString() {
    return swigName;
  }

  /**
   * Fast path: when the value is a valid index and the constant at that position has that code, it
   * is returned directly, for example 4 gives ETEST_Etype_Start. Otherwise the whole array is
   * scanned, and a code that no constant holds, such as -1 or 11, ends in
   * IllegalArgumentException.
   */
  public static TFSMIF_Etype_Msg swigToEnum(int swigValue) {
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (int i = 0; i < swigValues.length; i++)
      if (swigValues[i].swigValue == swigValue)
        return swigValues[i];
    throw new IllegalArgumentException("No enum " + TFSMIF_Etype_Msg.class + " with value " + swigValue);
  }

  private TFSMIF_Etype_Msg(String swigName) {
    this.swigName = swigName;
    this.swigValue = swigNext++;
  }

  private TFSMIF_Etype_Msg(String swigName, int swigValue) {
    this.swigName = swigName;
    this.swigValue = swigValue;
    swigNext = swigValue+1;
  }

  /**
   * Gives the new constant the same code as an existing one, and continues numbering from that
   * code. No constant here is built this way.
   */
  private TFSMIF_Etype_Msg(String swigName, TFSMIF_Etype_Msg swigEnum) {
    this.swigName = swigName;
    this.swigValue = swigEnum.swigValue;
    swigNext = this.swigValue+1;
  }

  /**
   * Listed in declaration order, so each constant's position equals its code, which is what the
   * fast path in swigToEnum depends on.
   */
  private static TFSMIF_Etype_Msg[] swigValues = { ETEST_Etype_None, ETEST_Etype_Reset, ETEST_Etype_Connect, ETEST_Etype_Disconnect, ETEST_Etype_Start, ETEST_Etype_Feature, ETEST_Etype_GetResult, ETEST_Etype_Cancel, ETEST_Etype_SetModel, ETEST_Etype_ResetModel, ETEST_Etype_Max };
  /**
   * Static fields initialize in textual order, so this runs after every constant has been built
   * and does not change their codes.
   */
  private static int swigNext = 0;
  private final int swigValue;
  private final String swigName;
}
