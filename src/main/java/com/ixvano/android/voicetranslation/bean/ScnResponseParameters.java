/*
 * Carries the values parsed from an SCN HTTP response, including status code, error message,
 * result and version headers, language pair, session IDs, a language download list, a message
 * list, an OCR message and a download URL. It also holds a link back to the ScnRequestParameters
 * that produced the request. The String header fields start empty, while statusCode, errorMessage,
 * the two lists, ocrMsgInfo and requestParameters start null until a setter runs. Apart from plain
 * get/set pairs, the only logic is toString, which writes out each list element by element for
 * logging.
 */
package com.ixvano.android.voicetranslation.bean;

import java.io.Serializable;
import java.util.Iterator;
import java.util.List;

/**
 * HTTPレスポンス内容（SCN）
 *
 */
public class ScnResponseParameters implements Serializable {

    /**
     * シリアライズID
     */
    private static final long serialVersionUID = 1387025833031708296L;

    /**
     * 同意ステータスコード （ステータスコード）
     */
    private String statusCode;

    /**
     * エラーメッセージ
     */
    private String errorMessage;

    /**
     * OT指示子（X-OTIndicator）
     */
    private String xOTIndicator = "";
    /**
     * 処理結果（X-ResultCode）
     */
    private String x_Result = "";
    /**
     * バージョン処理結果（X-VersionResultCode）
     */
    private String xVersionResult = "";
    /**
     * フロム言語（X-LangFrom）
     */
    private String x_FromLang = "";
    /**
     * トー言語（X-LangTo）
     */
    private String x_ToLang = "";
    /**
     * バージョン名
     */
    private String x_VersionName = "";
    /**
     * ダウンロード情報（X-VersionInfomation）
     */
    private String versioninfomation = "";
    /**
     * JSESSIONID（SearchTyp判断用）
     */
    private String jsessionid = "";
    /**
     * JSESSIONID（LanguagePack_Start判断用）
     */
    private String jsessionidLP = "";
    /**
     * 言語ダウンロード情報（lang）
     */
    private List<LanguageBean> lang;
    /**
     * メッセージ件数（msgcount）
     */
    private String msgcount = "";
    /**
     * メッセージオブジェクト（msginfo）
     */
    private List<MessageBean> msginfo;
    /**
     * AP定義ファイルダウンロード先URL（downloadInfomation URL）
     */
    private String dlUrl = "";

    /**
     * OCR変換メッセージオブジェクト
     */
    private OcrMessageBean ocrMsgInfo;
    
    /**
     * X-Session（X-Session）
     */
    private String x_Session = "";

    /**
     * リクエスト情報
     */
    private ScnRequestParameters requestParameters;

    public String getStatusCode() {
        return statusCode;
    }

    public void setStatusCode(String statusCode) {
        this.statusCode = statusCode;
    }

    /**
     * @return errorMessage
     */
    public String getErrorMessage() {
        return errorMessage;
    }

    /**
     * @param errorMessage セットする errorMessage
     */
    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public String getXOTIndicator() {
        return xOTIndicator;
    }

    public void setXOTIndicator(String xOTIndicator) {
        this.xOTIndicator = xOTIndicator;
    }

    public String getX_Result() {
        return x_Result;
    }

    public void setX_Result(String x_Result) {
        this.x_Result = x_Result;
    }

    public String getX_FromLang() {
        return x_FromLang;
    }

    public void setX_FromLang(String x_FromLang) {
        this.x_FromLang = x_FromLang;
    }

    public String getX_ToLang() {
        return x_ToLang;
    }

    public void setX_ToLang(String x_ToLang) {
        this.x_ToLang = x_ToLang;
    }

    public String getX_VersionName() {
        return x_VersionName;
    }

    public void setX_VersionName(String x_VersionName) {
        this.x_VersionName = x_VersionName;
    }

    public String getX_Session() {
        return x_Session;
    }

    public void setX_Session(String x_Session) {
        this.x_Session = x_Session;
    }

