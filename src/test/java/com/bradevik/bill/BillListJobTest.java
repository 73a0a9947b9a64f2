package com.bradevik.bill;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bradevik.basic.router.Router;
import com.bradevik.bill.entity.BillListEntity;
import com.bradevik.bill.ui.list.UnpaidBillListActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.bradevik.componentservice.StandIn;
import com.elvalio.baseui.dialog.BltMessageDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Job 41: the unpaid bills by their route, and confirming a tenant's offline payment from the list.
 */
@RunWith(RobolectricTestRunner.class)
public class BillListJobTest {

    @Before
    public void pointAppAtServer() throws Exception {
        StandIn.pointAppAtServer();
    }

    @Test
    public void listsTheBillsToConfirmAndConfirmsAPayment() throws Exception {
        StandIn.ok("Bill/getBillList", "{\"amount\":\"1500.00\",\"count\":2,\"list\":["
                + "{\"bill_all_id\":\"B1\",\"bill_name\":\"Rent May\",\"amount\":\"1000.00\",\"username\":\"Wang\",\"house_name\":\"Sunny Court\",\"is_paid\":\"0\"},"
                + "{\"bill_all_id\":\"B2\",\"bill_name\":\"Water May\",\"amount\":\"500.00\",\"username\":\"Li\",\"house_name\":\"Sunny Court\",\"is_paid\":\"0\"}]}");
        StandIn.ok("Bill/offLinePay", "\"\"");
        Bundle bundle = new Bundle();
        bundle.putInt("date_range", 7);
        bundle.putInt("UnpaidBillListEntrance", 8);
        Router.getInstance().navigateWithBundle("/billModule/unreceiveBillList", bundle);
        UnpaidBillListActivity list = StandIn.startedActivity(UnpaidBillListActivity.class);
        StandIn.waitFor("the bills", () -> {
            RecyclerView rows = list.findViewById(R.id.rv_data);
            return rows != null && rows.getChildCount() >= 2;
        });

        assertEquals("1", BillTests.param("Bill/getBillList", "P"));
        assertEquals("7", BillTests.param("Bill/getBillList", "date_type"));
        assertEquals("8", BillTests.param("Bill/getBillList", "entrance"));
        assertEquals("合计1500.00元，共2笔", ((TextView) list.findViewById(R.id.tv_bill_amount)).getText().toString());
        RecyclerView rows = list.findViewById(R.id.rv_data);
        assertEquals("Rent May", ((TextView) rows.getChildAt(0).findViewById(R.id.tv_bill_name)).getText().toString());

        rows.getChildAt(0).findViewById(R.id.tvConfirmReceive).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        BltMessageDialog dialog = BillTests.shown(list, BltMessageDialog.class);
        assertEquals("是否确认收到这笔¥1000.00元的转账？", ((TextView) dialog.getView().findViewById(R.id.baseui_dialog_tv_message)).getText().toString());
        dialog.getView().findViewById(R.id.baseui_dialog_tv_confirm).performClick();
        StandIn.waitForRequest("Bill/offLinePay");
        assertEquals("B1", BillTests.param("Bill/offLinePay", "bill_all_id"));
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) rows.getAdapter();
        // the confirmed bill leaves the list (a short list then loads its next page behind it)
        StandIn.waitFor("the row goes", () -> "B2".equals(((BillListEntity.ListBean) adapter.getData().get(0)).getBillAllId()));
    }

    @Test
    public void theReceivablesOfferUrgingRentWhichNeedsWeChat() throws Exception {
        StandIn.ok("Bill/getBillList", "{\"amount\":\"1000.00\",\"count\":1,\"list\":[{\"bill_all_id\":\"B1\",\"bill_name\":\"Rent May\"}]}");
        Bundle bundle = new Bundle();
        bundle.putInt("date_range", 3);
        Router.getInstance().navigateWithBundle("/billModule/unreceiveBillList", bundle);
        UnpaidBillListActivity list = StandIn.startedActivity(UnpaidBillListActivity.class);
        StandIn.waitForRequest("Bill/getBillList");
        assertEquals("3", BillTests.param("Bill/getBillList", "date_type"));
        View urge = list.findViewById(R.id.iv_urge_rent);
        StandIn.waitFor("the urge button", () -> urge.getVisibility() == View.VISIBLE);
        urge.performClick();
        assertEquals("您似乎没有安装微信,不能一键催租哦～", StandIn.toast());
    }
}
