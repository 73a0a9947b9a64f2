/*
 * Fetches pages of historical contracts for one house and hands each result to the view. The
 * entrance code is read once from the hosting activity's intent in the constructor. loadData posts
 * a paged request through a RefreshHttpObserver tied to the view's refresh layout, then calls
 * showContractList with the page number on success. The view must implement both ContractListView
 * and LoadingHttpObserver.LoadingPageable, because loadData casts it to both.
 */
package com.bradevik.landlord.contract.list.presenter;

import android.app.Activity;

import com.bradevik.basic.net.BltRequest;
import com.bradevik.basic.net.observer.LoadingHttpObserver;
import com.bradevik.basic.net.observer.RefreshHttpObserver;
import com.bradevik.basic.ui.mvp2.BaseView;
import com.bradevik.basic.ui.mvp2.BasePresenter;
import com.bradevik.basic.widgets.BltRefreshLayoutX;
import com.bradevik.landlord.contract.list.view.ContractListView;
import com.bradevik.landlord.entity.ContractListEntity;

public class ContractListPresenterImpl extends BasePresenter<ContractListView> implements ContractListPresenter {

    /**
     * Sent as the "S" parameter, so each page asks for at most 10 contracts.
     */
    private static final int pageSize = 10;
    private final int listEntrance;
    public ContractListPresenterImpl(ContractListView view) {
        super(view);
        // Falls back to 1 when the extra is absent. ContractListActivity.startActivity always puts
        // 1 under this key.
        listEntrance = getActivity().getIntent().getIntExtra("LListEntrance",1);
    }

    @Override
    public void loadData(String houseId, int page) {
        Activity activity = getActivity();
        // "P" carries the page and "S" the page size. The is_history and entrance parameters are
        // fixed at 1, while setEntrance takes the value read from the intent.
        BltRequest request = new BltRequest.RequestStarter(activity)
                .post("Contract/getContractList")
                .setEntrance(listEntrance)
                .putParam("house_id", houseId)
                .putIntParam("is_history", 1)
                .putIntParam("P", page)
                .putIntParam("S", pageSize)
                .putIntParam("entrance", 1)
                .build();

        BaseView view = this.view;
        // Throws ClassCastException if the view does not also implement LoadingPageable.
        LoadingHttpObserver.LoadingPageable pageable = (LoadingHttpObserver.LoadingPageable) view;

        BltRefreshLayoutX refreshLayout = ((ContractListView) view).provideBltRefreshLayout();

        request.execute(new RefreshHttpObserver<ContractListEntity>(pageable, refreshLayout, page) {
            @Override
            public void onResultOk(ContractListEntity contractListEntity) {
                // The base observer handling runs first, then the page number travels with the
                // data so the view can decide whether to replace or append.
                super.onResultOk(contractListEntity);
                ((ContractListView) ContractListPresenterImpl.this.view).showContractList(contractListEntity,page);
            }
        });
    }
}
