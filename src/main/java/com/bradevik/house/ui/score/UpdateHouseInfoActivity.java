/*
 * Screen that shows scoring rules from Zuhaodian/houseEmptyTimeScoreRule above a paged list of
 * houses from Zuhaodian/emptyTimeHouseList, ten per page. onCreate starts two independent loads:
 * loadData for the rules behind mLoadingStatusComponent, and loadHouseList(1) from initView behind
 * pageLoader and the refresh layout. pageIndex holds the last page loaded successfully;
 * pull-to-refresh starts again at page 1 and load-more asks for pageIndex + 1. A row's reshelve
 * callback opens a HouseStatusPopWindow, whose chosen status is posted to House/updateHouseStatus;
 * on success page 1 reloads and a HouseChangeEvent goes out on EventBus. Key-location results from
 * another activity are passed into the popup.
 */
package com.bradevik.house.ui.score;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import app.loading.LoadingPage;

import app.callback.LoadingObserver;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.elvalio.baseui.toast.ToastUtils;
import com.noober.background.BackgroundLibrary;
import com.bradevik.basic.net.BltRequest;
import com.bradevik.basic.net.observer.LoadingHttpObserver;
import com.bradevik.basic.net.observer.RefreshHttpObserver;
import com.bradevik.basic.ui.BltBaseActivity;
import com.bradevik.basic.utils.AppUtils;
import com.bradevik.basic.utils.BltStatusBarManager;
import com.bradevik.basic.utils.RichTextHelper;
import com.bradevik.basic.widgets.BltRefreshLayoutX;
import com.bradevik.basic.widgets.BltTextView;
import com.bradevik.componentservice.entity.HouseDetailEntity;
import com.bradevik.house.R;
import com.bradevik.house.entity.HouseInfoEntity;
import com.bradevik.house.entity.UpdateHouseInfoEntity;
import com.bradevik.house.ui.add.AddHouseActivity;
import com.bradevik.house.ui.detail.HouseStatusPopWindow;
import com.bradevik.house.ui.detail.view.HouseDetailActivity;
import com.bradevik.house.ui.score.adapter.RentHouseInfoAdapter;
import com.bradevik.house.ui.score.adapter.ScoreStandardAdapter;

import com.bradevik.landlord.entity.HouseChangeEvent;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

import org.greenrobot.eventbus.EventBus;

@Route(path = "/houseModule/timelyUpdateHouseStatus")
public class UpdateHouseInfoActivity extends BltBaseActivity {


    /**
     * Public because the binding class assigns them. They are null before ButterKnife.bind and
     * after unbind.
     */
    public TextView tvContentTitle;
    public BltTextView bltTvRule;
    public RecyclerView rvScore;
    public View llScore;
    public ImageView ivHideShowScore;
    public View llContainer;
    public RecyclerView rvRentHouse;
    public BltRefreshLayoutX bltRefreshLayout;

    //评分标准
    private ScoreStandardAdapter scoreAdapter;
    /**
     * Holds the house rows: page 1 replaces its data and later pages append to it.
     */
    private RentHouseInfoAdapter rentHouseAdapter;
    /**
     * The popup most recently opened from a row, replaced on each tap; onActivityResult writes
     * key-location results into it.
     */
    private HouseStatusPopWindow mHouseStatusPopWindow;

    /**
     * Bound in initView to the refresh layout with refreshHouseList, which reloads page 1.
     */
    private final LoadingPage pageLoader = new LoadingPage();
    /**
     * Changed only in the success callback of loadHouseList, so a failed load-more leaves it as it
     * was and the next load-more asks for the same page again.
     */
    private int pageIndex = 1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        BackgroundLibrary.inject(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update_house_info);
        ButterKnife.bind(this);

