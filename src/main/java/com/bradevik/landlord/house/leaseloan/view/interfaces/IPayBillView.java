/*
 * Callbacks through which a presenter supplies the available pay channels and a prepared PayEntity
 * that the view then uses to carry out a repayment.
 */
package com.bradevik.landlord.house.leaseloan.view.interfaces;

import com.bradevik.basic.ui.mvp2.BaseView;
import com.bradevik.componentservice.entity.PayChannelEntity;
import com.bradevik.componentservice.entity.PayEntity;

import java.util.List;

/**还款*/
public interface IPayBillView extends BaseView{

    void doRepay(PayEntity payEntity);

    void showPayChannelList(List<PayChannelEntity> data);
}
