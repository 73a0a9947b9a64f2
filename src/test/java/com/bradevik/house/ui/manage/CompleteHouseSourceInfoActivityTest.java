/*
 * Opens the list of houses with incomplete information by route. It checks the counts on the two
 * tabs and that switching tabs re-requests the list with the other type. It then opens one room's
 * management page and, from there, its photo page. The list reply carries both tab counts and one
 * subdistrict with one room, and getHouseOtherInfo answers the room page.
 */
package com.bradevik.house.ui.manage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.bradevik.basic.router.Router;
import com.bradevik.componentservice.StandIn;
import com.bradevik.house.R;
import com.bradevik.house.Screens;
import com.bradevik.house.ui.media.view.HouseImageActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Job 24: the houses whose information is incomplete, opened by their route, by kind; one house's
 * state and the way to its photos.
 */
@RunWith(RobolectricTestRunner.class)
public class CompleteHouseSourceInfoActivityTest {

    /**
     * wutupian 1 and feirenzheng 4 are the counts the two tabs show. Room id 11 is the id the room
     * page request and the photo intent are checked for.
     */
    private static final String HOUSES = "{\"wutupian\":1,\"feirenzheng\":4,\"house_list\":[{\"subdistrict_id\":\"5\","
            + "\"substrict_name\":\"Green Court\",\"substrict_address\":\"1 Park Rd\",\"room_count\":1,"
            + "\"room_list\":[{\"id\":\"11\",\"room_detail\":\"3-201\",\"room_name\":\"A\",\"month_rent\":\"2500.00\"}]}]}";

    @Before
    public void setUp() throws Exception {
        Screens.start();
    }

    @Test
    public void listsTheHousesByKindAndShowsOne() throws Exception {
        StandIn.ok("Housemanage/getHouseList", HOUSES);
        StandIn.ok("Housemanage/getHouseOtherInfo", "{\"zhaozu_count\":\"0\",\"elvalio_count\":\"2\",\"is_house_info_id\":0}");
        Router.getInstance().navigateTo("/houseModule/perfectHouseInfoList");
        CompleteHouseSourceInfoActivity activity = StandIn.startedActivity(CompleteHouseSourceInfoActivity.class);
        Screens.waitFor("the houses", () -> Screens.shows(activity.housesRecyclerView, "Green Court(1间)"));
        // The first load asks for type 4; checking the second tab asks for type 5.
        assertTrue(StandIn.request("Housemanage/getHouseList").contains("type=4"));
        assertEquals("无招租图片(1间)", activity.waitingDealTab.getText().toString());
        assertEquals("非认证房源(4间)", activity.notNeedDealTab.getText().toString());

        activity.notNeedDealTab.setChecked(true);
        Screens.waitFor("the other kind", () -> {
            try {
                // Reading the request can throw before a matching call exists, which counts as not
                // yet sent.
                return StandIn.request("Housemanage/getHouseList").contains("type=5");
            } catch (Exception e) {
                return false;
            }
        });

        // one house: its photos and its verification state
        Screens.waitFor("the houses again", () -> Screens.shows(activity.housesRecyclerView, "¥2500"));
        activity.housesRecyclerView.findViewById(R.id.tvRoomInfo).performClick();
        ManageHouseInfoActivity info = StandIn.startedActivity(ManageHouseInfoActivity.class);
        // The verification text appears only after getHouseOtherInfo has answered, so waiting for
        // it ensures the photo count from that reply, 2, is already shown.
        Screens.waitFor("the house", () -> "未认证".contentEquals(info.houseVerifyInfo.getText()));
        assertTrue(StandIn.request("Housemanage/getHouseOtherInfo").contains("house_id=11"));
        assertEquals("2张", info.elvalioPhotoNumber.getText().toString());
        assertEquals("提交包租合同/房产证", info.uploadContractView.getText().toString());
        info.findViewById(R.id.viewDisplayHousePhotos).performClick();
        Intent photos = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(HouseImageActivity.class.getName(), photos.getComponent().getClassName());
        assertEquals("11", photos.getStringExtra("houseId"));
        // A default of 0 makes a missing hi_entrance extra fail the check.
        assertEquals(3, photos.getIntExtra("hi_entrance", 0));
    }
}
