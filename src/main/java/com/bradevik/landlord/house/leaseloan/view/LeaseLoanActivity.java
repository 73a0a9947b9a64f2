/*
 * Runs the home page for lease-based loans. At start it reads coId and the user id from
 * preferences and the entrance from the extras, then asks the presenter for the page data. The
 * presenter answers through showCredit, which builds the product list, the amount texts and an
 * optional warning banner, and stores the CreditEntity. Product taps branch on that entity's
 * isHasCheck and credit_protocol: borrow, show an audit dialog, sign a protocol, or borrow after
 * signing. The page data is requested again with the same three arguments on a result from
 * BorrowMoneyActivity, after a sign callback, on signProtocolSuccess and on retry.
 */
package com.bradevik.landlord.house.leaseloan.view;

import app.callback.LoadingObserver;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.collection.ArrayMap;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.elvalio.baseui.toast.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.bradevik.application.entity.BestProtocolInfo;
import com.bradevik.basic.net.BltRequest;
import com.bradevik.basic.router.Router;
import com.bradevik.basic.ui.mvp2.BaseActivity;
import com.bradevik.basic.utils.AmountFormatter;
import com.bradevik.basic.utils.AppPreferences;
import com.bradevik.basic.utils.AppUtils;
import com.bradevik.basic.utils.BltStatusBarManager;
import com.bradevik.basic.utils.GsonUtil;
import com.bradevik.basic.utils.WorkWeixinHelper;
import com.bradevik.basic.widgets.BltTextView;
import com.bradevik.basic.widgets.BltToolbar;
import com.bradevik.basic.widgets.snackbar.Prompt;
import com.bradevik.basic.widgets.snackbar.SnackbarHelper;
import com.bradevik.landlord.R;
import com.bradevik.landlord.base.dialog.OrderAuditDialogFragment;
import com.bradevik.landlord.entity.AgreementSignStatus;
import com.bradevik.landlord.entity.CreditEntity;
import com.bradevik.landlord.entity.LeaseLoanProductEntity;
import com.bradevik.landlord.house.leaseloan.adapter.ProductListAdapter;
import com.bradevik.landlord.house.leaseloan.presenter.LeaseLoanPresenter;
import com.bradevik.landlord.house.leaseloan.presenter.impl.LeaseLoanPresenterImpl;
import com.bradevik.landlord.house.leaseloan.view.interfaces.ILeaseLoanView;

import java.util.Map;

/**
 * 合同分期付款申请首页
 */
