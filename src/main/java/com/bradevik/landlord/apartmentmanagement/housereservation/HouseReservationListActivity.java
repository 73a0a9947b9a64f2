/*
 * Shows a paged list of viewing appointments, loaded from the server with an optional keyword and
 * date filter, and lets the user change an appointment's status, visit time or memo from buttons
 * in each row. All loading goes through fetchList. Pull-to-refresh, load-more, the search and date
 * controls and incoming change events each call it with a page number, and its observer either
 * replaces or appends the adapter data and stores the loaded page in pageNumber. Each row dialog's
 * confirm callback calls changeAppointment, which on success patches the cached item and redraws
 * only that row. Change events that arrive while isResume is false set pendingRefresh, and
 * onResume consumes it to reload page 1.
 */
package com.bradevik.landlord.apartmentmanagement.housereservation;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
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

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.noober.background.view.BLTextView;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.bradevik.basic.altertdialog.BltInputDialogParams;
import com.bradevik.basic.altertdialog.InputDialogBuilder;
import com.bradevik.basic.net.BaseResultObserver;
import com.bradevik.basic.net.BltRequest;
import com.bradevik.basic.net.observer.RefreshHttpObserver;
import com.bradevik.basic.ui.BltBaseActivity;
import com.bradevik.basic.ui.dialog.BottomDoubleListDialogFragment;
import com.bradevik.basic.utils.AppLauncher;
import com.bradevik.basic.utils.AppUtils;
import com.bradevik.basic.utils.BltStatusBarManager;
import com.bradevik.basic.utils.pipe.PipeManager;
import com.bradevik.basic.widgets.BltRefreshLayoutX;
import com.bradevik.basic.widgets.BltTextView;
import com.bradevik.basic.widgets.BltToolbar;
import com.bradevik.basic.widgets.ClearEditText;
import com.bradevik.basic.widgets.HighLightTextView;
import com.bradevik.componentservice.entity.CompanyData;
import com.bradevik.componentservice.pipe.CompanyChangePipe;
import com.bradevik.componentservice.pipe.ContractChangeEventPipe;
import com.bradevik.componentservice.popup.CompanyManagePopup;
import com.bradevik.componentservice.util.WeChatShareHelper;
import com.bradevik.landlord.R;
import com.bradevik.landlord.apartmentmanagement.housereservation.adapter.HouseReservationAdapter;
import com.bradevik.landlord.entity.resp.HouseReservationListResp;
import com.xuexiang.xui.XUI;
import com.xuexiang.xui.adapter.simple.XUISimpleAdapter;
import com.xuexiang.xui.utils.DensityUtils;
import com.xuexiang.xui.widget.popupwindow.popup.XUIListPopup;
import com.elvalio.baseui.toast.ToastUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import response.BltResponse;

/**
 * Registers itself with PipeManager in onCreate and receives company and contract change events
 * through the two pipe interfaces; the create button is handled by this class's own onClick.
 */
public class HouseReservationListActivity extends BltBaseActivity implements CompanyChangePipe, ContractChangeEventPipe, View.OnClickListener {

    public BltToolbar toolbar;
    public BltTextView tabOne;
    public BltTextView tabTwo;
    public BltTextView tabThree;
    public LinearLayout headerLayout;
    public TextView companyNameText;
    public RecyclerView recyclerView;
    public BltRefreshLayoutX refreshLayout;
    private HighLightTextView dateView;
    public ClearEditText searchInput;
    public BLTextView searchButton;
    private TextView createButton;
    public BltTextView[] tabs;
    private CompanyManagePopup companyPopup;
    private HouseReservationAdapter reservationAdapter;

    /**
     * Set by an event that arrives while isResume is false; onResume reloads page 1 and clears it,
     * so several such events cause a single reload.
     */
    private boolean pendingRefresh = false;
    /**
     * Last page loaded successfully. It starts at 1 and changes only in fetchList's success
     * callback, so a failed load-more does not advance it and the next load-more asks for the same
     * page again.
     */
    private int pageNumber = 1;
    /**
     * Sent as search_str with every list request, including refreshes and load-more, until the
     * search button reads a new value.
     */
    private String searchKeyword = "";
    /**
     * Sent as order_date. It is empty until a date is picked, and then it holds year-month-day
     * without zero padding, so month 3, day 5 is written as 3 and 5.
     */
    private String orderDate = "";
    public String defaultValue = "";
    /**
     * Labels shown in the left column of the time picker, each mapped in dateValueMap to the date
     * string sent to the server; both are cleared and refilled by buildDateOptions.
     */
    public List<String> dateLabels = new ArrayList();
    public Map<String, String> dateValueMap = new HashMap();
    /**
     * Hour labels for the right column of the picker, mapped in hourValueMap to the "H:00" text
     * sent to the server; both are rebuilt by buildHourOptions.
     */
    public List<String> hourLabels = new ArrayList();
    public Map<String, String> hourValueMap = new HashMap();


