/*
 * Carries one native address of this pointer type to native calls; it does no freeing, ignores the
 * boolean constructor argument, and getCPtr turns null into 0.
 */
package com.brimeto.fsr.jni;

public class SWIGTYPE_p_f_TFSR_Handle_enum_TFSR_BackendType_p_TFSR_RecognitionResult__void {
  private long swigCPtr;

  protected SWIGTYPE_p_f_TFSR_Handle_enum_TFSR_BackendType_p_TFSR_RecognitionResult__void(long cPtr, boolean futureUse) {
    swigCPtr = cPtr;
  }

  protected SWIGTYPE_p_f_TFSR_Handle_enum_TFSR_BackendType_p_TFSR_RecognitionResult__void() {
    swigCPtr = 0;
  }

  protected static long getCPtr(SWIGTYPE_p_f_TFSR_Handle_enum_TFSR_BackendType_p_TFSR_RecognitionResult__void obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
}
