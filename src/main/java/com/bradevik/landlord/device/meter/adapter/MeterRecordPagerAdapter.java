/*
 * Backs a four-page ViewPager of meter records: charge details, operation records, electricity
 * usage and offline records. instantiateItem inflates each page, builds its list adapter and wires
 * pull-to-refresh and load-more to private methods. Those methods call the listeners set from
 * outside. Results come back through setRechargeData, setElectricData or setOutLineData, with
 * refreshType 0 to replace the list and 1 to append to it. The setters use the page's views and
 * adapters, which exist only once instantiateItem has built that page. The electricity page keeps
 * a year and month, shown in its title and changed through the date picker and DatePickedListener.
 */
package com.bradevik.landlord.device.meter.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.bradevik.basic.utils.AppUtils;
import com.bradevik.basic.widgets.BltRefreshLayout;
import com.bradevik.basic.widgets.BltRefreshLayoutX;
import com.bradevik.basic.widgets.BltTextView;
import com.bradevik.basic.widgets.singlepicker.picker.DatePicker;
import com.bradevik.landlord.R;
import com.bradevik.landlord.entity.MeterElectricEntity;
import com.bradevik.landlord.entity.MeterOutLineEntity;
import com.bradevik.landlord.entity.MeterRechargeEntity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

/**
 * Charge and operation pages share one layout and one data setter, chosen by tab 0 or 1.
 */
public class MeterRecordPagerAdapter extends PagerAdapter {

    /**
     * Used for layout managers and colours, and cast to Activity when the date picker opens.
     */
    private Context context;

    private RecyclerView rechargeRecyclerView;
    private BltRefreshLayout rechargeRefreshLayout;
    private MeterRechargeEntity rechargeEntity;
    private MeterRechargeRecordAdapter rechargeAdapter;
    /**
     * Holds the dataTime of each group header already shown on the charge tab, so a header is not
     * repeated when a later page is appended.
     */
    private HashMap<String, String> rechargeDateMap;

    private RecyclerView operateRecyclerView;
    private BltRefreshLayout operateRefreshLayout;
    private MeterRechargeRecordAdapter operateAdapter;
    /**
     * Same header bookkeeping as rechargeDateMap, for the operation tab.
     */
    private HashMap<String, String> operateDateMap;

    private RecyclerView electricRecyclerView;
    private BltRefreshLayout electricRefreshLayout;
    private MeterElcticAdapter electricAdapter;
    private MeterElectricEntity electricEntity;
    private BltTextView titleView;
    /**
     * Year and month as strings, year first and month second, parsed with Integer.parseInt when
     * the picker opens; empty until initElectricView or the picker fills them.
     */
    private String year;
    private String month;

    private MeterOutLineEntity outLineEntity;
    private BltRefreshLayoutX outLineRefreshLayout;
    private RecyclerView outLineRecyclerView;
    private MeterOutLineAdapter outLineAdapter;


    /**
     * Controls whether the electricity page shows the surplus column, in its header and in
     * MeterElcticAdapter.
     */
    private boolean showSurplus;

    public MeterRecordPagerAdapter(Context context, boolean showSurplus) {
        this.context = context;
        this.showSurplus = showSurplus;
        // Created up front so an append call can look up headers even before any first page has
        // been set.
        rechargeDateMap = new HashMap<>();
        operateDateMap = new HashMap<>();
    }

    /**
     * Static accessors that let DatePickedListener read and write this adapter's private month
     * state and reach its title and listener.
     */
    public static String getYear(MeterRecordPagerAdapter adapter) {
        return adapter.year;
    }

    /**
     * Returns the value it was given, not the previous year.
     */
    public static String setYear(MeterRecordPagerAdapter adapter, String year) {
        adapter.year = year;
        return year;
    }

    public static String getMonth(MeterRecordPagerAdapter adapter) {
        return adapter.month;
    }

