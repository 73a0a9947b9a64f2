/*
 * FrameLayout that measures with one axis's spec in both directions. It chooses that axis from the
 * device's current configuration orientation, not from the view's own shape.
 */
package com.bradevik.basic.widgets;

import android.content.Context;
import android.content.res.Configuration;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * 正方形的FrameLayout：
 * 竖屏时以宽度作为边长，横屏时以高度作为边长
 */
public class SquareFrameLayout extends FrameLayout {
    public SquareFrameLayout(@NonNull Context context) {
        super(context);
    }

    public SquareFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public SquareFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Any orientation other than portrait, including undefined, takes the height branch. E.g.
        // an exact 720 px width spec in portrait is measured as 720×720.
        if(getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT){// 竖屏
            super.onMeasure(widthMeasureSpec, widthMeasureSpec);
        }else {// 横屏
            super.onMeasure(heightMeasureSpec, heightMeasureSpec);
        }
    }
}
