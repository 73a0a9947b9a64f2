/*
 * Binds the picker's four views for the activity. The one-argument constructor looks them up from
 * the window's decor view, and the two-argument one from the given root; each lookup is required
 * and typed, so a missing or mistyped id fails at binding time. unbind clears the activity's view
 * fields and its own reference to the activity.
 */
package com.bradevik.house.ui.choose.view;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradevik.basic.widgets.BltToolbar;
import com.bradevik.house.R;

public class ChooseHouseActivity_ViewBinding implements Unbinder {
    private ChooseHouseActivity activity;

    @UiThread
    public ChooseHouseActivity_ViewBinding(ChooseHouseActivity activity) {
        this(activity, activity.getWindow().getDecorView());
    }

    @UiThread
    public ChooseHouseActivity_ViewBinding(ChooseHouseActivity activity, View source) {
        this.activity = activity;
        activity.toolbar13 = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", BltToolbar.class);
        activity.rvSubs = Utils.findRequiredViewAsType(source, R.id.rv_subs, "field 'rvSubs'", RecyclerView.class);
        activity.rvHouses = Utils.findRequiredViewAsType(source, R.id.rv_houses, "field 'rvHouses'", RecyclerView.class);
        activity.llContainer = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'llContainer'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ChooseHouseActivity target = this.activity;
        // activity is set to null at the end of unbind, so a second call throws instead of
        // clearing the fields again.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.activity = null;
        target.toolbar13 = null;
        target.rvSubs = null;
        target.rvHouses = null;
        target.llContainer = null;
    }
}
