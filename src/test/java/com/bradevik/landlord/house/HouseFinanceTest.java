/*
 * Walks the landlord's finance screens against canned server replies. These are the contract loan
 * home with its quota, products and repayment terms, the borrow and pay-bill steps that follow it,
 * the decoration loan page, and the deposit account's bills. Screens are opened by route, or
 * directly for the deposit account. Each test checks both what is shown and what the app sends or
 * starts. Started activities are read from the application's queue of started intents rather than
 * opened, and a step that needs a list row first waits for that row to be laid out.
 */
package com.bradevik.landlord.house;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;

import com.bradevik.componentservice.StandIn;
import com.bradevik.landlord.R;
import com.bradevik.landlord.device.Screen;
import com.bradevik.landlord.house.bail.MyBailActivity;
import com.bradevik.landlord.house.decorationloan.view.DecorationLoanActivity;
import com.bradevik.landlord.house.decorationloan.view.DecorationRepaymentActivity;
import com.bradevik.landlord.house.leaseloan.view.BorrowMoneyActivity;
import com.bradevik.landlord.house.leaseloan.view.LeaseLoanActivity;
import com.bradevik.landlord.house.leaseloan.view.OrderSureActivity;
import com.bradevik.landlord.house.leaseloan.view.PayBillActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The landlord's money screens: pre-collected rent (contract loan), the decoration loan and the deposit account. */
@RunWith(RobolectricTestRunner.class)
public class HouseFinanceTest {

    /**
     * Every test begins with the app pointed at the test server, and each then sets its own
     * replies.
     */
    @Before
    public void pointAppAtServer() throws Exception {
        StandIn.pointAppAtServer();
    }

    /**
     * Rows of a RecyclerView exist only after a layout pass, so this waits for the row at the
     * given position before returning it.
     */
    private static android.view.View row(RecyclerView list, int position) {
        StandIn.waitFor("row " + position, () -> list.getLayoutManager().findViewByPosition(position) != null);
        return list.getLayoutManager().findViewByPosition(position);
    }

