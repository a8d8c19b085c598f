/*
 * Converts enum values in both directions between the native types used through JNI (the TFSR_,
 * TFSRDcm_ and TFSMIF_ families) and the FSRServiceEnum types exposed on the ARND side. Every
 * method is static and keeps no state, so the methods need no setup and can be called in any
 * order. The native-to-ARND methods mostly use if/else chains that compare by identity, so an
 * unmatched or null input falls through to that method's starting default. The ARND-to-native
 * methods mostly use switch statements, which in Java throw NullPointerException on a null enum.
 * Some mappings are many-to-one, so not every value survives a round trip.
 */
package com.brimeto.fsr.jni;

import com.brimeto.fsr.FSRServiceEnum.BackendState;
import com.brimeto.fsr.FSRServiceEnum.BackendType;
import com.brimeto.fsr.FSRServiceEnum.CharSet;
import com.brimeto.fsr.FSRServiceEnum.DDPCommand;
import com.brimeto.fsr.FSRServiceEnum.DDPNoiseSuppressor;
import com.brimeto.fsr.FSRServiceEnum.DDPResponseCause;
import com.brimeto.fsr.FSRServiceEnum.EncryptType;
import com.brimeto.fsr.FSRServiceEnum.EventType;
import com.brimeto.fsr.FSRServiceEnum.ResultState;
import com.brimeto.fsr.FSRServiceEnum.ResultType;
import com.brimeto.fsr.FSRServiceEnum.Ret;
import com.brimeto.fsr.FSRServiceEnum.State;
import com.brimeto.fsr.FSRServiceEnum.TestDtypeMsg;
import com.brimeto.fsr.FSRServiceEnum.TestEtypeMsg;
import com.brimeto.fsr.FSRServiceEnum.TestFsrMsg;
import com.brimeto.fsr.FSRServiceEnum.VoiceDetectType;

/**
 * Translates Interface Enums between native layer and ARND APIs
 */
public class FSRServiceEnumTranslator {

    /**
     * Maps a native callback event type to the ARND EventType by comparing it against each native
     * constant in turn. The first match wins, and most constants map to the event of the same
     * name.
     */
    public static EventType toArndEventType(TFSR_CbWrapEventType type) {
        EventType result = null;

        if (type == TFSR_CbWrapEventType.EFSR_CompleteConnect) {
            result = EventType.CompleteConnect;
        } else if (type == TFSR_CbWrapEventType.EFSR_CompleteDisconnect) {
            result = EventType.CompleteDisconnect;
        } else if (type == TFSR_CbWrapEventType.EFSR_CompleteStart) {
            result = EventType.CompleteStart;
        } else if (type == TFSR_CbWrapEventType.EFSR_CompleteStop) {
            result = EventType.CompleteStop;
        } else if (type == TFSR_CbWrapEventType.EFSR_CompleteCancel) {
            result = EventType.CompleteCancel;
        } else if (type == TFSR_CbWrapEventType.EFSR_CompleteSetModel) {
            result = EventType.CompleteSetModel;
        } else if (type == TFSR_CbWrapEventType.EFSR_NotifyEndRecognition) {
            result = EventType.NotifyEndRecognition;
        } else if (type == TFSR_CbWrapEventType.EFSR_NotifyAutoStart) {
            result = EventType.NotifyAutoStart;
        } else if (type == TFSR_CbWrapEventType.EFSR_NotifyAutoStopTimeout) {
            result = EventType.NotifyAutoStopTimeout;
        } else if (type == TFSR_CbWrapEventType.EFSR_NotifyAutoStopSilence) {
            result = EventType.NotifyAutoStopSilence;
        } else if (type == TFSR_CbWrapEventType.EFSR_NotifyAutoStopFromAudio) {
            result = EventType.NotifyAutoStopTimeout;
        } else if (type == TFSR_CbWrapEventType.EFSR_NotifyAutoStopBackendError) {
            result = EventType.NotifyAutoStopTimeout;
        } else if (type == TFSR_CbWrapEventType.EFSR_NotifyAutoStopOverflow) {
            result = EventType.NotifyAutoStopTimeout;
        } else if (type == TFSR_CbWrapEventType.EFSR_NotifySessionResult) {
            result = EventType.NotifySessionResult;
        } else if (type == TFSR_CbWrapEventType.EFSR_NotifyLevel) {
            result = EventType.NotifyLevel;
        } else if (type == TFSR_CbWrapEventType.EFSR_NotifyResultData) {
            result = EventType.NotifyResultData;
        } else if (type == TFSR_CbWrapEventType.EFSR_NotifyAutoCancel) {
            result = EventType.NotifyAutoCancel;
        } else if (type == TFSR_CbWrapEventType.EFSR_NotifyDDPResponseInfo) {
            result = EventType.NotifyResponse;
        } else if (type == TFSR_CbWrapEventType.EFSR_NotifyAbort) {
            //abort event unsupported by ARND API
        }
        // Null is returned for EFSR_NotifyAbort, whose branch assigns nothing. It is also returned
        // for any native event without a branch and for a null argument, so a caller that
        // dispatches on the result needs to handle null.
        return result;
    }

