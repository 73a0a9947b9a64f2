/*
 * Sets the popup's menuRecycler to the rvMenus view when it is built, and clears it again in
 * unbind.
 */
package com.bradevik.house.ui.detail;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradevik.house.R;

public class HouseDetailMenuPopup_ViewBinding implements Unbinder {
    private HouseDetailMenuPopup target;

    @UiThread
    public HouseDetailMenuPopup_ViewBinding(HouseDetailMenuPopup target, View source) {
        this.target = target;

        // ButterKnife throws if the view is missing or of another type, so the layout must contain
        // a RecyclerView with this id.
        target.menuRecycler = Utils.findRequiredViewAsType(source, R.id.rvMenus, "field 'rvMenus'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HouseDetailMenuPopup target = this.target;
        if (target == null) {
            // A second unbind throws, because the first one clears target.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.menuRecycler = null;
    }
}
