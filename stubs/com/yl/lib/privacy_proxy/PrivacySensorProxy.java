// Stand-in for PrivacySentry's com.yl.lib.privacy_proxy.PrivacySensorProxy (the library is not
// served): logs the sensor registration and makes it on the platform.
package com.yl.lib.privacy_proxy;

import android.hardware.Sensor;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import com.yl.lib.sentry.hook.util.HookUtil;

public class PrivacySensorProxy {

    public static class SensorProxy {

        public static boolean registerListener(SensorManager manager, SensorEventListener listener, Sensor sensor,
                                               int samplingPeriodUs) {
            HookUtil.Logger.log("registerListener", "监听传感器：" + sensor.getName());
            return manager.registerListener(listener, sensor, samplingPeriodUs);
        }
    }
}
