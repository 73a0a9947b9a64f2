/*
 * Connects ReceivablesRecordActivity's four view fields to its layout and sends clicks on the
 * contract link and the second divider to onViewClicked. The constructor performs the lookups and
 * attaches the listeners. unbind clears the fields and listeners, and it throws if called a second
 * time.
 */
package com.bradevik.landlord.contract.checkout;

import android.view.View;
import android.widget.ExpandableListView;
import android.widget.Space;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradevik.basic.widgets.BltTextView;
import com.bradevik.landlord.R;

public class ReceivablesRecordActivity_ViewBinding implements Unbinder {
    private ReceivablesRecordActivity target;

    private View lookContractView;
    private View dividerView;

    /**
     * Searches from the window's decor view, so the activity's content view must already be set.
     */
    @UiThread
    public ReceivablesRecordActivity_ViewBinding(ReceivablesRecordActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ReceivablesRecordActivity_ViewBinding(final ReceivablesRecordActivity target, View source) {
        this.target = target;

        View view;
        // The required lookup throws when tv_look_contract is missing, naming the quoted field in
        // the message. The same view is then cast to BltTextView and stored both on the activity
        // and in lookContractView.
        view = Utils.findRequiredView(source, R.id.tv_look_contract, "field 'mTvLookContract' and method 'onViewClicked'");
        target.tvLookContract = Utils.castView(view, R.id.tv_look_contract, "field 'mTvLookContract'", BltTextView.class);
        lookContractView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.expandListview = Utils.findRequiredViewAsType(source, R.id.expand_listview, "field 'mExpandListview'", ExpandableListView.class);
        target.spaceRecord = Utils.findRequiredViewAsType(source, R.id.space_record, "field 'mSpaceRecord'", Space.class);
        // The divider id is taken from the application module's R class, and the view is stored
        // without a cast because the field is a plain View.
        view = Utils.findRequiredView(source, com.bradevik.application.R.id.view_divider2, "field 'mViewDivider2' and method 'onViewClicked'");
        target.viewDivider2 = view;
        dividerView = view;
        // The debouncing listener lets only the first of two rapid taps through, and onViewClicked
        // then branches on the view's id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // The local copy lets the fields be cleared after this.target is set to null, so a
        // repeated call throws instead of clearing again.
        ReceivablesRecordActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.tvLookContract = null;
        target.expandListview = null;
        target.spaceRecord = null;
        target.viewDivider2 = null;

        // Removing the listeners drops their captured reference to the activity, along with the
        // stored views.
        lookContractView.setOnClickListener(null);
        lookContractView = null;
        dividerView.setOnClickListener(null);
        dividerView = null;
    }
}