    /**
     * Must run after setContentView, because it looks up the views by id and fetchList later
     * relies on the adapter and refresh layout it sets up.
     */
    private void initViews() {
        recyclerView = findViewById(R.id.mRecyclerView);
        refreshLayout = findViewById(R.id.refresh_layout);
        createButton = findViewById(R.id.tvCreateReservation);
        dateView = findViewById(R.id.tv_date);
        searchInput = findViewById(R.id.ed_search);
        searchButton = findViewById(R.id.tv_search);

        dateView.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                dateClick(v);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        searchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // The keyword is read only on this click, so text typed but never searched does
                // not affect later refreshes or load-more requests.
                searchKeyword = searchInput.getText().toString();
                fetchList(1);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });


        createButton.setOnClickListener(this);
        reservationAdapter = new HouseReservationAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        reservationAdapter.bindToRecyclerView(recyclerView);
        // The empty view is attached after bindToRecyclerView, so the no-data layout appears
        // whenever a page-1 load returns an empty list.
        reservationAdapter.setEmptyView(R.layout.part_no_data, recyclerView);
        refreshLayout.setOnRefreshListener(this::loadFirstPage);
        refreshLayout.setOnLoadMoreListener(this::loadNextPage);
        reservationAdapter.setOnItemClickListener(this::onItemClick);
        reservationAdapter.setOnItemChildClickListener(this::onItemChildClick);
        // The loading status component retries through reload, which returns Unit because the
        // callback is a Kotlin function type.
        mLoadingStatusComponent.bind(refreshLayout, () -> reload());
    }

    private void loadFirstPage() {
        fetchList(1);
    }

    /**
     * Asks for the page after the last successful one: once pages 1 and 2 have loaded, pageNumber
     * is 2, so this requests page 3.
     */
    private void loadNextPage() {
        fetchList(pageNumber + 1);
    }

    private void onItemClick(BaseQuickAdapter ad, View view, int position) {
        HouseReservationListResp.HouseReservationItem item = (HouseReservationListResp.HouseReservationItem) reservationAdapter.getItem(position);

    }

    /**
     * Dispatches on the id of the tapped child view. A null item, for example at a stale position,
     * ends the method before any dialog or request.
     */
    private void onItemChildClick(BaseQuickAdapter ad, View view, int position) {
        HouseReservationListResp.HouseReservationItem item = (HouseReservationListResp.HouseReservationItem) reservationAdapter.getItem(position);
        if (item == null) {
            return;
        }
        if (view.getId() == R.id.rlRemarkInfor) {
            // Memo edits use change type "3"; the current memo is passed so the dialog can show
            // it.
            showMemoDialog("3", item.getAppointment_id(), item.getMemo(), position);
        }
        if (view.getId() == R.id.btLookHouse) {

            // Two status choices. The first sends status value "3" and the second sends "2", both
            // as change type "1".
            XUISimpleAdapter simpleAdapter = XUISimpleAdapter.create(this, new String[]{"已看房-待跟进", "已看房-无意向"});
            XUIListPopup  listPopup = new XUIListPopup(this, simpleAdapter);
            listPopup.create(DensityUtils.dp2px(160.0F), DensityUtils.dp2px(150.0F), new AdapterView.OnItemClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onItemClick(AdapterView<?> adapterView, View itemView, int index, long id) {
                    if(index == 0) {
                        changeAppointment("1",item.getAppointment_id(),"3",position);
                    } else if(index == 1) {
                        changeAppointment("1",item.getAppointment_id(),"2",position);
                    }
                    listPopup.dismiss();
                    SensorsDataAutoTrackHelper.trackListView(adapterView, itemView, index);
                }
            });
            listPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {

                }
            });
            listPopup.setAnimStyle(3);
            listPopup.setPreferredDirection(1);
            listPopup.show(view);
        }
        if (view.getId() == R.id.btChangeDate) {
            // Visit-time changes use change type "2"; the value sent is built from the two picker
            // columns in onDateConfirmed.
            showDateHourPicker("2", item.getAppointment_id(), item.getMemo(), position);
        }
        if (view.getId() == R.id.btShare) {
            // The time placed in the share text is the value of the first info_item entry, which
            // is the same entry a type "2" change overwrites, so after a reschedule the shared
            // text shows the new time.
            String content = String.format("您的看房预约已提交成功\n预约时间：%s\n公寓地址：示例区示例路100号2栋101\n温馨提示：如着急入住请携带身份带证件便于签约，任何疑问请联系前台：0100000000。",((HouseReservationListResp.ReservationItem)item.getInfo_item().get(0)).getValue());
            // Shares only when WeChat is installed; otherwise it shows a toast and shares nothing.
            if (AppLauncher.isWeChatInstalled(this)) {
                WeChatShareHelper.shareMiniProgram(this, content);
            } else {
                AppUtils.showToastMessage("您似乎没有安装微信哦～");
            }
        }
        if (view.getId() == R.id.btReappointment) {
            // Opens the creation screen in edit mode and passes the whole item as JSON under
            // "data" so that screen can fill in its fields.
            Intent intent = new Intent(this,CreateHouseReservationActivity.class);
            intent.putExtra("isEdit",true);
            intent.putExtra("data",new Gson().toJson(item));
            startActivity(intent);
        }

    }

    private Unit reload() {
        fetchList(1);
        return Unit.INSTANCE;
    }

    /**
     * The picked row indexes are resolved against the dialog's own option lists, and those labels
     * are then looked up in the two maps. For example, hour label 9 maps to "9:00", so the value
     * sent is the date string, a space and "9:00". The dateView text is set to the two display
     * labels joined by a space.
     */
    private void onDateConfirmed(BottomDoubleListDialogFragment dialog, String type, String appointmentId, int position, BottomDoubleListDialogFragment confirmedDialog, int firstPosition, int secondPosition) {
        String  leftValue = dialog.getLeftOptions().get(firstPosition);
        String  rightValue = dialog.getRightOptions().get(secondPosition);
        dateView.setText(leftValue+" "+rightValue);
        changeAppointment(type, appointmentId, dateValueMap.get(leftValue)+" "+hourValueMap.get(rightValue), position);
        dialog.dismiss();
    }

    private void onInputConfirmed(String type, String appointmentId, int position, BltInputDialogParams.BltDialogInterface bltDialogInterface, int which) {
        // A null input is sent as an empty string, so confirming an empty dialog clears the memo
        // on the server.
        changeAppointment(type,appointmentId, bltDialogInterface.getInputContent()!=null?bltDialogInterface.getInputContent().toString():"", position);
        bltDialogInterface.dismiss();
    }

    private static void onInputCancelled(BltInputDialogParams.BltDialogInterface bltDialogInterface, int which) {
        bltDialogInterface.dismiss();
    }

    /**
     * The popup is created once, on first use, and sized from the toolbar width and the combined
     * height of the header and list at that moment; later calls reuse it without resizing.
     */
    private void showCompanyPopup() {
        if (this.companyPopup == null) {
            this.companyPopup = new CompanyManagePopup(this).setPopupWidth(this.toolbar.getWidth()).setPopupHeight(this.headerLayout.getHeight() + this.refreshLayout.getHeight()).setFocusAndOutsideEnable(false);
        }
        this.companyPopup.showAsDropDown(this.toolbar);
    }


    /**
     * Both columns are rebuilt each time the picker opens, so the 30-day window always starts from
     * the current day.
     */
    private void showDateHourPicker(String type, String appointmentId, String memo, int position) {
        BottomDoubleListDialogFragment dialog = new BottomDoubleListDialogFragment();
        dialog.setLeftOptions(buildDateOptions());
        dialog.setRightOptions(buildHourOptions());
        dialog.setOnConfirmListener((confirmedDialog, firstPosition, secondPosition) -> onDateConfirmed(dialog, type, appointmentId, position, confirmedDialog, firstPosition, secondPosition));
        dialog.show(getSupportFragmentManager());
    }

    /**
     * Requests a page of 10 items, with P as the page number. The RefreshHttpObserver base is
     * given the loading component, refresh layout and page number, and super.onResultOk runs
     * before the adapter is touched.
     */
    private void fetchList(int pageNum) {
        new BltRequest.RequestStarter(this)
                .post("Selfapartmentappointment/getList")
                .putInt("S", 10)
                .putInt("P", pageNum)
                .putString("search_str", this.searchKeyword)
                .putString("order_date", this.orderDate)
                .build()
                .execute(new RefreshHttpObserver<HouseReservationListResp>(mLoadingStatusComponent, refreshLayout, pageNum) {
                    @Override
                    public void onResultOk(HouseReservationListResp resp) {
                        super.onResultOk(resp);
                        // Page 1 replaces everything shown, which is how searches, date filters,
                        // refreshes and change events discard earlier pages.
                        if (pageNum == 1) {
                            reservationAdapter.setNewData(resp.getList());
                        } else {
                            if (resp != null && resp.getList() != null) {
                                reservationAdapter.addData(resp.getList());
                            }
                        }
                        // Any page that returns no items stops load-more. For example, if page 3
                        // comes back empty, loadMoreEnd is called and pageNumber still becomes 3.
                        if (!AppUtils.isCollectionNotEmpty(resp.getList())) {
                            reservationAdapter.loadMoreEnd();
                        }
                        pageNumber = pageNum;
                    }
                });
    }

    // type "1" changes the status, "2" the visit time, "3" the memo
    private void changeAppointment(String type, String appointmentId, String value, int position) {
        // The meaning of change_value depends on type: a status code for "1", a date string
        // followed by "H:00" for "2", and free memo text for "3".
        new BltRequest.RequestStarter(this)
                .post("Selfapartmentappointment/changeAppointment")
                .putString("type", type)
                .putString("appointment_id", appointmentId)
                .putString("change_value", value)
                .build()
                .execute(new BaseResultObserver<String>() {
                    @Override
                    public void onResultOk(String result) {
                        // The response body is not used. On success the sent value is written into
                        // the cached item at its current position, and only that row is redrawn.
                        int current = findItemPosition(appointmentId);
                        // The row is found again by appointment id instead of the tap position,
                        // because the list may have been refreshed or extended while the request
                        // was in flight; -1 means the item is gone and nothing is updated.
                        if (current < 0) {
                            return;
                        }
                        if ("3".equals(type)) {
                            reservationAdapter.getItem(current).setMemo(value);
                        } else if ("2".equals(type)) {
                            // Updates the same first info_item entry that the share text reads.
                            HouseReservationListResp.ReservationItem item = (HouseReservationListResp.ReservationItem) reservationAdapter.getItem(current).getInfo_item().get(0);
                            item.setValue(value);
                        } else if ("1".equals(type)) {
                            reservationAdapter.getItem(current).setStatus(value);
                        }
                        reservationAdapter.notifyItemChanged(current);
                    }

                    @Override
                    public void onResultNotOk(BltResponse<String> response) {
                        // On failure only the server message is shown; the cached item and the row
                        // stay unchanged.
                        ToastUtils.showText(response.getMessage());
                    }
                });
    }

    /**
     * Linear scan that returns the first item whose id matches, or -1. TextUtils.equals treats two
     * nulls as equal.
     */
    private int findItemPosition(String appointmentId) {
        List<HouseReservationListResp.HouseReservationItem> data = reservationAdapter.getData();
        for (int i = 0; i < data.size(); i++) {
            if (TextUtils.equals(appointmentId, data.get(i).getAppointment_id())) {
                return i;
            }
        }
        return -1;
    }

    public void dateClick(View v) {
        final Calendar c = Calendar.getInstance();
        // Opens at today's date. The picker reports months from zero, so 1 is added for both the
        // display text and orderDate.
        DatePickerDialog dialog = new DatePickerDialog(this, 3, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                dateView.setText(year + "年" + (month + 1) + "月" + dayOfMonth + "日");
                orderDate = year + "-" + (month + 1) + "-" + dayOfMonth;
                // A new date filter reloads from page 1 with the current keyword.
                fetchList(1);
            }
        }, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DATE));
        dialog.show();
    }

    /**
     * The current memo is passed as the dialog title. The neutral button confirms and sends the
     * change, and the positive button only dismisses.
     */
    public void showMemoDialog(String type, String appointmentId, String memo, int position) {
        new InputDialogBuilder(this)
                .setDescription("修改备注")
                .setMessage("请输入")
                .setMaxLength(2)
                .setTitle(memo)
                .setNeutralButton(R.string.confirm, (dialog, which) -> onInputConfirmed(type, appointmentId, position, dialog, which))
                .setPositiveButton(R.string.cancel, (dialog, which) -> onInputCancelled(dialog, which))
                .showAsFragment(getSupportFragmentManager());
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        if (v.getId() == R.id.tvCreateReservation) {
            // The activity finishes after opening the creation screen, so going back from that
            // screen does not return to this list.
            startActivity(new Intent(this, CreateHouseReservationActivity.class));
            finish();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void onHouseNumberChange(@Nullable CompanyData data) {

    }

    @Override
    public void onCompanyChange(@Nullable CompanyData companyData) {
        // Events without a current company are ignored. The name label is updated only if it is
        // bound, and the list reloads now or after resume.
        if (companyData != null && companyData.getCurrentCompany() != null) {
            if (this.companyNameText != null) {
                this.companyNameText.setText(companyData.getCurrentCompany().getCoName());
            }
            if (this.isResume) {
                this.fetchList(1);
            } else {
                this.pendingRefresh = true;
            }

        }
    }

    @Override
    public void onContractChangeEvent(String action, String newData) {
        // Every contract event triggers a reload regardless of action or newData, deferred through
        // pendingRefresh while isResume is false.
        if (this.isResume) {
            this.fetchList(1);
        } else {
            this.pendingRefresh = true;
        }

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // The XUI theme is set before super.onCreate, ahead of the layout being inflated.
        XUI.initTheme(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_house_reservation);
        ButterKnife.bind(this);
        // Registration lets the company and contract callbacks reach this activity.
        PipeManager.getInstance().register(this);
        (new BltStatusBarManager(this)).setStatusBarTintColor(Color.WHITE);
        // initViews must come before fetchList, because the list request's observer uses the
        // refresh layout and adapter that initViews creates.
        initViews();
        fetchList(1);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The flag is cleared after the reload has started, so events that arrived earlier cause
        // exactly one reload here.
        if (this.pendingRefresh) {
            this.fetchList(1);
            this.pendingRefresh = false;
        }

    }

    /**
     * Produces 22 labels, for hours 1 through 22, each mapped to "H:00". It returns the field list
     * itself, so the next call clears and refills the same list object.
     */
    public List<String> buildHourOptions() {
        hourLabels.clear();
        hourValueMap.clear();
        for (int hour = 1; hour < 23; ++hour) {
            hourLabels.add(hour + "时");
            hourValueMap.put(hour + "时", (hour + ":00"));
        }
        return hourLabels;
    }

    /**
     * Builds 30 consecutive days starting today. Each day's fields are read before the calendar
     * moves on, and field 5 is Calendar.DATE. Each label includes month, day and weekday, and each
     * maps to a year-month-day value without zero padding.
     */
    public List<String> buildDateOptions() {
        Calendar calendar = Calendar.getInstance();
        dateLabels.clear();
        dateValueMap.clear();
        for (int dateOffset = 0; dateOffset < 30; ++dateOffset) {
            int currentYear = calendar.get(Calendar.YEAR);
            int dayOfMonth = calendar.get(Calendar.DAY_OF_MONTH);
            int currentMonth = calendar.get(Calendar.MONTH) + 1;
            int dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK);
            Log.i("tagtag", "Day " + dayOfMonth + " of month " + currentMonth + " is on a " + getWeekdayName(dayOfWeek));

            calendar.add(5, 1);
            dateValueMap.put(currentMonth + "月" + dayOfMonth + "日(" + getWeekdayName(dayOfWeek) + ")", currentYear + "-" + currentMonth + "-" + dayOfMonth);
            dateLabels.add(currentMonth + "月" + dayOfMonth + "日(" + getWeekdayName(dayOfWeek) + ")");
        }
        return dateLabels;
    }

    /**
     * Maps Calendar.DAY_OF_WEEK values 1 (Sunday) through 7 (Saturday) to a short weekday label;
     * any other value gives an empty string.
     */
    public String getWeekdayName(int dayOfWeek) {
        String result;
        switch (dayOfWeek) {
            case 1:
                result = "周日";
                break;
            case 2:
                result = "周一";
                break;
            case 3:
                result = "周二";
                break;
            case 4:
                result = "周三";
                break;
            case 5:
                result = "周四";
                break;
            case 6:
                result = "周五";
                break;
            case 7:
                result = "周六";
                break;
            default:
                result = "";
        }
        return result;
    }
}
