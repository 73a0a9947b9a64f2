/*
 * Binds the multi-choice dialog's top background, cancel and confirm buttons and the list into a
 * MultiChoiceDialogFragmentNew. Both buttons share onButtonClick, which tells them apart by view
 * id. unbind nulls the fragment fields and removes both listeners once, and a repeat call throws.
 */
package com.bradevik.landlord.base.dialog;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradevik.basic.widgets.BltTextView;
import com.bradevik.landlord.R;

public class MultiChoiceDialogFragmentNew_ViewBinding implements Unbinder {
    private MultiChoiceDialogFragmentNew target;

    private View viewBltTvCancel;
    private View viewBltTvConfirm;

    @UiThread
    public MultiChoiceDialogFragmentNew_ViewBinding(final MultiChoiceDialogFragmentNew target, View source) {
        this.target = target;

        View view;
        // The top background is bound as a field only and gets no click listener.
        target.viewBackgroundTop = Utils.findRequiredViewAsType(source, R.id.view_background_top, "field 'mViewBackgroundTop'", BltTextView.class);
        // findRequiredView throws when the id is missing from the dialog's layout; the quoted text
        // is only used in that message.
        view = Utils.findRequiredView(source, R.id.blt_tv_cancel, "field 'mBltTvCancel' and method 'onViewClicked'");
        target.cancelButton = Utils.castView(view, R.id.blt_tv_cancel, "field 'mBltTvCancel'", BltTextView.class);
        viewBltTvCancel = view;
        // Passes the view itself so onButtonClick can dismiss on the cancel id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onButtonClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.blt_tv_confirm, "field 'mBltTvConfirm' and method 'onViewClicked'");
        target.confirmButton = Utils.castView(view, R.id.blt_tv_confirm, "field 'mBltTvConfirm'", BltTextView.class);
        viewBltTvConfirm = view;
        // Same handler as cancel; the confirm id makes onButtonClick report the checked items.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onButtonClick(v);
            }
        });
        // The fragment sets the layout manager and adapter on this list only after binding
        // completes.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_data, "field 'mRvData'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MultiChoiceDialogFragmentNew target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.viewBackgroundTop = null;
        target.cancelButton = null;
        target.confirmButton = null;
        target.recyclerView = null;

        // The saved view references let the listeners be removed after the fragment's button
        // fields are nulled.
        viewBltTvCancel.setOnClickListener(null);
        viewBltTvCancel = null;
        viewBltTvConfirm.setOnClickListener(null);
        viewBltTvConfirm = null;
    }
}
