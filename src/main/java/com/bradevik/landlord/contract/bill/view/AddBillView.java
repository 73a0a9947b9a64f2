/*
 * Callbacks a caller uses to give the add-bill screen its cost items, report a failed request, and
 * report whether saving a bill succeeded or failed, with each failure carrying a message string.
 */
package com.bradevik.landlord.contract.bill.view;

import com.bradevik.basic.ui.mvp2.BaseView;
import com.bradevik.landlord.entity.BillCostBean;

import java.util.List;

public interface AddBillView extends BaseView {
    /**
     * 显示账单费用项
     */
    void showData(List<BillCostBean> data);

    /**
     * 显示接口调用失败错误
     */
    void showError(String errormsg);

    /**
     * 显示保存账单成功
     *
     * @param msg 成功消息
     */
    void showSaveBillSuccess(String msg);

    /**
     * 显示保存账单失败
     */
    void showSaveBillErroe(String errormsg);
}
