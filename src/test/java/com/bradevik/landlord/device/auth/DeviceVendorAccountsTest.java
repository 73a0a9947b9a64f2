/*
 * Drives the device-vendor screens against StandIn, which each test first points the app at and
 * then gives a reply per server path before the tap that sends that request. The first test goes
 * from the vendor list to the login form and then the grantlogin request. It checks both
 * validation toasts, that nothing is sent until account, password and key are all filled, and the
 * result code once the form finishes. The second goes from a vendor's devices to the landlord's
 * rooms and then the binddevice request, checking what each request carries and the address handed
 * back in the result intent.
 */
package com.bradevik.landlord.device.auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;

import com.bradevik.componentservice.StandIn;
import com.bradevik.house.Screens;
import com.bradevik.landlord.R;
import com.bradevik.landlord.device.Screen;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

/** Linking a device vendor's account, then tying the vendor's devices to the landlord's rooms. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class DeviceVendorAccountsTest {

    /**
     * Runs before each test, so every screen opened afterwards sends its requests to StandIn.
     */
    @Before
    public void pointAppAtServer() throws Exception {
        StandIn.pointAppAtServer();
    }

    /**
     * Replaces the text of the view with that id; the cast throws ClassCastException if the id
     * belongs to a view that is not an EditText.
     */
    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    @Test
    public void authorisesAVendorAccount() throws Exception {
        // The first vendor has brand_type 6 and no auth_url, and the second has an auth_url on the
        // StandIn host. The brand of the tapped row is what later goes out in grantlogin, so
        // tapping the first row is what makes brand_type=6 appear there.
        StandIn.ok("Smartdevice/getsmartdevicetypelist", "{\"list\":[{\"brand_name\":\"Yale\",\"brand_type\":\"6\"},"
                + "{\"brand_name\":\"WebLock\",\"brand_type\":\"7\",\"auth_url\":\"" + StandIn.url() + "auth\"}]}");
        DeviceAddAuthActivity vendors = Screen.open(DeviceAddAuthActivity.class, "/deviceModule/addAuthFirmList");
        // The list fills only after its reply arrives, so the test waits for one vendor name
        // before checking the rest. The fixed text after the two vendors is a row the screen adds
        // of its own.
        StandIn.waitFor("the vendors", () -> Screen.texts(vendors).contains("Yale"));
        assertTrue(Screen.texts(vendors).containsAll(java.util.List.of("WebLock", "更多厂商对接中...")));

        Screen.tapRow(vendors, "Yale");
        DeviceAccountAuthActivity login = StandIn.startedActivity(DeviceAccountAuthActivity.class);
        // For this vendor the key field is shown, and that is what makes the key required further
        // down.
        assertTrue(login.findViewById(R.id.etAccountKey).isShown());
        // Pressed with every field empty, the account check runs first, so its toast is the one
        // shown.
        login.findViewById(R.id.bltTvAuthAndLogin).performClick();
        assertEquals("账号不能为空", Screen.toast());
        type(login, R.id.etAccount, "landlord01");
        type(login, R.id.etPassword, "pw 1");
        // With account and password filled but the key still empty, the key check stops the login.
        // The assertNull below confirms no grantlogin request left, which matters because no reply
        // for that path has been set yet.
        login.findViewById(R.id.bltTvAuthAndLogin).performClick();
        assertEquals("密钥不能为空", Screen.toast());
        assertNull(StandIn.request("Smartdevice/grantlogin"));

        // The reply is set only now, so the checks above could not have been satisfied by a
        // request that slipped through. An empty JSON string is a reply the form treats as
        // success.
        StandIn.ok("Smartdevice/grantlogin", "\"\"");
        type(login, R.id.etAccountKey, "K-77");
        login.findViewById(R.id.bltTvAuthAndLogin).performClick();
        StandIn.waitForRequest("Smartdevice/grantlogin");
        String sent = StandIn.request("Smartdevice/grantlogin");
        // The typed fields go out as account and account_key, and the brand of the tapped row goes
        // out as brand_type=6. The whole request is the failure message, so a mismatch shows what
        // was actually sent.
        assertTrue(sent, sent.contains("account=landlord01") && sent.contains("account_key=K-77") && sent.contains("brand_type=6"));
        // The test waits for the form to finish before reading the toast and the result code,
        // because both are set on the way out.
        StandIn.waitFor("the login closes", login::isFinishing);
        assertEquals("授权成功！", Screen.toast());
        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(login).getResultCode());
    }

    @Test
    public void linksAVendorDeviceToARoom() throws Exception {
        // One subdistrict holding one device with relation_status 0. Its device_house_id D1 is the
        // value binddevice must send later.
        StandIn.ok("Smartdevice/getsmartdevicelist", "{\"list\":[{\"subdistrict_name\":\"Yale Block\",\"subdistrict_id\":\"S1\","
                + "\"house_list\":[{\"house_number\":\"Door 1\",\"device_info\":\"lock\",\"relation_status\":0,"
                + "\"device_house_id\":\"D1\",\"smart_device_type\":\"1\"}]}]}");
        // The account id A1 and brand_type 6 come in as extras; both reappear in the list, room
        // and bind requests checked below.
        DeviceAssociatePlatformHouseListActivity devices = Screen.open(DeviceAssociatePlatformHouseListActivity.class,
                "/deviceModule/platformHouseList", "auth_account_id", "A1", "brand_type", "6");
        StandIn.waitFor("the vendor's devices", () -> Screen.texts(devices).contains("关联房源"));
        // The first list request is checked: it must ask for page one (P=1) of relation_status 0
        // devices under account A1.
        String listed = StandIn.firstRequest("Smartdevice/getsmartdevicelist");
        assertTrue(listed, listed.contains("auth_account_id=A1") && listed.contains("relation_status=0") && listed.contains("P=1"));

        StandIn.ok("Smartdevice/getmyhouse", "{\"list\":[{\"subdistrict_name\":\"Green Court\",\"house_list\":"
                + "[{\"house_id\":\"81\",\"house_number\":\"2-301\"}]}]}");
        // The row's link text opens the landlord's room list, whose own request carries the same
        // auth_account_id.
        Screens.withText(devices.getWindow().getDecorView(), "关联房源").performClick();
        DeviceAssociateElvalioHouseListActivity rooms = StandIn.startedActivity(DeviceAssociateElvalioHouseListActivity.class);
        StandIn.waitFor("the landlord's rooms", () -> Screen.texts(rooms).contains("2-301"));
        assertTrue(StandIn.request("Smartdevice/getmyhouse").contains("auth_account_id=A1"));

        StandIn.ok("Smartdevice/binddevice", "\"\"");
        // Tapping a room binds the device. device_house_id D1 comes from the device row, house_id
        // 81 from the room, and brand_type 6 from the extras.
        Screens.withText(rooms.getWindow().getDecorView(), "2-301").performClick();
        StandIn.waitForRequest("Smartdevice/binddevice");
        String bound = StandIn.request("Smartdevice/binddevice");
        assertTrue(bound, bound.contains("device_house_id=D1") && bound.contains("house_id=81") && bound.contains("brand_type=6"));
        StandIn.waitFor("the rooms close", rooms::isFinishing);
        assertEquals("绑定成功！", Screen.toast());
        // The detailAddress handed back joins the subdistrict name and the house number with
        // nothing between them: "Green Court" + "2-301" gives "Green Court2-301".
        assertEquals("Green Court2-301", Shadows.shadowOf(rooms).getResultIntent().getStringExtra("detailAddress"));
    }
}
