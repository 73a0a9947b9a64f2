/*
 * Lets a user choose how a meter's electricity cost is split among houses (by house count, by head
 * count, or by custom percentages) and whether the circuit is total or independent. initData
 * resolves the house id and maker and asks the presenter for share info. showShareInfoSuc stores
 * the result, marks each house's current contract as selected, runs computeWeights, and has
 * applyShareWay write per-house percent strings that the adapter shows. Share-way tabs, join
 * toggles and the adapter's people-count callback all recompute these percents. Submit serializes
 * privateBeans to JSON and sends it to the presenter with circuitMode, shareMode and a total.
 */
package com.bradevik.landlord.device.meter.view;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.collection.ArrayMap;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.elvalio.baseui.toast.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzh.compiler.parceler.annotation.Arg;
import com.bradevik.basic.altertdialog.BltInputDialogParams;
import com.bradevik.basic.altertdialog.InputDialogBuilder;
import com.bradevik.basic.ui.mvp2.BaseActivity;
import com.bradevik.basic.utils.AppUtils;
import com.bradevik.basic.utils.GsonUtil;
import com.bradevik.basic.utils.StatusBarUtils;
import com.bradevik.basic.utils.StringUtils2;
import com.bradevik.basic.widgets.BltTextView;
import com.bradevik.basic.widgets.BltToolbar;
import com.bradevik.basic.widgets.snackbar.Prompt;
import com.bradevik.basic.widgets.snackbar.SnackbarHelper;
import com.bradevik.landlord.R;
import com.bradevik.landlord.device.meter.adapter.MeterShareWayAdapter;
import com.bradevik.landlord.device.meter.presenter.MeterShareWayPresenter;
import com.bradevik.landlord.device.meter.presenter.impl.MeterShareWayPresenterImpl;
import com.bradevik.landlord.device.meter.view.interfaces.MeterShareWayView;
import com.bradevik.landlord.entity.MeterDetailBean;
import com.bradevik.landlord.entity.MeterShareInfoEntity;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.Unit;

/**
 * 电表公摊方式设置activity
 */
@Route(path = "/deviceModule/meterChangeFeeModel")
public class MeterShareWayActivity extends BaseActivity<MeterShareWayPresenter> implements MeterShareWayView {
    /**
     * Adapter display mode used for the house and people ways; while the adapter is in this mode,
     * onItemChildClick does not open the percent dialog.
     */
    public static final String IS_INIT_KEY = "isInit";
    /**
     * Request code for MeterModifyHousePeopleActivity. A RESULT_OK carrying it resets the counters
     * and reloads, and lastRequestCode then makes the reload recompute percents from the local
     * counts instead of the server weights.
     */
    public static final int MODIFY_REQUEST_CODE = 1010;
    public View dividerView;
    public BltToolbar mToolbar;
    public BltTextView houseWayText;
    public BltTextView peopleWayText;
    public BltTextView customWayText;
    public LinearLayout contentLayout;
    public RecyclerView shareRecyclerView;
    public BltTextView modifyPeopleText;
    public BltTextView totalCircuitTab;
    public BltTextView shareIndependentText;
    public BltTextView independentCircuitTab;
    public Space loadingSpacer;

    /**
     * Filled from the "houseId" argument; initData replaces it from the intent's meter detail only
     * when it is blank.
     */
    @Arg("houseId")
    public String mHouseId;
    /**
     * Filled from the "marker" argument and passed to every presenter call; initData may overwrite
     * it from the meter detail.
     */
    @Arg("marker")
    public int mMaker;

    /**
     * Null until showShareInfoSuc succeeds, and the tab and circuit click handlers read it
     * directly.
     */
    private MeterShareInfoEntity shareInfo;

    private final MeterShareWayAdapter shareWayAdapter = new MeterShareWayAdapter();
    /**
     * Per-house rows shared with the adapter and mutated in place: join flag, percent, weights and
     * contract selection all live here.
     */
    private List<MeterShareInfoEntity.PrivateBean> privateBeans;
    private MeterDetailBean meterDetail;

    /**
     * String forms of the share ways, compared against String.valueOf of the server's numeric
     * shareWay in setShareWayTab.
     */
    private final String peopleWayValue = "2";
    private final String houseWayValue = "1";
    private final String customWayValue = "3";

