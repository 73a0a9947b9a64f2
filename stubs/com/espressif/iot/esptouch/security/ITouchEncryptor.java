// Stand-in for EspTouch's com.espressif.iot.esptouch.security.ITouchEncryptor (the Wi-Fi set-up
// device is not rebuilt): the type of the settings' encryptor, which the app's generator only
// passes along.
package com.espressif.iot.esptouch.security;

public interface ITouchEncryptor {
}
