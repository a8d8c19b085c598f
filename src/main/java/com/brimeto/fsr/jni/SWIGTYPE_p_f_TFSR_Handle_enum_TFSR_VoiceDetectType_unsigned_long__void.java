/*
 * Stores one native address of this pointer type and never releases it; the constructor flag is
 * ignored, and getCPtr returns the address, or 0 for null.
 */
package com.brimeto.fsr.jni;

public class SWIGTYPE_p_f_TFSR_Handle_enum_TFSR_VoiceDetectType_unsigned_long__void {
  private long swigCPtr;

  protected SWIGTYPE_p_f_TFSR_Handle_enum_TFSR_VoiceDetectType_unsigned_long__void(long cPtr, boolean futureUse) {
    swigCPtr = cPtr;
  }

  protected SWIGTYPE_p_f_TFSR_Handle_enum_TFSR_VoiceDetectType_unsigned_long__void() {
    swigCPtr = 0;
  }

  protected static long getCPtr(SWIGTYPE_p_f_TFSR_Handle_enum_TFSR_VoiceDetectType_unsigned_long__void obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
}
