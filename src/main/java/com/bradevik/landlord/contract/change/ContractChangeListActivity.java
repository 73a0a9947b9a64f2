/*
 * Shows a paged list of contract changes for the current company, split across three exclusive
 * tabs whose position selects the request type. Every load goes through loadChangeList, which
 * posts the type and page to ContractChange/getChangeList. Page 1 replaces the adapter's data and
 * later pages append to it. Company changes and contract-change events arriving through
 * PipeManager reload page 1 at once while the screen is resumed, and otherwise set pendingRefresh
 * so onResume reloads it. Tapping an item opens ContractChangeDetailActivity with that item's
 * contract and change record ids.
 */
package com.bradevik.landlord.contract.change;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.bradevik.basic.net.BltRequest;
import com.bradevik.basic.net.observer.RefreshHttpObserver;
import com.bradevik.basic.ui.BltBaseActivity;
import com.bradevik.basic.utils.AppPreferences;
import com.bradevik.basic.utils.AppUtils;
import com.bradevik.basic.utils.BltStatusBarManager;
import com.bradevik.basic.utils.CheckGroupUtils;
import com.bradevik.basic.utils.pipe.PipeManager;
import com.bradevik.basic.widgets.BltRefreshLayoutX;
import com.bradevik.basic.widgets.BltTextView;
import com.bradevik.basic.widgets.BltToolbar;
import com.bradevik.componentservice.entity.CompanyData;
import com.bradevik.componentservice.pipe.CompanyChangePipe;
import com.bradevik.componentservice.pipe.ContractChangeEventPipe;
import com.bradevik.componentservice.popup.CompanyManagePopup;
import com.bradevik.landlord.R;
import com.bradevik.landlord.contract.change.adapter.ContractChangeListAdapter;
import com.bradevik.landlord.entity.ContractChangeListResp;

import java.util.Arrays;
import java.util.List;

import kotlin.Unit;

public class ContractChangeListActivity extends BltBaseActivity implements CompanyChangePipe, ContractChangeEventPipe {
    public BltToolbar toolbar;

    public BltTextView bltTvWaitingDeal;

    public BltTextView bltTvWaitRenterDeal;

    public BltTextView bltTvNotNeedDeal;

    public LinearLayout llTab;

    public TextView tvCompanyTitle;

    public RecyclerView rvContractChangeList;

    public BltRefreshLayoutX bltRefreshLayoutX;

    /**
     * Holds the tab views in array order. The change type sent to the server is the array index
     * plus one, so reordering the array changes which list each tab shows.
     */
    public BltTextView[] viewTabs;

    private CompanyManagePopup companyManagePopup;

    private ContractChangeListAdapter adapter;

    /**
     * Set when an event arrives while the screen is not resumed. onResume consumes it with one
     * page-1 reload, so several events collapse into a single request.
     */
    private boolean pendingRefresh = false;

    /**
     * Starts at 1 to match the first tab, which initTabs checks.
     */
    private int changeType = 1;

    /**
     * The last page that loaded successfully. loadMore asks for the page after it, and it only
     * advances in onResultOk, so a failed load-more retries the same page.
     */
    private int pageIndex = 1;

