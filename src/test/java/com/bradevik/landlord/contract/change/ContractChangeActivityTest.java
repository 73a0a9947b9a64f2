/*
 * Drives ContractChangeActivity through a rent-way change. The current way comes from readyWay and
 * the bottom picker opens on it. The first entry is then picked, and appendWay must receive that
 * entry's wid before the screen finishes with RESULT_OK.
 */
package com.bradevik.landlord.contract.change;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.bradevik.componentservice.StandIn;
import com.bradevik.componentservice.entity.ContractDetailEntity;
import com.bradevik.landlord.R;
import com.bradevik.landlord.contract.LeaseKit;
import com.bradevik.landlord.contract.detail.view.BottomRentDateDialogFragment;
import com.bradevik.landlord.contract.detail.view.ContractChangeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Change lease terms (job 35): the lease's rent way from the server, a new one picked and sent, and the screen
 * closing with the change saved.
 */
@RunWith(RobolectricTestRunner.class)
public class ContractChangeActivityTest {

    @Test
    public void changesTheRentWay() throws Exception {
        LeaseKit.open();
        // The current way is the second listed entry, so picking index 0 is a real change.
        StandIn.ok("Contractchange/readyWay", "{\"way_rent\":\"押一付一\",\"way_rents\":[{\"wid\":4,\"name\":\"押一付三\"},"
                + "{\"wid\":1,\"name\":\"押一付一\"}]}");
        ContractDetailEntity lease = new ContractDetailEntity();
        lease.setContractId("C5");
        ContractChangeActivity.start(LeaseKit.host(), lease, 769, 3);
        ContractChangeActivity screen = StandIn.startedActivity(ContractChangeActivity.class);
        StandIn.waitForRequest("Contractchange/readyWay");
        assertTrue(StandIn.request("Contractchange/readyWay").contains("contract_id=C5"));
        StandIn.waitFor("the rent way", () -> LeaseKit.text(screen.getWindow().getDecorView(), R.id.tv_original_value).equals("押一付一"));

        screen.findViewById(R.id.tv_new_name_value).performClick();
        // Idling the main looper lets the dialog fragment's transaction commit, so the lookup by
        // tag finds it.
        shadowOf(Looper.getMainLooper()).idle();
        BottomRentDateDialogFragment picker = (BottomRentDateDialogFragment) screen.getSupportFragmentManager().findFragmentByTag("RentDateDialog");
        assertEquals("押一付一", picker.dataPicker.getCurrentData());
        // Index 0 is the first way_rents entry, whose wid is 4. The request must send that wid,
        // not the index.
        picker.dataPicker.selectItem(0, false);
        picker.getDialog().findViewById(R.id.blt_tv_confirm).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("押一付三", LeaseKit.text(screen.getWindow().getDecorView(), R.id.tv_new_name_value));

        StandIn.ok("Contractchange/appendWay", "{}");
        StandIn.nextClick();
        screen.findViewById(R.id.tv_submit).performClick();
        // The submit tap raises a confirmation on the screen, which is accepted here before
        // appendWay can be sent.
        LeaseKit.confirm(screen);
        StandIn.waitForRequest("Contractchange/appendWay");
        String sent = StandIn.request("Contractchange/appendWay");
        assertTrue(sent, sent.contains("contract_id=C5") && sent.contains("way_rent=4"));
        StandIn.waitFor("the screen closes", screen::isFinishing);
        // The screen reports the change to its caller with RESULT_OK as it closes.
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
    }
}
