/*
 * onCreate binds the four lists and two photo views, then loadDetail fetches the change.
 * showDetail turns each optional section of ChangeInfoResp into matching old and new rows, fee
 * lists and photos, and sets the status text and buttons from server flags. showDetail also keeps
 * the response in detail, which onViewClicked needs for every action except opening the lease.
 * Cancel, refuse and confirm go through confirmAction and sendAction; signing leaves through
 * ContractSignHelper and returns in onActivityResult. Both routes end in onChanged.
 */
package com.bradevik.landlord.contract.change;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.collection.ArrayMap;
import androidx.constraintlayout.widget.Barrier;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.bradevik.basic.altertdialog.AlterDialogBuilder;
import com.bradevik.basic.entity.ContractPhoto;
import com.bradevik.basic.net.BltRequest;
import com.bradevik.basic.net.observer.LoadingHttpObserver;
import com.bradevik.basic.ui.BltBaseActivity;
import com.bradevik.basic.utils.AppUtils;
import com.bradevik.basic.utils.BltStatusBarManager;
import com.bradevik.basic.utils.pipe.PipeManager;
import com.bradevik.basic.widgets.BltTextView;
import com.bradevik.basic.widgets.BltToolbar;
import com.bradevik.basic.widgets.ContractPhotosView;
import com.bradevik.common.activity.web.CommonWebViewActivity;
import com.bradevik.componentservice.dialog.LinkRenterDialog;
import com.bradevik.componentservice.entity.ContractDetailEntity;
import com.bradevik.componentservice.pipe.ContractChangeEventPipe;
import com.bradevik.componentservice.util.ContractSignHelper;
import com.bradevik.componentservice.util.ContractSignType;
import com.bradevik.landlord.R;
import com.bradevik.landlord.contract.change.adapter.ContractChangeDetailAdapter;
import com.bradevik.landlord.contract.change.adapter.ContractChangeFeeDetailAdapter;
import com.bradevik.landlord.contract.detail.view.ContractDetailActivity;
import com.bradevik.landlord.entity.ContractChangeDetailResp;
import com.lzh.compiler.parceler.annotation.Arg;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.callback.LoadingObserver;
import kotlin.Unit;

/**
 * 合同变更详情: the old and new values of one change request, its status, and the actions the
 * server allows (cancel, refuse, confirm, sign the e-contract). Opened from the change-request
 * list (entrance 1) and from the lease detail (entrance 2). The detail comes from
 * ContractChange/getChangeDetail; each action posts to ContractChange/&lt;action&gt;Change with the
 * same ids, then reloads and tells the change lists through ContractChangeEventPipe.
 */
public class ContractChangeDetailActivity extends BltBaseActivity {
    /**
     * Passed to goSignPageNew and matched in onActivityResult; only a RESULT_OK with this code
     * counts as a finished signature.
     */
    private static final int REQUEST_SIGN = 0x31;
    /**
     * Indexed by contractChangeStatus from 0 to 5; statuses 4 and 5 also choose the description
     * line in showDetail.
     */
    private static final String[] STATUS_TEXTS = {"已申请", "已同意", "已拒绝", "已取消", "签约成功", "签约失败"};

    /**
     * onCreate uses these views right after ButterKnife.bind(this), so they must be set by then.
     */
    public BltToolbar toolbar;
    public TextView houseDescView;
    public TextView renterNameView;
    public BltTextView eContractView;
    public BltTextView linkRenterButton;
    public Barrier barrier;
    public View statusContainer;
    public TextView statusText;
    public TextView statusDescText;
    public View actionContainer;
    public TextView changeTitleView;
    public TextView oldLabel;
    public RecyclerView oldListRecycler;
    public RecyclerView oldFeeRecycler;
    public View changeContainer;
    public TextView newLabel;
    public RecyclerView newListRecycler;
    public RecyclerView newFeeRecycler;
    public ScrollView scrollView;
    public ContractPhotosView oldPhotosView;
    public ContractPhotosView newPhotosView;
    public BltTextView cancelButton;
    public BltTextView refuseButton;
    public BltTextView signButton;
    public BltTextView confirmButton;

