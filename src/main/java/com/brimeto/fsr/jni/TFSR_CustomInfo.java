/*
 * Wraps a native record holding a nested text record and a data area, handing each out as a
 * wrapper object over its address; the public constructor allocates and owns the record.
 */
package com.brimeto.fsr.jni;

public class TFSR_CustomInfo {
  protected boolean swigCMemOwn;
  private long swigCPtr;

  protected TFSR_CustomInfo(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(TFSR_CustomInfo obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        FSMIJNI.delete_TFSR_CustomInfo(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public void setBackend(TFSR_TextInfo value) {
    FSMIJNI.TFSR_CustomInfo_backend_set(swigCPtr, this, TFSR_TextInfo.getCPtr(value), value);
  }

  public TFSR_TextInfo getBackend() {
    long cPtr = FSMIJNI.TFSR_CustomInfo_backend_get(swigCPtr, this);
    // An address of 0 comes back as null; any other is wrapped without ownership, so discarding
    // the result never frees native memory.
    return (cPtr == 0) ? null : new TFSR_TextInfo(cPtr, false);
  }

  public void setCustomData(TFSR_DataArea value) {
    // A null argument sends address 0.
    FSMIJNI.TFSR_CustomInfo_customData_set(swigCPtr, this, TFSR_DataArea.getCPtr(value), value);
  }

  public TFSR_DataArea getCustomData() {
    long cPtr = FSMIJNI.TFSR_CustomInfo_customData_get(swigCPtr, this);
    return (cPtr == 0) ? null : new TFSR_DataArea(cPtr, false);
  }

  public TFSR_CustomInfo() {
    this(FSMIJNI.new_TFSR_CustomInfo(), true);
  }

}
