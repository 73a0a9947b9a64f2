/*
 * Runs the landlord screen for changing one term of an existing contract, such as fixed costs,
 * rent day, bill date, rent way, bill merging, start date, house, extra rules, photos or last sign
 * date. The current type code in changeType selects which original data the presenter loads, which
 * views or child fragment updateViewByType shows, and which presenter call submitChange makes.
 * Presenter callbacks fill the old and new value views and enable the submit button. A successful
 * save either opens the signing page with request code 8 or calls onActivityResult with code 8
 * directly, and that branch finishes this activity with RESULT_OK.
 */
package com.bradevik.landlord.contract.detail.view;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.util.TypedValue;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.elvalio.uploader.FileUploader;
import com.elvalio.uploader.UploadFileBean;
import com.elvalio.uploader.UploaderResultListener;
import com.elvalio.uploader.exception.ClientException;
import com.elvalio.uploader.exception.ServiceException;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.reflect.TypeToken;
import com.bradevik.basic.altertdialog.AlterDialogBuilder;
import com.bradevik.basic.altertdialog.AlterDialogFragment;
import com.bradevik.basic.ui.dialog.BottomDoubleListDialogFragment;
import com.bradevik.basic.ui.mvp2.BaseActivity;
import com.bradevik.basic.utils.AppUtils;
import com.bradevik.basic.utils.DateFormatHelper;
import com.bradevik.basic.utils.GsonUtil;
import com.bradevik.basic.utils.StatusBarUtils;
import com.bradevik.basic.widgets.BltTextView;
import com.bradevik.basic.widgets.BltToolbar;
import com.bradevik.basic.widgets.SimpleTextWatcher;
import com.bradevik.basic.widgets.linearlayout.BltLinearLayout;
import com.bradevik.componentservice.dialog.LinkRenterDialog;
import com.bradevik.componentservice.entity.CanChangeTermEntity;
import com.bradevik.componentservice.entity.ContractDetailEntity;
import com.bradevik.componentservice.entity.ContractUserInfoEntity;
import com.bradevik.componentservice.util.ContractSignHelper;
import com.bradevik.componentservice.util.ContractSignType;
import com.bradevik.house.entity.RepayDateArr;
import com.bradevik.house.ui.choose.view.ChooseHouseActivity;
import com.bradevik.landlord.R;
import com.bradevik.landlord.base.dialog.DateRangeChooseDialogFragment;
import com.bradevik.landlord.contract.detail.adapter.AddFixCostAdapter;
import com.bradevik.landlord.contract.detail.adapter.ContractBillDateAdapter;
import com.bradevik.landlord.contract.detail.adapter.ContractBillRentWayAdapter;
import com.bradevik.landlord.contract.detail.presenter.ContractChangePresenter;
import com.bradevik.landlord.contract.detail.presenter.ContractChangePresenterImpl;
import com.bradevik.landlord.entity.ChangeLeaseBillDateEntity;
import com.bradevik.landlord.entity.ChangeLeaseBillWayEntity;
import com.bradevik.landlord.entity.ChangeLeaseDateEntity;
import com.bradevik.landlord.entity.ChangeLeaseHouseEntity;
import com.bradevik.landlord.entity.ChangeLeaseRentDay;
import com.bradevik.landlord.entity.ChangeSpecifyBillWayEntity;
import com.bradevik.landlord.entity.ContractSplitEntity;
import com.bradevik.landlord.entity.resp.ChangeContractPhotoInitResp;
import com.bradevik.landlord.entity.resp.ExtraRulesChangeInitResp;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.File;
import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import kotlin.Unit;

import org.joda.time.DateTime;

import itemlist.ItemListHolder;

/**
 * Acts as the view for ContractChangePresenter: user input is gathered here and handed to the
 * presenter, and the presenter reports back through the ContractChangeView callbacks further down.
 * The submit button's enabled state is the shared gate that every type path toggles.
 */
