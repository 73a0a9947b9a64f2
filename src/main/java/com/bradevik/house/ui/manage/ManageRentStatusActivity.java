/*
 * Shows the user's rooms in a three-column grid, grouped under subdistrict titles and filtered by
 * a status type, and lets the user multi-select rooms and change their status on the server. The
 * "messageType" extra picks one of two modes: rent-status mode (types 1, 2, 3) or promotion mode
 * (6, 7). currentType holds both the checked tab and the filter sent with each list request.
 * loadHouseList fetches pages of ten rooms; page 1 replaces the list, the tab counters and
 * canChangeRentStatus, and later pages append. Every action button runs the same chain: permission
 * check, selection check, confirmation, updateHouseStatus, then a success callback that either
 * drops the selected items or reloads page 1.
 */
package com.bradevik.house.ui.manage;

import app.callback.LoadingObserver;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.bradevik.basic.altertdialog.AlterDialogBuilder;
import com.bradevik.basic.altertdialog.AlterDialogFragment;
import com.bradevik.basic.altertdialog.BltAlertParams;
import com.bradevik.basic.net.BltRequest;
import com.bradevik.basic.net.observer.RefreshHttpObserver;
import com.bradevik.basic.ui.BltBaseActivity;
import com.bradevik.basic.utils.AppUtils;
import com.bradevik.basic.utils.BltStatusBarManager;
import com.bradevik.basic.utils.GsonUtil;
import com.bradevik.basic.widgets.BltRefreshLayoutX;
import com.bradevik.basic.widgets.BltTextView;
import com.bradevik.basic.widgets.BltToolbar;
import com.bradevik.componentservice.dialog.DateRenterHouseDialogFragment;
import com.bradevik.house.R;
import com.bradevik.house.entity.HouseItemManageHouseVO;
import com.bradevik.house.entity.HouseListManageHouseResp;
import com.bradevik.house.entity.TitleItemManageHouseVO;
import com.bradevik.house.ui.manage.adapter.ManageHouseAdapter;
import com.yanzhenjie.album.Action;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import kotlin.Unit;

@Route(path = "/houseModule/rentStatusList")
public class ManageRentStatusActivity extends BltBaseActivity {

    /**
     * Used for both the GridLayoutManager and the item decoration, so the two must keep the same
     * value or the decoration's column math stops matching the grid.
     */
    private static final int GRID_SPAN_COUNT = 3;


    private int currentType = 1; // 1：空房，2：装修房，3：已出租，6：参与推广，7：未参与推广

    /**
     * Last page that loaded successfully; onLoadMore requests currentPage + 1. It is updated only
     * in onResultOk, so after a failed load-more the same page is asked for again.
     */
    private int currentPage = 1;
    /**
     * These tab codes are the same values sent as the "type" filter to Housemanage/getHouseList.
     */
    private static final int TAB_VACANT = 1;
    private static final int TAB_RENOVATING = 2;
    private static final int TAB_RENTED = 3;
    /**
     * Public promotion codes; when one of these is the start type, the screen stays in promotion
     * mode, because onClick then only switches between 6 and 7.
     */
    public static final int STATUS_PROMOTION_JOINED = 6;
    public static final int STATUS_PROMOTION_NOT_JOINED = 7;
    @BindView(2034)
    public BltToolbar toolbar;

    /**
     * 是否可以更改房间状态
     */
    private boolean canChangeRentStatus = false;

    @BindView(1978)
    public BltTextView btnSetUnrented;

    @BindView(1971)
    public BltTextView btnSetRentDate;

    @BindView(1942)
    public BltTextView btnSetRented;

    @BindView(1977)
    public BltTextView btnSetVacant;

    @BindView(2049)
    public TextView btnPromotion;

    @BindView(1928)
    public BltTextView tabUnrented;

    @BindView(2031)
    public BltTextView tabVacant;

    @BindView(2064)
    public BltTextView tabRenovating;

    @BindView(1974)
    public FrameLayout layoutRented;