    /**
     * Converts an ARND Ret to its native TFSR_Ret counterpart, one case per constant. A null
     * argument throws NullPointerException from the switch.
     */
    public static TFSR_Ret toNtvRet(Ret ret) {
        // This starting value is kept only when no case matches, because RetOk also has its own
        // case below. A Ret constant without a case would therefore be passed to native code as
        // EFSR_RetOk.
        TFSR_Ret result = TFSR_Ret.EFSR_RetOk;
        switch (ret) {
            case ErrorAbnormal:
                result = TFSR_Ret.EFSR_ErrorAbnormal;
                break;
            case ErrorAbort:
                result = TFSR_Ret.EFSR_ErrorAbort;
                break;
            case ErrorFormat:
                result = TFSR_Ret.EFSR_ErrorFormat;
                break;
            case ErrorHandle:
                result = TFSR_Ret.EFSR_ErrorHandle;
                break;
            case ErrorIllegalModel:
                result = TFSR_Ret.EFSR_ErrorIllegalModel;
                break;
            case ErrorInvalidData:
                result = TFSR_Ret.EFSR_ErrorInvalidData;
                break;
            case ErrorMemory:
                result = TFSR_Ret.EFSR_ErrorMemory;
                break;
            case ErrorNoData:
                result = TFSR_Ret.EFSR_ErrorNoData;
                break;
            case ErrorNoResource:
                result = TFSR_Ret.EFSR_ErrorNoResource;
                break;
            case ErrorOperation:
                result = TFSR_Ret.EFSR_ErrorOperation;
                break;
            case ErrorParameter:
                result = TFSR_Ret.EFSR_ErrorParameter;
                break;
            case ErrorProtocol:
                result = TFSR_Ret.EFSR_ErrorProtocol;
                break;
            case ErrorTimeout:
                result = TFSR_Ret.EFSR_ErrorTimeout;
                break;
            case ErrorTooManyData:
                result = TFSR_Ret.EFSR_ErrorTooManyData;
                break;
            case ErrorUnknown:
                result = TFSR_Ret.EFSR_ErrorUnknown;
                break;
            case RetASync:
                result = TFSR_Ret.EFSR_RetASync;
                break;
            case RetOk:
                result = TFSR_Ret.EFSR_RetOk;
                break;
            case ErrorIllegalCert:
                result = TFSR_Ret.EFSR_ErrorIllegalCert;
                break;
            case ErrorVerifyServer:
                result = TFSR_Ret.EFSR_ErrorVerifyServer;
                break;
        }
        return result;
    }

