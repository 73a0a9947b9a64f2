package com.bradevik.common.activity.pay;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradevik.basic.widgets.BltTextView;
import com.bradevik.basic.widgets.BltToolbar;
import com.bradevik.common.R;

/**
 * Binds the activity's views and two click listeners. unbind undoes both.
 */
public class CommonPayActivity_ViewBinding implements Unbinder {
    private CommonPayActivity boundActivity;

    private View confirmView;

    private View modifyMoneyView;

    @UiThread
    public CommonPayActivity_ViewBinding(CommonPayActivity target) {
        // Views are looked up from the window's decor view, so this must run after setContentView,
        // as onCreate does.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CommonPayActivity_ViewBinding(CommonPayActivity target, View source) {
        this.boundActivity = target;

        // Each required lookup throws if the id is missing from the layout or the view has another
        // type.
        target.n = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", BltToolbar.class);
        target.o = Utils.findRequiredViewAsType(source, R.id.tvPayTo, "field 'tvPayTo'", TextView.class);
        target.p = Utils.findRequiredViewAsType(source, R.id.tvPayReason, "field 'tvPayReason'", TextView.class);
        target.q = Utils.findRequiredViewAsType(source, R.id.rvBillDetail, "field 'rvBillDetail'", RecyclerView.class);
        target.r = Utils.findRequiredViewAsType(source, R.id.rvPayChannels, "field 'rvPayChannels'", RecyclerView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.bltTvConfirm, "field 'bltTvConfirm' and method 'onViewClicked'");
        target.s = Utils.castView(view, R.id.bltTvConfirm, "field 'bltTvConfirm'", BltTextView.class);
        confirmView = view;
        // Debounced so a quick double tap does not start two payments. Both clickable views route
        // to onViewClicked, which tells them apart by identity.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.t = Utils.findRequiredViewAsType(source, R.id.etAmount, "field 'etAmount'", EditText.class);
        target.u = Utils.findRequiredViewAsType(source, R.id.flBottomContainer, "field 'flBottomContainer'", FrameLayout.class);
        target.v = Utils.findRequiredView(source, R.id.nsvContainer, "field 'nsvContainer'");
        target.w = Utils.findRequiredView(source, R.id.llBillDetail, "field 'llBillDetail'");
        view = Utils.findRequiredView(source, R.id.tvModifyMoney, "field 'tvModifyMoney' and method 'onViewClicked'");
        target.x = view;
        modifyMoneyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

    }

    @Override
    @CallSuper
    public void unbind() {
        CommonPayActivity target = this.boundActivity;
        // A second unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.boundActivity = null;
        target.n = null;
        target.o = null;
        target.p = null;
        target.q = null;
        target.r = null;
        target.s = null;
        target.t = null;
        target.u = null;
        target.v = null;
        target.w = null;
        target.x = null;

        // Listeners are cleared so the views no longer hold the activity.
        confirmView.setOnClickListener(null);
        confirmView = null;
        modifyMoneyView.setOnClickListener(null);
        modifyMoneyView = null;
    }
}
