/*
 * Callbacks a presenter uses to push contract-detail outcomes to the screen: the loaded detail
 * entity, the success or failure of voiding the contract, a contact edit, a failed download and a
 * failed checkout, with each failure carrying a message string.
 */
package com.bradevik.landlord.contract.detail.view;

import com.bradevik.basic.ui.mvp2.BaseView;
import com.bradevik.componentservice.entity.ContractDetailEntity;

public interface ContractDetailView extends BaseView {
    /**
     * 展示数据
     */
    public void showData(ContractDetailEntity contractDetailEntity);

    /**
     * 作废出错
     */
    public void deleteContractError(String message, boolean isForceDel);

    /**
     * 作废成功
     */
    public void deleteContractSuccess(String message);

    /**
     * 修改联系人成功
     */
    public void showEditPeopleSuc(int num);

    /**
     * 下载失败
     */
    public void downloadError(String message);

    /**
     * 显示退房失败
     */
    public void showCheckoutError(String message);
}
