package com.bradevik.landlord.coupon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.bradevik.basic.altertdialog.AlterDialogFragment;
import com.bradevik.componentservice.StandIn;
import com.bradevik.house.Screens;
import com.bradevik.landlord.R;
import com.bradevik.landlord.device.Screen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The coupons handed out: the list with each coupon's details, and voiding a claimed one after confirming. */
@RunWith(RobolectricTestRunner.class)
public class CouponListActivityTest {

    /** Opens the list, taps the claimed coupon's void button and confirms, with this reply to the voiding. */
    private static CouponListActivity voidTheCoupon(String reply) throws Exception {
        StandIn.pointAppAtServer();
        StandIn.ok("Coupon/getCouponList", "{\"list\":[{\"code_id\":31,\"code_status\":2,\"coupon_code\":\"C-77\","
                + "\"coupon_type_text\":\"Rent off\",\"amount\":\"50\",\"user_mobile\":\"13800000000\"}]}");
        StandIn.reply("Coupon/voidedCoupon", reply);
        CouponListActivity coupons = StandIn.open(CouponListActivity.class);
        StandIn.waitFor("the coupon", () -> Screen.texts(coupons).contains("C-77"));
        assertTrue(Screen.texts(coupons).containsAll(java.util.List.of("券码", "Rent off", "13800000000")));
        RecyclerView rows = coupons.findViewById(R.id.mRecyclerView);
        rows.getLayoutManager().findViewByPosition(0).findViewById(R.id.tvCancel).performClick();
        AlterDialogFragment confirm = Screens.dialog(coupons.getSupportFragmentManager(), AlterDialogFragment.class);
        Screens.idle();
        View dialog = confirm.getDialog().getWindow().getDecorView();
        assertTrue(Screens.shows(dialog, "确认作废"));
        Screens.withText(dialog, "确定").performClick();
        StandIn.waitForRequest("Coupon/voidedCoupon");
        assertTrue(StandIn.request("Coupon/voidedCoupon").contains("code_id=31"));
        return coupons;
    }

    private static long listRequests() {
        try {
            return StandIn.log().stream().filter(line -> line.contains("/Coupon/getCouponList")).count();
        } catch (java.io.IOException e) {
            return -1;
        }
    }

    @Test
    public void listsCouponsAndVoidsAClaimedOne() throws Exception {
        CouponListActivity coupons = voidTheCoupon("{\"code\":0,\"msg\":\"ok\",\"result\":\"\"}");
        String sent = StandIn.request("Coupon/getCouponList");
        assertTrue(sent, sent.contains("P=1") && sent.contains("S=10"));
        // the list is fetched again from its first page
        StandIn.waitFor("the reload", () -> listRequests() == 2);
    }

    @Test
    public void showsWhyACouponCouldNotBeVoided() throws Exception {
        voidTheCoupon("{\"code\":1,\"msg\":\"券已使用\",\"result\":\"\"}");
        StandIn.waitFor("the server's reason", () -> "券已使用".equals(Screen.toast()));
        assertEquals(1, listRequests());
    }
}
