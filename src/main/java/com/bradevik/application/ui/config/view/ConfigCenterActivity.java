/*
 * Configuration hub screen: each bound entry opens another screen or routed module, and one entry
 * shows and edits the minimum meter recharge amount. On start it asks the presenter for the
 * current amount, shows it through showRechargeValue and keeps a formatted hint for the edit
 * dialog. Dialog input goes through onRechargeConfirm, which checks it before calling
 * saveRecharge. A successful save toasts and reloads the amount. The spacer view hosts the page
 * manager while loading and is hidden once the amount arrives.
 */
package com.bradevik.application.ui.config.view;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bradevik.application.R;
import com.bradevik.application.entity.HouseMeterRecharge;
import com.bradevik.application.ui.config.presenter.ConfigCenterPresenter;
import com.bradevik.application.ui.config.presenter.ConfigCenterPresenterImpl;
import com.bradevik.basic.altertdialog.BltInputDialogParams;
import com.bradevik.basic.altertdialog.InputDialogBuilder;
import com.bradevik.basic.router.Router;
import com.bradevik.basic.ui.mvp2.BaseActivity;
import com.bradevik.basic.utils.AppUtils;
import com.bradevik.basic.utils.DrawableUtils;
import com.bradevik.basic.utils.StatusBarUtils;
import com.bradevik.basic.widgets.BltTextView;
import com.bradevik.basic.widgets.BltToolbar;

public class ConfigCenterActivity extends BaseActivity<ConfigCenterPresenter> implements ConfigCenterView {
    /**
     * Formatted display text of the current amount. It is also passed to loadRechargeValue on
     * start, while it is still null.
     */
    private String rechargeValue;
    /**
     * Dialog hint formatted from the same amount. It stays null until a load returns a non-null
     * entity.
     */
    private String rechargeHint;

    @Override
    public void showSetRechargeErr(String message) {
        AppUtils.showToast(this, message);
    }

    @Override
    public void showRechargeValue(HouseMeterRecharge meterRechargeEntity) {


        // Hiding the spacer removes the loading page that showLoadingPage attached to it.
        if (spacer.getVisibility() == View.VISIBLE) {
            spacer.setVisibility(View.GONE);
        }

        if (meterRechargeEntity != null) {
            // A stored minimum of 0 is shown as 50, the same floor the dialog enforces. For
            // example, 0 formats as 50 and 80 stays 80. The hint below uses the same rule.
            rechargeValue = String.format(getString(R.string.meter_recharge_value), meterRechargeEntity.getMinMeterRecharge() == 0 ? 50 : meterRechargeEntity.getMinMeterRecharge());
            meterRechargeText.setText(rechargeValue);
            rechargeHint = String.format(getString(R.string.meter_recharge_hint), meterRechargeEntity.getMinMeterRecharge() == 0 ? 50 : meterRechargeEntity.getMinMeterRecharge());
        }
    }

    @Override
    public void showSuccess() {
        // Reloading after a save refreshes the shown amount from the server instead of from the
        // entered value.
        presenter.loadRechargeValue("");
        AppUtils.showToast(this, "设置成功");
    }

    @Override
    public void showLoadingPage() {
        super.showLoadingPage();
        // The first loading request attaches the page manager to the spacer and reveals it; later
        // calls reuse that manager.
        if (pageManager == null) {
            attachPageView(spacer.getId());
            spacer.setVisibility(View.VISIBLE);
        } else {
            pageManager.showLoading();
        }
    }

    public BltToolbar toolbar;
    public BltTextView configPowerView;
    public BltTextView fengdianMeterConfigView;
    public BltTextView xinyuMeterConfigView;
    public ConstraintLayout rechargeContainer;
    public View spacer;
    public TextView meterRechargeText;

    @Override
    public ConfigCenterPresenter createPresenter() {
        return new ConfigCenterPresenterImpl(this);
    }

    @Override
    public void initData2(Bundle savedInstanceState) {
        rechargeContainer.setBackground(DrawableUtils.createRectRipple(0, 0xffcccccc));
        initData();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_configs_center;
    }

    @Override
    public void initStatusBar() {
        StatusBarUtils.setStatusBarColor(this, Color.WHITE);
    }

    @Override
    public void showError(String message) {
        AppUtils.showToast(this, message);
    }

    /**
     * Dispatches every click routed here by the binding. Views are compared by identity with the
     * bound fields. The lock entry has no field, so it is matched by its id.
     */
    public void onViewClicked(View view) {
        if (view == configPowerView) {
            startActivity(new Intent(this, AutoCutActivity.class));
        } else if (view == fengdianMeterConfigView) {
            Router.getInstance().navigateTo("/deviceModule/meterWifi");
        } else if (view == xinyuMeterConfigView) {
            Router.getInstance().navigateTo("/deviceModule/xinyuMeterConfig");
        } else if (view == rechargeContainer) {
            // Until the first load returns an entity, rechargeHint is still null here.
            showRechargeDialog(rechargeHint);
        } else if (view.getId() == R.id.cl_config_lock) {
            Router.getInstance().navigateTo("/deviceModule/doorLockConfig");
        } else if (view == chenyuMeterConfigView) {
            Router.getInstance().navigateTo("/deviceModule/chenyuMeterConfig");
        }
    }

    public TextView chenyuMeterConfigView;

    private void onRechargeConfirm(BltInputDialogParams.BltDialogInterface dialogInterface, int which) {
        if (DialogInterface.BUTTON_POSITIVE == which) {
            // Input content that is null is treated like empty text.
            String value = dialogInterface.getInputContent() != null ? dialogInterface.getInputContent().toString() : null;

            if (TextUtils.isEmpty(value)) {
                dialogInterface.showWarning("请先输入电表充值金额");
                return;
            }

            // The dialog's number input and three-character filter keep entries to at most three
            // digits. For example, "45" is rejected below and "120" is saved.
            int rechargeValue = Integer.parseInt(value);
            if (rechargeValue < 50) {
                dialogInterface.showWarning("最低充值金额不得小于50元");
                return;
            }
            presenter.saveRecharge(rechargeValue);
            // The dialog closes only after a valid amount is sent; the warnings above leave it
            // open for another try.
            dialogInterface.dismiss();
        }
    }

    /**
     * Closes the dialog without saving anything.
     */
    private static void onRechargeCancel(BltInputDialogParams.BltDialogInterface dialogInterface, int which) {
        dialogInterface.dismiss();
    }

    private void showRechargeDialog(String rechargeHint) {
        // setCancelable(false) keeps the dialog from being dismissed by back or an outside touch,
        // so only these button handlers close it.
        new InputDialogBuilder(this)
                .setInputType(InputType.TYPE_CLASS_NUMBER)
                .setInputFilters(new InputFilter.LengthFilter(3))
                .setDescription("示例电表最低充值金额")
                .setMessage("不能低于50元")
                .setCancelable(false)
                .setFooter("元")
                .setNeutralButton(R.string.confirm, (dialog, which) -> {
                    onRechargeConfirm(dialog, which);
                })
                .setPositiveButton(R.string.cancel, (dialog, which) -> {
                    onRechargeCancel(dialog, which);
                })
                .showAsFragment(getSupportFragmentManager());
    }

    private void initData() {
        // Starts the load whose result arrives in showRechargeValue.
        presenter.loadRechargeValue(rechargeValue);
    }
}