    /**
     * Numeric share-way codes; houses, people and custom double as shareMode values sent on submit
     * and switched on in putWeight.
     */
    private final int noneWay = 0;
    private final int houseWay = 1;
    private final int peopleWay = 2;
    private final int customWay = 3;
    /**
     * shareWay is the tab currently shown, while shareMode is set by applyShareWay and decides
     * weights, contract rules and the total on submit; shareMode 0 blocks submitting.
     */
    private int shareWay;
    /**
     * Stays 0 until setCircuitTab receives 1 (total) or 2 (independent), and submit refuses 0.
     */
    private int circuitMode = 0;
    private int shareMode = 0;

    /**
     * Recomputed on each custom-mode submit from the joined houses' percents.
     */
    private double totalPercent;

    /**
     * Once it holds MODIFY_REQUEST_CODE it is never cleared, so every later load on this screen
     * uses userModified = 1.
     */
    private int lastRequestCode;
    private int inputPercent;
    /**
     * Accumulated by computeWeights; the people way submits totalPeople and the house way submits
     * houseCount, and houseCount also sets the equal split (1 / houseCount).
     */
    private int totalPeople, houseCount;

    @Override
    public int getLayoutId() {
        return R.layout.activity_meter_share_way;
    }

    @Override
    public void initStatusBar() {

    }

    @Override
    public MeterShareWayPresenter createPresenter() {
        // Falls back to entrance 1 when the intent carries no "ms_entrance".
        int entrance = getIntent().getIntExtra("ms_entrance", 1);
        return new MeterShareWayPresenterImpl(this, entrance);
    }

