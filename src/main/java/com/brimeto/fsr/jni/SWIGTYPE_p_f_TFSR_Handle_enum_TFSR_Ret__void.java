/*
 * Opaque wrapper around one native address of this pointer type; nothing is freed, and getCPtr
 * returns 0 when passed null.
 */
package com.brimeto.fsr.jni;

public class SWIGTYPE_p_f_TFSR_Handle_enum_TFSR_Ret__void {
  private long swigCPtr;

  protected SWIGTYPE_p_f_TFSR_Handle_enum_TFSR_Ret__void(long cPtr, boolean futureUse) {
    swigCPtr = cPtr;
  }

  protected SWIGTYPE_p_f_TFSR_Handle_enum_TFSR_Ret__void() {
    swigCPtr = 0;
  }

  protected static long getCPtr(SWIGTYPE_p_f_TFSR_Handle_enum_TFSR_Ret__void obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
}
