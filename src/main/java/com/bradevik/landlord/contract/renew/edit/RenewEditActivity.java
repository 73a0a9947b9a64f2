/*
 * Shows a contract's renewal data, lets the landlord change term, end date, rent, fees, deposits,
 * pay way and other agreements, and sends them to Contract/renewContract. The contract detail
 * either comes in the launch intent or is fetched by id. showDetail builds the adapters and fills
 * the views from it, and the click handlers and submitRenew later read those adapters and views
 * back. Choosing a term or an end date asks the server to recompute the other value. After
 * submitting, the response is kept in renewResult and routed through onActivityResult, either at
 * once or after the signing page returns, which leads to a countdown dialog or to RenewActivity.
 */
package com.bradevik.landlord.contract.renew.edit;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatDialog;
import androidx.collection.ArrayMap;
import androidx.constraintlayout.widget.Group;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.android.flexbox.FlexboxLayout;
import com.bradevik.basic.entity.BottomSheetListEntity;
import com.bradevik.basic.net.BltRequest;
import com.bradevik.basic.net.observer.LoadingHttpObserver;
import com.bradevik.basic.ui.dialog.BottomDoubleListDialogFragment;
import com.bradevik.basic.ui.dialog.BottomSheetListDialogFragment;
import com.bradevik.basic.ui.mvp2.BaseActivity;
import com.bradevik.basic.ui.mvp2.BasePresenterInterface;
import com.bradevik.basic.utils.ActivityUtils;
import com.bradevik.basic.utils.AppUtils;
import com.bradevik.basic.utils.BltStatusBarManager;
import com.bradevik.basic.utils.DateFormatHelper;
import com.bradevik.basic.utils.GsonUtil;
import com.bradevik.basic.utils.ObjectRegistry;
import com.bradevik.basic.utils.AppPreferences;
import com.bradevik.basic.widgets.BltTextView;
import com.bradevik.basic.widgets.BltToolbar;
import com.bradevik.basic.widgets.linearlayout.BltLinearLayout;
import com.bradevik.componentservice.dialog.LinkRenterDialog;
import com.bradevik.componentservice.entity.ContractDetailEntity;
import com.bradevik.componentservice.entity.ContractInfoEntity;
import com.bradevik.componentservice.entity.ContractUserInfoEntity;
import com.bradevik.componentservice.entity.CreateContractInfoEntity;
import com.bradevik.componentservice.entity.DepositDicResp;
import com.bradevik.componentservice.util.ContractSignHelper;
import com.bradevik.componentservice.util.ContractSignType;
import com.bradevik.house.ui.choose.HouseChangeListener;
import com.bradevik.landlord.R;
import com.bradevik.landlord.base.dialog.BottomAddAggrementFragment;
import com.bradevik.landlord.base.dialog.DateRangeChooseDialogFragment;
import com.bradevik.landlord.contract.AddOtherDepositAdapter;
import com.bradevik.landlord.contract.add.AddFeeAdapter;
import com.bradevik.landlord.contract.renew.DataPickerPopup;
import com.bradevik.landlord.contract.renew.RenewActivity;
import com.bradevik.landlord.contract.renew.apply.RenewApplyActivity;
import com.bradevik.landlord.contract.renew.apply.adapter.RenewOriginalDepositsAdapter;
import com.bradevik.landlord.entity.ComputeTermDateBean;
import com.bradevik.landlord.entity.FeeDetail;
import com.bradevik.landlord.entity.RenewContractResp;
import com.bradevik.landlord.entity.RentTermEntity;

import app.callback.LoadingObserver;

import observer.DebounceObserver;

import event.RenewEvent;

import io.reactivex.Observable;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.joda.time.DateTime;

import itemlist.ItemListHolder;

import api.params.RxLifecycleUtils;

/**
 * Reachable by this route path and by the two static starters. Every entry hands over either a
 * full contract detail or just an id, plus the isEdit flag and an entrance code that is later sent
 * as the renewContract request's entrance.
 */
@Route(path = "/contractModule/renewEdit")
public class RenewEditActivity extends BaseActivity {

    /**
     * Request code for the signing page; the path without signing also calls onActivityResult with
     * it, so both paths end in onRenewSubmitted.
     */
    private static final int REQUEST_RENEW = 1;

    /**
     * Makes both the term computation and the submit send contract_type "edit" instead of "renew".
     */
    private boolean isEdit = false;

    public View contentView;
    public BltToolbar mToolbar;
    public TextView titleText;
    public View headerView;
    public Space headerSpace;
    public View contactView;
    public TextView subdistrictText;
    public TextView houseAddressText;
    public TextView userNameText;
    public TextView userMobileText;
    public View cardView;
    public TextView rentTermText;
    public TextView rentLabelText;
    public EditText rentEdit;
    public BltTextView feeAddText;
    public BltLinearLayout monthlyFeeContainer;
    public BltLinearLayout onceFeeContainer;
    public TextView feeLabelText;
    public View feeDivider;
    public TextView startDateText;
    public TextView endDateText;
    public View endDateDivider;
    /**
     * Separate adapters for monthly fixed fees and one-time fees, each bound to its own container;
     * submitRenew reads amounts from that container's child views by position.
     */
    private AddFeeAdapter monthlyFeeAdapter;
    private AddFeeAdapter onceFeeAdapter;
    public TextView rentWayText;
    public RecyclerView depositRecyclerView;
    private RenewOriginalDepositsAdapter originalDepositsAdapter;
    public BltLinearLayout depositContainer;
    public TextView depositTitleText;
    public TextView depositLabelText;
    /**
     * Deposits added during this renewal; submitRenew reads their names and amounts from the rows
     * of depositContainer.
     */
    private AddOtherDepositAdapter addOtherDepositAdapter;
    public FlexboxLayout otherAgreementsLayout;
    public EditText otherAgreementsEdit;
    public View otherAgreementsDivider;
    public BltTextView applyTipView;
    public View daysContainer;
    public View daysDivider;
    public TextView daysText;
    public EditText renewAddDepositEdit;
    public Group renewAddDepositGroup;
    public ImageView depositCloseIcon;
    public View renewAddDepositDivider;

