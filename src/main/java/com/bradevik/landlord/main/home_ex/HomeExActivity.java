/*
 * A screen that shows a landlord's summary counts and amounts (rent due or overdue, living fees,
 * refunds, contracts, repairs, checkouts, sublets, reviews, vacant rooms, advance rent) and opens
 * the matching list screen when a row is tapped. The caller passes a HomeBean through start, which
 * serializes it to JSON in an intent extra; onCreate parses it back and closes the screen when
 * that yields nothing. bindAmountText builds each row's styled text from an optional amount, an
 * optional count and a unit label. onViewClicked dispatches on the tapped view's id, passing each
 * destination fixed integer codes.
 */
package com.bradevik.landlord.main.home_ex;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Guideline;

import butterknife.ButterKnife;

import com.noober.background.BackgroundLibrary;
import com.bradevik.basic.ui.BltBaseActivity;
import com.bradevik.basic.utils.AppPreferences;
import com.bradevik.basic.utils.BltStatusBarManager;
import com.bradevik.basic.utils.GsonUtil;
import com.bradevik.basic.utils.RichTextHelper;
import com.bradevik.basic.widgets.BltTextView;
import com.bradevik.basic.widgets.BltToolbar;
import com.bradevik.basic.widgets.snackbar.Prompt;
import com.bradevik.basic.widgets.snackbar.SnackbarHelper;
import com.bradevik.bill.ui.list.UnpaidBillListActivity;
import com.bradevik.bill.ui.refund.view.RefundActivity;
import com.bradevik.comment.ui.RenterEvaluateActivity;
import com.bradevik.house.ui.share.view.ShareEmptyHouseActivity;
import com.bradevik.landlord.R;
import com.bradevik.landlord.contract.checkout.HouseCheckoutListActivity;
import com.bradevik.landlord.contract.list.ContractListWithFilterActivity;
import com.bradevik.landlord.contract.renew.list.RenewContractListActivity;
import com.bradevik.landlord.entity.HomeBean;
import com.bradevik.landlord.house.leaseloan.view.LeaseLoanActivity;
import com.bradevik.landlord.message.activitys.ConfirmLeaseActivity;
import com.bradevik.landlord.message.activitys.SubletAndCheckOutActivity;
import com.bradevik.repair.activity.RepairListActivity;

import androidx.annotation.Nullable;

public class HomeExActivity extends BltBaseActivity {

    /**
     * Intent extra key that start and onCreate share; its value is the JSON form of a HomeBean.
     */
    public static final String EXTRA_HOME_DATA = "home_data";

    public BltToolbar toolbar;
    public Guideline guidelineCenterVertical;
    public LinearLayout llAdvance;
    public TextView tvAlreadyAdvanceAmount;
    public TextView tvAdvanceAmount;
    public LinearLayout llUnpaidRent;
    public TextView tvPendingAmount;
    public LinearLayout llUnpaidLifeFee;
    public LinearLayout llUnpaidRefund;
    public LinearLayout llUrgeFeedback;
    public LinearLayout llExpiringContract;
    public TextView tvExpiringAmount;
    public TextView tvDeposit30Amount;
    public LinearLayout llPreCollectRent;
    public LinearLayout llShareEmptyHouses;
    public LinearLayout llRepair;
    public TextView tvLifeFee30Amount;
    public LinearLayout llRenew;
    public LinearLayout llSublet;
    public LinearLayout llUnreadComments;
    public LinearLayout llCheckout;
    public View viewUnpaidRentDivider;
    public View viewLifeFeeDivider;
    public View viewRightsDivider;
    public View viewUnreadCommentsDivider;
    public View viewPreCollectDivider;
    public View viewCheckoutDivider;
    public View viewShareEmptyHousesDivider;
    public View viewRepairDivider;
    public View viewRenewDivider;
    public View viewSubletDivider;
    public LinearLayout llLifeFeeOverdue;
    public LinearLayout llRightsContainer;
    public TextView tvPendingRentTip;
    public TextView tvOverdueRentTip;
    public TextView tvOverdueLifeFeeTip;
    public BltTextView tvUnpaidRefundBtn;
    public BltTextView tvUnpaidLifeFeeBtn;
    public BltTextView tvExpiringContractBtn;
    public BltTextView tvUrgeFeedbackBtn;
    public BltTextView tvRentTipsBtn;
    public TextView tvEvaluateCount;
    public TextView tvVacantCount;
    public TextView tvScore;
    public TextView tvCheckoutCount;
    public TextView tvSubletCount;
    public TextView tvRenewCount;
    public TextView tvRepairCount;
    public TextView tvLeaseCount;
    public TextView tvRefundAmount;
    public TextView tvDeposit7Amount;


    /**
     * Parsed from the launch intent in onCreate and read afterwards by onViewClicked when the
     * advance-rent row is tapped.
     */
    public HomeBean homeData;


