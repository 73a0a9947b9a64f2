package com.elvalio.baseui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * A FrameLayout measured at a fixed width (px) when one is set, e.g. a dialog's content at a
 * share of the screen width.
 */
public class FixedWidthLayout extends FrameLayout {

    private int fixedWidth;

    public FixedWidthLayout(Context context) {
        this(context, null);
    }

    public FixedWidthLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setFixedWidth(int fixedWidth) {
        if (this.fixedWidth != fixedWidth) {
            this.fixedWidth = fixedWidth;
            requestLayout();
        }
    }

    public int getFixedWidth() {
        return fixedWidth;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (fixedWidth > 0) {
            widthMeasureSpec = MeasureSpec.makeMeasureSpec(fixedWidth, MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
