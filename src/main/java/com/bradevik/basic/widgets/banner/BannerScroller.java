/*
 * A Scroller that ignores any duration handed to startScroll and uses its own configurable
 * duration instead, 800 ms unless setDuration changes it, so every scroll it runs lasts the same
 * time.
 */
package com.bradevik.basic.widgets.banner;

import android.content.Context;
import android.view.animation.Interpolator;
import android.widget.Scroller;

public class BannerScroller extends Scroller {
    private int duration = 800;

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public BannerScroller(Context context) {
        super(context);
    }

    public BannerScroller(Context context, Interpolator interpolator) {
        super(context, interpolator);
    }

    public BannerScroller(Context context, Interpolator interpolator, boolean flywheel) {
        super(context, interpolator, flywheel);
    }

    /**
     * The parameter shadows the field, so this.duration is needed to discard the caller's value.
     */
    @Override
    public void startScroll(int startX, int startY, int dx, int dy, int duration) {
        super.startScroll(startX, startY, dx, dy, this.duration);
    }

    @Override
    public void startScroll(int startX, int startY, int dx, int dy) {
        super.startScroll(startX, startY, dx, dy, duration);
    }
}
