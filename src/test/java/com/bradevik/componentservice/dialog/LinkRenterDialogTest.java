/*
 * Shows the renter contact dialog over a host screen opened by explicit intent, waits for its two
 * choice rows and checks that the second is online chat. It then taps the first and checks that
 * the number lookup sends the contract id given to newInstanceWithEntrance.
 */
package com.bradevik.componentservice.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.bradevik.common.activity.pay.PaySuccessActivity;
import com.bradevik.componentservice.R;
import com.bradevik.componentservice.StandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Contacting a renter as the lease and repair screens open it: a masked number is looked up by the contract. */
@RunWith(RobolectricTestRunner.class)
public class LinkRenterDialogTest {

    @Test
    public void offersChatForAKnownRenterAndLooksUpAMaskedNumberByTheContract() throws Exception {
        StandIn.pointAppAtServer();
        StandIn.ok("Contract/getSignUserMobileNew", "{\"sign_user_mobile_new\":\"13800000000\"}");
        // PaySuccessActivity serves only as a FragmentActivity to host the dialog.
        FragmentActivity host = StandIn.open(PaySuccessActivity.class);
        LinkRenterDialog dialog = LinkRenterDialog.newInstanceWithEntrance("u1", "Wang", "138****0000", "c9", "联系租客");
        dialog.show(host.getSupportFragmentManager(), "link");
        // Polled because the rows are bound after the dialog's view exists; getView is checked
        // first so requireView cannot throw while waiting.
        StandIn.waitFor("the choices", () -> dialog.getView() != null
                && ((RecyclerView) dialog.requireView().findViewById(R.id.baseui_dialog_rv_choices)).getChildCount() == 2);
        RecyclerView choices = dialog.requireView().findViewById(R.id.baseui_dialog_rv_choices);
        assertEquals("在线聊天", ((TextView) choices.getChildAt(1).findViewById(R.id.baseui_dialog_tv_section)).getText().toString());

        choices.getChildAt(0).findViewById(R.id.baseui_dialog_tv_section).performClick();
        StandIn.waitForRequest("Contract/getSignUserMobileNew");
        // c9 is the fourth factory argument, so the lookup goes by the contract, not by the masked
        // number.
        assertTrue(StandIn.request("Contract/getSignUserMobileNew").contains("contract_id=c9"));
    }
}
