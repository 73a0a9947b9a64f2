/*
 * Opens two lease lists through the Router with a "houseId" bundle and lets StandIn answer each
 * list call. Each test checks the query the list sent and waits for the first row to show the
 * reply's data. It then taps and reads the next started Intent from the shadow application to
 * check that it targets ContractDetailActivity with the expected extras. The historical route asks
 * Contract/getContractList with is_history=1. The house route asks Contract/getHouseContractList
 * and also checks the signer text and the row's detail button.
 */
package com.bradevik.landlord.contract.list;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import com.bradevik.basic.router.Router;
import com.bradevik.componentservice.StandIn;
import com.bradevik.landlord.R;
import com.bradevik.landlord.contract.LeaseKit;
import com.bradevik.landlord.contract.detail.view.ContractDetailActivity;
import com.bradevik.landlord.contract.house.HouseContractListActivity;
import com.bradevik.landlord.contract.list.view.ContractListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Lease lists (job 30): a house's past leases, from the server, and the tapped one opened in the lease detail.
 */
@RunWith(RobolectricTestRunner.class)
public class ContractListTest {

    @Test
    public void aHousesPastLeasesOpenTheTappedOne() throws Exception {
        LeaseKit.open();
        // One lease, C3, with an address and a renter name; the row must show both fields.
        StandIn.ok("Contract/getContractList", "{\"contract_list\":[{\"contract_id\":\"C3\",\"house_address\":\"Room 502\","
                + "\"user_name\":\"Zhao\",\"contract_term_date\":\"2025-01-01 ~ 2025-12-31\",\"is_monthly_pay\":false,"
                + "\"is_e_contract\":false,\"is_end\":false}]}");
        Bundle extras = new Bundle();
        extras.putString("houseId", "H8");
        // The screen reads the "houseId" bundle key, and it comes back in the query as
        // house_id=H8.
        Router.getInstance().navigateWithBundle("/contractModule/historicalContractList", extras);
        ContractListActivity list = StandIn.startedActivity(ContractListActivity.class);
        StandIn.waitForRequest("Contract/getContractList");
        String sent = StandIn.request("Contract/getContractList");
        // is_history=1 is what this route adds beyond the house id.
        assertTrue(sent, sent.contains("house_id=H8") && sent.contains("is_history=1"));

        // The list is out of the window while the loading page shows.
        StandIn.waitFor("the lease row", () -> {
            // findViewById is checked for null because the list may not be attached to the window
            // yet.
            RecyclerView shown = list.findViewById(R.id.rv_contract_list);
            // The wait ends only when the first row's address reads "Room 502", which shows the
            // row is bound and not just created.
            return shown != null && shown.getChildCount() > 0 && LeaseKit.text(shown.getChildAt(0), R.id.tv_address).equals("Room 502");
        });
        RecyclerView rows = list.findViewById(R.id.rv_contract_list);
        assertEquals("Zhao", LeaseKit.text(rows.getChildAt(0), R.id.tv_renter_name));

        // Under Robolectric, getNextStartedActivity hands back the Intent without running the
        // target screen, so only its class and extras are checked.
        rows.getChildAt(0).performClick();
        Intent detail = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ContractDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("C3", detail.getStringExtra("contractId"));
    }

    @Test
    public void aHousesLeasesShowTheirRenterAndSignerAndOpenTheTappedOne() throws Exception {
        LeaseKit.open();
        // One lease, C4, with renter Wu and a separate signer, Zheng, so the two name fields can
        // be told apart.
        StandIn.ok("Contract/getHouseContractList", "{\"list\":[{\"contract_id\":\"C4\",\"user_name\":\"Wu\","
                + "\"sign_user_name\":\"Zheng\",\"month_rent\":\"900\",\"contract_status\":\"1\",\"contract_status_desc\":\"租约中\"}]}");
        Bundle extras = new Bundle();
        extras.putString("houseId", "H9");
        Router.getInstance().navigateWithBundle("/contractModule/houseContractList", extras);
        HouseContractListActivity list = StandIn.startedActivity(HouseContractListActivity.class);
        StandIn.waitForRequest("Contract/getHouseContractList");
        // The bundle's house id is sent as house_id=H9.
        assertTrue(StandIn.request("Contract/getHouseContractList").contains("house_id=H9"));

        StandIn.waitFor("the lease row", () -> {
            RecyclerView shown = list.findViewById(R.id.rvContractList);
            return shown != null && shown.getChildCount() > 0 && LeaseKit.text(shown.getChildAt(0), R.id.tvRenterName).equals("Wu");
        });
        android.view.View row = ((RecyclerView) list.findViewById(R.id.rvContractList)).getChildAt(0);
        // isShown also needs every parent visible, so the signer must really be on screen, not
        // just set.
        assertTrue(row.findViewById(R.id.tvContractor).isShown());
        assertEquals("Zheng", LeaseKit.text(row, R.id.tvContractor));

        assertTrue(row.findViewById(R.id.tvContractDetail).isShown());
        // The detail opens from the tvContractDetail button, and its Intent carries the houseId as
        // well as the contractId.
        row.findViewById(R.id.tvContractDetail).performClick();
        Intent detail = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ContractDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("C4", detail.getStringExtra("contractId"));
        assertEquals("H9", detail.getStringExtra("houseId"));
    }
}
