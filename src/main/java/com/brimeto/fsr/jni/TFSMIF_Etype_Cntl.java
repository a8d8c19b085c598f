/*
 * Wraps a native record of four fields, namely a TFSR_Bool named testOn, a TFSMIF_Etype_Msg, a
 * TFSR_Ret and a numeric count, each read and written through FSMIJNI by the stored address. Enum
 * fields cross as numbers via swigValue and swigToEnum.
 */
package com.brimeto.fsr.jni;

public class TFSMIF_Etype_Cntl {
  protected boolean swigCMemOwn;
  private long swigCPtr;

  /**
   * A cMemoryOwn of true means delete frees the record; the public constructor always passes true.
   */
  protected TFSMIF_Etype_Cntl(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(TFSMIF_Etype_Cntl obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  /**
   * Repeat calls do nothing once the address is zeroed.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        FSMIJNI.delete_TFSMIF_Etype_Cntl(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  /**
   * Passing null throws NullPointerException at swigValue, before native code runs.
   */
  public void setTestOn(TFSR_Bool value) {
    FSMIJNI.TFSMIF_Etype_Cntl_testOn_set(swigCPtr, this, value.swigValue());
  }

  public TFSR_Bool getTestOn() {
    return TFSR_Bool.swigToEnum(FSMIJNI.TFSMIF_Etype_Cntl_testOn_get(swigCPtr, this));
  }

  public void setMsgNo(TFSMIF_Etype_Msg value) {
    FSMIJNI.TFSMIF_Etype_Cntl_msgNo_set(swigCPtr, this, value.swigValue());
  }

  public TFSMIF_Etype_Msg getMsgNo() {
    return TFSMIF_Etype_Msg.swigToEnum(FSMIJNI.TFSMIF_Etype_Cntl_msgNo_get(swigCPtr, this));
  }

  public void setErrorNo(TFSR_Ret value) {
    FSMIJNI.TFSMIF_Etype_Cntl_errorNo_set(swigCPtr, this, value.swigValue());
  }

  public TFSR_Ret getErrorNo() {
    return TFSR_Ret.swigToEnum(FSMIJNI.TFSMIF_Etype_Cntl_errorNo_get(swigCPtr, this));
  }

  public void setCount(long value) {
    FSMIJNI.TFSMIF_Etype_Cntl_count_set(swigCPtr, this, value);
  }

  public long getCount() {
    return FSMIJNI.TFSMIF_Etype_Cntl_count_get(swigCPtr, this);
  }

  public TFSMIF_Etype_Cntl() {
    this(FSMIJNI.new_TFSMIF_Etype_Cntl(), true);
  }

}
