/*
 * Wraps a native record of seven String fields. Each getter and setter forwards the native address
 * and this object to a matching FSMIJNI call, so no value is kept in Java. TFSRDcm_DDPConnectInfo
 * passes it by address through getCPtr. Instances built with the public constructor own and free
 * their record, while those returned by TFSRDcm_DDPConnectInfo.getEnhancement do not.
 */
package com.brimeto.fsr.jni;

/**
 * Enhancement information.
 */

public class TFSRDcm_DDPEnhancement {
	private long swigCPtr;
	protected boolean swigCMemOwn;

	/**
	 * Takes an existing native address; cMemoryOwn decides whether delete will free it.
	 */
	protected TFSRDcm_DDPEnhancement(long cPtr, boolean cMemoryOwn) {
		swigCMemOwn = cMemoryOwn;
		swigCPtr = cPtr;
	}

	protected static long getCPtr(TFSRDcm_DDPEnhancement obj) {
		return (obj == null) ? 0 : obj.swigCPtr;
	}

	protected void finalize() {
		delete();
	}

	/**
	 * Frees the record only when owned and zeroes the pointer either way, so a second call does
	 * nothing.
	 */
	public synchronized void delete() {
		if (swigCPtr != 0) {
			if (swigCMemOwn) {
				swigCMemOwn = false;
				FSMIJNI.delete_TFSRDcm_DDPEnhancement(swigCPtr);
			}
			swigCPtr = 0;
		}
	}

	public void setNegotiate(String value) {
		FSMIJNI.TFSRDcm_DDPEnhancement_negotiate_set(swigCPtr, this, value);
	}

	public String getNegotiate() {
		return FSMIJNI.TFSRDcm_DDPEnhancement_negotiate_get(swigCPtr, this);
	}

	public void setRecognize(String value) {
		FSMIJNI.TFSRDcm_DDPEnhancement_recognize_set(swigCPtr, this, value);
	}

	public String getRecognize() {
		return FSMIJNI.TFSRDcm_DDPEnhancement_recognize_get(swigCPtr, this);
	}

	public void setRecognizeCont(String value) {
		FSMIJNI.TFSRDcm_DDPEnhancement_recognizeCont_set(swigCPtr, this, value);
	}

	public String getRecognizeCont() {
		return FSMIJNI.TFSRDcm_DDPEnhancement_recognizeCont_get(swigCPtr, this);
	}

	public void setGetResult(String value) {
		FSMIJNI.TFSRDcm_DDPEnhancement_getResult_set(swigCPtr, this, value);
	}

	public String getGetResult() {
		return FSMIJNI.TFSRDcm_DDPEnhancement_getResult_get(swigCPtr, this);
	}

	public void setGetResultCont(String value) {
		FSMIJNI.TFSRDcm_DDPEnhancement_getResultCont_set(swigCPtr, this, value);
	}

	public String getGetResultCont() {
		return FSMIJNI.TFSRDcm_DDPEnhancement_getResultCont_get(swigCPtr, this);
	}

	public void setCancel(String value) {
		FSMIJNI.TFSRDcm_DDPEnhancement_cancel_set(swigCPtr, this, value);
	}

	public String getCancel() {
		return FSMIJNI.TFSRDcm_DDPEnhancement_cancel_get(swigCPtr, this);
	}

	public void setClose(String value) {
		FSMIJNI.TFSRDcm_DDPEnhancement_close_set(swigCPtr, this, value);
	}

	public String getClose() {
		return FSMIJNI.TFSRDcm_DDPEnhancement_close_get(swigCPtr, this);
	}

	/**
	 * Allocates a new native record owned by this wrapper.
	 */
	public TFSRDcm_DDPEnhancement() {
		this(FSMIJNI.new_TFSRDcm_DDPEnhancement(), true);
	}

}
