/*
 * Runs each meter screen action as a network request and routes the outcome back to
 * IntelligentMeterView. Most methods show a loading message on the view, build a HashMap of
 * snake_case parameters, call ApiStores through RetrofitUtil, compose ioToMainTransformer and
 * subscribe a dedicated inner ResultObserver. Each ResultObserver subclass splits outcomes three
 * ways: handleBusinessError updates the view and then returns the superclass result, onSuccess
 * calls the matching success method, and onError calls super.onError first and then clears the
 * loading state and reports the failure. getMeterAccountPwd is the exception, going through
 * BltRequest with the activity instead.
 */
package com.bradevik.landlord.device.meter.presenter.impl;

import android.app.Activity;

import app.callback.LoadingObserver;
import com.bradevik.basic.net.BltRequest;
import com.bradevik.basic.net.RetrofitUtil;
import com.bradevik.basic.ui.mvp2.BasePresenter;
import com.bradevik.landlord.device.meter.presenter.IntelligentMeterPresenter;
import com.bradevik.landlord.device.meter.view.interfaces.IntelligentMeterView;
import com.bradevik.landlord.entity.MeterDetailBean;
import com.bradevik.landlord.entity.MeterWifiEntity;
import com.bradevik.landlord.entity.RefreshAmmeterInfoEntity;
import com.bradevik.landlord.net.ApiStores;

import java.util.HashMap;
import java.util.Map;

public class IntelligentMeterPresenterImpl extends BasePresenter<IntelligentMeterView> implements IntelligentMeterPresenter {

    /**
     * Used only by getMeterAccountPwd, which needs a context for BltRequest and its
     * LoadingObserver; the other calls report loading through view.
     */
    private Activity activity;

    public IntelligentMeterPresenterImpl(IntelligentMeterView view, Activity activity) {
        super(view);
        this.activity = activity;
    }

    @Override
    public void getMeterDetail(String houseId, String restricType) {
        // Restriction type "House" uses the full-page loading state and anything else uses a
        // loading dialog; the callback receives the same string so it can undo the matching one.
        if ("House".equals(restricType)) {
            view.showLoadingPage();
        } else {
            view.showLoadingMsg("请求中...");
        }
        Map<String, Object> map = new HashMap<>();
        map.put("house_id", houseId);
        RetrofitUtil.getRetrofit().create(ApiStores.class)
                .getMeterDetail(RetrofitUtil.removeEmptyValues(map))
                .compose(ioToMainTransformer())
                .subscribe(new MeterDetailCallback(restricType));
    }

    /**
     * Stores restricType per request, so two overlapping detail loads each restore the loading
     * state they started with.
     */
    private class MeterDetailCallback extends ResultObserver<MeterDetailBean> {
        private final String restricType;

        MeterDetailCallback(String restricType) {
            this.restricType = restricType;
        }

        @Override
        public boolean handleBusinessError(String errorMsg) {
            // Business errors and network errors both undo the loading state chosen in
            // getMeterDetail before passing the error to showLoadMeterErr.
            if ("House".equals(restricType)) {
                view.showDataPage();
            } else {
                view.closeLoadingView();
            }
            view.showLoadMeterErr(errorMsg);
            // Returns whatever ResultObserver decides, after the view has been updated.
            return super.handleBusinessError(errorMsg);
        }

        @Override
        public void onSuccess(MeterDetailBean meterDetailBean) {
            // restricType is passed back so the view can tell which kind of load finished; for
            // House the data page is shown after the view receives the bean.
            view.showLoadMeterSuc(meterDetailBean, restricType);
            if ("House".equals(restricType)) {
                view.showDataPage();
            }
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            if ("House".equals(restricType)) {
                view.showDataPage();
            } else {
                view.closeLoadingView();
            }
            // Network failures pass an empty message, unlike business errors, which pass the
            // server's text.
            view.showLoadMeterErr("");
        }
    }

