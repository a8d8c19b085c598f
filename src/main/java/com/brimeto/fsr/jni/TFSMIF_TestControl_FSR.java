/*
 * Same layout as the Dtype control wrapper, but the message field uses TFSMIF_TestMsg_FSR codes
 * and calls the FSR-specific FSMIJNI accessors. It holds a pointer to a native record, with an
 * ownership flag that decides whether delete frees it.
 */
package com.brimeto.fsr.jni;

public class TFSMIF_TestControl_FSR {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  protected TFSMIF_TestControl_FSR(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(TFSMIF_TestControl_FSR obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  /**
   * Synchronized and clears the pointer, so repeated calls and the finalizer are harmless. A
   * non-owning wrapper is only detached, never freed.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        FSMIJNI.delete_TFSMIF_TestControl_FSR(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public void setTestMsg(TFSMIF_TestMsg_FSR value) {
    // Passes value.swigValue(); null throws NullPointerException.
    FSMIJNI.TFSMIF_TestControl_FSR_testMsg_set(swigCPtr, this, value.swigValue());
  }

  public TFSMIF_TestMsg_FSR getTestMsg() {
    // Converts the stored int code back through TFSMIF_TestMsg_FSR.swigToEnum.
    return TFSMIF_TestMsg_FSR.swigToEnum(FSMIJNI.TFSMIF_TestControl_FSR_testMsg_get(swigCPtr, this));
  }

  public void setRet(TFSR_Ret value) {
    FSMIJNI.TFSMIF_TestControl_FSR_ret_set(swigCPtr, this, value.swigValue());
  }

  public TFSR_Ret getRet() {
    return TFSR_Ret.swigToEnum(FSMIJNI.TFSMIF_TestControl_FSR_ret_get(swigCPtr, this));
  }

  public void setParam(int value) {
    FSMIJNI.TFSMIF_TestControl_FSR_param_set(swigCPtr, this, value);
  }

  public int getParam() {
    return FSMIJNI.TFSMIF_TestControl_FSR_param_get(swigCPtr, this);
  }

  /**
   * Creates a native record owned by this wrapper.
   */
  public TFSMIF_TestControl_FSR() {
    this(FSMIJNI.new_TFSMIF_TestControl_FSR(), true);
  }

}
