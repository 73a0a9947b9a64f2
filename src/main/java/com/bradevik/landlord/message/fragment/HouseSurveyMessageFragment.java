/*
 * Shows a paged list of house survey messages, 20 per page, in a pull-to-refresh list.
 * onViewCreated binds the views, sets up the adapter, listeners and row spacing, then loads page
 * 1. Refresh and retry reload page 1, load-more requests page + 1, and page only advances after a
 * successful response. Each success also sets the count on tab 2 of the hosting
 * ConfirmMessageActivity to zero.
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

import com.sensorsdata.analytics.android.autotrack.aop.FragmentTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.bradevik.basic.net.BltRequest;
import com.bradevik.basic.net.observer.RefreshHttpObserver;
import com.bradevik.basic.utils.AppUtils;
import com.bradevik.basic.widgets.BltRefreshLayoutX;
import com.bradevik.landlord.R;
import com.bradevik.landlord.entity.DamageFacilitiesMessageResult;
import com.bradevik.landlord.message.activitys.ConfirmMessageActivity;
import com.bradevik.landlord.message.adapter.DamagedFacilitiesConfirmMessageAdapter;

import kotlin.Unit;

public class HouseSurveyMessageFragment extends Fragment {

    private DamagedFacilitiesConfirmMessageAdapter adapter;

    /**
     * Public and unassigned here because HouseSurveyMessageFragment_ViewBinding writes both view
     * fields during ButterKnife.bind.
     */
    public RecyclerView recyclerView;

    public BltRefreshLayoutX refreshLayout;

    /**
     * Last page that loaded successfully; the next load-more requests this value plus one.
     */
    private int page = 1;
    /**
     * Loading and error state shared by every request observer and bound to the refresh layout for
     * retries.
     */
    private final LoadingPage requestHelper = new LoadingPage();

    /**
     * pageNum 1 replaces the list and later numbers append to it. page changes only in the success
     * callback.
     */
    private void  loadSurveys(int pageNum){
        //参数 P 页码 S size
        new BltRequest.RequestStarter(this)
                .post("Message/getSurveyInfoList")
                .addIntParam("P", pageNum)
                .addIntParam("S", 20)
                .build().execute(new RefreshHttpObserver<DamageFacilitiesMessageResult>(requestHelper, refreshLayout, pageNum) {
            @Override
            public void onResultOk(DamageFacilitiesMessageResult damageFacilitiesMessageResult) {
                super.onResultOk(damageFacilitiesMessageResult);
                if(pageNum == 1){
                    adapter.setNewData(damageFacilitiesMessageResult.getList());
                }else if(damageFacilitiesMessageResult.getList()!=null){
                    adapter.addData(damageFacilitiesMessageResult.getList());
                }
                // Ends load-more once a page returns no items, as judged by
                // AppUtils.isCollectionNotEmpty.
                if(!AppUtils.isCollectionNotEmpty(damageFacilitiesMessageResult.getList())){
                    refreshLayout.endLoadMore();
                }
                // Set only on success, so if page 2 fails page stays 1 and load-more asks for page
                // 2 again. The tab-2 reset that follows runs on every successful load, including
                // load-more pages, and is skipped while the fragment is detached.
                page = pageNum;

                //更新tabUnread
                if (getActivity() != null) {
                    ((ConfirmMessageActivity) getActivity()).updateTabCount(2, 0);
                }
            }
        });
    }

    private void onRefresh() {
        loadSurveys(1);
    }

    private void onLoadMore() {
        loadSurveys(page + 1);
    }

    /**
     * Returns Unit.INSTANCE so it can serve as the LoadingPage retry function; it restarts from
     * page 1.
     */
    private Unit retryLoad(){
        loadSurveys(1);
        return Unit.INSTANCE;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the view.
        return inflater.inflate(R.layout.fragment_confirm_message_damage_facilities, container, false);
    }

    @Override
    @SensorsDataInstrumented
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Must come first, since recyclerView and refreshLayout stay null until this call assigns
        // them.
        ButterKnife.bind(this, view);

        adapter = new DamagedFacilitiesConfirmMessageAdapter();
        adapter.bindToRecyclerView(recyclerView);
        adapter.setEmptyView(R.layout.part_no_data, recyclerView);
        refreshLayout.setOnRefreshListener(this::onRefresh);
        refreshLayout.setOnLoadMoreListener(this::onLoadMore);
        // Gives every row a 20dp top gap, converted to pixels through AppUtils.dp2px with the
        // row's context.
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                outRect.top = AppUtils.dp2px(view.getContext(),20.0F);
            }
        });

        requestHelper.bind(refreshLayout,this::retryLoad);

        // The first load runs after the adapter, listeners and loading page are ready, because its
        // callback uses them.
        loadSurveys(1);
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
    }

    @Override
    @SensorsDataInstrumented
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Forwards the hidden state to the Sensors Data fragment tracker after the framework has
        // handled it.
        FragmentTrackHelper.trackOnHiddenChanged(this, hidden);
    }

    @Override
    @SensorsDataInstrumented
    public void onPause() {
        super.onPause();
        // Reports the pause to the tracker.
        FragmentTrackHelper.trackFragmentPause(this);
    }

    @Override
    @SensorsDataInstrumented
    public void onResume() {
        super.onResume();
        // Reports the resume to the tracker.
        FragmentTrackHelper.trackFragmentResume(this);
    }

    @Override
    @SensorsDataInstrumented
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Passes the visibility hint to the tracker for pager-hosted use.
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
    }

}