    /**
     * Inverse of toNtvRet: each native return code maps to the Ret of the same name. An unmatched
     * or null code falls back to RetOk instead of throwing, so a null argument reads as success.
     */
    public static Ret toAnrdRet(TFSR_Ret ret) {
        Ret result = Ret.RetOk;

        if (ret == TFSR_Ret.EFSR_ErrorAbnormal) {
            result = Ret.ErrorAbnormal;
        } else if (ret == TFSR_Ret.EFSR_ErrorAbort) {
            result = Ret.ErrorAbort;
        } else if (ret == TFSR_Ret.EFSR_ErrorFormat) {
            result = Ret.ErrorFormat;
        } else if (ret == TFSR_Ret.EFSR_ErrorHandle) {
            result = Ret.ErrorHandle;
        } else if (ret == TFSR_Ret.EFSR_ErrorIllegalModel) {
            result = Ret.ErrorIllegalModel;
        } else if (ret == TFSR_Ret.EFSR_ErrorInvalidData) {
            result = Ret.ErrorInvalidData;
        } else if (ret == TFSR_Ret.EFSR_ErrorMemory) {
            result = Ret.ErrorMemory;
        } else if (ret == TFSR_Ret.EFSR_ErrorNoData) {
            result = Ret.ErrorNoData;
        } else if (ret == TFSR_Ret.EFSR_ErrorNoResource) {
            result = Ret.ErrorNoResource;
        } else if (ret == TFSR_Ret.EFSR_ErrorOperation) {
            result = Ret.ErrorOperation;
        } else if (ret == TFSR_Ret.EFSR_ErrorParameter) {
            result = Ret.ErrorParameter;
        } else if (ret == TFSR_Ret.EFSR_ErrorProtocol) {
            result = Ret.ErrorProtocol;
        } else if (ret == TFSR_Ret.EFSR_ErrorTimeout) {
            result = Ret.ErrorTimeout;
        } else if (ret == TFSR_Ret.EFSR_ErrorTooManyData) {
            result = Ret.ErrorTooManyData;
        } else if (ret == TFSR_Ret.EFSR_ErrorUnknown) {
            result = Ret.ErrorUnknown;
        } else if (ret == TFSR_Ret.EFSR_RetASync) {
            result = Ret.RetASync;
        } else if (ret == TFSR_Ret.EFSR_RetOk) {
            result = Ret.RetOk;
        } else if (ret == TFSR_Ret.EFSR_ErrorIllegalCert) {
            result = Ret.ErrorIllegalCert;
        } else if (ret == TFSR_Ret.EFSR_ErrorVerifyServer) {
            result = Ret.ErrorVerifyServer;
        }
        return result;
    }

    /**
     * Maps BackendType D and E to the native EFSR_TypeD and EFSR_TypeE. Any other BackendType
     * constant yields EFSR_TypeNone, and a null argument throws NullPointerException.
     */
    public static TFSR_BackendType toNtvBackendType(BackendType type) {
        TFSR_BackendType result = TFSR_BackendType.EFSR_TypeNone;
        switch (type) {
            case D:
                result = TFSR_BackendType.EFSR_TypeD;
                break;
            case E:
                result = TFSR_BackendType.EFSR_TypeE;
                break;
        }
        return result;
    }

    /**
     * Inverse of toNtvBackendType for D and E only. EFSR_TypeNone, any other native value and null
     * all return null, because no branch maps them.
     */
    public static BackendType toAnrdBackendType(TFSR_BackendType type) {
        BackendType result = null;

        if (type == TFSR_BackendType.EFSR_TypeD) {
            result = BackendType.D;
        } else if (type == TFSR_BackendType.EFSR_TypeE) {
            result = BackendType.E;
        }
        return result;
    }

    /**
     * Converts an ARND ResultState to the native value for the six states that have cases, and any
     * other constant keeps the EFSR_ResultNormal default. Native-only states such as
     * EFSR_ResultExec or EFSR_ResultNoText are never produced here.
     */
    public static TFSR_ResultState toNtvResultState(ResultState state) {
        TFSR_ResultState result = TFSR_ResultState.EFSR_ResultNormal;
        switch (state) {
            case NORMAL:
                result = TFSR_ResultState.EFSR_ResultNormal;
                break;
            case ERROR:
                result = TFSR_ResultState.EFSR_ResultError;
                break;
            case NODATA:
                result = TFSR_ResultState.EFSR_ResultNoData;
                break;
            case TIMEOUT:
                result = TFSR_ResultState.EFSR_ResultTimeout;
                break;
            case NETWORK:
                result = TFSR_ResultState.EFSR_ResultNetwork;
                break;
            case COMERROR:
                result = TFSR_ResultState.EFSR_ResultComError;
                break;
        }
        return result;
    }

