/*
 * Wraps a native state record holding one recognition state and two backend states. Each is
 * written and read as an integer through FSMIJNI and converted with the matching swigToEnum. The
 * public constructor owns the allocation, and delete frees it once and zeroes the address.
 */
package com.brimeto.fsr.jni;

public class TFSR_StateInfo {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  protected TFSR_StateInfo(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(TFSR_StateInfo obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        FSMIJNI.delete_TFSR_StateInfo(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public void setFsrState(TFSR_State value) {
    FSMIJNI.TFSR_StateInfo_fsrState_set(swigCPtr, this, value.swigValue());
  }

  public TFSR_State getFsrState() {
    // Throws IllegalArgumentException if the native field holds a number that matches no
    // TFSR_State constant, such as 5.
    return TFSR_State.swigToEnum(FSMIJNI.TFSR_StateInfo_fsrState_get(swigCPtr, this));
  }

  public void setETypeState(TFSR_BackendState value) {
    FSMIJNI.TFSR_StateInfo_eTypeState_set(swigCPtr, this, value.swigValue());
  }

  /**
   * The E and D states share one value set but are kept in separate native fields.
   */
  public TFSR_BackendState getETypeState() {
    return TFSR_BackendState.swigToEnum(FSMIJNI.TFSR_StateInfo_eTypeState_get(swigCPtr, this));
  }

  public void setDTypeState(TFSR_BackendState value) {
    FSMIJNI.TFSR_StateInfo_dTypeState_set(swigCPtr, this, value.swigValue());
  }

  public TFSR_BackendState getDTypeState() {
    return TFSR_BackendState.swigToEnum(FSMIJNI.TFSR_StateInfo_dTypeState_get(swigCPtr, this));
  }

  public TFSR_StateInfo() {
    this(FSMIJNI.new_TFSR_StateInfo(), true);
  }

}
