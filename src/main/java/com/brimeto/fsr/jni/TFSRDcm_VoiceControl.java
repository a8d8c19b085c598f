/*
 * Wraps a native voice-control structure held by its raw address, and exposes its flags, timing
 * ints and char fields through native get and set calls keyed by that address. The public
 * constructor allocates the structure natively and takes ownership. The protected constructor
 * wraps an existing address with whichever ownership the caller passes.
 */
package com.brimeto.fsr.jni;

public class TFSRDcm_VoiceControl {
	private long swigCPtr;
	  protected boolean swigCMemOwn;

	  protected TFSRDcm_VoiceControl(long cPtr, boolean cMemoryOwn) {
	    swigCMemOwn = cMemoryOwn;
	    swigCPtr = cPtr;
	  }

	  protected static long getCPtr(TFSRDcm_VoiceControl obj) {
	    return (obj == null) ? 0 : obj.swigCPtr;
	  }

	  @SuppressWarnings("deprecation")
	  protected void finalize() {
	    delete();
	  }

	  /**
	   * Synchronized, so concurrent delete calls cannot both see the owner flag set and free the
	   * same address.
	   */
	  public synchronized void delete() {
	    if (swigCPtr != 0) {
	      if (swigCMemOwn) {
	        swigCMemOwn = false;
	        // Reached only while the flag is still true, because the flag is cleared first, so
	        // each owned address is freed at most once.
	        FSMIJNI.delete_TFSRDcm_VoiceControl(swigCPtr);
	      }
	      swigCPtr = 0;
	    }
	  }

	  public void setAutoStart(TFSR_Bool value) {
	    // Enum setters pass the int from swigValue(), so a null TFSR_Bool throws
	    // NullPointerException here.
	    FSMIJNI.TFSRDcm_VoiceControl_autoStart_set(swigCPtr, this, value.swigValue());
	  }

	  public TFSR_Bool getAutoStart() {
	    // swigToEnum throws IllegalArgumentException if the native side returns an int that
	    // matches no TFSR_Bool constant.
	    return TFSR_Bool.swigToEnum(FSMIJNI.TFSRDcm_VoiceControl_autoStart_get(swigCPtr, this));
	  }

	  public void setAutoStop(TFSR_Bool value) {
	    FSMIJNI.TFSRDcm_VoiceControl_autoStop_set(swigCPtr, this, value.swigValue());
	  }

	  public TFSR_Bool getAutoStop() {
	    return TFSR_Bool.swigToEnum(FSMIJNI.TFSRDcm_VoiceControl_autoStop_get(swigCPtr, this));
	  }

	  public void setVadOffTime(int value) {
	    FSMIJNI.TFSRDcm_VoiceControl_vadOffTime_set(swigCPtr, this, value);
	  }

	  public int getVadOffTime() {
	    return FSMIJNI.TFSRDcm_VoiceControl_vadOffTime_get(swigCPtr, this);
	  }

	  public void setLevelSensibility(char value) {
	    FSMIJNI.TFSRDcm_VoiceControl_levelSensibility_set(swigCPtr, this, value);
	  }

	  public char getLevelSensibility() {
	    return FSMIJNI.TFSRDcm_VoiceControl_levelSensibility_get(swigCPtr, this);
	  }

	  public void setDummy(char value) {
	    FSMIJNI.TFSRDcm_VoiceControl_dummy_set(swigCPtr, this, value);
	  }

	  public char getDummy() {
	    return FSMIJNI.TFSRDcm_VoiceControl_dummy_get(swigCPtr, this);
	  }

	  public void setListenTime(int value) {
	    FSMIJNI.TFSRDcm_VoiceControl_listenTime_set(swigCPtr, this, value);
	  }

	  public int getListenTime() {
	    return FSMIJNI.TFSRDcm_VoiceControl_listenTime_get(swigCPtr, this);
	  }

	  public TFSRDcm_VoiceControl() {
	    // Ownership true makes delete, or finalize, release this allocation.
	    this(FSMIJNI.new_TFSRDcm_VoiceControl(), true);
	  }
}
