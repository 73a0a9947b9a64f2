/*
 * Binds the two ID card image views of the credentials activity and gives each a debouncing click
 * listener that forwards to the activity's onViewClicked. The same views are kept in binding
 * fields so that unbind can detach their listeners after setting the activity fields to null.
 * Binding must follow layout inflation, and unbind works once.
 */
package com.bradevik.landlord.contract.detail.view;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradevik.landlord.R;

/**
 * Clears target in unbind, so a second unbind call throws IllegalStateException.
 */
public class ContractCredentialsActivity_ViewBinding implements Unbinder {
    private ContractCredentialsActivity target;

    /**
     * Held by the binding so the listeners can still be removed after the activity fields are set
     * to null.
     */
    private View faceView;
    private View conView;

    /**
     * Searches from the decor view, so the content view must already be set, or the required
     * lookups throw.
     */
    @UiThread
    public ContractCredentialsActivity_ViewBinding(ContractCredentialsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * A missing id or a view that is not an ImageView throws IllegalStateException, naming the
     * quoted field in the message.
     */
    @UiThread
    public ContractCredentialsActivity_ViewBinding(final ContractCredentialsActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.iv_card_face, "field 'mIvCardFace' and method 'onViewClicked'");
        target.ivCardFace = Utils.castView(view, R.id.iv_card_face, "field 'mIvCardFace'", ImageView.class);
        faceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_card_con, "field 'mIvCardCon' and method 'onViewClicked'");
        target.ivCardCon = Utils.castView(view, R.id.iv_card_con, "field 'mIvCardCon'", ImageView.class);
        conView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    /**
     * Sets both image fields to null first, then removes the listeners that capture the activity.
     * Overrides must call this version.
     */
    @Override
    @CallSuper
    public void unbind() {
        ContractCredentialsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivCardFace = null;
        target.ivCardCon = null;

        faceView.setOnClickListener(null);
        faceView = null;
        conView.setOnClickListener(null);
        conView = null;
    }
}
