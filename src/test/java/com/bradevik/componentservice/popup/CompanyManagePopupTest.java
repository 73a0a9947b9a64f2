/*
 * Opens the repair list by route with a current company stored, opens the company popup from the
 * title and picks the other company. It then checks the saved company, name and city, the popup
 * closing, and the list and apartment flag reloading for the new company. Replies for all four
 * endpoints are written before the screen opens, so each request gets a success envelope.
 */
package com.bradevik.componentservice.popup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.CheckedTextView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bradevik.basic.router.Router;
import com.bradevik.basic.utils.AppPreferences;
import com.bradevik.componentservice.R;
import com.bradevik.componentservice.StandIn;
import com.bradevik.repair.activity.RepairListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import api.params.FlagHolder;

/** Switching the company from a list screen's title: the list of companies, the pick, and the reload it causes. */
@RunWith(RobolectricTestRunner.class)
public class CompanyManagePopupTest {

    @Test
    public void pickingAnotherCompanySavesItAndReloadsTheScreen() throws Exception {
        StandIn.pointAppAtServer();
        AppPreferences.setCoId("3");
        // An empty result is enough, since only the list's requests are counted.
        StandIn.ok("Message/repairList", "{}");
        StandIn.ok("Home/getCoList", "{\"com_list\":[{\"co_id\":\"3\",\"co_name\":\"Acme\"},"
                + "{\"co_id\":\"5\",\"co_name\":\"Best Homes\"}]}");
        StandIn.ok("Selfapartment/checkIsSelfApartment", "{\"is_self_apartment\":\"1\"}");
        // Supplies city id 42 and the company name that the pick is expected to store.
        StandIn.ok("Home/getSensorDataByCoId", "{\"city_id\":42,\"lan_co_name\":\"Best Homes\"}");
        Router.getInstance().navigateTo("/repairModule/repairList");
        RepairListActivity repairs = StandIn.startedActivity(RepairListActivity.class);
        // Waiting for the first load makes a later count of two mean exactly one reload.
        StandIn.waitForRequest("Message/repairList");

        StandIn.click(repairs.findViewById(R.id.tvCompanyTitle));
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        RecyclerView list = popup.getContentView().findViewById(R.id.rvCompanyList);
        // The list is measured (1080 wide, up to 1920 tall) and laid out by hand each round so its
        // rows get bound; the count reaches 2 once the companies arrive.
        StandIn.waitFor("the companies", () -> {
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
            list.layout(0, 0, 1080, list.getMeasuredHeight());
            return list.getChildCount() == 2;
        });
        CheckedTextView current = list.getChildAt(0).findViewById(android.R.id.text1);
        assertEquals("Acme", current.getText().toString());
        // The row for the stored co_id 3 is shown checked.
        assertTrue(current.isChecked());
        // the caller hides the house-number choice
        assertEquals(View.GONE, popup.getContentView().findViewById(R.id.rgContainer).getVisibility());

        // Tapping the second row picks co_id 5.
        list.getChildAt(1).performClick();
        StandIn.waitForRequest("Selfapartment/checkIsSelfApartment");
        // Two list requests: the first load plus the reload the pick causes.
        StandIn.waitFor("the list reloaded", () -> {
            try {
                return StandIn.log().stream().filter(line -> line.contains("/Message/repairList")).count() == 2;
            } catch (java.io.IOException e) {
                return false;
            }
        });
        assertEquals("5", AppPreferences.getCoId());
        assertEquals("Best Homes", AppPreferences.getLanCoName());
        // request returns the last matching line, so this reads the reload's query.
        assertTrue(StandIn.request("Message/repairList").contains("co_id=5"));
        assertEquals("Best Homes", ((TextView) repairs.findViewById(R.id.tvCompanyTitle)).getText().toString());
        assertFalse(popup.isShowing());
        // Polled because the apartment flag and the city id are stored only when their replies
        // come back.
        StandIn.waitFor("the apartment flag and the new company's data",
                () -> "1".equals(FlagHolder.flag) && AppPreferences.getCityId() == 42);
        assertTrue(StandIn.request("Home/getSensorDataByCoId").contains("co_id=5"));
    }
}
