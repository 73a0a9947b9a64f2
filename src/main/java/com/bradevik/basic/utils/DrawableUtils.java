/*
 * Builds view drawables: a checked/unchecked selector from two resource ids, and RippleDrawables
 * whose content is a color or given drawable and whose mask is a circle, rectangle, rounded
 * rectangle, oval or that drawable. loadDrawable fetches each resource and forces a state refresh
 * through toggleCheckedState before createSelector adds it. The ripple builders keep no shared
 * state.
 */
package com.bradevik.basic.utils;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.RippleDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.StateListDrawable;
import android.graphics.drawable.shapes.Shape;

import androidx.annotation.ColorInt;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.appcompat.content.res.AppCompatResources;

public class DrawableUtils {

    private static final int[] CHECKED_STATE_SET = {
            android.R.attr.state_checked
    };
    private static final int[] EMPTY_STATE_SET = {};

    /**
     * 根据选中和未选中两张图片的id，创建一个StateListDrawable
     *
     * @param checkedId 表示以checked状态的图片id
     * @param unchekedId 表示以unchecked状态的图片id
     */

    public static Drawable createSelector(@NonNull Context context, @DrawableRes int checkedId, @DrawableRes int unchekedId) {
        StateListDrawable stateListDrawable = new StateListDrawable();
        // StateListDrawable uses the first added state set that matches, and the empty set matches
        // every state, so the checked entry must be added first or it would never show.
        stateListDrawable.addState(CHECKED_STATE_SET, loadDrawable(context, checkedId));
        stateListDrawable.addState(EMPTY_STATE_SET, loadDrawable(context, unchekedId));
        return stateListDrawable;
    }

    /**
     * 先切换状态再恢复原状态，以刷新drawable
     */
    private static void toggleCheckedState(Drawable drawable) {
        // setState only reacts when the new array differs from the current one, so the drawable is
        // moved to another state (checked if it had none, empty otherwise) and then set back,
        // making it re-evaluate its original state.
        int[] state = drawable.getState();
        if (state == null || state.length == 0) {
            drawable.setState(CHECKED_STATE_SET);
        } else {
            drawable.setState(EMPTY_STATE_SET);
        }
        drawable.setState(state);
    }

    public static Drawable loadDrawable(Context context, int drawableId) {
        Drawable drawable = null;
        // An id of -1, or a resource AppCompatResources cannot load, yields null, which
        // createSelector passes on to addState.
        if (-1 != drawableId) {
            drawable = AppCompatResources.getDrawable(context, drawableId);
            if (drawable != null) {
                toggleCheckedState(drawable);
            }
        }
        return drawable;
    }
    /**
     * TargetApi only silences lint; RippleDrawable needs API 21, so callers must check the version
     * before using these builders.
     */
    @TargetApi(21)
    public static Drawable createCircleRipple(@ColorInt int color, @ColorInt int touchColor) {
        ColorStateList colorStateList = ColorStateList.valueOf(touchColor);
        ColorDrawable colorDrawable = new ColorDrawable(color);
        // The shape is the ripple mask, limiting where the touchColor ripple draws over the color
        // layer; its width and height follow the drawable's bounds.
        ShapeDrawable shapeDrawable = new ShapeDrawable(new Shape() {
            @Override
            public void draw(Canvas canvas, Paint paint) {
                // Radius is half the shorter side, so 100x60 bounds give a circle at (50, 30) with
                // radius 30, whereas createOvalRipple fills all 100x60.
                float minSize = Math.min(getWidth(), getHeight());
                canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, minSize / 2f, paint);

            }
        });
        return new RippleDrawable(colorStateList, colorDrawable, shapeDrawable);
    }
    @TargetApi(21)
    public static Drawable createRectRipple(@ColorInt int color, @ColorInt int touchColor) {
        ColorStateList colorStateList = ColorStateList.valueOf(touchColor);
        ColorDrawable colorDrawable = new ColorDrawable(color);
        ShapeDrawable shapeDrawable = new ShapeDrawable(new Shape() {
            @Override
            public void draw(Canvas canvas, Paint paint) {
                canvas.drawRect(0, 0, getWidth(), getHeight(), paint);
            }
        });
        return new RippleDrawable(colorStateList, colorDrawable, shapeDrawable);
    }
    @TargetApi(21)
    public static Drawable createRoundRectRipple(@ColorInt int color, @ColorInt int touchColor, final int topLeftRadius, final int topRightRadius, final int bottomRightRadius, final int bottomLeftRadius) {
        final Path path = new Path();
        ColorStateList colorStateList = ColorStateList.valueOf(touchColor);
        ColorDrawable colorDrawable = new ColorDrawable(color);
        ShapeDrawable shapeDrawable = new ShapeDrawable(new Shape() {
            @Override
            public void draw(Canvas canvas, Paint paint) {
                // Built on the first draw from the size at that moment and reused afterwards; the
                // array holds x and y radii per corner in top-left, top-right, bottom-right,
                // bottom-left order, as addRoundRect expects.
                if (path.isEmpty()) {
                    float[] floats = {topLeftRadius, topLeftRadius, topRightRadius, topRightRadius, bottomRightRadius, bottomRightRadius, bottomLeftRadius, bottomLeftRadius};
                    path.addRoundRect(0, 0, getWidth(), getHeight(), floats, Path.Direction.CW);
                }
                canvas.drawPath(path, paint);
            }
        });
        return new RippleDrawable(colorStateList, colorDrawable, shapeDrawable);
    }
    @TargetApi(21)
    public static Drawable createDrawableRipple(Drawable drawable, @ColorInt int touchColor) {
        ColorStateList colorStateList = ColorStateList.valueOf(touchColor);
        // The same drawable is content and mask, so the ripple shows only where that drawable has
        // non-transparent pixels.
        return new RippleDrawable(colorStateList, drawable, drawable);
    }
    @TargetApi(21)
    public static Drawable createOvalRipple(@ColorInt int color, @ColorInt int touchColor) {
        ColorStateList colorStateList = ColorStateList.valueOf(touchColor);
        ColorDrawable colorDrawable = new ColorDrawable(color);
        ShapeDrawable shapeDrawable = new ShapeDrawable(new Shape() {
            @Override
            public void draw(Canvas canvas, Paint paint) {
                canvas.drawOval(0, 0, getWidth(), getHeight(), paint);
            }
        });
        return new RippleDrawable(colorStateList, colorDrawable, shapeDrawable);
    }
}
