package com.elvalio.baseui.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The square FrameLayout of the basic widgets, under the name the album and photo rows use.
 */
public class SquareFrameLayout extends com.bradevik.basic.widgets.SquareFrameLayout {

    public SquareFrameLayout(Context context) {
        super(context);
    }

    public SquareFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SquareFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
