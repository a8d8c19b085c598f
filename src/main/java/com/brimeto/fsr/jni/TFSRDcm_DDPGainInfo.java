/*
 * Wraps a native record of six String fields in the same way: every accessor forwards the stored
 * address and this object to FSMIJNI, and nothing is cached in Java. TFSRDcm_DDPResponseInfo
 * passes these records by address and returns non-owning instances from getGainInfo, while
 * instances made with the public constructor own their record.
 */
package com.brimeto.fsr.jni;

/**
 * Gain informations.
 */

public class TFSRDcm_DDPGainInfo {
	private long swigCPtr;
	protected boolean swigCMemOwn;

	protected TFSRDcm_DDPGainInfo(long cPtr, boolean cMemoryOwn) {
		swigCMemOwn = cMemoryOwn;
		swigCPtr = cPtr;
	}

	protected static long getCPtr(TFSRDcm_DDPGainInfo obj) {
		return (obj == null) ? 0 : obj.swigCPtr;
	}

	protected void finalize() {
		delete();
	}

	/**
	 * Idempotent: owned memory is freed once, then swigCPtr becomes 0 and later calls skip
	 * everything.
	 */
	public synchronized void delete() {
		if (swigCPtr != 0) {
			if (swigCMemOwn) {
				swigCMemOwn = false;
				FSMIJNI.delete_TFSRDcm_DDPGainInfo(swigCPtr);
			}
			swigCPtr = 0;
		}
	}

	public void setGain(String value) {
		FSMIJNI.TFSRDcm_DDPGainInfo_gain_set(swigCPtr, this, value);
	}

	public String getGain() {
		return FSMIJNI.TFSRDcm_DDPGainInfo_gain_get(swigCPtr, this);
	}

	public void setLevel(String value) {
		FSMIJNI.TFSRDcm_DDPGainInfo_level_set(swigCPtr, this, value);
	}

	public String getLevel() {
		return FSMIJNI.TFSRDcm_DDPGainInfo_level_get(swigCPtr, this);
	}

	public void setRelease(String value) {
		FSMIJNI.TFSRDcm_DDPGainInfo_release_set(swigCPtr, this, value);
	}

	public String getRelease() {
		return FSMIJNI.TFSRDcm_DDPGainInfo_release_get(swigCPtr, this);
	}

	public void setOfftime(String value) {
		FSMIJNI.TFSRDcm_DDPGainInfo_offtime_set(swigCPtr, this, value);
	}

	public String getOfftime() {
		return FSMIJNI.TFSRDcm_DDPGainInfo_offtime_get(swigCPtr, this);
	}

	public void setRewind(String value) {
		FSMIJNI.TFSRDcm_DDPGainInfo_rewind_set(swigCPtr, this, value);
	}

	public String getRewind() {
		return FSMIJNI.TFSRDcm_DDPGainInfo_rewind_get(swigCPtr, this);
	}

	public void setTarget(String value) {
		FSMIJNI.TFSRDcm_DDPGainInfo_target_set(swigCPtr, this, value);
	}

	public String getTarget() {
		return FSMIJNI.TFSRDcm_DDPGainInfo_target_get(swigCPtr, this);
	}

	/**
	 * Creates and owns a new native record, released by delete or left to finalize.
	 */
	public TFSRDcm_DDPGainInfo() {
		this(FSMIJNI.new_TFSRDcm_DDPGainInfo(), true);
	}

}
