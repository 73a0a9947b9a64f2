/*
 * Checks the house picker opened by route with choose_type 4 and entrance 1. It loads the
 * subdistricts and their houses in one request and lists the first subdistrict's rooms. Tapping
 * another subdistrict lists that one's rooms, and tapping a room finishes the picker with
 * RESULT_OK, its house id and its address.
 */
package com.bradevik.house.ui.choose;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.bradevik.basic.router.Router;
import com.bradevik.componentservice.StandIn;
import com.bradevik.house.Screens;
import com.bradevik.house.ui.choose.view.ChooseHouseActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Job 25: the house picker opened by its route: the subdistricts and their houses, another
 * subdistrict, a room handed back to the caller.
 */
@RunWith(RobolectricTestRunner.class)
public class ChooseHouseActivityTest {

    /**
     * Two subdistricts. River Bank's single room has an empty house_address, and the list shows
     * that room as 整套出租. Picking it returns house id 21 and "River Bank8-1", the subdistrict name
     * joined to the room detail.
     */
    private static final String HOUSES = "[{\"subdistrict_id\":5,\"subdistrict_name\":\"Green Court\",\"houseList\":["
            + "{\"room_detail\":\"3-201\",\"room_list\":[{\"house_id\":\"11\",\"house_address\":\"A室\"},{\"house_id\":\"12\",\"house_address\":\"B室\"}]}]},"
            + "{\"subdistrict_id\":6,\"subdistrict_name\":\"River Bank\",\"houseList\":["
            + "{\"room_detail\":\"8-1\",\"room_list\":[{\"house_id\":\"21\",\"house_address\":\"\"}]}]}]";

    @Before
    public void setUp() throws Exception {
        Screens.start();
    }

    @Test
    public void picksARoomForTheCaller() throws Exception {
        StandIn.ok("Contract/getHouseListByCoId", HOUSES);
        Bundle bundle = new Bundle();
        bundle.putInt("choose_type", 4);
        bundle.putInt("entrance", 1);
        Router.getInstance().navigateWithBundle("/houseModule/chooseHouse", bundle);
        ChooseHouseActivity activity = StandIn.startedActivity(ChooseHouseActivity.class);
        Screens.waitFor("the houses", () -> Screens.shows(activity.rvHouses, "B室"));
        // The houses request must send is_renting=0.
        assertTrue(StandIn.request("Contract/getHouseListByCoId").contains("is_renting=0"));
        assertTrue(Screens.shows(activity.rvSubs, "River Bank"));

        Screens.tapRow(activity.rvSubs, "River Bank");
        Screens.waitFor("the other houses", () -> Screens.shows(activity.rvHouses, "整套出租"));
        // Tapping the room finishes the screen at once; tapRow idles after its click, so
        // isFinishing can be checked right away.
        Screens.tapRow(activity.rvHouses, "整套出租");
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        Intent result = shadowOf(activity).getResultIntent();
        assertEquals("21", result.getStringExtra("houseId"));
        assertEquals("River Bank8-1", result.getStringExtra("detailAddress"));
    }
}
