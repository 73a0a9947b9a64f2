/*
 * Shows the user's rooms in a three-column grid under subdistrict title rows, fetched page by page
 * from Housemanage/getHouseList, lets the user select rooms and shares the selected room ids
 * through a dialog. loadHouses is the single fetch path: page 1 (from onCreate, pull-to-refresh or
 * retry) replaces the adapter data and captures the share link and title, while later pages are
 * appended. The pageIndex field records the last page that loaded successfully, so loading more
 * asks for the page after it. onShareClicked is reached through the generated view binding; it
 * collects the selected ids and hands them to a dialog whose option clicks go to
 * onShareOptionClick.
 */
package com.bradevik.house.ui.share;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.noober.background.BackgroundLibrary;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.bradevik.basic.net.BltRequest;
import com.bradevik.basic.net.observer.RefreshHttpObserver;
import com.bradevik.basic.ui.BltBaseActivity;
import com.bradevik.basic.utils.AppUtils;
import com.bradevik.basic.utils.BltStatusBarManager;
import com.bradevik.basic.utils.GsonUtil;
import com.bradevik.basic.widgets.BltRefreshLayoutX;
import com.bradevik.basic.widgets.BltTextView;
import com.bradevik.basic.widgets.BltToolbar;
import com.bradevik.componentservice.util.WeChatShareHelper;
import com.bradevik.house.R;
import com.bradevik.house.entity.HouseItemManageHouseVO;
import com.bradevik.house.entity.HouseListManageHouseResp;
import com.bradevik.house.entity.TitleItemManageHouseVO;
import com.bradevik.house.ui.manage.ManageHouseListItemDecoration;
import com.bradevik.house.ui.manage.adapter.ManageHouseAdapter;
import com.bradevik.house.ui.share.view.ShareEmptyHouseActivity;
import com.bradevik.house.ui.share.view.ShareEmptyHouseDialogFragment;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import kotlin.Unit;

public class ChooseShareEmptyHousesActivity extends BltBaseActivity {
    /**
     * Used for both the grid layout manager and the item decoration, so the two stay in step.
     */
    private final static int SPAN_COUNT = 3;
    private ManageHouseAdapter houseAdapter;
    /**
     * Last page that loaded successfully; 0 until the first response arrives, and only onResultOk
     * changes it, so a failed request does not advance it.
     */
    private int pageIndex = 0;
    /**
     * Both share fields are set only from a page-1 response and stay null until one arrives.
     */
    private String shareLink;
    private String shareTitle;

