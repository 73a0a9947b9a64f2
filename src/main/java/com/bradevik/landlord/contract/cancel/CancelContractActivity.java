/*
 * Runs the screen where a landlord settles a lease checkout: it loads the checkout detail for
 * contractId, shows fees, dates, photos and the refund total, and submits the result to the
 * server. FlagHolder.isEnabled() switches every request between two endpoint families and chooses
 * which button set is shown, either push sheet plus save or checkout plus contact service. State
 * is shared through contractResp and two view tags: the total amount string sits on
 * totalAmountTextView and the checkout Date on checkoutDateTextView. onCreate calls initViews
 * before loadContractDetail, and bindContractDetail then fills the views. The checkout path runs
 * requestCheckOutBeforeCheck, then optional notice and overstep dialogs, then
 * showRefundConfirmDialog, then a payment-choice handler, and finally submitCheckout.
 */
package com.bradevik.landlord.contract.cancel;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.elvalio.baseui.dialog.BltOperationDialog;
import com.elvalio.baseui.toast.ToastUtils;
import com.lzh.compiler.parceler.annotation.Arg;
import com.noober.background.BackgroundLibrary;
import com.noober.background.view.BLEditText;
import com.bradevik.basic.altertdialog.AlterDialogBuilder;
import com.bradevik.basic.altertdialog.AlterDialogFragment;
import com.bradevik.basic.altertdialog.BltInputDialogParams;
import com.bradevik.basic.altertdialog.InputDialogBuilder;
import com.bradevik.basic.net.BaseResultObserver;
import com.bradevik.basic.net.BltRequest;
import com.bradevik.basic.net.observer.LoadingHttpObserver;
import com.bradevik.basic.router.Router;
import com.bradevik.basic.ui.BltBaseActivity;
import com.bradevik.basic.utils.AmountFormatter;
import com.bradevik.basic.utils.AppUtils;
import com.bradevik.basic.utils.BltStatusBarManager;
import com.bradevik.basic.utils.DateFormatHelper;
import com.bradevik.basic.utils.DateUtil;
import com.bradevik.basic.utils.GsonUtil;
import com.bradevik.basic.utils.PhoneDialer;
import com.bradevik.basic.utils.RichTextHelper;
import com.bradevik.basic.utils.StringUtils2;
import com.bradevik.basic.widgets.BltTextView;
import com.bradevik.basic.widgets.BltToolbar;
import com.bradevik.basic.widgets.linearlayout.BltLinearLayout;
import com.bradevik.basic.widgets.recyclerview.NonScrollGridLayoutManager;
import com.bradevik.common.activity.web.CommonWebViewActivity;
import com.bradevik.componentservice.dialog.LinkRenterDialog;
import com.bradevik.landlord.R;
import com.bradevik.landlord.base.dialog.DateRangeChooseDialogFragment;
import com.bradevik.landlord.contract.cancel.adapter.CancelContractFeesAdapter;
import com.bradevik.landlord.contract.cancel.adapter.PhotoDisplayAdapter;
import com.bradevik.landlord.contract.checkout.ReceivablesRecordActivity;
import com.bradevik.landlord.entity.CancelContractChooseDateResp;
import com.bradevik.landlord.entity.CancelContractConfirmResp;
import com.bradevik.landlord.entity.CancelContractResp;
import com.bradevik.landlord.entity.CheckOutBeforeCheckResp;
import com.bradevik.landlord.entity.CheckoutEvent;
import com.bradevik.landlord.entity.ElasticFrameEvent;

import app.callback.LoadingObserver;
import api.params.FlagHolder;
import response.BltResponse;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * The class is reached through the router path or the two static starters. As a Runnable, it only
 * reveals the fee section when run.
 */
@Route(path = "/contractModule/checkoutDeal")
public class CancelContractActivity extends BltBaseActivity implements View.OnClickListener, Runnable {
    /**
     * When false, the screen is read-only. The save and push buttons and both date click listeners
     * are removed, the fee adapter is not editable, the account info block is shown and the
     * toolbar gets the view-only title.
     */
    @Arg(value = "isEdit")
    public boolean isEdit = true;
    public BltToolbar toolbar;
    public FrameLayout checkRoomDateLayout;
    public LinearLayout checkMemoLayout;


    public ImageView contactRenterView;
    public TextView houseAddressTextView;
    public TextView tenantTextView;
    public TextView rentPeriodTextView;
    public TextView receivablesRecordView;

    /**
     * Hosts feesAdapter through setBltAdapter. It is hidden when no fee group has any child item.
     */
    public BltLinearLayout feeListLayout;


    public View photoSectionView;
    public RecyclerView photoRecyclerView;
    public View verifyHouseView;

    public View feeSectionView;
    /**
     * The text of this view, not a tag, is what both submit methods send as check_room_date. An
     * empty text blocks submission while the flag is on.
     */
    public TextView checkRoomDateTextView;
    /**
     * Its tag holds the selected checkout Date, which getCheckoutDate returns. The room-date
     * picker refuses to open while that tag is null.
     */
    public TextView checkoutDateTextView;
    /**
     * Clicking it opens the refund input, but only when enabled, which requires the seven-day flag
     * to be exactly "0". Its tag carries the bare amount string.
     */
    public TextView totalAmountTextView;
    public TextView sevenDayTipView;
    public TextView tipTextView;
    public TextView sevenDayNoticeTextView;
    public BltTextView checkoutButton;
    public BltTextView contactServiceButton;
    public View loadingTargetView;
    public BltTextView saveButton;
    public BltTextView pushSheetButton;
    /**
     * The typed memo is sent as checkout_memo by submitSaveChanges only. The memo counter view
     * tracks its length.
     */
    public BLEditText memoEditText;
    public TextView memoCounterView;

    private PhotoDisplayAdapter photoAdapter;
    private CancelContractFeesAdapter feesAdapter;
    /**
     * Stays null until the first detail response arrives. onClick ignores every click while it is
     * null, and bindContractDetail reads it after loadContractDetail assigns it.
     */
    private CancelContractResp contractResp;
    /**
     * Read from the "contractId" argument and sent as contract_id with every request this screen
     * makes.
     */
    @Arg("contractId")
    public String contractId;
    /**
     * When this equals "1", every back press posts an ElasticFrameEvent before any other handling.
     */
    @Arg(value = "alert_type")
    public String alert_type;
    public LinearLayout accountInfoLayout;
    public TextView payMethodTextView;
    public TextView bankAccountTextView;
    public TextView accountNameTextView;
    public TextView bankNameTextView;


    /**
     * No isEdit extra is put, so the screen opens with the field's default of true. Use
     * startWithEdit for the read-only view.
     */
    public static void startWithContractId(@NonNull Context context, @NonNull String contractId) {
        Intent intent = new Intent(context, CancelContractActivity.class);
        intent.putExtra("contractId", contractId);
        context.startActivity(intent);
    }

