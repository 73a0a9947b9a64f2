// Stand-in for EspTouch's com.espressif.iot.esptouch.IEsptouchTask (the Wi-Fi set-up device is
// not rebuilt): one run of handing Wi-Fi settings to devices.
package com.espressif.iot.esptouch;

import java.util.List;

public interface IEsptouchTask {
    void interrupt();

    List<IEsptouchResult> executeForResults(int expectTaskResultCount);
}
