/*
 * Wraps a native record holding one nested TFSRDcm_DDPResponseInfo; the setter hands both the
 * nested wrapper's address and the wrapper itself to FSMIJNI. The public constructor owns the
 * record it allocates.
 */
package com.brimeto.fsr.jni;

public class TFSMIF_CallbackDDPResponseInfo {
  protected boolean swigCMemOwn;
  private long swigCPtr;

  protected TFSMIF_CallbackDDPResponseInfo(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(TFSMIF_CallbackDDPResponseInfo obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        FSMIJNI.delete_TFSMIF_CallbackDDPResponseInfo(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public void setADDPResponse(TFSRDcm_DDPResponseInfo value) {
    FSMIJNI.TFSMIF_CallbackDDPResponseInfo_aDDPResponse_set(swigCPtr, this, TFSRDcm_DDPResponseInfo.getCPtr(value), value);
  }

  /**
   * The result does not own the nested record, so deleting it leaves the parent's memory alone; a
   * zero address gives null.
   */
  public TFSRDcm_DDPResponseInfo getADDPResponse() {
    long cPtr = FSMIJNI.TFSMIF_CallbackDDPResponseInfo_aDDPResponse_get(swigCPtr, this);
    return (cPtr == 0) ? null : new TFSRDcm_DDPResponseInfo(cPtr, false);
  }

  public TFSMIF_CallbackDDPResponseInfo() {
    this(FSMIJNI.new_TFSMIF_CallbackDDPResponseInfo(), true);
  }

}
