// Stand-in for EspTouch's com.espressif.iot.esptouch.task.IEsptouchGenerator (the Wi-Fi set-up
// device is not rebuilt): the guide and data codes to broadcast.
package com.espressif.iot.esptouch.task;

public interface IEsptouchGenerator {
    byte[][] getGCBytes2();

    byte[][] getDCBytes2();
}
