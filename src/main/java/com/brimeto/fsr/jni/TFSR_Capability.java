/*
 * Wraps one native capability record as a Java object that holds the record's address and an
 * ownership flag, following the same lifecycle as the callback table. Ten numeric fields and four
 * text fields are each read or written by a static FSMIJNI call that takes the address and this
 * object. No values are cached on the Java side, so every get reflects the native record at that
 * moment.
 */
package com.brimeto.fsr.jni;

public class TFSR_Capability {
    /**
     * Native address of the record; 0 after delete or when none was given.
     */
    private long swigCPtr;
    /**
     * True only when this wrapper must release the record in delete.
     */
    protected boolean swigCMemOwn;

    protected TFSR_Capability(long cPtr, boolean cMemoryOwn) {
        this.swigCMemOwn = cMemoryOwn;
        this.swigCPtr = cPtr;
    }

    /**
     * A null wrapper yields address 0L.
     */
    protected static long getCPtr(TFSR_Capability obj) {
        return obj == null ? 0L : obj.swigCPtr;
    }

    /**
     * Releases the record only when the collector reclaims this wrapper; call delete directly for
     * a prompt release.
     */
    protected void finalize() {
        this.delete();
    }

    /**
     * Synchronized so concurrent calls release the record once: the first clears the flag, frees
     * and zeroes the address, and any later call finds 0 and does nothing.
     */
    public synchronized void delete() {
        if (this.swigCPtr != 0L) {
            if (this.swigCMemOwn) {
                // Cleared before the native free, so a free that throws cannot be repeated by a
                // later call.
                this.swigCMemOwn = false;
                FSMIJNI.delete_TFSR_Capability(this.swigCPtr);
            }

            // Zeroed whether or not this wrapper owned the record.
            this.swigCPtr = 0L;
        }

    }

    /**
     * Numeric fields travel as Java long in both directions, and each setter writes straight into
     * the native record.
     */
    public void setRecordSize(long value) {
        FSMIJNI.TFSR_Capability_recordSize_set(this.swigCPtr, this, value);
    }

    /**
     * Reads the native field on each call rather than a stored copy.
     */
    public long getRecordSize() {
        return FSMIJNI.TFSR_Capability_recordSize_get(this.swigCPtr, this);
    }

    public void setRecordCount(long value) {
        FSMIJNI.TFSR_Capability_recordCount_set(this.swigCPtr, this, value);
    }

    public long getRecordCount() {
        return FSMIJNI.TFSR_Capability_recordCount_get(this.swigCPtr, this);
    }

    public void setRecordUnit(long value) {
        FSMIJNI.TFSR_Capability_recordUnit_set(this.swigCPtr, this, value);
    }

    public long getRecordUnit() {
        return FSMIJNI.TFSR_Capability_recordUnit_get(this.swigCPtr, this);
    }

    public void setFeatureSize(long value) {
        FSMIJNI.TFSR_Capability_featureSize_set(this.swigCPtr, this, value);
    }

    public long getFeatureSize() {
        return FSMIJNI.TFSR_Capability_featureSize_get(this.swigCPtr, this);
    }

    public void setFeatureCount(long value) {
        FSMIJNI.TFSR_Capability_featureCount_set(this.swigCPtr, this, value);
    }

    public long getFeatureCount() {
        return FSMIJNI.TFSR_Capability_featureCount_get(this.swigCPtr, this);
    }

    public void setFeatureUnit(long value) {
        FSMIJNI.TFSR_Capability_featureUnit_set(this.swigCPtr, this, value);
    }

    public long getFeatureUnit() {
        return FSMIJNI.TFSR_Capability_featureUnit_get(this.swigCPtr, this);
    }

    public void setCustomSize(long value) {
        FSMIJNI.TFSR_Capability_customSize_set(this.swigCPtr, this, value);
    }

    public long getCustomSize() {
        return FSMIJNI.TFSR_Capability_customSize_get(this.swigCPtr, this);
    }

    /**
     * The speech-time and result-time limits follow the same direct read and write pattern as the
     * size and count fields.
     */
    public void setMaxSpeechTime(long value) {
        FSMIJNI.TFSR_Capability_maxSpeechTime_set(this.swigCPtr, this, value);
    }

    public long getMaxSpeechTime() {
        return FSMIJNI.TFSR_Capability_maxSpeechTime_get(this.swigCPtr, this);
    }

    public void setMaxResultTime(long value) {
        FSMIJNI.TFSR_Capability_maxResultTime_set(this.swigCPtr, this, value);
    }

    public long getMaxResultTime() {
        return FSMIJNI.TFSR_Capability_maxResultTime_get(this.swigCPtr, this);
    }

    public void setDTypeReceive(long value) {
        FSMIJNI.TFSR_Capability_dTypeReceive_set(this.swigCPtr, this, value);
    }

    public long getDTypeReceive() {
        return FSMIJNI.TFSR_Capability_dTypeReceive_get(this.swigCPtr, this);
    }

    public void setDTypeRetry(long value) {
        FSMIJNI.TFSR_Capability_dTypeRetry_set(this.swigCPtr, this, value);
    }

    public long getDTypeRetry() {
        return FSMIJNI.TFSR_Capability_dTypeRetry_get(this.swigCPtr, this);
    }

    /**
     * Text fields pass a Java String to the native setter and return a String from the native
     * getter.
     */
    public void setFrontend(String value) {
        FSMIJNI.TFSR_Capability_frontend_set(this.swigCPtr, this, value);
    }

    public String getFrontend() {
        return FSMIJNI.TFSR_Capability_frontend_get(this.swigCPtr, this);
    }

    public void setCodec(String value) {
        FSMIJNI.TFSR_Capability_codec_set(this.swigCPtr, this, value);
    }

    public String getCodec() {
        return FSMIJNI.TFSR_Capability_codec_get(this.swigCPtr, this);
    }

    public void setETypeEngine(String value) {
        FSMIJNI.TFSR_Capability_eTypeEngine_set(this.swigCPtr, this, value);
    }

    public String getETypeEngine() {
        return FSMIJNI.TFSR_Capability_eTypeEngine_get(this.swigCPtr, this);
    }

    /**
     * The last of the four text fields, handled like frontend, codec and engine.
     */
    public void setFsspVersion(String value) {
        FSMIJNI.TFSR_Capability_fsspVersion_set(this.swigCPtr, this, value);
    }

    public String getFsspVersion() {
        return FSMIJNI.TFSR_Capability_fsspVersion_get(this.swigCPtr, this);
    }

    /**
     * Allocates a new native record through new_TFSR_Capability and owns it, so delete or finalize
     * frees it.
     */
    public TFSR_Capability() {
        this(FSMIJNI.new_TFSR_Capability(), true);
    }
}
