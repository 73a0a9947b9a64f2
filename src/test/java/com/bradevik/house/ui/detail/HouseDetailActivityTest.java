package com.bradevik.house.ui.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.bradevik.basic.altertdialog.AlterDialogFragment;
import com.bradevik.basic.router.Router;
import com.bradevik.basic.ui.dialog.BottomCheckableListDialogFragment;
import com.bradevik.componentservice.StandIn;
import com.bradevik.house.R;
import com.bradevik.house.Screens;
import com.bradevik.house.ui.detail.view.HouseDetailActivity;
import com.bradevik.house.ui.edit.EditHouseActivity;
import com.bradevik.house.ui.key.KeyLocationActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

/**
 * Job 19: a house's detail opened by its route, its listed price and remark changed in their
 * dialogs, its basic info edited (the key location picked on its page) and the house deleted from
 * the reloaded detail's menu.
 */
@RunWith(RobolectricTestRunner.class)
public class HouseDetailActivityTest {

    /**
     * Each test varies DETAIL with String.replace on exact substrings. If a substring stops
     * matching, that replace does nothing and the test runs on the unchanged detail.
     */
    public static final String DETAIL = "{\"house_id\":\"11\",\"subdistrict_id\":\"5\",\"subdistrict_name\":\"Green Court\","
            + "\"subdistrict_address\":\"1 Park Rd\",\"room_detail\":\"3-201\",\"hire_way\":\"1\",\"house_status\":0,"
            + "\"month_rent\":\"2500\",\"rent_area\":\"60\",\"house_floor\":\"电梯3/12层\",\"bedroom\":\"2\",\"livingroom\":\"1\","
            + "\"bathroom\":\"1\",\"is_show_checkhouse_btn\":1,\"is_access_30\":1,\"is_access_75\":1,\"is_contract\":0,"
            + "\"is_bind_meter\":0,\"trip_time_setting\":\"2026-12-20\",\"house_key_list\":[{\"house_key\":3,\"remarks\":\"\"}],"
            + "\"temp_list\":[{\"template_id\":\"9\",\"template_attr_id\":\"91\",\"attr_name\":\"building\",\"attr_val\":\"3\",\"show_name\":\"楼栋\"}]}";

    @Before
    public void setUp() throws Exception {
        Screens.start();
    }

    /**
     * Waits until the subdistrict name shows, so the detail reply has been drawn when the test
     * starts.
     */
    public static HouseDetailActivity open() {
        Bundle bundle = new Bundle();
        bundle.putString("houseId", "11");
        bundle.putInt("entrance", 2);
        Router.getInstance().navigateWithBundle("/houseModule/houseDetail", bundle);
        HouseDetailActivity activity = StandIn.startedActivity(HouseDetailActivity.class);
        Screens.waitFor("the detail", () -> Screens.shows(activity.svContainer, "Green Court"));
        return activity;
    }

    @Test
    public void showsEditsAndDeletesTheHouse() throws Exception {
        // Extends DETAIL with the extra flags this test's dialogs use, and with a land_remark for
        // the remark dialog to show.
        StandIn.ok("House/getDetail", DETAIL.replace("\"is_access_75\":1", "\"is_access_75\":1,\"is_access_71\":1,\"one_price_change\":1,\"land_remark\":\"钥匙在门卫\""));
        StandIn.ok("House/updateMonthRent", "\"\"");
        StandIn.ok("House/updateLandRemark", "\"\"");
        StandIn.ok("Housepublish/doSave", "\"\"");
        StandIn.ok("House/deleteHouse", "\"\"");
        HouseDetailActivity detail = open();
        assertTrue(StandIn.request("House/getDetail").contains("id=11"));
        assertTrue(Screens.shows(detail.svContainer, "3-201"));
        // rent_area 60 is shown with its ㎡ unit.
        assertTrue(Screens.shows(detail.svContainer, "60㎡"));

        // the listed price and the remark: each dialog is titled with what it edits and holds its value
        Screens.tap(detail.tvDisplayPrice);
        View price = Screens.dialog(detail.getSupportFragmentManager(), AlterDialogFragment.class).getDialog().getWindow().getDecorView();
        // The dialog's first shown text is its title, and its EditText holds month_rent.
        assertEquals("对外报价", Screens.texts(price).get(0));
        assertEquals("2500", Screens.first(price, EditText.class).getText().toString());
        Screens.first(price, EditText.class).setText("2550");
        Screens.withText(price, detail.getString(R.string.confirm)).performClick();
        Screens.waitForRequest("House/updateMonthRent");
        assertTrue(StandIn.request("House/updateMonthRent").contains("month_rent=2550"));
        // The remark dialog repeats the pattern: its title comes first and its EditText holds the
        // current remark.
        Screens.tap(detail.llRemark);
        View remark = Screens.dialog(detail.getSupportFragmentManager(), AlterDialogFragment.class).getDialog().getWindow().getDecorView();
        assertEquals("房东备注", Screens.texts(remark).get(0));
        assertEquals("钥匙在门卫", Screens.first(remark, EditText.class).getText().toString());
        Screens.first(remark, EditText.class).setText("钥匙在前台");
        Screens.withText(remark, detail.getString(R.string.confirm)).performClick();
        Screens.waitForRequest("House/updateLandRemark");
        assertTrue(StandIn.request("House/updateLandRemark").contains("land_remark=钥匙在前台"));

        // edit the basic info: a new rent and the key with the doorman
        detail.tvEditBaseInfo.performClick();
        EditHouseActivity edit = StandIn.startedActivity(EditHouseActivity.class);
        // The edit screen shows 2550, the price just confirmed, not the 2500 of the first reply.
        assertEquals("2550", edit.wholeRentInput.getText().toString());
        edit.wholeRentInput.setText("2600");
        Screens.tap(edit.findViewById(R.id.llKeyLocation));
        ShadowActivity.IntentForResult keyRequest = shadowOf(edit).getNextStartedActivityForResult();
        // The key page's recorded intent is launched by hand, as the platform would launch it.
        KeyLocationActivity keys = Screens.launch(KeyLocationActivity.class, keyRequest.intent);
        Screens.idle();
        // Tapping a key location finishes the key page at once with RESULT_OK and the chosen text.
        Screens.withText(keys.mRvKeyLocation, "门卫室").performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(keys).getResultCode());
        Intent picked = shadowOf(keys).getResultIntent();
        assertEquals("门卫室", picked.getStringExtra("key_location"));
        // Hands the key page's result to the edit screen for the same request intent.
        shadowOf(edit).receiveResult(keyRequest.intent, Activity.RESULT_OK, picked);
        assertEquals("门卫室", edit.keyLocationText.getText().toString());
        // getDetail is registered again with rent 2600 before saving, so the reload after the edit
        // shows the new rent; the wait for "2600" below relies on it.
        StandIn.ok("House/getDetail", DETAIL.replace("\"month_rent\":\"2500\"", "\"month_rent\":\"2600\""));
        Screens.withText(edit.toolbar, edit.getString(R.string.save)).performClick();
        Screens.waitForRequest("Housepublish/doSave");
        String saved = StandIn.request("Housepublish/doSave");
        // The doorman location is sent as house_key=5, while the detail held key 3.
        assertTrue(saved, saved.contains("month_rent=2600") && saved.contains("house_key=5"));
        Screens.waitFor("the edit screen closes", edit::isFinishing);
        assertEquals("编辑房源成功！", StandIn.toast());

