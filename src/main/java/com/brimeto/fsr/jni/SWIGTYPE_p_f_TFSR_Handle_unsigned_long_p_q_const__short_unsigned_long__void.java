/*
 * Carries a native address as a long between package code and native calls, with no ownership or
 * cleanup.
 */
package com.brimeto.fsr.jni;

public class SWIGTYPE_p_f_TFSR_Handle_unsigned_long_p_q_const__short_unsigned_long__void {
  private long swigCPtr;

  /**
   * The boolean argument is ignored; only the address is kept.
   */
  protected SWIGTYPE_p_f_TFSR_Handle_unsigned_long_p_q_const__short_unsigned_long__void(long cPtr, boolean futureUse) {
    swigCPtr = cPtr;
  }

  protected SWIGTYPE_p_f_TFSR_Handle_unsigned_long_p_q_const__short_unsigned_long__void() {
    swigCPtr = 0;
  }

  protected static long getCPtr(SWIGTYPE_p_f_TFSR_Handle_unsigned_long_p_q_const__short_unsigned_long__void obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
}
