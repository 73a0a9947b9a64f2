/*
 * Performs the two requests behind the minimum meter recharge setting and reports back to the
 * config center view. saveRecharge posts the amount as min_meter_recharge and then calls
 * showSuccess. showSuccess calls loadRechargeValue again, so every successful save is followed by
 * a reload of the shown amount.
 */
package com.bradevik.application.ui.config.presenter;

import app.callback.LoadingObserver;

import com.bradevik.application.entity.HouseMeterRecharge;
import com.bradevik.application.ui.config.view.ConfigCenterView;
import com.bradevik.basic.net.BltRequest;
import com.bradevik.basic.ui.mvp2.BasePresenter;

public class ConfigCenterPresenterImpl extends BasePresenter<ConfigCenterView> implements ConfigCenterPresenter {

    public ConfigCenterPresenterImpl(ConfigCenterView view) {
        super(view);
    }

    @Override
    public void saveRecharge(int value) {
        new BltRequest.RequestStarter(getActivity()).post("User/saveLandMinMeterRecharge")
                .addParam("min_meter_recharge", value)
                .build()
                .execute(new LoadingObserver<String>(getActivity()) {
                    // The response body is not read; success alone starts the view's reload and
                    // toast.
                    @Override
                    public void onResultOk(String result) {
                        view.showSuccess();
                    }
                });
    }

    @Override
    public void loadRechargeValue(String rechargeValue) {

        new BltRequest.RequestStarter(getActivity()).post("User/getOverdue")
                .build()
                .execute(new LoadingObserver<HouseMeterRecharge>(getActivity()) {
                    @Override
                    public void onResultOk(HouseMeterRecharge houseMeterRecharge) {
                        // The entity goes to the view unchecked. showRechargeValue skips a null
                        // entity and shows 50 when the amount is zero.
                        view.showRechargeValue(houseMeterRecharge);

                    }
                });
    }
}
