package com.bradevik.basic.router;

import android.content.Intent;

/**
 * Router calls this only for activities started through one of its router fragments.
 */
public interface ActivityCallback {
    /**
     * on callback
     *
     * @param resultCode resultCode
     * @param result     result
     */
    void onCallback(int resultCode, Intent result);
}
