/*
 * Mutable, serializable record of one conversation message: who owns it, its message ID and
 * sequence number, the spoken, translated and reverse-translated text, the language pair, the
 * speaker icon state and three flags. Equality and hashing rest on the message ID alone, so two
 * entries with the same ID count as one in sets or list lookups whatever their text. A
 * TransResultInfo travels with each entry, and attaching one through setTransResultInfo also marks
 * the entry as a multi-language result; no method in the class clears that mark.
 */
package com.ixvano.android.voicetranslation.bean;

import com.ixvano.android.voicetranslation.constant.Constants;

import java.io.Serializable;

public class FacingUseList implements Serializable {

    private static final long serialVersionUID = -4166878762966602347L;

    /**
     * Defaults to true, so an entry built with the no-arg constructor counts as the owner's until
     * setOwner says otherwise.
     */
    private boolean _owner = true;

    /**
     * The string fields start as empty strings rather than null, so a no-arg instance returns ""
     * until a setter or the full constructor stores another value, null included.
     */
    private String _msgId = ""; // メッセージID
    private String _msgNum = ""; // 連番

    private String _userName = "";

    private String _toText = "";
    private String _fromText = "";
    private String _reverseText = "";

    private String _fromLang = "";
    private String _toLang = "";

    /**
     * The speaker icon starts hidden unless the full constructor or setSpeakerView supplies
     * another state.
     */
    private Constants.SpeakerView _speakerView = Constants.SpeakerView.INVISIBLE;

    private boolean _repeatmode = false;
    private boolean _deleteMisrecognitionFlg = false;
    private boolean _editMisrecognitionFlg = false;

    /** 翻訳結果のインスタンス */
    private TransResultInfo _resultInfo = new TransResultInfo();

    /** マルチ言語フラグ */
    private boolean _isMultiLanguageResult = false;

    /**
     * Keeps every field default: owner true, empty strings, INVISIBLE speaker view, all flags
     * false and a fresh TransResultInfo.
     */
    public FacingUseList() {
        super();
    }

    /**
     * Copies each argument into its field without checks, so nulls can be stored here; the
     * TransResultInfo stays the fresh default instance.
     */
    public FacingUseList(final boolean owner, final String userName, final String msgId, final String msgNum, final String fromText,
            final String toText, final String reverseText, final String fromLang, final String toLang, final Constants.SpeakerView speakerView,
            final boolean repeatMode, final boolean deleteMisrecognitionFlg, final boolean editMisrecognitionFlg) {
        this._owner = owner;
        this._userName = userName;
        this._msgId = msgId;
        this._msgNum = msgNum;
        this._fromText = fromText;
        this._toText = toText;
        this._reverseText = reverseText;

        this._fromLang = fromLang;
        this._toLang = toLang;

        this._speakerView = speakerView;

        this._repeatmode = repeatMode;
        this._deleteMisrecognitionFlg = deleteMisrecognitionFlg;
        this._editMisrecognitionFlg = editMisrecognitionFlg;

        // The multi-language mark starts off here as well; setTransResultInfo is the only way it
        // becomes true.
        this._isMultiLanguageResult = false;
    }

    /**
     * Returns the same field as getOwner.
     */
    public boolean IsOwner() {
        return _owner;
    }

    public boolean getOwner() {
        return _owner;
    }

    public void setOwner(final boolean owner) {
        _owner = owner;
    }

    /**
     * メッセージidを取得する.
     * @return msgId
     */
    public String getMsgId() {
        return _msgId;
    }

    /**
     * メッセージidを設定する.
     * @param msgId メッセージid
     */
    public void setMsgId(final String msgId) {
        _msgId = msgId;
    }

    /**
     * メッセージ番号(id連番)を取得する.
     * @return msgNum メッセージ番号
     */
    public String getMsgNum() {
        return _msgNum;
    }

    /**
     * メッセージ番号を設定する.
     * @param msgNum メッセージ番号
     */
    public void setMsgNum(final String msgNum) {
        _msgNum = msgNum;
    }

