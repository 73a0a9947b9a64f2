/*
 * Runs three meter Wi-Fi setup screens with the phone made to look connected to a network named
 * Home, with location permission granted and a guide video on offer. Each screen must show the
 * phone's network and refuse to go on until its required input is given. The first two screens
 * then hand the network to a configuring step, which is expected to end in the failure dialog. The
 * Xinyu screen first asks the server for the meter's own network by device code, then starts
 * configuring.
 */
package com.bradevik.landlord.device.meter.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.location.LocationManager;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.view.View;

import com.bradevik.componentservice.StandIn;
import com.bradevik.landlord.R;
import com.bradevik.landlord.device.Screen;
import com.bradevik.landlord.house.meter.view.ChenyuMeterWifiConfigActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWifiInfo;

/** Setting up a meter's Wi-Fi: the EspTouch meters (the plain and the Chenyu tool) and the Xinyu meters. */
@RunWith(RobolectricTestRunner.class)
public class MeterWifiSetupTest {

    /**
     * The faked connection is in place before any test opens its screen, so each screen reads it
     * on start.
     */
    @Before
    public void connectThePhone() throws Exception {
        StandIn.pointAppAtServer();
        Application app = RuntimeEnvironment.getApplication();
        WifiInfo info = ShadowWifiInfo.newInstance();
        // The SSID and BSSID set here are what the screens must show and pass on.
        shadowOf(info).setSSID("Home");
        shadowOf(info).setBSSID("aa:bb:cc:dd:ee:ff");
        shadowOf((WifiManager) app.getSystemService(Context.WIFI_SERVICE)).setConnectionInfo(info);
        // Recent Android versions need location permission to read the connected network's name,
        // so both location permissions are granted up front.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        // The video address is built on the server's own URL so the guide video link can point at
        // it.
        StandIn.ok("Meter/getRepairVideo", "{\"list\":{\"video_online\":\"" + StandIn.url() + "v/online.mp4\"}}");
    }

    @Test
    public void sendsTheNetworkToTheMeterAndShowsTheOutcome() throws Exception {
        MeterWifiActivity wifi = Screen.open(MeterWifiActivity.class, "/deviceModule/meterWifi");
        assertEquals("Home", wifi.wifiNameView.getText().toString());
        // The guide video link becomes visible only once the video reply has arrived.
        StandIn.waitFor("the guide video", () -> wifi.videoOnlineView.getVisibility() == View.VISIBLE);
        // This screen asks for the video of brand 3, while the Chenyu tool below asks for brand 4.
        assertTrue(StandIn.request("Meter/getRepairVideo").contains("brand=3"));

        // Without a password, the next step is refused with a toast.
        wifi.nextButton.performClick();
        assertEquals("请先输入WIFI密码", Screen.toast());
        wifi.passwordEdit.setText("secret1");
        wifi.nextButton.performClick();
        // The config screen receives both the SSID and the BSSID of the network the phone is on.
        MeterWifiConfigActivity config = StandIn.startedActivity(MeterWifiConfigActivity.class);
        assertEquals("Home", config.mSsid);
        assertEquals("aa:bb:cc:dd:ee:ff", config.mBssid);

        config.tvWifiConfig.performClick();
        // The run is expected to end in the configuration failure dialog.
        StandIn.waitFor("the outcome", () -> Screen.dialogTexts().contains("WIFI配置失败，请重试!"));
    }

    @Test
    public void theChenyuToolAsksForLocationThenConfigures() throws Exception {
        ChenyuMeterWifiConfigActivity chenyu = Screen.open(ChenyuMeterWifiConfigActivity.class, "/deviceModule/chenyuMeterConfig");
        // On opening, the Chenyu tool shows its guide dialog first, and the dialog is confirmed
        // before the form is used.
        StandIn.waitFor("the guide", () -> Screen.dialogTexts().contains("配网须知"));
        StandIn.waitForRequest("Meter/getRepairVideo");
        assertTrue(StandIn.request("Meter/getRepairVideo").contains("brand=4"));
        Screen.clickInDialog(R.id.baseui_dialog_tv_confirm);
        // The name field shows the phone's SSID, Home.
        assertEquals("Home", ((android.widget.TextView) chenyu.findViewById(R.id.tv_meter_name)).getText().toString());

        // An empty password is refused with this screen's own toast text.
        chenyu.findViewById(R.id.tv_wifi_next).performClick();
        assertEquals("请输入wifi密码", Screen.toast());
        ((android.widget.EditText) chenyu.findViewById(R.id.et_wifi_password)).setText("secret1");
        chenyu.findViewById(R.id.tv_wifi_next).performClick();
        StandIn.waitFor("the outcome", () -> Screen.dialogTexts().contains("WIFI配置失败，请重试!"));
    }

    @Test
    public void theXinyuMeterGetsItsOwnNetworkFromTheServer() throws Exception {
        // The GPS provider is turned on before opening so the screen starts with location services
        // available.
        shadowOf((LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE))
                .setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        XinyuMeterConfigActivity xinyu = Screen.open(XinyuMeterConfigActivity.class, "/deviceModule/xinyuMeterConfig");
        assertEquals("Home", ((android.widget.TextView) xinyu.findViewById(R.id.tvMeterName)).getText().toString());
        // With no device code, the config button is refused with a toast.
        xinyu.findViewById(R.id.tvConfig).performClick();
        assertEquals("请扫描或输入设备码", Screen.toast());

        // The server maps device code 0042 to the meter's own network name and password.
        StandIn.ok("Meter/getXinyuDeviceStatus", "{\"ssid\":\"XY-0042\",\"password\":\"meterpw\"}");
        ((android.widget.EditText) xinyu.findViewById(R.id.etDeivceId)).setText("0042");
        ((android.widget.EditText) xinyu.findViewById(R.id.etWifiPassword)).setText("secret1");
        xinyu.findViewById(R.id.tvConfig).performClick();
        StandIn.waitForRequest("Meter/getXinyuDeviceStatus");
        // The device code goes out as meter_device_id.
        assertTrue(StandIn.request("Meter/getXinyuDeviceStatus").contains("meter_device_id=0042"));
        // The meter's network name from the reply replaces the SSID field's text.
        StandIn.waitFor("the meter's network", () -> "XY-0042".equals(((android.widget.TextView) xinyu.findViewById(R.id.tvSsid)).getText().toString()));
        // Configuring begins only after that, shown by its progress dialog.
        StandIn.waitFor("configuring", () -> Screen.dialogTexts().contains("配网中..."));
    }
}
