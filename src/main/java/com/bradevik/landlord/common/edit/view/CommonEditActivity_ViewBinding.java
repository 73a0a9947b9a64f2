/*
 * A ButterKnife binding for CommonEditActivity. The constructor assigns the four bound views from
 * the layout root to the activity's fields. unbind clears them and throws if called a second time.
 */
package com.bradevik.landlord.common.edit.view;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradevik.landlord.R;
import com.bradevik.landlord.widget.SimpleToolbar;

public class CommonEditActivity_ViewBinding<T extends CommonEditActivity>
    implements Unbinder
{
    protected T target;

    @UiThread
    public CommonEditActivity_ViewBinding(T target, View view)
    {
        this.target = target;

        // Each lookup throws if the id is missing or the view has another type, and the quoted
        // text names the field in that error.
        target.toolbar = Utils.findRequiredViewAsType(view, R.id.toolbar, "field \'toolbar\'", SimpleToolbar.class);
        target.etContent = Utils.findRequiredViewAsType(view, R.id.et_content, "field \'etContent\'", EditText.class);
        target.svContainerContent = Utils.findRequiredViewAsType(view, R.id.sv_container_content, "field \'svContainerContent\'", ScrollView.class);
        target.tvSubmit = Utils.findRequiredViewAsType(view, R.id.tv_submit, "field \'tvSubmit\'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind()
    {
        T target = this.target;
        // A null target means unbind already ran, so a repeat call fails instead of clearing
        // twice.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        target.toolbar = null;
        target.etContent = null;
        target.svContainerContent = null;
        target.tvSubmit = null;

        this.target = null;
    }
}
