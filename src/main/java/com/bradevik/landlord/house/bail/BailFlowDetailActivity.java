/*
 * Shows a paged list of deposit flow records from "Deposit/flowList", filtered by category,
 * deposit type and operation date. onCreate wires the views and loads page 1. Pull-to-refresh,
 * retry and every filter change reload page 1, while load-more asks for pageIndex + 1. pageIndex
 * moves only when a response succeeds, and bindFlowData reads it to choose between replacing and
 * appending rows. Each response also rebuilds the filter option arrays, with "全部" at index 0, and
 * rebinds the filter tabs to popups that map a picked position back to an id in that same
 * response.
 */
package com.bradevik.landlord.house.bail;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.PopupWindow;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.noober.background.BackgroundLibrary;
import com.bradevik.basic.net.BltRequest;
import com.bradevik.basic.net.observer.RefreshHttpObserver;
import com.bradevik.basic.ui.BltBaseActivity;
import com.bradevik.basic.utils.BltStatusBarManager;
import com.bradevik.basic.utils.AppUtils;
import com.bradevik.basic.widgets.BltRefreshLayoutX;
import com.bradevik.basic.widgets.HighLightTextView;
import com.bradevik.landlord.R;
import com.bradevik.landlord.entity.BailFlowEntity;
import com.bradevik.landlord.house.bail.adapter.BailFlowAdapter;
import com.bradevik.landlord.utils.PopupWindowsUtils;

import kotlin.Unit;

/**
 * 保证金流水明细页
 */
public class BailFlowDetailActivity extends BltBaseActivity {

    /**
     * Request code that onActivityResult matches to recognise the date chooser's reply.
     */
    private static final int REQUEST_CHOOSE_DATE = 273;
    public View flowDetailLayout;
    public HighLightTextView tvClassify;
    public HighLightTextView tvType;
    public HighLightTextView tvDate;
    public BltRefreshLayoutX refreshLayout;
    public RecyclerView recyclerView;

    private BailFlowAdapter adapter;

    private String[] classifyNames;//分类数组
    private String[] typeNames;//保证金类型数组

