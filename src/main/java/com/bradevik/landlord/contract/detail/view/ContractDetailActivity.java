/*
 * Shows one lease's details: a header with the tenant, the signer and status labels, above a
 * ViewPager2 whose three titled tabs are tied to pages by TabLayoutMediator. initData2 reads
 * contractId from the intent, builds the pager, wires the toolbar menu and tab dividers, and
 * registers with EventBus; onDestroy unregisters. entrance is read in createPresenter, so
 * setupViewPager and the entrance-23 check rely on createPresenter having run first. The presenter
 * loads the data and hands it to showData, which stores the entity, fills the header and passes
 * bill lists to the adapter's fragments. Activity results, EventBus events, pipe notices and
 * retryLoading all trigger presenter.loadData, and pipe notices received while paused are deferred
 * to onResume through needsReload.
 */
package com.bradevik.landlord.contract.detail.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.viewpager2.widget.ViewPager2;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.elvalio.baseui.dialog.BltOperationDialog;
import com.elvalio.baseui.dialog.base.BltBaseDialog;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.lzh.compiler.parceler.annotation.Arg;
import com.noober.background.BackgroundLibrary;
import com.bradevik.basic.altertdialog.AlterDialogFragment;
import com.bradevik.basic.altertdialog.AlterDialogBuilder;
import com.bradevik.basic.ui.mvp2.BaseActivity;
import com.bradevik.basic.utils.BltStatusBarManager;
import com.bradevik.basic.utils.PhoneDialer;
import com.bradevik.basic.utils.AppLogger;
import com.bradevik.basic.utils.AppUtils;
import com.bradevik.basic.widgets.BltToolbar;
import com.bradevik.basic.widgets.snackbar.Prompt;
import com.bradevik.basic.widgets.snackbar.SnackbarHelper;
import com.bradevik.basic.widgets.xtablayout.BadgeView;
import com.bradevik.componentservice.dialog.LinkRenterDialog;
import com.bradevik.componentservice.entity.ContractDetailEntity;
import com.bradevik.componentservice.entity.ContractInfoEntity;
import com.bradevik.componentservice.entity.ContractUserInfoEntity;
import com.bradevik.componentservice.pipe.ContractChangeEventPipe;
import com.bradevik.landlord.R;
import com.bradevik.landlord.contract.detail.adapter.ContractDetailPagerAdapter;
import com.bradevik.landlord.contract.detail.presenter.ContractDetailPresenter;
import com.bradevik.landlord.contract.detail.presenter.ContractDetailPresenterImpl;
import com.bradevik.landlord.entity.CheckoutEvent;

import event.ContractChangeEvent;
import com.bradevik.landlord.entity.OfflinePaySuccessEvent;
import event.RenewEvent;

import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements ContractDetailView for presenter callbacks and ContractChangeEventPipe for
 * contract-change notices keyed by contract id. The static startActivity methods put the
 * "contractId", "entrance" and "houseId" extras that initData2, createPresenter and the houseId
 * injector read back.
 */
