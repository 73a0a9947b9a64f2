/*
 * Shows a paged list of tenant checkout records and sends the landlord on to the screens that
 * handle them. Search results, date-range filters and the selected tab are kept in fields, and
 * loadList reads all of them on every request. Tabs, the filter popup, search results,
 * pull-to-refresh, EventBus checkout events and company changes all end in loadList. When
 * FlagHolder.isEnabled() is true, a different endpoint is used and the rows and action buttons
 * behave differently. Data flows from the response into checkoutAdapter, and row clicks read from
 * the adapter's current data.
 */
package com.bradevik.landlord.contract.checkout;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.elvalio.baseui.toast.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lzh.compiler.parceler.annotation.Arg;
import com.noober.background.BackgroundLibrary;
import com.noober.background.view.BLTextView;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.bradevik.basic.altertdialog.AlterDialogBuilder;
import com.bradevik.basic.altertdialog.AlterDialogFragment;
import com.bradevik.basic.net.BltRequest;
import com.bradevik.basic.net.observer.RefreshHttpObserver;
import com.bradevik.basic.ui.mvp2.BaseActivity;
import com.bradevik.basic.ui.mvp2.BasePresenterInterface;
import com.bradevik.basic.utils.AppPreferences;
import com.bradevik.basic.utils.AppUtils;
import com.bradevik.basic.utils.BltStatusBarManager;
import com.bradevik.basic.utils.CheckGroupUtils;
import com.bradevik.basic.utils.pipe.PipeManager;
import com.bradevik.basic.widgets.BltRefreshLayoutX;
import com.bradevik.basic.widgets.BltTextView;
import com.bradevik.basic.widgets.BltToolbar;
import com.bradevik.basic.widgets.recyclerview.NonScrollLinearLayoutManager;
import com.bradevik.common.activity.date_choose.ChooseDateActivity;
import com.bradevik.common.activity.search.view.CommonSearchActivity;
import com.bradevik.componentservice.entity.CompanyData;
import com.bradevik.componentservice.entity.RoomDetailEntity;
import com.bradevik.componentservice.entity.Subdistrict;
import com.bradevik.componentservice.entity.UserSearchItem;
import com.bradevik.componentservice.pipe.CompanyChangePipe;
import com.bradevik.componentservice.popup.CompanyManagePopup;
import com.bradevik.house.ui.signcontracthouse.SureContractHouseFacilitiesActivity;
import com.bradevik.landlord.R;
import com.bradevik.landlord.contract.cancel.CancelContractActivity;
import com.bradevik.landlord.contract.checkout.adapter.HouseCheckoutItemInfoAdapter;
import com.bradevik.landlord.contract.detail.view.ContractDetailActivity;
import com.bradevik.landlord.entity.CheckoutEvent;
import com.bradevik.landlord.entity.CheckoutListItem;
import com.bradevik.landlord.entity.resp.HouseCheckoutListResp;

import api.params.FlagHolder;
import app.callback.LoadingObserver;

import java.util.ArrayList;
import java.util.Date;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import response.BltResponse;

