/*
 * Reaches ExpressCheckOutActivity the way a user does. The @Before method opens the lease detail
 * by route, taps the check-out button and then the quick option in the dialog that opens, and
 * waits for the renter to load. Both tests start from that shown screen. One picks a house status,
 * ticks the agreement and confirms, then checks the request and the closed screen; the other shows
 * the toasts that stop a check-out missing either step.
 */
package com.bradevik.landlord.contract.checkout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.widget.CheckBox;
import android.widget.TextView;

import com.bradevik.basic.router.Router;
import com.bradevik.basic.utils.DateFormatHelper;
import com.bradevik.componentservice.StandIn;
import com.bradevik.landlord.R;
import com.bradevik.landlord.contract.LeaseKit;
import com.bradevik.landlord.contract.detail.view.ContractDetailActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Date;

/**
 * Quick check-out (job 39), chosen from the lease's 退房: the lease's renter and term from the server, then the
 * check-out with the house's next status and the move-out date, and the checks that keep it from being sent.
 */
@RunWith(RobolectricTestRunner.class)
public class ExpressCheckOutActivityTest {

    /**
     * Set by open() before every test and shared with both tests.
     */
    private ExpressCheckOutActivity screen;

    @Before
    public void open() throws Exception {
        LeaseKit.open();
        StandIn.ok("Contractcheckout/quickCheckOutDetail", "{\"renter_name\":\"Wang\",\"renter_mobile\":\"13800000000\","
                + "\"house_address\":\"Room 301\",\"term_desc\":\"2026-01-01 ~ 2026-12-31\",\"rule_url\":\"\"}");
        // from the lease: 退房, then 快速退房 in the dialog it opens, which the choice closes
        StandIn.ok("Contract/getDetail", "{\"contract_id\":\"C9\",\"is_access_11\":\"1\",\"contractInfo\":{\"contract_type\":\"1\","
                + "\"contract_status\":\"1\",\"able_checkout\":\"1\",\"house_id\":\"H2\"},\"userInfo\":{\"user_id\":\"U1\",\"user_name\":\"Wang\"}}");
        Bundle extras = new Bundle();
        extras.putString("contractId", "C9");
        Router.getInstance().navigateWithBundle("/contractModule/contractDetail", extras);
        ContractDetailActivity lease = StandIn.startedActivity(ContractDetailActivity.class);
        LeaseKit.waitFor("the check-out button", () -> "退房".equals(LeaseKit.text(lease.getWindow().getDecorView(), R.id.tv_check_out)));
        StandIn.click(lease.findViewById(R.id.tv_check_out));
        Dialog choice = StandIn.latestDialog();
        TextView quick = choice.findViewById(R.id.bltTvConfirm);
        assertEquals("快速退房", quick.getText().toString());
        StandIn.click(quick);
        screen = StandIn.startedActivity(ExpressCheckOutActivity.class);
        // Choosing the quick option must also close the choice dialog.
        assertFalse(choice.isShowing());
        StandIn.waitForRequest("Contractcheckout/quickCheckOutDetail");
        StandIn.waitFor("the renter", () -> LeaseKit.text(screen.getWindow().getDecorView(), R.id.tvRenterName).contains("Wang"));
    }

    @Test
    public void checksTheTenantOutWithTheHouseStatusAndToday() throws Exception {
        assertTrue(StandIn.request("Contractcheckout/quickCheckOutDetail").contains("contract_id=C9"));
        assertEquals("租期：2026-01-01 ~ 2026-12-31", LeaseKit.text(screen.getWindow().getDecorView(), R.id.tvLeaseTerm));
        // Registered just before submitting, so only the confirmed submit can be answered.
        StandIn.ok("ContractCheckout/doQuictCheckOut", "\"ok\"");

        // This status tap is what makes the request carry house_status=1.
        screen.findViewById(R.id.ctvHasRent).performClick();
        ((CheckBox) screen.findViewById(R.id.cbAgree)).setChecked(true);
        screen.findViewById(R.id.bltTvConfirm).performClick();
        LeaseKit.confirm(screen);

        StandIn.waitForRequest("ContractCheckout/doQuictCheckOut");
        String sent = StandIn.request("ContractCheckout/doQuictCheckOut");
        assertTrue(sent, sent.contains("contract_id=C9") && sent.contains("house_status=1"));
        // The move-out date is today's date, formatted by the same helper class the app uses.
        assertTrue(sent, sent.contains(DateFormatHelper.getInstance().formatDate(new Date())));
        StandIn.waitFor("the screen closes", screen::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        assertEquals("退房成功！", StandIn.toast());
    }

    @Test
    public void aMissingHouseStatusOrConfirmationStopsTheCheckOut() throws Exception {
        // Submitting with no status shows the first toast. After a status is picked, submitting
        // without the agreement ticked shows the second. The check-out is never sent in either
        // case.
        screen.findViewById(R.id.bltTvConfirm).performClick();
        assertEquals("请先选择房源退租后的招租状态", StandIn.toast());

        screen.findViewById(R.id.ctvAllowRent).performClick();
        screen.findViewById(R.id.bltTvConfirm).performClick();
        assertEquals("请确认租客已搬走后勾选勾选框后再试", StandIn.toast());
        assertNull(StandIn.request("ContractCheckout/doQuictCheckOut"));
    }
}