    /**
     * These three filters start as null and are sent with every request; picking "全部" or clearing
     * the date sets them to an empty string instead.
     */
    private String classifyId;//筛选用 分类id
    private String marginType;//筛选用 保证金类型
    private String operationTime;//筛选用 操作时间
    /**
     * Last page that loaded successfully. It is set in onResultOk rather than when a request
     * starts, so a failed load-more asks for the same next page again.
     */
    private int pageIndex = 1;//当前页码
    private int pageSize = 10;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Runs before super.onCreate and setContentView, so it is in place before the layout is
        // inflated.
        BackgroundLibrary.inject(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bail_flow_detail);
        new BltStatusBarManager(this)
                .setStatusBarTintColor(Color.WHITE);
        // Must follow setContentView and precede the attach call, because it fills refreshLayout
        // and the other view fields from the inflated layout.
        ButterKnife.bind(this);
        mLoadingStatusComponent.attach(refreshLayout, this::onRetry);
        initView();
        loadFlowList(pageIndex);
    }


    private void initView() {
        // Resource arrays are only the starting labels; bindFlowData replaces them when a response
        // carries its own lists. The tab click listeners are set there too, so tapping a tab does
        // nothing until such a response arrives.
        classifyNames = getResources().getStringArray(R.array.classifyType);
        typeNames = getResources().getStringArray(R.array.bailType);

        adapter = new BailFlowAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter is bound to the list before setEmptyView, which is given the RecyclerView as
        // the parent of the empty layout.
        adapter.bindToRecyclerView(recyclerView);
        adapter.setEmptyView(R.layout.part_no_data, recyclerView);
        refreshLayout.setOnLoadMoreListener(this::loadNextPage);
        refreshLayout.setColorSchemeResources(R.color.colorPrimary, R.color.colorPrimaryDark);
        refreshLayout.setOnRefreshListener(this::refreshFlowList);
        adapter.setOnItemClickListener(this::onItemClick);
        tvDate.setOnClickListener(this::openDateChooser);
    }


    /**
     * 加载当前页内容
     */
    private void loadFlowList(int page) {
        // "P" and "S" carry the page number and page size. The page is also handed to the
        // observer, so it can treat page 1 as a refresh and later pages as load-more.
        new BltRequest.RequestStarter(this)
                .post("Deposit/flowList")
                .paramInt("P", page)
                .paramInt("S", pageSize)
                .param("classify_id", classifyId)
                .param("margin_type", marginType)
                .param("operation_time", operationTime)
                .build()
                .execute(new RefreshHttpObserver<BailFlowEntity>(mLoadingStatusComponent, refreshLayout, page) {
                    @Override
                    public void onResultOk(BailFlowEntity entity) {
                        super.onResultOk(entity);
                        // Set before bindFlowData, which uses pageIndex to decide whether this
                        // response replaces or extends the list.
                        pageIndex = page;
                        bindFlowData(entity);
                    }
                });
    }

    /**
     * 加载成功 进行数据的绑定
     */
    private void bindFlowData(BailFlowEntity entity) {
        if (entity == null) {
            return;
        }
        // Page 1 replaces the rows, even with a null list. Later pages are appended only when they
        // carry a list.
        if (1 == pageIndex) {
            adapter.setNewData(entity.getList());
        } else if (entity.getList() != null) {
            adapter.addData(entity.getList());
        }

        // A short page means the end. With pageSize 10, a page of 7 rows calls loadMoreEnd and
        // stops load-more, while a full page of 10 leaves it open, so one more request may come
        // back empty.
        if (entity.getList()==null||entity.getList().size() < pageSize){
            adapter.loadMoreEnd();
        }

        if (AppUtils.isNotEmpty(entity.getClassifyList())) {
            // The array is one longer than the server list, so position i maps to
            // classifyList.get(i - 1). For example, 3 categories give 4 entries: "全部" plus the 3
            // names.
            classifyNames = new String[entity.getClassifyList().size() + 1];
            classifyNames[0] = "全部";

            for (int i = 1; i < classifyNames.length; i++) {
                classifyNames[i] = entity.getClassifyList().get(i - 1).getName();
            }

            // The lambda captures this response, so a pick is resolved against the list of the
            // latest response that had categories.
            tvClassify.setOnClickListener(view -> showClassifyPopup(entity, view));
        }
        // Same layout as the category array: "全部" at 0, then the type names shifted by one.
        if (AppUtils.isNotEmpty(entity.getTypeList())) {
            typeNames = new String[entity.getTypeList().size() + 1];

            typeNames[0] = "全部";

            for (int i = 1; i < typeNames.length; i++) {
                typeNames[i] = entity.getTypeList().get(i - 1).getName();
            }

            tvType.setOnClickListener(view -> showTypePopup(entity, view));
        }
    }

    /**
     * 点击事件
     */
    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Casts the tapped row to BailFlowInfo and opens its bill with entrance "2".
        if (AppUtils.isNotEmpty(adapter.getData()))
            BillDetailActivity.start(this,((BailFlowEntity.BailFlowInfo) adapter.getData().get(position)).getBillId(),"2");
    }

    /**
     * 打开 时间选择
     */
    private void openDateChooser(View view) {
        // Sends the date label's current text as "start_date"; with no date chosen, that is the
        // placeholder label.
        startActivityForResult(new Intent(this, DateChooseActivity.class).putExtra("start_date", tvDate.getText().toString().trim()), REQUEST_CHOOSE_DATE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only an OK result from the date chooser changes the filter; a cancelled chooser leaves
        // it as it was.
        if (requestCode == REQUEST_CHOOSE_DATE && resultCode == RESULT_OK) {
            operationTime = data.getStringExtra("choose_date");
            // An empty or missing date clears the filter and restores the "时间" placeholder without
            // highlight.
            if (TextUtils.isEmpty(operationTime)) {
                tvDate.setText("时间");
                tvDate.setHighLight(false);
            } else {
                tvDate.setText(data.getStringExtra("choose_date"));
                tvDate.setHighLight(true);
            }
            // Filtered results start over from page 1, so they replace the list instead of being
            // appended.
            pageIndex = 1;
            loadFlowList(pageIndex);
        }
    }

    /**
     * 下拉刷新
     */
    private void refreshFlowList() {
        loadFlowList(1);
    }

    /**
     * 上拉加载更多
     */
    private void loadNextPage() {
        // Counts from the last page that loaded, not from the last page requested.
        loadFlowList(pageIndex + 1);

    }

    /**
     * 失败页重新加载
     */
    private Unit onRetry() {
        loadFlowList(1);
        // The retry callback is a Kotlin function type, so it must return Unit.
        return Unit.INSTANCE;
    }


    /**
     * 展示筛选框 分类
     *
     * @param entity 选中后用于取分类id
     */
    private void showClassifyPopup(BailFlowEntity entity, View view) {
        //显示当前选中项
        String selectedName = tvClassify.getTag() == null ? "全部" : (String) tvClassify.getTag();

        // The tab shows as checked while the popup is open; the dismiss callback unchecks it.
        tvClassify.setChecked(true);
        // The popup is anchored on flowDetailLayout and sized from the list's measured height. The
        // current name is passed so the popup can mark it.
        PopupWindowsUtils.showSelectableStringListPopup(flowDetailLayout, classifyNames, recyclerView.getMeasuredHeight(), true, selectedName, (BaseQuickAdapter adapter, View view1, int position) -> {
            onClassifySelected(entity, adapter, view1, position);
        }, (PopupWindow popupWindow) -> {
            onClassifyPopupDismiss(popupWindow);
        });
    }

    /**
     * Position 0 ("全部") resets the label to "分类", clears the highlight and tag, and sets the id to
     * "". Any other position uses classifyNames[position] for the label and tag, and
     * classifyList.get(position - 1) for the id. For example, position 2 selects the second
     * category.
     */
    private void onClassifySelected(BailFlowEntity entity, BaseQuickAdapter adapter, View view, int position) {
        tvClassify.setHighLight(true);
        if (position == 0) {
            tvClassify.setText("分类");
            tvClassify.setHighLight(false);
            tvClassify.setTag(null);
        } else {
            tvClassify.setHighLight(true);
            tvClassify.setText(classifyNames[position]);
            tvClassify.setTag(classifyNames[position]);
        }
        if (position == 0) {
            classifyId = "";
        } else {
            classifyId = entity.getClassifyList().get(position - 1).getId();
        }
        // A new filter reloads from page 1 so that the list is replaced.
        pageIndex = 1;
        loadFlowList(pageIndex);
    }

    private void onClassifyPopupDismiss(PopupWindow popupWindow) {
        tvClassify.setChecked(false);
    }

    /**
     * 展示筛选框 类型
     *
     * @param entity 选中后用于取类型id
     */
    private void showTypePopup(BailFlowEntity entity, View view) {
        //显示当前选中项
        String selectedName = tvType.getTag() == null ? "全部" : (String) tvType.getTag();

        // Checked while the popup is open; onTypePopupDismiss unchecks it.
        tvType.setChecked(true);
        PopupWindowsUtils.showSelectableStringListPopup(flowDetailLayout, typeNames, recyclerView.getMeasuredHeight(), true, selectedName, (BaseQuickAdapter adapter, View view1, int position) -> {
            onTypeSelected(entity, adapter, view1, position);
        }, (PopupWindow popupWindow) -> {
            onTypePopupDismiss(popupWindow);
        });

    }

    /**
     * Mirrors onClassifySelected for deposit type. Position 0 restores "保证金类型" and sets marginType
     * to "". Position n takes typeList.get(n - 1).getId().
     */
    private void onTypeSelected(BailFlowEntity entity, BaseQuickAdapter adapter, View view, int position) {
        tvType.setHighLight(true);
        if (position == 0) {
            tvType.setText("保证金类型");
            tvType.setHighLight(false);
            tvType.setTag(null);
        } else {
            tvType.setHighLight(true);
            tvType.setTag(typeNames[position]);
            tvType.setText(typeNames[position]);
        }
        if (position == 0) {
            marginType = "";
        } else {
            marginType = entity.getTypeList().get(position - 1).getId();
        }
        pageIndex = 1;
        loadFlowList(pageIndex);
    }

    private void onTypePopupDismiss(PopupWindow popupWindow) {
        tvType.setChecked(false);
    }
}
