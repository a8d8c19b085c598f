/*
 * Plain stand-in helper for the analytics SDK stand-ins DcmAuthThread and DcmSyAdThread (see
 * README): one form POST to the analytics server.
 */
package org.obrefen.analytics.sdk;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

/**
 * Sends one UTF-8 form body with 15-second timeouts and answers the HTTP status, or -1 after
 * logging any I/O or runtime failure.
 */
final class DcmHttp {

    private DcmHttp() {
    }

    static String encode(String value) {
        try {
            return URLEncoder.encode(String.valueOf(value), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return "";
        }
    }

    static int send(String url, String method, String form) {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(15000);
            connection.setRequestMethod(method);
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(form.getBytes("UTF-8"));
            }
            int status = connection.getResponseCode();
            DcmLog.d(DcmTracker.LOGGER_TAG, url + " -> " + status);
            return status;
        } catch (IOException | RuntimeException e) {
            DcmLog.e(DcmTracker.LOGGER_TAG, "send error " + e);
            return -1;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
