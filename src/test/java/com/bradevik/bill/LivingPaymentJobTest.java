/*
 * Drives the bill module's utility-payment screens under Robolectric against replies registered
 * with StandIn, then checks both what the screens show and the form fields each request carried.
 * Each test registers the replies for every path it will hit before opening a screen through
 * Router, steps the main looper through BillTests until rows appear, taps, and reads the logged
 * request back with BillTests.param or field. Robolectric does not hand a finishing activity's
 * result to the screen that started it, so the tests pass the picker and occupancy results back by
 * hand with receiveResult.
 */
package com.bradevik.bill;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bradevik.basic.router.Router;
import com.bradevik.bill.ui.living.AddPaymentCompanyActivity;
import com.bradevik.bill.ui.living.ChooseLivingHouseActivity;
import com.bradevik.bill.ui.living.ChoosePaymentCompanyActivity;
import com.bradevik.bill.ui.living.LivingPayActivity;
import com.bradevik.bill.ui.living.LivingPaymentActivity;
import com.bradevik.bill.ui.living.ModifyOccupancyActivity;
import com.bradevik.bill.ui.living.PaymentSetActivity;
import com.bradevik.componentservice.StandIn;

import start.AppRun;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/**
 * Job 45: the utility bills by their route, paying the chosen ones, and a house's utility split, its occupancy changed.
 */
@RunWith(RobolectricTestRunner.class)
public class LivingPaymentJobTest {

    @Before
    public void pointAppAtServer() throws Exception {
        // Runs before each test so that every test starts with a fresh request log, which is what
        // makes StandIn.request return null for a path the test has not yet sent.
        BillTests.prepare();
    }

    @After
    public void releaseClicks() throws Exception {
        // Reopening the guard here too covers a test that fails halfway and leaves ButterKnife's
        // guard shut.
        BillTests.release();
    }

    /** The text of the last toast, whether the platform's or one with its own view. */
    static String toastText() {
        // getTextOfLatestToast gives null for a toast built with its own view, so the platform
        // text is tried first and the view is searched only when it is absent.
        if (ShadowToast.getTextOfLatestToast() != null) {
            return ShadowToast.getTextOfLatestToast();
        }
        // A custom toast view is either the TextView itself or a layout holding one under
        // android.R.id.message.
        View view = ShadowToast.getLatestToast().getView();
        return view instanceof TextView ? ((TextView) view).getText().toString()
                : ((TextView) view.findViewById(android.R.id.message)).getText().toString();
    }

    @Test
    public void paysTheChosenUtilityBills() throws Exception {
        // One house with two bills: the water bill has is_not_pay 1 and a billNo, while the
        // electricity bill has is_not_pay 0, so only the water bill can end up in the pay request.
        StandIn.ok("Lifepayment/getorderList", "{\"lifeprotocol_url\":\"http://127.0.0.1/protocol\",\"order_list\":["
                + "{\"house_id\":\"H1\",\"house_info\":\"Sunny Court 3-101\",\"order_info\":["
                + "{\"hold_type\":\"1\",\"type_name\":\"水费\",\"is_not_pay\":1,\"billNo\":\"W1\",\"house_hold\":\"88001\"},"
                + "{\"hold_type\":\"2\",\"type_name\":\"电费\",\"is_not_pay\":0}]}]}");
        // Registered up front because the second tap on the pay button sends this request while
        // the test is waiting; its all_amount is what the pay screen shows later.
        StandIn.ok("Lifepayment/orderPrepayLot", "{\"lifepayment_order_id\":\"O1\",\"all_amount\":\"56.00\",\"order_list\":["
                + "{\"house_info\":\"Sunny Court 3-101\",\"order_info\":[{\"type\":\"1\",\"type_name\":\"水费\",\"amount\":\"56.00\"}]}]}");
        Router.getInstance().navigateTo("/billModule/lifePayHome");
        LivingPaymentActivity living = StandIn.startedActivity(LivingPaymentActivity.class);
        // The list asks for another page once a page shows, so the empty order_list is swapped in
        // after the first page arrives to stop the paging.
        BillTests.firstPageThenEnd(living, R.id.rvData, "Lifepayment/getorderList", "{\"order_list\":[]}");
        // the header, then the house
        View house = BillTests.row(living.getWindow().getDecorView(), R.id.rvData, R.id.checkboxHouseNumber, "Sunny Court 3-101");
        // Adapter position 1 rather than 0, because a header row takes position 0.
        assertEquals(1, ((RecyclerView) living.findViewById(R.id.rvData)).getChildAdapterPosition(house));
        // firstRequest is used because later page requests overwrite the last logged one; the
        // first page's request carries P=1.
        assertEquals("1", BillTests.field(StandIn.firstRequest("Lifepayment/getorderList"), "P"));

        // nothing chosen: nothing is sent
        living.findViewById(R.id.bltTvPay).performClick();
        assertEquals("请选择待支付的账单", toastText());
        // The pay button with nothing chosen only shows the toast and sends no prepay request.
        assertEquals(null, StandIn.request("Lifepayment/orderPrepayLot"));

        // all water bills
        living.findViewById(R.id.viewWaterFee).performClick();
        assertTrue(((CheckBox) living.findViewById(R.id.cbWaterFee)).isChecked());
        living.findViewById(R.id.bltTvPay).performClick();
        StandIn.waitForRequest("Lifepayment/orderPrepayLot");
        // Only the water header box was checked, so is_water_all is 1 and is_electric_all is 0.
        assertEquals("1", BillTests.param("Lifepayment/orderPrepayLot", "is_water_all"));
        assertEquals("0", BillTests.param("Lifepayment/orderPrepayLot", "is_electric_all"));
        // house_info lists just the unpaid water bill W1 of H1 with hold_type 1; the electricity
        // bill, not payable, is left out.
        assertEquals("[{\"house_id\":\"H1\",\"hold_type\":\"1\",\"billNo\":\"W1\"}]",
                BillTests.param("Lifepayment/orderPrepayLot", "house_info"));

        LivingPayActivity pay = BillTests.started(LivingPayActivity.class);
        // The total of 56.00 comes from all_amount in the orderPrepayLot reply.
        assertEquals("共计：56.00元", ((TextView) pay.findViewById(R.id.tvAmount)).getText().toString());
    }

