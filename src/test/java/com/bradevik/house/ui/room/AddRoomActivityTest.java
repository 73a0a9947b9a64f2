/*
 * Checks adding a room to a shared house, starting from the house's detail page. SHARED is the
 * detail reply with its rent way switched and one extra field. The test opens the detail screen
 * and goes through its "more actions" popup to the add-room form. It saves three times: the first
 * two saves are refused with a toast, one for each missing choice, and the third sends the room.
 * It then reads the parameters sent and waits for the sheet that offers the next step.
 */
package com.bradevik.house.ui.room;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.bradevik.basic.ui.dialog.BottomDoubleListDialogFragment;
import com.bradevik.basic.ui.dialog.BottomSheetListDialogFragment;
import com.bradevik.componentservice.StandIn;
import com.bradevik.house.R;
import com.bradevik.house.Screens;
import com.bradevik.house.ui.detail.HouseDetailActivityTest;
import com.bradevik.house.ui.detail.view.HouseDetailActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Job 27: a room added to a shared house from its detail: the room's fields checked, the room
 * sent, the next step offered.
 */
@RunWith(RobolectricTestRunner.class)
public class AddRoomActivityTest {

    /**
     * Replacing "1" with "2" keeps the length unchanged, so DETAIL's length minus one cuts off
     * exactly its closing brace before the extra field is added. If DETAIL ends in "...}", the
     * result ends in "...,\"is_access_push_house\":\"1\"}". DETAIL must end with that single brace
     * and no trailing whitespace.
     */
    private static final String SHARED = HouseDetailActivityTest.DETAIL.replace("\"hire_way\":\"1\"", "\"hire_way\":\"2\"")
            .substring(0, HouseDetailActivityTest.DETAIL.length() - 1) + ",\"is_access_push_house\":\"1\"}";

    @Before
    public void setUp() throws Exception {
        Screens.start();
    }

    @Test
    public void addsARoomToTheHouse() throws Exception {
        StandIn.ok("House/getDetail", SHARED);
        StandIn.ok("House/getBargainSpace", "{\"is_open_bargain\":0,\"bargain_top\":\"\",\"bargain_tips\":\"\",\"bargain_execute_time\":\"\"}");
        // The reply carries house_id 13, but the sent request is later expected to carry 11, the
        // id from the detail.
        StandIn.ok("Housepublish/supplementHouse", "{\"house_id\":\"13\"}");
        HouseDetailActivity detail = HouseDetailActivityTest.open();
        Screens.withText(detail.toolbar, "更多操作").performClick();
        Screens.tapRow(Screens.popup(), "添加房间");
        AddRoomActivity activity = StandIn.startedActivity(AddRoomActivity.class);
        // The activity's presenter field holds the form view, so the cast gives the test direct
        // access to its inputs.
        AddRoomViewImpl form = (AddRoomViewImpl) activity.presenter;
        // The room detail is read only after the bargain request, so the form has finished loading
        // first.
        Screens.waitForRequest("House/getBargainSpace");
        assertEquals("3-201", form.roomDetailView.getText().toString());

        // This first save has nothing chosen, so the rental status is the first check that fails.
        Screens.withText(form.toolbar, activity.getString(R.string.save)).performClick();
        assertEquals("请选择房间的出租状态", StandIn.toast());

        // Choosing the rented state is what later appears as house_status=1.
        Screens.tap(Screens.withText(activity.findViewById(android.R.id.content), "已出租"));
        form.roomNameInput.setText("C室");
        form.rentAreaInput.setText("12");
        Screens.withText(form.toolbar, activity.getString(R.string.save)).performClick();
        assertEquals("请选择房间的卧型/朝向", StandIn.toast());
        Screens.tap(form.directionView);
        BottomDoubleListDialogFragment picker = Screens.dialog(activity.getSupportFragmentManager(), BottomDoubleListDialogFragment.class);
        // The picker is confirmed with its default selection in both columns.
        Screens.shown(picker).findViewById(R.id.blt_tv_confirm).performClick();
        Screens.idle();
        // The two chosen columns are shown joined by a dash, so any default pair passes this
        // check.
        assertTrue(form.directionView.getText().toString().contains("-"));
        form.monthRentInput.setText("1500");
        Screens.withText(form.toolbar, activity.getString(R.string.save)).performClick();
        Screens.waitForRequest("Housepublish/supplementHouse");
        String sent = StandIn.request("Housepublish/supplementHouse");
        // The house_id comes from the opened detail, not from the reply queued for this request.
        assertTrue(sent, sent.contains("house_id=11") && sent.contains("rent_area=12") && sent.contains("month_rent=1500")
                && sent.contains("room_name_alias=C室") && sent.contains("house_status=1"));
        Screens.waitFor("the next step", () -> Screens.dialog(activity.getSupportFragmentManager(), BottomSheetListDialogFragment.class) != null);
        BottomSheetListDialogFragment next = Screens.dialog(activity.getSupportFragmentManager(), BottomSheetListDialogFragment.class);
        assertNotNull(Screens.withText(Screens.shown(next), "继续添加房间"));
    }
}
