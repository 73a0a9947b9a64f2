// Stand-in for BackgroundLibrary (com.noober.background), which no registry serves: BackgroundFactory gives a view
// the background described by its bl_* layout attributes (those the app's resources declare).
package com.noober.background;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;

import com.noober.background.drawable.DrawableCreator;

/**
 * Resolves the nine bl_* attribute ids by name in the app's package, reads them from the view's
 * attributes and hands any that are set to DrawableCreator, so a view with none keeps its
 * background; the library reads many more bl_* attributes, such as gradients and ripples, but this
 * stub reads only these.
 */
public final class BackgroundFactory {
    private static final String[] NAMES = {
            "bl_solid_color", "bl_stroke_color", "bl_stroke_width", "bl_corners_radius",
            "bl_corners_topLeftRadius", "bl_corners_topRightRadius", "bl_corners_bottomLeftRadius",
            "bl_corners_bottomRightRadius", "bl_pressed_solid_color"};

    private BackgroundFactory() {
    }

    /** Sets the background built from the bl_* attributes; a view that has none keeps its own. */
    public static void setViewBackground(Context context, AttributeSet attrs, View view) {
        if (attrs == null) {
            return;
        }
        int[] ids = new int[NAMES.length];
        boolean any = false;
        for (int i = 0; i < NAMES.length; i++) {
            ids[i] = context.getResources().getIdentifier(NAMES[i], "attr", context.getPackageName());
            any |= ids[i] != 0;
        }
        if (!any) {
            return;
        }
        // obtainStyledAttributes wants the ids in ascending order
        Integer[] order = new Integer[NAMES.length];
        for (int i = 0; i < order.length; i++) {
            order[i] = i;
        }
        java.util.Arrays.sort(order, (a, b) -> Integer.compare(ids[a], ids[b]));
        int[] sorted = new int[ids.length];
        int[] index = new int[ids.length];
        for (int i = 0; i < order.length; i++) {
            sorted[i] = ids[order[i]];
            index[order[i]] = i;
        }
        TypedArray a = context.obtainStyledAttributes(attrs, sorted);
        try {
            boolean set = false;
            for (int i = 0; i < NAMES.length; i++) {
                set |= ids[i] != 0 && a.hasValue(index[i]);
            }
            if (!set) {
                return;
            }
            DrawableCreator.Builder builder = new DrawableCreator.Builder();
            if (a.hasValue(index[0])) {
                builder.setSolidColor(a.getColor(index[0], 0));
            }
            if (a.hasValue(index[1])) {
                builder.setStrokeColor(a.getColor(index[1], 0));
            }
            if (a.hasValue(index[2])) {
                builder.setStrokeWidth(a.getDimension(index[2], 0));
            }
            if (a.hasValue(index[3])) {
                builder.setCornersRadius(a.getDimension(index[3], 0));
            }
            if (a.hasValue(index[4]) || a.hasValue(index[5]) || a.hasValue(index[6]) || a.hasValue(index[7])) {
                builder.setCornersRadius(a.getDimension(index[6], 0), a.getDimension(index[7], 0),
                        a.getDimension(index[4], 0), a.getDimension(index[5], 0));
            }
            if (a.hasValue(index[8])) {
                builder.setPressedSolidColor(a.getColor(index[8], 0));
            }
            view.setBackground(builder.build());
        } finally {
            a.recycle();
        }
    }
}
