package com.bradevik.house.ui.add;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.bradevik.basic.router.Router;
import com.bradevik.basic.ui.dialog.BottomDoubleListDialogFragment;
import com.bradevik.basic.ui.dialog.BottomThreeListDialogFragment;
import com.bradevik.common.activity.search.view.CommonSearchActivity;
import com.bradevik.componentservice.StandIn;
import com.bradevik.componentservice.entity.Subdistrict;
import com.bradevik.house.R;
import com.bradevik.house.Screens;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;

/**
 * Job 18: adding a house opened by its route: the subdistrict from the search page, the bargain
 * settings loaded, a missing house number refused, a viewing linkman added.
 */
@RunWith(RobolectricTestRunner.class)
public class AddHouseActivityTest {

    /**
     * Runs before every test so the router's current screen is the one this test opens, not one
     * left from the test before.
     */
    @Before
    public void setUp() throws Exception {
        Screens.start();
    }

    /**
     * The subdistrict the search page returns. Its id 5 must come back as subdistrict_id=5 in the
     * linkman request, and its name and address are shown joined as "Green Court1 Park Rd".
     */
    private static Subdistrict greenCourt() {
        Subdistrict subdistrict = new Subdistrict();
        subdistrict.setSubId("5");
        subdistrict.setSubdistrictName("Green Court");
        subdistrict.setSubAddress("1 Park Rd");
        // The one template attribute. Its show name 楼栋 is the field named in the required-field
        // toast that the first test expects on save.
        Subdistrict.Temp building = new Subdistrict.Temp();
        building.setTemplateId("9");
        building.setTemplateAttrId("91");
        building.setAttrName("building");
        building.setShowName("楼栋");
        ArrayList<Subdistrict.Temp> temps = new ArrayList<>();
        temps.add(building);
        subdistrict.setTempList(temps);
        return subdistrict;
    }

    @Test
    public void picksTheSubdistrictAndAddsALinkman() throws Exception {
        // Replies are registered before the screen opens, so every request the flow makes finds
        // one. Bargaining is on here (is_open_bargain 1), and the top text is given so the test
        // can check that it is not shown.
        StandIn.ok("House/getBargainSpace", "{\"is_open_bargain\":1,\"fee_user_defined\":0,\"bargain_top\":\"不议价差额200元\",\"bargain_tips\":\"执行时间：\",\"bargain_execute_time\":\"2026-01-01\"}");
        StandIn.ok("Housepublish/addHouseConnect", "{\"server_user_id\":\"31\"}");
        StandIn.ok("Housepublish/getHouseConnect", "[{\"server_user_id\":\"31\",\"user_name\":\"Wang\",\"user_mobile\":\"13912345678\"}]");
        // The screen is opened by its route, as the app opens it, and the started AddHouseActivity
        // is then taken from StandIn.
        Router.getInstance().navigateTo("/houseModule/inputHouse");
        AddHouseActivity activity = StandIn.startedActivity(AddHouseActivity.class);
        // Until a subdistrict is chosen, the select layout shows; once the result arrives it must
        // be GONE.
        assertEquals(View.VISIBLE, activity.selectLayout.getVisibility());

        activity.subdistrictSearchView.performClick();
        ShadowActivity.IntentForResult search = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(CommonSearchActivity.class.getName(), search.intent.getComponent().getClassName());
        // The click must start the search page for a result, with searchType 3 as its extra.
        assertEquals(3, search.intent.getIntExtra("searchType", -1));
        // Delivers greenCourt as RESULT_OK for the same intent the screen started, so the screen's
        // result handling runs as it would on a device.
        shadowOf(activity).receiveResult(search.intent, Activity.RESULT_OK, new Intent().putExtra("subdistrict", greenCourt()));
        // Waits for the bargain request that follows the pick, so the form check below runs after
        // the reply is in.
        Screens.waitForRequest("House/getBargainSpace");
        // rooms to let separately: the whole-house bargain row stays hidden
        Screens.waitFor("the form", () -> Screens.shows(activity.contentLayout, "Green Court1 Park Rd"));
        assertFalse(Screens.shows(activity.contentLayout, "不议价差额200元"));
        assertEquals(View.GONE, activity.selectLayout.getVisibility());
        assertEquals("Green Court1 Park Rd", activity.subdistrictText.getText().toString());

        // the whole house asks for its area, rent and rent status
        Screens.tap(Screens.withText(activity.houseTypeSwitch, "整租"));
        // isShown also requires every parent to be visible, so this proves the whole-house area
        // field really appears on that tab.
        assertTrue(activity.findViewById(R.id.etAreaOfAll).isShown());
        assertTrue(Screens.shows(activity.contentLayout, "未出租"));
        // Back on 合租 before the save check, so the first test's save runs with the tab it opened
        // with.
        Screens.tap(Screens.withText(activity.houseTypeSwitch, "合租"));

        // the house number is required
        Screens.withText(activity.toolbar, activity.getString(R.string.save)).performClick();
        // With no building value the save is refused, and the toast names the template's show
        // name.
        assertEquals("请输入楼栋后再试", StandIn.toast());

        // a new viewing linkman
        Screens.idle();
        // Screens.tap throws unless the button is laid out, shown and nonzero in size. The idle
        // before it lets the toast and layout settle.
        Screens.tap(activity.findViewById(R.id.bltTvAddLinkman));
        // Screens.dialog idles before searching the manager, so the fragment the tap committed is
        // found there.
        AddLinkmanDialog dialog = Screens.dialog(activity.getSupportFragmentManager(), AddLinkmanDialog.class);
        assertNotNull(dialog);
        dialog.nameEdit.setText("Wang");
        // A three-digit mobile must be rejected with the toast below before a valid one is tried.
        dialog.mobileEdit.setText("139");
        dialog.confirmButton.performClick();
        assertEquals("请输入正确的手机号", StandIn.toast());
        Screens.idle();
        dialog.mobileEdit.setText("13912345678");
        dialog.confirmButton.performClick();
        // Waits for the linkman list request, then reads the add request's body. That body must
        // carry the subdistrict id and both typed values.
        Screens.waitForRequest("Housepublish/getHouseConnect");
        String sent = StandIn.request("Housepublish/addHouseConnect");
        // The body is passed as the message, so a failing check prints what was sent.
        assertTrue(sent, sent.contains("subdistrict_id=5") && sent.contains("user_name=Wang") && sent.contains("user_mobile=13912345678"));
    }

