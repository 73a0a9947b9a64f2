/*
 * Shows a paged coupon list from /Coupon/getCouponList, where the search box, sort popup and
 * status popup each store a filter field that every fetch sends. fetchCouponList is the single
 * loading path. Refresh, retry, filter changes, voiding and change events all load page 1, which
 * replaces the rows; load more asks for pageNum + 1 and appends. Voiding goes through a confirm
 * dialog, then a request, then a page-1 reload. Company and contract changes reload at once while
 * resumed, or set pendingRefresh for onResume. Helpers build date and hour labels with
 * label-to-value maps for a two-column bottom dialog.
 */
package com.bradevik.landlord.coupon;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.elvalio.baseui.toast.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.noober.background.view.BLTextView;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.bradevik.basic.R;
import com.bradevik.basic.altertdialog.AlterDialogBuilder;
import com.bradevik.basic.altertdialog.AlterDialogFragment;
import com.bradevik.basic.net.BaseResultObserver;
import com.bradevik.basic.net.BltRequest;
import com.bradevik.basic.net.observer.RefreshHttpObserver;
import com.bradevik.basic.ui.BltBaseActivity;
import com.bradevik.basic.ui.dialog.BottomDoubleListDialogFragment;
import com.bradevik.basic.utils.AppUtils;
import com.bradevik.basic.utils.BltStatusBarManager;
import com.bradevik.basic.utils.pipe.PipeManager;
import com.bradevik.basic.widgets.BltRefreshLayoutX;
import com.bradevik.basic.widgets.BltTextView;
import com.bradevik.basic.widgets.BltToolbar;
import com.bradevik.basic.widgets.ClearEditText;
import com.bradevik.componentservice.entity.CompanyData;
import com.bradevik.componentservice.pipe.CompanyChangePipe;
import com.bradevik.componentservice.pipe.ContractChangeEventPipe;
import com.bradevik.componentservice.popup.CompanyManagePopup;
import com.bradevik.landlord.apartmentmanagement.housereservation.CreateHouseReservationActivity;
import com.bradevik.landlord.coupon.adapter.CouponAdapter;
import com.bradevik.landlord.coupon.entity.CouponList;
import com.xuexiang.xui.b;
import com.xuexiang.xui.adapter.simple.c;
import com.xuexiang.xui.widget.popupwindow.popup.XUIListPopup;
import response.BltResponse;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.Unit;

/**
 * 描述：优惠劵
 */
public class CouponListActivity extends BltBaseActivity implements CompanyChangePipe, ContractChangeEventPipe, View.OnClickListener {
    public BltToolbar toolbar;
    public BltTextView firstTabText;//第一个标题
    public BltTextView secondTabText;//第二个标题
    public BltTextView thirdTabText;//第三个标题
    public LinearLayout companyLayout;//集团权限筛选布局
    public TextView companyNameText;//当前公司名称
    public ClearEditText searchEditText;//输入搜索的输出框
    public BLTextView searchButton;//搜索按钮
    public RecyclerView recyclerView;//试图列表
    public BltRefreshLayoutX refreshLayout;//刷新的组建
    public BltTextView[] tabTexts;

    private TextView sortText;//排序筛选标题
    private TextView typeText;//类型筛选标题

    private TextView createCouponText;//创建优惠券
    private TextView disperseCouponText;//分发优惠券

    private CouponAdapter couponAdapter;
    private CompanyManagePopup companyPopup;//公司筛选弹框

    /**
     * Set when a company or contract change arrives while the screen is not resumed; onResume
     * consumes it with one page-1 reload and then clears it.
     */
    private boolean pendingRefresh = false;
    /**
     * Last page loaded successfully. Load more requests pageNum + 1, and this changes only inside
     * a successful response, so a page that fails is requested again on the next load more.
     */
    private int pageNum = 1;//分页

