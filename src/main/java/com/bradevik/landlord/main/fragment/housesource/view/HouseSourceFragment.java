/*
 * Shows house listings in a three-column grid, grouped under subdistrict headers, with four filter
 * popups, a search bar, a company switcher and a one-tap refresh. The presenter owns a mutable
 * query object. Every user action or EventBus event edits that query, usually setting the page
 * back to 1 or resetting it, and then calls loadHouseList. The presenter answers through the view
 * callbacks, and showHouseList turns each page of houses into the adapter's flat list of headers,
 * houses and rooms. The filter labels and the search bar only show what the query holds, so each
 * query reset is paired with resetFilterLabels and usually showSearchBar(false).
 */
package com.bradevik.landlord.main.fragment.housesource.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewStub;
import android.view.animation.LinearInterpolator;
import android.widget.CheckedTextView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.bradevik.landlord.R;
import com.bradevik.landlord.base.BasePresenter;
import com.bradevik.landlord.base.dialog.MessageDialogFragment;
import com.bradevik.landlord.common.search.view.CommonSearchActivity;
import com.bradevik.landlord.entity.AddHouseSuccessEvent;
import com.bradevik.landlord.entity.CoData;
import com.bradevik.landlord.entity.CoEntity;
import com.bradevik.landlord.entity.ContractChangeEvent;
import com.bradevik.landlord.entity.House;
import com.bradevik.landlord.entity.HouseChangeEvent;
import com.bradevik.landlord.entity.HouseResourceResult;
import com.bradevik.landlord.entity.HouseSourceTitle;
import com.bradevik.landlord.entity.RoomDetailEntity;
import com.bradevik.landlord.entity.SimpleMultiItemEntity;
import com.bradevik.landlord.entity.Subdistrict;
import com.bradevik.landlord.entity.UserSearchItem;
import com.bradevik.landlord.main.data.CoDataStore;
import com.bradevik.landlord.main.fragment.BaseComFragment;
import com.bradevik.landlord.main.fragment.housesource.HouseSourceRefreshEvent;
import com.bradevik.landlord.main.fragment.housesource.cache.HouseSourceCache;
import com.bradevik.landlord.main.fragment.housesource.adapter.HouseSourceAdapter;
import com.bradevik.landlord.main.fragment.housesource.presenter.HouseSourceContract;
import com.bradevik.landlord.main.fragment.housesource.presenter.HouseSourcePresenter;
import com.bradevik.landlord.utils.CommonUtils;
import com.bradevik.landlord.utils.PopupWindowsUtils;
import com.bradevik.landlord.widget.HighLightTextView;
import com.bradevik.landlord.widget.snackbar.Prompt;
import com.bradevik.landlord.widget.snackbar.SnackbarUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HouseSourceFragment extends BaseComFragment implements HouseSourceView {
    @BindView(R.id.ctvRentStatus)
    HighLightTextView ctvRentStatus;
    @BindView(R.id.ctvBusinessStatus)
    HighLightTextView ctvBusinessStatus;
    @BindView(R.id.ctvChooseUnit)
    HighLightTextView ctvChooseUnit;
    @BindView(R.id.ctvMoreFilter)
    HighLightTextView ctvMoreFilter;
    @BindView(R.id.flToolBar)
    FrameLayout flToolBar;
    @BindView(R.id.flRentStatus)
    FrameLayout flRentStatus;
    @BindView(R.id.flBusinessStatus)
    FrameLayout flBusinessStatus;
    @BindView(R.id.flChooseUnit)
    FrameLayout flChooseUnit;
    @BindView(R.id.flMoreFilter)
    FrameLayout flMoreFilter;
    @BindView(R.id.llFilterContainer)
    LinearLayout llFilterContainer;

    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.rvData)
    RecyclerView rvData;
    @BindView(R.id.tvTitle)
    CheckedTextView tvTitle;
    @BindView(R.id.ivRefresh)
    ImageView ivRefresh;
    @BindView(R.id.ivSearch)
    ImageView ivSearch;
    @BindView(R.id.viewStubSearch)
    ViewStub viewStubSearch;
    @BindView(R.id.llBack)
    View llBack;

    /**
     * Text view inside the search bar inflated from the ViewStub; it stays null until
     * showSearchBar(true) first runs. Its tag is "sub" only while the shown search came from a
     * subdistrict result.
     */
    private TextView tvSearchContent;
    /**
     * Root of the inflated search bar; it is null until the first inflate, which is why hiding the
     * bar checks it first.
     */
    private View searchView;

    private HouseSourceAdapter houseSourceAdapter;
    /**
     * Kept so that a value set before the views are bound can be applied in initViews.
     */
    private boolean backVisible = false;


    /**
     * Last company data passed to showCoData. initViews re-applies it when it arrived before
     * tvTitle was bound.
     */
    private CoData coData;
    /**
     * Replaced on every spin cycle by startRefreshAnimation. It is read by the callbacks that stop
     * the spin and by onDestroyView.
     */
    private volatile Animator refreshAnimator;
    // Keeps the refresh icon spinning until the animation is cancelled
    private final AnimatorListenerAdapter refreshAnimatorListener = new AnimatorListenerAdapter() {
        // Shared by every animator instance, because each new cycle adds this same listener. The
        // flag must be reset on start so that a new refresh spins again after an earlier cancel.
        private boolean restartOnEnd = true;

        @Override
        public void onAnimationStart(Animator animation) {
            // A fresh start re-arms the loop. Without this, one cancel would stop every later
            // refresh after its first 600 ms turn.
            restartOnEnd = true;
        }

        @Override
        public void onAnimationEnd(Animator animation) {
            // Android calls onAnimationEnd after onAnimationCancel as well. The flag set on cancel
            // is what stops the loop, and a natural end starts the next 0 to 360 degree turn.
            if (restartOnEnd) {
                startRefreshAnimation();
            }
        }

        @Override
        public void onAnimationCancel(Animator animation) {
            restartOnEnd = false;
        }
    };

    @Override
    protected BasePresenter generatePresenter() {
        return newPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_house_source;
    }


    @Override
    protected void afterCreateView(Bundle savedInstanceState) {
        // Registered here and unregistered in onDestroyView, so events are only delivered while
        // the view hierarchy exists.
        EventBus.getDefault().register(this);
        initViews();
    }


    @Override
    public void onDestroyView() {
        // The cancel comes before teardown so the listener's end callback does not start a new
        // animator on a view that is being destroyed.
        if (refreshAnimator != null&& refreshAnimator.isRunning()) {
            refreshAnimator.cancel();
        }
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    protected HouseSourceContract newPresenter() {
        return new HouseSourcePresenter(this, this);
    }

    private void initViews() {
        // Three columns. How houses, rooms and headers span them is decided by the adapter.
        rvData.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        houseSourceAdapter = new HouseSourceAdapter();
        houseSourceAdapter.bindToRecyclerView(rvData);
        houseSourceAdapter.setEmptyView(R.layout.part_no_data);
        // The adapter fires this when the list is scrolled to its end.
        houseSourceAdapter.setOnLoadMoreListener(() -> {
            // The page is bumped on the shared query before loading. showHouseList later reads the
            // same page number to decide between append mode and replace mode.
            int page = ((HouseSourceContract) presenter).getQuery().getPage();
            ((HouseSourceContract) presenter).getQuery().setPage(page + 1);
            ((HouseSourceContract) presenter).loadHouseList();
        }, rvData);

        flRentStatus.setOnClickListener((v) -> {
            showRentStatusPopup();
        });

        flBusinessStatus.setOnClickListener(v -> showBusinessStatusPopup());

        flChooseUnit.setOnClickListener(v -> showChooseUnitPopup());

        flMoreFilter.setOnClickListener(v -> showMoreFilterPopup());

        tvTitle.setOnClickListener((v) -> {
            // The tag is "true" only after showCoData or refreshCoData has filled in a title, so
            // clicks before company data exists do nothing.
            if ("true".equals(v.getTag())) {
                CoData coData = (CoData) CoDataStore.getInstance().getValue();
                // Cached company data is reused when it holds at least one company. Otherwise it
                // is fetched, stored in CoDataStore and then the popup is shown.
                if (coData != null && CommonUtils.isNotEmpty(coData.getCos())) {
                    showCoPopup();
                } else {
                    createCoDataSingle().subscribe(coData1 -> {
                        CoDataStore.getInstance().setValue(coData1);
                        showCoPopup();
                    });
                }
            }
        });

        ivSearch.setOnClickListener(v -> startSearch());


        swipeRefreshLayout.setOnRefreshListener(() -> {
            // The spinner is stopped at once, and reload progress is shown through the other view
            // callbacks.
            swipeRefreshLayout.setRefreshing(false);
            ((HouseSourceContract) presenter).getQuery().setPage(1);
            ((HouseSourceContract) presenter).loadHouseList();
        });

        initImmersionBar(flToolBar);
        llBack.setVisibility(backVisible ? View.VISIBLE : View.GONE);
        // Applies company data that reached showCoData before the views were bound, when tvTitle
        // was still null.
        if (coData != null) {
            showCoData(coData);
        }
    }

    @Override
    protected void onComChanged(CoData coData, boolean isUserChanged, String drivePage) {
        // A change of user means the whole list context is stale, so the query, labels, search and
        // cache are reset. Otherwise only the title and the room/unit display mode are updated.
        if (isUserChanged) {
            onCoDataChanged(coData);
        } else {
            refreshCoData(coData);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveHouseSourceEvent(HouseSourceRefreshEvent event) {
        // Clears all search and filter state, then loads with only the shelves filter set on a
        // freshly reset query.
        showSearchBar(false);
        resetFilterLabels();
        HouseSourceContract.HouseSourceQuery query = ((HouseSourceContract) presenter).getQuery();
        query.reset();
        // Set after reset(), because reset would otherwise clear it.
        query.setShelvesFilter(true);
        ((HouseSourceContract) presenter).loadHouseList();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveHouseChange(HouseChangeEvent event) {
        ((HouseSourceContract) presenter).getQuery().setPage(1);
        ((HouseSourceContract) presenter).loadHouseList();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onContractChange(ContractChangeEvent event) {
        ((HouseSourceContract) presenter).getQuery().setPage(1);
        ((HouseSourceContract) presenter).loadHouseList();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAddHouseSuccess(AddHouseSuccessEvent event) {
        // Guarded because this event can arrive while no presenter exists; the calls below would
        // then fail.
        if (presenter != null) {
            ((HouseSourceContract) presenter).getQuery().reset();
            resetFilterLabels();
            showSearchBar(false);
            ((HouseSourceContract) presenter).loadHouseList();
        }
    }

    /**
     * Safe to call before the view is created. In that case the value is only stored and initViews
     * applies it.
     */
    public void setBackVisible(boolean backVisible) {
        this.backVisible = backVisible;
        if (llBack != null) {
            llBack.setVisibility(backVisible ? View.VISIBLE : View.GONE);
        }
    }

    public void showCoData(CoData coData) {
        this.coData = coData;
        // Does nothing to the views before they are bound, but still stores coData for initViews.
        if (tvTitle != null && coData != null) {
            CoEntity currentCo = coData.getCurrentCo();
            String coName = currentCo.getCoName();
            if (TextUtils.isEmpty(coName)) {
                // Falls back to the company id as text, or to an empty string when the id is also
                // null, so the title never starts with "null".
                coName = String.valueOf(currentCo.getCoId() != null ? (Object) currentCo.getCoId() : "");
            }
            // The count appended after the name depends on the display mode: the room count when
            // rooms are shown, otherwise the unit count.
            String title = coData.isShowRoom() ? (coName + coData.getNumberOfJain()) : (coName + coData.getNumberOfTao());
            tvTitle.setText(title);
            tvTitle.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_up_or_down_white, 0);
            // Enables the title click that opens the company popup, and lets refreshCoData see
            // that the arrow drawable is already set.
            tvTitle.setTag("true");
            // showCoPopup reads the current company back from this tag to mark it as selected.
            flToolBar.setTag(currentCo);
        }
    }

    @OnClick(R.id.llBack)
    void onBackClick() {
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    @OnClick(R.id.ivRefresh)
    void onRefresh() {
        MessageDialogFragment dialogFragment = new MessageDialogFragment();
        dialogFragment.setTitle("一键刷新房源");
        dialogFragment.setMessage("一键刷新，让您的房源排名更靠前哦");
        // Confirming asks the presenter to refresh and starts the spin. The spin stops when
        // showRefreshSuccess, showError or showHouseList cancels the animator.
        dialogFragment.setOnConfirmClickListener((dialog, which) -> {
            ((HouseSourceContract) presenter).refreshHouseSource();
            startRefreshAnimation();
            dialog.dismiss();
        });
        dialogFragment.show(getChildFragmentManager());
    }

    private void startRefreshAnimation() {
        // Each call builds a new animator for one 600 ms linear turn. The shared listener chains
        // these calls into a continuous spin until the animator is cancelled.
        refreshAnimator = null;
        refreshAnimator = ObjectAnimator.ofFloat(ivRefresh, "rotation", 0F, 360F);
        refreshAnimator.setInterpolator(new LinearInterpolator());
        refreshAnimator.setDuration(600);
        refreshAnimator.addListener(refreshAnimatorListener);
        refreshAnimator.start();
    }


    /******************************搜索******************************/
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only OK results with request code 0 are handled. Exactly one branch runs, checked in
        // this order: subdistrict, then renter, then room.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 0) {
                String searchContent = null;
                if (data.hasExtra("searchContent")) {
                    searchContent = data.getStringExtra("searchContent");
                }
                if (data.hasExtra("subdistrict")) {
                    Subdistrict subdistrict = data.getParcelableExtra("subdistrict");
                    // Must run before the setTag below, because the first showSearchBar(true)
                    // inflates the stub that creates tvSearchContent.
                    showSearchKeyword(searchContent);
                    // Marks this as a subdistrict search, so a later choice in the choose-unit
                    // popup can clear its company filter.
                    tvSearchContent.setTag("sub");
                    resetFilterLabels();
                    String subdistrictId = subdistrict.getSubdistrictId();
                    HouseSourceContract.HouseSourceQuery query = ((HouseSourceContract) presenter).getQuery();
                    query.reset();
                    // The subdistrict id is wrapped in brackets. For example, id 42 gives the
                    // string "[42]".
                    query.setCoIds(true, String.format("[%s]", subdistrictId));
                    ((HouseSourceContract) presenter).loadHouseList();
                } else if (data.hasExtra("renter")) {
                    UserSearchItem renter = data.getParcelableExtra("renter");
                    showSearchKeyword(searchContent);
                    // Renter and room searches clear the "sub" tag, so the choose-unit popup
                    // leaves their query state alone.
                    tvSearchContent.setTag(null);
                    resetFilterLabels();
                    String renterUserId = renter.getUserId();
                    HouseSourceContract.HouseSourceQuery query = ((HouseSourceContract) presenter).getQuery();
                    query.reset();
                    query.setUserId(renterUserId);
                    ((HouseSourceContract) presenter).loadHouseList();
                } else if (data.hasExtra("room")) {
                    RoomDetailEntity roomDetailEntity = data.getParcelableExtra("room");
                    showSearchKeyword(searchContent);
                    tvSearchContent.setTag(null);
                    resetFilterLabels();
                    HouseSourceContract.HouseSourceQuery query = ((HouseSourceContract) presenter).getQuery();
                    query.reset();
                    query.setRoomDetail(roomDetailEntity.getRoomDetail());
                    ((HouseSourceContract) presenter).loadHouseList();
                }
            }
        }
    }

    private void showSearchKeyword(String searchContent) {
        showSearchBar(true);

        tvSearchContent.setText(searchContent);
    }

    private void showSearchBar(boolean show) {
        if (show) {
            // A ViewStub loses its parent once inflated, so this branch runs only once. Later
            // calls just toggle the visibility of searchView.
            if (viewStubSearch != null && viewStubSearch.getParent() != null) {
                View inflate = viewStubSearch.inflate();
                tvSearchContent = (TextView) inflate.findViewById(R.id.et_content);
                View tvCancel = inflate.findViewById(R.id.tvCancel);
                searchView = inflate;
                tvSearchContent.setOnClickListener(v -> {
                    String searchContent = tvSearchContent.getText().toString();
                    CommonSearchActivity.startSearch(getActivity(), 0, 0, searchContent);
                });
                // Cancelling hides the bar and reloads the unfiltered first page through
                // resetSearch.
                tvCancel.setOnClickListener((v) -> {
                    tvTitle.setVisibility(View.VISIBLE);
                    ivSearch.setVisibility(View.VISIBLE);
                    searchView.setVisibility(View.GONE);
                    resetSearch();
                });
            }
            tvTitle.setVisibility(View.GONE);
            ivSearch.setVisibility(View.GONE);
            searchView.setVisibility(View.VISIBLE);

            // Any search clears the shared listing cache, so cached results are not shown for a
            // different query.
            HouseSourceCache.getInstance().clear();
        } else {
            // Nothing to hide if the bar was never inflated.
            if (searchView != null) {
                tvTitle.setVisibility(View.VISIBLE);
                ivSearch.setVisibility(View.VISIBLE);
                searchView.setVisibility(View.GONE);
            }
        }
    }

    private void resetSearch() {
        HouseSourceContract.HouseSourceQuery query = ((HouseSourceContract) presenter).getQuery();
        query.reset();
        // Set explicitly after reset so the load starts from the first page.
        query.setPage(1);
        resetFilterLabels();
        ((HouseSourceContract) presenter).loadHouseList();
    }

    /**
     * Only resets the visible labels and the business-status selection tag. The query itself must
     * be reset by the caller.
     */
    private void resetFilterLabels() {
        ctvRentStatus.setText("出租状态");
        ctvBusinessStatus.setText("业务状态");
        ctvChooseUnit.setText("全部小区");
        ctvMoreFilter.setText("更多筛选");

        // Clearing the tag makes the next business-status popup open with nothing checked.
        ctvBusinessStatus.setTag(null);

        ctvRentStatus.setHighLight(false);
        ctvBusinessStatus.setHighLight(false);
        ctvChooseUnit.setHighLight(false);
        ctvMoreFilter.setHighLight(false);
    }

    @Override
    public void showHouseList(HouseResourceResult result) {
        // Any new list result stops a running refresh spin.
        if (refreshAnimator != null && refreshAnimator.isRunning()) {
            refreshAnimator.cancel();
        }
        ArrayList<House> houseList = result.getHouseList();
        // Page 1 replaces the adapter data; any later page is appended to what is already shown.
        int page = ((HouseSourceContract) presenter).getQuery().getPage();
        List<MultiItemEntity> list = new ArrayList<>();
        if (page == 1) {
            if (houseList != null && houseList.size() > 0) {
                // A header is added whenever a house's subdistrict differs from the previous one.
                // For example, ids 5, 5, 7 give Header, House5, its rooms, House5, its rooms,
                // Header, House7, its rooms.
                int tempLastSubdistrictId = -1;
                for (int i = 0; i < houseList.size(); i++) {
                    House house = houseList.get(i);
                    if (house == null) {
                        continue;
                    }
                    // A house with a null subdistrict id never matches, so it always gets its own
                    // header and resets the tracker to -1.
                    if (house.getSubdistrictId() != null && house.getSubdistrictId() == tempLastSubdistrictId) {
                        list.add(house);
                        if (CommonUtils.isNotEmpty(house.getRoomList())) {
                            list.addAll(house.getRoomList());
                        }
                    } else {
                        list.add(new HouseSourceTitle(house.getSubstrictName(), house.getNumTao(), house.getNumJian()));
                        list.add(house);
                        if (CommonUtils.isNotEmpty(house.getRoomList())) {
                            list.addAll(house.getRoomList());
                        }
                        tempLastSubdistrictId = house.getSubdistrictId() != null ? house.getSubdistrictId() : -1;
                    }
                }
            }
            // An empty list here clears the grid and lets the adapter show its empty view.
            houseSourceAdapter.setNewData(list);
        } else {
            if (CommonUtils.isNotEmpty(houseList)) {
                // Continues grouping from the last header already shown, so a subdistrict split
                // across two pages gets no second header.
                int lastSubdistrictId = findLastSubdistrictId(houseSourceAdapter.getData());
                for (int i = 0; i < houseList.size(); i++) {
                    House house = houseList.get(i);
                    if (house == null) {
                        continue;
                    }
                    if (house.getSubdistrictId() != null && house.getSubdistrictId() == lastSubdistrictId) {
                        list.add(house);
                        if (CommonUtils.isNotEmpty(house.getRoomList())) {
                            list.addAll(house.getRoomList());
                        }
                    } else {
                        list.add(new HouseSourceTitle(house.getSubstrictName(), house.getNumTao(), house.getNumJian()));
                        list.add(house);
                        if (CommonUtils.isNotEmpty(house.getRoomList())) {
                            list.addAll(house.getRoomList());
                        }
                        lastSubdistrictId = house.getSubdistrictId() != null ? house.getSubdistrictId() : -1;
                    }
                }
                houseSourceAdapter.addData(list);
                houseSourceAdapter.loadMoreComplete();
            } else {
                // An empty or null later page tells the adapter there is nothing more to load.
                houseSourceAdapter.loadMoreEnd();
            }
        }
    }

    /**
     * Scans back from the second-to-last item for the last header directly followed by a House and
     * returns that house's subdistrict id. It returns -1 for fewer than two items, when no such
     * pair exists, or when the id is null. For example, in Header, House(5), Room, Header,
     * House(7), Room the scan starts at index 4 and returns 7 at index 3.
     */
    private int findLastSubdistrictId(List<MultiItemEntity> list) {
        int result = -1;
        if (CommonUtils.isNotEmpty(list) && list.size() > 1) {
            for (int i = list.size() - 2; i >= 0; i--) {
                if (list.get(i) instanceof HouseSourceTitle && (list.get(i + 1) instanceof House)) {
                    Integer subdistrictId = ((House) list.get(i + 1)).getSubdistrictId();
                    result = subdistrictId != null ? subdistrictId : -1;
                    break;
                }
            }
        }
        return result;
    }

    @Override
    public void setRefreshEnabled(boolean enabled) {
        swipeRefreshLayout.setEnabled(enabled);
    }

    @Override
    protected void onRetry() {
        ((HouseSourceContract) presenter).getQuery().setPage(1);
        ((HouseSourceContract) presenter).loadHouseList();
    }

    @Override
    public void showRequestError(String errMsg) {
        // Both error callbacks show the same error view. They do nothing before the loading layout
        // exists.
        if (loadingViewHelper != null) {
            loadingViewHelper.showError();
        }
    }

    @Override
    public void showNetworkError() {
        if (loadingViewHelper != null) {
            loadingViewHelper.showError();
        }
    }

    public void showRentStatusPopup() {
        String currentStatus = ctvRentStatus.getText().toString();
        // While the label still shows its default text, a different literal is passed as the
        // current selection for the popup to mark.
        if ("出租状态".equals(currentStatus)) {
            currentStatus = "全部";
        }
        String[] list = getResources().getStringArray(R.array.rentStatus);
        ctvRentStatus.setChecked(true);
        // The popup is sized to the list's measured height, so it opens over the grid below the
        // filter bar.
        PopupWindowsUtils.showStringListPopup(llFilterContainer, list, rvData.getMeasuredHeight(), currentStatus, (adapter, view, position) -> {
            HouseSourceContract.HouseSourceQuery query = ((HouseSourceContract) presenter).getQuery();
            // Position 0 removes the rent filter; other positions go through applyRentStatus. The
            // label then takes the text of the chosen array entry.
            if (position == 0) {
                query.clearRentStatus();
            } else {
                applyRentStatus(position, query);
            }
            ((HouseSourceContract) presenter).getQuery().setPage(1);
            ((HouseSourceContract) presenter).loadHouseList();
            ctvRentStatus.setText(list[position]);
            ctvRentStatus.setChecked(false);
            ctvRentStatus.setHighLight(true);
        }, window -> {
            ctvRentStatus.setChecked(false);
        });
    }

    /**
     * Maps popup positions to query codes that are not in positional order: 1 gives 1, 2 gives 0
     * and 3 gives 2. Any other position leaves the query unchanged.
     */
    private void applyRentStatus(int position, HouseSourceContract.HouseSourceQuery query) {
        switch (position) {
            case 1:
                query.setRentStatus(1);
                break;
            case 2:
                query.setRentStatus(0);
                break;
            case 3:
                query.setRentStatus(2);
                break;
        }
    }

    /**
     * The company selection, the filter cache and room mode are reset on the query before the
     * popup opens.
     */
    public void showCoPopup() {
        ((HouseSourceContract) presenter).getQuery().resetCoSelection();
        ((HouseSourceContract) presenter).getQuery().resetFilterCache();
        ((HouseSourceContract) presenter).getQuery().setJianMode(true);
        int listHeight = rvData.getMeasuredHeight();
        int popHeight = llFilterContainer.getMeasuredHeight();
        // The popup height is the list plus the filter bar, so it covers everything below the
        // toolbar.
        int windowHeight = listHeight + popHeight;
        tvTitle.setChecked(true);
        CoEntity coEntity = (CoEntity) flToolBar.getTag();
        String coName = coEntity != null ? coEntity.getCoName() : null;
        PopupWindowsUtils.showCoListPopup(flToolBar, windowHeight, coName,
                popupListener, itemClickListener, window -> tvTitle.setChecked(false));
    }

    @SuppressLint("DefaultLocale")
    public void showBusinessStatusPopup() {
        String[] businessStatusPart1 = getResources().getStringArray(R.array.businessStatusPart1);
        String[] businessStatusPart2 = getResources().getStringArray(R.array.businessStatusPart2);
        // Capacity counts both array sections plus the two header items added below with type 1.
        // Selectable entries use type 2.
        List<MultiItemEntity> list = new ArrayList<>(businessStatusPart1.length + businessStatusPart2.length + 2);
        list.add(new SimpleMultiItemEntity("收租金", 1));
        for (String string : businessStatusPart1) {
            list.add(new SimpleMultiItemEntity(string, 2));
        }
        list.add(new SimpleMultiItemEntity("租约到期", 1));
        for (String string : businessStatusPart2) {
            list.add(new SimpleMultiItemEntity(string, 2));
        }

        // Holds the previous "rent,contract" index pair written below, so the popup can restore
        // the last selection. It is null after resetFilterLabels.
        String checkedItem = (String) ctvBusinessStatus.getTag();
        ctvBusinessStatus.setChecked(true);
        int popHeight = rvData.getMeasuredHeight();
        PopupWindowsUtils.showStatusPopup(flBusinessStatus, popHeight, list, checkedItem,
                (window, rentIndex, contractIndex) -> {
                    window.dismiss();
                    String contractLabel = null;
                    String rentLabel = null;
                    HouseSourceContract.HouseSourceQuery query = ((HouseSourceContract) presenter).getQuery();
                    // An index of -1 means that section had no selection, and its filter is
                    // cleared.
                    if (rentIndex > -1) {
                        switch (rentIndex) {
                            // Index 1 sets business status 0 but leaves rentLabel null, so that
                            // choice alone does not highlight the label.
                            case 1:
                                query.setBusinessStatus(0);
                                break;
                            case 2:
                                query.setBusinessStatus(3);
                                rentLabel = "即将收租金（三天中）";
                                break;
                            case 3:
                                query.setBusinessStatus(2);
                                rentLabel = "租金逾期";
                                break;
                            case 4:
                                query.setBusinessStatus(1);
                                rentLabel = "正常租金状态";
                                break;
                        }
                    } else {
                        query.clearBusinessStatus();
                    }

                    if (contractIndex > -1) {
                        switch (contractIndex) {
                            // Index 6 clears the contract filter, while 7 and 8 set the expiring
                            // flag to true and false.
                            case 6:
                                query.clearContractStatus();
                                break;
                            case 7:
                                query.setContractExpiring(true);
                                contractLabel = "租客租约快到期";
                                break;
                            case 8:
                                query.setContractExpiring(false);
                                contractLabel = "正常租约状态";
                                break;
                        }
                    } else {
                        query.clearContractStatus();
                    }

                    // The label is highlighted only when a labelled choice was made. Both sections
                    // chosen show the multi-select text; otherwise the one label is shown. For
                    // example, rentIndex 3 with contractIndex 7 sets status 2 and expiring true,
                    // shows the multi-select text and stores tag "3,7".
                    boolean highLight = !(contractLabel == null && rentLabel == null);
                    ctvBusinessStatus.setHighLight(highLight);
                    if (!highLight) {
                        ctvBusinessStatus.setText("业务状态");
                    } else {
                        if (contractLabel != null && rentLabel != null) {
                            ctvBusinessStatus.setText("多选");
                        } else if (contractLabel != null) {
                            ctvBusinessStatus.setText(contractLabel);
                        } else {
                            ctvBusinessStatus.setText(rentLabel);
                        }
                    }

                    ((HouseSourceContract) presenter).getQuery().setPage(1);
                    ((HouseSourceContract) presenter).loadHouseList();
                    ctvBusinessStatus.setTag(String.format("%d,%d", rentIndex, contractIndex));

                }, window -> {
                    ctvBusinessStatus.setChecked(false);
                });
    }

    public void showChooseUnitPopup() {
        getResources().getStringArray(R.array.businessStatusPart1);
        getResources().getStringArray(R.array.businessStatusPart2);

        ctvChooseUnit.setChecked(true);
        PopupWindowsUtils.showSubdistrictPopup(flChooseUnit, rvData.getMeasuredHeight(), new PopupWindowsUtils.SubdistrictSelectListener() {

            @SuppressLint("DefaultLocale")
            @Override
            public void onSubdistrictSelected(PopupWindow window, String subdistrictIds, int subdistrictNum) {
                window.dismiss();
                HouseSourceContract.HouseSourceQuery query = ((HouseSourceContract) presenter).getQuery();
                // When the shown search came from a subdistrict result, choosing subdistricts here
                // drops that search's company filter and hides the search bar, so the two filters
                // do not combine.
                if (tvSearchContent != null && "sub".equals(tvSearchContent.getTag())) {
                    query.clearCoFilter();
                    showSearchBar(false);
                    tvSearchContent.setTag(null);
                }
                // A non-empty id string filters by those subdistricts, and the label shows the
                // count. For example, 3 selected gives "3个小区". An empty string restores the
                // default label.
                if (!TextUtils.isEmpty(subdistrictIds)) {
                    query.setSubdistrictName(subdistrictIds);
                    ctvChooseUnit.setHighLight(true);
                    ctvChooseUnit.setText(String.format("%d个小区", subdistrictNum));
                } else {
                    query.clearSubdistrictName();
                    ctvChooseUnit.setHighLight(false);
                    ctvChooseUnit.setText("全部小区");
                }
                ((HouseSourceContract) presenter).getQuery().setPage(1);
                ((HouseSourceContract) presenter).loadHouseList();
            }

            @Override
            public void onSubdistrictCleared() {
                ctvChooseUnit.setChecked(false);
            }
        });
    }

    public void showMoreFilterPopup() {
        ctvMoreFilter.setChecked(true);
        // The live query is handed to the popup, and the callback counts the filters present in
        // the query it receives.
        PopupWindowsUtils.showMoreFilterPopup(flMoreFilter,
                rvData.getMeasuredHeight(), ((HouseSourceContract) presenter).getQuery(),
                new PopupWindowsUtils.MoreFilterListener() {
                    @Override
                    public void onFilterSelected(PopupWindow window, HouseSourceContract.HouseSourceQuery query) {
                        Map<String, String> filters = query.getFilters();
                        int filterCount = filters.size();
                        if (filterCount > 0) {
                            ctvMoreFilter.setHighLight(true);
                            // Two or more filters show the multi-select text; exactly one shows
                            // its own label from getFilterLabel.
                            if (filterCount > 1) {
                                ctvMoreFilter.setText("多选");
                            } else {
                                String filterLabel = getFilterLabel(filters);
                                ctvMoreFilter.setText(filterLabel);
                            }
                        } else {
                            ctvMoreFilter.setHighLight(false);
                            ctvMoreFilter.setText("更多筛选");
                        }

                        window.dismiss();
                        ((HouseSourceContract) presenter).getQuery().setPage(1);
                        ((HouseSourceContract) presenter).loadHouseList();
                    }

                    @Override
                    public void onFilterCleared() {
                        ctvMoreFilter.setChecked(false);
                    }
                }
        );
    }

    /**
     * Returns the label of the first entry only, which is the single filter when called from the
     * more-filter popup. A value of "1" picks the positive wording and any other value the
     * negative one. The "is_shelves" key ignores its value, and an unknown key returns null.
     */
    private String getFilterLabel(Map<String, String> filters) {
        for (Map.Entry<String, String> entry : filters.entrySet()) {
            String key = entry.getKey();
            String value = entry.getValue();
            switch (key) {
                case "is_shelves":
                    return "即将下架";
                case "is_contract":
                    return "1".equals(value) ? "有租约" : "无租约";
                case "is_monthly_pay":
                    return "1".equals(value) ? "星居月付" : "非月付";
                case "is_photo":
                    return "1".equals(value) ? "有照片" : "无照片";
                case "is_device":
                    return "1".equals(value) ? "有电表" : "无电表";
                default:
                    return null;
            }
        }
        return null;
    }

    @Override
    public void showLoadingPage() {
        // The first call creates the loading layout over the refresh layout; later calls just show
        // its loading state.
        if (loadingViewHelper == null) {
            initLoadingLayout(swipeRefreshLayout.getId());
        } else {
            loadingViewHelper.showLoading();
        }
        // The refresh icon is hidden while loading and shown again by showDataPage.
        ivRefresh.setVisibility(View.GONE);
    }

    @Override
    public void showDataPage() {
        super.showDataPage();
        ivRefresh.setVisibility(View.VISIBLE);
    }

    /**
     * 开始搜索
     */
    public void startSearch() {
        // Opens the search screen with no preset text. Its result comes back through
        // onActivityResult.
        CommonSearchActivity.startSearch(getActivity(), 0,0,null);
    }

    @Override
    public void onLoadMoreFailed() {
        houseSourceAdapter.loadMoreFail();
    }

    @Override
    public void showWillOffShelf() {
        // Reflects on the label a "will go off shelf" filter that the presenter applied.
        ctvMoreFilter.setText("即将下架");
        ctvMoreFilter.setHighLight(true);
    }

    @Override
    public void showRefreshSuccess() {
        SnackbarUtils.show(getActivity(), "一键刷新房源成功", Prompt.SUCCESS);
        if (refreshAnimator != null && refreshAnimator.isRunning()) {
            refreshAnimator.cancel();
        }
    }

    @Override
    public void showError(String msg) {
        SnackbarUtils.show(getActivity(), msg, Prompt.WARNING);
        if (refreshAnimator != null && refreshAnimator.isRunning()) {
            refreshAnimator.cancel();
        }
    }


    public void refreshCoData(CoData coData) {
        if (coData != null) {
            // Unlike showCoData, this requires a current company, and it also switches the adapter
            // between room and unit mode.
            if (tvTitle != null && coData.getCurrentCo() != null) {
                coData.isShowRoom();
                if (houseSourceAdapter != null) {
                    houseSourceAdapter.setJianMode(coData.isShowRoom());
                }
                CoEntity currentCo = coData.getCurrentCo();

                String unit = coData.isShowRoom() ? coData.getNumberOfJain() : coData.getNumberOfTao();
                // Uses the company name, or the id as text when the name is empty, followed by the
                // room or unit count.
                String title = String.format("%s%s",
                        TextUtils.isEmpty(currentCo.getCoName()) ?
                                String.valueOf(currentCo.getCoId()) : currentCo.getCoName(),
                        unit
                );
                tvTitle.setText(title);
                flToolBar.setTag(currentCo);
                Drawable[] compoundDrawables = tvTitle.getCompoundDrawables();
                // Index 2 is the right-hand drawable. The arrow and the "true" tag are only added
                // when missing, so an existing title keeps its state.
                if (compoundDrawables[2] == null) {
                    tvTitle.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_up_or_down_white, 0);
                    tvTitle.setTag("true");
                }
            }
        }
    }

    public void onCoDataChanged(CoData coData) {
        // A full reset: title, labels and search bar first, then the cached listing data is
        // dropped and the query is reset before reloading.
        if (presenter != null) {
            refreshCoData(coData);
            resetFilterLabels();
            showSearchBar(false);
            HouseSourceCache.getInstance().setData(null);
            ((HouseSourceContract) presenter).getQuery();
            ((HouseSourceContract) presenter).getQuery().reset();
            ((HouseSourceContract) presenter).loadHouseList();
        }
    }
}
