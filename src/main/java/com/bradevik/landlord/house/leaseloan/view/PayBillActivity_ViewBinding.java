/*
 * Connects PayBillActivity's public view fields to its layout with ButterKnife's required lookups.
 * Clicks on the pay button, the change-amount text and the clear icon all go to the activity's
 * single onViewClicked. The constructor runs every lookup, so a missing view or wrong type throws
 * before the activity uses the fields. unbind reverses this by nulling the seven fields and
 * removing the three listeners, and may run only once.
 */
package com.bradevik.landlord.house.leaseloan.view;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradevik.basic.widgets.BltToolbar;
import com.bradevik.caldavan.R;

public class PayBillActivity_ViewBinding implements Unbinder {

    private PayBillActivity target;
    /**
     * Raw views of the three clickable controls, kept so unbind can detach their listeners.
     */
    private View btnPayView;
    private View tvModifyMoneyView;
    private View ivCloseView;



    /**
     * Searches the whole window, so the activity's layout must already be set.
     */
    @UiThread
    public PayBillActivity_ViewBinding(PayBillActivity activity) {
        this(activity, activity.getWindow().getDecorView());
    }

    @UiThread
    public PayBillActivity_ViewBinding(final PayBillActivity target, View source) {
        this.target = target;
        
        // The toolbar's id comes from the caldavan R imported above; the other ids come from
        // com.bradevik.landlord.R.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", BltToolbar.class);
        View button1 = Utils.findRequiredView(source, com.bradevik.landlord.R.id.btn_Pay, "field 'btnPay' and method 'onViewClicked'");
        target.btnPay = Utils.castView(button1, com.bradevik.landlord.R.id.btn_Pay, "field 'btnPay'", Button.class);
        btnPayView = button1;
        // The debouncing listener ignores further clicks until the main thread has handled this
        // one, so a double tap on pay calls onViewClicked once.
        button1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        target.recyclerView = Utils.findRequiredViewAsType(source, com.bradevik.landlord.R.id.rv_PayChannel, "field 'mRecyclerView'", RecyclerView.class);
        target.etBillMoney = Utils.findRequiredViewAsType(source, com.bradevik.landlord.R.id.et_Bill_Money, "field 'etBillMoney'", EditText.class);
        View button2 = Utils.findRequiredView(source, com.bradevik.landlord.R.id.tv_modify_money, "field 'tvModifyMoney' and method 'onViewClicked'");
        target.tvModifyMoney = Utils.castView(button2, com.bradevik.landlord.R.id.tv_modify_money, "field 'tvModifyMoney'", TextView.class);
        tvModifyMoneyView = button2;
        button2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        View button3 = Utils.findRequiredView(source, com.bradevik.landlord.R.id.iv_close, "field 'ivClose' and method 'onViewClicked'");
        target.ivClose = Utils.castView(button3, com.bradevik.landlord.R.id.iv_close, "field 'ivClose'", ImageView.class);
        ivCloseView = button3;
        button3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        target.tvUndeterminedMoney = Utils.findRequiredViewAsType(source, com.bradevik.landlord.R.id.tv_undetermined_money, "field 'tvUndeterminedMoney'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // this.target is cleared first, so a second unbind throws instead of running again.
        PayBillActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        
        target.toolbar = null;
        target.btnPay = null;
        target.recyclerView = null;
        target.etBillMoney = null;
        target.tvModifyMoney = null;
        target.ivClose = null;
        target.tvUndeterminedMoney = null;

        btnPayView.setOnClickListener(null);
        btnPayView = null;
        tvModifyMoneyView.setOnClickListener(null);
        tvModifyMoneyView = null;
        ivCloseView.setOnClickListener(null);
        ivCloseView = null;


    }
}
