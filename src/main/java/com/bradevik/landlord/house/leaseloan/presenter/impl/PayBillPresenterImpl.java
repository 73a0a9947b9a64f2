/*
 * Covers the payment step of a repayment. getPayChannelList fetches the available pay channels
 * from Credit/getPayChannelList, and doRepay posts the chosen pay method and amount to
 * Credit/doRepay. Both use a LoadingObserver bound to the Activity. The PayEntity from doRepay
 * goes to view.doRepay, and the channel list goes to showPayChannelList.
 */
package com.bradevik.landlord.house.leaseloan.presenter.impl;

import android.app.Activity;

import app.callback.LoadingObserver;
import com.bradevik.basic.net.BltRequest;
import com.bradevik.basic.ui.mvp2.BasePresenter;
import com.bradevik.componentservice.entity.PayChannelEntity;
import com.bradevik.componentservice.entity.PayEntity;
import com.bradevik.landlord.house.leaseloan.presenter.PayBillPresenter;
import com.bradevik.landlord.house.leaseloan.view.interfaces.IPayBillView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PayBillPresenterImpl extends BasePresenter<IPayBillView> implements PayBillPresenter {


    private Activity activity;

    public PayBillPresenterImpl(IPayBillView view, Activity activity) {
        super(view);
        this.activity = activity;
    }

    @Override
    public void doRepay(String co_id, String land_user_id, String top_ids, String pay_method, String amount,int entrance) {//还款
        // The top_ids argument is sent under the singular key top_id. The entrance value is set on
        // the builder, not put in this map.
        Map<String, Object>map = new HashMap<>(5);
        map.put("co_id",co_id);
        map.put("land_user_id",land_user_id);
        map.put("top_id",top_ids);
        map.put("pay_method",pay_method);
        map.put("amount",amount);
        new BltRequest.RequestStarter(activity)
                .post("Credit/doRepay")
                .addParams(map)
                .setEntrance(entrance)
                .build()
                .execute(new LoadingObserver<PayEntity>(activity) {
                    @Override
                    public void onResultOk(PayEntity result) {
                        // A null PayEntity is dropped, so view.doRepay always gets a non-null
                        // entity.
                        if (result!=null){
                            view.doRepay(result);
                        }
                    }
                });
    }

    @Override
    public void getPayChannelList(String coId, String userId, String from) {
        // userId is sent under land_user_id, and from is passed through unchanged.
        new BltRequest.RequestStarter(activity).post("Credit/getPayChannelList")
                .addParam("land_user_id", userId)
                .addParam("co_id", coId)
                .addParam("from", from)
                .build()
                .execute(new LoadingObserver<List<PayChannelEntity>>(activity) {
                    @Override
                    public void onResultOk(List<PayChannelEntity> result) {
                        // An empty channel list does not call the view, so the view keeps whatever
                        // it showed before.
                        if (result.size()>0){
                            view.showPayChannelList(result);
                        }
                    }
                });
    }
}
