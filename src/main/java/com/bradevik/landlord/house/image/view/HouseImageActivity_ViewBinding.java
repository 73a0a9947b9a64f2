/*
 * Connects the activity's layout views to its fields and sends taps on the tips text to
 * onViewClicked. unbind undoes both.
 */
package com.bradevik.landlord.house.image.view;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradevik.landlord.R;
import com.bradevik.landlord.widget.SimpleToolbar;

public class HouseImageActivity_ViewBinding<T extends HouseImageActivity> implements Unbinder {
    /**
     * Cleared by unbind, so a second unbind throws instead of clearing the fields again.
     */
    protected T target;

    /**
     * Kept so that unbind can remove the click listener from this view.
     */
    private View tvTipsView;

    @UiThread
    public HouseImageActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // Throws with a message naming the field and method if the layout has no view with this
        // id.
        view = Utils.findRequiredView(source, R.id.tv_tips, "field 'tvTips' and method 'onViewClicked'");
        target.tvTips = Utils.castView(view, R.id.tv_tips, "field 'tvTips'", TextView.class);
        tvTipsView = view;
        // DebouncingOnClickListener ignores repeated taps that come in quick succession, so
        // onViewClicked does not open the tips page twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", SimpleToolbar.class);
        target.mRecycleView = Utils.findRequiredViewAsType(source, R.id.mRecycleView,
                "field 'mRecycleView'", RecyclerView.class);
        target.mRecycleViewOther = Utils.findRequiredViewAsType(source, R.id.mRecycleViewOther, "field 'mRecycleViewOther'", RecyclerView.class);
        target.llContent = Utils.findRequiredViewAsType(source, R.id.llContent, "field 'llContent'", RelativeLayout.class);
        target.btn_commit = Utils.findRequiredViewAsType(source, R.id.btn_commit, "field 'btn_commit'", Button.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        // Reads the target into a local variable and checks it before clearing, which rejects an
        // unbind after the bindings are already cleared.
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tvTips = null;
        target.toolbar = null;
        target.mRecycleView = null;
        target.mRecycleViewOther = null;
        target.llContent = null;
        target.btn_commit = null;


        tvTipsView.setOnClickListener(null);
        tvTipsView = null;

        this.target = null;
    }
}
