/*
 * Opaque holder for a native TFSRIF_CommonInfo address that it never frees; getCPtr yields that
 * address, or 0 for null.
 */
package com.brimeto.fsr.jni;

public class SWIGTYPE_p_TFSRIF_CommonInfo {
  private long swigCPtr;

  protected SWIGTYPE_p_TFSRIF_CommonInfo(long cPtr, boolean futureUse) {
    swigCPtr = cPtr;
  }

  protected SWIGTYPE_p_TFSRIF_CommonInfo() {
    swigCPtr = 0;
  }

  protected static long getCPtr(SWIGTYPE_p_TFSRIF_CommonInfo obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
}
