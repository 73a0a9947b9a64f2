/*
 * Attaches the five view fields of an ExposurePreRentCollectActivity by id and type, and detaches
 * them again. Construction must happen after the content view is set so the ids can be found.
 * unbind nulls each field and the stored target. A second unbind throws instead of doing nothing.
 */
package com.bradevik.landlord.house.leaseloan.view;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradevik.basic.widgets.BltTextView;
import com.bradevik.basic.widgets.BltToolbar;
import com.bradevik.caldavan.R;

public class ExposurePreRentCollectActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; null is what marks the bindings as already cleared.
     */
    private ExposurePreRentCollectActivity target;

    @UiThread
    public ExposurePreRentCollectActivity_ViewBinding(ExposurePreRentCollectActivity target) {
        // Searches from the decor view, so any view in the activity's window can be bound.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ExposurePreRentCollectActivity_ViewBinding(ExposurePreRentCollectActivity target, View source) {
        this.target = target;

        // The toolbar id comes from caldavan R and the rest from landlord R. A missing id or a
        // wrong view type throws during binding.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", BltToolbar.class);
        target.bltTvRewardTips = Utils.findRequiredViewAsType(source, com.bradevik.landlord.R.id.bltTvRewardTips, "field 'bltTvRewardTips'", BltTextView.class);
        target.bltTvRewardTips2 = Utils.findRequiredViewAsType(source, com.bradevik.landlord.R.id.bltTvRewardTips2, "field 'bltTvRewardTips2'", TextView.class);
        target.bltTvActivate = Utils.findRequiredViewAsType(source, com.bradevik.landlord.R.id.bltTvActivate, "field 'bltTvActivate'", BltTextView.class);
        target.nsvContainer = Utils.findRequiredViewAsType(source, com.bradevik.landlord.R.id.nsvContainer, "field 'nsvContainer'", NestedScrollView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ExposurePreRentCollectActivity target = this.target;
        // A repeated unbind ends up here because the first call nulled the target.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            // Cleared before the fields so that a later unbind reaches the exception branch.
            this.target = null;
            target.toolbar = null;
            target.bltTvRewardTips = null;
            target.bltTvRewardTips2 = null;
            target.bltTvActivate = null;
            target.nsvContainer = null;
        }
    }
}
