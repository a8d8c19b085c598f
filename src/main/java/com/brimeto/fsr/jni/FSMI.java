/*
 * Forwards every call to native functions declared in FSMIJNI and adapts the values on the way.
 * Java proxy objects go in as raw address longs, each usually followed by the proxy itself, and
 * Java enums go in as ints through swigValue(). Returned ints are turned back into TFSR_Ret or
 * TFSR_Bool through swigToEnum. The methods form parallel families (fsmifDcm_, fsmif_ and
 * W-suffixed), and most take the TFSR_Handle that a create call produces. The only state reachable
 * here is the native log-level variable behind setMLogLevel and getMLogLevel.
 */
package com.brimeto.fsr.jni;

/**
 * All members are static and hold no fields, so the class is a stateless façade over FSMIJNI.
 * Implementing FSMIConstants only brings that interface's constants into scope, both here and in
 * any subclass.
 */
public class FSMI implements FSMIConstants {
  /**
   * Each proxy argument is passed twice, as its address from getCPtr and as the object itself,
   * which keeps the Java proxy reachable while the native call runs. The returned address is
   * wrapped in a new TFSR_Handle whose ownership flag is true, so this new proxy, not hInst, is
   * the one that owns it. Unlike the codec getters, there is no zero check here, so the method
   * never returns null even if the native side yields address 0.
   */
  public static TFSR_Handle fsmifDcm_Create(TFSR_Handle hInst, TFSRDcm_CallBack pCallBack, TFSR_CreateParam Param) {
    return new TFSR_Handle(FSMIJNI.fsmifDcm_Create(TFSR_Handle.getCPtr(hInst), hInst, TFSRDcm_CallBack.getCPtr(pCallBack), pCallBack, TFSR_CreateParam.getCPtr(Param), Param), true);
  }

  /**
   * The native call returns an int status that swigToEnum maps back to its TFSR_Ret constant.
   * Every TFSR_Ret method below uses this same conversion.
   */
  public static TFSR_Ret fsmifDcm_Destroy(TFSR_Handle hInst) {
    return TFSR_Ret.swigToEnum(FSMIJNI.fsmifDcm_Destroy(TFSR_Handle.getCPtr(hInst), hInst));
  }

  public static TFSR_Ret fsmifDcm_Reset(TFSR_Handle hInst) {
    return TFSR_Ret.swigToEnum(FSMIJNI.fsmifDcm_Reset(TFSR_Handle.getCPtr(hInst), hInst));
  }

  /**
   * eBkEnd.swigValue() runs before the native call, so a null backend enum throws
   * NullPointerException in Java without reaching native code. DInfo and ddpInfo each travel as an
   * address plus their proxy.
   */
  public static TFSR_Ret fsmifDcm_ConnectSession(TFSR_Handle hInst, TFSR_BackendType eBkEnd, TFSR_DtypeInfo DInfo, TFSRDcm_DDPConnectInfo ddpInfo) {
    return TFSR_Ret.swigToEnum(FSMIJNI.fsmifDcm_ConnectSession(TFSR_Handle.getCPtr(hInst), hInst, eBkEnd.swigValue(), TFSR_DtypeInfo.getCPtr(DInfo), DInfo, TFSRDcm_DDPConnectInfo.getCPtr(ddpInfo), ddpInfo));
  }

  public static TFSR_Ret fsmifDcm_DisconnectSession(TFSR_Handle hInst, TFSR_BackendType eBkEnd) {
    return TFSR_Ret.swigToEnum(FSMIJNI.fsmifDcm_DisconnectSession(TFSR_Handle.getCPtr(hInst), hInst, eBkEnd.swigValue()));
  }

  /**
   * The voice-control and start-parameter structs are passed by address, so the native side reads
   * whatever their fields hold at call time. Set them up fully before calling.
   */
  public static TFSR_Ret fsmifDcm_StartRecognition(TFSR_Handle hInst, TFSR_BackendType eBkEnd, TFSRDcm_VoiceControl Ctl, TFSRDcm_StartParam Param) {
    return TFSR_Ret.swigToEnum(FSMIJNI.fsmifDcm_StartRecognition(TFSR_Handle.getCPtr(hInst), hInst, eBkEnd.swigValue(), TFSRDcm_VoiceControl.getCPtr(Ctl), Ctl, TFSRDcm_StartParam.getCPtr(Param), Param));
  }

