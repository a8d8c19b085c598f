/*
 * Wraps a raw native address in a Java object that this package can pass to native calls; it never
 * frees the memory behind that address.
 */
package com.brimeto.fsr.jni;

public class SWIGTYPE_p_f_TFSR_Handle_p_TFSR_AbortInfo__void {
  private long swigCPtr;

  protected SWIGTYPE_p_f_TFSR_Handle_p_TFSR_AbortInfo__void(long cPtr, boolean futureUse) {
    swigCPtr = cPtr;
  }

  protected SWIGTYPE_p_f_TFSR_Handle_p_TFSR_AbortInfo__void() {
    swigCPtr = 0;
  }

  protected static long getCPtr(SWIGTYPE_p_f_TFSR_Handle_p_TFSR_AbortInfo__void obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
}