    @Test
    public void preCollectsRentWithinTheQuota() throws Exception {
        // canCredit 8000 is shown as the quota, with waitRepay 100 and creditSum 500 as the sums
        // due and collected. The one product offers 5000 over 6 months, and the one term is
        // monthly over 6 terms with instalments on.
        StandIn.ok("Credit/index", "{\"isHasCheck\":\"0\",\"canCredit\":\"8000\",\"waitRepay\":\"100\",\"creditSum\":\"500\","
                + "\"isShowCredit\":1,\"product_list\":[{\"month\":6,\"line\":\"5000\",\"content\":\"six rents\"}],"
                + "\"mouthData\":[{\"month\":\"6\",\"name\":\"Monthly\",\"str\":\"6 terms\",\"content\":\"pay each month\",\"is_instalment\":\"1\"}]}");
        LeaseLoanActivity loan = Screen.open(LeaseLoanActivity.class, "/financeModule/contractLoan");
        StandIn.waitFor("the quota", () -> Screen.texts(loan).contains("¥8000"));
        assertTrue(Screen.texts(loan).containsAll(java.util.List.of("本月待还：¥100\n共计预收：¥500", "可预收额度：¥5000", "six rents")));
        assertTrue(StandIn.request("Credit/index") != null);

        // Tapping the first product's loan button opens the borrow screen.
        row(loan.findViewById(R.id.rv_product_list), 0).findViewById(R.id.btv_loan).performClick();
        BorrowMoneyActivity borrow = StandIn.startedActivity(BorrowMoneyActivity.class);
        // The term is shown as its name with its str in brackets.
        assertTrue(Screen.texts(borrow).contains("Monthly(6 terms)"));
        // 9000 is above both the product's 5000 line and the 8000 quota, so it is refused with a
        // snackbar and no creditInfo request is made.
        borrow.etInputMoney.setText("9000");
        StandIn.nextClick();
        borrow.btnNext.performClick();
        assertEquals("输入金额大于预收额度，请重新输入", StandIn.snackbar(borrow));
        assertNull(StandIn.request("Credit/creditInfo"));

        // With 1000, below both limits, the app asks creditInfo and then starts the order page.
        StandIn.ok("Credit/creditInfo", "{\"month\":\"6\",\"realAmount\":\"1000\"}");
        borrow.etInputMoney.setText("1000");
        StandIn.nextClick();
        borrow.btnNext.performClick();
        // The order page is waited for because it starts only after the creditInfo reply has come
        // back.
        StandIn.waitFor("the order page", () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent order = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(OrderSureActivity.class.getName(), order.getComponent().getClassName());
        // The typed amount is passed on to the order page as the money extra.
        assertEquals("1000", order.getStringExtra("money"));
        String sent = StandIn.request("Credit/creditInfo");
        // month and is_instalment come from the chosen term, and credit_sum comes from the typed
        // amount.
        assertTrue(sent, sent.contains("month=6") && sent.contains("credit_sum=1000") && sent.contains("is_instalment=1"));
    }

    @Test
    public void reloadsTheHomePageWithItsWarning() throws Exception {
        StandIn.ok("Credit/index", "{\"canCredit\":\"8000\",\"isShowCredit\":1,\"warning_content\":\"Late rent\"}");
        LeaseLoanActivity loan = Screen.open(LeaseLoanActivity.class, "/financeModule/contractLoan");
        StandIn.waitFor("the warning", () -> Screen.texts(loan).contains("Late rent"));
        // The reply is changed before retryLoading so the new warning can only come from a second
        // request.
        StandIn.ok("Credit/index", "{\"canCredit\":\"8000\",\"isShowCredit\":1,\"warning_content\":\"Pay now\"}");
        loan.retryLoading();
        StandIn.waitFor("the new warning", () -> Screen.texts(loan).contains("Pay now"));
    }

    @Test
    public void paysABillWithTheChannelShownAsDefault() throws Exception {
        // Of the two channels, WeChat (id 8) is marked default with is_default 1.
        StandIn.ok("Credit/getPayChannelList", "[{\"id\":\"7\",\"channel_name\":\"Alipay\",\"is_default\":\"0\"},"
                + "{\"id\":\"8\",\"channel_name\":\"WeChat\",\"is_default\":\"1\"}]");
        StandIn.ok("Credit/doRepay", "{\"pay_channel\":\"6\",\"sign\":\"\"}");
        PayBillActivity pay = Screen.open(PayBillActivity.class, "/financeModule/contractLoanPayBill", "totalMoney", "100", "from", "lease_loan");
        StandIn.waitFor("the channels", () -> Screen.texts(pay).contains("WeChat"));
        StandIn.nextClick();
        // Paying without choosing a channel uses the default, so id 8 is sent as pay_method.
        pay.btnPay.performClick();
        StandIn.waitForRequest("Credit/doRepay");
        assertTrue(StandIn.request("Credit/doRepay").contains("pay_method=8"));
        // a WeChat reply without a sign warns instead of crashing
        StandIn.waitFor("the warning", () -> "暂时无法使用微信支付，稍后再试".equals(StandIn.snackbar(pay)));
    }

    /**
     * Opens the contract loan home with the given review flag and list of terms, taps the first
     * product's loan button, and leaves the outcome to the caller. The product line is 5000 over 6
     * months.
     */
    private static LeaseLoanActivity loanHome(String isHasCheck, String terms) throws Exception {
        StandIn.ok("Credit/index", "{\"isHasCheck\":\"" + isHasCheck + "\",\"canCredit\":\"8000\",\"isShowCredit\":1,"
                + "\"product_list\":[{\"month\":6,\"line\":\"5000\"}],\"mouthData\":" + terms + "}");
        LeaseLoanActivity loan = Screen.open(LeaseLoanActivity.class, "/financeModule/contractLoan");
        StandIn.waitFor("the quota", () -> Screen.texts(loan).contains("¥8000"));
        row(loan.findViewById(R.id.rv_product_list), 0).findViewById(R.id.btv_loan).performClick();
        return loan;
    }

    @Test
    public void refusesToLendWithoutTermsOrWhileAnApplicationIsReviewed() throws Exception {
        // With no terms, the app refuses with a snackbar and starts nothing.
        LeaseLoanActivity noTerms = loanHome("0", "[]");
        assertEquals("您暂不可申请借款~", StandIn.snackbar(noTerms));
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        // With isHasCheck 1 an application is under review, so the tap opens the audit dialog
        // instead of the borrow screen.
        LeaseLoanActivity reviewed = loanHome("1", "[{\"month\":\"6\"}]");
        Screen.dialog();
        assertTrue(reviewed.getFragmentManager().findFragmentByTag("dialog_orderAudit") != null);
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void showsTheDecorationLoanPageAndItsRepayments() throws Exception {
        // The page address is built on the server's URL so that the WebView's last loaded URL can
        // be compared with it.
        StandIn.ok("Decoration/goldDecoration", "{\"decoration_url\":\"" + StandIn.url() + "/decoration.html\"}");
        DecorationLoanActivity loan = Screen.open(DecorationLoanActivity.class, "/financeModule/decorationLoanMain");
        WebView page = loan.findViewById(R.id.webView);
        StandIn.waitFor("the loan page", () -> (StandIn.url() + "/decoration.html").equals(shadowOf(page).getLastLoadedUrl()));
        // The decoration loan home asks for its page with entrance 0.
        assertTrue(StandIn.request("Decoration/goldDecoration").contains("entrance=0"));

        Screen.tap(loan.findViewById(R.id.iv_repayment));
        // lets ButterKnife's click debouncing, which is static, take clicks again in the next test
        com.bradevik.house.Screens.idle();
        Intent repayments = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(DecorationRepaymentActivity.class.getName(), repayments.getComponent().getClassName());
        // The repayments screen is started with entrance 101.
        assertEquals(101, repayments.getIntExtra("entrance", 0));
    }

    /**
     * A tall screen lets both the bill row and the flow row below it be laid out.
     */
    @Test
    @Config(qualifiers = "w360dp-h1600dp")
    public void showsTheDepositAndPaysABill() throws Exception {
        // There is one bill to pay (B9, 200) and one flow entry (F1, a water subsidy of -50), with
        // a balance of 300.
        StandIn.ok("Deposit/index", "{\"balance_amount\":\"300\",\"paid_bill_list\":[{\"bill_id\":\"B9\",\"bill_type_title\":\"Deposit top-up\","
                + "\"amount\":\"200\",\"create_time\":\"2026-12-01\"}],\"water_subsidiary_list\":[{\"bill_id\":\"F1\","
                + "\"bill_type_title\":\"Water subsidy\",\"amount\":\"-50\",\"balance_amount\":\"300\",\"operat_time\":\"2026-11-30\"}]}");
        // The deposit account is opened directly rather than by route.
        MyBailActivity bail = StandIn.open(MyBailActivity.class);
        StandIn.waitFor("the bills", () -> Screen.texts(bail).contains("Water subsidy"));
        // The header counts the single bill to pay.
        assertTrue(Screen.texts(bail).containsAll(java.util.List.of("待缴账单", "待缴1笔", "Deposit top-up", "¥200", "余额：300")));

        // The first row is bill B9, and its pay button starts payment with that bill's id.
        row(bail.findViewById(R.id.mRecyclerView), 0).findViewById(R.id.tv_pay).performClick();
        Intent pay = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("B9", pay.getStringExtra("billId"));
        // A deposit bill is passed on with bill type 5.
        assertEquals("5", pay.getStringExtra("billType"));

        // a flow row (after the bills to pay) opens its bill; a bill to pay does not
        row(bail.findViewById(R.id.mRecyclerView), 0).performClick();
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        // Row 1 is the flow entry F1, which opens its bill detail.
        row(bail.findViewById(R.id.mRecyclerView), 1).performClick();
        Intent flow = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(com.bradevik.landlord.house.bail.BillDetailActivity.class.getName(), flow.getComponent().getClassName());
        assertEquals("F1", flow.getStringExtra("billId"));
    }
}
