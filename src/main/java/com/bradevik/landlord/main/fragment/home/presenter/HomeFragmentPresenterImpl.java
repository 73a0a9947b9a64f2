/*
 * Presenter for the home screen: each method starts one request through BltRequest with the given
 * fragment and hands a usable result to the view, and most of them ignore a not-ok result. The two
 * home loads share the request and loading fields: a new load cancels the previous request, sets
 * loading and disables refresh until its onComplete re-enables refresh and clears the flag. A
 * successful loadData then calls loadElasticFrame, so the popup frame is fetched only after home
 * data has arrived. clearingProtocolNotice ends by asking the view to show its queued dialog, and
 * changeCheckSelfApartment writes its answer into the static FlagHolder.flag.
 */
package com.bradevik.landlord.main.fragment.home.presenter;

import android.annotation.SuppressLint;

import androidx.fragment.app.Fragment;

import com.bradevik.basic.net.BaseResultObserver;
import com.bradevik.basic.net.BltRequest;
import com.bradevik.basic.net.observer.LoadingHttpObserver;
import com.bradevik.basic.ui.mvp2.BasePresenter;
import com.bradevik.basic.utils.AppUtils;
import com.bradevik.basic.widgets.snackbar.Prompt;
import com.bradevik.basic.widgets.snackbar.SnackbarHelper;
import com.bradevik.landlord.entity.AdvancePayProtocolEntity;
import com.bradevik.landlord.entity.BorrowMoneyEntity;
import com.bradevik.landlord.entity.CheckoutRuleEntity;
import com.bradevik.landlord.entity.ClearnProtocolEntity;
import com.bradevik.landlord.entity.DingMsgEntity;
import com.bradevik.landlord.entity.ElasticFrameBean;
import com.bradevik.landlord.entity.HomeBean;
import com.bradevik.landlord.entity.HomeNewDialogs;
import com.bradevik.landlord.entity.PrivateAggrementEntity;
import com.bradevik.landlord.entity.resp.CheckIsSelfApartmentResp;
import com.bradevik.landlord.main.fragment.home.view.HomeFragmentView;

import app.callback.LoadingObserver;

import api.params.FlagHolder;

import response.BltResponse;

/**
 * 首页presenter实现
 */
public class HomeFragmentPresenterImpl extends BasePresenter<HomeFragmentView> implements HomeFragmentPresenter {
    /**
     * The last home request, kept so the next home load can cancel it before replacing it.
     */
    private BltRequest request;
    /**
     * Passed to every RequestStarter, and in httpPushSign its activity is given to the
     * LoadingObserver.
     */
    private Fragment fragment;
    /**
     * True from the start of a home load until its onComplete; both home loads check it before
     * starting another request.
     */
    private boolean loading = false;

    public HomeFragmentPresenterImpl(HomeFragmentView view, Fragment fragment) {
        super(view);
        this.fragment = fragment;
    }

    @Override
    public void advancePayProtocolNotice() {
        new BltRequest.RequestStarter(fragment)
                .post("AdvancePaymentProtocol/getProtocolNotice")
                .build()
                .subscribe(new BaseResultObserver<AdvancePayProtocolEntity>() {
                    @Override
                    public void onResultOk(AdvancePayProtocolEntity entity) {
                        // A null entity shows no dialog, and a not-ok result is dropped without
                        // telling the view.
                        if (entity != null) {
                            view.showAdvancePayProtocolDialog(entity);
                        }
                    }

                    @Override
                    public void onResultNotOk(BltResponse<AdvancePayProtocolEntity> response) {
                    }
                });
    }

    @Override
    public void changeCheckSelfApartment() {
        new BltRequest.RequestStarter(fragment)
                .post("Selfapartment/checkIsSelfApartment")
                .build()
                .subscribe(new BaseResultObserver<CheckIsSelfApartmentResp>() {
                    @Override
                    public void onResultOk(CheckIsSelfApartmentResp resp) {
                        // FlagHolder.flag is a static field, so whatever string isSelfApartment
                        // returns becomes visible to any code reading the flag afterwards.
                        FlagHolder.flag = resp.isSelfApartment();
                    }

                    @Override
                    public void onResultNotOk(BltResponse<CheckIsSelfApartmentResp> response) {
                        // A not-ok answer overwrites the flag with "0" instead of leaving an
                        // earlier value in place.
                        FlagHolder.flag = "0";
                    }
                });
    }

