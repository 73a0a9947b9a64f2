/*
 * Walks through joining the platform service, its fee bills, charging the fee and the platform
 * member centre, each opened by route after StandIn is given the replies its requests need.
 * Joining spans two activities. The join page sends the agreement request with the invite code,
 * the web agreement is backed out of, and its result is delivered by hand to the join page, which
 * then checks the sign status and moves on to the charge page. The charge test uses CHARGE for the
 * quick options and then typed amounts, whose discounted price comes from a further request. Only
 * a multiple of 100 goes on to the pre-pay request.
 */
package com.bradevik.vipcenter.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bradevik.basic.router.Router;
import com.bradevik.common.activity.pay.CommonPayActivity;
import com.bradevik.common.activity.web.CommonWebViewActivity;
import com.bradevik.componentservice.StandIn;
import com.bradevik.promotion.Screens;
import com.bradevik.vipcenter.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The platform service: joining (the agreement, then the sign status decides), the fee bills, and charging the
 * fee with a quick option or a typed amount (which must be a multiple of 100); the platform member centre.
 */
@RunWith(RobolectricTestRunner.class)
public class PlatformServiceTest {

    /**
     * Two quick options, 300 and 500, discounted to 270 and 450; the first is the one priced on
     * open, so the pay button first reads 270.
     */
    private static final String CHARGE = "{\"title\":\"平台服务费\",\"notice\":\"按月扣除\",\"tag_list\":[\"9折\"],"
            + "\"quick_charge_list\":[{\"amount\":\"¥300\",\"discount\":\"9折\",\"amount_describe\":\"300元\",\"discount_after_amount\":\"270\"},"
            + "{\"amount\":\"¥500\",\"discount\":\"9折\",\"amount_describe\":\"500元\",\"discount_after_amount\":\"450\"}]}";

    @Before
    public void pointAtServer() throws Exception {
        StandIn.pointAppAtServer();
    }

    @After
    public void runPendingMainThreadWork() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void joiningSignsTheAgreementAndGoesOnToTheCharge() throws Exception {
        // The web pages are addressed on StandIn.url(), so they load from the same server as the
        // other replies.
        StandIn.ok("Platformservice/signPlatformDetail", "{\"member_service_url\":\"" + StandIn.url() + "landweb/gz\"}");
        StandIn.ok("Agreement/createBestProtocol", "{\"web_url\":\"" + StandIn.url() + "landweb/sign\"}");
        // Sign status "1" is the reply that leads the join page on to the charge page and then
        // finishes it.
        StandIn.ok("Platformservice/checkPlatformSignStatus", "{\"status\":\"1\"}");
        Router.getInstance().navigateTo("/memberCenterModule/gzApplyVipPage");
        JoinVipActivity join = StandIn.startedActivity(JoinVipActivity.class);
        Screens.waitForSent("Platformservice/signPlatformDetail", "entrance=");

        EditText invite = Screens.shown(join, R.id.etInviteCode);
        invite.setText("op9");
        join.findViewById(R.id.tvSign).performClick();
        CommonWebViewActivity agreement = Screens.started(CommonWebViewActivity.class);
        assertEquals(StandIn.url() + "landweb/sign", agreement.getIntent().getStringExtra("url"));
        String sent = Screens.sent("Agreement/createBestProtocol");
        // protocol_type=24 and the invite operator field holding op9 must all be in the form body;
        // the body itself is the failure message.
        assertTrue(sent, sent.contains("protocol_type=24") && sent.contains("invite_operator_id") && sent.contains("op9"));

        // back from the agreement closes it; its result goes to the join screen, which checks the sign status
        agreement.onBackPressed();
        Screens.waitFor("the agreement closes", agreement::isFinishing);
        // Robolectric does not deliver the agreement's result to the join page by itself, so its
        // result code is passed over by hand with the agreement's intent.
        shadowOf(join).receiveResult(agreement.getIntent(), shadowOf(agreement).getResultCode(), null);
        // An empty expected text lets any checkPlatformSignStatus request count.
        Screens.waitForSent("Platformservice/checkPlatformSignStatus", "");
        Screens.waitForStarted(PlatformFeeChargeActivity.class.getName());
        assertTrue(join.isFinishing());
    }

    @Test
    public void billsListTheFeesAndOpenTheCharge() throws Exception {
        // The three sub titles head the three columns; the second is the one expected on
        // tvTitleAmount.
        StandIn.ok("Platformservice/getPlatformServiceFeeHistory", "{\"title\":\"服务费账单\",\"sub_title_list\":[\"账单\","
                + "\"金额\",\"日期\"],\"list\":[{\"year_month\":\"2024-05\",\"amount\":\"300\",\"collect_time\":\"05-01\"}]}");
        Router.getInstance().navigateTo("/memberCenterModule/gzDealBillListPage");
        PlatformFeeBillListActivity bills = StandIn.startedActivity(PlatformFeeBillListActivity.class);
        // until the reply is handled the list shows its empty-data row
        Screens.waitForRow(Screens.shown(bills, R.id.rvBillList), 0, R.id.tvContent, "2024-05");
        Screens.waitForText(bills.findViewById(R.id.tvTitleAmount), "金额");

        bills.findViewById(R.id.tvCharge).performClick();
        Screens.waitForStarted(PlatformFeeChargeActivity.class.getName());
    }