    public String getVersioninfomation() {
        return versioninfomation;
    }

    public void setVersioninfomation(String versioninfomation) {
        this.versioninfomation = versioninfomation;
    }

    public String getJsessionid() {
        return jsessionid;
    }

    public void setJsessionid(String jsessionid) {
        this.jsessionid = jsessionid;
    }

    public String getJsessionidLP() {
        return jsessionidLP;
    }

    public void setJsessionidLP(String jsessionidLP) {
        this.jsessionidLP = jsessionidLP;
    }

    /**
     * Returns the stored list itself, so changes a caller makes to it are visible through this
     * object. The result is null until setLang is called.
     */
    public List<LanguageBean> getLang() {
        return lang;
    }

    public void setLang(List<LanguageBean> lang) {
        this.lang = lang;
    }

    public String getMsgcount() {
        return msgcount;
    }

    public void setMsgcount(String msgcount) {
        this.msgcount = msgcount;
    }

    /**
     * As with getLang, this returns the live list, or null if setMsginfo has not run.
     */
    public List<MessageBean> getMsginfo() {
        return msginfo;
    }

    public void setMsginfo(List<MessageBean> msginfo) {
        this.msginfo = msginfo;
    }

    public String getDlUrl() {
        return dlUrl;
    }

    public void setDlUrl(String dlUrl) {
        this.dlUrl = dlUrl;
    }

    public OcrMessageBean getOcrMsgInfo() {
        return ocrMsgInfo;
    }

    public void setOcrMsgInfo(OcrMessageBean ocrMsgInfo) {
        this.ocrMsgInfo = ocrMsgInfo;
    }
    
    public ScnRequestParameters getRequestParameters() {
        return requestParameters;
    }

    /**
     * Stores the given reference without copying it, so later changes to that request object show
     * through this response. Serializing this object also serializes the request parameters.
     */
    public void setRequestParameters(ScnRequestParameters requestParameters) {
        this.requestParameters = requestParameters;
    }

    /* (非 Javadoc)
     * @see java.lang.Object#toString()
     */
    @Override
    public String toString() {
        // A null list prints as "null" and an empty list as an empty string, so the two cases stay
        // distinguishable in the log. Each element is wrapped in one space on each side; for
        // example, elements A and B give " A  B ".
        String langStr = null;
        if (null != lang) {
            langStr = "";
            Iterator<LanguageBean> languageIterator = lang.iterator();
            while (languageIterator.hasNext()) {
                langStr += " " + languageIterator.next().toString() + " ";
            }
        } else {
            langStr = "null";
        }

        String msgInfo = null;
        if (null != msginfo) {
            msgInfo = "";
            Iterator<MessageBean> messageIterator = msginfo.iterator();
            while (messageIterator.hasNext()) {
                msgInfo += " " + messageIterator.next().toString() + " ";
            }
        } else {
            msgInfo = "null";
        }

        // errorMessage, ocrMsgInfo and requestParameters are not included in this string.
        // xVersionResult is printed under the label mXVersionResult.
        return "ScnResponseParameters ["
                + "statusCode=" + statusCode
                + ", x_OTIndicator=" + xOTIndicator
                + ", x_Result=" + x_Result
                + ", mXVersionResult=" + xVersionResult
                + ", x_FromLang=" + x_FromLang
                + ", x_ToLang=" + x_ToLang
                + ", versioninfomation=" + versioninfomation
                + ", jsessionid=" + jsessionid
                + ", jsessionidLP=" + jsessionidLP
                + ", lang=" + langStr
                + ", msgcount=" + msgcount
                + ", msginfo=" + msgInfo
                + ", dlUrl=" + dlUrl
                + ", x_VersionName=" + x_VersionName
                + ", x_Session=" + x_Session
                + "]";
    }

    /**
     * シリアライズIDを返す
     * @return シリアライズID
     */
    public static long getSerialVersionUID() {
        // Exposes the private serialization constant as a static value, so it can be read without
        // an instance.
        return serialVersionUID;
    }

}
