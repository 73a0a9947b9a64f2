/*
 * Drives the detail screen for a lease renewal, or for a lease delay when pageType is 26, as the
 * view half of a LeaseContract presenter. init binds the layout and sets up the deposit and fee
 * lists. The presenter then calls showRenewStatus to choose the mode, and showContractDetail or
 * showDelayDetail to fill the text fields, the fee lists, the photo or e-contract entry and the
 * bottom action bar. The last shown ContractDetailEntity, DelayDetailEntity and pageType stay in
 * fields, and the click handlers read them back to call the presenter directly or after a
 * confirmation dialog. Presenter callbacks such as showRefuseSuccess then replace the buttons with
 * a status text.
 */
package com.bradevik.landlord.contract.renew;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.bradevik.basic.altertdialog.AlterDialogBuilder;
import com.bradevik.basic.altertdialog.AlterDialogFragment;
import com.bradevik.basic.entity.ContractPhoto;
import com.bradevik.basic.utils.AppLogger;
import com.bradevik.basic.utils.AppUtils;
import com.bradevik.basic.utils.BltStatusBarManager;
import com.bradevik.basic.widgets.BltTextView;
import com.bradevik.basic.widgets.BltToolbar;
import com.bradevik.basic.widgets.ContractPhotosView;
import com.bradevik.common.activity.photo.view.CommonPhotoActivity;
import com.bradevik.common.activity.web.CommonWebViewActivity;
import com.bradevik.componentservice.dialog.LinkRenterDialog;
import com.bradevik.componentservice.entity.CbFeesConfigReq;
import com.bradevik.componentservice.entity.ContractDetailEntity;
import com.bradevik.componentservice.entity.ContractInfoEntity;
import com.bradevik.componentservice.entity.ContractUserInfoEntity;
import com.bradevik.componentservice.entity.DelayDetailEntity;
import com.bradevik.componentservice.entity.DepositDicResp;
import com.bradevik.landlord.R;
import com.bradevik.landlord.app.contract.LeaseContract;
import com.bradevik.landlord.contract.delay.adapter.DelayOriginalDepositsAdapter;
import com.bradevik.landlord.contract.renew.apply.adapter.RenewOriginalDepositsAdapter;
import com.bradevik.landlord.contract.renew.edit.RenewEditActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

/**
 * mPresenter, the loading-layout helpers and the context and fragment-manager accessors used below
 * are inherited from LeaseContract.RenewView.
 */
public class RenewViewImpl extends LeaseContract.RenewView {

    @BindView(R.id.content_scroll)
    public ScrollView contentScroll;

    @BindView(R.id.tv_district)
    public TextView districtText;

    @BindView(R.id.tv_house_address)
    public TextView houseAddressText;

    @BindView(R.id.tv_renter_name)
    public TextView renterNameText;

    @BindView(R.id.tv_renter_phone)
    public TextView renterPhoneText;

    public Space renterInfoSpace;

    @BindView(R.id.tv_rent_refuse_reason_tag)
    public TextView refuseReasonTag;

    public Space refuseReasonSpace;

    @BindView(R.id.tv_rent_term_tag)
    public TextView termTagText;

    @BindView(R.id.tv_rent_term)
    public TextView rentTermText;

    /**
     * Despite its name, this shows the term date range. It comes from contractInfo in renewal
     * mode, is replaced by renewData's term data when the renter refused to sign, and comes from
     * the 起止日期 row in delay mode.
     */
    @BindView(R.id.tv_renew_refuse_time_tag)
    public TextView refuseReasonTitle;

    @BindView(R.id.tv_rent_way)
    public TextView wayRentText;

    @BindView(R.id.tv_rent_detail_tag)
    public TextView rentTypeText;

    @BindView(R.id.tv_rent_detail)
    public TextView rentExtraText;

    public TextView monthRentTitle;

    public TextView termDateTitle;

    /**
     * Shows the monthly rent formatted as "%s元/月", so a month rent of 3000 reads "3000元/月".
     */
    @BindView(R.id.tv_rent_amount_tag)
    public TextView monthRentText;

    /**
     * In renewal mode this holds the previous-term deposit line. In delay mode it holds the fee
     * notice and is made visible only when that notice is non-null.
     */
    @BindView(R.id.tv_deposit)
    public TextView depositText;

    /**
     * Holds the multi-line deposit breakdown built in bindContractInfo, or the added house deposit
     * line when no breakdown items exist.
     */
    @BindView(R.id.tv_deposit_detail)
    public TextView depositDetailText;

    @BindView(R.id.rcy_deposit_list)
    public RecyclerView depositList;

    @BindView(R.id.photo_title)
    public TextView photoTitle;

