/*
 * Defines a fixed set of 20 named callback event kinds, each pairing a name with an int. Values
 * come from the order of the static block: the first constant is set to 0 and each later one takes
 * the next number from a shared counter, giving 0 through 19. swigToEnum turns an int back into
 * its constant. The constructors are private and every instance is created in the static block, so
 * constants can be compared by identity.
 */
package com.brimeto.fsr.jni;

public final class TFSR_CbWrapEventType {
    public static final TFSR_CbWrapEventType EFSR_CompleteConnect;
    public static final TFSR_CbWrapEventType EFSR_CompleteDisconnect;
    public static final TFSR_CbWrapEventType EFSR_CompleteStart;
    public static final TFSR_CbWrapEventType EFSR_CompleteStop;
    public static final TFSR_CbWrapEventType EFSR_CompleteCancel;
    public static final TFSR_CbWrapEventType EFSR_CompleteSetModel;
    public static final TFSR_CbWrapEventType EFSR_NotifyAutoStart;
    public static final TFSR_CbWrapEventType EFSR_NotifyVoiceInfo;
    public static final TFSR_CbWrapEventType EFSR_NotifyLevel;
    public static final TFSR_CbWrapEventType EFSR_NotifyAutoStopTimeout;
    public static final TFSR_CbWrapEventType EFSR_NotifyAutoStopSilence;
    public static final TFSR_CbWrapEventType EFSR_NotifyAutoStopFromAudio;
    public static final TFSR_CbWrapEventType EFSR_NotifyAutoStopBackendError;
    public static final TFSR_CbWrapEventType EFSR_NotifyAutoStopOverflow;
    public static final TFSR_CbWrapEventType EFSR_NotifySessionResult;
    public static final TFSR_CbWrapEventType EFSR_NotifyEndRecognition;
    public static final TFSR_CbWrapEventType EFSR_NotifyResultData;
    public static final TFSR_CbWrapEventType EFSR_NotifyAutoCancel;
    public static final TFSR_CbWrapEventType EFSR_NotifyDDPResponseInfo;
    public static final TFSR_CbWrapEventType EFSR_NotifyAbort;
    /**
     * Lookup table filled at the end of the static block; because values run from 0 without gaps,
     * slot i holds the constant whose value is i.
     */
    private static TFSR_CbWrapEventType[] swigValues;
    /**
     * Next value handed out by the name-only constructor; each constructor updates it so later
     * constants continue the sequence.
     */
    private static int swigNext = 0;
    private final String swigName;
    private final int swigValue;

    /**
     * The int that identifies this constant.
     */
    public final int swigValue() {
        return this.swigValue;
    }

    /**
     * Returns the constant's declared name, for example EFSR_NotifyAbort.
     */
    public String toString() {
        return this.swigName;
    }

