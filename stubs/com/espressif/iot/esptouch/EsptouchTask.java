// Stand-in for EspTouch's com.espressif.iot.esptouch.EsptouchTask (the Wi-Fi set-up device is not
// rebuilt): nothing is broadcast and no device can answer, so a run ends with one result that did
// not succeed, or one cancelled result once the task was interrupted.
package com.espressif.iot.esptouch;

import android.content.Context;

import java.util.Collections;
import java.util.List;

public class EsptouchTask implements IEsptouchTask {

    private volatile boolean interrupted;

    public EsptouchTask(byte[] apSsid, byte[] apBssid, byte[] apPassword, Context context) {
    }

    @Override
    public void interrupt() {
        interrupted = true;
    }

    @Override
    public List<IEsptouchResult> executeForResults(int expectTaskResultCount) {
        final boolean cancelled = interrupted;
        IEsptouchResult result = new IEsptouchResult() {
            @Override
            public boolean isSuc() {
                return false;
            }

            @Override
            public boolean isCancelled() {
                return cancelled;
            }
        };
        return Collections.singletonList(result);
    }
}