    /**
     * Sent as user_mobile on every list request; stays empty until the search button copies the
     * search box text in.
     */
    private String userMobile = "";//手机号
    private String selectedDate = "";//选择时间
    /**
     * sortType holds "1" or "2" from the sort popup, and statusFilter holds "" for all or "1" to
     * "3"; both start empty and go out with every fetch.
     */
    public String sortType = "";
    public String statusFilter = "";
    public String timeFilter = "";

    /**
     * Label-to-value lookups filled by getDateOptions and getHourOptions; the dialog's confirm
     * handler reads values back by the picked label.
     */
    public List<String> dateList = new ArrayList<>();
    public Map<String, String> dateValueMap = new HashMap<>();
    public List<String> hourList = new ArrayList<>();
    public Map<String, String> hourValueMap = new HashMap<>();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        b.k(this);
        super.onCreate(savedInstanceState)
        ;
        setContentView(com.bradevik.landlord.R.layout.activity_coupon_list);
        ButterKnife.bind(this);
        // Registers this activity, which implements the company and contract change callbacks
        // handled below.
        PipeManager.getInstance().register(this);
        new BltStatusBarManager(this).setStatusBarTintColor(Color.WHITE);
        initViews();
        // First load: page 1 with every filter empty.
        fetchCouponList(1);
    }

    private void initViews() {
        recyclerView = findViewById(com.bradevik.landlord.R.id.mRecyclerView);
        // The refresh layout id comes from the basic module's R, while the other views use the
        // landlord module's R.
        refreshLayout = findViewById(R.id.bltrefreshlayout);

        searchEditText = findViewById(com.bradevik.landlord.R.id.ed_search);
        searchButton = findViewById(com.bradevik.landlord.R.id.tv_search);
        sortText = findViewById(com.bradevik.landlord.R.id.tv_sort);
        typeText = findViewById(com.bradevik.landlord.R.id.tv_type);
        disperseCouponText = findViewById(com.bradevik.landlord.R.id.tvDisperseCoupon);
        createCouponText = findViewById(com.bradevik.landlord.R.id.tvCreateCoupon);

        searchButton.setOnClickListener(this);
        sortText.setOnClickListener(this);
        typeText.setOnClickListener(this);
        createCouponText.setOnClickListener(this);
        disperseCouponText.setOnClickListener(this);

        couponAdapter = new CouponAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        couponAdapter.bindToRecyclerView(recyclerView);
        // part_no_data is inflated against the RecyclerView and set as the adapter's empty view.
        couponAdapter.setEmptyView(com.bradevik.landlord.R.layout.part_no_data, recyclerView);

        // Pull to refresh restarts at page 1, and load more asks for the page after the last one
        // loaded.
        refreshLayout.setOnRefreshListener(this::refreshList);
        refreshLayout.setOnLoadMoreListener(this::loadNextPage);
        couponAdapter.setOnItemClickListener((adapter, view, position) -> {
        });
        couponAdapter.setOnItemChildClickListener(this::handleItemChildClick);
        // Retry from the loading status view also restarts at page 1.
        mLoadingStatusComponent.bind(refreshLayout, this::reloadFromStart);
    }

    private void refreshList() {
        fetchCouponList(1);
    }

    private void loadNextPage() {
        fetchCouponList(pageNum + 1);
    }

    /**
     * Posts one list request with the current filters, sending S as 10 and P as the requested
     * page. The observer also receives the loading component, the refresh layout and the page.
     */
    private void fetchCouponList(int page) {
        new BltRequest.RequestStarter(this).post("/Coupon/getCouponList")
                .addParam("S", 10)
                .addParam("P", page)
                .addParam("user_mobile", userMobile)
                .addParam("code_status", statusFilter)
                .addParam("sort_type", sortType)
                .build().execute(new RefreshHttpObserver<CouponList>(mLoadingStatusComponent, refreshLayout, page) {
                    @Override
                    public void onResultOk(CouponList couponList) {
                        super.onResultOk(couponList);
                        // Page 1 replaces the rows, passing null when the response has no body.
                        if (page == 1) {
                            couponAdapter.setNewData(couponList != null ? couponList.getList() : null);
                        } else {
                            // A later page with no body leaves the current rows unchanged.
                            if (couponList != null) {
                                couponAdapter.addData(couponList.getList());
                            }
                        }
                        // A missing or empty list ends load more. For example, if page 4 returns
                        // zero items, the list is marked as finished after page 3's rows.
                        if (couponList == null || !AppUtils.isCollectionNotEmpty(couponList.getList())) {
                            couponAdapter.loadMoreEnd();
                        }
                        // Recorded only after the data is applied, so loadNextPage continues from
                        // the last page received.
                        pageNum = page;
                    }
                });
    }

    /**
     * Looks up the tapped row and acts on the child view id; the two ids differ, so at most one
     * branch runs.
     */
    private void handleItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        CouponList.CouponItem item = couponAdapter.getItem(position);
        // A position with no item does nothing.
        if (item == null) {
            return;
        }

        // tvCancel comes from the basic module's R and opens the void confirmation with status 3
        // and the row position.
        if (view.getId() == R.id.tvCancel) {
            showVoidConfirm(item.getCode_id(), 3, position);
        }

        if (view.getId() == com.bradevik.landlord.R.id.btReappointment) {
            // Opens the reservation screen in edit mode, with the whole row serialized by Gson
            // into the data extra.
            Intent intent = new Intent(this, CreateHouseReservationActivity.class);
            intent.putExtra("isEdit", true);
            intent.putExtra("data", new Gson().toJson(item));
            startActivity(intent);
        }
    }

    /**
     * Builds a confirm/cancel dialog in which only the confirm button starts the void request.
     */
    public void showVoidConfirm(int itemId, int status, int position) {
        new AlterDialogBuilder(this)
                .setTitle("确认作废")
                .setPositiveButton(com.bradevik.landlord.R.string.confirm, (dialog, which) -> confirmVoidCoupon(itemId, status, position, dialog, which))
                .setNegativeButton(com.bradevik.landlord.R.string.cancel, (dialog, which) -> cancelDialog(dialog, which))
                .show(getSupportFragmentManager());
    }

    private void confirmVoidCoupon(int itemId, int status, int position, AlterDialogFragment dialog, int which) {
        // Starts the request before closing the dialog; the list reload happens later, in the
        // response callback.
        voidCoupon(itemId, status, position);
        dialog.dismiss();
    }

    private static void cancelDialog(AlterDialogFragment dialog, int which) {
        dialog.dismiss();
    }

    /**
     * Sends only code_id. On success the list reloads from page 1 so the voided row shows its new
     * state; on failure the server's message appears as a toast.
     */
    private void voidCoupon(int couponId, int status, int position) {
        new BltRequest.RequestStarter(this).get("/Coupon/voidedCoupon")
                .addParam("code_id", couponId)
                .build().execute(new BaseResultObserver<String>() {
                    @Override
                    public void onResultOk(String s) {
                        fetchCouponList(1);
                    }

                    @Override
                    public void onResultNotOk(BltResponse<String> response) {
                        ToastUtils.showText(response.getMessage());
                    }
                });
    }

    /**
     * Returns Unit.INSTANCE because the loading component takes a Kotlin function that has no
     * result.
     */
    private Unit reloadFromStart() {
        fetchCouponList(1);
        return Unit.INSTANCE;
    }

    // type 1 为排序筛选，其它为状态筛选
    public void showSortPopup(View anchorView, int type, String[] items) {
        c adapter = c.E(this, items);
        XUIListPopup listPopup = new XUIListPopup<>(this, adapter);
        listPopup.create(com.xuexiang.xui.utils.c.a(160.0F), com.xuexiang.xui.utils.c.a(150.0F), new AdapterView.OnItemClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // For sorting, position 0 or 1 becomes "1" or "2"; picking 领取时间正序 at position 1
                // sends sort_type "2".
                if (type == 1) {
                    sortType = position + 1 + "";
                    sortText.setText(items[position]);
                } else {
                    // For status, position 0 (全部) clears the filter and other positions send their
                    // index, so 已作废 at position 3 sends code_status "3".
                    if (position == 0) {
                        statusFilter = "";
                    } else {
                        statusFilter = position + "";
                    }
                    typeText.setText(items[position]);
                }
                // Each pick reloads from page 1 so the new filter covers the whole list.
                fetchCouponList(1);
                listPopup.c();
                // Reports the item click to Sensors Data after it is handled.
                SensorsDataAutoTrackHelper.trackListView(parent, view, position);
            }
        });
        listPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
            }
        });
        listPopup.w(3);
        listPopup.C(1);
        listPopup.q(anchorView);
    }

    /**
     * The picker opens on today's date. The pick is stored as year-month-day with a 1-based month
     * and no zero padding (month index 2, day 5 end in "-3-5"), and then page 1 is reloaded.
     */
    public void dateClick(View view) {
        //创建日历对象
        Calendar calendar = Calendar.getInstance();
        DatePickerDialog datePickerDialog = new DatePickerDialog(this, DatePickerDialog.THEME_HOLO_LIGHT,
                new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int month, int day) {
                        //选择处理代码
                        selectedDate = year + "-" + (month + 1) + "-" + day;
                        fetchCouponList(1);
                    }
                }, calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH));
        datePickerDialog.show();
    }

    /**
     * Creates the company popup on first use only, sized from the toolbar width and the combined
     * heights of the company bar and refresh layout at that moment, then shows it below the
     * toolbar; later calls reuse that size.
     */
    private void showCompanyPopup() {
        if (companyPopup == null) {
            companyPopup = new CompanyManagePopup(this).setPopupWidth(toolbar.getWidth())
                    .setPopupHeight(companyLayout.getHeight() + refreshLayout.getHeight())
                    .setFocusAndOutsideEnable(false);
        }
        companyPopup.showAsDropDown(toolbar);
    }


    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        switch (view.getId()) {
            case com.bradevik.landlord.R.id.tvCreateCoupon:
                Intent intent = new Intent(this, CreateCouponActivity.class);
                startActivity(intent);
                break;
            case com.bradevik.landlord.R.id.tvDisperseCoupon:
                Intent dispenseIntent = new Intent(this, DispenseCouponActivity.class);
                startActivity(dispenseIntent);
                break;
            case com.bradevik.landlord.R.id.tv_sort:
                // These labels become positions 0 and 1 in showSortPopup with type 1.
                String[] keys = {"领取时间倒序", "领取时间正序"};
                showSortPopup(view, 1, keys);
                break;
            case com.bradevik.landlord.R.id.tv_type:
                // Status labels in position order; position 0 means no filter.
                String[] keys2 = {"全部", "已领取", " 未领取", "已作废"};
                showSortPopup(view, 2, keys2);
                break;
            case com.bradevik.landlord.R.id.tv_search:
                // Copies the box text into userMobile, which every later fetch sends, then
                // restarts at page 1.
                userMobile = searchEditText.getText().toString();
                fetchCouponList(1);
                break;
            default:
                break;
        }
        // Tracks the click for analytics after whichever case ran, including the default.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }


    @Override
    public void onCompanyChange(@Nullable CompanyData companyData) {
        // Ignores updates with no current company. Otherwise it shows the company name if the view
        // exists, then reloads now when resumed or defers the reload to onResume.
        if (companyData != null && companyData.getCurrentCompany() != null) {
            if (companyNameText != null) {
                companyNameText.setText(companyData.getCurrentCompany().getCoName());
            }
            if (isResume) {
                fetchCouponList(1);
            } else {
                pendingRefresh = true;
            }
        }
    }

    @Override
    public void onHouseNumberChange(@Nullable CompanyData companyData) {

    }

    @Override
    public void onContractChangeEvent(String contractId, String eventName) {
        // Follows the same rule as a company change: reload now if resumed, otherwise mark the
        // list for onResume.
        if (isResume) {
            fetchCouponList(1);
        } else {
            pendingRefresh = true;
        }
    }

    //界面可见时刷新界面
    @Override
    public void onResume() {
        super.onResume();
        // Clears the flag once the fetch starts, so one resume triggers at most one reload.
        if (pendingRefresh) {
            fetchCouponList(1);
            pendingRefresh = false;
        }
    }

    /**
     * Adds hours 1 through 22 (i < 23), each label such as "5时" mapped to "5:00". The list and map
     * are fields that each call appends to rather than rebuilds.
     */
    public List<String> getHourOptions() {
        for (int i = 1; i < 23; i++) {
            hourList.add(i + "时");
            hourValueMap.put(i + "时", i + ":00");
        }
        return hourList;
    }

    /**
     * Maps Calendar day-of-week constants to short Chinese names; any other value returns an empty
     * string.
     */
    public String getWeekdayName(int dayOfWeek) {
        String weekday = "";
        switch (dayOfWeek) {
            case Calendar.MONDAY:
                weekday = "周一";
                break;
            case Calendar.TUESDAY:
                weekday = "周二";
                break;
            case Calendar.WEDNESDAY:
                weekday = "周三";
                break;
            case Calendar.THURSDAY:
                weekday = "周四";
                break;
            case Calendar.FRIDAY:
                weekday = "周五";
                break;
            case Calendar.SATURDAY:
                weekday = "周六";
                break;
            case Calendar.SUNDAY:
                weekday = "周日";
                break;
        }
        return weekday;
    }


    /**
     * Fills the left column with date labels and the right with hour labels. On confirm, both
     * picked labels are mapped back to values through dateValueMap and hourValueMap before the
     * dialog closes.
     */
    private void showDateHourDialog(String startTime, String defaultEndTime, String durationStr, int batchCount) {
        BottomDoubleListDialogFragment dialogFragment = new BottomDoubleListDialogFragment();
        dialogFragment.setLeftItems(getDateOptions());
        dialogFragment.setRightItems(getHourOptions());

        dialogFragment.setOnConfirmListener((dialog, leftIndex, rightIndex) -> {
            String selectedDate = dialogFragment.getLeftItems().get(leftIndex);
            String selectedTime = dialogFragment.getRightItems().get(rightIndex);

            String formattedDate = dateValueMap.get(selectedDate);
            String formattedTime = hourValueMap.get(selectedTime);

            dialogFragment.dismiss();
        });

        dialogFragment.show(getSupportFragmentManager());
    }

    /**
     * Builds 30 labels starting today, each in the form month月day日(weekday) and mapped to
     * year-month-day with a 1-based month.
     */
    public List<String> getDateOptions() {
        // 获取今天的日期
        Calendar calendar = Calendar.getInstance();

        // 循环打印未来30天的日期
        for (int i = 0; i < 30; i++) {
            // Fields are read before calendar.add, and Calendar rolls the month and year over at
            // month end.
            int year = calendar.get(Calendar.YEAR);
            int day = calendar.get(Calendar.DAY_OF_MONTH);
            int month = calendar.get(Calendar.MONTH) + 1;
            int dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK);

            Log.i("tagtag", "Day " + day + " of month " + month + " is on a " + getWeekdayName(dayOfWeek));

            // 增加一天
            calendar.add(Calendar.DATE, 1);
            // Key and value use the values read before the add above, so the first entry is today,
            // not tomorrow.
            dateValueMap.put(month + "月" + day + "日" + "(" + getWeekdayName(dayOfWeek) + ")", year + "-" + month + "-" + day);
            dateList.add(month + "月" + day + "日" + "(" + getWeekdayName(dayOfWeek) + ")");
        }
        return dateList;
    }

}
