/*
 * Lets a presenter deliver repayment entities, request repayment of a bill by id, or show the
 * empty state.
 */
package com.bradevik.landlord.house.leaseloan.view.interfaces;

import com.bradevik.basic.ui.mvp2.BaseView;
import com.bradevik.landlord.entity.RepaymentEntity;

import java.util.List;

public interface IRepaymentView extends BaseView {

    void showRepay(String billId);

    void showRepaymentList(List<RepaymentEntity> list);

    void showEmptyView();
}
