/*
 * Opens LandlordActivityActivity directly, with its list answered per test, and waits through the
 * loading page for the first row. Clicking a row starts CommonWebViewActivity with the row's
 * web_url as the url extra. Returning from that page, with the result delivered by hand through
 * the shadow, must make the screen request the list again, which the test detects by the request
 * log growing by one. A pull to refresh is imitated by calling the layout's private listener, and
 * a failing reply must stop the spinner and show the server's message.
 */
package com.bradevik.promotion.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bradevik.common.activity.web.CommonWebViewActivity;
import com.bradevik.componentservice.StandIn;
import com.bradevik.promotion.R;
import com.bradevik.promotion.Screens;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Landlord activities (nothing in the app starts the screen): the list from the server, each opening its web page,
 * and the list loaded again when the page returns.
 */
@RunWith(RobolectricTestRunner.class)
public class LandlordActivityTest {

    @Before
    public void pointAtServer() throws Exception {
        // Runs before the screen is built, since the screen requests its list as soon as it
        // starts.
        StandIn.pointAppAtServer();
    }

    @Test
    public void listsTheActivitiesAndOpensOnesPage() throws Exception {
        // web_url is built on the server's own base URL, so the check on the started intent
        // compares against the same value.
        StandIn.ok("Activity/activityList", "{\"list\":[{\"activity_id\":\"1\",\"title\":\"Spring sale\","
                + "\"num_desc\":\"12 joined\",\"img_url\":\"\",\"web_url\":\"" + StandIn.url() + "landweb/spring\"}]}");
        LandlordActivityActivity screen = Robolectric.buildActivity(LandlordActivityActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), LandlordActivityActivity.class)).setup().get();
        RecyclerView list = Screens.shown(screen, R.id.rvActivities);
        // Waits for the server's row, since a loading page and an empty-data row come first.
        Screens.waitForRow(list, 0, R.id.tvTitle, "Spring sale");
        assertEquals("12 joined", ((TextView) Screens.row(list, 0).findViewById(R.id.tvNumDesc)).getText().toString());

        Screens.row(list, 0).performClick();
        Intent page = Screens.waitForStarted(CommonWebViewActivity.class.getName());
        assertEquals(StandIn.url() + "landweb/spring", page.getStringExtra("url"));

        // back from the page: the list is asked for again
        int before = StandIn.log().size();
        // The web page is never run, so its cancelled result is handed back to the list screen by
        // hand.
        shadowOf(screen).receiveResult(page, Activity.RESULT_CANCELED, null);
        Screens.waitFor("the list again", () -> {
            // Reading the log can throw; a failed read counts as not done yet, and the wait goes
            // on.
            try {
                return StandIn.log().size() > before;
            } catch (Exception e) {
                return false;
            }
        });
        // Exactly one more request: returning from the page reloads the list once.
        assertEquals(before + 1, StandIn.log().size());
    }

    @Test
    public void aPullWhoseReloadFailsStopsTheSpinner() throws Exception {
        StandIn.ok("Activity/activityList", "{\"list\":[{\"activity_id\":\"1\",\"title\":\"Spring sale\"}]}");
        LandlordActivityActivity screen = Robolectric.buildActivity(LandlordActivityActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), LandlordActivityActivity.class)).setup().get();
        Screens.waitForRow(Screens.shown(screen, R.id.rvActivities), 0, R.id.tvTitle, "Spring sale");

        // a pull: the spinner on and the layout's refresh listener told; the server now fails
        StandIn.reply("Activity/activityList", "{\"code\":1,\"msg\":\"busy\",\"result\":null}");
        SwipeRefreshLayout layout = screen.findViewById(R.id.bltRefreshLayout);
        // SwipeRefreshLayout keeps its listener in the private field mListener. Reading it by
        // reflection lets the test start a refresh the way a pull would, without imitating a drag.
        java.lang.reflect.Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        // The spinner is switched on first, so the final assertion proves that the failure path
        // turns it off.
        layout.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(layout)).onRefresh();
        // The failing reply's msg, busy, must appear in the base module's tv_message view.
        Screens.waitFor("the server's message", () -> {
            TextView message = screen.findViewById(com.bradevik.basic.R.id.tv_message);
            return message != null && message.isShown() && "busy".equals(message.getText().toString());
        });
        assertFalse(layout.isRefreshing());
    }
}
