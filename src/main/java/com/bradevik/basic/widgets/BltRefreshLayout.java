/*
 * A SwipeRefreshLayout whose spinner uses the app's primary and dark primary colors, set from both
 * constructors.
 */
package com.bradevik.basic.widgets;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bradevik.basic.R;

public class BltRefreshLayout extends SwipeRefreshLayout {
    public BltRefreshLayout(@NonNull Context context) {
        super(context);
        initColors();
    }

    public BltRefreshLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initColors();
    }

    /**
     * Called from each constructor so views built in code and views inflated from XML get the same
     * colors.
     */
    private void initColors() {
        setColorSchemeResources(R.color.colorPrimary, R.color.colorPrimaryDark);
    }
}
