/*
 * Presenter contract for the refund list screen, adding nothing to BasePresenterInterface.
 */
package com.bradevik.bill.ui.refund.presenter;

import com.bradevik.basic.ui.mvp2.BasePresenterInterface;

public interface RefundPresenter extends BasePresenterInterface {
}
