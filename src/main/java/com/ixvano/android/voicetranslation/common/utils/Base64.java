package com.ixvano.android.voicetranslation.common.utils;

import java.io.IOException;

/**
 * Base64 decoding that reports bad input as IOException, as its callers expect.
 */
public final class Base64 {

    private Base64() {
    }

    /**
     * @param source Base64 text (line breaks allowed)
     * @return the decoded bytes
     * @throws IOException when source is null or not Base64
     */
    public static byte[] decode(String source) throws IOException {
        if (source == null) {
            throw new IOException("no Base64 data");
        }
        try {
            return android.util.Base64.decode(source, android.util.Base64.DEFAULT);
        } catch (IllegalArgumentException e) {
            throw new IOException("bad Base64 data", e);
        }
    }
}
