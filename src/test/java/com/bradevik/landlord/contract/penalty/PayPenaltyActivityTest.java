/*
 * Opens PayPenaltyActivity with a headId extra and lets StandIn answer the detail and pay calls.
 * It follows the amount and channel list from the detail reply, a channel tap and the pay button
 * to the pay request, and then the snackbar that follows. The extra (P1) and the reply's head_id
 * (P9) differ, so the test can tell that the pay request uses the reply's value.
 */
package com.bradevik.landlord.contract.penalty;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bradevik.componentservice.StandIn;
import com.bradevik.landlord.R;
import com.bradevik.landlord.contract.LeaseKit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Pay a penalty (job 92): the amount and channels from the server, the chosen channel sent with the server's head id,
 * and the payment service's answer (the stand-in's: not paid) shown.
 */
@RunWith(RobolectricTestRunner.class)
public class PayPenaltyActivityTest {

    @Test
    public void paysThePenaltyThroughTheChosenChannel() throws Exception {
        LeaseKit.open();
        // Amount 150.00, head id P9 and two channels: id 6 marked default and id 5 not.
        StandIn.ok("Landlord/getLandPayDetail", "{\"amount\":\"150.00\",\"head_id\":\"P9\",\"pay_channel_list\":["
                + "{\"id\":\"6\",\"channel_name\":\"微信\",\"is_default\":\"1\"},{\"id\":\"5\",\"channel_name\":\"支付宝\",\"is_default\":\"0\"}]}");
        // The pay reply names channel 5 and carries a sign string.
        StandIn.ok("Landlord/landPay", "{\"pay_channel\":\"5\",\"sign\":\"order-P9\"}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PayPenaltyActivity.class);
        intent.putExtra("headId", "P1");
        PayPenaltyActivity screen = Robolectric.buildActivity(PayPenaltyActivity.class, intent).setup().get();
        StandIn.waitForRequest("Landlord/getLandPayDetail");
        assertTrue(StandIn.request("Landlord/getLandPayDetail").contains("head_id=P1"));
        TextView penalty = screen.findViewById(R.id.tv_penalty);
        // The amount is shown with a yen sign in front.
        StandIn.waitFor("the amount", () -> penalty.getText().toString().equals("¥150.00"));

        RecyclerView channels = screen.findViewById(R.id.rv_PayChannel);
        StandIn.waitFor("the channels", () -> channels.getChildCount() == 2);
        // The row (ll_container) holds the channel a person reads and taps.
        android.view.View alipay = channels.getChildAt(1).findViewById(R.id.ll_container);
        assertEquals("支付宝", LeaseKit.text(alipay, R.id.tv_payChannel));
        // Tapping the second row moves the choice off the default channel 6, so pay_method=5 below
        // proves that the tap took effect.
        alipay.performClick();
        screen.findViewById(R.id.btn_Pay).performClick();
        StandIn.waitForRequest("Landlord/landPay");
        String sent = StandIn.request("Landlord/landPay");
        assertTrue(sent, sent.contains("head_id=P9") && sent.contains("pay_method=5"));
        // Waits for this exact snackbar text, which the screen shows after the payment step
        // answers.
        StandIn.waitFor("the payment's answer", () -> "用户取消支付".equals(StandIn.snackbar(screen)));
    }
}
