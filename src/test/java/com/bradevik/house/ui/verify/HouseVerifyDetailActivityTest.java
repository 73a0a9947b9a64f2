/*
 * Covers four facility pages of a lease. The equipment check opens by route with a contract id,
 * and its sign button stays disabled until both acknowledgement boxes are ticked. Confirming it
 * sends the contract id, finishes with RESULT_OK and shows a toast. The facility check opens from
 * a house's detail, and choosing a status for an item changes the button to "save and push". After
 * the confirm dialog it sends that status and the button moves to the tenant's step. The pre-check
 * page lists steps and opens its video, and the photo page loads one photo for the contract.
 */
package com.bradevik.house.ui.verify;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import com.bradevik.basic.router.Router;
import com.elvalio.baseui.dialog.BltMessageDialog;
import com.bradevik.componentservice.StandIn;
import com.bradevik.house.R;
import com.bradevik.house.Screens;
import com.bradevik.house.ui.detail.HouseDetailActivityTest;
import com.bradevik.house.ui.detail.view.HouseDetailActivity;
import com.bradevik.house.ui.signcontracthouse.CheckHousePhotoActivity;
import com.bradevik.house.ui.signcontracthouse.SureContractHouseFacilitiesActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Job 26: the equipment check of a lease's house, opened by its route and confirmed once the
 * damaged and missing equipment are acknowledged; the facility check a house's detail opens, its
 * statuses chosen and pushed to the tenant; the pre-check page of a self-run apartment.
 */
@RunWith(RobolectricTestRunner.class)
public class HouseVerifyDetailActivityTest {

    @Before
    public void setUp() throws Exception {
        Screens.start();
    }

