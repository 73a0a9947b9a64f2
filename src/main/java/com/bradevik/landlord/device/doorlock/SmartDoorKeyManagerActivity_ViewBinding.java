/*
 * Binds the address view, key list and content container of SmartDoorKeyManagerActivity to their
 * layout views, and clears them again on unbind.
 */
package com.bradevik.landlord.device.doorlock;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradevik.landlord.R;

public class SmartDoorKeyManagerActivity_ViewBinding implements Unbinder {
    private SmartDoorKeyManagerActivity target;

    @UiThread
    public SmartDoorKeyManagerActivity_ViewBinding(SmartDoorKeyManagerActivity target) {
        // Without an explicit view, the views are searched for in the window's decor view, so
        // setContentView must already have run.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SmartDoorKeyManagerActivity_ViewBinding(SmartDoorKeyManagerActivity target, View source) {
        this.target = target;

        // The findRequiredView calls fail with an exception naming the field if the id is missing
        // from the layout.
        target.addressView = Utils.findRequiredViewAsType(source, R.id.tvSmartDoorLockAddress, "field 'tvSmartDoorLockAddress'", TextView.class);
        target.passwordList = Utils.findRequiredViewAsType(source, R.id.rvPasswordList, "field 'rvPasswordList'", RecyclerView.class);
        target.containerView = Utils.findRequiredView(source, R.id.llContainer, "field 'llContainer'");
    }

    @Override
    @CallSuper
    public void unbind() {
        SmartDoorKeyManagerActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target first makes a second unbind call throw instead of nulling the fields
        // twice.
        this.target = null;

        target.addressView = null;
        target.passwordList = null;
        target.containerView = null;
    }
}
