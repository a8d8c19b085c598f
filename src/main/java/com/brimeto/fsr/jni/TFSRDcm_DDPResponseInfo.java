/*
 * Wraps a native response record. Command and cause are stored as the ints of their enum
 * constants, code and status code as longs, header and gain info as nested native records, and
 * noise suppression as an enum int. Each accessor forwards the stored address and this object to
 * FSMIJNI, and the enum getters map the returned int back through swigToEnum.
 */
package com.brimeto.fsr.jni;

/**
 * Response infomation.
 */

public class TFSRDcm_DDPResponseInfo {
	private long swigCPtr;
	protected boolean swigCMemOwn;

	protected TFSRDcm_DDPResponseInfo(long cPtr, boolean cMemoryOwn) {
		swigCMemOwn = cMemoryOwn;
		swigCPtr = cPtr;
	}

	protected static long getCPtr(TFSRDcm_DDPResponseInfo obj) {
		return (obj == null) ? 0 : obj.swigCPtr;
	}

	protected void finalize() {
		delete();
	}

	public synchronized void delete() {
		if (swigCPtr != 0) {
			if (swigCMemOwn) {
				swigCMemOwn = false;
				FSMIJNI.delete_TFSRDcm_DDPResponseInfo(swigCPtr);
			}
			swigCPtr = 0;
		}
	}

	public void setCommand(TFSRDcm_DDPCommand value) {
		FSMIJNI.TFSRDcm_DDPResponseInfo_command_set(swigCPtr, this, value.swigValue());
	}

	public TFSRDcm_DDPCommand getCommand() {
		return TFSRDcm_DDPCommand.swigToEnum(FSMIJNI.TFSRDcm_DDPResponseInfo_command_get(swigCPtr, this));
	}

	public void setCause(TFSRDcm_DDPResponseCause value) {
		FSMIJNI.TFSRDcm_DDPResponseInfo_cause_set(swigCPtr, this, value.swigValue());
	}

	public TFSRDcm_DDPResponseCause getCause() {
		// A native int outside 0 to 6 makes swigToEnum throw IllegalArgumentException.
		return TFSRDcm_DDPResponseCause.swigToEnum(FSMIJNI.TFSRDcm_DDPResponseInfo_cause_get(swigCPtr, this));
	}

	public void setCode(long value) {
		FSMIJNI.TFSRDcm_DDPResponseInfo_code_set(swigCPtr, this, value);
	}

	public long getCode() {
		return FSMIJNI.TFSRDcm_DDPResponseInfo_code_get(swigCPtr, this);
	}

	public void setStatusCode(long value) {
		FSMIJNI.TFSRDcm_DDPResponseInfo_statusCode_set(swigCPtr, this, value);
	}

	public long getStatusCode() {
		return FSMIJNI.TFSRDcm_DDPResponseInfo_statusCode_get(swigCPtr, this);
	}

	public void setHeader(TFSR_DataArea value) {
		// A null header is sent as address 0.
		FSMIJNI.TFSRDcm_DDPResponseInfo_header_set(swigCPtr, this, TFSR_DataArea.getCPtr(value), value);
	}

	public TFSR_DataArea getHeader() {
		long cPtr = FSMIJNI.TFSRDcm_DDPResponseInfo_header_get(swigCPtr, this);
		// The returned wrapper does not own its memory: deleting it frees nothing, and the record
		// stays with this object. A 0 from native code yields null.
		return (cPtr == 0) ? null : new TFSR_DataArea(cPtr, false);
	}

	public void setGainInfo(TFSRDcm_DDPGainInfo value) {
		FSMIJNI.TFSRDcm_DDPResponseInfo_gainInfo_set(swigCPtr, this, TFSRDcm_DDPGainInfo.getCPtr(value), value);
	}

	public TFSRDcm_DDPGainInfo getGainInfo() {
		long cPtr = FSMIJNI.TFSRDcm_DDPResponseInfo_gainInfo_get(swigCPtr, this);
		return (cPtr == 0) ? null : new TFSRDcm_DDPGainInfo(cPtr, false);
	}

	public void setNoiseSuppressor(TFSRDcm_NoiseSuppressor value) {
		FSMIJNI.TFSRDcm_DDPResponseInfo_noiseSuppressor_set(swigCPtr, this, value.swigValue());
	}

	public TFSRDcm_NoiseSuppressor getNoiseSuppressor() {
		// A native int outside 0 to 3 throws IllegalArgumentException.
		return TFSRDcm_NoiseSuppressor.swigToEnum(FSMIJNI.TFSRDcm_DDPResponseInfo_noiseSuppressor_get(swigCPtr, this));
	}

	public TFSRDcm_DDPResponseInfo() {
		// Allocates and owns a new native response record.
		this(FSMIJNI.new_TFSRDcm_DDPResponseInfo(), true);
	}

}
