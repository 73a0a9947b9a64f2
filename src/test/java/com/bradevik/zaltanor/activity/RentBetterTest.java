/*
 * Exercises the rent-better screens opened through the router: the main page and renewing through
 * to a pay channel, renaming the store, the bill list from the toolbar, joining from the
 * introduction, and choosing a benefit that ends on the common pay screen. Each test sets StandIn
 * replies for every request its flow makes before it opens the first screen, and follows the
 * screens it starts with Screens.started or Screens.waitForStarted. After each test the main
 * looper is idled and Screens.finishStarted runs, so posted work and started screens do not carry
 * over into the next test. refundWays finds the refund-way sheet among the activity's fragments
 * for the benefit test.
 */
package com.bradevik.zaltanor.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.bradevik.basic.router.Router;
import com.bradevik.common.activity.pay.CommonPayActivity;
import com.bradevik.componentservice.StandIn;
import com.bradevik.promotion.Screens;
import com.bradevik.zaltanor.dialog.ZaltaNorChooseRefundWayDialog;
import com.bradevik.zaltanor.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The rent-better programme: the main page with its orders, renewing (pay page, pay channel, the Alipay stand-in
 * that answers unpaid), the bill list, the introduction with joining (agreement first), and choosing a benefit.
 */
@RunWith(RobolectricTestRunner.class)
public class RentBetterTest {

    @Before
    public void pointAtServer() throws Exception {
        StandIn.pointAppAtServer();
    }

    @After
    public void runPendingMainThreadWork() {
        shadowOf(Looper.getMainLooper()).idle();
        Screens.finishStarted();
    }

    @Test
    public void renewingGoesFromTheOrderToThePayChannel() throws Exception {
        // One order in order_list, so endDateList is expected to hold one child.
        StandIn.ok("User/getRewardOrderList", "{\"store_name\":\"Acme Homes\",\"head_url\":\"\","
                + "\"order_list\":[{\"time\":\"2025-01-01到期\",\"work_group_name\":\"洪山组\"}]}");
        // all_amount 99.00 is expected with a ¥ prefix on both the pay page and the channel page;
        // the one content entry gives one fee row.
        StandIn.ok("User/nowJoinReward", "{\"order_id\":\"r8\",\"all_amount\":\"99.00\",\"warn\":\"续费后立即生效\","
                + "\"content\":[{\"title\":\"服务费\",\"value\":\"99.00\",\"is_red\":0}]}");
        // One channel with id "5"; payReward must later carry pay_channel=5.
        StandIn.ok("Credit/getPayChannelList", "[{\"id\":\"5\",\"channel_name\":\"支付宝\"}]");
        StandIn.ok("User/payReward", "{\"sign\":\"alipay-order\",\"pay_channel\":\"5\"}");
        Router.getInstance().navigateTo("/zaltaNorModule/main");
        RentBetterMainActivity main = StandIn.startedActivity(RentBetterMainActivity.class);
        Screens.waitForText(main.companyName, "Acme Homes");
        Screens.waitFor("the orders", () -> main.endDateList.getChildCount() == 1);

        main.renewNow.performClick();
        // Renewing opens the pay page filled from the nowJoinReward reply.
        RentBetterPayActivity pay = Screens.started(RentBetterPayActivity.class);
        assertEquals("¥99.00", pay.amountText.getText().toString());
        assertEquals("续费后立即生效", pay.tipsText.getText().toString());
        assertEquals(1, pay.feeDetailList.getAdapter().getItemCount());

        pay.payButton.performClick();
        RenterBetterChoosePayChannelActivity channel = Screens.started(RenterBetterChoosePayChannelActivity.class);
        assertEquals("¥99.00", channel.tvAmount.getText().toString());
        // The Alipay option becomes checked only after the channel reply is handled, so it is
        // polled.
        Screens.waitFor("the Alipay channel", () -> channel.alipayChannel.isChecked());
        channel.confirmButton.performClick();
        Screens.waitForSent("User/payReward", "order_id=r8");
        assertTrue(Screens.sent("User/payReward").contains("pay_channel=5"));
        // the Alipay stand-in answers unpaid, so the page stays
        Screens.waitFor("the cancelled payment", () -> "用户取消支付".equals(StandIn.snackbar(channel)));
        // The channel page must still be open after the cancelled payment.
        assertTrue(!channel.isFinishing());
    }

