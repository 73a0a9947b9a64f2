/*
 * Starts RenewEditActivity for contract C5 with StandIn answering the detail call and checks the
 * rent and renewal length it loads. It submits first with an empty rent, which is blocked with a
 * toast and no request. It then submits with 2600, which sends the renewal and ends with a success
 * toast.
 */
package com.bradevik.landlord.contract.renew;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.bradevik.componentservice.StandIn;
import com.bradevik.landlord.R;
import com.bradevik.landlord.contract.LeaseKit;
import com.bradevik.landlord.contract.renew.edit.RenewEditActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Renew a lease (job 36): the lease and its proposed renewal term from the server, the renewal sent with the rent,
 * and an emptied rent stopping it with the app's message.
 */
@RunWith(RobolectricTestRunner.class)
public class RenewEditActivityTest {

    @Test
    public void renewsTheLeaseAndAnEmptyRentStopsIt() throws Exception {
        LeaseKit.open();
        // month_rent 2500 fills the rent field, expected_month 12 fills the length, and
        // expected_end_date is sent back as end_date.
        StandIn.ok("Contract/getDetail", "{\"contract_id\":\"C5\",\"contractInfo\":{\"month_rent\":\"2500\",\"house_id\":\"H2\"},"
                + "\"userInfo\":{\"user_name\":\"Li\",\"user_mobile\":\"13900000000\"},\"renewData\":{\"expected_month\":12,"
                + "\"start_date\":\"2027-01-01\",\"expected_end_date\":\"2027-12-31\"}}");
        RenewEditActivity.startWithContractId(LeaseKit.host(), "C5", false, 6);
        RenewEditActivity screen = StandIn.startedActivity(RenewEditActivity.class);
        StandIn.waitForRequest("Contract/getDetail");
        EditText rent = screen.findViewById(R.id.et_rent);
        StandIn.waitFor("the lease's rent", () -> rent.getText().toString().equals("2500"));
        // The length is shown as the month count with a unit from the app.
        assertEquals("12个月", LeaseKit.text(screen.getWindow().getDecorView(), R.id.tv_rent_length_right));

        rent.setText("");
        screen.findViewById(R.id.blt_tv_submit).performClick();
        assertEquals("请输入房屋租金", StandIn.toast());
        // A null means the empty rent stopped the submit before any renewal request.
        assertNull(StandIn.request("Contract/renewContract"));

        StandIn.ok("Contract/renewContract", "{\"id\":\"C10\",\"e_contract_url\":\"\"}");
        rent.setText("2600");
        StandIn.nextClick();
        screen.findViewById(R.id.blt_tv_submit).performClick();
        StandIn.waitForRequest("Contract/renewContract");
        String sent = StandIn.request("Contract/renewContract");
        // Besides the edited rent, the body carries the renew type and the end date taken from the
        // detail reply.
        assertTrue(sent, sent.contains("contract_id=C5") && sent.contains("month_rent=2600")
                && sent.contains("contract_type=renew") && sent.contains("end_date=2027-12-31"));
        StandIn.waitFor("the renewal is confirmed", () -> "提交续租申请成功！".equals(StandIn.toast()));
    }
}
