/*
 * Wraps a native test-control record holding a message type, a return code and an int parameter,
 * reached through a pointer. Setters send enum values as their int codes, and getters map the
 * returned codes back through swigToEnum. delete frees the record once, and only if this wrapper
 * owns it.
 */
package com.brimeto.fsr.jni;

public class TFSMIF_TestControl_Dtype {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  protected TFSMIF_TestControl_Dtype(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(TFSMIF_TestControl_Dtype obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        FSMIJNI.delete_TFSMIF_TestControl_Dtype(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public void setTestMsg(TFSMIF_TestMsg_Dtype value) {
    // Stores the constant's int code; a null argument throws NullPointerException before any
    // native call.
    FSMIJNI.TFSMIF_TestControl_Dtype_testMsg_set(swigCPtr, this, value.swigValue());
  }

  public TFSMIF_TestMsg_Dtype getTestMsg() {
    // A code that matches no TFSMIF_TestMsg_Dtype constant makes swigToEnum throw
    // IllegalArgumentException.
    return TFSMIF_TestMsg_Dtype.swigToEnum(FSMIJNI.TFSMIF_TestControl_Dtype_testMsg_get(swigCPtr, this));
  }

  public void setRet(TFSR_Ret value) {
    FSMIJNI.TFSMIF_TestControl_Dtype_ret_set(swigCPtr, this, value.swigValue());
  }

  public TFSR_Ret getRet() {
    return TFSR_Ret.swigToEnum(FSMIJNI.TFSMIF_TestControl_Dtype_ret_get(swigCPtr, this));
  }

  public void setParam(int value) {
    FSMIJNI.TFSMIF_TestControl_Dtype_param_set(swigCPtr, this, value);
  }

  public int getParam() {
    // Plain int passed through unchanged, with no conversion in either direction.
    return FSMIJNI.TFSMIF_TestControl_Dtype_param_get(swigCPtr, this);
  }

  /**
   * Allocates an owned native record, which delete or finalize frees once.
   */
  public TFSMIF_TestControl_Dtype() {
    this(FSMIJNI.new_TFSMIF_TestControl_Dtype(), true);
  }

}
