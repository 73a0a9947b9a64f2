/*
 * Listens to the accelerometer while the service is started and sends an in-app shake broadcast
 * whenever any axis reading goes past 30 in either direction. onStartCommand registers the service
 * as the listener. onSensorChanged checks the preference on every event; when the preference is
 * off, it unregisters and stops the service. onDestroy unregisters again. Because the service is
 * sticky, the system may recreate it, and the new onStartCommand registers the listener again.
 */
package com.bradevik.basic.service;

import android.app.Service;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.IBinder;

import androidx.annotation.Nullable;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;
import com.bradevik.basic.R;
import com.bradevik.basic.utils.AppPreferences;
import com.yl.lib.privacy_proxy.PrivacySensorProxy;

/**
 * 传感器服务,摇一摇的逻辑在此实现
 */
public class SensorService extends Service implements SensorEventListener {

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // The service is only started, never bound, so it returns null to refuse binding.
        return null;
    }

    /**
     * A non-null argument registers that listener on the default accelerometer at UI rate. A null
     * argument unregisters this service. Nothing happens when there is no sensor manager or no
     * accelerometer.
     */
    private void updateSensorListener(SensorEventListener enable) {
        SensorManager sensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
        if (sensorManager != null) {
            Sensor sensor = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
            if (sensor == null) {
                return;
            }
            if (enable != null) {
                PrivacySensorProxy.SensorProxy.registerListener(sensorManager, enable, sensor,
                        SensorManager.SENSOR_DELAY_UI);
            } else {
                sensorManager.unregisterListener(this, sensor);
            }
        }
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        int sensorType = event.sensor.getType();
        // Checking the preference on each event means switching the feature off takes effect at
        // the next reading: the listener is removed and the service stops itself.
        if (!AppPreferences.isShowFb()) {
            updateSensorListener(null);
            stopSelf();
            return;
        }
        switch (sensorType) {
            case Sensor.TYPE_ACCELEROMETER:
                float x = event.values[0];
                float y = event.values[1];
                float z = event.values[2];
                //摇一摇的敏感度可以通过调整value来控制
                if (Math.abs(x) > 30 || Math.abs(y) > 30 || Math.abs(z) > 30) {
                    Intent intent = new Intent(getString(R.string.action_shake));
                    // The local broadcast reaches only receivers inside this app that are
                    // registered for this action string. Every event over the threshold sends one,
                    // so a single shake can send several.
                    LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        PushAutoTrackHelper.onServiceStartCommand(this, intent, flags, startId);
        updateSensorListener(this);
        // Asks the system to recreate the service after it is killed, which registers the listener
        // again through onStartCommand.
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        updateSensorListener(null);
        super.onDestroy();
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {

    }
}
