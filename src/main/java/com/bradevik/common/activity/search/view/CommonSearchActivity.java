/*
 * Search screen that collects a keyword, shows grouped results and returns the tapped item to its
 * caller. Debounced edits in the input call the presenter, which reports back through showData,
 * appendData and loadMoreFail. showData flattens a HouseSearchResult into header rows and item
 * rows for the adapter. Tapping a subdistrict, renter or room row puts that entity into the result
 * intent with its name and finishes, and finishing hides the soft keyboard first.
 */
package com.bradevik.common.activity.search.view;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.bradevik.basic.entity.SimpleMultiItemEntity;
import com.bradevik.basic.ui.mvp2.BaseActivity;
import com.bradevik.basic.utils.AppLogger;
import com.bradevik.basic.utils.AppUtils;
import com.bradevik.basic.utils.BltStatusBarManager;
import com.bradevik.basic.utils.DebouncedTextWatcher;
import com.bradevik.basic.utils.DrawableUtils;
import com.bradevik.basic.utils.KeyboardChangeListener;
import com.bradevik.basic.widgets.SimpleItemDecoration;
import com.bradevik.basic.widgets.snackbar.Prompt;
import com.bradevik.basic.widgets.snackbar.SnackbarHelper;
import com.bradevik.common.R;
import com.bradevik.common.activity.search.adapter.CommonSearchAdapter;
import com.bradevik.common.activity.search.adapter.StickyItemDecoration;
import com.bradevik.common.activity.search.presenter.CommonSearchPresenter;
import com.bradevik.common.activity.search.presenter.CommonSearchPresenterImpl;
import com.bradevik.common.entity.HouseSearchResult;
import com.bradevik.componentservice.entity.RoomDetailEntity;
import com.bradevik.componentservice.entity.Subdistrict;
import com.bradevik.componentservice.entity.UserSearchItem;
import com.bradevik.componentservice.util.BaseUrlHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * 通用搜索界面
 */
@Route(path = "/searchModule/search")
public class CommonSearchActivity extends BaseActivity<CommonSearchPresenter> implements CommonSearchView {

    public static final int SEARCH_TYPE_MAX = 11;
    public LinearLayout titleLayout;
    public TextView cancelView;
    public EditText contentEdit;
    public RecyclerView dataList;

    /**
     * Last result passed to showSearchResult; a subdistrict tap reads its hasMoreThanOneLinkman
     * value from here.
     */
    private HouseSearchResult searchResult;
    private CommonSearchAdapter adapter;

    public TextView emptyMessageView;
    public TextView hintView;
    public ConstraintLayout mClContainerBottom;

    /**
     * Kept so initData2 can apply the flag again once the adapter exists.
     */
    private boolean canLoadMore;
    /**
     * Held so showData can pass subdistrictEntered to the sticky header decoration.
     */
    private StickyItemDecoration stickyDecoration;

    @SuppressLint("CheckResult")
    private void initSearchInput() {
        contentEdit.addTextChangedListener(new DebouncedTextWatcher() {
            @Override
            public void onDebouncedTextChanged(Editable s) {
                if (s != null) {
                    String content = s.toString();
                    // Empty text is not sent, so deleting all input leaves the last results in
                    // place; whitespace-only text is sent, and the presenter then clears the list.
                    if (!TextUtils.isEmpty(content)) {
                        AppLogger.logInfo(String.format(" 搜索关键词：%s", content));
                        presenter.fuzzyQuery(content);
                    }

                    // Checked even when a search was sent above; an exact match with this fixed
                    // string opens BaseUrlHelper's switch entry.
                    if (TextUtils.equals("*#*#0000000000#*#*", content)) {
                        BaseUrlHelper.showSwitchEntry(CommonSearchActivity.this, false);
                    }
                }
            }
        });
    }


    private void initRecyclerView() {
        // Divider in the default divider color with a 20 dp value converted to pixels, and none
        // drawn after the last row.
        final SimpleItemDecoration itemDecoration = new SimpleItemDecoration(
                ContextCompat.getColor(this, R.color.default_divider_color),
                AppUtils.dp2px(this, 20.0F),
                0
        );
        itemDecoration.setDrawLastDivider(false);
        itemDecoration.setViewType(2);
        dataList.addItemDecoration(itemDecoration);
        // Added after the divider decoration; the reference is kept for showData.
        stickyDecoration = new StickyItemDecoration(this);
        dataList.addItemDecoration(stickyDecoration);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        dataList.setLayoutManager(layoutManager);
        adapter = new CommonSearchAdapter();
        adapter.bindToRecyclerView(dataList);
        adapter.setOnItemClickListener((adapter, view, position) -> onItemClick(adapter, view, position));
    }

    /**
     * 展示底部区域
     *
     * @param isShowBottom true 显示
     */
    private void setBottomVisibility(boolean isShowBottom, int height) {
        mClContainerBottom.setVisibility(isShowBottom ? View.VISIBLE : View.GONE);
    }


