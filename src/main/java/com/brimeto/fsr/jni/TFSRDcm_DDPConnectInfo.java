/*
 * Wraps a native connection-settings record behind a Java object that keeps only the record's
 * address. Every getter and setter forwards that address and this object to a matching FSMIJNI
 * call, so no field value is held in Java. Text fields travel as Strings, the negotiate flag as
 * the int of a TFSR_Bool constant, and the enhancement block as the native address of a
 * TFSRDcm_DDPEnhancement. Native memory is released by delete or by finalize, and only when this
 * wrapper owns it.
 */
package com.brimeto.fsr.jni;

/**
 * DDP connection information.
 */

public class TFSRDcm_DDPConnectInfo {
	/**
	 * Native address of the record; it becomes 0 once delete has run.
	 */
	private long swigCPtr;
	/**
	 * True when this wrapper must free the native record; the public constructor sets it, and
	 * non-owning wrappers get false.
	 */
	protected boolean swigCMemOwn;

	protected TFSRDcm_DDPConnectInfo(long cPtr, boolean cMemoryOwn) {
		swigCMemOwn = cMemoryOwn;
		swigCPtr = cPtr;
	}

	/**
	 * Yields 0 for null, so an absent wrapper is passed to native code as a zero address.
	 */
	protected static long getCPtr(TFSRDcm_DDPConnectInfo obj) {
		return (obj == null) ? 0 : obj.swigCPtr;
	}

	/**
	 * Frees owned native memory when delete was never called; the checks in delete make an earlier
	 * explicit call harmless.
	 */
	protected void finalize() {
		delete();
	}

	/**
	 * Synchronized and repeatable: the first call frees owned memory and zeroes the pointer, and
	 * every later call finds 0 and does nothing. The owner flag is cleared before the native free,
	 * so the memory is not released twice.
	 */
	public synchronized void delete() {
		if (swigCPtr != 0) {
			if (swigCMemOwn) {
				swigCMemOwn = false;
				FSMIJNI.delete_TFSRDcm_DDPConnectInfo(swigCPtr);
			}
			swigCPtr = 0;
		}
	}

	public void setDoNegotiate(TFSR_Bool value) {
		// A null value throws NullPointerException here, before any native call.
		FSMIJNI.TFSRDcm_DDPConnectInfo_doNegotiate_set(swigCPtr, this, value.swigValue());
	}

	public TFSR_Bool getDoNegotiate() {
		// Converts the native int back to a TFSR_Bool constant through that type's lookup.
		return TFSR_Bool.swigToEnum(FSMIJNI.TFSRDcm_DDPConnectInfo_doNegotiate_get(swigCPtr, this));
	}

	public void setModelName(String value) {
		FSMIJNI.TFSRDcm_DDPConnectInfo_modelName_set(swigCPtr, this, value);
	}

	public String getModelName() {
		return FSMIJNI.TFSRDcm_DDPConnectInfo_modelName_get(swigCPtr, this);
	}

	public void setOsName(String value) {
		FSMIJNI.TFSRDcm_DDPConnectInfo_osName_set(swigCPtr, this, value);
	}

	public String getOsName() {
		return FSMIJNI.TFSRDcm_DDPConnectInfo_osName_get(swigCPtr, this);
	}

	public void setOsVer(String value) {
		FSMIJNI.TFSRDcm_DDPConnectInfo_osVer_set(swigCPtr, this, value);
	}

	public String getOsVer() {
		return FSMIJNI.TFSRDcm_DDPConnectInfo_osVer_get(swigCPtr, this);
	}

	public void setCharSet(String value) {
		FSMIJNI.TFSRDcm_DDPConnectInfo_charSet_set(swigCPtr, this, value);
	}

	public String getCharSet() {
		return FSMIJNI.TFSRDcm_DDPConnectInfo_charSet_get(swigCPtr, this);
	}

	public void setUserAgent(String value) {
		FSMIJNI.TFSRDcm_DDPConnectInfo_userAgent_set(swigCPtr, this, value);
	}

	public String getUserAgent() {
		return FSMIJNI.TFSRDcm_DDPConnectInfo_userAgent_get(swigCPtr, this);
	}

