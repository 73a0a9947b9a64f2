// Stand-in for the priteno ad SDK's com.priteno.advlib.open.oaid.OaidCallback (the ad service is
// not rebuilt): told the device's advertising id, or why none was read.
package com.priteno.advlib.open.oaid;

public interface OaidCallback {
    void onResult(String oaid);

    void onError(Exception error);
}
