/*
 * Opaque holder of a native address of this pointer type; no memory is freed, and getCPtr yields 0
 * for a null object.
 */
package com.brimeto.fsr.jni;

public class SWIGTYPE_p_f_TFSR_Handle_p_TFSRDcm_DDPResponseInfo__void {
  private long swigCPtr;

  protected SWIGTYPE_p_f_TFSR_Handle_p_TFSRDcm_DDPResponseInfo__void(long cPtr, boolean futureUse) {
    swigCPtr = cPtr;
  }

  protected SWIGTYPE_p_f_TFSR_Handle_p_TFSRDcm_DDPResponseInfo__void() {
    swigCPtr = 0;
  }

  protected static long getCPtr(SWIGTYPE_p_f_TFSR_Handle_p_TFSRDcm_DDPResponseInfo__void obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
}
