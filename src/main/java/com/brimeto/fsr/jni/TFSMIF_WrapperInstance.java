/*
 * Wraps a native structure through a stored pointer and exposes each of its fields as a getter and
 * setter pair that delegates to FSMIJNI. The public constructor allocates the native structure and
 * owns it, while getters return wrappers that do not own what they point to. delete releases owned
 * memory at most once and then zeroes the pointer, and finalize calls it as a fallback.
 */
package com.brimeto.fsr.jni;

public class TFSMIF_WrapperInstance {
  /**
   * Native address of the wrapped structure; 0 means nothing is wrapped or it has already been
   * released.
   */
  private long swigCPtr;
  /**
   * True only when this object must free the native structure; getter-created wrappers pass false.
   */
  protected boolean swigCMemOwn;

  protected TFSMIF_WrapperInstance(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  /**
   * Gives the native address of obj, or 0 for null, so a null value reaches native code as a null
   * pointer.
   */
  protected static long getCPtr(TFSMIF_WrapperInstance obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @SuppressWarnings("deprecation")
  protected void finalize() {
    delete();
  }

  /**
   * Synchronized and idempotent. Ownership is cleared before the native free, so a second call, or
   * finalize after an explicit delete, does not free twice. The pointer is zeroed even for
   * non-owned wrappers.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        FSMIJNI.delete_TFSMIF_WrapperInstance(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  /**
   * Passes both the native address of value and value itself to the native setter.
   */
  public void setAFsrHandle(TFSR_Handle value) {
    FSMIJNI.TFSMIF_WrapperInstance_aFsrHandle_set(swigCPtr, this, TFSR_Handle.getCPtr(value), value);
  }

  public TFSR_Handle getAFsrHandle() {
    long cPtr = FSMIJNI.TFSMIF_WrapperInstance_aFsrHandle_get(swigCPtr, this);
    // A zero pointer maps to null; otherwise each call builds a fresh non-owning wrapper, so
    // deleting it leaves the field's memory in place.
    return (cPtr == 0) ? null : new TFSR_Handle(cPtr, false);
  }

  public void setAppHandle(TFSMIF_AppHandle value) {
    FSMIJNI.TFSMIF_WrapperInstance_appHandle_set(swigCPtr, this, TFSMIF_AppHandle.getCPtr(value), value);
  }

  public TFSMIF_AppHandle getAppHandle() {
    long cPtr = FSMIJNI.TFSMIF_WrapperInstance_appHandle_get(swigCPtr, this);
    return (cPtr == 0) ? null : new TFSMIF_AppHandle(cPtr, false);
  }

  public void setCustomData(TFSR_DataArea value) {
    FSMIJNI.TFSMIF_WrapperInstance_customData_set(swigCPtr, this, TFSR_DataArea.getCPtr(value), value);
  }

  public TFSR_DataArea getCustomData() {
    long cPtr = FSMIJNI.TFSMIF_WrapperInstance_customData_get(swigCPtr, this);
    return (cPtr == 0) ? null : new TFSR_DataArea(cPtr, false);
  }

  public void setTextData(TFSR_DataArea value) {
    FSMIJNI.TFSMIF_WrapperInstance_textData_set(swigCPtr, this, TFSR_DataArea.getCPtr(value), value);
  }

  public TFSR_DataArea getTextData() {
    long cPtr = FSMIJNI.TFSMIF_WrapperInstance_textData_get(swigCPtr, this);
    return (cPtr == 0) ? null : new TFSR_DataArea(cPtr, false);
  }

  public void setBinaryData(TFSR_DataArea value) {
    FSMIJNI.TFSMIF_WrapperInstance_binaryData_set(swigCPtr, this, TFSR_DataArea.getCPtr(value), value);
  }

  public TFSR_DataArea getBinaryData() {
    long cPtr = FSMIJNI.TFSMIF_WrapperInstance_binaryData_get(swigCPtr, this);
    return (cPtr == 0) ? null : new TFSR_DataArea(cPtr, false);
  }

  public void setResultDataText(TFSR_DataArea value) {
    FSMIJNI.TFSMIF_WrapperInstance_resultDataText_set(swigCPtr, this, TFSR_DataArea.getCPtr(value), value);
  }

  public TFSR_DataArea getResultDataText() {
    long cPtr = FSMIJNI.TFSMIF_WrapperInstance_resultDataText_get(swigCPtr, this);
    return (cPtr == 0) ? null : new TFSR_DataArea(cPtr, false);
  }

  public void setResultDataBinary(TFSR_DataArea value) {
    FSMIJNI.TFSMIF_WrapperInstance_resultDataBinary_set(swigCPtr, this, TFSR_DataArea.getCPtr(value), value);
  }

  public TFSR_DataArea getResultDataBinary() {
    long cPtr = FSMIJNI.TFSMIF_WrapperInstance_resultDataBinary_get(swigCPtr, this);
    return (cPtr == 0) ? null : new TFSR_DataArea(cPtr, false);
  }

  public TFSMIF_WrapperInstance() {
    // Allocates a new native structure and marks it owned, so delete or finalize frees it.
    this(FSMIJNI.new_TFSMIF_WrapperInstance(), true);
  }

}
