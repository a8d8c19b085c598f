/*
 * Wraps a native record of a size and a pointer to unsigned bytes; the bytes are reached only
 * through a SWIGTYPE_p_unsigned_char wrapper around their address.
 */
package com.brimeto.fsr.jni;

public class TFSR_DataArea {
  protected boolean swigCMemOwn;
  private long swigCPtr;

  protected TFSR_DataArea(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(TFSR_DataArea obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        FSMIJNI.delete_TFSR_DataArea(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public void setSize(long value) {
    FSMIJNI.TFSR_DataArea_size_set(swigCPtr, this, value);
  }

  public long getSize() {
    return FSMIJNI.TFSR_DataArea_size_get(swigCPtr, this);
  }

  public void setData(SWIGTYPE_p_unsigned_char value) {
    // Only the address is passed on; no bytes are copied on the Java side, and the size must be
    // set separately.
    FSMIJNI.TFSR_DataArea_data_set(swigCPtr, this, SWIGTYPE_p_unsigned_char.getCPtr(value));
  }

  public SWIGTYPE_p_unsigned_char getData() {
    long cPtr = FSMIJNI.TFSR_DataArea_data_get(swigCPtr, this);
    // A null address yields null; otherwise the wrapper does not own the bytes.
    return (cPtr == 0) ? null : new SWIGTYPE_p_unsigned_char(cPtr, false);
  }

  public TFSR_DataArea() {
    this(FSMIJNI.new_TFSR_DataArea(), true);
  }

}
