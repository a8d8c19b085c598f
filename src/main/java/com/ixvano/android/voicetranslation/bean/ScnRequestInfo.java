/*
 * Process-wide store of session, request, response and caller data shared between services. Every
 * field and method is static, so there is one copy that any caller reads and overwrites. Most
 * members are plain get/set pairs. The exceptions are five parallel response lists that snapshot
 * and restore the current response fields, name getters that fall back to telephone numbers, image
 * setters that keep bitmaps as PNG bytes, setLangFrom and setLangTo that also update the
 * FromLanguage and ToLanguage fields, and initAllItems, which resets a subset of fields to
 * defaults.
 */
package com.ixvano.android.voicetranslation.bean;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.ixvano.android.voicetranslation.common.utils.LogUtils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 
 * ScnRequestInfoクラス
 * 
 * サービス共有データ
 * <p>
 * [説明]  サービス間の共有データを保持する。
 * 
 */
public class ScnRequestInfo {

    /**
     * Fields without an initializer start at false or 0, and strings without one start null, so
     * getters such as getMsgCount, getAgree or getStatusCode return null until a setter or
     * initAllItems runs.
     */
    private static boolean _IrregularBody;
    private static int _ResposeBodySize;
    /**
     * The setter stores any int unchecked; the 0 and 1 meanings come only from the accessor docs.
     */
    private static int _TransrationStat;
    private static Date _SmsCallDate;
    private static String _Agree;
    /**
     * _FromLanguage and _ToLanguage are written both by their own setters and by setLangFrom and
     * setLangTo, so they hold whichever of those calls came last.
     */
    private static String _FromLanguage;
    private static String _ToLanguage;
    private static String _TransType;
    /**
     * _jsessionid and _fSessionId start empty and initAllItems sets them back to empty;
     * _jsessionidLP is not touched there.
     */
    private static String _jsessionid = "";
    private static String _fSessionId = "";
    /**
     * getDelMsgInfoList hands out this list itself, so caller edits change the shared list, and
     * setDelMsgInfoList can replace it, null included.
     */
    private static List<ScnDeleteMessageInfo> delMsgInfoList = new ArrayList<ScnDeleteMessageInfo>();
    private static String _vip = "";
    private static String _port = "";
    private static String second_vip = "";
    private static String second_port = "";
    private static String _jsessionidLP = "";
    private static String _msgcount;
    private static String _VersionName = "";
    /**
     * _Version is cleared by initAllItems, while _VersionName and _versionInfo keep their values
     * across it.
     */
    private static String _versionInfo;
    // リクエスト
    private static String _req_msgid = "";
    /**
     * _req_msgnum starts at "1" while the other request fields start empty, and initAllItems
     * leaves all _req_ fields untouched.
     */
    private static String _req_msgnum = "1";
    private static String _req_msgtext = "";
    private static String _req_noticetype = "";
    private static String _req_transmsgtext = "";
    //デバッグ用リクエストカウント
    public static int debug_req_count;
    // レスポンス
    private static String _res_msgid = "";
    private static String _res_msgnum = "";
    /**
     * _msgtype and _noticetype belong to the response group and are among the values
     * setMsgInfoArray snapshots; _req_noticetype is the separate request-side value.
     */
    private static String _msgtype = "";
    private static String _noticetype = "";
    private static String _res_msgtext = "";
    private static String _res_Frommsgtext = "";
    private static String _res_Tomsgtext = "";

    /**
     * The five lists run in parallel: index i in each holds part of the same snapshot taken by
     * setMsgInfoArray, so they are only added to and cleared together.
     */
    private static ArrayList<String> _res_msgidList = new ArrayList<String>();
    private static ArrayList<String> _res_msgnumList = new ArrayList<String>();
    private static ArrayList<String> _msgtypeList = new ArrayList<String>();
    private static ArrayList<String> _noticetypeList = new ArrayList<String>();
    private static ArrayList<String> _res_msgtextList = new ArrayList<String>();

