/*
 * Shows a two-pane house picker. The left list holds subdistricts and the right list holds the
 * houses of the selected one, and both are filled by one GET request whose URL and is_renting
 * filter come from the choose type and entrance in the launching Intent. initData2 reads the
 * extras, sets up the toolbar and both lists, starts the load, and registers the activity in
 * ObjectRegistry under CHOOSE_HOUSE_EVENT so other code can trigger a reload through
 * onHouseChange; onDestroy removes that entry. The toolbar menu opens a search screen, and the
 * picked room or renter is routed by choose type to a renew, contract, bill or result path.
 */
package com.bradevik.house.ui.choose.view;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.IntDef;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bradevik.basic.net.BltRequest;
import com.bradevik.basic.net.observer.LoadingHttpObserver;
import com.bradevik.basic.router.Router;
import com.bradevik.basic.ui.mvp2.BaseActivity;
import com.bradevik.basic.utils.AppLogger;
import com.bradevik.basic.utils.BltStatusBarManager;
import com.bradevik.basic.utils.ObjectRegistry;
import com.bradevik.basic.widgets.BltToolbar;
import com.bradevik.componentservice.entity.RoomDetailEntity;
import com.bradevik.componentservice.entity.UserSearchItem;
import com.bradevik.house.R;
import com.bradevik.house.entity.HouseListEntity;
import com.bradevik.house.ui.choose.HouseChangeListener;
import com.bradevik.house.ui.choose.adapter.ChooseHouseAdapter;
import com.bradevik.house.ui.choose.presenter.ChooseHousePresenter;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.List;
import java.util.Locale;

import presenter.ChooseHousePresenterImpl;

/**
 * fileName   : ChooseHouseActivity
 * description: 房源选择器
 */