  /**
   * Continuous mode takes a TFSR_ContinuousParam in addition to the Dcm start parameters. The
   * backend value is converted the same way as in the other start methods.
   */
  public static TFSR_Ret fsmifDcm_StartContinuous(TFSR_Handle hInst, TFSR_BackendType eBkEnd, TFSR_ContinuousParam Param, TFSRDcm_StartParam sParam) {
    return TFSR_Ret.swigToEnum(FSMIJNI.fsmifDcm_StartContinuous(TFSR_Handle.getCPtr(hInst), hInst, eBkEnd.swigValue(), TFSR_ContinuousParam.getCPtr(Param), Param, TFSRDcm_StartParam.getCPtr(sParam), sParam));
  }

  public static TFSR_Ret fsmifDcm_StopRecognition(TFSR_Handle hInst) {
    return TFSR_Ret.swigToEnum(FSMIJNI.fsmifDcm_StopRecognition(TFSR_Handle.getCPtr(hInst), hInst));
  }

  public static TFSR_Ret fsmifDcm_CancelRecognition(TFSR_Handle hInst) {
    return TFSR_Ret.swigToEnum(FSMIJNI.fsmifDcm_CancelRecognition(TFSR_Handle.getCPtr(hInst), hInst));
  }

  public static TFSR_Ret fsmifDcm_SetTerminalInfo(TFSR_Handle hInst, TFSR_TerminalInfo TermInfo) {
    return TFSR_Ret.swigToEnum(FSMIJNI.fsmifDcm_SetTerminalInfo(TFSR_Handle.getCPtr(hInst), hInst, TFSR_TerminalInfo.getCPtr(TermInfo), TermInfo));
  }

  /**
   * Only the int value of the suppressor enum crosses the boundary, so the enum's swigValue
   * numbering must match what the native side expects.
   */
  public static TFSR_Ret fsmifDcm_SetNoiseSuppressor(TFSR_Handle hInst, TFSRDcm_NoiseSuppressor eNsType) {
    return TFSR_Ret.swigToEnum(FSMIJNI.fsmifDcm_SetNoiseSuppressor(TFSR_Handle.getCPtr(hInst), hInst, eNsType.swigValue()));
  }

  /**
   * The native result is a raw address. An address of 0 becomes null, and any other value, for
   * example 4096, is wrapped in a SWIGTYPE_p_p_char whose ownership flag is false. The Java
   * wrapper therefore does not own the pointed-to memory. Callers must test for null before use.
   */
  public static SWIGTYPE_p_p_char fsmifDcm_GetAvailableCodecs() {
    long cPtr = FSMIJNI.fsmifDcm_GetAvailableCodecs();
    return (cPtr == 0) ? null : new SWIGTYPE_p_p_char(cPtr, false);
  }

  /**
   * Mirrors fsmifDcm_Create but takes a TFSR_CallBack instead of the Dcm callback. It also always
   * returns a new owning TFSR_Handle proxy, never null.
   */
  public static TFSR_Handle fsmif_Create(TFSR_Handle hInst, TFSR_CallBack pCallBack, TFSR_CreateParam pCreateParam) {
    return new TFSR_Handle(FSMIJNI.fsmif_Create(TFSR_Handle.getCPtr(hInst), hInst, TFSR_CallBack.getCPtr(pCallBack), pCallBack, TFSR_CreateParam.getCPtr(pCreateParam), pCreateParam), true);
  }

  public static TFSR_Ret fsmif_Destroy(TFSR_Handle hInst) {
    return TFSR_Ret.swigToEnum(FSMIJNI.fsmif_Destroy(TFSR_Handle.getCPtr(hInst), hInst));
  }

  public static TFSR_Ret fsmif_Reset(TFSR_Handle hInst) {
    return TFSR_Ret.swigToEnum(FSMIJNI.fsmif_Reset(TFSR_Handle.getCPtr(hInst), hInst));
  }

  /**
   * Unlike fsmifDcm_ConnectSession, this takes no DDP connect info. Only the backend, as an int,
   * and the DtypeInfo address are forwarded.
   */
  public static TFSR_Ret fsmif_ConnectSession(TFSR_Handle hInst, TFSR_BackendType eBkEnd, TFSR_DtypeInfo DInfo) {
    return TFSR_Ret.swigToEnum(FSMIJNI.fsmif_ConnectSession(TFSR_Handle.getCPtr(hInst), hInst, eBkEnd.swigValue(), TFSR_DtypeInfo.getCPtr(DInfo), DInfo));
  }

