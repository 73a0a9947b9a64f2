/*
 * Wires VersionInfoActivity to its layout. The constructor looks up three views by id and stores
 * two in BltTextView fields, with tv_version_number in the TextView field. It gives three views
 * debouncing click listeners that pass the clicked view to onViewClicked. unbind clears the
 * activity fields and those listeners.
 */
package com.bradevik.application.ui.version.view;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradevik.application.R;
import com.bradevik.basic.widgets.BltTextView;

public class VersionInfoActivity_ViewBinding implements Unbinder {
    private VersionInfoActivity target;

    /**
     * Kept only so unbind can detach each listener.
     */
    private View viewVersionRecord;
    private View viewVersionUpdate;
    private View viewUpdateVersion;

    @UiThread
    public VersionInfoActivity_ViewBinding(VersionInfoActivity target) {
        // Without an explicit root, views are looked up under the window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public VersionInfoActivity_ViewBinding(final VersionInfoActivity target, View source) {
        this.target = target;

        View view;
        // A required lookup throws, naming the field and method, if the id is missing from the
        // layout.
        view = Utils.findRequiredView(source, R.id.tv_version_record, "field 'mTvVersionRecord' and method 'onViewClicked'");
        target.tvVersionRecord = Utils.castView(view, R.id.tv_version_record, "field 'mTvVersionRecord'", BltTextView.class);
        viewVersionRecord = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_update_version, "field 'mTvUpdateVersion' and method 'onViewClicked'");
        target.tvUpdateVersion = Utils.castView(view, R.id.tv_update_version, "field 'mTvUpdateVersion'", BltTextView.class);
        viewUpdateVersion = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.tvVersionNumber = Utils.findRequiredViewAsType(source, R.id.tv_version_number, "field 'mTvVersionNumber'", TextView.class);
        // tv_version_update gets a click listener but no field, so onViewClicked receives a view
        // that matches neither of its two comparisons.
        view = Utils.findRequiredView(source, R.id.tv_version_update, "method 'onViewClicked'");
        viewVersionUpdate = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        VersionInfoActivity target = this.target;
        // A second unbind throws, because the first one sets target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvVersionRecord = null;
        target.tvUpdateVersion = null;
        target.tvVersionNumber = null;

        viewVersionRecord.setOnClickListener(null);
        viewVersionRecord = null;
        viewUpdateVersion.setOnClickListener(null);
        viewUpdateVersion = null;
        viewVersionUpdate.setOnClickListener(null);
        viewVersionUpdate = null;
    }
}
