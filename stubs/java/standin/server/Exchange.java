/*
 * Part of the stand-in server (see StandInServer): one HTTP/1.1 request read from a connection
 * and its answer. Response header names are sent exactly as given (X_MSG_VER, X-SCN-IT-Result),
 * as the app's code looks them up with that case.
 */
package standin.server;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

final class Exchange {

    final String method;
    /** Path and query as sent, e.g. /msg-gw/getMsg or /scn/x;jsessionid=…. */
    final String uri;
    final byte[] body;
    private final Map<String, String> requestHeaders;
    private final Map<String, String> responseHeaders = new LinkedHashMap<>();
    private final OutputStream out;
    private boolean sent;

    private Exchange(String method, String uri, Map<String, String> headers, byte[] body, OutputStream out) {
        this.method = method;
        this.uri = uri;
        this.requestHeaders = headers;
        this.body = body;
        this.out = out;
    }

    /** Reads the next request, or returns null at the end of the connection. */
    static Exchange read(InputStream in, OutputStream out) throws IOException {
        String requestLine = line(in);
        while (requestLine != null && requestLine.isEmpty()) {
            requestLine = line(in);
        }
        if (requestLine == null) {
            return null;
        }
        String[] parts = requestLine.split(" ");
        if (parts.length < 3) {
            throw new IOException("bad request line: " + requestLine);
        }
        Map<String, String> headers = new LinkedHashMap<>();
        for (String header = line(in); header != null && !header.isEmpty(); header = line(in)) {
            int colon = header.indexOf(':');
            if (colon > 0) {
                // A repeated header name keeps only its last value here, while HTTP/1.1 lets a
                // receiver join repeated fields into one comma-separated value.
                headers.put(header.substring(0, colon).trim().toLowerCase(Locale.ROOT), header.substring(colon + 1).trim());
            }
        }
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        if ("chunked".equalsIgnoreCase(headers.get("transfer-encoding"))) {
            // Chunk extensions after ';' are dropped and only the hex size is read. A last chunk
            // of size 0 ends the loop, so the trailer lines are then read and discarded.
            for (int size = Integer.parseInt(line(in).split(";")[0].trim(), 16); size > 0;
                 size = Integer.parseInt(line(in).split(";")[0].trim(), 16)) {
                copy(in, body, size);
                line(in);
            }
            for (String trailer = line(in); trailer != null && !trailer.isEmpty(); trailer = line(in)) {
                // trailers are not used
            }
        } else if (headers.containsKey("content-length")) {
            copy(in, body, Integer.parseInt(headers.get("content-length")));
        }
        return new Exchange(parts[0], parts[1], headers, body.toByteArray(), out);
    }

    private static String line(InputStream in) throws IOException {
        ByteArrayOutputStream line = new ByteArrayOutputStream();
        for (int c = in.read(); ; c = in.read()) {
            if (c < 0) {
                return line.size() == 0 ? null : line.toString("ISO-8859-1");
            }
            if (c == '\n') {
                String text = line.toString("ISO-8859-1");
                return text.endsWith("\r") ? text.substring(0, text.length() - 1) : text;
            }
            line.write(c);
        }
    }

    private static void copy(InputStream in, ByteArrayOutputStream to, int size) throws IOException {
        byte[] buffer = new byte[8192];
        while (size > 0) {
            int n = in.read(buffer, 0, Math.min(size, buffer.length));
            if (n < 0) {
                throw new IOException("body cut short");
            }
            to.write(buffer, 0, n);
            size -= n;
        }
    }

    /** A request header, any case. */
    String header(String name) {
        return requestHeaders.get(name.toLowerCase(Locale.ROOT));
    }

    /** The request headers, names in lower case. */
    Map<String, String> headers() {
        return requestHeaders;
    }

    /** Path without query and without a ;jsessionid= suffix. */
    String path() {
        String path = uri.split("\\?")[0];
        return path.split(";")[0];
    }

    void setHeader(String name, String value) {
        responseHeaders.put(name, value);
    }

    boolean isSent() {
        return sent;
    }

    void send(int status, String contentType, byte[] data) throws IOException {
        if (contentType != null) {
            responseHeaders.put("Content-Type", contentType);
        }
        boolean head = "HEAD".equals(method);
        StringBuilder responseHead = new StringBuilder("HTTP/1.1 ").append(status).append(' ').append(reason(status)).append("\r\n");
        for (Map.Entry<String, String> header : responseHeaders.entrySet()) {
            responseHead.append(header.getKey()).append(": ").append(header.getValue()).append("\r\n");
        }
        responseHead.append("Content-Length: ").append(data.length).append("\r\n\r\n");
        out.write(responseHead.toString().getBytes(StandardCharsets.UTF_8));
        if (!head) {
            out.write(data);
        }
        out.flush();
        sent = true;
    }

    private static String reason(int status) {
        switch (status) {
            case 200: return "OK";
            case 400: return "Bad Request";
            case 404: return "Not Found";
            case 500: return "Internal Server Error";
            // Any status other than these four gets the reason phrase "Status" rather than its
            // standard phrase, such as 405 "Method Not Allowed".
            default: return "Status";
        }
    }
}
