/*
 * Opens the meter screen for house 12 in the setup and checks what it shows and sends. One test
 * cuts the supply, changes the price and switches to the meter's second house. The others open the
 * records screen, check a paging case where a failed page is asked for again, and check a detail
 * that failed to load, where the records link does nothing.
 */
package com.bradevik.landlord.device.meter.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.bradevik.componentservice.StandIn;
import com.bradevik.landlord.R;
import com.bradevik.landlord.device.Screen;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The smart meter: its reading, price and supply from the server, cutting the power, its other house, and its records. */
@RunWith(RobolectricTestRunner.class)
public class IntelligentMeterActivityTest {

    /**
     * The reply every test starts from. Tests change a field with String.replace, which only takes
     * effect while the replaced text matches this string exactly. meter_id 88 is what later
     * requests send, and the two houses give the meter its house tabs.
     */
    private static final String DETAIL = "{\"meter_id\":88,\"meter_address\":\"M-001\",\"house_title\":\"Room 1\","
            + "\"use_type\":1,\"current_value\":\"12.5\",\"remaining_capacity\":30.0,\"remaining_capacity_type\":1,"
            + "\"current_supply\":0,\"meter_status\":1,\"enable_state\":1,\"meter_price\":\"1.2\",\"is_openshare\":\"0\","
            + "\"houses\":[{\"house_id\":\"12\",\"house_title\":\"Room 1\",\"use_type\":1},"
            + "{\"house_id\":\"13\",\"house_title\":\"Room 2\",\"use_type\":1}]}";

    /**
     * Assigned in openMeter once the detail has loaded.
     */
    private IntelligentMeterActivity meter;

    @Before
    public void openMeter() throws Exception {
        StandIn.pointAppAtServer();
        StandIn.ok("Meter/meterDetail", DETAIL);
        meter = Screen.open(IntelligentMeterActivity.class, "/deviceModule/meterManage", "houseId", "12");
        // The title text matching house_title marks the detail as loaded.
        StandIn.waitFor("the meter detail", () -> "Room 1".equals(meter.houseTitleText.getText().toString()));
    }

    @Test
    public void showsTheMeterAndCutsThePower() throws Exception {
        // The houseId extra goes out as house_id.
        assertTrue(StandIn.request("Meter/meterDetail").contains("house_id=12"));
        assertEquals("12.5", meter.mainValueText.getText().toString());
        // remaining_capacity 30.0 is shown as the number was given, and the current_value string
        // is shown as is.
        assertEquals("30.0", meter.secondaryValueText.getText().toString());
        assertEquals("在线供电", meter.statusText.getText().toString());
        assertEquals("断电", meter.supplyStatusBtn.getText().toString());

        StandIn.ok("Meter/controlMeter", "\"\"");
        // The button opens a confirm dialog. Its positive button sends controlMeter with meter_id
        // 88 from the detail, house_id 12 from the extra, and execution_type=170.
        meter.supplyStatusBtn.performClick();
        Screen.clickInDialog(R.id.blt_tv_positive);
        StandIn.waitForRequest("Meter/controlMeter");
        String sent = StandIn.request("Meter/controlMeter");
        assertTrue(sent, sent.contains("meter_id=88") && sent.contains("house_id=12") && sent.contains("execution_type=170"));
        // After the reply the button and status texts both switch to the cut state, and the note
        // comes as a snackbar, not a toast.
        StandIn.waitFor("the supply flips", () -> "供电".equals(meter.supplyStatusBtn.getText().toString()));
        assertEquals("在线断电", meter.statusText.getText().toString());
        assertEquals("操作成功", StandIn.snackbar(meter));

        // a new price: the dialog is titled 调价, its empty field hints the unit
        StandIn.ok("Meter/savePrice", "\"\"");
        // The detail reply is swapped to price 1.5 before saving, so the price line waited for
        // below can come from a fresh detail.
        StandIn.ok("Meter/meterDetail", DETAIL.replace("\"meter_price\":\"1.2\"", "\"meter_price\":\"1.5\""));
        Screen.tapText(meter.getWindow().getDecorView(), "调价");
        EditText price = Screen.dialog().findViewById(R.id.et_content);
        assertEquals("调价", Screen.dialogTexts().get(0));
        // The field starts empty rather than holding the current price; only its hint shows the
        // unit.
        assertEquals("", price.getText().toString());
        assertEquals("单位:(元/度)", price.getHint().toString());
        price.setText("1.5");
        // In this dialog the save is on the button with the negative id, not the positive one.
        Screen.clickInDialog(R.id.blt_tv_negative);
        StandIn.waitForRequest("Meter/savePrice");
        sent = StandIn.request("Meter/savePrice");
        assertTrue(sent, sent.contains("meter_id=88") && sent.contains("price=1.5"));
        // The price line joins a fixed label, the saved price and the unit.
        StandIn.waitFor("the new price", () -> Screen.texts(meter).contains("电价：1.5元/度"));

        // the other house on this meter is the tab beside the first
        StandIn.ok("Meter/meterDetail", DETAIL.replace("\"meter_address\":\"M-001\",\"house_title\":\"Room 1\"",
                "\"meter_address\":\"M-002\",\"house_title\":\"Room 2\""));
        // The second house's tab loads that house's detail with house_id 13. The reply swaps the
        // address and title so the wait can tell the two apart.
        Screen.tapText(meter.getWindow().getDecorView(), "Room 2");
        StandIn.waitFor("the other house's meter", () -> "Room 2".equals(meter.houseTitleText.getText().toString()));
        assertTrue(StandIn.request("Meter/meterDetail").contains("house_id=13"));
    }