    /**
     * Launching through this method guarantees the extra holds JSON that onCreate can parse back
     * into the same type.
     */
    public static void start(@NonNull Context ctx, @NonNull HomeBean homeData) {
        Intent starter = new Intent(ctx, HomeExActivity.class);
        starter.putExtra(EXTRA_HOME_DATA, GsonUtil.getGson().toJson(homeData));
        ctx.startActivity(starter);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // The background library is injected before super.onCreate and setContentView so it is in
        // place when the layout is inflated.
        BackgroundLibrary.inject(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home_ex);
        // Binding has to follow setContentView, because the views it looks up exist only after
        // inflation.
        ButterKnife.bind(this);

        String infoJson = getIntent().getStringExtra(EXTRA_HOME_DATA);
        // A missing extra gives a null string, and Gson returns null for it, so the null check
        // below also covers a launch that bypassed start.
        homeData = GsonUtil.getGson().fromJson(infoJson, HomeBean.class);
        if (homeData == null) {
            finish();
            return;
        }

        BltStatusBarManager statusBarManager = new BltStatusBarManager(this);
        statusBarManager.setStatusBarTintColor(Color.WHITE);


        // Each tip line passes its full sentence plus the substring to emphasise, which gets the
        // red colour resource.
        RichTextHelper.from(this, "过去30天未收房租")
                .appendText("未收").setForegroundColorRes(R.color.red_ff5363)
                .applyTo(tvOverdueRentTip);
        RichTextHelper.from(this, "未来7天待收房租")
                .appendText("待收").setForegroundColorRes(R.color.red_ff5363)
                .applyTo(tvPendingRentTip);
        RichTextHelper.from(this, "过去30天未收生活费")
                .appendText("未收").setForegroundColorRes(R.color.red_ff5363)
                .applyTo(tvOverdueLifeFeeTip);
        // Each row pairs an amount with a count where both exist; rows passing null for the amount
        // fall into the plain count branch of bindAmountText.
        bindAmountText(tvPendingAmount, homeData.getDaiqianshuAmount(), homeData.getDaiqianshu(), "笔");
        bindAmountText(tvExpiringAmount, null, homeData.getDaoqi(), "笔");
        bindAmountText(tvDeposit30Amount, homeData.getShouzu30Amount(), homeData.getShouzu30Count(), "笔");
        bindAmountText(tvDeposit7Amount, homeData.getShouzu7Amount(), homeData.getShouzu7Count(), "笔");
        bindAmountText(tvLifeFee30Amount, homeData.getLife30Amount(), homeData.getLife30Count(), "笔");
        bindAmountText(tvRefundAmount, homeData.getDianzituikuan(), homeData.getTuikuan(), "笔");
        bindAmountText(tvCheckoutCount, null, homeData.getCheckoutCount(), "单");
        bindAmountText(tvSubletCount, null, homeData.getZhuanzuCount(), "单");
        bindAmountText(tvRenewCount, null, homeData.getRenewCount(), "单");
        bindAmountText(tvRepairCount, null, homeData.getBaoxiu(), "单");
        bindAmountText(tvLeaseCount, null, homeData.getJiaozu(), "条");
        bindAmountText(tvEvaluateCount, null, homeData.getPingjia(), "条");
        // The score is inserted with %s exactly as returned, without any formatting of its own.
        tvScore.setText(String.format("综合评价分：%s分", homeData.getScore()));
        bindAmountText(tvVacantCount, null, homeData.getKongHouseCount(), "间");
        // The two advance rows pass no count, so their text is only the amount followed by the
        // label in brackets, for example "¥500 (可预收)".
        bindAmountText(tvAdvanceAmount, homeData.getAdvanceAmount(), null, "可预收");
        bindAmountText(tvAlreadyAdvanceAmount, homeData.getAlreadyAdvanceAmount(), null, "已预收");
    }

    // 金额加粗带¥，文字和单位用小号灰色
    private void bindAmountText(TextView textView, String amount, String text, String unit) {
        // Output depends first on whether amount is empty; the unit is bracketed in both branches,
        // so "笔" becomes "(笔)".
        String formatUnit = "";
        if (!TextUtils.isEmpty(amount)) {
            if (!TextUtils.isEmpty(unit)) {
                formatUnit = String.format("(%s)", unit);
            }
            String formatAmount = "";
            if (!TextUtils.isEmpty(amount)) {
                formatAmount = String.format("¥%s ", amount);
            }

            // For amount "1200", text "3" and unit "笔" the full string is "¥1200 3(笔)". The ¥
            // segment is styled bold at size 12, and a null text contributes nothing.
            RichTextHelper.SpanBuilderBase spanBuilderBase = RichTextHelper.from(this, String.format("%s%s%s", formatAmount, text == null ? "" : text, formatUnit))
                    .appendText("¥")
                    .setTypeface(Typeface.DEFAULT_BOLD)
                    .setTextSize(12);

            // The remainder is the count plus the bracketed unit, "3(笔)" in the example above. It
            // is appended with size 12 and grey, and when it is empty only the ¥ styling is
            // applied.
            String remain = String.format("%s%s", text == null ? "" : text, formatUnit);
            if (!TextUtils.isEmpty(remain)) {
                RichTextHelper.StyledSpan styledSpan = (RichTextHelper.StyledSpan) spanBuilderBase.appendText(remain);
                styledSpan.setTextSize(12)
                        .setForegroundColorRes(R.color.gray_999999)
                        .applyTo(textView);
            } else {
                spanBuilderBase.applyTo(textView);
            }
        } else {
            // With no amount the count is followed by a space: text "5" and unit "单" give "5 (单)",
            // and a null text gives just "(单)".
            if (!TextUtils.isEmpty(unit)) {
                formatUnit = String.format("(%s)", unit);
            }
            String formatText = String.format("%s%s", text == null ? "" : text + " ", formatUnit);

            // The bracketed unit is styled small and grey. Every call in this class passes a
            // non-empty unit, so the plain setText path is reached only when unit is empty.
            if (!TextUtils.isEmpty(formatUnit)) {
                RichTextHelper.from(this, formatText)
                        .appendText(formatUnit)
                        .setTextSize(12)
                        .setForegroundColorRes(R.color.gray_999999)
                        .applyTo(textView);
            } else {
                textView.setText(formatText);
            }

        }
    }