public class ContractChangeActivity extends BaseActivity<ContractChangePresenter>
        implements ContractChangeView {
    /**
     * Views bound by ButterKnife from activity_contract_change. One set of old and new label and
     * value views is reused by every non-fragment change type, and the show*Suc callbacks relabel
     * it for each type.
     */
    @BindView(R.id.tv_title)
    public TextView titleText;
    @BindView(R.id.toolbar)
    public BltToolbar toolbar;
    @BindView(R.id.ll_change_content)
    public ConstraintLayout contentLayout;
    @BindView(R.id.tv_tips)
    public TextView leftTipText;
    @BindView(R.id.tv_remark)
    public TextView remarkText;
    @BindView(R.id.iv_term_help)
    public ImageView helpIcon;
    @BindView(R.id.tv_term_original)
    public TextView oldValueText;
    @BindView(R.id.tv_term_new)
    public TextView newValueText;
    @BindView(R.id.iv_term_new_value)
    public ImageView arrowImage;
    @BindView(R.id.tv_old_name_value)
    public TextView oldLabelText;
    @BindView(R.id.tv_new_name_value)
    public TextView newLabelText;
    @BindView(R.id.tv_hint)
    public TextView hintText;
    @BindView(R.id.tv_edit_cost_top)
    public BltTextView addCostButton;
    @BindView(R.id.tv_new_house_edit)
    public BltTextView newHouseEditButton;
    @BindView(R.id.ll_not_equal_price)
    public ConstraintLayout notEqualPriceLayout;
    @BindView(R.id.ll_fixed_cost_top)
    public BltLinearLayout fixCostLayout;
    @BindView(R.id.ll_change_house_content)
    public ConstraintLayout houseLayout;
    @BindView(R.id.et_new_house)
    public EditText changeHouseEditText;
    @BindView(R.id.tv_rent_num_value)
    public TextView monthRentText;
    @BindView(R.id.tv_equal_price)
    public BltTextView equalPriceButton;
    @BindView(R.id.tv_not_equal_price)
    public BltTextView notEqualPriceButton;
    @BindView(R.id.rcv_rent_way)
    public RecyclerView recyclerView;
    @BindView(R.id.ll_bottom)
    public LinearLayout bottomLayout;
    @BindView(R.id.tv_submit)
    public BltTextView confirmTextView;
    @BindView(R.id.tv_cancel)
    public BltTextView cancelButton;
    @BindView(R.id.tv_tip)
    public TextView tipText;
    @BindView(R.id.tv_money_type)
    public TextView extraText;
    @BindView(R.id.status_container)
    public Space statusContainer;
    @BindView(R.id.sv_content)
    public ScrollView scrollView;
    @BindView(R.id.fragment_container)
    public View fragmentContainer;

    /**
     * Type codes as strings; onChangeTermConfirm takes changeType from the chosen item's
     * getIndex(), so that value is compared against these codes.
     */
    private static final String TYPE_FIXED_COST = "0";
    private static final String TYPE_RENT_DAY = "1";
    private static final String TYPE_BILL_DATE = "2";
    private static final String TYPE_RENT_WAY = "3";
    private static final String TYPE_BILL_WAY = "4";
    private static final String TYPE_START_DATE = "5";
    private static final String TYPE_CHANGE_HOUSE = "6";
    private static final String TYPE_EXTRA_RULES = "7";
    private static final String TYPE_PHOTO = "8";
    private static final String TYPE_LAST_SIGN_DATE = "17";

    /**
     * Sent to setAppendChangeHouse; reset to "1" whenever house data is loaded.
     */
    private String priceType = "1";/*新房价格是否和原房相同，1是相同，2是不同*/
    /**
     * Intent extra "type_from", or -1 when absent; setTitleByType preselects a change type only
     * for 3, 5 and 6.
     */
    private int fromType;
    private String changeType;/*修改类型：0:添加固定费用，1:提前交租日，2:账单日期，3:交租方式，4:账单合并,5:起租日, 6:换房，7:其他规则，8:照片，17:最晚签约日*/
    private String contractId;
    /**
     * Wid of the rent way picked in showRentWayDialog, sent by submitChange for the rent way type.
     */
    private String rentWayId;
    private ContractDetailEntity contractDetail;
    private ChangeLeaseDateEntity startDateEntity;
    /**
     * Bills chosen in the bill date adapter; submitChange uses them together with billDayText.
     */
    private ArrayList<ChangeLeaseBillDateEntity.BillsBean> billDateList;
    /**
     * The list shown by the bill merge adapter; its items' isSelectItem flags are read again when
     * submitting.
     */
    private ArrayList<ChangeSpecifyBillWayEntity> specifyBillWayList;
    private ContractBillRentWayAdapter billRentWayAdapter;
    private AddFixCostAdapter fixCostAdapter;
    /**
     * Holds the fixed-cost or house data from the last showGetCostSuc or showGetHouseSuc; the
     * add-cost button needs it to offer fee choices.
     */
    private ChangeLeaseHouseEntity houseEntity;
    private ChangeLeaseBillWayEntity billWayEntity;
    private String houseId;
    private String billDayText;
    /**
     * "1" for split and "2" for merge, set by the last split or merge tap in
     * onSpecifyBillWayClick.
     */
    private String mergeType;
    /**
     * Used as the request code when launching ChooseHouseActivity; onActivityResult matches this
     * value to read the chosen house.
     */
    private final int TYPE_EXTRA_RULES_CODE = 7;
    private ExtraRulesChangeFragment extraRulesFragment;
    /**
     * Request code matched in onActivityResult to finish the screen; the signing page launch and
     * the direct calls in the *Success callbacks use the literal 8.
     */
    private final int TYPE_PHOTO_CODE = 8;
    private ContractPhotoChangeFragment photoFragment;
    private LastSignDateChangeFragment lastSignDateFragment;

    /**
     * Passes the contract under "contract_detail" and the entry type under "type_from", the keys
     * that initData reads back. The caller gets the result via code once this screen finishes with
     * RESULT_OK.
     */
    public static void start(Activity activity, ContractDetailEntity detailEntity, int code, int fromType) {
        Intent intent = new Intent(activity, ContractChangeActivity.class);
        intent.putExtra("contract_detail", detailEntity);
        intent.putExtra("type_from", fromType);
        activity.startActivityForResult(intent, code);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_contract_change;
    }

    @OnClick({R.id.iv_term_new_value,
            R.id.tv_edit_cost_top,
            R.id.tv_new_house_edit,
            R.id.tv_new_name,
            R.id.tv_new_name_value,
            R.id.tv_equal_price,
            R.id.tv_not_equal_price,
            R.id.tv_submit,
            R.id.tv_choose
    })
    public void onViewClicked(View view) {
        // One handler serves every bound click; it branches on the view id.
        int id = view.getId();
        // Opens the type picker with the current type and the contract's CanChangeTermEntity;
        // choosing an item goes to onChangeTermConfirm.
        if (id == R.id.tv_choose) {
            // 切换 变更类型
            if (contractDetail == null) {
                return;
            }
            CanChangeTermEntity entity = contractDetail.getChangeContract();
            ChangeTermDialogFragment dialog = new ChangeTermDialogFragment();
            Bundle bundle = new Bundle();
            bundle.putString("change_term_id", changeType);
            bundle.putParcelable("change_term", entity);
            dialog.setArguments(bundle);
            dialog.show(getSupportFragmentManager());
            dialog.setOnItemClickListener((dialogFragment, adapter, item) -> onChangeTermConfirm(dialog, dialogFragment, adapter, item));
            return;
        }
        // The new-value row opens a picker that depends on the current type. Types not listed here
        // do nothing on this row.
        if (id == R.id.tv_new_name
                || id == R.id.iv_term_new_value
                || id == R.id.tv_new_name_value) {
            switch (changeType) {
                case TYPE_RENT_DAY:
                    // Content descriptions give accessibility services a label for the action the
                    // row now performs.
                    view.setContentDescription("修改提前交租日");
                    showAdvanceTermDialog();
                    break;
                case TYPE_RENT_WAY:
                    view.setContentDescription("修改交租方式");
                    showRentWayDialog();
                    break;
                case TYPE_START_DATE: {
                    view.setContentDescription("修改起租日期");
                    showStartDateDialog();
                    break;
                }
                case TYPE_CHANGE_HOUSE: {
                    view.setContentDescription("换房");
                    // The house chooser returns detailAddress and houseId, which onActivityResult
                    // handles under request code 7.
                    ChooseHouseActivity.launchForResult(this, TYPE_EXTRA_RULES_CODE);
                    break;
                }
            }
        } else if (id == R.id.tv_submit) {
            //提交修改
            if (confirmTextView.isEnabled()) {
                // Submitting asks for confirmation first; only the positive button reaches
                // submitChange.
                new AlterDialogBuilder(this)
                        .setTitle("提示")
                        .setMessage("确认是否变更合同")
                        .setPositiveButton("确认", this::confirmSubmit)
                        .setNegativeButton("取消", ContractChangeActivity::cancelSubmit)
                        .show(getSupportFragmentManager());
            }
        } else if (id == R.id.tv_not_equal_price) {
            // A different price shows the extra price layout and disables submit. The change-house
            // text watcher enables it again once the EditText has text.
            priceType = "2";
            notEqualPriceButton.setTextColor(Color.WHITE);
            notEqualPriceButton.setSolidColor(ContextCompat.getColor(this, R.color.color_699df1));
            equalPriceButton.setTextColor(ContextCompat.getColor(this, R.color.color_699df1));
            equalPriceButton.setSolidColor(Color.TRANSPARENT);
            confirmTextView.setEnabled(false);
            notEqualPriceLayout.setVisibility(View.VISIBLE);
        } else if (id == R.id.tv_equal_price) {
            // An equal price needs no extra input, so submit is enabled as soon as a house has
            // been chosen (houseId is non-null).
            priceType = "1";
            equalPriceButton.setTextColor(Color.WHITE);
            equalPriceButton.setSolidColor(ContextCompat.getColor(this, R.color.color_699df1));
            notEqualPriceButton.setTextColor(ContextCompat.getColor(this, R.color.color_699df1));
            notEqualPriceButton.setSolidColor(Color.TRANSPARENT);
            notEqualPriceLayout.setVisibility(View.GONE);
            if (houseId != null) {
                confirmTextView.setEnabled(true);
            }
        } else if (id == R.id.tv_edit_cost_top
                || id == R.id.tv_new_house_edit) {
            // 添加固定费用
            if (fixCostAdapter == null) {
                fixCostAdapter = new AddFixCostAdapter(getString(R.string.fixed_fee_per_month));
                fixCostLayout.setBltAdapter(fixCostAdapter);
                fixCostAdapter.setOnCostRemoveListener(this::onCostRemoved);
            }
            // Without loaded house or cost data there are no fee choices to offer, so nothing
            // opens.
            if (houseEntity != null) {
                showFixedCostDialog(houseEntity.getFixedCostSelect());
            }
        }

    }

    /**
     * Removing a cost counts as a change only for the fixed-cost type ("0"); for change house the
     * submit state depends on the house selection.
     */
    private void onCostRemoved() {
        if (changeType != null && changeType.equals("0")) {
            confirmTextView.setEnabled(true);
        }
    }

    private void confirmSubmit(AlterDialogFragment dialog, int which) {
        submitChange();
        dialog.dismiss();
    }

    private static void cancelSubmit(AlterDialogFragment dialog, int which) {
        dialog.dismiss();
    }

    /**
     * Returns Unit because the loading status component expects a Kotlin function; its retry
     * reloads the current type's data.
     */
    private Unit reloadCurrentType() {
        loadTypeData(changeType);
        return Unit.INSTANCE;
    }

    /**
     * The order matters: loadTypeData issues the request, then updateViewByType lays out the views
     * and disables submit until a presenter callback or user input enables it again.
     */
    private void onChangeTermConfirm(ChangeTermDialogFragment dialog, DialogFragment dialogFragment, int position, RepayDateArr object) {
        // 选择了一个类型
        changeType = object.getIndex();
        titleText.setText(object.getMonthRepay());
        loadTypeData(changeType);
        updateViewByType();
        dialog.dismiss();
    }

    /**
     * Joins the billIds of items whose isSelectItem is 2 with commas. For example, selected ids 4
     * and 9 give "4,9", and with none selected the string stays "". An empty list returns before
     * anything else.
     */
    private void onSpecifyBillWayClick(ArrayList<ChangeSpecifyBillWayEntity> specifyBillWayEntities, BaseQuickAdapter adapter, View view, int position) {
        if (specifyBillWayEntities.size() == 0) {
            return;
        }
        StringBuilder billsStringBuilder = new StringBuilder();
        for (int i = 0; i < specifyBillWayEntities.size(); i++) {
            if (specifyBillWayEntities.get(i).getIsSelectItem() == 2) {
                billsStringBuilder.append(specifyBillWayEntities.get(i).getBillId()).append(",");
            }
        }
        String billResult = "";
        if (billsStringBuilder.length() > 0) {
            billResult = billsStringBuilder.substring(0, billsStringBuilder.length() - 1);
        }
        int viewId = view.getId();
        // The split and merge buttons set mergeType and highlight the matching button. The
        // presenter then tries that way, and setTryBillWaySuc enables submit if it succeeds.
        if (viewId == R.id.tv_contract_split) {
            /*分开*/
            mergeType = "1";
            billRentWayAdapter.highlightButton(1);
            presenter.setTryBillWay(contractId, billResult, mergeType);
        } else if (viewId == R.id.tv_contract_merge) {
            /*合并*/
            mergeType = "2";
            billRentWayAdapter.highlightButton(2);
            presenter.setTryBillWay(contractId, billResult, mergeType);
        }
    }

    /**
     * An empty selection disables submit. A non-empty one stores the bills and the text (for
     * example "5天…") that submitChange parses for the day number.
     */
    private void onBillDateSelected(ArrayList<ChangeLeaseBillDateEntity.BillsBean> dateSelectEntities, String text) {
        if (AppUtils.isCollectionNotEmpty(dateSelectEntities)) {
            billDateList = dateSelectEntities;
            confirmTextView.setEnabled(true);
            billDayText = text;
        } else {
            confirmTextView.setEnabled(false);
        }
    }

    /**
     * Opens the contact dialog for the renter from the contract's user info, tagged with this
     * contract id.
     */
    private void onCallRenter(ContractUserInfoEntity entity, View view, int position) {
        LinkRenterDialog.newInstance(
                entity.getUserId(),
                entity.getUserName(),
                contractId,
                "拨打电话-合同变更页联系租客"
        ).showInManager(getSupportFragmentManager());
    }

    /**
     * A null date only closes the dialog; a real date is shown formatted in the new-value view and
     * enables submit.
     */
    private void onDateRangeConfirm(DateRangeChooseDialogFragment mangDateChooseDialogFragment, Date date) {
        // 起租日期
        if (date != null) {
            newValueText.setText(DateFormatHelper.getInstance().formatDate(date));
            confirmTextView.setEnabled(true);
        }
        mangDateChooseDialogFragment.dismiss();
    }

    /**
     * index points both into rentNames and into getWayRents(), because showRentWayDialog built
     * rentNames in that list's order, so the wid matches the shown name.
     */
    private void onRentWayConfirm(String[] rentNames, BottomRentDateDialogFragment dialog, int index) {
        newValueText.setText(rentNames[index]);
        confirmTextView.setEnabled(true);
        rentWayId = String.valueOf(billWayEntity.getWayRents().get(index).getWid());
        dialog.dismiss();
    }

    /**
     * Runs only after the user confirms a start date more than 30 days away from the original one.
     */
    private void onAppendRentalConfirm(String rentalDate, AlterDialogFragment dialog, int which) {
        presenter.setAppendRentalDay(contractId, rentalDate);
        dialog.dismiss();
    }

    private static void cancelDialog(AlterDialogFragment dialog, int which) {
        dialog.dismiss();
    }

    /**
     * Index 2 on the left wheel swaps the right wheel to a single preview_offset entry. Any other
     * index restores the fee names. The size checks avoid resetting a list that is already the
     * right one.
     */
    private void onLeftWheelChange(BottomDoubleListDialogFragment dialog, List<String> fixCosts, String left, int index) {
        if (2 == index) {
            if (dialog.getRightItems() == null || dialog.getRightItems().size() != 1) {
                dialog.setRightItems(Collections.singletonList(getString(R.string.preview_offset)));
            }
        } else {
            if (dialog.getRightItems() == null || dialog.getRightItems().size() == 1) {
                dialog.setRightItems(fixCosts);
            }
        }
    }

    /**
     * Only left index 0, the monthly fee entry, adds the chosen fee; pos2 indexes fixedCostSelect
     * in the order fixCosts was built from it.
     */
    private void onFixedCostConfirm(List<ChangeLeaseHouseEntity.FixedCostSelectBean> fixedCostSelect, BottomDoubleListDialogFragment dialog, int pos1, int pos2) {
        if (pos1 == 0) {
            addFixedCost(fixCostAdapter, fixedCostSelect.get(pos2));
        }
        dialog.dismiss();
    }

    /**
     * Builds the new value as left label plus right item, for example "每期提前" plus "5天".
     * dialog.getRightItems() is read at confirm time because updateRightWheel may have swapped the
     * list, so pos2 always indexes the list that was shown.
     */
    private void onAdvanceConfirm(String[] preRentType, BottomDoubleListDialogFragment dialog, BottomDoubleListDialogFragment confirmedDialog, int pos1, int pos2) {
        newValueText.setText(String.format("%s%s", preRentType[pos1], dialog.getRightItems().get(pos2)));
        confirmTextView.setEnabled(true);
        dialog.dismiss();
    }

    /**
     * Returns without data from showGetRenterDateSuc. An unparsable start time falls back to today
     * for the preselected date.
     */
    private void showStartDateDialog() {
        if (startDateEntity == null) {
            return;
        }
        String historyDate = startDateEntity.getStartTime();
        Date startDate = DateFormatHelper.getInstance().parseDate(historyDate);
        DateRangeChooseDialogFragment startDateDialog = new DateRangeChooseDialogFragment();
        startDateDialog.setSchemeDate(startDate, -9855503, getString(R.string.rent_term_start_date));
        startDateDialog.setSelectedDate(startDate == null ? new Date() : startDate);
        // A limit of zero or less allows any day from ten years before to ten years after now: c
        // moves back 10 years, then forward 20 from there.
        if (startDateEntity.getLimitedDays() <= 0) {
            Calendar c = Calendar.getInstance();
            c.add(Calendar.YEAR, -10);
            Date tenYearsAgo = c.getTime();
            c.add(Calendar.YEAR, 20);
            startDateDialog.setRange(tenYearsAgo, c.getTime());
        } else {
            // With a limit of L days, the range runs from the original start minus L to the
            // original start plus L. The second add uses 2L because c already sits at start minus
            // L. Each end is formatted to yyyy-MM-dd and rebuilt as a Joda DateTime at 00:00,
            // which drops the time of day.
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
            Date originalStartDate = DateFormatHelper.getInstance().parseDate(startDateEntity.getStartTime());
            Calendar c = Calendar.getInstance();
            c.setTime(originalStartDate == null ? new Date() : originalStartDate);
            c.add(Calendar.DATE, -startDateEntity.getLimitedDays());
            String[] startTimes = dateFormat.format(c.getTime()).split("-");
            DateTime startDateTime = new DateTime(Integer.parseInt(startTimes[0]),
                    Integer.parseInt(startTimes[1]),
                    Integer.parseInt(startTimes[2]),
                    0, 0, 0, 0);
            c.add(Calendar.DATE, startDateEntity.getLimitedDays() * 2);
            String[] endTimes = dateFormat.format(c.getTime()).split("-");
            DateTime endDateTime = new DateTime(Integer.parseInt(endTimes[0]),
                    Integer.parseInt(endTimes[1]),
                    Integer.parseInt(endTimes[2]),
                    0, 0, 0, 0);

            startDateDialog.setRange(new Date(startDateTime.getMillis()), new Date(endDateTime.getMillis()));
        }

        startDateDialog.show(getSupportFragmentManager());
        startDateDialog.setOnConfirmListener(
                (dateRangeChooseDialogFragment, date) -> onDateRangeConfirm(dateRangeChooseDialogFragment, date)
        );
    }

    private void showRentWayDialog() {
        // The dialog lists the names of the rent ways from showGetBillWaySuc, with the contract's
        // current way preselected.
        if (billWayEntity == null || billWayEntity.getWayRents() == null) {
            return;
        }
        String[] rentNames = new String[billWayEntity.getWayRents().size()];
        for (int i = 0; i < rentNames.length; i++) {
            rentNames[i] = billWayEntity.getWayRents().get(i).getName();
        }
        BottomRentDateDialogFragment rentDateDialogFragment = new BottomRentDateDialogFragment();
        rentDateDialogFragment.setDateList(Arrays.asList(rentNames));
        rentDateDialogFragment.setSelectedDate(billWayEntity.getWayRent());
        rentDateDialogFragment.show(getSupportFragmentManager());
        rentDateDialogFragment.setOnConfirmListener(
                (dialog, index) -> onRentWayConfirm(rentNames, dialog, index)
        );
    }

    /**
     * Splits the current new value to preselect both wheels: the first 4 chars pick the left item
     * and the rest picks the right one. For example, "每期提前5天" (6 chars) gives "每期提前" and "5天".
     * Text of 4 chars or fewer leaves both unselected.
     */
    private void showAdvanceTermDialog() {
        String currText = newValueText.getText().toString();
        String leftText = null;
        if (currText.length() > 4) {
            leftText = currText.substring(0, 4);
        }
        String rightText = null;
        if (currText.length() > 5) {
            rightText = currText.substring(4);
        }
        List<String> rightList;
        String[] preRentType = new String[]{
                getString(R.string.advance_per_term),
                getString(R.string.advance_delay_term),
                getString(R.string.fixed_date)
        };

        // 31 day entries for 0 to 30 days, each formatted from the number_of_days string.
        String[] preRentDate = new String[31];
        List<String> fixedDates = buildMonthDays();
        for (int i = 0; i < preRentDate.length; i++) {
            preRentDate[i] = String.format(getString(R.string.number_of_days), i);
        }
        // If the current left text equals the fixed-date label, the right wheel starts with the 28
        // month days instead of the day counts.
        boolean isFixCost = TextUtils.equals(leftText, preRentType[2]);
        BottomDoubleListDialogFragment fixedCostDialog = new BottomDoubleListDialogFragment();
        fixedCostDialog.setLeftItems(Arrays.asList(preRentType));
        rightList = isFixCost ? fixedDates : Arrays.asList(preRentDate);
        fixedCostDialog.setRightItems(rightList);
        fixedCostDialog.setLeftSelected(leftText);
        fixedCostDialog.setRightSelected(rightText);
        fixedCostDialog.setLeftWheelChangeListener((selectedLeft, index) -> updateRightWheel(fixedCostDialog, preRentDate, fixedDates, selectedLeft, index));
        fixedCostDialog.show(getSupportFragmentManager());
        fixedCostDialog.setOnConfirmListener(
                (confirmedDialog, pos1, pos2) -> onAdvanceConfirm(preRentType, fixedCostDialog, confirmedDialog, pos1, pos2)
        );
    }

    /**
     * Left indexes 0 and 1 (ahead or delay per term) use day counts; index 2 (fixed date) uses the
     * month-day list.
     */
    private static void updateRightWheel(BottomDoubleListDialogFragment dialog, String[] preRentDate, List<String> fixedDates, String selectedLeft, int index) {
        if (index < 2) {
            dialog.setRightItems(Arrays.asList(preRentDate));
        } else {
            dialog.setRightItems(fixedDates);
        }
    }

    /**
     * With no fee choices, no dialog opens. The left wheel has only the per-month fee type, and
     * the right wheel lists fee names in the same order as fixedCostSelect.
     */
    private void showFixedCostDialog(final List<ChangeLeaseHouseEntity.FixedCostSelectBean> fixedCostSelect) {
        if (!AppUtils.isCollectionNotEmpty(fixedCostSelect)) {
            return;
        }
        List<String> fixCosts = new ArrayList<>(fixedCostSelect.size());
        for (ChangeLeaseHouseEntity.FixedCostSelectBean costRecord : fixedCostSelect) {
            fixCosts.add(costRecord.getName());
        }

        String[] fixedFeeTypes = new String[]{getString(R.string.fixed_fee_per_month)};

        BottomDoubleListDialogFragment fixedCostDialog = new BottomDoubleListDialogFragment();
        fixedCostDialog.setLeftItems(Arrays.asList(fixedFeeTypes));
        fixedCostDialog.setRightItems(fixCosts);
        fixedCostDialog.setLeftWheelChangeListener((left, index) -> onLeftWheelChange(fixedCostDialog, fixCosts, left, index));
        fixedCostDialog.setOnConfirmListener(
                (dialog, pos1, pos2) -> onFixedCostConfirm(fixedCostSelect, dialog, pos1, pos2)
        );
        fixedCostDialog.show(getSupportFragmentManager());
    }


    @Override
    public ContractChangePresenter createPresenter() {
        return new ContractChangePresenterImpl(this, this);
    }

    /**
     * Gives "每月1日" to "每月28日"; the loop builds 28 entries, so it never offers days 29 to 31.
     */
    private List<String> buildMonthDays() {
        List<String> fixedDates = new ArrayList<>();
        for (int i = 0; i < 28; i++) {
            fixedDates.add(String.format(Locale.CHINA, "每月%d日", i + 1));
        }
        return fixedDates;
    }

    @Override
    public void initData2(Bundle savedInstanceState) {
        StatusBarUtils.setStatusBarColor(this, Color.WHITE);

        // The loading status view sits in statusContainer; retrying from it reloads the current
        // type's data.
        mLoadingStatusComponent.attachTo(statusContainer, this::reloadCurrentType);
        initData();
    }

    /**
     * contractDetail is dereferenced at once, so the activity needs the "contract_detail" extra
     * that start() puts in.
     */
    private void initData() {
        Intent intent = getIntent();
        fromType = intent.getIntExtra("type_from", -1);/*3：交租方式，5：起租日，6：换房*/
        contractDetail = intent.getParcelableExtra("contract_detail");
        contractId = contractDetail.getContractId();

        // Menu first, then setTitleByType, which may set changeType and start loading;
        // updateViewByType then lays out for that type. With no matching fromType, changeType
        // stays null and the empty layout is shown.
        initMenu(contractDetail);
        setTitleByType();
        updateViewByType();

    }

    /**
     * 初始化右上角按钮
     */
    private void initMenu(ContractDetailEntity contractDetail) {
        // Without renter info there is no contact menu. The menu-size check adds the "联系租客" item
        // only once.
        final ContractUserInfoEntity contractUserInfo = contractDetail.getUserInfo();
        if (contractUserInfo == null) {
            return;
        }
        if (toolbar.getMenuSize() == 0) {
            toolbar.addMenuText("联系租客");
            TextView mRightTv = (TextView) toolbar.getMenuView(0);
            mRightTv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 11);
            int vPadding = AppUtils.dp2px(toolbar.getContext(), 5);
            mRightTv.setPadding(mRightTv.getPaddingLeft(), vPadding, mRightTv.getPaddingRight(), vPadding);
            mRightTv.setTextColor(ContextCompat.getColor(toolbar.getContext(), R.color.color_text_black));
            mRightTv.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_renew_contract_tenant, 0, 0);
            toolbar.setMenuClickListener((menuView, position) -> onCallRenter(contractUserInfo, menuView, position));
        }
    }

    /**
     * 设置合同变更类型
     */
    private void setTitleByType() {
        // Only the entry types 3, 5 and 6 preselect a change type and load its data; for others
        // the user must pick one with tv_choose.
        switch (fromType) {
            case 3: {
                titleText.setText("交租方式");
                changeType = TYPE_RENT_WAY;
                loadTypeData(changeType);
                break;
            }
            case 5: {
                /*起租日*/
                titleText.setText("起租日");
                changeType = TYPE_START_DATE;
                loadTypeData(changeType);
                break;
            }
            case 6: {
                titleText.setText("换房");
                changeType = TYPE_CHANGE_HOUSE;
                loadTypeData(changeType);
                break;
            }
        }
    }

    /**
     * 根据变更类型加载原数据
     */
    private void loadTypeData(String type) {
        // A null or empty type loads nothing.
        if (TextUtils.isEmpty(type)) {
            return;
        }
        switch (type) {
            case TYPE_FIXED_COST:
                presenter.getReadyFixedCost(contractId);
                break;
            case TYPE_RENT_DAY:
                presenter.getReadyRentDay(contractId);
                break;
            case TYPE_BILL_DATE:
                presenter.getReadyBillRentDay(contractId);
                break;
            case TYPE_RENT_WAY:
                presenter.getReadyWay(contractId);
                break;
            case TYPE_BILL_WAY:
                presenter.getReadyBillWay(contractId);
                break;
            case TYPE_START_DATE:
                presenter.getStartRenterDate(contractId);
                break;
            case TYPE_CHANGE_HOUSE:
                presenter.getReadyChangeHouse(contractId);
                // Submit for change house is enabled only while the remark EditText holds text.
                // Each call for this type adds another watcher to the same EditText.
                changeHouseEditText.addTextChangedListener(new SimpleTextWatcher() {
                    @Override
                    public void afterTextChanged(Editable editable) {
                        if (TextUtils.isEmpty(editable.toString())) {
                            confirmTextView.setEnabled(false);
                        } else {
                            confirmTextView.setEnabled(true);
                        }
                    }
                });
                break;
            // The fragment types set changeType and call updateViewByType themselves so their
            // fragment is attached before the request goes out. The success callback then passes
            // the data to that fragment.
            case TYPE_EXTRA_RULES:
                changeType = TYPE_EXTRA_RULES;
                updateViewByType();
                presenter.getExtraRuleChangeInitData(contractId);
                confirmTextView.setEnabled(true);
                break;
            case TYPE_PHOTO:
                changeType = TYPE_PHOTO;
                updateViewByType();
                confirmTextView.setEnabled(true);
                presenter.httpGetChangeContractPhotoInitData(contractId);
                break;
            case TYPE_LAST_SIGN_DATE:
                changeType = TYPE_LAST_SIGN_DATE;
                updateViewByType();
                presenter.getLastSignDate(contractId);
                confirmTextView.setEnabled(true);
                break;
            default:
                break;
        }
    }

    /**
     * 根据不同的变更类型来动态的更新UI
     */
    private void updateViewByType() {
        // Submit starts disabled for every type; picker confirms or presenter callbacks enable it.
        confirmTextView.setEnabled(false);
        // No type chosen: only the recycler area is visible, and the bottom submit bar and
        // fragment container are hidden.
        if (TextUtils.isEmpty(changeType)) {
            contentLayout.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
            addCostButton.setVisibility(View.GONE);
            notEqualPriceLayout.setVisibility(View.GONE);
            houseLayout.setVisibility(View.GONE);
            // 底部区
            bottomLayout.setVisibility(View.GONE);
            fragmentContainer.setVisibility(View.GONE);
            return;
        } else {
            // Each non-empty type gets a fresh LinearLayoutManager on the shared recycler view,
            // which the bill date and bill merge adapters bind to.
            recyclerView.setLayoutManager(new LinearLayoutManager(this));
        }
        switch (changeType) {
            case TYPE_FIXED_COST: {
                scrollView.setVisibility(View.VISIBLE);
                contentLayout.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.INVISIBLE);
                notEqualPriceLayout.setVisibility(View.GONE);
                fixCostLayout.setVisibility(View.VISIBLE);
                newValueText.setVisibility(View.GONE);
                addCostButton.setVisibility(View.VISIBLE);
                houseLayout.setVisibility(View.GONE);
                // Clears fees added under a previous type so they are not submitted with this one.
                if (fixCostAdapter != null) {
                    fixCostAdapter.setItems(null);
                }
                // 底部区
                bottomLayout.setVisibility(View.VISIBLE);
                fragmentContainer.setVisibility(View.GONE);
                break;
            }
            case TYPE_RENT_DAY: { /*提前交租日*/
                scrollView.setVisibility(View.VISIBLE);
                contentLayout.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.INVISIBLE);
                fixCostLayout.setVisibility(View.GONE);
                notEqualPriceLayout.setVisibility(View.GONE);
                addCostButton.setVisibility(View.GONE);
                houseLayout.setVisibility(View.GONE);
                newValueText.setVisibility(View.VISIBLE);
                // 底部区
                bottomLayout.setVisibility(View.VISIBLE);
                fragmentContainer.setVisibility(View.GONE);
                break;
            }
            // Bill date and bill merge show their list in the recycler view and hide the scroll
            // view with the old and new rows.
            case TYPE_BILL_DATE: { /*账单日期*/
                contentLayout.setVisibility(View.GONE);
                recyclerView.setVisibility(View.VISIBLE);
                addCostButton.setVisibility(View.GONE);
                notEqualPriceLayout.setVisibility(View.GONE);
                houseLayout.setVisibility(View.GONE);
                scrollView.setVisibility(View.GONE);
                // 底部区
                bottomLayout.setVisibility(View.VISIBLE);
                fragmentContainer.setVisibility(View.GONE);
                break;
            }
            case TYPE_RENT_WAY: {
                /*交租方式*/
                scrollView.setVisibility(View.VISIBLE);
                contentLayout.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.INVISIBLE);
                fixCostLayout.setVisibility(View.GONE);
                notEqualPriceLayout.setVisibility(View.GONE);
                addCostButton.setVisibility(View.GONE);
                newValueText.setVisibility(View.VISIBLE);
                houseLayout.setVisibility(View.GONE);
                // 底部区
                bottomLayout.setVisibility(View.VISIBLE);
                fragmentContainer.setVisibility(View.GONE);
                break;
            }
            case TYPE_BILL_WAY: { /*账单合并*/
                contentLayout.setVisibility(View.GONE);
                recyclerView.setVisibility(View.VISIBLE);
                addCostButton.setVisibility(View.GONE);
                notEqualPriceLayout.setVisibility(View.GONE);
                houseLayout.setVisibility(View.GONE);
                scrollView.setVisibility(View.GONE);
                // 底部区
                bottomLayout.setVisibility(View.VISIBLE);
                fragmentContainer.setVisibility(View.GONE);
                break;
            }
            case TYPE_START_DATE: { /*起租日*/
                scrollView.setVisibility(View.VISIBLE);
                contentLayout.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.INVISIBLE);
                fixCostLayout.setVisibility(View.GONE);
                notEqualPriceLayout.setVisibility(View.GONE);
                addCostButton.setVisibility(View.GONE);
                newValueText.setVisibility(View.VISIBLE);
                houseLayout.setVisibility(View.GONE);
                // 底部区
                bottomLayout.setVisibility(View.VISIBLE);
                fragmentContainer.setVisibility(View.GONE);
                break;
            }
            case TYPE_CHANGE_HOUSE: { /*换房 */
                scrollView.setVisibility(View.VISIBLE);
                contentLayout.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.INVISIBLE);
                fixCostLayout.setVisibility(View.VISIBLE);
                addCostButton.setVisibility(View.GONE);
                houseLayout.setVisibility(View.GONE);
                notEqualPriceLayout.setVisibility(View.GONE);
                if (fixCostAdapter != null) {
                    fixCostAdapter.setItems(null);
                }
                // 底部区
                bottomLayout.setVisibility(View.VISIBLE);
                fragmentContainer.setVisibility(View.GONE);
                break;
            }
            // The fragment types hide the shared submit bar and swap their fragment into
            // fragmentContainer. commitNow attaches it synchronously, so it is in place before
            // loadTypeData sends the request.
            case TYPE_EXTRA_RULES:
                /*合同其他规则*/
                bottomLayout.setVisibility(View.GONE);
                fragmentContainer.setVisibility(View.VISIBLE);
                if (extraRulesFragment == null) {
                    extraRulesFragment = new ExtraRulesChangeFragment();
                }
                getSupportFragmentManager().beginTransaction()
                        .replace(fragmentContainer.getId(), extraRulesFragment, "ExtraRulesChangeFragment")
                        .commitNow();
                break;
            case TYPE_PHOTO: {
                /*照片*/
                bottomLayout.setVisibility(View.GONE);
                fragmentContainer.setVisibility(View.VISIBLE);
                if (photoFragment == null) {
                    photoFragment = new ContractPhotoChangeFragment();
                }
                getSupportFragmentManager().beginTransaction()
                        .replace(fragmentContainer.getId(), photoFragment, "ContractPhotoChangeFragment")
                        .commitNow();
                break;
            }
            case TYPE_LAST_SIGN_DATE:
                /*最晚签约日*/
                bottomLayout.setVisibility(View.GONE);
                fragmentContainer.setVisibility(View.VISIBLE);
                if (lastSignDateFragment == null) {
                    lastSignDateFragment = new LastSignDateChangeFragment();
                }
                getSupportFragmentManager().beginTransaction()
                        .replace(fragmentContainer.getId(), lastSignDateFragment, "LastSignDateChangeFragment")
                        .commitNow();
                break;
            default: {
                contentLayout.setVisibility(View.GONE);
                recyclerView.setVisibility(View.VISIBLE);
                addCostButton.setVisibility(View.GONE);
                notEqualPriceLayout.setVisibility(View.GONE);
                houseLayout.setVisibility(View.GONE);
                break;
            }
        }
    }

    /**
     * 提交更改
     */
    private void submitChange() {
        // Each type turns the entered values into request parameters for its presenter call.
        switch (changeType) {
            case TYPE_FIXED_COST: { /*添加固定费用*/
                if (fixCostAdapter != null) {
                    String fixCostResult = buildFixedCostJson(fixCostAdapter);
                    // An empty JSON with a non-empty list means a fee has no amount, since
                    // buildFixedCostJson returns "" then. An empty list sends "".
                    if (TextUtils.isEmpty(fixCostResult) && AppUtils.isCollectionNotEmpty(fixCostAdapter.getItems())) {
                        AppUtils.showToast(this, "请输入固定费用金额!");
                        return;
                    }
                    presenter.setAppendFixedCost(contractId, fixCostResult);
                } else {
                    presenter.setAppendFixedCost(contractId, "");
                }
                break;
            }
            case TYPE_RENT_DAY: { /*提前交租日*/
                // Parses the text written by onAdvanceConfirm or showReadyRentDay. For example,
                // "每期提前5天" gives dayAhead 5 and "每期延后3天" gives -3, a negative value marking a
                // delay. Text starting with "固定日期", such as "固定日期每月15日", gives fixedDate 15. The
                // flag is 1 for a fixed date and 0 otherwise.
                String preRentText = newValueText.getText().toString();
                boolean isFixedDateRent = preRentText.startsWith("固定日期");
                Integer dayAhead = null;
                Integer fixedDate = null;
                if (!isFixedDateRent) {
                    dayAhead = Integer.parseInt(preRentText
                            .replace("每期提前", "")
                            .replace("每期延后", "")
                            .replace("天", ""))
                    ;
                    if (preRentText.startsWith("每期延后")) {
                        dayAhead = -dayAhead;
                    }
                } else {
                    fixedDate = Integer.parseInt(
                            preRentText.replace("固定日期每月", "")
                                    .replace("日", ""));
                }
                presenter.setAppendRentDay(contractId, isFixedDateRent ? 1 : 0, dayAhead, fixedDate);
                break;
            }
            case TYPE_BILL_DATE: /*账单日期*/
                // 判断 新的日期是否已经选择
                if (AppUtils.isCollectionNotEmpty(billDateList)) {
                    // Builds a JSON object mapping each chosen billId to the day number before the
                    // first "天" in billDayText. For example, ids 11 and 12 with "5天" give
                    // {"11":5,"12":5}. The value is appended unquoted.
                    StringBuilder stringBuilder = new StringBuilder("{");
                    String[] splits = billDayText.split("天");
                    for (int i = 0; i < billDateList.size(); i++) {
                        stringBuilder.append("\"").append(billDateList.get(i).getBillId()).append("\":").append(splits[0]);
                        if (i == billDateList.size() - 1) {
                            stringBuilder.append("}");
                        } else {
                            stringBuilder.append(",");
                        }
                    }
                    presenter.setAppendBillRentDay(contractId, stringBuilder.toString());
                }
                break;
            case TYPE_RENT_WAY:
                /*交租方式*/
                /*新的交租方式*/
                presenter.setAppendWay(contractId, rentWayId);
                break;
            case TYPE_START_DATE:
                /*起租日*/
                String oldText = oldValueText.getText().toString();
                Date oldDate = DateFormatHelper.getInstance().parseDate(oldText);
                String rentDate = newValueText.getText().toString();
                Date newDate = DateFormatHelper.getInstance().parseDate(rentDate);
                if (oldDate == null) {
                    AppUtils.showToastMessage("居然会没有原起租日？");
                } else if (newDate == null) {
                    AppUtils.showToastMessage("请选择新起租日");
                } else {
                    // 30 days is 1000L*3600*24*30 = 2,592,000,000 ms, which is more than int can
                    // hold, hence the long literal. A gap larger than that asks for confirmation
                    // before setAppendRentalDay.
                    if (Math.abs(newDate.getTime() - oldDate.getTime()) > (1000L * 3600 * 24 * 30)) {
                        SimpleDateFormat format = new SimpleDateFormat("yyyy年M月d日");
                        new AlterDialogBuilder(this)
                                .setTitle(R.string.tips)
                                .setMessage(String.format("新起租日：%s与原起租日间隔超过30天，是否确认变更？", format.format(newDate)))
                                .setPositiveButton(R.string.confirm, (dialog, which) -> onAppendRentalConfirm(rentDate, dialog, which))
                                .setNegativeButton(R.string.cancel, ContractChangeActivity::cancelDialog)
                                .show(getSupportFragmentManager());
                    } else {
                        presenter.setAppendRentalDay(contractId, rentDate);
                    }
                }
                break;
            case TYPE_BILL_WAY:
                /*账单合并*/
                if (AppUtils.isCollectionNotEmpty(specifyBillWayList)) {
                    // Uses the same selected-id join as onSpecifyBillWayClick, with the mergeType
                    // from the last split or merge tap.
                    StringBuilder builder = new StringBuilder();
                    for (int i = 0; i < specifyBillWayList.size(); i++) {
                        if (specifyBillWayList.get(i).getIsSelectItem() == 2) {
                            builder.append(specifyBillWayList.get(i).getBillId()).append(",");
                        }
                    }
                    String billResult = "";
                    if (builder.length() > 0) {
                        billResult = builder.substring(0, builder.length() - 1);
                    }
                    presenter.setAppendBillWay(contractId, billResult, mergeType);
                }
                break;

            case TYPE_CHANGE_HOUSE: {
                /*换房*/
                String fixCostResult = "";
                // The fee JSON is built only when fees were added; if one lacks an amount,
                // submitting stops with a toast.
                if (fixCostAdapter != null && AppUtils.isCollectionNotEmpty(fixCostAdapter.getItems())) {
                    fixCostResult = buildFixedCostJson(fixCostAdapter);
                    if (TextUtils.isEmpty(fixCostResult)) {
                        AppUtils.showToast(this, "请输入固定费用金额!");
                        return;
                    }
                }
                presenter.setAppendChangeHouse(contractId, houseId, priceType, fixCostResult, changeHouseEditText.getText().toString());
                break;
            }
            case TYPE_EXTRA_RULES:
                /*其他规则*/
                if (extraRulesFragment != null) {
                    String extraRules = extraRulesFragment.getNewRules();
                    presenter.httpSetNewExtraRules(contractId, extraRules);
                }
                break;
            case TYPE_PHOTO: {
                /*照片*/
                if (photoFragment != null) {
                    List<String> oldPhotoIds = photoFragment.getNewPhotoIds();
                    List<String> newPhotoPaths = photoFragment.getNewPhotoPaths();
                    // If neither list has entries, nothing is sent.
                    if (!AppUtils.isCollectionNotEmpty(oldPhotoIds)
                            && !AppUtils.isCollectionNotEmpty(newPhotoPaths)) {
                        AppUtils.showToastMessage("似乎什么都没有改变");
                        return;
                    }

                    // New local files are uploaded first and the save happens in the upload
                    // callback. Otherwise the ids are saved at once with null urls.
                    if (newPhotoPaths != null && newPhotoPaths.size() != 0) {
                        //还有新照片要上传,需要先上传图片文件
                        uploadPhotos(oldPhotoIds, newPhotoPaths);
                    } else {
                        presenter.httpSaveContractPhotos(contractId, null, oldPhotoIds);
                    }
                }

                break;
            }
            case TYPE_LAST_SIGN_DATE:
                /*最晚签约日*/
                if (lastSignDateFragment != null) {
                    String newLastSignDate = lastSignDateFragment.getNewLastSignDate();
                    if (TextUtils.isEmpty(newLastSignDate)) {
                        AppUtils.showToastMessage("您还没有选择最晚签约日哦");
                    } else {
                        presenter.saveNewLastSignDate(contractId, newLastSignDate);
                    }
                }
                break;
        }
    }

    /**
     * Shows a loading message, uploads every path as a File, and writes each result's name into
     * urls at that file's position. The array order therefore follows newPhotoPaths whatever order
     * the uploads finish in.
     */
    @SuppressWarnings("Convert2Lambda")
    private void uploadPhotos(List<String> oldPhotoIds, List<String> newPhotoPaths) {
        showLoadingMsg("上传图片中...");
        final String[] urls = new String[newPhotoPaths.size()];
        List<File> photoFiles = new ArrayList<>(newPhotoPaths.size());
        for (String photo : newPhotoPaths) {
            photoFiles.add(new File(photo));
        }
        FileUploader.uploadFiles(photoFiles, null, new UploaderResultListener() {
            @Override
            public void onFail(@NonNull UploadFileBean file,
                               @Nullable ClientException clientExcepion,
                               @Nullable ServiceException serviceException) {
                // Any failure shows a toast and hides the loading dialog; no save is made.
                AppUtils.showToastMessage("上传图片失败");
                hideLoadingDialog();
            }

            @Override
            public void onSuccess(@NonNull UploadFileBean file, boolean isSuccess) {
                urls[file.getFilePosition()] = file.getName();
                // Saves only when the listener reports isSuccess, passing the urls gathered so far
                // together with the id list.
                if (isSuccess) {
                    presenter.httpSaveContractPhotos(contractId, urls, oldPhotoIds);
                    hideLoadingDialog();
                }
            }
        });
    }

    /**
     * @return 构造添加的固定费用
     */
    private String buildFixedCostJson(AddFixCostAdapter fixCostAdapter) {
        // Returns a JSON object mapping fid to amount. For example, fids 3 and 7 with fees 100 and
        // 50 give {"3":100,"7":50}. It returns "" for an empty list or as soon as any fee has no
        // amount, and callers read "" as either case.
        List<ChangeLeaseHouseEntity.FixedCostSelectBean> addedFixedCosts = fixCostAdapter.getItems();
        if (AppUtils.isCollectionNotEmpty(addedFixedCosts)) {
            /*更改固定费用*/
            StringBuilder builder = new StringBuilder();
            builder.append("{");
            for (int i = 0; i < addedFixedCosts.size(); i++) {
                String fixFeeAmount = addedFixedCosts.get(i).getInputFee();
                if (TextUtils.isEmpty(addedFixedCosts.get(i).getInputFee())) {
                    return "";
                }
                builder.append("\"")
                        .append(addedFixedCosts.get(i).getFid())
                        .append("\":")
                        .append(fixFeeAmount);
                if (i != addedFixedCosts.size() - 1) {
                    builder.append(",");
                } else {
                    builder.append("}");
                }
            }
            return builder.toString();
        }
        return "";
    }

    /**
     * 置后增加一条费用至当前列表中
     */
    private void addFixedCost(ItemListHolder<ChangeLeaseHouseEntity.FixedCostSelectBean> adapter, ChangeLeaseHouseEntity.FixedCostSelectBean newCost) {
        // Duplicates are found with indexOf, so equality of FixedCostSelectBean decides; a
        // repeated fee shows some_fee_has_added and is not added.
        if (adapter.getItems().indexOf(newCost) > -1) {
            AppUtils.showToast(this, String.format(getString(R.string.some_fee_has_added), newCost.getName()));
            return;
        }
        // Adding a cost enables submit only for the fixed-cost type.
        if (TextUtils.equals(changeType, TYPE_FIXED_COST)) {
            confirmTextView.setEnabled(true);
        }
        adapter.addItem(newCost);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result from the house chooser started with request code 7: it stores houseId, shows the
        // address, and shows the house layout only when the address is non-empty.
        if (requestCode == TYPE_EXTRA_RULES_CODE && resultCode == RESULT_OK && data != null) {
            /*换房流程，返回*/
            String searchAddress = data.getStringExtra("detailAddress");
            houseId = data.getStringExtra("houseId");
            newValueText.setText(searchAddress);
            confirmTextView.setEnabled(true);
            if (TextUtils.isEmpty(searchAddress)) {
                houseLayout.setVisibility(View.GONE);
            } else {
                houseLayout.setVisibility(View.VISIBLE);
            }
        } else if (requestCode == TYPE_PHOTO_CODE) {
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    public void showLoadingPage() {
        mLoadingStatusComponent.showLoadingPage();
    }

    @Override
    public void showErrorPage() {
        mLoadingStatusComponent.showErrorPage();
    }

    @Override
    public void showDataPage() {
        mLoadingStatusComponent.showDataPage();
    }

    /**
     * Any request error shows its message and switches to the error page, from which retry reloads
     * the type.
     */
    @Override
    public void showRequestError(String message) {
        AppUtils.showToast(ContractChangeActivity.this, message);
        mLoadingStatusComponent.showErrorPage();
    }

    @Override
    public void showReadyRentDay(ChangeLeaseRentDay data) {
        /*获取原数据*/
        oldLabelText.setText("原提前交租日");
        // Type 1 shows the fixed day. Otherwise the sign of dayAhead picks the wording, for
        // example -3 is shown as "每期延后3天". submitChange parses these forms back.
        if (data.getPayDateType() == 1) {
            oldValueText.setText(String.format(Locale.CHINA, "固定每月%d日", data.getFixedDayDhead()));
        } else if (data.getDayAhead() >= 0) {
            oldValueText.setText(String.format(Locale.CHINA, "每期提前%d天", data.getDayAhead()));
        } else {
            oldValueText.setText(String.format(Locale.CHINA, "每期延后%d天", -data.getDayAhead()));
        }
        newLabelText.setText("新提前交租天数");
        newValueText.setText("");
        newValueText.setHint("请选择提前交租天数");
    }

    /**
     * The fragment types enable submit as soon as their initial data arrives.
     */
    @Override
    public void getExtraRuleChangeInitDataSuccess(ExtraRulesChangeInitResp data) {
        if (extraRulesFragment != null) {
            extraRulesFragment.showRules(data);
        }
        confirmTextView.setEnabled(true);
    }

    @Override
    public void getChangeContractPhotoInitDataSuccess(ChangeContractPhotoInitResp data) {
        if (photoFragment != null) {
            photoFragment.showPhotos(data);
        }
        confirmTextView.setEnabled(true);
    }

    @Override
    public void getOldLastSignDateSuccess(String oldLastSignDate) {
        if (lastSignDateFragment != null) {
            lastSignDateFragment.setOldLastSignDate(oldLastSignDate);
        }
        confirmTextView.setEnabled(true);
    }

    /**
     * Keeps the list so submitChange reads the same items the adapter marks. A new adapter is
     * bound to the shared recycler view on each call.
     */
    @Override
    public void showGetSpecifyBillWay(final ArrayList<ChangeSpecifyBillWayEntity> specifyBillWayEntities) {
        specifyBillWayList = specifyBillWayEntities;
        billRentWayAdapter = new ContractBillRentWayAdapter();
        billRentWayAdapter.bindToRecyclerView(recyclerView);
        billRentWayAdapter.addData(specifyBillWayEntities);
        billRentWayAdapter.setOnItemChildClickListener((baseQuickAdapter, view, position) -> onSpecifyBillWayClick(specifyBillWayEntities, baseQuickAdapter, view, position));
    }

    @Override
    public void showGetBillDateSuc(ChangeLeaseBillDateEntity entity) {
        // Selections in the bill date adapter go to onBillDateSelected, which stores them and sets
        // the submit state.
        ContractBillDateAdapter billDateAdapter = new ContractBillDateAdapter(this);
        billDateAdapter.bindToRecyclerView(recyclerView);
        billDateAdapter.addData(entity);
        billDateAdapter.setListener((billDateEntities, text) -> onBillDateSelected(billDateEntities, text));
    }

    @Override
    public void showGetCostSuc(ChangeLeaseHouseEntity data) {
        houseEntity = data;
        List<ChangeLeaseHouseEntity.FixedCostSelectedBean> selectedBeans = data.getFixedCostSelected();
        oldLabelText.setText("原固定费用");
        newLabelText.setText("新固定费用");
        // Shows each selected fee as name plus amount plus "元/月", one per line. For example, two
        // fees give "A100元/月\nB50元/月", and no fees show "0". The cost type's submit is enabled
        // here.
        StringBuilder resultBuilder = new StringBuilder();
        if (AppUtils.isCollectionNotEmpty(selectedBeans)) {
            for (int i = 0; i < selectedBeans.size(); i++) {
                resultBuilder.append(selectedBeans.get(i).getFeeName())
                        .append(selectedBeans.get(i).getAmount())
                        .append("元/月");
                if (i != selectedBeans.size() - 1) {
                    resultBuilder.append("\n");
                }
            }
            oldValueText.setText(resultBuilder.toString());
        } else {
            oldValueText.setText("0");
        }
        confirmTextView.setEnabled(true);
    }

    @Override
    public void showGetHouseSuc(ChangeLeaseHouseEntity data) {
        // Resets the new address and selects the equal-price option, so a previous house choice's
        // styling does not carry over.
        houseEntity = data;
        oldLabelText.setText("原地址");
        oldValueText.setText(data.getAddress());
        newLabelText.setText("新地址");
        newValueText.setVisibility(View.VISIBLE);
        newValueText.setText("");
        newValueText.setHint("请选择");
        monthRentText.setText(data.getMonthRent());
        priceType = "1";
        equalPriceButton.setTextColor(Color.WHITE);
        equalPriceButton.setSolidColor(ContextCompat.getColor(this, R.color.color_699df1));
        notEqualPriceButton.setTextColor(ContextCompat.getColor(this, R.color.color_699df1));
        notEqualPriceButton.setSolidColor(Color.WHITE);
        notEqualPriceLayout.setVisibility(View.GONE);
    }

    @Override
    public void showGetBillWaySuc(ChangeLeaseBillWayEntity data) {
        // Keeps the data that showRentWayDialog lists and onRentWayConfirm maps back to a wid.
        billWayEntity = data;
        oldLabelText.setText("原交租方式");
        if (TextUtils.isEmpty(data.getWayRent())) {
            oldValueText.setText("暂无数据");
        } else {
            oldValueText.setText(data.getWayRent());
        }
        newLabelText.setText("新交租方式");
        newValueText.setText("");
        newValueText.setHint("请选择交租方式");
    }

    @Override
    public void showGetRenterDateSuc(ChangeLeaseDateEntity entity) {
        // Stored for showStartDateDialog, which needs the original start time and the day limit.
        startDateEntity = entity;
        oldLabelText.setText("原起租日");
        oldValueText.setText(entity.getStartTime());
        newLabelText.setText("新起租日");
        newValueText.setText("");
        newValueText.setHint("请选择起租日期");
    }

    @Override
    public void setTryBillWaySuc(ArrayList<ContractSplitEntity> enties) {
        //设置账单方式，分开或者合并是否有效（是否能成功分开合并）
        if (billRentWayAdapter != null) {
            billRentWayAdapter.showSplitList(enties);
            confirmTextView.setEnabled(true);
        }
    }

    /**
     * Reads e_contract_url from the response JSON, and any parse error counts as no URL. With no
     * URL the screen finishes through code 8. With a URL it opens the signing page for this
     * contract with entrance 3 and request code 8, so returning from it also finishes.
     */
    @Override
    public void setChangeTermSuc(String s) {
        String resultObj;
        try {
            Type type = new TypeToken<Map<String, String>>() {
            }.getType();
            Map<String, String> jsonMap = GsonUtil.getGson().fromJson(s, type);
            resultObj = jsonMap.get("e_contract_url");
        } catch (Exception e) {
            resultObj = "";
        }
        if (TextUtils.isEmpty(resultObj)) {
            onActivityResult(8, Activity.RESULT_OK, null);
            return;
        }
        Map<String, Object> params = new ArrayMap<>();
        params.put("contract_id", contractId);
        params.put("entrance", 3);
        /*直接拉取签约页面*/
        ContractSignHelper.goSignPageNew(
                ContractChangeActivity.this,
                params,
                ContractSignType.CHANGE,
                8,
                resultObj
        );
    }

    /**
     * Handles the extra rules save the same way as setChangeTermSuc: a signing URL opens the
     * signing page, otherwise the screen finishes.
     */
    @Override
    public void setNewExtraRulesSuccess(String s) {
        String resultObj;
        try {
            Type type = new TypeToken<Map<String, String>>() {
            }.getType();
            Map<String, String> jsonMap = GsonUtil.getGson().fromJson(s, type);
            resultObj = jsonMap.get("e_contract_url");
        } catch (Exception e) {
            resultObj = "";
        }
        if (TextUtils.isEmpty(resultObj)) {
            onActivityResult(8, Activity.RESULT_OK, null);
            return;
        }
        Map<String, Object> params = new ArrayMap<>();
        params.put("contract_id", contractId);
        params.put("entrance", 3);
        /*直接拉取签约页面*/
        ContractSignHelper.goSignPageNew(
                ContractChangeActivity.this,
                params,
                ContractSignType.CHANGE,
                8,
                resultObj
        );
    }

    /**
     * Handles the photo save the same way: a signing URL opens the signing page, otherwise the
     * screen finishes.
     */
    @Override
    public void saveContractPhotoSuccess(String s) {
        String resultObj;
        try {
            Type type = new TypeToken<Map<String, String>>() {
            }.getType();
            Map<String, String> jsonMap = GsonUtil.getGson().fromJson(s, type);
            resultObj = jsonMap.get("e_contract_url");
        } catch (Exception e) {
            resultObj = "";
        }
        if (TextUtils.isEmpty(resultObj)) {
            onActivityResult(8, Activity.RESULT_OK, null);
            return;
        }
        Map<String, Object> params = new ArrayMap<>();
        params.put("contract_id", contractId);
        params.put("entrance", 3);
        /*直接拉取签约页面*/
        ContractSignHelper.goSignPageNew(
                ContractChangeActivity.this,
                params,
                ContractSignType.CHANGE,
                8,
                resultObj
        );
    }

    /**
     * Handles the last sign date save the same way: a signing URL opens the signing page,
     * otherwise the screen finishes.
     */
    @Override
    public void saveNewLastSignDateSuccess(String s) {
        String resultObj;
        try {
            Type type = new TypeToken<Map<String, String>>() {
            }.getType();
            Map<String, String> jsonMap = GsonUtil.getGson().fromJson(s, type);
            resultObj = jsonMap.get("e_contract_url");
        } catch (Exception e) {
            resultObj = "";
        }
        if (TextUtils.isEmpty(resultObj)) {
            onActivityResult(8, Activity.RESULT_OK, null);
            return;
        }
        Map<String, Object> params = new ArrayMap<>();
        params.put("contract_id", contractId);
        params.put("entrance", 3);
        /*直接拉取签约页面*/
        ContractSignHelper.goSignPageNew(
                ContractChangeActivity.this,
                params,
                ContractSignType.CHANGE,
                8,
                resultObj
        );
    }

    /**
     * After the base retry, reloads the current type's data; with no type set, loadTypeData does
     * nothing.
     */
    @Override
    public void retryLoading() {
        super.retryLoading();
        loadTypeData(changeType);
    }
}
