/*
 * Follows one room's water meter from the house detail page. The smart-device button and its popup
 * open the meter screen. Its reading, refresh, top-up dialog and records menu are each checked
 * against set replies. The ids picked up on the way, house_id 11 and water_id W7, must reach every
 * later request. meter() builds the meter body varying only the remaining amount, and is used both
 * for the first read and as the top-up's reply.
 */
package com.bradevik.landlord.device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;

import com.bradevik.componentservice.StandIn;
import com.bradevik.house.Screens;
import com.bradevik.house.ui.detail.HouseDetailActivityTest;
import com.bradevik.house.ui.detail.view.HouseDetailActivity;
import com.bradevik.house.ui.watermeter.WaterMeterActivity;
import com.bradevik.house.ui.watermeter.WaterMeterRechargeRecodeActivity;
import com.bradevik.landlord.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The water meter of a room: what is left, refreshing it, topping it up from ten yuan, and its recharge records. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class WaterMeterTest {

    /**
     * Every field but remain_value is fixed, so a later reply differs from the first only in what
     * is left.
     */
    private static String meter(String remaining) {
        return "{\"water_id\":\"W7\",\"room_detail\":\"2-301\",\"remain_value\":\"" + remaining + "\",\"last_refresh_time\":\"09:00\","
                + "\"price\":\"4.2\",\"use_mode\":\"prepaid\",\"status_mode\":\"1\",\"net\":\"online\"}";
    }

    @Test
    public void showsRefreshesAndTopsUpTheWaterMeter() throws Exception {
        Screens.start();
        StandIn.ok("Smartwater/getDetail", meter("3.5"));
        // reached from a house with a water meter: the detail's smart-device button, then the water row
        StandIn.ok("House/getDetail", HouseDetailActivityTest.DETAIL.replace("\"is_bind_meter\":0", "\"is_bind_meter\":0,\"has_water_meter\":1"));
        HouseDetailActivity detail = HouseDetailActivityTest.open();
        // The button can exist before layout gives it a width, so the wait covers both conditions
        // before it is tapped.
        Screens.waitFor("the smart-device button", () -> {
            View button = Screens.withText(detail.getWindow().getDecorView(), "智能设备");
            return button != null && button.getWidth() > 0;
        });
        Screens.tap(Screens.withText(detail.getWindow().getDecorView(), "智能设备"));
        Screens.tap(Screens.withText(Screens.popup(), "智能水表"));
        WaterMeterActivity water = StandIn.startedActivity(WaterMeterActivity.class);
        StandIn.waitFor("the meter", () -> Screen.texts(water).contains("3.5 吨"));
        // status_mode "1" is shown as 开阀.
        assertTrue(Screen.texts(water).containsAll(java.util.List.of("2-301", "4.2", "开阀", "online")));
        assertTrue(StandIn.request("Smartwater/getDetail").contains("house_id=11"));

        // The refresh reply carries just the new reading and time, which replace the ones shown.
        StandIn.ok("Smartwater/refreshWater", "{\"remain_value\":\"3.1\",\"last_refresh_time\":\"10:00\"}");
        Screens.withText(water.getWindow().getDecorView(), "刷新").performClick();
        StandIn.waitFor("the new reading", () -> Screen.texts(water).contains("3.1 吨"));
        assertTrue(StandIn.request("Smartwater/refreshWater").contains("water_id=W7"));

        StandIn.ok("Smartwater/rechargeWater", meter("8.0"));
        View topUp = Screens.withText(water.getWindow().getDecorView(), "充值");
        topUp.performClick();
        EditText amount = Screen.dialog().findViewById(R.id.et_content);
        assertEquals("水表充值", Screen.dialogTexts().get(0));
        assertEquals("", amount.getText().toString());
        amount.setText("9.5");
        // The top-up is confirmed through blt_tv_negative. 9.5 is under the ten-yuan floor, so the
        // dialog shows the hint and nothing is sent.
        Screen.clickInDialog(R.id.blt_tv_negative);
        assertTrue(Screen.dialogTexts().contains("请输入金额，最低10元起"));
        assertNull(StandIn.request("Smartwater/rechargeWater"));
        amount.setText("20");
        Screen.clickInDialog(R.id.blt_tv_negative);
        // The screen then shows the remain_value from the top-up reply, 8.0.
        StandIn.waitFor("the topped-up meter", () -> Screen.texts(water).contains("8.0 吨"));
        String sent = StandIn.request("Smartwater/rechargeWater");
        assertTrue(sent, sent.contains("recharge_amount=20") && sent.contains("water_id=W7") && sent.contains("house_id=11"));

        // the recharge records are the toolbar's menu
        StandIn.ok("Smartwater/rechargeRecord", "[{\"recharge_time\":\"2024-05-02 10:00\",\"recharge_amount\":\"20\","
                + "\"recharge_status\":\"成功\",\"recharge_from\":\"房东\"}]");
        Screens.tap(Screens.withText(water.getWindow().getDecorView(), "充值记录"));
        WaterMeterRechargeRecodeActivity records = StandIn.startedActivity(WaterMeterRechargeRecodeActivity.class);
        StandIn.waitFor("the recharge records", () -> Screen.texts(records).contains("2024-05-02 10:00"));
        sent = StandIn.request("Smartwater/rechargeRecord");
        assertTrue(sent, sent.contains("water_id=W7") && sent.contains("house_id=11"));
    }
}