    /**
     * The tapped view's id selects the destination. The integers passed to each screen are fixed
     * codes that the receiving screens read, and an id that matches no branch does nothing.
     */
    public void onViewClicked(View view) {

        if (view.getId() == R.id.llUnpaidRefund) {//退款
            Intent intent = new Intent(this, RefundActivity.class);
            intent.putExtra("entrance", 2);
            startActivity(intent);

        } else if (view.getId() == R.id.llUnpaidRentLastThirtyDays) {//过去30天未收房租
            UnpaidBillListActivity.start(this, 5, 11);

        } else if (view.getId() == R.id.llUnpaidRentNextSevenDays) {//未来7天待收房租
            UnpaidBillListActivity.start(this, 3, 14);

        } else if (view.getId() == R.id.llUnpaidLifeFeeLastThirtyDays) {
            UnpaidBillListActivity.start(this, -2, 12);

        } else if (view.getId() == R.id.llExpiringContract) {
            ContractListWithFilterActivity.start(this, 3, 9);

        } else if (view.getId() == R.id.llWaitSign) {
            ContractListWithFilterActivity.start(this, 4, 8);

        } else if (view.getId() == R.id.tvAlreadyAdvanceAmount || view.getId() == R.id.llPreCollectRent) {//预收租金
            // The stored credit-check flag decides this row's behaviour: "0" shows a snackbar
            // saying the service is not available in the user's city, "1" continues to the loan
            // checks, and any other value does nothing.
            if ("0".equals(AppPreferences.getCreditCheck())) {
                SnackbarHelper.show(this, "您所在的城市暂未开通该业务", Prompt.SUCCESS);
            } else if ("1".equals(AppPreferences.getCreditCheck())) {
                // Only an isAccessContractLoan value of exactly 1 lets the loan screen open. Any
                // other value shows an explanatory dialog and returns without navigating.
                if (1 != homeData.getIsAccessContractLoan()) {
                    showMessageDialog(
                            this.getString(R.string.tips),
                            this.getString(R.string.tips_connot_look_up_contract_loan));
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putInt("entrance", 5);
                Intent intent = new Intent(this, LeaseLoanActivity.class);
                intent.putExtras(bundle);
                startActivity(intent);
            }

        } else if (view.getId() == R.id.llRepair) {//维修
            Bundle bundle = new Bundle();
            bundle.putInt("from", 7);
            bundle.putInt("entrance", 3);
            Intent intent = new Intent(this, RepairListActivity.class);
            intent.putExtras(bundle);
            startActivity(intent);

        } else if (view.getId() == R.id.llShareEmptyHouses) {
            ShareEmptyHouseActivity.start(this, 2);

        } else if (view.getId() == R.id.llUrgeFeedback) {//催办反馈
            // This destination gets both a bundle with from and entrance codes and a separate
            // PayRentMassageEntrance extra, which putExtras and putExtra merge into the same
            // intent.
            Bundle bundle = new Bundle();
            bundle.putInt("from", 18);
            bundle.putInt("entrance", 2);
            Intent intent = new Intent(this, ConfirmLeaseActivity.class);
            intent.putExtras(bundle);
            intent.putExtra("PayRentMassageEntrance", 4);
            startActivity(intent);

        } else if (view.getId() == R.id.llRenew) {//续约合同
            RenewContractListActivity.Launcher.startActivity(this, 2);

        } else if (view.getId() == R.id.llSublet) {//转租
            SubletAndCheckOutActivity.start(this, 3);

        } else if (view.getId() == R.id.llCheckout) {//退房
            HouseCheckoutListActivity.launch(this, false, 2);

        } else if (view.getId() == R.id.llUnreadComments) {//未读评价
            RenterEvaluateActivity.start(this, 3, 3, 3);
        }
    }
}
