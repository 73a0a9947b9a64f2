/*
 * Tests viewing reservations: the list, editing a memo, booking again, and creating a new booking.
 * The list helper queues one reservation with a given status, opens the list and checks that the
 * first page was requested. The helper returns the RecyclerView, and each test gets its activity
 * from the view's context. The creation tests fill in the form, submit it, and check the
 * validation toasts and the parameters sent. A finished booking opens the reservation list.
 */
package com.bradevik.landlord.apartmentmanagement.housereservation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bradevik.basic.altertdialog.AlterDialogFragment;
import com.bradevik.basic.ui.dialog.BottomCheckableListDialogFragment;
import com.bradevik.basic.ui.dialog.BottomDoubleListDialogFragment;
import com.bradevik.componentservice.StandIn;
import com.bradevik.house.Screens;
import com.bradevik.landlord.R;
import com.bradevik.landlord.device.Screen;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The viewing reservations: booking one, the list, a new memo for one, and booking again from a visited one. */
@RunWith(RobolectricTestRunner.class)
public class HouseReservationsTest {

    @Before
    public void pointAppAtServer() throws Exception {
        StandIn.pointAppAtServer();
    }

    /**
     * The statuses string becomes the single reservation's status field, so "0" gives an open
     * reservation and "2" gives one that can be booked again.
     */
    private static RecyclerView list(String statuses) throws Exception {
        StandIn.ok("Selfapartmentappointment/getList", "{\"list\":[{\"appointment_id\":\"A5\",\"memo\":\"call first\",\"status\":\""
                + statuses + "\",\"info_item\":[{\"name\":\"预约时间\",\"value\":\"2026-12-20 10:00\"}]}]}");
        HouseReservationListActivity reservations = StandIn.open(HouseReservationListActivity.class);
        StandIn.waitFor("the reservation", () -> Screen.texts(reservations).contains("2026-12-20 10:00"));
        assertTrue(Screen.texts(reservations).containsAll(java.util.List.of("预约时间", "call first")));
        String first = StandIn.firstRequest("Selfapartmentappointment/getList");
        // Splitting on tab or ampersand compares whole name=value tokens, so P=1 matches and P=10
        // would not.
        assertTrue(first, java.util.Arrays.asList(first.split("[\t&]")).contains("P=1"));
        // The list screen is reached again through the view's context, because the activity itself
        // is not returned.
        return reservations.findViewById(R.id.mRecyclerView);
    }

