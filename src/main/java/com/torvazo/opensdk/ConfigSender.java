/*
 * Sends the meter the credentials held in meterSsid and meterPassword as a state-1 JSON body
 * behind a Content-Length header. It runs on a worker thread that WiFiMeter starts once the socket
 * session has connected. Both values are JSON-escaped, so quotes, backslashes and control
 * characters stay inside their strings.
 */
package com.torvazo.opensdk;

import java.nio.charset.StandardCharsets;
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
        String ssid = WiFiMeter.getMeterSsid(this.meter);
        String password = WiFiMeter.getMeterPassword(this.meter);
        // For example, ssid abc and pw 12345678 give a 52-byte body, so the header reads
        // Content-Length: 52. The length counts the body's UTF-8 bytes, not its characters.
        String body = String.format("{\"state\":1,\"ssid\":\"%s\",\"pw\":\"%s\",\"noDelay\":1}", jsonEscape(ssid), jsonEscape(password));
        String request = String.format(Locale.CHINA, "Content-Length: %d\r\n\r\n%s", Integer.valueOf(body.getBytes(StandardCharsets.UTF_8).length), body);
        WiFiMeter.getMeterSocket(this.meter).send(request);
    }

    /**
     * Puts a backslash before each quote and backslash, and writes each char below 0x20 as
     * backslash-u plus four hex digits, so a newline (10) becomes backslash-u000a. A null input
     * comes back as null, which String.format then writes as the text null.
     */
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
