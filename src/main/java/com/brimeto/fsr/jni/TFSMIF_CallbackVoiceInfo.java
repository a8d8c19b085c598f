/*
 * Wraps a native record with a TFSR_VoiceDetectType and a numeric detectTime; setters and getters
 * read and write the native fields directly through FSMIJNI, converting the enum to and from its
 * number.
 */
package com.brimeto.fsr.jni;

public class TFSMIF_CallbackVoiceInfo {
  protected boolean swigCMemOwn;
  private long swigCPtr;

  protected TFSMIF_CallbackVoiceInfo(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(TFSMIF_CallbackVoiceInfo obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  /**
   * Synchronized, and repeat calls do nothing: the flag is cleared before freeing and the address
   * is zeroed after, so a finalizer run after an explicit delete has no effect.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        FSMIJNI.delete_TFSMIF_CallbackVoiceInfo(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public void setDetectType(TFSR_VoiceDetectType value) {
    FSMIJNI.TFSMIF_CallbackVoiceInfo_detectType_set(swigCPtr, this, value.swigValue());
  }

  public TFSR_VoiceDetectType getDetectType() {
    return TFSR_VoiceDetectType.swigToEnum(FSMIJNI.TFSMIF_CallbackVoiceInfo_detectType_get(swigCPtr, this));
  }

  public void setDetectTime(long value) {
    FSMIJNI.TFSMIF_CallbackVoiceInfo_detectTime_set(swigCPtr, this, value);
  }

  public long getDetectTime() {
    return FSMIJNI.TFSMIF_CallbackVoiceInfo_detectTime_get(swigCPtr, this);
  }

  public TFSMIF_CallbackVoiceInfo() {
    this(FSMIJNI.new_TFSMIF_CallbackVoiceInfo(), true);
  }

}
