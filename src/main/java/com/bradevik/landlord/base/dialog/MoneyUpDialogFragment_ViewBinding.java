/*
 * Binds the money dialog's close icon, two labels and btn_Te into a MoneyUpDialogFragment. Both
 * clickable views share onDialogClick, which tells them apart by view id. unbind clears the
 * fragment fields and both listeners once, and a second call throws.
 */
package com.bradevik.landlord.base.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradevik.landlord.R;

public class MoneyUpDialogFragment_ViewBinding implements Unbinder {
    private MoneyUpDialogFragment target;

    private View viewIvClose;
    private View viewBtnTe;

    @UiThread
    public MoneyUpDialogFragment_ViewBinding(final MoneyUpDialogFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws when the id is missing; the quoted text only feeds that error
        // message.
        view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivclose' and method 'onViewClicked'");
        target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivclose'", ImageView.class);
        viewIvClose = view;
        // Passes the clicked view through, so onDialogClick must recognise R.id.iv_close to
        // dismiss.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onDialogClick(v);
            }
        });
        // These labels are bound without listeners and are filled only by the fragment's
        // onCreateDialog.
        target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_Money, "field 'tvMoney'", TextView.class);
        target.tvNowEd = Utils.findRequiredViewAsType(source, R.id.tv_now_ed, "field 'tvNowEd'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btn_Te, "field 'btnTe' and method 'onViewClicked'");
        target.btnTe = Utils.castView(view, R.id.btn_Te, "field 'btnTe'", Button.class);
        viewBtnTe = view;
        // Same handler as the close icon; onDialogClick forwards this id to the amount listener.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onDialogClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        MoneyUpDialogFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivClose = null;
        target.tvMoney = null;
        target.tvNowEd = null;
        target.btnTe = null;

        // The kept view references let the listeners be removed even though the fragment's fields
        // were nulled above.
        viewIvClose.setOnClickListener(null);
        viewIvClose = null;
        viewBtnTe.setOnClickListener(null);
        viewBtnTe = null;
    }
}