    @Override
    public void checkoutRuleNotice() {
        new BltRequest.RequestStarter(fragment)
                .post("AdvancePaymentProtocol/getRuleNotice")
                .build()
                .subscribe(new BaseResultObserver<CheckoutRuleEntity>() {
                    @Override
                    public void onResultOk(CheckoutRuleEntity entity) {
                        if (entity != null) {
                            view.showCheckoutRuleDialog(entity);
                        }
                    }

                    @Override
                    public void onResultNotOk(BltResponse<CheckoutRuleEntity> response) {
                    }
                });
    }

    @Override
    public void clearingProtocolNotice(String entrance) {
        new BltRequest.RequestStarter(this.fragment).post("Index/checkAgencyNeedOpenClearing")
                .param("entrance", entrance)
                .build()
                .subscribe(new BaseResultObserver<ClearnProtocolEntity>() {

                    @Override
                    public void onResultOk(ClearnProtocolEntity entity) {
                        if (entity != null) {
                            view.showClearProtocolDialog(entity);
                        }
                    }

                    // Runs on completion whether or not the result carried an entity, so the view
                    // moves on to its queued dialog even when showClearProtocolDialog was not
                    // called.
                    @Override
                    public void onComplete() {
                        // The base observer's completion handling runs before the view is told.
                        super.onComplete();
                        view.displayDialogInQueue();
                    }

                    @Override
                    public void onResultNotOk(BltResponse<ClearnProtocolEntity> response) {
                    }
                });
    }

    @Override
    public void getDingMsg() {
        new BltRequest.RequestStarter(fragment).post("Message/getDingList").build().subscribe(new BaseResultObserver<DingMsgEntity>() {
            @Override
            public void onResultOk(DingMsgEntity dingMsgEntity) {
                // The message is shown only when the sender id passes AppUtils.isStringValid; a
                // null entity or an invalid id shows nothing.
                if (dingMsgEntity != null && AppUtils.isStringValid(dingMsgEntity.getSend_im_uid())) {
                    view.showDingMsg(dingMsgEntity);
                }
            }

            @Override
            public void onResultNotOk(BltResponse<DingMsgEntity> response) {

            }
        });
    }

    @Override
    public void getPrivateAgreement() {
        new BltRequest.RequestStarter(fragment).post("Home/getProtocolReadInfo").build().subscribe(new BaseResultObserver<PrivateAggrementEntity>() {
            @Override
            public void onResultOk(PrivateAggrementEntity entity) {
                // Without a valid protocol URL there is nothing to open, so the agreement is not
                // shown.
                if (entity != null && AppUtils.isStringValid(entity.getProtocolUrl())) {
                    view.showPrivateAgreement(entity);
                }
            }

            @Override
            public void onResultNotOk(BltResponse<PrivateAggrementEntity> response) {

            }
        });
    }

