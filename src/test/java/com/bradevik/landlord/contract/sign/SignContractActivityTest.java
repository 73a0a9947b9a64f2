/*
 * Drives the lease-signing screen through its server calls. Setup starts the screen for contract
 * C2 with the new-sign type and waits until the screen has asked for that contract's signing
 * terms. Each test then taps the sign button. No signing request leaves until the agreement box is
 * ticked. A successful signature closes the screen with RESULT_OK and a toast. A -1024 reply
 * instead leaves the screen open under the fragment tagged AlterDialogFragment.
 */
package com.bradevik.landlord.contract.sign;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.CheckBox;

import com.bradevik.componentservice.StandIn;
import com.bradevik.landlord.R;
import com.bradevik.landlord.contract.LeaseKit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Sign the e-lease (job 33): the signing terms loaded for the lease, the agreement box that must be ticked, the
 * signature sent, and the server's refusal (-1024) shown as the app's notice.
 */
@RunWith(RobolectricTestRunner.class)
public class SignContractActivityTest {

    private SignContractActivity screen;

    @Before
    public void open() throws Exception {
        LeaseKit.open();
        // The terms reply is set before the screen starts, because the screen requests it as it
        // opens.
        StandIn.ok("Contract/getSignContract", "{}");
        // The 3 passed here is what later reaches the server as last_entrance.
        SignContractActivity.startSignContract(LeaseKit.host(), 273, "C2", 1, 3, StandIn.url() + "lease.html", "", "1",
                SignContractActivity.SIGN_TYPE_NEW);
        screen = StandIn.startedActivity(SignContractActivity.class);
        StandIn.waitForRequest("Contract/getSignContract");
        assertTrue(StandIn.request("Contract/getSignContract").contains("contract_id=C2"));
    }

    @Test
    public void signsTheLeaseOnceTheAgreementIsTicked() throws Exception {
        // Tapping sign with the box unticked only shows the prompt; the null check below proves no
        // signature request was sent.
        screen.findViewById(R.id.tv_sign).performClick();
        assertEquals("请先阅读并同意《电子合同签署协议》", StandIn.snackbar(screen));
        assertNull(StandIn.request("Contract/signElectronicContract"));

        StandIn.ok("Contract/signElectronicContract", "{}");
        ((CheckBox) screen.findViewById(R.id.cb_agree)).setChecked(true);
        StandIn.nextClick();
        screen.findViewById(R.id.tv_sign).performClick();
        StandIn.waitForRequest("Contract/signElectronicContract");
        String sent = StandIn.request("Contract/signElectronicContract");
        assertTrue(sent, sent.contains("contract_id=C2") && sent.contains("last_entrance=3"));
        StandIn.waitFor("the screen closes", screen::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        assertEquals("电子合同签署成功！", StandIn.toast());
    }

    @Test
    public void aLeaseTheServerWillNotLetBeSignedShowsTheNotice() throws Exception {
        // The signature is answered with -1024, so the screen must show the notice and stay open
        // rather than finish.
        StandIn.reply("Contract/signElectronicContract", "{\"code\":-1024,\"msg\":\"no\",\"result\":null}");
        ((CheckBox) screen.findViewById(R.id.cb_agree)).setChecked(true);
        screen.findViewById(R.id.tv_sign).performClick();
        StandIn.waitForRequest("Contract/signElectronicContract");
        StandIn.waitFor("the notice", () -> screen.getSupportFragmentManager().findFragmentByTag("AlterDialogFragment") != null);
        assertTrue(LeaseKit.alert(screen).isShowing());
        assertTrue(!screen.isFinishing());
    }
}