    public static String setMonth(MeterRecordPagerAdapter adapter, String month) {
        adapter.month = month;
        return month;
    }

    public static BltTextView getTitleView(MeterRecordPagerAdapter adapter) {
        return adapter.titleView;
    }

    public static OnElecticRefreshListener getElectricRefreshListener(MeterRecordPagerAdapter adapter) {
        return adapter.electricRefreshListener;
    }

    /**
     * 设置用电记录数据
     * */
    public void setElectricData(MeterElectricEntity data, int tab, int refreshType){
        // The entity is kept so that a rebuilt electricity page starts its new adapter with the
        // last data received.
        this.electricEntity = data;
        // An empty or missing result stops the spinner and marks load-more as ended so the list
        // stops asking for more. It also re-enables pull-to-refresh, which loadMoreElectric had
        // turned off.
        if(data == null || !AppUtils.isCollectionNotEmpty(data.getSearchList())){
            if (electricRefreshLayout.isRefreshing()) {
                electricRefreshLayout.setRefreshing(false);
            }
            electricAdapter.loadMoreEnd();
            electricRefreshLayout.setEnabled(true);
            // Only a first-page result clears the list; an empty appended page leaves the rows
            // already shown.
            if(refreshType == 0){
                electricAdapter.setNewData(null);
            }
            electricAdapter.setEmptyView(R.layout.part_no_data, rechargeRecyclerView);
            return;
        }

        if (electricRefreshLayout.isRefreshing()) {
            electricRefreshLayout.setRefreshing(false);
        }
        electricRefreshLayout.setEnabled(true);
        // Turns load-more back on after refreshElectric disabled it for the duration of the
        // reload.
        electricAdapter.setEnableLoadMore(true);
        if(refreshType == 0){
            electricAdapter.setNewData(data.getSearchList());
        }
        else{
            electricAdapter.addData(data.getSearchList());
        }
        // Ends the current load-more cycle so scrolling to the bottom can trigger the next one.
        electricAdapter.loadMoreComplete();
    }

    /**
     * 设置离线记录数据
     */
    public void setOutLineData(MeterOutLineEntity data, int tab, int refreshType) {
        // Same flow as setElectricData for the offline page. Here load-more is driven by
        // outLineRefreshLayout, which this method re-enables.
        this.outLineEntity = data;
        if (data == null || !AppUtils.isCollectionNotEmpty(data.getOfflineMeter())) {
            if (outLineRefreshLayout.isRefreshing()) {
                outLineRefreshLayout.setRefreshing(false);
            }
            outLineAdapter.loadMoreEnd();
            outLineRefreshLayout.setEnabled(true);
            if (refreshType == 0) {
                outLineAdapter.setNewData(null);
            }
            outLineAdapter.setEmptyView(R.layout.part_no_data, operateRecyclerView);
            return;
        }

        if (outLineRefreshLayout.isRefreshing()) {
            outLineRefreshLayout.setRefreshing(false);
        }
        outLineRefreshLayout.setEnabled(true);
        outLineAdapter.setEnableLoadMore(true);
        if (refreshType == 0) {
            outLineAdapter.setNewData(data.getOfflineMeter());
        } else {
            outLineAdapter.addData(data.getOfflineMeter());
        }
    }

