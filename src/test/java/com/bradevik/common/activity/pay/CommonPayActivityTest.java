/*
 * Robolectric tests of the cashier screen, which is opened through the router with a bill id and a
 * bill type. Setup prepares a channel list holding a default online channel and an offline one,
 * plus a 1200.00 bill. open waits until the amount field shows the bill and both channel rows
 * exist. The tests pay offline and expect the success page and RESULT_OK, and they show a bill
 * whose reply has no channel list. They also check that an editable amount is refused when empty,
 * above the bill or zero, before a valid part payment reaches prepay.
 */
package com.bradevik.common.activity.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Bundle;

import com.bradevik.basic.router.Router;
import com.bradevik.componentservice.StandIn;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The cashier: the bill and its pay channels from the server, paying offline, and the checks on an amount the
 * landlord types before a channel is asked to pay.
 */
@RunWith(RobolectricTestRunner.class)
public class CommonPayActivityTest {

    private CommonPayActivity cashier;

    @Before
    public void setUp() throws Exception {
        StandIn.pointAppAtServer();
        // The second channel, process_mode 999, is the offline one picked in the offline test; the
        // first is marked as the default.
        StandIn.ok("Baletupay/getPayChannelList", "{\"show_no\":0,\"list\":["
                + "{\"id\":\"1\",\"channel_name\":\"支付宝\",\"process_mode\":\"3\",\"is_default\":1},"
                + "{\"id\":\"9\",\"channel_name\":\"线下支付\",\"process_mode\":\"999\",\"is_default\":0}]}");
        StandIn.ok("Baletupay/getPayDetail", "{\"amount\":\"1200.00\",\"reciver_desc\":\"收款方：示例公寓\","
                + "\"pay_detail_content\":\"3月房租\",\"bill_detail\":{\"detail_list\":[{\"name\":\"房租\",\"amount_detail\":\"1200.00\"}]}}");
    }

    private void open(boolean editable) {
        Bundle args = new Bundle();
        args.putString("billId", "88");
        args.putString("billType", "1");
        args.putBoolean("editable", editable);
        // is_show_success_page is a string flag set to "1" here, and the offline test then expects
        // PaySuccessActivity to start.
        args.putString("is_show_success_page", "1");
        Router.getInstance().navigateWithBundle("/payModule/payViewController", args);
        cashier = StandIn.startedActivity(CommonPayActivity.class);
        // Both conditions are needed: the amount shows the detail reply was handled, and two
        // children show the channel rows are laid out, so rows can be picked by index.
        StandIn.waitFor("the bill and its channels", () -> "1200.00".equals(cashier.etAmount.getText().toString())
                && cashier.rvPayChannels.getChildCount() == 2);
    }

    @Test
    public void showsTheBillAndPaysItOffline() throws Exception {
        StandIn.ok("Contractcheckoutnew/doLinePay", "\"\"");
        open(false);
        assertEquals("收款方：示例公寓", cashier.tvPayTo.getText().toString());
        assertEquals("3月房租", cashier.tvPayReason.getText().toString());
        assertTrue(StandIn.request("Baletupay/getPayDetail").contains("bill_id=88"));

        // Row 1 is the offline channel, the second entry of the list.
        cashier.rvPayChannels.getChildAt(1).performClick();
        StandIn.click(cashier.bltTvConfirm);
        StandIn.waitForRequest("Contractcheckoutnew/doLinePay");
        String sent = StandIn.request("Contractcheckoutnew/doLinePay");
        assertTrue(sent, sent.contains("bill_id=88") && sent.contains("bill_type=1"));
        // The success page must start, and the cashier closes with RESULT_OK for its caller.
        StandIn.startedActivity(PaySuccessActivity.class);
        assertTrue(cashier.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(cashier).getResultCode());
    }

    @Test
    public void aBillWithNoChannelListStillShowsTheBill() throws Exception {
        // This replaces setUp's channel list with one that lacks a list, and the bundle below
        // leaves out the editable and success-page flags.
        StandIn.ok("Baletupay/getPayChannelList", "{\"show_no\":0}");
        Bundle args = new Bundle();
        args.putString("billId", "88");
        args.putString("billType", "1");
        Router.getInstance().navigateWithBundle("/payModule/payViewController", args);
        cashier = StandIn.startedActivity(CommonPayActivity.class);
        StandIn.waitFor("the bill", () -> "1200.00".equals(cashier.etAmount.getText().toString())
                && cashier.nsvContainer.isShown() && cashier.flBottomContainer.isShown());
        // There are no channel rows, yet the scroll and bottom containers are both shown.
        assertEquals(0, cashier.rvPayChannels.getChildCount());
    }

    @Test
    public void aTypedAmountMustBeAboveZeroAndAtMostTheBill() throws Exception {
        StandIn.ok("Baletupay/prepay", "{\"process_mode\":\"3\",\"sign\":\"order=88\"}");
        open(true);
        cashier.etAmount.setText("");
        StandIn.click(cashier.bltTvConfirm);
        assertEquals("支付金额不能为空", StandIn.toast());
        // 1200.01 is one cent over the 1200.00 bill and is refused; 0 is then refused as not above
        // zero.
        cashier.etAmount.setText("1200.01");
        StandIn.click(cashier.bltTvConfirm);
        assertEquals("支付金额需小于或等于1200.00", StandIn.toast());
        cashier.etAmount.setText("0");
        StandIn.click(cashier.bltTvConfirm);
        assertEquals("支付金额必须大于0", StandIn.toast());
        assertNull(StandIn.request("Baletupay/prepay"));

        // a valid part payment goes to the default channel; the payment SDK's stand-in answers unpaid
        cashier.etAmount.setText("100");
        StandIn.click(cashier.bltTvConfirm);
        StandIn.waitForRequest("Baletupay/prepay");
        String sent = StandIn.request("Baletupay/prepay");
        // pay_method=1 is the id of the channel marked is_default, and process_mode=3 is that
        // channel's mode, so the amount goes to the default without a channel being tapped.
        assertTrue(sent, sent.contains("pay_method=1") && sent.contains("amount=100") && sent.contains("process_mode=3"));
        android.app.Dialog loading = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        // The loading dialog captured after the request must hide, and no thread named alipay may
        // still be running, before the looper is drained and the screen is checked.
        StandIn.waitFor("the answer handled and the payment SDK done", () -> !loading.isShowing()
                && Thread.getAllStackTraces().keySet().stream().noneMatch(t -> "alipay".equals(t.getName())));
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        // An unpaid answer leaves the cashier open.
        assertFalse(cashier.isFinishing());
    }
}