    @Test
    public void renamingTheStoreSavesItAndTheMainPageShowsIt() throws Exception {
        // order_list is empty here; store_desc is what the store page shows as its description.
        StandIn.ok("User/getRewardOrderList", "{\"store_name\":\"Acme\",\"store_desc\":\"老店\",\"order_list\":[]}");
        StandIn.ok("User/saveStoreInfo", "\"\"");
        Router.getInstance().navigateTo("/zaltaNorModule/main");
        RentBetterMainActivity main = StandIn.startedActivity(RentBetterMainActivity.class);
        Screens.waitForText(main.companyName, "Acme");

        main.companyName.performClick();
        RentBetterStoreInfoActivity store = Screens.started(RentBetterStoreInfoActivity.class);
        assertEquals("老店", store.bltTvStoreDesc.getText().toString());
        // the name dialog: its confirm button (the builder's "neutral" one) sits where the dialog puts positive
        store.llStoreName.performClick();
        // Idling lets the dialog fragment be added before it is read, and index 0 expects it to be
        // the only fragment in the manager.
        shadowOf(Looper.getMainLooper()).idle();
        android.app.Dialog input = ((com.bradevik.basic.altertdialog.AlterDialogFragment)
                store.getSupportFragmentManager().getFragments().get(0)).getDialog();
        // The dialog's views come from the landlord module's layout, hence its R class.
        assertEquals("修改店铺名称", ((TextView) input.findViewById(com.bradevik.landlord.R.id.tv_title)).getText().toString());
        assertEquals("Acme", ((TextView) input.findViewById(com.bradevik.landlord.R.id.et_content)).getText().toString());
        ((TextView) input.findViewById(com.bradevik.landlord.R.id.et_content)).setText("新名字店铺超过八个字");
        input.findViewById(com.bradevik.landlord.R.id.blt_tv_positive).performClick();
        assertEquals("店铺名称最多只能输入8个字哦", ((TextView) input.findViewById(com.bradevik.landlord.R.id.tv_notice)).getText().toString());
        // An empty string from Screens.sent means nothing was saved for the rejected name.
        assertEquals("", Screens.sent("User/saveStoreInfo"));
        ((TextView) input.findViewById(com.bradevik.landlord.R.id.et_content)).setText("OakHomes");
        input.findViewById(com.bradevik.landlord.R.id.blt_tv_positive).performClick();
        Screens.waitForSent("User/saveStoreInfo", "store_name=OakHomes");
        Screens.waitForText(store.bltTvStoreName, "OakHomes");

        // The store page's result intent is passed by hand to the main page, which is expected to
        // take the new name from it.
        shadowOf(main).receiveResult(store.getIntent(), android.app.Activity.RESULT_OK, shadowOf(store).getResultIntent());
        assertEquals("OakHomes", main.companyName.getText().toString());
    }

    @Test
    public void billListShowsTheProgrammesBills() throws Exception {
        // The bill reply is set before the main page opens because the bill list is reached later
        // from its toolbar.
        StandIn.ok("User/getRewardBill", "{\"bill_list\":[{\"title\":\"续费\",\"amount\":\"99.00\",\"time\":\"2024-01-01\"}]}");
        StandIn.ok("User/getRewardOrderList", "{\"store_name\":\"Acme\",\"order_list\":[]}");
        Router.getInstance().navigateTo("/zaltaNorModule/main");
        RentBetterMainActivity main = StandIn.startedActivity(RentBetterMainActivity.class);
        Screens.waitForText(main.companyName, "Acme");
        // Menu view 0 is the toolbar's bill word, which opens the bill list.
        assertEquals("账单", ((TextView) main.toolbar.getMenuView(0)).getText().toString());
        // the word reads on the light bar
        assertEquals(main.getColor(R.color.blue_4e8cee), ((TextView) main.toolbar.getMenuView(0)).getCurrentTextColor());
        StandIn.click(main.toolbar.getMenuView(0));
        RentBetterBillListActivity bills = Screens.started(RentBetterBillListActivity.class);
        // until the reply is handled the list shows its empty-data row
        Screens.waitForRow(bills.billListView, 0, R.id.tvTitle, "续费");
    }