    public static void startWithEdit(@NonNull Context context, @NonNull String contractId, boolean isEdit) {
        Intent intent = new Intent(context, CancelContractActivity.class);
        intent.putExtra("contractId", contractId);
        intent.putExtra("isEdit", isEdit);
        context.startActivity(intent);
    }

    /**
     * Does nothing unless the lease's seven-day flag is "1". The positive button dials the service
     * number, and the negative button only dismisses. It requires contractResp to be loaded.
     */
    private void showServiceDialog() {
        if (TextUtils.equals("1", contractResp.getIs_seven_day_no_reason_refund())) {
            new AlterDialogBuilder(this)
                    .setTitle("联系客服")
                    .setMessage("该租约支持“七天无理由退租”，请确认是否要联系专属客服介入处理？")
                    .setPositiveButton("立即联系", this::callServiceMobile)
                    .setNegativeButton("取消", CancelContractActivity::dismissAlterDialog)
                    .setCancelable(true)
                    .setPositiveTextColor2(R.color.color_4e8cee)
                    .setNegativeTextColor2(R.color.gray_666666)
                    .show(getSupportFragmentManager());
        }

    }

    /**
     * Leases with the seven-day flag "1" go to the customer-service dialog instead of contacting
     * the renter. All other leases open the renter dialog with the tenant name and contractId.
     */
    private void showContactRenterDialog() {
        if (TextUtils.equals("1", contractResp.getIs_seven_day_no_reason_refund())) {
            showServiceDialog();
        } else {
            LinkRenterDialog.newInstance(null, contractResp.getUserName(), contractId, "拨打电话-退房详情联系租客").showInManager(getSupportFragmentManager());
        }
    }

    /**
     * Recomputes the total from the fee adapter's current amounts using the pattern "0.00". For
     * example, a sum of 150.5 is stored and shown as "150.50".
     */
    private void resetTotalAmount() {
        String totalAmount = AmountFormatter.format(feesAdapter.sumAllAmounts(), "0.00");
        setTotalAmount(totalAmount);
    }

    /**
     * The label gets the ¥ prefix and wording, while the tag keeps only the bare value. For
     * example, "150.50" becomes the visible text with ¥150.50, and the tag stays "150.50" for
     * getTotalAmount to send.
     */
    private void setTotalAmount(String totalAmount) {
        totalAmountTextView.setText(String.format("总计应退：¥%s", totalAmount));
        totalAmountTextView.setTag(totalAmount);
    }

    /**
     * Used when the date arrives as a string from the detail response. The tag receives the parsed
     * Date, so later requests and the room-date check use the parsed value rather than the text.
     */
    private void setCheckoutDateText(String checkoutDate) {
        checkoutDateTextView.setText(checkoutDate);
        checkoutDateTextView.setTag(DateFormatHelper.getInstance().parseDate(checkoutDate));
    }

    /**
     * Used after the server accepts a newly picked date. The formatted text and the Date tag are
     * set together so they stay consistent.
     */
    private void setCheckoutDate(Date checkoutDate) {
        checkoutDateTextView.setText(DateFormatHelper.getInstance().formatDate(checkoutDate));
        checkoutDateTextView.setTag(checkoutDate);
    }

    /**
     * Returns null until setTotalAmount has run at least once.
     */
    private String getTotalAmount() {
        return (String) totalAmountTextView.getTag();
    }

    /**
     * Returns null until a checkout date has been set from the detail response or from the picker.
     */
    private Date getCheckoutDate() {
        return (Date) checkoutDateTextView.getTag();
    }

    /**
     * Asks the server to validate the chosen date and total before any refund confirmation
     * appears. The response decides which dialogs follow.
     */
    private void requestCheckOutBeforeCheck() {
        new BltRequest.RequestStarter(this)
                .post("Contractcheckoutnew/checkOutBeforeCheck")
                .addParam("contract_id", contractId)
                .addParam("checkout_date", getCheckoutDate())
                .addParam("checkout_total_amount", getTotalAmount())
                .build().execute(new LoadingObserver<CheckOutBeforeCheckResp>(this) {
            @Override
            public void onResultOk(CheckOutBeforeCheckResp resp) {
                // A non-empty notice must be acknowledged first. Only its confirm button continues
                // to the overstep check, and the other button simply closes the dialog.
                if (!TextUtils.isEmpty(resp.getComplainAdvanceNotice())) {
                    BltOperationDialog dialog = new BltOperationDialog();
                    dialog.setTitle("提示");
                    dialog.setMessage(resp.getComplainAdvanceNotice());
                    dialog.setButtonCount(2);
                    dialog.setConfirmText("确定");
                    dialog.setCancelText("取消");
                    dialog.setCancelable(false);
                    dialog.setButtonOrientation(LinearLayout.VERTICAL);
                    dialog.setOnButtonClickListener((bltBaseDialog, which) -> {
                        // Button index 0 counts as confirm. Both buttons end by dismissing the
                        // dialog.
                        if (which == 0) {
                            CheckOutBeforeCheckResp.OverstepAmountInfoResp overstepAmountInfoResp = resp.getOverstepAmountInfo();
                            // When the amount overstep flag is 1, the user must pass
                            // ConfirmRefundDialog first. Its callback then leads into the same
                            // refund confirmation.
                            if (overstepAmountInfoResp != null && overstepAmountInfoResp.getIsOverstep() == 1) {
                                ConfirmRefundDialog confirmRefundDialog = ConfirmRefundDialog.newInstance(resp);
                                confirmRefundDialog.setCallback(() -> showRefundConfirmDialog(resp));
                                confirmRefundDialog.show(getSupportFragmentManager());
                            } else {
                                showRefundConfirmDialog(resp);
                            }
                        }
                        bltBaseDialog.dismissSafely();
                    });
                    dialog.showInManager(getSupportFragmentManager());

                } else {
                    // This is the same overstep branching as above, used when the server returned
                    // no notice to acknowledge.
                    CheckOutBeforeCheckResp.OverstepAmountInfoResp overstepAmountInfoResp = resp.getOverstepAmountInfo();
                    if (overstepAmountInfoResp != null && overstepAmountInfoResp.getIsOverstep() == 1) {
                        ConfirmRefundDialog confirmRefundDialog = ConfirmRefundDialog.newInstance(resp);
                        confirmRefundDialog.setCallback(() -> showRefundConfirmDialog(resp));
                        confirmRefundDialog.show(getSupportFragmentManager());
                    } else {
                        showRefundConfirmDialog(resp);
                    }
                }
            }
        });

    }

