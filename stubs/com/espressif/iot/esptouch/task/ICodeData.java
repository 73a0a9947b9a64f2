// Stand-in for EspTouch's com.espressif.iot.esptouch.task.ICodeData (the Wi-Fi set-up device is not
// rebuilt): a code sequence as bytes and as 8-bit values.
package com.espressif.iot.esptouch.task;

public interface ICodeData {
    byte[] getBytes();

    char[] getU8s();
}
