/*
 * Serializable request holder that groups the reqmsg, transmsg, reversemsg and ttsmsg MessageBean
 * slots and an optional OcrMessageBean with three string attributes. Each accessor only reads or
 * replaces one field, so any slot may be left null and the bean carries whatever combination the
 * caller set.
 */
package com.ixvano.android.voicetranslation.bean;

import java.io.Serializable;

/**
 * リクエストBeanクラス
 *
 *
 */
public class RequestBean implements Serializable {
    /**
     * SerialVersionUID
     */
    private static final long serialVersionUID = 1726844338220406432L;

    /**
     * Each MessageBean slot starts null, and its setter stores the caller's reference without
     * copying or checking, so later changes to the passed object show through this bean.
     */
    private MessageBean reqmsg;

    private MessageBean transmsg;

    private MessageBean reversemsg;

    private MessageBean ttsmsg;

    /**
     * The field keeps an m prefix, but its accessors are getOcrMsg and setOcrMsg, so code that
     * finds properties by accessor name sees OcrMsg.
     */
    private OcrMessageBean mOcrMsg;

    /**
     * These three strings start as null rather than empty, so a bean sent without setting them
     * carries nulls.
     */
    private String applicationType = null;

    private String carrierInformation = null;

    private String cloudFlag = null;

    public MessageBean getReqmsg() {
        return reqmsg;
    }

    public void setReqmsg(final MessageBean reqmsg) {
        this.reqmsg = reqmsg;
    }

    public MessageBean getTransmsg() {
        return transmsg;
    }

    public void setTransmsg(final MessageBean transmsg) {
        this.transmsg = transmsg;
    }

    public MessageBean getReversemsg() {
        return reversemsg;
    }

    public void setReversemsg(final MessageBean reversemsg) {
        this.reversemsg = reversemsg;
    }

    public MessageBean getTtsmsg() {
        return ttsmsg;
    }

    public void setTtsmsg(MessageBean ttsmsg) {
        this.ttsmsg = ttsmsg;
    }

    public OcrMessageBean getOcrMsg() {
        return mOcrMsg;
    }

    public void setOcrMsg(OcrMessageBean ocrMsg) {
        mOcrMsg = ocrMsg;
    }

    public String getApplicationType() {
        return applicationType;
    }

    public void setApplicationType(String applicationType) {
        this.applicationType = applicationType;
    }

    public String getCarrierInformation() {
        return carrierInformation;
    }

    public void setCarrierInformation(String carrierInformation) {
        this.carrierInformation = carrierInformation;
    }

    public String getCloudFlag() {
        return cloudFlag;
    }

    public void setCloudFlag(String cloudFlag) {
        this.cloudFlag = cloudFlag;
    }

}
