// Stand-in for TTLock's com.ttlock.bl.sdk.api.TTLockClient (the door lock is a device that is not
// rebuilt): Bluetooth state and the request to turn it on go to the platform, but no lock is ever
// in reach, so each lock operation reports LOCK_CONNECT_FAIL on the main thread.
package com.ttlock.bl.sdk.api;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.ttlock.bl.sdk.callback.ControlLockCallback;
import com.ttlock.bl.sdk.callback.GetOperationLogCallback;
import com.ttlock.bl.sdk.entity.LockError;

public class TTLockClient {

    public static final int REQUEST_ENABLE_BT = 1;

    private static final TTLockClient INSTANCE = new TTLockClient();

    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static TTLockClient getDefault() {
        return INSTANCE;
    }

    public boolean isBLEEnabled(Context context) {
        BluetoothManager manager = (BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE);
        BluetoothAdapter adapter = manager == null ? null : manager.getAdapter();
        return adapter != null && adapter.isEnabled();
    }

    public void requestBleEnable(Activity activity) {
        activity.startActivityForResult(new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE), REQUEST_ENABLE_BT);
    }

    public void controlLock(int controlAction, String lockData, String lockMac, ControlLockCallback callback) {
        mainHandler.post(() -> callback.onFail(LockError.LOCK_CONNECT_FAIL));
    }

    public void getOperationLog(int logType, String lockData, String lockMac, GetOperationLogCallback callback) {
        mainHandler.post(() -> callback.onFail(LockError.LOCK_CONNECT_FAIL));
    }
}
