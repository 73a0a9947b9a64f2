/*
 * Shows a paged list of house-source confirmation messages and lets the user confirm or refuse
 * each one. onViewCreated binds the views, wires up the adapter and the refresh layout, then loads
 * page 1. Refresh and retry reload page 1, while load-more asks for page + 1, and page only
 * advances when a response succeeds. Confirm and refuse post to the same endpoint with
 * check_status 1 or 2, update the row in place and lower the shared unreadCount by one. Every
 * successful load or check pushes the unread count to tab 0 of the hosting ConfirmMessageActivity.
 */
package com.bradevik.landlord.message.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import app.callback.LoadingObserver;
import app.loading.LoadingPage;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sensorsdata.analytics.android.autotrack.aop.FragmentTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.bradevik.basic.net.BltRequest;
import com.bradevik.basic.net.observer.RefreshHttpObserver;
import com.bradevik.basic.utils.AppUtils;
import com.bradevik.basic.widgets.BltRefreshLayoutX;
import com.bradevik.bill.R;
import com.bradevik.landlord.entity.ConfirmMessageListResp;
import com.bradevik.landlord.message.activitys.ConfirmMessageActivity;
import com.bradevik.landlord.message.adapter.HouseSourceConfirmMessageAdapter;

import java.util.ArrayList;

import kotlin.Unit;

public class HouseSourceConfirmMessageFragment extends Fragment {
    /**
     * Created in onViewCreated; every method below that touches it must run only after the view
     * exists.
     */
    private HouseSourceConfirmMessageAdapter adapter;

    /**
     * Public and unassigned here because HouseSourceConfirmMessageFragment_ViewBinding writes
     * these fields when ButterKnife.bind runs in onViewCreated.
     */
    public RecyclerView recyclerView;
    public BltRefreshLayoutX refreshLayout;

    /**
     * Last page that loaded successfully; it starts at 1, so the first load-more requests page 2.
     */
    private int page = 1;
    /**
     * Shared loading and error state, handed to every RefreshHttpObserver and bound to the refresh
     * layout with retryLoad as its retry action.
     */
    private final LoadingPage requestHelper = new LoadingPage();

    /**
     * Marks one message as confirmed on the server with check_status 1; item and position come
     * from onItemChildClick.
     */
    private void confirmMessage(ConfirmMessageListResp.DataListResp item, final int position) {
        new BltRequest.RequestStarter(this)
                .post("Message/checkImMessage")
                .addParam("im_message_id", item.getId())
                .addIntParam("check_status", 1)
                .build().execute(new LoadingObserver<String>(getActivity()) {
            @Override
            public void onResultOk(String resultbody) {
                // The in-memory item is updated first so the redraw requested next shows the new
                // status; the payload true asks RecyclerView for a partial rebind of that one row.
                item.setCheckStatus(1);
                adapter.notifyItemChanged(position, true);
                // The pre-decrement lowers the field and passes the new value, so 5 becomes 4;
                // updateUnreadCount then stores it again and shows it on the tab.
                updateUnreadCount(--unreadCount);
            }
        });
    }

    /**
     * Requests one page of 15 messages. pageNumber 1 replaces the list, higher numbers append to
     * it, and page is set only inside the success callback.
     */
    private void loadMessages(int pageNumber) {
        new BltRequest.RequestStarter(this)
                .post("Message/getImList")
                .addIntParam("P", pageNumber)
                .addIntParam("S", 15)
                .build().execute(new RefreshHttpObserver<ConfirmMessageListResp>(requestHelper, refreshLayout, pageNumber) {
            @Override
            public void onResultOk(ConfirmMessageListResp confirmMessageListResp) {
                // Kept ahead of the adapter updates so the base observer handles the result first.
                super.onResultOk(confirmMessageListResp);
                if (pageNumber == 1) {
                    adapter.setNewData(confirmMessageListResp.getDataList());
                } else {
                    // A null list on a later page is swapped for an empty one, so addData appends
                    // nothing instead of receiving null.
                    adapter.addData(confirmMessageListResp.getDataList()!=null ?
                            confirmMessageListResp.getDataList():
                            new ArrayList<ConfirmMessageListResp.DataListResp>());
                }
                // The server's count replaces the local unreadCount on every successful load,
                // which overrides any local decrements made since.
                updateUnreadCount(confirmMessageListResp.getCount());
                refreshLayout.completeLoadMore();
                // Load-more is ended once a page comes back with no items, as judged by
                // AppUtils.isCollectionNotEmpty, so the list stops asking for further pages.
                if(!AppUtils.isCollectionNotEmpty(confirmMessageListResp.getDataList())){
                    refreshLayout.endLoadMore();
                }
                // Recorded only after success: if page 3 fails, page stays 2 and the next
                // load-more asks for page 3 again.
                page = pageNumber;
            }
        });
    }

