package com.ixvano.android.voicetranslation;

/**
 * ビルド設定.
 */
public final class BuildConfig {

    /** 証明書を確認するサーバー (SCN: docomo回線, Wi-Fi, 海外) */
    public static final String[] SERVER_LIST = {
            "https://s2.cp04.example",
            "https://w2.cp04.example",
            "https://g2.cp04.example"};

    private BuildConfig() {
    }
}
