/*
 * Looks up the list, the status space and the refresh layout by id and assigns them to
 * VersionRecordActivity's fields; unbind sets them back to null.
 */
package com.bradevik.application.ui.version.view;

import android.view.View;
import android.widget.Space;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradevik.application.R;
import com.bradevik.basic.widgets.BltRefreshLayoutX;

public class VersionRecordActivity_ViewBinding implements Unbinder {
    private VersionRecordActivity target;

    @UiThread
    public VersionRecordActivity_ViewBinding(VersionRecordActivity target) {
        // Uses the window's decor view as the root for the lookups.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public VersionRecordActivity_ViewBinding(VersionRecordActivity target, View source) {
        this.target = target;

        // Each required lookup throws if its id is absent or the view is of another type.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_version_info, "field 'mRvVersionInfo'", RecyclerView.class);
        target.statusSpace = Utils.findRequiredViewAsType(source, R.id.space_version_record, "field 'mSpaceVersionRecord'", Space.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_version, "field 'mRefreshVersion'", BltRefreshLayoutX.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        VersionRecordActivity target = this.target;
        // Unbinding twice throws, since the first call clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.statusSpace = null;
        target.refreshLayout = null;
    }
}