  public static TFSR_Ret fsmif_DisconnectSession(TFSR_Handle hInst, TFSR_BackendType eBkEnd) {
    return TFSR_Ret.swigToEnum(FSMIJNI.fsmif_DisconnectSession(TFSR_Handle.getCPtr(hInst), hInst, eBkEnd.swigValue()));
  }

  public static TFSR_Ret fsmif_StartRecognition(TFSR_Handle hInst, TFSR_BackendType eBkEnd, TFSR_VoiceControl Ctl, TFSR_StartParam pParam) {
    return TFSR_Ret.swigToEnum(FSMIJNI.fsmif_StartRecognition(TFSR_Handle.getCPtr(hInst), hInst, eBkEnd.swigValue(), TFSR_VoiceControl.getCPtr(Ctl), Ctl, TFSR_StartParam.getCPtr(pParam), pParam));
  }

  public static TFSR_Ret fsmif_StopRecognition(TFSR_Handle hInst) {
    return TFSR_Ret.swigToEnum(FSMIJNI.fsmif_StopRecognition(TFSR_Handle.getCPtr(hInst), hInst));
  }

  public static TFSR_Ret fsmif_CancelRecognition(TFSR_Handle hInst) {
    return TFSR_Ret.swigToEnum(FSMIJNI.fsmif_CancelRecognition(TFSR_Handle.getCPtr(hInst), hInst));
  }

  /**
   * Only a status comes back. Any result text reaches the caller through the native memory behind
   * pText, so the caller creates pText before the call and reads it afterwards. ulIndex is
   * forwarded unchanged, with no range check in Java.
   */
  public static TFSR_Ret fsmif_GetSessionResult(TFSR_Handle hInst, TFSR_BackendType eBkEnd, long ulIndex, TFSR_TextInfo pText) {
    return TFSR_Ret.swigToEnum(FSMIJNI.fsmif_GetSessionResult(TFSR_Handle.getCPtr(hInst), hInst, eBkEnd.swigValue(), ulIndex, TFSR_TextInfo.getCPtr(pText), pText));
  }

  /**
   * Works like fsmif_GetSessionResult, but the output for the given index goes into a
   * TFSR_DataArea instead of a TFSR_TextInfo.
   */
  public static TFSR_Ret fsmif_GetSessionAdditionalResult(TFSR_Handle hInst, TFSR_BackendType eBkEnd, long ulIndex, TFSR_DataArea pData) {
    return TFSR_Ret.swigToEnum(FSMIJNI.fsmif_GetSessionAdditionalResult(TFSR_Handle.getCPtr(hInst), hInst, eBkEnd.swigValue(), ulIndex, TFSR_DataArea.getCPtr(pData), pData));
  }

  /**
   * pData is passed by address, so the model bytes stay in the caller's data area. This method
   * neither copies nor checks them.
   */
  public static TFSR_Ret fsmif_SetModelData(TFSR_Handle hInst, TFSR_BackendType eBkEnd, TFSR_DataArea pData) {
    return TFSR_Ret.swigToEnum(FSMIJNI.fsmif_SetModelData(TFSR_Handle.getCPtr(hInst), hInst, eBkEnd.swigValue(), TFSR_DataArea.getCPtr(pData), pData));
  }

  public static TFSR_Ret fsmif_ResetModelData(TFSR_Handle hInst, TFSR_BackendType eBkEnd) {
    return TFSR_Ret.swigToEnum(FSMIJNI.fsmif_ResetModelData(TFSR_Handle.getCPtr(hInst), hInst, eBkEnd.swigValue()));
  }

  /**
   * The state is written into pStat. The returned TFSR_Ret is the only Java-side sign of whether
   * that struct holds valid data.
   */
  public static TFSR_Ret fsmif_GetStatus(TFSR_Handle hInst, TFSR_StateInfo pStat) {
    return TFSR_Ret.swigToEnum(FSMIJNI.fsmif_GetStatus(TFSR_Handle.getCPtr(hInst), hInst, TFSR_StateInfo.getCPtr(pStat), pStat));
  }

  public static TFSR_Ret fsmif_GetCapability(TFSR_Handle hInst, TFSR_Capability pCap) {
    return TFSR_Ret.swigToEnum(FSMIJNI.fsmif_GetCapability(TFSR_Handle.getCPtr(hInst), hInst, TFSR_Capability.getCPtr(pCap), pCap));
  }