    /**
     * Sends the same request as confirmMessage but with check_status 2, which marks the message as
     * refused.
     */
    private void refuseMessage(ConfirmMessageListResp.DataListResp item, int position) {
        new BltRequest.RequestStarter(this)
                .post("Message/checkImMessage")
                .addParam("im_message_id", item.getId())
                .addIntParam("check_status", 2)
                .build().execute(new LoadingObserver<String>(getActivity()) {
            @Override
            public void onResultOk(String resultbody) {
                item.setCheckStatus(2);
                adapter.notifyItemChanged(position, true);
                // Lowers the shared count exactly as confirmMessage does.
                updateUnreadCount(--unreadCount);
            }
        });
    }

    /**
     * Dispatches child-view clicks by id: the confirm id goes to confirmMessage, the refuse id
     * goes to refuseMessage, and any other id is ignored. The row is read from the adapter's
     * current data at the clicked position.
     */
    private void onItemChildClick(BaseQuickAdapter quickAdapter, View view, final int position) {
        int id = view.getId();
        if (id != R.id.bltTvConfirm) {
            if (id == com.bradevik.landlord.R.id.bltTvRefuse) {
                refuseMessage((ConfirmMessageListResp.DataListResp) adapter.getData().get(position), position);
            }
        } else {
            confirmMessage((ConfirmMessageListResp.DataListResp) adapter.getData().get(position), position);
        }
    }

    private void onRefresh() {
        loadMessages(1);
    }

    private void onLoadMore() {
        // Asks for the page after the last one that succeeded, for example page 2 after the
        // initial load.
        loadMessages(page + 1);
    }

    /**
     * Returns Unit.INSTANCE so it can be passed to LoadingPage.bind as the retry function; it
     * restarts from page 1.
     */
    private Unit retryLoad() {
        loadMessages(1);
        return Unit.INSTANCE;
    }

    /**
     * Last count reported by the server, lowered locally by each confirm or refuse; it stays 0
     * until the first load succeeds.
     */
    private int unreadCount;

    /**
     * Stores the count and shows it on tab 0. It is skipped while the fragment is detached, and
     * the cast requires the host to be a ConfirmMessageActivity.
     */
    private void updateUnreadCount(int count){
        unreadCount = count;
        if (getActivity() != null) {
            ((ConfirmMessageActivity) getActivity()).updateTabCount(0, count);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(com.bradevik.landlord.R.layout.fragment_confirm_message_house_source, container, false);
    }

    @Override
    @SensorsDataInstrumented
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Must run before the lines below, since recyclerView and refreshLayout are assigned only
        // by this call.
        ButterKnife.bind(this, view);

        adapter = new HouseSourceConfirmMessageAdapter();
        adapter.bindToRecyclerView(recyclerView);
        // part_no_data is shown inside the list while the adapter has no rows, for example when
        // the first page is empty.
        adapter.setEmptyView(com.bradevik.landlord.R.layout.part_no_data, recyclerView);
        adapter.setOnItemChildClickListener(this::onItemChildClick);

        refreshLayout.setOnRefreshListener(this::onRefresh);
        refreshLayout.setOnLoadMoreListener(this::onLoadMore);
        requestHelper.bind(refreshLayout,this::retryLoad);

        // The initial load runs last because its callback uses the adapter, the refresh layout and
        // the loading page set up above.
        loadMessages(1);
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
        // Reports the pause to the tracker after the normal lifecycle step.
        FragmentTrackHelper.trackFragmentPause(this);
    }

    @Override
    @SensorsDataInstrumented
    public void onResume() {
        super.onResume();
        // Reports the resume to the tracker after the normal lifecycle step.
        FragmentTrackHelper.trackFragmentResume(this);
    }

    @Override
    @SensorsDataInstrumented
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Passes the visibility hint to the tracker, which is needed for fragments shown inside
        // pagers.
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
    }
}
