/*
 * Shows one month's contract-loan bills plus a collapsible list of unpaid bills for the company
 * and user ids held in AppPreferences. initData2 builds both lists and their adapters, then asks
 * the presenter for bills with no month chosen. The presenter answers through showMonthBill, which
 * sets the displayed month from the response and refills both adapters. Picking a month in the
 * year-month popup repeats the request for that month, and a failed request restores the last
 * month that loaded.
 */
package com.bradevik.landlord.house.leaseloan.view;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.bradevik.basic.ui.mvp2.BaseActivity;
import com.bradevik.basic.utils.AppPreferences;
import com.bradevik.basic.widgets.BltToolbar;
import com.bradevik.basic.widgets.HighLightTextView;
import com.bradevik.basic.widgets.snackbar.Prompt;
import com.bradevik.basic.widgets.snackbar.SnackbarHelper;
import com.bradevik.landlord.R;
import com.bradevik.landlord.entity.DeductBill;
import com.bradevik.landlord.entity.MonthBill;
import com.bradevik.landlord.entity.MonthBillEntity;
import com.bradevik.landlord.entity.NoPayBill;
import com.bradevik.landlord.house.leaseloan.adapter.MonthBillAdapter;
import com.bradevik.landlord.house.leaseloan.adapter.NoPayBillDetailAdapter;
import com.bradevik.landlord.house.leaseloan.presenter.MonthlyBillPresenter;
import com.bradevik.landlord.house.leaseloan.presenter.impl.MonthlyBillPresenterImpl;
import com.bradevik.landlord.house.leaseloan.view.interfaces.IMonthlyBillView;
import com.bradevik.landlord.utils.PopupWindowsUtils;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/financeModule/contractLoanMonthlyBill")
public class MonthlyBillActivity extends BaseActivity<MonthlyBillPresenter> implements IMonthlyBillView {
    public BltToolbar toolbar;
    public HighLightTextView selectMonthText;
    public FrameLayout selectMonthLayout;
    public LinearLayout topLayout;
    public TextView monthLabelText;
    public RecyclerView monthBillList;
    public RecyclerView noPayBillList;
    public ImageView openLeaseIcon;
    public RelativeLayout noPayBillLayout;
    /**
     * Backing list handed to MonthBillAdapter in setupViews; showMonthBill clears and refills this
     * same instance, so it must exist before setupViews runs.
     */
    private List<MultiItemEntity> monthBillItems;
    private List<MultiItemEntity> billItems;
    private MonthBillAdapter monthBillAdapter;
    private NoPayBillDetailAdapter noPayBillAdapter;
    private String coId;
    private String userId;
    /**
     * Last month returned by a successful load, used to restore the selector text when a later
     * request fails.
     */
    private String monthDate;
    /**
     * Tracks whether the unpaid-bill list is open; false matches the GONE visibility set in
     * setupViews.
     */
    private boolean expanded = false;
    private List<MonthBill> monthBills;
    private List<NoPayBill> noPayBills;

    /**
     * Popup dismiss callback: unchecks the selector that the click handler checked, so its checked
     * state only lasts while the popup is open.
     */
    private void onPopupDismiss(PopupWindow popupWindow) {
        popupWindow.dismiss();
        selectMonthText.setChecked(false);
    }

    /**
     * Popup selection callback: the selector text changes before the response arrives, and
     * showRequestError puts monthDate back if the request fails.
     */
    private void queryMonthBill(String date) {
        selectMonthText.setHighLight(true);
        selectMonthText.setText(date);
        presenter.getMonthBill(coId, userId, date, "1");
    }

    private void setupViews() {
        monthBillList.setLayoutManager(new LinearLayoutManager(this));
        monthBillAdapter = new MonthBillAdapter(monthBillItems);
        monthBillList.setAdapter(monthBillAdapter);
        noPayBillList.setLayoutManager(new LinearLayoutManager(this));
        noPayBillList.setHasFixedSize(true);
        noPayBillAdapter = new NoPayBillDetailAdapter(R.layout.item_nopay_bill_detail);
        noPayBillList.setAdapter(noPayBillAdapter);
        noPayBillList.setVisibility(View.GONE);
        // Opening the popup marks the selector checked; the popup is anchored to the top bar and
        // gets the bill list's measured height.
        selectMonthLayout.setOnClickListener(view -> {
            selectMonthText.setChecked(true);
            PopupWindowsUtils.showYearMonthPopup(topLayout,
                    monthBillList.getMeasuredHeight(),
                    this::queryMonthBill,
                    this::onPopupDismiss);
        });
    }

