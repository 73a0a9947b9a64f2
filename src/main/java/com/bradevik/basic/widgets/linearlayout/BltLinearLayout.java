/*
 * A vertical LinearLayout that keeps one ItemListHolder and hands itself to that holder's
 * attachTo; setting null empties the layout instead.
 */
package com.bradevik.basic.widgets.linearlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import itemlist.ItemListHolder;

/**
 * A vertical LinearLayout whose rows come from an ItemListHolder.
 */
public class BltLinearLayout extends LinearLayout {

    private ItemListHolder<?> adapter;

    public BltLinearLayout(Context context) {
        this(context, null);
    }

    public BltLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Fixed here, so rows added by the holder stack top to bottom.
        setOrientation(VERTICAL);
    }

    public void setBltAdapter(ItemListHolder<?> adapter) {
        this.adapter = adapter;
        if (adapter != null) {
            // Whatever rows are added comes from the holder; this class adds none itself.
            adapter.attachTo(this);
        } else {
            // With no holder, any rows left from an earlier one are removed.
            removeAllViews();
        }
    }

    public ItemListHolder<?> getBltAdapter() {
        return adapter;
    }
}