    @Test
    public void changesTheMemoOfAReservation() throws Exception {
        RecyclerView rows = list("0");
        StandIn.ok("Selfapartmentappointment/changeAppointment", "\"\"");
        // Tapping the memo text opens the memo-edit dialog, with the current memo filled in.
        Screen.tapText(rows, "call first");
        HouseReservationListActivity reservations = (HouseReservationListActivity) rows.getContext();
        Dialog input = Screens.dialog(reservations.getSupportFragmentManager(), AlterDialogFragment.class).getDialog();
        assertEquals("修改备注", ((TextView) input.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("call first", ((TextView) input.findViewById(R.id.et_content)).getText().toString());
        ((TextView) input.findViewById(R.id.et_content)).setText("ok");
        Screens.withText(input.getWindow().getDecorView(), "确定").performClick();
        StandIn.waitFor("the new memo", () -> Screen.texts(reservations).contains("ok"));
        String sent = StandIn.request("Selfapartmentappointment/changeAppointment");
        // type=3 is sent along with the reservation id and the new memo.
        assertTrue(sent, sent.contains("type=3") && sent.contains("appointment_id=A5") && sent.contains("change_value=ok"));
    }

    @Test
    public void booksAgainFromAVisitedReservation() throws Exception {
        RecyclerView rows = list("2");
        // A reservation with status "2" offers the book-again action.
        Screen.tapText(rows, "重新预约");
        Intent again = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(CreateHouseReservationActivity.class.getName(), again.getComponent().getClassName());
        assertTrue(again.getBooleanExtra("isEdit", false));
        // The whole reservation is passed as JSON in the data extra, and isEdit is set.
        assertTrue(again.getStringExtra("data"), again.getStringExtra("data").contains("\"appointment_id\":\"A5\""));
    }

    @Test
    public void booksAViewing() throws Exception {
        StandIn.ok("Selfapartmentappointment/getCanChooseFavoriteHouseList", "{\"list\":[{\"favorite_house_desc\":\"Green Court 2-301\","
                + "\"favorite_virtual_house_id\":\"V3\"}]}");
        StandIn.ok("Selfapartmentappointment/createAppointment", "\"\"");
        CreateHouseReservationActivity create = StandIn.open(CreateHouseReservationActivity.class);
        ((TextView) create.findViewById(R.id.etTenantName)).setText("Li Lei");
        ((TextView) create.findViewById(R.id.etPhoneNum)).setText("1380000");
        // "1380000" has seven digits and is refused as a phone number before any other check.
        create.findViewById(R.id.tv_submit).performClick();
        assertEquals("请输入正确电话号码", Screen.toast());
        ((TextView) create.findViewById(R.id.etPhoneNum)).setText("13800000001");
        create.findViewById(R.id.tv_submit).performClick();
        // With a valid number entered, the next failing check is the missing booking time.
        assertEquals("请选择预约时间", Screen.toast());

        Screen.tap(create.findViewById(R.id.clVillage));
        StandIn.waitFor("the houses", () -> Screens.dialog(create.getSupportFragmentManager(), BottomCheckableListDialogFragment.class) != null);
        // The house list loads from the server before its sheet appears, which is why the test
        // waits for it.
        Screens.tapRow(Screens.shown(Screens.dialog(create.getSupportFragmentManager(), BottomCheckableListDialogFragment.class)), "Green Court 2-301");
        create.findViewById(R.id.tvDate).performClick();
        BottomDoubleListDialogFragment time = Screens.dialog(create.getSupportFragmentManager(), BottomDoubleListDialogFragment.class);
        Screens.shown(time).findViewById(R.id.blt_tv_confirm).performClick();
        Screens.idle();
        // The expected day uses no zero padding, and Calendar.MONTH counts from zero. MONTH 2 with
        // day 5 gives year-3-5.
        java.util.Calendar today = java.util.Calendar.getInstance();
        String day = today.get(java.util.Calendar.YEAR) + "-" + (today.get(java.util.Calendar.MONTH) + 1) + "-" + today.get(java.util.Calendar.DAY_OF_MONTH);
        create.findViewById(R.id.tv_submit).performClick();
        StandIn.waitFor("the list opens", () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        assertEquals(HouseReservationListActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
        String sent = StandIn.request("Selfapartmentappointment/createAppointment");
        assertTrue(sent, sent.contains("renter_name=Li Lei") && sent.contains("renter_mobile=13800000001")
                && sent.contains("favorite_virtual_house_id=V3") && sent.contains("order_time=" + day + " 1:00"));
    }

    @Test
    public void sendsTheWeChatIdTyped() throws Exception {
        StandIn.ok("Selfapartmentappointment/createAppointment", "\"\"");
        // No house is chosen here, yet the booking is still sent and the list opens.
        CreateHouseReservationActivity create = StandIn.open(CreateHouseReservationActivity.class);
        ((TextView) create.findViewById(R.id.etTenantName)).setText("Li Lei");
        ((TextView) create.findViewById(R.id.etPhoneNum)).setText("13800000001");
        ((TextView) create.findViewById(R.id.etWeChatNum)).setText("lilei88");
        create.findViewById(R.id.tvDate).performClick();
        BottomDoubleListDialogFragment time = Screens.dialog(create.getSupportFragmentManager(), BottomDoubleListDialogFragment.class);
        Screens.shown(time).findViewById(R.id.blt_tv_confirm).performClick();
        Screens.idle();
        create.findViewById(R.id.tv_submit).performClick();
        StandIn.waitFor("the list opens", () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        String sent = StandIn.request("Selfapartmentappointment/createAppointment");
        // The WeChat id typed into its field goes out as wechat_id.
        assertTrue(sent, sent.contains("wechat_id=lilei88"));
    }
}