@Route(path = "/contractModule/checkoutList")
public class HouseCheckoutListActivity extends BaseActivity implements CompanyChangePipe {
    /**
     * Index of the tab to select first; initData2 also turns it into listType as handleType + 1.
     */
    @Arg("handleType")
    public int handleType;
    /**
     * Entrance value sent with each list request; if the argument leaves it at 0, initViews fills
     * it from saved state or the launch intent.
     */
    @Arg("entrance")
    public int mEntrance;
    public BltToolbar mToolbar;
    public RecyclerView recyclerView;
    public BltRefreshLayoutX refreshLayout;
    public ImageView backButton;
    public View tabLayout;
    public BltTextView firstTab;
    public BltTextView secondTab;
    public View searchResultBar;
    public TextView searchResultText;
    public TextView companyNameText;
    /**
     * Last page that loaded rows; loadNextPage asks for the page after it.
     */
    private int pageIndex = 1;
    private static final String EXTRA_IS_ALL = "is_all";
    private static final int TAB_FIRST = 0;
    private static final int TAB_SECOND = 1;
    private static final int TAB_THIRD = 2;
    /**
     * Holds the most recent request so that loadList can cancel it before starting a new one.
     */
    private BltRequest request;
    /**
     * List kind sent as the "type" parameter: 1 for the first tab, 2 for the second.
     */
    private int listType = 1;
    private HouseCheckoutFilterPopup filterPopup;
    /**
     * Date-range filters from the filter popup; null means no limit, and onNoLimit resets all four
     * together.
     */
    private Date checkoutEndDate;
    private Date checkoutStartDate;
    private Date applyEndDate;
    private Date applyStartDate;
    /**
     * Search filters; onActivityResult sets one of them and clears the other two, and the cancel
     * button clears all three.
     */
    private String userId;
    private String houseId;
    private String subdistrictId;
    /**
     * Set from the isAccessCheckout flag of the latest page-1 response; while false, the action
     * button shows a dialog instead of opening a screen.
     */
    private boolean accessCheckout;
    private CompanyManagePopup companyPopup;
    /**
     * Set when the company changes while the screen is not resumed, so that onResume reloads the
     * list once.
     */
    private boolean pendingRefresh = false;
    private BltStatusBarManager statusBarManager;