    /**
     * launch writes its extras under these same keys; a missing entrance is sent as 1 by
     * loadDetail.
     */
    @Arg("contractId")
    public String contractId;
    @Arg("contractChangeId")
    public String contractChangeId;
    @Arg("entrance")
    public Integer entrance;

    private final ContractChangeDetailAdapter oldAdapter = new ContractChangeDetailAdapter();
    private final ContractChangeDetailAdapter newAdapter = new ContractChangeDetailAdapter();
    private final ContractChangeFeeDetailAdapter oldFeeAdapter = new ContractChangeFeeDetailAdapter(null);
    private final ContractChangeFeeDetailAdapter newFeeAdapter = new ContractChangeFeeDetailAdapter(null);
    /**
     * Null until the first successful load; until then onViewClicked ignores every view except
     * tvAddress.
     */
    private ContractChangeDetailResp detail;

    /**
     * entrance is put as an int extra, read back into the boxed entrance field.
     */
    public static void launch(Context context, String contractId, String changeRecordId, int entrance) {
        Intent intent = new Intent(context, ContractChangeDetailActivity.class);
        intent.putExtra("contractId", contractId);
        intent.putExtra("contractChangeId", changeRecordId);
        intent.putExtra("entrance", entrance);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contract_change_detail);
        ButterKnife.bind(this);
        new BltStatusBarManager(this).setStatusBarTintColor(Color.WHITE);
        toolbar.setCustomTitle("变更详情");
        bindList(oldListRecycler, oldAdapter);
        bindList(newListRecycler, newAdapter);
        bindList(oldFeeRecycler, oldFeeAdapter);
        bindList(newFeeRecycler, newFeeAdapter);
        oldPhotosView.setCanAddPicture(false);
        newPhotosView.setCanAddPicture(false);
        // The retry action reloads the detail the same way as the first load.
        mLoadingStatusComponent.bind(scrollView, this::reload);
        loadDetail();
    }

    /**
     * Nested scrolling is off so these lists move with the outer ScrollView instead of scrolling
     * on their own.
     */
    private void bindList(RecyclerView recyclerView, RecyclerView.Adapter<?> adapter) {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setAdapter(adapter);
    }

    /**
     * Returns Unit so this::reload can stand as the Kotlin retry function given to
     * mLoadingStatusComponent.bind.
     */
    private Unit reload() {
        loadDetail();
        return Unit.INSTANCE;
    }

    private void loadDetail() {
        new BltRequest.RequestStarter(this)
                .post("ContractChange/getChangeDetail")
                .addParam("contract_id", contractId)
                .addParam("change_record_id", contractChangeId)
                .addParam("entrance", entrance == null ? 1 : entrance)
                .build()
                .execute(new LoadingHttpObserver<ContractChangeDetailResp>(mLoadingStatusComponent) {
                    @Override
                    public void onResultOk(ContractChangeDetailResp data) {
                        super.onResultOk(data);
                        // A null response leaves the previous detail and views in place.
                        if (data != null) {
                            showDetail(data);
                        }
                    }
                });
    }

    private void showDetail(ContractChangeDetailResp data) {
        detail = data;
        houseDescView.setText(data.getHouseDesc());
        // Name and mobile are joined by two spaces, for example name A and mobile 1 give "A  1";
        // an empty mobile shows the name alone.
        renterNameView.setText(TextUtils.isEmpty(data.getRenterMobile()) ? data.getRenterName()
                : data.getRenterName() + "  " + data.getRenterMobile());
        // The e-contract entry shows only when isEContract is 1 and a URL is present.
        eContractView.setVisibility(data.getIsEContract() == 1 && !TextUtils.isEmpty(data.getEContractUrl()) ? View.VISIBLE : View.GONE);
        int status = data.getContractChangeStatus();
        // A status outside 0 to 5, for example 7, clears the status text instead of throwing.
        statusText.setText(status >= 0 && status < STATUS_TEXTS.length ? STATUS_TEXTS[status] : null);
        // For status 5 the reason and memo are joined with a full-width colon, or the reason shows
        // alone when the memo is empty.
        if (status == 5) {
            statusDescText.setText(TextUtils.isEmpty(data.getFaildMemo()) ? data.getFaildReason()
                    : data.getFaildReason() + "：" + data.getFaildMemo());
        } else if (status == 4) {
            statusDescText.setText(data.getSuccessDesc());
        } else {
            statusDescText.setText(data.getLastTime());
        }
        // Type 1 gets the termination title; every other type gets the change title.
        changeTitleView.setText(data.getContractChangeType() == 1 ? "终止合同" : "变更合同");

        List<ContractChangeDetailAdapter.DetailItem> oldItems = new ArrayList<>();
        List<ContractChangeDetailAdapter.DetailItem> newItems = new ArrayList<>();
        List<ContractPhoto> oldPhotos = new ArrayList<>();
        List<ContractPhoto> newPhotos = new ArrayList<>();
        // The fee lists stay null unless the house section is present, and the fee adapters are
        // then given null.
        List<ContractDetailEntity.Fee> oldFees = null;
        List<ContractDetailEntity.Fee> newFees = null;
        ContractChangeDetailResp.ChangeInfoResp info = data.getChangeInfo();
        // Each section fills the old and new lists on its own, in this fixed order, and addRow
        // drops empty pairs, so the two sides can differ in length.
        if (info != null) {
            ContractChangeDetailResp.ChangeInfoResp.StartDateInfoResp term = info.getStartDateInfo();
            if (term != null) {
                // The start date goes in the middle column and the term description on the right.
                addRow(oldItems, "租期", term.getOldStartDate(), term.getOldTermDesc());
                addRow(newItems, "租期", term.getStartDate(), term.getTermDesc());
            }
            ContractChangeDetailResp.ChangeInfoResp.LatestSignDateResp sign = info.getLatestSignDateResp();
            if (sign != null) {
                addRow(oldItems, "最晚签约日期", null, sign.getOldLastSignDate());
                addRow(newItems, "最晚签约日期", null, sign.getLastSignDate());
            }
            ContractChangeDetailResp.ChangeInfoResp.ChangeHouseInfoResp house = info.getChangeHouseInfo();
            if (house != null) {
                // Rent goes in the middle and the address on the right; this is the only section
                // that supplies fee lists.
                addRow(oldItems, "房源", house.getOldMonthRent(), house.getOldHouseAddress());
                addRow(newItems, "房源", house.getMonthRent(), house.getHouseAddress());
                oldFees = house.getOldFeeList();
                newFees = house.getFeeList();
            }
            ContractChangeDetailResp.ChangeInfoResp.ResidentsInfoResp residents = info.getResidentsInfo();
            if (residents != null) {
                addResidents(oldItems, residents.getOldResidentsInfo());
                addResidents(newItems, residents.getResidentsInfo());
            }
            ContractChangeDetailResp.ChangeInfoResp.EmergencyInfoResp emergency = info.getEmergencyInfo();
            if (emergency != null) {
                addRow(oldItems, "紧急联系人", emergency.getOldEmergencyName(), emergency.getOldEmergencyMobile());
                addRow(newItems, "紧急联系人", emergency.getEmergencyName(), emergency.getEmergencyMobile());
            }
            ContractChangeDetailResp.ChangeInfoResp.PayDateInfoResp payDate = info.getPayDateInfo();
            if (payDate != null) {
                addRow(oldItems, "下次收款日", null, payDate.getOldNextPayDate());
                addRow(newItems, "下次收款日", null, payDate.getNextPayDate());
            }
            ContractChangeDetailResp.ChangeInfoResp.WayRentInfoResp wayRent = info.getWayRentInfo();
            if (wayRent != null) {
                addRow(oldItems, "收租方式", null, wayRent.getOldWayRent());
                addRow(newItems, "收租方式", null, wayRent.getWayRent());
            }
            ContractChangeDetailResp.ChangeInfoResp.FixedFeeInfoResp fixedFee = info.getFixedFeeInfo();
            if (fixedFee != null) {
                addFixedFees(oldItems, fixedFee.getOldFixedFee());
                addFixedFees(newItems, fixedFee.getFixedFee());
            }
            ContractChangeDetailResp.ChangeInfoResp.BillPayDateInfoResp billDate = info.getBillPayDateInfo();
            if (billDate != null) {
                addBillDates(oldItems, billDate.getOldPayDateList());
                addBillDates(newItems, billDate.getPayDateList());
            }
            ContractChangeDetailResp.ChangeInfoResp.BillPayWayInfoResp billWay = info.getBillPayWayInfo();
            if (billWay != null) {
                addBillWays(oldItems, billWay.getOldPayWayList());
                addBillWays(newItems, billWay.getPayWayList());
            }
            // Photo URLs become ContractPhoto entries for the two read-only photo views.
            ContractChangeDetailResp.ContractPhotoInfoResp photos = info.getContractPhotoInfo();
            if (photos != null) {
                addPhotos(oldPhotos, photos.getOldContractPhotos());
                addPhotos(newPhotos, photos.getContractPhotos());
            }
            ContractChangeDetailResp.OtherAgreementsInfoResp other = info.getOtherAgreementsInfo();
            if (other != null) {
                addRow(oldItems, "其他条款", null, other.getOldOtherAgreements());
                addRow(newItems, "其他条款", null, other.getOtherAgreements());
            }
        }
        oldAdapter.setNewData(oldItems);
        newAdapter.setNewData(newItems);
        oldFeeAdapter.setNewData(oldFees);
        newFeeAdapter.setNewData(newFees);
        oldPhotosView.setData(oldPhotos);
        newPhotosView.setData(newPhotos);
        // Each photo view hides when its side has no photos.
        oldPhotosView.setVisibility(oldPhotos.isEmpty() ? View.GONE : View.VISIBLE);
        newPhotosView.setVisibility(newPhotos.isEmpty() ? View.GONE : View.VISIBLE);
        // A termination has no new values, so only the original side is shown.
        boolean hasNew = !newItems.isEmpty() || AppUtils.isCollectionNotEmpty(newFees) || !newPhotos.isEmpty();
        newLabel.setVisibility(hasNew ? View.VISIBLE : View.GONE);
        changeContainer.setVisibility(hasNew ? View.VISIBLE : View.GONE);

        // Each button shows only when its flag is exactly 1.
        cancelButton.setVisibility(data.getIsShowCancleButton() == 1 ? View.VISIBLE : View.GONE);
        refuseButton.setVisibility(data.getIsShowRefuseButton() == 1 ? View.VISIBLE : View.GONE);
        signButton.setVisibility(data.getIsShowSignButton() == 1 ? View.VISIBLE : View.GONE);
        confirmButton.setVisibility(data.getIsShowSureButton() == 1 ? View.VISIBLE : View.GONE);
    }

    /**
     * The row is skipped when both value columns are empty; the label is never checked, so
     * addRow(rows, label, null, "") adds nothing.
     */
    private static void addRow(List<ContractChangeDetailAdapter.DetailItem> rows, String left, String center, String right) {
        if (TextUtils.isEmpty(center) && TextUtils.isEmpty(right)) {
            return;
        }
        ContractChangeDetailAdapter.DetailItem item = new ContractChangeDetailAdapter.DetailItem();
        item.setLeft(left);
        item.setCenter(center);
        item.setRight(right);
        rows.add(item);
    }

    /**
     * One row per resident under the same label; a null list adds nothing, and a resident with
     * neither name nor mobile is skipped by addRow.
     */
    private static void addResidents(List<ContractChangeDetailAdapter.DetailItem> rows, List<ContractChangeDetailResp.ResidentsInfoItemResp> residents) {
        if (residents == null) return;
        for (ContractChangeDetailResp.ResidentsInfoItemResp resident : residents) {
            addRow(rows, "入住人", resident.getName(), resident.getMobile());
        }
    }

    /**
     * The fee name is the label and the amount the only value, for both old and new fees.
     */
    private static void addFixedFees(List<ContractChangeDetailAdapter.DetailItem> rows, List<ContractChangeDetailResp.ChangeInfoResp.FixedFeeInfoResp.OldFixedFeeResp> fees) {
        if (fees == null) return;
        for (ContractChangeDetailResp.ChangeInfoResp.FixedFeeInfoResp.OldFixedFeeResp fee : fees) {
            addRow(rows, fee.getFeeName(), null, fee.getAmount());
        }
    }

    /**
     * One row per period, labelled with its period description.
     */
    private static void addBillDates(List<ContractChangeDetailAdapter.DetailItem> rows, List<ContractChangeDetailResp.BillPayDateResp> dates) {
        if (dates == null) return;
        for (ContractChangeDetailResp.BillPayDateResp date : dates) {
            addRow(rows, date.getPeriodDesc(), null, date.getPayDateDesc());
        }
    }

    /**
     * Each period shows its rent method in the middle and its amount on the right.
     */
    private static void addBillWays(List<ContractChangeDetailAdapter.DetailItem> rows, List<ContractChangeDetailResp.PayWayListItemResp> ways) {
        if (ways == null) return;
        for (ContractChangeDetailResp.PayWayListItemResp way : ways) {
            addRow(rows, way.getPeriodDesc(), way.getWayRent(), way.getAmount());
        }
    }

    /**
     * A null list adds nothing; every URL, empty or not, becomes a photo.
     */
    private static void addPhotos(List<ContractPhoto> photos, List<String> urls) {
        if (urls == null) return;
        for (String url : urls) {
            ContractPhoto photo = new ContractPhoto();
            photo.setPhotoUrl(url);
            photos.add(photo);
        }
    }

    /**
     * Opening the lease needs only contractId, so it works before the detail has loaded.
     */
    public void onViewClicked(View v) {
        int id = v.getId();
        if (id == R.id.tvAddress) {
            ContractDetailActivity.startActivity(this, contractId, 1);
        } else if (detail == null) {
            return;
        } else if (id == R.id.tvRenterName || id == R.id.bltTvLinkRenter) {
            LinkRenterDialog.newInstanceWithEntrance(null, detail.getRenterName(), detail.getRenterMobile(),
                    contractId, "拨打电话-合同变更详情联系租客").showInManager(getSupportFragmentManager());
        } else if (id == R.id.bltTvEContract) {
            CommonWebViewActivity.startActivity(this, "电子合同", detail.getEContractUrl());
        } else if (id == com.bradevik.bill.R.id.bltTvCancel) {
            confirmAction("确认取消本次租约变更？", "ContractChange/cancelChange", "已取消变更");
        } else if (id == R.id.bltTvRefuse) {
            confirmAction("确认拒绝本次租约变更？", "ContractChange/refuseChange", "已拒绝变更");
        } else if (id == R.id.blTvConfirmChange) {
            confirmAction("确认同意本次租约变更？", "ContractChange/confirmChange", "已确认变更");
        } else if (id == R.id.bltTvSign) {
            // Signing sends entrance 3, not the screen's own entrance value.
            Map<String, Object> params = new ArrayMap<>();
            params.put("contract_id", contractId);
            params.put("entrance", 3);
            // The result returns through onActivityResult with REQUEST_SIGN.
            ContractSignHelper.goSignPageNew(this, params, ContractSignType.CHANGE, REQUEST_SIGN, detail.getEContractUrl());
        }
    }

    /**
     * The dialog is dismissed before the request goes out; cancelling sends nothing.
     */
    private void confirmAction(String message, String path, String successText) {
        new AlterDialogBuilder(this)
                .setTitle("提示")
                .setMessage(message)
                .setPositiveButton(R.string.confirm, (dialog, which) -> {
                    dialog.dismiss();
                    sendAction(path, successText);
                })
                .setNegativeButton(R.string.cancel, (dialog, which) -> dialog.dismiss())
                .show(getSupportFragmentManager());
    }

    /**
     * Every action sends the same two ids; only a success shows successText and triggers
     * onChanged.
     */
    private void sendAction(String path, String successText) {
        new BltRequest.RequestStarter(this)
                .post(path)
                .addParam("contract_id", contractId)
                .addParam("change_record_id", contractChangeId)
                .build()
                .execute(new LoadingObserver<String>(this) {
                    @Override
                    public void onResultOk(String data) {
                        AppUtils.showToastMessage(successText);
                        onChanged();
                    }
                });
    }

    /**
     * The change lists are told first, then this screen reloads to pick up the new status and
     * buttons.
     */
    private void onChanged() {
        PipeManager.createProxy(ContractChangeEventPipe.class).onContractChangeEvent(contractId, contractChangeId);
        loadDetail();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other request codes and a cancelled signing leave the screen unchanged.
        if (requestCode == REQUEST_SIGN && resultCode == Activity.RESULT_OK) {
            onChanged();
        }
    }
}
