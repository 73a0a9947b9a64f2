/*
 * These tests open the unpaid-bill list through the router with canned getBillList replies, and
 * BillTests.firstPageThenEnd supplies an empty page to stop paging. They check the first request's
 * parameters, the header and the rows. They then drive the list's actions: confirming a payment,
 * the rent-urging notice and button, filtering by bill items and by overdue date, and opening the
 * date chooser from the end-date field.
 */
package com.bradevik.bill;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bradevik.basic.router.Router;
import com.bradevik.bill.entity.BillListEntity;
import com.bradevik.bill.ui.list.UnpaidBillListActivity;
import com.bradevik.common.activity.date_choose.ChooseDateActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.bradevik.componentservice.StandIn;
import com.elvalio.baseui.dialog.BltMessageDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Job 41: the unpaid bills by their route, and confirming a tenant's offline payment from the list.
 */
@RunWith(RobolectricTestRunner.class)
public class BillListJobTest {

    @Before
    public void pointAppAtServer() throws Exception {
        BillTests.prepare();
    }

    @After
    public void releaseClicks() throws Exception {
        BillTests.release();
    }

    @Test
    public void listsTheBillsToConfirmAndConfirmsAPayment() throws Exception {
        // Two unpaid bills. The header text is checked against these amount and count values.
        StandIn.ok("Bill/getBillList", "{\"amount\":\"1500.00\",\"count\":2,\"list\":["
                + "{\"bill_all_id\":\"B1\",\"bill_name\":\"Rent May\",\"amount\":\"1000.00\",\"username\":\"Wang\",\"house_name\":\"Sunny Court\",\"is_paid\":\"0\"},"
                + "{\"bill_all_id\":\"B2\",\"bill_name\":\"Water May\",\"amount\":\"500.00\",\"username\":\"Li\",\"house_name\":\"Sunny Court\",\"is_paid\":\"0\"}]}");
        StandIn.ok("Bill/offLinePay", "\"\"");
        Bundle bundle = new Bundle();
        // These extras come back as the request's "date_type" "7" and "entrance" "8".
        bundle.putInt("date_range", 7);
        bundle.putInt("UnpaidBillListEntrance", 8);
        Router.getInstance().navigateWithBundle("/billModule/unreceiveBillList", bundle);
        UnpaidBillListActivity list = StandIn.startedActivity(UnpaidBillListActivity.class);
        // Later page requests get an empty list, so the list stops at the two rows above.
        BillTests.firstPageThenEnd(list, R.id.rv_data, "Bill/getBillList", "{\"amount\":\"1500.00\",\"count\":2,\"list\":[]}");
        StandIn.waitFor("the bills", () -> {
            RecyclerView rows = list.findViewById(R.id.rv_data);
            return rows != null && rows.getChildCount() >= 2;
        });

        // The first request is read because later page requests also go to getBillList. P "1" is
        // the first page.
        String first = StandIn.firstRequest("Bill/getBillList");
        assertEquals("1", BillTests.field(first, "P"));
        assertEquals("7", BillTests.field(first, "date_type"));
        assertEquals("8", BillTests.field(first, "entrance"));
        assertEquals("合计1500.00元，共2笔", ((TextView) list.findViewById(R.id.tv_bill_amount)).getText().toString());
        RecyclerView rows = list.findViewById(R.id.rv_data);
        assertEquals("Rent May", ((TextView) rows.getChildAt(0).findViewById(R.id.tv_bill_name)).getText().toString());

        // The dialog's message quotes the amount of the row whose button was tapped.
        rows.getChildAt(0).findViewById(R.id.tvConfirmReceive).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        BltMessageDialog dialog = BillTests.shown(list, BltMessageDialog.class);
        assertEquals("是否确认收到这笔¥1000.00元的转账？", ((TextView) dialog.getView().findViewById(R.id.baseui_dialog_tv_message)).getText().toString());
        dialog.getView().findViewById(R.id.baseui_dialog_tv_confirm).performClick();
        StandIn.waitForRequest("Bill/offLinePay");
        assertEquals("B1", BillTests.param("Bill/offLinePay", "bill_all_id"));
        // Once B1 is removed after the payment is confirmed, B2 becomes the adapter's first item.
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) rows.getAdapter();
        // the confirmed bill leaves the list
        StandIn.waitFor("the row goes", () -> "B2".equals(((BillListEntity.ListBean) adapter.getData().get(0)).getBillAllId()));
    }

    @Test
    public void theReceivablesOfferUrgingRentWhichNeedsWeChat() throws Exception {
        StandIn.ok("Bill/getBillList", "{\"amount\":\"1000.00\",\"count\":1,\"list\":[{\"bill_all_id\":\"B1\",\"bill_name\":\"Rent May\"}]}");
        Bundle bundle = new Bundle();
        bundle.putInt("date_range", 3);
        Router.getInstance().navigateWithBundle("/billModule/unreceiveBillList", bundle);
        UnpaidBillListActivity list = StandIn.startedActivity(UnpaidBillListActivity.class);
        BillTests.firstPageThenEnd(list, R.id.rv_data, "Bill/getBillList", "{\"amount\":\"1000.00\",\"count\":1,\"list\":[]}");
        // The "date_range" extra 3 is sent as "date_type" "3".
        assertEquals("3", BillTests.param("Bill/getBillList", "date_type"));
        View urge = list.findViewById(R.id.iv_urge_rent);
        StandIn.waitFor("the urge button", () -> urge.getVisibility() == View.VISIBLE);
        // the first time, a notice covers the screen: its button reads on its own background and closes it
        android.widget.PopupWindow notice = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // The notice appears on its own the first time the urge button shows.
        assertTrue(notice != null && notice.isShowing());
        assertNotNull(notice.getContentView().getBackground());
        BillTests.tap(notice.getContentView().findViewById(R.id.blt_tv_confirm));
        assertFalse(notice.isShowing());
        // With no app installed in the test environment to handle urging, the tap only shows a
        // toast.
        BillTests.tap(urge);
        assertEquals("您似乎没有安装微信,不能一键催租哦～", StandIn.toast());
    }

    @Test
    public void filtersByTheBillItemsChosen() throws Exception {
        StandIn.ok("Bill/getBillList", "{\"amount\":\"0\",\"count\":0,\"list\":[]}");
        Router.getInstance().navigateWithBundle("/billModule/unreceiveBillList", new Bundle());
        UnpaidBillListActivity list = StandIn.startedActivity(UnpaidBillListActivity.class);
        StandIn.waitForRequest("Bill/getBillList");
        // Opening the bill-item panel loads its items, and the test waits until there are more
        // rows than the title row 0.
        BillTests.view(list, R.id.fl_bill_items).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        StandIn.waitFor("the bill items", () -> ((RecyclerView) list.findViewById(R.id.rv_items)).getChildCount() > 1);
        RecyclerView items = list.findViewById(R.id.rv_items);
        // the first title, then its items, read from the app's bill_items.json
        assertEquals("房租", ((TextView) items.getChildAt(1).findViewById(R.id.blt_tv_item)).getText().toString());

        // nothing chosen: the filter stays as it was
        View confirm = ((View) items.getParent()).findViewById(R.id.blt_tv_confirm);
        // Confirming with nothing chosen shows a toast and leaves the filter unchanged.
        confirm.performClick();
        assertEquals("您好像什么都没选哦", StandIn.toast());

        items.getChildAt(1).findViewById(R.id.blt_tv_item).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        confirm.performClick();
        // The chosen item is sent as the JSON array "cost_type". A thrown exception while reading
        // the parameter counts as not yet sent.
        StandIn.waitFor("the filtered list", () -> {
            try {
                return "[\"1\"]".equals(BillTests.param("Bill/getBillList", "cost_type"));
            } catch (Exception e) {
                return false;
            }
        });
        assertEquals("房租", ((TextView) list.findViewById(R.id.ctv_bill_items)).getText().toString());

        // then the overdue bills, chosen by their label
        BillTests.tap(list.findViewById(R.id.fl_date_range));
        TextView overdue = list.findViewById(R.id.blt_tv_overdue_debt);
        assertEquals("逾期欠款", overdue.getText().toString());
        BillTests.tap(overdue);
        View page = overdue;
        // Walks up from the overdue label to the page that sits directly under view_pager_popup,
        // whose background and confirm button are checked.
        while (page.getParent() != list.findViewById(R.id.view_pager_popup)) {
            page = (View) page.getParent();
        }
        // the page covers the list behind it
        assertNotNull(page.getBackground());
        BillTests.tap(page.findViewById(R.id.blt_tv_confirm));
        // Choosing overdue sends "date_type" "1".
        StandIn.waitFor("the overdue bills", () -> {
            try {
                return "1".equals(BillTests.param("Bill/getBillList", "date_type"));
            } catch (Exception e) {
                return false;
            }
        });
    }

    @Test
    public void theEndDateFieldOpensTheChooserOnTheEndDate() throws Exception {
        StandIn.ok("Bill/getBillList", "{\"amount\":\"0\",\"count\":0,\"list\":[]}");
        Router.getInstance().navigateWithBundle("/billModule/unreceiveBillList", new Bundle());
        UnpaidBillListActivity list = StandIn.startedActivity(UnpaidBillListActivity.class);
        StandIn.waitForRequest("Bill/getBillList");
        BillTests.tap(list.findViewById(R.id.fl_date_range));
        // Tapping the end-date field must open ChooseDateActivity with the end date checked and
        // the start date unchecked.
        BillTests.tap(list.findViewById(R.id.htv_end_date));
        ChooseDateActivity chooser = BillTests.started(ChooseDateActivity.class);
        assertTrue(chooser.tvEndDate.isChecked());
        assertFalse(chooser.tvStartDate.isChecked());
    }
}
