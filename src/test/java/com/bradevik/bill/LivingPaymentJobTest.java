package com.bradevik.bill;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bradevik.basic.router.Router;
import com.bradevik.bill.ui.living.LivingPayActivity;
import com.bradevik.bill.ui.living.LivingPaymentActivity;
import com.bradevik.bill.ui.living.PaymentSetActivity;
import com.bradevik.componentservice.StandIn;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * Job 45: the utility bills by their route, paying the chosen ones, and a house's utility split by its route.
 */
@RunWith(RobolectricTestRunner.class)
public class LivingPaymentJobTest {

    @Before
    public void pointAppAtServer() throws Exception {
        StandIn.pointAppAtServer();
    }

    /** The text of the last toast, whether the platform's or one with its own view. */
    static String toastText() {
        if (ShadowToast.getTextOfLatestToast() != null) {
            return ShadowToast.getTextOfLatestToast();
        }
        View view = ShadowToast.getLatestToast().getView();
        return view instanceof TextView ? ((TextView) view).getText().toString()
                : ((TextView) view.findViewById(android.R.id.message)).getText().toString();
    }

    @Test
    public void paysTheChosenUtilityBills() throws Exception {
        StandIn.ok("Lifepayment/getorderList", "{\"lifeprotocol_url\":\"http://127.0.0.1/protocol\",\"order_list\":["
                + "{\"house_id\":\"H1\",\"house_info\":\"Sunny Court 3-101\",\"order_info\":["
                + "{\"hold_type\":\"1\",\"type_name\":\"水费\",\"is_not_pay\":1,\"billNo\":\"W1\",\"house_hold\":\"88001\"},"
                + "{\"hold_type\":\"2\",\"type_name\":\"电费\",\"is_not_pay\":0}]}]}");
        StandIn.ok("Lifepayment/orderPrepayLot", "{\"lifepayment_order_id\":\"O1\",\"all_amount\":\"56.00\",\"order_list\":["
                + "{\"house_info\":\"Sunny Court 3-101\",\"order_info\":[{\"type\":\"1\",\"type_name\":\"水费\",\"amount\":\"56.00\"}]}]}");
        Router.getInstance().navigateTo("/billModule/lifePayHome");
        LivingPaymentActivity living = StandIn.startedActivity(LivingPaymentActivity.class);
        StandIn.waitFor("the houses", () -> living.findViewById(R.id.flBottom).getVisibility() == View.VISIBLE);
        assertEquals("1", BillTests.param("Lifepayment/getorderList", "P"));
        RecyclerView houses = living.findViewById(R.id.rvData);
        // the header, then the house
        assertEquals("Sunny Court 3-101", ((CheckBox) houses.getChildAt(1).findViewById(R.id.checkboxHouseNumber)).getText().toString());

        // nothing chosen: nothing is sent
        living.findViewById(R.id.bltTvPay).performClick();
        assertEquals("请选择待支付的账单", toastText());
        assertEquals(null, StandIn.request("Lifepayment/orderPrepayLot"));

        // all water bills
        living.findViewById(R.id.viewWaterFee).performClick();
        assertTrue(((CheckBox) living.findViewById(R.id.cbWaterFee)).isChecked());
        living.findViewById(R.id.bltTvPay).performClick();
        StandIn.waitForRequest("Lifepayment/orderPrepayLot");
        assertEquals("1", BillTests.param("Lifepayment/orderPrepayLot", "is_water_all"));
        assertEquals("0", BillTests.param("Lifepayment/orderPrepayLot", "is_electric_all"));
        assertEquals("[{\"house_id\":\"H1\",\"hold_type\":\"1\",\"billNo\":\"W1\"}]",
                BillTests.param("Lifepayment/orderPrepayLot", "house_info"));

        LivingPayActivity pay = StandIn.startedActivity(LivingPayActivity.class);
        assertEquals("共计：56.00元", ((TextView) pay.findViewById(R.id.tvAmount)).getText().toString());
    }

    @Test
    public void setsUpAHousesUtilitySplit() throws Exception {
        StandIn.ok("Lifepayment/lifePayCostConfigDetail", "{\"apportion_way\":1,\"auto_distribute_bills\":\"0\","
                + "\"company_id\":\"E5\",\"company_name\":\"City Power\",\"hold_number\":\"\","
                + "\"all_house_list\":[{\"house_id\":\"H1\",\"room_name\":\"A\",\"is_select\":\"1\",\"people_num\":1,\"ratio\":\"1.00\"}]}");
        StandIn.ok("Lifepayment/lifePayCostConfigSubmit", "\"\"");
        Bundle bundle = new Bundle();
        bundle.putString("house_id", "H1");
        Router.getInstance().navigateWithBundle("/billModule/lifePaySetting", bundle);
        PaymentSetActivity set = StandIn.startedActivity(PaymentSetActivity.class);
        StandIn.waitFor("the electricity settings", () -> {
            EditText company = set.findViewById(R.id.etPaymentCompany);
            return company != null && "City Power".equals(company.getText().toString());
        });
        assertEquals("H1", BillTests.param("Lifepayment/lifePayCostConfigDetail", "house_id"));
        assertEquals("2", BillTests.param("Lifepayment/lifePayCostConfigDetail", "type"));

        // the household number is required
        View save = set.findViewById(R.id.bltTvSave);
        save.performClick();
        assertEquals("请输入户号", toastText());
        assertEquals(null, StandIn.request("Lifepayment/lifePayCostConfigSubmit"));

        ((EditText) set.findViewById(R.id.etAccountNum)).setText("9900123");
        shadowOf(Looper.getMainLooper()).idle();
        save.performClick();
        StandIn.waitForRequest("Lifepayment/lifePayCostConfigSubmit");
        assertEquals("9900123", BillTests.param("Lifepayment/lifePayCostConfigSubmit", "hold_number"));
        assertEquals("E5", BillTests.param("Lifepayment/lifePayCostConfigSubmit", "hold_company_id"));
        assertEquals("2", BillTests.param("Lifepayment/lifePayCostConfigSubmit", "type"));
        StandIn.waitFor("saved", () -> "保存成功".equals(toastText()));
    }
}