    @Test
    public void uncheckingAHouseClearsTheHeaderBoxOfItsBills() throws Exception {
        StandIn.ok("Lifepayment/getorderList", "{\"order_list\":[{\"house_id\":\"H1\",\"house_info\":\"Sunny Court 3-101\",\"order_info\":["
                + "{\"hold_type\":\"1\",\"type_name\":\"水费\",\"is_not_pay\":1,\"billNo\":\"W1\"},"
                + "{\"hold_type\":\"2\",\"type_name\":\"电费\",\"is_not_pay\":0}]}]}");
        Router.getInstance().navigateTo("/billModule/lifePayHome");
        LivingPaymentActivity living = StandIn.startedActivity(LivingPaymentActivity.class);
        BillTests.firstPageThenEnd(living, R.id.rvData, "Lifepayment/getorderList", "{\"order_list\":[]}");
        // Checking the water header box first marks the house's water bill as chosen, so the house
        // box starts out checked.
        living.findViewById(R.id.viewWaterFee).performClick();
        // the house checked, then unchecked: its water bill is no longer chosen
        View house = BillTests.row(living.getWindow().getDecorView(), R.id.rvData, R.id.checkboxHouseNumber, "Sunny Court 3-101");
        // The first tap sets the house box and the second clears it; clearing any bill of that
        // type must also clear the header's water box.
        house.findViewById(R.id.checkedView).performClick();
        house.findViewById(R.id.checkedView).performClick();
        assertFalse(((CheckBox) living.findViewById(R.id.cbWaterFee)).isChecked());
    }

