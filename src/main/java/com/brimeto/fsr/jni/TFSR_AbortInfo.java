/*
 * Wraps a native abort-information structure holding a thread name and a result code, and reads
 * and writes both fields through native calls keyed by its raw address. Ownership decides whether
 * delete frees the native memory or only zeroes the address.
 */
package com.brimeto.fsr.jni;

public class TFSR_AbortInfo {
	 private long swigCPtr;
	  protected boolean swigCMemOwn;

	  protected TFSR_AbortInfo(long cPtr, boolean cMemoryOwn) {
	    swigCMemOwn = cMemoryOwn;
	    swigCPtr = cPtr;
	  }

	  protected static long getCPtr(TFSR_AbortInfo obj) {
	    return (obj == null) ? 0 : obj.swigCPtr;
	  }

	  @SuppressWarnings("deprecation")
	  protected void finalize() {
	    delete();
	  }

	  public synchronized void delete() {
	    if (swigCPtr != 0) {
	      if (swigCMemOwn) {
	        swigCMemOwn = false;
	        FSMIJNI.delete_TFSR_AbortInfo(swigCPtr);
	      }
	      swigCPtr = 0;
	    }
	  }

	  public void setThreadName(String value) {
	    FSMIJNI.TFSR_AbortInfo_threadName_set(swigCPtr, this, value);
	  }

	  public String getThreadName() {
	    return FSMIJNI.TFSR_AbortInfo_threadName_get(swigCPtr, this);
	  }

	  public void setCode(TFSR_Ret value) {
	    // Calling value.swigValue() throws NullPointerException for a null code before any native
	    // call.
	    FSMIJNI.TFSR_AbortInfo_code_set(swigCPtr, this, value.swigValue());
	  }

	  public TFSR_Ret getCode() {
	    // The native int is mapped back with TFSR_Ret.swigToEnum.
	    return TFSR_Ret.swigToEnum(FSMIJNI.TFSR_AbortInfo_code_get(swigCPtr, this));
	  }

	  public TFSR_AbortInfo() {
	    this(FSMIJNI.new_TFSR_AbortInfo(), true);
	  }
}
