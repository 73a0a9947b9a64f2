// Stand-in for the cj.mobile ad SDK's cj.mobile.listener.CJSplashListener (the ad service is not
// rebuilt): the events of one splash ad.
package cj.mobile.listener;

public interface CJSplashListener {
    void onClick();

    void onClose();

    void onError(String code, String msg);

    void onLoad();

    void onShow();
}