    @Override
    public void initData2(Bundle savedInstanceState) {
        StatusBarUtils.setColor(this, Color.WHITE);
        initData();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful return from the modify-people screen triggers a reload.
        if (resultCode == RESULT_OK) {
            if (requestCode == MODIFY_REQUEST_CODE) {
                lastRequestCode = requestCode;
                // computeWeights only adds to these counters, so without this reset the reload
                // would double the head count and house count.
                totalPeople = 0;
                houseCount = 0;
                inputPercent = 0;
                totalPercent = 0;
                initData();
            }
        }
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_modify_people:
                // Passes houseId → selected contract id so the modify screen starts from the
                // current choices; privateBeans must already be loaded.
                MeterModifyHousePeopleActivity.startActivity(this, String.valueOf(mHouseId), buildContractMap(), MODIFY_REQUEST_CODE);
                break;
            case R.id.tv_share_total:
                // Circuit type can change only when the server reports canChangeCircuit == 1;
                // otherwise the server's reason is shown and circuitMode is left as is.
                if (shareInfo.getCanChangeCircuit() != 1) {
                    ToastUtils.showError(shareInfo.getCannotChangeCircuitReason());
                    break;
                }
                setCircuitTab(1);
                break;
            case R.id.tv_share_independent:
                if (shareInfo.getCanChangeCircuit() != 1) {
                    ToastUtils.showError(shareInfo.getCannotChangeCircuitReason());
                    break;
                }
                setCircuitTab(2);
                break;

            case R.id.tv_share_way_house:
                // Restyles the tabs and toggles the renter column, then recomputes percents with
                // userModified = 1 (equal split for houses, fresh head counts for people, current
                // percents kept for custom).
                setShareWayTab(houseWayValue);
                applyShareWay(shareInfo, houseWay, 1);
                shareWay = houseWay;
                break;
            case R.id.tv_share_way_people:
                setShareWayTab(peopleWayValue);
                applyShareWay(shareInfo, peopleWay, 1);
                shareWay = peopleWay;
                break;
            case R.id.tv_share_way_custom:
                setShareWayTab(customWayValue);
                applyShareWay(shareInfo, customWay, 1);
                shareWay = customWay;
                break;
            case R.id.tv_share_submit:
                // Both a circuit type and a share mode must be chosen before building the request.
                if (circuitMode == 0) {
                    AppUtils.showToast(this, "请选择电路类型");
                    break;
                }
                if (shareMode == 0) {
                    AppUtils.showToast(MeterShareWayActivity.this, "请选择修改公摊类型");
                    break;
                }
                submitShare();
                break;
            default:
                break;
        }
    }

    @Override
    public void showError(String error) {
        SnackbarHelper.show(this, error, Prompt.ERROR);
    }

    @Override
    public void showLoadingPage() {
        super.showLoadingPage();
        // With no page manager yet, the spacer is shown and used as the host for the page view; on
        // later calls it is hidden and the existing manager shows loading.
        if (pageManager == null) {
            loadingSpacer.setVisibility(View.VISIBLE);
            attachPageView(R.id.meter_share_spacer);
        } else {
            loadingSpacer.setVisibility(View.GONE);
            pageManager.showLoading();
        }
    }

    @Override
    public void retryLoading() {
        initData();
    }

    @Override
    public void showShareInfoErr(String error) {
        SnackbarHelper.show(this, error, Prompt.ERROR);
        // Switches the page to content so a failed load does not leave the loading view in place.
        if (pageManager != null) {
            pageManager.showContent();
        }
    }

    @Override
    public void showShareInfoSuc(MeterShareInfoEntity data) {
        // A null result is ignored, leaving any previous share info and rows untouched.
        if (data == null) {
            return;
        }
        shareInfo = data;
        int way = shareInfo.getShareWay();
        // The server's shareWay is compared as a string; a value outside 1–3 leaves the tab
        // styling and renter column unchanged.
        setShareWayTab(String.valueOf(way));
        // setCircuitTab ignores values other than 1 and 2, so an unset server mode keeps
        // circuitMode at 0 and forces the user to pick one.
        setCircuitTab(shareInfo.getShareMode());
        // A missing private list becomes an empty list so the loops below and later handlers still
        // run.
        privateBeans = shareInfo.getPrivateX() != null ? shareInfo.getPrivateX() : new ArrayList<>();

        if (privateBeans != null) {
            // For each house, the contract whose id equals the house's contractId is marked
            // selected; only the first match is marked, and houses without contracts are skipped.
            for (MeterShareInfoEntity.PrivateBean privateX : privateBeans) {
                if (privateX.getContract_list() == null) {
                    continue;
                }
                for (MeterShareInfoEntity.Contract contract : privateX.getContract_list()) {
                    if (TextUtils.equals(contract.getContract_id(), privateX.getContractId())) {
                        contract.setIsSelect("1");
                        break;
                    }
                }
            }
        }
        // 预设当前权重
        computeWeights(privateBeans);

        // The layout manager, adapter and people-count callback are set again on every successful
        // load, including reloads.
        shareRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        shareRecyclerView.setAdapter(shareWayAdapter);
        shareWayAdapter.setPeopleCountCallback(this::reapplyShareWay);
        // After returning from the modify screen, percents come from local counts (userModified =
        // 1). Otherwise the house way uses server weight / totalWeight; for example, weights 1, 1,
        // 2 with totalWeight 4 give 25.0, 25.0 and 50.0.
        if (MODIFY_REQUEST_CODE == lastRequestCode) {
            applyShareWay(shareInfo, way, 1);
        } else {
            applyShareWay(shareInfo, way, 0);
        }
        shareWay = way;
        // Custom mode makes rows accept percent input; every other way uses the read-only init
        // mode.
        if (way == customWay) {
            shareWayAdapter.setDisplayData(privateBeans, "custom");
        } else {
            shareWayAdapter.setDisplayData(privateBeans, IS_INIT_KEY);
        }
        shareWayAdapter.setOnItemChildClickListener(this::onItemChildClick);
    }

    @Override
    public void showSuccess() {
        // Closes with RESULT_OK so the calling screen can react to the saved setting.
        SnackbarHelper.show(this, "设置成功", Prompt.SUCCESS);
        setResult(RESULT_OK);
        finish();
    }

    /**
     * Maps each house id to its first selected contract id. Houses with no selection are left out,
     * and a repeated house id keeps the later value.
     */
    private HashMap<String, String> buildContractMap() {
        HashMap<String, String> contractMap = new HashMap<>();
        for (MeterShareInfoEntity.PrivateBean privateBean : privateBeans) {
            String houseId = privateBean.getHouseId();
            if (privateBean.getContract_list() == null) {
                continue;
            }
            for (MeterShareInfoEntity.Contract contract : privateBean.getContract_list()) {
                if ("1".equals(contract.getIsSelect())) {
                    contractMap.put(houseId, contract.getContract_id());
                    break;
                }
            }
        }
        return contractMap;
    }

    /**
     * 计算选中人数
     */
    private int countSelectedPeople() {
        // Sums the people on the first selected contract of each joined house; a people_num that
        // does not parse adds nothing. For example, joined houses with 2 and 3 people plus an
        // unjoined house give 5.
        int totalPeople = 0;
        for (MeterShareInfoEntity.PrivateBean bean : privateBeans) {
            if (bean.getContract_list() == null) {
                continue;
            }
            if (1 == bean.getIsJoin() && AppUtils.isCollectionNotEmpty(bean.getContract_list())) {
                for (MeterShareInfoEntity.Contract c : bean.getContract_list()) {
                    if (!"1".equals(c.getIsSelect())) {
                        continue;
                    }
                    try {
                        int people = Integer.parseInt(c.getPeople_num());
                        totalPeople += people;
                    } catch (NumberFormatException ex) {
                        ex.printStackTrace();
                    }
                    break;
                }
            }
        }
        return totalPeople;
    }

    /**
     * The weight follows shareMode: houseWeight (set to 1 by computeWeights), peopleWeight, or the
     * percent string for custom; any other mode adds no weight key.
     */
    private void putWeight(MeterShareInfoEntity.PrivateBean b, Map<String, Object> map) {
        switch (shareMode) {
            case houseWay:
                map.put("weight", b.getHouseWeight());
                break;
            case peopleWay:
                map.put("weight", b.getPeopleWeight());
                break;
            case customWay:
                map.put("weight", b.getPercent());
                break;
            default:
        }
    }

    /**
     * 按人数分摊时重新计算比例
     */
    private Unit reapplyShareWay() {
        // Returns Unit because it serves as a Kotlin callback from the adapter. Totals and weights
        // are recounted; only people split percents depend on head counts, so other ways keep theirs.
        totalPeople = 0;
        houseCount = 0;
        computeWeights(privateBeans);
        if (shareWay == peopleWay) {
            applyShareWay(shareInfo, shareWay, 1);
            shareWayAdapter.setNewData(privateBeans);
        }
        return Unit.INSTANCE;
    }

    @Nullable
    private String buildShareJson() {
        boolean isJoin;
        // Builds one map per house, in row order, with house_id, is_join, weight and contract_id.
        List<Map<String, Object>> jsonData = new ArrayList<>(privateBeans.size());
        for (MeterShareInfoEntity.PrivateBean b : privateBeans) {
            Map<String, Object> map = new ArrayMap<>();
            map.put("house_id", b.getHouseId());
            map.put("is_join", b.getIsJoin());
            isJoin = b.getIsJoin() == 1;
            // Houses that do not take part are sent with weight 0 whatever their stored weights.
            if (!isJoin) {
                map.put("weight", 0);
            } else {
                putWeight(b, map);
            }
            // House and people ways need a tenant contract, taken from the first selected
            // contract. A joined house with none shows a toast and returns null to abort the
            // submit; other modes, and houses with no contract list, send "0".
            if ((shareMode == peopleWay || shareMode == houseWay) && b.getContract_list() != null) {
                for (MeterShareInfoEntity.Contract contract : b.getContract_list()) {
                    if (!"1".equals(contract.getIsSelect())) continue;
                    map.put("contract_id", contract.getContract_id());
                    break;
                }
                // Unjoined houses may go out without a contract_id key.
                if (isJoin && !map.containsKey("contract_id")) {
                    ToastUtils.showError("请选择" + b.getHouseDetail() + "的租客");
                    return null;
                }
            } else {
                map.put("contract_id", "0");
            }
            jsonData.add(map);
        }
        return GsonUtil.getGson().toJson(jsonData);
    }

    private void submitShare() {
        String shareJson = buildShareJson();    // 封装参数
        if (shareJson == null) return;
        // Custom percents of joined houses must add up to exactly 100, and blank percents count as
        // 0. For example, 33 + 33 + 34 is sent with total "100", while 33 + 33 + 33 = 99 only
        // shows a toast.
        if (shareMode == customWay) {
            totalPercent = 0;
            for (MeterShareInfoEntity.PrivateBean privateX : privateBeans) {
                if (privateX.getIsJoin() == 1) {
                    if (!TextUtils.isEmpty(privateX.getPercent())) {
                        totalPercent += Double.parseDouble(privateX.getPercent());
                    }
                }
            }
            if (totalPercent != 100) {
                Toast.makeText(this, "房间比例总和应等于100%", Toast.LENGTH_LONG).show();
            } else {
                presenter.setMeterShareWay(shareJson, mMaker, circuitMode, shareMode, "100");
            }
        } else if (shareMode == peopleWay) {
            // The people total is the field from computeWeights, which counts only houses with a
            // positive head count; the house way sends houseCount.
            presenter.setMeterShareWay(shareJson, mMaker, circuitMode, shareMode, String.valueOf(totalPeople));
        } else if (shareMode == houseWay) {
            presenter.setMeterShareWay(shareJson, mMaker, circuitMode, shareMode, String.valueOf(houseCount));
        }
    }

    private void initData() {
        //获得传过来的值
        meterDetail = (MeterDetailBean) getIntent().getSerializableExtra("HouseTitle");
        // Meter detail from the intent is used only when no houseId argument came in. The maker is
        // taken from it, and the last house with useType 1 supplies the house id.
        if (meterDetail != null && StringUtils2.isBlank(mHouseId)) {
            mMaker = meterDetail.getMaker();
            for (MeterDetailBean.HousesBean house : meterDetail.getHouses()) {
                if (house.getUseType() == 1) {
                    mHouseId = String.valueOf(house.getHouseId());
                }
            }
        }
        presenter.getMeterSharesInfo(String.valueOf(mHouseId), mMaker);
    }


    private void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // The percent dialog opens only while the adapter is in custom mode and only for a house
        // that takes part.
        if (view.getId() == R.id.ll_meter_more && !IS_INIT_KEY.equals(shareWayAdapter.displayMode)) {//输入分摊比例
            if (privateBeans.get(position).getIsJoin() == 1) {
                // Input is limited to five numeric characters, and the dialog stays open until it
                // is confirmed with a valid value or cancelled.
                new InputDialogBuilder(this)
                        .setInputFilter(new InputFilter.LengthFilter(5))
                        .setInputType(InputType.TYPE_CLASS_NUMBER)
                        .setDescription("请输入分摊比例")
                        .setUnit("%")
                        .setCancelable(false)
                        .setNegativeButton(R.string.cancel, MeterShareWayActivity::dismissDialog)
                        .setPositiveButton(R.string.confirm, (dialog, which) -> applyPercentInput(position, adapter, dialog, which))
                        .show(getSupportFragmentManager());
            } else {
                AppUtils.showToast(MeterShareWayActivity.this, "请先选中该房源参与公摊");
            }
        } else if (view.getId() == R.id.iv_select_house_public_stall) {
            // Flips the house's join flag and icon, then resets the counters, recounts weights and
            // reapplies the current way, so the house way re-splits equally among the joined
            // houses.
            ImageView imageView = view.findViewById(R.id.iv_select_house_public_stall);
            if (privateBeans.get(position).getIsJoin() == 0) {
                imageView.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_public_stall_true));
                privateBeans.get(position).setIsJoin(1);
            } else {
                imageView.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_public_stall_false));
                privateBeans.get(position).setIsJoin(0);
            }
            totalPeople = 0;
            houseCount = 0;
            computeWeights(privateBeans);// 统计权重
            applyShareWay(shareInfo, shareWay, 1);
            adapter.setNewData(privateBeans);
        }
    }

    /**
     * Cancel just closes the dialog without changing the row.
     */
    private static void dismissDialog(BltInputDialogParams.BltDialogInterface dialog, int which) {
        dialog.dismiss();
    }

    /**
     * Reads the trimmed input: empty, unparsable or negative input shows a warning and keeps the
     * dialog open. A valid value is stored as the row's percent and the list is refreshed; there
     * is no upper bound here, since the sum is checked on submit.
     */
    private void applyPercentInput(int position, BaseQuickAdapter adapter, BltInputDialogParams.BltDialogInterface dialog, int which) {
        String userInput = null;
        if (dialog.getInputContent() != null) {
            userInput = dialog.getInputContent().toString().trim();
        }
        if (TextUtils.isEmpty(userInput)) {
            dialog.showWarning("分摊比例不能为空");
        } else {
            try {
                inputPercent = Integer.parseInt(userInput);
                if (inputPercent < 0) {
                    dialog.showWarning("分摊比例不能小于0%");
                } else {
                    privateBeans.get(position).setPercent(String.valueOf(inputPercent));
                    adapter.setNewData(privateBeans);
                    dialog.dismiss();
                }
            } catch (Exception ex) {
                dialog.showWarning("输入不合法");
            }
        }
    }

    /**
     * 1 selects total and 2 selects independent, swapping the highlight colors and setting
     * circuitMode; any other value changes nothing.
     */
    private void setCircuitTab(int type) {
        if (type == 1) {
            totalCircuitTab.setTextColor(Color.WHITE);
            totalCircuitTab.setSolidColor(ContextCompat.getColor(this, R.color.F5A623));
            independentCircuitTab.setTextColor(ContextCompat.getColor(this, R.color.F5A623));
            independentCircuitTab.setSolidColor(Color.WHITE);
            circuitMode = 1;
        } else if (type == 2) {
            independentCircuitTab.setTextColor(Color.WHITE);
            independentCircuitTab.setSolidColor(ContextCompat.getColor(this, R.color.F5A623));
            totalCircuitTab.setTextColor(ContextCompat.getColor(this, R.color.F5A623));
            totalCircuitTab.setSolidColor(Color.WHITE);
            circuitMode = 2;
        }
    }


    /**
     * Highlights the chosen way and dims the other two; the renter column is shown for the house
     * and people ways and hidden for custom.
     */
    private void setShareWayTab(String way) {
        boolean showRenter = false;
        switch (way) {
            case houseWayValue:
                houseWayText.setTextColor(ContextCompat.getColor(this, R.color.F5A623));
                houseWayText.setStokeColor(ContextCompat.getColor(this, R.color.F5A623));
                peopleWayText.setTextColor(ContextCompat.getColor(this, R.color.color_9696a0));
                peopleWayText.setStokeColor(ContextCompat.getColor(this, R.color.e4e6f0));
                customWayText.setTextColor(ContextCompat.getColor(this, R.color.color_9696a0));
                customWayText.setStokeColor(ContextCompat.getColor(this, R.color.e4e6f0));
                showRenter = true;
                break;
            case peopleWayValue:
                peopleWayText.setTextColor(ContextCompat.getColor(this, R.color.F5A623));
                peopleWayText.setStokeColor(ContextCompat.getColor(this, R.color.F5A623));
                houseWayText.setTextColor(ContextCompat.getColor(this, R.color.color_9696a0));
                houseWayText.setStokeColor(ContextCompat.getColor(this, R.color.e4e6f0));
                customWayText.setTextColor(ContextCompat.getColor(this, R.color.color_9696a0));
                customWayText.setStokeColor(ContextCompat.getColor(this, R.color.e4e6f0));
                showRenter = true;
                break;
            case customWayValue:
                customWayText.setTextColor(ContextCompat.getColor(this, R.color.F5A623));
                customWayText.setStokeColor(ContextCompat.getColor(this, R.color.F5A623));
                peopleWayText.setTextColor(ContextCompat.getColor(this, R.color.color_9696a0));
                peopleWayText.setStokeColor(ContextCompat.getColor(this, R.color.e4e6f0));
                houseWayText.setTextColor(ContextCompat.getColor(this, R.color.color_9696a0));
                houseWayText.setStokeColor(ContextCompat.getColor(this, R.color.e4e6f0));
                showRenter = false;
                break;
            default:
                return;
        }
        shareWayAdapter.setShowRenters(showRenter);
    }

    /**
     * Writes each row's percent string for the given way. userModified 0 takes values from server
     * weights, and 1 uses locally counted data. noneWay zeroes every percent without touching
     * shareMode.
     */
    private void applyShareWay(MeterShareInfoEntity meterShareBean, int way, int userModified) {
        int totalWeight = meterShareBean.getTotalWeight();
        switch (way) {
            case noneWay:
                for (MeterShareInfoEntity.PrivateBean privateBean : privateBeans) {
                    privateBean.setPercent("0");
                }
                break;
            case houseWay:
                shareMode = houseWay;
                for (MeterShareInfoEntity.PrivateBean t : privateBeans) {
                    // Rows without contracts or not taking part get "0" and are excluded from the
                    // split.
                    if (!AppUtils.isCollectionNotEmpty(t.getContract_list()) || t.getIsJoin() != 1) {
                        t.setPercent("0");
                        continue;
                    }
                    double ratio = 0;
                    if (userModified == 0) {  // 首次加载
                        ratio = ((double) t.getWeight()) / totalWeight;
                    } else {  // 按参与房源数均摊
                        ratio = houseCount == 0 ? 0 : 1.0 / houseCount;
                    }
                    // Scales the ratio to a percent and rounds it half-up to one decimal. For
                    // example, houseCount 3 gives 33.333… and stores "33.3".
                    BigDecimal bigDecimal = new BigDecimal(String.valueOf(ratio * 100));
                    bigDecimal = bigDecimal.setScale(1, BigDecimal.ROUND_HALF_UP);
                    t.setPercent(String.valueOf(bigDecimal));
                }
                break;
            case peopleWay:
                shareMode = peopleWay;
                // This local value is counted fresh from the selected contracts and is separate
                // from the totalPeople field used on submit.
                int totalPeople = countSelectedPeople();
                for (MeterShareInfoEntity.PrivateBean t : privateBeans) {
                    if (!AppUtils.isCollectionNotEmpty(t.getContract_list()) || t.getIsJoin() != 1) {
                        t.setPercent("0");
                        continue;
                    }
                    int people = 0;
                    if (t.getContract_list() != null) {
                        for (MeterShareInfoEntity.Contract c : t.getContract_list()) {
                            if (!"1".equals(c.getIsSelect())) {
                                continue;
                            }
                            try {
                                people = Integer.parseInt(c.getPeople_num());
                            } catch (NumberFormatException ex) {
                                ex.printStackTrace();
                            }
                            break;
                        }
                    }
                    if (totalPeople > 0) {
                        // Computes the share in float before rounding half-up to one decimal; for
                        // example, 2 of 5 people gives "40.0", and 1 of 3 gives 33.333334f, stored
                        // as "33.3".
                        float rate = (float) (people * 100) / totalPeople;
                        BigDecimal bigDecimal = new BigDecimal(rate);
                        bigDecimal = bigDecimal.setScale(1, BigDecimal.ROUND_HALF_UP);
                        t.setPercent(String.valueOf(bigDecimal));
                    } else {
                        t.setPercent("0");
                    }
                }
                break;
            case customWay:
                shareMode = customWay;
                // On first load the server weight is copied straight into the percent; on
                // user-driven calls the current percents are left unchanged.
                if (userModified == 0) {
                    for (MeterShareInfoEntity.PrivateBean t : privateBeans) {
                        if (totalWeight == 0 || t.getIsJoin() != 1) {
                            t.setPercent("0");
                            continue;
                        }
                        t.setPercent(String.valueOf(t.getWeight()));
                    }
                }
                break;
            default:

        }
        // Pushes the rows to the adapter, and custom mode makes them editable.
        if (way == customWay) {
            shareWayAdapter.setDisplayData(privateBeans, "custom");
        } else {
            shareWayAdapter.setDisplayData(privateBeans, IS_INIT_KEY);
        }
    }

    // 计算权重
    private void computeWeights(List<MeterShareInfoEntity.PrivateBean> privateBeans) {
        // For each joined house with contracts, adds 1 to houseCount, sets houseWeight to 1, and
        // adds the first selected contract's people to totalPeople; peopleWeight is written only
        // when that count is positive. Unjoined houses are skipped, so their stored weights stay
        // as they were.
        for (MeterShareInfoEntity.PrivateBean privateX : privateBeans) {
            if (!AppUtils.isCollectionNotEmpty(privateX.getContract_list())) {
                continue;
            }
            if (privateX.getIsJoin() == 1) {
                int people = 0;
                if (privateX.getContract_list() != null) {
                    for (MeterShareInfoEntity.Contract contract : privateX.getContract_list()) {
                        if (!"1".equals(contract.getIsSelect())) {
                            continue;
                        }
                        try {
                            people += Integer.parseInt(contract.getPeople_num());
                        } catch (NumberFormatException ex) {
                            ex.printStackTrace();
                        }
                        break;
                    }
                }
                houseCount++;
                privateX.setHouseWeight(1);
                if (people > 0) {
                    totalPeople += people;
                    privateX.setPeopleWeight(people);
                }
            }
        }
    }

}
