/*
 * Wraps a native recognition-info record holding a sequence number, a result count, and result
 * type and state codes. Plain numbers pass straight through FSMIJNI. The two enum fields are
 * converted with swigValue on the way in and with swigToEnum on the way out.
 */
package com.brimeto.fsr.jni;

public class TFSR_RecognitionInfo {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  protected TFSR_RecognitionInfo(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  /**
   * Gives 0 for null, so an absent record reaches native calls as a null pointer.
   */
  protected static long getCPtr(TFSR_RecognitionInfo obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        FSMIJNI.delete_TFSR_RecognitionInfo(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public void setSequenceNo(long value) {
    FSMIJNI.TFSR_RecognitionInfo_sequenceNo_set(swigCPtr, this, value);
  }

  public long getSequenceNo() {
    return FSMIJNI.TFSR_RecognitionInfo_sequenceNo_get(swigCPtr, this);
  }

  public void setResultType(TFSR_ResultType value) {
    // A null argument throws NullPointerException here, before any native call is made.
    FSMIJNI.TFSR_RecognitionInfo_resultType_set(swigCPtr, this, value.swigValue());
  }

  public TFSR_ResultType getResultType() {
    // Throws IllegalArgumentException if the native record holds a code that TFSR_ResultType does
    // not list.
    return TFSR_ResultType.swigToEnum(FSMIJNI.TFSR_RecognitionInfo_resultType_get(swigCPtr, this));
  }

  public void setResultState(TFSR_ResultState value) {
    FSMIJNI.TFSR_RecognitionInfo_resultState_set(swigCPtr, this, value.swigValue());
  }

  public TFSR_ResultState getResultState() {
    return TFSR_ResultState.swigToEnum(FSMIJNI.TFSR_RecognitionInfo_resultState_get(swigCPtr, this));
  }

  public void setResultCount(long value) {
    FSMIJNI.TFSR_RecognitionInfo_resultCount_set(swigCPtr, this, value);
  }

  public long getResultCount() {
    return FSMIJNI.TFSR_RecognitionInfo_resultCount_get(swigCPtr, this);
  }

  public TFSR_RecognitionInfo() {
    this(FSMIJNI.new_TFSR_RecognitionInfo(), true);
  }

}