    /**
     * 设置充电详情/操作记录数据
     */
    public void setRechargeData(MeterRechargeEntity data, int tab, int refreshType/*0:第一页，1：在第一页基础上进行添加*/) {
        this.rechargeEntity = data;
        // Both spinners are stopped whatever the tab, but only the adapter of tab 0 or 1 is
        // updated. Any other tab value only stops the spinners.
        if (data == null || !AppUtils.isCollectionNotEmpty(data.getSearchList())) {
            if (rechargeRefreshLayout.isRefreshing()) {
                rechargeRefreshLayout.setRefreshing(false);
            }
            if (operateRefreshLayout.isRefreshing()) {
                operateRefreshLayout.setRefreshing(false);
            }
            if (tab == 0) {
                rechargeAdapter.loadMoreEnd();
                rechargeRefreshLayout.setEnabled(true);
                if (refreshType == 0) {
                    rechargeAdapter.setNewData(null);
                }
                rechargeAdapter.setEmptyView(R.layout.part_no_data, rechargeRecyclerView);
            } else if (tab == 1) {
                operateAdapter.loadMoreEnd();
                operateRefreshLayout.setEnabled(true);
                if (refreshType == 0) {
                    operateAdapter.setNewData(null);
                }
                operateAdapter.setEmptyView(R.layout.part_no_data, operateRecyclerView);
            }
            return;
        }

        // group headers and their entries in one flat list
        List filterList = new ArrayList<>();
        // A first page starts a fresh header map, so every group on it gets its header again.
        if (refreshType == 0) {
            if (tab == 0) {
                rechargeDateMap = new HashMap<>();
            } else {
                operateDateMap = new HashMap<>();
            }
        }
        // Groups whose data list is empty are dropped completely, header included. Any tab other
        // than 0 tracks its headers in operateDateMap.
        for (MeterRechargeEntity.SearchListBean searchListBean :
                data.getSearchList()) {
            List<MeterRechargeEntity.SearchListBean.DataBean> dataBeanList = searchListBean.getData();
            if (AppUtils.isCollectionNotEmpty(dataBeanList)) {
                if (tab == 0) {
                    // When appending, a header is added only for a dataTime not yet seen. For
                    // example, if page one held groups A and B and page two holds B and C, B's
                    // header is skipped and its rows are appended right after B's earlier rows,
                    // then C gets a header.
                    if (refreshType == 1) {
                        if(!rechargeDateMap.containsKey(searchListBean.getDataTime())){
                            filterList.add(searchListBean);
                            rechargeDateMap.put(searchListBean.getDataTime(), searchListBean.getDataTime());
                        }
                    } else if (refreshType == 0) {
                        filterList.add(searchListBean);
                        rechargeDateMap.put(searchListBean.getDataTime(), searchListBean.getDataTime());
                    }
                } else {
                    if (refreshType == 1) {
                        if(!operateDateMap.containsKey(searchListBean.getDataTime())){
                            filterList.add(searchListBean);
                            operateDateMap.put(searchListBean.getDataTime(), searchListBean.getDataTime());
                        }
                    } else if (refreshType == 0) {
                        filterList.add(searchListBean);
                        operateDateMap.put(searchListBean.getDataTime(), searchListBean.getDataTime());
                    }
                }
                filterList.addAll(dataBeanList);
            }
        }

        // Same spinner, pull-to-refresh and load-more reset as the electricity setter, applied to
        // the tab being filled.
        if (tab == 0) {
            if (rechargeRefreshLayout.isRefreshing()) {
                rechargeRefreshLayout.setRefreshing(false);
            }
            rechargeRefreshLayout.setEnabled(true);
            rechargeAdapter.setEnableLoadMore(true);
            if (refreshType == 0) {
                rechargeAdapter.setNewData(filterList);
            } else {
                rechargeAdapter.addData(filterList);
            }
            rechargeAdapter.loadMoreComplete();
        } else if (tab == 1) {
            if (operateRefreshLayout.isRefreshing()) {
                operateRefreshLayout.setRefreshing(false);
            }
            operateRefreshLayout.setEnabled(true);
            operateAdapter.setEnableLoadMore(true);
            if (refreshType == 0) {
                operateAdapter.setNewData(filterList);
            } else {
                operateAdapter.addData(filterList);
            }
            operateAdapter.loadMoreComplete();
        }
    }

