// Stand-in for the talnobex ad SDK's com.talnobex.ViewStateProvider (the ad service is not
// rebuilt): what an ad view tells its monitor about its size and visibility.
package com.talnobex;

import android.graphics.Rect;

public interface ViewStateProvider {
    int viewHeight();

    int viewWidth();

    boolean isViewShown();

    int viewVisibility();

    boolean getViewLocalVisibleRect(Rect rect);

    float coveredRatio();
}
