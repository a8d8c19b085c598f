/*
 * Wraps a native recognize record holding a result state, a response time, a speech time, a count
 * and one nested result info. Each field is read and written by a native call on the stored
 * pointer. An instance made with the public constructor owns its memory until delete or finalize
 * releases it, while instances built with ownership false only borrow it.
 */
package com.brimeto.fsr.jni;

public class TFSR_Recognize {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  protected TFSR_Recognize(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(TFSR_Recognize obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        FSMIJNI.delete_TFSR_Recognize(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public void setResultState(TFSR_ResultState value) {
    // Sends the constant's int code, for example -2 for EFSR_ResultTimeout.
    FSMIJNI.TFSR_Recognize_resultState_set(swigCPtr, this, value.swigValue());
  }

  public TFSR_ResultState getResultState() {
    return TFSR_ResultState.swigToEnum(FSMIJNI.TFSR_Recognize_resultState_get(swigCPtr, this));
  }

  public void setResponseTime(long value) {
    FSMIJNI.TFSR_Recognize_responseTime_set(swigCPtr, this, value);
  }

  public long getResponseTime() {
    return FSMIJNI.TFSR_Recognize_responseTime_get(swigCPtr, this);
  }

  public void setSpeechTime(long value) {
    FSMIJNI.TFSR_Recognize_speechTime_set(swigCPtr, this, value);
  }

  public long getSpeechTime() {
    return FSMIJNI.TFSR_Recognize_speechTime_get(swigCPtr, this);
  }

  public void setCount(long value) {
    FSMIJNI.TFSR_Recognize_count_set(swigCPtr, this, value);
  }

  public long getCount() {
    return FSMIJNI.TFSR_Recognize_count_get(swigCPtr, this);
  }

  public void setResult(TFSR_ResultInfo value) {
    // A null value passes pointer 0 through getCPtr.
    FSMIJNI.TFSR_Recognize_result_set(swigCPtr, this, TFSR_ResultInfo.getCPtr(value), value);
  }

  public TFSR_ResultInfo getResult() {
    long cPtr = FSMIJNI.TFSR_Recognize_result_get(swigCPtr, this);
    // A borrowed view with ownership false, or null when the native pointer is 0.
    return (cPtr == 0) ? null : new TFSR_ResultInfo(cPtr, false);
  }

  public TFSR_Recognize() {
    this(FSMIJNI.new_TFSR_Recognize(), true);
  }

}
