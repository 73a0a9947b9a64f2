package com.bradevik.landlord.message.sublet.view;

import com.bradevik.basic.ui.mvp2.BaseView;
import com.bradevik.landlord.entity.CheckoutBillEntity;
import com.bradevik.landlord.entity.CheckoutListDetailEntity;

public interface CheckouListConfirmView extends BaseView {
    void updateUI(CheckoutListDetailEntity listDetail);

    /**
     * Called once the checkout bill exists; checkoutType is the value given to generateBill.
     */
    void generateCheckoutBillSuccess(CheckoutBillEntity billEntity, int checkoutType);

}