    private static String homemadeMsgId = "";
    /**
     * msgInfo stays null until setMsgInfo is called, and initAllItems does not reset it.
     */
    private static ScnMessageInfo msgInfo;
    private static String _tempmsgid = "";
    private static int _delmsgcount;
    private static String _dlurl;
    private static String _RegStatusCode;
    private static String _RegReasonPhrase;
    private static String _RegResult;
    private static String _RegStatus;
    private static String _CurrentMsgId = "";
    /**
     * As an int, _CurrentMsgNum starts at 0, but initAllItems sets it to 1, so its value before
     * the first reset differs from the value after.
     */
    private static int _CurrentMsgNum;
    private static String _MyName = "";
    /**
     * _MyTelNo and _PartnerTelNo start empty and survive initAllItems, which is why the name
     * getters can still fall back to them after a reset.
     */
    private static String _MyTelNo = "";
    private static String _PartnerName = "";
    private static String _PartnerTelNo = "";
    /**
     * Images are kept as PNG bytes rather than Bitmap objects; each image getter decodes a new
     * Bitmap from these bytes.
     */
    private static byte[] _MyImage;
    private static byte[] _PartnerImage;
    private static String _StatusCode;
    private static String _ReasonPhrase;
    private static int _ContentLength;
    private static String _ContentType;
    private static String _Gender;
    private static String _LangFrom;
    private static String _LangTo;
    private static String _TextFrom;
    private static String _TextTo;
    private static String _OTIndicator;
    private static String _Result;
    private static String _Status;
    private static String _Version;
    private static String _ReqBody;
    private static int _RegularReciveType;
    private static int _RegularServiceStat;
    private static int _TelephonyServiceStat;
    /**
     * isRemote starts true and initAllItems does not change it.
     */
    private static boolean isRemote = true;

    /**
     * 翻訳実施状態
     * @return 0:未実行 / 1:実行中
     */
    public static int getTransrationStat() {
        return _TransrationStat;
    }

    /**
     * 翻訳実施状態
     * @param param 0:未実行 / 1:実行中
     */
    public static void _setTransrationStat(final int param) {
        _TransrationStat = param;
    }

    /**
     * 違反メッセージフラグ
     * @return true:違反メッセージ受信
     *          false:違反メッセージ未受信
     */
    public static boolean isIrregularBody() {
        return _IrregularBody;
    }

    /**
     * 違反メッセージフラグ
     * @param irregularFlag true:違反メッセージ受信
     *          false:違反メッセージ未受信
     */
    public static void setIrregularBody(final boolean irregularFlag) {
        _IrregularBody = irregularFlag;
    }

    /**
     * The Date reference is stored as given, so a caller that later mutates that Date changes the
     * stored value.
     */
    public static Date getSmsCallDate() {
        return _SmsCallDate;
    }

    public static void setSmsCallDate(final Date param) {
        _SmsCallDate = param;
    }

    public static int getRegularReciveType() {
        return _RegularReciveType;
    }

    public static void setRegularReciveType(final int param) {
        _RegularReciveType = param;
    }

    public static int getRegularServiceStat() {
        return _RegularServiceStat;
    }

    public static void setRegularServiceStat(final int param) {
        _RegularServiceStat = param;
    }

    public static int getTelephonyServiceStat() {
        return _TelephonyServiceStat;
    }

    public static void setTelephonyServiceStat(final int param) {
        _TelephonyServiceStat = param;
    }

    public static int getResposeBodySize() {
        return _ResposeBodySize;
    }

    public static void setResposeBodySize(final int mResposeBodySize) {
        ScnRequestInfo._ResposeBodySize = mResposeBodySize;
    }

    public static String getReq_MsgId() {
        return _req_msgid;
    }

    public static void setReq_MsgId(final String mReq_MsgId) {
        ScnRequestInfo._req_msgid = mReq_MsgId;
    }

