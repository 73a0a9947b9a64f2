/*
 * Lists usable coupons, requested as type 0 of Member/ticketList, page by page, and lets the user
 * redeem the selected ones. The first page is requested as soon as the view is set up; paging,
 * refresh and retry follow the same rules as the history list. Pressing the use button checks that
 * something is selected, asks for confirmation, then posts the chosen ids to Member/useTicket. On
 * success it notifies UseVipUpCouponsPipe listeners through PipeManager, which the history list
 * uses to reload, and reloads its own first page.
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

import app.callback.LoadingObserver;
import app.loading.LoadingPage;

import com.lzh.compiler.parceler.annotation.Arg;
import com.lzh.compiler.parceler.h_2;
import com.trello.rxlifecycle2.components.support.RxFragment;
import com.bradevik.basic.altertdialog.AlterDialogBuilder;
import com.bradevik.basic.net.BltRequest;
import com.bradevik.basic.net.observer.RefreshHttpObserver;
import com.bradevik.basic.utils.AppUtils;
import com.bradevik.basic.utils.pipe.PipeManager;
import com.bradevik.basic.widgets.BltRefreshLayoutX;
import com.bradevik.basic.widgets.BltTextView;
import com.bradevik.componentservice.pipe.UseVipUpCouponsPipe;
import com.bradevik.vipcenter.R;
import com.bradevik.vipcenter.adapter.VipCenterUseCouponsAdapter;
import com.bradevik.vipcenter.entity.VipCenterCoupsResp;

import java.util.List;

import kotlin.Unit;

/**
 * 可用卡券
 */
public class VipCenterCouponsUsableFragment extends RxFragment {
    /**
     * Ticket to preselect on the first page-1 result; cleared after that use so later refreshes do
     * not reapply it.
     */
    @Arg("ticketId")
    public String defaultCouponsId;
    public RecyclerView recyclerView;
    public BltRefreshLayoutX refreshLayout;
    public BltTextView useButton;
    private final VipCenterUseCouponsAdapter adapter = new VipCenterUseCouponsAdapter();
    private final LoadingPage pageHelper = new LoadingPage();
    /**
     * Last page that loaded successfully; load-more requests pageIndex + 1.
     */
    private int pageIndex = 1;
    private Unbinder unbinder;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_vip_center_conpons_usable, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        // Skipped while detached; the activity's intent is passed to h_2.i together with this
        // fragment before initView starts the first request.
        if (null != getActivity()) {
            h_2.i(this, getActivity().getIntent());
        }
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
     * Page 1 applies the pending ticket and replaces the list, while later pages append. pageIndex
     * moves only on success, so a failed load-more repeats the same page number next time.
     */
    private void requestCoupons(final int page) {
        new BltRequest.RequestStarter(this).post("Member/ticketList")
                .addIntParam("type", 0)
                .addIntParam("P", page).build()
                .execute(new RefreshHttpObserver<VipCenterCoupsResp>(pageHelper, refreshLayout, page) {
                    @Override
                    public void onResultOk(VipCenterCoupsResp vipCenterCoupsResp) {
                        super.onResultOk(vipCenterCoupsResp);
                        if (page == 1) {
                            //首页数据时传入默认选中的券 id，只用一次
                            adapter.setPendingTicketId(defaultCouponsId);
                            defaultCouponsId = null;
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

    /**
     * Joins ids with commas and drops the trailing one; for example, ["7", "9"] builds "7,9," and
     * sends "7,9". An empty list would make the substring end -1 and throw, so callers must pass
     * at least one id, which onClick ensures.
     */
    private void useCoupons(final List<String> selectedTicketIds) {
        StringBuilder ticketsIdSb = new StringBuilder();
        for (String id : selectedTicketIds) {
            ticketsIdSb.append(id);
            ticketsIdSb.append(",");
        }
        new BltRequest.RequestStarter(this).post("Member/useTicket")
                .addStringParam("ticket_ids", ticketsIdSb.substring(0, ticketsIdSb.length() - 1))
                .build().execute(new LoadingObserver<String>(getActivity()) {
                    @Override
                    public void onResultOk(String s) {
                        AppUtils.showToastMessage("使用优惠券成功！");
                        // Broadcasts to registered UseVipUpCouponsPipe implementations, so the
                        // history list refreshes too.
                        PipeManager.createProxy(UseVipUpCouponsPipe.class).onUsUseVipUpCoupons();
                        // Reloads page 1 to show the server's updated list.
                        requestCoupons(1);
                    }
                });
    }

    private void initView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter.bindToRecyclerView(recyclerView);
        View emptyView = LayoutInflater.from(getActivity()).inflate(R.layout.part_no_data, recyclerView, false);
        ((TextView) emptyView.findViewById(R.id.tv_message)).setText("暂时没有可用的会员升级体验券");
        ((ImageView) emptyView.findViewById(R.id.ivLogo)).setImageResource(R.drawable.ic_vip_center_empty_coupons);
        adapter.setEmptyView(emptyView);
        pageHelper.bind(refreshLayout, this::reloadPage);
        refreshLayout.setOnRefreshListener(this::refreshPage);
        refreshLayout.setOnLoadMoreListener(this::loadMore);
        // Unlike the history list, the first request is sent here without waiting for visibility.
        requestCoupons(1);
    }

    /**
     * Returns Unit for the Kotlin function type of the loading page's retry callback.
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

    /**
     * Returns without a dialog when detached. The request is sent only from the confirm button,
     * before the dialog is dismissed.
     */
    private void showConfirmDialog(final List<String> selectedTicketIds) {
        if (null == getActivity()) {
            return;
        }
        new AlterDialogBuilder(getActivity()).setTitle(R.string.tips)
                .setMessage("您确定使用该升级体验券吗？\n兑换之后，本月可享受升级后等级对应的权益哦~")
                .setPositiveButton(R.string.confirm, (dialog, which) -> {
                    useCoupons(selectedTicketIds);
                    dialog.dismiss();
                })
                .setNegativeButton(R.string.cancel, (dialog, which) -> {
                    dialog.dismiss();
                }).setNegativeTextColor2(R.color.gray_666666)
                .setPositiveTextColor2(R.color.blue_4e8cee)
                .show(getChildFragmentManager());
    }

    /**
     * Only useButton is handled. An empty selection shows a toast and stops, so neither the dialog
     * nor the request ever receives an empty list.
     */
    public void onClick(View view) {
        if (view == useButton) {
            List<String> selectedTicketIds = adapter.getSelectedTicketIds();
            if (!AppUtils.isCollectionNotEmpty(selectedTicketIds)) {
                AppUtils.showToastMessage("您还没有选择优惠券哦~");
                return;
            }
            showConfirmDialog(selectedTicketIds);
        }
    }
}
