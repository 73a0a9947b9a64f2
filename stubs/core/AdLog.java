// Stand-in for the talnobex ad SDK's logger core.AdLog (the ad service is not rebuilt): debug lines
// go to the platform log.
package core;

import android.util.Log;

public final class AdLog {
    public static void d(String tag, String message) {
        Log.d(tag, message);
    }
}