    /**
     * payType is 1 or 0 depending on the dialog choice. needOpenPayPage is true when the total is
     * non-zero. A checkoutStatus of 0 uses doCheckOut, and every other status, including an
     * unloaded contractResp, uses confirmCheckOut.
     */
    private void submitCheckout(int payType, boolean needOpenPayPage) {
        String path;
        if (contractResp != null && contractResp.getCheckoutStatus() == 0) {
            path = "Contractcheckoutnew/doCheckOut";
        } else {
            path = "Contractcheckoutnew/confirmCheckOut";
        }
        // Builds a fresh copy of each group and child with only the listed fields. The adapter's
        // own items are never modified, and the JSON sent carries just those fields.
        List<CancelContractResp.CheckoutFeeListResp> feeList = feesAdapter.getItems();
        List<CancelContractResp.CheckoutFeeListResp> feeListCopy = new ArrayList<>(feeList != null ? feeList.size() : 0);
        if (AppUtils.isNotEmpty(feeList)) {
            for (CancelContractResp.CheckoutFeeListResp origin : feeList) {
                CancelContractResp.CheckoutFeeListResp feeCopy = new CancelContractResp.CheckoutFeeListResp();
                feeCopy.setTitle(origin.getTitle());
                List<CancelContractResp.FeeListResp> childFeeList = origin.getFeeList();
                List<CancelContractResp.FeeListResp> childFeeListCopy = new ArrayList<>(childFeeList != null ? childFeeList.size() : 0);
                if (AppUtils.isNotEmpty(childFeeList)) {
                    for (CancelContractResp.FeeListResp child : childFeeList) {
                        CancelContractResp.FeeListResp childCopy = new CancelContractResp.FeeListResp();
                        childCopy.setType(child.getType());
                        // 空金额按 0 提交
                        String amount = child.getAmount();
                        childCopy.setAmount(TextUtils.isEmpty(amount) ? "0" : amount);
                        childCopy.setFactor(child.getFactor());
                        childCopy.setMaxAmount(child.getMaxAmount());
                        childCopy.setTipDesc(child.getTipDesc());
                        childCopy.setRefundName(child.getRefundName());
                        childFeeListCopy.add(childCopy);
                    }
                }
                feeCopy.setFeeList(childFeeListCopy);
                feeListCopy.add(feeCopy);
            }
        }
        String checkRoomDate = "";
        // While the flag is on, a blank room date stops the submission with a toast before any
        // request is sent.
        if (FlagHolder.isEnabled()) {
            //验房提交时，判断是否选择验房日期
            checkRoomDate = checkRoomDateTextView.getText().toString();
            if (StringUtils2.isBlank(checkRoomDate)) {
                ToastUtils.showText("请选择验房日期");
                return;
            }
        }
        new BltRequest.RequestStarter(this)
                .post(path)
                .addParam("contract_id", contractId)
                .addParam("checkout_total_amount", getTotalAmount())
                .addParam("checkout_date", DateFormatHelper.getInstance().formatDate(getCheckoutDate()))
                .addParam("type", payType)
                .addParam("checkout_fee_list", GsonUtil.getGson().toJson(feeListCopy))
                .addParam("check_room_date", checkRoomDate)
                .build().execute(new LoadingObserver<CancelContractConfirmResp>(this) {
            @Override
            public void onResultOk(CancelContractConfirmResp resp) {
                // Only a payType of 0 with a non-zero total opens the payment page. Every other
                // combination goes straight to the success screen, notifies listeners through
                // CheckoutEvent and closes this screen.
                if (payType == 0 && needOpenPayPage) {
                    openPayPage(resp);
                } else {
                    EventBus.getDefault().post(new CheckoutEvent());
                    CancelContractSuccessActivity.start(CancelContractActivity.this, contractId);
                    finish();
                }
            }
        });
    }


    /**
     * Copies the fee list exactly as submitCheckout does. It sends the memo but no total or pay
     * type, always to the same endpoint regardless of checkout status.
     */
    private void submitSaveChanges() {
        List<CancelContractResp.CheckoutFeeListResp> feeList = feesAdapter.getItems();
        List<CancelContractResp.CheckoutFeeListResp> feeListCopy = new ArrayList<>(feeList != null ? feeList.size() : 0);
        if (AppUtils.isNotEmpty(feeList)) {
            for (CancelContractResp.CheckoutFeeListResp origin : feeList) {
                CancelContractResp.CheckoutFeeListResp feeCopy = new CancelContractResp.CheckoutFeeListResp();
                feeCopy.setTitle(origin.getTitle());
                List<CancelContractResp.FeeListResp> childFeeList = origin.getFeeList();
                List<CancelContractResp.FeeListResp> childFeeListCopy = new ArrayList<>(childFeeList != null ? childFeeList.size() : 0);
                if (AppUtils.isNotEmpty(childFeeList)) {
                    for (CancelContractResp.FeeListResp child : childFeeList) {
                        CancelContractResp.FeeListResp childCopy = new CancelContractResp.FeeListResp();
                        childCopy.setType(child.getType());
                        // 空金额按 0 提交
                        String amount = child.getAmount();
                        childCopy.setAmount(TextUtils.isEmpty(amount) ? "0" : amount);
                        childCopy.setFactor(child.getFactor());
                        childCopy.setMaxAmount(child.getMaxAmount());
                        childCopy.setTipDesc(child.getTipDesc());
                        childCopy.setRefundName(child.getRefundName());
                        childFeeListCopy.add(childCopy);
                    }
                }
                feeCopy.setFeeList(childFeeListCopy);
                feeListCopy.add(feeCopy);
            }
        }
        String checkRoomDate = "";
        if (FlagHolder.isEnabled()) {
            //验房提交时，判断是否选择验房日期
            checkRoomDate = checkRoomDateTextView.getText().toString();
            if (StringUtils2.isBlank(checkRoomDate)) {
                ToastUtils.showText("请选择验房日期");
                return;
            }
        }
        new BltRequest.RequestStarter(this)
                .post("Selfapartmentcontract/confirmCheckOut")
                .addParam("contract_id", contractId)
                .addParam("checkout_date", DateFormatHelper.getInstance().formatDate(getCheckoutDate()))
                .addParam("checkout_fee_list", GsonUtil.getGson().toJson(feeListCopy))
                .addParam("check_room_date", checkRoomDate)
                .addParam("checkout_memo", memoEditText.getText().toString())
                .build().execute(new LoadingObserver<CancelContractConfirmResp>(this) {
            @Override
            public void onResultOk(CancelContractConfirmResp resp) {
                ToastUtils.showText("操作成功");
                EventBus.getDefault().post(new CheckoutEvent());
                // The screen reloads instead of finishing, so the button colours and labels are
                // redrawn for the new checkout status.
                loadContractDetail();
            }

            @Override
            public void onResultNotOk(BltResponse<CancelContractConfirmResp> response) {
                super.onResultNotOk(response);
                ToastUtils.showText(response.getMessage());
            }
        });
    }