    /**
     * Sends an empty month, so the month shown comes from the response's month_date rather than
     * from the client.
     */
    private void initData() {
        presenter.getMonthBill(coId, userId, "", "1");
    }

    @Override
    public MonthlyBillPresenter createPresenter() {
        return new MonthlyBillPresenterImpl(this, this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_monthly_bill;
    }

    // Toggles the list of unpaid bills
    public void onViewClicked() {
        if (!expanded) {
            expanded = true;
            openLeaseIcon.setImageResource(R.drawable.ic_lease_up);
            noPayBillList.setVisibility(View.VISIBLE);
        } else {
            expanded = false;
            openLeaseIcon.setImageResource(R.drawable.ic_lease_down);
            noPayBillList.setVisibility(View.GONE);
        }
    }

    /*
    初始化数据
     */
    @Override
    public void initData2(Bundle savedInstanceState) {
        // Lists are created before setupViews because the month adapter wraps monthBillItems, and
        // the ids are read before initData uses them.
        monthBillItems = new ArrayList<>();
        billItems = new ArrayList<>();
        coId = AppPreferences.getCoId();
        userId = AppPreferences.getBltUserId();
        setupViews();
        initData();
    }

    @Override
    public void showLoadingPage() {
        // The first call attaches the page-state view into nv_contain, and later calls only switch
        // it to loading.
        if (pageManager == null) {
            attachPageView(R.id.nv_contain);
        } else {
            pageManager.showLoading();
        }
    }

    @Override
    public void showMonthBill(MonthBillEntity monthBillEntity) {
        monthDate = monthBillEntity.getMonth_date();
        selectMonthText.setText(monthDate);
        monthLabelText.setText(monthDate);
        // Both lists are rebuilt from scratch on every response, so an earlier month's rows never
        // stay behind.
        monthBillItems.clear();
        billItems.clear();
        monthBills = monthBillEntity.getMonthBill();
        noPayBills = monthBillEntity.getNoPayBill();
        if (monthBills != null && monthBills.size() > 0) {
            monthBillList.setVisibility(View.VISIBLE);
            // Each month bill becomes one expandable row whose sub-items are its deduct bills; for
            // example, two month bills where the first has three deduct bills give two top-level
            // items, the first carrying three sub-items.
            for (MonthBill monthBill : monthBills) {
                List<DeductBill> deductBills = monthBill.getDeduct_bill();
                if (deductBills != null && deductBills.size() > 0) {
                    for (DeductBill deductBill : deductBills) {
                        monthBill.addSubItem(deductBill);
                    }
                }
                monthBillItems.add(monthBill);
            }
            monthBillAdapter.setNewData(monthBillItems);
        } else {
            monthBillList.setVisibility(View.GONE);
        }

        // Showing the container does not expand the list; the list's own visibility is still
        // governed by expanded.
        if (noPayBills != null && noPayBills.size() > 0) {
            noPayBillAdapter.setNewData(noPayBills);
            noPayBillAdapter.notifyDataSetChanged();
            noPayBillLayout.setVisibility(View.VISIBLE);
        } else {
            noPayBillLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void showNetworkError() {
        // A network failure switches back to the content page rather than to an error page,
        // keeping whatever was last shown.
        if (pageManager != null) {
            pageManager.showContent();
        }
    }
    @Override
    public void showRequestError(String errorMsg) {
        super.showRequestError(errorMsg);
        SnackbarHelper.showPrompt(this, errorMsg, Prompt.WARNING);
        // Undoes the optimistic text set in queryMonthBill; this is null if no load has succeeded
        // yet.
        selectMonthText.setText(monthDate);
    }

    @Override
    public void retryLoading() {
        super.retryLoading();
        // The retry always asks for the default month, not one picked in the popup.
        presenter.getMonthBill(coId, userId, "", "1");
    }
}