    /**
     * Collapses the finer-grained native result states into ResultState values, many-to-one.
     * EFSR_ResultExec and EFSR_ResultOverflow become ERROR, and EFSR_ResultNoText becomes NORMAL.
     * EFSR_ResultNetTimeout and EFSR_ResultBackendError become COMERROR, while
     * EFSR_ResultInvalidID and EFSR_ResultBackendBusy become NETWORK. For example,
     * EFSR_ResultNoText passed here and then through toNtvResultState comes back as
     * EFSR_ResultNormal. Unmatched or null input returns null.
     */
    public static ResultState toAnrdResultState(TFSR_ResultState state) {
        ResultState result = null;
        if (state == TFSR_ResultState.EFSR_ResultError) {
            result = ResultState.ERROR;
        } else if (state == TFSR_ResultState.EFSR_ResultExec) {
            result = ResultState.ERROR;
        } else if (state == TFSR_ResultState.EFSR_ResultNoData) {
            result = ResultState.NODATA;
        } else if (state == TFSR_ResultState.EFSR_ResultNormal) {
            result = ResultState.NORMAL;
        } else if (state == TFSR_ResultState.EFSR_ResultTimeout) {
            result = ResultState.TIMEOUT;
        } else if (state == TFSR_ResultState.EFSR_ResultNoText) {
            result = ResultState.NORMAL;
        } else if (state == TFSR_ResultState.EFSR_ResultNetTimeout) {
            result = ResultState.COMERROR;
        } else if (state == TFSR_ResultState.EFSR_ResultInvalidID) {
            result = ResultState.NETWORK;
        } else if (state == TFSR_ResultState.EFSR_ResultBackendBusy) {
            result = ResultState.NETWORK;
        } else if (state == TFSR_ResultState.EFSR_ResultBackendError) {
            result = ResultState.COMERROR;
        } else if (state == TFSR_ResultState.EFSR_ResultOverflow) {
            result = ResultState.ERROR;
        } else if (state == TFSR_ResultState.EFSR_ResultNetwork) {
            result = ResultState.NETWORK;
        } else if (state == TFSR_ResultState.EFSR_ResultComError) {
            result = ResultState.COMERROR;
        }

        return result;
    }

    /**
     * Maps the four native result types to ResultType; EFSR_ResultTypeRTFInfo becomes RTF_INFO.
     * Any other native value, or null, returns null.
     */
    public static ResultType toAnrdResultType(TFSR_ResultType type) {
        ResultType result = null;
        if (type == TFSR_ResultType.EFSR_ResultTypeNormal) {
            result = ResultType.NORMAL;
        } else if (type == TFSR_ResultType.EFSR_ResultTypeProgress) {
            result = ResultType.PROGRESS;
        } else if (type == TFSR_ResultType.EFSR_ResultTypeSentence) {
            result = ResultType.SENTENCE;
        } else if (type == TFSR_ResultType.EFSR_ResultTypeRTFInfo) {
            result = ResultType.RTF_INFO;
        }

        return result;
    }

    /**
     * True maps to EFSR_True and false to EFSR_False. A primitive boolean cannot be null, so the
     * method needs no fallback case.
     */
    public static TFSR_Bool toNtvBool(boolean value) {
        TFSR_Bool result = TFSR_Bool.EFSR_True;
        if (!value) {
            result = TFSR_Bool.EFSR_False;
        }

        return result;
    }

    /**
     * Only EFSR_True gives true. EFSR_False, null and any other TFSR_Bool value all give false.
     */
    public static boolean toAnrdBool(TFSR_Bool bool) {
        boolean result = false;
        if (bool == TFSR_Bool.EFSR_True) {
            result = true;
        }
        return result;
    }

    /**
     * Translates the ARND lifecycle State to native TFSR_State. DESTROYED maps to EFSR_StateNone
     * and LISTEN to EFSR_StateStart; these are the two pairs whose names differ. A constant
     * without a case keeps EFSR_StateNone, and null throws NullPointerException.
     */
    public static TFSR_State toNtvState(final State state) {
        TFSR_State result = TFSR_State.EFSR_StateNone;

        switch (state) {
            case DESTROYED:
                result = TFSR_State.EFSR_StateNone;
                break;
            case IDLE:
                result = TFSR_State.EFSR_StateIdle;
                break;
            case WAIT:
                result = TFSR_State.EFSR_StateWait;
                break;
            case READY:
                result = TFSR_State.EFSR_StateReady;
                break;
            case LISTEN:
                result = TFSR_State.EFSR_StateStart;
                break;
            case FEATURE:
                result = TFSR_State.EFSR_StateFeature;
                break;
            case STOP:
                result = TFSR_State.EFSR_StateStop;
                break;
            case RESULT:
                result = TFSR_State.EFSR_StateResult;
                break;
            case CANCEL:
                result = TFSR_State.EFSR_StateCancel;
                break;
            case ABORT:
                result = TFSR_State.EFSR_StateAbort;
                break;
        }
        return result;
    }

