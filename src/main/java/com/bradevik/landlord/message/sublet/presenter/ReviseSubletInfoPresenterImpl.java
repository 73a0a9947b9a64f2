/*
 * Loads a sublet's details for the revise screen and submits the confirmation. loadData posts the
 * sublet id with the request type given at construction and passes the detail to updateUI;
 * confirmApply posts the given parameters to the confirm endpoint and reports its string result or
 * error message.
 */
package com.bradevik.landlord.message.sublet.presenter;

import androidx.annotation.NonNull;

import app.callback.LoadingObserver;
import com.bradevik.basic.net.BltRequest;
import com.bradevik.basic.net.observer.LoadingHttpObserver;
import com.bradevik.basic.ui.mvp2.BasePresenter;
import com.bradevik.landlord.entity.SubletDetailEntity;
import com.bradevik.landlord.message.sublet.view.ReviseSubletInfoView;

import java.util.Map;

import response.BltResponse;

public class ReviseSubletInfoPresenterImpl extends BasePresenter<ReviseSubletInfoView> implements ReviseSubletInfoPresenter {

    private final int requestType;

    public ReviseSubletInfoPresenterImpl(ReviseSubletInfoView view, int requestType) {
        super(view);
        this.requestType = requestType;
    }

    @Override
    public void confirmApply(@NonNull Map<String, String> params) {
        // This request uses a fixed type of 2 rather than the requestType field, which only
        // applies to loadData.
        new BltRequest.RequestStarter(getActivity())
                .post("Contractsublet/affirmButton")
                .setRequestType(2)
                .addParams(params)
                .build()
                .subscribe(new LoadingObserver<String>(getActivity()) {
                    @Override
                    public void onResultOk(String result) {
                        view.confirmApplySuccess(result);
                    }

                    @Override
                    public void onResultNotOk(BltResponse<String> body) {
                        view.showRequestError(body.getMessage());
                    }
                });


    }

    @Override
    public void loadData(@NonNull String subletId) {
        // The view must implement LoadingHttpObserver.LoadingPageable, or the cast in the
        // subscribe call throws ClassCastException.
        new BltRequest.RequestStarter(getActivity())
                .post("Contractsublet/getSubletDetail")
                .setRequestType(requestType)
                .addParam("sublet_id",subletId)
                .build()
                .subscribe(new LoadingHttpObserver<SubletDetailEntity>((LoadingHttpObserver.LoadingPageable) view) {
                    // Only success is overridden, so a refused detail request gets just the base
                    // observer's handling and never reaches the view's showRequestError.
                    @Override
                    public void onResultOk(SubletDetailEntity body) {
                        super.onResultOk(body);
                        view.updateUI(body);
                    }
                });
    }
}