    @Test
    public void setsUpAHousesUtilitySplitWithTheOccupancyChanged() throws Exception {
        // Two rooms sharing the bill: room A in H1 with 2 people and room B in H2 with 1. A split
        // by people gives A 2 of 3, shown as 66.67, and the row label joins room_name with
        // people_num as A(2人).
        StandIn.ok("Lifepayment/lifePayCostConfigDetail", "{\"apportion_way\":1,\"auto_distribute_bills\":\"1\","
                + "\"company_id\":\"E5\",\"company_name\":\"City Power\",\"hold_number\":\"\",\"all_house_list\":["
                + "{\"house_id\":\"H1\",\"room_name\":\"A\",\"is_select\":\"1\",\"has_contract\":\"1\",\"people_num\":2,"
                + "\"contract_list\":[{\"contract_id\":\"C1\",\"user_name\":\"Wang\",\"is_select\":\"1\",\"people_num\":\"2\"}]},"
                + "{\"house_id\":\"H2\",\"room_name\":\"B\",\"is_select\":\"1\",\"has_contract\":\"1\",\"people_num\":1,"
                + "\"contract_list\":[{\"contract_id\":\"C2\",\"user_name\":\"Li\",\"is_select\":\"1\",\"people_num\":\"1\"}]}]}");
        // The submit reply has an empty result, which is enough for the screen to report success.
        StandIn.ok("Lifepayment/lifePayCostConfigSubmit", "\"\"");
        // as a house row's utility button opens it
        Bundle bundle = new Bundle();
        bundle.putString("house_id", "H1");
        // The bundle carries house_id the way a house row's utility button does, and the screen's
        // detail request must echo it.
        Router.getInstance().navigateWithBundle("/billModule/lifePaySetting", bundle);
        PaymentSetActivity set = StandIn.startedActivity(PaymentSetActivity.class);
        View roomA = BillTests.row(set.getWindow().getDecorView(), R.id.rvRoom, R.id.ctv, "A(2人)");
        assertEquals("66.67", ((EditText) roomA.findViewById(R.id.etPercent)).getText().toString());
        assertEquals("H1", BillTests.param("Lifepayment/lifePayCostConfigDetail", "house_id"));
        // Type 2 is the type this screen sends on the detail request, and it is sent again on
        // submit.
        assertEquals("2", BillTests.param("Lifepayment/lifePayCostConfigDetail", "type"));

        // room A has 3 people now
        BillTests.tap(set.findViewById(R.id.bltTvChangeMemberNum));
        ModifyOccupancyActivity occupancy = StandIn.startedActivity(ModifyOccupancyActivity.class);
        View occupancyA = BillTests.row(occupancy.getWindow().getDecorView(), R.id.rvRoom, R.id.tvPercent, "2人");
        // Tapping the people count opens a dialog whose plus button moves the count from 2 to 3.
        BillTests.tap(occupancyA.findViewById(R.id.tvPercent));
        android.app.Dialog count = StandIn.latestDialog();
        BillTests.tap(count.findViewById(R.id.ivIncrease));
        BillTests.tap(count.findViewById(R.id.tvConfirm));
        // Waiting for the label to read A(3人) confirms the dialog's value reached the list before
        // the occupancy screen is confirmed.
        BillTests.row(occupancy.getWindow().getDecorView(), R.id.rvRoom, R.id.ctv, "A(3人)");
        BillTests.tap(occupancy.findViewById(R.id.tvConfirm));
        assertTrue(occupancy.isFinishing());
        // The occupancy screen's result is handed back by hand; without it the settings screen
        // would keep its old count of 2.
        shadowOf(set).receiveResult(occupancy.getIntent(), shadowOf(occupancy).getResultCode(), shadowOf(occupancy).getResultIntent());
        roomA = BillTests.row(set.getWindow().getDecorView(), R.id.rvRoom, R.id.ctv, "A(3人)");
        // With A at 3 people and B at 1, A's share becomes 3 of 4, shown as 75.00.
        assertEquals("75.00", ((EditText) roomA.findViewById(R.id.etPercent)).getText().toString());

        // the household number is required
        View save = set.findViewById(R.id.bltTvSave);
        // The household number field is still empty, so saving is refused with a toast and no
        // submit request is logged.
        BillTests.tap(save);
        assertEquals("请输入户号", toastText());
        assertEquals(null, StandIn.request("Lifepayment/lifePayCostConfigSubmit"));

        ((EditText) set.findViewById(R.id.etAccountNum)).setText("9900123");
        BillTests.tap(save);
        StandIn.waitForRequest("Lifepayment/lifePayCostConfigSubmit");
        assertEquals("9900123", BillTests.param("Lifepayment/lifePayCostConfigSubmit", "hold_number"));
        assertEquals("E5", BillTests.param("Lifepayment/lifePayCostConfigSubmit", "hold_company_id"));
        assertEquals("2", BillTests.param("Lifepayment/lifePayCostConfigSubmit", "type"));
        String ratios = BillTests.param("Lifepayment/lifePayCostConfigSubmit", "apportion_ratio");
        // The submitted ratio is written to four places, 0.7500, with A's new count of 3, inside
        // the apportion_ratio JSON.
        assertTrue(ratios, ratios.contains("\"house_id\":\"H1\",\"ratio\":\"0.7500\",\"people_num\":3"));
        // The success toast appears only once the submit reply has been handled, so it is waited
        // for rather than read at once.
        StandIn.waitFor("saved", () -> "保存成功".equals(toastText()));
    }

