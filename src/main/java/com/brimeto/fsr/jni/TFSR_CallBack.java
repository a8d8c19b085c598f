/*
 * Wraps one native callback table as a Java object that holds the table's address and a flag
 * saying whether this object must free it. Each get/set pair forwards that address, plus this
 * object, to a static FSMIJNI method that reads or writes one function-pointer field. Function
 * pointers cross in both directions as bare addresses inside small wrapper objects. The
 * no-argument constructor allocates and owns a new table. delete, called directly or from
 * finalize, frees an owned table once and then drops the address.
 */
package com.brimeto.fsr.jni;

public class TFSR_CallBack {
    /**
     * Native address of the table, passed to every accessor; 0 means no table is held, either
     * because none was given or because delete already ran.
     */
    private long swigCPtr;
    /**
     * Gates the free in delete: only a wrapper with this set to true releases the native table,
     * and delete clears it so the release happens at most once.
     */
    protected boolean swigCMemOwn;

    /**
     * Stores the address and ownership flag exactly as given; with cMemoryOwn false, delete later
     * forgets the address without freeing it.
     */
    protected TFSR_CallBack(long cPtr, boolean cMemoryOwn) {
        this.swigCMemOwn = cMemoryOwn;
        this.swigCPtr = cPtr;
    }

    /**
     * Maps a null wrapper to address 0L, so callers can pass null where a table pointer is
     * expected.
     */
    protected static long getCPtr(TFSR_CallBack obj) {
        return obj == null ? 0L : obj.swigCPtr;
    }

    /**
     * Frees the table when the garbage collector reclaims this wrapper, which happens at an
     * unpredictable time; an explicit delete releases it right away.
     */
    protected void finalize() {
        this.delete();
    }

    /**
     * Synchronized so an explicit delete racing finalize frees once: for an owned wrapper at
     * address 0x1000, the first call clears the flag, frees 0x1000 and zeroes the address, and the
     * second call sees 0 and returns.
     */
    public synchronized void delete() {
        if (this.swigCPtr != 0L) {
            if (this.swigCMemOwn) {
                // Clearing the flag before the native free means that if the free throws, a later
                // delete will not try to free the same address again.
                this.swigCMemOwn = false;
                FSMIJNI.delete_TFSR_CallBack(this.swigCPtr);
            }

            // Zeroed for owned and borrowed wrappers alike, so after delete this object refers to
            // no table.
            this.swigCPtr = 0L;
        }

    }

    /**
     * Writes the address held by value into the table's cbCompleteConnect field; a null value
     * writes 0L through getCPtr. Passing this along with the address keeps the wrapper referenced
     * for the length of the native call.
     */
    public void setCbCompleteConnect(SWIGTYPE_p_f_TFSR_Handle_enum_TFSR_BackendType_enum_TFSR_Ret__void value) {
        FSMIJNI.TFSR_CallBack_cbCompleteConnect_set(this.swigCPtr, this, SWIGTYPE_p_f_TFSR_Handle_enum_TFSR_BackendType_enum_TFSR_Ret__void.getCPtr(value));
    }

    public SWIGTYPE_p_f_TFSR_Handle_enum_TFSR_BackendType_enum_TFSR_Ret__void getCbCompleteConnect() {
        // Reads the field live on each call; an address of 0 comes back as null, and any other
        // address comes back in a new wrapper object.
        long cPtr = FSMIJNI.TFSR_CallBack_cbCompleteConnect_get(this.swigCPtr, this);
        return cPtr == 0L ? null : new SWIGTYPE_p_f_TFSR_Handle_enum_TFSR_BackendType_enum_TFSR_Ret__void(cPtr, false);
    }

    /**
     * Takes the same function-pointer type as the connect field: handle, backend type and return
     * code.
     */
    public void setCbCompleteDisconnect(SWIGTYPE_p_f_TFSR_Handle_enum_TFSR_BackendType_enum_TFSR_Ret__void value) {
        FSMIJNI.TFSR_CallBack_cbCompleteDisconnect_set(this.swigCPtr, this, SWIGTYPE_p_f_TFSR_Handle_enum_TFSR_BackendType_enum_TFSR_Ret__void.getCPtr(value));
    }

