/*
 * Opaque holder for a native address of this pointer type; the boolean argument is ignored and
 * getCPtr maps null to 0.
 */
package com.brimeto.fsr.jni;

public class SWIGTYPE_p_f_TFSR_Handle__void {
  private long swigCPtr;

  protected SWIGTYPE_p_f_TFSR_Handle__void(long cPtr, boolean futureUse) {
    swigCPtr = cPtr;
  }

  protected SWIGTYPE_p_f_TFSR_Handle__void() {
    swigCPtr = 0;
  }

  protected static long getCPtr(SWIGTYPE_p_f_TFSR_Handle__void obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
}
