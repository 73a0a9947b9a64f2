/*
 * Loads a rent-better offer from the server, shows its refund texts and fee ratio, and sets the
 * join button's label and clickability from the returned status. Loading goes through
 * mLoadingStatusComponent, which wraps the scroll view; its retry reloads the offer. Joining posts
 * a sign-discount request, and the reply routes to a sign page, a pay page or a notice dialog. A
 * successful sign requests the discount again in a mode that never reopens the sign page. A
 * successful payment reloads the offer so the button reflects the new status.
 */
package com.bradevik.zaltanor.activity;

import app.callback.LoadingObserver;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.noober.background.BackgroundLibrary;
import com.bradevik.basic.net.BltRequest;
import com.bradevik.basic.net.observer.LoadingHttpObserver;
import com.bradevik.basic.router.Router;
import com.bradevik.basic.ui.BltBaseActivity;
import com.bradevik.basic.utils.BltStatusBarManager;
import com.bradevik.basic.utils.RichTextHelper;
import com.bradevik.basic.utils.AppUtils;
import com.bradevik.basic.widgets.BltTextView;
import com.bradevik.basic.widgets.BltToolbar;
import com.bradevik.componentservice.entity.SignDiscountResp;
import com.bradevik.zaltanor.R;
import com.bradevik.zaltanor.entity.RenterBetterTreatyResp;

import kotlin.Unit;

@Route(path = "/zaltaNorModule/show")
public class RentBetterShowActivity extends BltBaseActivity {

    private static final String FRAGMENT_TAG = "rent_better_show_fragment";

    public BltToolbar toolbar;
    public ScrollView scrollView;
    public BltTextView bltTvJointNow;
    public TextView tvCurrentFeeRadio;
    public TextView tvRefund;
    public TextView tvRefundDay;
    public View llSubmit;

    private Fragment fragment;
    private boolean loaded = false;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Runs before super.onCreate and setContentView so that the layout inflated below is
        // processed by the background library.
        BackgroundLibrary.inject(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_rent_well_show_new);
        new BltStatusBarManager(this).setStatusBarTintColor(Color.WHITE);
        // Fills the public view fields from the inflated layout, so it must follow setContentView
        // and come before any use of those fields.
        ButterKnife.bind(this);

        // Needs scrollView bound first; a retry from the loading component calls retryLoad, which
        // repeats the first request.
        mLoadingStatusComponent.attach(scrollView, this::retryLoad);

        loadJoinReward();

