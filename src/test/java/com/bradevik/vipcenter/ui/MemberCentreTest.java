/*
 * Checks the member centre, its level page and the coupons page by routing to each after StandIn
 * is given their replies. The coupon tests share TICKETS and two helpers: usableFragment polls
 * until the usable-coupons fragment exists with its list bound, and confirmDialog polls that
 * fragment's child manager for the confirm dialog. Using a coupon has a fixed order: pick a row,
 * press use, confirm, and then the useTicket request goes out. Pressing use with no row picked
 * shows a message and sends nothing.
 */
package com.bradevik.vipcenter.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import com.bradevik.basic.altertdialog.AlterDialogFragment;
import com.bradevik.basic.router.Router;
import com.bradevik.componentservice.StandIn;
import com.bradevik.promotion.Screens;
import com.bradevik.vipcenter.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The member centre: level progress, services and coupons from the server; the level page; the coupons page where a
 * coupon is used after confirming, and the check that one is chosen.
 */
@RunWith(RobolectricTestRunner.class)
public class MemberCentreTest {

    /**
     * A single usable coupon: rows are matched on its title, and t7 is the id that useTicket must
     * send.
     */
    private static final String TICKETS = "{\"ticket_list\":[{\"ticket_id\":\"t7\",\"title\":\"升级体验券\","
            + "\"valid_date\":\"2024-12-31\",\"level\":\"V3\",\"status\":0}]}";

    @Before
    public void pointAtServer() throws Exception {
        StandIn.pointAppAtServer();
    }

    /** ButterKnife's click debounce re-enables clicks through the main looper; that runs before the next test. */
    @After
    public void runPendingMainThreadWork() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void centreShowsTheLevelAndOpensTheLevelPage() throws Exception {
        // level_process_list has three levels and the middle one, V2, is expected on tvMidLevel;
        // member_service_list has one service, hence the one-child wait below.
        StandIn.ok("Member/memberCenter", "{\"level_process_info\":{\"level_process_list\":[\"V1\",\"V2\",\"V3\"],"
                + "\"next_level_str\":\"再签2份升V3\",\"next_month_level_str\":\"下月V2\",\"process_percent\":50},"
                + "\"member_service_list\":[{\"title\":\"专属客服\",\"icon_url\":\"\"}],"
                + "\"member_ticket_list\":[{\"ticket_id\":\"t7\",\"title\":\"升级体验券\",\"level\":\"V3\"}]}");
        // current_level 2 is expected as the text "2" on the level page, and level_desc as its
        // tips.
        StandIn.ok("Member/memberLevel", "{\"current_level\":2,\"next_level\":3,\"current_contact_count\":3,"
                + "\"next_level_need_contract_count\":12,\"level_desc\":\"再签9份\"}");
        Router.getInstance().navigateTo("/memberCenterModule/memberCenter");
        VipCenterActivity centre = StandIn.startedActivity(VipCenterActivity.class);
        Screens.waitForText(centre.nextLevelText, "再签2份升V3");
        assertEquals("V2", centre.tvMidLevel.getText().toString());
        assertEquals("下月V2", centre.nextMonthLevelText.getText().toString());
        // the coupon list shows an empty-data row until its coupons are in
        Screens.waitFor("the services", () -> centre.serviceRecycler.getChildCount() == 1);
        Screens.waitForRow(centre.couponsRecycler, 0, R.id.tvTitle, "升级体验券");

        // The level icon opens the level page, which sends its own memberLevel request carrying an
        // entrance field.
        centre.levelIcon.performClick();
        VipCenterVipLevelActivity level = StandIn.startedActivity(VipCenterVipLevelActivity.class);
        Screens.waitForSent("Member/memberLevel", "entrance=");
        Screens.waitForText(level.tipsText, "再签9份");
        assertEquals("2", level.currentLevelText.getText().toString());
    }

    @Test
    public void aChosenCouponIsUsedAfterConfirming() throws Exception {
        StandIn.ok("Member/ticketList", TICKETS);
        // The use reply is an empty JSON string; the test checks only the request and the toast.
        StandIn.ok("Member/useTicket", "\"\"");
        Router.getInstance().navigateTo("/memberCenterModule/memberTicketList");
        VipCenterCouponsActivity coupons = StandIn.startedActivity(VipCenterCouponsActivity.class);
        VipCenterCouponsUsableFragment usable = usableFragment(coupons);
        // until the reply is handled the list shows its empty-data row
        Screens.waitForRow(usable.recyclerView, 0, R.id.tvTitle, "升级体验券");
        // The usable tab is expected to ask for its list with type=0.
        assertTrue(Screens.anySent("Member/ticketList", "type=0"));

        // Picking the row before pressing use is what lets the confirm dialog appear; without it
        // the next test's message shows instead.
        Screens.row(usable.recyclerView, 0).performClick();
        usable.useButton.performClick();
        Dialog confirm = confirmDialog(usable);
        confirm.findViewById(R.id.blt_tv_positive).performClick();
        Screens.waitForSent("Member/useTicket", "ticket_ids=t7");
        Screens.waitFor("the success toast", () -> "使用优惠券成功！".equals(StandIn.toast()));
    }

    @Test
    public void usingWithNoCouponChosenShowsTheCodesMessage() throws Exception {
        StandIn.ok("Member/ticketList", TICKETS);
        Router.getInstance().navigateTo("/memberCenterModule/memberTicketList");
        VipCenterCouponsActivity coupons = StandIn.startedActivity(VipCenterCouponsActivity.class);
        VipCenterCouponsUsableFragment usable = usableFragment(coupons);
        Screens.waitForRow(usable.recyclerView, 0, R.id.tvTitle, "升级体验券");
        usable.useButton.performClick();
        assertEquals("您还没有选择优惠券哦~", StandIn.toast());
        // An empty string from Screens.sent here means no useTicket request was made.
        assertEquals("", Screens.sent("Member/useTicket"));
    }

    private static VipCenterCouponsUsableFragment usableFragment(VipCenterCouponsActivity coupons) {
        // recyclerView is checked as well, because the fragment can be in the manager before that
        // field is set.
        Screens.waitFor("the usable tab", () -> find(coupons, VipCenterCouponsUsableFragment.class) != null
                && find(coupons, VipCenterCouponsUsableFragment.class).recyclerView != null);
        return find(coupons, VipCenterCouponsUsableFragment.class);
    }

    /**
     * Returns the first fragment of the given type in the activity's manager, or null if there is
     * none; child managers are not searched.
     */
    private static <T extends Fragment> T find(VipCenterCouponsActivity activity, Class<T> type) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
        }
        return null;
    }

    private static Dialog confirmDialog(Fragment host) {
        // The confirm dialog is a child fragment of the usable tab, not of the activity, and the
        // first child is taken once any exists.
        Screens.waitFor("the confirm dialog", () -> !host.getChildFragmentManager().getFragments().isEmpty());
        return ((AlterDialogFragment) host.getChildFragmentManager().getFragments().get(0)).getDialog();
    }
}