    /**
     * The server recalculates fees and the total for the new date. Nothing on screen changes until
     * that request succeeds.
     */
    private void requestChooseCheckoutDate(Date checkoutDate) {
        String url = "Contractcheckoutnew/chooseCheckOutDate";
        if (FlagHolder.isEnabled()) {
            url = "Selfapartmentcontract/chooseCheckOutDate";
        }
        new BltRequest.RequestStarter(this)
                .post(url)
                .addParam("contract_id", contractId)
                .addParam("checkout_date", checkoutDate)
                .build().execute(new LoadingObserver<CancelContractChooseDateResp>(this) {
            @Override
            public void onResultOk(CancelContractChooseDateResp resp) {
                // 选择退房日期后重置验房日期
                checkRoomDateTextView.setText("");
                // Clearing the text forces the user to choose the room date again. That picker's
                // range ends at the checkout date, so an old room date could fall after the new
                // one.
                checkRoomDateTextView.setHint("点我选择");

                setCheckoutDate(checkoutDate);
                // Each child fee is marked editable before setData, so the adapter builds its rows
                // with the editable flag already in place.
                if (FlagHolder.isEnabled()) {
                    // 任意时点退房，费用项默认可编辑
                    if (AppUtils.isNotEmpty(resp.getCheckoutFeeList())) {
                        for (int i = 0; i < resp.getCheckoutFeeList().size(); i++) {
                            if (AppUtils.isNotEmpty(resp.getCheckoutFeeList().get(i).getFeeList())) {
                                for (int j = 0; j < resp.getCheckoutFeeList().get(i).getFeeList().size(); j++) {
                                    resp.getCheckoutFeeList().get(i).getFeeList().get(j).setAble_edit("1");
                                }
                            }
                        }
                    }
                }

                feesAdapter.setData(resp.getCheckoutFeeList());
                feeListLayout.setVisibility(View.VISIBLE);
                feeSectionView.setVisibility(View.VISIBLE);
                if (FlagHolder.isEnabled()) {
                    checkMemoLayout.setVisibility(View.VISIBLE);
                }

                // The server's total replaces any local sum or manually typed value.
                setTotalAmount(resp.getCheckoutTotalAmount());
            }
        });
    }

    /**
     * Loading and error states are shown through mLoadingStatusComponent, whose retry action calls
     * onRetryLoad and so calls this method again.
     */
    private void loadContractDetail() {
        String url = "Contractcheckoutnew/getDetail";
        if (FlagHolder.isEnabled()) {
            url = "Selfapartmentcontract/getDetail";
        }
        new BltRequest.RequestStarter(this)
                .post(url)
                .addParam("contract_id", contractId)
                .build().execute(new LoadingHttpObserver<CancelContractResp>(mLoadingStatusComponent) {
            @Override
            public void onResultOk(CancelContractResp resp) {
                super.onResultOk(resp);
                // contractResp must be assigned before binding, because bindContractDetail reads
                // the field as well as its own parameter.
                contractResp = resp;
                bindContractDetail(resp);
            }
        });
    }

    private void bindContractDetail(CancelContractResp detail) {
        List<CancelContractResp.CheckoutFeeListResp> fees = detail.getCheckoutFeeList();
        feesAdapter.setData(fees);

        boolean hasFees = hasFeeItems(fees);
        feeListLayout.setVisibility(hasFees ? View.VISIBLE : View.GONE);
        // The fee section stays visible for tenant-initiated checkouts (apply-from value 1) even
        // when there are no fee rows.
        feeSectionView.setVisibility((hasFees || detail.getCheckoutApplyFrom() == 1) ? View.VISIBLE : View.GONE);

        if (AppUtils.isNotEmpty(detail.getSeatPhotoList())) {
            photoSectionView.setVisibility(View.VISIBLE);
            photoAdapter.setNewData(detail.getSeatPhotoList());
        } else {
            photoSectionView.setVisibility(View.GONE);
        }
        if (FlagHolder.isEnabled()) {
            checkRoomDateLayout.setVisibility(View.VISIBLE);
            if (AppUtils.hasText(detail.getCheckRoomDate())) {
                checkRoomDateTextView.setText(detail.getCheckRoomDate());
            } else {
                checkRoomDateTextView.setHint("点我选择");
            }
            checkMemoLayout.setVisibility(View.VISIBLE);
            memoEditText.setText(detail.getCheckout_memo());

            // Statuses 0 and 1 grey out the push button, keep save blue and relabel the checkout
            // button. Status 3 makes both buttons blue, and any status other than 0 to 3 greys
            // both.
            if (detail.getCheckoutStatus() == 0 || detail.getCheckoutStatus() == 1) {
// 未完成退租验房时，“推送退租单”按钮颜色为#9aa8be（置灰）；已完成退租验房-未推送退租单，“推送退租单”按钮颜色为#4e8cee；提交退租验房（未完成退租验房）时，“保存修改”按钮状态为：#9aa8be，不可编辑；退租验房未关闭，“保存修改”按钮状态为：#4e8cee，可编辑
                pushSheetButton.setBackgroundColor(getResources().getColor(R.color.color_9aa8be));
                saveButton.setBackgroundColor(getResources().getColor(R.color.color_text_blue));
                contactServiceButton.setVisibility(View.VISIBLE);
                if (detail.getCheckoutStatus() == 1) {
                    checkoutButton.setText("验证房源");
                } else {
                    checkoutButton.setText("确认退房");
                }
            } else if (detail.getCheckoutStatus() == 2) {
                pushSheetButton.setBackgroundColor(getResources().getColor(R.color.color_9aa8be));
                saveButton.setBackgroundColor(getResources().getColor(R.color.color_text_blue));

            } else if (detail.getCheckoutStatus() == 3) {
                pushSheetButton.setBackgroundColor(getResources().getColor(R.color.color_text_blue));
                saveButton.setBackgroundColor(getResources().getColor(R.color.color_text_blue));
            } else {
                pushSheetButton.setBackgroundColor(getResources().getColor(R.color.color_9aa8be));
                saveButton.setBackgroundColor(getResources().getColor(R.color.color_9aa8be));

            }
            if (FlagHolder.isEnabled()) {
                // Status 0 turns the save button into a confirm-checkout action. It still calls
                // submitSaveChanges when clicked.
                if (detail.getCheckoutStatus() == 0) {
                    saveButton.setText("确认退房");
                } else {
                    saveButton.setText("保存修改");
                }
            } else {
                if (detail.getCheckoutStatus() == 1 || detail.getCheckoutStatus() == 2 || detail.getCheckoutStatus() == 3) {
                } else if (detail.getCheckoutStatus() == 0) {
                }
            }

        } else {
            checkRoomDateLayout.setVisibility(View.GONE);
        }


        houseAddressTextView.setText(detail.getHouseAddress());
        tenantTextView.setText(String.format("租客：%s %s", detail.getUserName() != null ? detail.getUserName() : "", detail.getUserMobile() != null ? detail.getUserMobile() : ""));
        rentPeriodTextView.setText(String.format("租期：%s 至 %s", detail.getStartDate(), detail.getEndDate()));

        // The checkout date from the server also sets the Date tag, which the room-date picker
        // needs before it can open.
        setCheckoutDateText(detail.getCheckoutDate());
        if (FlagHolder.isEnabled()) {
            //退房处理申请->发起退房     首次创建退房 选择完时间后执行的创建   查看退房页面
            if (detail.getCheckoutStatus() == 0) {
                toolbar.setCustomTitle("发起退房");
            } else {
                toolbar.setCustomTitle("处理退房申请");
            }


            // The read-only mode title overrides both status-based titles set just above.
            if (!isEdit) {
                toolbar.setCustomTitle("查看退房信息");
            }

        } else {
            toolbar.setCustomTitle(detail.getCheckoutApplyFrom() == 1 ? "处理退房申请" : "发起退房");

        }

        // An empty server total falls back to the sum of the fee rows. A non-empty total is shown
        // exactly as received.
        if (TextUtils.isEmpty(detail.getCheckoutTotalAmount())) {
            resetTotalAmount();
        } else {
            setTotalAmount(detail.getCheckoutTotalAmount());
        }

        // 7天无理由退租
        if (!TextUtils.isEmpty(detail.getIs_seven_day_no_reason_refund()) && detail.getIs_seven_day_no_reason_refund().equals("1")) {
            totalAmountTextView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);

        }
        // 7天无理由退租 总计金额的编辑
        totalAmountTextView.setEnabled(!TextUtils.isEmpty(detail.getIs_seven_day_no_reason_refund()) && detail.getIs_seven_day_no_reason_refund().equals("0"));


