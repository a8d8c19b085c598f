/*
 * Wraps a native start-parameter structure through the address held in swigCPtr, and every
 * accessor delegates to FSMIJNI with that address. The public constructor allocates the structure
 * and owns it. delete, called directly or from finalize, frees it only when owned and then zeroes
 * the address, so later calls do nothing. Enum fields cross as integers and nested structures as
 * addresses.
 */
package com.brimeto.fsr.jni;

public class TFSR_StartParam {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  protected TFSR_StartParam(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  /**
   * Yields 0 for null, so a null wrapper can be passed where an address is expected.
   */
  protected static long getCPtr(TFSR_StartParam obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  /**
   * Clearing the ownership flag before the free, and zeroing the address after it, make any later
   * call skip the native free; synchronized keeps finalize and an explicit call from running at
   * once.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        FSMIJNI.delete_TFSR_StartParam(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  /**
   * A null value throws NullPointerException from swigValue() before any native call is made.
   */
  public void setCharSet(TFSR_CharSet value) {
    FSMIJNI.TFSR_StartParam_charSet_set(swigCPtr, this, value.swigValue());
  }

  public TFSR_CharSet getCharSet() {
    return TFSR_CharSet.swigToEnum(FSMIJNI.TFSR_StartParam_charSet_get(swigCPtr, this));
  }

  public void setDTypeService(String value) {
    FSMIJNI.TFSR_StartParam_dTypeService_set(swigCPtr, this, value);
  }

  public String getDTypeService() {
    return FSMIJNI.TFSR_StartParam_dTypeService_get(swigCPtr, this);
  }

  public void setDTypeOption(TFSR_DataArea value) {
    // Sends both the address, 0 for null, and the wrapper object itself.
    FSMIJNI.TFSR_StartParam_dTypeOption_set(swigCPtr, this, TFSR_DataArea.getCPtr(value), value);
  }

  public TFSR_DataArea getDTypeOption() {
    long cPtr = FSMIJNI.TFSR_StartParam_dTypeOption_get(swigCPtr, this);
    // Every call builds a fresh wrapper around the same address, marked as not owning it.
    return (cPtr == 0) ? null : new TFSR_DataArea(cPtr, false);
  }

  public void setDTypeResultProgress(TFSR_Bool value) {
    FSMIJNI.TFSR_StartParam_dTypeResultProgress_set(swigCPtr, this, value.swigValue());
  }

  public TFSR_Bool getDTypeResultProgress() {
    return TFSR_Bool.swigToEnum(FSMIJNI.TFSR_StartParam_dTypeResultProgress_get(swigCPtr, this));
  }

  public void setDTypeVoiceEncrypt(TFSR_VoiceEncrypt value) {
    FSMIJNI.TFSR_StartParam_dTypeVoiceEncrypt_set(swigCPtr, this, TFSR_VoiceEncrypt.getCPtr(value), value);
  }

  public TFSR_VoiceEncrypt getDTypeVoiceEncrypt() {
    long cPtr = FSMIJNI.TFSR_StartParam_dTypeVoiceEncrypt_get(swigCPtr, this);
    return (cPtr == 0) ? null : new TFSR_VoiceEncrypt(cPtr, false);
  }

  public TFSR_StartParam() {
    this(FSMIJNI.new_TFSR_StartParam(), true);
  }

}
