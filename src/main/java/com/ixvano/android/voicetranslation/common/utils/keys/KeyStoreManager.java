package com.ixvano.android.voicetranslation.common.utils.keys;

import android.content.Context;
import android.util.Base64;

import com.ixvano.android.voicetranslation.common.utils.LogUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * サービスキーの暗号化・復号.
 *
 * The AES key lives in a file of the app's no-backup folder, so it never leaves the device the
 * way the preferences holding the encrypted service key may (backup and restore): a restored
 * value that no longer decrypts is what SplashActivity detects. Encrypted text is Base64 of the
 * 12-byte GCM nonce followed by the ciphertext and its tag.
 */
public final class KeyStoreManager {

    private static final String KEY_FILE_NAME = "service_key.aes";
    private static final String KEY_ALGORITHM = "AES";
    private static final String TRANSFORMATION = "AES/GCM/NoPadding";
    private static final int KEY_BITS = 256;
    private static final int NONCE_BYTES = 12;
    private static final int TAG_BITS = 128;

    private final File mKeyFile;

    private KeyStoreManager(Context context) {
        mKeyFile = new File(context.getNoBackupFilesDir(), KEY_FILE_NAME);
    }

    public static KeyStoreManager newInstance(Context context) {
        return new KeyStoreManager(context);
    }

    /** Creates the key unless one exists already (values encrypted before stay readable). */
    public void createNewKeys() {
        if (mKeyFile.exists()) {
            return;
        }
        try {
            KeyGenerator generator = KeyGenerator.getInstance(KEY_ALGORITHM);
            generator.init(KEY_BITS, new SecureRandom());
            byte[] encoded = generator.generateKey().getEncoded();
            try (FileOutputStream out = new FileOutputStream(mKeyFile)) {
                out.write(encoded);
            }
        } catch (GeneralSecurityException | IOException e) {
            LogUtils.e("KeyStoreManager", "createNewKeys", e);
        }
    }

    /** Deletes the key: what was encrypted with it no longer decrypts. */
    public void deleteKeys() {
        if (mKeyFile.exists() && !mKeyFile.delete()) {
            LogUtils.e("KeyStoreManager", "deleteKeys", "key not deleted");
        }
    }

    /**
     * @return the encrypted text, or null when there is no key (createNewKeys first)
     */
    public String encryptString(String plainText) {
        SecretKey key = loadKey();
        if (key == null || plainText == null) {
            return null;
        }
        try {
            byte[] nonce = new byte[NONCE_BYTES];
            new SecureRandom().nextBytes(nonce);
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            cipher.init(Cipher.ENCRYPT_MODE, key, new GCMParameterSpec(TAG_BITS, nonce));
            byte[] sealed = cipher.doFinal(plainText.getBytes(StandardCharsets.UTF_8));
            byte[] out = ByteBuffer.allocate(nonce.length + sealed.length).put(nonce).put(sealed).array();
            return Base64.encodeToString(out, Base64.NO_WRAP);
        } catch (GeneralSecurityException e) {
            LogUtils.e("KeyStoreManager", "encryptString", e);
            return null;
        }
    }

    /**
     * @return the plain text, or null when there is no key or the text does not decrypt with it
     */
    public String decryptString(String encryptedText) {
        SecretKey key = loadKey();
        if (key == null || encryptedText == null) {
            return null;
        }
        try {
            byte[] in = Base64.decode(encryptedText, Base64.NO_WRAP);
            if (in.length <= NONCE_BYTES) {
                return null;
            }
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            cipher.init(Cipher.DECRYPT_MODE, key, new GCMParameterSpec(TAG_BITS, in, 0, NONCE_BYTES));
            byte[] plain = cipher.doFinal(in, NONCE_BYTES, in.length - NONCE_BYTES);
            return new String(plain, StandardCharsets.UTF_8);
        } catch (GeneralSecurityException | IllegalArgumentException e) {
            LogUtils.e("KeyStoreManager", "decryptString", e);
            return null;
        }
    }

    private SecretKey loadKey() {
        if (!mKeyFile.exists()) {
            return null;
        }
        byte[] encoded = new byte[(int) mKeyFile.length()];
        try (FileInputStream in = new FileInputStream(mKeyFile)) {
            int read = 0;
            while (read < encoded.length) {
                int n = in.read(encoded, read, encoded.length - read);
                if (n < 0) {
                    return null;
                }
                read += n;
            }
        } catch (IOException e) {
            LogUtils.e("KeyStoreManager", "loadKey", e);
            return null;
        }
        return new SecretKeySpec(encoded, KEY_ALGORITHM);
    }
}
