/*
 * Draws a pinned section header over the top of a RecyclerView that uses CommonSearchAdapter.
 * After the rows are drawn, it takes the adapter position of the first visible child and walks
 * back to the nearest title item. It then paints that title's text on a filled band at the top.
 * When the row right after the first visible one is a title, the band shifts up so the next title
 * pushes it away. Nothing is drawn unless the first data item is a title.
 */
package com.bradevik.common.activity.search.adapter;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.bradevik.basic.entity.SimpleMultiItemEntity;
import com.bradevik.basic.utils.AppUtils;
import com.bradevik.common.R;

import java.util.List;

/**
 * 一个简单的滚动时，顶部始终显示标题的 ItemDecoration
 *
 * 但本类只支持 itemType 为 1 的标题项
 *
 */
public class StickyItemDecoration extends RecyclerView.ItemDecoration {

    /**
     * The band height and the text padding are converted from dp once, in the constructor.
     */
    private int headerHeight;
    private Paint backgroundPaint = new Paint();
    private Paint textPaint = new Paint();
    private int textPaddingLeft;
    private boolean subdistrictEntered;

    public StickyItemDecoration(Context context) {
        headerHeight = AppUtils.dp2px(context, 46);
        textPaddingLeft = AppUtils.dp2px(context, 20);
        textPaint.setColor(ContextCompat.getColor(context, R.color.color_text_gray_light));
        textPaint.setTextSize(AppUtils.dp2px(context, 16));
        textPaint.setStyle(Paint.Style.STROKE);
        textPaint.setAntiAlias(true);
        backgroundPaint.setStyle(Paint.Style.FILL);
        backgroundPaint.setColor(ContextCompat.getColor(context, R.color.default_background_color));
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) { // will be drawn after items is drawn
        if (parent.getChildCount() <= 0) {
            return; // do nothing
        }

        View child = parent.getChildAt(0);
        // A child without a bound position gives -1, which findTitlePosition maps to the first
        // item.
        final int firstVisibleEdgePosition = parent.getChildAdapterPosition(child);
        RecyclerView.Adapter adapter = parent.getAdapter();
        if (!(adapter instanceof CommonSearchAdapter)) {
            return; // do nothing
        }

        List<MultiItemEntity> data = ((CommonSearchAdapter) adapter).getData();
        if (!AppUtils.isCollectionNotEmpty(data)) {
            return; // do nothing
        }

        //第一个为 header
        int itemType = data.get(0).getItemType();
        if (itemType != CommonSearchAdapter.TYPE_TITLE) {
            return;
        }

        SimpleMultiItemEntity titleEntity = (SimpleMultiItemEntity) data.get(findTitlePosition(data, firstVisibleEdgePosition));
        String title = titleEntity.getText();
        if (subdistrictEntered) {
            title = "已录入小区";
        }

        int firstTitleOffset = 0;
        // If the next item is a header, push the current header up so the next one can take its place
        if (data.size() > firstVisibleEdgePosition + 1 &&
                data.get(firstVisibleEdgePosition + 1).getItemType() == CommonSearchAdapter.TYPE_TITLE) {

            // Example: with a 138 px band and the first child's bottom at 100 px, the offset is
            // 38, so the band ends at 100 and the text moves up by 38; once the bottom is at or
            // below 138 the offset is 0.
            firstTitleOffset = Math.max(headerHeight - child.getBottom(), 0);

        }

        c.drawRect(parent.getLeft(), 0, parent.getRight(), headerHeight - firstTitleOffset, backgroundPaint);

        // Ascent is negative and descent positive; with ascent -40 and descent 10 this gives 30,
        // and for a 138 px band the baseline lands at (138 + 30) / 2 = 84.
        float textHeight = Math.abs(textPaint.getFontMetrics().descent + textPaint.getFontMetrics().ascent);
        c.drawText(title,
                textPaddingLeft, (headerHeight + textHeight) * 0.5f - firstTitleOffset, textPaint);
    }

    private int findTitlePosition(List<MultiItemEntity> data, int firstVisibleEdgePosition) {
        int currentPosition = firstVisibleEdgePosition;
        // The walk stops at 1 and falls back to 0, which onDrawOver has already checked to be a
        // title; positions past the end of data are skipped.
        while (currentPosition > 0) {
            if (data.size() > currentPosition && data.get(currentPosition).getItemType() == CommonSearchAdapter.TYPE_TITLE) {
                return currentPosition;
            }
            currentPosition -= 1;
        }
        return 0;
    }

    /**
     * Kept separate from CommonSearchAdapter's flag, so both must be set for the pinned header and
     * the title rows to show the same text.
     */
    public void setSubdistrictEntered(boolean subdistrictEntered) {
        this.subdistrictEntered = subdistrictEntered;
    }
}
