package com.ixvano.android.voicetranslation.bean;

import java.io.Serializable;

/**
 * 多言語通訳メッセージ用Entity
 */
public class MessageBean implements Serializable {

    /**
     * serialVersionUID
     */
    private static final long serialVersionUID = -8788447708582771896L;
    /**
     * 文字列解析用ID
     */
    private String msgid = "";
    /**
     * メッセージ種別(数値のみ)
     */
    private String msgnum = "";
    /**
     * メッセージ種別(漢字のみ)
     */
    private String msgtype = "";
    /**
     * メッセージ種別(漢字＋ひらがな or カタカナ)
     */
    private String noticetype = "";
    /**
     * メッセージ本文(ひらがな or カタカナ)
     */
    private String msgtext = "";

    @Override
    public String toString() {
        // Reads through the getters. Because every field defaults to "", "null" appears only if a
        // setter was given null.
        return String.format("MessageBean(msgid=%s, msgnum=%s, msgtype=%s, noticetype=%s, msgtext=%s)", getMsgid(), getMsgnum(), getMsgtype(), getNoticetype(), getMsgtext());
    }

    /**
     * 文字列解析用ID の取得処理
     *
     * @return 文字列解析用ID
     */
    public String getMsgid() {
        return msgid;
    }

    /**
     * 文字列解析用ID の設定処理
     *
     * @param progid 文字列解析用ID
     */
    public void setMsgid(final String progid) {
        // The parameter name differs from the field, but the value is stored in msgid.
        this.msgid = progid;
    }

    /**
     * メッセージ種別(数値のみ) の取得処理
     *
     * @return メッセージ種別(数値のみ)
     */
    public String getMsgnum() {
        return msgnum;
    }

    /**
     * メッセージ種別(数値のみ) の設定処理
     *
     * @param mesnum メッセージ種別(数値のみ)
     */
    public void setMsgnum(final String mesnum) {
        // Kept as a String even though the field holds only digits. No numeric check is done here.
        this.msgnum = mesnum;
    }

    /**
     * メッセージ種別(漢字のみ) の取得処理
     *
     * @return msgtype メッセージ種別(漢字のみ)
     */
    public String getMsgtype() {
        return msgtype;
    }

    /**
     * メッセージ種別(漢字のみ) の設定処理
     *
     * @param mestype メッセージ種別(漢字のみ)
     */
    public void setMsgtype(final String mestype) {
        this.msgtype = mestype;
    }

    /**
     * メッセージ種別(漢字＋ひらがな or カタカナ) の取得処理
     *
     * @return noticetype メッセージ種別(漢字＋ひらがな or カタカナ)
     */
    public String getNoticetype() {
        return noticetype;
    }

    /**
     * メッセージ種別(漢字＋ひらがな or カタカナ) の設定処理
     *
     * @param noticetype メッセージ種別(漢字＋ひらがな or カタカナ)
     */
    public void setNoticetype(final String noticetype) {
        this.noticetype = noticetype;
    }

    /**
     * メッセージ本文(ひらがな or カタカナ) の取得処理
     *
     * @return msgtext メッセージ本文(ひらがな or カタカナ)
     */
    public String getMsgtext() {
        return msgtext;
    }

    /**
     * メッセージ本文(ひらがな or カタカナ) の設定処理
     *
     * @param msgtext メッセージ本文(ひらがな or カタカナ)
     */
    public void setMsgtext(final String msgtext) {
        this.msgtext = msgtext;
    }
}
