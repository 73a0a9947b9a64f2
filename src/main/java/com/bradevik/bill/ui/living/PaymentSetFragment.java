/*
 * Lets the user set up a house's shared payment: the hold number, the paying company, whether
 * bills are split automatically, and how the split is made among rooms. beforeFirstVisible wires
 * the views and loads the saved setup, and fillPaymentSet puts that setup on screen. Each change
 * to the split way, the room selection or the people counts reruns calculateRatios, which rewrites
 * each room's ratio strings in the adapter. submitPaymentSet checks the inputs and that the ratios
 * add up to about 100, then posts everything. holdType and houseId come from the arguments through
 * initData3.
 */
package com.bradevik.bill.ui.living;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.Nullable;
import androidx.collection.ArrayMap;
import androidx.recyclerview.widget.RecyclerView;

import app.callback.LoadingObserver;
import app.loading.LoadingPage;

import com.elvalio.baseui.dialog.BltMessageDialog;
import com.elvalio.baseui.dialog.base.BltBaseDialog;
import com.elvalio.baseui.toast.ToastUtils;
import com.elvalio.baseui.widget.BltSwitch;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.bradevik.basic.net.BltRequest;
import com.bradevik.basic.net.observer.LoadingHttpObserver;
import com.bradevik.basic.ui.BaseTabFragment;
import com.bradevik.basic.ui.mvp2.BasePresenterInterface;
import com.bradevik.basic.utils.AppUtils;
import com.bradevik.basic.utils.GsonUtil;
import com.bradevik.basic.widgets.BltTextView;
import com.bradevik.bill.R;
import com.bradevik.bill.entity.CompanyResp;
import com.bradevik.bill.entity.PaymentSetEntity;
import com.bradevik.bill.ui.living.adapter.HousePaymentSetAdapter;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.Unit;

public class PaymentSetFragment extends BaseTabFragment {
    /**
     * These are the two values autoDistributeBills can take, and it is sent as
     * auto_distribute_bills on submit.
     */
    private static final int DISTRIBUTE_OFF = 0;
    private static final int DISTRIBUTE_ON = 1;
    /**
     * It is bound to loadingView in initView and passed to the load observer, and its retry action
     * runs loadData again.
     */
    private final LoadingPage requestHelper = new LoadingPage();
    private HousePaymentSetAdapter houseAdapter;
    /**
     * Set either from the saved setup in fillPaymentSet or from the picker result in
     * onActivityResult. submitPaymentSet sends its id and name.
     */
    private CompanyResp.Item selectedCompany;
    public EditText etHoldNumber;
    public EditText etCompany;
    public BltSwitch switchAutoDistribute;
    public BltTextView tvExtra;
    public RadioGroup rgApportionWay;
    public RecyclerView rvHouseList;
    public BltTextView tvHint;
    public View layoutRatioTips;
    public View loadingView;
    /**
     * holdType stays 1 and houseId stays empty until initData3 copies them from the arguments.
     * They must be read before loadData runs, since loadData sends both.
     */
    private int holdType = 1;
    private String houseId = "";
    /**
     * 1 splits by people and 2 by room count. 3 is custom, for which calculateRatios leaves the
     * ratios as they are and only switches the adapter's edit mode.
     */
    private int apportionWay = 1;
    /**
     * onAutoDistributeChanged keeps this in step with the switch.
     */
    private int autoDistributeBills = DISTRIBUTE_ON;

    /**
     * Used by the system when it recreates the page; holdType and houseId come back from the
     * arguments.
     */
    public PaymentSetFragment() {
    }

    /**
     * This only writes the arguments. The fields keep their defaults until initData3 reads them
     * back.
     */
    public PaymentSetFragment(int holdType, String houseId) {
        Bundle args = new Bundle();
        args.putInt("holdType", holdType);
        args.putString("houseId", houseId);
        setArguments(args);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_payment_set;
    }

