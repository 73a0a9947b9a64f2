/*
 * Draws a flat horizontal bar: a rounded background filling the view and, on top of it, a rounded
 * progress segment whose width is the given percent of the view width. Colors come from the
 * blt_background_color and blt_progress_color attributes or from the built-in defaults. onMeasure
 * shapes both drawables, onDraw paints the segment, and setProgress stores the value and schedules
 * a redraw.
 */
package com.bradevik.basic.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.IntRange;
import androidx.annotation.Nullable;

import com.bradevik.basic.R;

public class BltHorizontalProgressbar extends View {

    private int progress = 0;
    /**
     * These defaults are used when the attribute is missing or the view is created from code.
     */
    private int backgroundColor = 0xff56647b;
    private int progressColor = 0xff424551;
    private GradientDrawable backgroundDrawable;
    private GradientDrawable progressDrawable;

    public BltHorizontalProgressbar(Context context) {
        this(context, null);
    }

    public BltHorizontalProgressbar(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BltHorizontalProgressbar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (null != attrs) {
            TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.BltHorizontalProgressbar);
            try {
                backgroundColor = array.getColor(R.styleable.BltHorizontalProgressbar_blt_background_color, backgroundColor);
                progressColor = array.getColor(R.styleable.BltHorizontalProgressbar_blt_progress_color, progressColor);
            } finally {
                array.recycle();
            }
        }
        progressDrawable = new GradientDrawable();
        backgroundDrawable = new GradientDrawable();
        backgroundDrawable.setColor(backgroundColor);
        progressDrawable.setColor(progressColor);
    }

    @Override
    public void onDraw(Canvas canvas) {
        // At zero nothing is drawn over the background. Example: a width of 200 px and progress 30
        // give a right edge of 200 * 30 / 100 = 60 px.
        if (progress > 0) {
            progressDrawable.setBounds(
                0,
                0,
                (int) (getWidth() * progress * 1.0f / 100),
                getHeight()
            );
            progressDrawable.draw(canvas);
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // top and bottom round-rect
        backgroundDrawable.setCornerRadius(getMeasuredHeight() * 0.5f);
        progressDrawable.setCornerRadius(getMeasuredHeight() * 0.5f);
        // The background drawable is installed here so its radius already matches the measured
        // height; for example, a height of 10 px gives radius 5, a pill shape.
        setBackground(backgroundDrawable);
    }

    public void setProgress(@IntRange(from = 0, to = 100) int progress) {
        this.progress = progress;
        // postInvalidate can be called from any thread.
        postInvalidate();
    }
}
