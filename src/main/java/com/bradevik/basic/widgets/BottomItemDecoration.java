/*
 * Draws one line across the bottom of the whole RecyclerView, over its children, not one line per
 * item.
 */
package com.bradevik.basic.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bradevik.basic.R;

/**
 * 底部分割线<br/>
 * 如果想改变颜色,修改{@link R.color#default_divider_color}即可.
 * 使用示例:
 * <code>
 * recyclerView.addItemDecoration(new BottomItemDecoration(getContext()));
 * </code>
 */

public class BottomItemDecoration extends RecyclerView.ItemDecoration {

    private Paint dividerPaint;

    public BottomItemDecoration(Context context) {
        dividerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        dividerPaint.setColor(ContextCompat.getColor(context, R.color.default_divider_color));
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // The line sits at height − 1 so it stays inside the view; the default zero stroke width
        // draws a hairline.
        c.drawLine(0, parent.getHeight() - 1, parent.getMeasuredWidth(), parent.getHeight() - 1, dividerPaint);
    }
}
