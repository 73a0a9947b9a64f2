/*
 * Points the input dialog's three fields at views found by id under a given root, and clears them
 * again on unbind. A missing view makes the lookup throw, and unbind may run only once.
 */
package com.bradevik.landlord.base.dialog;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradevik.landlord.R;

public class InputDialogFragment_ViewBinding<T extends InputDialogFragment> implements Unbinder {
    protected T target;

    @UiThread
    public InputDialogFragment_ViewBinding(final T target, View source) {
        this.target = target;

        target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
        target.tvLabel = Utils.findRequiredViewAsType(source, R.id.tv_label, "field 'tvLabel'", TextView.class);
        target.tvNotice = Utils.findRequiredViewAsType(source, R.id.tv_notice, "field 'tvNotice'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // After this, getContentView returns null and the dialog's views can no longer be reached
        // through these fields.
        target.etContent = null;
        target.tvLabel = null;
        target.tvNotice = null;

        this.target = null;
    }
}
