/*
 * Wraps one native parameter record by its address, with each getter and setter reading or writing
 * one field through FSMIJNI; the no-argument constructor allocates the record and owns it, and
 * delete() or finalization frees it once.
 */
package com.brimeto.fsr.jni;

public class TFSR_ContinuousParam {
  /**
   * True only when this wrapper must free the native record; it is cleared before freeing so a
   * second delete() cannot free it again.
   */
  protected boolean swigCMemOwn;
  private long swigCPtr;

  protected TFSR_ContinuousParam(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(TFSR_ContinuousParam obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        FSMIJNI.delete_TFSR_ContinuousParam(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public void setSetGapFlag(TFSR_Bool value) {
    // Passing this keeps the wrapper reachable during the native call; a null value throws
    // NullPointerException at swigValue().
    FSMIJNI.TFSR_ContinuousParam_setGapFlag_set(swigCPtr, this, value.swigValue());
  }

  public TFSR_Bool getSetGapFlag() {
    return TFSR_Bool.swigToEnum(FSMIJNI.TFSR_ContinuousParam_setGapFlag_get(swigCPtr, this));
  }

  public void setVadGapTime(int value) {
    FSMIJNI.TFSR_ContinuousParam_vadGapTime_set(swigCPtr, this, value);
  }

  public int getVadGapTime() {
    return FSMIJNI.TFSR_ContinuousParam_vadGapTime_get(swigCPtr, this);
  }

  public void setDummy(int value) {
    FSMIJNI.TFSR_ContinuousParam_dummy_set(swigCPtr, this, value);
  }

  public int getDummy() {
    return FSMIJNI.TFSR_ContinuousParam_dummy_get(swigCPtr, this);
  }

  public TFSR_ContinuousParam() {
    this(FSMIJNI.new_TFSR_ContinuousParam(), true);
  }

}
