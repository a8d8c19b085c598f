/*
 * Holds a native address of this pointer type for passing back to native calls; it frees nothing
 * and getCPtr maps null to 0.
 */
package com.brimeto.fsr.jni;

public class SWIGTYPE_p_f_TFSR_Handle_enum_TFSR_StopType__void {
  private long swigCPtr;

  protected SWIGTYPE_p_f_TFSR_Handle_enum_TFSR_StopType__void(long cPtr, boolean futureUse) {
    swigCPtr = cPtr;
  }

  protected SWIGTYPE_p_f_TFSR_Handle_enum_TFSR_StopType__void() {
    swigCPtr = 0;
  }

  protected static long getCPtr(SWIGTYPE_p_f_TFSR_Handle_enum_TFSR_StopType__void obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
}
