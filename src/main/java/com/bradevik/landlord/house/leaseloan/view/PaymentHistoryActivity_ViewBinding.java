/*
 * Binds PaymentHistoryActivity's toolbar and recycler view from the window's decor view, and fails
 * if either view is missing. unbind clears both fields and throws IllegalStateException on a
 * second call. The toolbar id comes from the caldavan R and the list id from the landlord R.
 */
package com.bradevik.landlord.house.leaseloan.view;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradevik.basic.widgets.BltToolbar;
import com.bradevik.caldavan.R;

public class PaymentHistoryActivity_ViewBinding implements Unbinder {
    private PaymentHistoryActivity target;

    @CallSuper
    @Override
    public void unbind() {
        PaymentHistoryActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared first so that a repeated unbind hits the guard above.
        this.target = null;
        target.toolbar = null;
        target.recyclerView = null;
    }

    @UiThread
    public PaymentHistoryActivity_ViewBinding(PaymentHistoryActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PaymentHistoryActivity_ViewBinding(PaymentHistoryActivity target, View source) {
        this.target = target;
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", BltToolbar.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, com.bradevik.landlord.R.id.rv_Payment_history, "field 'mRecyclerView'", RecyclerView.class);
    }
}
