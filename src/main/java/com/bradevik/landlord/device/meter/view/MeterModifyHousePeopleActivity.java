/*
 * Lets the user edit the resident count of each house that has an active contract under one house
 * id, then submit all counts together. On start, initPage reads houseId and an optional
 * houseId-to-contractId map from the intent, asks the presenter for the list and sets up the
 * RecyclerView adapter. The presenter answers through showSuccess, which keeps only entries with
 * contract status 1 and copies their counts into originalPeopleNums at matching indexes. Tapping a
 * row opens a stepper dialog that writes the chosen count back into peopleNumList. Submitting,
 * from the button or from the back-press prompt after a count changed, serialises every row to
 * JSON for the presenter, and showModifyPeopleSuc returns RESULT_OK and closes the page.
 */
package com.bradevik.landlord.device.meter.view;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Space;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.gson.annotations.SerializedName;
import com.bradevik.basic.altertdialog.AlterDialogBuilder;
import com.bradevik.basic.altertdialog.AlterDialogFragment;
import com.bradevik.basic.ui.mvp2.BaseActivity;
import com.bradevik.basic.utils.AppUtils;
import com.bradevik.basic.utils.CustomDialog;
import com.bradevik.basic.utils.GsonUtil;
import com.bradevik.basic.utils.StatusBarUtils;
import com.bradevik.basic.widgets.BltTextView;
import com.bradevik.basic.widgets.BltToolbar;
import com.bradevik.landlord.R;
import com.bradevik.landlord.device.meter.adapter.MeterModifyPeopleAdapter;
import com.bradevik.landlord.device.meter.presenter.MeterModifyHousePeoplePresenter;
import com.bradevik.landlord.device.meter.presenter.impl.MeterModifyHousePeoplePresenterImpl;
import com.bradevik.landlord.device.meter.view.interfaces.MeterModifyHousePeopleView;
import com.bradevik.landlord.entity.MeterPeopleNumListEntity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Besides the static startActivity helper, this page can be opened through the ARouter path, in
 * which case the caller must supply the same extra keys that initPage reads.
 */
@Route(path = "/deviceModule/meterChangePeopleNumber")
public class MeterModifyHousePeopleActivity extends BaseActivity<MeterModifyHousePeoplePresenter> implements MeterModifyHousePeopleView {
    /**
     * The view fields are public because the binding class assigns them directly, and they become
     * null again after unbind.
     */
    public BltToolbar mToolbar;
    public TextView mTvModifyPeopleCout;
    public Space mSpaceModifyPeople;
    public RecyclerView mRvModifyHousePeople;
    public BltTextView mTvShareSubmit;
    public View mViewDivider2;
    private MeterModifyPeopleAdapter mMeterModifyHousePeopleAdapter;

    private String houseId;
    /**
     * Holds per-house contract id overrides; initPage never leaves it null, so submitPeopleNum
     * looks ids up without a check.
     */
    private Map<String, String> houseContractMap;
    /**
     * Holds only the rows with contract status 1; it stays null until showSuccess receives a
     * non-null list, and the dialog edits its rows in place.
     */
    private List<MeterPeopleNumListEntity> peopleNumList;
    //是否有变更
    private boolean peopleNumChanged;
    //保存原本的人数数值
    private ArrayList<Integer> originalPeopleNums;

    @Override
    public MeterModifyHousePeoplePresenter createPresenter() {
        return new MeterModifyHousePeoplePresenterImpl(this);
    }


    /**
     * The binding class attaches this to the submit button; it sends the current counts without
     * checking whether any changed.
     */
    public void onViewClicked() {
        submitPeopleNum();
    }

    /**
     * 提交人数修改
     */
    private void submitPeopleNum() {
        // Builds one HousePeopleNum per editable row, so it needs showSuccess to have filled
        // peopleNumList; for example, house "A" with 3 people and a map entry A to "c9" becomes
        // {"house_id":"A","contract_id":"c9","people_num":"3"}.
        List<HousePeopleNum> peopleNums = new ArrayList<>();
        for (int i = 0; i < peopleNumList.size(); i++) {
            MeterPeopleNumListEntity peopleNumListEntity = peopleNumList.get(i);
            HousePeopleNum housePeopleNum = new HousePeopleNum();
            housePeopleNum.setHouseId(peopleNumListEntity.getHouseId());
            // The count is sent as a string because the JSON field is declared as a String.
            housePeopleNum.setPeopleNum(String.valueOf(peopleNumListEntity.getPeopleNum()));
            //从map中取出合同id
            String contractIdByMap = houseContractMap.get(peopleNumListEntity.getHouseId());
            //map中没有合同id时，使用列表项自带的contractId
            housePeopleNum.setContractId(TextUtils.isEmpty(contractIdByMap) ? peopleNumListEntity.getContractId() : contractIdByMap);
            peopleNums.add(housePeopleNum);
        }
        // All rows go out as one JSON array together with the page's houseId; the outcome comes
        // back through showModifyPeopleSuc or showModifyPeopleErr.
        presenter.setMeterHousePeople(houseId, GsonUtil.getGson().toJson(peopleNums));
    }