@Route(
        path = "/financeModule/contractLoan"
)
public class LeaseLoanActivity extends BaseActivity<LeaseLoanPresenter>
    implements ILeaseLoanView, BaseQuickAdapter.OnItemChildClickListener {
    /**
     * Ties BorrowMoneyActivity's result back to onActivityResult, which then reloads the page.
     */
    private static int REQUEST_CODE = 1;

    public BltToolbar toolbar;
    public ImageView ivHeaderBg;
    public ViewStub viewStubViolationNotice;
    public TextView tvMostLoanAmountTip;
    public TextView tvMostLoanAmount;
    public BltTextView btvLoanInfo;
    public RecyclerView rvProductList;
    /**
     * Inflated from viewStubViolationNotice the first time a warning arrives; null before that.
     */
    private BltTextView violationNoticeView;

    private String coId;
    private String landUserId;

    private OrderAuditDialogFragment orderAuditDialog;
    private int entrance = 1;                               // 跳转进来的入口标识 默认 1

    /**
     * Set only by showCredit. The adapter's click listener is attached in that same method, so
     * product clicks arrive after this field has been set.
     */
    private CreditEntity creditEntity;

    @Override
    public LeaseLoanPresenter createPresenter() {
        return new LeaseLoanPresenterImpl(this, this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_lease_loan;
    }

    @Override
    public void initData2(Bundle savedInstanceState) {
        ButterKnife.bind(this);

        rvProductList.setLayoutManager(new LinearLayoutManager(this));

        // Renders the leading two characters enlarged and bold, followed by the rest of the label
        // in normal style.
        Spanned spanned = Html.fromHtml("<big><strong>" + "最高" + "</strong></big>" + "可预收额度");
        tvMostLoanAmountTip.setText(spanned);

        coId = AppPreferences.getCoId();
        landUserId = AppPreferences.getBltUserId();

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // Extras that lack the "entrance" key give 0 here, not the default of 1.
            entrance = bundle.getInt("entrance");
        }

        presenter.leaseLoanHomePage(coId, landUserId, entrance);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads on any result code, so the page is refreshed even when the user backed out of
        // borrowing.
        if (requestCode == REQUEST_CODE) {
            presenter.leaseLoanHomePage(coId, landUserId, entrance);
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        String isHasCheck = creditEntity.getIsHasCheck();
        String credit_protocol = creditEntity.getCredit_protocol();

        // Branches on isHasCheck values "0", "1" and "2". Branch "2" depends as well on
        // credit_protocol being "0" or "1". Any other combination does nothing.
        if ("0".equals(isHasCheck)) {
            // 当前无在审的额度申请情况，提示可申请借款
            if (!AppUtils.isListNotEmpty(creditEntity.getMouthData())) {
                // 期数为空进入，提示不可申请借款
                SnackbarHelper.show(this, "您暂不可申请借款~", Prompt.WARNING);
                return;
            }
            Bundle bundle = new Bundle();
            bundle.putString("land_user_id", landUserId);
            bundle.putString("coId", coId);
            bundle.putSerializable("creditEntity", creditEntity);
            // position indexes getProduct_list(), the same list the adapter received in
            // showCredit. Example: tapping the third row reads element 2 for both month and line.
            bundle.putInt("repay_month", creditEntity.getProduct_list().get(position).getMonth());
            bundle.putString("loan_amount", creditEntity.getProduct_list().get(position).getLine());
            Intent intent = new Intent(this, BorrowMoneyActivity.class);
            intent.putExtras(bundle);
            // Started for a result so that returning triggers the reload in onActivityResult.
            startActivityForResult(intent, REQUEST_CODE);
        } else if ("1".equals(isHasCheck)) {
            // 当前有在审的额度申请情况，手动弹窗（审批中）
            if (null == orderAuditDialog) {
                // Created once and reused on later taps.
                orderAuditDialog = new OrderAuditDialogFragment();
            }
            orderAuditDialog.show(getFragmentManager(), "dialog_orderAudit");
        } else if ("2".equals(isHasCheck) && "0".equals(credit_protocol)){
            // Sends protocol_no wrapped as a JSON object string in extParam, for example
            // {"protocol_no":"…"}, together with protocol_type 20.
            Map<String, Object> map = new ArrayMap<>();
            map.put("protocol_no", creditEntity.getProtocol_no());
            new BltRequest.RequestStarter(this).post("Agreement/createBestProtocol")
                    .addParam("protocol_type", 20)
                    .addStringParam("extParam", GsonUtil.getGson().toJson(map))
                    .build().execute(new LoadingObserver<BestProtocolInfo>(this) {
                @Override
                public void onResultOk(BestProtocolInfo entity) {
                    if (entity == null || getActivity() == null) {
                        return;
                    }
                    Bundle data = new Bundle();
                    data.putString("url", entity.getWeb_url());
                    data.putString("title", "预收租协议");
                    // Opens the returned web_url on the pay module page; handleSignResult runs
                    // with that page's result code when it closes.
                    Router.getInstance().navigateForCallback("/payModule/payViewController", data, this::handleSignResult);
                }

                private void handleSignResult(int resultCode, @Nullable Intent data) {
                    // Reloads before reporting, whatever the result, so a newly signed protocol
                    // changes credit_protocol and the next tap takes the signed branch.
                    presenter.leaseLoanHomePage(coId, landUserId, entrance);
                    if (resultCode == RESULT_OK) {
                        ToastUtils.showSuccess("操作成功！");
                    } else {
                        LeaseLoanActivity.this.showMessageDialog("提示", "如已显示签署成功，状态未改变，请耐心等待，合同正在生成中...");
                    }

                }
            });
        } else if ("2".equals(isHasCheck) && "1".equals(credit_protocol)){
            // 当前额度已签署 手动跳转
            if (!AppUtils.isListNotEmpty(creditEntity.getMouthData())) {
                // 期数为空进入，提示不可申请借款
                SnackbarHelper.show(this, "您暂不可申请借款~", Prompt.WARNING);
                return;
            }
            Bundle bundle = new Bundle();
            bundle.putString("land_user_id", landUserId);
            bundle.putString("coId", coId);
            bundle.putSerializable("creditEntity", creditEntity);
            bundle.putInt("repay_month", creditEntity.getProduct_list().get(position).getMonth());

            // Unlike the "0" branch, loan_amount is not passed, and the screen is not started for
            // a result, so returning from it does not reload.
            startActivity(BorrowMoneyActivity.class, bundle);
        }
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    /**
     * Wired by the view binding to btv_pay_back through a debouncing listener; RepaymentActivity
     * is opened with entrance 1.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btv_pay_back:

                Bundle bundle = new Bundle();
                bundle.putString("land_user_id", landUserId);
                bundle.putString("coId", coId);
                bundle.putInt("entrance", 1);
                startActivity(RepaymentActivity.class, bundle);
                break;
            default:
                break;
        }
    }

    @Override
    public void initStatusBar() {
        new BltStatusBarManager(this).setStatusBarColor(Color.parseColor("#10101D"));
        // Menu view 0 of the toolbar opens customer service.
        toolbar.getMenuView(0).setOnClickListener(
                v -> LeaseLoanActivity.this.onToolbarRightClick(v));
    }

    @SensorsDataInstrumented
    private void onToolbarRightClick(View view) {
        WorkWeixinHelper.openCustomerService(this);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    public void showCredit(CreditEntity creditEntity) {
        this.creditEntity = creditEntity;

        // Each call builds a new adapter and binds it in place of the previous one, so a reload
        // replaces the list and re-attaches the click listener.
        BaseQuickAdapter<LeaseLoanProductEntity, BaseViewHolder> adapter = new ProductListAdapter(creditEntity.getIsShowCredit());
        adapter.bindToRecyclerView(rvProductList);
        adapter.setNewData(creditEntity.getProduct_list());
        adapter.setOnItemChildClickListener(this);

        // 最大借款额
        tvMostLoanAmount.setText(
                String.format("¥%s", AmountFormatter.format(creditEntity.getCanCredit())));

        // Unlike canCredit above, waitRepay and creditSum are inserted as returned, without
        // AmountFormatter, on two lines.
        String loanTotal = String.format("本月待还：¥%s\n共计预收：¥%s", creditEntity.getWaitRepay(), creditEntity.getCreditSum());
        btvLoanInfo.setText(loanTotal);

        showWarning(creditEntity);
    }

    @SensorsDataInstrumented
    private static void openRulesPage(CreditEntity creditEntity, View view) {
        Bundle bundle = new Bundle();
        bundle.putString("title", creditEntity.getViolation_dispose_rules_title());
        bundle.putString("url", creditEntity.getViolation_dispose_rules_url());
        Router.getInstance().navigateWithBundle("/common/web", bundle);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    private void showWarning(CreditEntity creditEntity) {
        // With empty warning content the banner is not created, and a banner inflated earlier
        // keeps its previous text.
        if (creditEntity == null || TextUtils.isEmpty(creditEntity.getWarning_content())) {
            return;
        }

        // A ViewStub can be inflated only once, so the inflated view is cached and reused on later
        // calls.
        if (violationNoticeView == null && viewStubViolationNotice != null) {
            violationNoticeView = (BltTextView) viewStubViolationNotice.inflate();
        }
        if (violationNoticeView != null) {
            BltTextView bltTextView = violationNoticeView;
            bltTextView.setText(creditEntity.getWarning_content());
            bltTextView.setOnClickListener(v -> openRulesPage(creditEntity, v));
        }
    }

    @Override
    public void showAppliedDialog() {

    }

    @Override
    public void showLoadingPage() {
        // On the first call this attaches the page view to sv_container instead of calling
        // showLoading.
        if (null == pageManager) {
            attachPageView(R.id.sv_container);
        } else {
            pageManager.showLoading();
        }
    }

    @Override
    public void showNetworkError() {
        // Does nothing before showLoadingPage has attached a page manager.
        if (pageManager != null) {
            pageManager.showError();
        }
    }

    @Override
    public void showRequestError(String message) {
        // Adds an error snackbar with the message after the base handling.
        super.showRequestError(message);
        SnackbarHelper.show(this, message, Prompt.ERROR);
    }

    @Override
    public void signProtocolSuccess() {
        presenter.leaseLoanHomePage(coId, landUserId, entrance);
    }

    @Override
    public void retryLoading() {
        super.retryLoading();
        presenter.leaseLoanHomePage(coId, landUserId, entrance);
    }

    /**
     * Checks the sign state of protocol type 20; state 1 shows the success toast and any other
     * state shows the same waiting message as handleSignResult.
     */
    private void checkSignStatus(String protocolNo){
        new BltRequest.RequestStarter(this).post("Agreement/checkSignStatus")
                .addParam("protocol_type", 20)
                .addStringParam("protocol_no", protocolNo)
                .build().execute(new LoadingObserver<AgreementSignStatus>(this) {

            @Override
            public void onResultOk(AgreementSignStatus signStatus) {
                if (signStatus.getSignState() != 1){
                    LeaseLoanActivity.this.showMessageDialog("提示", "如已显示签署成功，状态未改变，请耐心等待，合同正在生成中...");
                } else {
                    ToastUtils.showSuccess("操作成功！");
                }
            }
        });
    }
}
