package com.bradevik.landlord.common.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import com.bradevik.basic.service.SensorService;
import com.bradevik.basic.utils.AppPreferences;
import com.bradevik.basic.utils.AppUtils;
import com.bradevik.common.activity.web.CommonWebViewActivity;
import com.bradevik.common.activity.login.LoginActivity;
import com.bradevik.componentservice.StandIn;
import com.bradevik.landlord.R;
import com.bradevik.landlord.contract.detail.view.ContractDetailActivity;
import com.bradevik.landlord.main.view.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;

import java.time.Duration;

/**
 * The first screen: on a first start it asks for consent to the privacy policy; agreeing stores it, starts the SDKs
 * and goes on to the login screen, declining closes the app. A cached splash ad shows with a skip button and a
 * countdown before the same routing.
 */
@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    private static ShadowApplication app() {
        return shadowOf(RuntimeEnvironment.getApplication());
    }

    private static SplashActivity start() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Idles so the consent dialog or ad timers posted during setup run before the checks.
        shadowOf(Looper.getMainLooper()).idle();
        return splash;
    }

    private static void tapInConsentDialog(int id) {
        Dialog dialog = StandIn.latestDialog();
        dialog.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void agreeingStoresConsentStartsTheSdksAndOpensLogin() {
        SplashActivity splash = start();
        // peek reads without removing, so the later getNextStartedService still sees the first
        // start.
        assertNull("nothing starts before consent", app().peekNextStartedService());

        tapInConsentDialog(R.id.tv_agree);

        // Agreeing does three things in one tap: it stores the flag, starts SensorService and
        // opens login. The splash then closes.
        assertTrue(AppPreferences.getBoolean("is_show_private_policy_v1"));
        assertEquals(SensorService.class.getName(), app().getNextStartedService().getComponent().getClassName());
        assertEquals(LoginActivity.class.getName(), app().getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void theConsentTextNamesBothTermsAndOpensEach() {
        start();
        TextView content = StandIn.latestDialog().findViewById(R.id.tv_content);
        Spanned text = (Spanned) content.getText();
        // Each row holds the link text in the dialog, the URL ending it opens, and the page title.
        String[][] terms = {{"《隐私政策》", "landweb/textprivacy", "隐私政策"}, {"《示例用户协议》", "landweb/textuser", "示例用户协议"}};
        for (String[] term : terms) {
            int at = text.toString().indexOf(term[0]);
            assertTrue(term[0], at >= 0);
            // Clicks the first ClickableSpan covering the term's characters, passing the text view
            // as a tap would.
            text.getSpans(at, at + term[0].length(), ClickableSpan.class)[0].onClick(content);
            Intent page = app().getNextStartedActivity();
            assertEquals(CommonWebViewActivity.class.getName(), page.getComponent().getClassName());
            assertTrue(page.getStringExtra("url"), page.getStringExtra("url").endsWith(term[1]));
            assertEquals(term[2], page.getStringExtra("title"));
        }
    }

    @Test
    public void decliningClosesTheAppWithoutConsent() {
        SplashActivity splash = start();

        tapInConsentDialog(R.id.tv_not_agree);

        assertTrue(splash.isFinishing());
        // Declining leaves the flag false and starts neither an activity nor a service.
        assertFalse(AppPreferences.getBoolean("is_show_private_policy_v1"));
        assertNull(app().getNextStartedActivity());
        assertNull(app().getNextStartedService());
    }

    @Test
    public void aCachedAdCountsDownThenRoutes() {
        AppPreferences.putBoolean("is_show_private_policy_v1", true);
        long now = System.currentTimeMillis();
        // The ad window runs from a minute ago to an hour ahead, so now lies inside it and the
        // cached ad is due.
        RuntimeEnvironment.getApplication().getSharedPreferences("advertisement", Context.MODE_PRIVATE).edit()
                .putLong("start_time", now - 60_000).putLong("end_time", now + 3_600_000)
                .putString("ad_time", "2").putString("image_url", "").commit();

        SplashActivity splash = start();
        View skip = splash.findViewById(R.id.bltTvToNext);
        assertEquals(View.VISIBLE, skip.getVisibility());
        assertFalse(splash.isFinishing());
        assertNull("the ad shows before any routing", app().peekNextStartedActivity());

        // Three seconds of main-looper time runs the countdown past ad_time, after which the same
        // routing as without an ad follows.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        Intent next = app().getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void aLoggedInLinkOfANewVersionOpensTheGuideMainAndTheLease() {
        AppPreferences.putBoolean("is_show_private_policy_v1", true);
        AppPreferences.setBltUserId("42");
        // version_code is not set here, unlike the checkout test, so the app treats this as a new
        // version and adds the guide page.
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("blt://landlord/contractDetail?contractId=C3"));
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, link).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        Intent lease = app().getNextStartedActivity(); // the last started comes first
        assertEquals(ContractDetailActivity.class.getName(), lease.getComponent().getClassName());
        assertEquals("C3", lease.getStringExtra("contractId"));
        // After the lease come the main page and then the guide page, so the guide opens first and
        // the lease ends up on top.
        assertEquals(MainActivity.class.getName(), app().getNextStartedActivity().getComponent().getClassName());
        assertEquals(GuidePageActivity.class.getName(), app().getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void aCheckoutRuleLinkFetchesTheRuleAndOpensItsPage() throws Exception {
        StandIn.pointAppAtServer();
        StandIn.ok("Contractcheckout/getContractCheckoutDetail", "{\"rule_url\":\"https://rules.example/checkout\"}");
        AppPreferences.putBoolean("is_show_private_policy_v1", true);
        AppPreferences.setBltUserId("42");
        // Storing the current version code skips the guide, so only the rule page and the main
        // page are started.
        AppPreferences.putString("version_code", AppUtils.getVersionCode(RuntimeEnvironment.getApplication()));
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("blt://landlord/checkoutRule?contract_id=K1"));
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, link).setup().get();

        // The rule fetch answers off the main thread, so the test waits for the splash to finish
        // instead of idling once.
        StandIn.waitFor("the page closes", splash::isFinishing);
        // The link's contract_id is passed unchanged to the rule request.
        assertTrue(StandIn.request("Contractcheckout/getContractCheckoutDetail").contains("contract_id=K1"));
        Intent rule = app().getNextStartedActivity();
        assertEquals(CommonWebViewActivity.class.getName(), rule.getComponent().getClassName());
        assertEquals("https://rules.example/checkout", rule.getStringExtra("url"));
        assertEquals("退房规则", rule.getStringExtra("title"));
        // The rule page pops before the main page, the reverse of the order in which they were
        // started.
        assertEquals(MainActivity.class.getName(), app().getNextStartedActivity().getComponent().getClassName());
    }
}
