/*
 * Hosts a single HouseSourceFragment in fl_container and has no presenter. It is reached through
 * the "/houseModule/houseList" route or the three static starters, which differ only in the extras
 * they put on the Intent; every starter sets "entrance". On back, a launch whose "fromMeterHouse"
 * extra equals "fromMeterHouse" also routes to "/common1/main" after the normal back handling.
 */
package com.bradevik.house.ui.list;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.noober.background.BackgroundLibrary;
import com.bradevik.basic.router.Router;
import com.bradevik.basic.ui.mvp2.BaseActivity;
import com.bradevik.basic.ui.mvp2.BasePresenterInterface;
import com.bradevik.basic.utils.satistics.StatisticsEnabled;
import com.bradevik.house.R;
import com.bradevik.house.ui.list.view.HouseSourceFragment;

/**
 * 房源列表
 */

@StatisticsEnabled
@Route(path = "/houseModule/houseList")
public class HouseListActivity extends BaseActivity {
    /**
     * Either the fragment the FragmentManager restored or a newly added one; it is assigned in
     * initData2.
     */
    private HouseSourceFragment sourceFragment;
    public FrameLayout flContainer;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Called before super.onCreate, so the background library is hooked in before any view is
        // inflated.
        BackgroundLibrary.inject(this);
        super.onCreate(savedInstanceState);
    }


    /**
     * 带房源状态参数打开房源列表
     */
    public static void startWithStatus(Activity activity, int houseStatus, int entrance) {
        Intent intent = new Intent(activity, HouseListActivity.class);
        intent.putExtra("houseStatus", houseStatus);
        intent.putExtra("entrance", entrance);
        activity.startActivity(intent);
    }

    /**
     * 从水电表房源入口打开房源列表
     */
    public static void startFromMeterHouse(Activity activity, String fromMeterHouse, int entrance) {
        Intent intent = new Intent(activity, HouseListActivity.class);
        intent.putExtra("fromMeterHouse", fromMeterHouse);
        intent.putExtra("entrance", entrance);
        activity.startActivity(intent);
    }

    /**
     * 带 subId 和 roomDetail 参数打开房源列表
     */
    public static void startWithRoomDetail(Activity activity, String subId, String roomDetail, int entrance) {
        Intent intent = new Intent(activity, HouseListActivity.class);
        intent.putExtra("subId", subId);
        intent.putExtra("roomDetail", roomDetail);
        intent.putExtra("entrance", entrance);
        activity.startActivity(intent);
    }

    /**
     * Returns null because the screen has no presenter of its own.
     */
    @Override
    public BasePresenterInterface createPresenter() {
        return null;
    }

    /**
     * Left empty, which overrides the base class status bar setup with nothing.
     */
    @Override
    public void initStatusBar() {
    }

    @Override
    public void initData2(Bundle savedInstanceState) {
        // After a restore the FragmentManager has already re-added the fragment. It is looked up
        // by container id here, instead of adding a second copy on top.
        if (savedInstanceState != null) {
            sourceFragment = (HouseSourceFragment) getSupportFragmentManager().findFragmentById(R.id.fl_container);
        }
        if (sourceFragment == null) {
            sourceFragment = new HouseSourceFragment();
            // commit() is asynchronous, so the fragment is not yet attached or laid out when
            // setBannerVisible runs below.
            getSupportFragmentManager().beginTransaction().add(R.id.fl_container, sourceFragment).commit();
        }
        sourceFragment.setBannerVisible(true);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_house_list;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        //从水电表房源入口进入时,返回后跳转到首页
        Intent intent = getIntent();
        // Only the exact value "fromMeterHouse" triggers the jump to the main route. A missing
        // extra or any other value leaves plain back behaviour.
        if (intent.hasExtra("fromMeterHouse")) {
            String fromMeterHouse = intent.getStringExtra("fromMeterHouse");
            if (!TextUtils.isEmpty(fromMeterHouse) && "fromMeterHouse".equals(fromMeterHouse)) {
                Router.getInstance().navigateTo("/common1/main");
                finish();
            }
        }

    }

}
