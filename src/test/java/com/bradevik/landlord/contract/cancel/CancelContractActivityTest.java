/*
 * Covers the check-out screen opened with a lease id. open() registers replies for the detail, the
 * pre-check and the check-out, starts CancelContractActivity, and waits until the detail's address
 * is on screen. Each test continues from there. One test follows the confirm button through the
 * pre-check, the refund question and the final check-out to the success screen; the other opens
 * the receipt record and checks its grouped payments.
 */
package com.bradevik.landlord.contract.cancel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.ExpandableListView;

import com.bradevik.componentservice.StandIn;
import com.bradevik.landlord.R;
import com.bradevik.landlord.contract.checkout.ReceivablesRecordActivity;
import com.bradevik.landlord.entity.ReceivablesRecordTitleEntity;
import com.bradevik.landlord.contract.LeaseKit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Check a tenant out (job 38): the lease's check-out from the server, the pre-check, the refund confirmed and the
 * check-out sent with the move-out date, then the success page; and the lease's receipt record opened from it.
 */
@RunWith(RobolectricTestRunner.class)
public class CancelContractActivityTest {

    private CancelContractActivity open() throws Exception {
        LeaseKit.open();
        // The checkout_date given here is the move-out date the check-out request must later
        // carry.
        StandIn.ok("Contractcheckoutnew/getDetail", "{\"house_address\":\"Room 101\",\"user_name\":\"Sun\",\"user_mobile\":\"13600000000\","
                + "\"checkout_status\":0,\"checkout_date\":\"2026-12-20\",\"start_date\":\"2026-01-01\",\"end_date\":\"2026-12-31\","
                + "\"checkout_total_amount\":\"0\",\"checkout_fee_list\":[]}");
        StandIn.ok("Contractcheckoutnew/checkOutBeforeCheck", "{\"checkout_total_amount\":\"0\",\"able_direct_checkout\":1}");
        StandIn.ok("Contractcheckoutnew/doCheckOut", "{}");
        CancelContractActivity.startWithContractId(LeaseKit.host(), "C7");
        CancelContractActivity screen = StandIn.startedActivity(CancelContractActivity.class);
        StandIn.waitForRequest("Contractcheckoutnew/getDetail");
        // The address view comes from the bill module, so its id is taken from that module's R.
        StandIn.waitFor("the lease", () -> LeaseKit.text(screen.getWindow().getDecorView(), com.bradevik.bill.R.id.tvHouseAddress).equals("Room 101"));
        return screen;
    }

    @Test
    public void checksTheTenantOutAfterTheRefundIsConfirmed() throws Exception {
        CancelContractActivity screen = open();
        screen.findViewById(com.bradevik.bill.R.id.bltTvConfirm).performClick();
        StandIn.waitForRequest("Contractcheckoutnew/checkOutBeforeCheck");
        // The refund question appears only once the pre-check answers, as a fragment tagged
        // AlterDialogFragment, so it is awaited before confirming.
        StandIn.waitFor("the refund question", () -> screen.getSupportFragmentManager().findFragmentByTag("AlterDialogFragment") != null);
        LeaseKit.confirm(screen);
        StandIn.waitForRequest("Contractcheckoutnew/doCheckOut");
        String sent = StandIn.request("Contractcheckoutnew/doCheckOut");
        // The move-out date sent is the one from the detail reply, and the lease id is the one the
        // screen was started with.
        assertTrue(sent, sent.contains("contract_id=C7") && sent.contains("checkout_date=2026-12-20") && sent.contains("type=0"));
        CancelContractSuccessActivity success = StandIn.startedActivity(CancelContractSuccessActivity.class);
        assertEquals("C7", success.getIntent().getStringExtra("contractId"));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void theReceiptRecordListsTheLeasesPayments() throws Exception {
        CancelContractActivity screen = open();
        // Registered only now, because the record screen is the only one that asks for it. The
        // reply has one deposit, two bills and an empty life-fee list.
        StandIn.ok("Contractcheckout/getContractUserBillAll", "{\"deposit_list\":[{\"fee_name\":\"押金\"}],"
                + "\"bill_list\":[{\"fee_name\":\"租金\"},{\"fee_name\":\"租金\"}],\"life_fee_list\":[]}");
        screen.findViewById(R.id.tvLookContractRecord).performClick();
        ReceivablesRecordActivity record = StandIn.startedActivity(ReceivablesRecordActivity.class);
        StandIn.waitForRequest("Contractcheckout/getContractUserBillAll");
        assertTrue(StandIn.request("Contractcheckout/getContractUserBillAll").contains("contract_id=C7"));
        ExpandableListView groups = record.findViewById(R.id.expand_listview);
        // Three groups are expected from three lists even though one is empty. Titles end with
        // each group's item count, 1 and then 2.
        StandIn.waitFor("the payment groups", () -> groups.getExpandableListAdapter().getGroupCount() == 3);
        assertEquals("押金(共1笔)", ((ReceivablesRecordTitleEntity) groups.getExpandableListAdapter().getGroup(0)).getTitleName());
        assertEquals("租金(共2笔)", ((ReceivablesRecordTitleEntity) groups.getExpandableListAdapter().getGroup(1)).getTitleName());
    }
}
