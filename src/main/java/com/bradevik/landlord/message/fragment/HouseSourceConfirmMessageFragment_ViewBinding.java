/*
 * Fills HouseSourceConfirmMessageFragment's recyclerView and refreshLayout from the inflated view
 * when ButterKnife.bind is called, and clears them again on unbind. The constructor looks up each
 * view by id and casts it to the field's type, and unbind may run only once.
 */
package com.bradevik.landlord.message.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradevik.basic.widgets.BltRefreshLayoutX;
import com.bradevik.landlord.R;

public class HouseSourceConfirmMessageFragment_ViewBinding implements Unbinder {
    private HouseSourceConfirmMessageFragment target;

    @UiThread
    public HouseSourceConfirmMessageFragment_ViewBinding(HouseSourceConfirmMessageFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws, naming the field, if the layout lacks the id or holds a
        // different view type.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rvData, "field 'rvData'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.bltRefreshLayoutX, "field 'bltRefreshLayoutX'", BltRefreshLayoutX.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HouseSourceConfirmMessageFragment target = this.target;
        // Clearing target before the fields makes any second unbind throw.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.refreshLayout = null;
    }
}