    /**
     * Used to fetch the detail when none was passed, and as the contract id given to the tenant
     * contact dialog.
     */
    private String contractId;
    /**
     * Null until it is passed in or fetched; most click handlers return early or offer nothing
     * while it is null.
     */
    private ContractDetailEntity contractDetail;

    /**
     * Starts with a ready detail, so initData2 renders at once without a request; the extra keys
     * must match those read in initData2 and written in onSaveInstanceState.
     */
    public static void startWithDetail(@NonNull Context activity, @NonNull ContractDetailEntity detail, boolean isEdit, int entrance) {
        Intent intent = new Intent(activity, RenewEditActivity.class);
        intent.putExtra("contractDetail", detail);
        intent.putExtra("isEdit", isEdit);
        intent.putExtra("er_entrance", entrance);
        activity.startActivity(intent);
    }

    /**
     * Starts with only an id, so initData2 shows the loading page and fetches Contract/getDetail
     * first.
     */
    public static void startWithContractId(@NonNull Context activity, @NonNull String contractId, boolean isEdit, int entrance) {
        Intent intent = new Intent(activity, RenewEditActivity.class);
        intent.putExtra("contractId", contractId);
        intent.putExtra("isEdit", isEdit);
        intent.putExtra("er_entrance", entrance);
        activity.startActivity(intent);
    }

    /**
     * Read from the "er_entrance" extra, default 1, and passed as the entrance of the
     * renewContract request.
     */
    private int entrance;


    /**
     * Copies a contract fee into a new row with no amount; the amount is typed into the row later
     * and read back by collectFees. A name already in this adapter is refused with a toast. The
     * check is per adapter, so the same fee can still sit once in the monthly list and once in the
     * one-time list.
     */
    private void addFee(ItemListHolder<CreateContractInfoEntity.Fee> adapter, ContractDetailEntity.Fee fee) {
        List<CreateContractInfoEntity.Fee> list = adapter.getItems();
        if (AppUtils.isCollectionNotEmpty(list)) {
            for (CreateContractInfoEntity.Fee existing : list) {
                if (existing.getName().equals(fee.getFeeName())) {
                    AppUtils.showToastMessage(String.format("%s已经添加过了", existing.getName()));
                    return;
                }
            }
        }
        CreateContractInfoEntity.Fee newFee = new CreateContractInfoEntity.Fee();
        newFee.setId(fee.getId());
        newFee.setFeeType(fee.getFeeType());
        newFee.setName(fee.getFeeName());
        newFee.setType(fee.getFeeType());
        adapter.addItem(newFee);
    }

    /**
     * Asks the server for the months and leftover days between the renewal start date and the
     * chosen end date. The end date label changes only when a non-null response arrives, so a
     * failed request leaves the old term and end date showing. Without contract info or renew data
     * it sends nothing.
     */
    private void computeRentTerm(Date date) {
        if (contractDetail == null || contractDetail.getContractInfo() == null || contractDetail.getRenewData() == null) {
            return;
        }
        new BltRequest.RequestStarter(this)
                .post("Contract/computeScatteredDays")
                .setEntrance(3)
                .addParam("house_id", contractDetail.getContractInfo().getHouseId())
                .addParam("start_date", contractDetail.getRenewData().getStartDate())
                .addParam("end_date", DateFormatHelper.getInstance().formatDate(date))
                .addParam("contract_id", contractDetail.getContractId())
                .build()
                .execute(new LoadingObserver<RentTermEntity>(this) {
                    @Override
                    public void onResultOk(RentTermEntity entity) {
                        if (entity == null) {
                            return;
                        }
                        // For example, 11 months and 15 days gives "11个月" and shows the days row
                        // with "15天"; zero days hides that row.
                        rentTermText.setText(entity.getMonths() + "个月");
                        if (entity.getDays() > 0) {
                            daysContainer.setVisibility(View.VISIBLE);
                            daysText.setText(entity.getDays() + "天");
                        } else {
                            daysContainer.setVisibility(View.GONE);
                        }
                        endDateText.setText(DateFormatHelper.getInstance().formatDate(date));
                    }
                });
    }

    /**
     * Adds one DepositDicResp per added deposit row to the given list, each marked as renew-added.
     * Returns true after showing a toast when a name or amount is missing, so the caller stops;
     * false means every row passed. Row i of depositContainer must be the view of adapter item i.
     */
    private boolean collectRenewDeposits(ArrayList<DepositDicResp> deposits) {
        List<DepositDicResp> adds = addOtherDepositAdapter.getItems();

        int count = adds.size();
        for (int i = 0; i < count; i++) {
            View view = depositContainer.getChildAt(i);
            EditText editName = view.findViewById(R.id.et_deposit_name);
            EditText editAmount = view.findViewById(R.id.et_fee_amount);
            String name = editName.getText().toString().trim();
            String amount = editAmount.getText().toString();
            DepositDicResp added = adds.get(i);
            DepositDicResp dep = new DepositDicResp();
            // Deposits with cost type "505" take the name the user typed, which must not be blank;
            // any other deposit keeps its dictionary name.
            if ("505".equals(added.getCostType())) {
                if (TextUtils.isEmpty(name)) {
                    AppUtils.showToastMessage("请输入其他押金的押金名称");
                    return true;
                }
                dep.setFeeName(name);
            } else {
                dep.setFeeName(added.getFeeName());
            }
            if (TextUtils.isEmpty(amount)) {
                AppUtils.showToastMessage(String.format("请输入%s的押金金额", added.getFeeName()));
                return true;
            }
            dep.setAmount(amount);
            dep.setIsRenewAdd(1);
            dep.setCostType(added.getCostType());
            dep.setFeeType(added.getFeeType());
            deposits.add(dep);
        }
        return false;
    }

