package com.bradevik.landlord.message.sublet.view;

import com.bradevik.basic.ui.mvp2.BaseView;
import com.bradevik.landlord.entity.CheckoutBillEntity;
import com.bradevik.landlord.entity.CheckoutListDetailEntity;

public interface CheckouListConfirmView extends BaseView {
    void updateUI(CheckoutListDetailEntity bltResponse);

    /**
     * Called once the checkout bill exists; contractId is the contract the bill was generated for.
     */
    void generateCheckoutBillSuccess(CheckoutBillEntity billEntity, int contractId);

}
