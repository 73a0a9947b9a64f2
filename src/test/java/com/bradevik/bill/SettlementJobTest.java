/*
 * Exercises the settlement method screens end to end. Each test sets StandIn's replies for the
 * Outmoneystyle endpoints, reaches a screen by its router path, and checks the out_money_style
 * sent to changeOutMoneyStyle. The first test goes from the manager screen, which finishes once it
 * opens the setting screen, through the empty-confirm guard and the exclusive choice between the
 * two methods. The second test gives a change reply with status 1, which keeps the screen open and
 * offers an agreement page. The third test changes the utility fees' method through the menu and a
 * choice dialog. Toast text is read through LivingPaymentJobTest.toastText.
 */
package com.bradevik.bill;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.bradevik.basic.router.Router;
import com.bradevik.bill.ui.payment.LifeFeePaymentMethodSettingActivity;
import com.bradevik.bill.ui.payment.PaymentManageActivity;
import com.bradevik.bill.ui.payment.PaymentMethodSettingActivityNew;
import com.bradevik.componentservice.StandIn;
import com.elvalio.baseui.dialog.BltChoiceDialog;
import com.elvalio.baseui.dialog.BltOperationDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Job 46: the settlement method manager by its route, and changing the settlement method.
 */
@RunWith(RobolectricTestRunner.class)
public class SettlementJobTest {

    @Before
    public void pointAppAtServer() throws Exception {
        BillTests.prepare();
    }

    @After
    public void releaseClicks() throws Exception {
        BillTests.release();
    }

    @Test
    public void changesTheSettlementMethod() throws Exception {
        // The manager reads this reply, and the test then waits until its change button is visible
        // before tapping it.
        StandIn.ok("Outmoneystyle/getIsShowChange", "{\"is_show_settle_style\":\"1\",\"page_style\":\"1\"}");
        // rent_better_info fills viewMethod1 and normal_info fills viewMethod2, as the name and
        // tips asserts below show. Both have selected 0, so neither box starts checked.
        StandIn.ok("Outmoneystyle/outMoneyStyleDetail", "{\"title\":\"结算方式\","
                + "\"rent_better_info\":{\"title\":\"当天到款\",\"is_recommend\":\"1\",\"selected\":\"0\",\"current_rate\":\"0.6%\","
                + "\"item_list\":[{\"title\":\"到账快\",\"desc\":\"租金当天到账\"}]},"
                + "\"normal_info\":{\"title\":\"常规结算\",\"describe\":\"T+1到账\",\"notice\":\"无手续费\",\"is_recommend\":\"0\",\"selected\":\"0\"}}");
        // A status 0 reply leads the screen to finish with the completion toast. Compare the
        // status 1 reply in the agreement test.
        StandIn.ok("outmoneystyle/changeOutMoneyStyle", "{\"status\":0}");
        Router.getInstance().navigateTo("/billModule/settleWayManager");
        PaymentManageActivity manage = StandIn.startedActivity(PaymentManageActivity.class);
        StandIn.waitFor("the change button", () -> {
            View change = manage.findViewById(R.id.bltTvChangePaymentMethod);
            return change != null && change.getVisibility() == View.VISIBLE;
        });
        manage.findViewById(R.id.bltTvChangePaymentMethod).performClick();
        // Tapping change finishes the manager right away, so the setting activity is the next one
        // started.
        assertTrue(manage.isFinishing());

        PaymentMethodSettingActivityNew setting = StandIn.startedActivity(PaymentMethodSettingActivityNew.class);
        // viewMethod2 may not be found while the screen is still building, hence the null check
        // before reading its name.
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
        // With nothing checked, confirm only shows a toast.
        assertEquals("请选择结算方式", LivingPaymentJobTest.toastText());
        // A null from request means no change request was recorded.
        assertEquals(null, StandIn.request("outmoneystyle/changeOutMoneyStyle"));

        // choosing one clears the other
        method1.performClick();
        // Tapping method1 and then method2 leaves only method2 checked: the boxes act as a single
        // choice.
        method2.performClick();
        assertFalse(((CheckBox) method1.findViewById(R.id.cbChecked)).isChecked());
        assertTrue(((CheckBox) method2.findViewById(R.id.cbChecked)).isChecked());
        setting.findViewById(R.id.tvConfirm).performClick();
        StandIn.waitForRequest("outmoneystyle/changeOutMoneyStyle");
        // The normal_info method is sent as out_money_style 1. The rent_better_info method is sent
        // as 2 in the next test.
        assertEquals("1", BillTests.param("outmoneystyle/changeOutMoneyStyle", "out_money_style"));
        // The screen finishes after the status 0 reply, and then the completion toast is shown.
        StandIn.waitFor("done", setting::isFinishing);
        assertEquals("结算方式切换完成！", LivingPaymentJobTest.toastText());
    }