  public static TFSR_Ret fsmif_GetCustomInfo(TFSR_Handle hInst, TFSR_CustomInfo pTCustomInfo) {
    return TFSR_Ret.swigToEnum(FSMIJNI.fsmif_GetCustomInfo(TFSR_Handle.getCPtr(hInst), hInst, TFSR_CustomInfo.getCPtr(pTCustomInfo), pTCustomInfo));
  }

  /**
   * Same 0-to-null rule and non-owning wrapper as fsmifDcm_GetAvailableCodecs, but reached through
   * the fsmif_ native entry.
   */
  public static SWIGTYPE_p_p_char fsmif_GetAvailableCodecs() {
    long cPtr = FSMIJNI.fsmif_GetAvailableCodecs();
    return (cPtr == 0) ? null : new SWIGTYPE_p_p_char(cPtr, false);
  }

  public static TFSR_Ret fsmif_SetTerminalInfo(TFSR_Handle hInst, TFSR_TerminalInfo TermInfo) {
    return TFSR_Ret.swigToEnum(FSMIJNI.fsmif_SetTerminalInfo(TFSR_Handle.getCPtr(hInst), hInst, TFSR_TerminalInfo.getCPtr(TermInfo), TermInfo));
  }

  public static TFSR_Ret fsmif_StartContinuous(TFSR_Handle hInst, TFSR_BackendType eBkEnd, TFSR_ContinuousParam Param, TFSR_StartParam sParam) {
    return TFSR_Ret.swigToEnum(FSMIJNI.fsmif_StartContinuous(TFSR_Handle.getCPtr(hInst), hInst, eBkEnd.swigValue(), TFSR_ContinuousParam.getCPtr(Param), Param, TFSR_StartParam.getCPtr(sParam), sParam));
  }

  /**
   * Takes no handle. It works purely on a data area already held by the caller and fills pInfo
   * from it.
   */
  public static TFSR_Ret fsmif_GetRecognitionInfo(TFSR_DataArea pData, TFSR_RecognitionInfo pInfo) {
    return TFSR_Ret.swigToEnum(FSMIJNI.fsmif_GetRecognitionInfo(TFSR_DataArea.getCPtr(pData), pData, TFSR_RecognitionInfo.getCPtr(pInfo), pInfo));
  }

  /**
   * Indexes into the same kind of data area that fsmif_GetRecognitionInfo reads, and fills pInfo
   * for entry ulIndex. The index is passed through unchecked.
   */
  public static TFSR_Ret fsmif_GetRecognitionResultInfo(TFSR_DataArea pData, long ulIndex, TFSR_ResultInfo pInfo) {
    return TFSR_Ret.swigToEnum(FSMIJNI.fsmif_GetRecognitionResultInfo(TFSR_DataArea.getCPtr(pData), pData, ulIndex, TFSR_ResultInfo.getCPtr(pInfo), pInfo));
  }

  public static TFSR_Ret fsmif_GetRecognitionText(TFSR_DataArea pData, long ulIndex, TFSR_TextInfo pText) {
    return TFSR_Ret.swigToEnum(FSMIJNI.fsmif_GetRecognitionText(TFSR_DataArea.getCPtr(pData), pData, ulIndex, TFSR_TextInfo.getCPtr(pText), pText));
  }

  /**
   * Both the source data area and the output area travel as address-and-proxy pairs. The index
   * selects which entry's additional data is copied into pAddData.
   */
  public static TFSR_Ret fsmif_GetRecognitionAdditional(TFSR_DataArea pData, long ulIndex, TFSR_DataArea pAddData) {
    return TFSR_Ret.swigToEnum(FSMIJNI.fsmif_GetRecognitionAdditional(TFSR_DataArea.getCPtr(pData), pData, ulIndex, TFSR_DataArea.getCPtr(pAddData), pAddData));
  }

  public static TFSR_Ret fsmif_SetAudioFilterType(TFSR_Handle hInst, TFSR_FilterType eFilter) {
    return TFSR_Ret.swigToEnum(FSMIJNI.fsmif_SetAudioFilterType(TFSR_Handle.getCPtr(hInst), hInst, eFilter.swigValue()));
  }

  /**
   * Returns TFSR_Bool rather than TFSR_Ret, so callers get a yes/no outcome instead of a status
   * code. The same holds for the other test-control setters and resetters.
   */
  public static TFSR_Bool fsmif_SetEtypeTestMode(TFSR_Handle hInst, TFSMIF_Etype_Cntl eCntrl) {
    return TFSR_Bool.swigToEnum(FSMIJNI.fsmif_SetEtypeTestMode(TFSR_Handle.getCPtr(hInst), hInst, TFSMIF_Etype_Cntl.getCPtr(eCntrl), eCntrl));
  }

