/*
 * Java handle on a native module-info record. The no-argument constructor allocates the record
 * natively and owns it. Accessors read and write its version strings and its nested FSFE record
 * through FSMIJNI, and delete or finalize frees the record once.
 */
package com.brimeto.fsr.jni;

public class TFSR_ModuleInfo {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  protected TFSR_ModuleInfo(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(TFSR_ModuleInfo obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  /**
   * Frees native memory only when this object owns it, then zeroes the pointer. Any later call,
   * including the one from finalize, then does nothing.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        FSMIJNI.delete_TFSR_ModuleInfo(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public void setVersion(String value) {
    FSMIJNI.TFSR_ModuleInfo_version_set(swigCPtr, this, value);
  }

  public String getVersion() {
    return FSMIJNI.TFSR_ModuleInfo_version_get(swigCPtr, this);
  }

  public void setFsspVersion(String value) {
    FSMIJNI.TFSR_ModuleInfo_fsspVersion_set(swigCPtr, this, value);
  }

  public String getFsspVersion() {
    return FSMIJNI.TFSR_ModuleInfo_fsspVersion_get(swigCPtr, this);
  }

  public void setLsrNames(String value) {
    FSMIJNI.TFSR_ModuleInfo_lsrNames_set(swigCPtr, this, value);
  }

  public String getLsrNames() {
    return FSMIJNI.TFSR_ModuleInfo_lsrNames_get(swigCPtr, this);
  }

  public void setFsfeInfo(TFSR_FSFEInfo value) {
    FSMIJNI.TFSR_ModuleInfo_fsfeInfo_set(swigCPtr, this, TFSR_FSFEInfo.getCPtr(value), value);
  }

  /**
   * The nested record comes back with ownership false, so deleting that wrapper frees nothing; a
   * zero pointer gives null.
   */
  public TFSR_FSFEInfo getFsfeInfo() {
    long cPtr = FSMIJNI.TFSR_ModuleInfo_fsfeInfo_get(swigCPtr, this);
    return (cPtr == 0) ? null : new TFSR_FSFEInfo(cPtr, false);
  }

  public TFSR_ModuleInfo() {
    this(FSMIJNI.new_TFSR_ModuleInfo(), true);
  }

}