    /**
     * 初始化一些参数
     */
    private void initPage() {
        Intent intent = getIntent();
        houseId = intent.getStringExtra("houseId");
        // The cast is unchecked; startActivity puts a HashMap here, and a HashMap is Serializable.
        houseContractMap = (Map<String, String>) intent.getSerializableExtra("houseIdContractIdMap");
        //houseContractMap为空时，使用空map
        if (houseContractMap == null) {
            houseContractMap = new HashMap<>();
        }

        // showSuccess uses the adapter, so the response has to arrive after the adapter lines
        // below have run.
        presenter.getMeterPeopleNumList(houseId);

        mRvModifyHousePeople.setLayoutManager(new LinearLayoutManager(this));
        mMeterModifyHousePeopleAdapter = new MeterModifyPeopleAdapter();
        mMeterModifyHousePeopleAdapter.bindToRecyclerView(mRvModifyHousePeople);
        // The no-data layout appears when updatePeopleList is given an empty list, for example
        // when no contract has status 1.
        mMeterModifyHousePeopleAdapter.setEmptyView(R.layout.part_no_data, mRvModifyHousePeople);

        // position indexes peopleNumList directly, so the adapter must show the rows in the same
        // order as that list.
        mMeterModifyHousePeopleAdapter.setOnItemClickListener((adapter, view, position) -> {
            showPeopleNumDialog(position);
        });
    }

    /**
     * 显示修改人数对话框
     * @param position 列表下标
     */
    private void showPeopleNumDialog(int position) {
        // The stepper starts from the row's current count and is limited to 1 to 10.
        CustomDialog.Builder builder = new CustomDialog.Builder(this);
        builder.setTitle("修改入住人数")
                .setLeftButtonText("取消")
                .setRightButtonText("确定")
                .setShowAddDelete(true)
                .setCount(peopleNumList.get(position).getPeopleNum())
                .setMaxValue(10)
                .setMinValue(1)
                .setOnButtonClickListener(((dialog, which) -> onPeopleNumDialogConfirm(position, builder, dialog, which)));
        builder.create().show();
    }

    /**
     * Only the positive button writes a value back: the stepper text is parsed, so "4" sets the
     * row to 4 and refreshes the list. originalPeopleNums is left untouched so that onBackPressed
     * can detect the edit, and every button closes the dialog.
     */
    private void onPeopleNumDialogConfirm(int position, CustomDialog.Builder builder, DialogInterface dialog, int which) {
        if (which == DialogInterface.BUTTON_POSITIVE) {
            if (peopleNumList != null) {
                peopleNumList.get(position).setPeopleNum(Integer.parseInt(builder.getCountText()));
                mMeterModifyHousePeopleAdapter.updatePeopleList(peopleNumList);
            }
        }
        dialog.dismiss();
    }

    @Override
    public void initData2(Bundle savedInstanceState) {
        StatusBarUtils.setStatusBarColor(this, Color.WHITE);
        // retryLoading also calls initPage, which reads the extras again and builds a new adapter.
        initPage();
    }

    /**
     * 判断人数是否变更，变更弹窗提示，未变更直接返回
     */
    @Override
    public void onBackPressed() {
        // Compares each row with the saved count at the same index; for example, saved [2,3] and
        // current [2,4] sets the flag. Unboxing the Integer makes != compare values, and the flag
        // is only ever set to true here.
        if (peopleNumList != null) {
            for (int i = 0; i < peopleNumList.size(); i++) {
                if (peopleNumList.get(i).getPeopleNum() != originalPeopleNums.get(i)) {
                    peopleNumChanged = true;
                }
            }
        }
        // When a count has changed, "confirm" submits and "decline" closes without saving; when
        // nothing changed, the page closes at once.
        if (peopleNumChanged) {
            new AlterDialogBuilder(this)
                    .setTitle("入住人数修改")
                    .setMessage("您已修改了房源入住人数，是否确定修改")
                    .setPositiveButton("确认修改", (fragment, which) -> onConfirmSave(fragment, which))
                    .setNegativeButton("暂不修改", (fragment, which) -> onCancelModify(fragment, which))
                    .show(getSupportFragmentManager());
        } else {
            finish();
        }
    }

