/*
 * Shows the join screen for an offer and walks the user through signing and paying for it. When
 * the view is created, the fragment binds its views and posts a request; the response fills in the
 * refund texts, fee ratio and join button state. A tap on the join button reaches startSign
 * through the view binding and starts the sign-discount request. That request sends an unsigned
 * user to the sign screen, a signed user who still owes money to the pay screen, and anyone else
 * to a notice dialog. A successful payment reloads the join data. The most recent join response is
 * kept in treatyResp for later use.
 */
package com.bradevik.zaltanor.fragment;

import app.callback.LoadingObserver;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.ButterKnife;

import com.lzh.compiler.parceler.annotation.Arg;
import com.lzh.compiler.parceler.h_2;
import com.trello.rxlifecycle2.components.support.RxFragment;
import com.bradevik.basic.altertdialog.AlterDialogBuilder;
import com.bradevik.basic.altertdialog.AlterDialogFragment;
import com.bradevik.basic.net.BltRequest;
import com.bradevik.basic.router.Router;
import com.bradevik.basic.ui.dialog.AgreeTreatyDialogFragment;
import com.bradevik.basic.utils.BltStatusBarManager;
import com.bradevik.basic.utils.RichTextHelper;
import com.bradevik.basic.utils.callback.Action0;
import com.bradevik.basic.utils.AppUtils;
import com.bradevik.basic.widgets.BltTextView;
import com.bradevik.componentservice.dialog.pay.CommonPayDialog;
import com.bradevik.componentservice.dialog.pay.CommonPayDialogData;
import com.bradevik.componentservice.entity.SignDiscountResp;
import com.bradevik.zaltanor.R;
import com.bradevik.zaltanor.activity.RentBetterShowActivity;
import com.bradevik.zaltanor.entity.GoodRentInfoChangeEvent;
import com.bradevik.zaltanor.entity.RentBetterIsStartResp;
import com.bradevik.zaltanor.entity.RenterBetterTreatyResp;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;

public class ZaltaNorShowFragment extends RxFragment {

    /**
     * Filled from the argument Bundle under the key "data" by ZaltaNorShowFragmentBundleInjector.
     */
    @Arg("data")
    public RentBetterIsStartResp mData;

    /**
     * Set by ZaltaNorShowFragment_ViewBinding when the view is bound and set to null again on
     * unbind, so these fields are only usable while the view exists.
     */
    public BltTextView joinNowText;
    public TextView currentFeeRadioText;
    public TextView refundText;
    public TextView refundDayText;

    private AgreeTreatyDialogFragment agreeTreatyDialog;
    /**
     * The last response passed to bindTreatyInfo, stored even when it is null.
     */
    private RenterBetterTreatyResp treatyResp;


    private void showPayDialog(SignDiscountResp resp) {
        CommonPayDialogData data = new CommonPayDialogData();
        data.setPayAmount(resp.getNeedPayAmount());
        data.setHeadId(resp.getHeadId());
        data.setConfirmText("去缴纳保证金");
        data.setCancelText("上一步");
        data.setTip("在您退出入驻时，会将保证金退还给你");
        data.setTitle("享受优惠前需要缴纳保证金");
        data.setPayName("保证金");
        if (AppUtils.isNotEmpty(resp.getPayChannelList())) {
            List<CommonPayDialogData.PayChannelEntity> list = new ArrayList<>(resp.getPayChannelList().size());
            for (SignDiscountResp.PayChannelResp entity : resp.getPayChannelList()) {
                CommonPayDialogData.PayChannelEntity temp = new CommonPayDialogData.PayChannelEntity();
                temp.setId(String.valueOf(entity.getId()));
                temp.setName(entity.getChannelName());
                temp.setIcon(entity.getIcon());
                list.add(temp);
            }
            data.setPayChannelList(list);
        }
        CommonPayDialog payDialog = CommonPayDialog.newInstance(data);
        payDialog.setPaySuccessListener(() -> showPaySuccessToast());
        payDialog.show(getChildFragmentManager());
    }


