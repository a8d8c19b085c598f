/*
 * Stand-in for the unserved certificate-check library com.ixvano.android.ocsplib (see README):
 * opens an app connection and lets it go on only when the server's certificate chain passes
 * OcspUtil's check (validity dates, trust by the platform's default trust manager).
 */
package com.ixvano.android.ocsplib;

import com.ixvano.android.ocsplib.exception.OcspResponseException;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.security.cert.CertificateException;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLPeerUnverifiedException;

public class OcspURLConnection {

    private final HttpURLConnection mConnection;

    public OcspURLConnection(HttpURLConnection connection) {
        mConnection = connection;
    }

    /**
     * Connects the wrapped connection and checks its server's chain.
     *
     * @throws IOException the connection failed, or the chain did not pass (the connection is
     *                     then closed)
     */
    public void connect() throws IOException {
        mConnection.connect();
        if (!(mConnection instanceof HttpsURLConnection)) {
            return;
        }
        try {
            OcspUtil.checkChain(((HttpsURLConnection) mConnection).getServerCertificates());
        } catch (CertificateException | OcspResponseException e) {
            mConnection.disconnect();
            SSLPeerUnverifiedException failure = new SSLPeerUnverifiedException(
                    "server certificate check failed: " + mConnection.getURL().getHost());
            failure.initCause(e);
            throw failure;
        }
    }
}
