/*
 * Drives the house score pages through their routes, one test per page, each with its server reply
 * queued first. The main page must show the score, its change, the ways to improve it and a notice
 * dialog, and its detail link must start the change-details screen. The sub-page tests tap through
 * to the outside screens they open: the agreement web page, the credential upload and the signing
 * page. Each checks the intent extras they receive. Started activities are read from Robolectric's
 * queue, peeking while waiting and taking only once something is there.
 */
package com.bradevik.house.ui.score;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.bradevik.basic.router.Router;
import com.elvalio.baseui.dialog.BltOperationDialog;
import com.bradevik.common.activity.web.CommonWebViewActivity;
import com.bradevik.componentservice.StandIn;
import com.bradevik.house.R;
import com.bradevik.house.Screens;
import com.bradevik.landlord.device.meter.view.MeterContractUploadActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Job 94: the house score page opened by its route: the score, its change, the ways to improve
 * it, the notice shown once, the change details one tap away; sub-pages: the no-reason check-out
 * agreement opened, the houses waiting for credentials listed and one opened for upload,
 * the price accuracy promise opened to sign.
 */
@RunWith(RobolectricTestRunner.class)
public class HouseScoreMainActivityTest {

    /**
     * The alter_content escape is written twice over. The Java literal gives the JSON text
     * 新规则\\n今日生效, and JSON decoding turns that into a literal backslash followed by n. The page
     * must turn that backslash-n into the real line break that the notice test expects.
     */
    private static final String HOME = "{\"current_score\":755,\"last_modify_score\":\"+5\","
            + "\"score_modify_summary\":\"房源信息完善 +5\",\"score_modify_summary_time\":\"2026-12-15\","
            + "\"alter_info\":{\"alter_title\":\"出房分升级\",\"alter_content\":\"新规则\\\\n今日生效\",\"alter_day\":3},"
            + "\"improve_ways_new\":[{\"title\":\"完善房源信息\",\"content\":\"补全照片和描述\",\"img_url\":\"\"}]}";

    @Before
    public void setUp() throws Exception {
        Screens.start();
    }

