// Stand-in for TTLock's com.ttlock.bl.sdk.callback.GetOperationLogCallback (the door lock is a
// device that is not rebuilt): told the lock's operation log, or why it could not be read.
package com.ttlock.bl.sdk.callback;

import com.ttlock.bl.sdk.entity.LockError;

public interface GetOperationLogCallback {
    void onGetLogSuccess(String log);

    void onFail(LockError error);
}
