/*
 * Shows a sublet application for the landlord to confirm. onCreate asks the presenter to load the
 * detail for sublet_id, and the presenter's updateUI callback fills in the house summary, the
 * editable new terms (rent, start date, term, deposits) and the current tenancy. Pickers let the
 * user change the start date, which is capped at the bill end date, and the term, from one to
 * twelve months. Confirming opens a dialog whose button collects the edited fields into a
 * parameter map and sends it through confirmApply; on success, confirmApplySuccess goes back to
 * the main screen. Reject opens RejectApplyActivity with the same sublet id.
 */
package com.bradevik.landlord.message.sublet.ui;

import app.callback.LoadingObserver;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;


import com.alibaba.android.arouter.facade.annotation.Route;
import com.lzh.compiler.parceler.annotation.Arg;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.bradevik.basic.net.BltRequest;
import com.bradevik.basic.ui.dialog.BottomSheetListDialogFragment;
import com.bradevik.basic.ui.mvp2.BaseActivity;
import com.bradevik.basic.utils.AppUtils;
import com.bradevik.basic.utils.BltStatusBarManager;
import com.bradevik.basic.utils.DateFormatHelper;
import com.bradevik.basic.utils.GsonUtil;
import com.bradevik.basic.utils.PhoneDialer;
import com.bradevik.basic.widgets.BltTextView;
import com.bradevik.basic.widgets.linearlayout.BltLinearLayout;
import com.bradevik.componentservice.entity.DepositDicResp;
import com.bradevik.componentservice.entity.GetVirtualPhoneNumberResp;
import com.bradevik.landlord.R;
import com.bradevik.landlord.base.dialog.DateRangeChooseDialogFragment;
import com.bradevik.landlord.entity.SubletDetailEntity;
import com.bradevik.landlord.main.view.MainActivity;
import com.bradevik.landlord.message.sublet.adapter.ReviseSubletInfoCurrentDepositAdapter;
import com.bradevik.landlord.message.sublet.adapter.ReviseSubletInfoDepositAdapter;
import com.bradevik.landlord.message.sublet.presenter.ReviseSubletInfoPresenter;
import com.bradevik.landlord.message.sublet.presenter.ReviseSubletInfoPresenterImpl;
import com.bradevik.landlord.message.sublet.view.ReviseSubletInfoView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.joda.time.DateTime;

@Route(path = "/contractModule/subletConfirm")
public class ReviseSubletInfoActivity extends BaseActivity<ReviseSubletInfoPresenter> implements ReviseSubletInfoView {

    /**
     * Read from a Bundle under "subletId" by ReviseSubletInfoActivityBundleInjector; it keys both
     * the detail load and the submitted parameters.
     */
    @Arg("subletId")
    public String sublet_id;

    /**
     * Set by updateUI. contractId stays null until then, and the call-renter request sends
     * whatever it holds.
     */
    private String contractId;
    private String userPhone;

    public BltLinearLayout depositsLayout;

    public ImageView houseImage;

    public TextView houseName;

    public TextView houseAddress;

    public TextView houseInfo;

    public EditText rentInput;

    public BltTextView startDate;

    public TextView term;

    public TextView currentHouseStatus;

    public TextView currentRenterName;

    public TextView currentRent;

    public TextView currentDeposit;

    public TextView currentStartDate;

    public RecyclerView currentDepositList;

