package com.bradevik.landlord.apartmentmanagement.housereservation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bradevik.basic.altertdialog.AlterDialogFragment;
import com.bradevik.componentservice.StandIn;
import com.bradevik.house.Screens;
import com.bradevik.landlord.R;
import com.bradevik.landlord.device.Screen;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The viewing reservations: the list, a new memo for one, and booking again from a visited one. */
@RunWith(RobolectricTestRunner.class)
public class HouseReservationListActivityTest {

    @Before
    public void pointAppAtServer() throws Exception {
        StandIn.pointAppAtServer();
    }

    private static RecyclerView list(String statuses) throws Exception {
        StandIn.ok("Selfapartmentappointment/getList", "{\"list\":[{\"appointment_id\":\"A5\",\"memo\":\"call first\",\"status\":\""
                + statuses + "\",\"info_item\":[{\"name\":\"预约时间\",\"value\":\"2026-12-20 10:00\"}]}]}");
        HouseReservationListActivity reservations = StandIn.open(HouseReservationListActivity.class);
        StandIn.waitFor("the reservation", () -> Screen.texts(reservations).contains("2026-12-20 10:00"));
        assertTrue(Screen.texts(reservations).containsAll(java.util.List.of("预约时间", "call first")));
        assertTrue(StandIn.request("Selfapartmentappointment/getList").contains("P=1"));
        return reservations.findViewById(R.id.mRecyclerView);
    }

    @Test
    public void changesTheMemoOfAReservation() throws Exception {
        RecyclerView rows = list("0");
        StandIn.ok("Selfapartmentappointment/changeAppointment", "\"\"");
        rows.getLayoutManager().findViewByPosition(0).findViewById(R.id.rlRemarkInfor).performClick();
        HouseReservationListActivity reservations = (HouseReservationListActivity) rows.getContext();
        Dialog input = Screens.dialog(reservations.getSupportFragmentManager(), AlterDialogFragment.class).getDialog();
        ((TextView) input.findViewById(R.id.et_content)).setText("ok");
        Screens.withText(input.getWindow().getDecorView(), "确定").performClick();
        StandIn.waitFor("the new memo", () -> Screen.texts(reservations).contains("ok"));
        String sent = StandIn.request("Selfapartmentappointment/changeAppointment");
        assertTrue(sent, sent.contains("type=3") && sent.contains("appointment_id=A5") && sent.contains("change_value=ok"));
    }

    @Test
    public void booksAgainFromAVisitedReservation() throws Exception {
        RecyclerView rows = list("2");
        rows.getLayoutManager().findViewByPosition(0).findViewById(R.id.btReappointment).performClick();
        Intent again = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(CreateHouseReservationActivity.class.getName(), again.getComponent().getClassName());
        assertTrue(again.getBooleanExtra("isEdit", false));
        assertTrue(again.getStringExtra("data"), again.getStringExtra("data").contains("\"appointment_id\":\"A5\""));
    }
}
