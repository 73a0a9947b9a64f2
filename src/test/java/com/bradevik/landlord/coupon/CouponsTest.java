/*
 * Covers the landlord's coupon screens against set server replies: the list and voiding from it,
 * creating a batch, and sending coupons to tenants' phones. voidTheCoupon opens the list with one
 * coupon, voids it through the confirm dialog and returns the screen, so each void test checks
 * only what its own reply leads to. firstPageRequests counts first-page list fetches in the
 * request log, which tells a reload from none. The create and send tests tap confirm with fields
 * missing to check each prompt in turn, then fill them and check the request.
 */
package com.bradevik.landlord.coupon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.bradevik.basic.altertdialog.AlterDialogFragment;
import com.bradevik.basic.ui.dialog.BottomCheckableListDialogFragment;
import com.bradevik.componentservice.StandIn;
import com.bradevik.house.Screens;
import com.bradevik.landlord.R;
import com.bradevik.landlord.device.Screen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The coupons: creating a batch, the list with each coupon's details, and voiding a claimed one after confirming. */
@RunWith(RobolectricTestRunner.class)
public class CouponsTest {

    /** Opens the list, taps the claimed coupon's void button and confirms, with this reply to the voiding. */
    private static CouponListActivity voidTheCoupon(String reply) throws Exception {
        StandIn.pointAppAtServer();
        // The list holds one coupon, so the void button tapped below is on row 0.
        StandIn.ok("Coupon/getCouponList", "{\"list\":[{\"code_id\":31,\"code_status\":2,\"coupon_code\":\"C-77\","
                + "\"coupon_type_text\":\"Rent off\",\"amount\":\"50\",\"user_mobile\":\"13800000000\"}]}");
        // Set before the list opens so the void request finds the caller's reply, success or
        // failure.
        StandIn.reply("Coupon/voidedCoupon", reply);
        CouponListActivity coupons = StandIn.open(CouponListActivity.class);
        StandIn.waitFor("the coupon", () -> Screen.texts(coupons).contains("C-77"));
        assertTrue(Screen.texts(coupons).containsAll(java.util.List.of("券码", "Rent off", "13800000000")));
        RecyclerView rows = coupons.findViewById(R.id.mRecyclerView);
        rows.getLayoutManager().findViewByPosition(0).findViewById(R.id.tvCancel).performClick();
        AlterDialogFragment confirm = Screens.dialog(coupons.getSupportFragmentManager(), AlterDialogFragment.class);
        // The dialog is laid out first so the texts of its window can be read.
        Screens.idle();
        View dialog = confirm.getDialog().getWindow().getDecorView();
        assertTrue(Screens.shows(dialog, "确认作废"));
        Screens.withText(dialog, "确定").performClick();
        StandIn.waitForRequest("Coupon/voidedCoupon");
        assertTrue(StandIn.request("Coupon/voidedCoupon").contains("code_id=31"));
        return coupons;
    }

    /** The requests for the list's first page (a short page may be followed by the next one). */
    private static long firstPageRequests() {
        try {
            // Each log line is split on tabs and ampersands, so P=1 must be a whole field: a line
            // ending in P=1&S=10 counts, but P=10 would not. A failed log read gives -1, which
            // matches no expected count.
            return StandIn.log().stream().filter(line -> line.contains("\t/Coupon/getCouponList\t") && java.util.Arrays.asList(line.split("[\t&]")).contains("P=1")).count();
        } catch (java.io.IOException e) {
            return -1;
        }
    }

    @Test
    public void listsCouponsAndVoidsAClaimedOne() throws Exception {
        // A code-0 reply makes the list fetch its first page again, so two first-page requests are
        // awaited: the one at opening plus the reload.
        voidTheCoupon("{\"code\":0,\"msg\":\"ok\",\"result\":\"\"}");
        // the list is fetched again from its first page, ten a page
        StandIn.waitFor("the reload", () -> firstPageRequests() == 2);
        // The page size is checked on any list request, not only on the reload.
        assertTrue(StandIn.log().stream().anyMatch(line -> line.contains("\t/Coupon/getCouponList\t") && java.util.Arrays.asList(line.split("[\t&]")).contains("S=10")));
    }

    @Test
    public void showsWhyACouponCouldNotBeVoided() throws Exception {
        voidTheCoupon("{\"code\":1,\"msg\":\"券已使用\",\"result\":\"\"}");
        // The server's msg is shown as a toast as it stands.
        StandIn.waitFor("the server's reason", () -> "券已使用".equals(Screen.toast()));
        // Checked after the toast, so the failed void has been handled; a count still at 1 shows
        // no reload followed.
        assertEquals(1, firstPageRequests());
    }