    /**
     * Inverse of toNtvState, including EFSR_StateStart to LISTEN and EFSR_StateNone to DESTROYED.
     * An unmatched or null native state also returns DESTROYED, so it cannot be told apart from a
     * real EFSR_StateNone.
     */
    public static State toAnrdState(TFSR_State state) {
        State result = State.DESTROYED;

        if (state == TFSR_State.EFSR_StateAbort) {
            result = State.ABORT;
        } else if (state == TFSR_State.EFSR_StateCancel) {
            result = State.CANCEL;
        } else if (state == TFSR_State.EFSR_StateFeature) {
            result = State.FEATURE;
        } else if (state == TFSR_State.EFSR_StateIdle) {
            result = State.IDLE;
        } else if (state == TFSR_State.EFSR_StateNone) {
            result = State.DESTROYED;
        } else if (state == TFSR_State.EFSR_StateReady) {
            result = State.READY;
        } else if (state == TFSR_State.EFSR_StateResult) {
            result = State.RESULT;
        } else if (state == TFSR_State.EFSR_StateStart) {
            result = State.LISTEN;
        } else if (state == TFSR_State.EFSR_StateStop) {
            result = State.STOP;
        } else if (state == TFSR_State.EFSR_StateWait) {
            result = State.WAIT;
        }

        return result;
    }

    /**
     * Maps native backend states to BackendState, one branch per constant. Unlike toAnrdState,
     * EFSR_BackendNone becomes NONE, and DESTROYED is used only as the fallback for an unmatched
     * or null input.
     */
    public static BackendState toAnrdBackendState(TFSR_BackendState state) {
        BackendState result = BackendState.DESTROYED;

        if (state == TFSR_BackendState.EFSR_BackendNone) {
            result = BackendState.NONE;
        } else if (state == TFSR_BackendState.EFSR_BackendIdle) {
            result = BackendState.IDLE;
        } else if (state == TFSR_BackendState.EFSR_BackendConnect) {
            result = BackendState.CONNECT;
        } else if (state == TFSR_BackendState.EFSR_BackendReady) {
            result = BackendState.READY;
        } else if (state == TFSR_BackendState.EFSR_BackendSetModel) {
            result = BackendState.SETMODEL;
        } else if (state == TFSR_BackendState.EFSR_BackendResetModel) {
            result = BackendState.RESETMODEL;
        } else if (state == TFSR_BackendState.EFSR_BackendStart) {
            result = BackendState.START;
        } else if (state == TFSR_BackendState.EFSR_BackendFeature) {
            result = BackendState.FEATURE;
        } else if (state == TFSR_BackendState.EFSR_BackendResult) {
            result = BackendState.RESULT;
        } else if (state == TFSR_BackendState.EFSR_BackendCancel) {
            result = BackendState.CANCEL;
        } else if (state == TFSR_BackendState.EFSR_BackendDiscon) {
            result = BackendState.DISCON;
        } else if (state == TFSR_BackendState.EFSR_BackendAbort) {
            result = BackendState.ABORT;
        }

        return result;
    }

    /**
     * NONE and DS map to the matching native encryption types. Any other constant keeps
     * EFSR_EncryptNone, so an unmapped type is passed on as no encryption, and a null argument
     * throws NullPointerException.
     */
    public static TFSR_EncryptType toNtvEncryptType(EncryptType type) {
        TFSR_EncryptType result = TFSR_EncryptType.EFSR_EncryptNone;

        switch (type) {
            case NONE:
                result = TFSR_EncryptType.EFSR_EncryptNone;
                break;
            case DS:
                result = TFSR_EncryptType.EFSR_EncryptDS;
                break;
        }
        return result;
    }

    /**
     * Maps SJIS and UTF8 to native character sets. Unlike most ARND-to-native methods here, the
     * starting value is null, so a CharSet without a case returns null rather than a fallback
     * value.
     */
    public static TFSR_CharSet toNtvCharSet(CharSet set) {
        TFSR_CharSet result = null;
        switch (set) {
            case SJIS:
                result = TFSR_CharSet.EFSR_CharsetSJIS;
                break;
            case UTF8:
                result = TFSR_CharSet.EFSR_CharsetUTF8;
                break;
        }

        return result;
    }

    /**
     * Only EFSR_EndOfSpeech yields END_OF_SPEECH. EFSR_StartOfSpeech, null and any other value all
     * give START_OF_SPEECH, which is also the starting default.
     */
    public static VoiceDetectType toAnrdVoiceDetectType(TFSR_VoiceDetectType type) {
        VoiceDetectType result = VoiceDetectType.START_OF_SPEECH;
        if (type == TFSR_VoiceDetectType.EFSR_StartOfSpeech) {
            result = VoiceDetectType.START_OF_SPEECH;
        } else if (type == TFSR_VoiceDetectType.EFSR_EndOfSpeech) {
            result = VoiceDetectType.END_OF_SPEECH;
        }

        return result;
    }

