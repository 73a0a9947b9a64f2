/*
 * Tracks whether an AppBarLayout is expanded by watching its offset changes, and collapses it with
 * animation before running a callback. listenExpandStatus must register first; otherwise the flag
 * stays false and collapse runs the callback at once.
 */
package com.google.android.material.appbar;

import androidx.core.view.ViewCompat;

import kotlin.jvm.functions.Function0;

public class AppbarLayoutCompact {
    private boolean expand;

    // Counts as expanded while the scroll offset is below the total scroll range minus the given offset
    public void listenExpandStatus(AppBarLayout appbarLayout, int offset) {
        final int totalScrollRange = appbarLayout.getTotalScrollRange() - offset;
        appbarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // Example: a range of 300 with an offset of 50 gives a threshold of 250, so an
                // offset of -200 counts as expanded and -260 does not.
                expand = Math.abs(verticalOffset) < totalScrollRange;
            }
        });
    }

    public void collapse(AppBarLayout appBarLayout, Function0 callback) {
        boolean isExpand = expand;
        if(isExpand){
            appBarLayout.setExpanded(false, true);
            ViewCompat.postOnAnimationDelayed(appBarLayout, callback::invoke, 300);
        }else{
            callback.invoke();
        }
    }
}
