/*
 * Wraps a native text record with a size and a string, both set and read through FSMIJNI by
 * address. The public constructor owns the record, and delete releases it once before zeroing the
 * address.
 */
package com.brimeto.fsr.jni;

public class TFSR_TextInfo {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  protected TFSR_TextInfo(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  /**
   * Returns 0 for null so that callers can pass an absent record as a zero address.
   */
  protected static long getCPtr(TFSR_TextInfo obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        FSMIJNI.delete_TFSR_TextInfo(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public void setSize(long value) {
    FSMIJNI.TFSR_TextInfo_size_set(swigCPtr, this, value);
  }

  public long getSize() {
    return FSMIJNI.TFSR_TextInfo_size_get(swigCPtr, this);
  }

  public void setTextData(String value) {
    FSMIJNI.TFSR_TextInfo_textData_set(swigCPtr, this, value);
  }

  public String getTextData() {
    return FSMIJNI.TFSR_TextInfo_textData_get(swigCPtr, this);
  }

  /**
   * Owning constructor; a wrapper built through the protected constructor with false never frees
   * the record in delete.
   */
  public TFSR_TextInfo() {
    this(FSMIJNI.new_TFSR_TextInfo(), true);
  }

}
