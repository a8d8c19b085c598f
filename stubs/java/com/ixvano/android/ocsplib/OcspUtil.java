/*
 * Stand-in for the unserved certificate-check library com.ixvano.android.ocsplib (see README).
 * It checks the certificate chain a server presents: every certificate inside its validity
 * dates, and the chain trusted by the platform's default trust manager (the run's trust store).
 * No revocation responder can be reached here, so revocation itself is not asked.
 */
package com.ixvano.android.ocsplib;

import android.content.Context;

import com.ixvano.android.ocsplib.exception.OcspParameterException;
import com.ixvano.android.ocsplib.exception.OcspRequestException;
import com.ixvano.android.ocsplib.exception.OcspResponseException;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.cert.Certificate;
import java.security.cert.CertificateExpiredException;
import java.security.cert.CertificateNotYetValidException;
import java.security.cert.X509Certificate;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

public final class OcspUtil {

    /** verifyUrl result: the chain passed. */
    public static final int RESULT_OK = 0;
    /** verifyUrl result: a certificate of the chain is outside its validity dates. */
    public static final int RESULT_CERT_NOT_VALID_NOW = 1;

    private static final int TIMEOUT_MS = 15000;

    private static Context sContext;

    private OcspUtil() {
    }

    /**
     * Prepares the check for this application.
     *
     * @throws OcspParameterException without a context
     */
    public static void init(Context context) throws OcspParameterException {
        if (context == null) {
            throw new OcspParameterException("context is null");
        }
        sContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    /**
     * Connects to the https URL and checks the chain its server presents.
     *
     * @param url    https URL
     * @param isporo the caller's flag; the chain is checked the same way either way
     * @return RESULT_OK, or RESULT_CERT_NOT_VALID_NOW
     */
    public static int verifyUrl(String url, boolean isporo)
            throws OcspParameterException, OcspRequestException, OcspResponseException {
        URL target;
        try {
            target = new URL(url);
        } catch (MalformedURLException | NullPointerException e) {
            throw new OcspParameterException("not a URL: " + url, e);
        }
        if (!"https".equalsIgnoreCase(target.getProtocol())) {
            throw new OcspParameterException("not an https URL: " + url);
        }
        HttpsURLConnection connection = null;
        Certificate[] chain;
        try {
            connection = (HttpsURLConnection) target.openConnection();
            connection.setConnectTimeout(TIMEOUT_MS);
            connection.setReadTimeout(TIMEOUT_MS);
            connection.connect();
            chain = connection.getServerCertificates();
        } catch (IOException e) {
            throw new OcspRequestException("cannot reach " + target.getHost(), e);
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
        try {
            checkChain(chain);
        } catch (CertificateExpiredException | CertificateNotYetValidException e) {
            return RESULT_CERT_NOT_VALID_NOW;
        }
        return RESULT_OK;
    }

    /**
     * Checks validity dates and trust of a server's chain.
     *
     * @throws CertificateExpiredException     a certificate has expired
     * @throws CertificateNotYetValidException a certificate is not valid yet
     * @throws OcspResponseException           the chain is empty, not X.509 or not trusted
     */
    static void checkChain(Certificate[] chain) throws CertificateExpiredException,
            CertificateNotYetValidException, OcspResponseException {
        if (chain == null || chain.length == 0) {
            throw new OcspResponseException("no server certificate");
        }
        X509Certificate[] x509Chain = new X509Certificate[chain.length];
        for (int i = 0; i < chain.length; i++) {
            if (!(chain[i] instanceof X509Certificate)) {
                throw new OcspResponseException("not an X.509 certificate");
            }
            x509Chain[i] = (X509Certificate) chain[i];
            x509Chain[i].checkValidity();
        }
        try {
            defaultTrustManager().checkServerTrusted(x509Chain, "UNKNOWN");
        } catch (GeneralSecurityException e) {
            throw new OcspResponseException("server certificate not trusted", e);
        }
    }

    private static X509TrustManager defaultTrustManager() throws GeneralSecurityException {
        TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        factory.init((KeyStore) null);
        for (TrustManager manager : factory.getTrustManagers()) {
            if (manager instanceof X509TrustManager) {
                return (X509TrustManager) manager;
            }
        }
        throw new GeneralSecurityException("no X509TrustManager");
    }
}