    /**
     * Turns each fee row into a FeeDetail tagged with the feeType the caller passes, "2" for
     * monthly and "3" for one-time in submitRenew. Child i of layout must be the row of item i.
     * True means a blank amount was found and a toast shown; a null or empty list adds nothing and
     * returns false.
     */
    private boolean collectFees(ViewGroup layout, ItemListHolder<CreateContractInfoEntity.Fee> adapter, ArrayList<FeeDetail> fees, String feeType) {
        if (AppUtils.isCollectionNotEmpty(adapter.getItems())) {
            int count = adapter.getItems().size();
            for (int i = 0; i < count; i++) {
                CreateContractInfoEntity.Fee fee = adapter.getItems().get(i);
                EditText editName = layout.getChildAt(i).findViewById(R.id.et_fee_amount);
                String name = editName.getText().toString().trim();
                // The text read here comes from the amount field; a blank amount stops the submit
                // with a prompt naming the fee.
                if (TextUtils.isEmpty(name)) {
                    AppUtils.showToastMessage(String.format(getString(R.string.please_input_some_thing), adapter.getItems().get(i).getName()));
                    return true;
                }
                FeeDetail feeDetail = new FeeDetail();
                feeDetail.setFeeName(fee.getName());
                feeDetail.setAmount(name);
                feeDetail.setFeeType(feeType);
                // Rows made by addFee carry a fee type, while rows loaded by setFeeList set only
                // the id, taken from the bill's fee type; when the fee type is null the id is sent
                // instead.
                feeDetail.setCostType(String.valueOf(fee.getFeeType() == null ? fee.getId() : fee.getFeeType()));
                fees.add(feeDetail);
            }
        }
        return false;
    }

    /**
     * Replaces the adapter's rows with the contract's existing bills, keeping name and amount; a
     * null or empty list leaves the adapter unchanged.
     */
    private void setFeeList(ItemListHolder<CreateContractInfoEntity.Fee> adapter, List<ContractDetailEntity.BillDetail> list) {
        if (AppUtils.isCollectionNotEmpty(list)) {
            List<CreateContractInfoEntity.Fee> fixedFee = new ArrayList<>(list.size());
            for (ContractDetailEntity.BillDetail entity : list) {
                CreateContractInfoEntity.Fee fee = new CreateContractInfoEntity.Fee();
                fee.setName(entity.getFeeName());
                fee.setFeeAmount(entity.getAmount());
                fee.setId(entity.getFeeType());
                fixedFee.add(fee);
            }
            adapter.setItems(fixedFee);
        }
    }