    @Test
    public void aMethodThatNeedsAnAgreementAsksToSignItFirst() throws Exception {
        // rent_better_info has selected 1, so viewMethod1 is checked on load and confirm can be
        // pressed without tapping a method.
        StandIn.ok("Outmoneystyle/outMoneyStyleDetail", "{\"rent_better_info\":{\"title\":\"当天到款\",\"selected\":\"1\"},"
                + "\"normal_info\":{\"title\":\"常规结算\",\"selected\":\"0\"}}");
        // A status 1 reply with a web_url leads to the agreement dialog instead of finishing the
        // screen.
        StandIn.ok("outmoneystyle/changeOutMoneyStyle", "{\"status\":1,\"web_url\":\"http://127.0.0.1/agree\"}");
        Router.getInstance().navigateTo("/billModule/settleWayNewPage");
        PaymentMethodSettingActivityNew setting = StandIn.startedActivity(PaymentMethodSettingActivityNew.class);
        StandIn.waitFor("the methods", () -> setting.findViewById(R.id.viewMethod1) != null
                && ((CheckBox) setting.findViewById(R.id.viewMethod1).findViewById(R.id.cbChecked)).isChecked());
        setting.findViewById(R.id.tvConfirm).performClick();
        StandIn.waitForRequest("outmoneystyle/changeOutMoneyStyle");
        assertEquals("2", BillTests.param("outmoneystyle/changeOutMoneyStyle", "out_money_style"));
        StandIn.waitFor("the agreement tip", () -> BillTests.shown(setting, BltOperationDialog.class) != null);
        // The screen stays open while the agreement is waiting to be signed.
        assertFalse(setting.isFinishing());
        BltOperationDialog tip = BillTests.shown(setting, BltOperationDialog.class);
        // The operator1 view of the BltOperationDialog is the sign action. Its click starts a page
        // with web_url as the url extra.
        TextView sign = tip.getView().findViewById(R.id.baseui_dialog_tv_operator1);
        assertEquals("去查看并签署协议", sign.getText().toString());
        sign.performClick();
        Intent web = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("http://127.0.0.1/agree", web.getStringExtra("url"));
    }

    @Test
    public void changesTheUtilityFeesSettlementFromTheMenu() throws Exception {
        StandIn.ok("Outmoneystyle/outMoneyStyleDetail", "{\"normal_info\":{\"title\":\"常规结算\",\"selected\":\"1\"}}");
        // One editable utility entry (able_edit 1) with two choices: style 1 is checked and style
        // 2 is not.
        StandIn.ok("outmoneystyle/lifeOutMoneyStyleDetail", "{\"list\":[{\"title\":\"生活缴费\",\"content\":\"常规结算\",\"able_edit\":\"1\","
                + "\"life_fee_choose_info\":{\"title\":\"结算方式\",\"item_list\":[{\"title\":\"常规结算\",\"out_money_style\":\"1\",\"is_check\":\"1\"},"
                + "{\"title\":\"当天到款\",\"out_money_style\":\"2\",\"is_check\":\"0\"}]}}]}");
        StandIn.ok("outmoneystyle/changeOutMoneyStyle", "{\"status\":0}");
        Router.getInstance().navigateTo("/billModule/settleWayNewPage");
        PaymentMethodSettingActivityNew setting = StandIn.startedActivity(PaymentMethodSettingActivityNew.class);
        // tvMenu leads from the setting screen to LifeFeePaymentMethodSettingActivity.
        setting.findViewById(R.id.tvMenu).performClick();
        LifeFeePaymentMethodSettingActivity fees = StandIn.startedActivity(LifeFeePaymentMethodSettingActivity.class);
        // The entry's content shows the reply's content text once the list has loaded.
        StandIn.waitFor("the fees' method", () -> "常规结算".equals(((TextView) fees.findViewById(R.id.tvItemContent)).getText().toString()));
        assertEquals("生活缴费", ((TextView) fees.findViewById(R.id.tvItemTitle)).getText().toString());

        // Tapping the entry's title opens a BltChoiceDialog built from life_fee_choose_info's
        // item_list.
        BillTests.tap(fees.findViewById(R.id.tvItemTitle));
        BltChoiceDialog choice = BillTests.shown(fees, BltChoiceDialog.class);
        androidx.recyclerview.widget.RecyclerView choices = choice.getView().findViewById(R.id.baseui_dialog_rv_choices);
        StandIn.waitFor("the choices", () -> choices.getChildCount() == 2);
        // Index 1 is the unchecked choice, whose out_money_style is 2.
        choices.getChildAt(1).performClick();
        choice.getView().findViewById(R.id.baseui_dialog_tv_confirm).performClick();
        StandIn.waitForRequest("outmoneystyle/changeOutMoneyStyle");
        assertEquals("2", BillTests.param("outmoneystyle/changeOutMoneyStyle", "out_money_style"));
        // The fees' request also carries type 1, which the main screen's request is not checked
        // for.
        assertEquals("1", BillTests.param("outmoneystyle/changeOutMoneyStyle", "type"));
        // Only the toast is awaited here: this test does not check whether the fees screen
        // finishes.
        StandIn.waitFor("done", () -> "结算方式切换完成！".equals(LivingPaymentJobTest.toastText()));
    }
}
