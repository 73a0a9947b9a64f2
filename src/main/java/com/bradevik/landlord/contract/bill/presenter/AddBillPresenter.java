/*
 * Declares the presenter contract for adding a bill: fetch the fee item list for an entrance, then
 * submit the completed bill.
 */
package com.bradevik.landlord.contract.bill.presenter;

import com.bradevik.basic.ui.mvp2.BasePresenterInterface;
import com.bradevik.landlord.entity.AddBillRequestEntity;

public interface AddBillPresenter extends BasePresenterInterface {
    /**加载费用账单项目列表
     */
    void httpLoadData(int billEnrance);

    /**
     * 添加账单
     */
    void httpSaveBill(int billEnrance,AddBillRequestEntity entity);
}