    @Test
    public void joiningFromTheIntroductionSignsTheAgreementFirst() throws Exception {
        // status "0" with current_fee_radio "8", which is expected shown as "8%".
        StandIn.ok("User/nowJoinReward", "{\"status\":\"0\",\"current_fee_radio\":\"8\"}");
        StandIn.ok("User/signDiscount", "{\"already_sign\":0,\"preview_url\":\"" + StandIn.url() + "landweb/preview\","
                + "\"sign_url\":\"" + StandIn.url() + "landweb/sign\",\"url_list\":[{\"name\":\"服务协议\",\"url\":\"x\"}]}");
        Router.getInstance().navigateTo("/zaltaNorModule/show");
        RentBetterShowActivity show = StandIn.startedActivity(RentBetterShowActivity.class);
        Screens.waitForText(show.tvCurrentFeeRadio, "8%");

        show.bltTvJointNow.performClick();
        // Pressing join sends signDiscount with selected_service=5 before the agreement page
        // opens.
        Screens.waitForSent("User/signDiscount", "selected_service=5");
        SignZaltaNorAgreementActivity sign = Screens.started(SignZaltaNorAgreementActivity.class);
        // The agreement page keeps the signDiscount reply; its sign_url is checked here and its
        // url_list gives the agreement name shown.
        assertEquals(StandIn.url() + "landweb/sign", sign.signDiscountResp.getSignUrl());
        assertEquals("服务协议", sign.tvAgreements.getText().toString());
        sign.bltTvSign.performClick();
        // Signing before agreeing to the agreement only shows this toast.
        assertEquals("请先阅读并同意我们的协议", StandIn.toast());
    }

    @Test
    public void choosingABenefitAsksForAServiceThenPaysTheDeposit() throws Exception {
        // Original rate 10 with an empty current rate; the single service s2 has discount 2, so
        // choosing it turns 10% into "8.00%" (10 - 2); its one deposit way is w1.
        StandIn.ok("User/getDiscountInfo", "{\"original_fee_radio\":\"10\",\"current_fee_radio\":\"\","
                + "\"rule_introduce\":[\"规则一\"],\"selectable_service_list\":[{\"id\":\"s2\",\"service_content\":\"带看\","
                + "\"service_discount\":\"2\"}],\"discount_way\":[{\"deposit_way_id\":\"w1\",\"deposit_way_name\":\"押金\"}]}");
        // This reply has already_sign 1, need_pay 1 and head_id h4, and the flow ends on the pay
        // screen with billId h4.
        StandIn.ok("User/signDiscount", "{\"already_sign\":1,\"need_pay\":1,\"head_id\":\"h4\"}");
        Router.getInstance().navigateTo("/zaltaNorModule/chooseBenifit");
        ZaltaNorChooseBenefitActivity benefit = StandIn.startedActivity(ZaltaNorChooseBenefitActivity.class);
        Screens.waitFor("the services", () -> benefit.rvServices.getChildCount() == 1);
        Screens.waitForText(benefit.tvCurrentFeeRadio, "10%");

        // no service chosen: the code's own message, and no refund-way sheet
        benefit.bltTvNextStep.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Idling first runs any posted work, so a null here means no refund-way sheet was added.
        assertEquals(null, refundWays(benefit));

        Screens.row(benefit.rvServices, 0).performClick();
        assertEquals("8.00%", benefit.tvCurrentFeeRadio.getText().toString());
        benefit.bltTvNextStep.performClick();
        // Polls until the sheet exists, its list is bound, and its single deposit way shows as a
        // row.
        Screens.waitFor("the refund ways", () -> refundWays(benefit) != null && refundWays(benefit).recyclerView != null
                && refundWays(benefit).recyclerView.getChildCount() == 1);
        ZaltaNorChooseRefundWayDialog ways = refundWays(benefit);
        Screens.row(ways.recyclerView, 0).performClick();
        ways.confirmButton.performClick();
        Screens.waitForSent("User/signDiscount", "selected_service=s2");
        // The chosen service and deposit way, s2 and w1, go out together in the same signDiscount
        // request.
        assertTrue(Screens.sent("User/signDiscount").contains("discount_way=w1"));
        Intent pay = Screens.waitForStarted(CommonPayActivity.class.getName());
        assertEquals("h4", pay.getStringExtra("billId"));
        // The benefit deposit reaches the pay screen with bill type "5".
        assertEquals("5", pay.getStringExtra("billType"));
    }

    /**
     * Returns the first refund-way sheet in the activity's fragment manager, or null if none has
     * been added; the polls above call it again and again because the sheet appears later.
     */
    private static ZaltaNorChooseRefundWayDialog refundWays(ZaltaNorChooseBenefitActivity benefit) {
        for (androidx.fragment.app.Fragment fragment : benefit.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof ZaltaNorChooseRefundWayDialog) {
                return (ZaltaNorChooseRefundWayDialog) fragment;
            }
        }
        return null;
    }

}
