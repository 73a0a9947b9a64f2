/*
 * Opens a room's lock detail in the setup, then each test follows one of the detail's actions into
 * the screen or dialog it starts. The temporary-password path shows the returned code in a dialog
 * and texts it only once a phone number is filled. The Bluetooth path fetches key data and then
 * reports a failed connection on this host. The password path lists the existing passwords, then
 * validates the create form field by field before addLockPass goes out. The key path edits a key's
 * end time on wheel pickers.
 */
package com.bradevik.landlord.device.doorlock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.EditText;

import com.bradevik.basic.widgets.datepicker.WheelPicker;
import com.bradevik.componentservice.StandIn;
import com.bradevik.landlord.R;
import com.bradevik.landlord.device.Screen;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

/** A room's door lock: its detail, a temporary password sent by text, Bluetooth unlocking, and the passwords. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class SmartDoorLockTest {

    /**
     * Shared by every test and assigned in openTheLock, so each test starts on a detail that has
     * already loaded.
     */
    private SmartDoorLockDetailActivity lock;

    @Before
    public void openTheLock() throws Exception {
        StandIn.pointAppAtServer();
        // device_id L9 is the lock id that later requests send, as house_lock_id or door_lock_id.
        StandIn.ok("Lock/getLockDetail", "{\"device_id\":\"L9\",\"brand_type\":1,\"device_maker\":\"1\",\"address\":\"Green Court 2-301\","
                + "\"can_create_psw\":1,\"can_create_tmp_psw\":1,\"can_manage_psw\":1,\"can_bluetooth_open_door\":\"1\","
                + "\"room_list\":[{\"name\":\"Room A\",\"is_select\":1,\"house_id\":\"61\"}],"
                + "\"info\":[{\"title\":\"Battery\",\"content\":\"80%\"}]}");
        // the house detail opens it with the house and the room's address
        lock = Screen.open(SmartDoorLockDetailActivity.class, "/deviceModule/doorLockDetail", "house_id", "61", "room_detail", "2-301");
        // The address text changing to the reply's address marks the load as done.
        StandIn.waitFor("the lock", () -> "Green Court 2-301".equals(lock.tvDeviceAddress.getText().toString()));
        String sent = StandIn.request("Lock/getLockDetail");
        // Opened without is_from_notify, the detail sends is_from_notify=0; the low-battery list
        // opens it with "1" instead.
        assertTrue(sent, sent.contains("house_id=61") && sent.contains("is_from_notify=0"));
    }

    @Test
    public void sendsATemporaryPasswordAndUnlocksOverBluetooth() throws Exception {
        assertTrue(Screen.texts(lock).containsAll(java.util.List.of("Room A", "Battery", "80%")));

        // The reply's psw_content is the code the dialog must show.
        StandIn.ok("Lock/addLockPass", "{\"psw_content\":\"482913\",\"valid_time\":\"2025-01-01 12:00\"}");
        lock.bltTvCreateTmpPassword.performClick();
        // The code appears in the dialog after a fixed prefix. The request behind it asked for
        // psw_type=3.
        StandIn.waitFor("the temporary password", () -> Screen.dialogTexts().contains("临时密码：482913"));
        assertTrue(StandIn.request("Lock/addLockPass").contains("psw_type=3"));
        // The first press has an empty phone field, so the dialog shows a toast, and assertNull
        // confirms sendPassword was not called.
        Screen.tapText(Screen.dialog().getWindow().getDecorView(), "发送");
        assertEquals("请输入联系人电话", Screen.toast());
        assertNull(StandIn.request("Lock/sendPassword"));
        StandIn.ok("Lock/sendPassword", "\"\"");
        ((EditText) Screen.dialog().findViewById(R.id.et_phone_number)).setText("13912345678");
        Screen.tapText(Screen.dialog().getWindow().getDecorView(), "发送");
        StandIn.waitForRequest("Lock/sendPassword");
        String sent = StandIn.request("Lock/sendPassword");
        // The phone typed into the dialog goes out as mobile, and the lock's device_id goes out as
        // house_lock_id.
        assertTrue(sent, sent.contains("mobile=13912345678") && sent.contains("house_lock_id=L9"));
        StandIn.waitFor("the sent note", () -> "密码发送成功".equals(Screen.toast()));

        // getKey supplies the lock data and MAC that the Bluetooth attempt needs.
        StandIn.ok("Lock/getKey", "{\"lockData\":\"data\",\"lockMac\":\"AA:BB\"}");
        lock.bltTvOpenByBluetooth.performClick();
        // The wait below wraps the toast in String.valueOf, so a null toast reads as "null" and
        // keeps polling instead of throwing NullPointerException.
        StandIn.waitForRequest("Lock/getKey");
        // the lock itself is a device this host has not: the TTLock stand-in reports a failed connection
        StandIn.waitFor("the outcome", () -> String.valueOf(Screen.toast()).startsWith("开锁失败："));
    }

    @Test
    public void listsThePasswordsAndCreatesOne() throws Exception {
        StandIn.ok("Lock/getLockPassList", "{\"address\":\"Green Court 2-301\",\"pwd_list\":[{\"psw_id\":\"P1\",\"psw_type\":1,"
                + "\"psw_user\":\"Wang\",\"psw_mobile\":\"13900000001\",\"pwd_type_text\":\"普通密码\",\"valid_time\":\"永久\"}]}");
        // The manage button opens the password list. Each item shows psw_id after a fixed label,
        // and the request carries door_lock_id=L9.
        lock.bltTvManagePassword.performClick();
        SmartDoorLockPasswordListActivity passwords = StandIn.startedActivity(SmartDoorLockPasswordListActivity.class);
        StandIn.waitFor("the passwords", () -> Screen.texts(passwords).contains("编号：P1"));
        assertTrue(StandIn.request("Lock/getLockPassList").contains("door_lock_id=L9"));

        // The create button is pressed on the detail, not on the list. The create screen shows
        // 2-301, the room_detail extra the detail was opened with, not the reply's full address.
        lock.bltTvCreatePassword.performClick();
        SmartDoorLockCreateOrEditPasswordActivity create = StandIn.startedActivity(SmartDoorLockCreateOrEditPasswordActivity.class);
        assertEquals("2-301", create.addressText.getText().toString());
        // Save checks run in order: type first, then the validity start. Each failing check stops
        // the save with its own toast.
        create.findViewById(R.id.bltTvSave).performClick();
        assertEquals("请选择密码类型", Screen.toast());

        create.typeText.performClick();
        // Choosing the original-password button in the type dialog sets the type text; that choice
        // is sent as psw_type=1.
        Screen.clickInDialog(R.id.bltTvOriginalPassword);
        assertEquals("普通密码", create.typeText.getText().toString());
        create.phoneInput.setText("13900000002");
        create.nameInput.setText("Zhao");
        // no validity chosen yet: the fields show only their hints
        create.findViewById(R.id.bltTvSave).performClick();
        assertEquals("请选择有效期开始时间", Screen.toast());
        assertNull(StandIn.request("Lock/addLockPass"));
        // Ticking permanent fills the end with the permanent text and satisfies the validity
        // check, so the third save does send.
        create.permanentCheckBox.performClick();
        assertEquals("永久", create.validEndText.getText().toString());
        StandIn.ok("Lock/addLockPass", "\"\"");
        create.findViewById(R.id.bltTvSave).performClick();
        StandIn.waitForRequest("Lock/addLockPass");
        String sent = StandIn.request("Lock/addLockPass");
        // The type, the typed phone and the typed name go out alongside the lock id from the
        // detail.
        assertTrue(sent, sent.contains("door_lock_id=L9") && sent.contains("psw_type=1") && sent.contains("psw_mobile=13900000002")
                && sent.contains("psw_user=Zhao"));
        StandIn.waitFor("the screen closes", create::isFinishing);
        // On success the screen toasts, finishes and sets RESULT_OK, and all three are checked
        // after it has finished.
        assertEquals("密码已通过短信发送至您填写的手机！", Screen.toast());
        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(create).getResultCode());
    }

    @Test
    public void changesAKeysValidityOnTheTimeWheels() throws Exception {
        // The key's validity row holds a start and an end, both at hour 10.
        // is_show_change_expiry_date 1 adds the change link tapped below.
        StandIn.ok("Lock/getKeyList", "{\"address\":\"Green Court 2-301\",\"key_list\":[{\"key_name\":\"Key 1\",\"key_id\":\"K5\","
                + "\"is_show_change_expiry_date\":1,\"key_desc\":[{\"left\":\"有效期\",\"right\":\"2030-01-01 10:00 至 2031-01-01 10:00\",\"is_valid_time\":\"1\"}]}]}");
        // as the lock's manage choice "钥匙" opens the keys
        SmartDoorKeyManagerActivity.start(lock, "61", "L9", "2-301");
        SmartDoorKeyManagerActivity keys = StandIn.startedActivity(SmartDoorKeyManagerActivity.class);
        StandIn.waitFor("the keys", () -> Screen.texts(keys).contains("修改有效期"));
        Screen.tapText(keys.getWindow().getDecorView(), "修改有效期");
        SmartDoorLockEditKeyActivity edit = StandIn.startedActivity(SmartDoorLockEditKeyActivity.class);
        // Tapping the end time opens a dialog of wheel pickers set to the stored end.
        Screen.tap(edit.endTimeView);
        // the picker opens at the stored end; the hour wheel (the fourth) is turned to 11
        ViewGroup sheet = (ViewGroup) ((ViewGroup) Screen.dialog().findViewById(android.R.id.content)).getChildAt(0);
        ((WheelPicker<?>) ((ViewGroup) sheet.getChildAt(1)).getChildAt(3)).selectItem(11, false);
        Screen.tapText(sheet, "确定");
        assertEquals("2031-01-01 11:00", edit.endTimeView.getText().toString());
    }
}
