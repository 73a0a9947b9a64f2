/*
 * Shows a paged list of photo-audit remarks and times for one house. The house id comes from the
 * "houseId" intent extra set by start and survives recreation through the saved state. initData2
 * builds the views, reads that id and requests page 1. Pull-to-refresh restarts at page 1,
 * load-more asks for pageIndex + 1, and handleResult either replaces the list or appends to it.
 * pageIndex moves forward only when a later page returns items, so a failed or empty load-more
 * asks for the same page again next time.
 */
package com.bradevik.house.ui.media;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bradevik.basic.entity.BeanWrapper;
import com.bradevik.basic.net.BltRequest;
import com.bradevik.basic.net.observer.RefreshHttpObserver;
import com.bradevik.basic.ui.mvp2.BaseActivity;
import com.bradevik.basic.ui.mvp2.BasePresenterInterface;
import com.bradevik.basic.utils.AppUtils;
import com.bradevik.basic.utils.StatusBarUtils;
import com.bradevik.basic.widgets.BltRefreshLayoutX;
import com.bradevik.basic.widgets.BltToolbar;
import com.bradevik.house.R;
import com.bradevik.house.entity.FailReasonEntity;

import java.util.List;

/**
 * Also reachable through ARouter under this path, besides the explicit start helper.
 */
@Route(path = "/houseModule/pictureFailedReasonList")
public class FailReasonsActivity extends BaseActivity {
    /**
     * The three view fields are public because FailReasonsActivity_ViewBinding assigns them from
     * the layout and sets them back to null on unbind.
     */
    public BltToolbar toolbar;

    public RecyclerView recyclerView;

    public BltRefreshLayoutX refreshLayout;

    private static final int PAGE_SIZE = 10;
    /**
     * 1-based number of the last page whose items are shown; only loadFirstPage, initData2 and a
     * non-empty later page in handleResult change it.
     */
    private int pageIndex = 1;

    private String houseId;

    /**
     * The id is stored under the same "houseId" key that initData2 and onSaveInstanceState use.
     */
    public static void start(Activity activity, String houseId) {
        Intent intent = new Intent(activity, FailReasonsActivity.class);
        intent.putExtra("houseId", houseId);
        activity.startActivity(intent);
    }

    private BaseQuickAdapter<FailReasonEntity, BaseViewHolder> adapter = new BaseQuickAdapter<FailReasonEntity, BaseViewHolder>(R.layout.recycle_item_photo_fail_reason) {
        @Override
        public void convert(BaseViewHolder helper, FailReasonEntity item) {
            // Each row shows the entity's remarks and time as given, with no formatting.
            helper.setText(R.id.tv_reason, item.getRemarks())
                    .setText(R.id.tv_date, item.getTime());
        }
    };

    private void initViews() {
        attachPageView(R.id.swipe_refresh_layout);

        refreshLayout.setOnRefreshListener(this::loadFirstPage);
        refreshLayout.setOnLoadMoreListener(this::loadNextPage);

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter.bindToRecyclerView(recyclerView);
        // Shown by the adapter whenever its list is empty, including after a first page that
        // returned nothing.
        adapter.setEmptyView(R.layout.part_no_data, recyclerView);

        // The divider inset is converted from dp once, so the draw loop does no conversion.
        int marginStart = AppUtils.dp2px(this, 20.0F);
        Paint dividerPaint = new Paint();
        dividerPaint.setColor(ContextCompat.getColor(this, R.color.default_divider_color));
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
                // Draws a line under each visible child except the last, from the inset to the
                // child's width; with 3 children on screen, lines go under the first two only.
                int childCount = parent.getChildCount();
                if (childCount > 0) {
                    for (int i = 0; i < childCount - 1; i++) {
                        View child = parent.getChildAt(i);
                        c.drawLine(marginStart, child.getBottom(), child.getWidth(), child.getBottom(), dividerPaint);
                    }
                }
            }
        });
    }

    private void loadFirstPage() {
        pageIndex = 1;
        requestPage(1);
    }

    private void loadNextPage() {
        requestPage(pageIndex + 1);
    }

    private void requestPage(int page) {
        // Skips the request while the refresh layout is unbound, because the observer below needs
        // it; the binding sets the field and unbind clears it.
        if (refreshLayout == null) {
            return;
        }
        // The page number is sent as "P" and the fixed page size of 10 as "S".
        new BltRequest.RequestStarter(this)
                .get("Housepublish/getPhotoAudit")
                .addParam("house_id", houseId)
                .addIntParam("P", page)
                .addIntParam("S", PAGE_SIZE)
                .build()
                .execute(new RefreshHttpObserver<BeanWrapper<List<FailReasonEntity>>>(this, refreshLayout, page) {
                    @Override
                    public void onResultOk(BeanWrapper<List<FailReasonEntity>> resultEntity) {
                        super.onResultOk(resultEntity);
                        // The requested page, not pageIndex, decides in handleResult whether to
                        // replace or append.
                        handleResult(resultEntity, page);
                    }
                });
    }

    private void handleResult(BeanWrapper<List<FailReasonEntity>> resultEntity, int page) {
        List<FailReasonEntity> dataList = null;
        if (resultEntity != null) {
            dataList = resultEntity.getData();
        }
        // Page 1 always replaces the list. A null result gives the adapter an empty list, so the
        // empty view appears.
        if (page == 1) {
            adapter.setNewData(dataList);
            showDataPage();
        } else {
            // Example: with pageIndex 1, load-more requests page 2. If items come back, pageIndex
            // becomes 2 and they are appended. If none come back, load-more is ended and pageIndex
            // stays 1.
            if (AppUtils.isCollectionNotEmpty(dataList)) {
                pageIndex = page;
                adapter.addData(dataList);
                refreshLayout.completeLoadMore();
            } else {
                refreshLayout.endLoadMore();
            }
        }
    }

    @Override
    public void initData2(Bundle savedInstanceState) {
        initViews();
        // A recreated activity takes the id from its saved state rather than from the intent.
        if (savedInstanceState != null) {
            houseId = savedInstanceState.getString("houseId");
        } else {
            houseId = getIntent().getStringExtra("houseId");
        }
        pageIndex = 1;
        requestPage(1);
    }

    @Override
    public BasePresenterInterface createPresenter() {
        // No presenter is used here; this screen issues its request itself in requestPage.
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_house_photo_fail_reason;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("houseId", houseId);
    }

    @Override
    public void initStatusBar() {
        StatusBarUtils.setStatusBarColor(this, Color.WHITE);
    }

    @Override
    public void retryLoading() {
        super.retryLoading();
        // A retry from the error page always reloads from page 1.
        requestPage(1);
    }
}
