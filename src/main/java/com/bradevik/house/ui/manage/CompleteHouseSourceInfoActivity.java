/*
 * Shows a paged three-column grid of rooms grouped under subdistrict title rows, filtered by one
 * of two tabs. Checking a tab sets houseType and loads page 1. Pull-to-refresh and the retry
 * action also load page 1, while load-more asks for currentPage + 1. Each response is flattened by
 * toItemList into title and room items, which replace the adapter data on page 1 and are appended
 * otherwise; currentPage moves only after a successful response. A single-choice callback on a
 * room item builds a House from it and opens ManageHouseInfoActivity.
 */
package com.bradevik.house.ui.manage;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.bradevik.basic.net.BltRequest;
import com.bradevik.basic.net.observer.RefreshHttpObserver;
import com.bradevik.basic.ui.BltBaseActivity;
import com.bradevik.basic.utils.BltStatusBarManager;
import com.bradevik.basic.utils.CheckGroupUtils;
import com.bradevik.basic.utils.AppUtils;
import com.bradevik.basic.widgets.BltRefreshLayoutX;
import com.bradevik.basic.widgets.BltTextView;
import com.bradevik.componentservice.entity.House;
import com.bradevik.house.R;
import com.bradevik.house.entity.HouseItemManageHouseVO;
import com.bradevik.house.entity.HouseListManageHouseResp;
import com.bradevik.house.entity.TitleItemManageHouseVO;
import com.bradevik.house.ui.manage.adapter.ManageHouseAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import kotlin.Unit;

@Route(path = "/houseModule/perfectHouseInfoList")
public class CompleteHouseSourceInfoActivity extends BltBaseActivity {
    /**
     * Used both by the GridLayoutManager and by ManageHouseListItemDecoration, which derives rows
     * and columns from it, so the two agree only while both read this constant.
     */
    private static final int GRID_SPAN_COUNT = 3;

    private ManageHouseAdapter adapter;

    public BltTextView waitingDealTab;
    public BltTextView notNeedDealTab;
    public LinearLayout tabContainer;
    public RecyclerView housesRecyclerView;
    public BltRefreshLayoutX refreshLayout;

    /**
     * Filled by the generated binding with the two tab views in layout order; onTabChecked maps
     * index 0 to type 4 and the other tab to type 5.
     */
    public BltTextView[] tabs;

