/*
 * Ends a switch-on flow on a worker thread as soon as the socket session connects, without waiting
 * for a reply: sends a fixed state-2 request, closes the socket, then disables and removes the
 * network in routerSsid. Message 0 then makes the completion handler report success.
 */
package com.torvazo.opensdk;

import java.util.Locale;

final class PairingTask implements Runnable
{
    public final WiFiMeter meter;

    public PairingTask(WiFiMeter paramWiFiMeter)
    {
        this.meter = paramWiFiMeter;
    }

    @Override
    public final void run()
    {
        String body = "{\"state\":2,\"payload\":\"0x800E\"}";
        String request = String.format(Locale.CHINA, "Content-Length: %d\r\n\r\n%s", Integer.valueOf(body.length()), body);
        WiFiMeter.getMeterSocket(this.meter).send(request);
        WiFiMeter.getMeterSocket(this.meter).close();
        WiFiMeter.getWifiHelper(this.meter).disableSavedNetwork(WiFiMeter.getRouterSsid(this.meter));
        WiFiMeter.getWifiHelper(this.meter).removeSavedNetwork(WiFiMeter.getRouterSsid(this.meter));
        WiFiMeter.getCompletionHandler(this.meter).sendEmptyMessage(0);
    }
}