    @BindView(1979)
    public FrameLayout layoutRenovating;

    @BindView(1925)
    public BltTextView tabRented;

    @BindView(2056)
    public View viewDivider;

    /**
     * Sub-filter row shown only on the vacant tab (see showTab) and always hidden in promotion
     * mode.
     */
    @BindView(1936)
    public LinearLayout layoutSubFilter;
    @BindView(1935)
    public LinearLayout layoutActions;

    @BindView(2044)
    public RecyclerView recyclerView;

    @BindView(2045)
    public BltRefreshLayoutX refreshLayout;

    /**
     * The list request in flight, kept so that a new load can cancel it and a late response for an
     * old tab or page cannot overwrite the list.
     */
    private BltRequest currentRequest;

    private ManageHouseAdapter houseAdapter;

    /**
     * Gate run before every status-changing action: returns the server-granted permission, and
     * when it is missing shows the explanation dialog so callers only need to return.
     */
    private boolean checkRentStatusEditable() {
        if (canChangeRentStatus) {
            return true;
        }
        showMessageDialog(getString(R.string.tips),
                getString(R.string.tips_cannot_rent_status));
        return false;

    }

    /**
     * Returns the selected houses; shows a toast and returns null when none is selected.
     */
    @androidx.annotation.Nullable
    private Map<Integer, HouseItemManageHouseVO> getSelectedHouses() {
        // The map comes from the adapter and holds the rooms that are ticked now; only its values
        // are read by the confirm methods, which turn them into house ids.
        final Map<Integer, HouseItemManageHouseVO> selectedHouses = houseAdapter.getSelectedHouses();
        if (selectedHouses.isEmpty()) {
            AppUtils.showToastMessage("您还一套房子都没选呢~");
            return null;
        }
        return selectedHouses;
    }

    /**
     * Sends all selected ids in one request as a JSON array string in "house_ids". onSuccess runs
     * only on an OK result through LoadingObserver, and failures never reach the callbacks here.
     */
    private void updateHouseStatus(List<String> selectedIds, int type, Date leaseInception, Action<String> onSuccess) {
        // 推广
        if (type == 6) {
            type = 7;
        } else if (type == 7) {
            type = 6;
        }
        new BltRequest.RequestStarter(this)
                .post("Housemanage/setHouseStatus")
                .addParam("house_ids", GsonUtil.getGson().toJson(selectedIds))
                .addIntParam("type", type)
                .addObjectParam("lease_inception", leaseInception)
                .build()
                .execute(new LoadingObserver<String>(this) {
                    @Override
                    public void onResultOk(String bltResponse) {
                        onSuccess.onAction(bltResponse);
                    }
                });
    }

