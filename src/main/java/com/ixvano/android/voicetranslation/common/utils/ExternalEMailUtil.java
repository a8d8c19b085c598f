/*
 * Recognises a VIEW intent that carries a zip attachment and copies its content into a temp file
 * in the app cache. It then hands that File from one intent to another as a Serializable extra.
 * saveToFile checks the intent with isLaunchExternalCSVZip before copying anything. The setter and
 * getter share the KEY_EXTERNAL_EMAIL key, and toPass chains them to forward the file.
 */
package com.ixvano.android.voicetranslation.common.utils;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.google.android.gms.common.util.IOUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Serializable;

/**
 * 外部メール用のツール
 */
public class ExternalEMailUtil {
    /**
     * 外部メールデータkey
     */
    private static final String KEY_EXTERNAL_EMAIL = "KEY_EXTERNAL_EMAIL";

    /**
     * 外部からCSV起動かどうか zip 添付ファイルを検証する。
     *
     * @param intent {@link Intent} 起動するのインテント
     * @return true 外部メール起動する
     */
    public static boolean isLaunchExternalCSVZip(Intent intent) {
        // The generic application/octet-stream type is accepted as well as application/zip. A null
        // intent, or any action other than VIEW, gives false.
        if (intent != null && Intent.ACTION_VIEW.equals(intent.getAction()) &&
                (TextUtils.equals(intent.getType(), "application/zip")
                 || TextUtils.equals(intent.getType(), "application/octet-stream"))
        ) {
            return true;
        }

        return false;
    }

    /**
     * zipファイルを保存する。
     *
     * @param context {@link Context}
     * @param intent {@link Intent} 起動するのインテント
     * @return 保存された添付ファイル
     */
    public static File saveToFile(Context context, Intent intent) {
        if (!isLaunchExternalCSVZip(intent)) {
            return null;
        }

        File file = null;
        try {
            // Each call creates a new, uniquely named temp file in the cache directory, and the
            // caller owns it from then on, including deleting it.
            file = File.createTempFile("temp", ".zip", context.getCacheDir());
            // try-with-resources closes both streams even when the copy throws.
            try (InputStream inputStream = context.getContentResolver().openInputStream(intent.getData());
                 OutputStream outputStream = new FileOutputStream(file)) {
                IOUtils.copyStream(inputStream, outputStream);
            }

        } catch (IOException e) {
            // On an IOException the partly written file is deleted and null is returned, so
            // callers get either a complete copy or null.
            if (file != null) {
                file.delete();
            }
            file = null;
        }
        return file;
    }

    /**
     * intentに外部メールファイルパスを設定する。
     *
     * @param intent {@link Intent}
     * @param filePath 外部メールファイルパス
     */
    public static void setExternalCSVFilePath(Intent intent, File filePath) {
        intent.putExtra(KEY_EXTERNAL_EMAIL, filePath);
    }

    /**
     * intentから外部メールファイルパスを取得する。
     *
     * @param intent {@link Intent}
     * @return ファイル転送パス
     */
    public static File getExternalCSVFilePath(Intent intent) {
        // Returns null when the extra is absent or is not a File.
        Serializable serializable = intent.getSerializableExtra(KEY_EXTERNAL_EMAIL);
        if (serializable instanceof File) {
            return (File) serializable;
        }

        return null;
    }

    /**
     * 外部メールファイル転送情報送信する。
     *
     * @param intent {@link Intent} 送信するのインテント
     * @param fromIntent {@link Intent} 伝達元のインテント
     */
    public static void toPass(Intent intent, Intent fromIntent) {
        // If fromIntent holds no File, null is stored under the key on the target intent.
        ExternalEMailUtil.setExternalCSVFilePath(intent, ExternalEMailUtil.getExternalCSVFilePath(fromIntent));
    }
}
