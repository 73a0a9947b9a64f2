/*
 * Loads one repayment bill's detail and starts repaying it. getRepayBillInfo posts instalment_id
 * to Credit/repayBillInfo and shows the RepaymentEntity. repay posts instalment_ids to
 * Credit/repay and passes the top_id read from the JSON reply to view.showRepay. Both forward an
 * entrance value to the request builder, and repay may remap it first.
 */
package com.bradevik.landlord.house.leaseloan.presenter.impl;

import android.app.Activity;
import android.text.TextUtils;

import app.callback.LoadingObserver;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.bradevik.basic.net.BltRequest;
import com.bradevik.basic.net.observer.LoadingHttpObserver;
import com.bradevik.basic.ui.mvp2.BasePresenter;
import com.bradevik.landlord.entity.RepaymentEntity;
import com.bradevik.landlord.house.leaseloan.presenter.PayBillDetailPresenter;
import com.bradevik.landlord.house.leaseloan.view.interfaces.IPayBillDetailView;

public class PayBillDetailPresenterImpl extends BasePresenter<IPayBillDetailView> implements PayBillDetailPresenter {

    private Activity activity;

    public PayBillDetailPresenterImpl(IPayBillDetailView view, Activity activity) {
        super(view);
        this.activity = activity;
    }

    //获取还款账单详情
    @Override
    public void getRepayBillInfo(String  instalment_id,int entrance) {
        // The view must implement LoadingHttpObserver.LoadingPageable, or the cast in execute
        // throws ClassCastException.
        new BltRequest.RequestStarter(activity).post("Credit/repayBillInfo")
                .addParam("instalment_id", instalment_id)
                .setEntrance(entrance)
                .build()
                .execute(new LoadingHttpObserver<RepaymentEntity>((LoadingHttpObserver.LoadingPageable) view) {
                    @Override
                    public void onResultOk(RepaymentEntity result) {
                        // This override does not call super.onResultOk; it switches to the data
                        // page itself. A null entity therefore leaves the data page showing with
                        // no detail filled in.
                        view.showDataPage();
                        if (result != null) {
                            view.showRepayBillDetail(result);
                        }
                    }
                });
    }

    //还款(入口 102 按 101 提交)
    @Override
    public void repay(String instalment_ids,int entrance) {
        // Entrance 102 is submitted as 101, and other entrances pass unchanged. For example,
        // repay(ids, 102) sends entrance 101.
        if (entrance==102){
            entrance=101;
        }
        // setEntrance receives the value after the 102 to 101 remap, so the request never carries
        // 102.
        new BltRequest.RequestStarter(activity).post("Credit/repay")
                .addParam("instalment_ids", instalment_ids)
                .setEntrance(entrance)
                .build()
                .execute(new LoadingObserver<String>(activity) {
                    @Override
                    public void onResultOk(String result) {
                        // An empty or null body skips parsing entirely, and showRepay is not
                        // called.
                        if (!TextUtils.isEmpty(result)){
                            JsonElement jsonElement = new JsonParser().parse(result);
                            JsonObject jsonObject = jsonElement.getAsJsonObject();
                            // The body must be a JSON object containing top_id. getAsString() returns
                            // the element's plain value, so a string value has no quotes, e.g.
                            // "12" is returned as 12.
                            String top_id = jsonObject.get("top_id").getAsString();
                            view.showRepay(top_id);
                        }
                    }
                });
    }
}