    @Test
    public void createsABatchOfCoupons() throws Exception {
        StandIn.pointAppAtServer();
        // Each type is a one-key object from id to label, so picking Rent off must send its key,
        // coupon_type=3.
        StandIn.ok("Coupon/getCouponType", "{\"list\":[{\"2\":\"Deposit off\"},{\"3\":\"Rent off\"}]}");
        StandIn.ok("Coupon/createCoupon", "\"\"");
        CreateCouponActivity create = StandIn.open(CreateCouponActivity.class);
        ((EditText) create.findViewById(R.id.etCouponProject)).setText("Spring move-in");
        create.findViewById(R.id.tvConfirm).performClick();
        // With a name but no type, the type prompt comes first.
        assertEquals("请选择优惠券类型", Screen.toast());
        create.findViewById(R.id.tvCouponType).performClick();
        StandIn.waitFor("the coupon types", () -> Screens.dialog(create.getSupportFragmentManager(), BottomCheckableListDialogFragment.class) != null);
        Screens.tapRow(Screens.shown(Screens.dialog(create.getSupportFragmentManager(), BottomCheckableListDialogFragment.class)), "Rent off");
        ((EditText) create.findViewById(R.id.etAmount)).setText("50");
        ((EditText) create.findViewById(R.id.etTotal)).setText("20");
        create.findViewById(R.id.tvConfirm).performClick();
        // Type, amount and total are filled, so the missing start date is the next prompt and
        // nothing is sent.
        assertEquals("请选择生效时间", Screen.toast());
        assertEquals(null, StandIn.request("Coupon/createCoupon"));

        create.findViewById(R.id.tvTakeEffectDate).performClick();
        DatePickerDialog picker = (DatePickerDialog) Screen.dialog();
        // DatePickerDialog months count from zero, so 11 is December and the field shows
        // 2026-12-20.
        picker.updateDate(2026, 11, 20);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(Screen.texts(create).contains("2026-12-20"));
        ((EditText) create.findViewById(R.id.tvInvalidDate)).setText("6");
        create.findViewById(R.id.tvConfirm).performClick();
        StandIn.waitFor("the screen closes", create::isFinishing);
        String sent = StandIn.request("Coupon/createCoupon");
        // Only the first word of the name and the leading digits of start_time are matched. The
        // check therefore pins neither how the space is encoded nor the exact time sent.
        assertTrue(sent, sent.contains("coupon_name=Spring") && sent.contains("coupon_type=3") && sent.contains("amount=50")
                && sent.contains("numbers=20") && sent.contains("valii_time=6") && sent.contains("start_time=17"));
    }

    @Test
    public void handsCouponsToTenantsPhones() throws Exception {
        StandIn.pointAppAtServer();
        StandIn.ok("Coupon/getSendCouponList", "{\"list\":[{\"coupon_id\":8,\"coupon_name\":\"Spring move-in\","
                + "\"coupon_type_text\":\"Rent off\",\"last_numbers\":12}]}");
        StandIn.ok("Coupon/sendCoupon", "\"\"");
        DispenseCouponActivity dispense = StandIn.open(DispenseCouponActivity.class);
        // With nothing chosen, the project prompt comes before the phone one.
        dispense.findViewById(R.id.tvConfirm).performClick();
        assertEquals("请选择优惠券项目", Screen.toast());

        dispense.findViewById(R.id.tvCouponProjectType).performClick();
        StandIn.waitFor("the projects", () -> Screens.dialog(dispense.getSupportFragmentManager(), BottomCheckableListDialogFragment.class) != null);
        Screens.tapRow(Screens.shown(Screens.dialog(dispense.getSupportFragmentManager(), BottomCheckableListDialogFragment.class)), "Spring move-in");
        // Choosing a project shows its type and the count left, last_numbers 12.
        assertTrue(Screen.texts(dispense).containsAll(java.util.List.of("Rent off", "12")));
        dispense.findViewById(R.id.tvConfirm).performClick();
        assertEquals("请填写租客手机号码", Screen.toast());

        // pasted numbers become one tag each eleven digits
        ((EditText) dispense.findViewById(R.id.etRemarkInfor)).setText("1380000000113800000002");
        // The 22 pasted digits become the tags 13800000001 and 13800000002, which are sent joined
        // by a comma as mobile_str.
        assertTrue(Screen.texts(dispense).containsAll(java.util.List.of("13800000001", "13800000002")));
        dispense.findViewById(R.id.tvConfirm).performClick();
        StandIn.waitFor("the screen closes", dispense::isFinishing);
        String sent = StandIn.request("Coupon/sendCoupon");
        assertTrue(sent, sent.contains("coupon_id=8") && sent.contains("mobile_str=13800000001,13800000002"));
    }
}
