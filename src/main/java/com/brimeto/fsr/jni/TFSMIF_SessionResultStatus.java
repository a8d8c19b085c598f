/*
 * Holds ownership of a native session-result-status record through a pointer and exposes no
 * fields. The only operation it offers is freeing the record.
 */
package com.brimeto.fsr.jni;

public class TFSMIF_SessionResultStatus {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  protected TFSMIF_SessionResultStatus(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(TFSMIF_SessionResultStatus obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        FSMIJNI.delete_TFSMIF_SessionResultStatus(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  /**
   * Allocates an owned native record, which delete or finalize releases at most once.
   */
  public TFSMIF_SessionResultStatus() {
    this(FSMIJNI.new_TFSMIF_SessionResultStatus(), true);
  }

}
