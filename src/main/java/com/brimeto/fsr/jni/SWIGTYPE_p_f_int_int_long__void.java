/*
 * Holds one native address for native calls; the object never releases it.
 */
package com.brimeto.fsr.jni;

public class SWIGTYPE_p_f_int_int_long__void {
  private long swigCPtr;

  protected SWIGTYPE_p_f_int_int_long__void(long cPtr, boolean futureUse) {
    swigCPtr = cPtr;
  }

  protected SWIGTYPE_p_f_int_int_long__void() {
    swigCPtr = 0;
  }

  /**
   * A null wrapper yields 0, so native code receives a zero address.
   */
  protected static long getCPtr(SWIGTYPE_p_f_int_int_long__void obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
}
