/*
 * Wraps a native record of two strings, version and config, read and written by address through
 * FSMIJNI; the public constructor allocates the record and this wrapper frees it.
 */
package com.brimeto.fsr.jni;

public class TFSR_FSFEInfo {
  protected boolean swigCMemOwn;
  private long swigCPtr;

  protected TFSR_FSFEInfo(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(TFSR_FSFEInfo obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  /**
   * Synchronized so two threads calling delete() or finalization at once cannot both free the
   * record.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        FSMIJNI.delete_TFSR_FSFEInfo(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public void setVersion(String value) {
    FSMIJNI.TFSR_FSFEInfo_version_set(swigCPtr, this, value);
  }

  public String getVersion() {
    return FSMIJNI.TFSR_FSFEInfo_version_get(swigCPtr, this);
  }

  public void setConfig(String value) {
    FSMIJNI.TFSR_FSFEInfo_config_set(swigCPtr, this, value);
  }

  public String getConfig() {
    return FSMIJNI.TFSR_FSFEInfo_config_get(swigCPtr, this);
  }

  public TFSR_FSFEInfo() {
    this(FSMIJNI.new_TFSR_FSFEInfo(), true);
  }

}
