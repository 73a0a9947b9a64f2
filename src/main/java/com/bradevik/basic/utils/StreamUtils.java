/*
 * Reads an input stream to the end as bytes or as UTF-8 text, copying through
 * FileIoUtils.copyStream.
 */
package com.bradevik.basic.utils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

public final class StreamUtils {

    private StreamUtils() {
    }

    /**
     * Reads the stream to its end and closes it.
     */
    public static byte[] toByteArray(InputStream in) throws IOException {
        // Declaring the given stream as a resource closes it even when the copy throws, so callers
        // must not reuse it afterwards.
        try (InputStream input = in; ByteArrayOutputStream out = new ByteArrayOutputStream()) {
            FileIoUtils.copyStream(input, out);
            return out.toByteArray();
        }
    }

    public static String readToString(InputStream in) throws IOException {
        // Decoded as UTF-8; malformed byte sequences become replacement characters rather than
        // raising an error.
        return new String(toByteArray(in), StandardCharsets.UTF_8);
    }
}
