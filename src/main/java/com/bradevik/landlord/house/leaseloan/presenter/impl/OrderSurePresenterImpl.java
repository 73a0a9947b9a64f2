/*
 * Handles two actions on a loan order: confirming it through Credit/orderConfirm and sending it
 * back through Credit/pushBack. Each posts form parameters with a LoadingObserver bound to the
 * Activity. On success each calls a single view method without reading the String body.
 */
package com.bradevik.landlord.house.leaseloan.presenter.impl;

import android.app.Activity;

import app.callback.LoadingObserver;
import com.bradevik.basic.net.BltRequest;
import com.bradevik.basic.ui.mvp2.BasePresenter;
import com.bradevik.landlord.house.leaseloan.presenter.OrderSurePresenter;
import com.bradevik.landlord.house.leaseloan.view.interfaces.IOrderSureView;

import java.util.HashMap;
import java.util.Map;

public class OrderSurePresenterImpl extends BasePresenter<IOrderSureView> implements OrderSurePresenter {

    private Activity activity;

    public OrderSurePresenterImpl(IOrderSureView view, Activity activity) {
        super(view);
        this.activity = activity;
    }

    /**
     * 贷款确认
     *
     * @param month 期限
     */
    @Override
    public void orderConfirm(String coId, String month, String creditSum, String isInstalment) {
        // The capacity of 4 matches the four entries. The values co_id, month, credit_sum and
        // is_instalment go in one map sent by addParams.
        Map<String,Object> map = new HashMap<>(4);
        map.put("co_id",coId);
        map.put("month",month);
        map.put("credit_sum",creditSum);
        map.put("is_instalment",isInstalment);

        new BltRequest.RequestStarter(activity).post("Credit/orderConfirm")
                .addParams(map)
                .build()
                .execute(new LoadingObserver<String>(activity) {
                    @Override
                    public void onResultOk(String result) {
                        // Any successful reply counts as confirmation, and the reply body is not
                        // inspected.
                        view.orderConfirmSuccess();
                    }
                });
    }

    /**
     * 打回
     */
    @Override
    public void httpPushBack(String landUserId, String coId, String pushId) {
        // The push back request carries land_user_id, co_id and push_id as separate form
        // parameters.
        new BltRequest.RequestStarter(activity).post("Credit/pushBack")
                .addParam("land_user_id", landUserId)
                .addParam("co_id", coId)
                .addParam("push_id", pushId)
                .build()
                .execute(new LoadingObserver<String>(activity) {
                    @Override
                    public void onResultOk(String result) {
                        // view.pushBack runs only on a successful reply and gets no data from it.
                        view.pushBack();
                    }
                });
    }
}