@Route(path = "/houseModule/chooseHouse")
public class ChooseHouseActivity extends BaseActivity<ChooseHousePresenter>
        implements ChooseHouseView, HouseChangeListener {

    /**
     * 房源选择类型
     */
    public static final String EXTRA_CHOOSE_TYPE = "choose_type";

    /**
     * Key under which this activity stays registered in ObjectRegistry between initData2 and
     * onDestroy, so a holder of the key can call onHouseChange to reload the lists.
     */
    public static final String CHOOSE_HOUSE_EVENT = "choose_house";

    /**
     * Source-only names for the values passed as the choose type extra; the launch helpers below
     * pass the plain literals 1, 3 and 4.
     */
    @IntDef({EntranceType.MODE_DEFAULT, EntranceType.MODE_FIRST, EntranceType.MODE_SECOND, EntranceType.MODE_THIRD, EntranceType.MODE_FOURTH})
    @Retention(RetentionPolicy.SOURCE)
    public @interface EntranceType {
        int MODE_DEFAULT = 0;
        int MODE_FIRST = 1;
        int MODE_SECOND = 2;
        int MODE_THIRD = 3;

        /**
         * 获取房源Id
         */
        int MODE_FOURTH = 4;
    }

    /**
     * Choose type 1 selects the Bill list URL and sends null for is_renting; entrance 1 gives
     * rentState 0.
     */
    public static void launchForContract(Context context) {
        Intent intent = new Intent(context, ChooseHouseActivity.class);
        intent.putExtra(EXTRA_CHOOSE_TYPE, 1);
        intent.putExtra("entrance", 1);
        context.startActivity(intent);
    }


    /**
     * Choose type 3 with entrance 2 requests the Bill list URL with is_renting 1, because entrance
     * 2 sets rentState to 1; a search pick then opens the contract detail screen.
     */
    public static void launchForBill(Context context) {
        Intent intent = new Intent(context, ChooseHouseActivity.class);
        intent.putExtra(EXTRA_CHOOSE_TYPE, 3);
        intent.putExtra("entrance", 2);
        context.startActivity(intent);
    }

    /**
     * 打开页面，指定一个来源
     */
    public static void launchWithEntrance(Context context, int entrance, int chooseType, boolean isReserve) {
        // The caller's entrance also decides rentState (2 gives 1, anything else 0), and isReserve
        // is passed on to the house adapter and to the new-contract screen.
        Intent intent = new Intent(context, ChooseHouseActivity.class);
        intent.putExtra("entrance", entrance);
        intent.putExtra("isReserve", isReserve);
        intent.putExtra(EXTRA_CHOOSE_TYPE, chooseType);
        context.startActivity(intent);
    }

    /**
     * Choose type 4 returns a room picked through search as RESULT_OK, with detailAddress and
     * houseId extras, to the caller's requestCode instead of opening another screen.
     */
    public static void launchForResult(Activity activity, int requestCode) {
        Intent intent = new Intent(activity, ChooseHouseActivity.class);
        intent.putExtra("entrance", 1);
        intent.putExtra(EXTRA_CHOOSE_TYPE, 4);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * These public view fields are assigned by ChooseHouseActivity_ViewBinding and set back to
     * null by its unbind, so they must be bound before initData2 uses them.
     */
    public BltToolbar toolbar13;

    public RecyclerView rvSubs;

    public RecyclerView rvHouses;

    public LinearLayout llContainer;

    /**
     * Left at 0 when the Intent has no choose type extra, because its current value is the
     * getIntExtra fallback.
     */
    private int chooseType = 0;
    /**
     * 进入当前页面的来源
     */
    private int entrance = 1;
    /**
     * 是否作为留房条件进入
     */
    private boolean isReserve = false;

    /**
     * Sent as is_renting unless chooseType is 1. initData2 sets it to 1 for entrance 2 and to 0
     * for any other entrance.
     */
    private int rentState;

    /**
     * Last list returned by loadHouses; it is null or empty when the server returns nothing.
     */
    private List<HouseListEntity> houses;
    private ChooseHouseAdapter houseAdapter;
    private BaseQuickAdapter<HouseListEntity, BaseViewHolder> subAdapter;
    /**
     * 保存左侧界面当前选择的位置
     */
    private int selectedSubIndex = 0;

    /**
     * The left adapter is built before any view exists. Its convert reads selectedSubIndex each
     * time a row binds: the matching row is checked, shows view_flag and may wrap to three lines,
     * while every other row has the flag gone and a single line.
     */
    public ChooseHouseActivity() {
        subAdapter = new BaseQuickAdapter<HouseListEntity, BaseViewHolder>(R.layout.recycle_item_choose_house_substrict) {
            @Override
            public void convert(BaseViewHolder helper, HouseListEntity item) {
                int pos = helper.getAdapterPosition();
                boolean isSelected = pos == selectedSubIndex;

                TextView text = helper.setText(R.id.ctv_text, item.getSubdistrict_name())
                        .setChecked(R.id.ctv_text, isSelected)
                        .setGone(R.id.view_flag, isSelected)
                        .getView(R.id.ctv_text);

                // A long subdistrict name is visible in full only on the selected row; other rows
                // are cut to one line.
                text.setMaxLines(isSelected ? 3 : 1);
            }
        };
    }

    @Override
    public ChooseHousePresenter createPresenter() {
        return new ChooseHousePresenterImpl(this);
    }

    @Override
    public void initData2(Bundle bundle) {
        chooseType = getIntent().getIntExtra(EXTRA_CHOOSE_TYPE, chooseType);
        entrance = getIntent().getIntExtra("entrance", 1);
        // For example, launchForBill passes entrance 2, so the list is requested with is_renting
        // 1.
        rentState = entrance == 2 ? 1 : 0;

        isReserve = getIntent().getBooleanExtra("isReserve", false);

        // initHouseList creates houseAdapter, which the load callback writes to, so the list setup
        // must run before loadHouses starts the request.
        initToolbarMenu();
        initSubList();
        initHouseList();
        loadHouses();


        // The registration stays in place until onDestroy removes the key.
        ObjectRegistry.getInstance().put(CHOOSE_HOUSE_EVENT, this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_choose_house;
    }

    @Override
    public void onDestroy() {
        ObjectRegistry.getInstance().remove(CHOOSE_HOUSE_EVENT);
        super.onDestroy();
    }

    /**
     * 获取有哪些房源
     */
    @SuppressLint("CheckResult")
    private void loadHouses() {
        // The URL comes from getHouseListUrl and is_renting from rentState, except for chooseType
        // 1, which passes null. For example, chooseType 3 with entrance 2 requests the Bill
        // endpoint with is_renting 1.
        new BltRequest.RequestStarter(this)
                .get(getHouseListUrl())
                .setEntrance(entrance)
                .addParam("is_renting", chooseType == 1 ? null : rentState)
                .build()
                .execute(new LoadingHttpObserver<List<HouseListEntity>>(this) {
                    @Override
                    public void onResultOk(List<HouseListEntity> result) {
                        super.onResultOk(result);
                        // The result is stored before the empty check, so houses also holds a null
                        // or empty result.
                        houses = result;
                        if (result == null || result.isEmpty()) {
                            // 无数据时在容器中展示空页面
                            View view = LayoutInflater.from(ChooseHouseActivity.this).inflate(R.layout.part_no_data, null);
                            view.setBackgroundColor(ContextCompat.getColor(getApplicationContext(), R.color.default_background_color));
                            view.setLayoutParams(new LinearLayout.LayoutParams(
                                    ViewGroup.LayoutParams.MATCH_PARENT,
                                    ViewGroup.LayoutParams.MATCH_PARENT)
                            );
                            // The container's current children are replaced by the no-data view,
                            // which fills the container.
                            llContainer.removeAllViews();
                            llContainer.addView(view);

                            AppLogger.logInfo("数据为null ：");

                        } else {
                            // Each successful load resets the selection to the first subdistrict
                            // and shows its houses on the right, with the subdistrict name used as
                            // the address prefix.
                            selectedSubIndex = 0;
                            subAdapter.setNewData(houses);

                            HouseListEntity item = subAdapter.getItem(0);
                            if (item != null) {
                                List<HouseListEntity.HouseListBean> houseList = item.getHouseList();
                                houseAdapter.setNewData(houseList);
                                houseAdapter.setAddressPrefix(item.getSubdistrict_name());
                            }
                        }
                    }
                });
    }

    /**
     * 标题栏初始化
     */
    private void initToolbarMenu() {
        // Every menu item leads to the same search flow; the item position is not used by
        // onToolbarMenuClick.
        toolbar13.setMenuClickListener((view, menuId) -> onToolbarMenuClick(view, menuId));
    }

    /**
     * 初始化左侧列表
     */
    private void initSubList() {
        rvSubs.setLayoutManager(new LinearLayoutManager(this));
        // The adapter is attached through bindToRecyclerView rather than setAdapter, so it is tied
        // to rvSubs for item clicks.
        subAdapter.bindToRecyclerView(rvSubs);
        subAdapter.setOnItemClickListener((adapter, view, pos) -> onSubItemClick(adapter, view, pos));
    }

    /**
     * 初始化右侧列表
     */
    private void initHouseList() {
        houseAdapter = new ChooseHouseAdapter();
        houseAdapter.setReserve(isReserve);
        houseAdapter.setActionType(chooseType);
        houseAdapter.setActivity(this);

        rvHouses.setLayoutManager(new LinearLayoutManager(this));
        rvHouses.setAdapter(houseAdapter);
    }

    /**
     * 左侧列表项点击
     *
     * @param adapter  适配器
     * @param view     所点击的view
     * @param position 点击的位置
     */
    private void onSubItemClick(BaseQuickAdapter adapter, View view, int position) {
        AppLogger.logInfo(String.format(Locale.CHINA, "左边界面点击 ：%d", position));
        // Both the old and the new position are redrawn so that convert moves the check mark and
        // flag. For example, moving from 0 to 2 rebinds rows 2 and 0; tapping the selected row
        // rebinds it twice.
        int pre = selectedSubIndex;
        selectedSubIndex = position;
        adapter.notifyItemChanged(position);
        adapter.notifyItemChanged(pre);

        // The right list is replaced with the tapped subdistrict's houses and prefix, and the
        // reserve flag is set again on the adapter.
        HouseListEntity item = subAdapter.getItem(position);
        if (item != null) {
            List<HouseListEntity.HouseListBean> houseList = item.getHouseList();
            houseAdapter.setNewData(houseList);
            houseAdapter.setAddressPrefix(item.getSubdistrict_name());
            houseAdapter.setReserve(isReserve);
        }
    }

    /**
     * 标题栏菜单项点击
     *
     * @param view 所点击的view
     * @param pos  所点击的菜单项位置
     */
    private void onToolbarMenuClick(View view, int pos) {
        // Maps choose type to search type: 0 and 4 give 1, 1 gives 5, 2 gives 6, 3 gives 8, and
        // anything else gives 0. The search type is then also used as the request code passed to
        // onSearchResult.
        int searchType = 0;
        switch (chooseType) {
            case 0:
                // 新建合同
                searchType = 1;
                break;
            case 1:
                searchType = 5;
                break;
            case 2:
                searchType = 6;
                break;
            case 3:
                searchType = 8;
                break;
            case 4:
                searchType = 1;
                break;
            default:
                searchType = 0;
        }

        Bundle bundle = new Bundle();
        bundle.putInt("searchType", searchType);
        bundle.putBoolean("canLoadMore", true);
        // Only search type 6, which comes from choose type 2, adds renew_type 4.
        if (searchType == 6) {
            bundle.putInt("renew_type", 4);
        }
        // The lambda needs an effectively final copy, because searchType is reassigned in the
        // switch.
        int finalSearchType = searchType;
        Router.getInstance().navigateForCallback("/searchModule/search", bundle, (resultCode, data) -> {
            onSearchResult(finalSearchType, resultCode, data);
        });
    }

    /**
     * 房源搜索结果返回
     */
    private void onSearchResult(int requestCode, int resultCode, Intent data) {
        // A search that ends without RESULT_OK is ignored, and the picker stays open.
        if (resultCode == Activity.RESULT_OK) {
            onSearchPicked(requestCode, data);
        }
    }

    /**
     * 获取房源列表的地址
     */
    private String getHouseListUrl() {
        String url;
        // Choose types 1 and 3 use the Bill endpoint; every other type, including 0, 2 and 4, uses
        // the Contract endpoint.
        if (chooseType == 1 || chooseType == 3) {
            url = "Bill/getHouseListByCoId";
        } else {
            url = "Contract/getHouseListByCoId";
        }
        return url;
    }


    /**
     * 新增合同操作结束
     */
    private void onNewContractResult(int resultCode, Intent data) {
        // When the new-contract screen reports RESULT_OK, the picker also closes; any other result
        // leaves it open.
        if (resultCode == Activity.RESULT_OK) {
            finish();
        }
    }

    /**
     * 搜索结果
     */
    private void onSearchPicked(int searchType, Intent data) {
        // Renew path: a room extra takes priority over a renter extra, and either one opens
        // renewEdit for its contract id with service type 5. The picker stays open, and a result
        // with neither extra does nothing.
        if (searchType == 6) {
            //续租
            if (data.hasExtra("room")) {
                RoomDetailEntity room = data.getParcelableExtra("room");
                //前往续租
                openRenewEdit(room.getContractId(), 5);
            } else if (data.hasExtra("renter")) {
                UserSearchItem renter = data.getParcelableExtra("renter");
                //前往续租
                openRenewEdit(renter.getContractId(), 5);

            }
        } else {
            // Choose type 3 opens the contract detail for the picked room's contract with entrance
            // 23 and leaves the picker open.
            if (chooseType == 3) {
                RoomDetailEntity room = data.getParcelableExtra("room");
                Bundle bundle = new Bundle();
                bundle.putString("contractId", room.getContractId());
                bundle.putInt("entrance", 23);
                Router.getInstance().navigateWithBundle("/contractModule/contractDetail", bundle);
            } else {
                String detailAddress;
                if (data.hasExtra("room")) {
                    RoomDetailEntity room = data.getParcelableExtra("room");
                    // Choose type 4 answers the caller from launchForResult and returns at once.
                    // houseId is sent as a String.
                    if (chooseType == 4) {
                        Intent intent = new Intent();
                        intent.putExtra("detailAddress", room.getHouseAddress());
                        intent.putExtra("houseId", String.valueOf(room.getHouseId()));
                        setResult(Activity.RESULT_OK, intent);
                        finish();
                        return;
                    }
                    // Choose type 0 opens the new-contract form with a callback and returns
                    // without finishing, so the picker closes only when that form reports
                    // RESULT_OK.
                    if (chooseType == 0) {
                        Bundle bundle = new Bundle();
                        bundle.putString("houseId", String.valueOf(room.getHouseId()));
                        bundle.putInt("noe", 0);
                        bundle.putString("detailAddress", room.getHouseAddress());
                        bundle.putInt("entrance", 1);

                        bundle.putBoolean("isReserve", isReserve);
                        Router.getInstance().navigateForCallback("/contractModule/newOrEditContract", bundle, (resultCode, resultData) -> onNewContractResult(resultCode, resultData));
                        return;
                    } else {
                        // Remaining choose types build the address by appending the room detail
                        // when it is not empty; for example, house address A and detail B give AB.
                        // The add-bill screen is then opened with AddBillEntrance 2.
                        detailAddress = room.getHouseAddress();
                        if (!TextUtils.isEmpty(room.getRoomDetail())) {
                            detailAddress += room.getRoomDetail();
                        }
                        Bundle bundle = new Bundle();
                        bundle.putString("contractId", room.getContractId());
                        bundle.putString("detailAddress", detailAddress);
                        bundle.putInt("AddBillEntrance", 2);
                        Router.getInstance().navigateWithBundle("/billModule2/addBill", bundle);
                    }
                }
                // Reached by every other pick that is neither renew nor type 3, whether or not a
                // room was present. Type 4 and a type 0 room pick have already returned.
                finish();
            }
        }
    }

    /**
     * The contract id goes under the key contractDetail, and the service type goes under
     * er_entrance; isEdit is always false here.
     */
    private void openRenewEdit(String contractId, int iServiceType) {
        Bundle bundle = new Bundle();
        bundle.putString("contractDetail", contractId);
        bundle.putBoolean("isEdit", false);
        bundle.putInt("er_entrance", iServiceType);
        Router.getInstance().navigateWithBundle("/contractModule/renewEdit", bundle);
    }

    @Override
    public void onHouseChange() {
        // The reload is posted to the UI thread because the load callback changes views and
        // adapters, while the caller's thread is not fixed by the listener.
        runOnUiThread(() -> loadHouses());
    }

    @Override
    public void initStatusBar() {
        BltStatusBarManager statusBarManager = new BltStatusBarManager(this);
        statusBarManager.setStatusBarTintColor(Color.WHITE);
    }

    @Override
    public void showLoadingPage() {
        // 页面管理器尚未创建时，指定llContainer作为被管理的容器
        if(pageManager == null) {
            // The first call only attaches llContainer as the managed page view and does not call
            // showLoading; later calls show the loading state.
            attachPageView(llContainer.getId());
        }else{
            pageManager.showLoading();
        }
    }

    @Override
    public void retryLoading() {
        super.retryLoading();

        // After the base retry handling, the same request as the first load is sent again.
        loadHouses();
    }
}
