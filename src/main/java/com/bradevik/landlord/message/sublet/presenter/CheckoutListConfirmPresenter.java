/*
 * Declares the checkout confirmation calls: loading a sublet's checkout details by id and
 * submitting parameters to generate a bill of a given checkout type.
 */
package com.bradevik.landlord.message.sublet.presenter;

import androidx.annotation.NonNull;

import com.bradevik.basic.ui.mvp2.BasePresenterInterface;

import java.util.Map;

public interface CheckoutListConfirmPresenter extends BasePresenterInterface {
    void generateBill(@NonNull Map<String, Object> params ,int checkoutType);
    void loadData(@NonNull String subletId);
}
