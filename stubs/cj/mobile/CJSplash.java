// Stand-in for the cj.mobile ad SDK's cj.mobile.CJSplash (the ad service is not rebuilt): the ad
// never arrives; each load reports an error on the main thread, so the caller's own fallback runs.
package cj.mobile;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;

import cj.mobile.listener.CJSplashListener;

public class CJSplash {

    public void loadAd(Activity activity, String slotId, int width, int height, CJSplashListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onError("-1", "no ad"));
    }

    public void showAd(Activity activity, ViewGroup container) {
    }

    public void destroy() {
    }
}