  /**
   * Returns nothing. The current test mode is available only through the fields of pCntrl after
   * the call.
   */
  public static void fsmif_GetEtypeTestMode(TFSR_Handle hInst, TFSMIF_Etype_Cntl pCntrl) {
    FSMIJNI.fsmif_GetEtypeTestMode(TFSR_Handle.getCPtr(hInst), hInst, TFSMIF_Etype_Cntl.getCPtr(pCntrl), pCntrl);
  }

  public static TFSR_Bool fsmif_SetTestControl_Dtype(TFSR_Handle hInst, TFSMIF_TestControl_Dtype Ctrl) {
    return TFSR_Bool.swigToEnum(FSMIJNI.fsmif_SetTestControl_Dtype(TFSR_Handle.getCPtr(hInst), hInst, TFSMIF_TestControl_Dtype.getCPtr(Ctrl), Ctrl));
  }

  /**
   * Takes only the handle. The native side decides what a reset restores, and the result is
   * reported as a TFSR_Bool.
   */
  public static TFSR_Bool fsmif_ResetTestControl_Dtype(TFSR_Handle hInst) {
    return TFSR_Bool.swigToEnum(FSMIJNI.fsmif_ResetTestControl_Dtype(TFSR_Handle.getCPtr(hInst), hInst));
  }

  public static TFSR_Bool fsmif_SetTestControl_FSR(TFSR_Handle hInst, TFSMIF_TestControl_FSR Ctrl) {
    return TFSR_Bool.swigToEnum(FSMIJNI.fsmif_SetTestControl_FSR(TFSR_Handle.getCPtr(hInst), hInst, TFSMIF_TestControl_FSR.getCPtr(Ctrl), Ctrl));
  }

  public static TFSR_Bool fsmif_ResetTestControl_FSR(TFSR_Handle hInst) {
    return TFSR_Bool.swigToEnum(FSMIJNI.fsmif_ResetTestControl_FSR(TFSR_Handle.getCPtr(hInst), hInst));
  }

  public static TFSR_Ret fsmif_GetStatusReal(TFSR_Handle hInst, TFSR_StateInfo pStat) {
    return TFSR_Ret.swigToEnum(FSMIJNI.fsmif_GetStatusReal(TFSR_Handle.getCPtr(hInst), hInst, TFSR_StateInfo.getCPtr(pStat), pStat));
  }

  public static TFSR_Ret fsmif_GetModuleInfo(TFSR_ModuleInfo pTInfo) {
    return TFSR_Ret.swigToEnum(FSMIJNI.fsmif_GetModuleInfo(TFSR_ModuleInfo.getCPtr(pTInfo), pTInfo));
  }

  /**
   * Returns a status instead of a new handle, so hInst must be a caller-made proxy that the native
   * side works on in place. The callback travels only as its raw address, without its proxy
   * object. The int l and the log level are forwarded as plain ints.
   */
  public static TFSR_Ret fsmif_CreateW(int l, TFSR_Handle hInst, SWIGTYPE_p_f_int_int_long__void pCallBack, TFSR_CreateParam pCreateParam, TFSR_LogLevel l_Level) {
    return TFSR_Ret.swigToEnum(FSMIJNI.fsmif_CreateW(l, TFSR_Handle.getCPtr(hInst), hInst, SWIGTYPE_p_f_int_int_long__void.getCPtr(pCallBack), TFSR_CreateParam.getCPtr(pCreateParam), pCreateParam, l_Level.swigValue()));
  }

  public static TFSR_Ret fsmif_DestroyW(TFSR_Handle Hnd) {
    return TFSR_Ret.swigToEnum(FSMIJNI.fsmif_DestroyW(TFSR_Handle.getCPtr(Hnd), Hnd));
  }

  public static TFSR_Ret fsmif_ResetW(TFSR_Handle Hnd) {
    return TFSR_Ret.swigToEnum(FSMIJNI.fsmif_ResetW(TFSR_Handle.getCPtr(Hnd), Hnd));
  }

