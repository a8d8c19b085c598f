/*
 * Defines a fixed set of named message identifiers as a class-based enum whose instances carry a
 * name and an int code for exchange with native code through JNI. Each constant is numbered in
 * declaration order as it is built during static initialization. The swigValues table lists the
 * constants in that same order, and swigToEnum uses it to map a native int back to its constant.
 */
package com.brimeto.fsr.jni;

public final class TFSMIF_TestMsg_FSR {
  /**
   * Built by the name-only constructor, so it takes the current counter, which is the default 0
   * while static initialization runs. Each following constant gets one more, making
   * ETESTMSG_FSR_Create 2, ETESTMSG_FSR_USE_PARAM_TOP 18 and the last constant 35.
   */
  public final static TFSMIF_TestMsg_FSR ETESTMSG_FSR_DISABLE = new TFSMIF_TestMsg_FSR("ETESTMSG_FSR_DISABLE");
  public final static TFSMIF_TestMsg_FSR ETESTMSG_FSR_USE_RET_TOP = new TFSMIF_TestMsg_FSR("ETESTMSG_FSR_USE_RET_TOP");
  public final static TFSMIF_TestMsg_FSR ETESTMSG_FSR_Create = new TFSMIF_TestMsg_FSR("ETESTMSG_FSR_Create");
  public final static TFSMIF_TestMsg_FSR ETESTMSG_FSR_Destroy = new TFSMIF_TestMsg_FSR("ETESTMSG_FSR_Destroy");
  public final static TFSMIF_TestMsg_FSR ETESTMSG_FSR_Reset = new TFSMIF_TestMsg_FSR("ETESTMSG_FSR_Reset");
  public final static TFSMIF_TestMsg_FSR ETESTMSG_FSR_Connect = new TFSMIF_TestMsg_FSR("ETESTMSG_FSR_Connect");
  public final static TFSMIF_TestMsg_FSR ETESTMSG_FSR_Disconnect = new TFSMIF_TestMsg_FSR("ETESTMSG_FSR_Disconnect");
  public final static TFSMIF_TestMsg_FSR ETESTMSG_FSR_Start = new TFSMIF_TestMsg_FSR("ETESTMSG_FSR_Start");
  public final static TFSMIF_TestMsg_FSR ETESTMSG_FSR_Stop = new TFSMIF_TestMsg_FSR("ETESTMSG_FSR_Stop");
  public final static TFSMIF_TestMsg_FSR ETESTMSG_FSR_Cancel = new TFSMIF_TestMsg_FSR("ETESTMSG_FSR_Cancel");
  public final static TFSMIF_TestMsg_FSR ETESTMSG_FSR_GetResult = new TFSMIF_TestMsg_FSR("ETESTMSG_FSR_GetResult");
  public final static TFSMIF_TestMsg_FSR ETESTMSG_FSR_GetAdditional = new TFSMIF_TestMsg_FSR("ETESTMSG_FSR_GetAdditional");
  public final static TFSMIF_TestMsg_FSR ETESTMSG_FSR_GetFeatureData = new TFSMIF_TestMsg_FSR("ETESTMSG_FSR_GetFeatureData");
  public final static TFSMIF_TestMsg_FSR ETESTMSG_FSR_SetFeatureData = new TFSMIF_TestMsg_FSR("ETESTMSG_FSR_SetFeatureData");
  public final static TFSMIF_TestMsg_FSR ETESTMSG_FSR_StartFeature = new TFSMIF_TestMsg_FSR("ETESTMSG_FSR_StartFeature");
  public final static TFSMIF_TestMsg_FSR ETESTMSG_FSR_SetModel = new TFSMIF_TestMsg_FSR("ETESTMSG_FSR_SetModel");
  public final static TFSMIF_TestMsg_FSR ETESTMSG_FSR_ResetModel = new TFSMIF_TestMsg_FSR("ETESTMSG_FSR_ResetModel");
  public final static TFSMIF_TestMsg_FSR ETESTMSG_FSR_GetCustomInfo = new TFSMIF_TestMsg_FSR("ETESTMSG_FSR_GetCustomInfo");
  public final static TFSMIF_TestMsg_FSR ETESTMSG_FSR_USE_PARAM_TOP = new TFSMIF_TestMsg_FSR("ETESTMSG_FSR_USE_PARAM_TOP");
  public final static TFSMIF_TestMsg_FSR ETESTMSG_FSR_CompleteConnect = new TFSMIF_TestMsg_FSR("ETESTMSG_FSR_CompleteConnect");
  public final static TFSMIF_TestMsg_FSR ETESTMSG_FSR_CompleteDisconnect = new TFSMIF_TestMsg_FSR("ETESTMSG_FSR_CompleteDisconnect");
  public final static TFSMIF_TestMsg_FSR ETESTMSG_FSR_CompleteStart_FSRM = new TFSMIF_TestMsg_FSR("ETESTMSG_FSR_CompleteStart_FSRM");
  public final static TFSMIF_TestMsg_FSR ETESTMSG_FSR_CompleteStart_FSBM = new TFSMIF_TestMsg_FSR("ETESTMSG_FSR_CompleteStart_FSBM");
  public final static TFSMIF_TestMsg_FSR ETESTMSG_FSR_CompleteStop = new TFSMIF_TestMsg_FSR("ETESTMSG_FSR_CompleteStop");
  public final static TFSMIF_TestMsg_FSR ETESTMSG_FSR_CompleteCancel = new TFSMIF_TestMsg_FSR("ETESTMSG_FSR_CompleteCancel");
  public final static TFSMIF_TestMsg_FSR ETESTMSG_FSR_CompleteSetModel = new TFSMIF_TestMsg_FSR("ETESTMSG_FSR_CompleteSetModel");
  public final static TFSMIF_TestMsg_FSR ETESTMSG_FSR_CompleteResetModel = new TFSMIF_TestMsg_FSR("ETESTMSG_FSR_CompleteResetModel");
  public final static TFSMIF_TestMsg_FSR ETESTMSG_FSR_NotifyAutoStart = new TFSMIF_TestMsg_FSR("ETESTMSG_FSR_NotifyAutoStart");
  public final static TFSMIF_TestMsg_FSR ETESTMSG_FSR_NotifyVoiceInfo = new TFSMIF_TestMsg_FSR("ETESTMSG_FSR_NotifyVoiceInfo");
  public final static TFSMIF_TestMsg_FSR ETESTMSG_FSR_NotifyAutoStop = new TFSMIF_TestMsg_FSR("ETESTMSG_FSR_NotifyAutoStop");
  public final static TFSMIF_TestMsg_FSR ETESTMSG_FSR_NotifySessionResult = new TFSMIF_TestMsg_FSR("ETESTMSG_FSR_NotifySessionResult");
  public final static TFSMIF_TestMsg_FSR ETESTMSG_FSR_NotifyEndRecognition = new TFSMIF_TestMsg_FSR("ETESTMSG_FSR_NotifyEndRecognition");
  public final static TFSMIF_TestMsg_FSR ETESTMSG_FSR_NotifyAbort = new TFSMIF_TestMsg_FSR("ETESTMSG_FSR_NotifyAbort");
  public final static TFSMIF_TestMsg_FSR ETESTMSG_FSR_NotifyLevel = new TFSMIF_TestMsg_FSR("ETESTMSG_FSR_NotifyLevel");
  public final static TFSMIF_TestMsg_FSR ETESTMSG_FSR_USE_RET_END = new TFSMIF_TestMsg_FSR("ETESTMSG_FSR_USE_RET_END");
  public final static TFSMIF_TestMsg_FSR ETESTMSG_FSR_USE_PARAM_END = new TFSMIF_TestMsg_FSR("ETESTMSG_FSR_USE_PARAM_END");

