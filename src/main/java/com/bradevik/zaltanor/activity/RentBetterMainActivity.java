/*
 * Builds the membership home screen. It shows a fixed two-column grid of eight privileges made
 * locally, then loads "User/getRewardOrderList" into mainResp to fill the avatar, the store name
 * and an end-date list. mainResp is the shared state: loadMainData sets it, onViewClicked reads it
 * to open the store-info page, and onActivityResult merges edited store fields back into it. The
 * renew button posts "User/nowJoinReward" and opens RentBetterPayActivity with entrance 2. The
 * toolbar menu opens the bill list. initViews must run before loadMainData, because the response
 * handler uses the adapters it creates.
 */
package com.bradevik.zaltanor.activity;

import app.callback.LoadingObserver;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bumptech.glide.Glide;
import com.noober.background.BackgroundLibrary;
import com.bradevik.basic.net.BltRequest;
import com.bradevik.basic.net.observer.LoadingHttpObserver;
import com.bradevik.basic.ui.BltBaseActivity;
import com.bradevik.basic.utils.AppUtils;
import com.bradevik.basic.utils.BltStatusBarManager;
import com.bradevik.basic.utils.GlideRequestOptionHolder;
import com.bradevik.basic.widgets.BltTextView;
import com.bradevik.basic.widgets.BltToolbar;
import com.bradevik.zaltanor.R;
import com.bradevik.zaltanor.adapter.RentBetterMainEndDateAdapter;
import com.bradevik.zaltanor.adapter.RentBetterPrivilegesAdapter;
import com.bradevik.zaltanor.entity.RentBetterMainResp;
import com.bradevik.zaltanor.entity.RentBetterPayInfoResp;
import com.bradevik.zaltanor.entity.RentBetterPrivilegeVO;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

/**
 * 租好点-活动-首页
 */
@Route(path = "/zaltaNorModule/main")
public class RentBetterMainActivity extends BltBaseActivity {
    /**
     * The privilege ids run from 0 to 7 with no gaps. This lets the loop index in createPrivileges
     * serve as the switch key and as the stored privilege id.
     */
    private static final int PRIVILEGE_TOP = 0;
    private static final int PRIVILEGE_PRIORITY_DISPLAY = 1;
    private static final int PRIVILEGE_BRING_LOOK = 2;
    private static final int PRIVILEGE_HOUSEKEEPER = 3;
    private static final int PRIVILEGE_MEMBER_AREA = 4;
    private static final int PRIVILEGE_CLEANING = 5;
    private static final int PRIVILEGE_INTERMEDIARY = 6;
    private static final int PRIVILEGE_CHANNEL_COVER = 7;

    /**
     * Tags the store-info request, so onActivityResult only handles results coming back from that
     * page.
     */
    private static final int STORE_INFO_REQUEST_CODE = 1;

    public BltToolbar toolbar;

    public ImageView backgroundImage;

    public ImageView headPhoto;

    public BltTextView companyName;

    public BltTextView renewNow;

    public TextView privilegeTitle;

    public RecyclerView privilegesList;

    public View dividerView;

    public TextView endDateTitle;

    public RecyclerView endDateList;

    public ScrollView container;

    /**
     * Stays null until the first successful load or a store-info result. onViewClicked and
     * onActivityResult both check it for null.
     */
    private RentBetterMainResp mainResp;
    private RentBetterPrivilegesAdapter privilegesAdapter;
    private RentBetterMainEndDateAdapter endDateAdapter;

    private List<RentBetterPrivilegeVO> createPrivileges() {
        // Builds the eight entries in id order. For example, i = 3 matches PRIVILEGE_HOUSEKEEPER
        // and gets its icon and texts, then privilegeId 3. Each index from 0 to 7 has a case, so
        // every entry is filled.
        List<RentBetterPrivilegeVO> privileges = new ArrayList<>(8);
        RentBetterPrivilegeVO vo;
        for (int i = 0; i < 8; i++) {
            vo = new RentBetterPrivilegeVO();
            switch (i) {
                case PRIVILEGE_TOP:
                    vo.setIcon(R.drawable.ic_top_house_rent_better_main);
                    vo.setTitle("房源置顶");
                    vo.setSubtitle("房源在各软件置顶");
                    break;
                case PRIVILEGE_PRIORITY_DISPLAY:
                    vo.setIcon(R.drawable.ic_priority_display_rent_better_main);
                    vo.setTitle("专属房源展示");
                    vo.setSubtitle("最特别的房源展示");
                    break;
                case PRIVILEGE_BRING_LOOK:
                    vo.setIcon(R.drawable.ic_bring_look_better_rent_better_main);
                    vo.setTitle("带看倾斜");
                    vo.setSubtitle("优先带看");
                    break;
                case PRIVILEGE_HOUSEKEEPER:
                    vo.setIcon(R.drawable.ic_housekeeper_rent_better_main);
                    vo.setTitle("专属管家");
                    vo.setSubtitle("出房、处理租务");
                    break;
                case PRIVILEGE_MEMBER_AREA:
                    vo.setIcon(R.drawable.ic_member_area_rent_better_main);
                    vo.setTitle("租好点专区");
                    vo.setSubtitle("示例平台专属页面");
                    break;
                case PRIVILEGE_CLEANING:
                    vo.setIcon(R.drawable.ic_cleaning_service_rent_better_main);
                    vo.setTitle("维修/保洁对接");
                    vo.setSubtitle("供性价比极高");
                    break;
                case PRIVILEGE_INTERMEDIARY:
                    vo.setIcon(R.drawable.ic_intermediary_union_rent_better_main);
                    vo.setTitle("中介联盟");
                    vo.setSubtitle("联合中介出房");
                    break;
                case PRIVILEGE_CHANNEL_COVER:
                    vo.setIcon(R.drawable.ic_channel_cover_rent_better_main);
                    vo.setTitle("渠道覆盖");
                    vo.setSubtitle("各渠道发布房源");
                    break;
            }
            // The id is set after the switch, so any index without a case would still get an id
            // but no icon or text.
            vo.setPrivilegeId(i);
            privileges.add(vo);
        }
        return privileges;
    }