  /**
   * The W-suffixed connect takes the Dcm DDP connect info, like fsmifDcm_ConnectSession, but
   * enters native code through a separate function.
   */
  public static TFSR_Ret fsmif_ConnectSessionW(TFSR_Handle Hnd, TFSR_BackendType BEnd, TFSR_DtypeInfo LocalDInfo, TFSRDcm_DDPConnectInfo DdpInfo) {
    return TFSR_Ret.swigToEnum(FSMIJNI.fsmif_ConnectSessionW(TFSR_Handle.getCPtr(Hnd), Hnd, BEnd.swigValue(), TFSR_DtypeInfo.getCPtr(LocalDInfo), LocalDInfo, TFSRDcm_DDPConnectInfo.getCPtr(DdpInfo), DdpInfo));
  }

  public static TFSR_Ret fsmif_DisconnectSessionW(TFSR_Handle Hnd, TFSR_BackendType BEnd) {
    return TFSR_Ret.swigToEnum(FSMIJNI.fsmif_DisconnectSessionW(TFSR_Handle.getCPtr(Hnd), Hnd, BEnd.swigValue()));
  }

  /**
   * Uses the Dcm voice-control and start-parameter types even though it carries the fsmif_ prefix.
   * Callers must build Dcm structs for it.
   */
  public static TFSR_Ret fsmif_StartRecognitionW(TFSR_Handle Hnd, TFSR_BackendType bkEng, TFSRDcm_VoiceControl Ctrl, TFSRDcm_StartParam StartParam) {
    return TFSR_Ret.swigToEnum(FSMIJNI.fsmif_StartRecognitionW(TFSR_Handle.getCPtr(Hnd), Hnd, bkEng.swigValue(), TFSRDcm_VoiceControl.getCPtr(Ctrl), Ctrl, TFSRDcm_StartParam.getCPtr(StartParam), StartParam));
  }

  public static TFSR_Ret fsmif_StopRecognitionW(TFSR_Handle Hnd) {
    return TFSR_Ret.swigToEnum(FSMIJNI.fsmif_StopRecognitionW(TFSR_Handle.getCPtr(Hnd), Hnd));
  }

  public static TFSR_Ret fsmif_CancelRecognitionW(TFSR_Handle Hnd) {
    return TFSR_Ret.swigToEnum(FSMIJNI.fsmif_CancelRecognitionW(TFSR_Handle.getCPtr(Hnd), Hnd));
  }

  /**
   * Unlike fsmif_GetSessionResult, the text comes back in a TFSR_DataArea rather than a
   * TFSR_TextInfo. A caller switching between the two must change the output type.
   */
  public static TFSR_Ret fsmif_GetSessionResultW(TFSR_Handle Hnd, TFSR_BackendType BEnd, long index, TFSR_DataArea jTextInfo) {
    return TFSR_Ret.swigToEnum(FSMIJNI.fsmif_GetSessionResultW(TFSR_Handle.getCPtr(Hnd), Hnd, BEnd.swigValue(), index, TFSR_DataArea.getCPtr(jTextInfo), jTextInfo));
  }

  public static TFSR_Ret fsmif_GetSessionAdditionalResultW(TFSR_Handle Hnd, TFSR_BackendType BEnd, long index, TFSR_DataArea jAddText) {
    return TFSR_Ret.swigToEnum(FSMIJNI.fsmif_GetSessionAdditionalResultW(TFSR_Handle.getCPtr(Hnd), Hnd, BEnd.swigValue(), index, TFSR_DataArea.getCPtr(jAddText), jAddText));
  }

  /**
   * The model bytes are passed as a Java byte array, with Len as a separate argument. Len is not
   * derived from Data.length here, so the caller supplies both. isFailCheck crosses as the int
   * value of its TFSR_Bool constant.
   */
  public static TFSR_Ret fsmif_SetModelDataW(TFSR_Handle Hnd, TFSR_BackendType BEnd, long Len, TFSR_Bool isFailCheck, byte[] Data) {
    return TFSR_Ret.swigToEnum(FSMIJNI.fsmif_SetModelDataW(TFSR_Handle.getCPtr(Hnd), Hnd, BEnd.swigValue(), Len, isFailCheck.swigValue(), Data));
  }

  public static TFSR_Ret fsmif_StartContinuousW(TFSR_Handle Hnd, TFSR_BackendType bkEng, TFSR_ContinuousParam Param, TFSRDcm_StartParam StartParam) {
    return TFSR_Ret.swigToEnum(FSMIJNI.fsmif_StartContinuousW(TFSR_Handle.getCPtr(Hnd), Hnd, bkEng.swigValue(), TFSR_ContinuousParam.getCPtr(Param), Param, TFSRDcm_StartParam.getCPtr(StartParam), StartParam));
  }

