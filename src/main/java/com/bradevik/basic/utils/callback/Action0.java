/*
 * Callback with no arguments, invoked through onCallback.
 */
package com.bradevik.basic.utils.callback;

public interface Action0 {
    void onCallback();
}
