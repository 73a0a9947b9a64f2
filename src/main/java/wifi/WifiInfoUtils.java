package wifi;

import android.net.wifi.WifiInfo;

import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;

public final class WifiInfoUtils {

    private WifiInfoUtils() {
    }

    /**
     * The SSID's raw bytes as the platform keeps them, else the bytes of its text without quotes.
     */
    public static byte[] toBytes(WifiInfo wifiInfo) {
        try {
            Method getWifiSsid = WifiInfo.class.getMethod("getWifiSsid");
            Object wifiSsid = getWifiSsid.invoke(wifiInfo);
            if (wifiSsid != null) {
                Method getOctets = wifiSsid.getClass().getMethod("getOctets");
                byte[] octets = (byte[]) getOctets.invoke(wifiSsid);
                if (octets != null && octets.length > 0) {
                    return octets;
                }
            }
        } catch (Exception ignored) {
            // no raw SSID on this platform: the text is used
        }
        String ssid = wifiInfo.getSSID();
        if (ssid == null) {
            return new byte[0];
        }
        if (ssid.length() > 1 && ssid.startsWith("\"") && ssid.endsWith("\"")) {
            ssid = ssid.substring(1, ssid.length() - 1);
        }
        return ssid.getBytes(StandardCharsets.UTF_8);
    }
}