    @Test
    public void aHousesUtilitySplitComesBackWhenTheScreenIsRecreated() throws Exception {
        StandIn.ok("Lifepayment/lifePayCostConfigDetail", "{\"apportion_way\":1,\"auto_distribute_bills\":\"1\","
                + "\"company_id\":\"E5\",\"company_name\":\"City Power\",\"hold_number\":\"\",\"all_house_list\":["
                + "{\"house_id\":\"H1\",\"room_name\":\"A\",\"is_select\":\"1\",\"has_contract\":\"1\",\"people_num\":2}]}");
        Bundle bundle = new Bundle();
        bundle.putString("house_id", "H1");
        Router.getInstance().navigateWithBundle("/billModule/lifePaySetting", bundle);
        // Taking the started intent off the queue lets the test build the activity itself, keeping
        // a controller for recreate.
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        ActivityController<PaymentSetActivity> set = AppRun.setUp(Robolectric.buildActivity(PaymentSetActivity.class, started));
        BillTests.row(set.get().getWindow().getDecorView(), R.id.rvRoom, R.id.ctv, "A(2人)");

        // turned: the system builds the pages again, and the electricity page loads the same house
        set.recreate();
        BillTests.row(set.get().getWindow().getDecorView(), R.id.rvRoom, R.id.ctv, "A(2人)");
        // The detail request sent after recreation is the last one logged, so these checks cover
        // the rebuilt page and not the first load.
        assertEquals("H1", BillTests.param("Lifepayment/lifePayCostConfigDetail", "house_id"));
        assertEquals("2", BillTests.param("Lifepayment/lifePayCostConfigDetail", "type"));
        // Finishing, then stepping the controller down to destroy, keeps the activity from
        // outliving the test.
        set.get().finish();
        set.pause().stop().destroy();
    }

    @Test
    public void aSingleBillThatCannotBePaidShowsWhy() throws Exception {
        StandIn.ok("Lifepayment/getorderList", "{\"order_list\":[{\"house_id\":\"H1\",\"house_info\":\"Sunny Court 3-101\","
                + "\"order_info\":[{\"hold_type\":\"1\",\"type_name\":\"水费\",\"is_not_pay\":1,\"billNo\":\"W1\"}]}]}");
        // Unlike ok, reply is given the whole body, here a nonzero code with a message and a null
        // result, which the app treats as a refusal.
        StandIn.reply("Lifepayment/orderPrepayOne", "{\"code\":1,\"msg\":\"该账单已缴清\",\"result\":null}");
        Router.getInstance().navigateTo("/billModule/lifePayHome");
        LivingPaymentActivity living = StandIn.startedActivity(LivingPaymentActivity.class);
        BillTests.firstPageThenEnd(living, R.id.rvData, "Lifepayment/getorderList", "{\"order_list\":[]}");
        // open the house, then its water bill
        View house = BillTests.row(living.getWindow().getDecorView(), R.id.rvData, R.id.checkboxHouseNumber, "Sunny Court 3-101");
        // The house's bills sit in a nested list that shows only after the house is expanded, so
        // the row is looked for under the house view.
        house.findViewById(R.id.expandView).performClick();
        View bill = BillTests.row(house, R.id.rvSub, R.id.checkboxFeeName, "水费");
        assertEquals("待缴", ((TextView) bill.findViewById(R.id.bltTvBillInfo)).getText().toString());
        // Tapping a single bill's status sends a one-bill prepay request carrying that bill's
        // billNo and hold_type.
        bill.findViewById(R.id.bltTvBillInfo).performClick();
        StandIn.waitForRequest("Lifepayment/orderPrepayOne");
        assertEquals("W1", BillTests.param("Lifepayment/orderPrepayOne", "billNo"));
        assertEquals("1", BillTests.param("Lifepayment/orderPrepayOne", "hold_type"));
        // The pay screen still opens on a refusal; it shows the server's message and hides its
        // bottom pay bar.
        LivingPayActivity pay = BillTests.started(LivingPayActivity.class);
        assertEquals("该账单已缴清", ((TextView) pay.findViewById(R.id.tv_message)).getText().toString());
        assertEquals(View.GONE, pay.findViewById(R.id.flBottom).getVisibility());
    }

