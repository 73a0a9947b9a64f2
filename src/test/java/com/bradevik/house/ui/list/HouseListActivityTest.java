/*
 * Opens the house list through its router path under Robolectric. It checks that the list shows
 * the rows from the list reply, re-requests them with the rent-status filter, starts the search
 * page and reports a one-key refresh. The tall-screen qualifier keeps the row's certificate button
 * drawn. A second test opens the list with a bundle naming a subdistrict and a room, and a third
 * test exercises the presenter's parameter builder alone, with no screen.
 */
package com.bradevik.house.ui.list;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.bradevik.basic.router.Router;
import com.bradevik.common.activity.search.view.CommonSearchActivity;
import com.bradevik.componentservice.StandIn;
import com.bradevik.house.R;
import com.bradevik.house.Screens;
import com.bradevik.house.ui.list.presenter.HouseSourcePresenter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import static org.robolectric.Shadows.shadowOf;

/**
 * Job 17: the house list opened by its route (on a tall screen, so that the house rows are drawn with
 * their certificate button), filtered by rent status, searched and refreshed.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h1400dp")
public class HouseListActivityTest {

    /**
     * One subdistrict holding two rooms, with status 0 and status 1; subdistrict_id 5 and
     * room_detail 3-201 match the bundle used in the second test.
     */
    private static final String LIST = "{\"house_list\":[{\"subdistrict_id\":5,\"substrict_name\":\"Green Court\","
            + "\"house_num_tao\":\"1\",\"house_num_jian\":\"2\",\"is_hire_way2\":1,\"room_detail\":\"3-201\","
            + "\"room_list\":[{\"house_id\":\"11\",\"room_name\":\"A\",\"status\":0,\"hire_way\":2},"
            + "{\"house_id\":\"12\",\"room_name\":\"B\",\"status\":1,\"hire_way\":2}]}],\"tp\":\"1\",\"cp\":\"1\"}";

    @Before
    public void setUp() throws Exception {
        Screens.start();
    }

    @Test
    public void listsFiltersSearchesAndRefreshesHouses() throws Exception {
        StandIn.ok("House/getList", LIST);
        StandIn.ok("House/refreshHouse", "\"\"");
        Router.getInstance().navigateTo("/houseModule/houseList");
        HouseListActivity activity = StandIn.startedActivity(HouseListActivity.class);
        // while loading, the loading page stands in the list's place
        Screens.waitFor("the houses", () -> {
            View list = activity.findViewById(R.id.rvData);
            // The list view may be absent while the loading page is up, so it is null-checked
            // before its text is searched.
            return list != null && Screens.shows(list, "Green Court") && Screens.shows(list, "上传资质");
        });

        // rent status filter: the second entry asks for let houses (house_status 1)
        activity.findViewById(R.id.flRentStatus).performClick();
        View popup = Screens.popup();
        assertNotNull(popup);
        Screens.withText(popup, "已租").performClick();
        Screens.waitFor("the filtered list", () -> {
            try {
                // Reading the request can throw before any getList call carrying the filter has
                // been recorded, so a throw counts as not yet and polling continues.
                return StandIn.request("House/getList").contains("house_status=1");
            } catch (Exception e) {
                return false;
            }
        });

        // search opens the search page
        activity.findViewById(R.id.ivSearch).performClick();
        Intent search = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(CommonSearchActivity.class.getName(), search.getComponent().getClassName());
        // The default of -1 makes a missing searchType extra fail the check instead of passing as
        // 0.
        assertEquals(0, search.getIntExtra("searchType", -1));

        // one-key refresh
        activity.findViewById(R.id.blt_tv_refresh).performClick();
        // The success message appears as a snackbar once the refresh reply is back.
        Screens.waitFor("the refresh message", () -> "一键刷新房源成功".equals(StandIn.snackbar(activity)));
    }

    @Test
    public void opensOnTheHouseJustAddedWithItsSubdistrictPicked() throws Exception {
        StandIn.ok("House/getList", LIST);
        android.os.Bundle bundle = new android.os.Bundle();
        bundle.putString("subId", "5");
        bundle.putString("roomDetail", "3-201");
        // The checks below expect this bundle to narrow the screen to one subdistrict, whose label
        // then shows in the window.
        bundle.putInt("entrance", 8);
        Router.getInstance().navigateWithBundle("/houseModule/houseList", bundle);
        HouseListActivity activity = StandIn.startedActivity(HouseListActivity.class);
        Screens.waitFor("the houses", () -> {
            View list = activity.findViewById(R.id.rvData);
            return list != null && Screens.shows(list, "Green Court");
        });
        assertTrue(Screens.shows(activity.getWindow().getDecorView(), "一个小区"));
    }

    @Test
    public void aResetListDropsTheSubdistrictsPickedBefore() {
        HouseSourcePresenter.ParamsBuilder params = new HouseSourcePresenter.ParamsBuilder();
        params.addSubdistricts("5");
        // reset must clear the subdistricts added before it, so only "7" is left in the JSON array
        // under subdistrict_id.
        params.reset();
        params.addSubdistricts("7");
        assertEquals("[\"7\"]", params.getParams().get("subdistrict_id"));
    }
}
