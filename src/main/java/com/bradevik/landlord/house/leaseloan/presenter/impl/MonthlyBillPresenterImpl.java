/*
 * Requests one month's bill from Credit/monthBill with the user, company and month, and shows the
 * MonthBillEntity on success. The view is cast to LoadingPageable so the observer can drive its
 * loading page. A failed response still switches the view to its data page and shows the server
 * message when there is one.
 */
package com.bradevik.landlord.house.leaseloan.presenter.impl;

import android.app.Activity;
import android.text.TextUtils;

import com.bradevik.basic.net.BltRequest;
import com.bradevik.basic.net.observer.LoadingHttpObserver;
import com.bradevik.basic.ui.mvp2.BasePresenter;
import com.bradevik.landlord.entity.MonthBillEntity;
import com.bradevik.landlord.house.leaseloan.presenter.MonthlyBillPresenter;
import com.bradevik.landlord.house.leaseloan.view.interfaces.IMonthlyBillView;

import response.BltResponse;

public class MonthlyBillPresenterImpl extends BasePresenter<IMonthlyBillView> implements MonthlyBillPresenter {
    private Activity activity;

    public MonthlyBillPresenterImpl(IMonthlyBillView view, Activity activity) {
        super(view);
        this.activity = activity;
    }

    @Override
    public void getMonthBill(String coId, String userId, String monthDate, String typeId) {
        new BltRequest.RequestStarter(activity).post("Credit/monthBill")
                .addParam("user_id", userId)
                .addParam("co_id", coId)
                .addParam("month_date", monthDate)
                .build()
                .execute(new LoadingHttpObserver<MonthBillEntity>((LoadingHttpObserver.LoadingPageable) view) {
                    @Override
                    public void onResultOk(MonthBillEntity result) {
                        // The base handling runs before the entity is shown, and a null
                        // MonthBillEntity only gets that base handling.
                        super.onResultOk(result);
                        if (result != null) {
                            view.showMonthBill(result);
                        }
                    }

                    @Override
                    public void onResultNotOk(BltResponse<MonthBillEntity> response) {
                        // showDataPage is called before the message check, so the page leaves its
                        // loading state even on failure. A null or empty message shows no error
                        // text, because TextUtils.isEmpty is true for both.
                        view.showDataPage();
                        if(!TextUtils.isEmpty(response.getMessage())){
                            view.showRequestError(response.getMessage());
                        }
                    }
                });
    }
}
