/*
 * Exercises house-management flows under Robolectric. The rent-status list, opened by route, sets
 * chosen vacant rooms to let. With nothing chosen it shows a toast; one chosen room is sent after
 * a confirmation dialog and removed without a reload; select-all leaves out a room flagged as
 * cancelling its promotion. On the house detail screen, the area dialog refuses an area under 10
 * and saves a valid one. The orientation sheet's two wheels pick a room type and a direction,
 * which are sent as numbers and shown as words.
 */
package com.bradevik.house.ui.manage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.bradevik.basic.altertdialog.AlterDialogFragment;
import com.bradevik.basic.router.Router;
import com.bradevik.basic.widgets.datepicker.common.DataPicker;
import com.bradevik.componentservice.StandIn;
import com.bradevik.house.R;
import com.bradevik.house.Screens;
import com.bradevik.house.ui.detail.ChooseOrientationAndBedroomTypeDialogFragment;
import com.bradevik.house.ui.detail.HouseDetailActivityTest;
import com.bradevik.house.ui.detail.view.HouseDetailActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Arrays;

/**
 * Job 28: rooms set to let from the rent-status list opened by its route; a room's area edited on
 * its detail, a too small one refused; a room's type and direction picked on their wheels.
 */
@RunWith(RobolectricTestRunner.class)
public class ManageRentStatusActivityTest {

    /**
     * Vacant rooms A, B and 58 more: more than the screen shows, so that the list's load-more row
     * stays out of sight and no further page (which the stand-in would answer with the same rooms)
     * is asked for.
     */
    private static String vacant() {
        // Builds rooms with ids 11 to 70 and room_detail 3-201 to 3-260; only the first two are
        // named A and B, so A has id 11 and B has id 12, as the later checks expect.
        StringBuilder rooms = new StringBuilder();
        for (int i = 0; i < 60; i++) {
            String name = i == 0 ? "A" : i == 1 ? "B" : "R" + i;
            // A comma goes before every room but the first, which keeps the array valid JSON.
            rooms.append(i == 0 ? "" : ",").append("{\"id\":\"").append(11 + i).append("\",\"room_detail\":\"3-")
                    .append(201 + i).append("\",\"room_name\":\"").append(name).append("\",\"contract_id\":\"0\"}");
        }
        // kongfang and room_count both equal the 60 rooms built above.
        return "{\"is_access_72\":1,\"kongfang\":60,\"house_list\":[{\"subdistrict_id\":\"5\","
                + "\"substrict_name\":\"Green Court\",\"room_count\":60,\"room_list\":[" + rooms + "]}]}";
    }

    @Before
    public void setUp() throws Exception {
        Screens.start();
    }

    private static AlterDialogFragment confirmation(androidx.fragment.app.FragmentActivity activity) {
        // Idles after finding the dialog so that its view exists before the caller reads
        // getDialog().
        AlterDialogFragment dialog = Screens.dialog(activity.getSupportFragmentManager(), AlterDialogFragment.class);
        Screens.idle();
        return dialog;
    }

    @Test
    public void setsChosenRoomsToLet() throws Exception {
        StandIn.ok("Housemanage/getHouseList", vacant());
        StandIn.ok("Housemanage/setHouseStatus", "\"\"");
        Router.getInstance().navigateTo("/houseModule/rentStatusList");
        ManageRentStatusActivity activity = StandIn.startedActivity(ManageRentStatusActivity.class);
        Screens.waitFor("the vacant rooms", () -> Screens.shows(activity.recyclerView, "房间B"));
        assertTrue(StandIn.request("Housemanage/getHouseList").contains("type=1"));

        activity.btnSetRented.performClick();
        // With no room chosen the button sends nothing and only shows a toast.
        assertEquals("您还一套房子都没选呢~", StandIn.toast());

        Screens.idle();
        // A room cell shows its room_detail and name on two lines, so the whole text is matched.
        View roomA = Screens.withText(activity.recyclerView, "3-201\n房间A");
        roomA.performClick();
        activity.btnSetRented.performClick();
        AlterDialogFragment confirm = confirmation(activity);
        Screens.withText(confirm.getDialog().getWindow().getDecorView(), activity.getString(R.string.confirm)).performClick();
        Screens.waitForRequest("Housemanage/setHouseStatus");
        String sent = StandIn.request("Housemanage/setHouseStatus");
        // Only room A, id 11, is sent, inside a JSON array, together with type=2.
        assertTrue(sent, sent.contains("house_ids=[\"11\"]") && sent.contains("type=2"));
        Screens.waitFor("the room leaves the list", () -> !Screens.shows(activity.recyclerView, "房间A"));
        assertTrue(Screens.shows(activity.recyclerView, "房间B"));
        // The let room leaves the list without a second load: the log holds exactly one
        // getHouseList request.
        assertEquals(1, StandIn.log().stream().filter(line -> line.contains("/Housemanage/getHouseList")).count());
    }

