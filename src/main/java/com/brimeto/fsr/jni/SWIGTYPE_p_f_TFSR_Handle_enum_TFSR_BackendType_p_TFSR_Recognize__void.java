/*
 * Wraps a single native address of this pointer type and owns nothing; the boolean argument is
 * unused, and getCPtr gives 0 for null or for the no-argument form.
 */
package com.brimeto.fsr.jni;

public class SWIGTYPE_p_f_TFSR_Handle_enum_TFSR_BackendType_p_TFSR_Recognize__void {
  private long swigCPtr;

  protected SWIGTYPE_p_f_TFSR_Handle_enum_TFSR_BackendType_p_TFSR_Recognize__void(long cPtr, boolean futureUse) {
    swigCPtr = cPtr;
  }

  protected SWIGTYPE_p_f_TFSR_Handle_enum_TFSR_BackendType_p_TFSR_Recognize__void() {
    swigCPtr = 0;
  }

  protected static long getCPtr(SWIGTYPE_p_f_TFSR_Handle_enum_TFSR_BackendType_p_TFSR_Recognize__void obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
}
