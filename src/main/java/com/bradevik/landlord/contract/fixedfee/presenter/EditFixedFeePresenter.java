/*
 * Declares a single contract for submitting a contract's edited fixed fee list.
 */
package com.bradevik.landlord.contract.fixedfee.presenter;

import com.bradevik.basic.ui.mvp2.BasePresenterInterface;
import com.bradevik.landlord.entity.FeeDetail;

import java.util.List;

public interface EditFixedFeePresenter extends BasePresenterInterface {
    void submitFixedFees(String contractId, List<FeeDetail> feeDetails);
}
