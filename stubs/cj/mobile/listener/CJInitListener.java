// Stand-in for the cj.mobile ad SDK's cj.mobile.listener.CJInitListener (the ad service is not
// rebuilt): told whether the SDK started.
package cj.mobile.listener;

public interface CJInitListener {
    void initSuccess();

    void initFailed(String msg);
}
