/*
 * A ButterKnife binding that connects ConfigurationCenterActivity to its layout. The constructor
 * finds each annotated view under the root and assigns it to the activity's field. It also wires
 * the commit button to onViewClicked. unbind reverses all of this, and it can run only once per
 * binding.
 */
package com.bradevik.landlord.common.config.view;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradevik.landlord.R;
import com.bradevik.landlord.widget.SimpleToolbar;

public class ConfigurationCenterActivity_ViewBinding<T extends ConfigurationCenterActivity>
    implements Unbinder
{
    protected T target;

    private View commitView;

    @UiThread
    public ConfigurationCenterActivity_ViewBinding(final T target, View view)
    {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view has another type; the
        // quoted text names the field in that error.
        target.toolbar = Utils.findRequiredViewAsType(view, R.id.toolbar, "field \'toolbar\'", SimpleToolbar.class);
        target.viewTopBg = Utils.findRequiredView(view, R.id.view_top_bg, "field \'viewTopBg\'");
        target.tvLabel = Utils.findRequiredViewAsType(view, R.id.tv_label, "field \'tvLabel\'", TextView.class);
        target.rbNo = Utils.findRequiredViewAsType(view, R.id.rbNo, "field \'rbNo\'", RadioButton.class);
        target.rbOk = Utils.findRequiredViewAsType(view, R.id.rbOk, "field \'rbOk\'", RadioButton.class);
        target.rgContainer = Utils.findRequiredViewAsType(view, R.id.rgContainer, "field \'rgContainer\'", RadioGroup.class);
        // The commit view is looked up once and serves both the tvCommit field and the click
        // handler, as the error text says.
        View commit = Utils.findRequiredView(view, R.id.tvCommit, "field \'tvCommit\' and method \'onViewClicked\'");
        target.tvCommit = Utils.castView(commit, R.id.tvCommit, "field \'tvCommit\'", TextView.class);
        // Kept so unbind can detach the click listener after the activity's field has been
        // cleared.
        commitView = commit;
        // ButterKnife's DebouncingOnClickListener drops a click that arrives while an earlier one
        // is still being handled, so quick repeated taps reach onViewClicked once.
        commit.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View clicked)
            {
                target.onViewClicked();
            }
        });
        target.coverView = Utils.findRequiredView(view, R.id.cover_view, "field \'coverView\'");
    }

    @Override
    @CallSuper
    public void unbind()
    {
        T target = this.target;
        // A second unbind finds target already null and throws rather than clearing twice.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        target.toolbar = null;
        target.viewTopBg = null;
        target.tvLabel = null;
        target.rbNo = null;
        target.rbOk = null;
        target.rgContainer = null;
        target.tvCommit = null;
        target.coverView = null;

        // Removing the listener drops the anonymous handler, which holds the activity through
        // target.
        commitView.setOnClickListener(null);
        commitView = null;

        this.target = null;
    }
}
