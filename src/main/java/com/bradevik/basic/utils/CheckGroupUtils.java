/*
 * Wires listeners onto BltTextView views so that checking one view in a set unchecks the others.
 * It can also make each view's solid, stroke and text colours follow its checked state.
 * bindCheckGroup, setSolidColors and setStrokeColors only forward to the matching bind method. The
 * exclusive bind and the colour binds each register their own check-change listener, so they can
 * be combined on the same views in either order.
 */
package com.bradevik.basic.utils;

import androidx.annotation.ColorInt;

import com.bradevik.basic.widgets.BltTextView;

/**
 * Ties a group of checkable BltTextViews together: one checked at a time, and colours that follow
 * the checked state. Each bind applies the colours for the current state at once.
 */
public final class CheckGroupUtils {

    private CheckGroupUtils() {
    }

    /**
     * Checking one view unchecks the others.
     */
    public static void bindExclusiveChecked(BltTextView... views) {
        // A null array does nothing, and an empty one registers nothing.
        if (views == null) {
            return;
        }
        for (BltTextView view : views) {
            // Unchecks are ignored, so the setChecked(false) calls this listener makes on the
            // other views do not start another pass over the group.
            view.addOnCheckChangeListener((v, checked) -> {
                if (!checked) {
                    return;
                }
                for (BltTextView other : views) {
                    // Only views that are still checked, other than the one just checked, are
                    // turned off. Example: with A checked, checking B unchecks A and leaves C
                    // alone.
                    if (other != v && other.isChecked()) {
                        other.setChecked(false);
                    }
                }
            });
            // As in a radio group, a tap checks the view; tapping the checked one changes nothing.
            view.setOnClickListener(v -> {
                // setOnClickListener replaces any click listener the view already had, so a
                // handler set before this bind is lost, and one set after it removes the
                // check-on-tap.
                if (!view.isChecked()) {
                    view.setChecked(true);
                }
            });
        }
    }

    /**
     * Same as bindExclusiveChecked.
     */
    public static void bindCheckGroup(BltTextView... views) {
        bindExclusiveChecked(views);
    }

    public static void bindSolidColor(@ColorInt int checkedColor, @ColorInt int normalColor, BltTextView... views) {
        if (views == null) {
            return;
        }
        for (BltTextView view : views) {
            // The colour for the current state is applied now, because the listener only reacts to
            // later changes; a view that is already checked gets checkedColor straight away.
            view.setSolidColor(view.isChecked() ? checkedColor : normalColor);
            view.addOnCheckChangeListener((v, checked) -> v.setSolidColor(checked ? checkedColor : normalColor));
        }
    }

    public static void setSolidColors(@ColorInt int checkedColor, @ColorInt int normalColor, BltTextView... views) {
        bindSolidColor(checkedColor, normalColor, views);
    }

    public static void bindStrokeColor(@ColorInt int checkedColor, @ColorInt int normalColor, BltTextView... views) {
        if (views == null) {
            return;
        }
        for (BltTextView view : views) {
            // Same pattern as the solid colour, using the view's setStokeColor.
            view.setStokeColor(view.isChecked() ? checkedColor : normalColor);
            view.addOnCheckChangeListener((v, checked) -> v.setStokeColor(checked ? checkedColor : normalColor));
        }
    }

    public static void setStrokeColors(@ColorInt int checkedColor, @ColorInt int normalColor, BltTextView... views) {
        bindStrokeColor(checkedColor, normalColor, views);
    }

    public static void bindTextColor(@ColorInt int checkedColor, @ColorInt int normalColor, BltTextView... views) {
        if (views == null) {
            return;
        }
        for (BltTextView view : views) {
            // Text colour follows the checked state in the same way.
            view.setTextColor(view.isChecked() ? checkedColor : normalColor);
            view.addOnCheckChangeListener((v, checked) -> v.setTextColor(checked ? checkedColor : normalColor));
        }
    }
}