    public static String getReq_MsgNum() {
        return _req_msgnum;
    }

    public static void setReq_MsgNum(final String mReq_MsgNum) {
        ScnRequestInfo._req_msgnum = mReq_MsgNum;
    }

    public static String getReq_MsgText() {
        return _req_msgtext;
    }

    public static void setReq_MsgText(final String mReq_MsgText) {
        ScnRequestInfo._req_msgtext = mReq_MsgText;
    }

    public static String getReq_NoticeType() {
        return _req_noticetype;
    }

    public static void setReq_NoticeType(final String mReq_NoticeType) {
        ScnRequestInfo._req_noticetype = mReq_NoticeType;
    }

    public static int get_delmsgcount() {
        return _delmsgcount;
    }

    public static void set_delmsgcount(final int delmsgcount) {
        ScnRequestInfo._delmsgcount = delmsgcount;
    }

    public static String getJsessionId() {
        return _jsessionid;
    }

    public static void setJsessionId(final String mJsession) {
        ScnRequestInfo._jsessionid = mJsession;
    }

    public static void setfSessionId(final String param) {
        ScnRequestInfo._fSessionId = param;
    }

    public static String getfSessionId() {
        return _fSessionId;
    }

    public static String getVip() {
        return _vip;
    }

    public static void setVip(final String mVip) {
        ScnRequestInfo._vip = mVip;
    }

    public static String getPort() {
        return _port;
    }

    public static void setPort(final String mPort) {
        ScnRequestInfo._port = mPort;
    }

    public static String getMsgCount() {
        return _msgcount;
    }

    public static void setMsgCount(final String mMsgCount) {
        ScnRequestInfo._msgcount = mMsgCount;
    }

    public static String getRes_MsgId() {
        return _res_msgid;
    }

    public static void setRes_MsgId(final String param) {
        ScnRequestInfo._res_msgid = param;
    }

    public static String getRes_MsgNum() {
        return _res_msgnum;
    }

    public static void setRes_MsgNum(final String param) {
        ScnRequestInfo._res_msgnum = param;
    }

    public static String getMsgType() {
        return _msgtype;
    }

    public static void setMsgType(final String param) {
        ScnRequestInfo._msgtype = param;
    }

    public static String getNoticeType() {
        return _noticetype;
    }

    public static void setNoticeType(final String param) {
        ScnRequestInfo._noticetype = param;
    }

    public static String getRes_MsgText() {
        return _res_msgtext;
    }

    public static void setRes_MsgText(final String mMsgText) {
        ScnRequestInfo._res_msgtext = mMsgText;
    }

    public static String getRes_FromMsgText() {
        return _res_Frommsgtext;
    }

    public static void setRes_FromMsgText(final String mMsgText) {
        ScnRequestInfo._res_Frommsgtext = mMsgText;
    }

    public static void set_req_transmsgtext(final String mMsgText) {
        ScnRequestInfo._req_transmsgtext = mMsgText;
    }

    public static String get_req_transmsgtext() {
        return _req_transmsgtext;
    }

    public static String getRes_ToMsgText() {
        return _res_Tomsgtext;
    }

    public static void setRes_ToMsgText(final String mMsgText) {
        ScnRequestInfo._res_Tomsgtext = mMsgText;
    }

    /**
     * Appends the current _res_msgid, _res_msgnum, _msgtype, _noticetype and _res_msgtext to the
     * five lists in one step, keeping their indices aligned; after two calls each list has size 2
     * and index 1 holds the second snapshot.
     */
    public static void setMsgInfoArray(){
        _res_msgidList.add(_res_msgid);
        _res_msgnumList.add(_res_msgnum);
        _msgtypeList.add(_msgtype);
        _noticetypeList.add(_noticetype);
        _res_msgtextList.add(_res_msgtext);
    }