    public SWIGTYPE_p_f_TFSR_Handle_enum_TFSR_BackendType_enum_TFSR_Ret__void getCbCompleteDisconnect() {
        long cPtr = FSMIJNI.TFSR_CallBack_cbCompleteDisconnect_get(this.swigCPtr, this);
        return cPtr == 0L ? null : new SWIGTYPE_p_f_TFSR_Handle_enum_TFSR_BackendType_enum_TFSR_Ret__void(cPtr, false);
    }

    /**
     * Start, stop and cancel share a type that carries a handle and a return code but no backend
     * type.
     */
    public void setCbCompleteStart(SWIGTYPE_p_f_TFSR_Handle_enum_TFSR_Ret__void value) {
        FSMIJNI.TFSR_CallBack_cbCompleteStart_set(this.swigCPtr, this, SWIGTYPE_p_f_TFSR_Handle_enum_TFSR_Ret__void.getCPtr(value));
    }

    public SWIGTYPE_p_f_TFSR_Handle_enum_TFSR_Ret__void getCbCompleteStart() {
        long cPtr = FSMIJNI.TFSR_CallBack_cbCompleteStart_get(this.swigCPtr, this);
        return cPtr == 0L ? null : new SWIGTYPE_p_f_TFSR_Handle_enum_TFSR_Ret__void(cPtr, false);
    }

    public void setCbCompleteStop(SWIGTYPE_p_f_TFSR_Handle_enum_TFSR_Ret__void value) {
        FSMIJNI.TFSR_CallBack_cbCompleteStop_set(this.swigCPtr, this, SWIGTYPE_p_f_TFSR_Handle_enum_TFSR_Ret__void.getCPtr(value));
    }

    public SWIGTYPE_p_f_TFSR_Handle_enum_TFSR_Ret__void getCbCompleteStop() {
        long cPtr = FSMIJNI.TFSR_CallBack_cbCompleteStop_get(this.swigCPtr, this);
        return cPtr == 0L ? null : new SWIGTYPE_p_f_TFSR_Handle_enum_TFSR_Ret__void(cPtr, false);
    }

    public void setCbCompleteCancel(SWIGTYPE_p_f_TFSR_Handle_enum_TFSR_Ret__void value) {
        FSMIJNI.TFSR_CallBack_cbCompleteCancel_set(this.swigCPtr, this, SWIGTYPE_p_f_TFSR_Handle_enum_TFSR_Ret__void.getCPtr(value));
    }

    public SWIGTYPE_p_f_TFSR_Handle_enum_TFSR_Ret__void getCbCompleteCancel() {
        long cPtr = FSMIJNI.TFSR_CallBack_cbCompleteCancel_get(this.swigCPtr, this);
        return cPtr == 0L ? null : new SWIGTYPE_p_f_TFSR_Handle_enum_TFSR_Ret__void(cPtr, false);
    }

    /**
     * Set-model and reset-model share the backend-typed signature used by connect and disconnect.
     */
    public void setCbCompleteSetModel(SWIGTYPE_p_f_TFSR_Handle_enum_TFSR_BackendType_enum_TFSR_Ret__void value) {
        FSMIJNI.TFSR_CallBack_cbCompleteSetModel_set(this.swigCPtr, this, SWIGTYPE_p_f_TFSR_Handle_enum_TFSR_BackendType_enum_TFSR_Ret__void.getCPtr(value));
    }

    public SWIGTYPE_p_f_TFSR_Handle_enum_TFSR_BackendType_enum_TFSR_Ret__void getCbCompleteSetModel() {
        long cPtr = FSMIJNI.TFSR_CallBack_cbCompleteSetModel_get(this.swigCPtr, this);
        return cPtr == 0L ? null : new SWIGTYPE_p_f_TFSR_Handle_enum_TFSR_BackendType_enum_TFSR_Ret__void(cPtr, false);
    }

