/*
 * Wraps a native record with a TFSR_BackendType tag and a nested TFSR_RecognitionResult; each
 * accessor passes this object's address to FSMIJNI, so nothing is cached on the Java side. Only
 * wrappers made with an owning flag of true free memory in delete; those made with false never do.
 */
package com.brimeto.fsr.jni;

public class TFSMIF_CallbackResultData {
  protected boolean swigCMemOwn;
  private long swigCPtr;

  protected TFSMIF_CallbackResultData(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(TFSMIF_CallbackResultData obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        FSMIJNI.delete_TFSMIF_CallbackResultData(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  /**
   * A null enum throws NullPointerException before the native call.
   */
  public void setAType(TFSR_BackendType value) {
    FSMIJNI.TFSMIF_CallbackResultData_aType_set(swigCPtr, this, value.swigValue());
  }

  public TFSR_BackendType getAType() {
    return TFSR_BackendType.swigToEnum(FSMIJNI.TFSMIF_CallbackResultData_aType_get(swigCPtr, this));
  }

  public void setARecogResult(TFSR_RecognitionResult value) {
    FSMIJNI.TFSMIF_CallbackResultData_aRecogResult_set(swigCPtr, this, TFSR_RecognitionResult.getCPtr(value), value);
  }

  /**
   * The wrapper is non-owning, so its delete never frees the nested result; an address of zero
   * maps to null.
   */
  public TFSR_RecognitionResult getARecogResult() {
    long cPtr = FSMIJNI.TFSMIF_CallbackResultData_aRecogResult_get(swigCPtr, this);
    return (cPtr == 0) ? null : new TFSR_RecognitionResult(cPtr, false);
  }

  public TFSMIF_CallbackResultData() {
    this(FSMIJNI.new_TFSMIF_CallbackResultData(), true);
  }

}
