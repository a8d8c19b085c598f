package com.ixvano.android.voicetranslation.bean;

/**
 * 通訳履歴表示用インターフェース
 */
public interface ITranslateInfo {

    /**
     * Get the asrText value.
     *
     * @return the asrText value
     */
    public String getAsrText();

    /**
     * Get the transText value.
     *
     * @return the transText value
     */
    public String getTransText();

    /**
     * Get the reverseText value.
     *
     * @return the reverseText value
     */
    public String getReverseText();

    /**
     * Get the langFrom value.
     *
     * @return the langFrom value
     */
    public String getLangFrom();

    /**
     * Get the langTo value.
     *
     * @return the langTo value
     */
    public String getLangTo();
}