    public void setCbCompleteResetModel(SWIGTYPE_p_f_TFSR_Handle_enum_TFSR_BackendType_enum_TFSR_Ret__void value) {
        FSMIJNI.TFSR_CallBack_cbCompleteResetModel_set(this.swigCPtr, this, SWIGTYPE_p_f_TFSR_Handle_enum_TFSR_BackendType_enum_TFSR_Ret__void.getCPtr(value));
    }

    public SWIGTYPE_p_f_TFSR_Handle_enum_TFSR_BackendType_enum_TFSR_Ret__void getCbCompleteResetModel() {
        long cPtr = FSMIJNI.TFSR_CallBack_cbCompleteResetModel_get(this.swigCPtr, this);
        return cPtr == 0L ? null : new SWIGTYPE_p_f_TFSR_Handle_enum_TFSR_BackendType_enum_TFSR_Ret__void(cPtr, false);
    }

    /**
     * Auto-start and end notifications share the type that takes only a handle.
     */
    public void setCbNotifyAutoStart(SWIGTYPE_p_f_TFSR_Handle__void value) {
        FSMIJNI.TFSR_CallBack_cbNotifyAutoStart_set(this.swigCPtr, this, SWIGTYPE_p_f_TFSR_Handle__void.getCPtr(value));
    }

    public SWIGTYPE_p_f_TFSR_Handle__void getCbNotifyAutoStart() {
        long cPtr = FSMIJNI.TFSR_CallBack_cbNotifyAutoStart_get(this.swigCPtr, this);
        return cPtr == 0L ? null : new SWIGTYPE_p_f_TFSR_Handle__void(cPtr, false);
    }

    /**
     * The voice-info callback type takes a handle, a voice-detect type and an unsigned long.
     */
    public void setCbNotifyVoiceInfo(SWIGTYPE_p_f_TFSR_Handle_enum_TFSR_VoiceDetectType_unsigned_long__void value) {
        FSMIJNI.TFSR_CallBack_cbNotifyVoiceInfo_set(this.swigCPtr, this, SWIGTYPE_p_f_TFSR_Handle_enum_TFSR_VoiceDetectType_unsigned_long__void.getCPtr(value));
    }

    public SWIGTYPE_p_f_TFSR_Handle_enum_TFSR_VoiceDetectType_unsigned_long__void getCbNotifyVoiceInfo() {
        long cPtr = FSMIJNI.TFSR_CallBack_cbNotifyVoiceInfo_get(this.swigCPtr, this);
        return cPtr == 0L ? null : new SWIGTYPE_p_f_TFSR_Handle_enum_TFSR_VoiceDetectType_unsigned_long__void(cPtr, false);
    }

    /**
     * The auto-stop callback type receives a stop type.
     */
    public void setCbNotifyAutoStop(SWIGTYPE_p_f_TFSR_Handle_enum_TFSR_StopType__void value) {
        FSMIJNI.TFSR_CallBack_cbNotifyAutoStop_set(this.swigCPtr, this, SWIGTYPE_p_f_TFSR_Handle_enum_TFSR_StopType__void.getCPtr(value));
    }

    public SWIGTYPE_p_f_TFSR_Handle_enum_TFSR_StopType__void getCbNotifyAutoStop() {
        long cPtr = FSMIJNI.TFSR_CallBack_cbNotifyAutoStop_get(this.swigCPtr, this);
        return cPtr == 0L ? null : new SWIGTYPE_p_f_TFSR_Handle_enum_TFSR_StopType__void(cPtr, false);
    }

    /**
     * The result callback type receives a backend type and a pointer to a recognize structure.
     */
    public void setCbNotifyResult(SWIGTYPE_p_f_TFSR_Handle_enum_TFSR_BackendType_p_TFSR_Recognize__void value) {
        FSMIJNI.TFSR_CallBack_cbNotifyResult_set(this.swigCPtr, this, SWIGTYPE_p_f_TFSR_Handle_enum_TFSR_BackendType_p_TFSR_Recognize__void.getCPtr(value));
    }