    /**
     * Saves the response before drawing it, so later clicks and store-info merges work on the
     * loaded data.
     */
    private void loadMainData() {
        new BltRequest.RequestStarter(this)
                .post("User/getRewardOrderList")
                .build()
                .execute(new LoadingHttpObserver<RentBetterMainResp>(mLoadingStatusComponent) {
                    @Override
                    public void onResultOk(RentBetterMainResp resp) {
                        super.onResultOk(resp);
                        mainResp = resp;
                        updateMainView(resp);
                    }
                });
    }

    /**
     * Entrance 2 is sent to the server and passed on to the pay page. That page shows its join
     * title only for entrance 1, so this path gets the renew title.
     */
    private void joinNow() {
        new BltRequest.RequestStarter(this)
                .post("User/nowJoinReward")
                .setEntrance(2)
                .build()
                .execute(new LoadingObserver<RentBetterPayInfoResp>(this) {
                    @Override
                    public void onResultOk(RentBetterPayInfoResp resp) {
                        RentBetterPayActivity.start(RentBetterMainActivity.this, resp, 2);
                    }
                });
    }

    private void initViews() {
        // Must run first, because every view field used below is set by the binding.
        ButterKnife.bind(this);

        // 状态栏白色背景
        BltStatusBarManager statusBarManager = new BltStatusBarManager(this);
        statusBarManager.setStatusBarTintColor(Color.WHITE);

        // Two columns with vertical scrolling turned off, so the eight privileges lay out as four
        // rows and scroll with the outer ScrollView.
        privilegesList.setLayoutManager(new GridLayoutManager(this, 2) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        privilegesAdapter = new RentBetterPrivilegesAdapter();
        // The data is fixed and set before binding. It never comes from the server.
        privilegesAdapter.setNewData(createPrivileges());
        privilegesAdapter.bindToRecyclerView(privilegesList);

        // Loading and error states cover the whole scroll container, and retry calls loadMainData.
        mLoadingStatusComponent.bindContentView(container, this::reloadMainData);

        endDateAdapter = new RentBetterMainEndDateAdapter();
        // Vertical scrolling is turned off here too, so the list grows to full height inside the
        // ScrollView.
        endDateList.setLayoutManager(new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        endDateAdapter.bindToRecyclerView(endDateList);

        // The menu index is ignored. Any menu click opens the bill list.
        toolbar.setMenuClickListener(this::openBillList);
    }

    private Unit reloadMainData() {
        loadMainData();
        return Unit.INSTANCE;
    }

    private void openBillList(View view, int index) {
        startActivity(new Intent(this, RentBetterBillListActivity.class));
    }

    /**
     * Called both after a load and after merging a store-info result. A null response leaves the
     * current views unchanged.
     */
    private void updateMainView(RentBetterMainResp resp) {
        if (resp == null) {
            return;
        }
        endDateAdapter.setNewData(resp.getOrderList());
        Glide.with(this)
                .load(resp.getHeadUrl())
                .apply(GlideRequestOptionHolder.avatarOptions())
                .into(headPhoto);
        companyName.setText(resp.getStoreName());
        // 订单列表为空时隐藏到期日期区域
        if (!AppUtils.isCollectionNotEmpty(resp.getOrderList())) {
            // The title and the list are hidden or shown together, so the header never shows
            // without its rows.
            endDateTitle.setVisibility(View.GONE);
            endDateList.setVisibility(View.GONE);
        } else {
            endDateTitle.setVisibility(View.VISIBLE);
            endDateList.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK from the store-info request is handled. Cancels, and a null data
        // intent, change nothing.
        if (requestCode == STORE_INFO_REQUEST_CODE && resultCode == RESULT_OK) {
            if (data != null) {
                RentBetterMainResp result = data.getParcelableExtra("data");
                // Only the three store fields are copied, so the loaded order list is kept. The
                // whole result is used only when nothing was loaded yet.
                if (mainResp != null) {
                    mainResp.setStoreDesc(result.getStoreDesc());
                    mainResp.setStoreName(result.getStoreName());
                    mainResp.setHeadUrl(result.getHeadUrl());
                } else {
                    mainResp = result;
                }
                updateMainView(mainResp);
            }
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        //handle background layout parser
        BackgroundLibrary.inject(this);
        // BackgroundLibrary.inject runs before super.onCreate and setContentView, so the layout
        // inflated next goes through it.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rent_better_main);
        initViews();
        // Loading starts after initViews, because the success handler writes to endDateAdapter and
        // the bound views.
        loadMainData();
    }

    /**
     * Called by the view binding's click listeners. The avatar and the name open store info only
     * when mainResp is loaded, and the renew button always starts joinNow.
     */
    public void onViewClicked(View view) {
        if (view == headPhoto || view == companyName) {
            if (mainResp != null) {
                RentBetterStoreInfoActivity.startForResult(this, STORE_INFO_REQUEST_CODE, mainResp);
            }
        } else if (view == renewNow) {
            joinNow();
        }
    }
}
