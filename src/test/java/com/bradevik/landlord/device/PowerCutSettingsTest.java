/*
 * Drives the configuration centre's meter settings against set server replies. Setup builds the
 * centre with a plain intent and waits until the saved minimum of 60 appears. Each test then
 * changes one setting and checks the request it sends. The minimum top-up dialog keeps an amount
 * below 50 on screen without sending it. The overdue switch is changed on its own screen, which
 * closes after saving.
 */
package com.bradevik.landlord.device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;

import com.bradevik.application.ui.config.view.AutoCutActivity;
import com.bradevik.application.ui.config.view.ConfigCenterActivity;
import com.bradevik.componentservice.StandIn;
import com.bradevik.landlord.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The configuration centre's meter settings: the minimum top-up, and cutting the power when rent is overdue. */
@RunWith(RobolectricTestRunner.class)
public class PowerCutSettingsTest {

    private ConfigCenterActivity center;

    @Before
    public void openTheConfigurationCentre() throws Exception {
        StandIn.pointAppAtServer();
        // Answered before the centre is built, since its saved values are read as it opens;
        // is_overdue_power_outage "0" is the switch's starting state.
        StandIn.ok("User/getOverdue", "{\"min_meter_recharge\":60,\"is_overdue_power_outage\":\"0\"}");
        // the mine page opens it with a plain intent
        center = Robolectric.buildActivity(ConfigCenterActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ConfigCenterActivity.class)).setup().get();
        StandIn.waitFor("the saved minimum", () -> "60元".equals(center.meterRechargeText.getText().toString()));
    }

    @Test
    public void setsTheMinimumTopUpAboveFifty() throws Exception {
        StandIn.ok("User/saveLandMinMeterRecharge", "\"\"");
        center.rechargeContainer.performClick();
        EditText amount = Screen.dialog().findViewById(R.id.et_content);
        amount.setText("30");
        Screen.clickInDialog(R.id.blt_tv_positive);
        // 30 is refused inside the dialog, which stays open, so the same field is reused for the
        // next amount.
        assertTrue(Screen.dialogTexts().contains("最低充值金额不得小于50元"));
        assertNull(StandIn.request("User/saveLandMinMeterRecharge"));

        amount.setText("80");
        Screen.clickInDialog(R.id.blt_tv_positive);
        StandIn.waitForRequest("User/saveLandMinMeterRecharge");
        assertTrue(StandIn.request("User/saveLandMinMeterRecharge").contains("min_meter_recharge=80"));
        StandIn.waitFor("the saved note", () -> "设置成功".equals(Screen.toast()));
    }

    @Test
    public void cutsThePowerOfOverdueRooms() throws Exception {
        center.configPowerView.performClick();
        AutoCutActivity cut = StandIn.startedActivity(AutoCutActivity.class);
        // The saved "0" shows as the No button being checked; ticking the other button then sends
        // 1.
        StandIn.waitFor("the saved switch", () -> cut.rbNo.isChecked());

        StandIn.ok("User/saveOverdue", "\"\"");
        cut.rbOk.setChecked(true);
        cut.tvCommit.performClick();
        StandIn.waitForRequest("User/saveOverdue");
        assertTrue(StandIn.request("User/saveOverdue").contains("is_overdue_power_outage=1"));
        StandIn.waitFor("the screen closes", cut::isFinishing);
        assertEquals("修改成功~", Screen.toast());
    }
}
