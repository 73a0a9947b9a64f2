// Stand-in for TTLock's com.ttlock.bl.sdk.entity.LockError (the door lock is a device that is not
// rebuilt): why an operation on a lock failed.
package com.ttlock.bl.sdk.entity;

public enum LockError {
    LOCK_CONNECT_FAIL("未连接到门锁");

    private final String description;

    LockError(String description) {
        this.description = description;
    }

    public String getDescription() {
        return description;
    }
}