    public void onClick(View v) {
        if (v == tvCompanyTitle) { showCompanyPopup(); }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contract_change_list);
        // Must run after setContentView and before any bound field below is used.
        ButterKnife.bind(this);
        PipeManager.getInstance().register(this);
        new BltStatusBarManager(this)
                .setStatusBarTintColor(Color.WHITE);
        tvCompanyTitle.setText(AppPreferences.getLanCoName());
        // initViews creates the adapter before loadChangeList(1), because the response callback
        // writes into it.
        initViews();
        loadChangeList(1);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (pendingRefresh) {
            loadChangeList(1);
            pendingRefresh = false;
        }
    }

    private void initTabs() {
        CheckGroupUtils.bindExclusiveChecked(viewTabs);
        CheckGroupUtils.bindSolidColor(
                ContextCompat.getColor(this, R.color.blue_4e8cee),
                ContextCompat.getColor(this, R.color.grey_f7f7f7),
                viewTabs
        );
        // Tab 0 is checked before the listeners are attached, so this does not start a load;
        // onCreate issues the first load itself.
        viewTabs[0].setChecked(true);
        for (BltTextView tab : viewTabs) {
            tab.addOnCheckChangeListener((v, isChecked) -> onTabChecked(v, isChecked));
        }
    }

    @Override
    public void onCompanyChange(@Nullable CompanyData companyData) {
        if (companyData == null) {
            return;
        }
        // Without a current company, the title and list are left as they were.
        if (companyData.getCurrentCompany() == null) {
            return;
        }
        tvCompanyTitle.setText(companyData.getCurrentCompany().getCoName());
        if (isResume) {
            loadChangeList(1);
        } else {
            pendingRefresh = true;
        }
    }

    @Override
    public void onHouseNumberChange(@Nullable CompanyData companyData) {
    }

    @Override
    public void onContractChangeEvent(String contractId, String contractChangeId) {
        if (isResume) {
            loadChangeList(1);
        } else {
            pendingRefresh = true;
        }
    }

    private void loadChangeList(int page) {
        BltRequest.RequestStarter request = new BltRequest.RequestStarter(this);
        request.post("ContractChange/getChangeList")
            .addParam("type", changeType)
            .addParam("P", page)
            .build()
            .execute(new RefreshHttpObserver<List<ContractChangeListResp>>(mLoadingStatusComponent, bltRefreshLayoutX, page) {
                @Override
                public void onResultOk(List<ContractChangeListResp> data) {
                    super.onResultOk(data);
                    // Page 1 replaces the list and reveals the tab bar. A later page appends its
                    // rows, and a null later page is ignored.
                    if (page == 1) {
                        llTab.setVisibility(View.VISIBLE);
                        adapter.setNewData(data);
                    } else if (data != null) {
                        adapter.addData(data);
                    }
                    // A null or empty page ends load-more. For example, if page 3 returns no rows,
                    // no page 4 is requested; an empty page 1 also does this.
                    if (!AppUtils.isCollectionNotEmpty(data)) {
                        adapter.loadMoreEnd();
                    }
                    pageIndex = page;
                }
            });
    }

    private void initViews() {
        initTabs();
        adapter = new ContractChangeListAdapter();
        rvContractChangeList.setLayoutManager(new LinearLayoutManager(this));
        adapter.bindToRecyclerView(rvContractChangeList);
        adapter.setEmptyView(com.bradevik.landlord.R.layout.part_no_data, rvContractChangeList);
        bltRefreshLayoutX.setOnRefreshListener(() -> refreshData());
        bltRefreshLayoutX.setOnLoadMoreListener(() -> loadMore());
        adapter.setOnItemClickListener((adapter, view, position) -> onItemClicked(adapter, view, position));
        mLoadingStatusComponent.attachTo(bltRefreshLayoutX, () -> reloadOnRetry());
    }

    /**
     * For example, checking the third tab gives index 2, so changeType becomes 3 and the list
     * restarts at page 1. Unchecking a tab does nothing.
     */
    private void onTabChecked(BltTextView tabView, boolean isChecked) {
        if (!isChecked) {
            return;
        }
        // Tab positions map to request types starting at 1.
        changeType = Arrays.asList(viewTabs).indexOf(tabView) + 1;
        loadChangeList(1);
    }

    private void refreshData() {
        loadChangeList(1);
    }

    private void loadMore() {
        loadChangeList(pageIndex + 1);
    }

    private void onItemClicked(BaseQuickAdapter adapter, View view, int position) {
        // Reads from the adapter field, not from the lambda parameter of the same name. A position
        // with no item is ignored.
        ContractChangeListResp item = this.adapter.getItem(position);
        if (item == null) {
            return;
        }
        ContractChangeDetailActivity.launch(this, item.getContractId(), item.getChangeRecordId(), 1);
    }

    /**
     * Returns Unit because the retry callback expects a Kotlin function. A retry always restarts
     * at page 1.
     */
    private Unit reloadOnRetry() {
        loadChangeList(1);
        return Unit.INSTANCE;
    }

    /**
     * The popup is built once, and its size is taken from the toolbar width and the tab bar plus
     * list height at the first open. Later layout changes do not resize it.
     */
    private void showCompanyPopup() {
        if (companyManagePopup == null) {
            companyManagePopup = new CompanyManagePopup(this)
                .setPopupWidth(toolbar.getWidth())
                .setPopupHeight(llTab.getHeight() + bltRefreshLayoutX.getHeight())
                .setTopVisible(false);
        }
        companyManagePopup.showAsDropDown(toolbar);
    }
}