    @Test
    public void savesATwoDigitFloor() throws Exception {
        // Bargaining is off here, so the form has no bargain row to fill.
        StandIn.ok("House/getBargainSpace", "{\"is_open_bargain\":0,\"fee_user_defined\":0}");
        // The save reply's data is an empty JSON string.
        StandIn.ok("Housepublish/doSave", "\"\"");
        Router.getInstance().navigateTo("/houseModule/inputHouse");
        AddHouseActivity activity = StandIn.startedActivity(AddHouseActivity.class);
        activity.subdistrictSearchView.performClick();
        ShadowActivity.IntentForResult search = shadowOf(activity).getNextStartedActivityForResult();
        shadowOf(activity).receiveResult(search.intent, Activity.RESULT_OK, new Intent().putExtra("subdistrict", greenCourt()));
        Screens.waitForRequest("House/getBargainSpace");
        Screens.waitFor("the form", () -> Screens.shows(activity.contentLayout, "Green Court1 Park Rd"));

        // a whole house on floor 12 of 30, with a lift, already let
        Screens.tap(Screens.withText(activity.houseTypeSwitch, "整租"));
        // The first EditText in the house-number list takes building value 3, which keeps the
        // required-field check from refusing this save.
        Screens.first(activity.findViewById(R.id.rvHouseNumber), EditText.class).setText("3");
        Screens.tap(activity.findViewById(R.id.bltTvCurrentHuxing));
        BottomThreeListDialogFragment huxing = Screens.dialog(activity.getSupportFragmentManager(), BottomThreeListDialogFragment.class);
        // Confirms the room-type picker with its initial choice.
        huxing.confirmButton.performClick();
        Screens.idle();
        Screens.tap(activity.findViewById(R.id.bltTvChooseFloor));
        BottomDoubleListDialogFragment floor = Screens.dialog(activity.getSupportFragmentManager(), BottomDoubleListDialogFragment.class);
        // The pickers are zero-based: index 11 is floor 12 and index 29 is 30 floors, giving the
        // label "第12层，共30层" asserted below.
        floor.leftPicker.selectItem(11, false);
        floor.rightPicker.selectItem(29, false);
        floor.confirmView.performClick();
        Screens.idle();
        assertEquals("第12层，共30层", ((TextView) activity.findViewById(R.id.bltTvChooseFloor)).getText().toString());
        // Tapping the lift option is what makes the save send is_elevator=1.
        Screens.tap(activity.findViewById(R.id.bltTvElevators));
        ((EditText) activity.findViewById(R.id.etAreaOfAll)).setText("60");
        ((EditText) activity.findViewById(R.id.llRent).findViewById(R.id.etRent)).setText("2500");
        Screens.tap(activity.findViewById(R.id.bltTvHasRent));

        Screens.withText(activity.toolbar, activity.getString(R.string.save)).performClick();
        Screens.waitForRequest("Housepublish/doSave");
        String saved = StandIn.request("Housepublish/doSave");
        // The floor travels as "12/30", with both numbers of two digits.
        assertTrue(saved, saved.contains("floor=12/30") && saved.contains("is_elevator=1"));
    }
}