    //4-待处理（无招租照片） 5-待处理（非认证房源）
    private int houseType = 4;
    /**
     * Last page that loaded successfully. It is set only in onResultOk, so a failed load-more
     * leaves it unchanged and the next load-more asks for the same page again.
     */
    private int currentPage = 1;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_complete_house_source_info);
        // Assigns the public view fields, so it has to come before any line below that touches
        // them.
        ButterKnife.bind(this);

        BltStatusBarManager bltStatusBarManager = new BltStatusBarManager(this);
        bltStatusBarManager.setStatusBarTintColor(Color.WHITE);

        housesRecyclerView.setLayoutManager(new GridLayoutManager(this, GRID_SPAN_COUNT));

        adapter = new ManageHouseAdapter(1);
        adapter.setOnSingleChoiceListener(this::openHouseDetail);
        adapter.bindToRecyclerView(housesRecyclerView);

        refreshLayout.setOnRefreshListener(this::refresh);
        refreshLayout.setOnLoadMoreListener(this::loadMore);

        mLoadingStatusComponent.bindRetry(refreshLayout, this::reload);

        CheckGroupUtils.bindExclusiveChecked(tabs);
        CheckGroupUtils.bindSolidColor(
                ContextCompat.getColor(this, R.color.blue_4e8cee),
                ContextCompat.getColor(this, R.color.grey_f7f7f7),
                tabs);
        // Listeners are attached before the first tab is checked, and onCreate has no separate
        // load call, so the initial request depends on that check reaching onTabChecked.
        for (BltTextView t : tabs) {
            t.addOnCheckChangeListener(this::onTabChecked);
        }
        tabs[0].setChecked(true);

        housesRecyclerView.addItemDecoration(new ManageHouseListItemDecoration(this, GRID_SPAN_COUNT));
    }

    /**
     * 打开房源详情
     * @param position 适配器中的位置
     */
    private void openHouseDetail(int position) {
        // The adapter also holds title items; the instanceof check makes a choice on them do
        // nothing.
        MultiItemEntity itemEntity = adapter.getItem(position);
        if (itemEntity instanceof HouseItemManageHouseVO) {
            HouseItemManageHouseVO houseItem = ((HouseItemManageHouseVO) itemEntity);
            String houseInfoId = houseItem.getHouseId();
            House house = new House();
            house.setHouseInfoId(houseInfoId);
            // The subdistrict name and room detail are copied so the detail page can build its
            // toolbar title without waiting for a request.
            house.setSubstrictName(houseItem.getSubdistrictName());
            house.setSubstrictAddress(houseItem.getSubdistrictArress());
            house.setRoomDetail(houseItem.getHouseAddress());
            ManageHouseInfoActivity.start(CompleteHouseSourceInfoActivity.this, house, houseItem.getHouseNameAlias());
        }
    }

    private void refresh() {
        loadHouseList(1);
    }

    private void loadMore() {
        loadHouseList(currentPage + 1);
    }

    private Unit reload() {
        loadHouseList(1);
        return Unit.INSTANCE;
    }

    private void loadHouseList(int page) {
        new BltRequest.RequestStarter(this)
                .post("Housemanage/getHouseList")
                .setEntrance(1)
                .putInt("type", houseType)
                .putInt("P", page)
                .putInt("S", 10)
                .build()
                .execute(new RefreshHttpObserver<HouseListManageHouseResp>(mLoadingStatusComponent, refreshLayout, page) {
                    @Override
                    public void onResultOk(HouseListManageHouseResp result) {
                        super.onResultOk(result);
                        // Page 1 covers refresh, retry and tab switches, so it replaces the list;
                        // any later page appends to it.
                        if (page == 1) {
                            adapter.setNewData(toItemList(result.getHouseList()));
                        } else {
                            adapter.addData(toItemList(result.getHouseList()));
                            // A later page that comes back null or empty ends load-more; an empty
                            // first page does not.
                            if (!AppUtils.isCollectionNotEmpty(result.getHouseList())) {
                                refreshLayout.endLoadMore();
                            }
                        }
                        // Both tab labels are refreshed from every response, whichever tab is
                        // selected.
                        waitingDealTab.setText(String.format(Locale.CHINA, "无招租图片(%d间)", result.getWutupian()));
                        notNeedDealTab.setText(String.format(Locale.CHINA, "非认证房源(%d间)", result.getFeirenzheng()));
                        currentPage = page;
                    }
                });
    }

    private void onTabChecked(BltTextView tab, boolean checked) {
        // The tab losing its check also fires; ignoring it keeps one tab switch to one request.
        if (!checked) {
            return;
        }
        if (tab == tabs[0]) {
            houseType = 4;
        } else {
            houseType = 5;
        }
        loadHouseList(1);
    }

    private List<MultiItemEntity> toItemList(List<HouseListManageHouseResp.HouseResp> houses) {
        List<MultiItemEntity> items = new ArrayList<>();
        // Null or empty input gives an empty list, so a first page like that clears the grid.
        if (!AppUtils.isCollectionNotEmpty(houses)) {
            return items;
        }
        for (HouseListManageHouseResp.HouseResp house : houses) {
            // The title count comes from the server's room count, not from rooms.size(); for a
            // subdistrict named A with 5 rooms it reads "A(5间)".
            String title = String.format(Locale.CHINA, "%s(%d间)", house.getSubstrictName(), house.getRoomCount());
            items.add(new TitleItemManageHouseVO(title));

            List<HouseListManageHouseResp.RoomResp> rooms = house.getRoomList();
            if (!AppUtils.isCollectionNotEmpty(rooms)) {
                continue;
            }
            for (int i = 0; i < rooms.size(); i++) {
                HouseListManageHouseResp.RoomResp room = rooms.get(i);
                HouseItemManageHouseVO houseItem = new HouseItemManageHouseVO();
                // Position and count are relative to this subdistrict so the item decoration can
                // place the cell within its own group's grid: with 4 rooms and three columns, the
                // fourth room has position 3, which is row 2, column 1.
                houseItem.setRelativePosition(i);
                houseItem.setRoomCountAtCurrentSubdistrict(rooms.size());
                houseItem.setHouseName(room.getRoomName());
                houseItem.setHouseNameAlias(room.getRoomNameAlias());
                // The room name is shown when either the alias or the name is non-empty.
                houseItem.setShowRoomName(!TextUtils.isEmpty(room.getRoomNameAlias()) || !TextUtils.isEmpty(room.getRoomName()));
                houseItem.setHouseId(room.getId());
                houseItem.setSubdistrictName(house.getSubstrictName());
                houseItem.setSubdistrictArress(house.getSubdistrictAddress());
                houseItem.setHouseAddress(room.getRoomDetail());
                // Multi-choice is allowed only when the contract id is neither empty nor "0".
                houseItem.setCanMultiChoice(!"0".equals(room.getContractId()) && !TextUtils.isEmpty(room.getContractId()));
                houseItem.setHouseRent(room.getMonthRent());
                items.add(houseItem);
            }
        }
        return items;
    }
}
