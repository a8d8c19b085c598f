/*
 * Wraps a native result-info record with a text length, a binary length and an int number field,
 * all accessed by native calls through FSMIJNI. TFSR_Recognize and TFSR_RecognitionResult hand
 * this type out as borrowed views.
 */
package com.brimeto.fsr.jni;

public class TFSR_ResultInfo {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  protected TFSR_ResultInfo(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(TFSR_ResultInfo obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  /**
   * Owned memory is released exactly once. The owner flag is cleared before the native free and
   * the pointer is zeroed after it, so repeat calls skip both steps.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        FSMIJNI.delete_TFSR_ResultInfo(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public void setTextLength(long value) {
    FSMIJNI.TFSR_ResultInfo_textLength_set(swigCPtr, this, value);
  }

  public long getTextLength() {
    return FSMIJNI.TFSR_ResultInfo_textLength_get(swigCPtr, this);
  }

  public void setBinaryLength(long value) {
    FSMIJNI.TFSR_ResultInfo_binaryLength_set(swigCPtr, this, value);
  }

  public long getBinaryLength() {
    return FSMIJNI.TFSR_ResultInfo_binaryLength_get(swigCPtr, this);
  }

  public void setNumberInfo(int value) {
    FSMIJNI.TFSR_ResultInfo_numberInfo_set(swigCPtr, this, value);
  }

  public int getNumberInfo() {
    return FSMIJNI.TFSR_ResultInfo_numberInfo_get(swigCPtr, this);
  }

  public TFSR_ResultInfo() {
    this(FSMIJNI.new_TFSR_ResultInfo(), true);
  }

}