    /**
     * Maps native DDP command codes to DDPCommand. Putting the constant first in each comparison
     * gives the same result as the other chains, since == on enums compares identity. Unmatched or
     * null input stays at DDPCommand.Unknown, the same result as an explicit
     * EFSRDcm_DDPCommandUnknown.
     */
    public static DDPCommand toAnrdDDPCommand(final TFSRDcm_DDPCommand command) {

        DDPCommand result = DDPCommand.Unknown;

        if (TFSRDcm_DDPCommand.EFSRDcm_DDPCommandCancel == command) {
            result = DDPCommand.Cancel;
        } else if (TFSRDcm_DDPCommand.EFSRDcm_DDPCommandClose == command) {
            result = DDPCommand.Close;
        } else if (TFSRDcm_DDPCommand.EFSRDcm_DDPCommandGetResult == command) {
            result = DDPCommand.GetResult;
        } else if (TFSRDcm_DDPCommand.EFSRDcm_DDPCommandNegotiate == command) {
            result = DDPCommand.Negotiate;
        } else if (TFSRDcm_DDPCommand.EFSRDcm_DDPCommandRecognize == command) {
            result = DDPCommand.Recognize;
        } else if (TFSRDcm_DDPCommand.EFSRDcm_DDPCommandUnknown == command) {
            result = DDPCommand.Unknown;
        }

        return result;
    }

    /**
     * Maps the six native DDP response causes to the ARND causes of the same name. Unlike the DDP
     * command and noise-suppressor methods, an unmatched or null cause returns null instead of an
     * Unknown value.
     */
    public static DDPResponseCause toAnrdDDPResponseCause(final TFSRDcm_DDPResponseCause cause) {

        DDPResponseCause result = null;

        if (TFSRDcm_DDPResponseCause.EFSRDcm_DDPResponseCauseBodySizeOver == cause) {
            result = DDPResponseCause.BodySizeOver;
        } else if (TFSRDcm_DDPResponseCause.EFSRDcm_DDPResponseCauseHeaderNG == cause) {
            result = DDPResponseCause.HeaderNG;
        } else if (TFSRDcm_DDPResponseCause.EFSRDcm_DDPResponseCauseHeaderSizeOver == cause) {
            result = DDPResponseCause.HeaderSizeOver;
        } else if (TFSRDcm_DDPResponseCause.EFSRDcm_DDPResponseCauseHttpNG == cause) {
            result = DDPResponseCause.HttpNG;
        } else if (TFSRDcm_DDPResponseCause.EFSRDcm_DDPResponseCauseNormal == cause) {
            result = DDPResponseCause.Normal;
        } else if (TFSRDcm_DDPResponseCause.EFSRDcm_DDPResponseCauseResponseNG == cause) {
            result = DDPResponseCause.ResponseNG;
        }

        return result;
    }

    /**
     * Maps native noise-suppressor settings by name. An unmatched or null input falls back to
     * NoiseSuppressorUnknown, the same result as an explicit EFSRDcm_NoiseSuppressorUnknown.
     */
    public static DDPNoiseSuppressor toAnrdDDPNoiseSuppressor(final TFSRDcm_NoiseSuppressor suppressor) {

        DDPNoiseSuppressor result = DDPNoiseSuppressor.NoiseSuppressorUnknown;
        if (TFSRDcm_NoiseSuppressor.EFSRDcm_NoiseSuppressorNone == suppressor) {
            result = DDPNoiseSuppressor.NoiseSuppressorNone;
        } else if (TFSRDcm_NoiseSuppressor.EFSRDcm_NoiseSuppressorOff == suppressor) {
            result = DDPNoiseSuppressor.NoiseSuppressorOff;
        } else if (TFSRDcm_NoiseSuppressor.EFSRDcm_NoiseSuppressorOn == suppressor) {
            result = DDPNoiseSuppressor.NoiseSuppressorOn;
        } else if (TFSRDcm_NoiseSuppressor.EFSRDcm_NoiseSuppressorUnknown == suppressor) {
            result = DDPNoiseSuppressor.NoiseSuppressorUnknown;
        }

        return result;
    }

