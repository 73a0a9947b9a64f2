/*
 * Posts a borrowing request's parameters to Credit/creditInfo and hands the parsed
 * BorrowMoneyEntity to the view. The Activity given to the constructor is passed to both the
 * request builder and the LoadingObserver, and the view comes from BasePresenter.
 */
package com.bradevik.landlord.house.leaseloan.presenter.impl;

import android.app.Activity;

import app.callback.LoadingObserver;
import com.bradevik.basic.net.BltRequest;
import com.bradevik.basic.ui.mvp2.BasePresenter;
import com.bradevik.landlord.entity.BorrowMoneyEntity;
import com.bradevik.landlord.house.leaseloan.presenter.BorrowMoneyPresenter;
import com.bradevik.landlord.house.leaseloan.view.interfaces.IBorrowMoneyView;

import java.util.HashMap;
import java.util.Map;

public class BorrowMoneyPresenterImpl extends BasePresenter<IBorrowMoneyView> implements BorrowMoneyPresenter {
    private Activity activity;

    public BorrowMoneyPresenterImpl(IBorrowMoneyView view, Activity activity) {
        super(view);
        this.activity = activity;
    }

    @Override
    public void getBorrowMoneyInfo(String month, String isInstallment,String land_user_id, String creditSum, String coId, String tag) {
        // All five values go in one map sent with addParams. isInstallment is sent under the key
        // is_instalment, and creditSum and coId under credit_sum and co_id.
        Map<String,Object> map = new HashMap<>(5);
        map.put("co_id",coId);
        map.put("land_user_id",land_user_id);
        map.put("month",month);
        map.put("credit_sum",creditSum);
        map.put("is_instalment",isInstallment);


        new BltRequest.RequestStarter(activity).post("Credit/creditInfo")
                .addParams(map)
                .build()
                .execute(new LoadingObserver<BorrowMoneyEntity>(activity) {
                    @Override
                    public void onResultOk(BorrowMoneyEntity result) {
                        // A null entity leaves the view unchanged, so the view only ever receives
                        // a parsed result.
                        if (result!=null){
                            view.showBorrowMoneyInfo(result);
                        }

                    }
                });
    }
}
