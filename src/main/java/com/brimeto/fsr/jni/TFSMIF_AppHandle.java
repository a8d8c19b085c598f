/*
 * Mirrors one native record field by field: every accessor forwards the stored address and this
 * object to a matching FSMIJNI call, so values live in native memory, not in Java fields. The
 * public constructor allocates and owns a record, which delete frees once, whether it is called
 * directly or from finalize. Getters for nested records other than getCommonInfo return non-owning
 * wrappers, or null for a zero address.
 */
package com.brimeto.fsr.jni;

public class TFSMIF_AppHandle {
  /**
   * When true, delete frees the native record; wrappers built around another object's field pass
   * false, so freeing stays with the owner.
   */
  protected boolean swigCMemOwn;
  private long swigCPtr;

  protected TFSMIF_AppHandle(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(TFSMIF_AppHandle obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  /**
   * Synchronized so that the finalizer and an explicit call cannot both free the record; the flag
   * is cleared before the native delete and the address is zeroed after, so later calls do
   * nothing.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        FSMIJNI.delete_TFSMIF_AppHandle(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public void setCommonInfo(SWIGTYPE_p_TFSRIF_CommonInfo value) {
    FSMIJNI.TFSMIF_AppHandle_commonInfo_set(swigCPtr, this, SWIGTYPE_p_TFSRIF_CommonInfo.getCPtr(value));
  }

  /**
   * Unlike the other nested getters, this one has no zero check, so it never returns null.
   */
  public SWIGTYPE_p_TFSRIF_CommonInfo getCommonInfo() {
    return new SWIGTYPE_p_TFSRIF_CommonInfo(FSMIJNI.TFSMIF_AppHandle_commonInfo_get(swigCPtr, this), true);
  }

  public void setAAppHandle(int value) {
    FSMIJNI.TFSMIF_AppHandle_aAppHandle_set(swigCPtr, this, value);
  }

  public int getAAppHandle() {
    return FSMIJNI.TFSMIF_AppHandle_aAppHandle_get(swigCPtr, this);
  }

  public void setCbFunc(SWIGTYPE_p_f_int_int_long__void value) {
    FSMIJNI.TFSMIF_AppHandle_cbFunc_set(swigCPtr, this, SWIGTYPE_p_f_int_int_long__void.getCPtr(value));
  }

  public SWIGTYPE_p_f_int_int_long__void getCbFunc() {
    long cPtr = FSMIJNI.TFSMIF_AppHandle_cbFunc_get(swigCPtr, this);
    return (cPtr == 0) ? null : new SWIGTYPE_p_f_int_int_long__void(cPtr, false);
  }

  public void setSessionResultInfo(TFSMIF_SessionResultInfo value) {
    // A null value sends address 0, since getCPtr maps null to 0; the Java object is passed
    // alongside the address.
    FSMIJNI.TFSMIF_AppHandle_sessionResultInfo_set(swigCPtr, this, TFSMIF_SessionResultInfo.getCPtr(value), value);
  }

  public TFSMIF_SessionResultInfo getSessionResultInfo() {
    long cPtr = FSMIJNI.TFSMIF_AppHandle_sessionResultInfo_get(swigCPtr, this);
    return (cPtr == 0) ? null : new TFSMIF_SessionResultInfo(cPtr, false);
  }

  /**
   * A null argument throws NullPointerException at swigValue before any native call.
   */
  public void setIsListenComplete(TFSR_Bool value) {
    FSMIJNI.TFSMIF_AppHandle_isListenComplete_set(swigCPtr, this, value.swigValue());
  }

  public TFSR_Bool getIsListenComplete() {
    return TFSR_Bool.swigToEnum(FSMIJNI.TFSMIF_AppHandle_isListenComplete_get(swigCPtr, this));
  }

  public void setIsAutoStart(TFSR_Bool value) {
    FSMIJNI.TFSMIF_AppHandle_isAutoStart_set(swigCPtr, this, value.swigValue());
  }

  public TFSR_Bool getIsAutoStart() {
    return TFSR_Bool.swigToEnum(FSMIJNI.TFSMIF_AppHandle_isAutoStart_get(swigCPtr, this));
  }

  public void setModelAllocSize(long value) {
    FSMIJNI.TFSMIF_AppHandle_modelAllocSize_set(swigCPtr, this, value);
  }

  public long getModelAllocSize() {
    return FSMIJNI.TFSMIF_AppHandle_modelAllocSize_get(swigCPtr, this);
  }

  public void setModelData(TFSR_DataArea value) {
    FSMIJNI.TFSMIF_AppHandle_modelData_set(swigCPtr, this, TFSR_DataArea.getCPtr(value), value);
  }

  public TFSR_DataArea getModelData() {
    long cPtr = FSMIJNI.TFSMIF_AppHandle_modelData_get(swigCPtr, this);
    return (cPtr == 0) ? null : new TFSR_DataArea(cPtr, false);
  }

  public void setWaitCallback(int value) {
    FSMIJNI.TFSMIF_AppHandle_waitCallback_set(swigCPtr, this, value);
  }

  public int getWaitCallback() {
    return FSMIJNI.TFSMIF_AppHandle_waitCallback_get(swigCPtr, this);
  }

  public TFSMIF_AppHandle() {
    this(FSMIJNI.new_TFSMIF_AppHandle(), true);
  }

}
