/*
 * Fills the six view fields of AddOtherFeeDialogFragment from a given root view by id, and clears
 * them again in unbind. The constructor fails through Utils.findRequiredViewAsType if an id is
 * absent or the view has the wrong type. No click listeners are registered here, so the fragment's
 * own setup must wire its buttons. unbind may run only once per instance.
 */
package com.bradevik.landlord.base.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradevik.basic.widgets.BltTextView;
import com.bradevik.landlord.R;

public class AddOtherFeeDialogFragment_ViewBinding implements Unbinder {
    private AddOtherFeeDialogFragment target;

    @UiThread
    public AddOtherFeeDialogFragment_ViewBinding(AddOtherFeeDialogFragment target, View source) {
        this.target = target;

        // Each lookup checks both presence and type; the quoted text names the field in the error
        // message.
        target.titleView = Utils.findRequiredViewAsType(source,
                R.id.tv_title, "field 'tv_title'", TextView.class);
        target.noticeView = Utils.findRequiredViewAsType(source,
                R.id.tv_notice, "field 'tv_notice'", TextView.class);
        target.negativeButton = Utils.findRequiredViewAsType(source,
                R.id.blt_tv_negative, "field 'blt_tv_negative'", BltTextView.class);
        target.positiveButton = Utils.findRequiredViewAsType(source,
                R.id.blt_tv_positive, "field 'blt_tv_positive'", BltTextView.class);
        target.contentOneView = Utils.findRequiredViewAsType(source,
                R.id.et_content_one, "field 'et_content_one'", EditText.class);
        target.contentTwoView = Utils.findRequiredViewAsType(source,
                R.id.et_content_two, "field 'et_content_two'", EditText.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        AddOtherFeeDialogFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Target is cleared before the fields are nulled, so a repeated unbind fails at the check
        // above instead of touching the fragment again.
        this.target = null;

        target.titleView = null;
        target.noticeView = null;
        target.negativeButton = null;
        target.positiveButton = null;
        target.contentOneView = null;
        target.contentTwoView = null;
    }
}