    /**
     * This does not finish the page; it closes only when showModifyPeopleSuc runs, so after an
     * error the user keeps the edits.
     */
    private void onConfirmSave(AlterDialogFragment fragment, int which) {
        if (presenter != null) {
            submitPeopleNum();
        }
        fragment.dismiss();
    }

    private void onCancelModify(AlterDialogFragment fragment, int which) {
        // Closes without calling setResult, so the caller receives the default RESULT_CANCELED.
        finish();
        fragment.dismiss();
    }

    @Override
    public void showError(String msg) {
        AppUtils.showToast(this, msg);
        // pageManager is created in showLoadingPage, so it is null if the loading page was never
        // shown.
        if (pageManager != null) {
            pageManager.showContent();
        }
    }

    @Override
    public void showLoadingPage() {
        super.showLoadingPage();
        // The first call attaches the loading page at the space view, and later calls reuse it.
        if (pageManager == null) {
            attachPageView(R.id.space_modify_people);
        } else {
            pageManager.showLoading();
        }
    }

    @Override
    public void showModifyPeopleSuc(String msg) {
        AppUtils.showToast(this, msg);
        // RESULT_OK tells a caller that used startActivityForResult that the counts were saved.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void showModifyPeopleErr(String msg) {
        AppUtils.showToast(this, msg);
    }

    @Override
    public void showSuccess(List<MeterPeopleNumListEntity> entities) {
        // A null list leaves the previous rows and saved counts unchanged.
        if (entities != null) {
            //原始人数list
            originalPeopleNums = new ArrayList<>();
            //有效人数list
            peopleNumList = new ArrayList<>();

            //通过合同状态显示有效人数
            for (MeterPeopleNumListEntity item : entities) {
                // Both lists grow in step, so index i in each refers to the same row.
                if (item.getContractStatus() == 1) {
                    peopleNumList.add(item);
                    originalPeopleNums.add(item.getPeopleNum());
                }
            }

            // The header, divider and submit button are hidden when there is no row to edit.
            if (AppUtils.isCollectionNotEmpty(peopleNumList)) {
                mTvModifyPeopleCout.setVisibility(View.VISIBLE);
                mViewDivider2.setVisibility(View.VISIBLE);
                mTvShareSubmit.setVisibility(View.VISIBLE);
            } else {
                mTvModifyPeopleCout.setVisibility(View.GONE);
                mViewDivider2.setVisibility(View.GONE);
                mTvShareSubmit.setVisibility(View.GONE);
            }
            mMeterModifyHousePeopleAdapter.updatePeopleList(peopleNumList);
        }
    }

    /**
     * Opens the page for a result; the map may be null, and initPage then uses an empty map.
     */
    public static void startActivity(Activity activity, String houseId, HashMap<String, String> hashMap, int requestCode) {
        Intent intent = new Intent(activity, MeterModifyHousePeopleActivity.class);
        intent.putExtra("houseId", houseId);
        intent.putExtra("houseIdContractIdMap", hashMap);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    public void retryLoading() {
        super.retryLoading();
        initPage();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_meter_modify_house_people;
    }

    /**
     * One element of the submitted JSON array; the SerializedName annotations give the snake_case
     * keys.
     */
    public static class HousePeopleNum {
        @SerializedName("house_id")
        private String houseId;
        @SerializedName("contract_id")
        private String contractId;
        @SerializedName("people_num")
        private String peopleNum;

        public String getContractId() {
            return contractId;
        }

        public void setContractId(String contractId) {
            this.contractId = contractId;
        }

        public String getHouseId() {
            return houseId;
        }

        public void setHouseId(String houseId) {
            this.houseId = houseId;
        }

        public String getPeopleNum() {
            return peopleNum;
        }

        public void setPeopleNum(String peopleNum) {
            this.peopleNum = peopleNum;
        }
    }
}
