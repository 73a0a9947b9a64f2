/*
 * Drives the repair list and repair detail screens through the router against replies set on
 * StandIn, then checks the form fields each screen sends and what it shows. Each test starts with
 * BillTests.prepare and ends with BillTests.release. The two list tests share openList: it sets
 * the list reply with a given access flag, routes to the list with entrance 7, and waits until the
 * first row is bound. The detail test confirms through the alert dialog and then checks the act
 * request and the button state. param pulls single form fields out of the request lines these
 * checks read.
 */
package com.bradevik.repair;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bradevik.basic.altertdialog.AlterDialogFragment;
import com.bradevik.basic.router.Router;
import com.bradevik.bill.BillTests;
import com.bradevik.componentservice.StandIn;
import com.bradevik.repair.activity.RepairListActivity;
import com.bradevik.repair.activity.detail.view.RepairDetailActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Jobs 81 and 82: the repair list (by its route, as the house score page opens it) and a repair's detail (by its
 * route, as a chat repair message opens it), with marking a repair done.
 */
@RunWith(RobolectricTestRunner.class)
public class RepairJobsTest {

    /**
     * One list item: its repair_id "55" becomes the long extra 55 when the row is clicked, and its
     * handle_type "0" is what the first test expects to see as the pending label with the deal
     * action.
     */
    private static final String REPAIR = "{\"repair_id\":\"55\",\"user_name\":\"Wang\",\"handle_type\":\"0\","
            + "\"house_intro\":\"Sunny Court 3-101\",\"content\":\"Tap leaks\",\"create_time\":\"2024-05-01\"}";

    /** A form field of a logged request (its last column). */
    static String param(String logLine, String name) {
        // Only the last tab-separated column is searched as the form body; a line with no tab
        // gives one column, so the whole line is searched.
        String[] columns = logLine.split("\t");
        for (String field : columns[columns.length - 1].split("&")) {
            // Matching name plus "=" as a prefix keeps a short name from matching a longer field:
            // name P matches "P=1" but not "Page=1".
            if (field.startsWith(name + "=")) {
                // The value comes back raw, without URL decoding, and the first match wins; for
                // "entrance=7" and name entrance this skips 9 characters and returns "7".
                return field.substring(name.length() + 1);
            }
        }
        // A missing field gives null, which then fails assertEquals against the expected string.
        return null;
    }

    @Before
    public void pointAppAtServer() throws Exception {
        BillTests.prepare();
    }

    @After
    public void releaseClicks() throws Exception {
        BillTests.release();
    }

    private static RepairListActivity openList(int access) throws Exception {
        // The first page carries the single REPAIR row and the caller's is_access_39 flag, which
        // decides whether a row click opens the detail (1 in the first test, 0 in the second).
        StandIn.ok("Message/repairList", "{\"is_access_39\":" + access + ",\"infoList\":[" + REPAIR + "]}");
        Bundle bundle = new Bundle();
        bundle.putInt("entrance", 7);
        // Entrance 7 in the bundle is expected back as the entrance field of the first list
        // request.
        Router.getInstance().navigateWithBundle("/repairModule/repairList", bundle);
        RepairListActivity list = StandIn.startedActivity(RepairListActivity.class);
        // The later page reply keeps the same access flag but an empty infoList.
        BillTests.firstPageThenEnd(list, R.id.rvRepairList, "Message/repairList", "{\"is_access_39\":" + access + ",\"infoList\":[]}");
        // Rows bind only after the reply is handled, so this polls until row 0 exists and has its
        // address view.
        StandIn.waitFor("the list", () -> {
            RecyclerView rows = list.findViewById(R.id.rvRepairList);
            return rows != null && rows.getChildCount() > 0 && rows.getChildAt(0).findViewById(R.id.tv_address) != null;
        });
        return list;
    }

