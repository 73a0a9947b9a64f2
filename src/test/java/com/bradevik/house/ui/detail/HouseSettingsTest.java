/*
 * Drives the house detail screen under Robolectric through four settings: the viewing start date,
 * the short-rent fee, the payment-method lock and the commission ratio. It checks the parameters
 * that each save request carries. DETAIL extends the body from HouseDetailActivityTest with the
 * fields these settings read, and each test registers a reply for every path it calls before the
 * activity opens. The commission is set on ChooseCommissionListActivity, which is launched from
 * the intent the detail screen started for a result; that result is then fed back to the detail
 * screen by hand so that the save request follows. A second test recreates the commission page to
 * check that it survives.
 */
package com.bradevik.house.ui.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.bradevik.basic.altertdialog.AlterDialogFragment;
import com.bradevik.basic.utils.DateFormatHelper;
import com.bradevik.componentservice.StandIn;
import com.bradevik.componentservice.dialog.DateRenterHouseDialogFragment;
import com.bradevik.house.R;
import com.bradevik.house.Screens;
import com.bradevik.house.ui.detail.view.HouseDetailActivity;
import com.bradevik.house.ui.list.ChooseCommissionListActivity;
import com.elvalio.baseui.dialog.BltInputDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.util.Date;

import start.AppRun;

/**
 * Job 21: on a house's detail, the viewing date, the commission, the payment-method lock and the
 * short-rent fee.
 */
@RunWith(RobolectricTestRunner.class)
public class HouseSettingsTest {

    /**
     * Cuts the final character, the closing brace, off HouseDetailActivityTest.DETAIL, then
     * appends the lock, short-rent and commission fields and closes the object again. This relies
     * on DETAIL ending with exactly that one brace.
     */
    private static final String DETAIL = HouseDetailActivityTest.DETAIL.substring(0, HouseDetailActivityTest.DETAIL.length() - 1)
            + ",\"is_show_lock\":1,\"payment_lock\":1,\"short_rent\":\"0\",\"flexible_commission_info\":{\"is_show\":\"1\","
            + "\"title\":\"佣金\",\"left_describe\":\"带客佣金\",\"right_describe\":\"5%佣金\",\"able_edit\":\"1\"}}";

    @Before
    public void setUp() throws Exception {
        // Runs before every test; each test then registers its own replies.
        Screens.start();
    }

    /** The input dialog that an AlterDialogFragment of the activity shows. */
    private static View inputDialog(Activity activity) {
        // The fragment is looked up in the activity's support fragment manager, so the cast
        // requires a FragmentActivity; idling afterwards lets the dialog's view be built before
        // its decor view is read.
        AlterDialogFragment fragment = Screens.dialog(((androidx.fragment.app.FragmentActivity) activity).getSupportFragmentManager(), AlterDialogFragment.class);
        Screens.idle();
        return fragment.getDialog().getWindow().getDecorView();
    }

