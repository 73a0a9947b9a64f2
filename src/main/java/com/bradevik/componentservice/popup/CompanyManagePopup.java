/*
 * Popup listing the user's companies so one can be picked, filtered by name, or the house-number
 * dimension switched between room and housing number. initViews first reads cached CompanyData
 * from CompanyDataHolder; when nothing is cached, loadCompanyList requests "Home/getCoList",
 * builds a CompanyData and stores it in the holder for later popups. Tapping a company saves its
 * id and name in AppPreferences, broadcasts through a CompanyChangePipe proxy and then calls
 * checkSelfApartment, which writes its answer into the global FlagHolder.flag. The radio-group
 * listener is bound only after companyData exists and the buttons have their initial state,
 * because onHouseNumberChecked writes into companyData and dismisses the popup.
 */
package com.bradevik.componentservice.popup;

import app.callback.LoadingObserver;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.bradevik.basic.net.BaseResultObserver;
import com.bradevik.basic.net.BltRequest;
import com.bradevik.basic.utils.AppPreferences;
import com.bradevik.basic.utils.AppUtils;
import com.bradevik.basic.utils.pipe.PipeManager;
import com.bradevik.basic.utils.satistics.SensorsTracker;
import com.bradevik.basic.widgets.SimpleTextWatcher;
import com.bradevik.basic.widgets.popupwindow.BasePopup;
import com.bradevik.componentservice.R;
import com.bradevik.componentservice.common.CompanyDataHolder;
import com.bradevik.componentservice.entity.CheckIsSelfApartmentResp;
import com.bradevik.componentservice.entity.ComListEntity;
import com.bradevik.componentservice.entity.CompanyData;
import com.bradevik.componentservice.entity.CompanyListResp;
import com.bradevik.componentservice.pipe.CompanyChangePipe;
import com.bradevik.componentservice.util.CompanyTextUtils;

import java.util.ArrayList;
import java.util.List;

import api.params.FlagHolder;
import response.BltResponse;

/**
 * 公司管理 pop
 */
public class CompanyManagePopup extends BasePopup<CompanyManagePopup> {

    private RecyclerView companyRecyclerView;
    private TextView headerText;
    private RadioGroup houseTypeGroup;
    private RadioButton roomNumberButton, housingNumberButton;
    private Group topGroup;
    private EditText searchEditText;
    private CompanyListAdapter listAdapter;
    /**
     * Remembered so setTopVisible can be called before the views exist; initViews reapplies it
     * once they are bound.
     */
    private boolean topVisible = false;
    /**
     * Taken from CompanyDataHolder or created and stored there after a successful load; null until
     * one of these happens, and item clicks and radio changes modify it.
     */
    private CompanyData companyData;

    public CompanyManagePopup(@NonNull Activity context) {
        setContext(context);
    }


    @Override
    public void initLayout() {
        setContentView(R.layout.popup_company_list);
    }

    // 查询当前公司是否为自有公寓
    public void checkSelfApartment(){
        // The answer is written to FlagHolder.flag; a non-ok response sets the flag to "0"
        // instead.
        BltRequest request = new BltRequest.RequestStarter(context)
                .post("Selfapartment/checkIsSelfApartment")
                .build();

        request.execute(new BaseResultObserver<CheckIsSelfApartmentResp>() {
            @Override
            public void onResultOk(CheckIsSelfApartmentResp checkIsSelfApartmentResp) {
                FlagHolder.flag = checkIsSelfApartmentResp.isSelfApartment();
                Log.i("tagtag","ZHANGJIANG_APARTMENT:" + checkIsSelfApartmentResp.isSelfApartment());
            }

            @Override
            public void onResultNotOk(BltResponse<CheckIsSelfApartmentResp> response) {
                FlagHolder.flag = "0";
            }
        });
    }