        BltStatusBarManager statusBarManager = new BltStatusBarManager(this);
        statusBarManager.setStatusBarTintColor(Color.WHITE);
        // The rules request reports its loading state over llContainer, with reloadData, which
        // repeats only the rules request, as the retry action.
        mLoadingStatusComponent.bind(llContainer, this::reloadData);
        // initView must run first because bindData fills scoreAdapter, which initView creates.
        initView();
        loadData();
    }

    private void initView() {
        scoreAdapter = new ScoreStandardAdapter();
        scoreAdapter.bindToRecyclerView(rvScore);

        rentHouseAdapter = new RentHouseInfoAdapter();
        rentHouseAdapter.bindToRecyclerView(rvRentHouse);
        // Shown whenever the adapter has no rows, including after a page 1 that returns an empty
        // list.
        rentHouseAdapter.setEmptyView(R.layout.part_no_data, rvRentHouse);
        rvRentHouse.setNestedScrollingEnabled(false);
        // The callback gets the row's house info, the tapped view and a context, and the popup
        // uses all three.
        rentHouseAdapter.setReshelvesCallback((info, view, context) -> showHouseStatusPopup(info, view, context));
        pageLoader.bind(bltRefreshLayout, this::refreshHouseList);

        // 设置下拉刷新
        bltRefreshLayout.setOnRefreshListener(this::refreshFromStart);

        // 上拉加载
        bltRefreshLayout.setOnLoadMoreListener(this::loadMoreHouses);

        // 加载数据
        loadHouseList(1);

    }


    public void onViewClick(View view) {
        int id = view.getId();
        if (id == R.id.iv_hide_show_score) {
            // Toggles the score block and swaps the arrow icon to match: down when hidden, up when
            // shown.
            if (llScore.getVisibility() == View.VISIBLE) {
                llScore.setVisibility(View.GONE);
                ivHideShowScore.setImageResource(R.drawable.ic_arrow_down_house_list);
            } else {
                llScore.setVisibility(View.VISIBLE);
                ivHideShowScore.setImageResource(R.drawable.ic_arrow_up_house_list);
            }
        } else if (id == R.id.tv_publish_house) {
            // 发布
            AddHouseActivity.startActivity(this, null, 3);
        }
    }

    private void loadData() {
        // Fills the title, rule text and score standards in one request.
        new BltRequest.RequestStarter(this).post("Zuhaodian/houseEmptyTimeScoreRule")
                .build().execute(new LoadingHttpObserver<UpdateHouseInfoEntity>(mLoadingStatusComponent) {
                    @Override
                    public void onResultOk(UpdateHouseInfoEntity entity) {
                        super.onResultOk(entity);
                        bindData(entity);
                    }
                });
    }

    /**
     * Returns Unit because pageLoader.bind takes a Kotlin function that returns Unit.
     */
    private Unit refreshHouseList() {
        loadHouseList(1);
        return Unit.INSTANCE;
    }

    private void refreshFromStart() {
        loadHouseList(1);
        // Load-more is switched off on the adapter while the refresh of page 1 is under way.
        rentHouseAdapter.setEnableLoadMore(false);
    }

    private void loadMoreHouses() {
        loadHouseList(this.pageIndex + 1);
        // Pull-to-refresh is switched off while the next page loads, so a refresh cannot start
        // over it.
        bltRefreshLayout.setEnabled(false);
    }

    private void loadHouseList(int page) {
        // P is the page number, S is the page size of 10, which also sets the end-of-list test
        // below, and entrance is fixed at 1. The page number is also handed to the observer.
        new BltRequest.RequestStarter(this).post("Zuhaodian/emptyTimeHouseList")
                .putInt("P", page)
                .putInt("S", 10)
                .putInt("entrance", 1)
                .build().execute(new RefreshHttpObserver<HouseInfoEntity>(pageLoader, bltRefreshLayout, page) {
                    @Override
                    public void onResultOk(HouseInfoEntity result) {
                        super.onResultOk(result);
                        // The copy is sized from the response and stays empty when the list or its
                        // house_info_list is null.
                        List<HouseInfoEntity.RentHouseEntity.HouseInfo> listData = new ArrayList<>(result.getList()!=null&&result.getList().getHouse_info_list()!=null?result.getList().getHouse_info_list().size():0);
                        if (result.getList() != null && AppUtils.isCollectionNotEmpty(result.getList().getHouse_info_list())) {
                            listData.addAll(result.getList().getHouse_info_list());
                        }
                        // Page 1 replaces all rows, and an empty result there shows the empty
                        // view. Later pages append any rows and end the load-more spinner.
                        if (page == 1) {
                            rentHouseAdapter.setNewData(listData);
                        } else {
                            if (AppUtils.isCollectionNotEmpty(listData)) {
                                rentHouseAdapter.addData(listData);
                            }
                            rentHouseAdapter.loadMoreComplete();
                        }
                        // Amounts to fewer than 10 rows, with an empty list counting as 0.
                        // Example: page 3 returning 4 rows appends them and ends paging, while
                        // exactly 10 rows leave load-more active.
                        if (!AppUtils.isCollectionNotEmpty(listData) || (AppUtils.isCollectionNotEmpty(listData) && listData.size() < 10)) {
                            rentHouseAdapter.loadMoreEnd();
                        }
                        // Set only after the rows are applied, so load-more always follows the
                        // last page that succeeded.
                        pageIndex = page;
                    }
                });
    }

    /**
     * Repeats only the rules request, not the house list.
     */
    private Unit reloadData() {
        loadData();
        return Unit.INSTANCE;
    }

    private void bindData(UpdateHouseInfoEntity entity) {
        if (entity != null) {
            // The part of the title matching getTitleHighlight is drawn in the highlight color.
            RichTextHelper.from(this, entity.getTitle())
                    .find(entity.getTitleHighlight())
                    .textColor(R.color.color_ffd123).into(tvContentTitle);
            bltTvRule.setText(entity.getRule());
            // An empty or null standards list leaves the rows already shown in place.
            if (scoreAdapter != null && AppUtils.isCollectionNotEmpty(entity.getList())) {
                scoreAdapter.setNewData(entity.getList());
            }

        }
    }

    /**
     * Builds a HouseDetailEntity holding only the row's house id and status for the popup. The
     * context is cast to both Activity and FragmentActivity, so it must be a FragmentActivity or a
     * ClassCastException is thrown.
     */
    private void showHouseStatusPopup(HouseInfoEntity.RentHouseEntity.HouseInfo houseInfo, View view, Context context) {
        HouseDetailEntity afterAddHouseEntity = new HouseDetailEntity();
        afterAddHouseEntity.setHouse_id(houseInfo.getHouseId());
        afterAddHouseEntity.setHouse_status(houseInfo.getHouseStatus());
        // Stored in the field before it is shown so onActivityResult can reach it while it is
        // open.
        mHouseStatusPopWindow = HouseStatusPopWindow.newInstance((Activity) context, afterAddHouseEntity, ((FragmentActivity) context).getSupportFragmentManager()).apply();
        mHouseStatusPopWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0);
        mHouseStatusPopWindow.setDefaultHouseStatus("重新上架房源，需要选择可带看时间和钥匙位置");
        mHouseStatusPopWindow.setHouseRenterStatusListener(new HouseStatusPopWindow.OnHouseRenterStatusListener() {
            @Override
            public void onHouseStatus(String houseStatus, String houseKey, String houseKeyPsw, String tripTimeSetting, String enterTime) {
                // The house id comes from the clicked row, and the enter time is not sent.
                updateHouseStatus(houseInfo.getHouseId(), houseStatus, houseKey, houseKeyPsw, tripTimeSetting);
            }
        });
    }

    /**
     * Sends the key fields only when houseStatus is "0". The key is shifted by 2 before sending:
     * key "1" becomes house_key 3, and a null or invalid key becomes 2. A valid key that is not a
     * decimal integer makes Integer.parseInt throw before any request is sent.
     */
    public void updateHouseStatus(String houseId,
                                  String houseStatus,
                                  String key,
                                  String houseKeyPsw,
                                  String tripTimeSetting) {
        BltRequest.RequestBuilder requestBuilder = new BltRequest.RequestStarter(this).post("House/updateHouseStatus");
        if (!TextUtils.isEmpty(houseStatus)) {
            if ("0".equals(houseStatus)) {
                int keyValue = AppUtils.isStringValid(key) ? Integer.parseInt(key) : 0;
                // 转成api对应的值
                keyValue = keyValue + 2;
                requestBuilder
                        .putInt("house_key", keyValue)//钥匙
                        .putString("house_key_password", houseKeyPsw)//密码
                        .putString("trip_time_setting", tripTimeSetting);//带看时间限制

            }
        }

        // house_id and house_status are always sent, so an empty status produces a request with
        // only these two values.
        requestBuilder.putString("house_id", houseId)
                .putString("house_status", houseStatus)
                .build()
                .execute(new LoadingObserver<String>(this) {
            @Override
            public void onResultOk(String result) {
                ToastUtils.showSuccess("修改成功");

                // Reloads page 1, so pageIndex falls back to 1 once that load succeeds.
                loadHouseList(1);

                // Posted after the toast and reload, so other screens that subscribe to
                // HouseChangeEvent can refresh.
                EventBus.getDefault().post(new HouseChangeEvent());
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // REQUEST_CODE_KEY_LOCATION returns the key location chosen for the popup. The result is
        // dropped if no popup has been opened yet.
        if (requestCode == HouseDetailActivity.REQUEST_CODE_KEY_LOCATION && resultCode == Activity.RESULT_OK) {
            if (mHouseStatusPopWindow != null) {
                String location = data.getStringExtra("key_location");
                String psw = data.getStringExtra("house_key_password");
                String locationValue = data.getStringExtra("key_location_value");
                // The three values go in together and update the popup that is still open.
                mHouseStatusPopWindow.setKeyLocation(location, locationValue, psw);
            }
        }
    }
}
