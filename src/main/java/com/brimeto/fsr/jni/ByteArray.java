/*
 * Wraps a native byte buffer addressed by a long pointer and reads and writes its elements through
 * FSMIJNI. It also converts to and from SWIGTYPE_p_unsigned_char. Instances built with
 * ByteArray(int) own their memory, while frompointer gives non-owning wrappers whose memory delete
 * never frees.
 */
package com.brimeto.fsr.jni;

public class ByteArray {
    private long swigCPtr;
    protected boolean swigCMemOwn;

    protected ByteArray(long cPtr, boolean cMemoryOwn) {
        swigCMemOwn = cMemoryOwn;
        swigCPtr = cPtr;
    }

    protected static long getCPtr(ByteArray obj) {
        return (obj == null) ? 0 : obj.swigCPtr;
    }

    protected void finalize() {
        delete();
    }

    /**
     * Can be called more than once: it frees the buffer at most once, and only when this object
     * owns it, then zeroes the pointer so later calls, including the one from finalize, do
     * nothing.
     */
    public synchronized void delete() {
        if (swigCPtr != 0) {
            if (swigCMemOwn) {
                swigCMemOwn = false;
                FSMIJNI.delete_ByteArray(swigCPtr);
            }
            swigCPtr = 0;
        }
    }

    public ByteArray(int nelements) {
        this(FSMIJNI.new_ByteArray(nelements), true);
    }

    public short getitem(int index) {
        return FSMIJNI.ByteArray_getitem(swigCPtr, this, index);
    }

    public void setitem(int index, short value) {
        FSMIJNI.ByteArray_setitem(swigCPtr, this, index, value);
    }

    public SWIGTYPE_p_unsigned_char cast() {
        long cPtr = FSMIJNI.ByteArray_cast(swigCPtr, this);
        return (cPtr == 0) ? null : new SWIGTYPE_p_unsigned_char(cPtr, false);
    }

    public static ByteArray frompointer(SWIGTYPE_p_unsigned_char t) {
        long cPtr = FSMIJNI.ByteArray_frompointer(SWIGTYPE_p_unsigned_char.getCPtr(t));
        return (cPtr == 0) ? null : new ByteArray(cPtr, false);
    }
}
