/*
 * Lets a presenter deliver a RepaymentEntity for display and ask the view to start repaying a bill
 * by id.
 */
package com.bradevik.landlord.house.leaseloan.view.interfaces;

import com.bradevik.basic.ui.mvp2.BaseView;
import com.bradevik.landlord.entity.RepaymentEntity;

public interface IPayBillDetailView extends BaseView {

    void showRepayBillDetail(RepaymentEntity entity);
    void showRepay(String billId);
}
