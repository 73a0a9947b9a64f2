/*
 * Loads discount terms from User/getDiscountInfo, fills a list of selectable services and a list
 * of rule texts, and shows the current and original fee rates. Choosing a service recomputes the
 * current rate as the original rate minus that service's discount. The next-step button opens a
 * refund-way dialog, and the chosen way plus the selected service go to User/signDiscount. The
 * reply routes to a sign screen, a pay screen or a notice dialog; a successful sign re-calls
 * signDiscount with ignoreNeedSign true. A successful payment or a confirmed notice sets RESULT_OK
 * and finishes. selectedServiceId and selectedWayId remember a pair that is signed but still
 * unpaid.
 */
package com.bradevik.zaltanor.activity;

import app.callback.LoadingObserver;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.noober.background.BackgroundLibrary;
import com.bradevik.basic.altertdialog.AlterDialogFragment;
import com.bradevik.basic.net.BltRequest;
import com.bradevik.basic.net.observer.LoadingHttpObserver;
import com.bradevik.basic.router.Router;
import com.bradevik.basic.ui.BltBaseActivity;
import com.bradevik.basic.utils.AppUtils;
import com.bradevik.basic.utils.BltStatusBarManager;
import com.bradevik.basic.widgets.BltTextView;
import com.bradevik.basic.widgets.BltToolbar;
import com.bradevik.componentservice.dialog.pay.CommonPayDialog;
import com.bradevik.componentservice.dialog.pay.CommonPayDialogData;
import com.bradevik.componentservice.entity.SignDiscountResp;
import com.bradevik.zaltanor.R;
import com.bradevik.zaltanor.adapter.ZaltaNorBenefitRuleAdapter;
import com.bradevik.zaltanor.adapter.ZaltaNorChooseBenefitServicesAdapter;
import com.bradevik.zaltanor.dialog.ZaltaNorChooseRefundWayDialog;
import com.bradevik.zaltanor.entity.ZaltaNorDiscountInfoResp;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import kotlin.Unit;

@Route(path = "/zaltaNorModule/chooseBenifit")
public class ZaltaNorChooseBenefitActivity extends BltBaseActivity {

    public BltToolbar toolbar;

    public TextView tvCurrentFeeRadio;

    public TextView tvOriginalFeeRadio;

    public TextView tvTips;

    public TextView tvServicesTitle;

    public RecyclerView rvServices;

    public BltTextView bltTvNextStep;

    public Space spaceBottom;

    public RecyclerView rvRuleIntroduce;

    public View nsvContainer;

    /**
     * Tip text loaded by the view binding from a string resource; shown after every discount load,
     * before a service is chosen.
     */
    public String tipsBefore;

    /**
     * Tip text shown once a service has been chosen and the rate recomputed.
     */
    public String tipsAfter;

    /**
     * Last discount response; null until the first load succeeds, and read by the rate display,
     * the service check and the next-step dialog.
     */
    private ZaltaNorDiscountInfoResp discountInfo;

    private ZaltaNorChooseBenefitServicesAdapter servicesAdapter;

    private ZaltaNorBenefitRuleAdapter ruleAdapter;

    /**
     * Together with selectedWayId, the pair from the last signDiscount reply that was signed but
     * needed payment; both are cleared at the start of every signDiscount call.
     */
    private String selectedServiceId;

    private String selectedWayId;

    /**
     * BackgroundLibrary is injected before super.onCreate and setContentView, so it is in place
     * before the layout is inflated.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        BackgroundLibrary.inject(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rent_well_choose_benefit);
        ButterKnife.bind(this);
        new BltStatusBarManager(this).setStatusBarColor(ContextCompat.getColor(this, R.color.blue_4e8cee));
        mLoadingStatusComponent.bind(nsvContainer, this::reloadDiscountInfo);

        // Vertical scrolling is switched off for this list; the same is done for the rule list
        // below.
        rvServices.setLayoutManager(new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        servicesAdapter = new ZaltaNorChooseBenefitServicesAdapter();
        servicesAdapter.bindToRecyclerView(rvServices);

        servicesAdapter.setOnCheckedChangeListener(this::onServiceChecked);

        ruleAdapter = new ZaltaNorBenefitRuleAdapter();
        rvRuleIntroduce.setLayoutManager(new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        ruleAdapter.bindToRecyclerView(rvRuleIntroduce);
        // ORs the strike-through flag into the existing paint flags, so the original rate is drawn
        // crossed out without losing other flags.
        tvOriginalFeeRadio.getPaint().setFlags(tvOriginalFeeRadio.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

        loadDiscountInfo();
    }

    private Unit reloadDiscountInfo() {
        loadDiscountInfo();
        return Unit.INSTANCE;
    }

    /**
     * The reply is stored in discountInfo before binding, because bindDiscountInfo reads the field
     * rather than its argument for the rates.
     */
    private void loadDiscountInfo() {
        new BltRequest.RequestStarter(this)
                .post("User/getDiscountInfo")
                .build()
                .execute(new LoadingHttpObserver<ZaltaNorDiscountInfoResp>(mLoadingStatusComponent) {
                    @Override
                    public void onResultOk(ZaltaNorDiscountInfoResp resp) {
                        super.onResultOk(resp);
                        discountInfo = resp;
                        bindDiscountInfo(resp);
                    }
                });
    }

