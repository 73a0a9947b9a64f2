// Stand-in for EspTouch's com.espressif.iot.esptouch.IEsptouchResult (the Wi-Fi set-up device is
// not rebuilt): whether a device took the settings, or the try was cancelled.
package com.espressif.iot.esptouch;

public interface IEsptouchResult {
    boolean isSuc();

    boolean isCancelled();
}
