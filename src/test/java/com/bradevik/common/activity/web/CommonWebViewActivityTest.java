/*
 * Drives the web screen through the app's Router with a Bundle of url, title and flags, then takes
 * the activity StandIn saw being started and marks the page loaded by passing progress 100 to the
 * WebView's chrome client. Assertions read the WebView shadow for the last loaded URL and the
 * bridge objects, and call bridge methods directly as the page's script would. They then check the
 * server's request log or the screen started next. Each test starts from setUp, so the log holds
 * only that test's requests.
 */
package com.bradevik.common.activity.web;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.webkit.PermissionRequest;

import com.bradevik.basic.router.Router;
import com.bradevik.basic.utils.AppPreferences;
import com.bradevik.common.activity.pay.CommonPayActivity;
import com.bradevik.componentservice.StandIn;
import com.bradevik.landlord.house.leaseloan.view.LeaseLoanActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The web screen: it loads the page it is given, answers the page's calls to the "landapp" bridge, and back leaves it
 * (the page, which defines no goPageName, answers the screen's script with "null").
 */
@RunWith(RobolectricTestRunner.class)
public class CommonWebViewActivityTest {

    @Before
    public void setUp() throws Exception {
        // Runs before each test: it finishes and destroys the screens earlier tests opened, since
        // the Router keeps the last one. It also points the stored base URL and Retrofit at the
        // local server and empties the request log.
        StandIn.pointAppAtServer();
    }

    /**
     * Opens by route rather than by explicit intent, so the arguments pass through the Router as
     * the app's callers send them; startedActivity fails the test if the next started activity is
     * not this class.
     */
    private CommonWebViewActivity open(Bundle args) {
        Router.getInstance().navigateWithBundle("/common/web", args);
        CommonWebViewActivity web = StandIn.startedActivity(CommonWebViewActivity.class);
        // the host's part: the page loads
        shadowOf(web.webView).getWebChromeClient().onProgressChanged(web.webView, 100);
        return web;
    }

    @Test
    public void loadsThePageAndAnswersItsBridgeCalls() throws Exception {
        // Stored in preferences so getAppUserToken and getAppUserId, called below as the page
        // would call them, have values to hand a page served from the server's host.
        AppPreferences.setUt("UT9");
        AppPreferences.setBltUserId("7");
        Bundle args = new Bundle();
        // The page sits on the server's own host; the other-host test below keeps the same stored
        // token but gets null.
        args.putString("url", StandIn.url() + "landweb/bill?id=9");
        args.putString("title", "账单");
        CommonWebViewActivity web = open(args);

        assertEquals(StandIn.url() + "landweb/bill?id=9", shadowOf(web.webView).getLastLoadedUrl());
        // The activity itself is registered as "landapp", so payBill and the getters called below
        // are exactly what the page's script reaches.
        assertSame(web, shadowOf(web.webView).getJavascriptInterface("landapp"));
        assertFalse("a page that signs nothing shows no sign button", web.signContractButton.isShown());
        assertEquals("UT9", web.getAppUserToken());
        assertEquals("7", web.getAppUserId());

        // payBill takes the page's JSON text; the main looper is run before looking for the pay
        // screen, since the start may be posted, and bill_id and bill_type must arrive in its
        // fields.
        web.payBill("{\"bill_id\":\"9\",\"bill_type\":\"2\",\"title\":\"房租\"}");
        shadowOf(Looper.getMainLooper()).idle();
        CommonPayActivity pay = StandIn.startedActivity(CommonPayActivity.class);
        assertEquals("9", pay.billId);
        assertEquals("2", pay.billType);
    }

    @Test
    public void aPageFromAnotherHostGetsNoToken() {
        AppPreferences.setUt("UT9");
        Bundle args = new Bundle();
        args.putString("url", "http://pages.elsewhere.example/landweb/bill");
        CommonWebViewActivity web = open(args);
        assertNull(web.getAppUserToken());
    }

    @Test
    public void backLeavesThePage() {
        Bundle args = new Bundle();
        args.putString("url", StandIn.url() + "landweb/help");
        CommonWebViewActivity web = open(args);
        // Finishing waits on the page's answer to the screen's script, which only StandIn's
        // waitFor loop supplies through its device steps, so an immediate isFinishing check would
        // come too early.
        web.onBackPressed();
        StandIn.waitFor("the page closes", web::isFinishing);
    }

    @Test
    public void theSignButtonAppliesForThePostponementAndCloses() throws Exception {
        // A success envelope (code 0) with an empty string as result; the test relies only on the
        // call succeeding.
        StandIn.ok("Selfapartmentcontract/applyPostpone", "\"\"");
        Bundle args = new Bundle();
        args.putString("url", StandIn.url() + "landweb/postpone");
        args.putBoolean("is_sign_contract", true);
        args.putString("from", "26");
        CommonWebViewActivity web = open(args);
        // The height check makes sure the button was laid out with room, not only marked visible.
        assertTrue(web.signContractButton.isShown() && web.signContractButton.getHeight() > 0);

        // StandIn.click runs the main looper afterwards so ButterKnife's debounce flag is set
        // again for later clicks.
        StandIn.click(web.signContractButton);
        StandIn.waitForRequest("Selfapartmentcontract/applyPostpone");
        StandIn.waitFor("the page closes", web::isFinishing);
        // A successful apply ends the screen with RESULT_OK; the logged line's method column shows
        // the request was a POST.
        assertEquals(Activity.RESULT_OK, shadowOf(web).getResultCode());
        assertTrue(StandIn.request("Selfapartmentcontract/applyPostpone").contains("POST"));
    }

    @Test
    public void aPageAskingForCaptureAndMoreGetsOnlyTheCameraAndMicrophone() {
        // Both runtime permissions are granted to the app so the screen can pass them on; the page
        // below also asks for the protected media id, which must be left out of the grant.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        Bundle args = new Bundle();
        args.putString("url", StandIn.url() + "landweb/video");
        CommonWebViewActivity web = open(args);
        // A one-slot array lets the anonymous request record what grant or deny received; deny
        // stores an empty array, so a denial fails the comparison.
        String[][] granted = new String[1][];
        shadowOf(web.webView).getWebChromeClient().onPermissionRequest(new PermissionRequest() {
            @Override
            public Uri getOrigin() {
                return Uri.parse(StandIn.url());
            }

            @Override
            public String[] getResources() {
                return new String[]{RESOURCE_VIDEO_CAPTURE, RESOURCE_AUDIO_CAPTURE, RESOURCE_PROTECTED_MEDIA_ID};
            }

            @Override
            public void grant(String[] resources) {
                granted[0] = resources;
            }

            @Override
            public void deny() {
                granted[0] = new String[0];
            }
        });
        shadowOf(Looper.getMainLooper()).idle();
        assertArrayEquals(new String[]{PermissionRequest.RESOURCE_VIDEO_CAPTURE, PermissionRequest.RESOURCE_AUDIO_CAPTURE}, granted[0]);
    }

    @Test
    public void theCreditPageOpensThePrepaidRentWithItsEntrance() throws Exception {
        // The credit check flag is stored before the page opens; the "skipPage" bridge is a
        // separate CreditJsBridge object, not the activity.
        AppPreferences.setCreditCheck("1");
        Bundle args = new Bundle();
        args.putString("url", StandIn.url() + "landweb/credit");
        CommonWebViewActivity web = open(args);
        ((CreditJsBridge) shadowOf(web.webView).getJavascriptInterface("skipPage")).goCreditPage("");
        // goCreditPage with an empty argument must start the lease loan screen, and that screen's
        // Credit/index request must carry entrance=2.
        StandIn.startedActivity(LeaseLoanActivity.class);
        StandIn.waitForRequest("Credit/index");
        String sent = StandIn.request("Credit/index");
        // The logged line is the failure message, so a missing entrance shows what was actually
        // sent.
        assertTrue(sent, sent.contains("entrance=2"));
    }
}
