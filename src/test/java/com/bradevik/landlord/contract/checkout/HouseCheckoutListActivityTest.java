/*
 * Opens the check-out list by router path with a one-row reply whose is_access_11 value comes from
 * the test. It waits for that row to be drawn and then taps its handle button. With 1 the tap
 * starts CancelContractActivity for the row's contract id; with 0 nothing starts and the app's
 * alert shows instead.
 */
package com.bradevik.landlord.contract.checkout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.bradevik.basic.router.Router;
import com.bradevik.componentservice.StandIn;
import com.bradevik.landlord.R;
import com.bradevik.landlord.contract.LeaseKit;
import com.bradevik.landlord.contract.cancel.CancelContractActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The check-out list (job 39): the check-outs from the server, the one to handle opened in the check-out screen, and
 * without the check-out permission the app's notice instead.
 */
@RunWith(RobolectricTestRunner.class)
public class HouseCheckoutListActivityTest {

    /**
     * Kept in a field so the permission test can look up the alert shown on it.
     */
    private HouseCheckoutListActivity list;

    private RecyclerView open(int access) throws Exception {
        LeaseKit.open();
        StandIn.ok("Contractcheckoutnew/getList", "{\"is_access_11\":" + access + ",\"list\":[{\"contract_id\":\"C7\","
                + "\"house_address\":\"Room 101\",\"user_name\":\"Sun\",\"contract_status\":1,\"checkout_type\":\"1\"}]}");
        Router.getInstance().navigateTo("/contractModule/checkoutList");
        list = StandIn.startedActivity(HouseCheckoutListActivity.class);
        StandIn.waitForRequest("Contractcheckoutnew/getList");
        // The list request must ask for type=1.
        assertTrue(StandIn.request("Contractcheckoutnew/getList").contains("type=1"));
        // The list is out of the window while the loading page shows.
        StandIn.waitFor("the check-out row", () -> {
            RecyclerView shown = list.findViewById(R.id.rv_checkout_list);
            return shown != null && shown.getChildCount() > 0 && LeaseKit.text(shown.getChildAt(0), R.id.tv_address).equals("Room 101");
        });
        RecyclerView rows = list.findViewById(R.id.rv_checkout_list);
        assertEquals("开始处理", LeaseKit.text(rows.getChildAt(0), R.id.blt_tv_deal));
        return rows;
    }

    @Test
    public void theCheckOutToHandleOpensTheCheckOutScreen() throws Exception {
        RecyclerView rows = open(1);
        rows.getChildAt(0).findViewById(R.id.blt_tv_deal).performClick();
        // Pops the next intent the application started, or null if none; checking the component
        // proves which screen the tap opened.
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(CancelContractActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("C7", started.getStringExtra("contractId"));
    }

    @Test
    public void withoutThePermissionTheCheckOutIsNotOpened() throws Exception {
        RecyclerView rows = open(0);
        rows.getChildAt(0).findViewById(R.id.blt_tv_deal).performClick();
        // Without permission no activity is started at all, and the alert takes its place.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertTrue(LeaseKit.alert(list).isShowing());
    }
}