    /**
     * Styles the label prefix inside each refund text resource in dark bold, then sets the fee
     * ratio and the join button from the response; the label strings passed to find must occur in
     * the resource text for the styling to apply.
     */
    private void bindTreatyInfo(RenterBetterTreatyResp treatyResp) {
        String temp = "7天退款：";
        RichTextHelper.create(getActivity(), getString(R.string.refund_seven_days))
                .find(temp)
                .setColor(getResources().getColor(R.color.black_333333))
                .setTypeface(Typeface.DEFAULT_BOLD).into(refundText);

        temp = "按日退租：";
        RichTextHelper.create(getActivity(), getString(R.string.refund_in_day))
                .find(temp)
                .setColor(getResources().getColor(R.color.black_333333))
                .setTypeface(Typeface.DEFAULT_BOLD).into(refundDayText);

        // An empty or missing ratio leaves whatever text the view already shows.
        if (treatyResp != null && !TextUtils.isEmpty(treatyResp.getCurrentFeeRadio())) {
            currentFeeRadioText.setText(treatyResp.getCurrentFeeRadio());
        }

        // Status decides the button: "0" invites joining, "1" (joined) and "3" (checking) disable
        // and fade it to half opacity, "2" invites joining and starts the sign-discount request at
        // once; any other value leaves the button as it is.
        if (treatyResp == null) {
            // No data: the button keeps the text from the layout.
        } else if ("0".equals(treatyResp.getStatus())) {
            joinNowText.setText(getString(R.string.apply_join_rent_better));
        } else if ("1".equals(treatyResp.getStatus())) {
            joinNowText.setText(getString(R.string.joined_rent_better));
            joinNowText.setClickable(false);
            joinNowText.setAlpha(0.5f);
        } else if ("2".equals(treatyResp.getStatus())) {
            joinNowText.setText(getString(R.string.apply_join_rent_better));
            // With doPay set to true, an unsigned reply opens nothing here, so status "2" only
            // leads to the pay screen or the notice dialog.
            requestSignDiscount(true);
        } else if ("3".equals(treatyResp.getStatus())) {
            joinNowText.setText(getString(R.string.apply_checking));
            joinNowText.setClickable(false);
            joinNowText.setAlpha(0.5f);
        }
        // Stored only after the views are updated, so treatyResp still holds the previous response
        // while binding runs.
        this.treatyResp = treatyResp;
    }


    /**
     * Loads the join data and binds it; called once when the view is created and again after a
     * successful payment so the button reflects the new status.
     */
    private void requestJoinReward() {
        new BltRequest.RequestStarter(this).post("User/nowJoinReward")
                .setEntrance(1)
                .build().subscribe(new LoadingObserver<RenterBetterTreatyResp>(getActivity()) {
            @Override
            public void onResultOk(RenterBetterTreatyResp data) {
                bindTreatyInfo(data);
            }
        });
    }

    private void requestAgreeTreaty() {
        new BltRequest.RequestStarter(this).post("User/agreeFddZuhaodianTreaty")
                .build().subscribe(new LoadingObserver<String>(getActivity()) {
            @Override
            public void onResultOk(String data) {
                joinNowText.setVisibility(View.GONE);
                AppUtils.showToast(data);
                EventBus.getDefault().post(new GoodRentInfoChangeEvent());
            }
        });

    }