    /**
     * Row adapter for checkout records; rows report clicks on their confirm-status label, body and
     * action button to the item child listener set in initViews.
     */
    private final BaseQuickAdapter<CheckoutListItem, BaseViewHolder> checkoutAdapter =
            new BaseQuickAdapter<CheckoutListItem, BaseViewHolder>(R.layout.recycle_item_house_checkout_list) {
                @Override
                @SuppressLint("DefaultLocale")
                public void convert(BaseViewHolder helper, CheckoutListItem item) {
                    // The refund label group is shown only while refund days remain, e.g. a
                    // refundLeftDay of 3 shows "3天" and 0 hides it.
                    helper.setText(R.id.tv_address, item.getHouseAddress())
                            .setText(R.id.tv_renter_name, item.getUserName())
                            .setGone(R.id.groupRefundLabel, item.getRefundLeftDay() > 0)
                            .setText(R.id.bltTvAutoRefundDay, item.getRefundLeftDay() + "天")
                            .addOnClickListener(R.id.bltTvRenterConfirmStatus)
                            .addOnClickListener(R.id.clParent)
                            .addOnClickListener(R.id.blt_tv_deal);

                    // With the flag on, the first tab always shows the handle text and hides the
                    // confirm-status label; the second tab shows payment state and the checkout
                    // sheet stage.
                    if (FlagHolder.isEnabled()) {
                        if (listType == 1) {
                            helper.setText(R.id.blt_tv_deal, "去处理");
                            helper.setGone(R.id.bltTvRenterConfirmStatus, false);
                        } else {
                            if ("1".equals(item.getPayStatus())) {
                                helper.setText(R.id.blt_tv_deal, "已完成");
                            } else {
                                helper.setText(R.id.blt_tv_deal, "待支付");
                            }
                            helper.setText(R.id.bltTvRenterConfirmStatus, getCheckoutSheetStatusText(item.getCheckoutSheetStatus()))
                                    .setGone(R.id.bltTvRenterConfirmStatus, true);
                        }
                    } else {
                        // With the flag off, the action text comes from contract status, and the
                        // button is hidden when that text is null or empty.
                        helper.setText(R.id.blt_tv_deal, getContractStatusText(item))
                                .setGone(R.id.blt_tv_deal, !TextUtils.isEmpty(getContractStatusText(item)));
                    }

                    BLTextView label = helper.getView(R.id.tvCheckoutTypeLabel);
                    GradientDrawable labelBg = (GradientDrawable) label.getBackground();
                    // Only a checkoutType of "1" gets the orange expiry style; any other value,
                    // null included, gets the blue early-checkout style, both with a 0.5dp stroke.
                    if (!"1".equals(item.getCheckoutType())) {
                        label.setText("提前退房");
                        label.setTextColor(Color.parseColor("#4E8CEE"));
                        labelBg.setColor(Color.parseColor("#EBF7FF"));
                        labelBg.setStroke(AppUtils.dp2px(mContext, .5f), Color.parseColor("#BCDCFF"));
                    } else {
                        label.setText("到期退房");
                        label.setTextColor(Color.parseColor("#F5A623"));
                        labelBg.setColor(Color.parseColor("#FFF6E7"));
                        labelBg.setStroke(AppUtils.dp2px(mContext, .5f), Color.parseColor("#F5D6A3"));
                    }

                    // The notice line is shown only when the item has notice text.
                    if (!TextUtils.isEmpty(item.getNotice())) {
                        helper.setGone(R.id.tvNotice, true);
                        helper.setText(R.id.tvNotice, item.getNotice());
                    } else {
                        helper.setGone(R.id.tvNotice, false);
                    }

                    // The status color applies in both flag modes, so the button border and text
                    // always match getStatusColor.
                    BltTextView dealText = helper.getView(R.id.blt_tv_deal);
                    int stateTextColor = getStatusColor(item);
                    dealText.setStokeColor(stateTextColor);
                    dealText.setTextColor(stateTextColor);

                    // The nested info list keeps its adapter on the row view, so it is built once
                    // per view and only gets new data when the row is rebound.
                    RecyclerView infoRecyclerView = helper.getView(R.id.rvInfo);
                    HouseCheckoutItemInfoAdapter adapter = (HouseCheckoutItemInfoAdapter) infoRecyclerView.getAdapter();
                    if (adapter == null) {
                        adapter = new HouseCheckoutItemInfoAdapter();
                        infoRecyclerView.setLayoutManager(new NonScrollLinearLayoutManager(mContext));
                        adapter.bindToRecyclerView(infoRecyclerView);
                    }
                    adapter.setNewData(item.getContractInfo());
                }

                // Empty or unknown sheet status gives the plain label; "0", "1" and "2" add the
                // stage in brackets.
                private String getCheckoutSheetStatusText(String checkoutSheetStatus) {
                    if (TextUtils.isEmpty(checkoutSheetStatus)) {
                        return "退租单";
                    }
                    switch (checkoutSheetStatus) {
                        case "0":
                            return "退租单(待推送退房单)";
                        case "1":
                            return "退租单(待租客确认)";
                        case "2":
                            return "退租单(租客已确认)";
                        default:
                            return "退租单";
                    }
                }

                // Auto-refunded items are always grey; otherwise only contract status 1 is blue
                // and every other status is grey.
                private
                @ColorInt
                int getStatusColor(CheckoutListItem item) {
                    return item.getIsAutoRefund() == 1 ? ContextCompat.getColor(mContext, R.color.grey_9696a0) :
                            ((item.getContractStatus() == 1) ? ContextCompat.getColor(mContext, R.color.color_4e8cee)
                                    : ContextCompat.getColor(mContext, R.color.grey_9696a0));
                }

                // Auto-refund takes priority over contract status; statuses 1 to 4 map to labels,
                // and any other value returns null, which hides the button in convert.
                @Nullable
                private String getContractStatusText(CheckoutListItem item) {
                    if (item.getIsAutoRefund() == 1) {
                        return "已自动退款";
                    }

                    String labelText = null;
                    switch (item.getContractStatus()) {
                        case 1:
                            labelText = "开始处理";
                            break;
                        case 2:
                            labelText = "已完成";
                            break;
                        case 3:
                            labelText = "已取消";
                            break;
                        case 4:
                            labelText = "处理中";
                            break;
                    }
                    return labelText;
                }
            };

    /**
     * Starts this screen and passes the entrance under the same key that initViews and
     * onSaveInstanceState use.
     */
    public static void launch(@NonNull Context context, boolean isAll, int entrance) {
        Intent intent = new Intent(context, HouseCheckoutListActivity.class);
        // A non-Activity context has no task to start into, so Android requires
        // FLAG_ACTIVITY_NEW_TASK.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.putExtra(EXTRA_IS_ALL, isAll);
        intent.putExtra("h_cl_entrance", entrance);
        context.startActivity(intent);
    }

