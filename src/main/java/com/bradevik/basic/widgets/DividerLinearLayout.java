/*
 * LinearLayout that limits where its divider drawable is painted. Four inset values, read in
 * pixels from layout attributes or set later, narrow the clip only across the axis the dividers
 * span. The constructor fills the insets once, and onDraw applies the clip around the parent's
 * divider drawing.
 */
package com.bradevik.basic.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.bradevik.basic.R;

public class DividerLinearLayout extends LinearLayout {

    /**
     * Insets in pixels, 0 unless set. Left and right apply only in VERTICAL orientation, top and
     * bottom only in HORIZONTAL.
     */
    private int dividerLeftPadding = 0;
    private int dividerRightPadding = 0;
    private int dividerTopPadding = 0;
    private int dividerBottomPadding = 0;

    public DividerLinearLayout(Context context) {
        this(context,null);
    }

    public DividerLinearLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DividerLinearLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Each getDimensionPixelSize falls back to the field's current value, 0, when the
        // attribute is absent. The array is recycled only after all four are read.
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.DividerLinearLayout);
        dividerLeftPadding = array.getDimensionPixelSize(R.styleable.DividerLinearLayout_dividerPaddingLeft, dividerLeftPadding);
        dividerRightPadding = array.getDimensionPixelSize(R.styleable.DividerLinearLayout_dividerPaddingRight, dividerRightPadding);
        dividerTopPadding = array.getDimensionPixelSize(R.styleable.DividerLinearLayout_dividerPaddingTop, dividerTopPadding);
        dividerBottomPadding = array.getDimensionPixelSize(R.styleable.DividerLinearLayout_dividerPaddingBottom, dividerBottomPadding);
        array.recycle();
    }

    public int getDividerBottomPadding() {
        return dividerBottomPadding;
    }

    public int getDividerLeftPadding() {
        return dividerLeftPadding;
    }

    public int getDividerRightPadding() {
        return dividerRightPadding;
    }

    public int getDividerTopPadding() {
        return dividerTopPadding;
    }

    @Override
    public void onDraw(Canvas canvas) {
        // With no divider drawable there is nothing for the parent's divider pass to paint, so the
        // save, clip and restore are skipped.
        if (getDividerDrawable() == null) {
            return;
        }
        canvas.save();
        // VERTICAL stacks children, so dividers run horizontally and only the x range is narrowed.
        // E.g. width 500, view padding 10 on each side, dividerLeftPadding 20 and
        // dividerRightPadding 30 clip x to 30..460.
        if (getOrientation() == VERTICAL) {
            canvas.clipRect(getPaddingLeft() + dividerLeftPadding, getPaddingTop(),
                    getWidth() - getPaddingRight() - dividerRightPadding, getHeight() - getPaddingBottom());
        } else {
            canvas.clipRect(getPaddingLeft(), getPaddingTop() + dividerTopPadding,
                    getWidth() - getPaddingRight(), getHeight() - getPaddingBottom() - dividerBottomPadding);
        }
        // The clip covers only this divider pass; restore removes it before the children are
        // drawn.
        super.onDraw(canvas);
        canvas.restore();
    }

    /**
     * Setters only store the value; the new inset shows at the next draw pass.
     */
    public void setDividerBottomPadding(int dividerBottomPadding) {
        this.dividerBottomPadding = dividerBottomPadding;
    }

    public void setDividerLeftPadding(int dividerLeftPadding) {
        this.dividerLeftPadding = dividerLeftPadding;
    }

    public void setDividerRightPadding(int dividerRightPadding) {
        this.dividerRightPadding = dividerRightPadding;
    }

    public void setDividerTopPadding(int dividerTopPadding) {
        this.dividerTopPadding = dividerTopPadding;
    }


}