    /**
     * Fixed parameters select service "5" and discount way "1". doPay is false when the user taps
     * the button and true when the request repeats after signing. This stops a second unsigned
     * reply from reopening the sign screen.
     */
    private void requestSignDiscount(boolean doPay) {
        new BltRequest.RequestStarter(this).post("User/signDiscount")
                .setEntrance(3)
                .addParam("selected_service", "5")
                .addParam("discount_way", "1")
                .build().subscribe(new LoadingObserver<SignDiscountResp>(getActivity()) {
            // Only RESULT_OK goes on to the payment step; a cancelled sign screen leaves the page
            // unchanged.
            private void onSignResult(int code, Intent data) {
                if (code == Activity.RESULT_OK) {
                    requestSignDiscount(true);
                }
            }

            // A paid result shows a toast and reloads the join data, which updates the button
            // through bindTreatyInfo.
            private void onPayResult(int code, Intent data) {
                if (code == Activity.RESULT_OK) {
                    AppUtils.showToast("支付成功！");
                    requestJoinReward();
                }
            }

            @Override
            public void onResultOk(SignDiscountResp data) {

                // Example: a tap gives alreadySign 0, so the sign screen opens with the whole
                // response as "data". Signing returns RESULT_OK, so the request runs again with
                // doPay true. The reply is now signed with needPay 1, so the pay screen opens for
                // headId.
                if (data.getAlreadySign() == 0) {
                    if (!doPay) {
                        Bundle bundle = new Bundle();
                        bundle.putParcelable("data", data);
                        Router.getInstance().navigateForCallback("/zaltaNorModule/sign", bundle, (code, intent) -> {
                            onSignResult(code, intent);
                        });
                    }
                } else if (data.getNeedPay() == 1) {

                    Bundle bundle = new Bundle();
                    bundle.putString("billId", data.getHeadId());
                    // The pay screen receives the bill from headId, bill type "5" and the screen
                    // title.
                    bundle.putString("billType", "5");
                    bundle.putString("title", getString(R.string.rent_better));
                    Router.getInstance().navigateForCallback("/payModule/payViewController", bundle, (code, intent) -> {
                        onPayResult(code, intent);
                    });
                } else {
                    // The cast assumes the host activity is RentBetterShowActivity; the null check
                    // skips the dialog if the fragment has been detached before the reply arrives.
                    if (getActivity() != null) {
                        ((RentBetterShowActivity) getActivity()).showMessageDialog(getString(R.string.tips), data.getNotice());
                    }
                }
            }

        });
    }

    private void dismissTreatyAndRun(Action0 action) {
        agreeTreatyDialog.dismiss();
        action.onCallback();
    }

    private static void runAndDismiss(Action0 action, AlterDialogFragment alterDialogFragment, int whichButton) {
        action.onCallback();
        alterDialogFragment.dismiss();
    }

    private static void showPaySuccessToast() {
        AppUtils.showToast("支付成功！");
    }

    /**
     * Creates the fragment without an argument Bundle.
     */
    public static ZaltaNorShowFragment newInstance() {
        return new ZaltaNorShowFragment();
    }

    private void showTreatyDialog(Action0 action) {
        if (AppUtils.hasText(treatyResp.getFddViewUrl())) {
            if (agreeTreatyDialog == null) {
                agreeTreatyDialog = new AgreeTreatyDialogFragment();
            }
            agreeTreatyDialog.setOnAgreeClickListener(() -> dismissTreatyAndRun(action));
            agreeTreatyDialog.setCancelable(false);
            agreeTreatyDialog.show(getChildFragmentManager(), "dialog_agreement");
            agreeTreatyDialog.setUrl(treatyResp.getFddViewUrl());
        }
    }

    private void showLeaseWarningDialog(Action0 action) {
        if (getActivity() == null) {
            return;
        }
        String message = "你的当前留存租约数为%d单，入驻后仅导客租约我们会扣%s的入驻费。留存租约越多，入驻费越少哦～具体可查看协议";
        SpannableStringBuilder stringBuilder = RichTextHelper.create(getActivity(), String.format(Locale.CHINA, message, treatyResp.getContractCount(), treatyResp.getFeePercent()))
                .find(treatyResp.getContractCount() + "单").setColorRes(R.color.red_ee3943).find(treatyResp.getFeePercent())
                .setColorRes(R.color.red_ee3943).toSpannable();
        new AlterDialogBuilder(getActivity())
                .setTitle("温馨提示")
                .setMessage(stringBuilder)
                .setConfirmButton("去查看协议", (alterDialogFragment, whichButton) -> runAndDismiss(action, alterDialogFragment, whichButton))
                .show(getChildFragmentManager());
    }

    @Override
    public @Nullable
    View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_rent_well_show_new, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Without an activity the view is not bound and no request is sent.
        if (getActivity() == null) {
            return;
        }
        h_2.j(this, getArguments());
        new BltStatusBarManager(getActivity())
                .setStatusBarColor(Color.WHITE);
        // Views must be bound before requestJoinReward, because its callback writes into
        // joinNowText and the other view fields.
        ButterKnife.bind(this, view);

        requestJoinReward();
    }

    @Override
    public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        h_2.h(this, savedInstanceState);
    }

    /**
     * Called by the join button's click listener; passes doPay false so an unsigned user is sent
     * to the sign screen first.
     */
    public void startSign() {
        if (getActivity() == null) {
            return;
        }
        requestSignDiscount(false);

    }

}
