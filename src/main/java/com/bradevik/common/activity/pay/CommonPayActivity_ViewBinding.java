/*
 * Binds CommonPayActivity's public view fields to views in its layout by id, and routes clicks on
 * the confirm button and the modify-money link to onViewClicked. The one-argument constructor uses
 * the window's decor view as the root to search. unbind reverses the work: it nulls the activity's
 * view fields and removes both click listeners.
 */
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

public class CommonPayActivity_ViewBinding implements Unbinder {
    /**
     * Held so that unbind can clear the activity's fields. It is nulled there, which makes a
     * second unbind throw.
     */
    private CommonPayActivity boundActivity;

    /**
     * The two clickable views are kept apart from the activity fields so that their listeners can
     * still be removed after those fields are nulled.
     */
    private View confirmView;

    private View modifyMoneyView;

    @UiThread
    public CommonPayActivity_ViewBinding(CommonPayActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CommonPayActivity_ViewBinding(CommonPayActivity target, View source) {
        this.boundActivity = target;

        // findRequiredViewAsType throws if the id is missing from the layout or the view is of the
        // wrong class, and names the field in the message.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", BltToolbar.class);
        target.tvPayTo = Utils.findRequiredViewAsType(source, R.id.tvPayTo, "field 'tvPayTo'", TextView.class);
        target.tvPayReason = Utils.findRequiredViewAsType(source, R.id.tvPayReason, "field 'tvPayReason'", TextView.class);
        target.rvBillDetail = Utils.findRequiredViewAsType(source, R.id.rvBillDetail, "field 'rvBillDetail'", RecyclerView.class);
        target.rvPayChannels = Utils.findRequiredViewAsType(source, R.id.rvPayChannels, "field 'rvPayChannels'", RecyclerView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.bltTvConfirm, "field 'bltTvConfirm' and method 'onViewClicked'");
        target.bltTvConfirm = Utils.castView(view, R.id.bltTvConfirm, "field 'bltTvConfirm'", BltTextView.class);
        confirmView = view;
        // DebouncingOnClickListener drops clicks that arrive before it re-enables, which limits a
        // fast double tap on confirm.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.etAmount = Utils.findRequiredViewAsType(source, R.id.etAmount, "field 'etAmount'", EditText.class);
        target.flBottomContainer = Utils.findRequiredViewAsType(source, R.id.flBottomContainer, "field 'flBottomContainer'", FrameLayout.class);
        // Bound as plain View, since the activity uses these two only for visibility and the
        // loading-status binding.
        target.nsvContainer = Utils.findRequiredView(source, R.id.nsvContainer, "field 'nsvContainer'");
        target.llBillDetail = Utils.findRequiredView(source, R.id.llBillDetail, "field 'llBillDetail'");
        view = Utils.findRequiredView(source, R.id.tvModifyMoney, "field 'tvModifyMoney' and method 'onViewClicked'");
        target.tvModifyMoney = view;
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
        // Guards against unbinding twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.boundActivity = null;
        target.toolbar = null;
        target.tvPayTo = null;
        target.tvPayReason = null;
        target.rvBillDetail = null;
        target.rvPayChannels = null;
        target.bltTvConfirm = null;
        target.etAmount = null;
        target.flBottomContainer = null;
        target.nsvContainer = null;
        target.llBillDetail = null;
        target.tvModifyMoney = null;

        // Removing the listeners stops a late click from calling onViewClicked on an activity
        // whose fields are now null.
        confirmView.setOnClickListener(null);
        confirmView = null;
        modifyMoneyView.setOnClickListener(null);
        modifyMoneyView = null;
    }
}
