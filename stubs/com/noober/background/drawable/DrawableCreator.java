// Stand-in for BackgroundLibrary (com.noober.background), which no registry serves: DrawableCreator.Builder builds
// a GradientDrawable (fill, stroke, corners), in a StateListDrawable when a pressed look is given or a
// RippleDrawable when a ripple is asked for.
package com.noober.background.drawable;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.RippleDrawable;
import android.graphics.drawable.StateListDrawable;

/**
 * Builder gathers fill, stroke, corner and pressed settings, and build turns them into a rectangle
 * GradientDrawable, wrapped in a RippleDrawable when a ripple is set or in a StateListDrawable
 * when a pressed drawable or colour is given; the ripple path ignores the pressed settings. The
 * library's builder offers many more options, but this stub offers only this subset.
 */
public final class DrawableCreator {
    private DrawableCreator() {
    }

    public static class Builder {
        private Integer solidColor;
        private Integer strokeColor;
        private float strokeWidth;
        private Float cornersRadius;
        private float[] corners;
        private Float gradientRadius;
        private Drawable pressedDrawable;
        private Integer pressedSolidColor;
        private boolean ripple;
        private int rippleColor;

        public Builder setSolidColor(int color) {
            solidColor = color;
            return this;
        }

        public Builder setStrokeColor(int color) {
            strokeColor = color;
            return this;
        }

        public Builder setStrokeWidth(float width) {
            strokeWidth = width;
            return this;
        }

        /** The same radius on all four corners. */
        public Builder setCornersRadius(float radius) {
            cornersRadius = radius;
            corners = null;
            return this;
        }

        public Builder setCornerRadius(float radius) {
            return setCornersRadius(radius);
        }

        /** A radius per corner. */
        public Builder setCornersRadius(float bottomLeftRadius, float bottomRightRadius, float topLeftRadius, float topRightRadius) {
            corners = new float[]{topLeftRadius, topLeftRadius, topRightRadius, topRightRadius,
                    bottomRightRadius, bottomRightRadius, bottomLeftRadius, bottomLeftRadius};
            cornersRadius = null;
            return this;
        }

        public Builder setCornerRadii(float bottomLeftRadius, float bottomRightRadius, float topLeftRadius, float topRightRadius) {
            return setCornersRadius(bottomLeftRadius, bottomRightRadius, topLeftRadius, topRightRadius);
        }

        /** Radius of a radial gradient; the corners stay as they are set. */
        public Builder setRadius(float radius) {
            gradientRadius = radius;
            return this;
        }

        /** Drawn instead while pressed. */
        public Builder setPressedDrawable(Drawable drawable) {
            pressedDrawable = drawable;
            return this;
        }

        /** The same shape filled with this colour is drawn while pressed. */
        public Builder setPressedSolidColor(int color) {
            pressedSolidColor = color;
            return this;
        }

        public Builder setRipple(boolean ripple, int rippleColor) {
            this.ripple = ripple;
            this.rippleColor = rippleColor;
            return this;
        }

        public Drawable build() {
            GradientDrawable shape = createShape(solidColor);
            if (ripple) {
                return new RippleDrawable(ColorStateList.valueOf(rippleColor), shape, createShape(0xFFFFFFFF));
            }
            Drawable pressed = pressedDrawable != null ? pressedDrawable
                    : pressedSolidColor != null ? createShape(pressedSolidColor) : null;
            if (pressed == null) {
                return shape;
            }
            StateListDrawable states = new StateListDrawable();
            states.addState(new int[]{android.R.attr.state_pressed}, pressed);
            states.addState(new int[]{}, shape);
            return states;
        }

        private GradientDrawable createShape(Integer fill) {
            GradientDrawable shape = new GradientDrawable();
            shape.setShape(GradientDrawable.RECTANGLE);
            if (fill != null) {
                shape.setColor(fill);
            }
            if (strokeWidth > 0 && strokeColor != null) {
                shape.setStroke(Math.round(strokeWidth), strokeColor);
            }
            if (corners != null) {
                shape.setCornerRadii(corners);
            } else if (cornersRadius != null) {
                shape.setCornerRadius(cornersRadius);
            }
            if (gradientRadius != null) {
                shape.setGradientRadius(gradientRadius);
            }
            return shape;
        }
    }
}
