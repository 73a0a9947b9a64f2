/*
 * Opens each meter alert list and checks the labelled row texts and the first page request. It
 * then taps the first row and checks that the meter screen is started with that row's house_id as
 * houseId.
 */
package com.bradevik.landlord.device.meter.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.bradevik.componentservice.StandIn;
import com.bradevik.landlord.R;
import com.bradevik.landlord.device.Screen;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

/** The meter alerts: meters reading abnormally and meters gone offline, each leading to its meter. */
@RunWith(RobolectricTestRunner.class)
public class MeterAlertsTest {

    /**
     * Runs before each test, so both lists send their requests to StandIn.
     */
    @Before
    public void pointAppAtServer() throws Exception {
        StandIn.pointAppAtServer();
    }

    /**
     * Clicks the row at position 0; findViewByPosition returns null until that row is laid out, so
     * callers call it only after waiting for the row's text.
     */
    private static void tapFirstRow(RecyclerView rows) {
        rows.getLayoutManager().findViewByPosition(0).performClick();
    }

    @Test
    public void listsTheAbnormalMetersAndOpensOne() throws Exception {
        // A count of 1 with one row; each field is shown after its own label.
        StandIn.ok("Smartdevice/abnormalMeterList", "{\"count\":1,\"list\":[{\"house_id\":\"41\",\"room_address\":\"Green Court 2-301\","
                + "\"meters_vendor\":\"Xinyu\",\"meters_abnormal_info\":\"reading jumped\"}]}");
        AbnormalMeterNoticeActivity alerts = Screen.open(AbnormalMeterNoticeActivity.class, "/deviceModule/smartMetersAbnormalElectricityList");
        StandIn.waitFor("the abnormal meters", () -> Screen.texts(alerts).contains("异常情况：reading jumped"));
        assertTrue(Screen.texts(alerts).containsAll(java.util.List.of("房源地址：Green Court 2-301", "电表厂商：Xinyu")));
        String sent = StandIn.firstRequest("Smartdevice/abnormalMeterList");
        // The first request asks for page one with a size of 20, as P=1 and S=20.
        assertTrue(sent, sent.contains("P=1") && sent.contains("S=20"));

        tapFirstRow(alerts.findViewById(R.id.rvList));
        Intent meter = Shadows.shadowOf(alerts).getNextStartedActivity();
        assertEquals(IntelligentMeterActivity.class.getName(), meter.getComponent().getClassName());
        // house_id 41 becomes the houseId extra that IntelligentMeterActivity is opened with in
        // its own test.
        assertEquals("41", meter.getStringExtra("houseId"));
    }

    @Test
    public void listsTheOfflineMetersAndOpensOne() throws Exception {
        // room_num is shown after its label, and abnormal_type 2 appears as the offline text
        // checked below.
        StandIn.ok("Smartdevice/offlineMeterList", "{\"count\":1,\"list\":[{\"house_id\":\"42\",\"room_address\":\"Green Court\","
                + "\"room_num\":\"2-302\",\"abnormal_type\":2}]}");
        MeterAbnormalOfflineActivity offline = Screen.open(MeterAbnormalOfflineActivity.class, "/deviceModule/smartMetersAbnormalOfflineList");
        StandIn.waitFor("the offline meters", () -> Screen.texts(offline).contains("房间号：2-302"));
        assertTrue(Screen.texts(offline).contains("异常离线"));
        assertTrue(StandIn.firstRequest("Smartdevice/offlineMeterList").contains("P=1"));

        tapFirstRow(offline.findViewById(R.id.rvList));
        assertEquals("42", Shadows.shadowOf(offline).getNextStartedActivity().getStringExtra("houseId"));
    }
}
