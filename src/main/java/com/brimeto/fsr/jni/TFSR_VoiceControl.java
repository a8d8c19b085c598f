/*
 * Wraps a native voice-control record holding start and stop switches, vadOffTime, a level
 * sensibility and a dummy field. The switches cross as TFSR_Bool integers, while the numeric
 * fields pass straight to FSMIJNI. Allocation, ownership and release work as in the other
 * wrappers.
 */
package com.brimeto.fsr.jni;

public class TFSR_VoiceControl {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  protected TFSR_VoiceControl(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(TFSR_VoiceControl obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        FSMIJNI.delete_TFSR_VoiceControl(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  /**
   * A null value throws NullPointerException from swigValue() before native code is reached.
   */
  public void setAutoStart(TFSR_Bool value) {
    FSMIJNI.TFSR_VoiceControl_autoStart_set(swigCPtr, this, value.swigValue());
  }

  public TFSR_Bool getAutoStart() {
    // Throws IllegalArgumentException if the stored integer matches no TFSR_Bool constant.
    return TFSR_Bool.swigToEnum(FSMIJNI.TFSR_VoiceControl_autoStart_get(swigCPtr, this));
  }

  public void setAutoStop(TFSR_Bool value) {
    FSMIJNI.TFSR_VoiceControl_autoStop_set(swigCPtr, this, value.swigValue());
  }

  public TFSR_Bool getAutoStop() {
    return TFSR_Bool.swigToEnum(FSMIJNI.TFSR_VoiceControl_autoStop_get(swigCPtr, this));
  }

  public void setVadOffTime(int value) {
    FSMIJNI.TFSR_VoiceControl_vadOffTime_set(swigCPtr, this, value);
  }

  public int getVadOffTime() {
    return FSMIJNI.TFSR_VoiceControl_vadOffTime_get(swigCPtr, this);
  }

  /**
   * A Java char is unsigned 16-bit, so on the Java side the value ranges from 0 to 65535.
   */
  public void setLevelSensibility(char value) {
    FSMIJNI.TFSR_VoiceControl_levelSensibility_set(swigCPtr, this, value);
  }

  public char getLevelSensibility() {
    return FSMIJNI.TFSR_VoiceControl_levelSensibility_get(swigCPtr, this);
  }

  public void setDummy(char value) {
    FSMIJNI.TFSR_VoiceControl_dummy_set(swigCPtr, this, value);
  }

  public char getDummy() {
    return FSMIJNI.TFSR_VoiceControl_dummy_get(swigCPtr, this);
  }

  public TFSR_VoiceControl() {
    this(FSMIJNI.new_TFSR_VoiceControl(), true);
  }

}
