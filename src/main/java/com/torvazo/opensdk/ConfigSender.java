package com.torvazo.opensdk;

import java.util.Locale;

final class ConfigSender implements Runnable
{
    public final WiFiMeter meter;

    public ConfigSender(WiFiMeter paramWiFiMeter)
    {
        this.meter = paramWiFiMeter;
    }

    @Override
    public final void run()
    {
        String str1 = WiFiMeter.getMeterSsid(this.meter);
        String str2 = WiFiMeter.getMeterPassword(this.meter);
        // For example, ssid abc and pw 12345678 give a 52-character body, so the header reads
        // Content-Length: 52.
        String str3 = String.format("{\"state\":1,\"ssid\":\"%s\",\"pw\":\"%s\",\"noDelay\":1}", jsonEscape(str1), jsonEscape(str2));
        String str4 = String.format(Locale.CHINA, "Content-Length: %d\r\n\r\n%s", Integer.valueOf(str3.length()), str3);
        WiFiMeter.getMeterSocket(this.meter).send(str4);
    }

    private static String jsonEscape(String paramString)
    {
        if (paramString == null) {
            return null;
        }
        StringBuilder localStringBuilder = new StringBuilder();
        for (int i = 0; i < paramString.length(); i++) {
            char c = paramString.charAt(i);
            if (c == '"' || c == '\\') {
                localStringBuilder.append('\\').append(c);
            } else if (c < 0x20) {
                localStringBuilder.append(String.format(Locale.US, "\\u%04x", (int) c));
            } else {
                localStringBuilder.append(c);
            }
        }
        return localStringBuilder.toString();
    }
}