    /**
     * Copies snapshot param back over the current response fields; an index outside 0..size-1
     * throws IndexOutOfBoundsException at the first get, before any field is overwritten.
     */
    public static void getMsgInfoArray(int param){
        _res_msgid = _res_msgidList.get(param);
        _res_msgnum = _res_msgnumList.get(param);
        _msgtype = _msgtypeList.get(param);
        _noticetype = _noticetypeList.get(param);
        _res_msgtext = _res_msgtextList.get(param);
    }

    /**
     * The indexed readers read one list directly and leave the current response fields unchanged,
     * unlike getMsgInfoArray.
     */
    public static String getMsgTypeArray(int index) {
        return _msgtypeList.get(index);
    }

    public static String getMsgTextArray(int index) {
        return _res_msgtextList.get(index);
    }

    public static String getMsgNumArray(int index) {
        return _res_msgnumList.get(index);
    }

    public static String getNoticeTypeArray(int index) {
        return _noticetypeList.get(index);
    }

    /**
     * Empties all five lists together so their indices stay aligned; the current response fields
     * keep their values.
     */
    public static void clearMsgInfoArray(){
        _res_msgidList.clear();
        _res_msgnumList.clear();
        _msgtypeList.clear();
        _noticetypeList.clear();
        _res_msgtextList.clear();
    }


    public static String getTempMsgId() {
        return _tempmsgid;
    }

    public static void setTempMsgId(final String mTempMsgId) {
        ScnRequestInfo._tempmsgid = mTempMsgId;
    }

    public static String getDlUrl() {
        return _dlurl;
    }

    public static void setDlUrl(final String mDlUrl) {
        ScnRequestInfo._dlurl = mDlUrl;
    }

    public static String setRegStatusCode() {
        return _RegStatusCode;
    }

    public static void setRegStatusCode(final String param) {
        _RegStatusCode = param;
    }

    public static String getRegReasonPhrase() {
        return _RegReasonPhrase;
    }

    public static void setRegReasonPhrase(final String param) {
        _RegReasonPhrase = param;
    }

    public static String getRegResult() {
        return _RegResult;
    }

    public static void setRegResult(final String param) {
        _RegResult = param;
    }

    public static String getRegStatus() {
        return _RegStatus;
    }

    public static void setRegStatus(final String param) {
        _RegStatus = param;
    }

    public static String getCurrentMsgId() {
        return _CurrentMsgId;
    }

    public static void setCurrentMsgId(final String param) {
        _CurrentMsgId = param;
    }

    public static int getCurrentMsgNum() {
        return _CurrentMsgNum;
    }

    public static void setCurrentMsgNum(int param) {
        _CurrentMsgNum = param;
    }

    /**
     * Falls back to the telephone number when the name is null or empty: with _MyName "" and
     * _MyTelNo "123" it returns "123", and if both are empty it returns "".
     */
    public static String getMyName() {
        if (_MyName != null && !_MyName.equals("")) {
            return _MyName;
        }
        else
            return _MyTelNo;
    }

    public static void setMyName(final String param) {
        _MyName = param;
    }

    /**
     * Same fallback as getMyName, using _PartnerName and _PartnerTelNo.
     */
    public static String getPartnerName() {
        if (_PartnerName != null && !_PartnerName.equals("")) {
            return _PartnerName;
        }
        else
            return _PartnerTelNo;
    }

    public static void setPartnerName(final String param) {
        _PartnerName = param;
    }

    /**
     * Returns null when no bytes are stored, including after initAllItems; otherwise
     * BitmapFactory.decodeByteArray builds a new Bitmap, or returns null if the bytes cannot be
     * decoded.
     */
    public static Bitmap getMyImage() {
        if (_MyImage == null || _MyImage.length == 0) {
            return null;
        }
        return BitmapFactory.decodeByteArray(_MyImage, 0, _MyImage.length);
    }

