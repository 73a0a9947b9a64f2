/*
 * Callbacks a presenter uses to report a completed protocol signing, request the applied dialog
 * and deliver CreditEntity data.
 */
package com.bradevik.landlord.house.leaseloan.view.interfaces;

import com.bradevik.basic.ui.mvp2.BaseView;
import com.bradevik.landlord.entity.CreditEntity;

public interface ILeaseLoanView extends BaseView {

    /**签约贷款*/
    void signProtocolSuccess();

    void showAppliedDialog();

    /**额度信息*/
    void showCredit(CreditEntity entity);

}