  /**
   * Returns the int code passed to native code, which equals the constant's position in
   * declaration order, from 0 to 35.
   */
  public final int swigValue() {
    return swigValue;
  }

  /**
   * Gives the constant's declared name, so printing or logging shows the identifier rather than
   * its number.
   */
  public String toString() {
    return swigName;
  }

  /**
   * Maps a native int code back to its constant, throwing IllegalArgumentException when no
   * constant has that code.
   */
  public static TFSMIF_TestMsg_FSR swigToEnum(int swigValue) {
    // Fast path: because codes equal array positions here, 7 yields ETESTMSG_FSR_Start directly.
    // The bounds test keeps values such as -1 or 36 from indexing out of range.
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    // Linear scan for tables whose codes do not line up with positions. For -1 or 36 it finds
    // nothing and falls through to the exception.
    for (int i = 0; i < swigValues.length; i++)
      if (swigValues[i].swigValue == swigValue)
        return swigValues[i];
    throw new IllegalArgumentException("No enum " + TFSMIF_TestMsg_FSR.class + " with value " + swigValue);
  }

  /**
   * Assigns the next sequential code and advances the shared counter, so declaration order alone
   * decides each such constant's number.
   */
  private TFSMIF_TestMsg_FSR(String swigName) {
    this.swigName = swigName;
    this.swigValue = swigNext++;
  }