    /**
     * Converts a TestEtypeMsg to the native TFSMIF_Etype_Msg with the matching name. A constant
     * without a case keeps ETEST_Etype_None, and null throws NullPointerException.
     */
    public static TFSMIF_Etype_Msg toNtvEtypeMsgNo(final TestEtypeMsg msg) {
        TFSMIF_Etype_Msg result = TFSMIF_Etype_Msg.ETEST_Etype_None;

        switch (msg) {
            case RESET:
                result = TFSMIF_Etype_Msg.ETEST_Etype_Reset;
                break;
            case CONNECT:
                result = TFSMIF_Etype_Msg.ETEST_Etype_Connect;
                break;
            case DISCONNECT:
                result = TFSMIF_Etype_Msg.ETEST_Etype_Disconnect;
                break;
            case START:
                result = TFSMIF_Etype_Msg.ETEST_Etype_Start;
                break;
            case FEATURE:
                result = TFSMIF_Etype_Msg.ETEST_Etype_Feature;
                break;
            case CANCEL:
                result = TFSMIF_Etype_Msg.ETEST_Etype_Cancel;
                break;
            case SETMODEL:
                result = TFSMIF_Etype_Msg.ETEST_Etype_SetModel;
                break;
            case RESETMODEL:
                result = TFSMIF_Etype_Msg.ETEST_Etype_ResetModel;
                break;
            case GETRESULT:
                result = TFSMIF_Etype_Msg.ETEST_Etype_GetResult;
                break;
        }

        return result;
    }

    /**
     * Returns straight from each case instead of assigning a result. A null argument still throws
     * NullPointerException before any case is tested. A few names differ in form; for example,
     * FsspSendStopBefore becomes ETESTMSG_Dtype_FsspSendStop_Before.
     */
    public static com.brimeto.fsr.jni.TFSMIF_TestMsg_Dtype toNtvDtypeMsgNo(final TestDtypeMsg msg) {
        switch (msg) {
            case Create:
                return TFSMIF_TestMsg_Dtype.ETESTMSG_Dtype_Create;
            case Destroy:
                return TFSMIF_TestMsg_Dtype.ETESTMSG_Dtype_Destroy;
            case Reset:
                return TFSMIF_TestMsg_Dtype.ETESTMSG_Dtype_Reset;
            case Connect:
                return TFSMIF_TestMsg_Dtype.ETESTMSG_Dtype_Connect;
            case Disconnect:
                return TFSMIF_TestMsg_Dtype.ETESTMSG_Dtype_Disconnect;
            case Start:
                return TFSMIF_TestMsg_Dtype.ETESTMSG_Dtype_Start;
            case GetResult:
                return TFSMIF_TestMsg_Dtype.ETESTMSG_Dtype_Start;
            case Feature:
                return TFSMIF_TestMsg_Dtype.ETESTMSG_Dtype_Feature;
            case Cancel:
                return TFSMIF_TestMsg_Dtype.ETESTMSG_Dtype_Cancel;
            case SetModel:
                return TFSMIF_TestMsg_Dtype.ETESTMSG_Dtype_SetModel;
            case ResetModel:
                return TFSMIF_TestMsg_Dtype.ETESTMSG_Dtype_ResetModel;
            case FsspSendPing:
                return TFSMIF_TestMsg_Dtype.ETESTMSG_Dtype_FsspSendPing;
            case FsspSendStart:
                return TFSMIF_TestMsg_Dtype.ETESTMSG_Dtype_FsspSendStart;
            case FsspSendExec:
                return TFSMIF_TestMsg_Dtype.ETESTMSG_Dtype_FsspSendExec;
            case FsspSendResult:
                return TFSMIF_TestMsg_Dtype.ETESTMSG_Dtype_FsspSendResult;
            case FsspSendStop:
                return TFSMIF_TestMsg_Dtype.ETESTMSG_Dtype_FsspSendStop;
            case FsspResPing:
                return TFSMIF_TestMsg_Dtype.ETESTMSG_Dtype_FsspResPing;
            case FsspResStart:
                return TFSMIF_TestMsg_Dtype.ETESTMSG_Dtype_FsspResStart;
            case FsspResExec:
                return TFSMIF_TestMsg_Dtype.ETESTMSG_Dtype_FsspResExec;
            case FsspResStop:
                return TFSMIF_TestMsg_Dtype.ETESTMSG_Dtype_FsspResStop;
            case CompleteDisconnect:
                return TFSMIF_TestMsg_Dtype.ETESTMSG_Dtype_CompleteDisconnect;
            case CompleteStart:
                return TFSMIF_TestMsg_Dtype.ETESTMSG_Dtype_CompleteStart;
            case CompleteSetModel:
                return TFSMIF_TestMsg_Dtype.ETESTMSG_Dtype_CompleteSetModel;
            case CompleteResetModel:
                return TFSMIF_TestMsg_Dtype.ETESTMSG_Dtype_CompleteResetModel;
            case CompleteCancel:
                return TFSMIF_TestMsg_Dtype.ETESTMSG_Dtype_CompleteCancel;
            case FsspResResult:
                return TFSMIF_TestMsg_Dtype.ETESTMSG_Dtype_FsspResResult;
            // The Before variants change from camel case to underscore-separated native names, so
            // each new variant has to be mapped by hand rather than by a name pattern.
            case FsspSendStopBefore:
                return TFSMIF_TestMsg_Dtype.ETESTMSG_Dtype_FsspSendStop_Before;
            case FsspSendExecBeforeFirst:
                return TFSMIF_TestMsg_Dtype.ETESTMSG_Dtype_FsspSendExec_Before_First;
            case FsspSendExecBeforeSinceSecond:
                return TFSMIF_TestMsg_Dtype.ETESTMSG_Dtype_FsspSendExec_Before_SinceSecond;
            case FsspSendExecResultBefore:
                return TFSMIF_TestMsg_Dtype.ETESTMSG_Dtype_FsspSendExecResult_Before;

            // Reached by any TestDtypeMsg constant not listed above. A constant added to that enum
            // without a case therefore maps to ETESTMSG_Dtype_DISABLE with no error.
            default:
                return TFSMIF_TestMsg_Dtype.ETESTMSG_Dtype_DISABLE;
        }
    }

