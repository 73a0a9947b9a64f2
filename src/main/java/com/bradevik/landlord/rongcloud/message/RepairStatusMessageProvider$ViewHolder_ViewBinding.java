/*
 * Fills the five view fields of a RepairStatusMessageProvider.ViewHolder from an inflated item by
 * id. unbind sets them and target back to null, so the holder drops the views.
 */
package com.bradevik.landlord.rongcloud.message;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradevik.landlord.R;

public class RepairStatusMessageProvider$ViewHolder_ViewBinding<T extends RepairStatusMessageProvider.ViewHolder> implements Unbinder {
    protected T target;

    @UiThread
    public RepairStatusMessageProvider$ViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        // A lookup throws when the id is missing from source or the view found is not the
        // requested class.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.viewDivider = Utils.findRequiredView(source, R.id.view_divider, "field 'viewDivider'");
        target.ivPhoto = Utils.findRequiredViewAsType(source, R.id.iv_photo, "field 'ivPhoto'", ImageView.class);
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
        target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // Calling unbind twice fails here because target was already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tvTitle = null;
        target.viewDivider = null;
        target.ivPhoto = null;
        target.tvContent = null;
        target.tvStatus = null;

        this.target = null;
    }
}