    @Test
    public void chargesTheChosenQuickOptionOrATypedHundred() throws Exception {
        StandIn.ok("Platformservice/getChargeDetail", CHARGE);
        StandIn.ok("Platformservice/beforePayPlatformServiceCharge", "{\"bill_id\":\"b3\"}");
        Router.getInstance().navigateTo("/memberCenterModule/gzVipChargeDetailPage");
        PlatformFeeChargeActivity charge = StandIn.startedActivity(PlatformFeeChargeActivity.class);
        RecyclerView options = Screens.shown(charge, R.id.rvFee);
        // Both option rows are bound only after the reply is handled, so the child count is
        // polled.
        Screens.waitFor("the options", () -> options.getChildCount() == 2);
        TextView pay = charge.findViewById(R.id.tvToPay);
        Screens.waitForText(pay, "270 去支付");

        // Row 1 is the 500 option, so the price switches at once to its discounted 450.
        Screens.row(options, 1).performClick();
        assertEquals("450 去支付", pay.getText().toString());
        pay.performClick();
        Intent payScreen = Screens.waitForStarted(CommonPayActivity.class.getName());
        // The pay screen takes its bill id from the pre-pay reply's bill_id and is given bill type
        // "14".
        assertEquals("b3", payScreen.getStringExtra("billId"));
        assertEquals("14", payScreen.getStringExtra("billType"));
        // The pre-pay request carries the option's face amount, 500, not the discounted 450.
        assertTrue(Screens.sent("Platformservice/beforePayPlatformServiceCharge").contains("amount=500"));

        // a typed amount replaces the option, and must be a multiple of 100
        EditText amount = charge.findViewById(R.id.etAmount);
        // The discount reply is set before typing, so the price request made for 250 gets 225.
        StandIn.ok("Platformservice/calDiscountAfterAmount", "{\"discount_after_amount\":\"225\"}");
        amount.setText("250");
        // the price of 250 is in before the stand-in's reply changes, so that no late reply overwrites 600's
        Screens.waitForText(pay, "225 去支付");
        pay.performClick();
        // 250 is not a multiple of 100, so pressing pay shows the toast instead of going on.
        assertEquals("请输入100的倍数", StandIn.toast());
        StandIn.ok("Platformservice/calDiscountAfterAmount", "{\"discount_after_amount\":\"540\"}");
        amount.setText("600");
        Screens.waitForText(pay, "540 去支付");
        // 600 % 100 is 0, so this press reaches the pre-pay request with amount=600.
        pay.performClick();
        Screens.waitForSent("Platformservice/beforePayPlatformServiceCharge", "amount=600");
    }

    @Test
    public void platformMemberCentreShowsTheRightsAndRules() throws Exception {
        StandIn.ok("Member/memberCenter", "{\"member_service_url\":\"" + StandIn.url() + "landweb/rights\","
                + "\"top_list\":[{\"number_mark\":\"成交\",\"number_value\":\"3\"}],\"member_service_list\":[{\"title\":\"专属客服\"}],"
                + "\"total_building\":10,\"light_building\":3,\"deduct_rule\":[\"按月扣除\"]}");
        Router.getInstance().navigateTo("/memberCenterModule/gzVipCenterPage");
        GZVipCenterActivity centre = StandIn.startedActivity(GZVipCenterActivity.class);
        Screens.waitForRow(Screens.shown(centre, R.id.rvService), 0, R.id.tv_right, "专属客服");
        // With this reply llDot is expected to hold exactly two children.
        assertEquals(2, ((android.view.ViewGroup) centre.findViewById(R.id.llDot)).getChildCount());

        // The service title opens member_service_url from the reply in the common web page.
        centre.findViewById(R.id.tvTitleVipService).performClick();
        assertEquals(StandIn.url() + "landweb/rights",
                Screens.waitForStarted(CommonWebViewActivity.class.getName()).getStringExtra("url"));
    }

    @Test
    public void platformMemberCentreWithNoTopEntriesShowsTheRights() throws Exception {
        // An empty top_list must still let the service row bind.
        StandIn.ok("Member/memberCenter", "{\"top_list\":[],\"member_service_list\":[{\"title\":\"专属客服\"}]}");
        Router.getInstance().navigateTo("/memberCenterModule/gzVipCenterPage");
        GZVipCenterActivity centre = StandIn.startedActivity(GZVipCenterActivity.class);
        Screens.waitForRow(Screens.shown(centre, R.id.rvService), 0, R.id.tv_right, "专属客服");
    }
}