    public void setUserName(final String userName) {
        _userName = userName;
    }

    public String getUserName() {
        return _userName;
    }

    /**
     * 発話文を取得する.
     * @return fromText
     */
    public String getFromText() {
        return _fromText;
    }

    public void setFromText(final String fromText) {
        _fromText = fromText;
    }

    /**
     * 翻訳文を取得する.
     * @return toText
     */
    public String getToText() {
        return _toText;
    }

    /**
     * 翻訳文を設定する.
     * @param toText 翻訳文
     */
    public void setToText(final String toText) {
        _toText = toText;
    }

    /**
     * 逆翻訳文を取得する.
     * @return reverseText
     */
    public String getReverseText() {
        return _reverseText;
    }

    public void setReverseText(final String reverseText) {
        _reverseText = reverseText;
    }

    public String get_fromLang() {
        return _fromLang;
    }

    public void set_fromLang(final String fromLang) {
        _fromLang = fromLang;
    }

    public String get_toLang() {
        return _toLang;
    }

    public void set_toLang(final String toLang) {
        _toLang = toLang;
    }

    public Constants.SpeakerView getSpeakerView() {
        return _speakerView;
    }

    public void setSpeakerView(final Constants.SpeakerView speakerView) {
        _speakerView = speakerView;
    }

    public boolean getRepeatMode() {
        return _repeatmode;
    }

    public void setRepeatMode(final boolean repeatMode) {
        _repeatmode = repeatMode;
    }

    /**
     * 誤認識削除フラグを設定する.
     * @param deleteMisrecognitionFlg 誤認識削除フラグ
     */
    public void setDeleteMisrecognitionFlg(final boolean deleteMisrecognitionFlg) {
        _deleteMisrecognitionFlg = deleteMisrecognitionFlg;
    }

    /**
     * 削除フラグを取得する.
     * @return 削除フラグ 誤認識削除フラグ（:true, 非誤認識削除:false）
     */
    public boolean getDeleteMisrecognitionFlg() {
        return _deleteMisrecognitionFlg;
    }

    /**
     * Returns the edit flag, the same value as getEditMisrecognitionFlg, not the delete flag.
     */
    public boolean idMisrecognition() {
        return _editMisrecognitionFlg;
    }

    public boolean getEditMisrecognitionFlg() {
        return _editMisrecognitionFlg;
    }

    public void setEditMisrecognitionFlg(final boolean editMisrecognitionFlg) {
        _editMisrecognitionFlg = editMisrecognitionFlg;
    }

    @Override
    public boolean equals(final Object obj) {
        // Null and objects of any other type are never equal to this entry.
        if (!(obj instanceof FacingUseList))
            return false;
        final String bean = ((FacingUseList) obj).getMsgId();
        // Only the message IDs are compared, so entries with ID "a" but different texts or
        // languages are equal; an entry whose ID is null is unequal to every object, itself
        // included.
        return _msgId != null && _msgId.equals(bean);
    }

    @Override
    public int hashCode() {
        // Hashes only _msgId to stay consistent with equals; a null ID hashes to 0.
        return _msgId == null ? 0 : _msgId.hashCode();
    }

    /**
     * マルチ言語フラグを取得する.
     * @return _isMultiLanguageResult マルチ言語フラグ
     */
    public boolean isMultiLanguageResult() {
        return _isMultiLanguageResult;
    }

    /**
     * 翻訳結果のインスタンスをセットする.
     * 
     * @param resultInfo
     */
    public void setTransResultInfo(final TransResultInfo resultInfo) {
        // The flag is set before the result is stored and regardless of the argument, so passing
        // null still marks the entry as a multi-language result.
        _isMultiLanguageResult = true;
        this._resultInfo = resultInfo;
    }

    /**
     * 翻訳結果のインスタンスを取得する.
     * 
     * @return _resultInfo 翻訳結果インスタンス
     */
    public TransResultInfo getTransResultInfo() {
        return _resultInfo;
    }

}
