package com.ixvano.android.voicetranslation.billing;

import android.text.TextUtils;

import com.ixvano.android.voicetranslation.common.utils.Base64;
import com.ixvano.android.voicetranslation.common.utils.LogUtils;

import java.io.IOException;
import java.security.InvalidKeyException;
import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.security.Signature;
import java.security.SignatureException;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.X509EncodedKeySpec;

/**
 * Security-related methods.
 */
class Security {

    private static final String TAG = "Security";
    private static final String base64EncodedPublicKey = BillingConfig.PUBLIC_KEY;

    private static final String KEY_FACTORY_ALGORITHM = "RSA";
    private static final String SIGNATURE_ALGORITHM = "SHA1withRSA";

    /**
     * Verifies that the data was signed with the given signature, and returns
     * whether the verification succeeded.
     * @param signedData the signed JSON string (signed, not encrypted)
     * @param signature the signature for the data, signed with the private key
     */
    static boolean verifyPurchase(final String signedData, final String signature) {
        LogUtils.d(TAG, "verifyPurchase", "START");
        if (TextUtils.isEmpty(signedData) || TextUtils.isEmpty(base64EncodedPublicKey) || TextUtils.isEmpty(signature)) {
            LogUtils.e(TAG, base64EncodedPublicKey, "Purchase verification failed: missing data.");
            LogUtils.d(TAG, "verifyPurchase", "END");
            return false;
        }

        final PublicKey key = Security.generatePublicKey(base64EncodedPublicKey);
        LogUtils.d(TAG, "verifyPurchase", "END");
        return Security.verify(key, signedData, signature);
    }

    /**
     * Generates a PublicKey instance from a string containing the
     * Base64-encoded public key.
     *
     * @param encodedPublicKey Base64-encoded public key
     * @return PublicKey
     * @throws IllegalArgumentException if encodedPublicKey is invalid
     */
    private static PublicKey generatePublicKey(final String encodedPublicKey) {
        LogUtils.d(TAG, "generatePublicKey", "START");
        try {
            final byte[] decodedKey = Base64.decode(encodedPublicKey);
            final KeyFactory keyFactory = KeyFactory.getInstance(KEY_FACTORY_ALGORITHM);
            LogUtils.d(TAG, "generatePublicKey", "END");
            return keyFactory.generatePublic(new X509EncodedKeySpec(decodedKey));
        } catch (final NoSuchAlgorithmException e) {
            // "RSA" is guaranteed to be available.
            LogUtils.d(TAG, "generatePublicKey", "END");
            throw new RuntimeException(e);
        } catch (final InvalidKeySpecException e) {
            LogUtils.e(TAG, base64EncodedPublicKey, "Invalid key specification.");
            LogUtils.d(TAG, "generatePublicKey", "END");
            throw new IllegalArgumentException(e);
        } catch (final IOException e) {
            LogUtils.e(TAG, base64EncodedPublicKey, "Base64 decoding failed.");
            LogUtils.d(TAG, "generatePublicKey", "END");
            throw new IllegalArgumentException(e);
        }
    }

    /**
     * Verifies that the signature from the server matches the computed
     * signature on the data.  Returns true if the data is correctly signed.
     *
     * @param publicKey public key associated with the developer account
     * @param signedData signed data from server
     * @param signature server signature
     * @return true if the data and signature match
     */
    private static boolean verify(final PublicKey publicKey, final String signedData, final String signature) {
        LogUtils.d(TAG, "verify", "START");
        Signature sig;
        try {
            sig = Signature.getInstance(SIGNATURE_ALGORITHM);
            sig.initVerify(publicKey);
            sig.update(signedData.getBytes());
            if (!sig.verify(Base64.decode(signature))) {
                LogUtils.e(TAG, base64EncodedPublicKey, "Signature verification failed.");
                LogUtils.d(TAG, "verify", "END");
                return false;
            }
            LogUtils.d(TAG, "verify", "END");
            return true;
        } catch (final NoSuchAlgorithmException e) {
            LogUtils.e(TAG, base64EncodedPublicKey, "NoSuchAlgorithmException.");
        } catch (final InvalidKeyException e) {
            LogUtils.e(TAG, base64EncodedPublicKey, "Invalid key specification.");
        } catch (final SignatureException e) {
            LogUtils.e(TAG, base64EncodedPublicKey, "Signature exception.");
        } catch (final IOException e) {
            LogUtils.e(TAG, base64EncodedPublicKey, "Base64 decoding failed.");
        }
        LogUtils.d(TAG, "verify", "END");
        return false;
    }

    static boolean verifyDeveloperPayload(final Purchase p) {
        LogUtils.d(TAG, "verifyDeveloperPayload", "START");

        // The developer payload is not checked.

        LogUtils.d(TAG, "verifyDeveloperPayload", "END");
        return true;

    }
}
