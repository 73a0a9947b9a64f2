/*
 * Runs the landlord's house list screen: a filter bar (rent status, business status, subdistrict,
 * more filters), a company header that can switch into a search bar, a top banner, a warning bar
 * and a paged RecyclerView. Every filter picker writes into the presenter's shared ParamsBuilder,
 * updates the matching HighLightTextView label, and reloads page 1. The presenter calls back into
 * showData, which flattens houses into subdistrict title rows, house rows and room rows. Label
 * text and view tags mirror builder state, so any path that resets the builder also calls
 * resetFilterLabels. EventBus events, company changes and search results trigger reloads, and
 * hidden-tab changes are deferred through pendingRefresh.
 */
package com.bradevik.house.ui.list.view;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewStub;
import android.widget.CheckedTextView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.collection.ArrayMap;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.callback.LoadingObserver;
import app.loading.DialogQueue;
import api.params.FlagHolder;
import response.BltResponse;

import com.elvalio.baseui.dialog.BltMessageDialog;
import com.elvalio.baseui.dialog.base.BltBaseDialog;
import com.elvalio.baseui.toast.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.lzh.compiler.parceler.annotation.Arg;
import com.lzh.compiler.parceler.h_2;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataFragmentTitle;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.bradevik.basic.altertdialog.AlterDialogBuilder;
import com.bradevik.basic.altertdialog.AlterDialogFragment;
import com.bradevik.basic.entity.BannerBean;
import com.bradevik.basic.entity.SimpleMultiItemEntity;
import com.bradevik.basic.net.BaseResultObserver;
import com.bradevik.basic.net.BltRequest;
import com.bradevik.basic.router.Router;
import com.bradevik.basic.ui.BaseTabFragment;
import com.bradevik.basic.utils.AppPreferences;
import com.bradevik.basic.utils.AppUtils;
import com.bradevik.basic.utils.DateUtil;
import com.bradevik.basic.utils.DrawableUtils;
import com.bradevik.basic.utils.GsonUtil;
import com.bradevik.basic.utils.pipe.PipeManager;
import com.bradevik.basic.utils.satistics.SensorsTracker;
import com.bradevik.basic.widgets.BltRefreshLayoutX;
import com.bradevik.basic.widgets.BltTextView;
import com.bradevik.basic.widgets.HighLightTextView;
import com.bradevik.basic.widgets.popupwindow.BasePopup;
import com.bradevik.basic.widgets.snackbar.Prompt;
import com.bradevik.basic.widgets.snackbar.SnackbarHelper;
import com.bradevik.componentservice.MainActivityFlag;
import com.bradevik.componentservice.SubdistrictLiveData;
import com.bradevik.componentservice.common.CompanyDataHolder;
import com.bradevik.componentservice.dialog.MeterBannerDialog;
import com.bradevik.componentservice.entity.CompanyData;
import com.bradevik.componentservice.entity.House;
import com.bradevik.componentservice.entity.HouseAdsResp;
import com.bradevik.componentservice.entity.MeterBannerResp;
import com.bradevik.componentservice.entity.Room;
import com.bradevik.componentservice.entity.RoomDetailEntity;
import com.bradevik.componentservice.entity.AreaEntity;
import com.bradevik.componentservice.entity.Subdistrict;
import com.bradevik.componentservice.entity.UserSearchItem;
import com.bradevik.componentservice.pipe.CompanyChangePipe;
import com.bradevik.componentservice.popup.CompanyManagePopup;
import com.bradevik.componentservice.util.CompanyTextUtils;
import com.bradevik.componentservice.util.UrlRouter;
import com.bradevik.house.R;
import com.bradevik.house.entity.EditHouseNumberResp;
import com.bradevik.house.entity.HouseDeleteEvent;
import com.bradevik.house.entity.HouseResourceResult;
import com.bradevik.house.entity.HouseSourceTitle;
import com.bradevik.house.ui.detail.view.HouseDetailActivity;
import com.bradevik.house.ui.list.EditHouseNumberDialog;
import com.bradevik.house.ui.list.adapter.HouseSourceAdapter;
import com.bradevik.house.ui.list.popup.HouseListMoreFilterPopup;
import com.bradevik.house.ui.list.popup.HouseSourceMenuPopup;
import com.bradevik.house.ui.list.popup.MenuFilterPopup;
import com.bradevik.house.ui.list.popup.SelectBusinessStatusPopup;
import com.bradevik.house.ui.list.popup.SelectUnitPopup;
import com.bradevik.house.ui.list.presenter.HouseSourcePresenter;
import com.bradevik.house.ui.list.presenter.HouseSourcePresenterImpl;
import com.bradevik.house.ui.manage.CompleteHouseSourceInfoActivity;
import com.bradevik.house.ui.manage.ManageRentStatusActivity;

import event.ContractChangeEvent;
import event.GoHouseListEvent;
import event.HouseAddedEvent;
import event.HouseAddedNotice;
import com.bradevik.landlord.entity.HouseChangeEvent;
import event.HouseRefreshEvent;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * Acts as the presenter's view (HouseSourceView) and as a CompanyChangePipe listener. It registers
 * with EventBus and PipeManager in beforeFirstVisible and unregisters from EventBus in
 * onDestroyView.
 */
@SensorsDataFragmentTitle(title = "房源列表")
public class HouseSourceFragment extends BaseTabFragment<HouseSourcePresenter> implements HouseSourceView, CompanyChangePipe {
    @Arg("houseStatus")
    public int houseStatus;
    // 是否是从水电燃表过来的房源列表
    private boolean fromMeterHouse;
    /**
     * Loaded from R.array.rentStatus in beforeFirstVisible after initViews. It supplies both the
     * preset label and the items of the rent status popup, so it is null until the fragment is
     * first visible.
     */
    public String[] rentStatusArray;
    public HighLightTextView rentStatusText;
    public HighLightTextView businessStatusText;
    public HighLightTextView subdistrictText;
    public HighLightTextView moreFilterText;
    public FrameLayout rentStatusLayout;
    public FrameLayout businessStatusLayout;
    public FrameLayout unitLayout;
    public FrameLayout moreFilterLayout;
    public LinearLayout filterBar;
    private TextView searchEditText;
    public RecyclerView recyclerView;
    public BltRefreshLayoutX refreshLayout;
    /**
     * toggleSearchBar inflates this at most once. After inflation the stub has no parent, and that
     * missing parent is the signal that the search views already exist.
     */
    public ViewStub searchBarStub;
    /**
     * Shown in normal mode and hidden in search mode, always toggled together with
     * companyNameView, companyArrow and searchView.
     */
    public View defaultSearchView;
    private View searchView;
    public CheckedTextView companyNameView;
    public ImageView companyArrow;
    public View headerView;
    /**
     * showWarning inflates this the first time a warning arrives, and warningText holds the
     * inflated view from then on.
     */
    public ViewStub warningStub;
    public ImageView bannerImage;
    public View bannerView;
    /**
     * Anchor for the company popup drop-down and the view passed to initStatusBar.
     */
    public View companyAnchorView;
    /**
     * Built lazily on the first company tap and then reused, so its width and height are measured
     * only once, at that first open.
     */
    private CompanyManagePopup companyPopup;
    private HouseSourceAdapter adapter;
    /**
     * Holds only the houses of the most recently delivered page, not the whole list shown by the
     * adapter.
     */
    private ArrayList<House> houseList;

    /**
     * Taken from the latest result in showData and passed into HouseSourceMenuPopup when the menu
     * is opened.
     */
    private String ableMarketPromotion;
    /**
     * Remembers the requested banner visibility so initViews can apply it if setBannerVisible was
     * called before the views existed.
     */
    private boolean bannerVisible = false;
    /**
     * Set when a company change arrives while the tab is hidden. setUserVisibleHint or onResume,
     * whichever first sees the tab visible, loads page 1 and clears it.
     */
    private boolean pendingRefresh = false;

