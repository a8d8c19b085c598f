/*
 * Wraps a native session-result record that is held only as a pointer, plus a flag saying whether
 * this wrapper owns the record. Each accessor passes the pointer and the wrapper to FSMIJNI, and
 * enum fields cross as their int codes. getNext returns a wrapper that does not own its record, so
 * results can be walked as a linked chain while the head wrapper keeps ownership.
 */
package com.brimeto.fsr.jni;

public class TFSMIF_SessionResultInfo {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  /**
   * When cMemoryOwn is true, delete frees the native record, and when it is false delete only
   * drops the pointer.
   */
  protected TFSMIF_SessionResultInfo(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  /**
   * A null wrapper maps to pointer 0, so setNext(null) stores a zero link.
   */
  protected static long getCPtr(TFSMIF_SessionResultInfo obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  /**
   * Synchronized, and both the flag and the pointer are cleared, so a second call or the later
   * finalize call does nothing. Accessors used after this pass pointer 0.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        FSMIJNI.delete_TFSMIF_SessionResultInfo(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public void setNext(TFSMIF_SessionResultInfo value) {
    FSMIJNI.TFSMIF_SessionResultInfo_next_set(swigCPtr, this, TFSMIF_SessionResultInfo.getCPtr(value), value);
  }

  public TFSMIF_SessionResultInfo getNext() {
    long cPtr = FSMIJNI.TFSMIF_SessionResultInfo_next_get(swigCPtr, this);
    // Builds a new non-owning wrapper on each call. It stays usable only while whoever owns the
    // linked record keeps it alive.
    return (cPtr == 0) ? null : new TFSMIF_SessionResultInfo(cPtr, false);
  }

  public void setAType(TFSR_BackendType value) {
    // A null value throws NullPointerException when swigValue() is called, before any native call
    // is made.
    FSMIJNI.TFSMIF_SessionResultInfo_aType_set(swigCPtr, this, value.swigValue());
  }

  public TFSR_BackendType getAType() {
    return TFSR_BackendType.swigToEnum(FSMIJNI.TFSMIF_SessionResultInfo_aType_get(swigCPtr, this));
  }

  public void setCount(long value) {
    FSMIJNI.TFSMIF_SessionResultInfo_count_set(swigCPtr, this, value);
  }

  public long getCount() {
    return FSMIJNI.TFSMIF_SessionResultInfo_count_get(swigCPtr, this);
  }

  public void setResultState(TFSR_ResultState value) {
    FSMIJNI.TFSMIF_SessionResultInfo_resultState_set(swigCPtr, this, value.swigValue());
  }

  public TFSR_ResultState getResultState() {
    return TFSR_ResultState.swigToEnum(FSMIJNI.TFSMIF_SessionResultInfo_resultState_get(swigCPtr, this));
  }

  public void setBinLength(SWIGTYPE_p_unsigned_long value) {
    FSMIJNI.TFSMIF_SessionResultInfo_binLength_set(swigCPtr, this, SWIGTYPE_p_unsigned_long.getCPtr(value));
  }

  public SWIGTYPE_p_unsigned_long getBinLength() {
    long cPtr = FSMIJNI.TFSMIF_SessionResultInfo_binLength_get(swigCPtr, this);
    // Returns null when the stored pointer is 0. Otherwise the wrapper does not own the memory it
    // points at.
    return (cPtr == 0) ? null : new SWIGTYPE_p_unsigned_long(cPtr, false);
  }

  public TFSMIF_SessionResultInfo() {
    // Allocates a new native record that this wrapper owns and frees on delete.
    this(FSMIJNI.new_TFSMIF_SessionResultInfo(), true);
  }

}
