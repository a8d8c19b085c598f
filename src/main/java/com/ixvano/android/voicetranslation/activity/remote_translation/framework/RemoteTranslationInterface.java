package com.ixvano.android.voicetranslation.activity.remote_translation.framework;

import android.content.Context;

/**
 * 联动翻译
 */

public interface RemoteTranslationInterface {

    /**
     * 启动
     *
     * @param context Context
     */
    void connectApl(Context context);

    /**
     * 停止
     *
     * @param context Context
     */
    void disconnectApl(Context context, String sourceLang);

    /**
     * 同意启动定期联动
     *
     * @param context Context
     */
    void startAgreement(Context context, String resultString, int agreement);

    /**
     * 启动会话
     *
     * @param context    Context
     * @param sourceLang 设定语言
     */
    void startTalk(Context context, String sourceLang);

    /**
     * 停止会话
     *
     * @param context    Context
     * @param sourceLang 设定语言
     */
    void stopTalk(Context context, String sourceLang);

    /**
     * 启动翻译
     *
     * @param context Context
     */
    void translation(Context context, String sourceLang, String tagLang, String resultLang, boolean isLocal);

    /**
     * 开始定期联动
     *
     * @param context Context
     */
    void startRegularConnection(Context context, String resultLang);

    /**
     * 停止定期联动
     *
     * @param context Context
     */
    void stopRegularConnection(Context context);

    /**
     * Unlike every other call in this interface, close takes no Context and no language. What it
     * releases is left to each implementation.
     */
    void close();

}
