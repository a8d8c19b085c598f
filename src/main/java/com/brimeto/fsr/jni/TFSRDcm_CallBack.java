/*
 * Wraps a native callback table holding a base callback record and two function-pointer fields,
 * each read and written through FSMIJNI. Ownership follows the same rule as
 * TFSMIF_WrapperInstance: the public constructor owns and frees its native memory. Getters return
 * non-owning wrappers, or null for a zero pointer.
 */
package com.brimeto.fsr.jni;

public class TFSRDcm_CallBack {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  protected TFSRDcm_CallBack(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(TFSRDcm_CallBack obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @SuppressWarnings("deprecation")
  protected void finalize() {
    delete();
  }

  /**
   * Clears ownership before freeing, so repeated calls or a later finalize free the memory at most
   * once.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        FSMIJNI.delete_TFSRDcm_CallBack(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public void setCbBase(TFSR_CallBack value) {
    FSMIJNI.TFSRDcm_CallBack_cbBase_set(swigCPtr, this, TFSR_CallBack.getCPtr(value), value);
  }

  public TFSR_CallBack getCbBase() {
    long cPtr = FSMIJNI.TFSRDcm_CallBack_cbBase_get(swigCPtr, this);
    return (cPtr == 0) ? null : new TFSR_CallBack(cPtr, false);
  }

  public void setCbDcmAutoCancel(SWIGTYPE_p_f_TFSR_Handle__void value) {
    // Unlike setCbBase, which also passes the Java object, this passes only the address of the
    // function-pointer wrapper; null stores a zero pointer.
    FSMIJNI.TFSRDcm_CallBack_cbDcmAutoCancel_set(swigCPtr, this, SWIGTYPE_p_f_TFSR_Handle__void.getCPtr(value));
  }

  public SWIGTYPE_p_f_TFSR_Handle__void getCbDcmAutoCancel() {
    long cPtr = FSMIJNI.TFSRDcm_CallBack_cbDcmAutoCancel_get(swigCPtr, this);
    // A zero function pointer comes back as null; any other value is wrapped without ownership.
    return (cPtr == 0) ? null : new SWIGTYPE_p_f_TFSR_Handle__void(cPtr, false);
  }

  public void setCbDcmDDPResponse(SWIGTYPE_p_f_TFSR_Handle_p_TFSRDcm_DDPResponseInfo__void value) {
    FSMIJNI.TFSRDcm_CallBack_cbDcmDDPResponse_set(swigCPtr, this, SWIGTYPE_p_f_TFSR_Handle_p_TFSRDcm_DDPResponseInfo__void.getCPtr(value));
  }

  public SWIGTYPE_p_f_TFSR_Handle_p_TFSRDcm_DDPResponseInfo__void getCbDcmDDPResponse() {
    long cPtr = FSMIJNI.TFSRDcm_CallBack_cbDcmDDPResponse_get(swigCPtr, this);
    return (cPtr == 0) ? null : new SWIGTYPE_p_f_TFSR_Handle_p_TFSRDcm_DDPResponseInfo__void(cPtr, false);
  }

  public TFSRDcm_CallBack() {
    this(FSMIJNI.new_TFSRDcm_CallBack(), true);
  }

}