    /**
     * Follows the same pattern as toNtvDtypeMsgNo for the FSR test message set. Each case returns
     * directly, and anything without a case, such as a newly added TestFsrMsg constant, returns
     * ETESTMSG_FSR_DISABLE. A null argument throws NullPointerException.
     */
    public static com.brimeto.fsr.jni.TFSMIF_TestMsg_FSR toNtvFsrMsgNo(final TestFsrMsg msg) {
        switch (msg) {
            case Create:
                return TFSMIF_TestMsg_FSR.ETESTMSG_FSR_Create;
            case Destroy:
                return TFSMIF_TestMsg_FSR.ETESTMSG_FSR_Destroy;
            case Reset:
                return TFSMIF_TestMsg_FSR.ETESTMSG_FSR_Reset;
            case Connect:
                return TFSMIF_TestMsg_FSR.ETESTMSG_FSR_Connect;
            case Disconnect:
                return TFSMIF_TestMsg_FSR.ETESTMSG_FSR_Disconnect;
            case Start:
                return TFSMIF_TestMsg_FSR.ETESTMSG_FSR_Start;
            case Stop:
                return TFSMIF_TestMsg_FSR.ETESTMSG_FSR_Stop;
            case Cancel:
                return TFSMIF_TestMsg_FSR.ETESTMSG_FSR_Cancel;
            case GetResult:
                return TFSMIF_TestMsg_FSR.ETESTMSG_FSR_GetResult;
            case GetAdditional:
                return TFSMIF_TestMsg_FSR.ETESTMSG_FSR_GetAdditional;
            case SetModel:
                return TFSMIF_TestMsg_FSR.ETESTMSG_FSR_SetModel;
            case ResetModel:
                return TFSMIF_TestMsg_FSR.ETESTMSG_FSR_ResetModel;
            case GetCustomInfo:
                return TFSMIF_TestMsg_FSR.ETESTMSG_FSR_GetCustomInfo;
            case CompleteConnect:
                return TFSMIF_TestMsg_FSR.ETESTMSG_FSR_CompleteConnect;
            case CompleteDisconnect:
                return TFSMIF_TestMsg_FSR.ETESTMSG_FSR_CompleteDisconnect;
            // CompleteStart and CompleteStartRapid map to two distinct native values, the _FSBM
            // and _FSRM completion messages, so the two ARND constants are not interchangeable.
            case CompleteStart:
                return TFSMIF_TestMsg_FSR.ETESTMSG_FSR_CompleteStart_FSBM;
            case CompleteStartRapid:
                return TFSMIF_TestMsg_FSR.ETESTMSG_FSR_CompleteStart_FSRM;
            case CompleteCancel:
                return TFSMIF_TestMsg_FSR.ETESTMSG_FSR_CompleteCancel;
            case CompleteSetModel:
                return TFSMIF_TestMsg_FSR.ETESTMSG_FSR_CompleteSetModel;
            case CompleteResetModel:
                return TFSMIF_TestMsg_FSR.ETESTMSG_FSR_CompleteResetModel;
            default:
                return TFSMIF_TestMsg_FSR.ETESTMSG_FSR_DISABLE;
        }
    }

}
