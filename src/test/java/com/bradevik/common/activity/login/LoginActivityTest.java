/*
 * Robolectric tests of the login screen against replies prepared per endpoint. They cover
 * requesting an SMS or voice code, the captcha dialog whose JS prompt supplies a ticket for the
 * SMS request, logging in and the preferences it fills, the agreement dialog that holds back the
 * main screen until its button unlocks, the apply-to-join dialog, and refused or incomplete input.
 * Setup opens LoginActivity through the router and keeps its LoginViewImpl, whose fields the tests
 * type into and tap. Tests wait for a named request or a UI state rather than assuming an order,
 * because replies are handled asynchronously.
 */
package com.bradevik.common.activity.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.bradevik.basic.router.Router;
import com.bradevik.basic.utils.AppPreferences;
import com.bradevik.common.R;
import com.bradevik.common.activity.web.CommonWebViewActivity;
import com.bradevik.componentservice.StandIn;

import start.AppRun;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowJsPromptResult;

import java.time.Duration;

/**
 * Logging in (phone, SMS code, company data, agreement check), accepting updated agreements, applying to join, and
 * the checks that keep a request from being sent.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    private LoginActivity login;
    /**
     * The screen's view, cast to LoginViewImpl so that its phone, code, checkbox and button fields
     * can be used directly.
     */
    private LoginViewImpl view;

    @Before
    public void openLogin() throws Exception {
        StandIn.pointAppAtServer();
        Router.getInstance().navigateTo("/common/login");
        login = StandIn.startedActivity(LoginActivity.class);
        view = (LoginViewImpl) login.view;
    }

    @Test
    public void logsInWithPhoneAndSmsCode() throws Exception {
        // An empty verify URL means no captcha dialog, so tapping the code button sends the SMS
        // request straight away, unlike in the captcha tests.
        StandIn.ok("User/getVerifyUrl", "{\"url\":\"\"}");
        StandIn.ok("user/captcha/landlord/send/smsCode", "\"\"");
        StandIn.ok("user/landlord/login", "{\"ut\":\"UT1\",\"land_user_id\":\"7\",\"token\":\"T1\",\"co_id\":\"3\","
                + "\"co_name\":\"Acme\",\"land_user_name\":\"Li\"}");
        // The company name stored in the preferences comes from this reply's lan_co_name, not from
        // the login reply's co_name, as the Acme Homes check below shows.
        StandIn.ok("Home/getSensorDataByCoId", "{\"city_id\":21,\"lan_co_name\":\"Acme Homes\"}");
        StandIn.ok("Home/getProtocolReadInfoNew", "{\"is_open\":0}");

        view.phoneEditText.setText("13912345678");
        view.obtainVerifyCodeButton.performClick();
        StandIn.waitForRequest("user/captcha/landlord/send/smsCode");
        // The button text switching to the countdown shows the reply was handled before the
        // snackbar is read.
        StandIn.waitFor("the countdown", () -> view.obtainVerifyCodeButton.getText().toString().endsWith("秒后重发"));
        String sms = StandIn.request("user/captcha/landlord/send/smsCode");
        // type 1 marks an SMS code, against type 2 for the voice code. The SMS body is JSON, while
        // the voice request uses form-style pairs.
        assertTrue(sms, sms.contains("\"mobile\":\"13912345678\"") && sms.contains("\"type\":\"1\""));
        assertEquals("验证码已发送", StandIn.snackbar(login));

        view.verifyCodeEditText.setText("123456");
        view.serviceCheckBox.setChecked(true);
        view.loginButton.performClick();
        waitForTheMainScreen();
        String sent = StandIn.request("user/landlord/login");
        assertTrue(sent, sent.contains("\"mobile\":\"13912345678\"") && sent.contains("\"smsCode\":\"123456\""));
        assertEquals("UT1", AppPreferences.getUt());
        assertEquals("7", AppPreferences.getBltUserId());
        assertEquals("3", AppPreferences.getCoId());
        assertEquals("Acme Homes", AppPreferences.getLanCoName());

        // no agreement to accept: on to the main screen, and the login screen closes a second later
        assertFalse(login.isFinishing());
        // Advancing the main looper's clock by one second runs the delayed finish; before that the
        // login screen is still open.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(login.isFinishing());
    }

    private void waitForTheMainScreen() {
        StandIn.waitFor("the main screen", () -> {
            // peek leaves the intent queued so later checks can still see it, and the match is
            // made on the end of the class name.
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
            return next != null && next.getComponent().getClassName().endsWith(".MainActivity");
        });
    }

    @Test
    public void theCaptchaTicketGoesWithTheSmsRequest() throws Exception {
        StandIn.ok("User/getVerifyUrl", "{\"url\":\"https://captcha.example/verify\"}");
        StandIn.ok("user/captcha/landlord/send/smsCode", "\"\"");
        view.phoneEditText.setText("13912345678");
        view.obtainVerifyCodeButton.performClick();
        // The dialog fragment is added asynchronously, and the idle that follows lets it build its
        // WebView before the lookup.
        StandIn.waitFor("the captcha", () -> login.getSupportFragmentManager().findFragmentByTag("LoginVerifyDialogFragment") != null);
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment captcha = (DialogFragment) login.getSupportFragmentManager().findFragmentByTag("LoginVerifyDialogFragment");
        // The WebView is taken as the first child of the dialog's content view.
        WebView page = (WebView) ((ViewGroup) captcha.requireDialog().findViewById(android.R.id.content)).getChildAt(0);
        assertEquals("https://captcha.example/verify", shadowOf(page).getLastLoadedUrl());
        assertEquals("the secure page loads nothing over plain HTTP",
                WebSettings.MIXED_CONTENT_NEVER_ALLOW, page.getSettings().getMixedContentMode());
        // No SMS request is sent yet, because it waits for the captcha's result.
        assertNull(StandIn.request("user/captcha/landlord/send/smsCode"));

        // the captcha page reports its result through a JS prompt
        shadowOf(page).getWebChromeClient().onJsPrompt(page, "https://captcha.example/verify",
                "{\"ret\":0,\"ticket\":\"t-1\",\"randstr\":\"r-2\"}", "", ShadowJsPromptResult.newInstance());
        // The ticket t-1 and randstr r-2 from the prompt's JSON must reappear in the SMS request
        // body.
        StandIn.waitForRequest("user/captcha/landlord/send/smsCode");
        String sms = StandIn.request("user/captcha/landlord/send/smsCode");
        assertTrue(sms, sms.contains("\"ticket\":\"t-1\"") && sms.contains("\"randstr\":\"r-2\""));
        shadowOf(Looper.getMainLooper()).idle();
        // Once the result is handled and the looper drained, the captcha dialog is no longer
        // added.
        assertFalse(captcha.isAdded());
    }

    @Test
    public void aCaptchaOpenWhenTheScreenIsRecreatedIsAskedForAgain() throws Exception {
        StandIn.ok("User/getVerifyUrl", "{\"url\":\"https://captcha.example/verify\"}");
        StandIn.ok("user/captcha/landlord/send/smsCode", "\"\"");
        Router.getInstance().navigateTo("/common/login");
        // The router's pending intent is consumed, and the activity is built by hand through
        // AppRun.setUp, so the test holds an ActivityController it can recreate.
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        ActivityController<LoginActivity> screen = AppRun.setUp(Robolectric.buildActivity(LoginActivity.class, started));
        ((LoginViewImpl) screen.get().view).phoneEditText.setText("13912345678");
        ((LoginViewImpl) screen.get().view).obtainVerifyCodeButton.performClick();
        StandIn.waitFor("the captcha", () -> screen.get().getSupportFragmentManager().findFragmentByTag("LoginVerifyDialogFragment") != null);
        shadowOf(Looper.getMainLooper()).idle();

        // turned: the captcha's answer has nowhere to go now, so it closes, and the code is asked for again
        screen.recreate();
        // Draining the looper after recreate lets the new screen finish its setup before the
        // fragment manager and views are read.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(screen.get().getSupportFragmentManager().findFragmentByTag("LoginVerifyDialogFragment"));
        // view is read again from screen.get(), because recreate yields a new activity; the phone
        // number typed earlier must survive into it.
        LoginViewImpl turned = (LoginViewImpl) screen.get().view;
        assertEquals("13912345678", turned.phoneEditText.getText().toString());
        // A second tap must open the captcha again and, once it is answered, send the SMS request
        // from the recreated screen.
        turned.obtainVerifyCodeButton.performClick();
        StandIn.waitFor("the captcha again", () -> screen.get().getSupportFragmentManager().findFragmentByTag("LoginVerifyDialogFragment") != null);
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment captcha = (DialogFragment) screen.get().getSupportFragmentManager().findFragmentByTag("LoginVerifyDialogFragment");
        WebView page = (WebView) ((ViewGroup) captcha.requireDialog().findViewById(android.R.id.content)).getChildAt(0);
        shadowOf(page).getWebChromeClient().onJsPrompt(page, "https://captcha.example/verify",
                "{\"ret\":0,\"ticket\":\"t-1\",\"randstr\":\"r-2\"}", "", ShadowJsPromptResult.newInstance());
        StandIn.waitForRequest("user/captcha/landlord/send/smsCode");
        // The hand-built activity is finished and driven through to destroy, so it does not stay
        // alive after the test.
        screen.get().finish();
        screen.pause().stop().destroy();
    }

    @Test
    public void theVoiceLinkAsksForAVoiceCode() throws Exception {
        StandIn.ok("User/getVerifyUrl", "{\"url\":\"\"}");
        StandIn.ok("User/getVerifyCode", "\"\"");
        view.phoneEditText.setText("13912345678");
        // The link is a ClickableSpan inside the view's text, so the first span is invoked
        // directly with the view instead of tapping the view.
        Spanned link = (Spanned) view.requestVoiceCodeView.getText();
        link.getSpans(0, link.length(), ClickableSpan.class)[0].onClick(view.requestVoiceCodeView);
        StandIn.waitForRequest("User/getVerifyCode");
        String voice = StandIn.request("User/getVerifyCode");
        // The voice code goes to its own endpoint as a form body carrying type 2.
        assertTrue(voice, voice.contains("mobile=13912345678") && voice.contains("type=2"));
        StandIn.waitFor("the voice countdown", () -> view.requestVoiceCodeView.getText().toString().endsWith("秒后重新获取语音验证码"));
        // No SMS request may go out alongside the voice code.
        assertNull(StandIn.request("user/captcha/landlord/send/smsCode"));
    }

    private void logInWithAgreementState(String protocolInfo) throws Exception {
        // This login reply carries no token or names; the agreement tests only need the flow to
        // reach getProtocolReadInfoNew.
        StandIn.ok("user/landlord/login", "{\"ut\":\"UT1\",\"land_user_id\":\"7\",\"co_id\":\"3\"}");
        StandIn.ok("Home/getSensorDataByCoId", "{\"city_id\":21}");
        StandIn.ok("Home/getProtocolReadInfoNew", protocolInfo);
        view.phoneEditText.setText("13912345678");
        view.verifyCodeEditText.setText("123456");
        view.serviceCheckBox.setChecked(true);
        view.loginButton.performClick();
        // Returns once the agreement state has been requested; what happens next depends on the
        // protocolInfo reply the caller passed.
        StandIn.waitForRequest("Home/getProtocolReadInfoNew");
    }

    @Test
    public void updatedAgreementsAreAcceptedAfterFifteenSecondsBeforeTheMainScreen() throws Exception {
        StandIn.ok("Home/readProtocol", "\"\"");
        // is_open 1 with a protocol_url on the test server makes the dialog load that page.
        logInWithAgreementState("{\"is_open\":1,\"protocol_url\":\"" + StandIn.url() + "landweb/agreement\"}");
        StandIn.waitFor("the agreement dialog",
                () -> login.getSupportFragmentManager().findFragmentByTag("AgreementNotifyDialog") != null);
        AgreementNotifyDialog dialog = (AgreementNotifyDialog) login.getSupportFragmentManager().findFragmentByTag("AgreementNotifyDialog");
        shadowOf(Looper.getMainLooper()).idle();
        TextView agree = dialog.requireView().findViewById(R.id.tvAgree);
        // the page and its buttons stand on the dialog's own card, wide enough to read
        assertNotNull(dialog.requireView().getBackground());
        // 300 is in dp and is scaled by density to pixels; at density 2, for example, the card
        // must be at least 600 px wide.
        assertTrue(dialog.requireView().getWidth() >= 300 * login.getResources().getDisplayMetrics().density);
        assertEquals(StandIn.url() + "landweb/agreement", dialog.getAgreementUrl());
        assertFalse(agree.isEnabled());

        // Moving the clock 15 seconds unlocks the agree button and gives it the 确认 text; until
        // then it stays disabled.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(15));
        assertTrue(agree.isEnabled());
        assertEquals("确认", agree.getText().toString());
        agree.performClick();
        StandIn.waitForRequest("Home/readProtocol");
        // is_read_ok=1 records the acceptance before the main screen opens.
        assertTrue(StandIn.request("Home/readProtocol").contains("is_read_ok=1"));
        waitForTheMainScreen();
        // As in the plain login, the login screen closes one second after the main screen starts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(login.isFinishing());
    }

    @Test
    public void applyingToJoinShowsTheServiceNumberAndOpensTheApplicationPage() throws Exception {
        // The service number reply is a bare JSON string; it shows in the dialog's description and
        // is stored as the customer number in AppPreferences.
        StandIn.ok("Customerservice/getServiceNumber", "\"4001234567\"");
        view.phoneEditText.setText("13912345678");
        view.applyToJoinView.performClick();
        StandIn.waitFor("the join dialog",
                () -> login.getSupportFragmentManager().findFragmentByTag("apply_join") != null);
        shadowOf(Looper.getMainLooper()).idle();
        View join = login.getSupportFragmentManager().findFragmentByTag("apply_join").requireView();
        assertNotNull("the dialog stands on its own card", join.getBackground());
        assertTrue(((TextView) join.findViewById(R.id.tvDesc)).getText().toString().contains("4001234567"));
        assertEquals("4001234567", AppPreferences.getCustomer());

        join.findViewById(R.id.tvConfirm).performClick();
        CommonWebViewActivity web = StandIn.startedActivity(CommonWebViewActivity.class);
        String url = web.getIntent().getStringExtra("url");
        // sign_id wraps the typed phone in three digits on each side, for example 123 +
        // 13912345678 + 456; only the phone part is fixed, so the regex accepts any digits around
        // it.
        assertTrue(url, url.matches(".*landweb/cooperation\\?sign_id=\\d{3}13912345678\\d{3}"));
        assertEquals("填写资料", web.getIntent().getStringExtra("title"));
    }

    @Test
    public void sendsNothingUntilThePhoneTheCodeAndTheAgreementAreThere() throws Exception {
        // Seven digits is too short for a phone number, so the code request below must send
        // nothing.
        view.phoneEditText.setText("1391234");
        view.obtainVerifyCodeButton.performClick();
        // The warnings come in a fixed order: the agreement checkbox first, then the phone, then
        // the code. Each step fixes one problem so the next warning appears.
        view.loginButton.performClick();
        warns("请先勾选并同意我们的协议哦");

        view.serviceCheckBox.setChecked(true);
        view.loginButton.performClick();
        warns("请输入正确的手机号");

        view.phoneEditText.setText("13912345678");
        view.loginButton.performClick();
        warns("请输入正确的验证码");
        shadowOf(Looper.getMainLooper()).idle();
        // An empty log proves that none of the taps reached the server.
        assertTrue(StandIn.log().isEmpty());
    }

    /**
     * The clock moves until the warning shows and then until it has gone, so that the next tap's snackbar shows at
     * once instead of queueing behind this one.
     */
    private void warns(String warning) {
        StandIn.waitAsTimePasses(warning, 10, () -> warning.equals(StandIn.snackbar(login)));
        StandIn.waitAsTimePasses("the warning goes", 10, () -> StandIn.snackbar(login) == null);
    }

    @Test
    public void aRefusedLoginShowsTheServerMessageAndCode1004FetchesTheServiceNumber() throws Exception {
        // The reply is a full envelope with code 1004 and a null result, and that code is what
        // leads to the service number request.
        StandIn.reply("user/landlord/login", "{\"code\":1004,\"msg\":\"该手机号未入驻\",\"result\":null}");
        StandIn.ok("Customerservice/getServiceNumber", "\"4000000000\"");
        view.phoneEditText.setText("13912345678");
        view.verifyCodeEditText.setText("123456");
        view.serviceCheckBox.setChecked(true);
        view.loginButton.performClick();

        StandIn.waitForRequest("Customerservice/getServiceNumber");
        StandIn.waitFor("the server message", () -> "该手机号未入驻".equals(StandIn.toast()));
        // A refused login stores no ut and leaves the screen open.
        assertNull(AppPreferences.getUt());
        assertTrue(!login.isFinishing());
    }
}