    @Test
    public void confirmsTheCheckOnceEverythingIsAcknowledged() throws Exception {
        StandIn.ok("Contract/getRoomEquipmentChecklistDetail", "{\"normal_facility\":\"床、衣柜\","
                + "\"damaged_list\":[{\"name\":\"空调\",\"facility_fault_desc\":\"不制冷\",\"facility_fault_img_list\":[]}],"
                + "\"extra_list\":[{\"name\":\"洗衣机\",\"number\":\"1\",\"date\":\"2026-12-30\",\"remarks\":\"\"}]}");
        StandIn.ok("Contract/confirmRoomEquipmentChecklist", "\"\"");
        Bundle bundle = new Bundle();
        bundle.putString("contractId", "c9");
        bundle.putBoolean("isLook", false);
        // isLook false opens the check in its actionable form, with checkboxes and a sign button.
        Router.getInstance().navigateWithBundle("/houseModule/verifyHouse", bundle);
        HouseVerifyDetailActivity activity = StandIn.startedActivity(HouseVerifyDetailActivity.class);
        Screens.waitFor("the check", () -> "床、衣柜".contentEquals(activity.tvGoodFacilities.getText()));
        assertTrue(StandIn.request("Contract/getRoomEquipmentChecklistDetail").contains("contract_id=c9"));
        Screens.idle();
        assertTrue(Screens.shows(activity.rvBadFacilities, "空调"));
        assertTrue(Screens.shows(activity.rvFacilitiesToBeConfigured, "洗衣机"));

        // The button stays disabled until every acknowledgement is given, and one box alone is not
        // enough.
        assertFalse(activity.bltTvSign.isEnabled());
        Screens.tap(activity.cbConfirmBadFacilities);
        assertFalse(activity.bltTvSign.isEnabled());
        Screens.tap(activity.cbConfirmFacilitiesToBeConfigured);
        assertTrue(activity.bltTvSign.isEnabled());
        // the white word is drawn on the blue the screen colours the button in
        assertArrayEquals(new int[]{0xFF6FA7FF, 0xFF4E8CEE}, ((GradientDrawable) activity.bltTvSign.getBackground()).getColors());
        Screens.tap(activity.bltTvSign);
        Screens.waitForRequest("Contract/confirmRoomEquipmentChecklist");
        assertTrue(StandIn.request("Contract/confirmRoomEquipmentChecklist").contains("contract_id=c9"));
        // The toast and the result code are read only after the page is finishing.
        Screens.waitFor("the page closes", activity::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals("验房完成！", StandIn.toast());
    }

    @Test
    public void checksTheHouseFacilitiesAndPushesThemToTheTenant() throws Exception {
        StandIn.ok("House/getDetail", HouseDetailActivityTest.DETAIL);
        StandIn.ok("Selfapartmentroomfacility/getFacilityCheckDetail", "{\"status\":0,\"list\":[{\"id\":\"1\",\"name\":\"空调\","
                + "\"is_must_upload_photo\":\"0\",\"facility_useable_desc\":[\"制冷\"],\"fault_choose_list\":[],"
                + "\"can_choose_status_list\":[{\"describe\":\"正常使用\",\"status\":\"0\"},{\"describe\":\"有故障\",\"status\":\"1\"},"
                + "{\"describe\":\"不可检测\",\"status\":\"2\"}]}]}");
        StandIn.ok("Selfapartmentroomfacility/submitFacilityCheck", "{\"status\":1}");
        HouseDetailActivity detail = HouseDetailActivityTest.open();
        Screens.tap(detail.findViewById(R.id.bltLandlordReserve));
        SureContractHouseFacilitiesActivity check = StandIn.startedActivity(SureContractHouseFacilitiesActivity.class);
        // Each facility row shows every entry from can_choose_status_list as a choice.
        Screens.waitFor("the facilities", () -> Screens.shows(check.facilityDetailList, "不可检测"));
        // The chosen entry's status value, "2", is what gets submitted as facility_check_status.
        Screens.tap(Screens.withText(check.facilityDetailList, "不可检测"));
        // The button reads "save and push to the tenant" once a status is chosen.
        assertEquals("保存并推送给租客", check.nextText.getText().toString());
        // Tapping the button only opens a confirmation dialog, and the request is sent from its
        // confirm button.
        Screens.tap(check.nextText);
        BltMessageDialog confirm = Screens.dialog(check.getSupportFragmentManager(), BltMessageDialog.class);
        Screens.tap(Screens.withText(Screens.shown(confirm), "确认提交"));
        Screens.waitForRequest("Selfapartmentroomfacility/submitFacilityCheck");
        String sent = StandIn.request("Selfapartmentroomfacility/submitFacilityCheck");
        // The body is matched as JSON, with the status as a quoted string.
        assertTrue(sent, sent.contains("\"facility_check_status\":\"2\""));
        // After the reply with status 1, the button shows that the tenant must confirm next.
        Screens.waitFor("the tenant's turn", () -> "待租客确认".contentEquals(check.nextText.getText()));
    }

    @Test
    public void preCheckShowsItsStepsAndVideo() throws Exception {
        // The second step has no jump_url and an empty tag, so a step is expected to show without
        // them.
        StandIn.ok("Selfapartmentroomfacility/getHousePreVerify", "{\"video_url\":\"https://img.test/v.mp4\","
                + "\"cover_url\":\"https://img.test/v.jpg\",\"list\":[{\"title\":\"设施核对\",\"desc\":\"逐项核对房间设施\","
                + "\"tag\":\"必做\",\"jump_url\":\"\"},{\"title\":\"水电读数\",\"desc\":\"拍照记录读数\",\"tag\":\"\"}]}");
        Bundle bundle = new Bundle();
        bundle.putString("contractId", "c9");
        bundle.putString("houseId", "11");
        Router.getInstance().navigateWithBundle("/houseModule/housePreVerify", bundle);
        HousePreVerifyActivity activity = StandIn.startedActivity(HousePreVerifyActivity.class);
        RecyclerView items = activity.findViewById(R.id.rvItems);
        Screens.waitFor("the steps", () -> Screens.shows(items, "水电读数"));
        String sent = StandIn.request("Selfapartmentroomfacility/getHousePreVerify");
        // Both ids from the route bundle go out as contract_id and house_id.
        assertTrue(sent, sent.contains("contract_id=c9") && sent.contains("house_id=11"));
        assertTrue(Screens.shows(items, "必做"));

        activity.findViewById(R.id.ivVideoCover).performClick();
        // The video URL reaches the started screen unchanged, as the video_url extra.
        assertEquals("https://img.test/v.mp4",
                shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getNextStartedActivity().getStringExtra("video_url"));
    }

    @Test
    public void showsTheHousePhotosOfTheLease() throws Exception {
        StandIn.ok("App401/Contract/getRemoteSignAttr", "{\"photo\":[\"https://img.test/1.jpg\"],\"video\":[]}");
        // as the facility check opens it
        Intent intent = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), CheckHousePhotoActivity.class);
        intent.putExtra("contract_id", "c9");
        CheckHousePhotoActivity activity = Screens.launch(CheckHousePhotoActivity.class, intent);
        Screens.waitForRequest("App401/Contract/getRemoteSignAttr");
        assertTrue(StandIn.request("App401/Contract/getRemoteSignAttr").contains("contract_id=c9"));
        // One photo and an empty video list are expected to give an adapter of exactly one item.
        Screens.waitFor("the photos", () -> activity.housePhotoList.getAdapter() != null
                && activity.housePhotoList.getAdapter().getItemCount() == 1);
    }
}