        initData();
    }

    private void initData() {
        toolbar.setMenuClickListener(this::onMenuClicked);
    }

    /**
     * Static pass-throughs that let the anonymous observers and callbacks below reach this
     * activity's private methods.
     */
    public static void forwardShowTreatyInfo(RentBetterShowActivity target, RenterBetterTreatyResp resp) {
        target.showTreatyInfo(resp);
    }

    public static void forwardLoadJoinReward(RentBetterShowActivity target) {
        target.loadJoinReward();
    }

    public static void forwardApplyDiscount(RentBetterShowActivity target, boolean isShowSignSuccess) {
        target.applyDiscount(isShowSignSuccess);
    }

    //加入
    public void onJoinClicked() {
        applyDiscount(false);
    }

    /**
     * Posts with entrance 1 through a LoadingHttpObserver tied to the loading component, which
     * handles the loading and failure display. Only a successful result reaches showTreatyInfo,
     * and the superclass handling runs first.
     */
    private void loadJoinReward() {
        new BltRequest.RequestStarter(this)
                .post("User/nowJoinReward")
                .setEntrance(1)
                .build()
                .subscribe(new LoadingHttpObserver<RenterBetterTreatyResp>(mLoadingStatusComponent) {
                    @Override
                    public void onResultOk(RenterBetterTreatyResp messageObject) {
                        super.onResultOk(messageObject);
                        forwardShowTreatyInfo(RentBetterShowActivity.this, messageObject);
                    }
                });
    }

    /**
     * Posts a fixed discount request (service "5", way "1") and branches on the reply. Unsigned
     * with isShowSignSuccess false opens the sign page; unsigned with true does nothing. Signed
     * with needPay 1 opens the pay page for bill headId with bill type "5"; any other signed reply
     * shows the notice in a dialog. Example: alreadySign 1 and needPay 0 give the tips dialog.
     */
    private void applyDiscount(final boolean isShowSignSuccess) {
        new BltRequest.RequestStarter(this)
                .post("User/signDiscount")
                .setEntrance(3)
                .addParam("selected_service", "5")
                .addParam("discount_way", "1")
                .build()
                .subscribe(new LoadingObserver<SignDiscountResp>(this) {
                    @Override
                    public void onResultOk(SignDiscountResp messageObject) {
                        if (messageObject.getAlreadySign() == 0) {
                            // The true case comes from a finished sign or from status "2"; doing
                            // nothing there keeps an unsigned reply from looping back into the
                            // sign page.
                            if (!isShowSignSuccess) {
                                Bundle signBundle = new Bundle();
                                signBundle.putParcelable("data", messageObject);
                                Router.getInstance().navigateForCallback("/zaltaNorModule/sign", signBundle, (resultCode, data) -> onSignResult(resultCode, data));
                            }
                        } else {
                            if (messageObject.getNeedPay() == 1) {// 需要支付
                                Bundle payBundle = new Bundle();
                                payBundle.putString("billId", messageObject.getHeadId());
                                payBundle.putString("billType", "5");
                                payBundle.putString("title", getString(R.string.rent_better));
                                Router.getInstance().navigateForCallback("/payModule/payViewController", payBundle, (resultCode, data) -> onPayResult(resultCode, data));
                            } else {
                                showMessageDialog(getString(R.string.tips), messageObject.getNotice());
                            }
                        }
                    }

                    // Only RESULT_OK counts; a cancelled sign page leaves the screen as it was.
                    private void onSignResult(int resultCode, Intent data) {
                        if (resultCode == Activity.RESULT_OK) {
                            forwardApplyDiscount(RentBetterShowActivity.this, true);
                        }
                    }

                    // After a successful payment the offer is reloaded so the status-driven button
                    // state is refreshed.
                    private void onPayResult(int resultCode, Intent data) {
                        if (resultCode == Activity.RESULT_OK) {
                            AppUtils.showToastMessage("支付成功！");
                            forwardLoadJoinReward(RentBetterShowActivity.this);
                        }
                    }
                });
    }

    /**
     * Opens the deduction rules screen for any menu item; the view and index are not used.
     */
    private void onMenuClicked(View view, int i) {
        Intent deductIntent = new Intent(this, DeductRuleActivity.class);
        startActivity(deductIntent);
    }

    public void onReset() {

    }

    /**
     * Returns Unit because the loading component takes a Kotlin function as its retry callback.
     */
    private Unit retryLoad() {
        loadJoinReward();
        return Unit.INSTANCE;
    }

    /**
     * Bolds the label prefix inside both refund texts, then fills the fee ratio and the button
     * from the reply. A null reply still gets the refund texts and a visible submit area, but the
     * fee and button are left untouched.
     */
    private void showTreatyInfo(RenterBetterTreatyResp messageObject) {
        RichTextHelper.from(this, getString(R.string.refund_seven_days))
                .match("7天退款：")
                .setForegroundColor(getResources().getColor(R.color.black_333333))
                .setTypeface(Typeface.DEFAULT_BOLD)
                .into(tvRefund);

        RichTextHelper.from(this, getString(R.string.refund_in_day))
                .match("按日退租：")
                .setForegroundColor(getResources().getColor(R.color.black_333333))
                .setTypeface(Typeface.DEFAULT_BOLD)
                .into(tvRefundDay);

        if (messageObject != null && !TextUtils.isEmpty(messageObject.getCurrentFeeRadio())) {
            // A ratio of "12" is shown as "12%"; the doubled percent sign in the format produces a
            // literal percent.
            tvCurrentFeeRadio.setText(String.format("%s%%", messageObject.getCurrentFeeRadio()));
        }

        // Set before the null check so the submit area appears even when there is no reply data.
        llSubmit.setVisibility(View.VISIBLE);

        if (messageObject == null) {
            return;
        }

        // Status values other than "0" to "3" leave the button with its layout text and state.
        if ("0".equals(messageObject.getStatus())) {
            bltTvJointNow.setText(getString(R.string.apply_join_rent_better));
        } else if ("1".equals(messageObject.getStatus())) {
            bltTvJointNow.setText(getString(R.string.joined_rent_better));
            // The joined and checking states disable the button and dim it to half opacity.
            bltTvJointNow.setClickable(false);
            bltTvJointNow.setAlpha(0.5F);


        } else if ("2".equals(messageObject.getStatus())) {
            bltTvJointNow.setText(getString(R.string.apply_join_rent_better));
            // Status "2" starts the discount request at once in the no-sign-page mode, so a signed
            // user who still owes payment goes straight to the pay page.
            applyDiscount(true);

        } else if ("3".equals(messageObject.getStatus())) {
            bltTvJointNow.setText(getString(R.string.apply_checking));
            bltTvJointNow.setClickable(false);
            bltTvJointNow.setAlpha(0.5F);


        }
    }
}