	public void setAppInfo(String value) {
		FSMIJNI.TFSRDcm_DDPConnectInfo_appInfo_set(swigCPtr, this, value);
	}

	public String getAppInfo() {
		return FSMIJNI.TFSRDcm_DDPConnectInfo_appInfo_get(swigCPtr, this);
	}

	public void setAuthAppVersion(String value) {
		FSMIJNI.TFSRDcm_DDPConnectInfo_authAppVersion_set(swigCPtr, this, value);
	}

	public String getAuthAppVersion() {
		return FSMIJNI.TFSRDcm_DDPConnectInfo_authAppVersion_get(swigCPtr, this);
	}

	public void setAuthAppName(String value) {
		FSMIJNI.TFSRDcm_DDPConnectInfo_authAppName_set(swigCPtr, this, value);
	}

	public String getAuthAppName() {
		return FSMIJNI.TFSRDcm_DDPConnectInfo_authAppName_get(swigCPtr, this);
	}

	public void setAuthParentName(String value) {
		FSMIJNI.TFSRDcm_DDPConnectInfo_authParentName_set(swigCPtr, this, value);
	}

	public String getAuthParentName() {
		return FSMIJNI.TFSRDcm_DDPConnectInfo_authParentName_get(swigCPtr, this);
	}

	public void setAuthExtraDate(String value) {
		FSMIJNI.TFSRDcm_DDPConnectInfo_authExtraDate_set(swigCPtr, this, value);
	}

	public String getAuthExtraDate() {
		return FSMIJNI.TFSRDcm_DDPConnectInfo_authExtraDate_get(swigCPtr, this);
	}

	public void setMsnNumEncrypt(String value) {
		FSMIJNI.TFSRDcm_DDPConnectInfo_msnNumEncrypt_set(swigCPtr, this, value);
	}

	public String getMsnNumEncrypt() {
		return FSMIJNI.TFSRDcm_DDPConnectInfo_msnNumEncrypt_get(swigCPtr, this);
	}

	public void setMsnNumID(String value) {
		FSMIJNI.TFSRDcm_DDPConnectInfo_msnNumID_set(swigCPtr, this, value);
	}

	public String getMsnNumID() {
		return FSMIJNI.TFSRDcm_DDPConnectInfo_msnNumID_get(swigCPtr, this);
	}

	public void setMsnNumHashCode(String value) {
		FSMIJNI.TFSRDcm_DDPConnectInfo_msnNumHashCode_set(swigCPtr, this, value);
	}

	public String getMsnNumHashCode() {
		return FSMIJNI.TFSRDcm_DDPConnectInfo_msnNumHashCode_get(swigCPtr, this);
	}

	public void setImei(String value) {
		FSMIJNI.TFSRDcm_DDPConnectInfo_imei_set(swigCPtr, this, value);
	}

	public String getImei() {
		return FSMIJNI.TFSRDcm_DDPConnectInfo_imei_get(swigCPtr, this);
	}

	public void setLanguage(String value) {
		FSMIJNI.TFSRDcm_DDPConnectInfo_language_set(swigCPtr, this, value);
	}

	public String getLanguage() {
		return FSMIJNI.TFSRDcm_DDPConnectInfo_language_get(swigCPtr, this);
	}

	public void setEnhancement(TFSRDcm_DDPEnhancement value) {
		// A null argument is sent as address 0.
		FSMIJNI.TFSRDcm_DDPConnectInfo_enhancement_set(swigCPtr, this, TFSRDcm_DDPEnhancement.getCPtr(value), value);
	}

	public TFSRDcm_DDPEnhancement getEnhancement() {
		long cPtr = FSMIJNI.TFSRDcm_DDPConnectInfo_enhancement_get(swigCPtr, this);
		// The returned wrapper does not own its memory, so its delete only clears its own pointer
		// and leaves the record to this object; a 0 from native code yields null.
		return (cPtr == 0) ? null : new TFSRDcm_DDPEnhancement(cPtr, false);
	}

	public TFSRDcm_DDPConnectInfo() {
		// Allocates a fresh native record and takes ownership of it.
		this(FSMIJNI.new_TFSRDcm_DDPConnectInfo(), true);
	}

}
