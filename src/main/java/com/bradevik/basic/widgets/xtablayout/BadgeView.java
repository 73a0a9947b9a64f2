/*
 * Draws a red oval in the target view's overlay at its top-right corner. Each setter converts its
 * value and calls place(), which sets the oval's bounds from the target's current width. show()
 * adds the oval and a layout-change listener so later resizes re-place it, and hide() removes
 * both. The shown flag makes repeated show() or hide() calls do nothing.
 */
package com.bradevik.basic.widgets.xtablayout;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;

/**
 * A red dot at the top right corner of a view (a tab), drawn over it.
 */
public class BadgeView {

    private final View target;
    private final GradientDrawable dot = new GradientDrawable();
    private final float density;
    private int marginPx;
    private int offsetX;
    private int offsetY;
    private int radiusPx;
    private boolean shown;
    /**
     * Ignores every argument and rereads the target's width in place(), so a width change moves
     * the dot to the new right edge.
     */
    private final View.OnLayoutChangeListener relayout = (v, l, t, r, b, ol, ot, or, ob) -> place();

    public BadgeView(Context context, View target) {
        this.target = target;
        this.density = context.getResources().getDisplayMetrics().density;
        dot.setShape(GradientDrawable.OVAL);
        dot.setColor(Color.parseColor("#FF3E33"));
        // The default radius is 4dp, truncated to whole pixels: at density 1.5 this gives 6px.
        radiusPx = (int) (4 * density);
    }

    public void setBadgeMargin(int marginDp) {
        marginPx = (int) (marginDp * density);
        place();
    }

    /**
     * Offsets are raw pixels and are not scaled by density like the margin and radius; a positive
     * x moves the dot right and a positive y moves it down.
     */
    public void setBadgeOffset(int x, int y) {
        offsetX = x;
        offsetY = y;
        place();
    }

    /**
     * A round dot of the given radius (dp).
     */
    public void setOvalShape(int radiusDp) {
        radiusPx = (int) (radiusDp * density);
        place();
    }

    /**
     * Example at density 2 with a 5dp margin, 4dp radius, no offset and a 100px-wide target: right
     * = 90, top = 10, bounds 74,10 to 90,26.
     */
    private void place() {
        int right = target.getWidth() - marginPx + offsetX;
        int top = marginPx + offsetY;
        dot.setBounds(right - 2 * radiusPx, top, right, top + 2 * radiusPx);
        target.invalidate();
    }

    public void show() {
        if (shown) {
            return;
        }
        shown = true;
        place();
        target.getOverlay().add(dot);
        target.addOnLayoutChangeListener(relayout);
    }

    public void hide() {
        if (!shown) {
            return;
        }
        shown = false;
        target.getOverlay().remove(dot);
        target.removeOnLayoutChangeListener(relayout);
    }

    public boolean isShown() {
        return shown;
    }
}
