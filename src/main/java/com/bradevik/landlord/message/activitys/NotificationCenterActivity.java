/*
 * On each resume it posts Message/getMessageCenter and, on a non-null reply, shows or hides each
 * dot by its count; a not-ok reply leaves the dots as they were. A tile tap dispatches on the view
 * id in onViewClicked and opens the matching list by Intent or through the Router, and most
 * targets receive ENTRANCE under their own extra key. The views are filled by ButterKnife.bind, so
 * they are usable only after onCreate has set the layout.
 */
package com.bradevik.landlord.message.activitys;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bradevik.basic.net.BaseResultObserver;
import com.bradevik.basic.net.BltRequest;
import com.bradevik.basic.router.Router;
import com.bradevik.basic.ui.BltBaseActivity;
import com.bradevik.basic.utils.BltStatusBarManager;
import com.bradevik.basic.widgets.BltTextView;
import com.bradevik.comment.ui.RenterEvaluateActivity;
import com.bradevik.landlord.R;
import com.bradevik.landlord.contract.checkout.HouseCheckoutListActivity;
import com.bradevik.landlord.entity.resp.NotificationCenterResp;

import response.BltResponse;

/**
 * The notification centre: one tile per kind of message, each with a dot while it has unread
 * ones. The counts are read again whenever the screen comes back. Field names follow the binding,
 * which does not always match the ids; the code goes by the ids.
 */
@Route(path = "/MessageModule/facilityDamageInfoVC")
public class NotificationCenterActivity extends BltBaseActivity {

    /** Entrance value the message screens receive from this centre. */
    private static final int ENTRANCE = 3;

    /**
     * Each View field is a dot that showCounts shows or hides.
     */
    public BltTextView moneyInfoText;
    public View moneyInfoView;
    public BltTextView checkoutText;
    public View checkoutView;
    public BltTextView subletText;
    public View subletView;
    public BltTextView renewText;
    public View renewView;
    public BltTextView repairText;
    public View repairView;
    public BltTextView urgeFeedbackText;
    public View urgeFeedbackView;
    public BltTextView lifePaymentText;
    public View expiringLeaseView;
    public BltTextView expiringLeaseText;
    public View commentView;
    public BltTextView commentText;
    public View preCollectRentView;
    public BltTextView preCollectRentText;
    public View meterOfflineView;
    public BltTextView meterOfflineText;
    public BltTextView abnormalMeterText;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notification_center);
        // Must follow setContentView, since binding looks the views up in the layout just set.
        ButterKnife.bind(this);
        new BltStatusBarManager(this).setStatusBarTintColor(Color.WHITE);
    }

    @Override
    public void onResume() {
        super.onResume();
        // onResume also runs right after onCreate, so this is the first load as well as the reload
        // on each return.
        loadCounts();
    }

    private void loadCounts() {
        new BltRequest.RequestStarter(this).post("Message/getMessageCenter").build()
                .execute(new BaseResultObserver<NotificationCenterResp>() {
                    @Override
                    public void onResultOk(NotificationCenterResp resp) {
                        if (resp != null) {
                            showCounts(resp);
                        }
                    }

                    @Override
                    public void onResultNotOk(BltResponse<NotificationCenterResp> response) {
                    }
                });
    }

    private void showCounts(NotificationCenterResp resp) {
        // One response getter per dot; the life payment, abnormal meter and abnormal offline tiles
        // have no dot here.
        showDot(moneyInfoView, resp.getShoukuan());
        showDot(checkoutView, resp.getTuizu());
        showDot(subletView, resp.getZhuanzu());
        showDot(renewView, resp.getXuzu());
        showDot(repairView, resp.getBaoxiu());
        showDot(urgeFeedbackView, resp.getCuizu());
        showDot(expiringLeaseView, resp.getZyjjdq());
        showDot(commentView, resp.getPinjia());
        showDot(preCollectRentView, resp.getYushouzu());
        showDot(meterOfflineView, resp.getDianbiao());
    }

    private static void showDot(View dot, int count) {
        // A count of 0 or less hides the dot: 0 gives GONE, 3 gives VISIBLE.
        dot.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
    }

    public void onViewClicked(View view) {
        int id = view.getId();
        // Ids not listed do nothing. The same ENTRANCE value travels under different keys:
        // ma_entrance, PayRentMassageEntrance, LeaseExpireEntrance, MessageMeterEntrance, or
        // entrance in a Bundle.
        if (id == R.id.bltTvMoneyInfoAccount) {
            Intent intent = new Intent(this, PayeeActivity.class);
            intent.putExtra("ma_entrance", ENTRANCE);
            startActivity(intent);
        } else if (id == R.id.bltTvCheckout) {
            HouseCheckoutListActivity.launch(this, false, ENTRANCE);
        } else if (id == R.id.bltTvSublet) {
            SubletAndCheckOutActivity.start(this, ENTRANCE);
        } else if (id == R.id.bltTvRenew) {
            // Routed-only targets such as this one, pre-collected rent, the abnormal meter lists
            // and life payment get no entrance value.
            Router.getInstance().navigateTo("/contractModule/renewList");
        } else if (id == R.id.bltTvRepair) {
            Bundle bundle = new Bundle();
            bundle.putInt("from", 7);
            bundle.putInt("entrance", ENTRANCE);
            Router.getInstance().navigateWithBundle("/repairModule/repairList", bundle);
        } else if (id == R.id.bltTvUrgeFeedback) {
            Intent intent = new Intent(this, ConfirmLeaseActivity.class);
            intent.putExtra("PayRentMassageEntrance", ENTRANCE);
            startActivity(intent);
        } else if (id == R.id.bltTvExpiringLease) {
            Intent intent = new Intent(this, LeaseExpireActivity.class);
            intent.putExtra("LeaseExpireEntrance", ENTRANCE);
            startActivity(intent);
        } else if (id == R.id.bltTvComment) {
            // All three arguments of the evaluation screen get ENTRANCE.
            RenterEvaluateActivity.start(this, ENTRANCE, ENTRANCE, ENTRANCE);
        } else if (id == R.id.bltTvPreCollectRent) {
            Router.getInstance().navigateTo("/financeModule/contractLoanBillMessage");
        } else if (id == R.id.bltTvMeterOffline) {
            Intent intent = new Intent(this, AmmeterActivity.class);
            intent.putExtra("MessageMeterEntrance", ENTRANCE);
            startActivity(intent);
        } else if (id == R.id.bltTvAbnormalMeter) {
            Router.getInstance().navigateTo("/deviceModule/smartMetersAbnormalElectricityList");
        } else if (id == R.id.bltTvMeterAbnormalOffline) {
            Router.getInstance().navigateTo("/deviceModule/smartMetersAbnormalOfflineList");
        } else if (id == R.id.bltTvLifePayment) {
            Router.getInstance().navigateTo("/billModule/lifePayHome");
        }
    }
}
