/*
 * Presenter contract for the receivables record screen: it loads all bills of one contract, given
 * its id.
 */
package com.bradevik.landlord.contract.checkout.presenter;

import com.bradevik.basic.ui.mvp2.BasePresenterInterface;

public interface ReceivablesRecordPresenter extends BasePresenterInterface {

    void getContractUserBillAll(String contractId);
}
