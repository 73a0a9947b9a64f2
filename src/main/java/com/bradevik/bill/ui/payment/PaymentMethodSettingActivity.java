/*
 * Shows the user's current settlement method with its description and logo, lists the methods that
 * can be switched to, and submits a change. Loading runs in onCreate, on retry from the loading
 * status view, after a finished switch, and when the agreement web page returns RESULT_OK. Each
 * load records which list index the server marked enabled. Taps in the adapter then move the
 * enabled flag, and commitSettleStyle compares the adapter's enabled index with that recorded one
 * to decide whether anything changed. A change answered with status 1 opens a dialog that links to
 * an agreement page.
 */
package com.bradevik.bill.ui.payment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.elvalio.baseui.dialog.BltOperationDialog;
import com.elvalio.baseui.dialog.base.BltBaseDialog;
import com.elvalio.baseui.toast.ToastUtils;
import com.bumptech.glide.Glide;
import app.callback.LoadingObserver;
import com.bradevik.basic.net.BltRequest;
import com.bradevik.basic.net.observer.LoadingHttpObserver;
import com.bradevik.basic.router.Router;
import com.bradevik.basic.ui.BltBaseActivity;
import com.bradevik.basic.utils.AppUtils;
import com.bradevik.basic.utils.BltStatusBarManager;
import com.bradevik.basic.widgets.BltTextView;
import com.bradevik.basic.widgets.BltToolbar;
import com.bradevik.basic.widgets.recyclerview.NonScrollLinearLayoutManager;
import com.bradevik.bill.R;
import com.bradevik.bill.entity.PaymentMethodChangeResp;
import com.bradevik.bill.entity.PaymentMethodSettingResp;

import kotlin.Unit;

/**
 * Opened through the router path rather than by class; the public view fields are filled by
 * PaymentMethodSettingActivity_ViewBinding when ButterKnife.bind runs.
 */
@Route(path = "/billModule/settleWay")
public class PaymentMethodSettingActivity extends BltBaseActivity {

    public BltToolbar toolBar;
    public TextView tvCurrentPaymentMethod;
    public RecyclerView rvPaymentMethods;
    public BltTextView bltTvCommit;
    public View llContainer;
    public ImageView ivCurlLogo;
    public ImageView ivTipsLogo;
    public TextView tvTips;

