/*
 * Wraps a native start-parameter structure held by its raw address, and reads and writes each
 * field through native accessor calls that receive both the address and this object. Objects built
 * by the public constructor own their native memory, while those built with ownership false only
 * borrow it. Enum fields cross as their int values, and nested structures come back as borrowing
 * wrappers.
 */
package com.brimeto.fsr.jni;

public class TFSRDcm_StartParam {
	 private long swigCPtr;
	  protected boolean swigCMemOwn;

	  protected TFSRDcm_StartParam(long cPtr, boolean cMemoryOwn) {
	    swigCMemOwn = cMemoryOwn;
	    swigCPtr = cPtr;
	  }

	  protected static long getCPtr(TFSRDcm_StartParam obj) {
	    return (obj == null) ? 0 : obj.swigCPtr;
	  }

	  @SuppressWarnings("deprecation")
	  protected void finalize() {
	    delete();
	  }

	  public synchronized void delete() {
	    // The owner flag is cleared before the native free, so a repeated delete, including the
	    // one finalize makes, never frees twice. The address is zeroed even for borrowed memory,
	    // so later accessor calls pass 0.
	    if (swigCPtr != 0) {
	      if (swigCMemOwn) {
	        swigCMemOwn = false;
	        FSMIJNI.delete_TFSRDcm_StartParam(swigCPtr);
	      }
	      swigCPtr = 0;
	    }
	  }
	  
	  public void setCharSet(TFSR_CharSet value) {
	    // Calling value.swigValue() throws NullPointerException for a null value before any native
	    // call is made.
	    FSMIJNI.TFSRDcm_StartParam_charSet_set(swigCPtr, this, value.swigValue());
	  }

	  public TFSR_CharSet getCharSet() {
	    return TFSR_CharSet.swigToEnum(FSMIJNI.TFSRDcm_StartParam_charSet_get(swigCPtr, this));
	  }

	  public void setResultProgress(TFSR_Bool value) {
	    FSMIJNI.TFSRDcm_StartParam_resultProgress_set(swigCPtr, this, value.swigValue());
	  }

	  public TFSR_Bool getResultProgress() {
	    return TFSR_Bool.swigToEnum(FSMIJNI.TFSRDcm_StartParam_resultProgress_get(swigCPtr, this));
	  }

	  public void setDTypeService(String value) {
	    FSMIJNI.TFSRDcm_StartParam_dTypeService_set(swigCPtr, this, value);
	  }

	  public String getDTypeService() {
	    return FSMIJNI.TFSRDcm_StartParam_dTypeService_get(swigCPtr, this);
	  }

	  public void setDTypeOption(TFSR_DataArea value) {
	    // A null value gives address 0 from getCPtr, and that address goes to the native setter
	    // together with the object.
	    FSMIJNI.TFSRDcm_StartParam_dTypeOption_set(swigCPtr, this, TFSR_DataArea.getCPtr(value), value);
	  }

	  public TFSR_DataArea getDTypeOption() {
	    long cPtr = FSMIJNI.TFSRDcm_StartParam_dTypeOption_get(swigCPtr, this);
	    // A zero address maps to null. Otherwise the wrapper is built with ownership false, so
	    // deleting it only zeroes its own address and never frees the nested structure.
	    return (cPtr == 0) ? null : new TFSR_DataArea(cPtr, false);
	  }

	  public void setDTypeVoiceEncrypt(TFSR_VoiceEncrypt value) {
	    FSMIJNI.TFSRDcm_StartParam_dTypeVoiceEncrypt_set(swigCPtr, this, TFSR_VoiceEncrypt.getCPtr(value), value);
	  }

	  public TFSR_VoiceEncrypt getDTypeVoiceEncrypt() {
	    long cPtr = FSMIJNI.TFSRDcm_StartParam_dTypeVoiceEncrypt_get(swigCPtr, this);
	    return (cPtr == 0) ? null : new TFSR_VoiceEncrypt(cPtr, false);
	  }

	  public TFSRDcm_StartParam() {
	    this(FSMIJNI.new_TFSRDcm_StartParam(), true);
	  }
}
