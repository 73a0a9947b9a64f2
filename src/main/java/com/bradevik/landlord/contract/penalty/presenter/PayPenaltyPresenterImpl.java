/*
 * Presenter for the penalty-payment screen, which sends two independent requests.
 * httpLandPayDetail shows the loading view and fetches detail through a Retrofit ApiStores
 * service. It hands the result to PayPenaltyDetailCallback, which calls showPenalty on the view.
 * landPay posts the payment through BltRequest and passes a non-null PayEntity to the view's
 * doRepay.
 */
package com.bradevik.landlord.contract.penalty.presenter;

import app.callback.LoadingObserver;

import com.bradevik.basic.net.BltRequest;
import com.bradevik.basic.net.RetrofitUtil;
import com.bradevik.basic.ui.mvp2.BasePresenter;
import com.bradevik.componentservice.entity.PayEntity;
import com.bradevik.landlord.contract.penalty.IPayPenaltyView;
import com.bradevik.landlord.net.ApiStores;

import java.util.HashMap;
import java.util.Map;

public class PayPenaltyPresenterImpl extends BasePresenter<IPayPenaltyView> implements PayPenaltyPresenter{

    public PayPenaltyPresenterImpl(IPayPenaltyView view) {
        super(view);
    }

    /**
     * Package-private accessor so PayPenaltyDetailCallback, which holds only the presenter, can
     * reach the view.
     */
    IPayPenaltyView getPenaltyView() {
        return view;
    }

    @Override
    public void httpLandPayDetail(String head_id, String land_user_id, String from) {
        view.showLoadingView();
        Map<String, Object> params = new HashMap<>();
        params.put("head_id", head_id);
        params.put("land_user_id", land_user_id);
        params.put("from", from);

        ApiStores apiStores = RetrofitUtil.getRetrofit().create(ApiStores.class);
        // The parameter map passes through removeEmptyValues before the call, and the result flows
        // through ioToMainTransformer before reaching the callback.
        apiStores.getLandPayDetail(RetrofitUtil.removeEmptyValues(params)).compose(ioToMainTransformer()).subscribe(new PayPenaltyDetailCallback(this));
    }

    @Override
    public void landPay(String head_id, String co_id, String land_user_id, String pay_method) {
        Map<String, Object> params = new HashMap<>();
        params.put("head_id", head_id);
        params.put("co_id", co_id);
        params.put("land_user_id", land_user_id);
        params.put("pay_method", pay_method);

        // Unlike the detail request, this one uses BltRequest with a LoadingObserver bound to the
        // activity. Only a non-null result reaches doRepay, so an empty response leaves the view
        // as it was.
        new BltRequest.RequestStarter(getActivity())
                .post("Landlord/landPay")
                .setType(1)
                .addParams(params)
                .build()
                .execute(new LoadingObserver<PayEntity>(getActivity()) {
                    @Override
                    public void onResultOk(PayEntity result) {
                        if (result != null) {
                            view.doRepay(result);
                        }
                    }
                });
    }
}
