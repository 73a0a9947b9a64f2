/*
 * Exercises the monthly payment screens: an unpaid bill list leading to a bill detail, a pay
 * screen with its channel list, and a chartered lease list leading to lease detail tabs and a
 * term's bill. A last test checks the first-page query parameter. The @Before method points the
 * app at the server for every test. Each test registers StandIn replies before starting its
 * screen, then waits for the request and the rendered views before asserting. Screens start either
 * through Robolectric.buildActivity with an "entrance" extra or through Router paths, and term
 * searches a view tree for a shown title.
 */
package com.bradevik.landlord.contract.monthly_payment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import com.bradevik.componentservice.StandIn;
import com.bradevik.landlord.R;
import com.bradevik.landlord.contract.monthly_payment.bill_detail.MonthlyPaymentBillDetailActivity;
import com.bradevik.landlord.contract.monthly_payment.bill_list.MonthlyPaymentBillListActivity;
import com.bradevik.landlord.contract.monthly_payment.lease_detail.MonthlyPaymentContractDetailActivity;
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
        // Runs before each test, so these tests do not call LeaseKit.open().
        StandIn.pointAppAtServer();
    }

    @Test
    public void unpaidBillsListAndOpenTheTappedBill() throws Exception {
        // One overdue bill, O7, for 1200.00 due 2026-12-20; max_page 1 means there is no further
        // page.
        StandIn.ok("Order/unPaidOrderList", "{\"max_page\":1,\"order_list\":[{\"order_id\":\"O7\",\"amount\":\"1200.00\","
                + "\"tips\":\"元\",\"tag\":\"租金\",\"address\":\"Room 301\",\"end_pay_time\":\"2026-12-20\",\"is_overdue\":1}]}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MonthlyPaymentBillListActivity.class);
        // The list is opened with entrance 4, and its request is later checked for filter_type=1.
        intent.putExtra("entrance", 4);
        // setup() runs create, start, resume and visible, so the list's first request goes out
        // without further calls.
        MonthlyPaymentBillListActivity list = Robolectric.buildActivity(MonthlyPaymentBillListActivity.class, intent).setup().get();
        StandIn.waitForRequest("Order/unPaidOrderList");
        // The list is out of the window while the loading page shows.
        StandIn.waitFor("the bill row", () -> {
            // The recycler is looked up on every poll, because it may be missing while loading.
            RecyclerView shown = list.findViewById(R.id.rvBillList);
            // The wait continues until the first child holds a tv_price view.
            return shown != null && shown.getChildCount() > 0 && shown.getChildAt(0).findViewById(R.id.tv_price) != null;
        });
        RecyclerView bills = list.findViewById(R.id.rvBillList);
        assertEquals("1200.00", ((TextView) bills.getChildAt(0).findViewById(R.id.tv_price)).getText().toString());
        // The due date is shown after a fixed prefix from the app, so the whole text is compared.
        assertEquals("最晚付款：2026-12-20", ((TextView) bills.getChildAt(0).findViewById(R.id.tv_bill_date)).getText().toString());
        assertTrue(StandIn.request("Order/unPaidOrderList").contains("filter_type=1"));

        // Tapping the row opens the bill detail, whose orderDetail request must carry the bill id
        // O7.
        bills.getChildAt(0).performClick();
        MonthlyPaymentBillDetailActivity detail = StandIn.startedActivity(MonthlyPaymentBillDetailActivity.class);
        StandIn.waitForRequest("Order/orderDetail");
        assertTrue(StandIn.request("Order/orderDetail").contains("O7"));
    }

    @Test
    public void theBillIsPaidThroughTheOfferedChannel() throws Exception {
        // The channel reply is a bare JSON array with one channel, id 6.
        StandIn.ok("Credit/getPayChannelList", "[{\"id\":\"6\",\"name\":\"微信\"}]");
        android.os.Bundle extras = new android.os.Bundle();
        extras.putString("billId", "O8");
        extras.putString("amount", "1200.00");
        // billId and amount go in through the Router bundle; the prepay request later sends billId
        // as order_id.
        com.bradevik.basic.router.Router.getInstance().navigateWithBundle("/financeModule/monthlyPaymentPay", extras);
        PayMonthlyPaymentActivity pay = StandIn.startedActivity(PayMonthlyPaymentActivity.class);
        StandIn.waitForRequest("Credit/getPayChannelList");
        StandIn.waitFor("the WeChat channel", () -> pay.findViewById(R.id.bltTvWechat).isShown());
        assertEquals("微信", ((TextView) pay.findViewById(R.id.bltTvWechat)).getText().toString());
        // With one channel in the reply, the view for the other channel stays hidden.
        assertTrue(!pay.findViewById(R.id.bltTvAlipay).isShown());
        // the only channel is the chosen one, and its mark shows it
        android.graphics.drawable.Drawable mark = ((TextView) pay.findViewById(R.id.bltTvWechat)).getCompoundDrawables()[2];
        // getCompoundDrawables returns left, top, right and bottom, so index 2 is the right-hand
        // mark, and its state must include state_checked.
        assertTrue(mark != null && java.util.Arrays.stream(mark.getState()).anyMatch(s -> s == android.R.attr.state_checked));

        // No channel is tapped first, so pay_channel=6 in the prepay body comes from the single
        // offered channel.
        pay.findViewById(R.id.bltTvPayImmediately).performClick();
        StandIn.waitForRequest("Order/orderPrepay");
        String sent = StandIn.request("Order/orderPrepay");
        assertTrue(sent, sent.contains("order_id=O8") && sent.contains("pay_channel=6"));

        StandIn.click(pay.findViewById(R.id.iv_back));
        assertTrue(pay.isFinishing());
    }

    @Test
    public void aCharteredLeaseShowsItsUnpaidAndPaidTermsAndATermOpensItsBill() throws Exception {
        // One chartered lease, K3, for the lease list.
        StandIn.ok("Compact/compactList", "{\"max_page\":1,\"lease_list\":[{\"compact_id\":\"K3\",\"land_name\":\"Zhou\","
                + "\"address\":\"Room 808\",\"total_lease\":\"12\",\"lease_status\":0}]}");
        // K3's detail has one unpaid term, B5, and one paid term, B4, each with a title row that
        // the term helper searches for.
        StandIn.ok("Compact/compactDetail", "{\"land_name\":\"Zhou\",\"address\":\"Room 808\","
                + "\"unpaid_list\":[{\"bill_id\":\"B5\",\"status\":0,\"list\":[{\"title\":\"第5期\",\"content\":\"2026-05\"}]}],"
                + "\"paid_list\":[{\"bill_id\":\"B4\",\"status\":1,\"list\":[{\"title\":\"第4期\",\"content\":\"2026-04\"}]}]}");
        android.os.Bundle extras = new android.os.Bundle();
        // Entrance 3 on this route opens MonthlyPaymentBillListActivity showing the lease list in
        // rvCharteringLeaseList.
        extras.putInt("entrance", 3);
        com.bradevik.basic.router.Router.getInstance().navigateWithBundle("/financeModule/monthlyPaymentMain", extras);
        MonthlyPaymentBillListActivity list = StandIn.startedActivity(MonthlyPaymentBillListActivity.class);
        StandIn.waitFor("the lease row", () -> {
            RecyclerView shown = list.findViewById(R.id.rvCharteringLeaseList);
            return shown != null && shown.getChildCount() > 1;
        });
        // the first child is the list's header
        StandIn.click(((RecyclerView) list.findViewById(R.id.rvCharteringLeaseList)).getChildAt(1));
        // The lease row opens MonthlyPaymentContractDetailActivity, whose detail request must
        // carry compact_id=K3.
        MonthlyPaymentContractDetailActivity lease = StandIn.startedActivity(MonthlyPaymentContractDetailActivity.class);
        StandIn.waitForRequest("Compact/compactDetail");
        assertTrue(StandIn.request("Compact/compactDetail").contains("compact_id=K3"));

        ViewPager pages = lease.findViewById(R.id.viewPagerEx);
        TabLayout tabs = lease.findViewById(R.id.xTabLayout);
        // Tab index 1 is the unpaid terms tab.
        assertEquals("未付租期", tabs.getTabAt(1).getText().toString());
        StandIn.click(tabs.getTabAt(1).view);
        StandIn.waitFor("the unpaid term", () -> term(pages, "第5期") != null);
        // Clicking tab 1 moves the ViewPager to page 1.
        assertEquals(1, pages.getCurrentItem());
        StandIn.click(tabs.getTabAt(2).view);
        StandIn.waitFor("the paid term", () -> term(pages, "第4期") != null);

        // The title TextView sits four parents below the view that holds space_foreground; a
        // change in the row's nesting changes this count.
        StandIn.click(((android.view.View) term(pages, "第4期").getParent().getParent().getParent().getParent())
                .findViewById(R.id.space_foreground));
        // The paid term's row opens the bill detail, which requests B4.
        StandIn.startedActivity(MonthlyPaymentBillDetailActivity.class);
        StandIn.waitForRequest("Order/orderDetail");
        assertTrue(StandIn.request("Order/orderDetail").contains("B4"));
    }

    @Test
    public void theLeaseListOpenedAfterSigningAsksForItsFirstPage() throws Exception {
        // An empty lease list, since only the first request's query matters here.
        StandIn.ok("Compact/compactList", "{\"max_page\":1,\"lease_list\":[]}");
        android.os.Bundle extras = new android.os.Bundle();
        extras.putInt("entrance", 3);
        com.bradevik.basic.router.Router.getInstance().navigateWithBundle("/financeModule/monthlyPaymentMain", extras);
        StandIn.startedActivity(MonthlyPaymentBillListActivity.class);
        StandIn.waitForRequest("Compact/compactList");
        String sent = StandIn.request("Compact/compactList");
        // Ampersands on both sides match the exact parameter P with value 1, so P=10 or a longer
        // name ending in P does not pass.
        assertTrue(sent, sent.contains("&P=1&"));
    }

    /** The shown term row that reads this title, or null. */
    private static TextView term(android.view.View root, String title) {
        // Searches depth first and checks children before the node itself, returning the first
        // match found.
        if (root instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) root).getChildCount(); i++) {
                TextView found = term(((android.view.ViewGroup) root).getChildAt(i), title);
                if (found != null) {
                    return found;
                }
            }
        }
        // The id check comes before the cast, and isShown skips titles whose view or any parent is
        // hidden.
        return root.getId() == R.id.tvTitle && root.isShown() && title.contentEquals(((TextView) root).getText())
                ? (TextView) root : null;
    }
}
