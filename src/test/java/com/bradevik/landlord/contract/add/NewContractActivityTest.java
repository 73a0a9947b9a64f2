/*
 * Drives the new-or-edit lease screen end to end under Robolectric. Each test first registers
 * server replies through StandIn, then opens NewContractActivity in one of two ways: by its router
 * path with a house id, or through launchForEdit with a lease parsed by Gson. It waits for the
 * request the screen makes on start and then works the form the way a user does. The helpers pick,
 * shown and touch turn a label or a coordinate into a real click or touch on the drawn views, so
 * the activity's own listeners run. FlagHolder.flag is static state shared with the app and is set
 * back to "0" in a finally block.
 */
package com.bradevik.landlord.contract.add;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.bradevik.basic.router.Router;
import com.bradevik.componentservice.entity.ContractDetailEntity;
import com.bradevik.componentservice.StandIn;
import com.bradevik.landlord.R;
import com.bradevik.landlord.contract.LeaseKit;
import com.google.gson.Gson;

import api.params.FlagHolder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * Create a lease (job 31): the new-lease form opened through its route loads the house's lease settings; a lease
 * saved with its house-deposit row empty is stopped with the app's message; filled in through its fields and pickers
 * (the start date tapped on the drawn calendar, whose sheet names the month it opens on, the term, the rent way) it is
 * sent.
 */
@RunWith(RobolectricTestRunner.class)
public class NewContractActivityTest {

    @Test
    public void aNewLeaseFilledInOnTheFormIsSaved() throws Exception {
        LeaseKit.open();
        // Replies are registered before the route is opened so the screen's first requests find
        // them. They cover the settings load, the phone lookup (a JSON null), the end date the
        // one-year term leads to, the ID-card check and the final create. The single rent way
        // carries the name that pick later taps.
        StandIn.ok("Contract/getCreateContractInfo", "{\"month_rent\":\"2000\",\"way_rent_list\":[{\"id\":1,"
                + "\"name\":\"押一付一\",\"rent_months\":1,\"deposit_months\":1,\"day_ahead\":0}]}");
        StandIn.ok("Contract/getUserInfoByMobile", "null");
        StandIn.ok("Contract/getEndDate", "{\"end_date\":\"2099-12-31\"}");
        StandIn.ok("Contract/checkUserIdCard", "{}");
        StandIn.ok("Contract/createContract", "{\"id\":\"C9\"}");
        Bundle extras = new Bundle();
        extras.putString("houseId", "H2");
        // Opens the screen as the house page does, through the router path with the house id in
        // the extras; the settings request must then carry that id and the new-lease type.
        Router.getInstance().navigateWithBundle("/contractModule/newOrEditContract", extras);
        NewContractActivity screen = StandIn.startedActivity(NewContractActivity.class);
        StandIn.waitForRequest("Contract/getCreateContractInfo");
        String sent = StandIn.request("Contract/getCreateContractInfo");
        // The request text is passed as the failure message, so a failing check prints what was
        // actually sent.
        assertTrue(sent, sent.contains("house_id=H2") && sent.contains("contract_type=new"));
        // The save button is checked for both presence and visibility, since right after start it
        // may be missing or not yet shown.
        StandIn.waitFor("the form", () -> screen.findViewById(R.id.blt_tv_save) != null && screen.findViewById(R.id.blt_tv_save).isShown());
        StandIn.click(screen.findViewById(R.id.blt_tv_save));
        // Saving with the house-deposit row still empty must show this toast and must not send
        // createContract, which request reports as null.
        assertEquals("请输入房屋押金的押金金额", StandIn.toast());
        assertNull(StandIn.request("Contract/createContract"));

        ((EditText) screen.findViewById(R.id.et_phone_number)).setText("13800001111");
        ((EditText) screen.findViewById(R.id.et_renter_name)).setText("张三");
        pick(screen, R.id.blt_tv_choose_sex, "男");
        pick(screen, R.id.blt_tv_choose_id_type, "身份证");
        ((EditText) screen.findViewById(R.id.et_id_number)).setText("110101199001011234");
        // Tapping the start field opens a dialog that holds the calendar view and the year and
        // month labels read next.
        StandIn.click(screen.findViewById(R.id.blt_tv_choose_lease_inception));
        View calendar = StandIn.latestDialog().findViewById(R.id.calendar_view);
        Calendar today = Calendar.getInstance();
        // the sheet opens on today's month and says which
        assertEquals(String.valueOf(today.get(Calendar.YEAR)), ((TextView) StandIn.latestDialog().findViewById(R.id.tv_year)).getText().toString());
        assertEquals(screen.getResources().getStringArray(R.array.months)[today.get(Calendar.MONTH)],
                ((TextView) StandIn.latestDialog().findViewById(R.id.tv_month)).getText().toString());
        Calendar first = (Calendar) today.clone();
        first.set(Calendar.DAY_OF_MONTH, 1);
        // Index of today's cell in a Sunday-first, seven-column grid. Example: the month starts on
        // a Wednesday, so DAY_OF_WEEK is 4 and the offset is 4 − 1 = 3; today is the 10th, so cell
        // = 3 + 10 − 1 = 12.
        int cell = first.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY + today.get(Calendar.DAY_OF_MONTH) - 1;
        float density = screen.getResources().getDisplayMetrics().density;
        // Column is cell % 7 and row is cell / 7, each taken at the cell's centre. Rows are 56 dp
        // tall, converted to pixels by density. For cell 12 this gives x = 5.5 × width / 7 and y =
        // 1.5 × 56 dp.
        touch(calendar, (cell % 7 + 0.5f) * calendar.getWidth() / 7, (cell / 7 + 0.5f) * 56 * density);
        StandIn.click(StandIn.latestDialog().findViewById(R.id.blt_tv_confirm));
        // The tapped cell is today, so the field must read today's date in yyyy-MM-dd.
        String start = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        assertEquals(start, ((TextView) screen.findViewById(R.id.blt_tv_choose_lease_inception)).getText().toString());
        StandIn.click(screen.findViewById(R.id.blt_tv_one_year));
        // The end date arrives from the getEndDate reply after the one-year tap, so the test waits
        // for it instead of reading it at once.
        StandIn.waitFor("the end date", () -> "2099-12-31".equals(((TextView) screen.findViewById(R.id.blt_tv_choose_lease_end_date)).getText().toString()));
        pick(screen, R.id.blt_tv_choose_the_way_of_collect_rent, "押一付一");
        ((EditText) screen.findViewById(R.id.et_house_rent)).setText("2000");
        ((EditText) screen.findViewById(R.id.et_fee_amount)).setText("2000");
        StandIn.nextClick();
        StandIn.click(screen.findViewById(R.id.blt_tv_save));
        StandIn.waitForRequest("Contract/createContract");
        sent = StandIn.request("Contract/createContract");
        // The create request must carry the start date, the end date from the reply and the phone
        // number typed above.
        assertTrue(sent, sent.contains(start) && sent.contains("2099-12-31") && sent.contains("13800001111"));
    }