  /**
   * Sets an explicit code and moves the counter past it, so later name-only constants continue
   * from swigValue+1.
   */
  private TFSMIF_TestMsg_FSR(String swigName, int swigValue) {
    this.swigName = swigName;
    this.swigValue = swigValue;
    swigNext = swigValue+1;
  }

  /**
   * Makes an alias that shares another constant's code; the counter likewise continues from that
   * code plus one.
   */
  private TFSMIF_TestMsg_FSR(String swigName, TFSMIF_TestMsg_FSR swigEnum) {
    this.swigName = swigName;
    this.swigValue = swigEnum.swigValue;
    swigNext = this.swigValue+1;
  }

  /**
   * Must list the constants in declaration order so each code equals its index, which the fast
   * path in swigToEnum relies on. It is filled only after all constants exist because it is
   * declared below them.
   */
  private static TFSMIF_TestMsg_FSR[] swigValues = { ETESTMSG_FSR_DISABLE, ETESTMSG_FSR_USE_RET_TOP, ETESTMSG_FSR_Create, ETESTMSG_FSR_Destroy, ETESTMSG_FSR_Reset, ETESTMSG_FSR_Connect, ETESTMSG_FSR_Disconnect, ETESTMSG_FSR_Start, ETESTMSG_FSR_Stop, ETESTMSG_FSR_Cancel, ETESTMSG_FSR_GetResult, ETESTMSG_FSR_GetAdditional, ETESTMSG_FSR_GetFeatureData, ETESTMSG_FSR_SetFeatureData, ETESTMSG_FSR_StartFeature, ETESTMSG_FSR_SetModel, ETESTMSG_FSR_ResetModel, ETESTMSG_FSR_GetCustomInfo, ETESTMSG_FSR_USE_PARAM_TOP, ETESTMSG_FSR_CompleteConnect, ETESTMSG_FSR_CompleteDisconnect, ETESTMSG_FSR_CompleteStart_FSRM, ETESTMSG_FSR_CompleteStart_FSBM, ETESTMSG_FSR_CompleteStop, ETESTMSG_FSR_CompleteCancel, ETESTMSG_FSR_CompleteSetModel, ETESTMSG_FSR_CompleteResetModel, ETESTMSG_FSR_NotifyAutoStart, ETESTMSG_FSR_NotifyVoiceInfo, ETESTMSG_FSR_NotifyAutoStop, ETESTMSG_FSR_NotifySessionResult, ETESTMSG_FSR_NotifyEndRecognition, ETESTMSG_FSR_NotifyAbort, ETESTMSG_FSR_NotifyLevel, ETESTMSG_FSR_USE_RET_END, ETESTMSG_FSR_USE_PARAM_END };
  /**
   * Because static fields initialize in textual order, this initializer runs after the constants
   * and the table above are built. The constants meanwhile counted from the field's default value
   * of 0.
   */
  private static int swigNext = 0;
  private final int swigValue;
  private final String swigName;
}
