// Stand-in for the priteno ad SDK's com.priteno.advlib.open.oaid.OAIDException (the ad service is
// not rebuilt): reading the advertising id failed.
package com.priteno.advlib.open.oaid;

public class OAIDException extends Exception {
    public OAIDException(String message) {
        super(message);
    }
}
