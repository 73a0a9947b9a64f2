package com.bradevik.bill;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.bradevik.basic.router.Router;
import com.bradevik.bill.ui.payment.PaymentManageActivity;
import com.bradevik.bill.ui.payment.PaymentMethodSettingActivityNew;
import com.bradevik.componentservice.StandIn;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Job 46: the settlement method manager by its route, and changing the settlement method.
 */
@RunWith(RobolectricTestRunner.class)
public class SettlementJobTest {

    @Before
    public void pointAppAtServer() throws Exception {
        StandIn.pointAppAtServer();
    }

    @Test
    public void changesTheSettlementMethod() throws Exception {
        StandIn.ok("Outmoneystyle/getIsShowChange", "{\"is_show_settle_style\":\"1\",\"page_style\":\"1\"}");
        StandIn.ok("Outmoneystyle/outMoneyStyleDetail", "{\"title\":\"结算方式\","
                + "\"rent_better_info\":{\"title\":\"当天到款\",\"is_recommend\":\"1\",\"selected\":\"0\",\"current_rate\":\"0.6%\","
                + "\"item_list\":[{\"title\":\"到账快\",\"desc\":\"租金当天到账\"}]},"
                + "\"normal_info\":{\"title\":\"常规结算\",\"describe\":\"T+1到账\",\"notice\":\"无手续费\",\"is_recommend\":\"0\",\"selected\":\"0\"}}");
        StandIn.ok("outmoneystyle/changeOutMoneyStyle", "{\"status\":0}");
        Router.getInstance().navigateTo("/billModule/settleWayManager");
        PaymentManageActivity manage = StandIn.startedActivity(PaymentManageActivity.class);
        StandIn.waitFor("the change button", () -> {
            View change = manage.findViewById(R.id.bltTvChangePaymentMethod);
            return change != null && change.getVisibility() == View.VISIBLE;
        });
        manage.findViewById(R.id.bltTvChangePaymentMethod).performClick();
        assertTrue(manage.isFinishing());

        PaymentMethodSettingActivityNew setting = StandIn.startedActivity(PaymentMethodSettingActivityNew.class);
        StandIn.waitFor("the methods", () -> {
            TextView name = setting.findViewById(R.id.viewMethod2) == null ? null
                    : setting.findViewById(R.id.viewMethod2).findViewById(R.id.tvMethodName);
            return name != null && "常规结算".equals(name.getText().toString());
        });
        View method1 = setting.findViewById(R.id.viewMethod1);
        View method2 = setting.findViewById(R.id.viewMethod2);
        assertEquals("当天到款", ((TextView) method1.findViewById(R.id.tvMethodName)).getText().toString());
        assertEquals("无手续费", ((TextView) method2.findViewById(R.id.tvTips)).getText().toString());

        // neither chosen: nothing is sent
        setting.findViewById(R.id.tvConfirm).performClick();
        assertEquals("请选择结算方式", LivingPaymentJobTest.toastText());
        assertEquals(null, StandIn.request("outmoneystyle/changeOutMoneyStyle"));

        // choosing one clears the other
        method1.performClick();
        method2.performClick();
        assertFalse(((CheckBox) method1.findViewById(R.id.cbChecked)).isChecked());
        assertTrue(((CheckBox) method2.findViewById(R.id.cbChecked)).isChecked());
        setting.findViewById(R.id.tvConfirm).performClick();
        StandIn.waitForRequest("outmoneystyle/changeOutMoneyStyle");
        assertEquals("1", BillTests.param("outmoneystyle/changeOutMoneyStyle", "out_money_style"));
        StandIn.waitFor("done", setting::isFinishing);
        assertEquals("结算方式切换完成！", LivingPaymentJobTest.toastText());
    }
}