    @Test
    public void selectAllLeavesOutARoomCancellingItsPromotion() throws Exception {
        // Only room A gets the is_apply_cancel_market_promotion flag, because its name text occurs
        // once in the body.
        StandIn.ok("Housemanage/getHouseList", vacant().replace("\"room_name\":\"A\",", "\"room_name\":\"A\",\"is_apply_cancel_market_promotion\":\"1\","));
        StandIn.ok("Housemanage/setHouseStatus", "\"\"");
        Router.getInstance().navigateTo("/houseModule/rentStatusList");
        ManageRentStatusActivity activity = StandIn.startedActivity(ManageRentStatusActivity.class);
        Screens.waitFor("the vacant rooms", () -> Screens.shows(activity.recyclerView, "房间B"));
        Screens.idle();
        activity.recyclerView.findViewById(R.id.tvSelectAll).performClick();
        activity.btnSetRented.performClick();
        AlterDialogFragment confirm = confirmation(activity);
        Screens.withText(confirm.getDialog().getWindow().getDecorView(), activity.getString(R.string.confirm)).performClick();
        Screens.waitForRequest("Housemanage/setHouseStatus");
        String sent = StandIn.request("Housemanage/setHouseStatus");
        // Select-all sends B, id 12, but leaves out the flagged A, id 11.
        assertTrue(sent, sent.contains("\"12\"") && !sent.contains("\"11\""));
    }

    @Test
    public void editsTheAreaOnTheDetail() throws Exception {
        StandIn.ok("House/getDetail", HouseDetailActivityTest.DETAIL);
        StandIn.ok("House/updateRoomArea", "\"\"");
        HouseDetailActivity detail = HouseDetailActivityTest.open();
        detail.tvArea.performClick();
        View dialog = confirmation(detail).getDialog().getWindow().getDecorView();
        EditText input = Screens.first(dialog, EditText.class);
        assertEquals("整套面积", Screens.texts(dialog).get(0));
        // The dialog opens on the area taken from DETAIL, 60.
        assertEquals("60", input.getText().toString());
        input.setText("8");
        Screens.withText(dialog, detail.getString(R.string.confirm)).performClick();
        // 8 is under the minimum of 10, so the error shows and no updateRoomArea request is
        // logged.
        assertTrue(Screens.shows(dialog, "整套面积最小面积为10"));
        assertFalse(StandIn.log().stream().anyMatch(line -> line.contains("House/updateRoomArea")));
        input.setText("75");
        Screens.withText(dialog, detail.getString(R.string.confirm)).performClick();
        Screens.waitForRequest("House/updateRoomArea");
        assertTrue(StandIn.request("House/updateRoomArea").contains("rent_area=75"));
        // The saved area is redrawn with its unit once the reply arrives.
        Screens.waitFor("the new area", () -> Screens.shows(detail.svContainer, "75㎡"));
    }

    /** On a phone's height, where the sheet opens whole. */
    @Test
    @Config(qualifiers = "w411dp-h800dp")
    public void picksTheRoomTypeAndDirection() throws Exception {
        // Switches hire_way from "1" to "2" and adds room name A. The replace matches only if
        // DETAIL holds hire_way as the exact string "1".
        StandIn.ok("House/getDetail", HouseDetailActivityTest.DETAIL.replace("\"hire_way\":\"1\"", "\"hire_way\":\"2\",\"room_name\":\"A\""));
        StandIn.ok("House/updateRoomDirection", "\"\"");
        HouseDetailActivity detail = HouseDetailActivityTest.open();
        TextView orientation = detail.findViewById(R.id.tvOrientation);
        // With no direction set, the row reads 无.
        assertEquals("无", orientation.getText().toString());
        Screens.tap(orientation);
        View sheet = Screens.shown(Screens.dialog(detail.getSupportFragmentManager(), ChooseOrientationAndBedroomTypeDialogFragment.class));
        DataPicker type = sheet.findViewById(R.id.data_picker_bedroom_type);
        DataPicker direction = sheet.findViewById(R.id.data_picker_orientation);
        assertEquals(Arrays.asList("主卧", "次卧"), type.getDataList());
        assertEquals(Arrays.asList("东", "南", "西", "北"), direction.getDataList());

        // 次卧, one row below 主卧; 西, two rows below 东
        StandIn.tapWheelRow(type, 1);
        StandIn.tapWheelRow(direction, 2);
        // The wheel selection settles after the taps, so the test polls for it.
        Screens.waitFor("the wheels settle", () -> "次卧".equals(type.getCurrentData()) && "西".equals(direction.getCurrentData()));
        Screens.tap(Screens.withText(sheet, "确定"));
        Screens.waitForRequest("House/updateRoomDirection");
        String sent = StandIn.request("House/updateRoomDirection");
        // The values sent are 1-based positions: 次卧 at index 1 is room_type 2, and 西 at index 2 is
        // room_direction 3. house_id 11 comes from DETAIL.
        assertTrue(sent, sent.contains("room_type=2") && sent.contains("room_direction=3") && sent.contains("house_id=11"));
        // The row then shows the direction and the type joined by a dash.
        Screens.waitFor("the chosen words", () -> "西-次卧".equals(orientation.getText().toString()));
    }
}
