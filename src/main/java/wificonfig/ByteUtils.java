package wificonfig;

import java.nio.charset.StandardCharsets;

public final class ByteUtils {

    private ByteUtils() {
    }

    /**
     * The UTF-8 bytes of the text, none for null.
     */
    public static byte[] toBytes(String text) {
        return text == null ? new byte[0] : text.getBytes(StandardCharsets.UTF_8);
    }
}
