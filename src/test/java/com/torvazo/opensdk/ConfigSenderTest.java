/*
 * Checks that the request telling a meter to join a network carries the Wi-Fi name and password
 * intact, with a Content-Length that fits its body. sentFor starts a network config on a
 * WiFiMeter, redirects its socket writer into a StringWriter, runs ConfigSender once, releases the
 * meter, then splits the captured text into header and body.
 */
package com.torvazo.opensdk;

import static org.junit.Assert.assertEquals;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.nio.charset.StandardCharsets;

/** The network that a Xinyu meter is told to join. */
@RunWith(RobolectricTestRunner.class)
public class ConfigSenderTest {

    /** The request that the meter is sent to join this network, split into its header and body. */
    private static String[] sentFor(String ssid, String password) throws Exception {
        WiFiMeter meter = new WiFiMeter(RuntimeEnvironment.getApplication());
        meter.startNetworkConfig("XY-0042", "meterpw", ssid, password, new WiFiMeter.Callback() {
            @Override
            public void onFail(int event, String describe) {
            }

            @Override
            public void onSuc() {
            }
        });
        StringWriter sent = new StringWriter();
        // Set after startNetworkConfig, so whatever ConfigSender writes is captured in sent.
        WiFiMeter.getMeterSocket(meter).writer = new PrintWriter(sent);

        new ConfigSender(meter).run();
        meter.release();
        // trim drops trailing line breaks; the blank line between header and body leaves the
        // header at [0] and the body at [1].
        return sent.toString().trim().split("\r\n\r\n");
    }

    @Test
    public void aWifiPasswordWithAQuoteAndABackslashReachesTheMeterWhole() throws Exception {
        String[] request = sentFor("Home", "pa\"ss\\1");
        // The body here is ASCII, so its character count equals its byte count.
        assertEquals("Content-Length: " + request[1].length(), request[0]);
        JSONObject body = new JSONObject(request[1]);
        assertEquals("Home", body.getString("ssid"));
        assertEquals("pa\"ss\\1", body.getString("pw"));
    }

    @Test
    public void aChineseNetworkNameIsCountedInBytes() throws Exception {
        String[] request = sentFor("我的家", "密码1234");
        // Each of these Chinese characters takes three bytes in UTF-8, so "我的家" is 9 bytes but 3
        // chars; a length counted in chars would not match here.
        assertEquals("Content-Length: " + request[1].getBytes(StandardCharsets.UTF_8).length, request[0]);
        assertEquals("我的家", new JSONObject(request[1]).getString("ssid"));
    }
}
