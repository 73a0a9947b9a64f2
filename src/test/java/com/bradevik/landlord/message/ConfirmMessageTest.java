/*
 * Tests the confirm-message screen: tab counts from Message/getMessageCount, confirming a row
 * through Message/checkImMessage, the damaged-facilities tab loading its first page and clearing
 * its badge, and the expiring-lease tab opening a lease and marking its message read. The screen
 * is opened by class or by its route; tab pages are fragments, found by type through the support
 * fragment manager. tabText reads a tab's count badge, and touch sends a real down and up at a
 * view's centre so hit-testing decides which view takes it.
 */
package com.bradevik.landlord.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bradevik.landlord.R;
import com.bradevik.landlord.main.AppScreens;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Job 64: the messages to confirm, opened by their route, in four tabs with unread counts.
 */
@RunWith(RobolectricTestRunner.class)
public class ConfirmMessageTest {

    private AppScreens screens;

    @Before
    public void setUp() throws Exception {
        screens = AppScreens.start();
    }

    @After
    public void tearDown() {
        screens.stop();
    }

    @Test
    public void confirmingAMessageSendsItAndMarksTheRow() throws Exception {
        // Each tab reads its own field: tab 0 takes count (2), tab 1 facilityDamageInfoCount, tab
        // 3 dueContractCount (3).
        screens.reply("Message/getMessageCount",
                "{\"count\":2,\"facilityDamageInfoCount\":1,\"surveyInfoCount\":0,\"dueContractCount\":3}");
        // check_status 0 leaves the row unconfirmed, so its confirm button shows until tapped.
        screens.reply("Message/getImList", "{\"count\":2,\"data_list\":[{\"id\":\"m7\",\"check_status\":0,"
                + "\"title\":\"房源信息变更\",\"lan_co_name\":\"示例公寓\",\"message\":\"请确认3号房的租金\"}]}");
        screens.reply("Message/checkImMessage", "\"\"");

        Activity screen = screens.open(new android.content.Intent(AppScreens.app(), com.bradevik.landlord.message.activitys.ConfirmMessageActivity.class));

        RecyclerView tabs = screen.findViewById(R.id.rvMessageTabs);
        assertEquals("2", tabText(tabs, 0));
        assertEquals("3", tabText(tabs, 3));
        RecyclerView list = screen.findViewById(R.id.rvData);
        View row = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("请确认3号房的租金", ((TextView) row.findViewById(R.id.tvMessageContent)).getText().toString());

        AppScreens.tap(row.findViewById(R.id.bltTvConfirm));

        String sent = screens.request("Message/checkImMessage");
        // The request must carry the message id and status 1; passing sent as the message shows
        // what went out if it fails.
        assertTrue(sent, sent.contains("im_message_id=m7") && sent.contains("check_status=1"));
        // The holder is fetched again after the tap because the row is rebound, and the old
        // reference may hold stale views.
        row = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals(View.GONE, row.findViewById(R.id.bltTvConfirm).getVisibility());
        assertEquals(View.VISIBLE, row.findViewById(R.id.ivMessageStatus).getVisibility());
    }

    @Test
    public void openingTheDamagedFacilitiesTabListsThemAndClearsItsCount() throws Exception {
        screens.reply("Message/getMessageCount", "{\"count\":0,\"facilityDamageInfoCount\":1}");
        screens.reply("Message/getDamageInfoList", "{\"list\":[{\"title\":\"门锁损坏\",\"sname\":\"东城花园\"}]}");

        androidx.fragment.app.FragmentActivity screen = screens.open(new android.content.Intent(AppScreens.app(), com.bradevik.landlord.message.activitys.ConfirmMessageActivity.class));
        RecyclerView tabs = screen.findViewById(R.id.rvMessageTabs);
        assertEquals("1", tabText(tabs, 1));

        // Tapping tab 1 loads its page, and the request asks for the first page with P=1.
        AppScreens.tap(tabs.findViewHolderForAdapterPosition(1).itemView);

        assertTrue(screens.request("Message/getDamageInfoList").contains("P=1"));
        View page = null;
        // The page is picked by fragment type; page stays null, and the list lookup fails, if that
        // tab's fragment is absent.
        for (androidx.fragment.app.Fragment fragment : screen.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof com.bradevik.landlord.message.fragment.DamagedFacilitiesConfirmMessageFragment) {
                page = fragment.getView();
            }
        }
        RecyclerView list = page.findViewById(R.id.rvData);
        AppScreens.settleUntil(() -> list.findViewHolderForAdapterPosition(0) != null);
        assertEquals("门锁损坏", ((TextView) list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_title)).getText().toString());
        View count = tabs.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.bltTvMessageCount);
        // Opening the tab hides its count badge.
        assertEquals(View.GONE, count.getVisibility());
    }

    @Test
    public void anExpiringLeaseMessageTappedOpensTheLeaseAndIsMarkedRead() throws Exception {
        screens.reply("Message/getMessageCount", "{\"count\":0,\"dueContractCount\":1}");
        screens.reply("Message/getDueContractList", "{\"count\":1,\"list\":[{\"id\":\"d4\",\"contract_id\":\"c6\","
                + "\"check_status\":\"0\",\"sname\":\"东城花园\",\"room_detail\":\"3号楼302\",\"end_date\":\"2025-01-31\"}]}");
        screens.reply("Message/readDueContracMessage", "\"\"");

        androidx.fragment.app.FragmentActivity screen = (androidx.fragment.app.FragmentActivity)
                screens.openRoute("/MessageModule/sureMessageListPage", null);
        RecyclerView tabs = screen.findViewById(R.id.rvMessageTabs);
        AppScreens.tap(tabs.findViewHolderForAdapterPosition(3).itemView);
        View page = null;
        for (androidx.fragment.app.Fragment fragment : screen.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof com.bradevik.landlord.message.fragment.CheckOutNotifyFragment) {
                page = fragment.getView();
            }
        }
        RecyclerView list = page.findViewById(R.id.rvData);
        AppScreens.settleUntil(() -> list.findViewHolderForAdapterPosition(0) != null);
        TextView title = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_title);
        // The title joins sname and room_detail with no separator.
        assertEquals("东城花园3号楼302", title.getText().toString());

        // A real touch rather than a click call, so whichever view covers the title's centre takes
        // the tap.
        touch(title);

        Intent lease = screens.nextStarted();
        assertEquals("c6", lease.getStringExtra("contractId"));
        // One tap both opens the lease with contract_id c6 and sends the message's own id d4 to
        // the read call.
        assertTrue(screens.request("Message/readDueContracMessage").contains("id=d4"));
    }

    /** A person's tap: a touch on the middle of the view as shown, taken by whatever view holds that point. */
    static void touch(View view) {
        // Fails early if the view is hidden or unmeasured, since a touch at its centre would then
        // land elsewhere.
        assertTrue(view.isShown() && view.getWidth() > 0 && view.getHeight() > 0);
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f;
        // Centre in window coordinates: a 200×60 view at (0, 300) is touched at (100, 330).
        float y = at[1] + view.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        view.getRootView().dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        // An up at the same point 50 ms after the down makes a tap, not a drag or a long press.
        view.getRootView().dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        AppScreens.settle();
    }

    /**
     * The holder at position must already be laid out, or findViewHolderForAdapterPosition returns
     * null and this throws.
     */
    private static String tabText(RecyclerView tabs, int position) {
        View tab = tabs.findViewHolderForAdapterPosition(position).itemView;
        return ((TextView) tab.findViewById(R.id.bltTvMessageCount)).getText().toString();
    }
}
