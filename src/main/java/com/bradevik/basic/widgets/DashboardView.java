/*
 * Draws the whole dial in onDraw from the fields: the stripe arc, evenly spaced ticks inside it, a
 * pointer line with a hub circle, and the rounded value as text below the centre. Setters convert
 * dp or sp into pixels once and redraw. Only the radius also asks for a new layout, since the
 * measured size depends on it. setValue clamps the value and either redraws at once or runs a
 * ValueAnimator that redraws on each frame.
 */
package com.bradevik.basic.widgets;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * A dial: an arc from startAngle over sweepAngle with bigSliceCount ticks, a coloured stripe along
 * it and a pointer at the value (0..maxValue), which can move there animated. Sizes are in dp,
 * the text size in sp.
 */
public class DashboardView extends View {

    /**
     * Where the stripe sits against the dial edge: OUTER touches it, NORMAL sits half a stripe in,
     * and INNER sits a stripe and a half in.
     */
    public enum StripeMode {
        NORMAL, INNER, OUTER
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private final float density;
    private float radius;
    private int arcColor = Color.LTGRAY;
    private int textColor = Color.DKGRAY;
    private int bgColor = Color.WHITE;
    private float startAngle = 150;
    private float sweepAngle = 240;
    private float pointerRadius;
    private float circleRadius;
    private int bigSliceCount = 10;
    private int maxValue = 100;
    private float measureTextSize;
    private float stripeWidth;
    private StripeMode stripeMode = StripeMode.NORMAL;
    private float value;
    private ValueAnimator animator;

    public DashboardView(Context context) {
        this(context, null);
    }

    public DashboardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = getResources().getDisplayMetrics().density;
        radius = 95 * density;
        pointerRadius = 80 * density;
        circleRadius = 8 * density;
        measureTextSize = 14 * getResources().getDisplayMetrics().scaledDensity;
        stripeWidth = 15 * density;
    }

    public void setRadius(int radiusDp) {
        radius = radiusDp * density;
        requestLayout();
    }

    public void setArcColor(int color) {
        arcColor = color;
        invalidate();
    }

    public void setTextColor(int color) {
        textColor = color;
        invalidate();
    }

    public void setBgColor(int color) {
        bgColor = color;
        invalidate();
    }

    public void setStartAngle(int angle) {
        startAngle = angle;
        invalidate();
    }

    public void setSweepAngle(int angle) {
        sweepAngle = angle;
        invalidate();
    }

    public void setPointerRadius(int radiusDp) {
        pointerRadius = radiusDp * density;
        invalidate();
    }

    public void setCircleRadius(int radiusDp) {
        circleRadius = radiusDp * density;
        invalidate();
    }

    public void setBigSliceCount(int count) {
        // At least one big slice, which also keeps the tick angle in onDraw from dividing by zero.
        bigSliceCount = Math.max(1, count);
        invalidate();
    }

    public void setMaxValue(int maxValue) {
        // Likewise, a maximum of at least 1 keeps the pointer angle in onDraw finite.
        this.maxValue = Math.max(1, maxValue);
        invalidate();
    }

    public void setMeasureTextSize(int sizeSp) {
        measureTextSize = sizeSp * getResources().getDisplayMetrics().scaledDensity;
        invalidate();
    }

    public void setStripeWidth(int widthDp) {
        stripeWidth = widthDp * density;
        invalidate();
    }

    public void setStripeMode(StripeMode mode) {
        stripeMode = mode;
        invalidate();
    }

    public float getValue() {
        return value;
    }

    /**
     * Moves the pointer to the value, over duration ms when animated.
     */
    public void setValue(float value, boolean animated, long duration) {
        // Out-of-range input is clamped; with maxValue 100, an input of 130 becomes 100 and -5
        // becomes 0.
        float target = Math.max(0, Math.min(value, maxValue));
        if (animator != null) {
            // Stops any running animation so two animators do not both write value; the new one
            // starts from wherever the pointer is now.
            animator.cancel();
        }
        if (!animated) {
            this.value = target;
            invalidate();
            return;
        }
        animator = ValueAnimator.ofFloat(this.value, target);
        animator.setDuration(duration);
        animator.addUpdateListener(a -> {
            this.value = (float) a.getAnimatedValue();
            invalidate();
        });
        animator.start();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Asks for a square of the diameter plus the left and right padding in both directions;
        // resolveSize lets the parent's limits win.
        int size = (int) (2 * radius) + getPaddingLeft() + getPaddingRight();
        setMeasuredDimension(resolveSize(size, widthMeasureSpec), resolveSize(size, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        // The dial shrinks to fit when the view is smaller than the set radius.
        float r = Math.min(radius, Math.min(cx, cy));
        canvas.drawColor(bgColor);

        // With the defaults r = 95dp and a 15dp stripe, the stripe's centre line sits at 87.5dp
        // for OUTER, 80dp for NORMAL and 65dp for INNER.
        float stripeRadius = stripeMode == StripeMode.OUTER ? r - stripeWidth / 2
                : stripeMode == StripeMode.INNER ? r - 2 * stripeWidth : r - stripeWidth;
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(stripeWidth);
        paint.setColor(arcColor);
        rect.set(cx - stripeRadius, cy - stripeRadius, cx + stripeRadius, cy + stripeRadius);
        canvas.drawArc(rect, startAngle, sweepAngle, false, paint);

        paint.setStrokeWidth(2 * density);
        paint.setColor(textColor);
        // Ticks run 8dp inward from one stripe width inside the stripe's centre line. The pointer
        // length is capped at that radius, so it does not reach the stripe.
        float inner = stripeRadius - stripeWidth;
        for (int i = 0; i <= bigSliceCount; i++) {
            // Angles are canvas degrees clockwise from 3 o'clock; the defaults put a tick every 24
            // degrees from 150 to 390, leaving the gap at the bottom.
            double angle = Math.toRadians(startAngle + sweepAngle * i / bigSliceCount);
            canvas.drawLine(cx + (float) (Math.cos(angle) * inner), cy + (float) (Math.sin(angle) * inner),
                    cx + (float) (Math.cos(angle) * (inner - 8 * density)), cy + (float) (Math.sin(angle) * (inner - 8 * density)), paint);
        }

        // The pointer uses the same mapping, so a value of 50 out of 100 gives 150 + 120 = 270
        // degrees, straight up.
        double pointer = Math.toRadians(startAngle + sweepAngle * value / maxValue);
        paint.setStrokeWidth(3 * density);
        canvas.drawLine(cx, cy, cx + (float) (Math.cos(pointer) * Math.min(pointerRadius, inner)),
                cy + (float) (Math.sin(pointer) * Math.min(pointerRadius, inner)), paint);
        paint.setStyle(Paint.Style.FILL);
        canvas.drawCircle(cx, cy, circleRadius, paint);

        paint.setTextSize(measureTextSize);
        paint.setTextAlign(Paint.Align.CENTER);
        // The number is rounded to a whole value and drawn half a radius below the centre.
        canvas.drawText(String.valueOf(Math.round(value)), cx, cy + r / 2, paint);
    }
}