    // Reads the number in front of "个" in a label such as "3个月"; -1 if there is none
    private int parseMonths(String term) {
        // For example, "12个月" gives 12, while "个月" has '个' at index 0 and gives -1, as do text
        // without '个' and a prefix that is not a number.
        if (TextUtils.isEmpty(term)) {
            return -1;
        }
        int pos = term.indexOf('个');
        if (pos > 0) {
            try {
                return Integer.parseInt(term.substring(0, pos));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return -1;
    }

    /**
     * Builds the success text with the seconds left just before "后" and colours that one
     * character. For countDown 5 the text ends in "5后自动关闭" and the span covers "5"; a single
     * character fits the 5 down to 1 range that showSuccessDialog passes.
     */
    private CharSequence formatCountdownMessage(int countDown) {
        String text = String.format(Locale.CHINA, "%s%d%s", "您已成功提交续租租约,等待租客签署! ", countDown, "后自动关闭");
        SpannableString spanned = new SpannableString(text);
        spanned.setSpan(
                new ForegroundColorSpan(ContextCompat.getColor(this, R.color.F5A623)),
                text.indexOf("后") - 1,
                text.indexOf("后"),
                Spanned.SPAN_EXCLUSIVE_INCLUSIVE
        );
        return spanned;
    }

    /**
     * Asks the server for the end date that matches a term of the given months. On success it sets
     * the end date, writes the term label with the same months and hides the leftover-days row; a
     * null bean or null term date changes nothing.
     */
    private void computeTermDate(int months) {
        Map<String, Object> params = new ArrayMap<>();
        params.put("contract_id", contractDetail.getContractId());
        params.put("contract_type", isEdit ? "edit" : "renew");
        params.put("term", months);
        new BltRequest.RequestStarter(this)
                .post("Contract/computeTermDate")
                .addParams(params)
                .build()
                .execute(new LoadingObserver<ComputeTermDateBean>(this) {
                    @Override
                    public void onResultOk(ComputeTermDateBean bean) {
                        if (bean != null) {
                            String termDate = bean.getTerm_date();
                            if (termDate == null) {
                                return;
                            }
                            // the term comes as "start/end"
                            int pos = termDate.indexOf('/');
                            // Only the part after the first '/' is shown; a reply with no '/' or
                            // with '/' as its last character leaves the views as they are.
                            if (pos > -1 && pos < termDate.length() - 1) {
                                endDateText.setText(termDate.substring(pos + 1));
                                rentTermText.setText(String.format(Locale.CHINA, "%d个月", months));
                                daysContainer.setVisibility(View.GONE);
                            }
                        }
                    }
                });
    }

    /**
     * Reads from the saved bundle when there is one, otherwise from the launch intent, with the
     * same keys onSaveInstanceState writes. A detail is used before an id; with neither, nothing
     * is loaded or shown.
     */
    @Override
    public void initData2(Bundle bundle) {
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        contractDetail = bundle == null ? getIntent().getParcelableExtra("contractDetail") : bundle.getParcelable("contractDetail");
        contractId = bundle == null ? getIntent().getStringExtra("contractId") : bundle.getString("contractId");
        isEdit = bundle == null ? getIntent().getBooleanExtra("isEdit", false) : bundle.getBoolean("isEdit", false);
        entrance = bundle == null ? getIntent().getIntExtra("er_entrance", 1) : bundle.getInt("er_entrance", 1);
        if (contractDetail != null) {
            showDetail(contractDetail);
        } else if (!TextUtils.isEmpty(contractId)) {
            showLoadingPage();
            requestDetail();
        }
    }


    /**
     * Also sent again by retryLoading. The requested id is set on the response before it is stored
     * and rendered, so later requests that use contractDetail.getContractId() send that same id.
     */
    private void requestDetail() {
        new BltRequest.RequestStarter(this)
                .post("Contract/getDetail")
                .setEntrance(13)
                .addParam("contract_id", contractId)
                .build()
                .execute(new LoadingHttpObserver<ContractDetailEntity>(this) {
                    @Override
                    public void onResultOk(ContractDetailEntity detail) {
                        super.onResultOk(detail);
                        detail.setContractId(contractId);
                        contractDetail = detail;
                        showDetail(detail);
                    }
                });
    }

    /**
     * The menu item is added only while the toolbar has no menu, so rendering again, for example
     * after a retry, does not add a second one; the click listener is replaced each time with the
     * current tenant.
     */
    private void initContactMenu(ContractDetailEntity bean) {
        final ContractUserInfoEntity contractUserInfoEntity = bean.getUserInfo();
        if ((mToolbar.getMenuSize() == 0) && (contractUserInfoEntity != null)) {
            mToolbar.addMenuText("联系租客");
            TextView textView = (TextView) mToolbar.getMenuView(0);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 11.0f);
            int padding = AppUtils.dp2px(mToolbar.getContext(), 5);
            textView.setPadding(textView.getPaddingLeft(), padding, textView.getPaddingRight(), padding);
            textView.setTextColor(ContextCompat.getColor(mToolbar.getContext(), R.color.color_text_black));
            textView.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_renew_contract_tenant, 0, 0);
        }
        if (contractUserInfoEntity != null) {
            mToolbar.setMenuClickListener((v, position) -> callRenter(contractUserInfoEntity, v, position));
        }
    }

    /**
     * Opens the contact dialog with the tenant's user id and mobile and this screen's contract id.
     */
    private void callRenter(ContractUserInfoEntity userInfoEntity, View v, int position) {
        LinkRenterDialog.newInstance(userInfoEntity.getUserId(),
                userInfoEntity.getUserMobile(),
                contractId,
                "拨打电话-续租编辑界面联系租客")
                .showInManager(getSupportFragmentManager());
    }

