/*
 * Binds HouseSourceMenuPopup's manage-rent-status and complete-house-info views from source and
 * sends their debounced clicks to target.onViewClicked. That method forwards each click and
 * dismisses the popup. The set-market-rec field is not touched here, because the popup assigns and
 * wires it itself. unbind clears both fields and removes the listeners through views saved in
 * private fields.
 */
package com.bradevik.house.ui.list.popup;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradevik.basic.widgets.BltTextView;
import com.bradevik.house.R;

public class HouseSourceMenuPopup_ViewBinding implements Unbinder {
    private HouseSourceMenuPopup target;

    private View manageRentStatusView;
    private View completeHouseInfoView;

    @UiThread
    public HouseSourceMenuPopup_ViewBinding(HouseSourceMenuPopup target, View source) {
        this.target = target;

        View view;
        // A missing id in source makes findRequiredView throw, naming the field and method in its
        // message.
        view = Utils.findRequiredView(source, R.id.bltTvManageRentStatus, "field 'bltTvManageRentStatus' and method 'onViewClicked'");
        target.bltTvManageRentStatus = Utils.castView(view, R.id.bltTvManageRentStatus, "field 'bltTvManageRentStatus'", BltTextView.class);
        manageRentStatusView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.bltTvCompleteHouseInfo, "field 'bltTvCompleteHouseInfo' and method 'onViewClicked'");
        target.bltTvCompleteHouseInfo = Utils.castView(view, R.id.bltTvCompleteHouseInfo, "field 'bltTvCompleteHouseInfo'", BltTextView.class);
        completeHouseInfoView = view;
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
        HouseSourceMenuPopup target = this.target;
        // Throws on a repeated unbind, since target is nulled the first time; nulling it also
        // stops the binding from holding on to the popup.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.bltTvManageRentStatus = null;
        target.bltTvCompleteHouseInfo = null;

        manageRentStatusView.setOnClickListener(null);
        manageRentStatusView = null;
        completeHouseInfoView.setOnClickListener(null);
        completeHouseInfoView = null;
    }
}