        // delete with a reason, after confirming, from the detail the edit reloaded
        Screens.waitFor("the edited detail", () -> Screens.shows(detail.svContainer, "2600"));
        HouseDetailActivity activity = detail;
        Screens.tap(Screens.withText(activity.toolbar, "更多操作"));
        // Screens.popup returns the menu's content, and the delete row is found inside it.
        Screens.tapRow(Screens.popup(), "删除房源");
        BottomCheckableListDialogFragment reasons = Screens.dialog(activity.getSupportFragmentManager(), BottomCheckableListDialogFragment.class);
        assertNotNull(reasons);
        // The reasons dialog is a fragment, so its rows are searched in its own dialog window.
        Screens.tapRow(Screens.shown(reasons), "录错房源导致重复");
        // The confirm dialog is fetched after the reason is tapped, because it only appears then.
        AlterDialogFragment confirm = Screens.dialog(activity.getSupportFragmentManager(), AlterDialogFragment.class);
        Screens.idle();
        Screens.withText(confirm.getDialog().getWindow().getDecorView(), activity.getString(R.string.confirm)).performClick();
        Screens.waitForRequest("House/deleteHouse");
        String deleted = StandIn.request("House/deleteHouse");
        assertTrue(deleted, deleted.contains("house_id=11") && deleted.contains("delete_house_reason=录错房源导致重复"));
        Screens.waitFor("the detail closes", activity::isFinishing);
        assertEquals("删除房源成功！", StandIn.toast());
    }

    @Test
    public void keepsTheStatusOfAHouseUnderContract() throws Exception {
        // With is_contract 1, the edit screen must disable both rent-status radios.
        StandIn.ok("House/getDetail", DETAIL.replace("\"is_contract\":0", "\"is_contract\":1"));
        HouseDetailActivity detail = open();
        detail.tvEditBaseInfo.performClick();
        EditHouseActivity edit = StandIn.startedActivity(EditHouseActivity.class);
        assertFalse(edit.wholeOccupiedRadio.isEnabled());
        assertFalse(edit.wholeVacantRadio.isEnabled());
    }

    @Test
    public void editsARoomWithNoDirectionOrFloor() throws Exception {
        // Switches to hire way 2 and removes house_floor entirely, so the edit screen gets no
        // direction and no floor.
        StandIn.ok("House/getDetail", DETAIL.replace("\"hire_way\":\"1\"", "\"hire_way\":\"2\"").replace("\"house_floor\":\"电梯3/12层\",", ""));
        HouseDetailActivity detail = open();
        detail.tvEditBaseInfo.performClick();
        EditHouseActivity edit = StandIn.startedActivity(EditHouseActivity.class);
        // A room with no direction shows its type followed by a bare dash.
        assertEquals("次卧-", edit.roomTypeDirectionText.getText().toString());
        // With no house_floor, the floor text stays empty.
        assertEquals("", edit.floorText.getText().toString());
    }
}