    /**
     * A null bitmap returns early and leaves any stored image in place, so passing null does not
     * clear it; only initAllItems does.
     */
    public static void setMyImage(Bitmap bitmap) {
        if (bitmap == null) {
            return;
        }
        ByteArrayOutputStream outStream = null;
        try {
            outStream = new ByteArrayOutputStream();
            // PNG is lossless, so Android ignores the quality value 60; if compress returns false,
            // the previously stored bytes remain.
            if (bitmap.compress(Bitmap.CompressFormat.PNG, 60, outStream)) {
                _MyImage = outStream.toByteArray();
            }
        } finally {
            if (outStream != null) {
                try {
                    outStream.close();
                } catch (IOException e) {
                    LogUtils.e("ScnRequestInfo", "setMyImage", e);
                }
            }
        }

    }

    public static Bitmap getPartnerImage() {
        if (_PartnerImage == null || _PartnerImage.length == 0) {
            return null;
        }
        return BitmapFactory.decodeByteArray(_PartnerImage, 0, _PartnerImage.length);
    }

    /**
     * Same encoding as setMyImage but writes _PartnerImage, so each side's image is stored and
     * cleared independently.
     */
    public static void setPartnerImage(Bitmap bitmap) {
        if (bitmap == null) {
            return;
        }
        ByteArrayOutputStream outStream = null;
        try {
            outStream = new ByteArrayOutputStream();
            if (bitmap.compress(Bitmap.CompressFormat.PNG, 60, outStream)) {
                _PartnerImage = outStream.toByteArray();
            }
        } finally {
            if (outStream != null) {
                try {
                    outStream.close();
                } catch (IOException e) {
                    LogUtils.e("ScnRequestInfo", "setPartnerImage", e);
                }
            }
        }
    }

    public static String getMyTelNo() {
        return _MyTelNo;
    }

    public static void setMyTelNo(final String param) {
        _MyTelNo = param;
    }

    public static String getPartnerTelNo() {
        return _PartnerTelNo;
    }

    public static void setPartnerTelNo(final String param) {
        _PartnerTelNo = param;
    }

    public static String getStatusCode() {
        return _StatusCode;
    }

    public static void setStatusCode(final String param) {
        _StatusCode = param;
    }

    public static String getReasonPhrase() {
        return _ReasonPhrase;
    }

    public static void setReasonPhrase(final String param) {
        _ReasonPhrase = param;
    }

    public static int getContentLength() {
        return _ContentLength;
    }

    public static void setContentLength(final int param) {
        _ContentLength = param;
    }

    public static String getContentType() {
        return _ContentType;
    }

    public static void setContentType(final String param) {
        _ContentType = param;
    }

    public static String getTransType() {
        return _TransType;
    }

    public static void setTransType(final String param) {
        _TransType = param;
    }

    public static String getGender() {
        return _Gender;
    }

    public static void setGender(final String param) {
        _Gender = param;
    }

    public static String getAgree() {
        return _Agree;
    }

    public static void setAgree(final String param) {
        _Agree = param;
    }

    public static String getLangFrom() {
        return _LangFrom;
    }

    /**
     * Sets both _LangFrom and _FromLanguage, so getLangFrom and getFromLanguage agree after this
     * call; a later setFromLanguage changes only the second and they then differ.
     */
    public static void setLangFrom(final String param) {
        _LangFrom = param;
        _FromLanguage = param;
    }

    public static String getLangTo() {
        return _LangTo;
    }

    /**
     * Mirrors setLangFrom for the target side, updating _LangTo and _ToLanguage together.
     */
    public static void setLangTo(final String param) {
        _LangTo = param;
        _ToLanguage = param;
    }

    public static String getTextFrom() {
        return _TextFrom;
    }

    public static void setTextFrom(final String param) {
        _TextFrom = param;
    }

    public static String getTextTo() {
        return _TextTo;
    }

    public static void setTextTo(final String param) {
        _TextTo = param;
    }

    public static String getOTIndicator() {
        return _OTIndicator;
    }

