// Stand-in for the talnobex ad SDK's exposure monitor core.AdMonitor (the ad service is not
// rebuilt): it is told the ad view's window and visibility events and holds the view's state
// provider; with no ad service there is no exposure to report.
package core;

import android.view.ViewTreeObserver;

import com.talnobex.ViewStateProvider;

public class AdMonitor implements ViewTreeObserver.OnPreDrawListener {
    private ViewStateProvider viewStateProvider;

    public void setViewStateProvider(ViewStateProvider provider) {
        this.viewStateProvider = provider;
    }

    public void onAttachedToWindow() {
    }

    public void onDetachedFromWindow() {
    }

    public void onVisibilityAggregated(boolean isVisible) {
    }

    public void onWindowFocusChanged(boolean hasWindowFocus) {
    }

    @Override
    public boolean onPreDraw() {
        return true;
    }
}
