/*
 * Drives the add-bill screen opened through its route with contract C9 and entrance 2, with the
 * server's answers set through StandIn before the screen opens. openAsRouted waits for the fee
 * list and right-check requests, so each test acts only once both have gone out. The main test
 * taps through the fee dialog and date picker, waits for the create request and reads its
 * parameters through BillTests. The others cover a failed fee list with a retry page, a refused
 * right check that closes the screen, and a broken right-check reply retried a set number of
 * times.
 */
package com.bradevik.bill;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bradevik.basic.router.Router;
import com.bradevik.basic.widgets.datepicker.date.DatePickerDialogFragment;
import com.bradevik.componentservice.StandIn;
import com.bradevik.landlord.base.dialog.MultiChoiceDialogFragmentNew;
import com.bradevik.landlord.contract.bill.view.AddBillActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * Job 43: adding a bill to a lease, by its route as the house picker opens it.
 */
@RunWith(RobolectricTestRunner.class)
public class AddBillJobTest {

    @Before
    public void pointAppAtServer() throws Exception {
        BillTests.prepare();
    }

    @After
    public void releaseClicks() throws Exception {
        BillTests.release();
    }

    private static AddBillActivity open() throws Exception {
        // The fee list reply must be set before the screen opens, since the screen requests it on
        // start.
        StandIn.ok("Contract/getLandlordFeeList", FEES);
        return openAsRouted();
    }

    /**
     * Two fee items, with cost types 1 and 100.
     */
    private static final String FEES = "[{\"cost_type\":\"1\",\"fee_name\":\"房租\"},{\"cost_type\":\"100\",\"fee_name\":\"电费\"}]";

    private static AddBillActivity openAsRouted() throws Exception {
        Bundle bundle = new Bundle();
        bundle.putString("contractId", "C9");
        bundle.putString("detailAddress", "Sunny Court 3-101");
        bundle.putInt("AddBillEntrance", 2);
        Router.getInstance().navigateWithBundle("/billModule2/addBill", bundle);
        AddBillActivity add = StandIn.startedActivity(AddBillActivity.class);
        StandIn.waitForRequest("Contract/getLandlordFeeList");
        StandIn.waitForRequest("Public/checkLandUserRole");
        return add;
    }

    private static TextView withText(View view, String text) {
        // Searches depth-first and returns the first TextView in child order whose text equals the
        // given string, or null when none does.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = withText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void addsABillToALease() throws Exception {
        StandIn.ok("Public/checkLandUserRole", "\"\"");
        StandIn.ok("Contract/createBill", "\"\"");
        AddBillActivity add = open();
        assertEquals("2", BillTests.param("Contract/getLandlordFeeList", "AddBillEntrance"));
        assertEquals("26", BillTests.param("Public/checkLandUserRole", "landlord_access_id"));

        // a fee item is required
        BillTests.view(add, R.id.blt_tv_confirm).performClick();
        // Confirming without a fee item only toasts; no create request reaches the server.
        assertEquals("请选择费用项目", StandIn.toast());
        assertEquals(null, StandIn.request("Contract/createBill"));

        // the fee items open once their list has arrived (before that a tap only toasts)
        StandIn.waitFor("the fee items", () -> {
            // The tap is retried inside waitFor because it opens the dialog only once the fee list
            // has arrived.
            add.findViewById(R.id.cl_cost_item).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            return BillTests.shown(add, MultiChoiceDialogFragmentNew.class) != null;
        });
        MultiChoiceDialogFragmentNew fees = BillTests.shown(add, MultiChoiceDialogFragmentNew.class);
        RecyclerView feeRows = firstRecycler(fees.getDialog().getWindow().getDecorView());
        // Picks the first fee row, then confirms the dialog to apply the choice.
        feeRows.getChildAt(0).performClick();
        fees.getDialog().findViewById(R.id.blt_tv_confirm).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ((EditText) add.findViewById(R.id.et_fee_amount)).setText("1500");
        ((EditText) add.findViewById(R.id.tv_bill_count)).setText("1500");

        add.findViewById(R.id.cl_select_date).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        DatePickerDialogFragment date = BillTests.shown(add, DatePickerDialogFragment.class);
        withText(date.getDialog().getWindow().getDecorView(), "确定").performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Confirming the picker with its preset day fills the bill date with a 10-character date
        // text.
        assertTrue(((TextView) add.findViewById(R.id.tv_bill_date)).getText().length() == 10);

        add.findViewById(R.id.blt_tv_confirm).performClick();
        StandIn.waitForRequest("Contract/createBill");
        assertEquals("C9", BillTests.param("Contract/createBill", "contract_id"));
        assertEquals("1500", BillTests.param("Contract/createBill", "amount"));
        // The typed figure appears both as amount and inside the detail parameter.
        assertTrue(BillTests.param("Contract/createBill", "detail").contains("1500"));
        StandIn.waitFor("added", () -> "添加账单成功！".equals(StandIn.toast()));
    }

    @Test
    public void aFeeListThatFailsToLoadOffersARetry() throws Exception {
        StandIn.ok("Public/checkLandUserRole", "\"\"");
        StandIn.reply("Contract/getLandlordFeeList", "{\"code\":500,\"msg\":\"busy\"}");
        AddBillActivity add = openAsRouted();
        // The retry view must exist, be shown and be laid out with a height before it can take the
        // tap.
        StandIn.waitFor("the retry page", () -> add.findViewById(R.id.error_view_layout) != null
                && add.findViewById(R.id.error_view_layout).isShown() && add.findViewById(R.id.error_view_layout).getHeight() > 0);

        // The reply is switched to success before the retry tap, so the second load can open the
        // fee items.
        StandIn.ok("Contract/getLandlordFeeList", FEES);
        add.findViewById(R.id.error_view_layout).performClick();
        StandIn.waitFor("the fee items", () -> {
            add.findViewById(R.id.cl_cost_item).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            return BillTests.shown(add, MultiChoiceDialogFragmentNew.class) != null;
        });
    }

    @Test
    public void withoutTheRightTheScreenOnlyExplainsAndCloses() throws Exception {
        // Code -1024 refuses the right, which should show a tip dialog instead of the form.
        StandIn.reply("Public/checkLandUserRole", "{\"code\":-1024,\"msg\":\"no right\",\"result\":\"\"}");
        AddBillActivity add = open();
        StandIn.waitFor("the tip", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        assertTrue(withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "该租约暂不能添加账单") != null);
        withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定").performClick();
        StandIn.waitFor("the screen closes", add::isFinishing);
    }

    @Test
    public void aFailedRightCheckIsNotSentOverAndOver() throws Exception {
        StandIn.reply("Public/checkLandUserRole", "<html>502 Bad Gateway</html>");
        open();
        // Waits two seconds of wall time so that any further right checks have time to be sent and
        // logged.
        long until = System.currentTimeMillis() + 2000;
        StandIn.waitFor("two seconds", () -> System.currentTimeMillis() > until);
        // the first check and two more
        assertEquals(3, checks());
    }

    private static long checks() {
        try {
            // Field 2 of each log line is the path; lines for the right check are counted, and a
            // log that cannot be read counts as zero.
            return StandIn.log().stream().filter(line -> line.split("\t")[2].equals("/Public/checkLandUserRole")).count();
        } catch (java.io.IOException e) {
            return 0;
        }
    }

    /**
     * Searches depth-first and returns the first RecyclerView in child order, or null when the
     * tree has none.
     */
    private static RecyclerView firstRecycler(View view) {
        if (view instanceof RecyclerView) {
            return (RecyclerView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                RecyclerView found = firstRecycler(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