    private PaymentMethodSettingResp settingResp;
    private PaymentMethodSettingAdapter adapter;
    /**
     * Index of the first item the server returned as enabled, or -1 when none is enabled or the
     * list is empty; commitSettleStyle treats an adapter index equal to this as no change.
     */
    private int selectedPosition = -1;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payment_method_setting);
        // Must run after setContentView and before the field uses below, because every view field
        // is null until binding fills it.
        ButterKnife.bind(this);
        new BltStatusBarManager(this).setStatusBarTintColor(Color.WHITE);

        rvPaymentMethods.setLayoutManager(new NonScrollLinearLayoutManager(this));
        adapter = new PaymentMethodSettingAdapter();
        adapter.bindToRecyclerView(rvPaymentMethods);

        // On a failed load, the status component's retry calls retryLoad, which repeats the same
        // request.
        mLoadingStatusComponent.bind(llContainer, this::retryLoad);
        loadSettings();
    }

    /**
     * Returns Unit.INSTANCE because the retry callback is a Kotlin function type returning Unit,
     * so a Java method used for it must return that value explicitly.
     */
    private Unit retryLoad() {
        loadSettings();
        return Unit.INSTANCE;
    }

    private void loadSettings() {
        new BltRequest.RequestStarter(this)
                .post("outmoneystyle/getMyOutMoneyStyle")
                .build()
                .execute(new LoadingHttpObserver<PaymentMethodSettingResp>(mLoadingStatusComponent) {
                    @Override
                    public void onResultOk(PaymentMethodSettingResp resp) {
                        super.onResultOk(resp);

                        settingResp = resp;
                        renderSettingResp(resp);
                    }
                });
    }

    private void renderSettingResp(PaymentMethodSettingResp resp) {
        // 渲染当前状态
        tvCurrentPaymentMethod.setText(String.format("当前结算方式：%s", resp.getCurStyleName()));
        if (!TextUtils.isEmpty(resp.getCurStyleDesc())) {
            tvTips.setVisibility(View.VISIBLE);
            tvTips.setText(resp.getCurStyleDesc());
        } else {
            tvTips.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(resp.getCurStyleLogo())) {
            ivTipsLogo.setVisibility(View.VISIBLE);
            Glide.with(this)
                    .load(resp.getCurStyleLogo())
                    .into(ivTipsLogo);
        } else {
            ivTipsLogo.setVisibility(View.GONE);
        }

        // 渲染可切换列表
        adapter.setNewData(resp.getSettleStyleList());
        // Reset before the search so a reload never keeps an index from the previous response; for
        // example, enabled flags [0, 1, 0] give 1, while [0, 0, 0] leave -1.
        selectedPosition = -1;
        if (AppUtils.isNotEmpty(resp.getSettleStyleList())) {
            for (int i = 0; i < resp.getSettleStyleList().size(); ++i) {
                if (resp.getSettleStyleList().get(i).getEnabled() == 1) {
                    selectedPosition = i;
                    // Stops at the first match, the same item the adapter's findEnabledIndex
                    // picks.
                    break;
                }
            }
        } else {
            selectedPosition = -1;
        }
    }

    public void commitSettleStyle() {
        // Reflects the user's taps, since the adapter's selectItem rewrites the items' enabled
        // flags. Example: the server enabled index 0 and the user taps 2, so 2 != 0 and item 2 is
        // submitted; tapping back to 0 gives 0 == 0 and only the toast shows.
        int enabledIndex = adapter.findEnabledIndex();
        if (enabledIndex == selectedPosition) {
            ToastUtils.showText("您没有切换结算方式哦");
            return;
        }
        changeSettleStyle(adapter.getEnabledItem());
    }

    private void changeSettleStyle(PaymentMethodSettingResp.SettleStyleListBean bean) {
        new BltRequest.RequestStarter(this)
                .post("outmoneystyle/changeOutMoneyStyle")
                .addParam("out_money_style", bean.getOutMoneyStyle())
                .build()
                .execute(new LoadingObserver<PaymentMethodChangeResp>(this) {
                    @Override
                    public void onResultOk(PaymentMethodChangeResp resp) {
                        // Only a status other than 1 is reported as a finished switch and reloads
                        // at once; status 1 shows the agreement dialog, and the page reloads only
                        // if the web page later returns RESULT_OK.
                        if (resp.getStatus() == 1) {
                            showChangeDialog(resp);
                        } else {
                            ToastUtils.showSuccess("结算方式切换完成！");
                            loadSettings();
                        }
                    }
                });
    }

    private void showChangeDialog(PaymentMethodChangeResp resp) {
        BltOperationDialog dialog = new BltOperationDialog();
        dialog.setTitle("温馨提示");
        dialog.setMessage("1.选择当天到款，需要您承担相关的三方(微信/支付宝)支付渠道费用。\n\n2.同意需要您签署相关协议。");
        dialog.setOperator1Text("去查看并签署协议");
        dialog.setOperator2Text("取消");
        dialog.setButtonCount(2);
        dialog.setButtonOrientation(2);
        dialog.setCoverRes(R.drawable.ic_payment_method_settings_tips);
        dialog.showInManager(getSupportFragmentManager());
        // The lambda carries resp into the handler so the chosen button can open that response's
        // web URL.
        dialog.setOnButtonClickListener((d, position) -> onChangeDialogButton(resp, d, position));
    }

    private void onChangeDialogButton(PaymentMethodChangeResp resp, BltBaseDialog d, int position) {
        switch (position) {
            // Position 3 opens the agreement page and closes the dialog, 4 only closes it, and any
            // other position is ignored and leaves the dialog open.
            case 3:
                openWebPage(resp);
                d.dismissSafely();
                break;
            case 4:
                d.dismissSafely();
                break;
            default:
        }
    }

    private void openWebPage(PaymentMethodChangeResp resp) {
        Bundle args = new Bundle();
        args.putString("url", resp.getWebUrl());
        // onWebResult receives the web page's result code and intent once that page finishes.
        Router.getInstance()
                .navigateForCallback("/common/web", args, this::onWebResult);
    }

    private void onWebResult(int resultCode, Intent intent) {
        // Any result other than RESULT_OK leaves the page as it was, with the user's tapped
        // selection still shown in the adapter.
        if (resultCode == Activity.RESULT_OK) {
            loadSettings();
        }
    }
}
