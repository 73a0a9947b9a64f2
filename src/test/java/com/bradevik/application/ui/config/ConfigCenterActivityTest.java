/*
 * Opens the configuration centre with its saved values set as the User/getOverdue reply. The tests
 * then check that each edit sends the expected save request, and that the recharge dialog refuses
 * bad input without sending anything. Setup waits for the saved minimum to show, so each test
 * starts from loaded data.
 */
package com.bradevik.application.ui.config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.bradevik.application.R;
import com.bradevik.application.ui.config.view.AutoCutActivity;
import com.bradevik.application.ui.config.view.ConfigCenterActivity;
import com.bradevik.componentservice.StandIn;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The configuration centre: the minimum meter recharge and the power-cut switch, read from and saved to the server.
 */
@RunWith(RobolectricTestRunner.class)
public class ConfigCenterActivityTest {

    private ConfigCenterActivity centre;

    @Before
    public void open() throws Exception {
        StandIn.pointAppAtServer();
        StandIn.ok("User/getOverdue", "{\"min_meter_recharge\":80,\"is_overdue_power_outage\":1}");
        centre = StandIn.open(ConfigCenterActivity.class);
        // The value 80 from the reply is shown as 80元, and waiting for it ensures the load is done
        // before a test edits anything.
        StandIn.waitFor("the saved minimum", () -> "80元".equals(centre.meterRechargeText.getText().toString()));
    }

    /** Taps a view as a person would: only one that shows on the laid-out screen. */
    private static void tap(View view) {
        assertTrue("shown: " + view, view.isShown() && view.getWidth() > 0 && view.getHeight() > 0);
        StandIn.click(view);
    }

    /**
     * Opens the minimum recharge dialog by tapping its row and returns the dialog that was just
     * shown.
     */
    private Dialog rechargeDialog() {
        tap(centre.rechargeContainer);
        return StandIn.latestDialog();
    }

    @Test
    public void savesTheMinimumRechargeAndThePowerCutSwitch() throws Exception {
        // Both save endpoints answer with an empty string as data, and these replies must be set
        // before the clicks send their requests.
        StandIn.ok("User/saveLandMinMeterRecharge", "\"\"");
        StandIn.ok("User/saveOverdue", "\"\"");
        Dialog dialog = rechargeDialog();
        ((EditText) dialog.findViewById(R.id.et_content)).setText("100");
        dialog.findViewById(R.id.blt_tv_positive).performClick();
        StandIn.waitForRequest("User/saveLandMinMeterRecharge");
        // The typed 100 goes out as min_meter_recharge=100.
        assertTrue(StandIn.request("User/saveLandMinMeterRecharge").contains("min_meter_recharge=100"));
        StandIn.waitFor("the saved message", () -> "设置成功".equals(StandIn.toast()));

        centre.configPowerView.performClick();
        AutoCutActivity cut = StandIn.startedActivity(AutoCutActivity.class);
        // The switch page reflects the saved value: the 1 from the reply checks rbOk, and the wait
        // covers that load.
        StandIn.waitFor("the saved switch", cut.rbOk::isChecked);
        cut.rbNo.setChecked(true);
        cut.tvCommit.performClick();
        StandIn.waitForRequest("User/saveOverdue");
        // Choosing rbNo sends 0; after that the page closes and shows its toast.
        assertTrue(StandIn.request("User/saveOverdue").contains("is_overdue_power_outage=0"));
        StandIn.waitFor("the page closes", cut::isFinishing);
        assertEquals("修改成功~", StandIn.toast());
    }

    @Test
    public void aMissingOrTooLowRechargeIsRefusedInTheDialog() throws Exception {
        Dialog dialog = rechargeDialog();
        TextView notice = dialog.findViewById(R.id.tv_notice);
        // Confirming with an empty field shows a notice inside the dialog.
        dialog.findViewById(R.id.blt_tv_positive).performClick();
        assertEquals("请先输入电表充值金额", notice.getText().toString());
        ((EditText) dialog.findViewById(R.id.et_content)).setText("30");
        dialog.findViewById(R.id.blt_tv_positive).performClick();
        // The value 30 is below the minimum named in the notice, so the dialog stays open and no
        // save request is recorded.
        assertEquals("最低充值金额不得小于50元", notice.getText().toString());
        assertTrue(dialog.isShowing());
        assertNull(StandIn.request("User/saveLandMinMeterRecharge"));
    }
}
