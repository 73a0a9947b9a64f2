/*
 * Shows a bill detail screen with two mutually exclusive repayment choices, amortization or
 * immediate repayment, and switches which detail panel is visible when either is tapped. The view
 * fields are filled by DzPayBillDetailActivity_ViewBinding, which also routes taps here. initData2
 * loads nothing and createPresenter returns null, so the screen shows its layout's content and
 * this toggle.
 */
package com.bradevik.landlord.house.leaseloan.view;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bradevik.basic.ui.mvp2.BaseActivity;
import com.bradevik.basic.ui.mvp2.BasePresenterInterface;
import com.bradevik.basic.widgets.BltToolbar;
import com.bradevik.basic.widgets.snackbar.Prompt;
import com.bradevik.basic.widgets.snackbar.SnackbarHelper;
import com.bradevik.landlord.R;

@Route(path = "/financeModule/contractLoanDzBillDetail")
public class DzPayBillDetailActivity extends BaseActivity {
    /**
     * Public so the binding class can set them; they are null again after unbind.
     */
    public BltToolbar toolbar;
    public TextView tvLocation;
    public TextView tvBltPayAndNum;
    public TextView tvRenterPayAndNum;
    public CheckBox cbAmortization;
    public TextView tvAmortizationLabel;
    public TextView tvAmortization;
    public ImageView ivAmortizationOpen;
    public RecyclerView rvAmortization;
    public CheckBox cbImmediateRepayment;
    public TextView tvImmediateRepaymentLabel;
    public TextView tvImmediateRepaymentMoney;
    public ImageView ivAmortizationDown;
    public TextView tvRent;
    public TextView tvRentMoney;
    public TextView tvReturnFee;
    public TextView tvReturnFeeMoney;
    public TextView tvOverdueDay;
    public TextView tvPenalty;
    public Button btnRepayment;
    public RelativeLayout rlImmediateRepayment;

    @Override
    public int getLayoutId() {
        return R.layout.activity_dz_paybill_detail;
    }

    @Override
    public void initData2(Bundle bundle) {

    }

    @Override
    public BasePresenterInterface createPresenter() {
        return null;
    }

    /**
     * Treats the two check boxes as a radio pair: each branch sets both boxes, both panels and
     * both arrow icons, so no mixed state is left. A tap on the box that is already selected
     * toggles it off first, and the explicit setChecked(true) turns it back on.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cb_Amortization:
                ivAmortizationOpen.setImageResource(R.drawable.ic_label_up);
                ivAmortizationDown.setImageResource(R.drawable.ic_label_down);
                cbAmortization.setChecked(true);
                cbImmediateRepayment.setChecked(false);
                rlImmediateRepayment.setVisibility(View.GONE);
                rvAmortization.setVisibility(View.VISIBLE);
                break;
            case R.id.cb_Immediate_Repayment:
                ivAmortizationOpen.setImageResource(R.drawable.ic_label_down);
                ivAmortizationDown.setImageResource(R.drawable.ic_label_up);
                cbAmortization.setChecked(false);
                cbImmediateRepayment.setChecked(true);
                rlImmediateRepayment.setVisibility(View.VISIBLE);
                rvAmortization.setVisibility(View.GONE);
                break;
            // The repayment button shows a success snackbar and does nothing else.
            case R.id.btn_Repayment:
                SnackbarHelper.show(this, "立即还款", Prompt.SUCCESS);
                break;
        }
    }
}
