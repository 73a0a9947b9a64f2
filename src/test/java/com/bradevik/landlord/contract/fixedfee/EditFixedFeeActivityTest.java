/*
 * Drives EditFixedFeeActivity under Robolectric, with StandIn answering the lease calls. Each test
 * builds BillDetail fees and starts the screen for a result with contract "C4" and entrance 2. It
 * then waits for the RecyclerView rows, edits an amount and submits. The first test checks that an
 * emptied amount blocks the request with a toast, then that a filled amount is posted and the
 * screen finishes with RESULT_OK. The second checks that a value typed into a row that later
 * scrolls away still reaches the request body.
 */
package com.bradevik.landlord.contract.fixedfee;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.bradevik.componentservice.StandIn;
import com.bradevik.componentservice.entity.ContractDetailEntity;
import com.bradevik.landlord.R;
import com.bradevik.landlord.contract.LeaseKit;
import com.bradevik.landlord.contract.fixedfee.view.EditFixedFeeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/**
 * Fixed fees (job 97): the lease's monthly fixed fee with its amount is sent; an emptied amount stops the send with
 * the fee's name.
 */
@RunWith(RobolectricTestRunner.class)
public class EditFixedFeeActivityTest {

    @Test
    public void savesTheFixedFeesAndAnEmptyAmountStopsIt() throws Exception {
        LeaseKit.open();
        ContractDetailEntity.BillDetail water = new ContractDetailEntity.BillDetail();
        water.setFeeName("水费");
        water.setFeeType("3");
        water.setAmount("80.00");
        List<ContractDetailEntity.BillDetail> fixed = new ArrayList<>();
        fixed.add(water);
        // The arguments are request code 7, contract id "C4", null, the fee list and 2; the 2
        // shows up later in the body as last_entrance=2.
        EditFixedFeeActivity.startActivityForResult(LeaseKit.host(), 7, "C4", null, fixed, 2);
        EditFixedFeeActivity screen = StandIn.startedActivity(EditFixedFeeActivity.class);
        RecyclerView rows = screen.findViewById(R.id.rv_fixed_fees);
        StandIn.waitFor("the fee row", () -> rows.getChildCount() == 1);
        EditText amount = rows.getChildAt(0).findViewById(R.id.et_fee_amount);
        // The fee was given as "80.00" but the field reads "80", so the screen drops the trailing
        // zero decimals before showing the amount.
        assertEquals("80", amount.getText().toString());

        amount.setText("");
        screen.findViewById(R.id.tv_submit).performClick();
        assertEquals("请填写水费", StandIn.toast());
        // A null here means no request was recorded, so the empty-amount check runs before any
        // network call is made.
        assertNull(StandIn.request("Contract/changeMonthFixedFee"));

        // The reply is registered before the submit click so the request has an answer waiting;
        // the body is a JSON empty string.
        StandIn.ok("Contract/changeMonthFixedFee", "\"\"");
        amount.setText("95");
        // Called just before the second submit click on the same button, and likewise before the
        // only submit in the next test.
        StandIn.nextClick();
        screen.findViewById(R.id.tv_submit).performClick();
        StandIn.waitForRequest("Contract/changeMonthFixedFee");
        // The body is URL-encoded, so it is decoded first to let the plain substring checks match.
        String sent = java.net.URLDecoder.decode(StandIn.request("Contract/changeMonthFixedFee"), "UTF-8");
        assertTrue(sent, sent.contains("contract_id=C4") && sent.contains("last_entrance=2") && sent.contains("95"));
        // The screen closes only after the reply comes back, so the result code is read after
        // polling isFinishing.
        StandIn.waitFor("the screen closes", screen::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
    }

    @Test
    public void aListLongerThanTheScreenIsSentWithWhatWasTyped() throws Exception {
        LeaseKit.open();
        List<ContractDetailEntity.BillDetail> fixed = new ArrayList<>();
        // Twenty fees with amounts 801 to 820 and types 1 to 20, enough rows that the first one
        // can scroll out of the window.
        for (int i = 1; i <= 20; i++) {
            ContractDetailEntity.BillDetail fee = new ContractDetailEntity.BillDetail();
            fee.setFeeName("费用" + i);
            fee.setFeeType(String.valueOf(i));
            fee.setAmount(String.valueOf(800 + i));
            fixed.add(fee);
        }
        EditFixedFeeActivity.startActivityForResult(LeaseKit.host(), 7, "C4", null, fixed, 2);
        EditFixedFeeActivity screen = StandIn.startedActivity(EditFixedFeeActivity.class);
        RecyclerView rows = screen.findViewById(R.id.rv_fixed_fees);
        StandIn.waitFor("the first rows", () -> rows.getChildCount() > 0);
        ((EditText) rows.getChildAt(0).findViewById(R.id.et_fee_amount)).setText("777");
        // The first row's amount is typed before scrolling; position 19 is the last fee, amount
        // 820.
        rows.scrollToPosition(19);
        // Waits until adapter position 0 has no view holder, so the EditText holding "777" is no
        // longer bound to that fee when submit is pressed.
        StandIn.waitAsTimePasses("the first row scrolled away", 2, () -> rows.findViewHolderForAdapterPosition(0) == null);

        StandIn.ok("Contract/changeMonthFixedFee", "\"\"");
        StandIn.nextClick();
        screen.findViewById(R.id.tv_submit).performClick();
        StandIn.waitForRequest("Contract/changeMonthFixedFee");
        String sent = java.net.URLDecoder.decode(StandIn.request("Contract/changeMonthFixedFee"), "UTF-8");
        // 777 replaced fee 1's 801, 802 is fee 2 left untouched, and 820 is fee 20; all three must
        // be in the decoded body.
        assertTrue(sent, sent.contains("777") && sent.contains("802") && sent.contains("820"));
    }
}
