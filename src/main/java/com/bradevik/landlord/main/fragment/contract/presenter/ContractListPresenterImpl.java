/*
 * Loads pages of the contract list by posting the builder's parameters, with the list type as
 * entrance, and hands the results to the view. A new load cancels the one still running. On
 * success the loaded page number is written back into the builder, so later getPage calls see the
 * last page that actually loaded.
 */
package com.bradevik.landlord.main.fragment.contract.presenter;

import androidx.fragment.app.Fragment;

import com.bradevik.basic.net.BltRequest;
import com.bradevik.basic.net.observer.RefreshHttpObserver;
import com.bradevik.basic.ui.mvp2.BasePresenter;
import com.bradevik.landlord.entity.ContractListEntity;
import com.bradevik.landlord.main.fragment.contract.view.ContractListView;

public class ContractListPresenterImpl extends BasePresenter<ContractListView>
        implements ContractListPresenter {

    private Fragment fragment;
    /**
     * The in-flight request, kept so that the next load can cancel it.
     */
    private BltRequest request;

    private final ParamBuilder paramBuilder;
    private final int listType;

    public ContractListPresenterImpl(ContractListView view, Fragment fragment, int listType) {
        super(view);
        this.fragment = fragment;
        this.listType = listType;
        paramBuilder = new ParamBuilder();
    }

    @Override
    public void onFirstVisibleToUser() {

    }

    @Override
    public void loadData(int page) {
        // Cancelling stops an older page response from arriving after a newer request.
        if (request != null)
            request.cancel();
        if (getActivity() == null) return;
        // The full loading page appears only for the first page; later pages load without it.
        if (page == 1) view.showLoadingPage();
        view.setRefreshing(false);
        // The page is sent as P along with the builder's map, which holds the P from the last
        // successful load.
        request = new BltRequest.RequestStarter(fragment)
                .post("Contract/getContractList")
                .setEntrance(listType)
                .params(paramBuilder.getParams())
                .param("P", page)
                .build()
                .execute(new RefreshHttpObserver<ContractListEntity>(view, view.proviceBltRefreshLayout(), page) {
                    @Override
                    public void onResultOk(ContractListEntity contractList) {
                        super.onResultOk(contractList);
                        // Recorded only on success. For example, after loadData(3) succeeds,
                        // getPage() returns 3, while a failed load keeps the previous page.
                        paramBuilder.setPage(page);
                        ContractListPresenterImpl.this.view.showData(contractList);
                        // Swaps the loading page for the data page after a first-page load.
                        if (page == 1) ContractListPresenterImpl.this.view.showDataPage();
                    }
                });
    }

    @Override
    public ParamBuilder getParamBuilder() {
        return paramBuilder;
    }
}