    @Override
    public void setControlMeter(String houseId, String meterId, String executionType) {
        view.showLoadingMsg("请求中...");
        Map<String, Object> map = new HashMap<>();
        // Parameters are sent as a map under snake_case keys and pass through
        // RetrofitUtil.removeEmptyValues before the call.
        map.put("meter_id", meterId);
        map.put("house_id", houseId);
        map.put("execution_type", executionType);
        RetrofitUtil.getRetrofit().create(ApiStores.class)
                .setControlMeter(RetrofitUtil.removeEmptyValues(map))
                .compose(ioToMainTransformer())
                .subscribe(new ControlMeterCallback(executionType));
    }

    /**
     * Keeps executionType so the success branch can tell which command was sent.
     */
    private class ControlMeterCallback extends ResultObserver<String> {

        private final String executionType;

        ControlMeterCallback(String executionType) {
            this.executionType = executionType;
        }

        @Override
        public boolean handleBusinessError(String errorMsg) {
            view.closeLoadingView();
            view.showControlMeterErr(errorMsg);
            return super.handleBusinessError(errorMsg);
        }

        @Override
        public void onSuccess(String s) {
            // Execution type "50" gets its own success callback, clearMeterSuccess; every other
            // type gets the generic control success.
            if ("50".equals(executionType)) {
                view.clearMeterSuccess();
            } else {
                view.showControlMeterSuc();
            }
            view.closeLoadingView();
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            view.closeLoadingView();
            // Network failures go to showLoadMeterErr with a fixed retry message, while business
            // errors above go to showControlMeterErr.
            view.showLoadMeterErr("操作失败，请重试！");
        }
    }

    @Override
    public void setCloseShareMeterMode(String houseId) {
        view.showLoadingMsg("请求中...");
        Map<String, Object> map = new HashMap<>();
        map.put("house_id", houseId);
        RetrofitUtil.getRetrofit().create(ApiStores.class)
                .setCloseShareMeterMode(RetrofitUtil.removeEmptyValues(map))
                .compose(ioToMainTransformer())
                .subscribe(new CloseShareCallback());
    }

    /**
     * Maps the outcome of closing share mode to the close-share view callbacks; each error path
     * closes the loading view before reporting.
     */
    private class CloseShareCallback extends ResultObserver<String> {

        @Override
        public boolean handleBusinessError(String errorMsg) {
            view.closeLoadingView();
            view.showCloseShareErr(errorMsg);
            return super.handleBusinessError(errorMsg);
        }

        @Override
        public void onSuccess(String resultMsg) {
            view.showCloseShareSuc();
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            view.closeLoadingView();
            view.showCloseShareErr("操作失败，请重试！");
        }
    }

    @Override
    public void setSavePrice(String houseId, String meterId, String showVal) {
        view.showLoadingMsg("请求中...");
        Map<String, Object> map = new HashMap<>();
        map.put("meter_id", meterId);
        map.put("price", showVal);
        map.put("house_id", houseId);
        RetrofitUtil.getRetrofit().create(ApiStores.class)
                .setSavePrice(RetrofitUtil.removeEmptyValues(map))
                .compose(ioToMainTransformer())
                .subscribe(new SavePriceCallback());
    }

    /**
     * Same pattern as CloseShareCallback, bound to the save-price view callbacks.
     */
    private class SavePriceCallback extends ResultObserver<String> {

        @Override
        public boolean handleBusinessError(String errorMsg) {
            view.closeLoadingView();
            view.showSetSavePriceErr(errorMsg);
            return super.handleBusinessError(errorMsg);
        }

        @Override
        public void onSuccess(String resultMsg) {
            view.showSetSavePriceSuc();
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            view.closeLoadingView();
            view.showSetSavePriceErr("操作失败，请重试！");
        }
    }

