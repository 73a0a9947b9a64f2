/*
 * Drives the prepaid refund list through Robolectric. Each test sets the JSON replies StandIn
 * gives for the endpoints it needs, opens RefundActivity by its router path, and waits for the
 * list to render. It then checks both what the rows show and the form fields of the requests the
 * screen sent. The first test follows a row into the web page and then switches to the tenants'
 * tab. The second test switches company from the title's popup and expects a reload for the new
 * company. BillTests.prepare and BillTests.release bracket every test.
 */
package com.bradevik.bill;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bradevik.basic.router.Router;
import com.bradevik.basic.utils.AppPreferences;
import com.bradevik.bill.ui.refund.view.RefundActivity;
import com.bradevik.componentservice.StandIn;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Job 44: the prepaid refunds by their route (as a refund notice opens it), their tabs, and a refund's page.
 */
@RunWith(RobolectricTestRunner.class)
public class RefundJobTest {

    @Before
    public void pointAppAtServer() throws Exception {
        BillTests.prepare();
    }

    @After
    public void releaseClicks() throws Exception {
        BillTests.release();
    }

    @Test
    public void listsTheRefundsByTabAndOpensOne() throws Exception {
        // A single refund row. Its house_address and user_name are read back from the row's views
        // below, and its detail_link must reach the web page as the url extra when the row is
        // clicked.
        StandIn.ok("Landlord/landRefund", "{\"list\":[{\"type\":3,\"house_address\":\"Sunny Court 3-101\",\"user_name\":\"Wang\","
                + "\"pay\":\"800.00\",\"refund\":\"0\",\"deduction\":\"100.00\",\"arrear\":\"700.00\",\"date\":\"2024-05-01\","
                + "\"detail_link\":\"http://127.0.0.1/refund/1\"}]}");
        Bundle bundle = new Bundle();
        // The entrance value put here must come back as the entrance field of the first refund
        // request.
        bundle.putInt("entrance", 2);
        Router.getInstance().navigateWithBundle("/billModule/prePayBillList", bundle);
        RefundActivity refunds = StandIn.startedActivity(RefundActivity.class);
        // The empty list is passed as the reply that follows the first page, so the list ends
        // after the single row above.
        BillTests.firstPageThenEnd(refunds, R.id.rv_data, "Landlord/landRefund", "{\"list\":[]}");
        // Rows bind after the reply arrives, so a child count alone is not enough. The wait also
        // needs the first row's tv_room_detail, which the asserts below read.
        StandIn.waitFor("the refunds", () -> {
            RecyclerView rows = refunds.findViewById(R.id.rv_data);
            return rows != null && rows.getChildCount() > 0
                    && rows.getChildAt(0).findViewById(R.id.tv_room_detail) != null;
        });
        // The first request asks for page 1 (P), type 0 for the default tab, and the bundle's
        // entrance 2.
        String first = StandIn.firstRequest("Landlord/landRefund");
        assertEquals("1", BillTests.field(first, "P"));
        assertEquals("0", BillTests.field(first, "type"));
        assertEquals("2", BillTests.field(first, "entrance"));
        RecyclerView rows = refunds.findViewById(R.id.rv_data);
        assertEquals("Sunny Court 3-101", ((TextView) rows.getChildAt(0).findViewById(R.id.tv_room_detail)).getText().toString());
        // The row adds the "姓名:" prefix to user_name, so Wang shows as "姓名:Wang".
        assertEquals("姓名:Wang", ((TextView) rows.getChildAt(0).findViewById(R.id.tv_user_name)).getText().toString());

        rows.getChildAt(0).performClick();
        // The click is checked through the next intent the application started. It must target
        // CommonWebViewActivity and carry the row's detail_link as url.
        Intent web = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertTrue(String.valueOf(web), web != null && web.getComponent().getClassName().endsWith("CommonWebViewActivity"));
        assertEquals("http://127.0.0.1/refund/1", web.getStringExtra("url"));

        // the tenants' tab asks again from page 1
        refunds.findViewById(R.id.blt_tv_for_renter).performClick();
        // An exception from sent counts as "not seen yet", so the wait keeps polling until a type
        // 1 request appears.
        StandIn.waitFor("the tenants' refunds", () -> {
            try {
                return BillTests.sent("Landlord/landRefund", "type", "1") != null;
            } catch (Exception e) {
                return false;
            }
        });
        // Switching tab restarts paging: the type 1 request asks for P 1 again.
        assertEquals("1", BillTests.field(BillTests.sent("Landlord/landRefund", "type", "1"), "P"));
    }

    @Test
    public void switchingTheCompanyRenamesTheTitleAndReloadsTheRefunds() throws Exception {
        // Company 3, named Acme, is the current one before the screen opens, so the title starts
        // as Acme.
        AppPreferences.setCoId("3");
        AppPreferences.setLanCoName("Acme");
        StandIn.ok("Landlord/landRefund", "{\"list\":[]}");
        // Two companies. Row index 1 in the popup is Best Homes with co_id 5, the one clicked
        // below.
        StandIn.ok("Home/getCoList", "{\"com_list\":[{\"co_id\":\"3\",\"co_name\":\"Acme\"},"
                + "{\"co_id\":\"5\",\"co_name\":\"Best Homes\"}]}");
        Router.getInstance().navigateWithBundle("/billModule/prePayBillList", new Bundle());
        RefundActivity refunds = StandIn.startedActivity(RefundActivity.class);
        // Waiting for the first refund request makes sure the screen has loaded before its title
        // is read.
        StandIn.waitForRequest("Landlord/landRefund");
        TextView title = refunds.findViewById(R.id.tvCompanyTitle);
        assertEquals("Acme", title.getText().toString());

        StandIn.click(title);
        // The company list lives in the latest PopupWindow opened by the title tap, not among the
        // activity's own views.
        RecyclerView companies = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.rvCompanyList);
        StandIn.waitFor("the companies", () -> companies.getChildCount() == 2);
        companies.getChildAt(1).performClick();
        StandIn.waitFor("the refunds of the new company", () -> {
            try {
                // An IOException from request counts as not yet. The reload must carry co_id=5
                // from the chosen row.
                return StandIn.request("Landlord/landRefund").contains("co_id=5");
            } catch (java.io.IOException e) {
                return false;
            }
        });
        // The title shows the chosen company's co_name once the switch is done.
        assertEquals("Best Homes", title.getText().toString());
    }
}