        if (TextUtils.isEmpty(detail.getSeven_day_no_reason_refund_notice())) {
            sevenDayNoticeTextView.setVisibility(View.GONE);
        } else {
            sevenDayNoticeTextView.setVisibility(View.VISIBLE);
            sevenDayNoticeTextView.setText(detail.getSeven_day_no_reason_refund_notice());
        }
        // A seven-day lease always shows the contact-service button, even on the branch where
        // initViews hid it.
        if (TextUtils.equals("1", contractResp.getIs_seven_day_no_reason_refund())) {
            contactServiceButton.setVisibility(View.VISIBLE);
            contactServiceButton.setText("联系客服");
        } else {
            contactServiceButton.setVisibility(View.GONE);
        }

        if (FlagHolder.isEnabled()) {
            sevenDayTipView.setVisibility(View.GONE);
        } else {
            sevenDayTipView.setVisibility(TextUtils.equals("1", detail.getIs_seven_day_no_reason_refund()) ? View.GONE : View.VISIBLE);
        }

        if (!isEdit) {
            accountInfoLayout.setVisibility(View.VISIBLE);
            // Each account field falls back to "--" when empty. getAccountInfo is expected to be
            // non-null whenever isEdit is false.
            if (TextUtils.isEmpty(detail.getAccountInfo().getBankAccount())) {
                bankAccountTextView.setText("--");
            } else {
                bankAccountTextView.setText(detail.getAccountInfo().getBankAccount());
            }

            if (TextUtils.isEmpty(detail.getAccountInfo().getAccountName())) {
                accountNameTextView.setText("--");
            } else {
                accountNameTextView.setText(detail.getAccountInfo().getAccountName());
            }

            if (TextUtils.isEmpty(detail.getAccountInfo().getBankName())) {
                bankNameTextView.setText("--");
            } else {
                bankNameTextView.setText(detail.getAccountInfo().getBankName());
            }

            if (TextUtils.isEmpty(detail.getAccountInfo().getPayMethod())) {
                payMethodTextView.setText("--");
            } else {
                // Pay method codes 1, 2 and 3 map to fixed labels. Any other non-empty code shows
                // the generic "other" label.
                if ("1".equals(detail.getAccountInfo().getPayMethod())) {
                    payMethodTextView.setText("银行卡");

                } else if ("2".equals(detail.getAccountInfo().getPayMethod())) {
                    payMethodTextView.setText("支付宝");

                } else if ("3".equals(detail.getAccountInfo().getPayMethod())) {
                    payMethodTextView.setText("微信");
                } else {
                    payMethodTextView.setText("其他");

                }
            }


        } else {
            accountInfoLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Returns true only if at least one group has a non-empty child list. For example, [empty
     * group, group with 2 items] gives true, while null, [] or only empty groups give false.
     */
    private boolean hasFeeItems(List<CancelContractResp.CheckoutFeeListResp> fees) {
        boolean hasFees = AppUtils.isNotEmpty(fees);
        if (!hasFees) {
            return false;
        }
        hasFees = false;
        for (CancelContractResp.CheckoutFeeListResp fee : fees) {
            if (AppUtils.isNotEmpty(fee.getFeeList())) {
                hasFees = true;
                break;
            }
        }
        return hasFees;
    }

    /**
     * Accepts decimal numbers on a single line of at most 7 characters, so "9999.99" fits exactly.
     * Confirm runs onRefundAmountInput, and cancel only dismisses.
     */
    public void showRefundAmountInput(String text) {
        new InputDialogBuilder(this)
                .setFooter(R.string.yuan)
                .setDescription("请输入您想退款的总额")
                .setInputText(text)
                .setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL)
                .setMaxLines(1)
                .setInputFilters(new InputFilter.LengthFilter(7))
                .setPositiveButton(R.string.confirm, this::onRefundAmountInput)
                .setNegativeButton(R.string.cancel, CancelContractActivity::dismissInputOnCancel)
                .showAsFragment(getSupportFragmentManager());
    }

    /**
     * Today is preselected and the current checkout date is marked. A min and max range from the
     * server applies only when the flag is on and contractResp is loaded.
     */
    private void showCheckoutDatePicker() {
        Date checkoutDate = getCheckoutDate();
        DateRangeChooseDialogFragment fragment = new DateRangeChooseDialogFragment();
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.YEAR, -10);
        calendar.getTime();
        fragment.setSelectedDate(new Date());
        //任意退房，选择退房日期放开，展示范围
        if (FlagHolder.isEnabled() && contractResp != null) {
            fragment.setRange(DateUtil.parseDateOrNull(contractResp.getCanChooseMinCheckoutDate()), DateUtil.parseDateOrNull(contractResp.getCanChooseMaxCheckoutDate()));
        }

