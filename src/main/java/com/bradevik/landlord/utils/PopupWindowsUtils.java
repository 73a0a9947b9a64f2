/*
 * Static helpers build and show drop-down PopupWindows under an anchor view: a lease date-range
 * form, searchable and plain string lists, and a year-month picker. Two multi-type list adapters
 * are also defined here, one for organizations and one for area and subdistrict selection. Each
 * show method creates a focusable, outside-touchable window, inflates its layout, wires click
 * lambdas to the private handlers further down, and calls showAsDropDown on the anchor. In the
 * date-range form each field keeps its chosen Date in its view tag while its text shows the
 * formatted string; a picker checks a new choice against the partner field's tag before storing
 * it. Confirming copies the tags into the shared DateRangeLiveData and hands them to the caller,
 * and window dismissals reach the caller through each window's own dismiss listener.
 */
package com.bradevik.landlord.utils;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.Checkable;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.elvalio.baseui.toast.ToastUtils;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.noober.background.view.BLTextView;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.tencent.cos.xml.utils.StringUtils;
import com.bradevik.basic.entity.SimpleMultiItemEntity;
import com.bradevik.basic.utils.AppUtils;
import com.bradevik.basic.utils.DateFormatHelper;
import com.bradevik.basic.utils.DateUtil;
import com.bradevik.basic.widgets.BottomItemDecoration;
import com.bradevik.basic.widgets.ClearEditText;
import com.bradevik.basic.widgets.HighLightTextView;
import com.bradevik.basic.widgets.SimpleTextWatcher;
import com.bradevik.basic.widgets.datepicker.date.DatePickerDialogFragment;
import com.bradevik.basic.widgets.datepicker.date.YearMonthPicker;
import com.bradevik.componentservice.entity.AreaEntity;
import com.bradevik.componentservice.entity.CoEntity;
import com.bradevik.componentservice.entity.SubdistrictEntity;
import com.bradevik.landlord.R;
import com.bradevik.landlord.entity.DateRangeEntity;
import com.bradevik.landlord.main.fragment.contract.model.DateRangeLiveData;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class PopupWindowsUtils {
    /**
     * Callback for the date-range confirm button. It receives the window and the five Dates read
     * from the field tags, and any of them is null when that field was never picked or was cleared
     * by cancel.
     */
    public interface OnLeaseRangeConfirmListener {
        void onConfirm(PopupWindow popupWindow, Date leaseStartFirst, Date leaseStartEnd, Date leaseEndFirst, Date leaseEndLast, Date leaseCheckout);
    }

    /**
     * Fired from each popup's own window dismiss listener. The year-month cancel button also calls
     * it directly without closing the window.
     */
    public interface OnDismissListener {
        void onDismiss(PopupWindow popupWindow);
    }

    /**
     * Receives the picked year and month as "year-MM", with the month zero-padded to two digits,
     * so month 3 arrives as "-03".
     */
    public interface onSelectDateSureListener {
        void onSure(String yearMonth);
    }

    /**
     * 显示选择租赁范围
     */
    public static void showDateRangePopup(View view, int maxHeight, OnLeaseRangeConfirmListener listener, OnDismissListener dismissListener) {
        // The window fills the parent's width and uses the caller's height as given. A background
        // drawable is set together with outside-touchable and focusable, so a tap outside the
        // window or the back key closes it.
        final Context context = view.getContext();
        final PopupWindow popupWindow = new PopupWindow(context);
        popupWindow.setWidth(LayoutParams.MATCH_PARENT);
        popupWindow.setHeight(maxHeight);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setOutsideTouchable(true);
        popupWindow.setTouchable(true);
        popupWindow.setFocusable(true);
        // The last confirmed range, held app-wide in DateRangeLiveData, pre-fills the five fields.
        // A null value on first use leaves every field empty.
        DateRangeEntity dateRangeEntity = DateRangeLiveData.getInstance().getValue();
        View popupWindowView = LayoutInflater.from(context).inflate(R.layout.poup_date_range, null, false);
        // A tap on the root background closes the window. The buttons and date fields set their
        // own click listeners, so they take their taps before the root does.
        popupWindowView.setOnClickListener(v -> dismissWindowOnClick(popupWindow, v));
        final HighLightTextView etLeaseStartMor = (HighLightTextView) popupWindowView.findViewById(R.id.bt_lease_start_morning);
        final HighLightTextView etLeaseStartNight = (HighLightTextView) popupWindowView.findViewById(R.id.bt_lease_start_night);
        final HighLightTextView etLeaseEndMor = (HighLightTextView) popupWindowView.findViewById(R.id.bt_lease_end_morning);
        final HighLightTextView etLeaseEndNight = (HighLightTextView) popupWindowView.findViewById(R.id.bt_lease_end_night);
        final HighLightTextView tvCheckOutMor = (HighLightTextView) popupWindowView.findViewById(R.id.bt_check_out_morning);
        // The highlight watchers are attached before the fields are pre-filled, so any restored
        // value shows highlighted at once.
        bindHighLightWatcher(etLeaseStartMor);
        bindHighLightWatcher(etLeaseStartNight);
        bindHighLightWatcher(etLeaseEndMor);
        bindHighLightWatcher(etLeaseEndNight);
        bindHighLightWatcher(tvCheckOutMor);
        if (dateRangeEntity != null) {
            etLeaseStartMor.setText(DateFormatHelper.getInstance().formatDate(dateRangeEntity.getLeaseStartFirst()));
            // Each field stores its Date in the view tag. The tag, not the displayed text, is what
            // the pickers compare against and what confirm reads.
            etLeaseStartMor.setTag(dateRangeEntity.getLeaseStartFirst());
            etLeaseStartNight.setText(DateFormatHelper.getInstance().formatDate(dateRangeEntity.getLeaseStartEnd()));
            etLeaseStartNight.setTag(dateRangeEntity.getLeaseStartEnd());
            etLeaseEndMor.setText(DateFormatHelper.getInstance().formatDate(dateRangeEntity.getLeaseEndFirst()));
            etLeaseEndMor.setTag(dateRangeEntity.getLeaseEndFirst());
            etLeaseEndNight.setText(DateFormatHelper.getInstance().formatDate(dateRangeEntity.getLeaseEndLast()));
            etLeaseEndNight.setTag(dateRangeEntity.getLeaseEndLast());
            tvCheckOutMor.setText(DateFormatHelper.getInstance().formatDate(dateRangeEntity.getLeaseCheckout()));
            tvCheckOutMor.setTag(dateRangeEntity.getLeaseCheckout());
        }
        View cancelBt = popupWindowView.findViewById(R.id.btn_cancel);
        View confirmBt = popupWindowView.findViewById(R.id.btn_confirm);
        // Cancel empties all five fields and their tags but leaves the window open and
        // DateRangeLiveData unchanged. Only confirm writes a range back.
        cancelBt.setOnClickListener(v -> clearDateViews(etLeaseStartMor, etLeaseStartNight, etLeaseEndMor, etLeaseEndNight, tvCheckOutMor, v));
        LeaseRangeClickListener clickListener = new LeaseRangeClickListener(listener,tvCheckOutMor,etLeaseEndNight,etLeaseEndMor,etLeaseStartMor,etLeaseStartNight,popupWindow);
        confirmBt.setOnClickListener(clickListener);
        // The anchor's context must be a FragmentActivity, because the date picker is a dialog
        // fragment and the toasts take this activity. Any other context type fails this cast.
        FragmentActivity activity = (FragmentActivity) etLeaseStartMor.getContext();
        // The fields work in pairs. The first date of each range must be strictly before its
        // partner, and the partner strictly after. A partner with no tag sets no limit. The
        // checkout field is checked only against the current time.
        bindDatePicker(etLeaseStartMor, (dialog, year, monthOfYear, dayOfMonth) ->
                setDateBeforeLimit(activity, etLeaseStartMor, etLeaseStartNight, dialog, year, monthOfYear, dayOfMonth));
        bindDatePicker(etLeaseStartNight, (dialog, year, monthOfYear, dayOfMonth) ->
                setDateAfterLimit(activity, etLeaseStartNight, etLeaseStartMor, dialog, year, monthOfYear, dayOfMonth));
        bindDatePicker(etLeaseEndMor, (dialog, year, monthOfYear, dayOfMonth) ->
                setDateBeforeLimitParsed(activity, etLeaseEndMor, etLeaseEndNight, dialog, year, monthOfYear, dayOfMonth));
        bindDatePicker(etLeaseEndNight, (dialog, year, monthOfYear, dayOfMonth) ->
                setDateAfterLimitParsed(activity, etLeaseEndNight, etLeaseEndMor, dialog, year, monthOfYear, dayOfMonth));
        bindDatePicker(tvCheckOutMor, (dialog, year, monthOfYear, dayOfMonth) ->
                applyTodayCappedDate(activity, tvCheckOutMor, dialog, year, monthOfYear, dayOfMonth));
        // The dismiss listener runs for every way the window closes: an outside tap, the back key,
        // or an explicit dismiss call.
        popupWindow.setContentView(popupWindowView);
        popupWindow.setOnDismissListener(() -> notifyDismiss(dismissListener, popupWindow));
        popupWindow.showAsDropDown(view);
    }

    /**
     * Copies the five field tags into a fresh DateRangeEntity and publishes it to
     * DateRangeLiveData, so the next popup opens pre-filled. It then passes the same Dates to the
     * listener. LiveData.setValue needs the main thread, which a click handler runs on. With no
     * listener nothing is saved and only the click is tracked. The window is handed to the
     * listener rather than closed here.
     */
    @SensorsDataInstrumented
    private static void confirmLeaseRange(OnLeaseRangeConfirmListener listener, final HighLightTextView tvCheckOutMor, final HighLightTextView etLeaseEndNight, final HighLightTextView etLeaseEndMor, final HighLightTextView etLeaseStartMor, final HighLightTextView etLeaseStartNight, final PopupWindow popupWindow,View v) {
        if (listener == null) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        DateRangeEntity dateRangeEntity = new DateRangeEntity();
        dateRangeEntity.setLeaseCheckout((Date) tvCheckOutMor.getTag());
        dateRangeEntity.setLeaseEndLast((Date) etLeaseEndNight.getTag());
        dateRangeEntity.setLeaseEndFirst((Date) etLeaseEndMor.getTag());
        dateRangeEntity.setLeaseStartFirst((Date) etLeaseStartMor.getTag());
        dateRangeEntity.setLeaseStartEnd((Date) etLeaseStartNight.getTag());
        DateRangeLiveData.getInstance().setValue(dateRangeEntity);
        listener.onConfirm(popupWindow, (Date) etLeaseStartMor.getTag(), (Date) etLeaseStartNight.getTag(), (Date) etLeaseEndMor.getTag(), (Date) etLeaseEndNight.getTag(),
                (Date) tvCheckOutMor.getTag());
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Public entry point that forwards its arguments unchanged to confirmLeaseRange. Note the
     * field order: checkout, end-last, end-first, start-first, start-end.
     */
    public static void onLeaseRangeConfirmClick(OnLeaseRangeConfirmListener listener, HighLightTextView tvCheckOutMor, HighLightTextView etLeaseEndNight, HighLightTextView etLeaseEndMor, HighLightTextView etLeaseStartMor, HighLightTextView etLeaseStartNight, PopupWindow popupWindow, View v) {
        confirmLeaseRange(listener, tvCheckOutMor, etLeaseEndNight, etLeaseEndMor, etLeaseStartMor, etLeaseStartNight, popupWindow, v);
    }

    /**
     * 显示搜索列表
     */
    public static void showSearchList(View view, List<String> dataList, int maxHeight, String filter, BaseQuickAdapter.OnItemClickListener itemClickLister, OnDismissListener dismissListener) {
        // Shows a full-width list in fixed-height mode. A minItemNumber of -1 turns off the row
        // cap, so a positive maxHeight is used as given, and a zero or negative one falls back to
        // one 35dp row per item.
        PopupWindowsUtils.showListPopup(view, LayoutParams.MATCH_PARENT, -1, maxHeight, true, false, dataList, filter, itemClickLister, dismissListener);
    }

    /**
     * 显示下拉list
     */
    public static void showListPopup(View view, int width, float minItemNumber, int maxHeight, boolean isFixedHeight, final boolean centerShow, final List<String> dataList, String filter, BaseQuickAdapter.OnItemClickListener itemClickLister, OnDismissListener dismissListener) {
        final Context context = view.getContext();
        int maxItemHeight;
        int itemHeight = AppUtils.dp2px(context, 35.0F);
        // Height rule: a positive maxHeight in fixed-height mode wins. Otherwise each item gets
        // 35dp, capped at minItemNumber rows when that value is positive and below the item count.
        // Example at 105px per row: 10 items with minItemNumber 4.5 give (int)(4.5 × 105) = 472px,
        // and 3 items give 315px.
        if (isFixedHeight && maxHeight > 0) {
            maxItemHeight = maxHeight;
        } else {
            maxItemHeight = dataList.size() * itemHeight;
            if (minItemNumber > 0 && dataList.size() > minItemNumber) {
                maxItemHeight = (int) (minItemNumber * itemHeight);
            }
        }
        final PopupWindow popupWindow = new PopupWindow(context);
        popupWindow.setWidth(width);
        popupWindow.setHeight(maxItemHeight);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setOutsideTouchable(true);
        popupWindow.setTouchable(true);
        popupWindow.setFocusable(true);
        View popupWindowView = LayoutInflater.from(context).inflate(R.layout.popup_search_list, null, false);
        RecyclerView recyclerView = (RecyclerView) popupWindowView.findViewById(R.id.rv_list);
        final ClearEditText edSearch = popupWindowView.findViewById(R.id.edSearch);
        BLTextView tvSearch = popupWindowView.findViewById(R.id.tv_search);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setBackgroundResource(R.drawable.bg_bottom_line);
        recyclerView.addItemDecoration(new BottomItemDecoration(context));
        popupWindow.setContentView(popupWindowView);
        // The highlighted row is the first item that starts with filter as a prefix, and null
        // items are skipped. A null or empty filter leaves -1, so no row is highlighted.
        int select = -1;
        if (!TextUtils.isEmpty(filter)) {
            int size = dataList.size();
            for (int i = 0; i < size; i++) {
                String str = dataList.get(i);
                if (str != null && str.startsWith(filter)) {
                    select = i;
                    break;
                }
            }
        }
        // Copied into a final local so convert can read it. It is worked out once from the initial
        // list and compared with the adapter position on every bind.
        final int highlightPos = select;
        final BaseQuickAdapter adapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.recycle_item_filter_popup) {
            @Override
            public void convert(BaseViewHolder helper, String item) {
                // When centerShow is set, every row gets centered gravity. Otherwise the layout's
                // own gravity stays.
                if (centerShow) {
                    TextView textView = helper.getView(android.R.id.text1);
                    textView.setGravity(Gravity.CENTER);
                }
                helper.setText(android.R.id.text1, item);
                // The row at highlightPos is drawn in colorPrimary and every other row in gray.
                // The else branch also resets a recycled holder that last showed the highlighted
                // row.
                if (highlightPos > -1 && highlightPos == helper.getAdapterPosition()) {
                    helper.setTextColor(android.R.id.text1, context.getResources().getColor(R.color.colorPrimary));
                } else {
                    helper.setTextColor(android.R.id.text1, ContextCompat.getColor(mContext, R.color.color_text_gray));
                }
            }
        };
        tvSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // A non-empty query replaces the shown rows with ContainsFilter.filterContaining's
                // result over the full dataList, so each search starts again from the original
                // items rather than from the last result. An empty query keeps the current rows
                // and shows a toast asking for a room number to search.
                String editSearch = edSearch.getText().toString();
                if (!StringUtils.isEmpty(editSearch)) {
                    List<String> list= ContainsFilter.filterContaining(dataList,editSearch);
                    adapter.setNewData(list);
                } else {
                    //搜索框为空
                    ToastUtils.showText("请输入搜索房号");
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        // A tap on the root area outside the list and search controls closes the window.
        popupWindowView.setOnClickListener(v -> dismissSearchOnClick(popupWindow, v));
        recyclerView.setAdapter(adapter);
        // Data is set after the adapter is attached. Row clicks are wired only when a listener is
        // given, so without one a tapped row does nothing.
        adapter.setNewData(dataList);
        if (itemClickLister != null) {
            // A row click closes the window first, then forwards the adapter, row view and
            // position to the caller.
            adapter.setOnItemClickListener((adapter1, view1, position) -> dismissAndSelectItem(popupWindow, itemClickLister, adapter1, view1, position));
        }
        popupWindow.setOnDismissListener(() -> notifyDismissSearch(dismissListener, popupWindow));
        popupWindow.showAsDropDown(view);
    }

    /**
     * 选择年月日期
     */
    public static void showYearMonthPopup(View view, int height, final onSelectDateSureListener listener, OnDismissListener dismissListener) {
        // The height passed in is applied here but replaced before showing by the space left below
        // the anchor.
        Context context = view.getContext();
        final PopupWindow popupWindow = new PopupWindow(context);
        popupWindow.setWidth(LayoutParams.MATCH_PARENT);
        popupWindow.setHeight(height);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setOutsideTouchable(true);
        popupWindow.setTouchable(true);
        popupWindow.setFocusable(true);
        View popupWindowView = LayoutInflater.from(context).inflate(R.layout.dialog_month_data, null, false);
        popupWindowView.setOnClickListener(v -> dismissDateOnClick(popupWindow, v));
        YearMonthPicker yearMonthPicker = (YearMonthPicker) popupWindowView.findViewById(R.id.yearMonthPicker);
        Button btnCancel = (Button) popupWindowView.findViewById(R.id.btn_dialog_date_cancel);
        // Cancel only calls the dismiss listener directly. It does not call popupWindow.dismiss,
        // so the window stays up unless that listener closes it. With a null listener, only the
        // click is tracked.
        btnCancel.setOnClickListener(v -> dismissAndNotify(dismissListener, popupWindow, v));
        Button btnOk = (Button) popupWindowView.findViewById(R.id.btn_dialog_date_decide);
        // OK formats the picker's year and month, hands them to the listener, then closes the
        // window.
        btnOk.setOnClickListener(v -> confirmYearMonth(listener, yearMonthPicker, popupWindow, v));
        popupWindow.setOnDismissListener(() -> notifyDismissDate(dismissListener, popupWindow));
        //重新设置高度，适配占满剩余屏幕高度
        int screenHeight = AppUtils.getScreenHeight(context);
        // Height is the screen height minus the anchor's top on screen minus the anchor's height,
        // which is the room below the anchor's bottom edge. Example: a 2000px screen with an
        // anchor whose top is at 300px and which is 100px tall gives 1600px.
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        int viewHeight = view.getHeight();
        int pwMaxHeight = screenHeight - location[1] - viewHeight;
        popupWindow.setHeight(pwMaxHeight);
        popupWindow.setContentView(popupWindowView);
        popupWindow.showAsDropDown(view);
    }

    /**
     * 下拉
     */
    public static void showSimpleListPopup(View view, int width, float minItemNumber, int maxHeight, boolean isFixedHeight, final boolean centerShow, final String[] strings, String filter, final BaseQuickAdapter.OnItemClickListener itemClickLister, OnDismissListener dismissListener) {
        // Uses the same height and highlight rules as showListPopup, but over an array and with
        // the popup_simple_list layout, which has no search box.
        final Context context = view.getContext();
        int maxItemHeight;
        int itemHeight = AppUtils.dp2px(context, 35.0F);
        if (isFixedHeight && maxHeight > 0) {
            maxItemHeight = maxHeight;
        } else {
            maxItemHeight = strings.length * itemHeight;
            if (minItemNumber > 0 && strings.length > minItemNumber) {
                maxItemHeight = (int) (minItemNumber * itemHeight);
            }
        }
        final PopupWindow popupWindow = new PopupWindow(context);
        popupWindow.setWidth(width);
        popupWindow.setHeight(maxItemHeight);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setOutsideTouchable(true);
        popupWindow.setTouchable(true);
        popupWindow.setFocusable(true);
        View popupWindowView = LayoutInflater.from(context).inflate(R.layout.popup_simple_list, null, false);
        RecyclerView recyclerView = (RecyclerView) popupWindowView.findViewById(R.id.rv_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setBackgroundResource(R.drawable.bg_bottom_line);
        recyclerView.addItemDecoration(new BottomItemDecoration(context));
        popupWindow.setContentView(popupWindowView);
        // Picks the first array entry that starts with filter as a prefix, the same as the list
        // version. A null or empty filter highlights nothing.
        int select = -1;
        if (!TextUtils.isEmpty(filter)) {
            int size = strings.length;
            for (int i = 0; i < size; i++) {
                String str = strings[i];
                if (str != null && str.startsWith(filter)) {
                    select = i;
                    break;
                }
            }
        }
        final int highlightPos = select;
        final BaseQuickAdapter adapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.recycle_item_filter_popup) {
            @Override
            public void convert(BaseViewHolder helper, String item) {
                if (centerShow) {
                    TextView textView = helper.getView(android.R.id.text1);
                    textView.setGravity(Gravity.CENTER);
                }
                helper.setText(android.R.id.text1, item);
                if (highlightPos > -1 && highlightPos == helper.getAdapterPosition()) {
                    helper.setTextColor(android.R.id.text1, context.getResources().getColor(R.color.colorPrimary));
                } else {
                    helper.setTextColor(android.R.id.text1, ContextCompat.getColor(mContext, R.color.color_text_gray));
                }
            }
        };
        // A tap on the root area closes the window.
        popupWindowView.setOnClickListener(v -> dismissUnitOnClick(popupWindow, v));
        recyclerView.setAdapter(adapter);
        // Arrays.asList wraps the caller's array in a fixed-size list backed by that array instead
        // of copying it.
        adapter.setNewData(Arrays.asList(strings));
        if (itemClickLister != null) {
            // Row clicks close the window and then reach the caller, and they are wired only when
            // a listener is given.
            adapter.setOnItemClickListener((adapter1, view1, position) -> dismissAndSelectUnit(popupWindow, itemClickLister, adapter1, view1, position));
        }
        popupWindow.setOnDismissListener(() -> notifyDismissUnit(dismissListener, popupWindow));
        popupWindow.showAsDropDown(view);
    }

    /**
     * 显示string列表
     */
    public static void showStringListPopup(View view, String[] strings, int maxHeight, String filter, final BaseQuickAdapter.OnItemClickListener itemClickLister, OnDismissListener dismissListener) {
        // Shows a full-width, fixed-height list whose rows keep the layout's default alignment.
        PopupWindowsUtils.showSimpleListPopup(view, LayoutParams.MATCH_PARENT, -1, maxHeight, true, false, strings, filter, itemClickLister, dismissListener);
    }

    public static void showSelectableStringListPopup(View view, String[] strings, int maxHeight, boolean requestCentered, String filter, BaseQuickAdapter.OnItemClickListener itemClickLister, OnDismissListener dismissListener) {
        // Same as showStringListPopup, except the caller decides whether the rows are centered.
        PopupWindowsUtils.showSimpleListPopup(view, LayoutParams.MATCH_PARENT, -1, maxHeight, true, requestCentered, strings, filter, itemClickLister, dismissListener);
    }

    /**
     * Lists title rows and selectable rows. The row at selectedPosition is drawn in blue, and the
     * choice is fixed when the adapter is built.
     */
    public static final class OrganizationAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {
        public static final int TYPE_TITLE = 1;
        public static final int TYPE_ITEM = 2;

        /**
         * An adapter position, counted over all rows including titles, because it is compared with
         * getAdapterPosition at bind time.
         */
        private int selectedPosition;

        public OrganizationAdapter(List<MultiItemEntity> data,int selectedPosition) {
            super(data);
            addItemType(TYPE_TITLE, R.layout.recycle_item_popup_origanation_title);
            addItemType(TYPE_ITEM, R.layout.recycle_item_filter_popup);
            this.selectedPosition=selectedPosition;
        }

        @Override
        public void convert(BaseViewHolder helper, MultiItemEntity item) {
            // On item rows, a CoEntity shows its name, or its coId as text when the name is empty,
            // and a SimpleMultiItemEntity shows its text. Any other row type must be a
            // SimpleMultiItemEntity, since the title branch casts without checking. Title rows get
            // the default background color.
            if (item.getItemType() == TYPE_ITEM) {
                if (helper.getAdapterPosition() == selectedPosition) {
                    helper.setTextColor(android.R.id.text1, ContextCompat.getColor(mContext, R.color.color_text_blue));
                } else {
                    helper.setTextColor(android.R.id.text1, ContextCompat.getColor(mContext, R.color.color_text_gray));
                }
                if (item instanceof CoEntity) {
                    CoEntity coEntity = (CoEntity) item;
                    helper.setText(android.R.id.text1, TextUtils.isEmpty(coEntity.getCoName()) ? String.valueOf(coEntity.getCoId()) : coEntity.getCoName());
                } else if (item instanceof SimpleMultiItemEntity) {
                    helper.setText(android.R.id.text1, ((SimpleMultiItemEntity) item).getText());
                }
            } else {
                helper.setText(android.R.id.text1, ((SimpleMultiItemEntity) item).getText())
                        .setBackgroundRes(android.R.id.text1, R.color.default_background_color);
            }
        }
    }

    /**
     * Shows areas as expandable title rows with checkable subdistrict rows under them. The check
     * state lives in each SubdistrictEntity and is copied to the row views when they are bound or
     * refreshed.
     */
    public static class UnitAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {
        public static final int ITEM_TYPE_TITLE = 1;
        public static final int ITEM_TYPE_CONTENT = 2;

        public UnitAdapter() {
            // Starts with no data, which setAreaData supplies later. The adapter installs its own
            // item click handling, so callers do not need to.
            super(null);
            addItemType(ITEM_TYPE_TITLE, R.layout.recycle_item_popup_unit_title);
            addItemType(ITEM_TYPE_CONTENT, R.layout.recycle_item_unit);
            setOnItemClickListener((adapter, view, position) -> onUnitItemClick(adapter, view, position));
        }

        private void onUnitItemClick(BaseQuickAdapter adapter, View view, int position) {
            // A content row toggles its check. A title row collapses when expanded, and expands
            // otherwise, including when its item is null.
            if (getItemViewType(position) == ITEM_TYPE_CONTENT) {
                toggleItemChecked(position);
            } else if (getItemViewType(position) == ITEM_TYPE_TITLE) {
                AbstractExpandableItem expandableItem = (AbstractExpandableItem) getItem(position);
                if (expandableItem != null && expandableItem.isExpanded()) {
                    collapse(position);
                } else {
                    expand(position);
                }
            }
        }

        private void refreshCheckState(int position) {
            // Updates only the on-screen row's Checkable instead of notifying the adapter, so the
            // row is not rebound. An off-screen row picks up the entity's state in
            // convertSubdistrict when it is next bound. This needs the adapter attached to a
            // RecyclerView that has a layout manager.
            View view = getRecyclerView().getLayoutManager().findViewByPosition(position);
            if (view != null) {
                MultiItemEntity entity = mData.get(position);
                if (entity instanceof SubdistrictEntity) {
                    SubdistrictEntity subdistrictEntity = (SubdistrictEntity) entity;
                    // The tv_unit view in recycle_item_unit must implement Checkable, or this
                    // assignment fails.
                    Checkable checkable = view.findViewById(R.id.tv_unit);
                    checkable.setChecked(subdistrictEntity.isChecked());
                }
            }
        }

        private void convertSubdistrict(BaseViewHolder helper, SubdistrictEntity item) {
            helper.setText(R.id.tv_unit, item.getSubdistrictName())
                    .setChecked(R.id.tv_unit, item.isChecked());
        }

        /**
         * Unchecks every subdistrict now in mData and refreshes each visible row. Empty or null
         * data is a no-op.
         */
        public void clearSelection() {
            if (mData != null && mData.size() > 0) {
                for (int i = 0; i < mData.size(); i++) {
                    MultiItemEntity entity = mData.get(i);
                    if (entity instanceof SubdistrictEntity) {
                        ((SubdistrictEntity) entity).setChecked(false);
                        refreshCheckState(i);
                    }
                }
            }
        }

        @Override
        public void convert(BaseViewHolder helper, MultiItemEntity item) {
            // Title rows are cast to both AbstractExpandableItem and AreaEntity. They show the
            // area name with an up arrow when expanded and a down arrow when collapsed.
            switch (item.getItemType()) {
                case ITEM_TYPE_TITLE:
                    AbstractExpandableItem expandableItem = (AbstractExpandableItem) item;
                    AreaEntity areaEntity = (AreaEntity) item;
                    helper.setText(android.R.id.text1, areaEntity.getAreaName());
                    TextView tv_title = helper.getView(android.R.id.text1);
                    tv_title.setCompoundDrawablesWithIntrinsicBounds(0, 0,
                            expandableItem.isExpanded() ? R.drawable.ic_arrow_up_house_list : R.drawable.ic_arrow_down_house_list, 0);
                    break;
                case ITEM_TYPE_CONTENT:
                    convertSubdistrict(helper, (SubdistrictEntity) item);
                    break;
            }
        }

        /**
         * Returns the ids of checked subdistricts in list order. It returns null when there is no
         * data, but an empty list when data exists and nothing is checked, so callers must handle
         * both.
         */
        public List<Long> getSelectedIds() {
            if (mData != null && mData.size() != 0) {
                List<Long> result = new ArrayList<>();
                for (MultiItemEntity entity : mData) {
                    if (entity instanceof SubdistrictEntity) {
                        SubdistrictEntity sd = (SubdistrictEntity) entity;
                        if (sd.isChecked()) {
                            result.add(sd.getSubdistrictId());
                        }
                    }
                }
                return result;
            }
            return null;
        }

        /**
         * Null or empty input clears the adapter. Otherwise each area is reset to collapsed and
         * added alone, and its subdistricts are attached as sub items only when there are any, so
         * an area with none stays a bare title row. The reset to collapsed lets expandAll, which
         * runs after setNewData, add each area's subdistricts under it, since the library expands
         * only items that are not already marked expanded.
         */
        public void setAreaData(List<AreaEntity> areaData) {
            if (areaData == null || areaData.size() == 0) {
                setNewData(null);
                return;
            }
            List<MultiItemEntity> data = new ArrayList<>();
            for (int i = 0; i < areaData.size(); i++) {
                AreaEntity entity = areaData.get(i);
                entity.setExpanded(false);
                data.add(entity);
                List<SubdistrictEntity> subdistricts = entity.getSubdistricts();
                if (subdistricts == null || subdistricts.size() == 0) {
                    continue;
                }
                entity.setSubItems(subdistricts);
            }
            setNewData(data);
            expandAll();
        }

        /**
         * Checks the position only against the upper bound of the list. A row that is not a
         * subdistrict is ignored, and a subdistrict flips its flag and then refreshes its visible
         * row.
         */
        public void toggleItemChecked(int position) {
            if (mData != null && mData.size() > position) {
                MultiItemEntity entity = mData.get(position);
                if (!(entity instanceof SubdistrictEntity)) {
                    return;
                }
                SubdistrictEntity en = (SubdistrictEntity) entity;
                en.setChecked(!en.isChecked());
                refreshCheckState(position);
            }
        }

    }

    /**
     * 有文字时高亮显示
     */
    private static void bindHighLightWatcher(final HighLightTextView textView) {
        // The highlight is on exactly when the text is non-empty. So clearing a field with
        // setText(null) removes it, and restoring a value turns it back on.
        textView.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s != null && s.length() > 0) {
                    textView.setHighLight(true);
                } else {
                    textView.setHighLight(false);
                }
            }
        });
    }

    private static void bindDatePicker(TextView text, DatePickerDialogFragment.OnDateChooseListener listener) {
        // Tapping the field opens a date picker whose chosen date goes to the given listener.
        text.setOnClickListener(v -> showDatePickerDialog(text, listener, v));
    }

    @SensorsDataInstrumented
    private static void showDatePickerDialog(TextView text, DatePickerDialogFragment.OnDateChooseListener listener,View v) {
        // The field's context must be a FragmentActivity. A Date in the tag pre-selects the
        // picker, and an empty field opens at the picker's own default. The choose listener is set
        // right after show; since a fragment transaction commits asynchronously, it is in place
        // before the user can pick.
        FragmentManager fragmentManager = ((FragmentActivity) text.getContext()).getSupportFragmentManager();
        DatePickerDialogFragment datePickerDialogFragment = new DatePickerDialogFragment();
        Date date = (Date) text.getTag();
        if (date != null) {
            datePickerDialogFragment.setSelectedDate(date);
        }
        datePickerDialogFragment.show(fragmentManager, "DatePickerDialogFragment");
        datePickerDialogFragment.setOnDateChooseListener(listener);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    private static void setDateAfterLimit(FragmentActivity context, HighLightTextView dateView, HighLightTextView limitView, DatePickerDialogFragment dialog, int year, int monthOfYear, int dayOfMonth) {
        // Builds "year-MM-dd" with month and day zero-padded, so month 5 and day 7 become "05" and
        // "07". Locale.CHINA keeps the digits ASCII whatever the device locale. The other date
        // variants format with the default locale.
        String dateStr = String.format(Locale.CHINA, "%d-%02d-%02d", year, monthOfYear, dayOfMonth);
        Date selectedData = DateFormatHelper.getInstance().parseDate(dateStr);
        Date startData = (Date) limitView.getTag();
        // Accepts the date when the partner field is empty or the date is strictly later. An equal
        // or earlier date shows a toast that the end must be after the start, and the dialog stays
        // open for another pick.
        if (startData == null || selectedData.getTime() > startData.getTime()) {
            dateView.setTag(selectedData);
            dateView.setText(dateStr);
            dialog.dismiss();
        } else {
            AppUtils.showToast(context, "结束时间必须大于开始时间");
        }
    }

    /**
     * DateUtil.parseDate declares ParseException. On failure the trace is printed and the selected
     * date stays null.
     */
    private static void setDateBeforeLimitParsed(FragmentActivity context, HighLightTextView dateView, HighLightTextView limitView, DatePickerDialogFragment dialog, int year, int monthOfYear, int dayOfMonth) {
        Date selectedData;
        String dateStr = String.format("%d-%02d-%02d", year, monthOfYear, dayOfMonth);
        try {
            selectedData = DateUtil.parseDate(dateStr);
        } catch (ParseException e) {
            e.printStackTrace();
            selectedData = null;
        }
        Date endData = (Date) limitView.getTag();
        // Accepts the date when the partner is empty or the date is strictly earlier. Example:
        // with the partner set to day 10 of a month, picking day 10 is refused and day 9 is
        // stored.
        if (endData == null || selectedData.getTime() < endData.getTime()) {
            dateView.setTag(selectedData);
            dateView.setText(dateStr);
            dialog.dismiss();
        } else {
            AppUtils.showToast(context, "开始时间必须小于结束时间");
        }
    }

    /**
     * Same parsing as setDateBeforeLimitParsed, but the date must be strictly later than the
     * partner.
     */
    private static void setDateAfterLimitParsed(FragmentActivity context, HighLightTextView dateView, HighLightTextView limitView, DatePickerDialogFragment dialog, int year, int monthOfYear, int dayOfMonth) {
        Date selectedData;
        String dateStr = String.format("%d-%02d-%02d", year, monthOfYear, dayOfMonth);
        try {
            selectedData = DateUtil.parseDate(dateStr);
        } catch (ParseException e) {
            e.printStackTrace();
            selectedData = null;
        }
        Date startData = (Date) limitView.getTag();
        // A null parsed date also passes here. The tag is then set to null while the text still
        // shows the formatted string.
        if (startData == null || selectedData == null || selectedData.getTime() > startData.getTime()) {
            dateView.setTag(selectedData);
            dateView.setText(dateStr);
            dialog.dismiss();
        } else {
            AppUtils.showToast(context, "结束时间必须大于开始时间");
        }
    }

    @SensorsDataInstrumented
    private static void dismissSearchOnClick(PopupWindow popupWindow,View v) {
        popupWindow.dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @SensorsDataInstrumented
    private static void dismissWindowOnClick(PopupWindow popupWindow,View v) {
        popupWindow.dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Refuses any checkout date that is not before the current moment, compared in milliseconds
     * against new Date() when the date is chosen. Accepted dates are stored in the tag and text
     * and highlighted directly, and the dialog is closed.
     */
    private static void applyTodayCappedDate(FragmentActivity context, HighLightTextView bt_check_out_morning, DatePickerDialogFragment dialog, int year, int monthOfYear, int dayOfMonth) {
        String str = String.format("%d-%02d-%02d", year, monthOfYear, dayOfMonth);
        Date selectedData = null;
        try {
            selectedData = DateUtil.parseDate(str);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        Date now = new Date();
        if (selectedData.getTime() < now.getTime()) {
            bt_check_out_morning.setTag(selectedData);
            bt_check_out_morning.setText(str);
            bt_check_out_morning.setHighLight(true);
            dialog.dismiss();
        } else {
            AppUtils.showToast(context, "开始时间必须小于今天");
        }
    }

    /**
     * Forwards a date-range window dismissal to the caller. A null listener is ignored.
     */
    private static void notifyDismiss(OnDismissListener dismissListener, PopupWindow popupWindow) {
        if (dismissListener != null) {
            dismissListener.onDismiss(popupWindow);
        }
    }

    /**
     * Forwards a year-month window dismissal to the caller. A null listener is ignored.
     */
    private static void notifyDismissDate(OnDismissListener dismissListener, PopupWindow popupWindow) {
        if (dismissListener != null) {
            dismissListener.onDismiss(popupWindow);
        }
    }

    @SensorsDataInstrumented
    private static void confirmYearMonth(final onSelectDateSureListener listener, YearMonthPicker yearMonthPicker, PopupWindow popupWindow, View v) {
        if (listener != null) {
            String yearMonth = String.format("%d-%02d", yearMonthPicker.getYear(), yearMonthPicker.getMonth());
            listener.onSure(yearMonth);
            popupWindow.dismiss();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @SensorsDataInstrumented
    private static void dismissDateOnClick(PopupWindow popupWindow,View v) {
        popupWindow.dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @SensorsDataInstrumented
    private static void dismissAndNotify(OnDismissListener dismissListener, PopupWindow popupWindow, View v) {
        if (dismissListener != null) {
            dismissListener.onDismiss(popupWindow);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @SensorsDataInstrumented
    private static void dismissUnitOnClick(PopupWindow popupWindow, View v) {
        popupWindow.dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Closes the simple list before forwarding the click. The adapter keeps its data, so the
     * position still resolves in the caller.
     */
    private static void dismissAndSelectUnit(PopupWindow popupWindow, BaseQuickAdapter.OnItemClickListener itemClickLister, BaseQuickAdapter adapter, View view1, int position) {
        popupWindow.dismiss();
        itemClickLister.onItemClick(adapter, view1, position);
    }

    /**
     * Forwards a simple-list window dismissal to the caller. A null listener is ignored.
     */
    private static void notifyDismissUnit(OnDismissListener dismissListener, PopupWindow popupWindow) {
        if (dismissListener != null) {
            dismissListener.onDismiss(popupWindow);
        }
    }

    /**
     * Forwards a search-list window dismissal to the caller. A null listener is ignored.
     */
    private static void notifyDismissSearch(OnDismissListener dismissListener, PopupWindow popupWindow) {
        if (dismissListener != null) {
            dismissListener.onDismiss(popupWindow);
        }
    }

    /**
     * Closes the search list before forwarding the click with the adapter's current data, which
     * may be a search result.
     */
    private static void dismissAndSelectItem(PopupWindow popupWindow, BaseQuickAdapter.OnItemClickListener itemClickLister, BaseQuickAdapter adapter1, View view1, int position) {
        popupWindow.dismiss();
        itemClickLister.onItemClick(adapter1, view1, position);
    }

    @SensorsDataInstrumented
    private static void clearDateViews(HighLightTextView etLeaseStartMor, HighLightTextView etLeaseStartNight, HighLightTextView etLeaseEndMor, HighLightTextView etLeaseEndNight, HighLightTextView tvCheckOutMor, View v) {
        etLeaseStartMor.setText(null);
        etLeaseStartMor.setTag(null);
        etLeaseStartNight.setText(null);
        etLeaseStartNight.setTag(null);
        etLeaseEndMor.setText(null);
        etLeaseEndMor.setTag(null);
        etLeaseEndNight.setText(null);
        etLeaseEndNight.setTag(null);
        tvCheckOutMor.setText(null);
        tvCheckOutMor.setTag(null);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    private static void setDateBeforeLimit(FragmentActivity context, HighLightTextView dateView, HighLightTextView limitView, DatePickerDialogFragment dialog, int year, int monthOfYear, int dayOfMonth) {
        // Uses the same format and Locale.CHINA as setDateAfterLimit, parsed by DateFormatHelper.
        String str = String.format(Locale.CHINA, "%d-%02d-%02d", year, monthOfYear, dayOfMonth);
        Date selectedData = DateFormatHelper.getInstance().parseDate(str);
        final Date endData = (Date) limitView.getTag();
        // Accepts the date when the partner is empty, the parse gave null, or the date is strictly
        // earlier than the partner. An equal or later date shows a toast that the start must be
        // before the end, and the dialog stays open.
        if (endData == null || selectedData == null || selectedData.getTime() < endData.getTime()) {
            dateView.setTag(selectedData);
            dateView.setText(str);
            dialog.dismiss();
        } else {
            AppUtils.showToast(context, "开始时间必须小于结束时间");
        }
    }
}