    public SWIGTYPE_p_f_TFSR_Handle_enum_TFSR_BackendType_p_TFSR_Recognize__void getCbNotifyResult() {
        long cPtr = FSMIJNI.TFSR_CallBack_cbNotifyResult_get(this.swigCPtr, this);
        return cPtr == 0L ? null : new SWIGTYPE_p_f_TFSR_Handle_enum_TFSR_BackendType_p_TFSR_Recognize__void(cPtr, false);
    }

    public void setCbNotifyEnd(SWIGTYPE_p_f_TFSR_Handle__void value) {
        FSMIJNI.TFSR_CallBack_cbNotifyEnd_set(this.swigCPtr, this, SWIGTYPE_p_f_TFSR_Handle__void.getCPtr(value));
    }

    public SWIGTYPE_p_f_TFSR_Handle__void getCbNotifyEnd() {
        long cPtr = FSMIJNI.TFSR_CallBack_cbNotifyEnd_get(this.swigCPtr, this);
        return cPtr == 0L ? null : new SWIGTYPE_p_f_TFSR_Handle__void(cPtr, false);
    }

    /**
     * The abort callback type receives a pointer to an abort-info structure.
     */
    public void setCbNotifyAbort(SWIGTYPE_p_f_TFSR_Handle_p_TFSR_AbortInfo__void value) {
        FSMIJNI.TFSR_CallBack_cbNotifyAbort_set(this.swigCPtr, this, SWIGTYPE_p_f_TFSR_Handle_p_TFSR_AbortInfo__void.getCPtr(value));
    }

    public SWIGTYPE_p_f_TFSR_Handle_p_TFSR_AbortInfo__void getCbNotifyAbort() {
        long cPtr = FSMIJNI.TFSR_CallBack_cbNotifyAbort_get(this.swigCPtr, this);
        return cPtr == 0L ? null : new SWIGTYPE_p_f_TFSR_Handle_p_TFSR_AbortInfo__void(cPtr, false);
    }

    /**
     * The level callback type receives an unsigned long, a pointer to constant shorts and a second
     * unsigned long.
     */
    public void setCbNotifyLevel(SWIGTYPE_p_f_TFSR_Handle_unsigned_long_p_q_const__short_unsigned_long__void value) {
        FSMIJNI.TFSR_CallBack_cbNotifyLevel_set(this.swigCPtr, this, SWIGTYPE_p_f_TFSR_Handle_unsigned_long_p_q_const__short_unsigned_long__void.getCPtr(value));
    }

    public SWIGTYPE_p_f_TFSR_Handle_unsigned_long_p_q_const__short_unsigned_long__void getCbNotifyLevel() {
        long cPtr = FSMIJNI.TFSR_CallBack_cbNotifyLevel_get(this.swigCPtr, this);
        return cPtr == 0L ? null : new SWIGTYPE_p_f_TFSR_Handle_unsigned_long_p_q_const__short_unsigned_long__void(cPtr, false);
    }

    /**
     * The result-data callback type receives a backend type and a pointer to a recognition-result
     * structure.
     */
    public void setCbNotifyResultData(SWIGTYPE_p_f_TFSR_Handle_enum_TFSR_BackendType_p_TFSR_RecognitionResult__void value) {
        FSMIJNI.TFSR_CallBack_cbNotifyResultData_set(this.swigCPtr, this, SWIGTYPE_p_f_TFSR_Handle_enum_TFSR_BackendType_p_TFSR_RecognitionResult__void.getCPtr(value));
    }

    public SWIGTYPE_p_f_TFSR_Handle_enum_TFSR_BackendType_p_TFSR_RecognitionResult__void getCbNotifyResultData() {
        long cPtr = FSMIJNI.TFSR_CallBack_cbNotifyResultData_get(this.swigCPtr, this);
        return cPtr == 0L ? null : new SWIGTYPE_p_f_TFSR_Handle_enum_TFSR_BackendType_p_TFSR_RecognitionResult__void(cPtr, false);
    }

    /**
     * Allocates a fresh native table through new_TFSR_CallBack and marks it owned, so delete or
     * finalize will free it.
     */
    public TFSR_CallBack() {
        this(FSMIJNI.new_TFSR_CallBack(), true);
    }
}