    private void loadHouseList(int page) {
        // Cancel first so that only the newest request can call onResultOk; switching tabs quickly
        // would otherwise let an older type's rooms land in the list.
        if (currentRequest != null) {
            currentRequest.cancel();
        }

        currentRequest = new BltRequest.RequestStarter(this)
                .post("Housemanage/getHouseList")
                .setEntrance(1)
                .addIntParam("type", this.currentType)
                .addIntParam("P", page)
                .addIntParam("S", 10)
                .build()
                .execute(new RefreshHttpObserver<HouseListManageHouseResp>(mLoadingStatusComponent, refreshLayout, page) {
                    @Override
                    public void onResultOk(HouseListManageHouseResp bltResponse) {
                        // The super call lets RefreshHttpObserver finish the refresh or load-more
                        // state and the loading component before the list is changed.
                        super.onResultOk(bltResponse);

                        // Page 1 is a full reset: it also carries the permission flag and the
                        // counts for every tab, so counters refresh only on refresh, tab switch,
                        // retry or promotion success.
                        if (page == 1) {
                            canChangeRentStatus = bltResponse.getIsAccessChangeRentStatus() == 1;

                            houseAdapter.setNewData(convertToItems(bltResponse.getHouseList()));
                            tabUnrented.setText(String.format(Locale.CHINA, "未出租(%d间)", bltResponse.getWeichuzu()));
                            tabRented.setText(String.format(Locale.CHINA, "已出租(%d间)", bltResponse.getYichuzu()));
                            // The middle two tabs are reused: in promotion mode they show the
                            // not-joined and joined counts instead of vacant and renovating.
                            if (6 != currentType && 7 != currentType) {
                                tabVacant.setText(String.format(Locale.CHINA, "空房(%d间)", bltResponse.getKongfang()));
                                tabRenovating.setText(String.format(Locale.CHINA, "装修房(%d间)", bltResponse.getZhuangxiuzhong()));
                            } else {
                                tabVacant.setText(String.format(Locale.CHINA, "未参与推广(%d间)", bltResponse.getWaitJoinMarketPromotion()));
                                tabRenovating.setText(String.format(Locale.CHINA, "参与推广(%d间)", bltResponse.getHasJoinMarketPromotion()));
                            }
                        } else {
                            houseAdapter.addData(convertToItems(bltResponse.getHouseList()));
                            // An empty later page means there is no more data, so load-more is
                            // ended; a non-empty short page leaves it enabled.
                            if (!AppUtils.isCollectionNotEmpty(bltResponse.getHouseList())) {
                                refreshLayout.endLoadMore();
                            }
                        }
                        currentPage = page;
                    }
                });
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_manage_rent_status);
        // Must run after setContentView so the @BindView fields resolve against this layout, and
        // before initView2, which uses them.
        ButterKnife.bind(this);
        initView2();
    }

    private void initView2() {
        // With no extras the screen opens on the vacant tab (type 1).
        if (getIntent().getExtras() != null) {
            currentType = getIntent().getExtras().getInt("messageType", 1);
        }
        LinearLayout llRentStatus = findViewById(R.id.llRentStatus);

        // btnPromotion is re-read by id and gets a listener by hand, so its clicks reach onClick
        // as well.
        btnPromotion = findViewById(R.id.bltTvSetAsRec);
        btnPromotion.setOnClickListener(this::onClick);
        // Promotion mode relabels tabVacant and tabRenovating, hides the rent-status row and
        // sub-filter, and shows the promotion button.
        if (currentType == STATUS_PROMOTION_JOINED || currentType == STATUS_PROMOTION_NOT_JOINED) {
            toolbar.setCustomTitle("设置市场推广");
            llRentStatus.setVisibility(View.GONE);
            tabVacant.setText("未参与推广");
            tabRenovating.setText("参与推广");
            layoutSubFilter.setVisibility(View.GONE);
            btnPromotion.setVisibility(View.VISIBLE);
        }
        BltStatusBarManager statusBarManager = new BltStatusBarManager(this);
        statusBarManager.setStatusBarTintColor(Color.WHITE);

        recyclerView.setLayoutManager(new GridLayoutManager(this, GRID_SPAN_COUNT));
        houseAdapter = new ManageHouseAdapter(2);
        houseAdapter.setDisabledToast("有租约的房间不可更改状态哦~");
        houseAdapter.bindToRecyclerView(recyclerView);
        houseAdapter.setEmptyView(R.layout.part_no_data, recyclerView);
        houseAdapter.setOnSelectChangeListener(this::updateButtonsAlpha);

        recyclerView.addItemDecoration(new ManageHouseListItemDecoration(this, GRID_SPAN_COUNT));
        mLoadingStatusComponent.bindRetry(refreshLayout, this::retryLoad);
        refreshLayout.setOnRefreshListener(this::onRefresh);
        refreshLayout.setOnLoadMoreListener(this::onLoadMore);
        // The first load starts before the tabs are checked; the request reads only currentType,
        // so the order does not change what is fetched.
        loadHouseList(1);
        if (currentType == STATUS_PROMOTION_JOINED || currentType == STATUS_PROMOTION_NOT_JOINED) {
            tabUnrented.setChecked(true);
            tabVacant.setChecked(currentType == STATUS_PROMOTION_NOT_JOINED);
            tabRenovating.setChecked(currentType == STATUS_PROMOTION_JOINED);
            // Type 7 keeps the button's layout text; only type 6, the joined list, needs the
            // cancel label.
            if (currentType == STATUS_PROMOTION_JOINED) {
                btnPromotion.setText("取消参与推广");
            }
        } else {
            showTab(currentType);
        }
    }

    /**
     * Only dims or restores the buttons to mirror the selection; they stay clickable, and an empty
     * selection is caught later by getSelectedHouses.
     */
    private void updateButtonsAlpha() {
        Map<Integer, HouseItemManageHouseVO> selectedHouses = houseAdapter.getSelectedHouses();
        float alphaEnabled = 1F;
        if (selectedHouses != null && selectedHouses.size() > 0) {
            btnSetRented.setAlpha(alphaEnabled);
            btnSetUnrented.setAlpha(alphaEnabled);
            btnSetRentDate.setAlpha(alphaEnabled);
            btnSetVacant.setAlpha(alphaEnabled);
            btnPromotion.setAlpha(alphaEnabled);
        } else {
            float alphaDisabled = 0.5F;
            btnSetRented.setAlpha(alphaDisabled);
            btnSetUnrented.setAlpha(alphaDisabled);
            btnSetRentDate.setAlpha(alphaDisabled);
            btnSetVacant.setAlpha(alphaDisabled);
            btnPromotion.setAlpha(alphaDisabled);
        }
    }

    /**
     * Returns Unit because bindRetry takes a Kotlin function; the retry always restarts from page
     * 1.
     */
    private Unit retryLoad() {
        loadHouseList(1);
        return Unit.INSTANCE;
    }

    private void onRefresh() {
        loadHouseList(1);
    }

    private void onLoadMore() {
        loadHouseList(currentPage + 1);
    }

    /**
     * On success the changed rooms are removed from the list locally, with no reload, so the tab
     * counters keep their old numbers until the next page-1 load.
     */
    private void onIdleStatusUpdated(String bltResponse) {
        houseAdapter.removeSelectedItems();
    }

    /**
     * Sends status code 4 for the selected rooms; reached from btnSetVacant.
     */
    private void confirmSetIdle(Map<Integer, HouseItemManageHouseVO> selectedHouses, AlterDialogFragment dialog, int which) {
        List<String> selectedIds = new ArrayList<>(selectedHouses.size());
        for (Map.Entry<Integer, HouseItemManageHouseVO> entry : selectedHouses.entrySet()) {
            selectedIds.add(entry.getValue().getHouseId());
        }
        updateHouseStatus(selectedIds, 4, null, bltResponse -> {
            onIdleStatusUpdated(bltResponse);
        });
    }

    private void onVacantStatusUpdated(String bltResponse) {
        houseAdapter.removeSelectedItems();
    }

    /**
     * Sends status code 1 for the selected rooms; reached from btnSetUnrented, whose confirmation
     * text is the same as btnSetVacant's.
     */
    private void confirmSetVacant(Map<Integer, HouseItemManageHouseVO> selectedHouses, AlterDialogFragment dialog, int which) {
        List<String> selectedIds = new ArrayList<>(selectedHouses.size());
        for (Map.Entry<Integer, HouseItemManageHouseVO> entry : selectedHouses.entrySet()) {
            selectedIds.add(entry.getValue().getHouseId());
        }
        updateHouseStatus(selectedIds, 1, null, bltResponse -> {
            onVacantStatusUpdated(bltResponse);
        });
    }

    private void onRentDateUpdated(String bltResponse) {
        houseAdapter.removeSelectedItems();
    }

    /**
     * Sends status code 3 together with the picked date. The date dialog is dismissed at once,
     * without waiting for the server's answer.
     */
    private void confirmSetRentDate(
            Map<Integer, HouseItemManageHouseVO> selectedHouses,
            DateRenterHouseDialogFragment dialog,
            DateRenterHouseDialogFragment dialog1,
            java.util.Date date) {
        List<String> selectedIds = new ArrayList<>(selectedHouses.size());
        for (Map.Entry<Integer, HouseItemManageHouseVO> entry : selectedHouses.entrySet()) {
            selectedIds.add(entry.getValue().getHouseId());
        }
        updateHouseStatus(selectedIds, 3, date, bltResponse -> {
            onRentDateUpdated(bltResponse);
        });
        dialog.dismiss();
    }

    private void onRentedStatusUpdated(String bltResponse) {
        houseAdapter.removeSelectedItems();
    }

    /**
     * Sends status code 2 for the selected rooms; reached from btnSetRented.
     */
    private void confirmSetRented(Map<Integer, HouseItemManageHouseVO> selectedHouses, AlterDialogFragment dialog, int which) {
        List<String> selectedIds = new ArrayList<>(selectedHouses.size());
        for (Map.Entry<Integer, HouseItemManageHouseVO> entry : selectedHouses.entrySet()) {
            selectedIds.add(entry.getValue().getHouseId());
        }
        updateHouseStatus(selectedIds, 2, null, bltResponse -> {
            onRentedStatusUpdated(bltResponse);
        });
    }

    /**
     * Promotion changes reload page 1 instead of removing items locally, so both promotion
     * counters are refreshed from the server.
     */
    private void onPromotionUpdated(String bltResponse) {
        loadHouseList(1);
    }

    /**
     * Passes currentType as it is, and updateHouseStatus swaps it into the opposite promotion
     * code.
     */
    private void confirmPromotion(Map<Integer, HouseItemManageHouseVO> selectedHouses, AlterDialogFragment dialog, int which) {
        List<String> selectedIds = new ArrayList<>(selectedHouses.size());
        for (Map.Entry<Integer, HouseItemManageHouseVO> entry : selectedHouses.entrySet()) {
            selectedIds.add(entry.getValue().getHouseId());
        }
        updateHouseStatus(selectedIds, currentType, null, bltResponse -> {
            onPromotionUpdated(bltResponse);
        });
    }

    /**
     * The action runs before the dialog closes; the dialog is dismissed whether or not the request
     * later succeeds.
     */
    private static void onConfirmPositive(BltAlertParams.OnClickListener listener, AlterDialogFragment dialog, int which) {
        listener.onClick(dialog, which);
        dialog.dismiss();
    }

    private static void onConfirmNegative(AlterDialogFragment dialog, int which) {
        dialog.dismiss();
    }

    /**
     * Flattens houses into the adapter's item list: one title item per house, followed by one item
     * per room. For example, two houses with 2 and 0 rooms give title, room, room, title. A null
     * or empty list gives an empty result.
     */
    private List<MultiItemEntity> convertToItems(List<HouseListManageHouseResp.HouseResp> houseList) {
        List<MultiItemEntity> items = new ArrayList<>();
        if (!AppUtils.isCollectionNotEmpty(houseList)) {
            return items;
        }
        for (HouseListManageHouseResp.HouseResp house : houseList) {
            // The count in the title comes from getRoomCount, not from the size of the room list.
            String title = String.format(Locale.CHINA, "%s(%d间)", house.getSubstrictName(), house.getRoomCount());
            items.add(new TitleItemManageHouseVO(title));

            List<HouseListManageHouseResp.RoomResp> roomList = house.getRoomList();
            if (!AppUtils.isCollectionNotEmpty(roomList)) {
                continue;
            }

            for (int i = 0; i < roomList.size(); i++) {
                HouseListManageHouseResp.RoomResp roomResp = roomList.get(i);
                HouseItemManageHouseVO item = new HouseItemManageHouseVO();
                // Each room keeps its index within its house and the number of rooms in that
                // house, so items know their place inside their subdistrict block.
                item.setRelativePosition(i);
                item.setRoomCountAtCurrentSubdistrict(roomList.size());
                item.setHouseName(roomResp.getRoomName());
                item.setHouseNameAlias(roomResp.getRoomNameAlias());
                item.setShowRoomName(!TextUtils.isEmpty(roomResp.getRoomNameAlias()) || !TextUtils.isEmpty(roomResp.getRoomName()));
                item.setHouseId(roomResp.getId());
                item.setSubdistrictName(house.getSubstrictName());
                item.setSubdistrictArress(house.getSubdistrictAddress());
                item.setHouseAddress(roomResp.getRoomDetail());
                // A room can be selected only when it has no contract id or the id is "0"; other
                // rooms hit the adapter's disabled toast instead.
                item.setCanMultiChoice("0".equals(roomResp.getContractId())
                        || TextUtils.isEmpty(roomResp.getContractId()));
                item.setHouseRent(roomResp.getMonthRent());
                item.setIsApplyCancelMarketPromotion(roomResp.getIsApplyCancelMarketPromotion());
                items.add(item);
            }
        }
        return items;
    }

    private void switchTab(int type) {
        // Clicking the tab already shown is ignored, so no request is sent again.
        if (currentType == type) {
            return;
        }
        // The mode is read from the old currentType before it is overwritten, so in promotion mode
        // only the promotion tabs change and the rent-status layouts stay untouched.
        if (6 == currentType || 7 == currentType) {
            tabUnrented.setChecked(type == TAB_VACANT || type == TAB_RENOVATING);
            tabVacant.setChecked(type == 7);
            tabRenovating.setChecked(type == 6);
            btnPromotion.setVisibility(View.VISIBLE);
        } else {
            showTab(type);
        }
        // Assigned before loadHouseList because the request reads currentType for its "type"
        // filter.
        currentType = type;
        loadHouseList(1);
    }

    /** Checks the tab of a status type and shows the filter and list layouts that belong to it. */
    private void showTab(int type) {
        tabUnrented.setChecked(type == TAB_VACANT || type == TAB_RENOVATING);
        tabVacant.setChecked(type == TAB_VACANT);
        tabRenovating.setChecked(type == TAB_RENOVATING);
        tabRented.setChecked(type == TAB_RENTED);
        // Vacant and renovating are both sub-tabs of "unrented", so the divider under the parent
        // tab shows for either of them.
        if (type == TAB_VACANT || type == TAB_RENOVATING) {
            viewDivider.setVisibility(View.VISIBLE);
        } else {
            viewDivider.setVisibility(View.GONE);
        }
        layoutSubFilter.setVisibility(type == TAB_VACANT ? View.VISIBLE : View.GONE);

        layoutRented.setVisibility(type == TAB_RENTED ? View.VISIBLE : View.GONE);
        layoutRenovating.setVisibility(type == TAB_RENOVATING ? View.VISIBLE : View.GONE);
    }

    private void showConfirmDialog(String message,
                                   @NonNull BltAlertParams.OnClickListener callback) {
        new AlterDialogBuilder(this)
                .setTitle(R.string.tips)
                .setMessage(message)
                .setPositiveButton(R.string.confirm, (alterDialogFragment, i) -> onConfirmPositive(callback, alterDialogFragment, i))
                .setNegativeButton(R.string.cancel, (alterDialogFragment, i) -> onConfirmNegative(alterDialogFragment, i))
                .show(getSupportFragmentManager());
    }

    /**
     * Clicks from all listed views come here; views that match none of the branches below do
     * nothing.
     */
    @OnClick({1974, 1975, 1928, 1936, 1943,
            2031, 2043,
            2064, 2077,
            1942, 1971, 1978, 1977, 2049})
    public void onClick(View v) {
        if (v == tabUnrented) {
            // The parent "unrented" tab acts only from the rented tab and then opens vacant; on
            // any other type, promotion types included, the click is ignored.
            if (currentType == TAB_RENTED) {
                switchTab(TAB_VACANT);
            }
        } else if (v == tabRented) {
            switchTab(TAB_RENTED);
        } else if (v == tabVacant) {
            // In promotion mode the button label is set before switching, so it matches the action
            // for the new list: join when showing not-joined rooms (7), cancel when showing joined
            // ones (6).
            if (6 == currentType || 7 == currentType) {
                btnPromotion.setText("设为参与推广");
                switchTab(7);
            } else {
                switchTab(TAB_VACANT);
            }
        } else if (v == tabRenovating) {
            if (6 == currentType || 7 == currentType) {
                btnPromotion.setText("取消参与推广");
                switchTab(6);
            } else {
                switchTab(TAB_RENOVATING);
            }
        } else if (v == btnSetVacant) {
            // Each action checks the permission first and the selection second, so an unpermitted
            // user sees the permission dialog even when nothing is selected.
            if (!checkRentStatusEditable()) {
                return;
            }
            Map<Integer, HouseItemManageHouseVO> selectedHouses = getSelectedHouses();
            if (selectedHouses == null) {
                return;
            }

            showConfirmDialog("您确认把选中的房子的状态修改为未出租吗？", (dialog, which) -> confirmSetIdle(selectedHouses, dialog, which));

        } else if (v == btnSetUnrented) {
            if (!checkRentStatusEditable()) {
                return;
            }
            Map<Integer, HouseItemManageHouseVO> selectedHouses = getSelectedHouses();
            if (selectedHouses == null) {
                return;
            }

            showConfirmDialog("您确认把选中的房子的状态修改为未出租吗？", (dialog, which) -> confirmSetVacant(selectedHouses, dialog, which));

        } else if (v == btnSetRentDate) {
            if (!checkRentStatusEditable()) {
                return;
            }
            Map<Integer, HouseItemManageHouseVO> selectedHouses = getSelectedHouses();
            if (selectedHouses == null) {
                return;
            }

            // Date range for rendering dates
            Calendar calendar = Calendar.getInstance();
            // The pickable range runs from tomorrow to one year after tomorrow; opened on day D,
            // begin is D+1 and end is D+1 one year later, and begin is also the marked and
            // preselected date.
            calendar.add(Calendar.DATE, 1);
            Date begin = calendar.getTime();
            calendar.add(Calendar.YEAR, +1);
            Date end = calendar.getTime();
            final DateRenterHouseDialogFragment dateDialog = new DateRenterHouseDialogFragment();
            dateDialog.setScheme(begin, 0xff699df1, "可租日");
            dateDialog.setInitialDate(begin);
            dateDialog.setRange(begin, end);
            dateDialog.setTipText("请选择可租日");
            dateDialog.show(getSupportFragmentManager());

            // The listener captures selectedHouses as it was when the button was pressed, so later
            // changes to the selection are not sent.
            dateDialog.setOnConfirmListener((dialog, date) -> {

                confirmSetRentDate(selectedHouses, dateDialog, dialog, date);

            });

        } else if (v == btnSetRented) {
            if (!checkRentStatusEditable()) {
                return;
            }
            Map<Integer, HouseItemManageHouseVO> selectedHouses = getSelectedHouses();
            if (selectedHouses == null) {
                return;
            }

            showConfirmDialog("您确认把选中的房子的状态修改为已租吗？", (dialog, which) -> confirmSetRented(selectedHouses, dialog, which));
        } else if (v == btnPromotion) {
            if (!checkRentStatusEditable()) {
                return;
            }
            String confirmMessage = "您确认把选中的房子改为参与市场推广吗？";
            // Only the joined list (6) gets the cancel wording; the not-joined list keeps the join
            // wording.
            if (currentType == STATUS_PROMOTION_JOINED) {
                confirmMessage = "您确认把选中的房子改为取消市场推广吗？确认取消3天后，房源推广状态将变更。";
            }
            Map<Integer, HouseItemManageHouseVO> selectedHouses = getSelectedHouses();
            if (selectedHouses == null) {
                return;
            }

            showConfirmDialog(confirmMessage, (dialog, which) -> confirmPromotion(selectedHouses, dialog, which));
        }
    }


}
