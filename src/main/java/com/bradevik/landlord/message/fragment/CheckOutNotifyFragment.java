/*
 * Shows a paged list of due-contract messages with pull-to-refresh and load-more, and marks an
 * item read when it is opened. onViewCreated binds the views and wires the adapter, listeners and
 * LoadingPage, then requests page 1. Refresh, reload and load-more all go through loadData. The
 * unread total from each response is kept in unreadCount and pushed to tab 3 of the hosting
 * ConfirmMessageActivity, and markAsRead lowers it by one after a successful read request.
 */
package com.bradevik.landlord.message.fragment;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import app.loading.LoadingPage;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.bradevik.basic.net.BaseResultObserver;
import com.bradevik.basic.net.BltRequest;
import com.bradevik.basic.net.observer.RefreshHttpObserver;
import com.bradevik.basic.router.Router;
import com.bradevik.basic.utils.AppUtils;
import com.bradevik.basic.widgets.BltRefreshLayoutX;
import com.bradevik.landlord.R;
import com.bradevik.landlord.entity.DamageFacilitiesMessageResult;
import com.bradevik.landlord.message.activitys.ConfirmMessageActivity;
import com.bradevik.landlord.message.adapter.CheckOutNotifyAdapter;

import kotlin.Unit;
import response.BltResponse;

public class CheckOutNotifyFragment extends Fragment {

    public RecyclerView recyclerView;

    public BltRefreshLayoutX refreshLayout;

    /**
     * Last page loaded successfully; loadMore asks for this plus one.
     */
    private int page = 1;
    private CheckOutNotifyAdapter adapter;
    private final LoadingPage loadingPage = new LoadingPage();
    /**
     * Last unread total shown on the tab, decremented locally as items are marked read.
     */
    private int unreadCount;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_confirm_message_damage_facilities, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Must run before the adapter and listener setup below, because it fills recyclerView and
        // refreshLayout.
        ButterKnife.bind(this, view);

        adapter = new CheckOutNotifyAdapter();
        adapter.bindToRecyclerView(recyclerView);
        adapter.setEmptyView(R.layout.part_no_data, recyclerView);

        refreshLayout.setOnRefreshListener(this::refresh);
        refreshLayout.setOnLoadMoreListener(this::loadMore);

        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                outRect.top = AppUtils.dp2px(view.getContext(), 20.0F);
            }
        });

        adapter.setOnItemChildClickListener(this::onItemChildClick);

        loadingPage.bind(refreshLayout, this::reload);

        loadData(1);
    }



    private void loadData(final int page) {
        // Posts P as the page number and S fixed at 20 items, so a load-more after page 2 sends
        // P=3, S=20.
        new BltRequest.RequestStarter(this).post("Message/getDueContractList")
                .addParam("P", page).addParam("S", 20).build()
                .execute(new RefreshHttpObserver<DamageFacilitiesMessageResult>(loadingPage, refreshLayout, page) {
                    @Override
                    public void onResultOk(DamageFacilitiesMessageResult logicEntity) {
                        super.onResultOk(logicEntity);
                        // Page 1 replaces the whole list, so a refresh drops earlier pages; later
                        // pages append only a non-null list.
                        if (page == 1) {
                            adapter.setNewData(logicEntity.getList());
                        } else {
                            if (logicEntity.getList() != null) {
                                adapter.addData(logicEntity.getList());
                            }
                        }
                        // A null or empty list calls endLoadMore, on page 1 as well as later
                        // pages.
                        if (!AppUtils.isCollectionNotEmpty(logicEntity.getList())) {
                            refreshLayout.endLoadMore();
                        }
                        // Stored only on success, so after a failed load-more the next attempt
                        // asks for the same page again.
                        CheckOutNotifyFragment.this.page = page;
                        // 更新未读角标
                        showUnreadCount(logicEntity.getCount());
                    }
                });
    }

    private void refresh() {
        loadData(1);
    }

    private void loadMore() {
        loadData(page + 1);
    }

    /**
     * Acts only on taps on rl_parent for items with a valid contract id: it marks the item read
     * when checkStatus is "0", then opens the contract-detail route with entrance 21.
     */
    private void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        if (view.getId() == R.id.rl_parent) {
            DamageFacilitiesMessageResult.Item item = (DamageFacilitiesMessageResult.Item) adapter.getData().get(position);
            if (AppUtils.isStringValid(item.getContractId())) {
                // 如果未点击，则标记为已读
                if ("0".equals(item.getCheckStatus())) {
                    markAsRead(item, position);
                    // The item is set to "1" and redrawn at once, before the read request answers,
                    // so a second tap does not send another read request.
                    item.setCheckStatus("1");
                    this.adapter.notifyItemChanged(position, item);
                }
                Bundle bundle = new Bundle();
                bundle.putString("contractId", item.getContractId());
                bundle.putInt("entrance", 21);
                Router.getInstance().navigateWithBundle("/contractModule/contractDetail", bundle);
            }

        }
    }

    private Unit reload() {
        loadData(1);
        return Unit.INSTANCE;
    }

    private void showUnreadCount(int count) {
        unreadCount = count;
        // Skipped once the fragment is detached; otherwise the host is cast to
        // ConfirmMessageActivity, and any other host would fail that cast.
        if (getActivity() != null) {
            ((ConfirmMessageActivity) getActivity()).updateTabCount(3, count);
        }
    }

    /**
     * 将到期合同消息标记为已读，并减少未读数
     */
    private void markAsRead(DamageFacilitiesMessageResult.Item item, int position) {
        // Sends the item's id. On success the count drops by one, so 5 becomes 4 on tab 3. A
        // not-ok response leaves the count unchanged, with the item already shown as read.
        new BltRequest.RequestStarter(this)
                .post("Message/readDueContracMessage")
                .putParam("id", item.getId())
                .build()
                .execute(new BaseResultObserver<String>() {
                    @Override
                    public void onResultOk(String logicEntity) {
                        item.setCheckStatus("1");
                        CheckOutNotifyFragment.this.adapter.notifyItemChanged(position, item);
                        showUnreadCount(--unreadCount);
                    }

                    @Override
                    public void onResultNotOk(BltResponse response) {

                    }
                });
    }
}