    /**
     * With an empty current rate, the original rate takes the main slot and the crossed-out text
     * is cleared; otherwise, e.g. current "0.5" and original "0.6", it shows "0.5%" with "0.6%"
     * struck. The tips are reset to tipsBefore.
     */
    private void bindDiscountInfo(ZaltaNorDiscountInfoResp resp) {
        servicesAdapter.setNewData(resp.getSelectableServiceList());
        ruleAdapter.setNewData(resp.getRuleIntroduce());
        if (TextUtils.isEmpty(discountInfo.getCurrentFeeRadio())) {
            tvCurrentFeeRadio.setText(String.format("%s%%", discountInfo.getOriginalFeeRadio()));
            tvOriginalFeeRadio.setText(null);
        } else {
            tvCurrentFeeRadio.setText(String.format("%s%%", discountInfo.getCurrentFeeRadio()));
            tvOriginalFeeRadio.setText(String.format("%s%%", discountInfo.getOriginalFeeRadio()));
        }
        tvTips.setText(tipsBefore);
    }

    /**
     * A selected position of -1 means no service is chosen, and a message dialog is shown instead
     * of the refund-way dialog.
     */
    public void onClick(View view) {
        if (view == bltTvNextStep) {
            if (servicesAdapter.getSelectedPosition() > -1) {
                ZaltaNorChooseRefundWayDialog dialog = ZaltaNorChooseRefundWayDialog.newInstance(discountInfo.getDiscountWay());
                dialog.setCallback(resp -> onRefundWaySelected(dialog, resp));
                dialog.show(getSupportFragmentManager());
            } else {
                showMessageDialog(getString(R.string.tips), "请选择你要提供的服务后再点击下一步操作哦~");
            }
        }
    }

    /**
     * A null way shows a toast and keeps the dialog open. When the selection equals the remembered
     * signed-but-unpaid pair, that pair is resent and the dialog stays open; a new pair is sent
     * and the dialog is dismissed. Both calls use entrance 3 and do not skip the sign step.
     */
    private void onRefundWaySelected(ZaltaNorChooseRefundWayDialog dialog, ZaltaNorDiscountInfoResp.DiscountWayResp resp) {
        if (resp == null) {
            AppUtils.showToastMessage("请先选择一个退押金的方式哦~");
        } else {
            ZaltaNorDiscountInfoResp.SelectableServiceListResp serviceListResp = servicesAdapter.getItem(servicesAdapter.getSelectedPosition());
            if (serviceListResp!=null && TextUtils.equals(selectedServiceId, serviceListResp.getId())
                    && TextUtils.equals(selectedWayId, resp.getDepositWayId())) {
                signDiscount(selectedServiceId, selectedWayId, 3, false);
            } else {
                signDiscount(Objects.requireNonNull(servicesAdapter.getItem(servicesAdapter.getSelectedPosition())).getId(),
                        resp.getDepositWayId(), 3, false);
                dialog.dismiss();
            }
        }
    }