    @Override
    public int getCount() {
        // Fixed at four pages, matching the titles and the four branches of instantiateItem.
        return 4;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // instantiateItem returns the page View itself as the key, so identity comparison is
        // enough.
        return view == object;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        // Titles in page order: charge details, operation records, electricity usage, offline
        // records; any other position gets an empty title.
        switch (position) {
            case 0:
                return "充电详情";
            case 1:
                return "操作记录";
            case 2:
                return "用电记录";
            case 3:
                return "离线记录";
        }
        return "";
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        View view = null;
        LayoutInflater inflater = LayoutInflater.from(container.getContext());
        // Each call builds a new adapter and overwrites the page's fields, so a destroyed and
        // recreated page starts from the entity last stored by its setter.
        if (position == 0) {
            view = inflater.inflate(R.layout.adapter_meter_recharge_record, container, false);
            rechargeRecyclerView = view.findViewById(R.id.rv_recharge_record);
            rechargeRefreshLayout = view.findViewById(R.id.rl_refresh_layout);
            rechargeAdapter = new MeterRechargeRecordAdapter(rechargeEntity, position);
            rechargeRecyclerView.setLayoutManager(new LinearLayoutManager(context));
            rechargeAdapter.bindToRecyclerView(rechargeRecyclerView);
            rechargeRefreshLayout.setOnRefreshListener(() -> {
                refreshRecharge();
            });
            rechargeAdapter.setOnLoadMoreListener(() -> {
                loadMoreRecharge();
            }, rechargeRecyclerView);
        } else if (position == 1) {
            // Same layout and ids as position 0; only the fields and the callbacks differ.
            view = inflater.inflate(R.layout.adapter_meter_recharge_record, container, false);
            operateRecyclerView = view.findViewById(R.id.rv_recharge_record);
            operateRefreshLayout = view.findViewById(R.id.rl_refresh_layout);
            operateAdapter = new MeterRechargeRecordAdapter(rechargeEntity, position);
            operateRecyclerView.setLayoutManager(new LinearLayoutManager(context));
            operateAdapter.bindToRecyclerView(operateRecyclerView);
            operateRefreshLayout.setOnRefreshListener(() -> {
                refreshOperate();
            });
            operateAdapter.setOnLoadMoreListener(() -> {
                loadMoreOperate();
            }, operateRecyclerView);
        } else if (position == 2) {
            view = inflater.inflate(R.layout.adapter_meter_record_elctic, container, false);
            electricRecyclerView = view.findViewById(R.id.rv_record_outline);
            electricRefreshLayout = view.findViewById(R.id.rl_refresh_outline);
            // Runs before the adapter is created, so year and month are defaulted before any
            // refresh can use them.
            initElectricView(view);
            electricAdapter = new MeterElcticAdapter(electricEntity, showSurplus, position);
            electricRecyclerView.setLayoutManager(new LinearLayoutManager(context));
            electricAdapter.bindToRecyclerView(electricRecyclerView);
            electricRefreshLayout.setOnRefreshListener(() -> {
                refreshElectric();
            });
            electricAdapter.setOnLoadMoreListener(() -> {
                loadMoreElectric();
            }, electricRecyclerView);
        } else {
            view = inflater.inflate(R.layout.adapter_meter_record_outline, container, false);
            outLineRecyclerView = view.findViewById(R.id.rv_record_outline);
            outLineRefreshLayout = view.findViewById(R.id.rl_refresh_outline);
            initOutLineView(view);
            outLineAdapter = new MeterOutLineAdapter(outLineEntity, 3);
            outLineRecyclerView.setLayoutManager(new LinearLayoutManager(context));
            outLineAdapter.bindToRecyclerView(outLineRecyclerView);
            outLineRefreshLayout.setOnRefreshListener(() -> {
                refreshOutLine();
            });
            // The offline page's load-more is triggered by the refresh layout, not by the list
            // adapter as on the other pages.
            outLineRefreshLayout.setOnLoadMoreListener(() -> {
                loadMoreOutLine();
            });
        }
        // The view is added and also returned as the page key matched in isViewFromObject.
        container.addView(view);
        return view;
    }

