/*
 * Looks up the toolbar and the photo list of VerifyHouseActivity by id and stores them in its
 * fields. unbind clears both fields and may run only once.
 */
package com.bradevik.landlord.contract.cancel;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradevik.basic.widgets.BltToolbar;
import com.bradevik.caldavan.R;

public class VerifyHouseActivity_ViewBinding implements Unbinder {
    private VerifyHouseActivity target;

    /**
     * Searches the window's decor view, so it finds the views only after setContentView has been
     * called, as onCreate does before binding.
     */
    @UiThread
    public VerifyHouseActivity_ViewBinding(VerifyHouseActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public VerifyHouseActivity_ViewBinding(VerifyHouseActivity target, View source) {
        this.target = target;

        // toolbar comes from the caldavan resources and rvPhotos from the landlord resources.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", BltToolbar.class);
        // Both lookups throw if the id is missing or the view has another type, so a layout
        // without either fails here.
        target.rvPhotos = Utils.findRequiredViewAsType(source, com.bradevik.landlord.R.id.rvPhotos, "field 'rvPhotos'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        VerifyHouseActivity target = this.target;
        // target is cleared on the first unbind, so a second call throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.toolbar = null;
            target.rvPhotos = null;
        }
    }
}
