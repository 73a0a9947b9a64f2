/*
 * Issues the two network calls behind the overdue power-outage switch and hands the results back
 * to the bound view. getOverdue sends a GET whose observer receives a string map and forwards its
 * is_overdue_power_outage entry. saveOverdue posts the chosen value and, on success, asks the view
 * to show the commit result. Both observers are built from the presenter's activity, so an
 * activity must be attached whenever either method runs.
 */
package com.bradevik.application.ui.config.presenter;

import android.annotation.SuppressLint;

import app.callback.LoadingObserver;

import com.bradevik.application.ui.config.view.AutoCutView;
import com.bradevik.basic.net.BltRequest;
import com.bradevik.basic.net.observer.LoadingHttpObserver;
import com.bradevik.basic.ui.mvp2.BasePresenter;
import com.bradevik.basic.utils.AppUtils;

import java.util.Map;

public class AutoCutPresenterImpl extends BasePresenter<AutoCutView> implements AutoCutPresenter {

    public AutoCutPresenterImpl(AutoCutView view) {
        super(view);
    }

    @Override
    public void getOverdue() {
        // The cast requires the host activity to implement LoadingHttpObserver.LoadingPageable;
        // any other activity causes a ClassCastException here.
        new BltRequest.RequestStarter(getActivity()).get("User/getOverdue")
                .build()
                .execute(new LoadingHttpObserver<Map<String, String>>((LoadingHttpObserver.LoadingPageable) getActivity()) {
                    @Override
                    public void onResultOk(Map<String, String> data) {
                        super.onResultOk(data);
                        if (null != data) {
                            String isOverDue = data.get("is_overdue_power_outage");
                            // Only a value that passes AppUtils.isStringValid reaches the view.
                            // Otherwise the activity keeps overdueValue at -1 and no radio button
                            // is checked.
                            if (AppUtils.isStringValid(isOverDue)) {
                                view.showGetOverdueResult(isOverDue);
                            }
                        }
                    }
                });
    }

    @SuppressLint("CheckResult")
    @Override
    public void saveOverdue(int isOverdue) {
        // The switch is sent as a form field, either 0 or 1.
        new BltRequest.RequestStarter(getActivity()).post("User/saveOverdue")
                .addParam("is_overdue_power_outage", isOverdue)
                .build()
                .execute(new LoadingObserver<String>(getActivity()) {
                    // The response text is ignored; success alone makes the view toast and close.
                    @Override
                    public void onResultOk(String result) {
                        view.showCommitResult();
                    }
                });
    }
}
