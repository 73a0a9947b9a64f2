package com.bradevik.landlord.contract.penalty;

import com.bradevik.basic.ui.mvp2.BaseView;
import com.bradevik.componentservice.entity.PayEntity;
import com.bradevik.landlord.entity.PayPenaltyEntity;

/**
 * 违约金支付接口
 */
public interface IPayPenaltyView extends BaseView {
    /**
     * 显示违约金
     * @param payPenaltyEntity PayPenaltyEntity
     */
    void showPenalty(PayPenaltyEntity payPenaltyEntity);

    /**
     * 根据支付信息发起支付
     * @param payEntity PayEntity
     */
    void doRepay(PayEntity payEntity);
}