    @Override
    public void getMeterAccountPwd(String meterId) {
        // Uses BltRequest on a relative path instead of Retrofit, with a LoadingObserver built
        // from activity; the view's loading methods are not called here.
        new BltRequest.RequestStarter(activity)
                .get("Meter/getMeterAccountPwd")
                .addParam("house_id", meterId)
                .build()
                .execute(new LoadingObserver<MeterWifiEntity>(activity) {
                    @Override
                    public void onResultOk(MeterWifiEntity meterWifiEntity) {
                        // Only a non-null result reaches the view; a null entity is not passed on.
                        if (meterWifiEntity != null) {
                            view.showGetWifiSuc(meterWifiEntity);
                        }
                    }
                });
    }

    @Override
    public void setMeterCheckCharge(String money, String houseId, String payType) {
        // Recharge differs from the other map-based calls only in its loading text and in sending
        // money, house_id and pay_type.
        view.showLoadingMsg("充值中...");
        Map<String, Object> map = new HashMap<>();
        map.put("money", money);
        map.put("house_id", houseId);
        map.put("pay_type", payType);
        RetrofitUtil.getRetrofit().create(ApiStores.class)
                .setCheckCharge(RetrofitUtil.removeEmptyValues(map))
                .compose(ioToMainTransformer())
                .subscribe(new MeterRechargeCallback());
    }

    @Override
    public void getRefreshAmmeterInfo(String houseId) {
        view.showLoadingMsg("请求中...");
        // The house ID goes to ApiStores as a direct argument here rather than in a parameter map.
        RetrofitUtil.getRetrofit().create(ApiStores.class)
                .refreshAmmeterInfo(houseId)
                .compose(ioToMainTransformer())
                .subscribe(new RefreshAmmeterCallback());
    }

    private class RefreshAmmeterCallback extends ResultObserver<RefreshAmmeterInfoEntity> {

        @Override
        public boolean handleBusinessError(String errorMsg) {
            view.closeLoadingView();
            view.showRefreshMeterErr(errorMsg);
            return super.handleBusinessError(errorMsg);
        }

        @Override
        public void onSuccess(RefreshAmmeterInfoEntity refreshAmmeterInfoEntity) {
            view.showRefreshMeterSuc(refreshAmmeterInfoEntity);
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            view.closeLoadingView();
            view.showRefreshMeterErr("操作失败，请重试！");
        }
    }

    @Override
    public void setOpenMeterShare(String houseId, int shareType, int shareRange, int shareCount, String shareTime) {
        view.showLoadingMsg("设置中...");
        RetrofitUtil.getRetrofit()
                .create(ApiStores.class)
                .setMeterShares(houseId, shareType, shareRange, shareCount, shareTime)
                .compose(ioToMainTransformer())
                .subscribe(new MeterShareCallback());
    }

    /**
     * Share setup reuses the control-meter view callbacks for both success and failure.
     */
    private class MeterShareCallback extends ResultObserver<String> {

        @Override
        public boolean handleBusinessError(String errorMsg) {
            // Reports the error before closing the loading view, the reverse of the order most
            // other callbacks use.
            view.showControlMeterErr(errorMsg);
            view.closeLoadingView();
            return super.handleBusinessError(errorMsg);
        }

        @Override
        public void onSuccess(String resultMsg) {
            view.showControlMeterSuc();
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            view.closeLoadingView();
            view.showControlMeterErr("请求失败，请重试...");
        }
    }

    /**
     * Maps the setMeterCheckCharge outcome to the recharge view callbacks, reporting a business
     * error before closing the loading view.
     */
    private class MeterRechargeCallback extends ResultObserver<String> {

        @Override
        public boolean handleBusinessError(String errorMsg) {
            view.showMeterRechargeErr(errorMsg);
            view.closeLoadingView();
            return super.handleBusinessError(errorMsg);
        }

        @Override
        public void onSuccess(String resultMsg) {
            view.showMeterRechargeSuc();
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            view.closeLoadingView();
            view.showMeterRechargeErr("请求失败，请重试...");
        }
    }
}