    @BindView(R.id.photo_divide)
    public View photoDivider;

    @BindView(R.id.rcy_photo)
    public ContractPhotosView photoView;

    @BindView(R.id.action_layout)
    public LinearLayout actionLayout;

    @BindView(R.id.v_holder)
    public View placeholderView;

    @BindView(R.id.tv_status)
    public TextView statusText;

    @BindView(R.id.btn_refuse)
    public BltTextView refuseButton;

    @BindView(R.id.btn_sign)
    public BltTextView signButton;

    @BindView(R.id.toolbar)
    public BltToolbar toolbar;

    @BindView(R.id.month_fee_hint)
    public TextView monthFeeHintText;
    @BindView(R.id.month_fee_title)
    public View monthFeeTitle;
    @BindView(R.id.rcy_month_fee)
    public RecyclerView monthFeeList;
    @BindView(R.id.one_time_fee_title)
    public View oneTimeFeeTitle;
    @BindView(R.id.one_time_fee_hint)
    public TextView oneTimeFeeHintText;
    @BindView(R.id.rcy_one_time_fee)
    public RecyclerView oneTimeFeeList;

    @BindView(R.id.device_fee_title)
    public View deviceFeeTitle;
    @BindView(R.id.device_fee_hint)
    public TextView deviceFeeHintText;
    @BindView(R.id.rcy_device_fee)
    public RecyclerView deviceFeeList;

    /**
     * bindDelayDetail hides this whole group, so delay mode never shows the three fee sections.
     */
    @BindView(R.id.fee_layout_group)
    public Group feeGroup;

    /**
     * Created only by showRenewStatus(26), which also rebinds depositList to it. bindDelayDetail
     * uses it whenever the fee list is non-empty, so showRenewStatus must be called first in delay
     * mode.
     */
    private DelayOriginalDepositsAdapter delayDepositAdapter;
    /**
     * Bound to depositList in init and used in renewal mode, where bindContractInfo always gives
     * it at least one row.
     */
    private RenewOriginalDepositsAdapter renewDepositAdapter;
    private FeeItemAdapter monthFeeAdapter;
    private FeeItemAdapter oneTimeFeeAdapter;
    private FeeItemAdapter deviceFeeAdapter;
    /**
     * Null until the first non-null showContractDetail. onClick, isUserSignRefused and callRenter
     * read it after that.
     */
    private ContractDetailEntity contractDetail;
    private BltStatusBarManager statusBarManager;

    // 26 marks the delay detail page
    private int pageType = 0;
    /**
     * Set by bindDelayDetail. The delay sign action reads its e-contract URL and does nothing
     * while it is null.
     */
    public DelayDetailEntity delayDetail;

    /**
     * The status bar manager is only stored here; init applies the white tint after the views are
     * bound.
     */
    public RenewViewImpl(Activity context, LeaseContract.RenewPresenter presenter, BltStatusBarManager bltStatusBarManager) {
        super(context, presenter);
        statusBarManager = bltStatusBarManager;
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_renew;
    }

