/*
 * Lets a presenter deliver grouped PaymentHistorySection items for display, or switch the view to
 * its empty state.
 */
package com.bradevik.landlord.house.leaseloan.view.interfaces;

import com.bradevik.basic.ui.mvp2.BaseView;
import com.bradevik.landlord.entity.PaymentHistorySection;

import java.util.List;

/**历史账单*/
public interface IPaymentHistoryView extends BaseView{

    void showPaymentHistoryList(List<PaymentHistorySection> list);

    void showEmptyView();
}
