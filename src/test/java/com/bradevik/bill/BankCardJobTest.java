/*
 * These Robolectric tests open the bank-card screens through the app router, with server replies
 * registered in advance, and check both what the screens show and the parameters of the requests
 * they send. Every test registers its replies with StandIn.ok before it navigates, because each
 * screen loads as soon as it starts. openVerify is the shared way in: it loads one card's details
 * and waits for them to render. pick carries a picker activity's result back to the screen that
 * asked for it, because Robolectric does not route results between activities by itself.
 */
package com.bradevik.bill;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.bradevik.basic.router.Router;
import com.bradevik.bill.ui.payment.PaymentBankVerifyActivity;
import com.bradevik.bill.ui.payment.PaymentMessageConfirmedActivity;
import com.bradevik.bill.ui.payment.bankInfo.ChoiceBankActivity;
import com.bradevik.bill.ui.payment.bankInfo.ChoiceBranchBankActivity;
import com.bradevik.bill.ui.payment.bankInfo.UploadBankCardInfoActivity;
import com.bradevik.componentservice.StandIn;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * Job 47: verifying a receiving bank card by SMS (by its route), confirming the landlord's details (by its route),
 * and filling in a new card from the verify screen's menu.
 */
@RunWith(RobolectricTestRunner.class)
public class BankCardJobTest {

    /**
     * The bankCardNo and mobile here are the values the tests wait for on screen and expect back
     * in the bind requests. The single protocol_list entry gives the verify screen an agreement
     * that must be ticked before confirming.
     */
    private static final String CARD = "{\"accountType\":0,\"accountName\":\"Li Lei\",\"identityNo\":\"3101********1234\","
            + "\"bankCardNo\":\"6225880012341234\",\"mobile\":\"13912345678\",\"bankName\":\"招商银行\","
            + "\"protocol_list\":[{\"protocol_name\":\"《绑卡协议》\",\"protocol_url\":\"http://127.0.0.1/p\"}]}";

    /**
     * Runs before every test, so each test registers its own replies on top of BillTests.prepare's
     * setup.
     */
    @Before
    public void pointAppAtServer() throws Exception {
        BillTests.prepare();
    }

    /**
     * Runs after every test, including a failed one, so BillTests.release is paired with each
     * prepare.
     */
    @After
    public void releaseClicks() throws Exception {
        BillTests.release();
    }

    /**
     * The bankDetail reply is registered before navigating because the activity requests it on
     * start. The "bankType" extra of "1" is later seen as the request's "type" parameter. The wait
     * ends only when the card number from CARD is bound to tvBankCardNo, which proves the reply
     * was parsed.
     */
    private static PaymentBankVerifyActivity openVerify() throws Exception {
        StandIn.ok("Lakala/bankDetail", CARD);
        Bundle bundle = new Bundle();
        bundle.putString("bankType", "1");
        Router.getInstance().navigateWithBundle("/billModule/vertifyBankCard", bundle);
        PaymentBankVerifyActivity verify = StandIn.startedActivity(PaymentBankVerifyActivity.class);
        StandIn.waitFor("the card", () -> {
            TextView card = verify.findViewById(R.id.tvBankCardNo);
            // The null check covers polls made before the layout is inflated.
            return card != null && "6225880012341234".equals(card.getText().toString());
        });
        return verify;
    }

