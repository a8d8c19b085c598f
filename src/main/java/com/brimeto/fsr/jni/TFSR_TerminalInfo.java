/*
 * Wraps a native record holding a volume and an offset time, both set and read through FSMIJNI by
 * address, with the same owned-allocation and single-release handling as the other wrappers.
 */
package com.brimeto.fsr.jni;

public class TFSR_TerminalInfo {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  protected TFSR_TerminalInfo(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(TFSR_TerminalInfo obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  /**
   * Frees native memory only when this wrapper owns it, and in either case zeroes the address
   * afterwards.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        FSMIJNI.delete_TFSR_TerminalInfo(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public void setVolume(long value) {
    FSMIJNI.TFSR_TerminalInfo_volume_set(swigCPtr, this, value);
  }

  public long getVolume() {
    return FSMIJNI.TFSR_TerminalInfo_volume_get(swigCPtr, this);
  }

  public void setOffsetTime(long value) {
    FSMIJNI.TFSR_TerminalInfo_offsetTime_set(swigCPtr, this, value);
  }

  public long getOffsetTime() {
    return FSMIJNI.TFSR_TerminalInfo_offsetTime_get(swigCPtr, this);
  }

  /**
   * Allocates a native record and marks this wrapper as its owner, so delete or finalize frees it.
   */
  public TFSR_TerminalInfo() {
    this(FSMIJNI.new_TFSR_TerminalInfo(), true);
  }

}
