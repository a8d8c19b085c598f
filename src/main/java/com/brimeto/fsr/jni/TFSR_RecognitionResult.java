/*
 * Wraps a native recognition-result record made of three nested records: a recognition info, a
 * data area and a first result info. Each getter call returns a fresh wrapper around the nested
 * address. Setters pass the address of the wrapper they are given.
 */
package com.brimeto.fsr.jni;

public class TFSR_RecognitionResult {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  protected TFSR_RecognitionResult(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(TFSR_RecognitionResult obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  /**
   * Synchronized so that two threads, or a thread and the finalizer, cannot both see an owned
   * nonzero pointer and free it twice.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        FSMIJNI.delete_TFSR_RecognitionResult(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public void setResultInfo(TFSR_RecognitionInfo value) {
    FSMIJNI.TFSR_RecognitionResult_resultInfo_set(swigCPtr, this, TFSR_RecognitionInfo.getCPtr(value), value);
  }

  public TFSR_RecognitionInfo getResultInfo() {
    long cPtr = FSMIJNI.TFSR_RecognitionResult_resultInfo_get(swigCPtr, this);
    // Not owning, so this wrapper's delete leaves the nested record alone. Two calls give two
    // distinct Java objects for the same address.
    return (cPtr == 0) ? null : new TFSR_RecognitionInfo(cPtr, false);
  }

  public void setResultData(TFSR_DataArea value) {
    FSMIJNI.TFSR_RecognitionResult_resultData_set(swigCPtr, this, TFSR_DataArea.getCPtr(value), value);
  }

  public TFSR_DataArea getResultData() {
    long cPtr = FSMIJNI.TFSR_RecognitionResult_resultData_get(swigCPtr, this);
    return (cPtr == 0) ? null : new TFSR_DataArea(cPtr, false);
  }

  public void setFirstResult(TFSR_ResultInfo value) {
    FSMIJNI.TFSR_RecognitionResult_firstResult_set(swigCPtr, this, TFSR_ResultInfo.getCPtr(value), value);
  }

  public TFSR_ResultInfo getFirstResult() {
    long cPtr = FSMIJNI.TFSR_RecognitionResult_firstResult_get(swigCPtr, this);
    return (cPtr == 0) ? null : new TFSR_ResultInfo(cPtr, false);
  }

  public TFSR_RecognitionResult() {
    this(FSMIJNI.new_TFSR_RecognitionResult(), true);
  }

}
