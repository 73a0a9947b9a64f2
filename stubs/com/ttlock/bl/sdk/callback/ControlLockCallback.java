// Stand-in for TTLock's com.ttlock.bl.sdk.callback.ControlLockCallback (the door lock is a device
// that is not rebuilt): told how opening or closing a lock went.
package com.ttlock.bl.sdk.callback;

import com.ttlock.bl.sdk.entity.LockError;

public interface ControlLockCallback {
    void onControlLockSuccess(int lockAction, int battery, int uniqueId);

    void onFail(LockError error);
}
