/*
 * Loads the full bill record of a contract and hands it to ReceivablesRecordView. It posts
 * contract_id to Contractcheckout/getContractUserBillAll and lets a loading observer drive the
 * activity's loading page.
 */
package com.bradevik.landlord.contract.checkout.presenter;

import com.bradevik.basic.net.BltRequest;
import com.bradevik.basic.net.observer.LoadingHttpObserver;
import com.bradevik.basic.ui.mvp2.BasePresenter;
import com.bradevik.landlord.contract.checkout.view.ReceivablesRecordView;
import com.bradevik.landlord.entity.ReceivablesRecordEntity;

public class ReceivablesRecordPresenterImpl extends BasePresenter<ReceivablesRecordView> implements ReceivablesRecordPresenter {

    public ReceivablesRecordPresenterImpl(ReceivablesRecordView receivablesRecordView) {
        super(receivablesRecordView);
    }

    @Override
    public void getContractUserBillAll(String contractId) {
        new BltRequest.RequestStarter(getActivity())
                .post("Contractcheckout/getContractUserBillAll")
                .param("contract_id",contractId)
                .build()
                .execute(new LoadingHttpObserver<ReceivablesRecordEntity>((LoadingHttpObserver.LoadingPageable) getActivity()) {
                    @Override
                    public void onResultOk(ReceivablesRecordEntity receivablesRecordEntity) {
                        super.onResultOk(receivablesRecordEntity);
                        view.showRecordSuc(receivablesRecordEntity);
                    }
                });
    }
}