  /**
   * The handle is forwarded alongside the data area, unlike the handle-free
   * fsmif_GetRecognitionInfo. Results are written into Info.
   */
  public static TFSR_Ret fsmif_GetRecognitionInfoW(TFSR_Handle Hnd, TFSR_DataArea jRecData, TFSR_RecognitionInfo Info) {
    return TFSR_Ret.swigToEnum(FSMIJNI.fsmif_GetRecognitionInfoW(TFSR_Handle.getCPtr(Hnd), Hnd, TFSR_DataArea.getCPtr(jRecData), jRecData, TFSR_RecognitionInfo.getCPtr(Info), Info));
  }

  public static TFSR_Ret fsmif_GetRecognitionResultInfoW(TFSR_Handle Hnd, TFSR_DataArea jRecData, long index, TFSR_ResultInfo Info) {
    return TFSR_Ret.swigToEnum(FSMIJNI.fsmif_GetRecognitionResultInfoW(TFSR_Handle.getCPtr(Hnd), Hnd, TFSR_DataArea.getCPtr(jRecData), jRecData, index, TFSR_ResultInfo.getCPtr(Info), Info));
  }

  /**
   * Text for entry index is written into a TFSR_DataArea, matching the data-area output style of
   * the other W getters.
   */
  public static TFSR_Ret fsmif_GetRecognitionTextW(TFSR_Handle Hnd, TFSR_DataArea jRecData, long index, TFSR_DataArea jTextInfo) {
    return TFSR_Ret.swigToEnum(FSMIJNI.fsmif_GetRecognitionTextW(TFSR_Handle.getCPtr(Hnd), Hnd, TFSR_DataArea.getCPtr(jRecData), jRecData, index, TFSR_DataArea.getCPtr(jTextInfo), jTextInfo));
  }

  public static TFSR_Ret fsmif_GetRecognitionAdditionalW(TFSR_Handle Hnd, TFSR_DataArea jRecData, long index, TFSR_DataArea jAddText) {
    return TFSR_Ret.swigToEnum(FSMIJNI.fsmif_GetRecognitionAdditionalW(TFSR_Handle.getCPtr(Hnd), Hnd, TFSR_DataArea.getCPtr(jRecData), jRecData, index, TFSR_DataArea.getCPtr(jAddText), jAddText));
  }

  public static TFSR_Ret fsmif_GetStatusW(TFSR_Handle Hnd, TFSR_StateInfo info) {
    return TFSR_Ret.swigToEnum(FSMIJNI.fsmif_GetStatusW(TFSR_Handle.getCPtr(Hnd), Hnd, TFSR_StateInfo.getCPtr(info), info));
  }

  /**
   * Same shape as fsmif_GetStatusW but reaches a different native entry. Both fill the caller's
   * TFSR_StateInfo.
   */
  public static TFSR_Ret fsmif_GetStatusRealW(TFSR_Handle Hnd, TFSR_StateInfo info) {
    return TFSR_Ret.swigToEnum(FSMIJNI.fsmif_GetStatusRealW(TFSR_Handle.getCPtr(Hnd), Hnd, TFSR_StateInfo.getCPtr(info), info));
  }

  public static TFSR_Ret fsmif_GetCapabilityW(TFSR_Handle Hnd, TFSR_Capability jCapInfo) {
    return TFSR_Ret.swigToEnum(FSMIJNI.fsmif_GetCapabilityW(TFSR_Handle.getCPtr(Hnd), Hnd, TFSR_Capability.getCPtr(jCapInfo), jCapInfo));
  }

  public static TFSR_Ret fsmif_GetCustomInfoW(TFSR_Handle Hnd, TFSR_CustomInfo jCustomInfo) {
    return TFSR_Ret.swigToEnum(FSMIJNI.fsmif_GetCustomInfoW(TFSR_Handle.getCPtr(Hnd), Hnd, TFSR_CustomInfo.getCPtr(jCustomInfo), jCustomInfo));
  }

  /**
   * The file name is handed over inside a TFSR_DataArea rather than a Java String. The caller must
   * encode it into that area first.
   */
  public static TFSR_Ret fsmif_SetRecFileNameW(TFSR_Handle Hnd, TFSR_DataArea RecFileName) {
    return TFSR_Ret.swigToEnum(FSMIJNI.fsmif_SetRecFileNameW(TFSR_Handle.getCPtr(Hnd), Hnd, TFSR_DataArea.getCPtr(RecFileName), RecFileName));
  }

