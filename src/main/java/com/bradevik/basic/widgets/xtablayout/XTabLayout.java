package com.bradevik.basic.widgets.xtablayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.google.android.material.tabs.TabLayout;

/**
 * A TabLayout that also hands out a tab's view, for badges on it.
 */
public class XTabLayout extends TabLayout {

    public XTabLayout(Context context) {
        super(context);
    }

    public XTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public XTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * The view of the tab at the index, or null when there is no such tab.
     */
    public TabView getTabViewAt(int index) {
        Tab tab = getTabAt(index);
        return tab == null ? null : new TabView(tab.view);
    }

    public static class TabView {
        private final View contentView;

        TabView(View contentView) {
            this.contentView = contentView;
        }

        public View getContentView() {
            return contentView;
        }
    }
}