    @Test
    public void opensTheRecordsOfTheMeter() throws Exception {
        StandIn.ok("Meter/getByMeterOperation", "{\"searchList\":[{\"data_time\":\"2024-05\",\"data\":["
                + "{\"name\":\"Li\",\"create_value\":\"2024-05-02 10:00\",\"charge\":\"20\",\"money\":\"24\",\"status\":10}]}]}");
        // The records link opens MeterRecordActivity for the loaded meter.
        meter.linkText.performClick();
        MeterRecordActivity records = StandIn.startedActivity(MeterRecordActivity.class);
        StandIn.waitForRequest("Meter/getByMeterOperation");
        String sent = StandIn.firstRequest("Meter/getByMeterOperation");
        // The first records request carries meter_id 88 from the detail, type=1 and page=1.
        assertTrue(sent, sent.contains("meter_id=88") && sent.contains("type=1") && sent.contains("page=1"));
        StandIn.waitFor("the recharge records", () -> Screen.texts(records).contains("Li"));
        assertTrue(Screen.texts(records).containsAll(java.util.List.of("2024-05", "20", "24")));
    }

    @Test
    public void aPageOfRecordsThatFailedIsAskedForAgain() throws Exception {
        // The path as a whole fails, while requests with page=1 get their own success reply. Page
        // one therefore loads and any other page gets the failure.
        StandIn.reply("Meter/getByMeterOperation", "{\"code\":1,\"msg\":\"请求失败\"}");
        StandIn.ok("Meter/getByMeterOperation@page=1", "{\"searchList\":[{\"data_time\":\"2024-05\",\"data\":["
                + "{\"name\":\"Li\",\"create_value\":\"2024-05-02 10:00\",\"charge\":\"20\",\"money\":\"24\",\"status\":10}]}]}");
        meter.linkText.performClick();
        MeterRecordActivity records = StandIn.startedActivity(MeterRecordActivity.class);
        // the short first page asks for the second at once, and the server fails it
        StandIn.waitFor("the failed second page", () -> asked("Meter/getByMeterOperation", "page=2"));
        StandIn.waitFor("the first page", () -> Screen.texts(records).contains("Li"));
        StandIn.ok("Meter/getByMeterOperation@page=2", "{\"searchList\":[{\"data_time\":\"2024-04\",\"data\":["
                + "{\"name\":\"Wang\",\"create_value\":\"2024-04-09 09:00\",\"charge\":\"10\",\"money\":\"12\",\"status\":10}]}]}");
        // Load-more after the failure asks for page 2 again, and this time a reply for it has been
        // set.
        records.onRechargeLoadmore();
        StandIn.waitFor("the second page", () -> Screen.texts(records).contains("2024-04"));
    }

    @Test
    public void aMeterThatFailedToLoadIgnoresTheRecordsLink() throws Exception {
        // The detail fails, so the screen shows its retry text and no meter is ever loaded.
        StandIn.reply("Meter/meterDetail", "{\"code\":1,\"msg\":\"电表不存在\"}");
        IntelligentMeterActivity failed = Screen.open(IntelligentMeterActivity.class, "/deviceModule/meterManage", "houseId", "14");
        StandIn.waitFor("the failed detail", () -> Screen.texts(failed).contains("网络异常，点击重试"));
        failed.linkText.performClick();
        // With no meter loaded, the records link starts nothing.
        assertEquals(null, org.robolectric.Shadows.shadowOf(failed).getNextStartedActivity());
    }

    /**
     * Polled by waitFor. String.valueOf turns a missing request into "null", and an IOException
     * also gives false, so either case just keeps the wait polling.
     */
    private static boolean asked(String path, String part) {
        try {
            return String.valueOf(StandIn.request(path)).contains(part);
        } catch (java.io.IOException e) {
            return false;
        }
    }
}