        fragment.setSchemeDate(checkoutDate, -678365, "退租");
        fragment.show(getSupportFragmentManager());
        // The listener is attached after show. Its callback only fires later, when the user
        // confirms a date.
        fragment.setOnConfirmListener(this::onCheckoutDatePicked);

    }

    /**
     * The range runs from ten years back up to currPickDate, which onClick passes as the checkout
     * date, so a room date can never be later than the checkout date.
     */
    private void showCheckRoomDatePicker(Date currPickDate) {
        //任意时点退房验房日期设置
        Date checkoutDate = getCheckoutDate();
        DateRangeChooseDialogFragment fragment = new DateRangeChooseDialogFragment();
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.YEAR, -10);
        fragment.setRange(calendar.getTime(), currPickDate);
        fragment.setSelectedDate(new Date());
        fragment.setSchemeDate(checkoutDate, -678365, "验房");
        fragment.show(getSupportFragmentManager());
        fragment.setOnConfirmListener(this::onCheckRoomDatePicked);
    }

    /**
     * A null pick falls back to today. The dialog closes at once, but the shown date changes only
     * if the server request succeeds.
     */
    private void onCheckoutDatePicked(DateRangeChooseDialogFragment fragment, Date date) {
        requestChooseCheckoutDate(date == null ? new Date() : date);

        fragment.dismiss();
    }

    private void onCheckRoomDatePicked(DateRangeChooseDialogFragment fragment, Date date) {
        Date checkRoomDate = date == null ? new Date() : date;
        // The room date is stored only as text here. It reaches the server later through one of
        // the submit methods.
        checkRoomDateTextView.setText(DateUtil.formatDate(checkRoomDate));
        fragment.dismiss();
    }

    private void showRefundConfirmDialog(CheckOutBeforeCheckResp resp) {
        boolean needPayAtOnce = false;
        // needPayAtOnce is true when the total differs from zero. compareTo ignores scale, so
        // "0.00" gives false while "12.5" gives true. A null or non-numeric total leaves it false.
        try {
            BigDecimal zero = new BigDecimal(0);
            BigDecimal pay = new BigDecimal(resp.getCheckoutTotalAmount());
            needPayAtOnce = zero.compareTo(pay) != 0;
        } catch (Exception e) {
        }
        // 七天无理由退租
        if (!TextUtils.isEmpty(contractResp.getIs_seven_day_no_reason_refund()) && contractResp.getIs_seven_day_no_reason_refund().equals("1")) {
            boolean finalNeedPayAtOnce = needPayAtOnce;
            new AlterDialogBuilder(this)
                    .setTitle("退房确认")
                    .setMessage(String.format("您的退款金额为%s元，是否确认退房？", resp.getCheckoutTotalAmount()))
                    .setPositiveButton(R.string.confirm, (dlg, btn) -> onRefundConfirmed(finalNeedPayAtOnce, dlg, btn))
                    .setNegativeButton(R.string.cancel, CancelContractActivity::dismissOnCancelRefund)
                    .setNegativeTextColor2(R.color.color_4e8cee)
                    .setPositiveTextColor2(R.color.color_4e8cee)
                    .show(getSupportFragmentManager());
            return;
        }
        // Direct checkout or company type 0 uses the simple dialog (payType 0) when direct
        // checkout is allowed or advance payment is not available. Otherwise it offers advance
        // payment (1) versus paying yourself (0).
        if (resp.getAbleDirectCheckout() == 1 || resp.getCompanyType() == 0) {
            if (resp.getAbleDirectCheckout() == 1 || resp.getAbleAdvance() != 1) {
                boolean finalNeedPayAtOnce = needPayAtOnce;
                new AlterDialogBuilder(this)
                        .setTitle("退房确认")
                        .setMessage(String.format("您的退款金额为%s元，是否确认退房？", resp.getCheckoutTotalAmount()))
                        .setPositiveButton(R.string.confirm, (dlg, btn) -> onDirectRefundConfirmed(finalNeedPayAtOnce, dlg, btn))
                        .setNegativeButton(R.string.cancel, CancelContractActivity::dismissOnCancelDirect)
                        .setNegativeTextColor2(R.color.color_4e8cee)
                        .setPositiveTextColor2(R.color.color_4e8cee)
                        .show(getSupportFragmentManager());
                return;
            }
            boolean finalNeedPayAtOnce1 = needPayAtOnce;
            new AlterDialogBuilder(this)
                    .setTitle("易居宝垫付确认")
                    .setMessage("您已开启易居宝垫付服务，确认退款后将由易居宝先行垫付退款给租客，如无需垫付请选择【自己支付】")
                    .setPositiveButton("易居宝垫付", (dlg, btn) -> onAdvancePayClicked(finalNeedPayAtOnce1, dlg, btn))
                    .setNegativeButton("自己支付", (dlg, btn) -> onSelfPayAdvanceClicked(finalNeedPayAtOnce1, dlg, btn))
                    .setCancelable(true)
                    .setNegativeTextColor2(R.color.color_4e8cee)
                    .setPositiveTextColor2(R.color.color_4e8cee)
                    .show(getSupportFragmentManager());
            return;
        }
        // Reached only when direct checkout is not allowed and the company type is not 0. The
        // wording names the rent flow for type 1 and the deposit for any other type.
        String tip;
        if (resp.getCompanyType() == 1) {
            tip = "租金流水";
        } else {
            tip = "保证金";
        }
        // The source name and the amount line are both coloured red, and the amount line is also
        // enlarged, for example "88.00元" at size 20.
        SpannableStringBuilder message = RichTextHelper.from(this, String.format("系统将从您的%s里面扣款：\n\n%s元", tip, resp.getCheckoutTotalAmount()))
                .setTarget(tip).setColor(R.color.red_ff5363).setBold(Typeface.DEFAULT_BOLD)
                .setTarget(String.format("%s元", resp.getCheckoutTotalAmount())).setColor(R.color.red_ff5363).setSize(20)
                .toSpannable();
        boolean finalNeedPayAtOnce2 = needPayAtOnce;
        new AlterDialogBuilder(this)
                .setTitle("确认退款")
                .setMessage(message)
                .setPositiveButton("确认退款", (dlg, btn) -> onRefundViaBail(resp, finalNeedPayAtOnce2, dlg, btn))
                .setNegativeButton("自己支付", (dlg, btn) -> onSelfPayClicked(finalNeedPayAtOnce2, dlg, btn))
                .setCancelable(true)
                .setNegativeTextColor2(R.color.color_4e8cee)
                .setPositiveTextColor2(R.color.color_4e8cee)
                .show(getSupportFragmentManager());

    }

    private void onDirectRefundConfirmed(boolean finalNeedPayAtOnce, AlterDialogFragment alterDialogFragment, int which) {
        submitCheckout(0, finalNeedPayAtOnce);
        alterDialogFragment.dismiss();
    }

    private void onAdvancePayClicked(boolean finalNeedPayAtOnce1, AlterDialogFragment alterDialogFragment, int which) {
        submitCheckout(1, finalNeedPayAtOnce1);
        alterDialogFragment.dismiss();
    }

    private void onSelfPayAdvanceClicked(boolean finalNeedPayAtOnce1, AlterDialogFragment alterDialogFragment, int which) {
        submitCheckout(0, finalNeedPayAtOnce1);
        alterDialogFragment.dismiss();
    }

    private void onSelfPayClicked(boolean finalNeedPayAtOnce2, AlterDialogFragment alterDialogFragment, int which) {
        submitCheckout(0, finalNeedPayAtOnce2);
        alterDialogFragment.dismiss();
    }

    /**
     * Company type 2 without enough deposit shows a warning and falls back to payType 0. Every
     * other case submits with payType 1.
     */
    private void onRefundViaBail(CheckOutBeforeCheckResp resp, boolean finalNeedPayAtOnce, AlterDialogFragment alterDialogFragment, int which) {
        if (resp.getCompanyType() == 2 && resp.getAbleUseBail() != 1) {
            AppUtils.showToast("您的保证金不足，请选择其他方式支付");
            alterDialogFragment.dismiss();
            submitCheckout(0, finalNeedPayAtOnce);
        } else {
            submitCheckout(1, finalNeedPayAtOnce);
            alterDialogFragment.dismiss();
        }
    }

    private static void dismissOnCancelDirect(AlterDialogFragment alterDialogFragment, int which) {
        alterDialogFragment.dismiss();
    }

    private void onRefundConfirmed(boolean finalNeedPayAtOnce, AlterDialogFragment alterDialogFragment, int which) {
        submitCheckout(1, finalNeedPayAtOnce);
        alterDialogFragment.dismiss();
    }

    private static void dismissOnCancelRefund(AlterDialogFragment alterDialogFragment, int which) {
        alterDialogFragment.dismiss();
    }

    private static void dismissInputOnCancel(BltInputDialogParams.BltDialogInterface bltDialogInterface, int which) {
        bltDialogInterface.dismiss();
    }

    /**
     * An empty input keeps the dialog open with a warning. Otherwise every fee amount is cleared
     * and the typed value becomes the total as entered, so "88" stays "88" rather than "88.00".
     */
    private void onRefundAmountInput(BltInputDialogParams.BltDialogInterface bltDialogInterface, int which) {
        String value = null;
        if (bltDialogInterface.getInputContent() != null) {
            value = bltDialogInterface.getInputContent().toString();
        }
        if (TextUtils.isEmpty(value)) {
            bltDialogInterface.showWarning("您好像什么都没有输入");
            return;
        }
        feesAdapter.resetAllAmounts();
        setTotalAmount(value);

        bltDialogInterface.dismiss();
    }

    /**
     * ButterKnife.bind must run before any view field is used here. The adapters must exist before
     * loadContractDetail, because bindContractDetail feeds them.
     */
    private void initViews() {
        getWindow().getDecorView().setBackgroundResource(R.color.white_f3f5fa);
        ButterKnife.bind(this);
        new BltStatusBarManager(this).setStatusBarColor(ContextCompat.getColor(this, R.color.blue_4e8cee));
        toolbar.setMenuClickListener(this::openRefundRules);

        if (FlagHolder.isEnabled()) {
            // While the flag is on, the total label loses its drawables, and the seven-day branch
            // in bindContractDetail clears them again.
            totalAmountTextView.setCompoundDrawables(null, null, null, null);
        }

        if (FlagHolder.isEnabled()) {
            if (isEdit) {
                pushSheetButton.setVisibility(View.VISIBLE);
                saveButton.setVisibility(View.VISIBLE);
                //推送退租单
                pushSheetButton.setOnClickListener(this);
                //保存修改
                saveButton.setOnClickListener(this);
            } else {
                //推送退租单
                pushSheetButton.setVisibility(View.GONE);
                //保存修改
                saveButton.setVisibility(View.GONE);
                // In read-only mode, date clicks are removed so neither picker can open.
                checkoutDateTextView.setOnClickListener(null);
                checkRoomDateTextView.setOnClickListener(null);
            }
            contactServiceButton.setVisibility(View.GONE);
            checkoutButton.setVisibility(View.GONE);

        } else {
            pushSheetButton.setVisibility(View.GONE);
            saveButton.setVisibility(View.GONE);
            contactServiceButton.setVisibility(View.VISIBLE);
            checkoutButton.setVisibility(View.VISIBLE);
        }
        feesAdapter = new CancelContractFeesAdapter();
        // Fee rows are editable only when isEdit is true. Row clicks go to onClick, and every
        // amount change recomputes the total.
        feesAdapter.setEditable(isEdit);
        feeListLayout.setBltAdapter(feesAdapter);
        feesAdapter.setOnClickListener(this);
        feesAdapter.setAfterAmountChangeListener(this::resetTotalAmount);

        photoAdapter = new PhotoDisplayAdapter();
        // Photos show in a four-column grid that does not scroll on its own.
        photoRecyclerView.setLayoutManager(new NonScrollGridLayoutManager(this, 4));
        photoAdapter.bindToRecyclerView(photoRecyclerView);
        mLoadingStatusComponent.attach(loadingTargetView, this::onRetryLoad);
        //退款备注
        memoEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                int len = s.length();
                // Shows the current length against 200, for example "37/200". This only counts
                // characters and does not stop longer input.
                memoCounterView.setText(len + "/200");
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

    }

    /**
     * The loading component expects a Kotlin function type, so the retry callback returns
     * Unit.INSTANCE.
     */
    private kotlin.Unit onRetryLoad() {
        loadContractDetail();
        return kotlin.Unit.INSTANCE;
    }

    @Override
    public void onBackPressed() {
        // This event is posted on every back press while alert_type is "1", including when the
        // reminder dialog then keeps the user on the screen.
        if (!TextUtils.isEmpty(alert_type) && alert_type.equals("1")) {
            EventBus.getDefault().post(new ElasticFrameEvent());
        }

        // When the server asks for a reminder, back opens a dialog instead of leaving. "Later"
        // calls the later-handle request, which finishes the screen only on success, and "now"
        // just closes the dialog.
        if (contractResp != null && !TextUtils.isEmpty(contractResp.getReturn_elastic_frame()) && contractResp.getReturn_elastic_frame().equals("1")) {
            new AlterDialogBuilder(this)
                    .setTitle("温馨提示")
                    .setMessage("亲爱的房东，请在租客的退房日期前来处理退房。按时处理退房，能尽快释放房源，提前招租哦~")
                    .setNegativeButton("稍后处理", this::onLaterHandleClick)
                    .setPositiveButton("立即处理", CancelContractActivity::dismissOnHandleNow)
                    .show(getSupportFragmentManager());
        } else {
            super.onBackPressed();
        }
    }

    private void onLaterHandleClick(AlterDialogFragment alterDialogFragment, int i) {
        requestLaterHandle();
    }

    private static void dismissOnHandleNow(AlterDialogFragment alterDialogFragment, int i) {
        alterDialogFragment.dismiss();
    }

    private void requestLaterHandle() {
        new BltRequest.RequestStarter(this)
                .get("Contractcheckoutnew/laterHandle")
                .addParam("contract_id", contractId)
                .build().execute(new BaseResultObserver<String>() {
            // On success it notifies listeners through CheckoutEvent and closes the screen. A
            // failed response is ignored, so the user stays here.
            @Override
            public void onResultOk(String data) {
                EventBus.getDefault().post(new CheckoutEvent());
                finish();
            }

            @Override
            public void onResultNotOk(BltResponse<String> response) {
            }
        });
    }

    @Override
    public void onClick(View view) {
        if (contractResp == null) {
            return;
        }
        // The fee flag view id comes from adapter rows, and a click there recomputes the total
        // from the current fee amounts.
        if (view.getId() == R.id.tv_fee_name_flag) {
            resetTotalAmount();
        } else if (view == contactRenterView) {
            showContactRenterDialog();

        } else if (view == receivablesRecordView) {
            ReceivablesRecordActivity.startActivity(this, contractId);

        } else if (view == verifyHouseView) {
            Intent intent = new Intent(CancelContractActivity.this, VerifyHouseActivity.class);
            // The photo list is wrapped in a new ArrayList so it can be passed as the "data"
            // extra.
            intent.putExtra("data", new ArrayList<>(contractResp.getPhotoList()));
            startActivity(intent);
        } else if (view == totalAmountTextView) {
            showRefundAmountInput(getTotalAmount());
        } else if (view == checkoutDateTextView) {
            // The checkout date can be changed only when the apply-from value is not 1.
            if (contractResp != null && contractResp.getCheckoutApplyFrom() != 1) {
                showCheckoutDatePicker();
            }
        } else if (view == checkoutButton) {
            requestCheckOutBeforeCheck();
        } else if (view == contactServiceButton) {
            showServiceDialog();
        } else if (view.getId() == R.id.tvCheckRoomDate) {
            Log.i("tagtag", "点击验房日期" + contractResp.getCheckRoomDate());
            // A room date needs a checkout date first, because that Date becomes the upper limit
            // of the room-date picker.
            if (checkoutDateTextView.getTag() == null) {
                ToastUtils.showText("请先选择退房日期");
            } else {
                showCheckRoomDatePicker((Date) checkoutDateTextView.getTag());
            }
        } else if (view.getId() == R.id.bltTvPushRent) {
            // Pushing the checkout sheet is allowed only at status 3. Any other status shows a
            // toast instead.
            if (contractResp.getCheckoutStatus() == 3) {
                pushCheckoutSheet();
            } else {
                ToastUtils.showText("暂不可操作");
            }
        } else if (view.getId() == R.id.bltTvSaveUpdate) {
            //保存修改
            submitSaveChanges();
        }
    }

    //推送退租单
    private void pushCheckoutSheet() {
        // On success the button is relabelled, but its click still routes to this method. Failures
        // show the server message.
        new BltRequest.RequestStarter(this)
                .post("Selfapartmentcontract/pushCheckoutSheet")
                .addParam("contract_id", contractId)
                .build().execute(new BaseResultObserver<String>() {
            @Override
            public void onResultOk(String data) {
                ToastUtils.showText("操作成功");
                pushSheetButton.setText("查看退房单");
            }

            @Override
            public void onResultNotOk(BltResponse<String> response) {
                ToastUtils.showText(response.getMessage());
            }
        });
    }

    /**
     * Posts the checkout date and the current total to the self-apartment confirm endpoint and
     * shows the returned text or the error message as a toast.
     */
    private void confirmCheckOut() {
        new BltRequest.RequestStarter(this)
                .post("Selfapartmentcontract/confirmCheckOut")
                .addParam("contract_id", contractId)
                .addParam("checkout_date", getCheckoutDate())
                .addParam("checkout_total_amount", getTotalAmount())
                .build().execute(new BaseResultObserver<String>() {
            @Override
            public void onResultOk(String data) {
                ToastUtils.showText(data);
            }

            @Override
            public void onResultNotOk(BltResponse<String> response) {
                ToastUtils.showText(response.getMessage());
            }
        });
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // The background library is injected before super.onCreate and setContentView, so the
        // layout is inflated with it in place.
        BackgroundLibrary.inject(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cancel_contract);
        initViews();
        loadContractDetail();
    }

    @Override
    public void run() {
        // The null check covers a call made before the views are bound.
        if (feeSectionView != null) {
            feeSectionView.setVisibility(View.VISIBLE);
        }
    }

    private void openPayPage(CancelContractConfirmResp confirmResp) {
        Bundle params = new Bundle();
        params.putString("billId", confirmResp.getBillId());
        params.putString("billType", confirmResp.getBillType());
        // The bill id and type come from the checkout response. onPaymentResult receives the
        // payment page's result.
        Router.getInstance().navigateForCallback("/payModule/payViewController", params, this::onPaymentResult);
    }

    private void onPaymentResult(int result, Intent intent) {
        // The detail is reloaded whatever the result, so a cancelled payment still shows the
        // server's current state. Only RESULT_OK continues to the success screen.
        loadContractDetail();
        if (result == Activity.RESULT_OK) {
            EventBus.getDefault().post(new CheckoutEvent());
            CancelContractSuccessActivity.start(CancelContractActivity.this, contractId);
            finish();
        }
    }

    private void openRefundRules(View view, int i) {
        // Before the detail has loaded, the rules menu does nothing.
        if (contractResp != null) {
            CommonWebViewActivity.startActivity(this, "退房规则", contractResp.getCheckoutRulesUrl());
        }
    }

    private void callServiceMobile(AlterDialogFragment alterDialogFragment, int i) {
        // Dials only when a service number is present. The dialog is dismissed either way.
        if (!TextUtils.isEmpty(contractResp.getService_mobile())) {
            PhoneDialer.dialPhone(this, contractResp.getService_mobile());
        }
        alterDialogFragment.dismiss();
    }

    private static void dismissAlterDialog(AlterDialogFragment alterDialogFragment, int i) {
        alterDialogFragment.dismiss();
    }
}