    /**
     * Routes clicks by view id. Request code 0 (company picker) and 1 (occupancy screen) are
     * matched again in onActivityResult.
     */
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.etPaymentCompany) {
            //支付公司
            Intent intent = new Intent(getActivity(), ChoosePaymentCompanyActivity.class);
            intent.putExtra("holdType", holdType);
            intent.putExtra("disable_choose_city", 1);
            startActivityForResult(intent, 0);
        } else if (id == R.id.bltTvSave) {
            submitPaymentSet();
        } else if (id == R.id.bltTvChangeMemberNum) {   //手动改入住人数
            // The screen opens only when there are rooms. The room list goes out under "roomData"
            // and comes back under the same key.
            if (houseAdapter != null && AppUtils.isNotEmpty(houseAdapter.getData())) {
                Intent intent = new Intent(getActivity(), ModifyOccupancyActivity.class);
                intent.putParcelableArrayListExtra("roomData", (ArrayList<? extends Parcelable>) houseAdapter.getData());
                startActivityForResult(intent, 1);
            }
        } else if (id == R.id.tvTitleLedgerAccountWay) {
            showFunctionExplain();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Code 0 returns the picked company under "data". Code 1 returns the edited room list,
        // which replaces the adapter data. The split is then rerun with newData false, because the
        // adapter already holds that list.
        if (requestCode == 0 && resultCode == Activity.RESULT_OK) {
            //选完支付公司
            selectedCompany = data.getParcelableExtra("data");
            etCompany.setText(selectedCompany.getHoldCompanyName().trim());
        } else if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            //修改入住人数
            ArrayList<PaymentSetEntity.HouseBean> finalBillList = data.getParcelableArrayListExtra("roomData");
            // If the returned list has no elements, the rooms stay as they were.
            if (AppUtils.hasElements(finalBillList)) {
                houseAdapter.setNewData(finalBillList);
                calculateRatios(apportionWay, houseAdapter.getData(), false);
            }
        }
    }

    @Override
    public BasePresenterInterface createPresenter() {
        return null;
    }

    @Override
    public void beforeFirstVisible() {
        super.beforeFirstVisible();
        // Views are wired before the first load, so the adapter and listeners exist by the time
        // fillPaymentSet runs.
        initView();
        loadData();
    }

    private void initView() {
        requestHelper.bind(loadingView, this::retryLoad);
        switchAutoDistribute.setOnStatusChangeListener(this::onAutoDistributeChanged);
        // The adapter must exist before any calculateRatios call, because that method uses
        // houseAdapter directly.
        houseAdapter = new HousePaymentSetAdapter();
        houseAdapter.setOnPeopleCntChange(this::onHouseDataChanged);
        houseAdapter.bindToRecyclerView(rvHouseList);
        houseAdapter.setOnItemChildClickListener(this::onHouseItemChildClick);
        rgApportionWay.setOnCheckedChangeListener(this::onApportionWayChanged);
    }

    private void loadData() {
        // Posts house_id and type to the detail endpoint. The observer is tied to requestHelper
        // and passes a non-null result on to fillPaymentSet.
        new BltRequest.RequestStarter(this)
                .post("Lifepayment/lifePayCostConfigDetail")
                .addParam("house_id", houseId)
                .addIntParam("type", holdType)
                .build().execute(new LoadingHttpObserver<PaymentSetEntity>(requestHelper) {
            @Override
            public void onResultOk(PaymentSetEntity data) {
                super.onResultOk(data);
                if (data == null) {
                    return;
                }
                fillPaymentSet(data);
            }
        });
    }

    private void fillPaymentSet(PaymentSetEntity data) {
        // A setup with no rooms leaves the screen untouched, including the hold number and
        // company.
        if (AppUtils.isNotEmpty(data.getAllHouseList())) {
            etHoldNumber.setText(data.getHoldNumber());
            // The company is restored only when both the name and the id have text, so
            // submitPaymentSet later has an id to send.
            if (AppUtils.hasText(data.getCompanyName()) && AppUtils.hasText(data.getCompanyId())) {
                etCompany.setText(data.getCompanyName());
                selectedCompany = new CompanyResp.Item();
                selectedCompany.setHoldCompanyName(data.getCompanyName());
                selectedCompany.setHoldCompanyId(data.getCompanyId());
            }
            // Auto-distribute counts as on only for the string "1". The tips and the room list are
            // shown only then, as onAutoDistributeChanged does.
            switchAutoDistribute.setChecked("1".equals(data.getAutoDistributeBills()));
            layoutRatioTips.setVisibility("1".equals(data.getAutoDistributeBills()) ? View.VISIBLE : View.GONE);
            rvHouseList.setVisibility("1".equals(data.getAutoDistributeBills()) ? View.VISIBLE : View.GONE);
            // Ways 1 to 3 map to the radio children at index 0 to 2. Checking a different button
            // fires onApportionWayChanged, which updates apportionWay before the call below. If
            // that button is already checked, nothing fires and apportionWay keeps its value.
            RadioButton defaultWay = (RadioButton) rgApportionWay.getChildAt(data.getApportionWay() - 1);
            defaultWay.setChecked(true);
            // newData true makes calculateRatios hand the server list to the adapter through
            // setNewData once the ratios are filled in.
            calculateRatios(apportionWay, data.getAllHouseList(), true);
        }
    }

    /**
     * These callbacks return Unit because the listeners they are passed to expect Kotlin function
     * types.
     */
    private Unit retryLoad() {
        loadData();
        return Unit.INSTANCE;
    }

    private Unit onAutoDistributeChanged(Boolean checked) {
        layoutRatioTips.setVisibility(checked ? View.VISIBLE : View.GONE);
        rvHouseList.setVisibility(checked ? View.VISIBLE : View.GONE);
        autoDistributeBills = checked ? DISTRIBUTE_ON : DISTRIBUTE_OFF;
        return Unit.INSTANCE;
    }

    private Unit onHouseDataChanged() {
        calculateRatios(apportionWay, houseAdapter.getData(), false);
        return Unit.INSTANCE;
    }

    /**
     * Reads the check view's current state: a checked view sets isSelect to "0" and an unchecked
     * one sets "1". The row is then refreshed and the split recomputed.
     */
    private void onHouseItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        int id = view.getId();
        if (id == R.id.ctv) {
            CheckedTextView ctv = (CheckedTextView) view;
            houseAdapter.getData().get(position).setIsSelect(!ctv.isChecked() ? "1" : "0");
            houseAdapter.notifyItemChanged(position);
            calculateRatios(apportionWay, houseAdapter.getData(), false);
        }
    }

    @SensorsDataInstrumented
    private void onApportionWayChanged(RadioGroup group, int checkedId) {
        if (checkedId == R.id.bltTvAverageByPersonNum) {
            apportionWay = 1;
        } else if (checkedId == R.id.bltTvAverageByRoomNum) {
            apportionWay = 2;
        } else if (checkedId == R.id.bltTvCustom) {
            apportionWay = 3;
        }
        calculateRatios(apportionWay, houseAdapter.getData(), false);
        SensorsDataAutoTrackHelper.trackRadioGroup(group, checkedId);
    }

    /**
     * Closes the dialog whichever button is pressed.
     */
    private static void dismissExplainDialog(BltMessageDialog msgDialog, BltBaseDialog dialog, int which) {
        msgDialog.dismiss();
    }

    private void showFunctionExplain() {
        BltMessageDialog msgDialog = new BltMessageDialog();
        msgDialog.setButtonCount(1);
        msgDialog.setTitle("功能说明");
        msgDialog.setMessage(getString(R.string.function_explain));
        msgDialog.setNatureText("我知道了");
        // getActivity() must be non-null here, both for the color and for the fragment manager.
        msgDialog.setNatureTextColor(getActivity().getResources().getColor(R.color.blue_4e8cee));
        msgDialog.showInManager(getActivity().getSupportFragmentManager());
        msgDialog.setOnButtonClickListener((dialog, which) -> dismissExplainDialog(msgDialog, dialog, which));
    }

    /**
     * Returns the room's people count, the one the occupancy screen and a renter tap set.
     */
    private int getSelectedPeopleNum(PaymentSetEntity.HouseBean data) {
        return data.getPeopleNum();
    }

    /**
     * For way 1 (by people) or way 2 (by room), this rewrites each room's ratio and realRatio
     * strings. ratio splits among all selected rooms, while realRatio splits only among selected
     * rooms with hasContract "1". Way 3 leaves both untouched. Either way the adapter's edit mode
     * follows apportionWay, and newData chooses setNewData over a plain refresh.
     */
    private void calculateRatios(int apportionWay, List<PaymentSetEntity.HouseBean> data, boolean newData) {
        // Empty data returns before the edit mode is set or the adapter refreshed.
        if (!AppUtils.isNotEmpty(data)) {
            return;
        }
        if (apportionWay == 1 || apportionWay == 2) {
            // One pass builds four sums. People and rooms are counted over selected rooms, and
            // again over selected rooms with a contract. A room whose people count is 0 or less
            // adds to neither people sum, but still counts as a room.
            int selectedPeopleSum = 0;
            int selectedHousesSum = 0;
            int realPeopleSum = 0;
            int realHouseSum = 0;
            for (int i = 0; i < data.size(); i++) {
                int peopleNum = getSelectedPeopleNum(data.get(i));
                if ("1".equals(data.get(i).getHasContract()) &&
                        "1".equals(data.get(i).getIsSelect()) &&
                        peopleNum > 0) {
                    realPeopleSum += peopleNum;
                }
                if ("1".equals(data.get(i).getHasContract()) &&
                        "1".equals(data.get(i).getIsSelect())) {
                    realHouseSum++;
                }
                if ("1".equals(data.get(i).getIsSelect()) && peopleNum > 0) {
                    selectedPeopleSum += peopleNum;
                }
                if ("1".equals(data.get(i).getIsSelect())) {
                    selectedHousesSum++;
                }
            }

            // Example, by people, with three selected rooms of 2, 1 and 1 people: the sum is 4, so
            // the rooms get 0.5000, 0.2500 and 0.2500. By room, three selected rooms each get 1/3,
            // formatted as 0.3333.
            for (PaymentSetEntity.HouseBean item : data) {
                int itemPeopleSum = getSelectedPeopleNum(item);
                if ("1".equals(item.getIsSelect())) {
                    if (apportionWay == 1 && selectedPeopleSum > 0) {
                        DecimalFormat df = new DecimalFormat("#,####0.0000");
                        item.setRatio(df.format((1f / selectedPeopleSum) * itemPeopleSum));
                    } else if (apportionWay == 2 && selectedHousesSum > 0) {
                        DecimalFormat df = new DecimalFormat("#,####0.0000");
                        item.setRatio(df.format(1f / selectedHousesSum));
                    }

                    // A selected room without a contract, or any room when the matching real sum
                    // is 0, gets realRatio "0.00".
                    if ("1".equals(item.getHasContract()) && apportionWay == 1 && realPeopleSum > 0) {
                        DecimalFormat df = new DecimalFormat("#,####0.0000");
                        item.setRealRatio(df.format((1f / realPeopleSum) * itemPeopleSum));
                    } else if ("1".equals(item.getHasContract()) && apportionWay == 2 && realHouseSum > 0) {
                        DecimalFormat df = new DecimalFormat("#,####0.0000");
                        item.setRealRatio(df.format(1f / realHouseSum));
                    } else if (apportionWay == 1 || apportionWay == 2) {
                        item.setRealRatio("0.00");
                    }
                } else {
                    // Unselected rooms get "0.00" for both, so they add nothing to the total
                    // checked on submit.
                    item.setRatio("0.00");
                    item.setRealRatio("0.00");
                }
            }
        }
        houseAdapter.setEditMode(apportionWay);
        if (newData) {
            houseAdapter.setNewData(data);
        } else {
            houseAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 提交设置结果
     */
    private void submitPaymentSet() {
        // Nothing happens until initView has created the adapter.
        if (houseAdapter == null) {
            return;
        }
        if (!AppUtils.hasText(etHoldNumber.getText().toString().trim())) {
            ToastUtils.showWarning("请输入户号");
            return;
        }
        if (!AppUtils.hasText(etCompany.getText().toString().trim())) {
            ToastUtils.showWarning("请选择缴费单位");
            return;
        }
        // Each ratio with text is parsed and multiplied by 100 before summing. A "%" sign is
        // stripped first, but the value is still multiplied. Rooms with no ratio text add nothing.
        float sum = 0f;
        List<PaymentSetEntity.HouseBean> houses = houseAdapter.getData();
        for (PaymentSetEntity.HouseBean household : houses) {
            if (AppUtils.hasText(household.getRatio())) {
                if (household.getRatio().contains("%")) {
                    sum += Float.parseFloat(household.getRatio().replace("%", "")) * 100f;
                } else {
                    sum += Float.parseFloat(household.getRatio()) * 100f;
                }
            }
        }
        float left = 100f - sum;
        // The total passes only when it is above 99 and at most 100, which allows for four-place
        // rounding. Three rooms at 0.3333 give 99.99, leaving 0.01, which passes.
        if (left >= 1f || left < 0f) {
            ToastUtils.showWarning("分摊比例不等于100");
            return;
        }
        // One map per room, selected or not, holding its id, people count, select flag and ratio.
        // contract_id is the first contract marked "1" and is left out when there is none.
        List<ArrayMap> apportionRatio = new ArrayList<>();
        for (PaymentSetEntity.HouseBean item : houseAdapter.getData()) {
            ArrayMap<String, Object> apportionMap = new ArrayMap<>();
            apportionMap.put("house_id", item.getHouseId());
            apportionMap.put("people_num", getSelectedPeopleNum(item));
            apportionMap.put("is_select", item.getIsSelect());
            apportionMap.put("ratio", item.getRatio());
            if (item.getContractList() != null) {
                for (PaymentSetEntity.ContractList contract : item.getContractList()) {
                    if ("1".equals(contract.getIsSelect())) {
                        apportionMap.put("contract_id", contract.getContractId());
                        break;
                    }
                }
            }
            apportionRatio.add(apportionMap);
        }
        Map<String, Object> dataMap = new HashMap<>();
        dataMap.put("house_id", houseId);
        dataMap.put("type", holdType);
        // The room list goes as a single JSON string inside the form parameters.
        dataMap.put("apportion_ratio", GsonUtil.getGson().toJson(apportionRatio));
        dataMap.put("hold_number", etHoldNumber.getText().toString().trim());
        // The company id and name come from selectedCompany, which is set together with the
        // company text in fillPaymentSet and onActivityResult.
        dataMap.put("hold_company_id", selectedCompany.getHoldCompanyId());
        dataMap.put("hold_company_name", selectedCompany.getHoldCompanyName());
        dataMap.put("auto_distribute_bills", autoDistributeBills);
        dataMap.put("apportion_way", apportionWay);
        new BltRequest.RequestStarter(this)
                .post("Lifepayment/lifePayCostConfigSubmit")
                .addParams(dataMap)
                .build().execute(new LoadingObserver<String>(getActivity()) {
            @Override
            public void onResultOk(String message) {
                // Only the success path is handled here, with a toast.
                ToastUtils.showSuccess("保存成功");
            }
        });
    }

    @Override
    public void initData3(Bundle savedInstanceState) {
        // requireArguments throws when no arguments were set, so the fragment must be created with
        // the two-argument constructor or otherwise given arguments.
        holdType = requireArguments().getInt("holdType");
        houseId = requireArguments().getString("houseId");
    }
}
