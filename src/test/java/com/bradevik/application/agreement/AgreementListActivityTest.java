/*
 * Drives the agreement list screen under Robolectric, with replies set per request path through
 * StandIn, and checks both what the screen sends and what it shows. Each test sets the
 * Agreement/createBestProtocol reply, opens the list through the router with one agreement, and
 * then taps through as a user would. One test covers the status filter and signing in a web page;
 * the other covers the preview page, with its rule links and the agree box that gates signing.
 */
package com.bradevik.application.agreement;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bradevik.application.R;
import com.bradevik.application.agreement.list.AgreementListActivity;
import com.bradevik.application.agreement.list.AgreementListViewImpl;
import com.bradevik.application.agreement.preview.AgreementPreviewActivity;
import com.bradevik.basic.router.Router;
import com.bradevik.common.activity.web.CommonWebViewActivity;
import com.bradevik.componentservice.StandIn;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The agreements list: the agreements from the server, signing one in its web page, and the preview of a rule-bound
 * agreement before it is signed.
 */
@RunWith(RobolectricTestRunner.class)
public class AgreementListActivityTest {

    private AgreementListActivity list;
    private RecyclerView rows;

    /**
     * The list reply is set before navigating, because the screen asks for it on start; the wait
     * then lasts until the first row is bound, since the rows appear only after the reply arrives.
     */
    private void openList(String agreement) throws Exception {
        StandIn.ok("Agreement/getList", "{\"list\":[" + agreement + "]}");
        Router.getInstance().navigateTo("/applicationModule/protocolList");
        list = StandIn.startedActivity(AgreementListActivity.class);
        // The recycler is reached through a field of AgreementListViewImpl, so these tests depend
        // on that class.
        rows = ((AgreementListViewImpl) list.listView).agreementsRecycler;
        StandIn.waitFor("the agreement row", () -> rows.getChildCount() > 0
                && rows.getChildAt(0).findViewById(R.id.tv_agreement_name) != null);
    }

    /** Taps a view as a person would: only one that shows on the laid-out screen. */
    private static void tap(View view) {
        // Fails instead of clicking a hidden or zero-size view, so a tap on a closed popup or an
        // unlaid row is caught.
        assertTrue("shown: " + view, view.isShown() && view.getWidth() > 0 && view.getHeight() > 0);
        StandIn.click(view);
    }

    private String status() {
        // Reads the status of the first row only; each test lists a single agreement.
        return ((TextView) rows.getChildAt(0).findViewById(R.id.blt_tv_sign_status)).getText().toString();
    }

    @Before
    public void setUp() throws Exception {
        StandIn.pointAppAtServer();
    }

