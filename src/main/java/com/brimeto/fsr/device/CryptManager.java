package com.brimeto.fsr.device;

import java.security.GeneralSecurityException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * cryptography manager.<br>
 * Default key generation is PBEWITHSHA256AND128BITAES-CBC-BC. PBE key length
 * is 128bit, crypt method is AES/CBC/PKCS5Padding. iv is 0x00. salt is 0x00.
 *
 */
public class CryptManager {
    /**
     * encryptor.
     */
    private Cipher mEncryptor;

    /**
     * decryptor.
     */
    private Cipher mDecryptor;

    /**
     * key generation algorithm.
     */
    private String keygenAlgorithm = "PBEWITHSHA256AND128BITAES-CBC-BC";

    /**
     * cipher algorithm.
     */
    private String cipherAlgorithm = "AES/CBC/PKCS5Padding";

    /**
     * password for key generation.
     */
    private String randomPassword = CryptManager.class.getSimpleName();

    /**
     * iteration count for key generation.
     */
    private int iterationCount = 256;

    /**
     * keylength.
     */
    private int keyLength = 128;

    /**
     * secret algorithm.
     */
    private String secretAlgorithm = "AES";

    /**
     * secret key.
     */
    private byte[] secretKey = null;

    /**
     * iv.
     */
    private byte[] cryptIv = {0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};

    /**
     * salt.
     */
    private byte[] cryptSalt = {0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};

    /**
     * Setup.
     */
    public void setup() {
        try {
            if (this.secretKey == null) {
                SecretKeyFactory factory = SecretKeyFactory.getInstance(this.keygenAlgorithm);
                PBEKeySpec keySpec = new PBEKeySpec(this.randomPassword.toCharArray(), this.cryptSalt,
                        this.iterationCount, this.keyLength);
                SecretKey privateKey = factory.generateSecret(keySpec);
                this.secretKey = privateKey.getEncoded();
            }
            SecretKeySpec secretKeySpec = new SecretKeySpec(this.secretKey, this.secretAlgorithm);

            this.mEncryptor = Cipher.getInstance(this.cipherAlgorithm);
            this.mEncryptor.init(Cipher.ENCRYPT_MODE, secretKeySpec, new IvParameterSpec(this.cryptIv));
            this.mDecryptor = Cipher.getInstance(this.cipherAlgorithm);
            this.mDecryptor.init(Cipher.DECRYPT_MODE, secretKeySpec, new IvParameterSpec(this.cryptIv));

        } catch (GeneralSecurityException e) {
            throw new RuntimeException("Invalid environment", e);
        }
    }

    /**
     * Encrypt the input byte.
     *
     * @param input
     *            Input data.
     * @return Encrypted data.
     * @throws IllegalBlockSizeException
     *             Illegal block size exception.
     * @throws BadPaddingException
     *             Bad padding exception.
     */
    public byte[] encrypt(byte[] input)
            throws IllegalBlockSizeException, BadPaddingException {
        if (this.mEncryptor == null) {
            setup();
        }
        return this.mEncryptor.doFinal(input);
    }

    /**
     * Decrypt the input byte.
     *
     * @param input
     *            Input data.
     * @return Decrypted data.
     * @throws IllegalBlockSizeException
     *             Illegal block size exception.
     * @throws BadPaddingException
     *             Bad padding exception.
     */
    public byte[] decrypt(byte[] input)
            throws IllegalBlockSizeException, BadPaddingException {
        if (this.mDecryptor == null) {
            setup();
        }
        return this.mDecryptor.doFinal(input);
    }

    /**
     * Set key generation algorithm.
     *
     * @param keygenAlgorithm
     *            Algorithm for key generation.
     */
    public void setKeygenAlgorithm(String keygenAlgorithm) {
        this.keygenAlgorithm = keygenAlgorithm;
    }

    /**
     * Set cipher algorithm.
     *
     * @param keygenAlgorithm
     *            Algorithm for the cipher.
     */
    public void setCipherAlgorithm(String keygenAlgorithm) {
        this.cipherAlgorithm = keygenAlgorithm;
    }

    /**
     * Set password for key generation.
     *
     * @param randomKey
     *            Password for key generation.
     */
    public void setRandomKey(String randomKey) {
        this.randomPassword = randomKey;
    }

    /**
     * Set the iteration count for key generation.
     *
     * @param iteration
     *            Iteration count for key generation.
     */
    public void setIteration(int iteration) {
        this.iterationCount = iteration;
    }

    /**
     * Set keylength.
     *
     * @param length
     *            Keylength.
     */
    public void setKeyLength(int length) {
        this.keyLength = length;
    }

    /**
     * Set secrete algorithm.
     *
     * @param secretAlgorithm
     *            String secrete ALgorithm.
     */
    public void setSecretAlgorithm(String secretAlgorithm) {
        this.secretAlgorithm = secretAlgorithm;
    }

    /**
     * Set secrete key.
     *
     * @param secretKey
     *            byte[] secretKey.
     */
    public void setSecretKey(byte[] secretKey) {
        this.secretKey = secretKey;
    }

    /**
     * Set iv.
     *
     * @param iv
     *            Initialization vector.
     */
    public void setIv(byte[] iv) {
        this.cryptIv = iv;
    }

    /**
     * Set salt.
     *
     * @param salt
     *            byte array of salt.
     */
    public void setSalt(byte[] salt) {
        this.cryptSalt = salt;
    }
}