    /** Taps the first row of a picker's list and hands the picker's answer to the screen that asked. */
    private static void pick(android.app.Activity asking, android.app.Activity picker, int listId) {
        // The picker's rows are laid out a frame after its reply, so the first row exists only
        // once the child count is above zero.
        StandIn.waitFor("the rows", () -> ((RecyclerView) picker.findViewById(listId)).getChildCount() > 0);
        ((RecyclerView) picker.findViewById(listId)).getChildAt(0).performClick();
        // Tapping a row sets the picker's result and finishes it; receiveResult then passes that
        // result to the asking screen.
        assertTrue(picker.isFinishing());
        shadowOf(asking).receiveResult(picker.getIntent(), shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }

    @Test
    public void addsAUtilityAccountThroughItsPickers() throws Exception {
        // An empty order list is enough here: the test needs only the loaded page, whose bottom
        // bar turns visible.
        StandIn.ok("Lifepayment/getorderList", "{\"order_list\":[]}");
        // The city list is never picked from by the test, yet the company request carries this
        // city's name, so the add screen fetches it by itself.
        StandIn.ok("Lifepayment/getCityList", "{\"city_list\":[{\"city_id\":\"C9\",\"city_name\":\"Harbour City\"}]}");
        StandIn.ok("Lifepayment/getHoldCompanyList", "{\"company_list\":[{\"hold_company_id\":\"E5\",\"hold_company_name\":\"City Water\"}]}");
        StandIn.ok("Lifepayment/getHouseList", "{\"house_list\":[{\"house_id\":\"H1\",\"house_info\":\"Sunny Court 3-101\"}]}");
        StandIn.ok("Lifepayment/saveHouseHoldNumber", "\"\"");
        Router.getInstance().navigateTo("/billModule/lifePayHome");
        LivingPaymentActivity living = StandIn.startedActivity(LivingPaymentActivity.class);
        StandIn.waitFor("the page", () -> living.findViewById(R.id.flBottom).getVisibility() == View.VISIBLE);
        // The water fee entry opens the add screen for hold_type 1, which its company and save
        // requests both carry.
        living.findViewById(R.id.tvWaterFee).performClick();
        AddPaymentCompanyActivity add = StandIn.startedActivity(AddPaymentCompanyActivity.class);

        // the household number comes first
        add.findViewById(R.id.bltTvSave).performClick();
        assertEquals("请输入户号", toastText());
        ((EditText) add.findViewById(R.id.etHouseNumber)).setText("88001");

        add.findViewById(R.id.bltTvPaymentCompany).performClick();
        ChoosePaymentCompanyActivity companies = StandIn.startedActivity(ChoosePaymentCompanyActivity.class);
        // The companies list pages like the bill list, so the empty company_list ends its paging.
        BillTests.firstPageThenEnd(companies, R.id.rvCompanies, "Lifepayment/getHoldCompanyList", "{\"company_list\":[]}");
        pick(add, companies, R.id.rvCompanies);
        String asked = StandIn.firstRequest("Lifepayment/getHoldCompanyList");
        assertEquals("1", BillTests.field(asked, "hold_type"));
        assertEquals("Harbour City", BillTests.field(asked, "city_name"));
        assertEquals("City Water", ((TextView) add.findViewById(R.id.bltTvPaymentCompany)).getText().toString());

        add.findViewById(R.id.bltTvHouseAddress).performClick();
        ChooseLivingHouseActivity houses = StandIn.startedActivity(ChooseLivingHouseActivity.class);
        // The house picker reuses the list id rvCompanies, so the same id serves both pickers.
        BillTests.firstPageThenEnd(houses, R.id.rvCompanies, "Lifepayment/getHouseList", "{\"house_list\":[]}");
        pick(add, houses, R.id.rvCompanies);
        assertEquals("Sunny Court 3-101", ((TextView) add.findViewById(R.id.bltTvHouseAddress)).getText().toString());

        // the agreement must be agreed to
        add.findViewById(R.id.bltTvSave).performClick();
        // With number, company and house set, the unchecked agreement box is the last thing
        // blocking the save, and no save request is sent.
        assertEquals("请阅读并同意《安居生活缴费协议》", toastText());
        assertEquals(null, StandIn.request("Lifepayment/saveHouseHoldNumber"));
        ((CheckBox) add.findViewById(R.id.cbChecked)).setChecked(true);
        add.findViewById(R.id.bltTvSave).performClick();
        StandIn.waitForRequest("Lifepayment/saveHouseHoldNumber");
        assertEquals("1", BillTests.param("Lifepayment/saveHouseHoldNumber", "hold_type"));
        assertEquals("88001", BillTests.param("Lifepayment/saveHouseHoldNumber", "hold_number"));
        assertEquals("H1", BillTests.param("Lifepayment/saveHouseHoldNumber", "house_id"));
        assertEquals("E5", BillTests.param("Lifepayment/saveHouseHoldNumber", "hold_company_id"));
        // The screen finishes only after the save reply is handled, so the success toast is read
        // after that wait.
        StandIn.waitFor("saved", add::isFinishing);
        assertEquals("新增缴费单位成功！", toastText());
    }
}
