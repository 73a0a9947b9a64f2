/*
 * Holds two strings, lockData and lockMac. With no @SerializedName, Gson maps them from keys
 * spelled exactly as the field names.
 */
package com.bradevik.landlord.entity;

public class BluetoothKeyInfo {

    private String lockData;
    private String lockMac;

    public String getLockData() {
        return lockData;
    }

    public void setLockData(String lockData) {
        this.lockData = lockData;
    }

    public String getLockMac() {
        return lockMac;
    }

    public void setLockMac(String lockMac) {
        this.lockMac = lockMac;
    }
}
