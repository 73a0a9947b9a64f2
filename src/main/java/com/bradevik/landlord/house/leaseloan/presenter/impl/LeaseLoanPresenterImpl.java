/*
 * The three requests share the Activity given to the constructor and the view held by
 * BasePresenter, and each success callback calls exactly one view method. leaseLoanHomePage
 * reports its loading state through the view itself as a LoadingPageable. upgrade and signProtocol
 * instead use a LoadingObserver bound to the Activity.
 */
package com.bradevik.landlord.house.leaseloan.presenter.impl;

import android.app.Activity;

import app.callback.LoadingObserver;
import com.bradevik.basic.net.BltRequest;
import com.bradevik.basic.net.observer.LoadingHttpObserver;
import com.bradevik.basic.ui.mvp2.BasePresenter;
import com.bradevik.landlord.entity.CreditEntity;
import com.bradevik.landlord.house.leaseloan.presenter.LeaseLoanPresenter;
import com.bradevik.landlord.house.leaseloan.view.interfaces.ILeaseLoanView;

/**
 * Presenter for the landlord credit home page, upgrade applications and protocol signing. Each
 * call is a form POST under Credit/.
 */
public class LeaseLoanPresenterImpl extends BasePresenter<ILeaseLoanView> implements LeaseLoanPresenter {
    private Activity activity;

    public LeaseLoanPresenterImpl(ILeaseLoanView view, Activity activity) {
        super(view);
        this.activity = activity;
    }

    /**
     * 获取房东还款主页
     */
    @Override
    public void leaseLoanHomePage(String coId, String landUserId,int entrance) {
        // The view must implement LoadingHttpObserver.LoadingPageable, or the cast in execute
        // throws ClassCastException. entrance is passed through so this request can be told apart
        // by its code.
        new BltRequest.RequestStarter(activity)
                .post("Credit/index")
                .addParam("land_user_id", landUserId)
                .addParam("co_id", coId)
                .setEntrance(entrance)
                .build().execute(new LoadingHttpObserver<CreditEntity>((LoadingHttpObserver.LoadingPageable) view) {
            @Override
            public void onResultOk(CreditEntity result) {
                // The base LoadingHttpObserver handling runs first, and only then is the entity
                // checked. A null CreditEntity stops after that step, and showCredit is not
                // called.
                super.onResultOk(result);
                if (result != null) {
                    view.showCredit(result);
                }
            }
        });
    }

    /**
     * 申请升级
     */
    @Override
    public void upgrade(String coId, String landUserId) {
        new BltRequest.RequestStarter(activity)
                .post("Credit/upgrade")
                .addParam("land_user_id", landUserId)
                .addParam("co_id", coId)
                .build()
                .execute(new LoadingObserver<String>(activity) {
                    @Override
                    public void onResultOk(String result) {
                        // The String body is not read: any successful reply opens the applied
                        // dialog.
                        view.showAppliedDialog();
                    }
                });
    }

    /**
     * 签署协议
     */
    @Override
    public void signProtocol(String coId, String landUserId, String protocal_no) {
        // The protocal_no argument is sent under the key protocol_no, along with land_user_id and
        // co_id.
        new BltRequest.RequestStarter(activity)
                .post("Credit/signProtocol")
                .addParam("land_user_id", landUserId)
                .addParam("co_id", coId)
                .addParam("protocol_no",protocal_no)
                .build()
                .execute(new LoadingObserver<String>(activity) {
                    @Override
                    public void onResultOk(String result) {
                        // As with upgrade, success alone triggers the view callback, and the reply
                        // text is ignored.
                        view.signProtocolSuccess();
                    }
                });
    }
}