  /**
   * isPcmMod is sent as the int value of its TFSR_Bool constant, next to the data area holding the
   * name.
   */
  public static TFSR_Ret fsmif_SetPcmFileNameW(TFSR_Handle Hnd, TFSR_DataArea PcmFileName, TFSR_Bool isPcmMod) {
    return TFSR_Ret.swigToEnum(FSMIJNI.fsmif_SetPcmFileNameW(TFSR_Handle.getCPtr(Hnd), Hnd, TFSR_DataArea.getCPtr(PcmFileName), PcmFileName, isPcmMod.swigValue()));
  }

  /**
   * The native layer hands back a Java String directly, so no address or ownership handling
   * happens here. Any null the native side returns reaches the caller unchanged.
   */
  public static String fsmif_GetAvailableCodecsW() {
    return FSMIJNI.fsmif_GetAvailableCodecsW();
  }

  /**
   * Takes no handle, so the level applies outside any single instance. It goes through a native
   * function, whereas setMLogLevel writes a native variable directly.
   */
  public static TFSR_Ret fsmif_SetLogLevelW(TFSR_LogLevel l_Level) {
    return TFSR_Ret.swigToEnum(FSMIJNI.fsmif_SetLogLevelW(l_Level.swigValue()));
  }

  public static TFSR_Ret fsmif_SetTerminalInfoW(TFSR_Handle Hnd, TFSR_TerminalInfo jTermInfo) {
    return TFSR_Ret.swigToEnum(FSMIJNI.fsmif_SetTerminalInfoW(TFSR_Handle.getCPtr(Hnd), Hnd, TFSR_TerminalInfo.getCPtr(jTermInfo), jTermInfo));
  }

  /**
   * Carries the fsmifDcm_ prefix with the W suffix. It forwards the suppressor enum as an int
   * through a separate native entry from fsmifDcm_SetNoiseSuppressor.
   */
  public static TFSR_Ret fsmifDcm_SetNoiseSuppressorW(TFSR_Handle Hnd, TFSRDcm_NoiseSuppressor ns) {
    return TFSR_Ret.swigToEnum(FSMIJNI.fsmifDcm_SetNoiseSuppressorW(TFSR_Handle.getCPtr(Hnd), Hnd, ns.swigValue()));
  }

  public static TFSR_Bool fsmif_SetEtypeTestModeW(TFSR_Handle Hnd, TFSMIF_Etype_Cntl cCtl) {
    return TFSR_Bool.swigToEnum(FSMIJNI.fsmif_SetEtypeTestModeW(TFSR_Handle.getCPtr(Hnd), Hnd, TFSMIF_Etype_Cntl.getCPtr(cCtl), cCtl));
  }

  /**
   * Takes the same TFSMIF_TestControl_Dtype struct as fsmif_SetTestControl_Dtype but calls a
   * different native function, returning TFSR_Bool.
   */
  public static TFSR_Bool fsmif_SetDtypeTestModeW(TFSR_Handle Hnd, TFSMIF_TestControl_Dtype dCtl) {
    return TFSR_Bool.swigToEnum(FSMIJNI.fsmif_SetDtypeTestModeW(TFSR_Handle.getCPtr(Hnd), Hnd, TFSMIF_TestControl_Dtype.getCPtr(dCtl), dCtl));
  }

  public static TFSR_Bool fsmif_SetFsrTestModeW(TFSR_Handle Hnd, TFSMIF_TestControl_FSR sCtl) {
    return TFSR_Bool.swigToEnum(FSMIJNI.fsmif_SetFsrTestModeW(TFSR_Handle.getCPtr(Hnd), Hnd, TFSMIF_TestControl_FSR.getCPtr(sCtl), sCtl));
  }

  /**
   * Writes the int value of the level straight into the native mLogLevel variable. Every later
   * getMLogLevel call reads that same shared native value.
   */
  public static void setMLogLevel(TFSR_LogLevel value) {
    FSMIJNI.mLogLevel_set(value.swigValue());
  }

  /**
   * Reads the native mLogLevel int and maps it back to its TFSR_LogLevel constant. The value
   * reflects the last native write, whether it came from setMLogLevel or from native code.
   */
  public static TFSR_LogLevel getMLogLevel() {
    return TFSR_LogLevel.swigToEnum(FSMIJNI.mLogLevel_get());
  }

}
