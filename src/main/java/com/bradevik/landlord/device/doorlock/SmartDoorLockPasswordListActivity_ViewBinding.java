package com.bradevik.landlord.device.doorlock;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradevik.basic.widgets.BltToolbar;
import com.bradevik.caldavan.R;

/**
 * Binds the activity's four view fields. The toolbar id comes from caldavan R, the rest from the
 * landlord R.
 */
public class SmartDoorLockPasswordListActivity_ViewBinding implements Unbinder {
    /**
     * Held only until unbind; a null value afterwards marks the bindings as cleared.
     */
    private SmartDoorLockPasswordListActivity target;

    @UiThread
    public SmartDoorLockPasswordListActivity_ViewBinding(SmartDoorLockPasswordListActivity target) {
        // Searches the whole window's decor view, so setContentView must have run before
        // ButterKnife.bind(this).
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SmartDoorLockPasswordListActivity_ViewBinding(SmartDoorLockPasswordListActivity target, View source) {
        this.target = target;
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", BltToolbar.class);
        target.addressView = Utils.findRequiredViewAsType(source, com.bradevik.landlord.R.id.tvSmartDoorLockAddress, "field 'tvSmartDoorLockAddress'", TextView.class);
        target.passwordRecyclerView = Utils.findRequiredViewAsType(source, com.bradevik.landlord.R.id.rvPasswordList, "field 'rvPasswordList'", RecyclerView.class);
        // The container is located by a numeric id and kept as a plain View, with no type check.
        target.containerView = Utils.findRequiredView(source, 2131364528, "field 'llContainer'");
    }

    @Override
    @CallSuper
    public void unbind() {
        SmartDoorLockPasswordListActivity target = this.target;
        if (target == null) {
            // A second unbind call throws instead of silently doing nothing.
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            // Clearing the fields drops the activity's references to its views; any later use of
            // them in the activity would hit null.
            target.toolbar = null;
            target.addressView = null;
            target.passwordRecyclerView = null;
            target.containerView = null;
        }
    }
}