    @Test
    public void setsViewingDateCommissionLockAndShortRent() throws Exception {
        // Every path the flow calls is answered before the activity opens; the save paths reply
        // with an empty JSON string.
        StandIn.ok("House/getDetail", DETAIL);
        StandIn.ok("House/updateTripTimeSetting", "\"\"");
        StandIn.ok("House/editShortRent", "\"\"");
        StandIn.ok("House/saveHousePaymentLock", "\"\"");
        // The list reply bounds the ratio from 3 to 20 with 5 as the current value: the 25 entered
        // below is over 20 and is refused, and the 8 lies inside the range.
        StandIn.ok("House/getCanChooseCommissionList", "{\"ext_red_packet_amount\":\"0\",\"current_daoke_fee_percent\":\"5\","
                + "\"min_daoke_fee_percent\":3,\"max_daoke_fee_percent\":20}");
        StandIn.ok("House/saveHouseCommission", "\"\"");
        HouseDetailActivity activity = HouseDetailActivityTest.open();

        // the date viewings may start from: today, as the picker opens on it
        activity.findViewById(R.id.tv_start_look_value).performClick();
        // The picker is confirmed without being moved, so the date sent is the one it opens on,
        // which the check expects to be today's date formatted by DateFormatHelper.
        DateRenterHouseDialogFragment picker = Screens.dialog(activity.getSupportFragmentManager(), DateRenterHouseDialogFragment.class);
        picker.confirmButton.performClick();
        Screens.waitForRequest("House/updateTripTimeSetting");
        assertTrue(StandIn.request("House/updateTripTimeSetting").contains(
                "trip_time_setting=" + DateFormatHelper.getInstance().formatDate(new Date())));

        // the short-rent fee, on its labelled row
        Screens.idle();
        // The label is searched for in the fee view's parent, the row it sits in, not in the fee
        // view itself.
        assertTrue(Screens.shows((View) activity.tvShortRent.getParent(), "短租费用"));
        Screens.tap(activity.tvShortRent);
        BltInputDialog shortRent = Screens.dialog(activity.getSupportFragmentManager(), BltInputDialog.class);
        View shown = Screens.shown(shortRent);
        Screens.first(shown, EditText.class).setText("300");
        Screens.withText(shown, activity.getString(R.string.confirm)).performClick();
        Screens.waitForRequest("House/editShortRent");
        assertTrue(StandIn.request("House/editShortRent").contains("short_rent=300"));
        // The fee is redrawn only after the reply arrives, so the check polls for it.
        Screens.waitFor("the fee shown", () -> "300".contentEquals(activity.tvShortRent.getText()));

        // lock the payment method: the menu's words read on the light bar
        TextView menu = (TextView) Screens.withText(activity.toolbar, "更多操作");
        // The menu text colour must differ from white so that it stays readable on the light
        // toolbar.
        assertNotEquals(Color.WHITE, menu.getCurrentTextColor());
        Screens.tap(menu);
        Screens.tapRow(Screens.popup(), "锁定付款方式");
        Screens.withText(inputDialog(activity), activity.getString(R.string.confirm)).performClick();
        Screens.waitForRequest("House/saveHousePaymentLock");
        // Confirming the lock sends type=0, while DETAIL carries payment_lock 1.
        assertTrue(StandIn.request("House/saveHousePaymentLock").contains("type=0"));

        // the commission: a ratio over the server's maximum is refused, a valid one is saved
        activity.tvCommissionRight.performClick();
        // Robolectric records the intent started for a result instead of launching it, so the
        // commission page is launched from that intent by hand.
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        ChooseCommissionListActivity commission = Screens.launch(ChooseCommissionListActivity.class, request.intent);
        Screens.waitFor("the commission", () -> Screens.shows(commission.getWindow().getDecorView(), "5%佣金(包含服务费)"));
        commission.findViewById(R.id.tvRatio).performClick();
        View ratio = inputDialog(commission);
        assertEquals("佣金比例", Screens.texts(ratio).get(0));
        // The input opens on current_daoke_fee_percent from the list reply, 5.
        assertEquals("5", Screens.first(ratio, EditText.class).getText().toString());
        Screens.first(ratio, EditText.class).setText("25");
        Screens.withText(ratio, commission.getString(R.string.confirm)).performClick();
        // 25 is above max_daoke_fee_percent 20, so the dialog stays open showing an error and the
        // value is not taken.
        assertTrue(Screens.shows(ratio, "佣金比例不能大于20%"));
        Screens.first(ratio, EditText.class).setText("8");
        Screens.withText(ratio, commission.getString(R.string.confirm)).performClick();
        commission.findViewById(R.id.tvConfirm).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(commission).getResultCode());
        // The result is handed to the detail screen explicitly, with the same request intent; only
        // after this does the detail screen send saveHouseCommission.
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, shadowOf(commission).getResultIntent());
        Screens.waitForRequest("House/saveHouseCommission");
        String saved = StandIn.request("House/saveHouseCommission");
        // The 8 comes from the dialog and the red-packet amount 0 comes from the list reply.
        assertTrue(saved, saved.contains("current_daoke_fee_percent=8") && saved.contains("ext_red_packet_amount=0"));
    }

    @Test
    public void commissionPageStaysOpenWhenTurned() throws Exception {
        StandIn.ok("House/getCanChooseCommissionList", "{\"ext_red_packet_amount\":\"0\",\"current_daoke_fee_percent\":\"5\","
                + "\"min_daoke_fee_percent\":3,\"max_daoke_fee_percent\":20}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChooseCommissionListActivity.class).putExtra("houseId", "11");
        // The page is opened with only a house id, not from the detail screen, so it has to load
        // the commission list itself.
        ActivityController<ChooseCommissionListActivity> controller = AppRun.setUp(Robolectric.buildActivity(ChooseCommissionListActivity.class, intent));
        Screens.waitFor("the commission", () -> Screens.shows(controller.get().getWindow().getDecorView(), "5%佣金(包含服务费)"));

        // recreate runs the destroy-and-create path that a configuration change takes; the new
        // instance must not be finishing and must show the ratio again.
        controller.recreate();
        ChooseCommissionListActivity turned = controller.get();
        assertFalse(turned.isFinishing());
        Screens.waitFor("the commission again", () -> Screens.shows(turned.getWindow().getDecorView(), "5%佣金(包含服务费)"));
    }
}
