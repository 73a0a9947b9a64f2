/*
 * Draws a pill-shaped progress bar: a 5dp track centred vertically, a filled part proportional to
 * `progress` out of 100, and a round point drawable whose centre sits at the end of the fill.
 * Colors come from attributes or from built-in ARGB defaults. `onMeasure` sets corner radii from
 * the height, and `onDraw` recomputes all bounds on every frame.
 */
package com.bradevik.basic.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import androidx.annotation.IntRange;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.bradevik.basic.R;

/**
 * VIP进度条
 */

public class BltVipProgressbar extends View {

    /**
     * ARGB ints; when attributes are given they override these before the drawables are colored at
     * the end of the constructor.
     */
    private int backgroundColor = 0xff56647b;
    private int progressColor = 0xff424551;

    private int progress = 0;
    private GradientDrawable progressDrawable;
    private GradientDrawable backgroundDrawable;
    private Drawable pointDrawable;

    public BltVipProgressbar(Context context) {
        this(context, null);
    }

    public BltVipProgressbar(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BltVipProgressbar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (attrs != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.BltVipProgressbar);
            try {
                backgroundColor = typedArray.getColor(R.styleable.BltVipProgressbar_blt_vip_background_color, backgroundColor);
                progressColor = typedArray.getColor(R.styleable.BltVipProgressbar_blt_vip_progress_color, progressColor);
            } finally {
                typedArray.recycle();
            }
        }

        progressDrawable = new GradientDrawable();
        backgroundDrawable = new GradientDrawable();
        pointDrawable = ContextCompat.getDrawable(getContext(), R.drawable.bg_vip_progress_point);

        backgroundDrawable.setColor(backgroundColor);
        progressDrawable.setColor(progressColor);
    }

    private int dpToPx(int i) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, i, getResources().getDisplayMetrics());
    }

    @Override
    public void onDraw(Canvas canvas) {
        // The track is inset by half the height at each end, so the height-sized point stays
        // inside the view at 0 and 100.
        backgroundDrawable.setBounds(getHeight() / 2, (getHeight() - dpToPx(5)) / 2, getWidth() - getHeight() / 2, getHeight() - (getHeight() - dpToPx(5)) / 2);
        backgroundDrawable.draw(canvas);
        if (progress > 0) {
            // For example, with width 300, height 20 and progress 50, the usable length is 280, so
            // the fill spans x 10 to 150.
            progressDrawable.setBounds(getHeight() / 2, (getHeight() - dpToPx(5)) / 2, (int) ((getWidth() - getHeight()) * progress * 1.0f / 100) + getHeight() / 2, getHeight() - (getHeight() - dpToPx(5)) / 2);
            progressDrawable.draw(canvas);
        }
        // The point is a height-sized square whose left edge moves across width − height. In the
        // same example it spans x 140 to 160, centred on the fill's end.
        pointDrawable.setBounds((int) ((getWidth() - getHeight()) * progress * 1.0f / 100), 0, (int) ((getWidth() - getHeight()) * progress * 1.0f / 100) + getHeight(), getHeight());
        pointDrawable.draw(canvas);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The radius is half the view height, so both ends of the 5dp track are fully rounded.
        backgroundDrawable.setCornerRadius(getMeasuredHeight() * 0.5f);
        progressDrawable.setCornerRadius(getMeasuredHeight() * 0.5f);

    }

    /**
     * The 0 to 100 range is only an annotation; the value is stored as given. `postInvalidate`
     * lets this be called from a non-UI thread.
     */
    public void setProgress(@IntRange(from = 0, to = 100) int progress) {
        this.progress = progress;
        postInvalidate();
    }

}