    @Test
    public void listsTheAgreementsAndSignsOneInItsWebPage() throws Exception {
        // The web_url set here is the page that the sign screen must load later.
        StandIn.ok("Agreement/createBestProtocol", "{\"web_url\":\"" + StandIn.url() + "landweb/sign/12\"}");
        // With sign_type 1 the row shows the status asserted below, and the filter later selects
        // that same status.
        openList("{\"agreement_id\":\"12\",\"title\":\"平台服务协议\",\"other_party\":\"甲方：示例\",\"user_can_sign\":1,"
                + "\"protocol_type\":\"0\",\"sign_type\":1}");
        String query = StandIn.firstRequest("Agreement/getList");
        // Expects page 1 with a size of 10 and order 0; the ampersands on both sides keep P=10 or
        // S=100 from matching.
        assertTrue(query, query.contains("&P=1&S=10&") && query.contains("&order=0&"));
        assertEquals("平台服务协议", ((TextView) rows.getChildAt(0).findViewById(R.id.tv_agreement_name)).getText().toString());
        assertEquals("待甲方签署", status());

        // the status filter: its tab opens the popup, a status asks for that status's agreements
        assertFalse(((AgreementListViewImpl) list.listView).popupViewPager.isShown());
        // Tapping the status tab must open the popup, and tap() checks that the next view is shown
        // before clicking it.
        tap(list.findViewById(R.id.fl_agreement_status));
        tap(((AgreementListViewImpl) list.listView).popupViewPager.findViewById(R.id.blt_tv_wait_party_a));
        // The filtered load counts as sent once the request recorded for Agreement/getList carries
        // sign_type=1; the lambda rethrows the checked exception that request() declares.
        StandIn.waitFor("the list of that status", () -> {
            try {
                return StandIn.request("Agreement/getList").contains("sign_type=1");
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        });
        // Choosing a status closes the popup and writes that status into the tab.
        assertFalse(((AgreementListViewImpl) list.listView).popupViewPager.isShown());
        assertEquals("待甲方签署", ((AgreementListViewImpl) list.listView).agreementStatusTextView.getText().toString());
        // Waits again because the list is rebound from the filtered reply, and isShown requires
        // the popup to be gone.
        StandIn.waitFor("the agreement row", () -> rows.getChildCount() > 0
                && rows.getChildAt(0).findViewById(R.id.tv_agreement_name) != null && rows.getChildAt(0).isShown());

        // Tapping the row asks the server to create the signing session for this agreement.
        tap(rows.getChildAt(0));
        StandIn.waitForRequest("Agreement/createBestProtocol");
        String create = StandIn.request("Agreement/createBestProtocol");
        // The row's protocol_type of 0 goes out as protocol_type=25, and the agreement id goes out
        // as JSON in extParam.
        assertTrue(create, create.contains("protocol_type=25") && create.contains("extParam={\"agreement_id\":\"12\"}"));
        CommonWebViewActivity web = StandIn.startedActivity(CommonWebViewActivity.class);
        // The web page must load the web_url from the create reply.
        assertEquals(StandIn.url() + "landweb/sign/12", shadowOf(web.webView).getLastLoadedUrl());

        // the page reports the signature
        web.completeSign("");
        // The list refreshes only on the result returned from the web activity, given here as
        // RESULT_OK together with its intent.
        shadowOf(list).receiveResult(web.getIntent(), Activity.RESULT_OK, null);
        // After that result the row shows the signed status and a success toast appears.
        StandIn.waitFor("the signed row", () -> "签署完成".equals(status()));
        assertEquals("签署成功！", StandIn.toast());
    }

    @Test
    public void previewsARuleBoundAgreementAndSignsOnlyAfterAgreeing() throws Exception {
        // This reply has separate preview and sign URLs and a list of rule links, in place of a
        // single web_url.
        StandIn.ok("Agreement/createBestProtocol", "{\"preview_url\":\"" + StandIn.url() + "landweb/preview/5\","
                + "\"sign_url\":\"" + StandIn.url() + "landweb/sign/5\","
                + "\"url_list\":[{\"name\":\"《结算规则》\",\"url\":\"" + StandIn.url() + "landweb/rule\"}]}");
        // Setting is_need_retrieve_best_sign_preview_url to 1 sends this row to the preview page
        // rather than straight to signing.
        openList("{\"agreement_id\":\"5\",\"title\":\"结算协议\",\"user_can_sign\":1,\"protocol_type\":\"5\","
                + "\"is_need_retrieve_best_sign_preview_url\":\"1\",\"sign_type\":0}");

        tap(rows.getChildAt(0));
        StandIn.waitForRequest("Agreement/createBestProtocol");
        // Here the row's protocol_type of 5 is sent unchanged.
        assertTrue(StandIn.request("Agreement/createBestProtocol").contains("protocol_type=5"));
        AgreementPreviewActivity preview = StandIn.startedActivity(AgreementPreviewActivity.class);
        // The preview page loads preview_url, and the last child of protocolLayout shows the rule
        // link's name.
        assertEquals(StandIn.url() + "landweb/preview/5", shadowOf(preview.webView).getLastLoadedUrl());
        assertEquals("《结算规则》", ((TextView) preview.protocolLayout.getChildAt(preview.protocolLayout.getChildCount() - 1))
                .getText().toString());
        // The sign button stays disabled until the agree box is checked.
        assertFalse(preview.signButton.isEnabled());

        // Checking the box must enable the button; performClick then runs its handler directly.
        preview.agreeCheckBox.setChecked(true);
        preview.signButton.performClick();
        CommonWebViewActivity web = StandIn.startedActivity(CommonWebViewActivity.class);
        // Signing opens the web page at sign_url, with from set to agreement_sign.
        assertEquals(StandIn.url() + "landweb/sign/5", web.getIntent().getStringExtra("url"));
        assertEquals("agreement_sign", web.getIntent().getStringExtra("from"));
    }
}