    /**
     * 启动搜索页
     *
     * @param fragment      Fragment
     * @param requestCode   请求code
     * @param searchType    搜索类型
     * @param placeHolder   占位符
     * @param canLoadMore   是否可以加载更多
     */
    public static void startActivityForResult(
            @NonNull Fragment fragment,
            int requestCode,
            int searchType,
            String placeHolder,
            boolean canLoadMore) {

        // The presenter's constructor reads these extras; a searchType outside 0 to 11 makes it
        // throw.
        Intent intent = new Intent(fragment.getContext(), CommonSearchActivity.class);
        intent.putExtra("searchType", searchType);
        intent.putExtra("placeHolder", placeHolder);
        intent.putExtra("canLoadMore", canLoadMore);
        fragment.startActivityForResult(intent, requestCode);
    }

    /**
     * 启动搜索页
     *
     * @param activity      Activity
     * @param requestCode   请求code
     * @param searchType    搜索类型
     * @param placeHolder   占位符
     * @param canLoadMore   是否可以加载更多
     */
    public static void startActivityForResult(
            Activity activity,
            int requestCode,
            int searchType,
            String placeHolder,
            boolean canLoadMore) {

        // Same extras as the Fragment variant, started from an Activity instead.
        Intent intent = new Intent(activity, CommonSearchActivity.class);
        intent.putExtra("searchType", searchType);
        intent.putExtra("placeHolder", placeHolder);
        intent.putExtra("canLoadMore", canLoadMore);
        activity.startActivityForResult(intent, requestCode);
    }

    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Rows matching none of the three entity types below fall to the last branch and are
        // ignored.
        MultiItemEntity baseEntity = (MultiItemEntity) this.adapter.getItem(position);
        Intent intent = new Intent();
        String name = null;
        if (baseEntity instanceof Subdistrict) {
            Subdistrict subdistrict = (Subdistrict) baseEntity;
            name = subdistrict.getSubdistrictName();
            intent.putExtra("subdistrict", subdistrict);
            // Defaults to 0 when no result has been stored.
            int hasMoreThanOneLinkman = 0;
            if (searchResult != null) {
                hasMoreThanOneLinkman = searchResult.getHasMoreThanOneLinkman();
            }
            intent.putExtra("hmtol", hasMoreThanOneLinkman);
            AppLogger.logInfo(" 类型：小区");
        } else if (baseEntity instanceof UserSearchItem) {
            UserSearchItem user = (UserSearchItem) baseEntity;
            name = user.getUsername();
            intent.putExtra("renter", user);
            AppLogger.logInfo(" 类型：租客");
        } else if (baseEntity instanceof RoomDetailEntity) {
            name = ((RoomDetailEntity) baseEntity).getRoomDetail();
            // Only room rows of item type 2 are returned; other room rows do nothing.
            if (baseEntity.getItemType() != 2) {
                return;
            }
            RoomDetailEntity entity = (RoomDetailEntity) baseEntity;
            intent.putExtra("room", entity);
            AppLogger.logInfo(String.format(Locale.CHINA, " 类型：门牌(详细地址)：%d", presenter.getType()));
        } else {
            return;
        }
        // Every returned row carries its display name as searchContent next to its entity extra.
        intent.putExtra("searchContent", name);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public CommonSearchPresenter createPresenter() {
        return new CommonSearchPresenterImpl(this);
    }

