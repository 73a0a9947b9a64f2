package com.bradevik.landlord.contract.monthly_payment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bradevik.componentservice.StandIn;
import com.bradevik.landlord.R;
import com.bradevik.landlord.contract.monthly_payment.bill_detail.MonthlyPaymentBillDetailActivity;
import com.bradevik.landlord.contract.monthly_payment.bill_list.MonthlyPaymentBillListActivity;
import com.bradevik.landlord.contract.monthly_payment.pay.PayMonthlyPaymentActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The monthly-payment (charter) screens against the server stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class MonthlyPaymentTest {

    @Before
    public void server() throws Exception {
        StandIn.pointAppAtServer();
    }

    @Test
    public void unpaidBillsListAndOpenTheTappedBill() throws Exception {
        StandIn.ok("Order/unPaidOrderList", "{\"max_page\":1,\"order_list\":[{\"order_id\":\"O7\",\"amount\":\"1200.00\","
                + "\"tips\":\"元\",\"tag\":\"租金\",\"address\":\"Room 301\",\"end_pay_time\":\"2026-12-20\",\"is_overdue\":1}]}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MonthlyPaymentBillListActivity.class);
        intent.putExtra("entrance", 4);
        MonthlyPaymentBillListActivity list = Robolectric.buildActivity(MonthlyPaymentBillListActivity.class, intent).setup().get();
        StandIn.waitForRequest("Order/unPaidOrderList");
        // The list is out of the window while the loading page shows.
        StandIn.waitFor("the bill row", () -> {
            RecyclerView shown = list.findViewById(R.id.rvBillList);
            return shown != null && shown.getChildCount() > 0 && shown.getChildAt(0).findViewById(R.id.tv_price) != null;
        });
        RecyclerView bills = list.findViewById(R.id.rvBillList);
        assertEquals("1200.00", ((TextView) bills.getChildAt(0).findViewById(R.id.tv_price)).getText().toString());
        assertEquals("最晚付款：2026-12-20", ((TextView) bills.getChildAt(0).findViewById(R.id.tv_bill_date)).getText().toString());
        assertTrue(StandIn.request("Order/unPaidOrderList").contains("filter_type=1"));

        bills.getChildAt(0).performClick();
        MonthlyPaymentBillDetailActivity detail = StandIn.startedActivity(MonthlyPaymentBillDetailActivity.class);
        StandIn.waitForRequest("Order/orderDetail");
        assertTrue(StandIn.request("Order/orderDetail").contains("O7"));
    }

    @Test
    public void theBillIsPaidThroughTheOfferedChannel() throws Exception {
        StandIn.ok("Credit/getPayChannelList", "[{\"id\":\"6\",\"name\":\"微信\"}]");
        android.os.Bundle extras = new android.os.Bundle();
        extras.putString("billId", "O8");
        extras.putString("amount", "1200.00");
        com.bradevik.basic.router.Router.getInstance().navigateWithBundle("/financeModule/monthlyPaymentPay", extras);
        PayMonthlyPaymentActivity pay = StandIn.startedActivity(PayMonthlyPaymentActivity.class);
        StandIn.waitForRequest("Credit/getPayChannelList");
        StandIn.waitFor("the WeChat channel", () -> pay.findViewById(R.id.bltTvWechat).isShown());
        assertEquals("微信", ((TextView) pay.findViewById(R.id.bltTvWechat)).getText().toString());
        assertTrue(!pay.findViewById(R.id.bltTvAlipay).isShown());

        pay.findViewById(R.id.bltTvPayImmediately).performClick();
        StandIn.waitForRequest("Order/orderPrepay");
        String sent = StandIn.request("Order/orderPrepay");
        assertTrue(sent, sent.contains("order_id=O8") && sent.contains("pay_channel=6"));
    }
}
