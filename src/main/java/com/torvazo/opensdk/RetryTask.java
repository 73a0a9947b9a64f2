/*
 * Asks the meter for its state again after a pause, on a worker thread that retryRouterConnect
 * starts when the meter replies state 3 or 6. It first counts itself in configRetryCount, which
 * caps the retries at 6 and makes a later Wi-Fi drop count as success.
 */
package com.torvazo.opensdk;

import java.util.Locale;

final class RetryTask implements Runnable
{
    public final WiFiMeter meter;

    public RetryTask(WiFiMeter paramWiFiMeter)
    {
        this.meter = paramWiFiMeter;
    }

    @Override
    public final void run()
    {
        WiFiMeter.incrementConfigRetry(this.meter);
        try
        {
            if (WiFiMeter.getConfigRetryCount(this.meter) == 0) {
                Thread.sleep(10000L);
            } else {
                Thread.sleep(3000L);
            }
        }
        catch (Exception localException)
        {
            // An interrupted sleep is only printed, and the query is still sent.
            localException.printStackTrace();
        }
        String body = "{\"state\":0}";
        String request = String.format(Locale.CHINA, "Content-Length: %d\r\n\r\n%s", Integer.valueOf(body.length()), body);
        WiFiMeter.getMeterSocket(this.meter).send(request);
    }
}
