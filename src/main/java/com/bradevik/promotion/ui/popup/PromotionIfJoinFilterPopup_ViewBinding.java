/*
 * Finds the all, joined and not-joined labels of PromotionIfJoinFilterPopup by id and sends clicks
 * on each to its onFilterClick through debouncing listeners. If an id is missing, the constructor
 * throws and the fields assigned before it stay set. unbind nulls the three fields and detaches
 * all three listeners. A second call throws.
 */
package com.bradevik.promotion.ui.popup;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradevik.promotion.R;

public class PromotionIfJoinFilterPopup_ViewBinding implements Unbinder {
    private PromotionIfJoinFilterPopup target;
    /**
     * These views are held so that unbind can detach their click listeners.
     */
    private View notJoinView;
    private View allView;
    private View hasJoinView;

    @UiThread
    public PromotionIfJoinFilterPopup_ViewBinding(final PromotionIfJoinFilterPopup target, View source) {
        this.target = target;
        int viewId = R.id.tvAll;
        // Throws if the layout lacks this id; the text passed here names the field in the error.
        View view = Utils.findRequiredView(source, viewId, "field 'tvAll' and method 'onViewClicked'");
        target.allTextView = Utils.castView(view, viewId, "field 'tvAll'", TextView.class);
        this.allView = view;
        // All three labels share onFilterClick, and the clicked view is passed through so the
        // listener can tell them apart.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View v) {
                target.onFilterClick(v);
            }
        });
        // Same pattern as the first label, for the joined label.
        int viewId2 = R.id.tvHasJoin;
        View view2 = Utils.findRequiredView(source, viewId2, "field 'tvHasJoin' and method 'onViewClicked'");
        target.hasJoinTextView = Utils.castView(view2, viewId2, "field 'tvHasJoin'", TextView.class);
        this.hasJoinView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View v) {
                target.onFilterClick(v);
            }
        });
        // Same pattern again, for the not-joined label.
        int viewId3 = R.id.tvNotJoin;
        View view3 = Utils.findRequiredView(source, viewId3, "field 'tvNotJoin' and method 'onViewClicked'");
        target.notJoinTextView = Utils.castView(view3, viewId3, "field 'tvNotJoin'", TextView.class);
        this.notJoinView = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View v) {
                target.onFilterClick(v);
            }
        });
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        PromotionIfJoinFilterPopup target = this.target;
        // target is nulled on the first unbind, so calling it twice throws here.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.allTextView = null;
        target.hasJoinTextView = null;
        target.notJoinTextView = null;
        // Detaching each listener drops the anonymous listeners' reference to the popup, so its
        // views no longer call into it after unbind.
        this.allView.setOnClickListener(null);
        this.allView = null;
        this.hasJoinView.setOnClickListener(null);
        this.hasJoinView = null;
        this.notJoinView.setOnClickListener(null);
        this.notJoinView = null;
    }
}