    /**
     * Posts the payment confirmation for one contract; the dialog is dismissed on success, error
     * or a not-ok result, so it never stays open.
     */
    private void confirmPayment(String contractId, AlterDialogFragment dialog) {
        request = new BltRequest.RequestStarter(this)
                .post("Selfapartmentcontract/confirmCheckoutSuccess")
                .addParam("contract_id", contractId)
                .build()
                .execute(new LoadingObserver<String>(this) {
                    @Override
                    public void onResultOk(String s) {
                        // On success the first page is reloaded so that the row shows its new pay
                        // status.
                        dialog.dismiss();
                        ToastUtils.showText("确认支付完成");
                        loadList(1);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        dialog.dismiss();
                    }

                    @Override
                    public void onResultNotOk(BltResponse<String> response) {
                        super.onResultNotOk(response);
                        dialog.dismiss();
                    }
                });
    }

    /**
     * Loads one page using the current tab, search and date filters; page 1 replaces the list, and
     * later pages are appended.
     */
    private void loadList(int page) {
        // Cancelling the previous request keeps an older, slower response from overwriting the
        // result of a newer filter or tab.
        if (request != null) {
            request.cancel();
        }
        // The flag picks the endpoint, and with it the meaning of the row fields used in convert.
        String url = FlagHolder.isEnabled() ? "Selfapartmentcontract/getCheckoutList" : "Contractcheckoutnew/getList";
        request = new BltRequest.RequestStarter(this)
                .post(url)
                .setEntrance(mEntrance)
                .addIntParam("type", listType)
                .addIntParam("P", page)
                .addParam("house_id", houseId)
                .addParam("subdistrict_id", subdistrictId)
                .addParam("user_id", userId)
                .addDateParam("zuke_apply_start_date", applyStartDate)
                .addDateParam("zuke_apply_end_date", applyEndDate)
                .addDateParam("zuke_checkout_start_date", checkoutStartDate)
                .addDateParam("zuke_checkout_end_date", checkoutEndDate)
                .build()
                .execute(new RefreshHttpObserver<HouseCheckoutListResp>(this, refreshLayout, page) {
                    @Override
                    public void onResultOk(HouseCheckoutListResp houseCheckoutListResp) {
                        super.onResultOk(houseCheckoutListResp);
                        ArrayList<CheckoutListItem> list = null;
                        if (houseCheckoutListResp != null) {
                            list = houseCheckoutListResp.getList();
                        }
                        // A page-1 response replaces the rows even when the list is null, so the
                        // empty view appears, and pageIndex goes back to 1.
                        if (page == 1) {
                            checkoutAdapter.setNewData(list);
                            showDataPage();
                            refreshLayout.setRefreshing(false);
                            pageIndex = 1;
                            // A null response counts as no checkout access.
                            accessCheckout = houseCheckoutListResp != null && houseCheckoutListResp.getIsAccessCheckout() == 1;
                            // An empty first page ends load-more at once so that no page 2 is
                            // requested.
                            if (!AppUtils.isCollectionNotEmpty(list)) {
                                refreshLayout.endLoadMore();
                            }
                        } else {
                            // pageIndex moves only when rows arrive: from pageIndex 3, a request
                            // for page 4 that comes back empty ends load-more and leaves pageIndex
                            // at 3.
                            if (AppUtils.isCollectionNotEmpty(list)) {
                                checkoutAdapter.addData(list);
                                refreshLayout.completeLoadMore();
                                pageIndex = page;
                            } else {
                                refreshLayout.endLoadMore();
                            }
                        }
                    }
                });
    }