    private void initElectricView(View root) {
        // Defaults to the current month only when nothing is stored, so a month picked earlier
        // survives the page being rebuilt.
        if(TextUtils.isEmpty(year) || TextUtils.isEmpty(month)){
            // Locale.US keeps the digits ASCII for the later Integer.parseInt. The em dash
            // separator must match the split on the next line and the title format. "MM" gives a
            // two-digit month with a leading zero.
            String dateStr = new SimpleDateFormat("yyyy—MM", Locale.US).format(new Date(System.currentTimeMillis()));
            String[] time = dateStr.split("—");
            year = time[0];
            month = time[1];
        }
        titleView = root.findViewById(R.id.tv_record_electric);
        titleView.setText(year + "—" + month);
        titleView.setVisibility(View.VISIBLE);
        titleView.setOnClickListener(this::showDatePicker);
        View includeView = root.findViewById(R.id.content_include);
        // Recolours the column header row: blue background with white text in every column.
        includeView.findViewById(R.id.ll_content).setBackgroundColor(ContextCompat.getColor(context, R.color.color_4e8cee));
        ((TextView) includeView.findViewById(R.id.tv_electic_time)).setTextColor(Color.WHITE);
        ((TextView) includeView.findViewById(R.id.tv_start_electic)).setTextColor(Color.WHITE);
        ((TextView) includeView.findViewById(R.id.tv_end_electic)).setTextColor(Color.WHITE);
        ((TextView) includeView.findViewById(R.id.tv_use_electic)).setTextColor(Color.WHITE);
        TextView tvSurplusElectic = includeView.findViewById(R.id.tv_surplus_electic);
        View viewSurplusElectic = includeView.findViewById(R.id.view_surplus_electic);
        tvSurplusElectic.setTextColor(Color.WHITE);
        ((TextView) includeView.findViewById(R.id.tv_share_electic)).setTextColor(Color.WHITE);
        // The surplus header and its divider are shown only when showSurplus is set; the divider
        // copies the text's visibility.
        tvSurplusElectic.setVisibility(showSurplus ? View.VISIBLE : View.GONE);
        viewSurplusElectic.setVisibility(tvSurplusElectic.getVisibility());
    }

    @SensorsDataInstrumented
    private void showDatePicker(View view) {
        // Requires the context given to the constructor to be an Activity.
        DatePicker dateTimePicker = new DatePicker((Activity) context, DatePicker.YEAR_MONTH);
        dateTimePicker.setUseWeight(true);
        Calendar now = Calendar.getInstance();
        dateTimePicker.setRangeStart(2000, 1, 14);
        // Calendar.MONTH is zero-based, so adding 1 gives 1 to 12. Ending the range today keeps
        // future months out of reach.
        dateTimePicker.setRangeEnd(now.get(Calendar.YEAR), now.get(Calendar.MONTH)+1, now.get(Calendar.DAY_OF_MONTH));
        // Preselects the stored year and month; these must be numeric strings, which
        // initElectricView and the picker supply.
        dateTimePicker.setSelectedItem(Integer.parseInt(year), Integer.parseInt(month));
        dateTimePicker.setOnDatePickListener(new DatePickedListener(this));
        dateTimePicker.show();
        // Reports the title click to the analytics helper.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    private void initOutLineView(View root) {
        View includeView = root.findViewById(R.id.content_include);
        includeView.findViewById(R.id.ll_content).setBackgroundColor(ContextCompat.getColor(context, R.color.color_4e8cee));
        ((TextView) includeView.findViewById(R.id.tv_now_time)).setTextColor(Color.WHITE);
        ((TextView) includeView.findViewById(R.id.tv_outline_time)).setTextColor(Color.WHITE);
        ((TextView) includeView.findViewById(R.id.tv_outline_end)).setTextColor(Color.WHITE);
        ((TextView) includeView.findViewById(R.id.tv_outline_day)).setTextColor(Color.WHITE);
    }

