/*
 * Binds the three view fields of ContractListActivity by id and clears them on unbind. The
 * one-argument constructor uses the window's decor view as the lookup root, so it needs the
 * content view to be set already. A missing view, or one of the wrong type, makes the lookup throw
 * with the quoted field name. unbind may run only once per binding.
 */
package com.bradevik.landlord.contract.list.view;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradevik.basic.widgets.BltRefreshLayoutX;
import com.bradevik.basic.widgets.BltToolbar;
import com.bradevik.caldavan.R;

public class ContractListActivity_ViewBinding implements Unbinder {
    private ContractListActivity target;

    @UiThread
    public ContractListActivity_ViewBinding(ContractListActivity target) {
        // The decor view is the root of the whole window, so all three ids are searched across the
        // activity's content.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ContractListActivity_ViewBinding(ContractListActivity target, View source) {
        this.target = target;

        // The toolbar id comes from the caldavan R class. The list and refresh ids come from the
        // landlord R class.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", BltToolbar.class);
        // The description string only appears in the error message; the value is stored in
        // recyclerView.
        target.recyclerView = Utils.findRequiredViewAsType(source, com.bradevik.landlord.R.id.rv_contract_list, "field 'rvContractList'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, com.bradevik.landlord.R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'", BltRefreshLayoutX.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ContractListActivity target = this.target;
        // A second unbind throws, because target was nulled on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.recyclerView = null;
        target.refreshLayout = null;
    }
}