    /**
     * Makes the two tabs exclusive and colored by check state, then selects the starting tab.
     */
    private void initTabs() {
        BltTextView[] tabs = new BltTextView[]{firstTab, secondTab};
        CheckGroupUtils.bindExclusiveChecked(tabs);
        CheckGroupUtils.bindSolidColor(ContextCompat.getColor(this, R.color.blue_4e8cee),
                ContextCompat.getColor(this, R.color.grey_f7f7f7), tabs);
        // A handleType outside 0..1 falls back to the first tab, e.g. handleType 1 checks
        // secondTab.
        if (handleType >= 0 && handleType < tabs.length) {
            tabs[handleType].setChecked(true);
        } else {
            tabs[0].setChecked(true);
        }
        // Listeners are added after the initial check, so selecting the starting tab starts no
        // request; initData2 makes the first load.
        for (int i = 0, length = tabs.length; i < length; i++) {
            tabs[i].addOnCheckChangeListener((checkView, selected) -> {
                if (!selected) {
                    return;
                }
                if (checkView == firstTab) {
                    listType = 1;
                } else {
                    listType = 2;
                }
                loadList(1);
            });
        }
    }

    /**
     * Wires the toolbar menu, row clicks, refresh and load-more, the back button and the tabs;
     * initData2 calls it before the first load.
     */
    private void initViews(Bundle savedInstanceState) {
        mToolbar.setMenuClickListener((toolbar, menuId) -> {
            // Menu 1 opens the filter popup; menu 2 opens search with request code 2, which
            // onActivityResult treats as a search result.
            if (menuId == 1) {
                showFilterPopup();
            } else if (menuId == 2) {
                Intent intent = new Intent(this, CommonSearchActivity.class);
                intent.putExtra("searchType", 9);
                intent.putExtra("canLoadMore", false);
                intent.putExtra("tuizu_type", listType);
                startActivityForResult(intent, 2);
            }
        });
        // Order of fallbacks: the injected argument, then saved state, then the launch extra,
        // which defaults to 1.
        if (mEntrance == 0) {
            mEntrance = savedInstanceState != null ?
                    savedInstanceState.getInt("h_cl_entrance") :
                    getIntent().getIntExtra("h_cl_entrance", 1);
        }
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        checkoutAdapter.bindToRecyclerView(recyclerView);
        checkoutAdapter.setEmptyView(R.layout.part_no_data, recyclerView);
        // Position indexes the adapter's current data, which loadList replaces or extends.
        checkoutAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            CheckoutListItem item = checkoutAdapter.getData().get(position);
            switch (view.getId()) {
                // A confirm-status tap with equipment confirmed ("1") opens the cancel screen in
                // edit mode; otherwise it opens the facilities check with type 1003.
                case R.id.bltTvRenterConfirmStatus:
                    if ("1".equals(item.getIsConfirmEquipmentCheck())) {
                        CancelContractActivity.startWithEdit(this, item.getContractId(), false);
                    } else { // 提交房屋设施
                        Intent intent = new Intent(this, SureContractHouseFacilitiesActivity.class);
                        intent.putExtra("houseId", houseId);
                        intent.putExtra("constractId", item.getContractId());
                        intent.putExtra("sureHouseType", 1003);
                        startActivity(intent);
                    }
                    break;
                // A tap on the row body opens contract detail with source code 21.
                case R.id.clParent:
                    ContractDetailActivity.startActivity(this, item.getContractId(), 21);
                    break;
                case R.id.blt_tv_deal:
                    // The access check comes before the flag branches, so no action path runs
                    // while accessCheckout is false.
                    if (!accessCheckout) {
                        showMessageDialog(getString(R.string.tips),
                                getString(R.string.tips_can_not_checkout));
                        return;
                    }
                    // With the flag on, the first tab sends unconfirmed equipment to the
                    // facilities check and the rest to the cancel flow; the second tab either
                    // notes that payment is done or asks for confirmation.
                    if (FlagHolder.isEnabled()) {
                        if (listType == 1) {
                            if (!"1".equals(item.getIsConfirmEquipmentCheck())) { // 未确认设施设备
                                Intent intent = new Intent(this, SureContractHouseFacilitiesActivity.class);
                                intent.putExtra("houseId", houseId);
                                intent.putExtra("constractId", item.getContractId());
                                intent.putExtra("sureHouseType", 1003);
                                startActivity(intent);
                            } else {
                                CancelContractActivity.startWithContractId(this, item.getContractId());
                            }
                        } else {
                            if ("1".equals(item.getPayStatus())) {
                                ToastUtils.showText("已完成退房支付");
                            } else { // 确认支付完成
                                showPaymentConfirmDialog(item.getContractId());
                            }
                        }
                    } else {
                        // With the flag off, only contract status 1 or 4 opens the cancel flow;
                        // other statuses ignore the tap.
                        if (item.getContractStatus() == 1 || item.getContractStatus() == 4) {
                            CancelContractActivity.startWithContractId(this, item.getContractId());
                        }
                    }
                    break;
            }
        });
        // Load-more asks for pageIndex + 1; pull-to-refresh goes back to page 1.
        refreshLayout.setOnLoadMoreListener(this::loadNextPage);
        refreshLayout.setOnRefreshListener(this::refreshList);
        backButton.setOnClickListener(this::onBackClick);
        initTabs();
        companyNameText.setText(AppPreferences.getLanCoName());
        companyNameText.setVisibility(View.VISIBLE);
    }

    /**
     * Requests the page after the last one that loaded rows, e.g. page 3 when pageIndex is 2.
     */
    private void loadNextPage() {
        loadList(pageIndex + 1);
    }

    /**
     * Resets the page counter before loading page 1 so that later load-more calls count from it.
     */
    private void refreshList() {
        pageIndex = 1;
        loadList(1);
    }

    @SensorsDataInstrumented
    private void onBackClick(View view) {
        this.onBackPressed();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Positive-button handler of the payment dialog; the dialog is passed on so that
     * confirmPayment can close it when the request ends.
     */
    private void onConfirmPaymentClick(String contractId, AlterDialogFragment dialog, int which) {
        confirmPayment(contractId, dialog);
    }

    private static void dismissDialog(AlterDialogFragment dialog, int which) {
        dialog.dismiss();
    }

    /**
     * Applies a date picker result to the open filter popup; nothing is stored in the activity
     * until the popup's confirm is pressed.
     */
    private void handleDateChooseResult(int requestCode, Intent data) {
        if (filterPopup != null && filterPopup.isShowing()) {
            // Request code 0 is the renter apply range and 1 is the checkout range, matching the
            // launches in showFilterPopup.
            if (requestCode != 0 && requestCode != 1) {
                return;
            }
            Date from = (Date) data.getSerializableExtra("start_date");
            Date to = (Date) data.getSerializableExtra("end_date");
            // A missing end fills in from the start and the other way round, so picking only a
            // start date gives a one-day range; both null leave the range unset.
            Date actualFrom = from != null ? from : to;
            Date actualTo = to != null ? to : from;
            if (requestCode == 0) {
                filterPopup.setApplyDates(actualFrom, actualTo);
                filterPopup.setApplyStatus(actualFrom != null, actualTo != null);
            } else {
                filterPopup.setCheckoutDates(actualFrom, actualTo);
                filterPopup.setCheckoutStatus(actualFrom != null, actualTo != null);
            }
        }
    }

    /**
     * Creates a new company popup each time, sized to the toolbar width and the tab plus list
     * height, and drops it below the toolbar.
     */
    private void showCompanyPopup() {
        companyPopup = new CompanyManagePopup(this)
                .setWidth(mToolbar.getWidth())
                .setHeight(tabLayout.getHeight() + refreshLayout.getHeight())
                .setTopVisible(false);
        companyPopup.showAsDropDown(mToolbar);
    }

    /**
     * Asks whether the checkout payment was made; confirm posts it, and cancel only closes the
     * dialog.
     */
    private void showPaymentConfirmDialog(String contractId) {
        new AlterDialogBuilder(this)
                .setTitle("确认支付")
                .setMessage("请确认是否已支付")
                .setPositiveButton(R.string.confirm, (dialog, which) -> onConfirmPaymentClick(contractId, dialog, which))
                .setNegativeButton(R.string.cancel, (dialog, which) -> dismissDialog(dialog, which))
                .show(getSupportFragmentManager());
    }

    /**
     * Creates the filter popup once, sized from the laid-out tab and list views, and keeps reusing
     * it with its chosen dates.
     */
    private void showFilterPopup() {
        if (filterPopup == null) {
            filterPopup = new HouseCheckoutFilterPopup()
                    .setContext(this)
                    .setWidth(tabLayout.getWidth())
                    .setHeight(tabLayout.getHeight() + refreshLayout.getHeight())
                    .apply();
            filterPopup.setListener(new HouseCheckoutFilterPopup.Listener() {
                @Override
                public void onConfirm(@NonNull HouseCheckoutFilterPopup filterPopup, Date applyStartDate, Date applyEndDate, Date checkoutStartDate, Date checkoutEndDate) {
                    // Confirmed dates are copied into the activity fields, because loadList reads
                    // them from there.
                    HouseCheckoutListActivity.this.applyStartDate = applyStartDate;
                    HouseCheckoutListActivity.this.applyEndDate = applyEndDate;
                    HouseCheckoutListActivity.this.checkoutStartDate = checkoutStartDate;
                    HouseCheckoutListActivity.this.checkoutEndDate = checkoutEndDate;
                    loadList(1);
                    filterPopup.dismiss();
                }

                @Override
                public void onNoLimit(@NonNull HouseCheckoutFilterPopup filterPopup) {
                    // Clears the popup's date views and every date filter, then reloads from page
                    // 1.
                    filterPopup.resetDateViews();
                    filterPopup.dismiss();
                    checkoutEndDate = checkoutStartDate = applyEndDate = applyStartDate = null;
                    loadList(1);
                }

                @Override
                public void onRenterApplyClick(@NonNull HouseCheckoutFilterPopup filterPopup, Date from, Date to) {
                    // Code 0 returns through onActivityResult into handleDateChooseResult as the
                    // apply range.
                    ChooseDateActivity.launchForResult(HouseCheckoutListActivity.this, 0, from, to);
                }

                @Override
                public void onRenterCheckoutClick(@NonNull HouseCheckoutFilterPopup filterPopup, Date from, Date to) {
                    // Code 1 returns as the checkout range.
                    ChooseDateActivity.launchForResult(HouseCheckoutListActivity.this, 1, from, to);
                }
            });
        }
        filterPopup.showAsDropDown(mToolbar);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_house_checkout_list;
    }

    @Override
    public BasePresenterInterface createPresenter() {
        return null;
    }

    /**
     * Startup order: views and listeners first, then the loading page, then the first load, then
     * registration for company changes and EventBus checkout events.
     */
    @Override
    public void initData2(Bundle savedInstanceState) {
        initViews(savedInstanceState);
        showLoadingPage();
        pageIndex = 1;
        // Maps the starting tab index to the list type, e.g. handleType 0 loads type 1.
        listType = handleType + 1;
        loadList(1);
        PipeManager.getInstance().register(this);
        EventBus.getDefault().register(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful results are handled, so a cancelled search or date pick changes nothing.
        if (resultCode != RESULT_OK) {
            return;
        }
        // Code 2 is search; a subdistrict, renter or room result sets only its own filter, reloads
        // page 1 and shows the search bar with the primary status bar color.
        if (requestCode == 2) {
            String content = data.getStringExtra("searchContent");
            // The keys are checked in this order, so if a result carried more than one,
            // subdistrict would win over renter, and renter over room.
            if (data.hasExtra("subdistrict")) {
                Subdistrict subdistrict = data.getParcelableExtra("subdistrict");
                if (subdistrict != null) {
                    subdistrictId = subdistrict.getSubdistrictId();
                    userId = null;
                    houseId = null;
                    loadList(1);
                    searchResultText.setText(content);
                    searchResultBar.setVisibility(View.VISIBLE);
                    statusBarManager.setStatusBarColor(ContextCompat.getColor(this, R.color.colorPrimary));
                }
            } else if (data.hasExtra("renter")) {
                UserSearchItem userSearchItem = data.getParcelableExtra("renter");
                if (userSearchItem != null) {
                    userId = userSearchItem.getUserId();
                    subdistrictId = null;
                    houseId = null;
                    loadList(1);
                    searchResultText.setText(content);
                    searchResultBar.setVisibility(View.VISIBLE);
                    statusBarManager.setStatusBarColor(ContextCompat.getColor(this, R.color.colorPrimary));
                }
            } else if (data.hasExtra("room")) {
                RoomDetailEntity roomEntity = data.getParcelableExtra("room");
                if (roomEntity != null) {
                    userId = null;
                    subdistrictId = null;
                    houseId = String.valueOf(roomEntity.getHouseId());
                    loadList(1);
                    searchResultText.setText(content);
                    searchResultBar.setVisibility(View.VISIBLE);
                    statusBarManager.setStatusBarColor(ContextCompat.getColor(this, R.color.colorPrimary));
                }
            }
        } else {
            // Any other request code is treated as a date pick and is ignored there unless it is 0
            // or 1.
            handleDateChooseResult(requestCode, data);
        }
    }

    /**
     * Delivered on the main thread, so after a checkout elsewhere the list reloads from page 1 and
     * can touch views directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCheckout(CheckoutEvent event) {
        pageIndex = 1;
        loadList(1);
    }

    /**
     * Click handler for views outside the list: the company title opens the company popup, cancel
     * clears the search, and the search text reopens search with the current text as placeholder.
     */
    public void onClick(View v) {
        if (v.getId() == R.id.tvCompanyTitle) {
            showCompanyPopup();
        } else if (v.getId() == com.bradevik.basic.R.id.tvCancel) {
            houseId = null;
            subdistrictId = null;
            userId = null;
            loadList(1);
            searchResultBar.setVisibility(View.GONE);
            statusBarManager.setStatusBarTintColor(Color.WHITE);
        } else if (v.getId() == com.bradevik.common.R.id.tvContent) {
            Intent intent = new Intent(this, CommonSearchActivity.class);
            intent.putExtra("searchType", 9);
            intent.putExtra("canLoadMore", false);
            intent.putExtra("placeHolder", searchResultText.getText().toString());
            intent.putExtra("tuizu_type", listType);
            startActivityForResult(intent, 2);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Injected before super.onCreate so that the background library is in place before any
        // layout is inflated.
        BackgroundLibrary.inject(this);
        super.onCreate(savedInstanceState);
    }

    /**
     * Saves the entrance so that initViews can restore it after the activity is recreated.
     */
    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("h_cl_entrance", mEntrance);
    }

    /**
     * Unregisters from EventBus before teardown so that checkout events stop reaching a destroyed
     * screen.
     */
    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Updates the company name, and reloads now if the screen is resumed or marks the reload for
     * onResume otherwise.
     */
    @Override
    public void onCompanyChange(@Nullable CompanyData newCompanyData) {
        if (companyNameText != null && newCompanyData != null && newCompanyData.getCurrentCompany() != null) {
            companyNameText.setText(newCompanyData.getCurrentCompany().getCoName());
            if (isResume) {
                loadList(1);
            } else {
                pendingRefresh = true;
            }
        }
    }

    /**
     * Runs a reload deferred by onCompanyChange, then clears the flag so that it happens once.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (pendingRefresh) {
            loadList(1);
            pendingRefresh = false;
        }
    }

    @Override
    public void onHouseNumberChange(@Nullable CompanyData companyData) {

    }

    /**
     * Keeps the status bar manager so that search results can recolor the bar and clearing the
     * search can restore white.
     */
    @Override
    public void initStatusBar() {
        statusBarManager = new BltStatusBarManager(this);
        statusBarManager.setStatusBarTintColor(Color.WHITE);
    }

    /**
     * The first call attaches the page state view to the refresh layout; later calls only show
     * loading.
     */
    @Override
    public void showLoadingPage() {
        if (pageManager == null) {
            attachPageView(R.id.blt_refresh_layout);
        } else {
            pageManager.showLoading();
        }
    }

    /**
     * A network error shows the content view instead of an error page.
     */
    @Override
    public void showNetworkError() {
        if (pageManager != null) {
            pageManager.showContent();
        }
    }

    /**
     * A retry restarts paging from page 1.
     */
    @Override
    public void retryLoading() {
        super.retryLoading();
        pageIndex = 1;
        loadList(1);
    }
}
