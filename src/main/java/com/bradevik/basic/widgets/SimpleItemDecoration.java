/*
 * RecyclerView decoration that paints a horizontal line at the bottom edge of each visible child,
 * optionally limited to one item view type. It can also draw a full-width line along the parent's
 * bottom. Lines are drawn in onDrawOver, after the children, with one shared paint whose color
 * follows setColor. Paddings, view type and the last-line flag are read on every draw, so setter
 * changes show on the next pass.
 */
package com.bradevik.basic.widgets;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 在条目上方绘制分割线
 */

public class SimpleItemDecoration extends RecyclerView.ItemDecoration {
    /**
     * True by default, so the bottom line is drawn unless switched off.
     */
    private boolean drawLastDivider = true;
    private Paint paint;
    private int color;
    private int leftPadding;
    private int rightPadding;
    /**
     * 0 draws under every visible child. Any other value restricts lines to children whose item
     * view type equals it.
     */
    private int viewType;


    public SimpleItemDecoration() {
        // The paint keeps Paint's default color here, and color stays 0 until setColor is called.
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    }

    public SimpleItemDecoration(int color) {
        this.color = color;
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(color);
    }

    public SimpleItemDecoration(int color, int padding) {
        this.color = color;
        // One padding value is used for both sides.
        this.leftPadding = padding;
        this.rightPadding = padding;
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(color);
    }

    public SimpleItemDecoration(int color, int leftPadding, int rightPadding) {
        this.color = color;
        this.leftPadding = leftPadding;
        this.rightPadding = rightPadding;
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(color);
    }

    public int getColor() {
        return color;
    }

    public int getViewType() {
        return viewType;
    }

    public int getLeftPadding() {
        return leftPadding;
    }

    public int getRightPadding() {
        return rightPadding;
    }

    public boolean isDrawLastDivider() {
        return drawLastDivider;
    }

    public void setColor(int color) {
        this.color = color;
        paint.setColor(color);
    }

    public void setDrawLastDivider(boolean drawLastDivider) {
        this.drawLastDivider = drawLastDivider;
    }

    public void setViewType(int viewType) {
        this.viewType = viewType;
    }

    public void setLeftPadding(int leftPadding) {
        this.leftPadding = leftPadding;
    }

    public void setRightPadding(int rightPadding) {
        this.rightPadding = rightPadding;
    }

    @Override
    public void onDrawOver(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        // Only attached children are visited, so lines exist only for on-screen items. With none,
        // nothing is drawn, not even the bottom line.
        int childCount = parent.getChildCount();
        if (childCount == 0) {
            return;
        }

        if (viewType == 0) {
            for (int i = 0; i < childCount; i++) {
                View childAt = parent.getChildAt(i);
                // left is an absolute x from the parent's left edge, not offset by the child's
                // left. right is the child's width less rightPadding; e.g. width 1080 and paddings
                // 32 and 16 give a line from 32 to 1064.
                int left = leftPadding;
                int top = childAt.getBottom();
                int right = childAt.getWidth() - rightPadding;
                int bottom = childAt.getBottom();
                // With the paint's default stroke width of 0, each line is a hairline.
                canvas.drawLine(left, top, right, bottom, paint);
            }
        } else {
            for (int i = 0; i < childCount; i++) {
                // Each child's type is read from its ViewHolder; e.g. viewType 2 over children of
                // types 1, 2, 2 draws two lines.
                if (parent.getChildViewHolder(parent.getChildAt(i)).getItemViewType() == viewType) {
                    View childAt = parent.getChildAt(i);
                    int left = leftPadding;
                    int top = childAt.getBottom();
                    int right = childAt.getWidth() - rightPadding;
                    int bottom = childAt.getBottom();
                    canvas.drawLine(left, top, right, bottom, paint);
                }
            }
        }

        if (drawLastDivider) {
            // Full-width line at parent.getHeight() that ignores both paddings.
            canvas.drawLine(0, parent.getHeight(), parent.getWidth(), parent.getHeight(), paint);
        }
    }
}
