/*
 * Lists used coupons, requested as type 1 of Member/ticketList, page by page in a pull-to-refresh
 * list. Nothing is fetched until the fragment first becomes visible to the user. At that point it
 * also registers with PipeManager, so coupon-use events reach onUsUseVipUpCoupons. A use event
 * reloads page 1 at once when the fragment is visible, or sets a flag that the next visibility
 * change consumes. Pull-to-refresh and the loading page's retry reload page 1, while load-more
 * asks for the page after pageIndex.
 */
package com.bradevik.vipcenter.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import app.loading.LoadingPage;

import com.trello.rxlifecycle2.components.support.RxFragment;
import com.bradevik.basic.net.BltRequest;
import com.bradevik.basic.net.observer.RefreshHttpObserver;
import com.bradevik.basic.utils.AppUtils;
import com.bradevik.basic.utils.pipe.PipeManager;
import com.bradevik.basic.widgets.BltRefreshLayoutX;
import com.bradevik.componentservice.pipe.UseVipUpCouponsPipe;
import com.bradevik.vipcenter.R;
import com.bradevik.vipcenter.adapter.VipCenterUseCouponsAdapter;
import com.bradevik.vipcenter.entity.VipCenterCoupsResp;

import kotlin.Unit;

/**
 * 历史卡券列表
 */
public class VipCenterCouponsHistoryFragment extends RxFragment implements UseVipUpCouponsPipe {
    public RecyclerView recyclerView;
    public BltRefreshLayoutX refreshLayout;
    private final VipCenterUseCouponsAdapter adapter = new VipCenterUseCouponsAdapter();
    private final LoadingPage pageHelper = new LoadingPage();
    /**
     * Last page that loaded successfully; load-more requests pageIndex + 1.
     */
    private int pageIndex = 1;
    /**
     * Guards the one-time registration and first request in setUserVisibleHint.
     */
    private boolean firstLoad = true;
    /**
     * Set when a coupon-use event arrives while the fragment is hidden, so the reload happens the
     * next time it is shown.
     */
    private boolean pendingRefresh = false;
    private Unbinder unbinder;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_vip_center_conpons_history, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        initView();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    /**
     * Page 1 replaces the list and later pages append. pageIndex moves only on success, so if page
     * 3 fails after page 2 loaded, the next load-more asks for page 3 again.
     */
    private void requestCoupons(final int page) {
        new BltRequest.RequestStarter(this).post("Member/ticketList")
                .addIntParam("type", 1)
                .addIntParam("P", page).build()
                .execute(new RefreshHttpObserver<VipCenterCoupsResp>(pageHelper, refreshLayout, page) {
                    @Override
                    public void onResultOk(VipCenterCoupsResp vipCenterCoupsResp) {
                        super.onResultOk(vipCenterCoupsResp);
                        if (page == 1) {
                            adapter.setNewData(vipCenterCoupsResp.getTicketList());
                        } else if (vipCenterCoupsResp.getTicketList() != null) {
                            adapter.addData(vipCenterCoupsResp.getTicketList());
                        }
                        // A page with no items stops further load-more.
                        if (!AppUtils.isCollectionNotEmpty(vipCenterCoupsResp.getTicketList())) {
                            refreshLayout.endLoadMore();
                        }
                        pageIndex = page;
                    }
                });
    }

    private void initView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter.bindToRecyclerView(recyclerView);
        View emptyView = LayoutInflater.from(getActivity()).inflate(R.layout.part_no_data, recyclerView, false);
        ((TextView) emptyView.findViewById(R.id.tv_message)).setText("暂时没有历史会员升级体验券");
        ((ImageView) emptyView.findViewById(R.id.ivLogo)).setImageResource(R.drawable.ic_vip_center_empty_coupons);
        adapter.setEmptyView(emptyView);
        pageHelper.bind(refreshLayout, this::reloadPage);
        refreshLayout.setOnRefreshListener(this::refreshPage);
        refreshLayout.setOnLoadMoreListener(this::loadMore);
        // Only the loading state is shown here; the first request waits for setUserVisibleHint.
        pageHelper.showLoadingPage();
    }

    /**
     * Returns Unit so it fits the Kotlin function type expected by the loading page's retry
     * callback.
     */
    private Unit reloadPage() {
        requestCoupons(1);
        return Unit.INSTANCE;
    }

    private void refreshPage() {
        requestCoupons(1);
    }

    private void loadMore() {
        requestCoupons(pageIndex + 1);
    }

    @Override
    public void onUsUseVipUpCoupons() {
        // getUserVisibleHint decides between reloading now and deferring the reload.
        if (getUserVisibleHint()) {
            requestCoupons(1);
        } else {
            pendingRefresh = true;
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (firstLoad && isVisibleToUser) {
            firstLoad = false;
            PipeManager.getInstance().register(this);
            requestCoupons(1);
        }
        if (isVisibleToUser && pendingRefresh) {
            // The flag is cleared before the request, so one pending event causes exactly one
            // reload.
            pendingRefresh = false;
            requestCoupons(1);
        }
    }
}
