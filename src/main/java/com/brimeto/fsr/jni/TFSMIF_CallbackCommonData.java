/*
 * Wraps a native record with two enum fields; setters send each enum's numeric value to FSMIJNI,
 * and getters map the stored number back with swigToEnum. The owning flag decides whether delete
 * frees the record, and delete frees it at most once.
 */
package com.brimeto.fsr.jni;

public class TFSMIF_CallbackCommonData {
  protected boolean swigCMemOwn;
  private long swigCPtr;

  protected TFSMIF_CallbackCommonData(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(TFSMIF_CallbackCommonData obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  /**
   * Clearing the flag first and zeroing the address afterwards makes repeat calls and finalizer
   * calls no-ops.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        FSMIJNI.delete_TFSMIF_CallbackCommonData(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public void setAType(TFSR_BackendType value) {
    FSMIJNI.TFSMIF_CallbackCommonData_aType_set(swigCPtr, this, value.swigValue());
  }

  public TFSR_BackendType getAType() {
    return TFSR_BackendType.swigToEnum(FSMIJNI.TFSMIF_CallbackCommonData_aType_get(swigCPtr, this));
  }

  public void setARet(TFSR_Ret value) {
    FSMIJNI.TFSMIF_CallbackCommonData_aRet_set(swigCPtr, this, value.swigValue());
  }

  public TFSR_Ret getARet() {
    return TFSR_Ret.swigToEnum(FSMIJNI.TFSMIF_CallbackCommonData_aRet_get(swigCPtr, this));
  }

  public TFSMIF_CallbackCommonData() {
    this(FSMIJNI.new_TFSMIF_CallbackCommonData(), true);
  }

}
