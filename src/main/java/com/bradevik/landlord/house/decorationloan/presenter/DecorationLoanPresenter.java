/*
 * Presenter contract for the decoration loan screen: it submits an IOU application and fetches the
 * decoration page data for a company, user and entry point.
 */
package com.bradevik.landlord.house.decorationloan.presenter;

import com.bradevik.basic.ui.mvp2.BasePresenterInterface;

public interface DecorationLoanPresenter extends BasePresenterInterface {

    void applyIous(String coId, String landUserId);

    void getDecoration(String coId, String landUserId, int entrance);
}
