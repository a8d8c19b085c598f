/*
 * Holds the address of a native TFSR_ResultInfo array together with an ownership flag. An instance
 * made with the int constructor owns its native array and frees it in delete or finalize.
 * Instances from frompointer, or made with the flag false, only view memory owned elsewhere.
 */
package com.brimeto.fsr.jni;

/** TFSR_ResultInfo array functions
 *
 */
public class ResultInfoArray {
  protected boolean swigCMemOwn;
  private long swigCPtr;

  protected ResultInfoArray(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(ResultInfoArray obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @Override
  @SuppressWarnings("deprecation")
  protected void finalize() {
    delete();
  }

  /**
   * Ownership is cleared before the native free and the address is set to zero afterwards.
   * Repeated calls, and finalize after an explicit delete, therefore free nothing twice.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        FSMIJNI.delete_ResultInfoArray(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public ResultInfoArray(int nelements) {
    this(FSMIJNI.new_ResultInfoArray(nelements), true);
  }

  public TFSR_ResultInfo getitem(int index) {
    return new TFSR_ResultInfo(FSMIJNI.ResultInfoArray_getitem(swigCPtr, this, index), true);
  }

  public void setitem(int index, TFSR_ResultInfo value) {
    FSMIJNI.ResultInfoArray_setitem(swigCPtr, this, index, TFSR_ResultInfo.getCPtr(value), value);
  }

  public TFSR_ResultInfo cast() {
    long cPtr = FSMIJNI.ResultInfoArray_cast(swigCPtr, this);
    // A zero address becomes null rather than a wrapper around address 0.
    return (cPtr == 0) ? null : new TFSR_ResultInfo(cPtr, false);
  }

  public static ResultInfoArray frompointer(TFSR_ResultInfo t) {
    long cPtr = FSMIJNI.ResultInfoArray_frompointer(TFSR_ResultInfo.getCPtr(t), t);
    return (cPtr == 0) ? null : new ResultInfoArray(cPtr, false);
  }

}