    @Test
    public void anEditedLeaseAsksForItsEditInfo() throws Exception {
        LeaseKit.open();
        StandIn.ok("Contract/getCreateContractInfo", "{\"month_rent\":\"2000\"}");
        ContractDetailEntity lease = new Gson().fromJson("{\"contract_id\":\"C5\",\"contractInfo\":{\"house_id\":\"H2\","
                + "\"start_date\":\"2026-01-01\",\"term\":12,\"scattered_days\":0,\"device_read_items_new\":[]}}", ContractDetailEntity.class);
        NewContractActivity.launchForEdit(LeaseKit.host(), "H2", lease, 1, false);
        StandIn.startedActivity(NewContractActivity.class);
        StandIn.waitForRequest("Contract/getCreateContractInfo");
        String sent = StandIn.request("Contract/getCreateContractInfo");
        assertTrue(sent, sent.contains("contract_id=C5") && sent.contains("contract_type=edit"));
    }

    @Test
    public void anElectronicLeaseWithContractPhotosOpensForEditing() throws Exception {
        LeaseKit.open();
        StandIn.ok("Contract/getCreateContractInfo", "{\"month_rent\":\"2000\"}");
        ContractDetailEntity lease = new Gson().fromJson("{\"contract_id\":\"C6\",\"contractInfo\":{\"house_id\":\"H2\",\"start_date\":\"2026-01-01\",\"term\":12,"
                + "\"scattered_days\":0,\"is_e_contract\":true,\"contract_photo\":[{\"photo_url\":\"p1.jpg\"}],\"device_read_items_new\":[]}}", ContractDetailEntity.class);
        NewContractActivity.launchForEdit(LeaseKit.host(), "H2", lease, 1, false);
        NewContractActivity screen = StandIn.startedActivity(NewContractActivity.class);
        StandIn.waitFor("the form", () -> screen.findViewById(R.id.blt_tv_save) != null && screen.findViewById(R.id.blt_tv_save).isShown());
    }