    /**
     * Assigned by ChooseShareEmptyHousesActivity_ViewBinding through ButterKnife.bind; null before
     * binding and after unbind.
     */
    public BltToolbar toolbar;
    public RecyclerView recyclerViewHouses;
    public BltRefreshLayoutX refreshLayout;
    public CheckBox selectAllCheckBox;
    public BltTextView shareButton;
    public LinearLayout shareLayout;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Runs before setContentView so it is in place when the layout is inflated.
        BackgroundLibrary.inject(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_share_empty_houses);
        // Must follow setContentView because the binding looks the views up in the window's decor
        // view, and every line below uses those fields.
        ButterKnife.bind(this);
        BltStatusBarManager statusBarManager = new BltStatusBarManager(this);
        statusBarManager.setStatusBarTintColor(Color.WHITE);
        recyclerViewHouses.setLayoutManager(new GridLayoutManager(this,SPAN_COUNT));
        houseAdapter = new ManageHouseAdapter(2);
        houseAdapter.setDisabledToast("该房源未通过审核，暂无法分享哦~");
        houseAdapter.bindToRecyclerView(recyclerViewHouses);
        recyclerViewHouses.addItemDecoration(new ManageHouseListItemDecoration(this,SPAN_COUNT));
        // A refresh always restarts at page 1, while load-more asks for the page after the last
        // one that succeeded.
        refreshLayout.setOnRefreshListener(() -> refreshHouses());
        refreshLayout.setOnLoadMoreListener(() -> loadMoreHouses());
        selectAllCheckBox.setOnCheckedChangeListener(this::onSelectAllChanged);
        mLoadingStatusComponent.bindContentView(refreshLayout, this::retryLoad);
        loadHouses(1);
    }

    /**
     * The parameter shadows the field; the callback reads this parameter, and the field is written
     * explicitly at the end.
     */
    private void loadHouses(final int pageIndex) {
        new BltRequest.RequestStarter(this).post("Housemanage/getHouseList").setEntrance(1)
                .addParam("type", 1)
                .addParam("P", pageIndex)
                .addParam("S", 10)
                .build().execute(new RefreshHttpObserver<HouseListManageHouseResp>(mLoadingStatusComponent, refreshLayout, pageIndex) {
            @Override
            public void onResultOk(HouseListManageHouseResp resp) {
                super.onResultOk(resp);
                // Page 1 replaces the list and picks up the share link and title, which later
                // pages do not overwrite.
                if(pageIndex==1){
                    shareLink = resp.getShareLink();
                    shareTitle = resp.getShareTitle();
                    shareLayout.setVisibility(View.VISIBLE);
                    houseAdapter.setNewData(toHouseItems(resp.getHouseList()));
                }
                else {
                    // toHouseItems turns a missing or empty list into an empty one, so addData
                    // always gets a list and only the no-more-data signal follows.
                    houseAdapter.addData(toHouseItems(resp.getHouseList()));
                    // An empty page means there is nothing more to load
                    if(!AppUtils.isCollectionNotEmpty(resp.getHouseList())){
                        refreshLayout.showNoMoreData();
                    }
                }
                // Example: after pages 1 and 2 succeed the field is 2, so the next load-more
                // requests 3; a refresh sets it back to 1.
                ChooseShareEmptyHousesActivity.this.pageIndex = pageIndex;



            }
        });
    }

    private void refreshHouses(){
        loadHouses(1);
    }

    private void loadMoreHouses(){
        loadHouses(pageIndex+1);
    }

    @SensorsDataInstrumented
    private void onSelectAllChanged(CompoundButton buttonView, boolean isChecked){
        // Checking the box selects every item and unchecking it clears the whole selection.
        if(isChecked){
            houseAdapter.selectAll();
        }
        else {
            houseAdapter.clearSelection();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(buttonView);
    }

    public void onShareClicked(){
        Map<Integer, HouseItemManageHouseVO> selectedHouses = houseAdapter.getSelectedHouses();
        // With nothing selected the user gets a toast and no dialog opens.
        if(selectedHouses.isEmpty()){
            AppUtils.showToastMessage("您还一间房都没选哦~");
            return;
        }
        // Collects the id each selected item carries, set from room.getId() in toHouseItems; order
        // follows the map's iteration.
        ArrayList<String> houseIds = new ArrayList<>(selectedHouses.size());
        for (Map.Entry<Integer, HouseItemManageHouseVO> entry : selectedHouses.entrySet()) {
            houseIds.add(entry.getValue().getHouseId());
        }
        ShareEmptyHouseDialogFragment shareFragment = new ShareEmptyHouseDialogFragment();
        // The listener captures this dialog and this id list, so each dialog shares the selection
        // made when it was opened.
        shareFragment.setOnClickListener(v-> onShareOptionClick(shareFragment,houseIds,v));
        shareFragment.show(getSupportFragmentManager());
    }

    @SensorsDataInstrumented
    private void onShareOptionClick(ShareEmptyHouseDialogFragment shareFragment,ArrayList<String> houseIds,View v){
        int id = v.getId();
        if (id == R.id.bltTvCancel) {
            shareFragment.dismiss();
        } else if (id == R.id.bltTvTextMessage) {
            openTextShare(houseIds);

        } else if (id == R.id.bltTvCircleOfFriends) {
            // The URL comes from buildShareContent, so the shared page carries the selected ids;
            // the two branches differ only in the int argument and the description text.
            WeChatShareHelper.shareWebpage(this, 1, buildShareContent(houseIds), shareTitle, "我这里有好多超棒的房子，要不要来看看啊~");
        } else if (id == R.id.bltTvWechatFriends) {
            WeChatShareHelper.shareWebpage(this, 0, buildShareContent(houseIds), shareTitle, "我这里有好多超棒的房子，要不要点开看看啊~");
        } else if (id == R.id.bltTvQQ) {
            AppUtils.showToastMessage("qq分享暂不支持");
        }
        // Every option closes the dialog after its action, including those that open another
        // screen or share.
        shareFragment.dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    // Retry callback of the loading status view
    private Unit retryLoad() {
        loadHouses(1);
        return Unit.INSTANCE;
    }

    @NonNull
    private String buildShareContent(ArrayList<String> items) {
        // The ids are appended as a JSON array right after the link; with shareLink S and ids 12
        // and 34 the result is S followed by ["12","34"].
        return String.format("%s%s", shareLink, GsonUtil.getGson().toJson(items));
    }

    private void openTextShare(ArrayList<String> items) {
        ShareEmptyHouseActivity.start(this, 1, items);
    }



    /**
     * Flattens houses into one list: a title row per house, then one selectable item per room,
     * e.g. a house with two rooms yields three entities, the rooms at relative positions 0 and 1,
     * each with room count 2.
     */
    private List<MultiItemEntity> toHouseItems(List<HouseListManageHouseResp.HouseResp> houses){
        List<MultiItemEntity> entities = new ArrayList<>();
        // When AppUtils.isCollectionNotEmpty rejects the input an empty list is returned, never
        // null.
        if(!AppUtils.isCollectionNotEmpty(houses)){
            return entities;
        }
        for (HouseListManageHouseResp.HouseResp house : houses) {
            // The count in the title comes from getRoomCount() in the response, not from the size
            // of the room list.
            String title = String.format(Locale.CHINA, "%s(%d间)", house.getSubstrictName(), house.getRoomCount());
            entities.add(new TitleItemManageHouseVO(title));
            List<HouseListManageHouseResp.RoomResp> rooms = house.getRoomList();
            // A house with no rooms still keeps its title row.
            if (!AppUtils.isCollectionNotEmpty(rooms)) {
                continue;
            }
            for (int i = 0; i < rooms.size(); i++) {
                HouseListManageHouseResp.RoomResp room = rooms.get(i);
                HouseItemManageHouseVO item = new HouseItemManageHouseVO();
                item.setRelativePosition(i);
                item.setRoomCountAtCurrentSubdistrict(rooms.size());
                item.setHouseName(room.getRoomName());
                item.setHouseNameAlias(room.getRoomNameAlias());
                // The name is shown when either the alias or the room name is non-empty;
                // TextUtils.isEmpty treats null as empty.
                item.setShowRoomName(!TextUtils.isEmpty(room.getRoomNameAlias()) || !TextUtils.isEmpty(room.getRoomName()));
                item.setHouseId(room.getId());
                item.setSubdistrictName(house.getSubstrictName());
                item.setSubdistrictArress(house.getSubdistrictAddress());
                item.setHouseAddress(room.getRoomDetail());
                // Only rooms with getIsValidate() above zero can be selected; zero or negative
                // leaves the item unselectable.
                item.setCanMultiChoice(room.getIsValidate()>0);
                entities.add(item);
            }
        }
        return entities;
    }
}
