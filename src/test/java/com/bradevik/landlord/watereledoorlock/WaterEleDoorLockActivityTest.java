package com.bradevik.landlord.watereledoorlock;

import static org.junit.Assert.assertTrue;

import com.bradevik.componentservice.StandIn;
import com.bradevik.landlord.device.Screen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The entry screen of door lock, electricity meter and water meter: each tile opens its own screen. */
@RunWith(RobolectricTestRunner.class)
public class WaterEleDoorLockActivityTest {

    @Test
    public void theMeterTileOpensTheMeterList() throws Exception {
        StandIn.pointAppAtServer();
        WaterEleDoorLockActivity entry = StandIn.open(WaterEleDoorLockActivity.class);
        Screen.tapText(entry.getWindow().getDecorView(), "电表");
        EleMeterListActivity meters = StandIn.startedActivity(EleMeterListActivity.class);
        assertTrue(Screen.texts(meters).contains("电量提示"));
    }
}