    @SensorsDataInstrumented
    private void onUnitFilterClick(View v) {
        showAllUnitPage();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);

    }


    /**
     * Created in initData3 on the child fragment manager. loadPopupBanners queues one dialog per
     * popup banner in it.
     */
    private DialogQueue dialogQueue;

    @SensorsDataInstrumented
    private void onMoreFilterClick(View v) {
        showMoreFilterPage();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);

    }

    /**
     * Dismiss listener of the company popup; it clears the checked state set in onCompanyClick.
     */
    private void resetCompanyChecked() {
        companyNameView.setChecked(false);

    }

    /**
     * Marks the name as checked while the popup is open. The popup height covers header, filter
     * bar and list, so it overlays the whole list area.
     */
    @SensorsDataInstrumented
    private void onCompanyClick(View view) {
        companyNameView.setChecked(true);
        if (companyPopup == null) {
            companyPopup = new CompanyManagePopup(requireActivity())
                    .setTopVisible(true)
                    .setPopupWidth(recyclerView.getWidth())
                    .setPopupHeight(headerView.getHeight() + recyclerView.getHeight() + filterBar.getHeight())
                    .setOnDismissListener(this::resetCompanyChecked);
        }
        companyPopup.showAsDropDown(companyAnchorView);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);

    }

    /**
     * Delegates to toSearchPage, which opens search with no placeholder.
     */
    @SensorsDataInstrumented
    private void onSearchClick(View view) {
        toSearchPage();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);

    }

    /**
     * Hides the swipe indicator at once instead of waiting for the response, then reloads from
     * page 1.
     */
    private void onRefresh() {
        refreshLayout.setRefreshing(false);
        presenter.loadData(1);
    }

    private void resetSubdistrictChecked() {
        subdistrictText.setChecked(false);
    }

    /**
     * Confirm handler of the subdistrict picker. An empty id string means all subdistricts, which
     * clears the subdistrict filter. Example: ids for 3 picked subdistricts produce the label with
     * count 3 and highlight on.
     */
    private void onSubdistrictConfirm(SelectUnitPopup popup,
                                      PopupWindow basePopup, String subdistrictIds, int subdistrictCount) {
        HouseSourcePresenter.ParamsBuilder paramsBuilder = presenter.getParamsBuilder();

        //从搜索跳转过来的，小区搜索条件需要清空
        if (searchEditText != null && "sub".equals(searchEditText.getTag())) {
            paramsBuilder.clearUserAndRoom();
            toggleSearchBar(false);
            searchEditText.setTag(null);

        }

        // clearSubdistrict runs in both branches, so earlier ids never accumulate with the new
        // selection.
        if (!TextUtils.isEmpty(subdistrictIds)) {
            paramsBuilder.clearSubdistrict();
            paramsBuilder.setSubdistrictId(subdistrictIds);
            subdistrictText.setHighLight(true);
            subdistrictText.setText(String.format(Locale.CHINA, "%d个小区", subdistrictCount));
        } else {
            paramsBuilder.clearSubdistrict();
            subdistrictText.setHighLight(false);
            subdistrictText.setText("全部小区");
        }
        // Page is reset before loading so that the next loadNextPage counts on from 1.
        presenter.getParamsBuilder().setPage(1);
        presenter.loadData(1);
        popup.dismiss();
    }

    /**
     * Retry from the error page restarts from page 1 with the current filters.
     */
    @Override
    public void onRetry() {
        presenter.getParamsBuilder().setPage(1);
        presenter.loadData(1);
    }

    @Override
    public BltRefreshLayoutX provideBltRefreshLayout() {
        return refreshLayout;
    }

    /**
     * Runs before the popup banners can load, since loadPopupBanners enqueues into this queue.
     */
    @Override
    public void initData3(Bundle bundle) {
        dialogQueue = new DialogQueue(getChildFragmentManager());
    }

    /**
     * The presenter receives this fragment twice, once per constructor role, plus a fixed string
     * argument.
     */
    @Override
    public HouseSourcePresenter createPresenter() {
        return new HouseSourcePresenterImpl(this, this, "House");
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_house_source;
    }

    @SensorsDataInstrumented
    private void onBusinessStatusClick(View view) {
        showBusinessStatusPage();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);

    }

    private void resetBusinessStatusChecked() {
        businessStatusText.setChecked(false);
    }

    /**
     * Forwards only the rent and contract indexes; the third index is not used by
     * applyBusinessStatus.
     */
    private void onBusinessStatusConfirm(SelectBusinessStatusPopup dialogPopup,
                                         SelectBusinessStatusPopup basePopup, int rentStatus, int contractStatus, int ignore) {
        applyBusinessStatus(rentStatus, contractStatus);
        dialogPopup.dismiss();
    }

    /**
     * Only the first map entry is examined: a known key returns its label, and any other key
     * breaks out of the loop and returns null. onMoreFilterConfirm calls it only when exactly one
     * filter is selected. Example: {"is_photo":"0"} gives the label for no photos, while
     * "is_shelves" gives its label whatever the value.
     */
    private String getFilterLabel(Map<String, String> params) {
        for (Map.Entry<String, String> entry : params.entrySet()) {
            String key = entry.getKey();
            String value = entry.getValue();
            switch (key) {
                case "is_shelves":
                    return "即将下架";
                case "is_contract":
                    return "1".equals(value) ? "有租约" : "无租约";
                case "is_device":
                    return "1".equals(value) ? "有电表" : "无电表";
                case "is_photo":
                    return "1".equals(value) ? "有照片" : "无照片";
                case "is_monthly_pay":
                    return "1".equals(value) ? "示例月付" : "非月付";
            }
            break;
        }
        return null;
    }

    /**
     * Maps picker indexes to builder values and builds the label. A negative index removes that
     * filter. Rent index 1 sets rent status 0 without a label, so it does not highlight by itself.
     */
    private void applyBusinessStatus(int rentStatus, int contractStatus) {
        HouseSourcePresenter.ParamsBuilder paramsBuilder = presenter.getParamsBuilder();
        String contractLabel = null;
        String rentLabel = null;
        if (rentStatus > -1) {
            // Indexes and request values are not equal: 2 sends 3, 3 sends 2, 4 sends 1. Example:
            // choosing index 3 sends rent status 2 and labels the chip as overdue.
            switch (rentStatus) {
                case 1:
                    paramsBuilder.setRentStatus(0);
                    break;
                case 2:
                    rentLabel = "3天内即将逾期";
                    paramsBuilder.setRentStatus(3);
                    break;
                case 3:
                    rentLabel = "已经逾期";
                    paramsBuilder.setRentStatus(2);
                    break;
                case 4:
                    rentLabel = "正常租金状态";
                    paramsBuilder.setRentStatus(1);
                    break;
            }
        } else {
            paramsBuilder.removeRentStatus();
        }
        if (contractStatus > -1) {
            // Contract index 8 sends false and 7 sends true, both with labels; 6 removes the
            // filter like a negative index. Other values leave the builder's contract status
            // unchanged.
            switch (contractStatus) {
                case 8:
                    paramsBuilder.setContractStatus(false);
                    contractLabel = "正常租约状态";
                    break;
                case 7:
                    contractLabel = "租客租约快到期";
                    paramsBuilder.setContractStatus(true);
                    break;
                case 6:
                    paramsBuilder.removeContractStatus();
                    break;
            }
        } else {
            paramsBuilder.removeContractStatus();
        }
        // One label shows its own text, two labels show the multi-select text, none restores the
        // default caption with no highlight.
        boolean highlight;
        if (contractLabel == null && rentLabel == null) {
            highlight = false;
        } else {
            highlight = true;
        }
        businessStatusText.setHighLight(highlight);
        if (!highlight) {
            businessStatusText.setText("业务状态");
        } else if (contractLabel != null && rentLabel != null) {
            businessStatusText.setText("多选");
        } else if (contractLabel != null) {
            businessStatusText.setText(contractLabel);
        } else {
            businessStatusText.setText(rentLabel);
        }
        presenter.getParamsBuilder().setPage(1);
        presenter.loadData(1);
        // Stored as "rent,contract", for example "2,7". showBusinessStatusPage passes it to
        // restoreSelection so the picker reopens with the same choice, and resetFilterLabels
        // clears it.
        businessStatusText.setTag(String.format(Locale.CHINA, "%d,%d", rentStatus, contractStatus));
    }

    /**
     * The label reflects how many filters the returned builder reports as selected: 0 restores the
     * default, 1 uses getFilterLabel, 2 or more shows the multi-select text. It reloads page 1 but
     * leaves the page value in the builder as it is.
     */
    private void onMoreFilterConfirm(HouseListMoreFilterPopup dialogPopup,
                                     PopupWindow basePopup, HouseSourcePresenter.ParamsBuilder paramsBuilder) {
        Map<String, String> params = paramsBuilder.getSelectedFilters();
        int selected = params.size();
        if (selected > 0) {
            moreFilterText.setHighLight(true);
            if (selected > 1) {
                moreFilterText.setText("多选");
            } else {
                String label = getFilterLabel(params);
                moreFilterText.setText(label);
            }
        } else {
            moreFilterText.setHighLight(false);
            moreFilterText.setText("更多筛选");
        }
        presenter.loadData(1);
        dialogPopup.dismiss();
    }

    private void resetMoreFilterChecked() {
        moreFilterText.setChecked(false);
    }

    @SensorsDataInstrumented
    private void onRentStatusClick(View view) {
        showRentStatusPage();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);

    }

    /**
     * Shared builder for the rent status drop-down, sized by the caller.
     */
    private MenuFilterPopup createMenuFilterPopup(int width, int height) {
        return new MenuFilterPopup(requireActivity())
                .setPopupWidth(width)
                .setPopupHeight(height)
                .build();
    }

    private void resetRentStatusChecked() {
        rentStatusText.setChecked(false);
    }

    /**
     * Position 0 removes the house status filter, and the other positions go through
     * applyRentStatusFilter. The label is highlighted for every position, including 0.
     */
    private void onRentStatusSelected(MenuFilterPopup dialogPopup,
                                      int position, String label) {
        HouseSourcePresenter.ParamsBuilder paramsBuilder = presenter.getParamsBuilder();
        if (position == 0) {
            paramsBuilder.removeHouseStatus();
        } else {
            applyRentStatusFilter(position, paramsBuilder);
        }
        presenter.getParamsBuilder().setPage(1);
        presenter.loadData(1);
        rentStatusText.setText(label);
        rentStatusText.setHighLight(true);
        dialogPopup.dismiss();
    }

    /**
     * When opened from the meter flow, it navigates to the main route before finishing, so the
     * user lands on the main screen rather than the previous one. Without an activity it does
     * nothing.
     */
    public void exitPage() {
        if (fromMeterHouse && getActivity() != null) {
            Router.getInstance().navigateTo("/common1/main");
            getActivity().finish();
        } else if (getActivity() != null) {
            getActivity().finish();
        }
    }

    /**
     * Safe to call before or after initViews: the value is kept in bannerVisible and applied to
     * bannerView if that view already exists.
     */
    public void setBannerVisible(boolean visible) {
        this.bannerVisible = visible;
        if (bannerView != null) {
            bannerView.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    @SuppressLint("CheckResult")
    private void initViews() {
        // Ripple drawables are only applied on API 21 and above; older devices keep the layout
        // backgrounds.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            companyArrow.setBackground(DrawableUtils.createCircleRipple(Color.TRANSPARENT,
                    ContextCompat.getColor(requireContext(), R.color.color_text_blue_pressed)));
            bannerView.setBackground(DrawableUtils.createCircleRipple(Color.TRANSPARENT,
                    ContextCompat.getColor(requireContext(), R.color.color_text_blue_pressed)));
        }

        // The adapter receives the base fragment's statisticsProperties as a JSONObject, and the
        // item decoration is given the same adapter.
        adapter = new HouseSourceAdapter(new JSONObject(statisticsProperties));
        recyclerView.addItemDecoration(new RoomItemItemDecoration(adapter));
        adapter.setOnItemChildClickListener(new HouseItemChildClickListener());
        adapter.bindToRecyclerView(recyclerView);
        // The empty view is attached after binding, so an empty page 1 shows part_no_data inside
        // the list.
        adapter.setEmptyView(R.layout.part_no_data, recyclerView);
        refreshLayout.setOnLoadMoreListener(() -> loadNextPage());
        // Places the refresh spinner under the overlaid header. Example at density 2: 51 dp is
        // about 102 px, minus 80 px gives a start of about 22 px, and the end is 22 + 128 = 150
        // px.
        int startOffset = (int) (AppUtils.dp2px(requireActivity(), 51.0F) - 40 * getResources().getDisplayMetrics().density);
        refreshLayout.setProgressViewOffset(false, startOffset, (int) (startOffset + 64 * getResources().getDisplayMetrics().density));


        rentStatusLayout.setOnClickListener(v -> onRentStatusClick(v));
        businessStatusLayout.setOnClickListener(v -> onBusinessStatusClick(v));
        unitLayout.setOnClickListener(v -> onUnitFilterClick(v));
        moreFilterLayout.setOnClickListener(v -> onMoreFilterClick(v));
        companyNameView.setOnClickListener(v -> onCompanyClick(v));
        // The arrow next to the company name opens the search page, not the company popup.
        companyArrow.setOnClickListener(v -> onSearchClick(v));
        refreshLayout.setOnRefreshListener(this::onRefresh);
        // Applies the status bar offset to the company anchor view through initStatusBar.
        initStatusBar(companyAnchorView);
        bannerView.setVisibility(bannerVisible ? View.VISIBLE : View.GONE);

        // Fills the company name from the cached holder; later changes arrive through
        // onCompanyChange or onHouseNumberChange.
        updateCompanyName(CompanyDataHolder.getInstance().getData());
    }

    /**
     * Asks for the page after the one currently stored in the builder. Example: stored page 2
     * loads page 3, and showData then appends instead of replacing.
     */
    private void loadNextPage() {
        int currentPage = presenter.getParamsBuilder().getPage();
        presenter.loadData(currentPage + 1);

    }

    /**
     * Returns early without an activity, because the popup needs requireActivity.
     */
    @Override
    public void showRentStatusPage() {
        if (getActivity() == null) {
            return;
        }
        // The untouched default caption is replaced by the all-entry text so the popup can
        // preselect a real item instead of matching nothing.
        String oldValue = rentStatusText.getText().toString();
        if ("出租状态".equals(oldValue)) {
            oldValue = "全部";
        }
        rentStatusText.setChecked(true);
        // The drop-down height covers header and list but not the filter bar it hangs from.
        MenuFilterPopup popup = createMenuFilterPopup(recyclerView.getWidth(),
                recyclerView.getHeight() + headerView.getHeight());
        popup.setSelectedItem(oldValue);
        popup.setItems(Arrays.asList(rentStatusArray));
        popup.setOnItemClickListener(this::onRentStatusSelected);
        popup.setOnDismissListener(this::resetRentStatusChecked);
        popup.showAsDropDown(filterBar);
    }

    /**
     * Opens the picker at once when subdistricts are cached in SubdistrictLiveData; otherwise the
     * presenter fetches them, and loadSubsSuccess is the view callback that opens the picker.
     */
    @Override
    public void showAllUnitPage() {
        List<AreaEntity> values = SubdistrictLiveData
                .getInstance().getValue();
        if (AppUtils.isCollectionNotEmpty(values)) {
            loadSubsSuccess();
        } else {
            presenter.httpLoadSubstricts();
        }
    }

    @Override
    public void loadSubsSuccess() {
        // Clears any subdistrict id left by showSelectSub once the picker is opened.
        subdistrictText.setTag(null);
        subdistrictText.setChecked(true);
        SelectUnitPopup popup = new SelectUnitPopup(requireActivity())
                .setPopupWidth(recyclerView.getWidth())
                .setPopupHeight(recyclerView.getHeight() + headerView.getHeight())
                .build();
        List<AreaEntity> checkedSubsts = SubdistrictLiveData.getInstance()
                .getValue();
        // The picker receives the shared LiveData list itself, so checked states live in that
        // list. toggleSearchBar and onCompanyChange clear or null it.
        popup.setUnitList(checkedSubsts);
        popup.setOnDismissListener(this::resetSubdistrictChecked);
        popup.setOnUnitConfirmListener((it, selectIds, count) -> onSubdistrictConfirm(popup, it, selectIds, count));
        popup.showAsDropDown(unitLayout);
    }

    /**
     * Header rows use item type 1 and option rows type 2. The two extra capacity slots are for the
     * two headers.
     */
    @SuppressLint("DefaultLocale")
    @Override
    public void showBusinessStatusPage() {
        String[] part1 = getResources().getStringArray(R.array.businessStatusPart1);
        String[] part2 = getResources().getStringArray(R.array.businessStatusPart2);
        List<MultiItemEntity> mMultiItemEntities = new ArrayList<>(part1.length + part2.length + 2);
        mMultiItemEntities.add(new SimpleMultiItemEntity("收租金", 1));
        for (String s : part1) {
            mMultiItemEntities.add(new SimpleMultiItemEntity(s, 2));
        }
        mMultiItemEntities.add(new SimpleMultiItemEntity("租约到期", 1));
        for (String s : part2) {
            mMultiItemEntities.add(new SimpleMultiItemEntity(s, 2));
        }
        // Null when nothing is selected yet or after resetFilterLabels, otherwise the
        // "rent,contract" string stored by applyBusinessStatus.
        String selected = (String) businessStatusText.getTag();
        businessStatusText.setChecked(true);
        SelectBusinessStatusPopup popup = new SelectBusinessStatusPopup(requireActivity())
                .setPopupWidth(recyclerView.getWidth())
                .setPopupHeight(recyclerView.getHeight() + headerView.getHeight())
                .build();
        popup.setItems(mMultiItemEntities);
        popup.restoreSelection(selected);
        popup.setOnDismissListener(this::resetBusinessStatusChecked);
        popup.setOnBusinessConfirmListener((dialog, firstIndex, secondIndex, thirdIndex) -> onBusinessStatusConfirm(popup, dialog, firstIndex, secondIndex, thirdIndex));
        popup.showAsDropDown(businessStatusLayout);
    }

    /**
     * The popup is handed the presenter's ParamsBuilder, and its confirm callback passes a builder
     * back to onMoreFilterConfirm for the label update.
     */
    @Override
    public void showMoreFilterPage() {
        moreFilterText.setChecked(true);
        HouseListMoreFilterPopup dialogPopup = (HouseListMoreFilterPopup) new HouseListMoreFilterPopup(requireActivity(),
                presenter.getParamsBuilder())
                .setPopupWidth(recyclerView.getWidth())
                .setPopupHeight(recyclerView.getHeight() + headerView.getHeight())
                .build();
        dialogPopup.setOnConfirmListener((dialog, params) -> onMoreFilterConfirm(dialogPopup, dialog, params));
        dialogPopup.setOnDismissListener(this::resetMoreFilterChecked);
        dialogPopup.showAsDropDown(moreFilterLayout);
    }

    /**
     * Presets the chip for a single preselected subdistrict without opening any picker.
     */
    @Override
    public void showSelectSub(String subId) {
        subdistrictText.setText("一个小区");
        subdistrictText.setHighLight(true);
        // The subdistrict id is kept in the tag and is cleared when the subdistrict picker opens.
        subdistrictText.setTag(subId);
    }

    @Override
    public void showSearchTitle(String searchContent) {
        showSearchKeyword(searchContent);
    }

    /**
     * Builds a flat list in which each run of consecutive houses with the same subdistrict gets
     * one title row, then each house row is followed by its rooms. Example: houses in subdistricts
     * 5, 5, 7 give Title5, H1, rooms, H2, rooms, Title7, H3, rooms. The page stored in the builder
     * decides whether to replace or append.
     */
    @Override
    public void showData(HouseResourceResult result) {
        houseList = result.getHouseList();
        ableMarketPromotion = result.getAbleMarketPromotion();
        int currentPage = presenter.getParamsBuilder().getPage();
        List<MultiItemEntity> multiItemEntityList = new ArrayList<>();
        // Page 1 replaces the adapter data and refreshes the banner; later pages append and signal
        // load-more state.
        if (currentPage == 1) {
            if (result.getMeter_banner_list() != null && result.getMeter_banner_list().size() > 0) {
                bannerImage.setVisibility(View.VISIBLE);
                // The image is reloaded only when the banner list differs by element identity, so
                // the same list object delivered again does not restart Glide. Only the first
                // banner is displayed.
                if (!isSameBannerList(result.getMeter_banner_list(), banners)) {
                    banners = result.getMeter_banner_list();
                    BannerBean bannerBean = banners.get(0);

                    RequestOptions options = new RequestOptions().transform(new MultiTransformation<>(new CenterCrop(),
                            new RoundedCornersTransformation(AppUtils.dp2px(getContext(), 3.0F), 0)));
                    // A placeholder load with the same crop and 3 dp rounded corners, used as the
                    // thumbnail so something shows while the banner URL loads.
                    RequestBuilder<Drawable> error = Glide.with(getContext())
                            .load(com.bradevik.basic.R.drawable.basic_bg_unload_default)
                            .apply(options);
                    Glide.with(HouseSourceFragment.this)
                            .load(bannerBean.getImageUrl())
                            .apply(options)
                            .thumbnail(error)
                            .into(bannerImage);
                }
            } else {
                bannerImage.setVisibility(View.GONE);
            }
            if (houseList != null && houseList.size() > 0) {
                // -1 is the "no previous subdistrict" marker, so the first house on page 1 always
                // starts with a title row.
                long lastSubdistrict = -1;
                for (int i = 0; i < houseList.size(); i++) {
                    House houseData = houseList.get(i);
                    //判断整租
                    boolean isAllHouse = houseData.getIsHireWay1() != null && houseData.getIsHireWay1() == 1;
                    // A house with a null subdistrict id never joins the previous group.
                    if (houseData.getSubdistrictId() != null && houseData.getSubdistrictId() == lastSubdistrict) {
                        multiItemEntityList.add(houseData);
                        if (AppUtils.isCollectionNotEmpty(houseData.getRoomList())) {
                            // A whole-rent house whose only room is shown, with FlagHolder
                            // enabled, gets its room re-typed to item 5 so the adapter uses a
                            // different room layout. This mutates the Room object from the
                            // response.
                            if (houseData.getRoomList().size() == 1 && isAllHouse && FlagHolder.isEnabled()) {
                                Room room = houseData.getRoomList().get(0);
                                room.setItemType(5);
                            }
                            multiItemEntityList.addAll(houseData.getRoomList());
                        }
                    } else {
                        // 签约道客协议提示
                        if ("1".equals(houseData.getIsNeedSignDaokeAgreement())) {
                            HouseSourceTitle title = new HouseSourceTitle(houseData.getSubstrictName(), houseData.getNumTao(),
                                    houseData.getNumJian(), houseData.getSignDaokeAgreementNotice());
                            title.setSubId(String.valueOf(houseData.getSubdistrictId()));
                            multiItemEntityList.add(title);
                        } else {
                            multiItemEntityList.add(new HouseSourceTitle(houseData.getSubstrictName(), houseData.getNumTao(), houseData.getNumJian(), ""));
                        }
                        multiItemEntityList.add(houseData);
                        if (AppUtils.isCollectionNotEmpty(houseData.getRoomList())) {
                            if (houseData.getRoomList().size() == 1 && isAllHouse && FlagHolder.isEnabled()) {
                                Room room = houseData.getRoomList().get(0);
                                room.setItemType(5);
                            }
                            multiItemEntityList.addAll(houseData.getRoomList());
                        }
                        // Only title-producing houses update the marker, which is enough because
                        // grouped houses share the same id.
                        lastSubdistrict = houseData.getSubdistrictId();
                    }
                }
            }

            adapter.setNewData(multiItemEntityList);
        } else {
            if (AppUtils.isCollectionNotEmpty(houseList)) {
                // Continues grouping from the subdistrict already shown at the end of the list, so
                // a group split across pages does not get a second title.
                long lastSubdistrict = findLastSubdistrictId(adapter.getData());
                for (int i = 0; i < houseList.size(); i++) {
                    House houseData = houseList.get(i);
                    boolean isAllHouse = houseData.getIsHireWay1() != null && houseData.getIsHireWay1() == 1;
                    if (houseData.getSubdistrictId() != null && houseData.getSubdistrictId() == lastSubdistrict) {
                        multiItemEntityList.add(houseData);
                        if (AppUtils.isCollectionNotEmpty(houseData.getRoomList())) {
                            if (houseData.getRoomList().size() == 1 && isAllHouse && FlagHolder.isEnabled()) {
                                Room room = houseData.getRoomList().get(0);
                                room.setItemType(5);
                            }
                            multiItemEntityList.addAll(houseData.getRoomList());
                        }
                    } else {
                        // 签约道客协议提示
                        if ("1".equals(houseData.getIsNeedSignDaokeAgreement())) {
                            HouseSourceTitle title = new HouseSourceTitle(houseData.getSubstrictName(), houseData.getNumTao(),
                                    houseData.getNumJian(), houseData.getSignDaokeAgreementNotice());
                            title.setSubId(String.valueOf(houseData.getSubdistrictId()));
                            multiItemEntityList.add(title);
                        } else {
                            multiItemEntityList.add(new HouseSourceTitle(houseData.getSubstrictName(), houseData.getNumTao(), houseData.getNumJian(), ""));
                        }
                        multiItemEntityList.add(houseData);
                        if (AppUtils.isCollectionNotEmpty(houseData.getRoomList())) {
                            if (houseData.getRoomList().size() == 1 && isAllHouse && FlagHolder.isEnabled()) {
                                Room room = houseData.getRoomList().get(0);
                                room.setItemType(5);
                            }
                            multiItemEntityList.addAll(houseData.getRoomList());
                        }
                        lastSubdistrict = houseData.getSubdistrictId();
                    }
                }

                // loadMoreComplete re-arms load-more after appending, while an empty or null page
                // calls loadMoreEnd to stop further page requests.
                adapter.addData(multiItemEntityList);
                adapter.loadMoreComplete();
            } else {
                adapter.loadMoreEnd();
            }
        }

        // The warning bar is refreshed for every page, so a later page without warning text hides
        // it.
        showWarning(result);
    }

    @Override
    public void loadMoreError() {
        adapter.loadMoreFail();
    }

    /**
     * Null-safe comparison by size and element identity (!=), not equals(). Example: two
     * separately parsed lists with the same banners count as different.
     */
    private boolean isSameBannerList(List<BannerBean> list, List<BannerBean> list1) {
        if (list == null && list1 == null)
            return true;
        if (list == null || list1 == null)
            return false;
        if (list.size() != list1.size())
            return false;

        for (int i = 0; i < list.size(); i++) {
            if(list.get(i) != list1.get(i)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Scans backwards from the second-to-last item for a title row and returns the subdistrict of
     * the House right after it. A title in the last slot is skipped since it has no follower.
     * Example: [Title, House(5), Room, Room] checks index 2, then 1, then finds the title at 0 and
     * returns 5. Returns -1 for lists of size 1 or less, or when no title is followed by a House.
     */
    private long findLastSubdistrictId(List<MultiItemEntity> data) {
        if(AppUtils.isCollectionNotEmpty(data) && data.size() > 1) {
            for(int i = data.size() - 2; i >= 0; i--) {
                MultiItemEntity e = data.get(i);
                if(e instanceof HouseSourceTitle) {
                    e = data.get(i+1);
                    if(e instanceof House) {
                        return ((House)e).getSubdistrictId();
                    }
                }
            }
        }
        return -1;
    }
    /**
     * Last banner list displayed. isSameBannerList compares against it, and the banner click
     * handler reads its first element.
     */
    private ArrayList<BannerBean> banners;

    // 提示条
    private BltTextView warningText;

    @Override
    public void showDataPage() {
        super.showDataPage();
    }

    /**
     * Only labels the chip; the house status filter itself is set elsewhere. It is skipped if the
     * views are not created yet.
     */
    @Override
    public void showRentStatusHighLight(boolean hasRented) {
        if (rentStatusText != null) {
            rentStatusText.setHighLight(true);
            if (hasRented) {
                rentStatusText.setText("已租");
            } else {
                rentStatusText.setText("未租");
            }
        }
    }

    /**
     * Sets only the label and highlight; the matching shelves filter is set in the builder by the
     * caller, for example the HouseRefreshEvent handler.
     */
    @Override
    public void showMoreFilterHighLight() {
        moreFilterText.setText("即将下架");
        moreFilterText.setHighLight(true);
    }

    /**
     * The first call attaches the page manager over the refresh layout instead of showing loading,
     * and later calls reuse that manager.
     */
    @Override
    public void showLoadingPage() {
        if (pageManager == null) {
            attachPageView(refreshLayout.getId());
        } else {
            pageManager.showLoading();
        }
    }

    @Override
    public void showNetworkError() {
        if (pageManager != null) {
            pageManager.showError();
        }
    }

    /**
     * The message is not shown; request errors display the same error page as network errors.
     */
    @Override
    public void showRequestError(String message) {
        if (pageManager != null) {
            pageManager.showError();
        }
    }

    /**
     * Steps run in order: EventBus registration, intent argument binding, view setup, intent
     * extras, banner click handler, rent status array, optional rent status preset, first load of
     * page 1, popup banners, and pipe registration.
     */
    @Override
    public void beforeFirstVisible() {
        super.beforeFirstVisible();
        EventBus.getDefault().register(HouseSourceFragment.this);
        if (getActivity() != null) {
            h_2.i(this, getActivity().getIntent());
        }
        // initViews must run before the preset below, since it wires the views and the adapter
        // that the first load fills.
        initViews();
        initData();
        setBannerClickListener();
        rentStatusArray = getResources().getStringArray(R.array.rentStatus);
        // Only houseStatus values from 1 to length - 1 preset the filter. The label mapping swaps
        // indexes for 1 and 2. Example: houseStatus 1 shows rentStatusArray[2] and sends house
        // status 0. houseStatus 3 shows rentStatusArray[3] and sends 2.
        if (houseStatus > 0 && houseStatus < rentStatusArray.length) {
            String rentStatus = (houseStatus == 1) ? rentStatusArray[2] : houseStatus == 2 ? rentStatusArray[1] : rentStatusArray[houseStatus];
            rentStatusText.setText(rentStatus);
            rentStatusText.setHighLight(true);
            presenter.getParamsBuilder().setHouseStatus(houseStatus - 1);
            setTitleInCenter();
        }
        // The first load always happens here, with or without a preset filter.
        presenter.loadData(1);

        // Popup banners are fetched only when hosted by an activity implementing MainActivityFlag.
        if (getActivity() != null && getActivity() instanceof MainActivityFlag) {
            loadPopupBanners();
        }
        // Registers for company change callbacks (onCompanyChange, onHouseNumberChange).
        PipeManager.getInstance().register(this);
    }

    /**
     * Failures are ignored. On success each popup banner becomes a MeterBannerDialog in
     * dialogQueue, and showNext starts the queue.
     */
    private void loadPopupBanners() {
        new BltRequest.RequestStarter(this)
                .post("House/getActiveBanners")
                .build()
                .execute(new BaseResultObserver<HouseAdsResp>() {
                    @Override
                    public void onResultOk(HouseAdsResp result) {
                        // A null result or an empty popup list leaves the queue untouched.
                        if (result == null || !AppUtils.isCollectionNotEmpty(result.getPopupList())) {
                            return;
                        }
                        for (MeterBannerResp bannerResp : result.getPopupList()) {

                            MeterBannerDialog dialog = MeterBannerDialog
                                    .newInstance(bannerResp, false, "房源列表", "房源列表页弹窗");
                            dialog.setOnAdClickListener(() -> openBannerTarget(bannerResp));
                            dialogQueue.enqueue(dialog);
                        }
                        dialogQueue.showNext();
                    }

                    @Override
                    public void onResultNotOk(BltResponse<HouseAdsResp> result) {

                    }

                    // A web URL takes precedence over a URL scheme here, the reverse of the top
                    // banner click handler. With neither, the tap does nothing.
                    private static void openBannerTarget(MeterBannerResp bannerResp) {
                        if (!TextUtils.isEmpty(bannerResp.getWebUrl())) {
                            Bundle bundle = new Bundle();
                            bundle.putString("url", bannerResp.getWebUrl());
                            Router.getInstance().navigateWithBundle("/common/web", bundle);
                        } else if(!TextUtils.isEmpty(bannerResp.getUrlScheme())){
                            UrlRouter.handleUrlScheme(bannerResp.getUrlScheme());
                        }
                    }
                });
    }

    /**
     * Handles taps on the top banner using the first element of banners; with no banners only the
     * click tracking runs.
     */
    private void setBannerClickListener() {
        bannerImage.setOnClickListener(new View.OnClickListener() {
            @SensorsDataInstrumented
            @Override
            public void onClick(View v) {
                if (banners != null && !banners.isEmpty()) {
                    BannerBean bannerBean = banners.get(0);
                    HashMap<String, Object> map = new HashMap<>();
                    map.put("click_page_title", "房源列表");
                    map.put("click_element_content", "房源列表轮播图");
                    map.put("banner_title", bannerBean.getTitle());
                    // The tracked URL is the web URL, falling back to the URL scheme when the web
                    // URL is empty.
                    if (TextUtils.isEmpty(bannerBean.getWebUrl())) {
                        map.put("banner_url", bannerBean.getUrlScheme());
                    } else {
                        map.put("banner_url", bannerBean.getWebUrl());
                    }
                    SensorsTracker.track("moduleClick", map);
                    String url = bannerBean.getWebUrl();
                    String magic = bannerBean.getIsMeter();

                    // A URL scheme wins over any web URL. The early return also tracks the click,
                    // so each tap is tracked once on every path.
                    if (!TextUtils.isEmpty(bannerBean.getUrlScheme())) {
                        UrlRouter.handleUrlScheme(bannerBean.getUrlScheme());
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        return;
                    }

                    // Web URLs containing "goldDecoration" go to the decoration loan route with
                    // entrance 2 instead of the web page.
                    if (!TextUtils.isEmpty(url) && url.contains("goldDecoration")) {
                        Bundle bundle = new Bundle();
                        bundle.putInt("entrance", 2);
                        Router.getInstance().navigateWithBundle("/financeModule/decorationLoanMain", bundle);
                    } else {
                        // Opens a web page only when both the URL and the meter flag are present.
                        // The flag must be numeric, because parseInt throws on anything else.
                        if (!TextUtils.isEmpty(url) && !TextUtils.isEmpty(magic)) {
                            Bundle bundle = new Bundle();
                            bundle.putString("url", url);
                            bundle.putInt("isMeter", Integer.parseInt(magic));
                            Router.getInstance().navigateWithBundle("/common/web", bundle);
                        }
                    }
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);

            }
        });
    }

    /**
     * Switches to search mode first so searchEditText exists. The text is not set if the stub
     * could not be inflated.
     */
    private void showSearchKeyword(String content) {
        toggleSearchBar(true);
        if (searchEditText != null) {
            searchEditText.setText(content);
        }
    }

    /**
     * Reopens the search page with the current keyword as placeholder.
     */
    @SensorsDataInstrumented
    private void onSearchTextClick(View view) {
        openSearchPage(searchEditText.getText().toString());
        SensorsDataAutoTrackHelper.trackViewOnClick(view);

    }

    /**
     * Leaving search mode restores the header and drops all filters, including the search
     * criteria, then reloads page 1.
     */
    @SensorsDataInstrumented
    private void onSearchCancelClick(View view) {
        companyNameView.setVisibility(View.VISIBLE);
        companyArrow.setVisibility(View.VISIBLE);
        defaultSearchView.setVisibility(View.VISIBLE);
        searchView.setVisibility(View.GONE);
        resetFiltersAndReload();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);

    }

    /**
     * Does nothing before views are bound. Entering search mode requires the stub on the first
     * call, since searchView comes from its inflation.
     */
    private void toggleSearchBar(boolean searchMode) {
        if (companyNameView == null) {
            return;
        }
        if (searchMode) {
            // Listeners are attached only during the one-time inflation.
            if (searchBarStub != null && searchBarStub.getParent() != null) {
                View inflate = searchBarStub.inflate();
                searchEditText = inflate.findViewById(R.id.et_content);
                View cancelTv = inflate.findViewById(R.id.tvCancel);
                searchView = inflate;
                searchEditText.setOnClickListener(this::onSearchTextClick);
                cancelTv.setOnClickListener(this::onSearchCancelClick);
            }
            companyNameView.setVisibility(View.GONE);
            companyArrow.setVisibility(View.GONE);
            defaultSearchView.setVisibility(View.GONE);
            searchView.setVisibility(View.VISIBLE);
            // Entering search clears checked subdistricts in the shared picker list.
            SubdistrictLiveData.getInstance().clearChecked();
        } else {
            // Leaving search mode before the bar was ever inflated changes nothing.
            if (searchView != null) {
                companyNameView.setVisibility(View.VISIBLE);
                companyArrow.setVisibility(View.VISIBLE);
                defaultSearchView.setVisibility(View.VISIBLE);
                searchView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Cancelled or failed searches leave filters untouched.
     */
    private void onSearchResult(int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            handleSearchResult(data);
        }
    }

    /**
     * Clears builder, labels and tags together, then reloads page 1.
     */
    private void resetFiltersAndReload() {
        presenter.getParamsBuilder().reset();
        resetFilterLabels();
        presenter.loadData(1);
    }

    /**
     * Popup positions map to house status values non-linearly: 1 sends 1, 2 sends 0, 3 sends 2, 4
     * sends 3. Positions outside 1 to 4 leave the builder unchanged.
     */
    private void applyRentStatusFilter(int position, HouseSourcePresenter.ParamsBuilder paramsBuilder) {
        switch (position) {
            case 1:
                paramsBuilder.setHouseStatus(1);
                break;
            case 2:
                paramsBuilder.setHouseStatus(0);
                break;
            case 3:
                paramsBuilder.setHouseStatus(2);
                break;
            case 4:
                paramsBuilder.setHouseStatus(3);
                break;
        }
    }

    /**
     * Resets captions, highlights and the business status tag. It does not touch builder
     * parameters or the subdistrict tag, so callers reset those separately.
     */
    private void resetFilterLabels() {
        rentStatusText.setText("出租状态");
        businessStatusText.setText("业务状态");
        subdistrictText.setText("全部小区");
        moreFilterText.setText("更多筛选");
        businessStatusText.setTag(null);
        rentStatusText.setHighLight(false);
        businessStatusText.setHighLight(false);
        subdistrictText.setHighLight(false);
        moreFilterText.setHighLight(false);

    }

    /**
     * Each time the tab becomes visible inside a MainActivityFlag host, the presenter's list
     * entrance is set to 1.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (getActivity() != null && getActivity() instanceof MainActivityFlag && isVisibleToUser) {
            if (presenter != null) {
                presenter.setHouseListEntrance(1);
            }
        }
        // Consumes a deferred company-change reload once the tab is visible.
        if (isUserVisible() && pendingRefresh) {
            if (presenter != null) {
                presenter.loadData(1);
                pendingRefresh = false;
            }
        }
    }

    /**
     * Covers returning to the screen with the tab already visible, the case setUserVisibleHint
     * does not see.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (pendingRefresh && isUserVisible()) {
            presenter.loadData(1);
            pendingRefresh = false;
        }
    }

    /**
     * 处理 searchActivity传入数据
     */
    private void handleSearchResult(Intent data) {
        String putSearchContent = null;
        if (data.hasExtra("searchContent")) {
            putSearchContent = data.getStringExtra("searchContent");
        }

        // Extras are checked in order subdistrict, renter, room, and only the first present one
        // applies. Each branch resets labels and builder before setting its one criterion.
        if (data.hasExtra("subdistrict")) {
            Subdistrict selectedSub = data.getParcelableExtra("subdistrict");
            showSearchKeyword(putSearchContent);
            if (searchEditText != null) {
                // Marks this search as subdistrict-based so onSubdistrictConfirm knows to clear
                // it.
                searchEditText.setTag("sub");
                resetFilterLabels();
                String subId = selectedSub.getSubdistrictId();
                presenter.getParamsBuilder().reset();
                // The id is wrapped as a one-element list string. Example: id 12 is sent as
                // "[12]".
                presenter.getParamsBuilder().setSubdistrictIdWithFlag(true, String.format("[%s]", subId));
                presenter.loadData(1);
            }
        } else if (data.hasExtra("renter")) {
            UserSearchItem selectedUser = data.getParcelableExtra("renter");
            showSearchKeyword(putSearchContent);
            if (searchEditText != null) {
                searchEditText.setTag(null);
                resetFilterLabels();
                String userId = selectedUser.getUserId();
                presenter.getParamsBuilder().reset();
                presenter.getParamsBuilder().setUserId(userId);
                presenter.loadData(1);
            }
        } else if (data.hasExtra("room")) {
            // A room search filters by room detail text within the room's own subdistrict.
            RoomDetailEntity room = data.getParcelableExtra("room");
            showSearchKeyword(putSearchContent);
            if (searchEditText != null) {
                searchEditText.setTag(null);
                resetFilterLabels();
                presenter.getParamsBuilder().reset();
                presenter.getParamsBuilder().setRoomDetail(room.getRoomDetail());
                presenter.getParamsBuilder().clearSubdistrict();
                presenter.getParamsBuilder().addSubdistricts(room.getSubId());
                presenter.loadData(1);
            }
        }
    }

    /**
     * The result comes back through onSearchResult.
     */
    private void openSearchPage(String content) {
        Bundle bundle = new Bundle();
        bundle.putInt("searchType", 0);
        bundle.putString("placeHolder", content);
        bundle.putBoolean("canLoadMore", false);
        Router.getInstance().navigateForCallback("/searchModule/search", bundle, this::onSearchResult);

    }

    @Override
    public void toSearchPage() {
        openSearchPage(null);
    }


    /**
     * fromMeterHouse becomes true only when the extra equals the literal "fromMeterHouse"; any
     * other or missing value leaves it false.
     */
    private void initData() {
        Intent intent = requireActivity().getIntent();
        if (intent.hasExtra("fromMeterHouse")) {
            String sFromMeterHouse = intent.getStringExtra("fromMeterHouse");
            fromMeterHouse = !TextUtils.isEmpty(sFromMeterHouse) && "fromMeterHouse".equals(sFromMeterHouse);
        }
    }

    /**
     * A house-number change only refreshes the company text, without reloading the list.
     */
    @Override
    public void onHouseNumberChange(@Nullable CompanyData data) {
        updateCompanyName(data);
    }

    /**
     * Skipped until presenter and views exist. Otherwise it clears search, filters, labels and the
     * cached subdistrict list, since those belong to the previous company.
     */
    @Override
    public void onCompanyChange(@Nullable CompanyData data) {
        if (presenter == null || companyNameView == null) {
            return;
        }

        resetFilterLabels();
        toggleSearchBar(false);
        SubdistrictLiveData.getInstance().setValue(null);
        updateCompanyName(data);
        presenter.getParamsBuilder().reset();
        // A hidden tab defers the load through pendingRefresh instead of requesting now.
        if (isUserVisible()) {
            presenter.loadData(1);
        } else {
            pendingRefresh = true;
        }
    }

    /**
     * A null company leaves the header as it is. The drop arrow is added only when no end drawable
     * is set yet (index 2 of getCompoundDrawables), so repeated calls do not replace it.
     */
    private void updateCompanyName(CompanyData data) {
        if (data != null) {
            CompanyTextUtils.setCompanyText(companyNameView, data);
            if (companyNameView.getCompoundDrawables()[2] == null) {
                companyNameView.setCompoundDrawablesWithIntrinsicBounds(
                        0, 0, R.drawable.ic_up_or_down_white, 0);
            }
        }
    }

    /**
     * Only the ivMenu view opens the menu. The popup is shifted left by its own width, then right
     * by the margin and 70% of the anchor width. Example: popup 300 px, margin 45 px, anchor 60 px
     * gives an x offset of -300 + 45 + 42 = -213.
     */
    public void onClick(View v) {
        if (v.getId() == R.id.ivMenu) {
            final int margin = AppUtils.dp2px(requireActivity(), 15.0F);
            int width = v.getMeasuredWidth();
            BasePopup basePopup = (HouseSourceMenuPopup) new HouseSourceMenuPopup(
                    ableMarketPromotion)
                    .attach(getActivity())
                    .setOnClickListener2(this::onMenuItemClick)
                    .build();
            basePopup.showAtAnchor(v,
                    (int) (-basePopup.getPopupWidth() + margin + (width * 0.7f)), 0);
        }
    }

    /**
     * Routes menu entries: rent status management, completing house info, or rent status
     * management again with messageType 7.
     */
    @SensorsDataInstrumented
    private void onMenuItemClick(View v) {
        if (v.getId() == R.id.bltTvManageRentStatus) {
            startActivity(ManageRentStatusActivity.class);
        } else if (v.getId() == R.id.bltTvCompleteHouseInfo) {
            startActivity(CompleteHouseSourceInfoActivity.class);
        }else if (v.getId() == R.id.bltTvSetMarketRec) {
            Bundle bundle = new Bundle();
            bundle.putInt("messageType", 7);
            startActivity(ManageRentStatusActivity.class, bundle);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);

    }

    /**
     * A missing or empty warning hides the bar. The stub is inflated on the first warning, and
     * text and click target are bound on every call that has a warning.
     */
    private void showWarning(HouseResourceResult data) {
        if (data == null ||
                TextUtils.isEmpty(data.getWarning_content())) {
            if (warningText != null) {
                warningText.setVisibility(View.GONE);
            }
            return;
        }

        if (warningStub.getParent() != null) {
            warningText = (BltTextView) warningStub.inflate();
        }
        if (warningText != null) {
            warningText.setText(data.getWarning_content());
            warningText.setOnClickListener((view) -> onWarningClick(data, view));
            warningText.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Opens the rules page using the title and URL from the same result that produced the warning.
     */
    @SensorsDataInstrumented
    private static void onWarningClick(HouseResourceResult data, View view) {
        Bundle bundle = new Bundle();
        bundle.putString("title", data.getViolation_dispose_rules_title());
        bundle.putString("url", data.getViolation_dispose_rules_url());

        Router.getInstance().navigateWithBundle("/common/web", bundle);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);

    }

    /**
     * The first refresh of the day for the current company runs without a prompt and records
     * today's date. A second attempt on the same day asks for confirmation first.
     */
    public void onRefreshAllClick() {
        final String today = DateUtil.getTodayString();
        if (!TextUtils.equals(today, AppPreferences.getOneKeyRefreshTime(AppPreferences.getCoId()))) {
            AppPreferences.setOneKeyRefreshTime(AppPreferences.getCoId(), today);
            presenter.tryRefreshShelves();
        } else {
            BltMessageDialog messageDialog = new BltMessageDialog();
            messageDialog.setTitle("提示");
            messageDialog.setMessage("您好，房东，您这些房源上次也是一键刷新，请核实房源招租状态，确认是否还要继续操作一键刷新");
            messageDialog.setConfirmText("确认刷新");
            messageDialog.setButtonCount(2);
            messageDialog.setOnViewReadyListener((dialog1, view) -> trackRefreshDialogShown(dialog1, view));
            messageDialog.setOnButtonClickListener((dialog1, button) -> onRefreshDialogButton(today, dialog1, button));
            messageDialog.showInManager(getChildFragmentManager());
        }
    }

    /**
     * Button 0 is treated as the confirm button. Any button dismisses the dialog.
     */
    private void onRefreshDialogButton(String today, BltBaseDialog dialog, int button) {
        if (button == 0) {
            AppPreferences.setOneKeyRefreshTime(AppPreferences.getCoId(), today);
            presenter.tryRefreshShelves();
        }
        dialog.dismissSafely();
    }

    /**
     * Attaches page properties to the dialog view for analytics once it is ready.
     */
    private static void trackRefreshDialogShown(BltBaseDialog dialog, View view) {
        Map<String, Object> infoMap = new ArrayMap<>();
        infoMap.put("$title", "一键刷新房源弹框");
        infoMap.put("page_title", "一键刷新房源弹框");
        SensorsTracker.setViewProperties(view, infoMap);
    }

    @Override
    public void setCanRefresh(boolean canRefresh) {
        refreshLayout.setEnabled(canRefresh);
    }

    /**
     * Records today's date again after success, as the confirmation path already did before the
     * request.
     */
    @Override
    public void refreshShelvesSuccess() {
        String todayStr = DateUtil.getTodayString();
        AppPreferences.setOneKeyRefreshTime(AppPreferences.getCoId(), todayStr);
        SnackbarHelper.showSnackbar(requireActivity(),"一键刷新房源成功", Prompt.SUCCESS);
    }

    @Override
    public void refreshShelvesFail(String message) {
        SnackbarHelper.showSnackbar(requireActivity(), message, Prompt.WARNING);
    }

    /**
     * A ConstraintLayout horizontal bias of 0.5 centers the company name between its constraints.
     */
    @Override
    public void setTitleInCenter() {
        if (companyNameView != null) {
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) companyNameView.getLayoutParams();
            layoutParams.horizontalBias = 0.5f;
            companyNameView.setLayoutParams(layoutParams);
        }
    }

    /**
     * Dispatches child-view taps by view id. The item is read from the fragment's adapter by
     * position, and most branches check its type before casting.
     */
    public class HouseItemChildClickListener implements BaseQuickAdapter.OnItemChildClickListener {
        @Override
        public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
            int id = view.getId();
            MultiItemEntity item = HouseSourceFragment.this.adapter.getItem(position);
            if (id == R.id.clRoomCard) {//房间
                if (item instanceof Room) {
                    Room room = (Room) item;
                    // Opens house detail with the room's house id and the fixed mode 1.
                    HouseDetailActivity.startActivity(requireActivity(), room.getHouseId().toString(), 1);
                }
            } else if (id == R.id.tv_upload_property_certificate) {
                if (item instanceof House) {
                    House house = (House) item;
                    handleCertificateUpload(house.getHasHouseInfo(), house, position);
                }
            } else if (id == R.id.iv_common_ammeter) {
                if (item instanceof House) {
                    House houseData = (House) item;
                    // The meter page receives the house's hire-way-one value as its house id.
                    String houseId = String.valueOf(houseData.getHireWayOne());
                    Bundle bundle = new Bundle();
                    bundle.putString("houseId", houseId);
                    Router.getInstance().navigateWithBundle("/deviceModule/meterManage", bundle);
                }
            } else if (id == R.id.ivCommonDoorLock) {
                if (item instanceof House) {
                    House houseData = (House) item;
                    Bundle bundle = new Bundle();
                    bundle.putString("house_id", houseData.getHouseInfoId());
                    bundle.putString("room_detail", formatHouseTitle(houseData));
                    Router.getInstance().navigateWithBundle("/deviceModule/doorLockDetail", bundle);

                }
            } else if (id == R.id.ic_edit_house_number) {
                if (item instanceof House) {
                    House houseData = (House) item;
                    // Fetches the number template, shows the edit dialog, submits, then rewrites
                    // this card's room detail text through setRoomDetailText.
                    requestHouseTemplate(houseData.getHouseInfoId(), houseData.getSubdistrictId(), it -> setRoomDetailText(view, houseData, it));
                }
            } else if (id == R.id.tv_life_pay) {
                House houseData = (House) item;
                Bundle bundle = new Bundle();
                bundle.putString("house_id", houseData.getHouseInfoId());
                Router.getInstance().navigateWithBundle("/billModule/lifePaySetting", bundle);
            } else if (id == R.id.tv_sign_daoke_fee_upgrade_agreement) {
                if (item instanceof HouseSourceTitle) {
                    HouseSourceTitle title = (HouseSourceTitle) item;
                    createDaokeAgreement(title.getSubId());
                }
            }
        }

        /**
         * Status 2 shows an under-review notice, 0 and 3 open the upload page with the house, and
         * any other status does nothing.
         */
        private void handleCertificateUpload(int hasHouseInfo, House house, int position) {
            switch (hasHouseInfo) {
                case 2:
                    new AlterDialogBuilder(HouseSourceFragment.this.requireActivity())
                            .setTitle(R.string.tips)
                            .setMessage("您上传的包租合同正在审核中，请您耐心等待")
                            .setNeutralButton("知道了", HouseItemChildClickListener::dismissDialog)
                            .show(HouseSourceFragment.this.getChildFragmentManager());
                    break;
                case 0:
                case 3:
                    Bundle bundle = new Bundle();
                    bundle.putParcelable("HouseData", house);
                    Router.getInstance().navigateWithBundle("/deviceModule/uploadCertificateOfHouse", bundle);
                    break;
            }
        }

        private static void dismissDialog(AlterDialogFragment dialog, int button) {
            dialog.dismiss();
        }

        /**
         * Looks up tv_room_detail among the tapped view's siblings. A prefix for whole-rent,
         * shared-rent, or both is added; with neither flag the text is shown as is. It returns
         * Unit to satisfy the Kotlin Function1 signature.
         */
        private static Unit setRoomDetailText(View view, House houseData, String text) {

            TextView tvRoomDetail = ((View) (view.getParent())).findViewById(R.id.tv_room_detail);
            boolean isAllHouse = houseData.getIsHireWay1() != null && houseData.getIsHireWay1() == 1;
            boolean isCoHouse = houseData.getIsHireWay2() != null && houseData.getIsHireWay2() == 1;
            if (isAllHouse && isCoHouse) {
                tvRoomDetail.setText(String.format("整租|合租 ·%s", text));
            } else if (isAllHouse) {
                tvRoomDetail.setText(String.format("整租 ·%s", text));
            } else if (isCoHouse) {
                tvRoomDetail.setText(String.format("合租 ·%s", text));
            } else {
                tvRoomDetail.setText(text);
            }
            return Unit.INSTANCE;

        }

        /**
         * Joins subdistrict name and room detail with null parts as empty strings. Example: name
         * "A" and null detail give "A".
         */
        private String formatHouseTitle(House houseData) {
            return String.format("%s%s",
                    houseData.getSubstrictName() != null ? houseData.getSubstrictName() : "",
                    houseData.getRoomDetail() != null ? houseData.getRoomDetail() : "");
        }
    }

    /**
     * A successful response with no templates shows an error toast instead of the dialog.
     */
    private void requestHouseTemplate(String houseId, Long subdistrictId, Function1<String, Unit> callback) {
        new BltRequest.RequestStarter(this)
                .post("House/getTemplate")
                .addNumberParam("subdistrict_id", subdistrictId)
                .addParam("house_id", houseId)
                .build()
                .execute(new LoadingObserver<EditHouseNumberResp>(getActivity()) {
                    @Override
                    public void onResultOk(EditHouseNumberResp result) {

                        if (result.getTempList() == null || result.getTempList().isEmpty()) {
                            ToastUtils.showError("该房源暂未配置门牌号模板~");
                        } else {
                            showEditHouseNumberDialog(houseId, result.getTempList(), callback);
                        }
                    }
                });
    }

    /**
     * The dialog is not cancelable, so it closes only through its own buttons or a successful
     * submit.
     */
    private void showEditHouseNumberDialog(String houseId, ArrayList<Subdistrict.Temp> temps, Function1<String, Unit> callback) {
        EditHouseNumberDialog dialog = new EditHouseNumberDialog();
        dialog.setCancelable(false);
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("data", temps);
        dialog.setArguments(bundle);

        dialog.setConfirmCallback(it -> onHouseNumberSubmit(dialog, houseId, callback, it));
        dialog.showInManager(getChildFragmentManager());
    }

    private Unit onHouseNumberSubmit(EditHouseNumberDialog dialog, String houseId, Function1<String, Unit> callback, ArrayList<Subdistrict.Temp> temps) {
        // Submission goes ahead only when dialog.isAllFilled() returns true. Otherwise the dialog
        // stays open with an error toast.
        if (!dialog.isAllFilled()) {
            ToastUtils.showError("请完善门牌号信息");
        } else {
            submitRoomDetail(houseId, temps, callback);
            dialog.dismissSafely();
        }
        return Unit.INSTANCE;
    }

    /**
     * After a successful save, the callback receives the values and names joined in template
     * order. Example: temps (3, "B") and (12, "R") give "3B12R".
     */
    private void submitRoomDetail(String houseId, ArrayList<Subdistrict.Temp> temps, Function1<String, Unit> callback) {
        new BltRequest.RequestStarter(this)
                .post("House/editRoomDetail")
                .addParam("house_id", houseId)
                .addParam("room_detail", GsonUtil.getGson().toJson(temps))
                .build()
                .execute(new LoadingObserver<String>(getActivity()) {
                    @Override
                    public void onResultOk(String result) {
                        ToastUtils.showSuccess("修改门牌号成功！");
                        StringBuilder builder = new StringBuilder();
                        for (Subdistrict.Temp temp : temps) {
                            builder.append(temp.getAttrVal());
                            builder.append(temp.getAttrName());
                        }
                        callback.invoke(builder.toString());

                    }
                });
    }

    /**
     * After the agreement is created, it navigates to the protocol list. Failures are left to
     * LoadingObserver.
     */
    private void createDaokeAgreement(String subId) {
        new BltRequest.RequestStarter(this)
                .post("House/createDaokeAgreement")
                .addParam("subdistrict_id", subId)
                .build()
                .execute(new LoadingObserver<String>(getActivity()) {
                    @Override
                    public void onResultOk(String result) {
                        Router.getInstance().navigateTo("/applicationModule/protocolList");
                    }
                });
    }

    /**
     * Like the other event handlers, it drops events while isVisibleHandled is false instead of
     * deferring them. It reloads with the current filters kept.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAddHouseSuccess(HouseAddedEvent event) {
        if (!isVisibleHandled()) {
            return;
        }

        if (presenter != null) {
            presenter.loadData(1);
        }
    }

    /**
     * Unlike HouseAddedEvent, this clears search and filters before reloading, so a new house
     * cannot be hidden by them.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAddHouseSuccess(HouseAddedNotice event) {
        if (!isVisibleHandled()) {
            return;
        }

        if (presenter != null) {
            presenter.getParamsBuilder().reset();
            resetFilterLabels();
            toggleSearchBar(false);
            presenter.loadData(1);
        }
    }

    /**
     * Resets the page before loading so later paging restarts from 1.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onContractChange(ContractChangeEvent e) {
        if (!isVisibleHandled()) {
            return;
        }
        presenter.getParamsBuilder().setPage(1);
        presenter.loadData(1);
    }

    /**
     * Pairs with the registration in beforeFirstVisible. PipeManager registration is not undone
     * here.
     */
    @Override
    public void onDestroyView() {
        EventBus.getDefault().unregister(HouseSourceFragment.this);
        super.onDestroyView();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveHouseChange(HouseChangeEvent event) {
        if (!isVisibleHandled()) {
            return;
        }
        presenter.getParamsBuilder().setPage(1);
        presenter.loadData(1);
    }

    // 移除房源，列表刷新
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onHouseDelete(HouseDeleteEvent event) {
        if (!isVisibleHandled()) {
            return;
        }
        presenter.getParamsBuilder().setPage(1);
        presenter.loadData(1);
    }

    /**
     * Type 1 switches to a fresh on-shelves filter with search closed. Every other type reloads
     * with the current filters.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveHouseSourceEvent(HouseRefreshEvent event) {
        if (!isVisibleHandled()) {
            return;
        }
        if (event.getType() == 1) {
            toggleSearchBar(false);
            resetFilterLabels();
            HouseSourcePresenter.ParamsBuilder builder = presenter.getParamsBuilder();
            builder.reset();
            builder.setIsShelves(true);
        }
        presenter.loadData(1);
    }

    /**
     * Marks the list entrance as 8 before reloading with current filters.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveGoHouseListEvent(GoHouseListEvent e) {
        if (!isVisibleHandled()) {
            return;
        }
        presenter.setHouseListEntrance(8);
        presenter.loadData(1);
    }

    /**
     * Restores entrance 1 when leaving, in case an event had set another entrance.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (getActivity() != null && getActivity() instanceof MainActivityFlag) {
            presenter.setHouseListEntrance(1);
        }
    }

    /**
     * The white background is set before the base class handles the view.
     */
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        view.setBackgroundColor(Color.WHITE);
        super.onViewCreated( view, savedInstanceState);
    }

}