    public void initTitleBar() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            cancelView.setBackground(DrawableUtils.createCircleRipple(Color.TRANSPARENT, Color.LTGRAY));
        }
        cancelView.setOnClickListener(view -> onCancelClick(view));
    }


    @SensorsDataInstrumented
    private void onCancelClick(View view) {
        finish();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Builds the flat adapter list in a fixed order: subdistricts, renters, then rooms, each
     * non-empty group led by a type 1 header row. Example: 2 subdistricts, no users and 3 rooms
     * give 1 + 2 + 1 + 3 = 7 rows, or 6 when the search type is 1, since that type drops the room
     * header. A null result clears the list.
     */
    public void showSearchResult(HouseSearchResult result) {
        this.searchResult = result;
        if (result == null) {
            adapter.setNewData(null);
            return;
        }
        List<MultiItemEntity> multiItemEntities = new ArrayList<>();
        //小区
        List<Subdistrict> list = result.getSubdistricts();
        if (list != null && list.size() > 0) {
            multiItemEntities.add(new SimpleMultiItemEntity(getString(R.string.subdistrict), 1));
            multiItemEntities.addAll(list);
        }
        //租客
        List<UserSearchItem> userList = result.getUsers();
        if (userList != null && userList.size() > 0) {
            multiItemEntities.add(new SimpleMultiItemEntity(getString(R.string.renter), 1));
            multiItemEntities.addAll(userList);
        }
        //门牌
        List<RoomDetailEntity> roomList = result.getRoomDetails();
        if (roomList != null && roomList.size() > 0) {
            //搜索类型为1时不显示门牌分组
            if (presenter.getType() != 1) {
                multiItemEntities.add(new SimpleMultiItemEntity(getString(R.string.door_number), 1));
            }
            multiItemEntities.addAll(roomList);
        }
        adapter.setNewData(multiItemEntities);
    }

    /**
     * Shows the rows, then sets the empty-state text; a null hint leaves that text blank.
     */
    public void showResultWithHint(HouseSearchResult result, String hintMessage) {
        showSearchResult(result);
        // The empty view is inflated only on the first call and then reused; later calls just
        // change its text.
        if (emptyMessageView == null) {
            View view = LayoutInflater.from(this).inflate(R.layout.part_no_data, dataList, false);
            emptyMessageView = view.findViewById(R.id.tv_message);
            adapter.setEmptyView(view);
        }
        if (emptyMessageView != null) {
            emptyMessageView.setText(hintMessage);
        }
    }


    @Override
    public void appendData(HouseSearchResult result) {
        List<MultiItemEntity> multiItemEntities = new ArrayList<>();
        if (AppUtils.isCollectionNotEmpty(result.getSubdistricts())) {
            multiItemEntities.addAll(result.getSubdistricts());
        }
        if (AppUtils.isCollectionNotEmpty(result.getUsers())) {
            multiItemEntities.addAll(result.getUsers());
        }
        if (AppUtils.isCollectionNotEmpty(result.getRoomDetails())) {
            multiItemEntities.addAll(result.getRoomDetails());
        }
        if (AppUtils.isCollectionNotEmpty(multiItemEntities)) {
            adapter.addData(multiItemEntities);
            adapter.loadMoreComplete();
        } else {
            adapter.loadMoreEnd();
        }

    }

    @Override
    public void finish() {
        // Runs for cancel, item selection and any other finish.
        AppUtils.hideSoftInputFromView(contentEdit);
        super.finish();
    }

    private void loadMoreResults() {
        presenter.fuzzyQueryNextPage();
    }

    @SuppressLint("CheckResult")
    @Override
    public void initData2(Bundle savedInstanceState) {
        getWindow().setBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(this, R.color.default_background_color)));
        initTitleBar();
        initRecyclerView();
        initSearchInput();
        // setCanLoadMore only stores the flag while adapter is null, so it is applied again here
        // after initRecyclerView has created the adapter.
        setCanLoadMore(canLoadMore);

        // Keyboard changes drive setBottomVisibility.
        new KeyboardChangeListener(this, dataList).
                setKeyboardListener(CommonSearchActivity.this::setBottomVisibility);
    }

    @Override
    public void loadMoreFail(String msg) {
        // Puts the adapter's load-more footer into its failed state.
        adapter.loadMoreFail();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_house_search;
    }

    private void showKeyboard() {
        if (contentEdit != null) {
            AppUtils.showSoftInput(contentEdit);
        }
    }

    @Override
    public void initStatusBar() {
        new BltStatusBarManager(this).setStatusBarTintColor(Color.WHITE);
    }

    @Override
    public void setCanLoadMore(boolean canLoadMore) {
        // The load-more listener is attached only when enabling; disabling leaves any listener in
        // place and turns load-more off.
        if (adapter != null) {
            if (canLoadMore) {
                adapter.setOnLoadMoreListener(this::loadMoreResults, dataList);
            }
            adapter.setEnableLoadMore(canLoadMore);
        }
        this.canLoadMore = canLoadMore;
    }

    @Override
    public void showData(String query, HouseSearchResult result, String emptyMessage, boolean subdistrictEntered) {
        // The keyword and subdistrict state are pushed to the adapter and the sticky decoration
        // before the rows are set.
        adapter.setKeyword(query);
        adapter.setSubdistrictEntered(subdistrictEntered);
        if (stickyDecoration != null) {
            stickyDecoration.setSubdistrictEntered(subdistrictEntered);
        }
        showResultWithHint(result, emptyMessage);
    }

    @Override
    public void showHint(String hint) {
        // The same hint goes to the input field and to hintView.
        contentEdit.setHint(hint);
        hintView.setText(hint);
    }

    @Override
    public void showLoadingPage() {
        // The first call attaches the page view over dataList; later calls reuse pageManager to
        // show loading.
        if (pageManager == null) {
            attachPageView(dataList.getId());
        } else {
            pageManager.showLoading();
        }
    }

    @Override
    public void showPlaceHolder(String placeHolder) {
        // The cursor moves to the end of any placeholder, and the keyboard opens after a 100 ms
        // delay.
        contentEdit.setText(placeHolder);
        if (!TextUtils.isEmpty(placeHolder)) {
            contentEdit.setSelection(placeHolder.length());
        }
        contentEdit.postDelayed(() -> {
            //延时显示键盘
            showKeyboard();
        }, 100);

    }

    @Override
    public void showRequestError(String msg) {
        SnackbarHelper.showPrompt(this, msg, Prompt.WARNING);
    }

    @Override
    public void retryLoading() {
        // Retry repeats the presenter's last keyword search.
        presenter.reQuery();
    }

    public void onClick(View view) {
        // The view binding routes tv_complete clicks here; this only hides the keyboard.
        if (view.getId() == R.id.tv_complete) {
            //隐藏键盘
            AppUtils.hideSoftInputFromView(contentEdit);
        }
    }
}
