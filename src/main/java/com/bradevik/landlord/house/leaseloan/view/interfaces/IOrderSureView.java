/*
 * Three no-argument callbacks a presenter invokes on order confirmation outcomes.
 */
package com.bradevik.landlord.house.leaseloan.view.interfaces;

import com.bradevik.basic.ui.mvp2.BaseView;

public interface IOrderSureView extends BaseView {
    void pushBack();

    void orderConfirmSuccess();

    void pushSign();
}