    @Override
    public void httpPushSign(String name, String idCard, String pushId, String isSubmit) {
        // The LoadingObserver needs the fragment's activity, so the fragment must be attached
        // here.
        new BltRequest.RequestStarter(this.fragment).post("Credit/pushSign")
                .param("push_id", pushId)
                .param("is_submit", isSubmit)
                .build().subscribe(new LoadingObserver<BorrowMoneyEntity>(this.fragment.getActivity()) {

                    // Only a non-null entity reaches the view; loading display is left to the
                    // LoadingObserver built with the fragment's activity.
                    @Override
                    public void onResultOk(BorrowMoneyEntity entity) {
                        if (entity != null) {
                            view.pushSign(entity);
                        }

                    }

                    // Both overrides only delegate to LoadingObserver, so error and not-ok
                    // handling stay its own.
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }

                    @Override
                    public void onResultNotOk(BltResponse<BorrowMoneyEntity> response) {
                        super.onResultNotOk(response);
                    }
                });

    }

    @Override
    public void loadData() {
        // Delegates with force false, so a call while a home load is running only shows the
        // loading page.
        loadData(false);
    }

    @SuppressLint("CheckResult")
    @Override
    public void loadDataNotShowLoading() {
        // Unlike loadData, a call during a running load returns without touching the view, and
        // this method never calls showLoadingPage.
        if (loading) {
            return;
        }
        // Any earlier home request is cancelled before the field is replaced, so at most one stays
        // referenced.
        if (request != null) {
            request.cancel();
        }
        loading = true;
        view.setCanRefresh(false);
        // Uses GET on Home/index where loadData posts to it; the view must implement
        // LoadingHttpObserver.LoadingPageable or the cast throws ClassCastException.
        request = new BltRequest.RequestStarter(fragment)
                .get("Home/index")
                .build()
                .subscribe(new LoadingHttpObserver<HomeBean>((LoadingHttpObserver.LoadingPageable) view) {
                    @Override
                    public void onResultOk(HomeBean bean) {
                        super.onResultOk(bean);

                        // Unlike loadData, success here does not go on to call loadElasticFrame.
                        view.showHomeData(bean);
                    }

                    // Restores refresh and clears loading so the next home load is allowed to
                    // start.
                    @Override
                    public void onComplete() {
                        view.setCanRefresh(true);
                        loading = false;
                    }

                    // The empty body replaces LoadingHttpObserver's own start handling for this
                    // request.
                    @Override
                    public void onStart() {
                    }
                });
    }

    @Override
    public void loadElasticFrame() {
        new BltRequest.RequestStarter(fragment)
                .get("Home/elasticFrame")
                .build()
                .subscribe(new BaseResultObserver<ElasticFrameBean>() {

                    @Override
                    public void onResultOk(ElasticFrameBean bean) {
                        // The dialog needs at least one alert, so a null bean or an empty
                        // alert_list shows nothing.
                        if (bean != null && AppUtils.isCollectionNotEmpty(bean.getAlert_list())) {
                            view.showElasticFrameDialog(bean);
                        }
                    }

                    @Override
                    public void onResultNotOk(BltResponse<ElasticFrameBean> response) {
                    }
                });
    }

    @Override
    public void loadNewDialogs() {
        new BltRequest.RequestStarter(fragment)
                .post("Message/getAlert")
                .build()
                .subscribe(new BaseResultObserver<HomeNewDialogs>() {
                    @Override
                    public void onResultOk(HomeNewDialogs result) {
                        if (result != null) {
                            // The list is passed on as returned, with no check of its own for null
                            // or empty.
                            view.showHomeNewDialogs(result.getList());
                        }
                    }

                    @Override
                    public void onResultNotOk(BltResponse<HomeNewDialogs> response) {
                    }
                });
    }

    @Override
    public void sureClearingProtocol(String clearing_id) {
        // The loading page opens before the request and is closed in both result callbacks below.
        view.showLoadingPage();
        // entrance is fixed to "1" here, while clearingProtocolNotice takes it from its caller.
        new BltRequest.RequestStarter(this.fragment).post("Index/agreeOpenClearingAccount")
                .param("clearing_id", clearing_id)
                .param("entrance", "1")
                .build()
                .subscribe(new BaseResultObserver<String>() {
                    @Override
                    public void onResultOk(String result) {
                        view.closeLoadingView();
                        // The view learns of the agreement only after the loading view has closed.
                        view.setSureClearProtocol();
                    }

                    @Override
                    public void onResultNotOk(BltResponse<String> response) {
                        view.closeLoadingView();
                        // The server's message is shown as a warning snackbar on the presenter's
                        // activity.
                        SnackbarHelper.show(getActivity(), response.getMsg(), Prompt.WARNING);
                    }
                });
    }

    /**
     * 加载首页数据
     *
     * @param force 为true时，即使已在加载中也重新发起请求
     */
    @Override
    public void loadData(boolean force) {
        // With a load running, loadData() shows the loading page and returns here, while
        // loadData(true) goes on, cancels the running request and starts a new one.
        if (loading && !force) {
            view.showLoadingPage();
            return;
        }
        if (request != null) {
            request.cancel();
        }
        // Set before the request is built, so a call arriving while it runs sees the load as busy.
        loading = true;
        view.showLoadingPage();
        view.setCanRefresh(false);
        request = new BltRequest.RequestStarter(fragment)
                .post("Home/index")
                .build()
                .subscribe(new LoadingHttpObserver<HomeBean>((LoadingHttpObserver.LoadingPageable) view) {
                    @Override
                    public void onResultOk(HomeBean bean) {
                        super.onResultOk(bean);
                        view.showHomeData(bean);
                        // The popup frame is requested only after home data is shown, so it
                        // follows a successful home load.
                        loadElasticFrame();
                    }

                    // Does not call super; it only restores refresh and clears loading.
                    @Override
                    public void onComplete() {
                        view.setCanRefresh(true);
                        loading = false;
                    }

                    // showLoadingPage above already covers the start, and this empty body replaces
                    // the observer's own start handling.
                    @Override
                    public void onStart() {
                    }
                });
    }
}