    /**
     * 充电详情刷新
     */
    private void refreshRecharge() {
        // Disables load-more while a first page is being reloaded, so the two requests do not
        // overlap. setRechargeData turns it back on.
        rechargeRefreshListener.onRechargeRefresh();
        rechargeAdapter.setEnableLoadMore(false);
    }

    /**
     * 充电详情加载更多
     */
    private void loadMoreRecharge() {
        rechargeRefreshListener.onRechargeLoadmore();
        // Disables pull-to-refresh while the next page loads. It is re-enabled by the data setter
        // for this tab.
        rechargeRefreshLayout.setEnabled(false);
    }

    /**
     * 操作记录刷新
     */
    private void refreshOperate() {
        // Same refresh and load-more guard as the charge tab, for the operation tab.
        operateRefreshListener.onOperateRefresh();
        operateAdapter.setEnableLoadMore(false);
    }

    /**
     * 操作记录加载更多
     */
    private void loadMoreOperate() {
        operateRefreshListener.onOperateLoadmore();
        operateRefreshLayout.setEnabled(false);
    }

    /**
     * 用电记录刷新
     * */
    private void refreshElectric(){
        // Sends the month currently shown in the title, so a refresh reloads that month.
        electricRefreshListener.onElecticRefresh(year, month);
        electricAdapter.setEnableLoadMore(false);
    }

    /**
     * 用电记录加载更多
     * */
    private void loadMoreElectric(){
        electricRefreshListener.onElecticLoadmore(year, month);
        electricRefreshLayout.setEnabled(false);
    }

    /**
     * 离线刷新
     */
    private void refreshOutLine() {
        // Same guard for the offline page; its load-more comes from the refresh layout.
        outLineRefreshListener.onOutLineRefreshListener();
        outLineAdapter.setEnableLoadMore(false);
    }

    /**
     * 离线加载更多
     */
    private void loadMoreOutLine() {
        outLineRefreshListener.onOutLineLoadmoreListener();
        outLineRefreshLayout.setEnabled(false);
    }

    /**
     * Each listener must be set before the user can refresh or scroll its page, because the
     * callbacks call it without a null check.
     */
    private OnRechargeRefreshListener rechargeRefreshListener;

    public void setRechargeRefreshListener(OnRechargeRefreshListener rechargeRefreshListener) {
        this.rechargeRefreshListener = rechargeRefreshListener;
    }

    public void setOperateRefreshListener(OnOperateRefreshListener operateRefreshListener) {
        this.operateRefreshListener = operateRefreshListener;
    }

    private OnOperateRefreshListener operateRefreshListener;

    private OnOutLineRefreshListener outLineRefreshListener;

    public void setOutLineRefreshListener(OnOutLineRefreshListener outLineRefreshListener) {
        this.outLineRefreshListener = outLineRefreshListener;
    }

    private OnElecticRefreshListener electricRefreshListener;

    public void setElecticRefreshListener(OnElecticRefreshListener electricRefreshListener) {
        this.electricRefreshListener = electricRefreshListener;
    }

    /**
     * A refresh result is expected back with refreshType 0 and a load-more result with refreshType
     * 1, through the matching setter.
     */
    public interface OnRechargeRefreshListener {
        void onRechargeRefresh();

        void onRechargeLoadmore();
    }

    public interface OnOperateRefreshListener {
        void onOperateRefresh();

        void onOperateLoadmore();
    }

    public interface OnOutLineRefreshListener {
        void onOutLineRefreshListener();

        void onOutLineLoadmoreListener();
    }

    /**
     * Both callbacks carry the year and month currently shown, as strings.
     */
    public interface OnElecticRefreshListener{
        void onElecticRefresh(String year, String month);

        void onElecticLoadmore(String year, String month);
    }
}