    @Test
    public void deletingARoommateRowTakesThemOffTheCount() throws Exception {
        LeaseKit.open();
        StandIn.ok("Contract/getCreateContractInfo", "{\"month_rent\":\"2000\"}");
        NewContractActivity screen = openNewLease();
        StandIn.click(screen.findViewById(R.id.iv_plus_living_people));
        StandIn.click(screen.findViewById(R.id.iv_plus_living_people));
        ViewGroup rows = screen.findViewById(R.id.blt_ll_add_persion);
        StandIn.click(rows.getChildAt(0).findViewById(R.id.tv_delete));
        // Two plus taps add two rows and deleting the first leaves one, while the count reads 2,
        // one more than the rows left.
        assertEquals(1, rows.getChildCount());
        assertEquals("2", ((TextView) screen.findViewById(R.id.tv_number_of_living)).getText().toString());
    }

    @Test
    public void anOffsetFeeAddedAfterSwitchingToAnEnterpriseLeaseIsAnOffsetFee() throws Exception {
        LeaseKit.open();
        StandIn.ok("Contract/getCreateContractInfo", "{\"month_rent\":\"2000\"}");
        // Set before openNewLease and reset in finally, so a failed assertion cannot leave it at
        // "1" for later tests.
        FlagHolder.flag = "1";
        try {
            NewContractActivity screen = openNewLease();
            StandIn.click(screen.findViewById(R.id.rbPersion));
            StandIn.click(screen.findViewById(R.id.blt_tv_add_other_fee));
            StandIn.click(StandIn.latestDialog().findViewById(R.id.blt_tv_confirm));
            // findViewById returns the first matching view, so this is the first fee row's
            // container. The same object is checked again after the switch.
            View row = (View) screen.findViewById(R.id.tv_fee_type).getParent();
            assertEquals("租金券", ((TextView) row.findViewById(R.id.tv_fee_name)).getText().toString());
            ((EditText) row.findViewById(R.id.et_fee_amount)).setText("200");

            StandIn.click(screen.findViewById(R.id.rbEnterprise));
            StandIn.click(screen.findViewById(R.id.blt_tv_add_other_fee));
            StandIn.click(StandIn.latestDialog().findViewById(R.id.blt_tv_confirm));
            // After switching to enterprise and adding a fee, the earlier row must still show but
            // now hold the offset fee type and name, with the amount typed before cleared.
            assertTrue(row.isShown());
            assertEquals("抵扣费用", ((TextView) row.findViewById(R.id.tv_fee_type)).getText().toString());
            assertEquals("预收抵扣", ((TextView) row.findViewById(R.id.tv_fee_name)).getText().toString());
            assertEquals("", ((EditText) row.findViewById(R.id.et_fee_amount)).getText().toString());
        } finally {
            FlagHolder.flag = "0";
        }
    }

    /** Opens a new lease on house H2 by its route, as the house page does, and waits for its form. */
    private static NewContractActivity openNewLease() {
        Bundle extras = new Bundle();
        extras.putString("houseId", "H2");
        Router.getInstance().navigateWithBundle("/contractModule/newOrEditContract", extras);
        NewContractActivity screen = StandIn.startedActivity(NewContractActivity.class);
        StandIn.waitFor("the form", () -> screen.findViewById(R.id.blt_tv_save) != null && screen.findViewById(R.id.blt_tv_save).isShown());
        return screen;
    }

    /** Taps the picker view, then the choice shown in the list dialog it opens. */
    private static void pick(NewContractActivity screen, int picker, String choice) throws Exception {
        StandIn.nextClick();
        StandIn.click(screen.findViewById(picker));
        // Searches the whole window of the newest dialog for a text view whose text equals the
        // choice.
        View view = shown(StandIn.latestDialog().getWindow().getDecorView(), choice);
        // Climbs to the nearest clickable ancestor, since a list row's text view need not be
        // clickable itself. If the choice is not found, view is null and this line throws
        // NullPointerException.
        while (!view.isClickable()) {
            view = (View) view.getParent();
        }
        StandIn.click(view);
    }

    /**
     * Depth-first, pre-order search that returns the first TextView (subclasses included) whose
     * text equals the given text, or null. Unlike tapShown it ignores visibility.
     */
    private static View shown(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        // The instanceof test in the loop condition makes a leaf view skip the loop and return
        // null.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = shown(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /**
     * Sends a down and an up at the same point and time, in the view's own coordinates, with no
     * move in between, so the view sees a single tap there.
     */
    private static void touch(View view, float x, float y) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, y, 0));
    }
}
