/*
 * Static wrappers that forward each call to FSRAUDIFJNI, passing the handle's native pointer from
 * getCPtr together with the handle object, and turning the result enum into its swigValue()
 * integer.
 */
package com.brimeto.fsr.device;

public class FSRAUDIF {
  public static void fsrAud_NotifyWaveIn(TAUD_Handle handle, byte[] data, long size, TFSAIF_Ret ret) {
    FSRAUDIFJNI.fsrAud_NotifyWaveIn(TAUD_Handle.getCPtr(handle), handle, data, size, ret.swigValue());
  }

  public static String fsrAud_GetInputFileName(TAUD_Handle pst_handle) {
    return FSRAUDIFJNI.fsrAud_GetInputFileName(TAUD_Handle.getCPtr(pst_handle), pst_handle);
  }

  public static String fsrAud_GetOutputFileName(TAUD_Handle pst_handle) {
    return FSRAUDIFJNI.fsrAud_GetOutputFileName(TAUD_Handle.getCPtr(pst_handle), pst_handle);
  }

}