    /**
     * Deposits for editing are shown in depositsLayout, one child view per item, while the current
     * tenancy's deposits go to the RecyclerView.
     */
    private ReviseSubletInfoDepositAdapter depositAdapter;
    private ReviseSubletInfoCurrentDepositAdapter currentDepositAdapter;
    /**
     * Upper limit for the new start date, kept as text for DateFormatHelper to parse; it is set by
     * updateUI.
     */
    private String billEndDate;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The base class has bound the views (updateUI writes into them); the page manager has
        // since taken the container out of the window, so they are not bound again.
        presenter.loadData(sublet_id);
    }

    @Override
    public void initData2(Bundle savedInstanceState) {
        // The adapters created below must exist before updateUI runs, because updateUI calls
        // setItems and setNewData on them.
        attachPageView(R.id.sublet_info_container);
        depositAdapter = new ReviseSubletInfoDepositAdapter();
        depositsLayout.setBltAdapter(depositAdapter);

        // Vertical scrolling is turned off, so the list does not scroll on its own inside the
        // page.
        currentDepositList.setLayoutManager(new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        currentDepositAdapter = new ReviseSubletInfoCurrentDepositAdapter();
        currentDepositAdapter.bindToRecyclerView(currentDepositList);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_revise_sublet_info;
    }

    @Override
    public ReviseSubletInfoPresenter createPresenter() {
        // Entrance code handed to the presenter. It is 1 when there is no intent or the intent has
        // no "SACEntrance" extra.
        int sacEntrance = 1;
        if (getIntent() != null) {
            sacEntrance = getIntent().getIntExtra("SACEntrance", 1);
        }
        return new ReviseSubletInfoPresenterImpl(this, sacEntrance);
    }

    /**
     * Handles every clickable view bound in ReviseSubletInfoActivity_ViewBinding; each case
     * matches one bound id.
     */
    public void onViewClick(View view) {
        Intent intent = null;
        switch (view.getId()) {
            // Passes the id to RejectApplyActivity under the same "subletId" key that this screen
            // reads its own argument from.
            case R.id.tv_reject:
                intent = new Intent(this, RejectApplyActivity.class);
                intent.putExtra("subletId", sublet_id);
                startActivity(intent);
                break;
            case R.id.cl_start_date:
                showStartDatePicker();
                break;
            case R.id.cl_term_info:
                showTermPicker();
                break;
            // Confirm does not submit yet; submitApply runs only from the dialog's own confirm
            // button.
            case R.id.tv_confirm:
                showAgreeDialog();
                break;
            case R.id.tv_call_renter:
                // The renter's number is fetched from the server for contractId on each tap. The
                // LoadingObserver is given this activity, and onResultOk dials the number that
                // comes back.
                new BltRequest.RequestStarter(this).post("Contract/getSignUserMobileNew")
                        .addParam("contract_id", contractId)
                        .build()
                        .execute(new LoadingObserver<GetVirtualPhoneNumberResp>(this) {
                            @Override
                            public void onResultOk(GetVirtualPhoneNumberResp entity) {
                                PhoneDialer.dialAndRecordCall(
                                        ReviseSubletInfoActivity.this,
                                        entity.getSignUserMobileNew(),
                                        "拨打电话-转租确认联系租客",
                                        "租客"
                                );
                            }
                        });
                break;
        }
    }

    /**
     * Builds the confirmApply parameters from what is on screen at that moment, so edits made
     * after updateUI are what gets sent. Optional fields are left out when empty, and a deposit
     * with no amount stops the whole submission.
     */
    private void submitApply() {
        Map<String, String> paramsMap = new HashMap<>();

        paramsMap.put("type", "0");

        paramsMap.put("sublet_id", sublet_id);

        // The pattern \s* removes every whitespace character, so " 3 000 " becomes "3000" before
        // the validity check.
        String rentStr = rentInput.getText().toString().replaceAll("\\s*", "");
        if (AppUtils.isStringValid(rentStr)) {
            paramsMap.put("month_rent", rentStr);
        }

        String startDateStr = startDate.getText().toString().replaceAll("\\s*", "");
        if (AppUtils.isStringValid(startDateStr)) {
            paramsMap.put("start_date", startDateStr);
        }

        // The term is shown as a number followed by the month suffix. Removing spaces and that
        // suffix leaves only the number, so "6个月" becomes "6".
        String termStr = term.getText().toString().replaceAll("\\s*", "").replaceAll("个月", "");
        if (AppUtils.isStringValid(termStr)) {
            paramsMap.put("term", termStr);
        }

        List<DepositDicResp> depositInfoList = depositAdapter.getItems();
        if (AppUtils.isCollectionNotEmpty(depositInfoList)) {
            List<DepositDicResp> list = new ArrayList<>();
            // Items and child views are matched by index, so child i of depositsLayout must be the
            // row for item i.
            for (int i = 0; i < depositInfoList.size(); i++) {
                DepositDicResp info = depositInfoList.get(i);
                View rootView = depositsLayout.getChildAt(i);
                EditText amountView = rootView.findViewById(R.id.et_deposit);
                String amount = amountView.getText().toString().trim();
                // One empty amount stops the submission with a toast naming that fee, and nothing
                // is sent. Amounts already copied into earlier items stay on those items.
                if (TextUtils.isEmpty(amount)) {
                    AppUtils.showToastMessage(String.format("请输入%s", info.getFeeName()));
                    return;
                }
                // The typed amount is written into the item object returned by getItems before the
                // list is serialised.
                info.setAmount(amount);
                list.add(info);
            }

            // All deposits are sent as a single JSON array string in the deposit_info parameter.
            String depositInfoJson = GsonUtil.getGson().toJson(list);

            paramsMap.put("deposit_info", depositInfoJson);
        }

        presenter.confirmApply(paramsMap);
    }

    @Override
    public void confirmApplySuccess(String successMsg) {
        // On success the screen opens MainActivity and closes itself.
        startActivity(new Intent(this, MainActivity.class));
        this.finish();
    }

    private void showStartDatePicker() {
        final String start = startDate.getText().toString();
        // The start date currently shown. It is used as the preselected date, and today is used
        // when it can't be parsed.
        final Date shownStartDate = DateFormatHelper.getInstance().parseDate(start);
        // Taken from the bill end date that updateUI stores. When it is null, the confirm check
        // below is skipped.
        final Date max = DateFormatHelper.getInstance().parseDate(billEndDate);
        DateRangeChooseDialogFragment dateDialogFragment = new DateRangeChooseDialogFragment();
        dateDialogFragment.setSchemeDate(shownStartDate, 0xFF699DF1, getString(R.string.rent_term_start_date));
        dateDialogFragment.setSelectedDate(shownStartDate == null ? new Date() : shownStartDate);
        // The calendar covers thirty years starting at the first day of 2010 and ends the day
        // before the thirty years are up. The bill end date is checked only on confirm, not by
        // this range.
        DateTime min = new DateTime(2010, 1, 1, 0, 0, 0, 0);
        DateTime rangeEnd = min.plusYears(30).minusDays(1);
        dateDialogFragment.setRange(new Date(min.getMillis()),new Date(rangeEnd.getMillis()));
        dateDialogFragment.show(getSupportFragmentManager());
        dateDialogFragment.setOnConfirmListener((fragment, date) -> {
            // compareTo below zero means the chosen date is later than max. In that case the
            // dialog stays open and shows a toast.
            if (max != null && max.compareTo(date) < 0) {//所选日期晚于账单截止日时提示用户
                AppUtils.showLongToast("所选时间不能大于账单截止日");
                return;
            }
            // A null date closes the dialog without changing the start date shown.
            if (date != null) {
                startDate.setText(DateFormatHelper.getInstance().formatDate(date));
            }
            fragment.dismiss();
        });
    }

    private void showTermPicker() {
        // The options run from 1 to 12 months, each built from the number_of_months format with i
        // + 1.
        String[] terms = new String[12];
        for (int i = 0; i < 12; i++) {
            terms[i] = String.format(getString(R.string.number_of_months), (i + 1));
        }
        BottomSheetListDialogFragment mDialogFragment = new BottomSheetListDialogFragment();
        mDialogFragment.setTitle("请选择");
        mDialogFragment.setItems(Arrays.asList(terms));
        mDialogFragment.show(getSupportFragmentManager());
        // The chosen option's text goes into term unchanged; submitApply later removes whitespace
        // and the month suffix from it.
        mDialogFragment.setOnItemClickListener((fragment, position, entity) -> {
            if (entity != null) {
                term.setText(entity.getData().toString());
            }
            fragment.dismiss();
        });
    }

    @Override
    public void initStatusBar() {
        new BltStatusBarManager(this)
                .setStatusBarTintColor(Color.WHITE);
    }

    private void showAgreeDialog() {
        final Dialog dialog = new Dialog(this, R.style.CustomProgressDialog);
        dialog.setContentView(R.layout.dialog_agree_sublet_apply);
        LinearLayout rootLayout = dialog.findViewById(R.id.ll_container);
        TextView title = dialog.findViewById(R.id.tv_title);
        TextView content = dialog.findViewById(R.id.tv_message);
        title.setText("您已同意转租申请");
        content.setText(getString(R.string.agree_apply_tips));

        // The background of ll_container is replaced by a white drawable with 12dp rounded
        // corners.
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(Color.WHITE);
        drawable.setCornerRadius(AppUtils.dp2px(this, 12.0F));

        rootLayout.setBackground(drawable);

        // The dialog closes before submitApply runs. If a deposit amount is missing, the user is
        // back on the page with the toast and has to confirm again. The click is reported to the
        // analytics helper explicitly.
        dialog.findViewById(R.id.tv_confirm).setOnClickListener(v -> {
            dialog.dismiss();
            submitApply();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        dialog.show();
    }

    @Override
    public void updateUI(SubletDetailEntity entity) {
        // A null entity leaves every view unchanged.
        if (entity != null) {
            houseName.setText(TextUtils.isEmpty(entity.getS_name()) ? "" : entity.getS_name());
            houseAddress.setText(TextUtils.isEmpty(entity.getRoom_detail()) ? "" : entity.getRoom_detail());
            // Parts that are present are joined with " | ", and the separator follows each of the
            // first three. So hire way "whole" and floor "3" give "whole | 3", and an empty floor
            // leaves a trailing separator.
            StringBuilder infoBuilder = new StringBuilder();
            if (!TextUtils.isEmpty(entity.getHire_way())) {
                infoBuilder.append(entity.getHire_way());
                infoBuilder.append(" | ");
            }
            if (!TextUtils.isEmpty(entity.getHouse_detail())) {
                infoBuilder.append(entity.getHouse_detail());
                infoBuilder.append(" | ");
            }
            if (!TextUtils.isEmpty(entity.getFloor_area())) {
                infoBuilder.append(entity.getFloor_area());
                infoBuilder.append(" | ");
            }
            if (!TextUtils.isEmpty(entity.getFloor())) {
                infoBuilder.append(entity.getFloor());
            }
            houseInfo.setText(infoBuilder.toString());

            // The rent is overwritten only when the server sends a value, and the cursor is moved
            // to the end so the user can edit.
            if (!TextUtils.isEmpty(entity.getNew_month_rent())) {
                rentInput.setText(entity.getNew_month_rent());
                rentInput.setSelection(entity.getNew_month_rent().length());
            }

            startDate.setText(TextUtils.isEmpty(entity.getNew_start_date()) ? "" : entity.getNew_start_date());
            // The term gets the same month suffix that submitApply removes again.
            term.setText(TextUtils.isEmpty(entity.getNew_term()) ? "" : String.format("%s个月", entity.getNew_term()));

            currentHouseStatus.setText(TextUtils.isEmpty(entity.getHouse_status()) ? "" : entity.getHouse_status());
            currentRenterName.setText(TextUtils.isEmpty(entity.getUser_name()) ? "" : entity.getUser_name());
            currentRent.setText(TextUtils.isEmpty(entity.getMonth_rent()) ? "" : entity.getMonth_rent());
            currentDeposit.setText(TextUtils.isEmpty(entity.getDeposit()) ? "" : entity.getDeposit());

            StringBuilder dateBuilder = new StringBuilder();
            // Shows the current tenancy as "start - end"; with no start date it reads " - end".
            if (AppUtils.isStringValid(entity.getOld_start_date())) {
                dateBuilder.append(entity.getOld_start_date());
            }
            if (AppUtils.isStringValid(entity.getOld_end_date())) {
                dateBuilder.append(" - ");
                dateBuilder.append(entity.getOld_end_date());
            }
            currentStartDate.setText(dateBuilder.toString());

            // Kept for the call-renter request and for the start date cap in the picker.
            contractId = entity.getContract_id();
            userPhone = entity.getUser_phone();
            billEndDate = entity.getBill_end_date();
            // Both adapters get the server's deposit list. Without one, a single house-deposit
            // item built from the flat deposit amount is used instead, so both lists always have
            // at least one entry.
            if (AppUtils.isCollectionNotEmpty(entity.getDepositInfo())) {
                depositAdapter.setItems(entity.getDepositInfo());
                currentDepositAdapter.setNewData(entity.getDepositInfo());
            } else {
                DepositDicResp info = new DepositDicResp();
                info.setFeeName("房屋押金");
                info.setFeeType(4);
                info.setCostType("500");
                info.setAmount(entity.getDeposit());
                depositAdapter.setItems(Collections.singletonList(info));
                currentDepositAdapter.setNewData(Collections.singletonList(info));
            }
        }
    }
}
