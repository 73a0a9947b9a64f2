/*
 * Checks two lock screens against StandIn replies. The low-battery list shows each row's title,
 * content and time. Tapping a row starts the lock detail with that row's house_id and an
 * is_from_notify flag of "1". The rule screen loads a lock's config by door_lock_id and preselects
 * its radio buttons from the stored values. It refuses to save until both questions have an
 * answer, and on save it posts the two choices as 1 or 0 and closes.
 */
package com.bradevik.landlord.device.doorlock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.RadioButton;

import androidx.recyclerview.widget.RecyclerView;

import com.bradevik.componentservice.StandIn;
import com.bradevik.landlord.R;
import com.bradevik.landlord.device.Screen;
import com.bradevik.landlord.device.meter.view.LockConfigActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

/** Locks running low on battery, and the lock rules that follow the leases (passwords sent on rent, deleted at the end). */
@RunWith(RobolectricTestRunner.class)
public class LockBatteryAndRulesTest {

    /**
     * Runs before each test, so the screens opened below send their requests to StandIn.
     */
    @Before
    public void pointAppAtServer() throws Exception {
        StandIn.pointAppAtServer();
    }

    @Test
    public void listsLowBatteryLocksAndOpensOne() throws Exception {
        StandIn.ok("Lock/getLowPowerList", "{\"list\":[{\"house_id\":\"71\",\"room_detail\":\"3-101\",\"title\":\"Battery low\","
                + "\"content\":\"The lock of 3-101 is at 10%\",\"create_time\":\"2024-05-02\"}]}");
        DoorLockLowBatteryActivity low = Screen.open(DoorLockLowBatteryActivity.class, "/deviceModule/doorLockLowPowerPage");
        // The rows appear only after the reply arrives, so the wait on the content text also
        // ensures row 0 has been laid out.
        StandIn.waitFor("the low locks", () -> Screen.texts(low).contains("The lock of 3-101 is at 10%"));
        assertTrue(Screen.texts(low).containsAll(java.util.List.of("Battery low", "2024-05-02")));

        RecyclerView rows = low.findViewById(R.id.rvList);
        // findViewByPosition returns null for a row not yet laid out, which is why the click must
        // follow the wait above.
        rows.getLayoutManager().findViewByPosition(0).performClick();
        Intent detail = Shadows.shadowOf(low).getNextStartedActivity();
        assertEquals(SmartDoorLockDetailActivity.class.getName(), detail.getComponent().getClassName());
        // house_id comes from the tapped row. is_from_notify is "1" here, while the lock detail
        // opened without it sends is_from_notify=0, as SmartDoorLockTest checks.
        assertEquals("71", detail.getStringExtra("house_id"));
        assertEquals("1", detail.getStringExtra("is_from_notify"));
    }

    @Test
    public void savesTheLockRulesForLeases() throws Exception {
        // auto_send_pwd "1" preselects the send-on-rent button checked below. The empty
        // auto_delete_pwd leaves the delete question for the test to answer.
        StandIn.ok("Lock/getLockContractConfig", "{\"auto_send_pwd\":\"1\",\"send_pwd_desc\":\"Send a password when rent is paid\","
                + "\"auto_delete_pwd\":\"\",\"delete_pwd_desc\":\"Delete it when the lease ends\"}");
        LockConfigActivity rules = Screen.open(LockConfigActivity.class, "/deviceModule/doorLockConfig", "door_lock_id", "L9");
        StandIn.waitFor("the rules", () -> Screen.texts(rules).contains("Send a password when rent is paid"));
        assertTrue(StandIn.request("Lock/getLockContractConfig").contains("door_lock_id=L9"));
        assertTrue(((RadioButton) rules.findViewById(R.id.rb_pay_rent_use)).isChecked());

        StandIn.ok("Lock/setLockContractConfig", "\"\"");
        ((RadioButton) rules.findViewById(R.id.rb_del_psw_no_use)).setChecked(true);
        rules.findViewById(R.id.bltTvSave).performClick();
        StandIn.waitForRequest("Lock/setLockContractConfig");
        String sent = StandIn.request("Lock/setLockContractConfig");
        // door_lock_id L9 is the extra the screen was opened with, sent again on save.
        assertTrue(sent, sent.contains("door_lock_id=L9") && sent.contains("auto_send_pwd=1") && sent.contains("auto_delete_pwd=0"));
        // The screen closes on a successful save, and the toast is checked only after it has
        // finished.
        StandIn.waitFor("the screen closes", rules::isFinishing);
        assertEquals("保存成功", Screen.toast());
    }

    @Test
    public void theRulesNeedOneChoice() throws Exception {
        // Both values are empty, so neither question has a checked button.
        StandIn.ok("Lock/getLockContractConfig", "{\"auto_send_pwd\":\"\",\"auto_delete_pwd\":\"\"}");
        // Opened without a door_lock_id, the screen still asks for the config and shows its batch
        // wording.
        LockConfigActivity rules = Screen.open(LockConfigActivity.class, "/deviceModule/doorLockConfig");
        StandIn.waitForRequest("Lock/getLockContractConfig");
        assertTrue(Screen.texts(rules).contains("批量开启交租自动发密功能"));
        // With no choice made, save shows its toast and returns; assertNull confirms no
        // setLockContractConfig request went out.
        rules.findViewById(R.id.bltTvSave).performClick();
        assertEquals("请设置开启或者未开启~", Screen.toast());
        assertNull(StandIn.request("Lock/setLockContractConfig"));
    }
}
