/*
 * Sends a rejection of a sublet application to the confirm endpoint and passes the server's string
 * result or error message back to the view.
 */
package com.bradevik.landlord.message.sublet.presenter;

import app.callback.LoadingObserver;
import com.bradevik.basic.net.BltRequest;
import com.bradevik.basic.ui.mvp2.BasePresenter;
import com.bradevik.landlord.message.sublet.view.RejectApplyView;

import java.util.Map;

import response.BltResponse;

public class RejectApplyPresenterImpl extends BasePresenter<RejectApplyView> implements RejectApplyPresenter {
    public RejectApplyPresenterImpl(RejectApplyView view) {
        super(view);
    }

    @Override
    public void rejectApply(Map<String, String> params) {
        // The request type is fixed at 3 here, while ReviseSubletInfoPresenterImpl posts to the
        // same endpoint with 2.
        new BltRequest.RequestStarter(getActivity())
                .post("Contractsublet/affirmButton")
                .setRequestType(3)
                .addParams(params)
                .build()
                .subscribe(new LoadingObserver<String>(getActivity()) {

                    @Override
                    public void onResultOk(String result) {
                        view.rejectApplySuccess(result);
                    }

                    @Override
                    public void onResultNotOk(BltResponse<String> body) {
                        // A refused request reaches the view only as its message text.
                        view.rejectApplyFail(body.getMessage());
                    }
                });

    }
}
