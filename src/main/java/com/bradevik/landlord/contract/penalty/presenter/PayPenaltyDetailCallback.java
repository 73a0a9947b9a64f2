/*
 * Observer for the penalty-detail request that passes a non-null result to the presenter's view
 * through showPenalty; a null result never reaches the view.
 */
package com.bradevik.landlord.contract.penalty.presenter;

import com.bradevik.basic.ui.mvp2.BasePresenter;
import com.bradevik.landlord.contract.penalty.IPayPenaltyView;
import com.bradevik.landlord.entity.PayPenaltyEntity;

class PayPenaltyDetailCallback extends BasePresenter<IPayPenaltyView>.ResultObserver<PayPenaltyEntity> {
    private final PayPenaltyPresenterImpl presenter;

    public PayPenaltyDetailCallback(PayPenaltyPresenterImpl presenter) {
        // ResultObserver is an inner class of BasePresenter, so the super call must bind it to
        // this presenter instance.
        presenter.super();
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(PayPenaltyEntity result) {
        if (result != null) {
            presenter.getPenaltyView().showPenalty(result);
        }
    }
}