    public static void setOTIndicator(final String param) {
        _OTIndicator = param;
    }

    public static String getResult() {
        return _Result;
    }

    public static void setResult(final String param) {
        _Result = param;
    }

    public static String getStatus() {
        return _Status;
    }

    public static void setStatus(final String param) {
        _Status = param;
    }

    public static String getFromLanguage() {
        return _FromLanguage;
    }

    public static void setFromLanguage(final String param) {
        _FromLanguage = param;
    }

    public static String getToLanguage() {
        return _ToLanguage;
    }

    public static void setToLanguage(final String param) {
        _ToLanguage = param;
    }

    public static String getVersion() {
        return _Version;
    }

    public static void setVersion(final String param) {
        _Version = param;
    }

    public static String getReqBody() {
        return _ReqBody;
    }

    public static void setReqBody(final String param) {
        _ReqBody = param;
    }

    /**
     * Resets caller, message and session fields to empty strings, null images or numeric defaults
     * (_CurrentMsgNum 1, _msgcount "0", counters 0). Telephone numbers, language fields, _req_ and
     * _res_ fields, _vip and _port values and the lists keep their values. Because the names
     * become empty, getMyName and getPartnerName then return the telephone numbers.
     */
    public static void initAllItems() {
        _MyName = "";
        _PartnerName = "";
        _MyImage = null;
        _PartnerImage = null;
        _Gender = "";
        _Agree = "";
        _TextFrom = "";
        _TextTo = "";
        _ReqBody = "";
        _StatusCode = "";
        _OTIndicator = "";
        _Result = "";
        _Status = "";
        _Version = "";
        _CurrentMsgNum = 1;
        _CurrentMsgId = "";
        _jsessionid = "";
        _fSessionId = "";
        _msgcount = "0";
        _RegularServiceStat = 0;
        _delmsgcount = 0;
    }

    public static void setRemote(boolean param) {
        isRemote = param;
    }

    public static boolean isRemote() { return isRemote; }

    public static void setMsgInfo(ScnMessageInfo param) {
        msgInfo = param;
    }

    public static ScnMessageInfo getMsgInfo() {
        return msgInfo;
    }

    public static String getHomemadeMsgId() {
        return homemadeMsgId;
    }

    public static void setHomemadeMsgId(String homemadeMsgId) {
        ScnRequestInfo.homemadeMsgId = homemadeMsgId;
    }

    public static List<ScnDeleteMessageInfo> getDelMsgInfoList() {
        return delMsgInfoList;
    }

    public static void setDelMsgInfoList(List<ScnDeleteMessageInfo> delMsgInfoList) {
        ScnRequestInfo.delMsgInfoList = delMsgInfoList;
    }

    /**
     * The null check is needed because setDelMsgInfoList can store null; clearing empties the list
     * object itself, so any caller holding the reference from getDelMsgInfoList sees it empty too.
     */
    public static void clearDelMsgInfoList() {
        if (null != delMsgInfoList) {
            delMsgInfoList.clear();
        }
    }

    public static String get_jsessionidLP() {
        return _jsessionidLP;
    }

    public static void set_jsessionidLP(String _jsessionidLP) {
        ScnRequestInfo._jsessionidLP = _jsessionidLP;
    }

    public static String get_VersionName() {
        return _VersionName;
    }

    public static void set_VersionName(String _VersionName) {
        ScnRequestInfo._VersionName = _VersionName;
    }

    public static String getSecond_vip() {
        return second_vip;
    }

    public static void setSecond_vip(String second_vip) {
        ScnRequestInfo.second_vip = second_vip;
    }

    public static String getSecond_port() {
        return second_port;
    }

    public static void setSecond_port(String second_port) {
        ScnRequestInfo.second_port = second_port;
    }

    public static String getVersionInfo() {
        return _versionInfo;
    }

    public static void setVersionInfo(String versionInfo) {
        ScnRequestInfo._versionInfo = versionInfo;
    }
}