    @Test
    public void verifiesAPersonalCardBySms() throws Exception {
        // Empty replies for the three requests that come after the card loads: the code request,
        // the behaviour record, and the final bind.
        StandIn.ok("Lakala/applyForBindBankCard", "\"\"");
        StandIn.ok("Lakala/registerAppendBehavior", "\"\"");
        StandIn.ok("Lakala/comfirmBindBankCard", "\"\"");
        PaymentBankVerifyActivity verify = openVerify();
        assertEquals("1", BillTests.param("Lakala/bankDetail", "type"));
        assertEquals("Li Lei", ((TextView) verify.findViewById(R.id.tvAccountName)).getText().toString());
        assertEquals("13912345678", ((EditText) verify.findViewById(R.id.etMobileNumber)).getText().toString());

        // Getting a code sends the card number and mobile taken from the loaded detail, not from
        // anything typed.
        verify.findViewById(R.id.tvGetVerifyCode).performClick();
        StandIn.waitForRequest("Lakala/applyForBindBankCard");
        assertEquals("6225880012341234", BillTests.param("Lakala/applyForBindBankCard", "bankCardNo"));
        assertEquals("13912345678", BillTests.param("Lakala/applyForBindBankCard", "mobile"));
        // The button is disabled once the code request succeeds, so a second tap cannot resend the
        // code during the countdown.
        StandIn.waitFor("the countdown", () -> !verify.findViewById(R.id.tvGetVerifyCode).isEnabled());

        // the agreement comes first
        ((EditText) verify.findViewById(R.id.etVerifyCode)).setText("246810");
        // With the agreement still unticked, confirming only shows a toast. The null request at
        // the next check shows that no request is sent before the agreement check.
        verify.findViewById(R.id.bltTvVerify).performClick();
        assertEquals("请阅读并同意协议", LivingPaymentJobTest.toastText());
        assertEquals(null, StandIn.request("Lakala/registerAppendBehavior"));

        // ivTipIcon ticks the agreement. After that, the same confirm tap sends
        // registerAppendBehavior first and then comfirmBindBankCard with the typed code and the
        // "type" of "1".
        verify.findViewById(R.id.ivTipIcon).performClick();
        verify.findViewById(R.id.bltTvVerify).performClick();
        StandIn.waitForRequest("Lakala/comfirmBindBankCard");
        assertTrue(StandIn.request("Lakala/registerAppendBehavior") != null);
        assertEquals("246810", BillTests.param("Lakala/comfirmBindBankCard", "code"));
        assertEquals("1", BillTests.param("Lakala/comfirmBindBankCard", "type"));
        // A successful bind ends with a dialog on screen rather than closing the activity.
        StandIn.waitFor("the result", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void confirmsTheLandlordsDetailsBySms() throws Exception {
        // The name in this reply is what the wait below polls for, because the screen fills its
        // fields from getLandlordInfo.
        StandIn.ok("Lakala/getLandlordInfo", "{\"name\":\"Li Lei\",\"idcard\":\"3101********1234\",\"mobile\":\"13912345678\","
                + "\"protocol_list\":[{\"protocol_name\":\"《信息确认协议》\",\"protocol_url\":\"http://127.0.0.1/p\"}]}");
        StandIn.ok("Lakala/sendInfoSureCode", "\"\"");
        StandIn.ok("Lakala/registerAppendBehavior", "\"\"");
        StandIn.ok("Lakala/submitInfoSureCode", "\"\"");
        Router.getInstance().navigateTo("/billModule/vertifyBankCardConfirm");
        PaymentMessageConfirmedActivity confirm = StandIn.startedActivity(PaymentMessageConfirmedActivity.class);
        StandIn.waitFor("the details", () -> {
            TextView name = confirm.findViewById(R.id.tvAccountName);
            return name != null && "Li Lei".equals(name.getText().toString());
        });
        confirm.findViewById(R.id.tvGetVerifyCode).performClick();
        StandIn.waitForRequest("Lakala/sendInfoSureCode");

        // a code is required
        confirm.findViewById(R.id.ivTipIcon).performClick();
        // The agreement was ticked just above, so this toast comes from the empty code field and
        // not from the agreement check.
        confirm.findViewById(R.id.tvConfirm).performClick();
        assertEquals("请输入验证码", LivingPaymentJobTest.toastText());

        ((EditText) confirm.findViewById(R.id.etVerifyCode)).setText("1357");
        // The typed code is sent as "msgCode" to submitInfoSureCode.
        confirm.findViewById(R.id.tvConfirm).performClick();
        StandIn.waitForRequest("Lakala/submitInfoSureCode");
        assertEquals("1357", BillTests.param("Lakala/submitInfoSureCode", "msgCode"));
        // Success closes the screen and then shows its toast.
        StandIn.waitFor("done", confirm::isFinishing);
        assertEquals("验证成功", LivingPaymentJobTest.toastText());
    }

    @Test
    public void fillsInANewCardFromTheVerifyScreen() throws Exception {
        // Replies for the whole add-card path: the submit returns an agreement id, the protocol
        // call returns the page to sign, and the bank and branch lists hold one entry each for the
        // pickers.
        StandIn.ok("Lakala/submitBankCardInfo", "{\"agreement_id\":\"A1\"}");
        StandIn.ok("Agreement/createBestProtocol", "{\"web_url\":\"http://127.0.0.1/sign\"}");
        StandIn.ok("Lakala/getBankList", "{\"list\":[{\"id\":\"B03\",\"name\":\"招商银行\"}]}");
        StandIn.ok("Lakala/getZhihangList", "{\"list\":[{\"branch_bank_name\":\"招商银行上海分行\",\"branch_bank_code\":\"308290003\"}]}");
        PaymentBankVerifyActivity verify = openVerify();
        // the toolbar's menu: change the card, a word that reads on the light bar
        TextView change = verify.findViewById(1);
        // The menu's text view is found by the id 1. The assertions cover both its label and its
        // colour.
        assertEquals("更换卡号", change.getText().toString());
        assertEquals(verify.getColor(R.color.blue_4e8cee), change.getCurrentTextColor());
        // Tapping the menu item starts UploadBankCardInfoActivity.
        change.performClick();
        UploadBankCardInfoActivity upload = StandIn.startedActivity(UploadBankCardInfoActivity.class);
        // Runs the main looper's pending work so the upload screen has finished setting up before
        // its fields are filled.
        shadowOf(Looper.getMainLooper()).idle();
        ((EditText) BillTests.view(upload, R.id.etBankAccount)).setText("6225880099998888");
        ((EditText) upload.findViewById(R.id.etName)).setText("Li Lei");
        ((EditText) upload.findViewById(R.id.etIdNum)).setText("310101199001011234");
        ((EditText) upload.findViewById(R.id.etMobile)).setText("13912345678");
        // With every text field filled but no bank chosen, submitting only shows a toast and sends
        // nothing.
        BillTests.tap(upload.findViewById(R.id.tvSubmit));
        assertEquals("请选择银行", LivingPaymentJobTest.toastText());
        assertEquals(null, StandIn.request("Lakala/submitBankCardInfo"));

        // the bank and its branch are picked from their lists, the city typed below them
        BillTests.tap(upload.findViewById(R.id.tvBank));
        // The row is found by its shown name and tapped through pick, so the chosen bank's id B03
        // reaches the upload screen.
        ChoiceBankActivity banks = StandIn.startedActivity(ChoiceBankActivity.class);
        pick(upload, banks, BillTests.row(banks.getWindow().getDecorView(), R.id.rvBankData, R.id.tvBankName, "招商银行").findViewById(R.id.tvBankName));
        // The bank name shows on the upload screen only after pick has delivered the picker's
        // result.
        assertEquals("招商银行", ((TextView) upload.findViewById(R.id.tvBank)).getText().toString());
        BillTests.tap(upload.findViewById(R.id.etBranchBank));
        ChoiceBranchBankActivity branches = StandIn.startedActivity(ChoiceBranchBankActivity.class);
        ((EditText) branches.findViewById(R.id.etSearch)).setText("上海");
        // The search text is typed first, and then the matching branch row is picked. Its code
        // 308290003 is what the submit must carry.
        pick(upload, branches, BillTests.row(branches.getWindow().getDecorView(), R.id.rvBankData, R.id.tvBankName, "招商银行上海分行").findViewById(R.id.tvBankName));
        EditText city = upload.findViewById(R.id.etOpenBankCity);
        // The city field is tapped before typing so its focus handling runs as it would for a
        // user.
        BillTests.tap(city);
        city.setText("上海");
        // The test waits for createBestProtocol because it follows submitBankCardInfo, so by then
        // both requests' parameters are recorded. Traced through: bank_id comes from the bank
        // list, branch_bank_code from the branch list, kaihu_city from the typed city, and
        // is_company is "0".
        BillTests.tap(upload.findViewById(R.id.tvSubmit));
        StandIn.waitForRequest("Agreement/createBestProtocol");
        assertEquals("6225880099998888", BillTests.param("Lakala/submitBankCardInfo", "bank_account"));
        assertEquals("B03", BillTests.param("Lakala/submitBankCardInfo", "bank_id"));
        assertEquals("308290003", BillTests.param("Lakala/submitBankCardInfo", "branch_bank_code"));
        assertEquals("上海", BillTests.param("Lakala/submitBankCardInfo", "kaihu_city"));
        assertEquals("0", BillTests.param("Lakala/submitBankCardInfo", "is_company"));
        assertEquals("26", BillTests.param("Agreement/createBestProtocol", "protocol_type"));
        // the agreement is signed on a web page
        StandIn.waitFor("the agreement page", () -> {
            // The started activity's "url" extra must equal the web_url from the
            // createBestProtocol reply.
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
            return next != null && "http://127.0.0.1/sign".equals(next.getStringExtra("url"));
        });
    }

    /** Taps a picker's row (its shown name) and hands the picker's answer to the screen that asked. */
    private static void pick(android.app.Activity asking, android.app.Activity picker, android.view.View row) {
        BillTests.tap(row);
        // A picker that does not finish has set no result, so the handoff below would carry
        // nothing.
        assertTrue(picker.isFinishing());
        // Passes the picker's own start intent, together with its result code and result data, to
        // the asking activity's onActivityResult.
        shadowOf(asking).receiveResult(picker.getIntent(), shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        // Runs the asking screen's result handling before the caller makes its assertions.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
