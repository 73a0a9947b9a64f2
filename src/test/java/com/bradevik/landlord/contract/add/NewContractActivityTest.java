package com.bradevik.landlord.contract.add;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;

import com.bradevik.basic.router.Router;
import com.bradevik.componentservice.StandIn;
import com.bradevik.landlord.R;
import com.bradevik.landlord.contract.LeaseKit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Create a lease (job 31): the new-lease form opened through its route loads the house's lease settings, and a
 * lease saved with its house-deposit row empty is stopped with the app's message.
 */
@RunWith(RobolectricTestRunner.class)
public class NewContractActivityTest {

    @Test
    public void aNewLeaseWithoutTheDepositAmountIsNotSent() throws Exception {
        LeaseKit.open();
        StandIn.ok("Contract/getCreateContractInfo", "{}");
        Bundle extras = new Bundle();
        extras.putString("houseId", "H2");
        Router.getInstance().navigateWithBundle("/contractModule/newOrEditContract", extras);
        NewContractActivity screen = StandIn.startedActivity(NewContractActivity.class);
        StandIn.waitForRequest("Contract/getCreateContractInfo");
        String sent = StandIn.request("Contract/getCreateContractInfo");
        assertTrue(sent, sent.contains("house_id=H2") && sent.contains("contract_type=new"));
        StandIn.waitFor("the form", () -> screen.findViewById(R.id.blt_tv_save) != null && screen.findViewById(R.id.blt_tv_save).isShown());

        screen.findViewById(R.id.blt_tv_save).performClick();
        assertEquals("请输入房屋押金的押金金额", StandIn.toast());
        assertNull(StandIn.request("Contract/createContract"));
    }
}
