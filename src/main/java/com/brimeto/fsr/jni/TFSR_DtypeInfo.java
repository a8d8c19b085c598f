/*
 * Wraps a native record of a backend string, a port number, a dummy int, a connect limit and an
 * encryption flag, each accessed through FSMIJNI by the record's address. A wrapper made with the
 * public constructor owns its record, and delete() frees it once.
 */
package com.brimeto.fsr.jni;

public class TFSR_DtypeInfo {
  protected boolean swigCMemOwn;
  private long swigCPtr;

  protected TFSR_DtypeInfo(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(TFSR_DtypeInfo obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    // A zero address means no record is held, so the call returns without touching native code.
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        FSMIJNI.delete_TFSR_DtypeInfo(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public void setBackend(String value) {
    FSMIJNI.TFSR_DtypeInfo_backend_set(swigCPtr, this, value);
  }

  public String getBackend() {
    return FSMIJNI.TFSR_DtypeInfo_backend_get(swigCPtr, this);
  }

  public void setPortNo(int value) {
    FSMIJNI.TFSR_DtypeInfo_portNo_set(swigCPtr, this, value);
  }

  public int getPortNo() {
    return FSMIJNI.TFSR_DtypeInfo_portNo_get(swigCPtr, this);
  }

  public void setDummy(int value) {
    FSMIJNI.TFSR_DtypeInfo_dummy_set(swigCPtr, this, value);
  }

  public int getDummy() {
    return FSMIJNI.TFSR_DtypeInfo_dummy_get(swigCPtr, this);
  }

  public void setConnectLimit(long value) {
    FSMIJNI.TFSR_DtypeInfo_connectLimit_set(swigCPtr, this, value);
  }

  public long getConnectLimit() {
    return FSMIJNI.TFSR_DtypeInfo_connectLimit_get(swigCPtr, this);
  }

  public void setEncrypt(TFSR_Bool value) {
    FSMIJNI.TFSR_DtypeInfo_encrypt_set(swigCPtr, this, value.swigValue());
  }

  public TFSR_Bool getEncrypt() {
    // The native value travels as an int and is turned back into a TFSR_Bool constant by
    // swigToEnum.
    return TFSR_Bool.swigToEnum(FSMIJNI.TFSR_DtypeInfo_encrypt_get(swigCPtr, this));
  }

  public TFSR_DtypeInfo() {
    this(FSMIJNI.new_TFSR_DtypeInfo(), true);
  }

}