    @Override
    public void init() {
        // This must run before anything else in init, because every line after it touches the
        // views that ButterKnife binds.
        ButterKnife.bind(this, getContentView());
        statusBarManager.setStatusBarTintColor(Color.WHITE);
        // When the loading layout's reload is triggered, onReloadClick hides the actions and asks
        // the presenter to load again.
        initLoadingLayout(contentScroll, this::onReloadClick);
        monthFeeAdapter = new FeeItemAdapter();
        oneTimeFeeAdapter = new FeeItemAdapter();
        // Device fee amounts already carry their currency and unit, so they are shown as built.
        deviceFeeAdapter = new FeeItemAdapter() {
            @Override
            public void convert(BaseViewHolder helper, ContractDetailEntity.BillDetail item) {
                helper.setText(R.id.tv_fee_name, item.getFeeName())
                        .setText(R.id.tv_fee_amount, item.getAmount());
            }
        };

        // Every list on this screen sits inside contentScroll, so each layout manager refuses
        // vertical scrolling and the outer ScrollView does all of it.
        depositList.setLayoutManager(new LinearLayoutManager(depositList.getContext()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        // Renewal mode uses this binding. showRenewStatus(26) later binds the delay adapter to the
        // same RecyclerView in its place.
        renewDepositAdapter = new RenewOriginalDepositsAdapter("");
        renewDepositAdapter.bindToRecyclerView(depositList);

        monthFeeList.setLayoutManager(new LinearLayoutManager(getContext()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        monthFeeAdapter.bindToRecyclerView(monthFeeList);
        oneTimeFeeList.setLayoutManager(new LinearLayoutManager(getContext()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        oneTimeFeeAdapter.bindToRecyclerView(oneTimeFeeList);
        deviceFeeList.setLayoutManager(new LinearLayoutManager(getContext()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        deviceFeeAdapter.bindToRecyclerView(deviceFeeList);
    }

    /**
     * Both bottom buttons come here. The first check blocks every action on a loaded renewal whose
     * access flag is not "1". When contractDetail or its contract info is null, as on a delay
     * page, the check is skipped.
     */
    @SuppressLint("WrongConstant")
    @OnClick({R.id.blt_tv_cancel, R.id.blt_tv_confirm})
    public void onClick(View v) {
        if (contractDetail != null && contractDetail.getContractInfo() != null && !TextUtils.equals(contractDetail.getIsAccessRenew(), "1")) {
            new AlterDialogBuilder(getActivity())
                    .setTitle(getString(R.string.tips))
                    .setMessage(getString(R.string.tips_can_not_renew))
                    .setNeutralButton(R.string.confirm, (alterDialogFragment, i) -> alterDialogFragment.dismiss())
                    .show(getSupportFragmentManager());
            // The early return leaves the buttons unchanged; the dialog only explains why nothing
            // happened.
            return;
        }

        switch (v.getId()) {
            // The cancel button does one of three things. When the renter refused to sign it
            // confirms cancelling the renewal; on a delay page it confirms rejecting the delay;
            // otherwise it asks the presenter to refuse signing at once.
            case R.id.blt_tv_cancel:
                if (isUserSignRefused()) {
                    showCancelRenewDialog();
                } else {
                    if (26 == pageType) {
                        showRejectDelayDialog();
                    } else {
                        mPresenter.refuseSignContract();
                    }
                }
                break;
            case R.id.blt_tv_confirm:
                if (isUserSignRefused()) {
                    // After a refusal the confirm button becomes re-edit. The edit screen gets the
                    // current detail, and this screen finishes so the user does not return to the
                    // stale data.
                    RenewEditActivity.startWithDetail(getContext(), contractDetail, true, 2);
                    getActivity().finish();
                } else {
                    if (26 == pageType) {
                        if (delayDetail != null) {
                            mPresenter.signDelayContract(true, delayDetail.getE_contract_url(), delayDetail.getE_contract_url());
                        }
                    } else {
                        if (contractDetail != null && contractDetail.getContractInfo() != null) {
                            // The false first argument separates this direct sign request from the
                            // one sent by the sign dialog's confirm, which passes true.
                            mPresenter.signContract(false, contractDetail.getContractInfo().geteContractUrl(), null, contractDetail.getContract_detail_view_id());
                        }
                    }

                }
                break;
        }
    }

    /**
     * True only when a renewal detail is loaded and its renew data marks the renter as having
     * refused to sign. It is false in delay mode, where contractDetail stays null.
     */
    private boolean isUserSignRefused() {
        return contractDetail != null
                && contractDetail.getRenewData() != null
                && contractDetail.getRenewData().isUserSignRefuse();
    }

    @Override
    public void showContractDetail(ContractDetailEntity entity) {

        // A null entity leaves both the screen and contractDetail unchanged.
        if (entity == null) {
            return;
        }
        AppLogger.logInfo(String.format("contractId ：%s,getContract_detail_view_id%s", entity.getContractId(), entity.getContract_detail_view_id()));
        // The field is stored before binding because the menu listener and onClick read it later.
        // bindRenewRefuse runs after bindContractInfo so its term data can overwrite the date
        // range.
        contractDetail = entity;
        bindSignState(entity);
        bindRenterMenu(entity);
        bindContractInfo(entity.getReleStatus(), entity);
        bindRenewRefuse(entity.getRenewData());
        // The term tag is shown only for a renewal the user applied for.
        termTagText.setVisibility(entity.isUserApply() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showDelayDetail(DelayDetailEntity delayDetailEntity) {

        // A null entity is ignored, which leaves any earlier delay data in place.
        if (delayDetailEntity == null) {
            return;
        }
        bindDelayDetail(delayDetailEntity);
    }

    /**
     * Called after a successful refusal. It swaps both buttons for the refused status text, as
     * bindSignState does for status "21".
     */
    @Override
    public void showRefuseSuccess() {
        signButton.setVisibility(View.GONE);
        refuseButton.setVisibility(View.GONE);
        statusText.setVisibility(View.VISIBLE);
        statusText.setText("您已拒绝签署");
    }

    @Override
    public void showRenewCancelled() {
        signButton.setVisibility(View.GONE);
        refuseButton.setVisibility(View.GONE);
        statusText.setVisibility(View.VISIBLE);
        statusText.setText("已签署");
    }

    @Override
    public void showRenewStatus(int pageTypeRenew) {
        // This value decides how onClick routes both buttons, so it must be set before the user
        // can press them.
        pageType = pageTypeRenew;
        if (26 == pageTypeRenew) {
            toolbar.setCustomTitle("延期详情");
            // Delay mode creates its own deposit adapter and takes depositList over from the
            // renewal adapter.
            delayDepositAdapter = new DelayOriginalDepositsAdapter("");
            delayDepositAdapter.bindToRecyclerView(depositList);
        } else {
            toolbar.setCustomTitle("续租详情");
        }
    }

    @Override
    public void showSignDialog(FragmentManager fragmentManager, final String eContractUrl, final String downloadUrl, final String contractDetailViewId) {
        // The dialog is shown first and gets its listener afterwards. Only confirm sends the sign
        // request, passing true and the URL and view id captured here.
        ConfirmSignRenewContractDialogFragment dialog = new ConfirmSignRenewContractDialogFragment();
        dialog.show(getSupportFragmentManager());
        dialog.setOperatorListener(new ConfirmSignRenewContractDialogFragment.OperatorListener() {
            @Override
            public void onCancel(ConfirmSignRenewContractDialogFragment dialogFragment) {
                dialogFragment.dismiss();
            }

            @Override
            public void onConfirm(ConfirmSignRenewContractDialogFragment dialogFragment) {
                dialogFragment.dismiss();
                mPresenter.signContract(true, eContractUrl, null, contractDetailViewId);
            }
        });
    }

    @Override
    public void showRefuseDialog(FragmentManager fragmentManager) {
        // With a null fragment manager no dialog appears and nothing is sent.
        if (fragmentManager != null) {
            RefuseSignReasonDialogFragment dialog = new RefuseSignReasonDialogFragment();
            dialog.show(fragmentManager);
            dialog.setOperatorListener(new RefuseSignReasonDialogFragment.OperatorListener() {
                @Override
                public void onCancel(RefuseSignReasonDialogFragment dialogFragment) {
                    dialogFragment.hideKeyboard();
                    dialogFragment.dismiss();
                }

                @Override
                public void onConfirm(RefuseSignReasonDialogFragment dialogFragment, String reason) {
                    // An empty reason keeps the dialog open and shows a toast, so the presenter
                    // only receives a non-empty reason.
                    if (!TextUtils.isEmpty(reason)) {
                        dialogFragment.hideKeyboard();
                        dialogFragment.dismiss();
                        mPresenter.refuseSignContract(reason);
                    } else {
                        AppUtils.showToast(RenewViewImpl.this.getContext(), "备注不能为空哦～");
                    }
                }
            });
        }
    }

    /**
     * Nothing is bound when the contract info is null. The deposit text, breakdown, term, rent,
     * photos, fee lists and deposit rows are all filled from that one object.
     */
    private void bindContractInfo(String relStatus, final ContractDetailEntity detail) {
        ContractInfoEntity contractInfo = detail.getContractInfo();
        if (contractInfo != null) {
            districtText.setText(contractInfo.getSubdistrictName());
            houseAddressText.setText(contractInfo.getHouseAddress());
            refuseReasonTitle.setText(contractInfo.getContractTermDate());//时间范围
            String beforeDeposit;
            // When the previous deposit is empty, depositText keeps whatever text it already had.
            if (!TextUtils.isEmpty(contractInfo.getBeforeDeposit()))
            {
                beforeDeposit = String.format("已收押金%s元(上期押金)", contractInfo.getBeforeDeposit());
                depositText.setText(beforeDeposit);
            }
            String deposit;
            ArrayList<DepositDicResp> beforeDepositInfoList = contractInfo.getBeforeDepositInfo();
            ArrayList<DepositDicResp> addDepositInfo = contractInfo.getAddDepositInfo();

            // Each item adds one line ending in "\n". A previous item named 房屋押金 with amount 1000
            // adds "已收房屋押金1000元(上期押金)", and an added item adds "加收" plus its name and amount with
            // no suffix.
            StringBuilder builder = new StringBuilder();
            if (AppUtils.isCollectionNotEmpty(beforeDepositInfoList)) {
                for (DepositDicResp item : beforeDepositInfoList) {
                    builder.append("已收");
                    builder.append(item.getFeeName());
                    builder.append(item.getAmount());
                    builder.append("元");
                    builder.append("(上期押金)");

                    builder.append("\n");
                }
            }
            if (AppUtils.isCollectionNotEmpty(addDepositInfo)) {
                for (DepositDicResp item : addDepositInfo) {
                    builder.append("加收");
                    builder.append(item.getFeeName());
                    builder.append(item.getAmount());
                    builder.append("元");

                    builder.append("\n");
                }
            }

            // Any item makes the builder longer than 2 characters, so only the trailing newline is
            // cut off. An empty builder falls back to the added house deposit, and it too keeps
            // the old text when that value is empty.
            if (builder.length() > 2) {
                depositDetailText.setText(builder.substring(0, builder.length() - 1));
            } else {
                if(!TextUtils.isEmpty(contractInfo.getRenewAddDeposit())){
                    deposit = String.format("加收房屋押金%s元", contractInfo.getRenewAddDeposit());
                    depositDetailText.setText(deposit);
                }
            }

            // formatTerm may return null when neither the months nor the days are set.
            String term = formatTerm(contractInfo);
            rentTermText.setText(term);
            wayRentText.setText(contractInfo.getWayRent());
            bindRentDetails(contractInfo);
            monthRentText.setText(String.format("%s元/月", contractInfo.getMonthRent()));
            bindContractPhotos(relStatus, detail);

            bindFeeLists(contractInfo);

            if (contractInfo.isEContract()) {//支持
                actionLayout.setVisibility(View.VISIBLE);

            } else {//不支持
                actionLayout.setVisibility(View.VISIBLE);
            }

            // When no deposit items are configured, one synthetic house deposit row built from the
            // previous deposit is shown instead.
            ArrayList<DepositDicResp> depositDicRespArrayList = contractInfo.getDepositInfo();
            if (AppUtils.isCollectionNotEmpty(depositDicRespArrayList)) {
                renewDepositAdapter.setNewData(depositDicRespArrayList);
            } else {// 未配置押金时显示房屋押金
                DepositDicResp itemDepositDetail = new DepositDicResp();
                itemDepositDetail.setFeeName("房屋押金");
                itemDepositDetail.setAmount(contractInfo.getBeforeDeposit());
                renewDepositAdapter.setNewData(Collections.singletonList(itemDepositDetail));
            }

        }
    }

    /**
     * Each of the three sections shows its title, hint and list only when its source list is
     * non-empty, and hides all three otherwise. When a section is hidden its adapter keeps its old
     * data.
     */
    private void bindFeeLists(ContractInfoEntity info) {
        List<ContractDetailEntity.BillDetail> monthFixedFees = info.getMonthFixedCost();
        List<ContractDetailEntity.BillDetail> oneTimeFixedFees = info.getOneTimeFixedCost();
        ArrayList<CbFeesConfigReq> deviceFees = info.getDeviceReadItemsNew();

        if (AppUtils.isListNotEmpty(monthFixedFees)) {
            monthFeeTitle.setVisibility(View.VISIBLE);
            monthFeeHintText.setVisibility(View.VISIBLE);
            monthFeeList.setVisibility(View.VISIBLE);

            monthFeeAdapter.setNewData(monthFixedFees);
        } else {
            monthFeeTitle.setVisibility(View.GONE);
            monthFeeHintText.setVisibility(View.GONE);
            monthFeeList.setVisibility(View.GONE);
        }

        if (AppUtils.isListNotEmpty(oneTimeFixedFees)) {
            oneTimeFeeTitle.setVisibility(View.VISIBLE);
            oneTimeFeeHintText.setVisibility(View.VISIBLE);
            oneTimeFeeList.setVisibility(View.VISIBLE);

            oneTimeFeeAdapter.setNewData(oneTimeFixedFees);
        } else {
            oneTimeFeeTitle.setVisibility(View.GONE);
            oneTimeFeeHintText.setVisibility(View.GONE);
            oneTimeFeeList.setVisibility(View.GONE);
        }

        // Device fee configs are turned into BillDetail rows whose amount is already a full
        // string. A unit price of 1.5 with unit U becomes "1.5元/U", which is why deviceFeeAdapter
        // does not append 元 again.
        if (AppUtils.isListNotEmpty(deviceFees)) {
            deviceFeeTitle.setVisibility(View.VISIBLE);
            deviceFeeHintText.setVisibility(View.VISIBLE);
            deviceFeeList.setVisibility(View.VISIBLE);
            List<ContractDetailEntity.BillDetail> items = new ArrayList<>();
            for (CbFeesConfigReq fees : deviceFees) {
                ContractDetailEntity.BillDetail item = new ContractDetailEntity.BillDetail();
                String amount = String.format("%s元/%s", fees.getUnitPrice(), fees.getUnit());
                item.setAmount(amount);
                item.setFeeName(fees.getCostNameOther());
                items.add(item);
            }
            deviceFeeAdapter.setNewData(items);
        } else {
            deviceFeeTitle.setVisibility(View.GONE);
            deviceFeeHintText.setVisibility(View.GONE);
            deviceFeeList.setVisibility(View.GONE);
        }
    }

    /**
     * Fills the shared views from a delay detail and hides the renewal fee group. The contract
     * info list must be non-null, since it is iterated without a check. Rows are matched by their
     * title text, and rows with other titles are ignored.
     */
    private void bindDelayDetail(DelayDetailEntity detail) {
        delayDetail = detail;
        feeGroup.setVisibility(View.GONE);

        districtText.setText(detail.getSubdistrict_name());
        houseAddressText.setText(detail.getHouse_address());
        renterNameText.setText(String.format("租客姓名：%s", detail.getRenter_name()));
        renterPhoneText.setText(String.format("租客号码：%s", detail.getRenter_mobile()));

        List<DelayDetailEntity.ContractInfoListBean> contractInfoList = detail.getContract_info_list();
        for (int i = 0; i < contractInfoList.size(); i++) {
            DelayDetailEntity.ContractInfoListBean contractInfoListBean = contractInfoList.get(i);
            if ("租期".equals(contractInfoListBean.getTitle())) {
                termTagText.setText(contractInfoListBean.getTag());
                rentTermText.setText(contractInfoListBean.getValue());
            } else if ("起止日期".equals(contractInfoListBean.getTitle())) {
                refuseReasonTitle.setText(contractInfoListBean.getValue());
            } else if ("收租方式".equals(contractInfoListBean.getTitle())) {
                wayRentText.setText(contractInfoListBean.getValue());
            }
        }

        List<DelayDetailEntity.FeeInfoListBean> feeInfoList = detail.getFee_info_list();
        // An empty fee list leaves the delay deposit adapter with its earlier data.
        if (AppUtils.isCollectionNotEmpty(feeInfoList)) {
            delayDepositAdapter.setNewData(feeInfoList);
        }

        // When an e-contract URL exists, a single placeholder photo entry is shown, and tapping it
        // opens the contract in the web view. Without a URL the photo views keep their current
        // visibility.
        if (!TextUtils.isEmpty(detail.getE_contract_url())) {
            //显示电子合同查看
            photoTitle.setText("电子合同");
            ContractPhoto item = new ContractPhoto();
            item.setId(2131231582L);
            List<ContractPhoto> photos = new ArrayList<>(1);
            photos.add(item);
            photoView.setData(photos);
            photoView.setOnItemClickListener((adapter, view, position) -> onDelayContractClick(detail, adapter, view, position));

            photoTitle.setVisibility(View.VISIBLE);
            photoView.setVisibility(View.VISIBLE);
            photoDivider.setVisibility(View.VISIBLE);
        }

        if (detail.getFee_notice() != null) {
            depositText.setVisibility(View.VISIBLE);
            depositText.setText(detail.getFee_notice());
        }

        // The action bar is shown only when confirmation is required. It is never hidden here, so
        // its earlier visibility remains otherwise.
        if ("1".equals(detail.getIs_need_confirm())) {
            actionLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Opens the delay's e-contract URL in the in-app web page. The view's context must be an
     * Activity for the cast to succeed.
     */
    private static void onDelayContractClick(DelayDetailEntity detail, BaseQuickAdapter adapter, View view, int position) {
        CommonWebViewActivity.startActivity((Activity) view.getContext(), "电子合同", detail.getE_contract_url());
    }


    /**
     * Callers pass a detail whose contract info is non-null. An e-contract URL takes priority over
     * uploaded photos, and with neither, the whole photo section is hidden.
     */
    private void bindContractPhotos(String renewStatus, final ContractDetailEntity detail) {
        final ContractInfoEntity contractInfo = detail.getContractInfo();
        if (!TextUtils.isEmpty(contractInfo.geteContractUrl())) {
            photoTitle.setText("电子合同");
            ContractPhoto item = new ContractPhoto();
            item.setId(2131231582L);
            List<ContractPhoto> photos = new ArrayList<>(1);
            photos.add(item);
            photoView.setData(photos);
            // Tapping the e-contract entry either starts signing or just opens the contract;
            // handleSignClick decides by the sign button's visibility.
            photoView.setOnItemClickListener((adapter, view, position) -> handleSignClick(contractInfo, detail, adapter, view, position));

            photoTitle.setVisibility(View.VISIBLE);
            photoView.setVisibility(View.VISIBLE);
            photoDivider.setVisibility(View.VISIBLE);
        } else if (AppUtils.isCollectionNotEmpty(contractInfo.getContractPhotos())) {
            photoTitle.setText("租约照片");
            photoView.setData(contractInfo.getContractPhotos());
            photoView.setOnItemClickListener((adapter, view, position) -> onPhotoClick(adapter, view, position));
            photoTitle.setVisibility(View.VISIBLE);
            photoView.setVisibility(View.VISIBLE);
            photoDivider.setVisibility(View.VISIBLE);
        } else {
            photoTitle.setVisibility(View.GONE);
            photoView.setVisibility(View.GONE);
            photoDivider.setVisibility(View.GONE);
        }

    }

    @SensorsDataInstrumented
    private void onReloadClick(View view) {
        actionLayout.setVisibility(View.GONE);
        showLoadingView();
        mPresenter.loadData();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Months take priority and days are appended only when positive. Term 12 with 5 days gives
     * "12个月5天", and term 12 with 0 days gives "12个月". Null months with 0 days gives "0天", and both
     * null gives null.
     */
    private String formatTerm(ContractInfoEntity contractInfo) {
        Integer term = contractInfo.getTerm();
        Integer days = contractInfo.getScatteredDays();

        if (term != null) {
            if (days != null && days > 0) {
                return String.format(Locale.CHINA, "%d个月%d天", term, days);
            } else {
                return String.format(Locale.CHINA, "%d个月", term);
            }
        } else if (days != null) {
            return String.format(Locale.CHINA, "%d天", days);
        } else {
            return null;
        }
    }

    private void bindRentDetails(ContractInfoEntity contractInfo) {
    }

    /**
     * Asks for confirmation before cancelling a renewal the renter refused. Only the positive
     * button reaches the presenter.
     */
    private void showCancelRenewDialog() {
        AlterDialogBuilder dialogBuilder = new AlterDialogBuilder(this.getContext());
        dialogBuilder.setTitle("取消续租")
                .setMessage("您确认要取消续租吗？")
                .setPositiveButton(R.string.confirm, this::onCancelRenewConfirm)
                .setNegativeButton(R.string.cancel, RenewViewImpl::dismissCancelDialog)
                .show(getSupportFragmentManager());
    }

    /**
     * Asks for confirmation before rejecting a delay. Confirming calls the presenter's
     * refuse-renew request.
     */
    private void showRejectDelayDialog() {
        AlterDialogBuilder dialogBuilder = new AlterDialogBuilder(this.getContext());
        dialogBuilder.setTitle("拒绝延期")
                .setMessage("您确认要拒绝延期吗？")
                .setPositiveButton(R.string.confirm, this::onRefuseRenewConfirm)
                .setNegativeButton(R.string.cancel, RenewViewImpl::dismissRefuseDialog)
                .show(getSupportFragmentManager());
    }

    private static void dismissCancelDialog(AlterDialogFragment dialogFragment, int which) {
        dialogFragment.dismiss();
    }

    private static void dismissRefuseDialog(AlterDialogFragment dialogFragment, int which) {
        dialogFragment.dismiss();
    }

    /**
     * The request is sent first and the dialog is dismissed afterwards; the presenter reports the
     * outcome through its own callbacks.
     */
    private void onCancelRenewConfirm(AlterDialogFragment dialogFragment, int which) {
        mPresenter.httpCancelRenew();
        dialogFragment.dismiss();
    }

    private void onRefuseRenewConfirm(AlterDialogFragment dialogFragment, int which) {
        mPresenter.httpRefuseRenew();
        dialogFragment.dismiss();
    }

    // Shows the sign buttons or the status text for the renewal's status
    private void bindSignState(ContractDetailEntity detail) {
        // Status "10" offers sign and refuse. "70" turns the same two buttons into cancel-renewal
        // and re-edit, which onClick handles through isUserSignRefused. "20" and "50" show signed
        // and "21" shows refused. A null or any other status hides the whole action bar.
        if (detail.getReleStatus() != null) {
            switch (detail.getReleStatus()) {
                case "10":
                    signButton.setText(R.string.go_sign);
                    refuseButton.setText(R.string.refuse_sign);
                    signButton.setVisibility(View.VISIBLE);
                    refuseButton.setVisibility(View.VISIBLE);
                    statusText.setVisibility(View.GONE);
                    actionLayout.setVisibility(View.VISIBLE);
                    break;
                case "70":
                    refuseButton.setText("取消续租");
                    signButton.setText("重新编辑");
                    refuseButton.setVisibility(View.VISIBLE);
                    signButton.setVisibility(View.VISIBLE);
                    statusText.setVisibility(View.GONE);
                    actionLayout.setVisibility(View.VISIBLE);
                    break;
                case "20":
                case "50":
                    statusText.setText("已签署");
                    statusText.setVisibility(View.VISIBLE);
                    actionLayout.setVisibility(View.VISIBLE);
                    signButton.setVisibility(View.GONE);
                    refuseButton.setVisibility(View.GONE);
                    break;
                case "21":
                    statusText.setText("您已拒绝签署");
                    statusText.setVisibility(View.VISIBLE);
                    signButton.setVisibility(View.GONE);
                    refuseButton.setVisibility(View.GONE);
                    actionLayout.setVisibility(View.VISIBLE);
                    break;
                default:
                    actionLayout.setVisibility(View.GONE);
                    break;
            }
        } else {
            actionLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Shows the renter's name and phone. The contact menu item is added only while the toolbar has
     * no menu, so repeated detail loads do not add duplicates; its listener keeps the userInfo
     * from the first load.
     */
    private void bindRenterMenu(final ContractDetailEntity detail) {
        ContractUserInfoEntity userInfo = detail.getUserInfo();
        if (userInfo != null) {
            renterNameText.setText(String.format("租客姓名：%s", userInfo.getUserName()));
            renterPhoneText.setText(String.format("租客号码：%s", userInfo.getUserMobile()));

            if (toolbar.getMenuSize() == 0) {
                toolbar.addMenuText("联系租客");
                TextView textView = (TextView) toolbar.getMenuView(0);
                // The menu text is restyled to 11dp with 5dp vertical padding and an icon drawn
                // above it.
                textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 11);
                int padding = AppUtils.dp2px(toolbar.getContext(), 5);
                textView.setPadding(textView.getPaddingLeft(), padding, textView.getPaddingRight(), padding);
                textView.setTextColor(ContextCompat.getColor(toolbar.getContext(), R.color.color_text_black));
                textView.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_renew_contract_tenant, 0, 0);
                toolbar.setMenuClickListener((view, menuIndex) -> callRenter(userInfo, view, menuIndex));
            }
        }
    }

    /**
     * Shows the refusal reason only when the renter refused. In that case the date range from
     * bindContractInfo is overwritten with the renew data's term data.
     */
    private void bindRenewRefuse(final ContractDetailEntity.RenewData renewData) {
        if (renewData != null && renewData.isUserSignRefuse()) {
            refuseReasonText.setText(renewData.getUserRefusalReason());
            refuseReasonTitle.setText(renewData.getTermData());//时间范围

            refuseReasonTag.setVisibility(View.VISIBLE);
            refuseReasonText.setVisibility(View.VISIBLE);
        } else {
            refuseReasonTag.setVisibility(View.GONE);
            refuseReasonText.setVisibility(View.GONE);
        }
    }

    @BindView(R.id.tv_rent_refuse_reason)
    public TextView refuseReasonText;

    /**
     * Opens the contact dialog for the renter. contractDetail is set here, because this listener
     * is attached only from showContractDetail after the field is assigned.
     */
    private void callRenter(ContractUserInfoEntity userInfo, View view, int menuIndex) {
        LinkRenterDialog.newInstance(userInfo.getUserId(), userInfo.getUserName(),
                contractDetail.getContractId(),
                "拨打电话-续租租约详情联系租客")
                .showInManager(getSupportFragmentManager());
    }


    private void onPhotoClick(BaseQuickAdapter adapter, View view, int position) {
        // The photos are copied into an ArrayList for CommonPhotoActivity.start. The position
        // indexes into that full list.
        List<ContractPhoto> data = photoView.getData();
        if (AppUtils.isCollectionNotEmpty(data)) {
            ArrayList<ContractPhoto> list = new ArrayList<>(data.size());
            list.addAll(data);
            CommonPhotoActivity.start(view.getContext(), list, position);
        }
    }

    /**
     * The sign button is visible only for statuses "10" and "70", so in those states a tap starts
     * signing. In every other state the contract only opens for reading in the web view.
     */
    private void handleSignClick(final ContractInfoEntity contractInfo, final ContractDetailEntity detail, BaseQuickAdapter adapter, View view, int position) {

        if (signButton.getVisibility() == View.VISIBLE) {
            mPresenter.signContract(false, contractInfo.geteContractUrl(), null, detail.getContract_detail_view_id());

        } else {
            CommonWebViewActivity.startActivity((Activity) view.getContext(), "电子合同", contractInfo.geteContractUrl());
        }
    }

    /**
     * Binds one BillDetail to the shared fee row layout. The plain adapter appends 元 to the
     * amount, so 200 reads "200元".
     */
    public static class FeeItemAdapter extends BaseQuickAdapter<ContractDetailEntity.BillDetail, BaseViewHolder> {
        public FeeItemAdapter() {
            super(R.layout.recycle_item_renew_fee_list);
        }

        @Override
        public void convert(BaseViewHolder helper, ContractDetailEntity.BillDetail item) {
            helper.setText(R.id.tv_fee_name, item.getFeeName())
                    .setText(R.id.tv_fee_amount, String.format("%s元", item.getAmount()));
        }
    }
}
