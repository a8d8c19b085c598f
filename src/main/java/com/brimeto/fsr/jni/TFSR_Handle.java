/*
 * Holds only the address of a native handle object, allocated by the public constructor and freed
 * once by delete() or finalization; getCPtr yields that address, or 0 for null.
 */
package com.brimeto.fsr.jni;

public class TFSR_Handle {
  protected boolean swigCMemOwn;
  private long swigCPtr;

  protected TFSR_Handle(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(TFSR_Handle obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        FSMIJNI.delete_TFSR_Handle(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public TFSR_Handle() {
    this(FSMIJNI.new_TFSR_Handle(), true);
  }

}
