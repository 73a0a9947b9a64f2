/*
 * Builds the pay sheet's data as its callers do and shows it over a host screen. Checks its texts,
 * its refusal to prepay before a channel is chosen, the prepay parameters, and that EventBus is
 * left when the sheet is closed unpaid. Each test calls pointAppAtServer itself, as the class has
 * no setUp.
 */
package com.bradevik.componentservice.dialog.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.bradevik.common.activity.pay.PaySuccessActivity;
import com.bradevik.componentservice.StandIn;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

/** The pay sheet as its callers build it: what it shows, the channel it insists on, and the prepay it sends. */
@RunWith(RobolectricTestRunner.class)
public class CommonPayDialogTest {

    @Test
    public void showsTheFeeAndPrepaysThroughThePickedChannel() throws Exception {
        StandIn.pointAppAtServer();
        StandIn.ok("Pay/prepay", "{\"sign\":\"order=h4\"}");
        FragmentActivity host = StandIn.open(PaySuccessActivity.class);
        CommonPayDialogData data = new CommonPayDialogData();
        data.setBillId("h4");
        data.setTitle("享受优惠前需要缴纳保证金");
        data.setFeeName("保证金");
        data.setPayAmount("500.00");
        data.setConfirmText("去缴纳保证金");
        data.setCancelText("上一步");
        List<CommonPayDialogData.PayChannelEntity> channels = new ArrayList<>();
        // Two channels with ids 5 and 6; the id, not the name, is what the prepay sends as
        // pay_method.
        for (String[] c : new String[][] {{"5", "支付宝"}, {"6", "微信"}}) {
            CommonPayDialogData.PayChannelEntity channel = new CommonPayDialogData.PayChannelEntity();
            channel.setId(c[0]);
            channel.setChannelName(c[1]);
            channels.add(channel);
        }
        data.setPayChannelList(channels);
        CommonPayDialog dialog = CommonPayDialog.newInstance(data);
        AtomicBoolean paid = new AtomicBoolean();
        dialog.setPaySuccessListener(() -> paid.set(true));
        dialog.show(host.getSupportFragmentManager());
        // confirmView stays null until the views are bound, and two channel rows mean the list has
        // been built.
        StandIn.waitFor("the sheet", () -> dialog.confirmView != null && dialog.payChannelsView.getChildCount() == 2);

        assertEquals("享受优惠前需要缴纳保证金", dialog.titleView.getText().toString());
        assertEquals("保证金", dialog.feeNameView.getText().toString());
        // The sheet prefixes the stored amount text with ¥.
        assertEquals("¥500.00", dialog.amountView.getText().toString());
        assertEquals("去缴纳保证金", dialog.confirmView.getText().toString());

        // With no channel picked, confirm only toasts and sends nothing, so the log has no
        // Pay/prepay line.
        StandIn.click(dialog.confirmView);
        assertEquals("请选择支付渠道", StandIn.toast());
        assertNull(StandIn.request("Pay/prepay"));

        View alipay = dialog.payChannelsView.getChildAt(0);
        // Tapping the first row picks the channel with id 5.
        alipay.performClick();
        StandIn.click(dialog.confirmView);
        StandIn.waitForRequest("Pay/prepay");
        String sent = StandIn.request("Pay/prepay");
        // The bill id travels as head_id and the picked channel's id as pay_method.
        assertTrue(sent, sent.contains("head_id=h4") && sent.contains("pay_method=5"));
        StandIn.waitFor("the sheet closes", () -> dialog.getDialog() == null || !dialog.getDialog().isShowing());
        // the payment SDK's stand-in answers unpaid: the caller is not told of a payment
        StandIn.waitFor("the payment SDK done",
                () -> Thread.getAllStackTraces().keySet().stream().noneMatch(t -> "alipay".equals(t.getName())));
        // Runs whatever the SDK thread posted back to the main looper before checking that the
        // listener was never called.
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        assertFalse(paid.get());
    }

    @Test
    public void aSheetClosedWithoutPayingLeavesTheEventBus() throws Exception {
        StandIn.pointAppAtServer();
        FragmentActivity host = StandIn.open(PaySuccessActivity.class);
        CommonPayDialogData data = new CommonPayDialogData();
        data.setBillId("h4");
        data.setPayAmount("500.00");
        data.setCancelText("上一步");
        CommonPayDialog dialog = CommonPayDialog.newInstance(data);
        dialog.show(host.getSupportFragmentManager());
        // Waiting until the sheet is registered ensures the final check shows that the close
        // removed it, not that it never registered.
        StandIn.waitFor("the sheet", () -> dialog.cancelView != null && EventBus.getDefault().isRegistered(dialog));

        StandIn.click(dialog.cancelView);
        StandIn.waitFor("the sheet closes", () -> dialog.getDialog() == null || !dialog.getDialog().isShowing());
        // Runs the close's posted work before reading the registration.
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        assertFalse(EventBus.getDefault().isRegistered(dialog));
    }
}
