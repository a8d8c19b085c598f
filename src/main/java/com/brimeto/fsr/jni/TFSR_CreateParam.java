/*
 * Holds creation settings in a native record reached by address: a nested individual record, a
 * codec string, three time limits and a rapid-mode flag, each read or written through FSMIJNI. The
 * public constructor allocates and owns the record, and delete() frees it at most once and then
 * zeroes the address.
 */
package com.brimeto.fsr.jni;

public class TFSR_CreateParam {
  protected boolean swigCMemOwn;
  private long swigCPtr;

  protected TFSR_CreateParam(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(TFSR_CreateParam obj) {
    // A null wrapper maps to address 0, which is what setIndividual passes to native code when
    // given null.
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    // Zeroing the address even when the record is not owned makes later delete() calls do nothing.
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        FSMIJNI.delete_TFSR_CreateParam(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public void setIndividual(TFSR_Individual value) {
    FSMIJNI.TFSR_CreateParam_individual_set(swigCPtr, this, TFSR_Individual.getCPtr(value), value);
  }

  public TFSR_Individual getIndividual() {
    long cPtr = FSMIJNI.TFSR_CreateParam_individual_get(swigCPtr, this);
    // The returned wrapper is built with ownership false, so its delete() or finalization never
    // frees the memory it points to.
    return (cPtr == 0) ? null : new TFSR_Individual(cPtr, false);
  }

  public void setCodec(String value) {
    FSMIJNI.TFSR_CreateParam_codec_set(swigCPtr, this, value);
  }

  public String getCodec() {
    return FSMIJNI.TFSR_CreateParam_codec_get(swigCPtr, this);
  }

  public void setRecordTime(long value) {
    FSMIJNI.TFSR_CreateParam_recordTime_set(swigCPtr, this, value);
  }

  public long getRecordTime() {
    return FSMIJNI.TFSR_CreateParam_recordTime_get(swigCPtr, this);
  }

  public void setMaxSpeechTime(long value) {
    FSMIJNI.TFSR_CreateParam_maxSpeechTime_set(swigCPtr, this, value);
  }

  public long getMaxSpeechTime() {
    return FSMIJNI.TFSR_CreateParam_maxSpeechTime_get(swigCPtr, this);
  }

  public void setMaxRecognizeTime(long value) {
    FSMIJNI.TFSR_CreateParam_maxRecognizeTime_set(swigCPtr, this, value);
  }

  public long getMaxRecognizeTime() {
    return FSMIJNI.TFSR_CreateParam_maxRecognizeTime_get(swigCPtr, this);
  }

  public void setIsRapidMode(TFSR_Bool value) {
    FSMIJNI.TFSR_CreateParam_isRapidMode_set(swigCPtr, this, value.swigValue());
  }

  public TFSR_Bool getIsRapidMode() {
    return TFSR_Bool.swigToEnum(FSMIJNI.TFSR_CreateParam_isRapidMode_get(swigCPtr, this));
  }

  public TFSR_CreateParam() {
    this(FSMIJNI.new_TFSR_CreateParam(), true);
  }

}
