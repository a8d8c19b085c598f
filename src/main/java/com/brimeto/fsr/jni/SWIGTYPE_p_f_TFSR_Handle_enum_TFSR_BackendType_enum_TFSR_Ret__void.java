/*
 * Keeps one native address of this pointer type without ever freeing it; the no-argument
 * constructor stores 0, and getCPtr returns 0 for a null object.
 */
package com.brimeto.fsr.jni;

public class SWIGTYPE_p_f_TFSR_Handle_enum_TFSR_BackendType_enum_TFSR_Ret__void {
  private long swigCPtr;

  protected SWIGTYPE_p_f_TFSR_Handle_enum_TFSR_BackendType_enum_TFSR_Ret__void(long cPtr, boolean futureUse) {
    swigCPtr = cPtr;
  }

  protected SWIGTYPE_p_f_TFSR_Handle_enum_TFSR_BackendType_enum_TFSR_Ret__void() {
    swigCPtr = 0;
  }

  protected static long getCPtr(SWIGTYPE_p_f_TFSR_Handle_enum_TFSR_BackendType_enum_TFSR_Ret__void obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
}
