/*
 * Callback that reports IM connection status changes as two integers, status and code.
 */
package com.bradevik.basic.utils.rongcloud.interfaces;

/**
 * 融云IM连接状态回调
 */

public interface OnIMConnectedStatusChangeListener {

    void onStatusChange(int status, int code);
}
