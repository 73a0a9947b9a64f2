/*
 * Parses a colon-separated BSSID into six bytes, leaving zero each byte that is missing or
 * unparsable.
 */
package wificonfig;

/**
 * A BSSID ("aa:bb:cc:dd:ee:ff") as its six bytes.
 */
public final class BssidUtils {

    private BssidUtils() {
    }

    public static byte[] parseBssid(String bssid) {
        byte[] bytes = new byte[6];
        if (bssid == null) {
            return bytes;
        }
        String[] parts = bssid.split(":");
        // Only the first six parts are read, so "aa:bb" fills two bytes and leaves four at zero.
        for (int i = 0; i < parts.length && i < bytes.length; i++) {
            try {
                // The value is parsed as an int and then narrowed, so "ff" becomes -1.
                bytes[i] = (byte) Integer.parseInt(parts[i].trim(), 16);
            } catch (NumberFormatException e) {
                bytes[i] = 0;
            }
        }
        return bytes;
    }
}
