/*
 * Shows one bill in one of two modes and handles the actions on it. A launcher helper puts either
 * a billAllId (user-bill mode) or a headId (head-bill mode) into the intent, together with the
 * isUserBill flag. afterCreate reads these back, preferring saved state when it exists, and asks
 * the presenter for the matching detail. The presenter answers through showUserBillDetail or
 * showHeadBillDetail. Each of these caches the BillDetail in billDetail, switches which rows are
 * visible, re-anchors a divider and fills the fee list. The dial, receipt and offline-pay handlers
 * read that cached BillDetail, so they do nothing until a detail has arrived.
 */
package com.bradevik.landlord.bill.detail.view;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.ScrollView;
import android.widget.Space;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.allen.library.SuperButton;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.bradevik.landlord.R;
import com.bradevik.landlord.base.BaseActivity;
import com.bradevik.landlord.base.BasePresenter;
import com.bradevik.landlord.base.dialog.BottomSheetListDialogFragment;
import com.bradevik.landlord.bill.detail.presenter.BillDetailPresenter;
import com.bradevik.landlord.bill.detail.presenter.BillDetailPresenterImpl;
import com.bradevik.landlord.entity.BillDetail;
import com.bradevik.landlord.entity.OfflinePaySuccessEvent;
import com.bradevik.landlord.utils.CommonUtils;
import com.bradevik.landlord.utils.PhoneUtils;
import com.bradevik.landlord.widget.CommonWebViewActivity;
import com.bradevik.landlord.widget.ItemsView;
import com.bradevik.landlord.widget.SimpleToolbar;
import com.bradevik.landlord.widget.snackbar.Prompt;
import com.bradevik.landlord.widget.snackbar.SnackbarUtils;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class BillDetailActivity extends BaseActivity implements BillDetailView {
    /**
     * Picks which request afterCreate sends and which layout mode applies. It is false when the
     * extra is missing, because Bundle.getBoolean defaults to false.
     */
    private boolean isUserBill;
    @BindView(R.id.toolbar)
    SimpleToolbar toolbar;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_tel)
    TextView tvTel;
    @BindView(R.id.super_button_tel)
    SuperButton superButtonTel;
    @BindView(R.id.view_bg2)
    View viewBg2;
    @BindView(R.id.view_divider)
    View viewDivider;
    @BindView(R.id.tv_pay_date)
    TextView tvPayDate;
    @BindView(R.id.tv_look_up)
    TextView tvLookUp;
    @BindView(R.id.tv_yingshou)
    TextView tvYingshou;
    @BindView(R.id.tv_shishou)
    TextView tvShishou;
    @BindView(R.id.tv_zhangqi)
    TextView tvZhangqi;
    @BindView(R.id.rv_account_info)
    ItemsView rvAccountInfo;
    @BindView(R.id.tv_total_text)
    TextView tvTotalText;
    @BindView(R.id.tv_total)
    TextView tvTotal;
    @BindView(R.id.tv_receive_way_left)
    TextView tvReceiveWayLeft;
    @BindView(R.id.tv_receive_way)
    TextView tvReceiveWay;
    @BindView(R.id.sv_container)
    ScrollView svContainer;
    @BindView(R.id.tv_offline_pay)
    TextView tvOfflinePay;
    @BindView(R.id.spacer)
    Space spacer;
    @BindView(R.id.tv_payee_left)
    TextView tvPayeeLeft;
    @BindView(R.id.tv_payee)
    TextView tvPayee;
    @BindView(R.id.tv_zhangqi_left)
    TextView tvZhangqiLeft;
    @BindView(R.id.tv_zhangqi_bottom)
    TextView tvZhangqiBottom;
    @BindView(R.id.view_divider2)
    View viewDivider2;
    @BindView(R.id.spacer_end)
    Space spacerEnd;
    /**
     * Set only in user-bill mode and null in head-bill mode. It is written to saved state only
     * when non-null.
     */
    private String billAllId;
    /**
     * Set only in head-bill mode and null otherwise. Like billAllId, it is saved only when
     * non-null.
     */
    private String headId;

    /**
     * Delegates to createPresenter, which is protected and returns the narrower
     * BillDetailPresenter type that the casts below rely on.
     */
    @Override
    protected BasePresenter generatePresenter() {
        return createPresenter();
    }

    /**
     * Starts user-bill mode. The extra keys must match the ones read in afterCreate and written in
     * onSaveInstanceState.
     */
    public static void startByBillAllId(@NonNull Context context, String billAllId) {
        Intent intent = new Intent(context, BillDetailActivity.class);
        intent.putExtra("billAllId", billAllId);
        intent.putExtra("isUserBill", true);
        context.startActivity(intent);
    }

    /**
     * Starts head-bill mode with only headId set, so billAllId stays null and
     * requestHeadBillDetail is the request sent.
     */
    public static void startByHeadId(@NonNull Context context, String billHeadId) {
        Intent intent = new Intent(context, BillDetailActivity.class);
        intent.putExtra("headId", billHeadId);
        intent.putExtra("isUserBill", false);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bill_detail;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        // On first creation there is no saved state, so the intent extras are read instead. Both
        // bundles use the same three keys, so the code below handles either one.
        if (savedInstanceState == null) {
            savedInstanceState = getIntent().getExtras();
        }
        // If neither bundle exists, no request is sent and the content stays empty.
        if (savedInstanceState != null) {
            headId = savedInstanceState.getString("headId");
            billAllId = savedInstanceState.getString("billAllId");
            isUserBill = savedInstanceState.getBoolean("isUserBill");
            // A missing flag reads as false, so a bundle without isUserBill falls into the
            // head-bill request with whatever headId it holds.
            if (!isUserBill) {
                ((BillDetailPresenter) mPresenter).requestHeadBillDetail(headId);
            } else {
                ((BillDetailPresenter) mPresenter).requestUserBillDetail(billAllId);
            }
        }
        // A tip opens only when the tv_left child of an item with a non-zero left icon is tapped.
        // In showHeadBillDetail, only arrears rows with one fixed label get that icon, and
        // getTipText has text for that label.
        rvAccountInfo.setOnItemClickListener((view, position) -> {
            ItemsView.SimpleItem simpleItem = (ItemsView.SimpleItem) rvAccountInfo.getItem(position);
            if (simpleItem != null) {
                int leftIcon = simpleItem.getLeftIcon();
                int id = view.getId();
                if (id == R.id.tv_left) {
                    if (leftIcon != 0) {
                        showLeftTips(view, getTipText(simpleItem.getLeft()));
                    }
                }
            }
        });
    }

    /**
     * Saves the same keys that afterCreate reads, so a recreated activity repeats the same request
     * instead of falling back to stale intent extras.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (headId != null) {
            outState.putString("headId", headId);
        }
        if (billAllId != null) {
            outState.putString("billAllId", billAllId);
        }
        outState.putBoolean("isUserBill", isUserBill);
    }

    /**
     * Shows a 150dp-wide tip whose bottom edge sits on the top of anchorView on screen. The text
     * is first measured at exactly 150dp wide with unbounded height, which gives the popup height
     * before it is shown. For example, an anchor top at 800px and a measured height of 120px give
     * y = 680. x is the anchor's right edge within its parent minus 30dp.
     */
    private void showLeftTips(View anchorView, String text) {
        int dp150 = CommonUtils.dp2px(this, 150f);
        CommonUtils.dp2px(this, 20f);
        final PopupWindow popupWindow = new PopupWindow(this);
        // A background plus outside-touchable lets a tap outside the popup dismiss it.
        popupWindow.setBackgroundDrawable(new ColorDrawable());
        popupWindow.setOutsideTouchable(true);
        View contentView = LayoutInflater.from(this).inflate(R.layout.popup_tips_left, null);
        final TextView tvTips = (TextView) contentView.findViewById(R.id.tv_tips);
        tvTips.setText(text);
        int widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(dp150, View.MeasureSpec.EXACTLY);
        int heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        tvTips.measure(widthMeasureSpec, heightMeasureSpec);
        int contentHeight = tvTips.getMeasuredHeight();
        int[] xy = new int[2];
        anchorView.getLocationOnScreen(xy);
        int x = anchorView.getRight() - CommonUtils.dp2px(this, 30f);
        int y = xy[1] - contentHeight;

        popupWindow.setWidth(dp150);
        popupWindow.setHeight(contentHeight);
        popupWindow.setContentView(contentView);
        popupWindow.showAtLocation(anchorView, Gravity.NO_GRAVITY, x, y);
    }

    // Explanation text for payment channels and fee names that carry an info icon
    @Nullable
    private String getTipText(String receiveWay) {
        // Stays null when the label is empty or matches none of the three cases. Matching is exact
        // string equality, and showTips checks the result with isEmpty before showing anything.
        String tips = null;
        if (!TextUtils.isEmpty(receiveWay)) {
            switch (receiveWay) {
                case "巴乐兔垫款":
                    tips = "租客申请示例租房月付服务，示例租房替租客把租金等垫付给房东，如提前退房需退款给示例租房。";
                    break;
                case "退房欠款抵扣":
                    tips = "您的其他示例租房垫款租约退房后，需要退还示例租房的欠款在本期账单中直接扣除。";
                    break;
                case "巴乐兔代付":
                    tips = "租客付款后示例租房按合同扣除各类费用后打款给房东。";
                    break;
            }
        }
        return tips;
    }

    /**
     * Passes this activity as the view, so the presenter calls back into the BillDetailView
     * methods below.
     */
    protected BillDetailPresenter createPresenter() {
        return new BillDetailPresenterImpl(this);
    }

    @OnClick(R.id.super_button_tel)
    void linRenter() {
        if (billDetail != null && billDetail.getUserInfo() != null) {
            BillDetail.UserInfoBean userInfo = billDetail.getUserInfo();

            String userMobile = userInfo.getUserMobile();
            if (!TextUtils.isEmpty(userMobile)) {
                PhoneUtils.dial(this, userMobile);
            } else {
                SnackbarUtils.show(this, "我好像没有拿到租客的号码？", Prompt.WARNING);
            }
        }
    }

    @OnClick(R.id.tv_look_up)
    void goShowPingzheng() {
        if (billDetail != null) {
            String elBillReceiptUrl = billDetail.getElBillReceiptUrl();
            if (!TextUtils.isEmpty(elBillReceiptUrl)) {
                CommonWebViewActivity.startActivity(this, "收款凭证", elBillReceiptUrl);
            }
        }
    }

    @OnClick(R.id.tv_offline_pay)
    void tryOfflinePay() {
        if (billDetail != null) {
            String type = billDetail.getType();
            String billAllId = billDetail.getBillAllId();
            if (!TextUtils.isEmpty(type) && !TextUtils.isEmpty(billAllId)) {
                String[] payChannels = getResources().getStringArray(R.array.pay_channels);
                BottomSheetListDialogFragment dialogFragment = new BottomSheetListDialogFragment();
                dialogFragment.setItems(Arrays.asList(payChannels));
                dialogFragment.show(getSupportFragmentManager());
                dialogFragment.setTitle("请选择线下核销渠道");
                // position indexes the same payChannels array the sheet was filled from, so
                // position 0 submits the first configured channel. The sheet closes right after
                // the presenter call. The outcome comes later through showOfflinePaySuccess or an
                // error callback.
                dialogFragment.setOnItemClickListener((view, position, entity) -> {
                    String payChannel = payChannels[position];

                    ((BillDetailPresenter) mPresenter).submitOfflinePay(type, billAllId, payChannel);
                    dialogFragment.dismiss();
                });
            }
        }
    }

    @OnClick(R.id.tv_receive_way)
    void showTips(View anchorView) {
        String tipText = getTipText(tvReceiveWay.getText().toString());
        if (!TextUtils.isEmpty(tipText)) {
            int dp150 = CommonUtils.dp2px(this, 150f);
            int dp20 = CommonUtils.dp2px(this, 20f);
            final PopupWindow popupWindow = new PopupWindow(this);
            popupWindow.setBackgroundDrawable(new ColorDrawable());
            popupWindow.setOutsideTouchable(true);
            View contentView = LayoutInflater.from(this).inflate(R.layout.popup_tips_right, null);
            TextView tvTips = (TextView) contentView.findViewById(R.id.tv_tips);
            tvTips.setText(tipText);
            int widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(dp150, View.MeasureSpec.EXACTLY);
            int heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            tvTips.measure(widthMeasureSpec, heightMeasureSpec);
            int contentHeight = tvTips.getMeasuredHeight();
            int[] xy = new int[2];
            anchorView.getLocationOnScreen(xy);
            int windowWidth = CommonUtils.getDisplayMetrics(this).widthPixels;
            int x = windowWidth - dp150 - dp20;
            int y = xy[1] - contentHeight;

            popupWindow.setWidth(dp150);
            popupWindow.setHeight(contentHeight);
            popupWindow.setContentView(contentView);
            popupWindow.showAtLocation(anchorView, Gravity.NO_GRAVITY, x, y);

        }
    }

    @Override
    public void showLoadingPage() {
        if (mLoadIngViewHelper == null) {
            initLoadingLayout(R.id.spacer);
        } else {
            mLoadIngViewHelper.showLoading();
        }
    }

    @Override
    public void showRequestError(String errorMsg) {
        if (mLoadIngViewHelper != null) {
            mLoadIngViewHelper.restoreView();
        }
        SnackbarUtils.show(this, errorMsg, Prompt.WARNING);
    }

    @Override
    public void showNetworkError() {
        super.showNetworkError();
    }

    @Override
    public void showMessage(String message) {
        SnackbarUtils.show(this, message, Prompt.WARNING);
    }

    @Override
    public void showOfflinePaySuccess() {
        CommonUtils.showToast(this, "线下核销完成");
        EventBus.getDefault().post(new OfflinePaySuccessEvent());
        finish();
    }

    /**
     * Holds the last detail delivered by either show method. It is null until one arrives, which
     * is why each click handler checks it first.
     */
    private BillDetail billDetail;

    @Override
    public void showUserBillDetail(BillDetail billDetail) {
        if (billDetail != null) {
            if (tvZhangqi != null) {
                this.billDetail = billDetail;

                tvZhangqi.setVisibility(View.GONE);
                tvYingshou.setVisibility(View.GONE);
                tvShishou.setVisibility(View.GONE);
                tvPayDate.setVisibility(View.VISIBLE);
                tvReceiveWayLeft.setVisibility(View.GONE);
                tvReceiveWay.setVisibility(View.GONE);
                tvPayeeLeft.setVisibility(View.GONE);
                tvPayee.setVisibility(View.GONE);
                tvLookUp.setVisibility(View.GONE);
                tvZhangqiBottom.setVisibility(View.VISIBLE);
                tvZhangqiLeft.setVisibility(View.VISIBLE);
                tvOfflinePay.setVisibility(View.VISIBLE);

                // The divider is re-anchored below tv_pay_date, the date row that is visible in
                // this mode, so it follows the visible content.
                ConstraintLayout.LayoutParams dividerParams = (ConstraintLayout.LayoutParams) viewDivider.getLayoutParams();
                dividerParams.topToBottom = R.id.tv_pay_date;
                viewDivider.setLayoutParams(dividerParams);

                BillDetail.UserInfoBean userInfo = billDetail.getUserInfo();
                if (userInfo != null) {
                    tvAddress.setText(userInfo.getHouseAddress());
                    tvName.setText(String.format("姓名   %s", userInfo.getUserName()));
                    tvTel.setText(String.format("电话   %s", userInfo.getUserMobile()));
                }
                // Holds fee rows only, with no section titles, unlike head-bill mode. A null or
                // empty fee list still replaces the view's data with an empty list.
                List<MultiItemEntity> list = new ArrayList<>();
                List<BillDetail.BillDetailListBean> billDetailList = billDetail.getBillDetailList();
                if (CommonUtils.isNotEmpty(billDetailList)) {
                    for (BillDetail.BillDetailListBean billDetailBean : billDetailList) {
                        list.add(new ItemsView.SimpleItem(billDetailBean.getFeeName(), billDetailBean.getAmount()));
                    }
                }
                rvAccountInfo.setNewData(list);

                tvPayDate.setText(String.format("应收款日：%s", billDetail.getPayDate()));
                tvTotalText.setText("总计");

                // Whole amounts get two decimals appended: "1500" becomes "1500.00", while
                // "1500.5" stays as it is. A null total is passed through unchanged.
                String totalAmount = billDetail.getTotalAmount();
                if (totalAmount != null && totalAmount.indexOf('.') < 0) {
                    totalAmount = String.format("%s.00", totalAmount);
                }
                tvTotal.setText(totalAmount);

                tvZhangqiBottom.setText(billDetail.getBillDate());
            }
        }
    }

    @Override
    public void showHeadBillDetail(BillDetail billDetail) {
        if (billDetail != null) {
            if (tvZhangqi != null) {
                this.billDetail = billDetail;

                // Payee rows show only when getIsLinePay is exactly "1". hasTips marks two pay
                // descriptions that getTipText explains, so the receive-way text gets an info icon
                // and showTips has something to show.
                boolean showPayee = "1".equals(billDetail.getIsLinePay());
                boolean hasTips = false;
                String payDesc = billDetail.getPayDesc();
                if ("巴乐兔垫款".equals(payDesc) || "巴乐兔代付".equals(payDesc)) {
                    hasTips = true;
                }
                boolean showLookUp = false;
                if (!TextUtils.isEmpty(billDetail.getElBillReceiptUrl())) {
                    showLookUp = true;
                }
                tvZhangqi.setVisibility(View.VISIBLE);
                tvYingshou.setVisibility(View.VISIBLE);
                tvShishou.setVisibility(View.VISIBLE);
                tvTotalText.setVisibility(View.VISIBLE);
                tvTotal.setVisibility(View.VISIBLE);
                tvReceiveWayLeft.setVisibility(View.VISIBLE);
                tvReceiveWay.setVisibility(View.VISIBLE);
                tvOfflinePay.setVisibility(View.GONE);

                tvPayDate.setVisibility(View.GONE);
                tvPayeeLeft.setVisibility(showPayee ? View.VISIBLE : View.GONE);
                tvPayee.setVisibility(showPayee ? View.VISIBLE : View.GONE);
                tvLookUp.setVisibility(showLookUp ? View.VISIBLE : View.GONE);
                tvZhangqiLeft.setVisibility(View.GONE);
                tvZhangqiBottom.setVisibility(View.GONE);
                // In this mode the divider hangs below tv_shishou, the last visible date row.
                ConstraintLayout.LayoutParams dividerParams = (ConstraintLayout.LayoutParams) viewDivider.getLayoutParams();
                dividerParams.topToBottom = R.id.tv_shishou;
                viewDivider.setLayoutParams(dividerParams);

                BillDetail.UserInfoBean userInfo = billDetail.getUserInfo();
                if (userInfo != null) {
                    tvAddress.setText(userInfo.getHouseAddress());
                    tvName.setText(String.format("姓名   %s", userInfo.getUserName()));
                    tvTel.setText(String.format("电话   %s", userInfo.getUserMobile()));
                }

                tvZhangqi.setText(String.format("帐期：%s", billDetail.getBillDate()));
                tvYingshou.setText(String.format("应收日期：%s", billDetail.getPayDate()));
                tvShishou.setText(String.format("实收日期：%s", billDetail.getOutRealTime()));

                String totalAmount = billDetail.getTotalAmount();
                if (totalAmount != null && totalAmount.indexOf('.') < 0) {
                    totalAmount = String.format("%s.00", totalAmount);
                }
                tvTotalText.setText("实收总计");
                tvTotal.setText(totalAmount);
                tvPayee.setText(billDetail.getPayee());
                tvReceiveWay.setText(billDetail.getPayDesc());
                // Both branches set the end drawable, so refilling the same TextView never leaves
                // an icon from an earlier detail.
                if (hasTips) {
                    tvReceiveWay.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_info, 0);
                } else {
                    tvReceiveWay.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                }

                // Each non-empty section gets a TitleItem header before its rows. For example, two
                // fees and no arrears give three items: one header and two fee rows.
                List<MultiItemEntity> list = new ArrayList<>();
                List<BillDetail.BillDetailListBean> billDetailList = billDetail.getBillDetailList();
                if (CommonUtils.isNotEmpty(billDetailList)) {
                    list.add(new ItemsView.TitleItem("应收明细"));
                    for (BillDetail.BillDetailListBean billDetailBean : billDetailList) {
                        list.add(new ItemsView.SimpleItem(billDetailBean.getFeeName(), billDetailBean.getAmount()));
                    }
                }
                List<BillDetail.ArrearsDetailBean> arrearsDetailList = billDetail.getArrearsDetailList();
                if (CommonUtils.isNotEmpty(arrearsDetailList)) {
                    list.add(new ItemsView.TitleItem("欠款明细"));
                    for (BillDetail.ArrearsDetailBean arrearsDetailBean : arrearsDetailList) {
                        String feeName = arrearsDetailBean.getFeeName();
                        String amount = arrearsDetailBean.getAmount();
                        // Only this arrears label gets the left info icon, which lets the item
                        // click listener open a tip; getTipText has text for it.
                        if ("退房欠款抵扣".equals(feeName)) {
                            list.add(new ItemsView.SimpleItem(feeName, amount, R.drawable.ic_info));
                        } else {
                            list.add(new ItemsView.SimpleItem(feeName, amount));
                        }
                    }
                }
                rvAccountInfo.setNewData(list);
            }
        }
    }
}
