/*
 * Drives the checkout list confirmation screen through two sublet endpoints. loadData posts the
 * sublet id and hands the returned detail to the view's updateUI; generateBill posts the screen's
 * parameters and reports the resulting bill together with the caller's checkout type. Both
 * requests carry the request type chosen at construction, and both pass a refused response's
 * message to showRequestError.
 */
package com.bradevik.landlord.message.sublet.presenter;

import androidx.annotation.NonNull;

import app.callback.LoadingObserver;
import com.bradevik.basic.net.BltRequest;
import com.bradevik.basic.net.observer.LoadingHttpObserver;
import com.bradevik.basic.ui.mvp2.BasePresenter;
import com.bradevik.landlord.entity.CheckoutBillEntity;
import com.bradevik.landlord.entity.CheckoutListDetailEntity;
import com.bradevik.landlord.message.sublet.view.CheckouListConfirmView;

import java.util.Map;

import response.BltResponse;

public class CheckoutListConfirmPresenterImpl extends BasePresenter<CheckouListConfirmView> implements CheckoutListConfirmPresenter {

    /**
     * Fixed per presenter instance and sent with both requests.
     */
    private final int requestType;

    public CheckoutListConfirmPresenterImpl(CheckouListConfirmView view, int requestType) {
        super(view);
        this.requestType = requestType;
    }

    @Override
    public void generateBill(@NonNull Map<String, Object> params,int checkoutType){
        new BltRequest.RequestStarter(getActivity())
                .post("Contractsublet/ackButton")
                .setRequestType(requestType)
                .addObjectParams(params)
                .build()
                .subscribe(new LoadingObserver<CheckoutBillEntity>(getActivity()) {
                    @Override
                    public void onResultOk(CheckoutBillEntity body) {
                        // checkoutType is never sent to the server; it is only echoed back so the
                        // view can tell which checkout path produced this bill.
                        view.generateCheckoutBillSuccess(body,checkoutType);

                    }

                    @Override
                    public void onResultNotOk(BltResponse<CheckoutBillEntity> body) {
                        view.showRequestError(body.getMessage());

                    }
                });
    }

    @Override
    public void loadData(@NonNull String subletId) {
        // The view is cast to LoadingHttpObserver.LoadingPageable, so a view that does not
        // implement it makes loadData throw ClassCastException.
        new BltRequest.RequestStarter(getActivity())
                .post("Contractsublet/checkoutConfirm")
                .setRequestType(requestType)
                .addParam("sublet_id",subletId)
                .build()
                .subscribe(new LoadingHttpObserver<CheckoutListDetailEntity>((LoadingHttpObserver.LoadingPageable) view) {
                    @Override
                    public void onResultOk(CheckoutListDetailEntity body) {
                        // The base observer's handling runs first, and only then does the view
                        // receive the data.
                        super.onResultOk(body);
                        view.updateUI(body);
                    }

                    @Override
                    public void onResultNotOk(BltResponse<CheckoutListDetailEntity> body) {
                        super.onResultNotOk(body);
                        view.showRequestError(body.getMessage());
                    }
                });

    }
}
