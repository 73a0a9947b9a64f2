// Stand-in for MSA's com.bun.miitmdid.core.MdidSdkHelper (the device identifier service is not
// rebuilt): this device has no identifier service, so every start answers "device not supported"
// (1008612) and the listener hears that nothing is supported.
package com.bun.miitmdid.core;

import android.content.Context;

import com.bun.miitmdid.interfaces.IIdentifierListener;

public class MdidSdkHelper {

    public static final int INIT_ERROR_DEVICE_NOSUPPORT = 1008612;

    public static int InitSdk(Context context, boolean logEnabled, IIdentifierListener listener) {
        if (listener != null) {
            listener.OnSupport(false, null);
        }
        return INIT_ERROR_DEVICE_NOSUPPORT;
    }
}