    @Test
    public void showsTheScoreTheWaysAndTheChanges() throws Exception {
        StandIn.ok("Zuhaodian/scoreHomePage", HOME);
        Router.getInstance().navigateTo("/houseModule/houseScoreMain");
        HouseScoreMainActivity activity = StandIn.startedActivity(HouseScoreMainActivity.class);
        View page = activity.findViewById(R.id.nestedScrollViewContainer);
        // The score and an improve-way text are both waited for, because the page fills in
        // together from a single reply.
        Screens.waitFor("the score", () -> Screens.shows(page, "755") && Screens.shows(page, "补全照片和描述"));
        // The "+5" is last_modify_score, and the line after it is score_modify_summary.
        assertTrue(Screens.shows(page, "+5"));
        assertTrue(Screens.shows(page, "房源信息完善 +5"));

        // the notice, shown once with its line break
        BltOperationDialog notice = Screens.dialog(activity.getSupportFragmentManager(), BltOperationDialog.class);
        assertNotNull(notice);
        View shown = Screens.shown(notice);
        assertTrue(Screens.shows(shown, "出房分升级"));
        // A real newline here shows that the page converted the escaped backslash-n from the
        // reply.
        assertTrue(Screens.shows(shown, "新规则\n今日生效"));
        // The notice is closed before the detail link is tapped.
        Screens.withText(shown, "知道了").performClick();

        activity.findViewById(R.id.tvScoreModifyDetail).performClick();
        // This start is read from the activity's own shadow rather than from the application's
        // queue.
        assertEquals(ScoreChangeDetailActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void opensTheNoReasonCheckOutAgreementFromItsSubPage() throws Exception {
        StandIn.ok("Zuhaodian/sevenDaysWithoutReason", "{\"protocol_text\":\"未签约\",\"protocol_url_text\":\"查看并签署协议\","
                + "\"seven_days_no_reason_introduction\":\"七日无理由退租\",\"obligation_title\":\"房东义务\","
                + "\"interests_list\":[{\"interests_title\":\"流量扶持\",\"interests_icon\":\"\"}]}");
        StandIn.ok("Agreement/createBestProtocol", "{\"web_url\":\"https://agreement.test/8\"}");
        Router.getInstance().navigateTo("/houseModule/scoreSurrenderService");
        EvictionSevenDaysActivity activity = StandIn.startedActivity(EvictionSevenDaysActivity.class);
        Screens.waitFor("the service", () -> Screens.shows(activity.scrollView, "七日无理由退租")
                && Screens.shows(activity.scrollView, "流量扶持"));

        // Tapping the link text first asks the server to create the agreement, and only the
        // returned web_url is then opened.
        activity.protocolUrlTextView.performClick();
        Screens.waitForRequest("Agreement/createBestProtocol");
        assertTrue(StandIn.request("Agreement/createBestProtocol").contains("protocol_type=8"));
        // Peeking leaves the intent in the queue, so the next line still gets the same one.
        Screens.waitFor("the agreement page", () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent web = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(CommonWebViewActivity.class.getName(), web.getComponent().getClassName());
        // The url extra is exactly the web_url returned by createBestProtocol.
        assertEquals("https://agreement.test/8", web.getStringExtra("url"));
    }

    @Test
    public void listsTheHousesWaitingForCredentialsAndOpensTheUpload() throws Exception {
        StandIn.ok("Zuhaodian/waitUploadZizhi", "{\"title_desc\":\"2套房源待上传资质\",\"title_desc_highlight\":\"2套\","
                + "\"detail_list\":[{\"house_id\":\"11\",\"subdistrict_name\":\"Green Court\",\"subdistrict_address\":\"1 Park Rd\","
                + "\"detail_address\":\"3-201\",\"score\":5,\"status\":0},"
                + "{\"house_id\":\"12\",\"subdistrict_name\":\"Green Court\",\"subdistrict_address\":\"1 Park Rd\","
                + "\"detail_address\":\"3-202\",\"score\":5,\"status\":1}]}");
        Router.getInstance().navigateTo("/houseModule/WaitUploadHouseCredentials");
        WaitUploadHouseCredentialsActivity activity = StandIn.startedActivity(WaitUploadHouseCredentialsActivity.class);
        View page = activity.findViewById(R.id.nestedScrollViewContainer);
        // Both houses are listed, and the one with status 1 is the one shown as under review.
        Screens.waitFor("the houses", () -> Screens.shows(page, "2套房源待上传资质") && Screens.shows(page, "审核中"));
        // Each row joins the subdistrict name, its address and the detail address with line
        // breaks.
        assertTrue(Screens.shows(page, "Green Court\n1 Park Rd\n3-201"));

        // a house under review opens nothing; one waiting opens the upload with its address
        Screens.withText(page, "审核中").performClick();
        // The waiting row belongs to house 11, the one with status 0.
        Screens.withText(page, "待上传").performClick();
        Screens.waitFor("the upload page", () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent upload = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MeterContractUploadActivity.class.getName(), upload.getComponent().getClassName());
        assertEquals("11", upload.getStringExtra("houseId"));
        // The subdistrict extra carries subdistrict_address, not subdistrict_name.
        assertEquals("1 Park Rd", upload.getStringExtra("subdistrict"));
        // Had tapping the under-review row started anything, it would have come off the queue
        // first and failed the class check above, and this line confirms that nothing else was
        // started.
        assertEquals(null, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void opensThePriceAccuracyPromiseToSign() throws Exception {
        StandIn.ok("Contract/getPriceExactDetail", "{\"content\":\"房租如实公示\",\"is_sign\":\"0\",\"sign_url\":\"https://sign.test/price\"}");
        Router.getInstance().navigateTo("/houseModule/priceFalsePublic");
        PriceImpreciseAnnounceActivity activity = StandIn.startedActivity(PriceImpreciseAnnounceActivity.class);
        // contentEquals compares the CharSequence of the TextView directly, with no toString.
        Screens.waitFor("the promise", () -> "房租如实公示".contentEquals(activity.tvContent.getText()));
        // no pictures: neither their rows nor their label
        assertEquals(View.GONE, activity.llServiceShow.getVisibility());
        assertEquals(View.GONE, activity.tvPreview.getVisibility());

        activity.bltTvPromise.performClick();
        // No wait is needed here: the web page is expected to start as soon as the tap happens,
        // using sign_url from the reply.
        Intent web = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(CommonWebViewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("https://sign.test/price", web.getStringExtra("url"));
        // is_sign_contract marks this web page as a signing page, and the test expects it to be
        // true.
        assertTrue(web.getBooleanExtra("is_sign_contract", false));
    }
}
