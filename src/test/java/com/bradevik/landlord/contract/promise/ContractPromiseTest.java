/*
 * Tests the yearly contract promise screen reached through a Router path. The app is pointed at
 * the server and a user id is stored before each test, and the main looper is drained after each.
 * The first test loads a payable bill and opens the level sheet. There it checks that going below
 * the starting level is refused, raises the level one step and confirms. Confirming the bill then
 * leads to the pay screen named by the reply's jump_url. The second test loads pay_status 2 and
 * checks that the not-pay section replaces the pay section.
 */
package com.bradevik.landlord.contract.promise;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.bradevik.basic.router.Router;
import com.bradevik.basic.utils.AppPreferences;
import com.bradevik.common.activity.pay.CommonPayActivity;
import com.bradevik.componentservice.StandIn;
import com.bradevik.landlord.R;
import com.bradevik.promotion.Screens;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The yearly contract promise: the bill by pay status, raising the level (never below the starting one) and
 * confirming the bill, which goes on where the server's link points.
 */
@RunWith(RobolectricTestRunner.class)
public class ContractPromiseTest {

    @Before
    public void pointAtServer() throws Exception {
        StandIn.pointAppAtServer();
        // Stores user id "7" before every test in this class.
        AppPreferences.setBltUserId("7");
    }

    @After
    public void runPendingMainThreadWork() {
        // Runs any main-thread tasks a test left queued before the next test starts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Replies must be registered before calling this, since the screen sends its detail request as
     * it starts.
     */
    private static ContractPromiseActivity open() {
        Router.getInstance().navigateTo("/financeModule/contractPromisePage");
        return StandIn.startedActivity(ContractPromiseActivity.class);
    }

    @Test
    public void raisesTheLevelAndConfirmsTheBill() throws Exception {
        // A payable bill (pay_status 0) at level 1 with the level chooser shown; the discounted
        // amount is 900.
        StandIn.ok("Platformyearinfo/getDetail", "{\"pay_status\":\"0\",\"level\":\"1\",\"level_desc\":\"一级\","
                + "\"is_show_choose_level\":\"1\",\"discount_after_amount\":\"900\",\"discount_before_amount\":\"1000\","
                + "\"year\":\"2024\"}");
        // Two levels: level 1 is selected at 900, and level 2 costs 1600 after discount.
        StandIn.ok("Platformyearinfo/getCanChooseLevelList", "{\"current_level_desc\":\"一级\",\"promise_contract_num\":\"10份\","
                + "\"discount_content\":\"多签多省\",\"level_list\":["
                + "{\"level\":\"1\",\"level_desc\":\"一级\",\"is_select\":\"1\",\"discount_after_amount\":\"900\",\"discount_before_amount\":\"1000\"},"
                + "{\"level\":\"2\",\"level_desc\":\"二级\",\"is_select\":\"0\",\"discount_after_amount\":\"1600\",\"discount_before_amount\":\"2000\"}]}");
        // The jump_url's billId, y1, must come through as the pay screen's billId extra.
        StandIn.ok("Platformyearinfo/confirmPlatformYearBill",
                "{\"jump_url\":\"blt://payModule/payViewController?billId=y1&billType=9\"}");
        ContractPromiseActivity promise = open();
        TextView after = promise.findViewById(R.id.tvAfterAmount);
        StandIn.waitFor("the bill", () -> "900".equals(after.getText().toString()));
        assertEquals(View.VISIBLE, promise.findViewById(R.id.clPay).getVisibility());
        assertEquals("一级", ((TextView) promise.findViewById(R.id.tvLevel)).getText().toString());

        promise.findViewById(R.id.tvUpdate).performClick();
        // The sheet is found by the tag "update_dialog"; idling the looper lets its view be
        // created before requireView.
        StandIn.waitFor("the level sheet", () -> promise.getSupportFragmentManager().findFragmentByTag("update_dialog") != null);
        shadowOf(Looper.getMainLooper()).idle();
        View sheet = ((ContractPromiseUpdateDialog) promise.getSupportFragmentManager().findFragmentByTag("update_dialog")).requireView();
        // Level 1 is the starting level, so reducing from it is refused with a toast and nothing
        // changes.
        sheet.findViewById(R.id.ivReduce).performClick();
        assertEquals("最低不能低于初始定级~", StandIn.toast());
        // Add moves to level 2, and confirm applies its 1600 and its description to the main
        // screen.
        sheet.findViewById(R.id.ivAdd).performClick();
        sheet.findViewById(R.id.tvConfirm).performClick();
        assertEquals("1600", after.getText().toString());
        assertEquals("二级", ((TextView) promise.findViewById(R.id.tvLevel)).getText().toString());

        promise.findViewById(R.id.tvPay).performClick();
        // Waits until the confirm call has been sent with level=2, the level chosen in the sheet.
        Screens.waitForSent("Platformyearinfo/confirmPlatformYearBill", "level=2");
        Intent pay = Screens.waitForStarted(CommonPayActivity.class.getName());
        assertEquals("y1", pay.getStringExtra("billId"));
    }

    @Test
    public void aBillThatCannotBePaidShowsWhy() throws Exception {
        // pay_status 2 with only a reason text and no amounts.
        StandIn.ok("Platformyearinfo/getDetail", "{\"pay_status\":\"2\",\"not_allow_pay_pricing_desc\":\"本年度已过缴费期\"}");
        ContractPromiseActivity promise = open();
        TextView why = promise.findViewById(R.id.tvNotPayDesc);
        StandIn.waitFor("the reason", () -> "本年度已过缴费期".equals(why.getText().toString()));
        assertEquals(View.GONE, promise.findViewById(R.id.clPay).getVisibility());
        assertEquals(View.VISIBLE, promise.findViewById(R.id.clNotPay).getVisibility());
    }
}