    @Override
    public void initViews(View v, final CompanyManagePopup basePopup) {
        companyRecyclerView = (RecyclerView) v.findViewById(R.id.rvCompanyList);
        headerText = (TextView) v.findViewById(R.id.tvHeader);
        houseTypeGroup = (RadioGroup) v.findViewById(R.id.rgContainer);
        roomNumberButton = (RadioButton) v.findViewById(R.id.rbRoomNumber);
        housingNumberButton = (RadioButton) v.findViewById(R.id.rbHousingNumber);
        topGroup = (Group) v.findViewById(R.id.groupTop);
        searchEditText = (EditText) v.findViewById(R.id.etSearch);

        SensorsTracker.ignoreView(v);
        // A click that lands on the root view itself closes the popup.
        v.setOnClickListener(this::onDismissClick);

        listAdapter = new CompanyListAdapter();
        listAdapter.bindToRecyclerView(companyRecyclerView);
        listAdapter.setOnItemClickListener(this::onCompanyItemClick);

        // Each text change refilters against the full list held in companyData, not the list
        // currently on screen.
        searchEditText.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(String text) {
                super.onTextChanged(text);
                filterCompanyList(text);
            }
        });

        // A cached result skips the network request; otherwise loadCompanyList fetches, builds and
        // caches the data.
        companyData = CompanyDataHolder.getInstance().getData();

        if (companyData == null) {
            loadCompanyList();
        } else {
            listAdapter.setSelectedCoId(AppPreferences.getCoId());
            listAdapter.setNewData(companyData.getCompanyList());
            // Example: 10 companies show the search box, 9 or an empty list hide it.
            boolean showSearch = AppUtils.isCollectionNotEmpty(companyData.getCompanyList()) && companyData.getCompanyList().size() > 9; // 即 超过9家数据才展示搜索输入框
            searchEditText.setVisibility(showSearch ? View.VISIBLE : View.GONE);
            // House-number type 1 checks the housing-number button; any other value checks the
            // room-number button.
            roomNumberButton.setChecked(companyData.getHouseNumberType() != 1);
            housingNumberButton.setChecked(companyData.getHouseNumberType() == 1);
            // Bound after the buttons are checked, so setting the initial state does not fire
            // onHouseNumberChecked, which would broadcast and dismiss.
            bindHouseTypeListener();
        }

        // Reapplies the stored visibility now that the views exist.
        setTopVisible(topVisible);
    }

    /**
     * Marks the tapped company as current, persists its id and name, refreshes analytics data,
     * broadcasts the change and highlights the new selection; checkSelfApartment and dismiss run
     * even when the item is null.
     */
    private void onCompanyItemClick(BaseQuickAdapter adapter, View view, int position) {
        ComListEntity targetCompany = listAdapter.getItem(position);
        companyData.setCurrentCompany(targetCompany);
        if (targetCompany != null) {
            AppPreferences.setCoId(targetCompany.getCoId());
            AppPreferences.setLanCoName(targetCompany.getCoName());
            SensorsTracker.fetchSensorData(context);
            // Listeners receive the same companyData instance that was just updated.
            PipeManager.createProxy(CompanyChangePipe.class).onCompanyChange(companyData);
            listAdapter.setSelectedCoId(targetCompany.getCoId());
        }
        checkSelfApartment();
        dismiss();
    }

    /**
     * The loading observer needs an Activity, so the context passed to the constructor must be one
     * or the cast fails.
     */
    private void loadCompanyList() {
        BltRequest baseRequest = new BltRequest.RequestStarter(context)
                .post("Home/getCoList")
                .build();
        baseRequest.execute(new LoadingObserver<CompanyListResp>((Activity) context) {
            @Override
            public void onResultOk(CompanyListResp response) {
                listAdapter.setSelectedCoId(AppPreferences.getCoId());
                listAdapter.setNewData(response.getCompanyList());
                boolean showSearch = AppUtils.isCollectionNotEmpty(response.getCompanyList()) && response.getCompanyList().size() > 9; // 即 超过9家数据才展示搜索输入框
                searchEditText.setVisibility(showSearch ? View.VISIBLE : View.GONE);
                companyData = new CompanyData();
                // The current company is looked up in the fresh list using the id stored in
                // preferences.
                companyData.setCurrentCompany(CompanyTextUtils.findCompany(response.getCompanyList(), AppPreferences.getCoId()));
                companyData.setCompanyList(response.getCompanyList());
                CompanyDataHolder.getInstance().setData(companyData);
                // On the first load no house-number type is read from data, so room number is the
                // default when neither button is checked; this happens before the listener is
                // bound, so nothing is broadcast.
                if (!(housingNumberButton.isChecked() || roomNumberButton.isChecked())) {
                    roomNumberButton.setChecked(true); // 默认选取房间号维度
                }
                bindHouseTypeListener();
            }
        });
    }

    private void bindHouseTypeListener() {
        houseTypeGroup.setOnCheckedChangeListener((group, checkedId) -> onHouseNumberChecked(group, checkedId));
    }

    /**
     * Case-sensitive substring match on company names, skipping null entries and null names; empty
     * text or an empty or null list shows the full list. Example: filter "A" over "AB" and "CD"
     * keeps only "AB".
     */
    private void filterCompanyList(String filterName) {
        List<ComListEntity> companyList = null;
        if (companyData != null) {
            companyList = companyData.getCompanyList();
        }
        if (!TextUtils.isEmpty(filterName) && AppUtils.isCollectionNotEmpty(companyList)) {
            List<ComListEntity> result = new ArrayList<>();
            for (ComListEntity company : companyList) {
                if (company == null || company.getCoName() == null) continue;
                if (company.getCoName().contains(filterName)) {
                    result.add(company);
                }
            }
            listAdapter.setNewData(result);
        } else {
            listAdapter.setNewData(companyList);
        }
    }

    /**
     * Room number maps to type 2 and the other button to type 1, matching how initViews reads type
     * 1 as housing number; the change is broadcast and the popup closes.
     */
    @SensorsDataInstrumented
    private void onHouseNumberChecked(RadioGroup group, int checkedId) {
        if (checkedId == roomNumberButton.getId()) {
            companyData.setHouseNumberType(2);
        } else {
            companyData.setHouseNumberType(1);
        }
        PipeManager.createProxy(CompanyChangePipe.class).onHouseNumberChange(companyData);
        dismiss();
        SensorsDataAutoTrackHelper.trackRadioGroup(group, checkedId);
    }

    @SensorsDataInstrumented
    private void onDismissClick(View v) {
        dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Returns this for chaining; before initViews only the flag is stored, since headerText is
     * still null.
     */
    public CompanyManagePopup setTopVisible(boolean topVisible) {
        this.topVisible = topVisible;
        if (headerText != null) {
            topGroup.setVisibility(topVisible ? View.VISIBLE : View.GONE);
        }
        return this;
    }

}