@Route(path = "/contractModule/contractDetail")
public class ContractDetailActivity extends BaseActivity<ContractDetailPresenter>
        implements ContractDetailView, ContractChangeEventPipe {

    /**
     * Request codes for screens opened from here. onActivityResult reloads only when one of them
     * returns RESULT_OK; REQUEST_CODE_ADD_BILL also switches to the unpaid-fees tab.
     */
    public static final int REQUEST_CODE_EXPRESS_CHECKOUT = 819;
    public static final int REQUEST_CODE_820 = 820;
    public static final int REQUEST_CODE_ADD_BILL = 546;
    public static final int REQUEST_CODE_CHANGE_CONTRACT = 769;
    public static final int REQUEST_CODE_EDIT_REMARKS = 770;
    public static final int REQUEST_CODE_SIGN_CONTRACT = 273;
    /**
     * The views below are assigned by ContractDetailActivity_ViewBinding and set back to null by
     * its unbind. They are public so that class can assign them.
     */
    public BltToolbar toolbar;
    public TextView tvName;
    public TextView tvSex;
    public TextView tvTel;
    public TextView tvEndLabel;
    public TextView tvJijiangyuqiLabel;
    public TextView tvOverdueLabel;
    public TextView tvRentStatus;
    public TextView tvDate;
    public LinearLayout llContainerCheckOut;
    public TextView tvEContract;
    public TextView tvMonthlyPay;
    public TabLayout tabLayout;
    public ConstraintLayout clContainer;
    public LinearLayout llContainer;
    public TextView superButtonTel;
    public ViewPager2 viewPager2;
    /**
     * Filled from the "houseId" extra by ContractDetailActivityBundleInjector, and passed to the
     * pager adapter in setupViewPager.
     */
    @Arg("houseId")
    public String houseId;
    /**
     * Holds the latest entity given to showData, and is null until then or after a null result.
     * onDownloadClick and callRenter return early while it is null.
     */
    private ContractDetailEntity contractDetail;
    private String contractId;
    private String contractType;
    private String leaseTitle;
    public TextView tvLeaseCredentials;
    public View viewDividerLease;
    private BadgeView cuiZuBadge;
    private String peopleNum;
    private ContractDetailPagerAdapter pagerAdapter;
    /**
     * Taken from the last showData call, and sent with every download request.
     */
    private String detailViewId;
    /**
     * Comes from the "entrance" extra, or 1 when that extra is absent. A value of 23 opens the
     * unpaid-fees tab on start.
     */
    private int entrance;
    /**
     * Title of tab 0. showData swaps it for "预定信息" on front contracts and restores it otherwise.
     */
    public String tabTitleContract = "租约信息";

    /**
     * Hides the badge only while it is shown. The BadgeView object stays referenced until showData
     * replaces it.
     */
    private void clearCuiZuBadge() {
        if (cuiZuBadge != null && cuiZuBadge.isShown()) {
            cuiZuBadge.hide();
        }
    }

    private void setTabDividers() {
        // Assumes TabLayout's first child is its LinearLayout tab strip, so the cast fails on any
        // other layout. The dividers go only between tabs, with the 10dp padding converted to
        // pixels.
        LinearLayout tabStrip = (LinearLayout) tabLayout.getChildAt(0);
        tabStrip.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        Drawable drawable = ContextCompat.getDrawable(this, R.drawable.bg_divider_vertical);
        tabStrip.setDividerDrawable(drawable);
        tabStrip.setDividerPadding(AppUtils.dp2px(this, 10.0F));
    }

    private void setMenuListener() {
        // menuIndex is ignored. showData adds at most one menu text, and only while the menu is
        // empty, so any tap here means "联系签约人".
        toolbar.setMenuClickListener((View v, int menuIndex) -> onCallSignerClick(v, menuIndex));
    }

    /**
     * 设置 ViewPager2 和 TabLayout
     */
    private void setupViewPager() {
        // The adapter receives contractId, houseId and entrance. A limit of 2 keeps pages up to
        // two positions away alive, so all three titled pages stay created. showData relies on
        // this when it fetches each fragment through the adapter.
        pagerAdapter = new ContractDetailPagerAdapter(this, contractId, houseId, entrance);
        viewPager2.setOffscreenPageLimit(2);
        viewPager2.setAdapter(pagerAdapter);

        // 使用 TabLayoutMediator 关联 TabLayout 和 ViewPager2
        new TabLayoutMediator(tabLayout, viewPager2, (tab, position) -> {
            setTabTitle(tab, position);
        }).attach();
    }

    /**
     * 强制删除租约确认
     */
    private void onDeleteConfirm(AlterDialogFragment dialog, int which) {
        // Retries the delete with force set. Its result comes back as deleteContractSuccess, or as
        // deleteContractError with isForceDel true, which shows a snackbar instead of asking
        // again.
        if (presenter != null) {
            presenter.tryDeleteContract(true);
        }
        dialog.dismiss();
    }

    /**
     * 强制删除租约取消
     */
    private static void onDeleteCancel(AlterDialogFragment dialog, int which) {
        dialog.dismiss();
    }

    /**
     * 右上角打签约人电话
     */
    private void onCallSignerClick(View v, int menuIndex) {
        // Dials and logs only when the signer's mobile is non-empty, and otherwise the tap does
        // nothing. The menu entry that leads here exists only after showData has seen a signer
        // name.
        ContractInfoEntity contractInfoEntity = contractDetail.getContractInfo();
        if (contractInfoEntity != null) {
            String signUserMobile = contractInfoEntity.getSignUserMobile();
            if (!TextUtils.isEmpty(signUserMobile)) {
                AppLogger.logInfo("右上角文字：联系签约人");
                PhoneDialer.dialAndRecordCall(ContractDetailActivity.this, signUserMobile, "拨打电话-租约详情联系签约人", "签约人");
            }
        }
    }

    /**
     * 设置 Tab 标题
     *
     * @param tab      Tab 对象
     * @param position Tab 位置
     */
    private void setTabTitle(TabLayout.Tab tab, int position) {
        // Positions follow the adapter's page order. Position 1 is also where entrance 23,
        // REQUEST_CODE_ADD_BILL and the cuiZu badge point.
        switch (position) {
            case 0:
                tab.setText(tabTitleContract);
                break;
            case 1:
                tab.setText("未收费用");
                break;
            // Covers position 2 and any higher position.
            default:
                tab.setText("已收费用");
                break;
        }
    }

    /**
     * clickedDialog and which are unused. It dismisses the dialog captured in showSubletNotice.
     */
    private static void dismissFeeDialog(BltOperationDialog dialog, BltBaseDialog clickedDialog, int which) {
        dialog.dismiss();
    }

    /**
     * 显示转租提醒
     */
    private void showSubletNotice(String text) {
        // showData calls this on every load that carries a notice, so each reload shows the dialog
        // again. The single button closes it.
        BltOperationDialog dialog = new BltOperationDialog();
        dialog.setTitle("费用提醒");
        dialog.setMessage(text);
        dialog.setButtonCount(1);
        dialog.setOperator1Text("我知道了");
        dialog.setOnButtonClickListener(
                (BltBaseDialog clickedDialog, int which) -> dismissFeeDialog(dialog, clickedDialog, which));
        dialog.showInManager(getSupportFragmentManager());
    }

    public static void startActivity(Context context, String contractId, int entrance) {
        // Passes a null houseId, so no "houseId" extra is added.
        startActivity(context, null, contractId, entrance);
    }

    /**
     * 下载合同按钮点击
     *
     * @param fileName 文件名
     * @param filePath 文件路径
     */
    public void onDownloadClick(String fileName, String filePath) {
        // fileName and filePath are forwarded unchanged with detailViewId. The tap is silently
        // dropped when no detail is loaded, when it has no contract info, or when the download URL
        // is empty.
        AppLogger.logInfo("点击下载按钮，触发下载电子合同");
        ContractInfoEntity contractInfoEntity = null;
        if (contractDetail != null) {
            contractInfoEntity = contractDetail.getContractInfo();
        }
        if (contractInfoEntity != null) {
            String donwloadUrl = contractInfoEntity.geteDownloadUrl();
            if (!TextUtils.isEmpty(donwloadUrl)) {
                presenter.downloadContract(donwloadUrl, fileName, filePath, detailViewId);
            }
        }
    }

    @Override
    public ContractDetailPresenter createPresenter() {
        // Stored in the field before the presenter is built, because setupViewPager and the
        // entrance-23 check later read the field rather than the intent.
        entrance = getIntent().getIntExtra("entrance", 1);
        return new ContractDetailPresenterImpl(this, entrance);
    }

    // 拨打电话
    public void callRenter() {
        AppLogger.logInfo(" 点击联系租客：");
        // Needs a loaded detail that has user info. The dialog gets the contractId from the
        // intent, not the id inside the entity.
        if (contractDetail == null) {
            return;
        }
        ContractUserInfoEntity userInfoBean = contractDetail.getUserInfo();
        if (userInfoBean == null) {
            return;
        }
        LinkRenterDialog linkRenterDialog = LinkRenterDialog.newInstanceWithEntrance(userInfoBean.getUserId(), userInfoBean.getUserName(), userInfoBean.getUserMobile(), contractId, "拨打电话-租约详情联系租客");
        linkRenterDialog.showInManager(getSupportFragmentManager());
    }

    // 查看证件
    public void lookCredentials() {
        // contractDetail may still be null here. showData makes the button that calls this visible
        // only when a front or back ID photo URL exists.
        ContractCredentialsActivity.startActivity(this, contractDetail);
    }

    @Override
    public void deleteContractError(String errText, boolean isForceDel) {
        // isForceDel false means the normal delete failed and a forced delete can be offered.
        // Confirming retries with force=true.
        if (isForceDel) {
            SnackbarHelper.show(this, errText, Prompt.WARNING);
        } else {
            new AlterDialogBuilder(this).setTitle("通知")
                    .setMessage("删除租约失败，是否强制删除？")
                    .setPositiveButton(R.string.confirm, (dialog, which) -> onDeleteConfirm(dialog, which))
                    .setNegativeButton(R.string.cancel, (dialog, which) -> onDeleteCancel(dialog, which))
                    .show(getSupportFragmentManager());
        }
    }

    @Override
    public void deleteContractSuccess(String msg) {
        // The event carries no contract and uses this class's simple name as its source, so this
        // class's own onContractChange ignores it on both counts. A reload is then requested and
        // the screen closes right after the toast.
        EventBus.getDefault().post(new ContractChangeEvent(null, getClass().getSimpleName()));
        presenter.loadData();
        AppUtils.showToast(this, "解除租约申请发生成功！");
        finish();
    }

    @Override
    public void downloadError(String errText) {
        SnackbarHelper.show(this, errText, Prompt.WARNING);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_lease;
    }

    @Override
    public void initData2(Bundle savedInstanceState) {
        contractId = getIntent().getStringExtra("contractId");
        // EventBus throws if the same subscriber registers twice, so this must run once per
        // instance. It is paired with unregister in onDestroy.
        EventBus.getDefault().register(this);
        // 设置 ViewPager2 和 TabLayout
        setupViewPager();

        setMenuListener();

        setTabDividers();
        // Reads the extra again into a local that shadows the houseId field. It is used only for
        // the statistics parameter.
        String houseId = getIntent().getStringExtra("houseId");

        addExtraStatisticsParam("contract_id", contractId);

        if (!TextUtils.isEmpty(houseId)) {
            addExtraStatisticsParam("house_id", houseId);
        }

        // Opens the unpaid-fees tab without animation. This needs the adapter that setupViewPager
        // has already set.
        if (entrance == 23) {
            viewPager2.setCurrentItem(1, false);
        }
    }

    public void loadData() {
        if (presenter != null) {
            presenter.loadData();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only a RESULT_OK from request code 1 or one of the listed codes triggers a reload. Other
        // codes and cancelled results do nothing beyond super.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            presenter.loadData();
        } else if (requestCode == REQUEST_CODE_SIGN_CONTRACT && resultCode == Activity.RESULT_OK) {
            presenter.loadData();
        } else if (requestCode == REQUEST_CODE_EXPRESS_CHECKOUT && resultCode == Activity.RESULT_OK) {
            presenter.loadData();
        } else if (requestCode == REQUEST_CODE_ADD_BILL && resultCode == Activity.RESULT_OK) {
            // The unpaid tab is selected and its badge cleared before the reload. showData
            // attaches a new badge if the count from the server is still above 0.
            TabLayout.Tab tab = tabLayout.getTabAt(1);
            if (tab != null) {
                tab.select();
                clearCuiZuBadge();
            }
            presenter.loadData();
        } else if (requestCode == REQUEST_CODE_CHANGE_CONTRACT && resultCode == Activity.RESULT_OK) {
            presenter.loadData();
        } else if (requestCode == REQUEST_CODE_EDIT_REMARKS && resultCode == Activity.RESULT_OK) {
            presenter.loadData();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCheckout(CheckoutEvent checkoutEvent) {
        if (presenter != null) {
            presenter.loadData();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onContractChange(ContractChangeEvent contractChangeEvent) {
        // Reloads only when an event has a contract, a detail is already loaded, the event came
        // from another class, and its contract id matches the presenter's id compared as text
        // through String.valueOf.
        if (contractChangeEvent != null && this.contractDetail != null && contractChangeEvent.getContract() != null && !getClass().getSimpleName().equals(contractChangeEvent.getSource())) {
            if (contractChangeEvent.getContract().getContractId().equals(String.valueOf(presenter.getContractId()))) {
                presenter.loadData();
            }
        }
    }

    @Override
    public void onContractChangeEvent(String contractId, String eventName) {
        // TextUtils.equals treats two nulls as equal. When the screen is resumed it reloads at
        // once; otherwise the reload waits for onResume.
        if (TextUtils.equals(this.contractId, contractId)) {
            if (isResume) {
                presenter.loadData();
            } else {
                needsReload = true;
            }
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Injected before super.onCreate, so it is in place before the base class inflates
        // anything.
        BackgroundLibrary.inject(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        // Unregistered before super.onDestroy, so no event is delivered to a destroyed activity.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOfflinePaySuccess(OfflinePaySuccessEvent event) {
        presenter.loadData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRenewEdit(RenewEvent event) {
        if (presenter != null) {
            presenter.loadData();
        }
    }

    /**
     * Set by onContractChangeEvent while the screen is not resumed. onResume reloads once and
     * clears the flag, so several notices while paused lead to a single reload.
     */
    private boolean needsReload = false;

    @Override
    public void onResume() {
        super.onResume();
        if (needsReload) {
            presenter.loadData();
            needsReload = false;
        }
    }

    @Override
    public void initStatusBar() {
        BltStatusBarManager statusBarManager = new BltStatusBarManager(this);
        statusBarManager.setStatusBarColor(Color.WHITE);
    }

    @Override
    public void showCheckoutError(String errText) {
        SnackbarHelper.show(this, errText, Prompt.WARNING);
    }

    @Override
    public void showData(ContractDetailEntity contractDetail) {
        // The field is assigned before the null check, so a null result clears the earlier detail
        // and the early returns in other methods apply again.
        this.contractDetail = contractDetail;
        if (contractDetail == null) {
            return;
        }
        TabLayout.Tab tab = tabLayout.getTabAt(0);
        // Only an isFrontContract value of exactly "1" switches tab 0 and the toolbar to the
        // booking titles. Anything else, including missing contract info, gives the lease titles.
        if (contractDetail.getContractInfo() != null && "1".equals(contractDetail.getContractInfo().getIsFrontContract())) {
            tab.setText("预定信息");
            toolbar.setCustomTitle("预定详情");
        } else {
            tab.setText(tabTitleContract);
            toolbar.setCustomTitle("租约详情");
        }
        // Fills in a missing id from the intent's contractId before the entity is passed on to the
        // fragments.
        if (TextUtils.isEmpty(contractDetail.getContractId())) {
            contractDetail.setContractId(contractId);
        }

        // Each fragment getter may return null if that page has not been created yet. The data for
        // that page is then skipped until the next showData call.
        if (pagerAdapter.getContractInfoFragment() != null) {
            pagerAdapter.getContractInfoFragment().bindContractDetail(contractDetail);
        }
        if (pagerAdapter.getLandlordBillListFragment() != null) {
            pagerAdapter.getLandlordBillListFragment().setBillList(contractDetail.getLandBillList());
        }
        if (pagerAdapter.getUserBillListFragment() != null) {
            pagerAdapter.getUserBillListFragment().setBills(contractDetail.getUserBillList());
        }

        // The count is parsed as an int. "2" replaces the old badge with a new one on tab 1, while
        // "0" or an empty value leaves any existing badge untouched.
        if (!TextUtils.isEmpty(contractDetail.getCuiZuDescCount())) {
            int cuizuDescCount = Integer.parseInt(contractDetail.getCuiZuDescCount());
            if (cuizuDescCount > 0) {
                TabLayout.Tab unpaidTab = tabLayout.getTabAt(1);
                clearCuiZuBadge();
                cuiZuBadge = new BadgeView(this, unpaidTab.view);
                cuiZuBadge.setBadgeMargin(2);
                cuiZuBadge.setBadgeOffset(0, 0);
                cuiZuBadge.setOvalShape(3);
                cuiZuBadge.show();
            }
        }
        detailViewId = contractDetail.getContract_detail_view_id();
        contractType = contractDetail.getContractInfo() != null ? contractDetail.getContractInfo().getContractType() : null;
        ContractUserInfoEntity userInfoBean = contractDetail.getUserInfo();
        if (userInfoBean != null) {
            if (userInfoBean != null) {
                // 处理租客
                tvName.setText(String.format("姓名    %s", userInfoBean.getUserName()));
                // A null gender is shown as "暂无".
                tvSex.setText(String.format("性别    %s", userInfoBean.getGender() != null ? userInfoBean.getGender() : "暂无"));
                tvTel.setText(String.format("电话    %s", userInfoBean.getUserMobile()));
                if ((userInfoBean.getIdcard_front() != null && !TextUtils.isEmpty(userInfoBean.getIdcard_front().getPhotoUrl()))
                        || (userInfoBean.getIdcard_back() != null && !TextUtils.isEmpty(userInfoBean.getIdcard_back().getPhotoUrl()))) {
                    tvLeaseCredentials.setVisibility(View.VISIBLE);
                } else {
                    tvLeaseCredentials.setVisibility(View.GONE);
                }
                // The call button and its divider show together only when the mobile is non-null
                // and canCallMobile is 1. A value of 0 hides both even when a number exists.
                if (userInfoBean.getUserMobile() != null && userInfoBean.getCanCallMobile() == 1) {
                    superButtonTel.setVisibility(View.VISIBLE);
                    viewDividerLease.setVisibility(View.VISIBLE);
                } else {
                    superButtonTel.setVisibility(View.GONE);
                    viewDividerLease.setVisibility(View.GONE);
                }
                // An overdueDays of 5 gives "逾期5天" and an endDays of 10 gives "10天后到期". Zero or
                // negative values hide the label.
                if (userInfoBean.getOverdueDays() > 0) {
                    tvOverdueLabel.setVisibility(View.VISIBLE);
                    tvOverdueLabel.setText(String.format(Locale.CHINA, "逾期%d天", userInfoBean.getOverdueDays()));
                } else {
                    tvOverdueLabel.setVisibility(View.GONE);
                }
                if (userInfoBean.getEndDays() > 0) {
                    tvEndLabel.setVisibility(View.VISIBLE);
                    tvEndLabel.setText(String.format(Locale.CHINA, "%d天后到期", userInfoBean.getEndDays()));
                } else {
                    tvEndLabel.setVisibility(View.GONE);
                }
            }
        }
        ContractInfoEntity contract = contractDetail.getContractInfo();
        if (contract != null) {
            if (!TextUtils.isEmpty(contract.getSignUserName())) {
                // Adding only while the menu is empty keeps repeated loads from stacking entries.
                // An empty signer name clears the whole menu.
                if (toolbar.getMenuSize() == 0) {
                    toolbar.addMenuText("联系签约人");
                }
            } else {
                toolbar.clearMenus();
            }

            // 即将逾期标签
            if (!TextUtils.isEmpty(contract.getTagContent())) {
                tvJijiangyuqiLabel.setVisibility(View.VISIBLE);
                tvJijiangyuqiLabel.setText(contract.getTagContent());
            } else {
                tvJijiangyuqiLabel.setVisibility(View.GONE);
            }
            // 退房日期
            if ((!TextUtils.isEmpty(contract.getCheckOutDate()))) {
                llContainerCheckOut.setVisibility(View.VISIBLE);
                tvDate.setText(contract.getCheckOutDate());
                tvJijiangyuqiLabel.setVisibility(View.GONE);
                tvOverdueLabel.setVisibility(View.GONE);
                tvEndLabel.setVisibility(View.GONE);
            } else {
                llContainerCheckOut.setVisibility(View.GONE);
            }
            // A null monthly-pay flag counts as false.
            boolean isMonthly = (contract.getMonthlyPay() != null) && contract.getMonthlyPay();
            boolean isEContract = contract.isEContract();
            // 电子合同标签和月付标签
            if (!isMonthly && !isEContract) {
                llContainer.setVisibility(View.GONE);

            } else {
                llContainer.setVisibility(View.VISIBLE);
                if (isMonthly) {
                    tvMonthlyPay.setVisibility(View.VISIBLE);
                } else {
                    tvMonthlyPay.setVisibility(View.GONE);
                }
                if (isEContract) {
                    tvEContract.setVisibility(View.VISIBLE);
                } else {
                    tvEContract.setVisibility(View.GONE);
                }
            }
        }
        // Checked on every load, so the notice dialog appears again after each reload that still
        // carries it.
        if (AppUtils.isStringValid(contractDetail.getSubletNotice())) {
            showSubletNotice(contractDetail.getSubletNotice());
        }
    }

    @Override
    public void showEditPeopleSuc(int num) {
        AppUtils.showToast(this, "修改入住人数成功");
        // Updates the count in the loaded contract info without a reload.
        peopleNum = String.valueOf(num);
        contractDetail.getContractInfo().setPeopleNum(peopleNum);
    }

    @Override
    public void showLoadingPage() {
        // The first call, while no page manager exists, attaches the page view over
        // R.id.cl_container. Later calls show the loading state.
        if (pageManager == null) {
            attachPageView(R.id.cl_container);
        } else {
            pageManager.showLoading();
        }
    }

    @Override
    public void showRequestError(String errText) {
        SnackbarHelper.show(this, errText, Prompt.WARNING);
        // Returns to the content view after the error, so previously shown data stays visible.
        if (pageManager != null) {
            pageManager.showContent();
        }
    }

    @Override
    public void retryLoading() {
        if (presenter != null) {
            presenter.loadData();
        }
    }

    public static void startActivity(Context context, String houseId, String id, int entrance) {
        Intent intent = new Intent(context, ContractDetailActivity.class);
        // Nothing starts when id is empty. startActivity(ctx, null, "c1", 23) puts "contractId"
        // "c1" and "entrance" 23, with no "houseId".
        if (!TextUtils.isEmpty(id)) {
            intent.putExtra("contractId", id);
            intent.putExtra("entrance", entrance);
            if (!TextUtils.isEmpty(houseId)) {
                intent.putExtra("houseId", houseId);
            }
            context.startActivity(intent);
        }
    }


}
