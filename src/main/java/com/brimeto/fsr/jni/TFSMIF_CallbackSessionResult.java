/*
 * Wraps a native record pairing a TFSR_BackendType with a nested TFSR_Recognize, and exposes both
 * through FSMIJNI accessors keyed by the stored address. Ownership follows the constructor's flag:
 * the public constructor owns its record, wrappers built with false do not, and finalize calls
 * delete as a fallback.
 */
package com.brimeto.fsr.jni;

public class TFSMIF_CallbackSessionResult {
  protected boolean swigCMemOwn;
  private long swigCPtr;

  protected TFSMIF_CallbackSessionResult(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(TFSMIF_CallbackSessionResult obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        FSMIJNI.delete_TFSMIF_CallbackSessionResult(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public void setAType(TFSR_BackendType value) {
    FSMIJNI.TFSMIF_CallbackSessionResult_aType_set(swigCPtr, this, value.swigValue());
  }

  public TFSR_BackendType getAType() {
    return TFSR_BackendType.swigToEnum(FSMIJNI.TFSMIF_CallbackSessionResult_aType_get(swigCPtr, this));
  }

  /**
   * The value wrapper itself is passed along with its address; a null value sends address 0.
   */
  public void setAResultInfo(TFSR_Recognize value) {
    FSMIJNI.TFSMIF_CallbackSessionResult_aResultInfo_set(swigCPtr, this, TFSR_Recognize.getCPtr(value), value);
  }

  public TFSR_Recognize getAResultInfo() {
    long cPtr = FSMIJNI.TFSMIF_CallbackSessionResult_aResultInfo_get(swigCPtr, this);
    return (cPtr == 0) ? null : new TFSR_Recognize(cPtr, false);
  }

  public TFSMIF_CallbackSessionResult() {
    this(FSMIJNI.new_TFSMIF_CallbackSessionResult(), true);
  }

}
