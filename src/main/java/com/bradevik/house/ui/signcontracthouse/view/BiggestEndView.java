package com.bradevik.house.ui.signcontracthouse.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewParent;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import java.util.LinkedList;
import java.util.List;

/**
 * When this view is the last item of a RecyclerView, it stretches to fill the
 * RecyclerView's height minus the heights of the registered footer views.
 */
public class BiggestEndView extends LinearLayout {

    /**
     * Heights of these views are subtracted from the RecyclerView's height. Adding the same view
     * twice counts its height twice.
     */
    private final List<View> footerViews = new LinkedList<>();

    public void addFooterView(View view) {
        // Re-measure so the new footer's height is taken into account.
        footerViews.add(view);
        requestLayout();
    }

    public void addFooterViews(List<View> list) {
        footerViews.addAll(list);
        requestLayout();
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Climb to the RecyclerView. prev ends as the item view directly under it, which is the
        // view getChildAdapterPosition needs.
        ViewParent prev = this;
        ViewParent current = getParent();
        while (!(current instanceof RecyclerView) && current != null) {
            prev = current;
            current = current.getParent();
        }
        if (current instanceof RecyclerView) {
            RecyclerView recyclerView = (RecyclerView) current;
            RecyclerView.Adapter adapter = recyclerView.getAdapter();
            int itemCount = adapter.getItemCount();
            int selfPosition = recyclerView.getChildAdapterPosition((View) prev);
            // Only the last adapter item stretches. Any other position keeps the height from
            // super.onMeasure.
            if (selfPosition != itemCount - 1) {
                return;
            }
            int selfHeight = getMeasuredHeight();
            int recyclerHeight = recyclerView.getMeasuredHeight();
            // Content already as tall as the list needs no stretching.
            if (selfHeight >= recyclerHeight) {
                return;
            }
            int otherHeight = 0;
            // Footers contribute their last measured height.
            for (View child : footerViews) {
                otherHeight += child.getMeasuredHeight();
            }
            // Worked example: a list 1000px tall with footers of 120px and 80px gives 800px.
            // The result never drops below the content's own measured height.
            int result = Math.max(recyclerHeight - otherHeight, selfHeight);
            setMeasuredDimension(getMeasuredWidth(), result);
        }
    }

    public BiggestEndView(@NonNull Context context) {
        super(context);
    }

    public BiggestEndView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public BiggestEndView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