    @Test
    public void listsRepairsAndOpensOneItMayDeal() throws Exception {
        RepairListActivity list = openList(1);
        // Entry 0 of the log is the first request made, the list request, expected with
        // message_type 1 and page P=1.
        String sent = StandIn.log().get(0);
        assertEquals("1", param(sent, "message_type"));
        assertEquals("1", param(sent, "P"));
        assertEquals("7", param(sent, "entrance"));
        // the toolbar's 筛选 and 搜索 read on the light bar
        com.bradevik.basic.widgets.BltToolbar toolbar = list.findViewById(R.id.toolbar);
        // Menu views 0 and 1 are the two toolbar words whose colour is checked.
        for (int i = 0; i < 2; i++) {
            assertEquals(list.getColor(R.color.blue_4e8cee), ((TextView) toolbar.getMenuView(i)).getCurrentTextColor());
        }
        View row = ((RecyclerView) list.findViewById(R.id.rvRepairList)).getChildAt(0);
        assertEquals("Sunny Court 3-101", ((TextView) row.findViewById(R.id.tv_address)).getText().toString());
        assertEquals("待受理", ((TextView) row.findViewById(R.id.blt_tv_label)).getText().toString());
        assertEquals("去处理", ((TextView) row.findViewById(R.id.tv_deal)).getText().toString());

        row.performClick();
        RepairDetailActivity detail = StandIn.startedActivity(RepairDetailActivity.class);
        // The string id "55" from the list reply has to arrive as the long 55; -1 is returned only
        // if the extra is missing.
        assertEquals(55L, detail.getIntent().getLongExtra("repairId", -1));

        // the other tab asks for the handled repairs
        list.findViewById(R.id.bltTvNotNeedDeal).performClick();
        // An exception from BillTests.sent counts as not yet sent, so the wait keeps polling
        // rather than failing at once.
        StandIn.waitFor("the handled tab", () -> {
            try {
                return BillTests.sent("Message/repairList", "message_type", "2") != null;
            } catch (Exception e) {
                return false;
            }
        });
    }

    @Test
    public void withoutThePermissionARepairOnlyShowsTheTip() throws Exception {
        RepairListActivity list = openList(0);
        ((RecyclerView) list.findViewById(R.id.rvRepairList)).getChildAt(0).performClick();
        // Idling the main looper runs any posted start before the check, so a null here means the
        // click started nothing.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void showsARepairAndMarksItDone() throws Exception {
        // handle_type 1 is expected to show as in progress, with the fast-deal button hidden and
        // the finish button shown.
        StandIn.ok("Message/repair", "{\"repair_id\":\"55\",\"user_id\":\"9\",\"user_name\":\"Wang\",\"area\":\"Kitchen\","
                + "\"house_intro\":\"Sunny Court 3-101\",\"content\":\"Tap leaks\",\"number\":\"R-0055\","
                + "\"time\":\"2024-05-01 10:00\",\"handle_type\":1}");
        StandIn.ok("Message/actRepair", "\"\"");
        Bundle bundle = new Bundle();
        bundle.putLong("repairId", 55L);
        // RepairEntrance 3 is expected back as the entrance field of the detail request.
        bundle.putInt("RepairEntrance", 3);
        Router.getInstance().navigateWithBundle("/repairModule/repairDetail", bundle);
        RepairDetailActivity detail = StandIn.startedActivity(RepairDetailActivity.class);
        StandIn.waitFor("the detail", () -> "Tap leaks".equals(detail.repairContent.getText().toString()));

        String sent = StandIn.request("Message/repair");
        assertEquals("55", param(sent, "repair_id"));
        assertEquals("3", param(sent, "entrance"));
        assertEquals("Wang", detail.renterName.getText().toString());
        assertEquals("R-0055", detail.orderId.getText().toString());
        assertEquals("处理中", detail.dealStatus.getText().toString());
        assertEquals(View.GONE, detail.fastDealButton.getVisibility());
        assertEquals(View.VISIBLE, detail.overDealButton.getVisibility());

        detail.overDealButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The loop keeps the last AlterDialogFragment found among the activity's fragments.
        AlterDialogFragment dialog = null;
        for (androidx.fragment.app.Fragment f : detail.getSupportFragmentManager().getFragments()) {
            if (f instanceof AlterDialogFragment) {
                dialog = (AlterDialogFragment) f;
            }
        }
        dialog.getDialog().findViewById(R.id.blt_tv_positive).performClick();
        // The act request is sent only after the positive click is handled, so the test waits for
        // it before reading it.
        StandIn.waitForRequest("Message/actRepair");
        String act = StandIn.request("Message/actRepair");
        assertEquals("55", param(act, "repair_id"));
        // The finish action asks for new_handle_type 2, the step after the detail's handle_type 1.
        assertEquals("2", param(act, "new_handle_type"));
        StandIn.waitFor("the done button goes", () -> detail.overDealButton.getVisibility() == View.GONE);
        assertEquals("请求成功！", StandIn.snackbar(detail));
    }
}