    @Override
    public BasePresenterInterface createPresenter() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_renew_edit;
    }

    /**
     * Dispatches clicks by view id; any id not listed here does nothing.
     */
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.tv_rent_length_right) {
            List<String> options = new ArrayList<>();
            // Offers 1 to 12 months, and the current label's months minus one is the preselected
            // index; for example "3个月" selects index 2.
            for (int i = 0; i < 12; i++) {
                options.add(String.format(Locale.CHINA, "%d个月", i + 1));
            }
            DataPickerPopup picker = new DataPickerPopup(this, options).apply();
            picker.setCurrentIndex(parseMonths(rentTermText.getText().toString()) - 1);
            picker.setOnConfirmListener((popup, option) -> onTermPicked(popup, option));
            picker.showAtOffset(getWindow().getDecorView(), -AppUtils.getScreenWidth(this), -AppUtils.getScreenHeight(this));
        } else if (id == R.id.blt_tv_add_fee) {
            // The fees that can be added come from the contract info's fee list; the right-hand
            // list shows their names in the same order, so the chosen position maps back into
            // feeList.
            List<ContractDetailEntity.Fee> feeList = contractDetail == null || contractDetail.getContractInfo() == null ? null : contractDetail.getContractInfo().getFees();
            if (!AppUtils.isCollectionNotEmpty(feeList)) {
                AppUtils.showToastMessage("暂无可添加费用");
                return;
            }
            List<String> fees = new ArrayList<>(feeList.size());
            for (int i = 0; i < feeList.size(); i++) {
                fees.add(feeList.get(i).getFeeName());
            }
            BottomDoubleListDialogFragment dialogFragment = new BottomDoubleListDialogFragment();
            dialogFragment.setLeftItems(Arrays.asList("每月固定费用", "一次性费用"));
            dialogFragment.setRightItems(fees);
            dialogFragment.setOnConfirmListener((fragment, index, index2) -> onFeeChosen(feeList, fragment, index, index2));
            dialogFragment.show(getSupportFragmentManager());
        } else if (id == R.id.tv_supple_aggre) {
            if (contractDetail != null && AppUtils.isCollectionNotEmpty(contractDetail.getOtherAgreements())) {
                BottomAddAggrementFragment bottomAddAggrementFragment = new BottomAddAggrementFragment();
                bottomAddAggrementFragment.setEntities(contractDetail.getOtherAgreements());
                bottomAddAggrementFragment.show(getSupportFragmentManager());
                bottomAddAggrementFragment.setmOnConfirmListener((entities) -> onAgreementsChosen(entities));
            }
        } else if (id == R.id.tvAppendDeposit) {
            // Names and entries are collected in step so the chosen index picks the matching
            // entry. Entries with cost type "505" are always offered, so several can be added; any
            // other entry already in the added list is left out.
            ArrayList<DepositDicResp> depositDic = contractDetail != null ? contractDetail.getDepositDic() : null;
            if (!AppUtils.isCollectionNotEmpty(depositDic)) {
                return;
            }
            List<String> fees = new ArrayList<>();
            List<DepositDicResp> others = new ArrayList<>();
            for (DepositDicResp resp : depositDic) {
                if ("505".equals(resp.getCostType())) {
                    fees.add(resp.getFeeName());
                    others.add(resp);
                } else {
                    List<DepositDicResp> adds = addOtherDepositAdapter.getItems();
                    if (adds != null && adds.contains(resp)) {
                        continue;
                    }
                    fees.add(resp.getFeeName());
                    others.add(resp);
                }
            }
            BottomSheetListDialogFragment fragment = new BottomSheetListDialogFragment();
            fragment.setTitle("请选择您要添加的押金");
            fragment.setItems(fees);
            fragment.setOnItemClickListener((dFragment, index, item) -> onDepositChosen(others, dFragment, index, item));
            fragment.show(getSupportFragmentManager());
        } else if (id == R.id.tv_pay_way) {
            List<ContractDetailEntity.AddAggrementEntity> entities = contractDetail == null ? null : contractDetail.getRentWay();
            // The pay way picker opens only when the detail lists at least one pay way.
            if (contractDetail != null && AppUtils.isCollectionNotEmpty(contractDetail.getRentWay())) {
                showRentWayPicker(contractDetail.getRentWay());
            }
        } else if (id == R.id.tvRenewEndDate) {
            showEndDatePicker();
        } else if (id == R.id.blt_tv_submit) {
            submitRenew();
        } else if (id == R.id.iv_close_deposit_appended) {
            renewAddDepositGroup.setVisibility(View.GONE);
        }
    }

    /**
     * The option is one of the "N个月" labels, so parseMonths gives N; for example "6个月" asks for a
     * 6 month term.
     */
    private void onTermPicked(DataPickerPopup popup, String option) {
        computeTermDate(parseMonths(option));
        popup.dismiss();
    }

    /**
     * Section 0 is the monthly list and any other section the one-time list; position indexes the
     * same feeList whose names were shown.
     */
    private void onFeeChosen(List<ContractDetailEntity.Fee> feeList, BottomDoubleListDialogFragment fragment, int section, int position) {
        if (section == 0) {
            addFee(monthlyFeeAdapter, feeList.get(position));
        } else {
            addFee(onceFeeAdapter, feeList.get(position));
        }
        fragment.dismiss();
    }

    /**
     * Rebuilds the chips and the other_agreements value from the checked entries only. Checked "A"
     * and "B" build ["A","B", and the trailing comma is cut before the closing bracket, giving
     * ["A","B"]. With none checked the string stays "[" and becomes "[]", the same as for a null
     * or empty list.
     */
    private void onAgreementsChosen(List<ContractDetailEntity.AddAggrementEntity> entities) {
        otherAgreementsLayout.removeAllViews();
        otherAgreementsValue = "[]";
        if (entities != null && entities.size() > 0) {
            otherAgreementsValue = "[";
            for (ContractDetailEntity.AddAggrementEntity entity : entities) {
                if ("1".equals(entity.getIs_checked())) {
                    otherAgreementsValue += "\"" + entity.getName() + "\",";
                    TextView tv = new TextView(this);
                    LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    lp.setMargins(0, 0, 15, 15);
                    tv.setLayoutParams(lp);
                    tv.setText(entity.getName());
                    tv.setBackground(getResources().getDrawable(R.drawable.bg_rounded_gray_stroke));
                    tv.setPadding(20, 8, 20, 8);
                    otherAgreementsLayout.addView(tv);
                }
            }
            if (otherAgreementsValue.length() > 1) {
                otherAgreementsValue = otherAgreementsValue.substring(0, otherAgreementsValue.length() - 1);
            }
            otherAgreementsValue += "]";
        }
    }

    /**
     * deposits is the list built next to the shown names, so position picks the matching
     * dictionary entry.
     */
    private void onDepositChosen(List<DepositDicResp> deposits, DialogFragment fragment, int position, BottomSheetListEntity entity) {
        addOtherDepositAdapter.addItem(deposits.get(position));
        fragment.dismiss();
    }

    /**
     * A null date clears the end date label and shows a toast, keeping the dialog open; otherwise
     * the term is recomputed for the date and the dialog closed.
     */
    private void onEndDatePicked(DateRangeChooseDialogFragment fragment, Date selectedDate) {
        if (selectedDate == null) {
            endDateText.setText(null);
            AppUtils.showToastMessage("您还什么都没有选呢~");
        } else {
            computeRentTerm(selectedDate);
            fragment.dismiss();
        }
    }

    /**
     * ways and entities are in the same order, so position picks both the name shown and the id
     * later sent as way_rent.
     */
    private void onRentWayChosen(List<String> ways, List<ContractDetailEntity.AddAggrementEntity> entities, DialogFragment fragment, int position, BottomSheetListEntity entity) {
        rentWayText.setText(ways.get(position));
        fragment.dismiss();
        rentWayId = entities.get(position).getId();
    }

    /**
     * Preselects the current end date, or today when the label does not parse. The selectable
     * range runs from the renewal start date, or today if that does not parse, to one day short of
     * 30 years later; a start on the 10th of a month allows dates up to the 9th of that month
     * thirty years on.
     */
    private void showEndDatePicker() {
        if (contractDetail == null || contractDetail.getRenewData() == null) {
            return;
        }
        String now = endDateText.getText().toString();
        Date endTime = DateFormatHelper.getInstance().parseDate(now);
        DateRangeChooseDialogFragment dialogFragment = new DateRangeChooseDialogFragment();
        dialogFragment.setSchemeDate(
                endTime,
                -678365,
                getString(R.string.date_term_end_date)
        );
        dialogFragment.setSelectedDate(endTime == null ? new Date() : endTime);

        Date startTime = DateFormatHelper.getInstance().parseDate(contractDetail.getRenewData().getStartDate());
        if (startTime == null) {
            startTime = new Date();
        }
        DateTime startDateTime = new DateTime(startTime.getTime());
        DateTime endDateTime = startDateTime.plusYears(30).minusDays(1);
        dialogFragment.setRange(new Date(startDateTime.getMillis()), new Date(endDateTime.getMillis()));
        dialogFragment.show(getSupportFragmentManager());
        dialogFragment.setOnConfirmListener((f, date) -> onEndDatePicked(f, date));
    }

    /**
     * Shows the pay way names in list order, without a cancel button; an empty or null list shows
     * nothing.
     */
    private void showRentWayPicker(List<ContractDetailEntity.AddAggrementEntity> entities) {
        if (!AppUtils.isCollectionNotEmpty(entities)) {
            return;
        }
        List<String> wayNames = new ArrayList<>(entities.size());
        for (ContractDetailEntity.AddAggrementEntity entity : entities) {
            wayNames.add(entity.getName());
        }
        BottomSheetListDialogFragment bottomSheetListDialogFragment = new BottomSheetListDialogFragment();
        bottomSheetListDialogFragment.setTitle(getString(R.string.please_choose));
        bottomSheetListDialogFragment.setItems(wayNames);
        bottomSheetListDialogFragment.setShowCancel(false);
        bottomSheetListDialogFragment.show(getSupportFragmentManager());
        bottomSheetListDialogFragment.setOnItemClickListener((fragment, index, item) ->
                onRentWayChosen(wayNames, entities, fragment, index, item)
        );
    }

    /**
     * Set by the submit response before either way of finishing; onActivityResult does nothing
     * while it is null, so a REQUEST_RENEW result before any submit is ignored.
     */
    private RenewContractResp renewResult;

    /**
     * Array-shaped string of the checked agreement names, sent as other_agreements; it stays ""
     * when the detail has no agreements and none are picked.
     */
    private String otherAgreementsValue = "";
    /**
     * Id of the chosen pay way, sent as way_rent; preset from the first checked pay way in
     * showDetail.
     */
    private String rentWayId = "";

    /**
     * Runs once the renewal is sent, whatever the signing result: it shows the success toast,
     * closes RenewApplyActivity and posts a RenewEvent. On success it shows the countdown dialog,
     * otherwise it opens RenewActivity with the new id. A HouseChangeListener registered under
     * "choose_house", if any, is then told the house changed.
     */
    private void onRenewSubmitted(RenewContractResp result, boolean isSuccess) {
        AppUtils.showToastMessage("提交续租申请成功！");
        ActivityUtils.finishActivity(RenewApplyActivity.class);
        EventBus.getDefault().post(new RenewEvent());
        String id = result.getId();
        if (isSuccess) {
            showSuccessDialog(id);
        } else {
            RenewActivity.start(this, id, 11);
        }
        HouseChangeListener listener = (HouseChangeListener) ObjectRegistry.getInstance().get("choose_house");
        if (listener != null) {
            listener.onHouseChange();
        }
    }

    /**
     * Shows a non-cancelable dialog that counts down once per second starting at once:
     * intervalRange emits 0 to 4 and 5 minus each gives 5 down to 1. On completion it opens
     * RenewActivity only when none is open and the id is not empty, then dismisses the dialog and
     * finishes this screen.
     */
    private void showSuccessDialog(String id) {
        final AppCompatDialog dialog = new AppCompatDialog(this);
        dialog.setCancelable(false);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        View dialogView = LayoutInflater.from(this).inflate(R.layout.layout_dialog_renew_contract_success, null);
        dialog.setContentView(dialogView);
        dialog.show();
        final TextView messageText = dialogView.findViewById(R.id.tvSuccessMessage);
        final long countDownTime = 5;
        Observable.intervalRange(0, countDownTime, 0, 1, TimeUnit.SECONDS)
                .compose(RxLifecycleUtils.ioToMainObservable())
                .compose(RxLifecycleUtils.bindActivityLifecycle(this))
                .subscribe(new DebounceObserver<Long>() {
                    @Override
                    public void onNext(Long aLong) {
                        int time = (int) (countDownTime - aLong);
                        messageText.setText(formatCountdownMessage(time));
                    }

                    @Override
                    public void onComplete() {
                        if (ActivityUtils.getActivity(RenewActivity.class) == null && !TextUtils.isEmpty(id)) {
                            RenewActivity.start(RenewEditActivity.this, id, 11);
                        }
                        dialog.dismiss();
                        finish();
                    }
                });
    }

    /**
     * Checks in a fixed order and stops at the first failure with a toast: term and end date, rent
     * present, rent a valid number, then added deposits, monthly fees and one-time fees. Only
     * after all pass are the params built and sent.
     */
    private void submitRenew() {
        int rentMonth = parseMonths(rentTermText.getText().toString());
        String endDate = endDateText.getText().toString();
        String monthRent = rentEdit.getText().toString().trim();
        // A blank or unparsable term label gives -1 here, which fails this check just like an
        // empty end date.
        if (rentMonth < 1 || TextUtils.isEmpty(endDate)) {
            AppUtils.showToastMessage("请选择租期");
            return;
        }
        if (TextUtils.isEmpty(monthRent)) {
            AppUtils.showToastMessage("请输入房屋租金");
            return;
        }

        BigDecimal parsedRent;
        // For example "3000" or "3000.5" pass, while "3k" makes BigDecimal throw and is rejected.
        try {
            parsedRent = new BigDecimal(monthRent);
        } catch (Exception e) {
            AppUtils.showToastMessage("您输入的房屋租金不合法，请重新输入");
            return;
        }


        List<DepositDicResp> adds = addOtherDepositAdapter.getItems();
        ArrayList<DepositDicResp> appendDeposits = new ArrayList<>();
        if (AppUtils.isCollectionNotEmpty(adds)) {
            if (collectRenewDeposits(appendDeposits)) {
                return;
            }
        }
        ArrayList<FeeDetail> fixedFees = new ArrayList<>();
        ArrayList<FeeDetail> onceFees = new ArrayList<>();

        if (collectFees(monthlyFeeContainer, monthlyFeeAdapter, fixedFees, "2")) {
            return;
        }
        if (collectFees(onceFeeContainer, onceFeeAdapter, onceFees, "3")) {
            return;
        }

        Map<String, Object> params = new HashMap<String, Object>();
        params.put("contract_id", contractDetail.getContractId());
        params.put("deposit", contractDetail.getContractInfo().getDeposit());
        params.put("month_rent", monthRent);
        params.put("contract_type", isEdit ? "edit" : "renew");
        params.put("way_rent", rentWayId);
        params.put("other_agreements", otherAgreementsValue);
        params.put("other_agreements_descirbe", otherAgreementsEdit.getText().toString().trim());
        // Existing deposits go as JSON of the contract's earlier deposit list, and renew-added
        // ones as JSON of the rows just collected, which is "[]" when none were added.
        params.put("deposit_info", GsonUtil.getGson().toJson(contractDetail.getContractInfo().getBeforeDeposit()));
        params.put("renew_add_deposit_info", GsonUtil.getGson().toJson(appendDeposits));
        params.put("end_date", endDateText.getText().toString());
        // Each fee array is sent only when it has items, so an empty section leaves its key out.
        if (AppUtils.isCollectionNotEmpty(fixedFees)) {
            params.put("month_fixed_items", GsonUtil.getGson().toJson(fixedFees));
        }
        if (AppUtils.isCollectionNotEmpty(onceFees)) {
            params.put("one_time_fixed_cost", GsonUtil.getGson().toJson(onceFees));
        }

        new BltRequest.RequestStarter(this)
                .post("Contract/renewContract")
                .setEntrance(entrance)
                .addParams(params)
                .build()
                .execute(new LoadingObserver<RenewContractResp>(this) {
                    @Override
                    public void onResultOk(RenewContractResp resp) {
                        String url = resp.geteContractUrl();
                        if (url == null) {
                            url = "";
                        }
                        renewResult = resp;
                        // Without a signing URL the flow finishes at once through onActivityResult
                        // with RESULT_OK; otherwise the signing page is opened with REQUEST_RENEW
                        // and its result comes back through onActivityResult.
                        if (TextUtils.isEmpty(url)) {
                            onActivityResult(REQUEST_RENEW, Activity.RESULT_OK, null);
                            return;
                        } else {
                            //发起电子签约
                            Map<String, Object> params = new ArrayMap<>();
                            params.put("contract_id", resp.getId());
                            params.put("entrance", 3);
                            params.put("last_entrance", 1);
                            ContractSignHelper.goSignPageNew(RenewEditActivity.this, params, ContractSignType.RENEW, REQUEST_RENEW, url);
                        }
                    }
                });

    }

    /**
     * Creates every adapter anew before filling the views, so calling it again drops any typed fee
     * rows and added deposits. It must run before the handlers that use these adapters. When
     * detail is null it returns after setting up the fee adapters and the contact view.
     */
    private void showDetail(ContractDetailEntity detail) {
        monthlyFeeAdapter = new AddFeeAdapter(getString(R.string.fixed_fee_per_month));
        onceFeeAdapter = new AddFeeAdapter(getString(R.string.once_fee));
        monthlyFeeContainer.setBltAdapter(monthlyFeeAdapter);
        onceFeeContainer.setBltAdapter(onceFeeAdapter);

        // The contact view shows only on the first render after the getFaDeposit flag is set,
        // because the flag is reset straight away.
        if (AppPreferences.getFaDeposit()) {
            contactView.setVisibility(View.VISIBLE);
            AppPreferences.resetFaDeposit();
        } else {
            contactView.setVisibility(View.GONE);
        }
        if (detail == null) {
            return;
        }
        initContactMenu(detail);

        // The original deposit list does not scroll by itself, so its rows move with the
        // surrounding page.
        depositRecyclerView.setLayoutManager(new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        originalDepositsAdapter = new RenewOriginalDepositsAdapter("已收");
        originalDepositsAdapter.bindToRecyclerView(depositRecyclerView);

        addOtherDepositAdapter = new AddOtherDepositAdapter();
        addOtherDepositAdapter.setEditable(true);
        depositContainer.setBltAdapter(addOtherDepositAdapter);

        applyTipView.setVisibility(detail.isUserApply() ? View.VISIBLE : View.GONE);
        ContractInfoEntity contractInfo = detail.getContractInfo();
        ContractDetailEntity.RenewData renewData = detail.getRenewData();
        ContractUserInfoEntity userInfo = detail.getUserInfo();

        if (contractInfo != null) {
            subdistrictText.setText(contractInfo.getSubdistrictName());
            houseAddressText.setText(contractInfo.getHouseAddress());
            rentEdit.setText(contractInfo.getMonthRent());
            setFeeList(monthlyFeeAdapter, contractInfo.getMonthFixedCost());
            setFeeList(onceFeeAdapter, contractInfo.getOneTimeFixedCost());

            String deposit = contractInfo.getRenewAddDeposit();
            // compareTo ignores scale, so "0" and "0.00" both hide the group, while "500.00" shows
            // it with that text in the field.
            if (TextUtils.isEmpty(deposit) || new BigDecimal(deposit).compareTo(new BigDecimal(0)) == 0) {
                renewAddDepositGroup.setVisibility(View.GONE);
            } else {
                renewAddDepositGroup.setVisibility(View.VISIBLE);
                renewAddDepositEdit.setText(deposit);
            }
            if (AppUtils.isCollectionNotEmpty(contractInfo.getBeforeDepositInfo())) {
                originalDepositsAdapter.setNewData(contractInfo.getBeforeDepositInfo());
            } else {
                // With no earlier deposit list, one "房屋押金" row shows the contract deposit with
                // ".00" removed, so "2000.00" becomes "2000"; a null deposit gives a null amount.
                DepositDicResp fake = new DepositDicResp();
                fake.setFeeName("房屋押金");
                fake.setAmount(contractInfo.getDeposit() != null ? contractInfo.getDeposit().replace(".00", "") : null);
                originalDepositsAdapter.setNewData(Collections.singletonList(fake));
            }
        }
        if (userInfo != null) {
            userNameText.setText(String.format("租客姓名：%s", userInfo.getUserName()));
            userMobileText.setText(String.format("租客电话：%s", userInfo.getUserMobile()));
        }
        // Without renew data the apply tip is hidden even when isUserApply is true, and the term,
        // dates and days views keep whatever the layout gave them.
        if (renewData != null) {
            int months = renewData.getExpectedMonth();
            if (months > 0) {
                rentTermText.setText(String.format(Locale.CHINA, "%d个月", months));
            } else {
                rentTermText.setText(null);
            }
            startDateText.setText(renewData.getStartDate());
            endDateText.setText(renewData.getExpectedEndDate());
            if (renewData.getExpectedDays() > 0) {
                daysContainer.setVisibility(View.VISIBLE);
                daysText.setText(renewData.getExpectedDays() + "天");
            } else {
                daysContainer.setVisibility(View.GONE);
            }
        } else {
            applyTipView.setVisibility(View.GONE);
        }
        // The first checked pay way sets both the label and rentWayId; with none checked rentWayId
        // keeps its previous value.
        if (AppUtils.isCollectionNotEmpty(detail.getRentWay())) {
            for (ContractDetailEntity.AddAggrementEntity entity : detail.getRentWay()) {
                if ("1".equals(entity.getIs_checked())) {
                    rentWayText.setText(entity.getName());
                    rentWayId = entity.getId();
                    break;
                }
            }
        }

        // Uses the same encoding as onAgreementsChosen but with white chips and no margins; with
        // no agreements the previous value is kept.
        ArrayList<ContractDetailEntity.AddAggrementEntity> otherAgreements = detail.getOtherAgreements();
        if (otherAgreements != null && otherAgreements.size() > 0) {
            otherAgreementsLayout.removeAllViews();
            otherAgreementsValue = "[";
            for (ContractDetailEntity.AddAggrementEntity entity : otherAgreements) {
                if ("1".equals(entity.getIs_checked())) {
                    otherAgreementsValue += "\"" + entity.getName() + "\",";
                    TextView tv = new TextView(this);
                    tv.setText(entity.getName());
                    tv.setBackground(getResources().getDrawable(R.drawable.bg_rounded_white));
                    tv.setPadding(20, 8, 20, 8);
                    otherAgreementsLayout.addView(tv);
                }
            }
            if (otherAgreementsValue.length() > 1) {
                otherAgreementsValue = otherAgreementsValue.substring(0, otherAgreementsValue.length() - 1);
            }
            otherAgreementsValue += "]";
        }
        otherAgreementsEdit.setText(detail.getOtherAgreementsDescirbe());

    }

    /**
     * Finishes a submit both when the signing page returns and when called directly after a
     * response without a URL; RESULT_OK leads to the success dialog, any other code to
     * RenewActivity.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_RENEW && renewResult != null) {
            onRenewSubmitted(renewResult, resultCode == Activity.RESULT_OK);
        }
    }

    /**
     * Writes the keys initData2 reads back; the detail and the id are saved only when present.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        if (contractDetail != null) {
            outState.putParcelable("contractDetail", contractDetail);
        }
        if (!TextUtils.isEmpty(contractId)) {
            outState.putString("contractId", contractId);
        }
        outState.putInt("er_entrance", entrance);
        outState.putBoolean("isEdit", isEdit);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void initStatusBar() {
        new BltStatusBarManager(this).setStatusBarTintColor(Color.WHITE);
    }

    @Override
    public void showDataPage() {
        super.showDataPage();
        contentView.setVisibility(View.VISIBLE);
    }

    /**
     * The page view is attached on first use, and later calls only show its loading state; the
     * content stays hidden until showDataPage.
     */
    @Override
    public void showLoadingPage() {
        if (pageManager == null) {
            attachPageView(R.id.sv_container);
        } else {
            pageManager.showLoading();
        }
        contentView.setVisibility(View.GONE);
    }

    /**
     * Network errors show the same error page as other failures.
     */
    @Override
    public void showNetworkError() {
        showErrorPage();
    }

    /**
     * Retrying fetches the contract detail again by contractId.
     */
    @Override
    public void retryLoading() {
        super.retryLoading();
        requestDetail();
    }
}
