/*
 * Implements the decoration loan presenter by posting two requests and routing their results back
 * to the view. Both requests send the company id and landlord user id, and getDecoration also
 * sends the entry point as an int parameter. applyIous reports an ok result through applySuccess
 * and a response code of 1 through submitted. getDecoration passes a non-null result to
 * showDecoration. The held Activity serves as context for both the request starter and the loading
 * observer.
 */
package com.bradevik.landlord.house.decorationloan.presenter.impl;

import android.app.Activity;

import app.callback.LoadingObserver;
import com.bradevik.basic.net.BltRequest;
import com.bradevik.basic.ui.mvp2.BasePresenter;
import com.bradevik.landlord.entity.Decoration;
import com.bradevik.landlord.house.decorationloan.presenter.DecorationLoanPresenter;
import com.bradevik.landlord.house.decorationloan.view.interfaces.IDecorationLoanView;

import response.BltResponse;

public class DecorationLoanPresenterImpl extends BasePresenter<IDecorationLoanView> implements DecorationLoanPresenter {
    /**
     * Context for every request and LoadingObserver this presenter creates; it is held for the
     * presenter's whole lifetime.
     */
    private Activity activity;

    public DecorationLoanPresenterImpl(IDecorationLoanView view, Activity activity) {
        super(view);
        this.activity = activity;
    }

    @Override
    public void applyIous(String coId, String landUserId) {
        new BltRequest.RequestStarter(activity)
                .post("Decoration/applyIous")
                .param("co_id", coId)
                .param("lan_user_id", landUserId)
                .build()
                .execute(new LoadingObserver<String>(activity) {
                    @Override
                    public void onResultOk(String result) {
                        view.applySuccess();
                    }

                    @Override
                    public void onResultNotOk(BltResponse<String> response) {
                        // Of the not-ok responses, this override acts only on code 1; any other
                        // code gets no view callback here.
                        if (1 == response.getCode()) {
                            view.submitted();
                        }
                    }
                });
    }

    @Override
    public void getDecoration(String coId, String landUserId, int entrance) {
        new BltRequest.RequestStarter(activity)
                .post("Decoration/goldDecoration")
                .param("co_id", coId)
                .param("lan_user_id", landUserId)
                .intParam("entrance", entrance)
                .build()
                .execute(new LoadingObserver<Decoration>(activity) {
                    @Override
                    public void onResultOk(Decoration result) {
                        // A null body is dropped, so showDecoration never receives a null
                        // Decoration.
                        if (result != null) {
                            view.showDecoration(result);
                        }
                    }
                });
    }
}