    /**
     * Tries the array slot first and falls back to a full scan. For 9, slot 9 holds
     * EFSR_NotifyAutoStopTimeout with value 9, so it is returned at once. For -1 or 20, the guard
     * fails, the scan finds nothing and IllegalArgumentException is thrown. The length test runs
     * before the index, and && stops early, so a bad index is never read.
     */
    public static TFSR_CbWrapEventType swigToEnum(int swigValue) {
        if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue) {
            return swigValues[swigValue];
        } else {
            // Every shown constant's value equals its index, so this scan only runs for
            // out-of-range ints and always ends in the throw below.
            for (int i = 0; i < swigValues.length; ++i) {
                if (swigValues[i].swigValue == swigValue) {
                    return swigValues[i];
                }
            }

            throw new IllegalArgumentException("No enum " + TFSR_CbWrapEventType.class + " with value " + swigValue);
        }
    }

    /**
     * Takes the current counter as its value, then advances the counter by one.
     */
    private TFSR_CbWrapEventType(String swigName) {
        this.swigName = swigName;
        this.swigValue = swigNext++;
    }

    /**
     * Sets the value explicitly and restarts the counter after it. EFSR_CompleteConnect gets 0,
     * leaving the counter at 1 for EFSR_CompleteDisconnect.
     */
    private TFSR_CbWrapEventType(String swigName, int swigValue) {
        this.swigName = swigName;
        this.swigValue = swigValue;
        swigNext = swigValue + 1;
    }

    /**
     * Gives the new constant the same value as swigEnum, so two names share one int, and the
     * counter continues after that value.
     */
    private TFSR_CbWrapEventType(String swigName, TFSR_CbWrapEventType swigEnum) {
        this.swigName = swigName;
        this.swigValue = swigEnum.swigValue;
        swigNext = this.swigValue + 1;
    }

    static {
        // Declaration order fixes every value, so inserting a constant here shifts all the
        // constants after it by one.
        EFSR_CompleteConnect = new TFSR_CbWrapEventType("EFSR_CompleteConnect", 0);
        EFSR_CompleteDisconnect = new TFSR_CbWrapEventType("EFSR_CompleteDisconnect");
        EFSR_CompleteStart = new TFSR_CbWrapEventType("EFSR_CompleteStart");
        EFSR_CompleteStop = new TFSR_CbWrapEventType("EFSR_CompleteStop");
        EFSR_CompleteCancel = new TFSR_CbWrapEventType("EFSR_CompleteCancel");
        EFSR_CompleteSetModel = new TFSR_CbWrapEventType("EFSR_CompleteSetModel");
        EFSR_NotifyAutoStart = new TFSR_CbWrapEventType("EFSR_NotifyAutoStart");
        EFSR_NotifyVoiceInfo = new TFSR_CbWrapEventType("EFSR_NotifyVoiceInfo");
        EFSR_NotifyLevel = new TFSR_CbWrapEventType("EFSR_NotifyLevel");
        EFSR_NotifyAutoStopTimeout = new TFSR_CbWrapEventType("EFSR_NotifyAutoStopTimeout");
        EFSR_NotifyAutoStopSilence = new TFSR_CbWrapEventType("EFSR_NotifyAutoStopSilence");
        EFSR_NotifyAutoStopFromAudio = new TFSR_CbWrapEventType("EFSR_NotifyAutoStopFromAudio");
        EFSR_NotifyAutoStopBackendError = new TFSR_CbWrapEventType("EFSR_NotifyAutoStopBackendError");
        EFSR_NotifyAutoStopOverflow = new TFSR_CbWrapEventType("EFSR_NotifyAutoStopOverflow");
        EFSR_NotifySessionResult = new TFSR_CbWrapEventType("EFSR_NotifySessionResult");
        EFSR_NotifyEndRecognition = new TFSR_CbWrapEventType("EFSR_NotifyEndRecognition");
        EFSR_NotifyResultData = new TFSR_CbWrapEventType("EFSR_NotifyResultData");
        EFSR_NotifyAutoCancel = new TFSR_CbWrapEventType("EFSR_NotifyAutoCancel");
        EFSR_NotifyDDPResponseInfo = new TFSR_CbWrapEventType("EFSR_NotifyDDPResponseInfo");
        EFSR_NotifyAbort = new TFSR_CbWrapEventType("EFSR_NotifyAbort");
        // Must list the constants in value order; otherwise the fast index path in swigToEnum
        // misses and falls back to the scan.
        swigValues = new TFSR_CbWrapEventType[]{EFSR_CompleteConnect, EFSR_CompleteDisconnect, EFSR_CompleteStart, EFSR_CompleteStop, EFSR_CompleteCancel, EFSR_CompleteSetModel, EFSR_NotifyAutoStart, EFSR_NotifyVoiceInfo, EFSR_NotifyLevel, EFSR_NotifyAutoStopTimeout, EFSR_NotifyAutoStopSilence, EFSR_NotifyAutoStopFromAudio, EFSR_NotifyAutoStopBackendError, EFSR_NotifyAutoStopOverflow, EFSR_NotifySessionResult, EFSR_NotifyEndRecognition, EFSR_NotifyResultData, EFSR_NotifyAutoCancel, EFSR_NotifyDDPResponseInfo, EFSR_NotifyAbort};
    }
}
