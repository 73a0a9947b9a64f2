package com.bradevik.application.ui.faq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bradevik.application.R;
import com.bradevik.application.ui.faq.view.FaqActivityNew;
import com.bradevik.application.ui.miniprogram.WxMiniProgramRedirectActivity;
import com.bradevik.basic.router.Router;
import com.bradevik.basic.utils.AppPreferences;
import com.bradevik.common.activity.login.LoginActivity;
import com.bradevik.common.activity.web.CommonWebViewActivity;
import com.bradevik.componentservice.StandIn;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The FAQ list from the server, each question opening its answer page; and the redirect that opens the app page a
 * link names (through login when nobody is logged in, not at all for a newer app version).
 */
@RunWith(RobolectricTestRunner.class)
public class FaqAndMiniProgramTest {

    @Before
    public void setUp() throws Exception {
        StandIn.pointAppAtServer();
    }

    @Test
    public void listsTheQuestionsAndOpensAnAnswer() throws Exception {
        StandIn.ok("User/CommonProblems", "[{\"name\":\"如何添加房源？\",\"url\":\"" + StandIn.url() + "faq/1\"},"
                + "{\"name\":\"如何收租？\",\"url\":\"" + StandIn.url() + "faq/2\"}]");
        Router.getInstance().navigateTo("/applicationModule/commonProblemList");
        FaqActivityNew faq = StandIn.startedActivity(FaqActivityNew.class);
        // Waits for both rows; the recycler can still be missing just after start, hence the null
        // check.
        StandIn.waitFor("the questions", () -> faq.findViewById(R.id.mRecyclerView) != null
                && ((RecyclerView) faq.findViewById(R.id.mRecyclerView)).getChildCount() == 2);
        RecyclerView list = faq.findViewById(R.id.mRecyclerView);
        // The questions are fetched with GET.
        assertTrue(StandIn.request("User/CommonProblems").contains("GET"));
        assertEquals("如何收租？", ((TextView) list.getChildAt(1).findViewById(R.id.mFaqName)).getText().toString());

        // Clicking the second row opens its url, with its name as the title.
        list.getChildAt(1).performClick();
        CommonWebViewActivity answer = StandIn.startedActivity(CommonWebViewActivity.class);
        assertEquals(StandIn.url() + "faq/2", answer.getIntent().getStringExtra("url"));
        assertEquals("如何收租？", answer.getIntent().getStringExtra("title"));
    }

    /**
     * Puts the link under miniProgramUrl, routes to the redirect activity, and checks that the
     * activity finishes at once, whatever page it goes on to open.
     */
    private static void redirect(String link) {
        Bundle args = new Bundle();
        args.putString("miniProgramUrl", link);
        Router.getInstance().navigateWithBundle("/applicationModule/openWXMiniProgram", args);
        assertTrue(StandIn.startedActivity(WxMiniProgramRedirectActivity.class).isFinishing());
    }

    @Test
    public void aLinkOpensTheAppPageItNames() {
        // A stored user id counts as logged in, so the link opens its page directly.
        AppPreferences.setBltUserId("7");
        // The query's url and title become the web page's extras under the same names.
        redirect("landlord://webModule/webViewLoadUrl?url=" + StandIn.url() + "landweb/activity&title=活动");
        CommonWebViewActivity web = StandIn.startedActivity(CommonWebViewActivity.class);
        assertEquals(StandIn.url() + "landweb/activity", web.getIntent().getStringExtra("url"));
        assertEquals("活动", web.getIntent().getStringExtra("title"));
    }

    @Test
    public void aLinkGoesThroughLoginWhenNobodyIsLoggedInAndIsRefusedForANewerVersion() {
        // With no user id, LoginActivity opens instead and holds the target path and the query
        // extras for after login.
        AppPreferences.setBltUserId(null);
        redirect("landlord://applicationModule/appInfo?from=wx");
        LoginActivity login = StandIn.startedActivity(LoginActivity.class);
        assertEquals("/applicationModule/appInfo", login.nextPagePaths);
        assertEquals("wx", login.nextPageExtras.getString("from"));

        AppPreferences.setBltUserId("7");
        // A link whose version is newer than the app's opens nothing and shows the upgrade toast.
        redirect("landlord://applicationModule/appInfo?version=9.9.9");
        assertEquals("请升级版本后再访问该页面", StandIn.toast());
    }
}
