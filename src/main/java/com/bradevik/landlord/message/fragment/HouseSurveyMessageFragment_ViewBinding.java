/*
 * ButterKnife binding for HouseSurveyMessageFragment: the constructor fills recyclerView and
 * refreshLayout from the view by id, and unbind sets them back to null. Once bindings have been
 * cleared, a second unbind throws instead of running again.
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

public class HouseSurveyMessageFragment_ViewBinding implements Unbinder {
    private HouseSurveyMessageFragment target;

    @UiThread
    public HouseSurveyMessageFragment_ViewBinding(HouseSurveyMessageFragment target, View source) {
        this.target = target;

        // Throws, naming the field, if the inflated layout has no view with this id or it has the
        // wrong type.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rvData, "field 'rvData'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.bltRefreshLayoutX, "field 'bltRefreshLayoutX'", BltRefreshLayoutX.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HouseSurveyMessageFragment target = this.target;
        // Checked before target is cleared, so only the first unbind succeeds.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.refreshLayout = null;
    }
}
