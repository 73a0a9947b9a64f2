/*
 * Shows a paged list of damaged-facility messages with pull-to-refresh and load-more. It uses the
 * same layout and loading pattern as the due-contract fragment but handles no item clicks.
 * Refresh, reload and load-more all call loadData, which replaces the list on page 1, appends on
 * later pages, and records the page only after it arrives. Each successful load sets tab 1 of the
 * hosting ConfirmMessageActivity to 0.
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

import com.bradevik.basic.net.BltRequest;
import com.bradevik.basic.net.observer.RefreshHttpObserver;
import com.bradevik.basic.utils.AppUtils;
import com.bradevik.basic.widgets.BltRefreshLayoutX;
import com.bradevik.landlord.R;
import com.bradevik.landlord.entity.DamageFacilitiesMessageResult;
import com.bradevik.landlord.message.activitys.ConfirmMessageActivity;
import com.bradevik.landlord.message.adapter.DamagedFacilitiesConfirmMessageAdapter;

import kotlin.Unit;

public class DamagedFacilitiesConfirmMessageFragment extends Fragment {

    public RecyclerView recyclerView;

    public BltRefreshLayoutX refreshLayout;

    /**
     * Last page received; loadMore requests page + 1, for example page 2 after page 1 has loaded.
     */
    private int page = 1;
    private DamagedFacilitiesConfirmMessageAdapter adapter;
    private final LoadingPage loadingPage = new LoadingPage();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_confirm_message_damage_facilities, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Has to run first, because it assigns recyclerView and refreshLayout, which the following
        // lines use.
        ButterKnife.bind(this, view);

        adapter = new DamagedFacilitiesConfirmMessageAdapter();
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

        loadingPage.bind(refreshLayout, this::reload);

        loadData(1);
    }

    private void loadData(final int page) {
        // Posts P as the page number and S fixed at 20 items per page.
        new BltRequest.RequestStarter(this).post("Message/getDamageInfoList")
                .addParam("P", page).addParam("S", 20).build()
                .execute(new RefreshHttpObserver<DamageFacilitiesMessageResult>(loadingPage, refreshLayout, page) {
                    @Override
                    public void onResultOk(DamageFacilitiesMessageResult logicEntity) {
                        super.onResultOk(logicEntity);
                        // Page 1 replaces all data even when the list is null; later pages append
                        // only non-null lists.
                        if (page == 1) {
                            adapter.setNewData(logicEntity.getList());
                        } else {
                            if (logicEntity.getList() != null) {
                                adapter.addData(logicEntity.getList());
                            }
                        }
                        // Any null or empty result calls endLoadMore.
                        if (!AppUtils.isCollectionNotEmpty(logicEntity.getList())) {
                            refreshLayout.endLoadMore();
                        }
                        // Not updated on failure, so a failed load-more is retried with the same
                        // page number.
                        DamagedFacilitiesConfirmMessageFragment.this.page = page;
                        // Skipped when detached, and the host must be a ConfirmMessageActivity for
                        // the cast. The count on tab 1 is set to 0 whatever the response holds.
                        if (getActivity() != null) {
                            ((ConfirmMessageActivity) getActivity()).updateTabCount(1, 0);
                        }
                    }
                });
    }

    private void refresh() {
        loadData(1);
    }

    private void loadMore() {
        loadData(page + 1);
    }

    private Unit reload() {
        loadData(1);
        return Unit.INSTANCE;
    }
}
