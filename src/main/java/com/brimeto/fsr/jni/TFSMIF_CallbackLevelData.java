/*
 * Wraps a native record pairing a numeric level with a TFSR_DataArea field named pcmData, both
 * read and written through FSMIJNI by address. Objects made by the public constructor own their
 * record; delete frees it once, and repeat calls do nothing.
 */
package com.brimeto.fsr.jni;

public class TFSMIF_CallbackLevelData {
  protected boolean swigCMemOwn;
  private long swigCPtr;

  protected TFSMIF_CallbackLevelData(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(TFSMIF_CallbackLevelData obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        FSMIJNI.delete_TFSMIF_CallbackLevelData(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public void setLevel(long value) {
    FSMIJNI.TFSMIF_CallbackLevelData_level_set(swigCPtr, this, value);
  }

  public long getLevel() {
    return FSMIJNI.TFSMIF_CallbackLevelData_level_get(swigCPtr, this);
  }

  /**
   * A null value sends address 0 through getCPtr.
   */
  public void setPcmData(TFSR_DataArea value) {
    FSMIJNI.TFSMIF_CallbackLevelData_pcmData_set(swigCPtr, this, TFSR_DataArea.getCPtr(value), value);
  }

  /**
   * Returns a non-owning view of the nested area, or null when the native side reports address 0.
   */
  public TFSR_DataArea getPcmData() {
    long cPtr = FSMIJNI.TFSMIF_CallbackLevelData_pcmData_get(swigCPtr, this);
    return (cPtr == 0) ? null : new TFSR_DataArea(cPtr, false);
  }

  public TFSMIF_CallbackLevelData() {
    this(FSMIJNI.new_TFSMIF_CallbackLevelData(), true);
  }

}