    /**
     * Clearing the pair first means only this call's reply can set it again; the captured
     * serviceId and depositWayId travel into the callbacks so the retry after signing resends the
     * same choice.
     */
    private void signDiscount(String serviceId, String depositWayId, int requestCode, boolean ignoreNeedSign) {
        selectedServiceId = selectedWayId = null;
        new BltRequest.RequestStarter(this)
                .post("User/signDiscount")
                .setEntrance(requestCode)
                .param("selected_service", serviceId)
                .param("discount_way", depositWayId)
                .build()
                .execute(new LoadingObserver<SignDiscountResp>(this) {
                    @Override
                    public void onResultOk(SignDiscountResp resp) {
                        // The pair is remembered only when the reply is signed and needs payment,
                        // so choosing the same option again resends it and reaches the pay step.
                        if (resp.getAlreadySign() == 1 && resp.getNeedPay() == 1) {
                            selectedServiceId = serviceId;
                            selectedWayId = depositWayId;
                        }
                        if (resp.getAlreadySign() == 0) {
                            // On the retry after a sign result, an unsigned reply does not reopen
                            // the sign screen, which prevents a loop.
                            if (!ignoreNeedSign) {
                                Bundle bundle = new Bundle();
                                bundle.putParcelable("data", resp);
                                Router.getInstance().navigateForCallback("/zaltaNorModule/sign", bundle,
                                        (resultCode, data) -> onSignDiscountResult(serviceId, depositWayId, requestCode, resultCode, data));
                            }
                        } else if (resp.getNeedPay() == 1) {
                            // 显示支付
                            Bundle bundle = new Bundle();
                            // The pay module receives the reply's head id as billId with bill type
                            // "5", and reports back through onPaySdkResult.
                            bundle.putString("billId", resp.getHeadId());
                            bundle.putString("billType", "5");
                            Router.getInstance().navigateForCallback("/payModule/payViewController", bundle, this::onPaySdkResult);
                        } else {
                            showMessageDialog(getString(R.string.tips), resp.getNotice(), this::onDialogConfirmed);
                        }
                    }

                    // The action argument is not checked: whenever this callback runs, the screen
                    // returns RESULT_OK and closes.
                    private void onDialogConfirmed(AlterDialogFragment fragment, int action) {
                        ZaltaNorChooseBenefitActivity.this.setResult(Activity.RESULT_OK);
                        ZaltaNorChooseBenefitActivity.this.finish();
                    }

                    // Only RESULT_OK from the sign screen triggers the retry; any other result
                    // leaves the screen as it is.
                    private void onSignDiscountResult(String service, String discountWay, int type, int resultCode, Intent data) {
                        if (resultCode == RESULT_OK) {
                            signDiscount(service, discountWay, type, true);
                        }
                    }

                    // A result other than RESULT_OK keeps this screen open so the user can choose
                    // again.
                    private void onPaySdkResult(int resultCode, Intent data) {
                        if (resultCode == RESULT_OK) {
                            AppUtils.showToastMessage("支付成功！");
                            ZaltaNorChooseBenefitActivity.this.setResult(Activity.RESULT_OK);
                            ZaltaNorChooseBenefitActivity.this.finish();
                        }
                    }
                });
    }

    /**
     * The base is the original rate, or the current rate when the original is empty; e.g. "10"
     * minus a discount of "2.5" gives 7.5, formatted as "7.50%". A non-numeric rate or discount
     * makes the BigDecimal constructor throw NumberFormatException. Nothing changes when the item
     * or discountInfo is null.
     */
    private void onServiceChecked(int oldPosition, int newPosition) {
        ZaltaNorDiscountInfoResp.SelectableServiceListResp service = servicesAdapter.getItem(newPosition);
        if (service != null) {
            if (discountInfo != null) {
                String originalPercent = !TextUtils.isEmpty(discountInfo.getOriginalFeeRadio())
                        ? discountInfo.getOriginalFeeRadio() : discountInfo.getCurrentFeeRadio();
                BigDecimal currentPercentBig = new BigDecimal(originalPercent)
                        .subtract(new BigDecimal(service.getServiceDiscount()));
                String currentPercent = new DecimalFormat("0.00").format(currentPercentBig);
                tvCurrentFeeRadio.setText(String.format("%s%%", currentPercent));
                tvOriginalFeeRadio.setText(String.format("%s%%", originalPercent));
                tvTips.setText(tipsAfter);
            }
        }
    }

    /**
     * Builds a CommonPayDialogData from the sign reply, copying each pay channel with its numeric
     * id turned into a String, and shows it with onPaySuccess as the success listener.
     */
    @Deprecated
    private void showPayDialog(SignDiscountResp resp) {
        CommonPayDialogData data = new CommonPayDialogData();
        data.setPayAmount(resp.getNeedPayAmount());
        data.setBillId(resp.getHeadId());
        data.setConfirmText("去缴纳保证金");
        data.setCancelText("上一步");
        data.setDescription("在您退出入驻时，会将保证金退还给你");
        data.setTitle("享受优惠前需要缴纳保证金");
        data.setFeeName("保证金");
        if (AppUtils.notEmpty(resp.getPayChannelList())) {
            List<CommonPayDialogData.PayChannelEntity> channelList
                    = new ArrayList<>(resp.getPayChannelList().size());
            for (SignDiscountResp.PayChannelResp payChannel : resp.getPayChannelList()) {
                CommonPayDialogData.PayChannelEntity entity = new CommonPayDialogData.PayChannelEntity();
                entity.setId(String.valueOf(payChannel.getId()));
                entity.setChannelName(payChannel.getChannelName());
                entity.setIcon(payChannel.getIcon());
                channelList.add(entity);
            }
            data.setPayChannelList(channelList);
        }
        CommonPayDialog dialog = CommonPayDialog.newInstance(data);
        dialog.setPaySuccessListener(this::onPaySuccess);
        dialog.show(getSupportFragmentManager());
    }

    /**
     * Same ending as onPaySdkResult: a toast, RESULT_OK, then finish.
     */
    private void onPaySuccess() {
        AppUtils.showToastMessage("支付成功！");
        setResult(Activity.RESULT_OK);
        finish();
    }
}
