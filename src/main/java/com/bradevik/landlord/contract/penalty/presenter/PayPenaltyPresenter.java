/*
 * Contract for the penalty screen's presenter: one call fetches payment detail, the other submits
 * a payment.
 */
package com.bradevik.landlord.contract.penalty.presenter;

import com.bradevik.basic.ui.mvp2.BasePresenterInterface;

public interface PayPenaltyPresenter extends BasePresenterInterface {
    public void httpLandPayDetail(String headId, String landUserId, String from);

    public void landPay(String headId, String coId, String landUserId, String payMethod);
}
