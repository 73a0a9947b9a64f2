/*
 * Exercises the main screen's home tab against replies set per endpoint: the dashboard figures and
 * unread badge, the to-do summary and the screens its rows lead to, pull-to-refresh, a company
 * switch made on the houses tab, the menu's share and meter links, and the splash ad switched on
 * by Home/index. Tests wait with settleUntil for text only a reply can supply, then tap and check
 * the activity opened or the intent started, matched by component class through isOf. pullDown
 * plays a finger drag and then completes the refresh spinner's animation by reflection.
 */
package com.bradevik.landlord.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bradevik.basic.ui.AdMainActivity;
import com.bradevik.basic.utils.AppPreferences;
import com.bradevik.basic.utils.AppUtils;
import com.bradevik.basic.utils.CacheUtils;
import com.bradevik.house.ui.list.HouseListActivity;
import com.bradevik.house.ui.share.view.ShareEmptyHouseActivity;
import com.bradevik.landlord.R;
import com.bradevik.landlord.common.splash.SplashActivity;
import com.bradevik.landlord.contract.list.ContractListWithFilterActivity;
import com.bradevik.landlord.main.home_ex.HomeExActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Method;

/**
 * Jobs 1, 6, 12, 13, 29 and 53: the main screen's home tab shows the dashboard from Home/index with
 * the unread badge and hands on its flags, is pulled to refresh, follows a company switch, its menu shares the empty
 * houses and leads to the meters through the house list, and its to-do list leads to the summary
 * of the same figures, whose rows open their screens.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeDashboardTest {

    /**
     * One day in milliseconds, 24 × 60 × 60 × 1000 = 86,400,000, used to push the last ad time
     * back a day.
     */
    private static final long DAY = 24L * 60 * 60 * 1000;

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
    public void theDashboardShowsTheFiguresAndLeadsToTheSummary() throws Exception {
        // message_not_read of 120 is above 99, so the badge reads "99+"; credit_check "0" is the
        // flag the summary's advance-rent row checks.
        screens.reply("Home/index", "{\"receivable_amount\":\"5200\",\"receivable_count\":\"2\","
                + "\"daiqianshu\":\"3\",\"daiqianshu_amount\":\"7800\",\"daoqi\":\"1\",\"message_not_read\":\"120\","
                + "\"credit_check\":\"0\"}");

        Activity main = screens.openRoute("/common1/main", null);
        // Waiting on the text, not just the view, makes sure the reply has been bound; the null
        // check covers a view not yet inflated.
        AppScreens.settleUntil(() -> main.findViewById(R.id.tvReceivable) != null
                && AppScreens.text(main, R.id.tvReceivable).contains("5200"));

        // Amount and count from the reply, 5200 and 2, fill the one label.
        assertEquals("应收 ¥5200（2笔）", AppScreens.text(main, R.id.tvReceivable));
        assertEquals(View.VISIBLE, main.findViewById(R.id.bltTvUnreadMsgCount).getVisibility());
        assertEquals("99+", AppScreens.text(main, R.id.bltTvUnreadMsgCount));

        AppScreens.tap(main.findViewById(R.id.tvAllTodo));
        Activity summary = screens.open(screens.started(intent -> isOf(intent, HomeExActivity.class)));
        // The summary shows daiqianshu_amount before daiqianshu: 7800 then 3.
        assertEquals("¥7800 3(笔)", AppScreens.text(summary, R.id.tvWaitSign));

        // the city's credit check from Home/index: no advance rent here
        AppScreens.tap(summary.findViewById(R.id.llPreCollectRent));
        AppScreens.settleUntil(() -> AppScreens.findShown(com.google.android.material.R.id.snackbar_text) != null);
        assertEquals("您所在的城市暂未开通该业务",
                ((TextView) AppScreens.findShown(com.google.android.material.R.id.snackbar_text)).getText().toString());

        AppScreens.tap(summary.findViewById(R.id.llWaitSign));
        Intent waitSign = screens.started(intent -> isOf(intent, ContractListWithFilterActivity.class));
        // The wait-sign row opens the contract list with filterType 4; 0 would mean the extra was
        // missing.
        assertEquals(4, waitSign.getIntExtra("filterType", 0));

        // The list reply is set before the tap, because the contract list is asked for as that
        // screen opens; an empty list must still show the list and title.
        screens.reply("Contract/getContractList", "{\"list\":[]}");
        AppScreens.tap(summary.findViewById(R.id.llExpiringContract));
        Activity expiring = screens.open(screens.started(intent -> isOf(intent, ContractListWithFilterActivity.class)));
        assertTrue(expiring.findViewById(R.id.rv_lease).isShown());
        assertTrue(expiring.findViewById(R.id.tv_title).isShown());
        assertNotNull(screens.request("Contract/getContractList"));
    }

    @Test
    public void aPullOnTheDashboardAsksForItAgain() throws Exception {
        screens.reply("Home/index", "{\"receivable_amount\":\"5200\"}");
        Activity main = screens.openRoute("/common1/main", null);
        AppScreens.settleUntil(() -> AppScreens.text(main, R.id.tvReceivable).contains("5200"));

        // A second reply with a new amount replaces the first, so seeing 900 proves the pull made
        // a fresh request.
        screens.reply("Home/index", "{\"receivable_amount\":\"900\"}");
        pullDown(main.findViewById(R.id.refreshLayout));
        AppScreens.settleUntil(() -> AppScreens.text(main, R.id.tvReceivable).contains("900"));
        assertTrue(AppScreens.text(main, R.id.tvReceivable).contains("900"));
    }

    /** A finger drags the view's content down by 800 px and lets go. */
    private static void pullDown(View view) throws Exception {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f;
        // Starting 100 px below the view's top puts the touch inside the refresh layout's content.
        float y = at[1] + 100;
        long down = SystemClock.uptimeMillis();
        View root = view.getRootView();
        root.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        // Twenty moves 10 ms apart, 40 px each, reach y + 800 at 200 ms; the up at 210 ms ends the
        // drag there.
        for (int i = 1; i <= 20; i++) {
            root.dispatchTouchEvent(MotionEvent.obtain(down, down + i * 10, MotionEvent.ACTION_MOVE, x, y + i * 40, 0));
        }
        root.dispatchTouchEvent(MotionEvent.obtain(down, down + 210, MotionEvent.ACTION_UP, x, y + 800, 0));
        AppScreens.settle();
        // Robolectric plays a view's animation but not the end call that a device's last frame makes to the view:
        // the spinner, in place, is told, and a pull that started it refreshes
        for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
            View child = ((ViewGroup) view).getChildAt(i);
            // Matched by simple name, since the spinner's class is not referenced directly here.
            if (child.getClass().getSimpleName().equals("CircleImageView")) {
                // View.onAnimationEnd is protected, so it is looked up on View and made accessible
                // before the call.
                Method end = View.class.getDeclaredMethod("onAnimationEnd");
                end.setAccessible(true);
                end.invoke(child);
            }
        }
        // A second settle lets the refresh the end call started send its request and rebind.
        AppScreens.settle();
    }

    @Test
    public void theDailyAdSwitchedOnByHomeDataOpensFromTheSplashTheNextDay() throws Exception {
        // show_open_ad 1 sets the cached flag that settleUntil polls through
        // CacheUtils.isShowOpenAd.
        screens.reply("Home/index", "{\"show_open_ad\":1}");
        screens.openRoute("/common1/main", null);
        AppScreens.settleUntil(CacheUtils::isShowOpenAd);

        // the next day the landlord, logged in, starts the app again
        CacheUtils.putCacheValue("beforeTime", System.currentTimeMillis() - DAY);
        // Policy accepted, a user id and the current version code are stored so the splash starts
        // as for a returning, logged-in landlord.
        AppPreferences.putBoolean("is_show_private_policy_v1", true);
        AppPreferences.setBltUserId("42");
        AppPreferences.putString("version_code", AppUtils.getVersionCode(AppScreens.app()));
        screens.open(new Intent(AppScreens.app(), SplashActivity.class));

        Intent ad = screens.started(intent -> isOf(intent, AdMainActivity.class));
        assertNotNull(ad);
        // false is the default, so true proves the splash put isMain on the ad intent.
        assertTrue(ad.getBooleanExtra("isMain", false));
    }

    @Test
    public void aCompanySwitchOnTheHousesTabReloadsTheDashboard() throws Exception {
        // Company 3 is stored as current, so the name label starts on the first company of the
        // list reply.
        AppPreferences.setCoId("3");
        AppPreferences.setLanCoName("Acme");
        screens.reply("Home/index", "{\"receivable_amount\":\"5200\"}");
        screens.reply("House/getList", "{\"list\":[]}");
        screens.reply("Home/getCoList", "{\"com_list\":[{\"co_id\":\"3\",\"co_name\":\"Acme\"},"
                + "{\"co_id\":\"5\",\"co_name\":\"Best Homes\"}]}");
        Activity main = screens.openRoute("/common1/main", null);
        AppScreens.settleUntil(() -> "Acme".equals(AppScreens.text(main, R.id.tvCompanyName)));

        AppScreens.tap(main.findViewById(R.id.rb_house_resources));
        // The company picker is reached from the houses tab's title; its list holds the two
        // companies of Home/getCoList.
        AppScreens.tap(AppScreens.findShown(R.id.tvTitle));
        RecyclerView companies = (RecyclerView) AppScreens.findShown(R.id.rvCompanyList);
        AppScreens.settleUntil(() -> companies.getChildCount() == 2);
        // The new amount is set before the tap, so the reload the switch causes gets 900.
        screens.reply("Home/index", "{\"receivable_amount\":\"900\"}");
        AppScreens.tap(companies.getChildAt(1));

        // The switch asks Home/index again with the picked co_id 5; back on the home tab, the new
        // figure and company name follow.
        assertTrue(screens.request("Home/index", "co_id=5").length() > 0);
        AppScreens.tap(main.findViewById(R.id.rb_home));
        AppScreens.settleUntil(() -> AppScreens.text(main, R.id.tvReceivable).contains("900"));
        assertEquals("Best Homes", AppScreens.text(main, R.id.tvCompanyName));
    }

    @Test
    public void theMenuSharesTheEmptyHousesAndReachesTheMetersThroughTheHouseList() throws Exception {
        screens.reply("Home/index", "{\"receivable_amount\":\"0\"}");
        Activity main = screens.openRoute("/common1/main", null);

        AppScreens.tap(AppScreens.findShown(R.id.blt_tv_share_empty_house));
        Intent share = screens.started(intent -> isOf(intent, ShareEmptyHouseActivity.class));
        // The share screen opened from the home menu carries entrance 2.
        assertEquals(2, share.getIntExtra("entrance", 0));

        AppScreens.tap(AppScreens.findShown(R.id.blt_tv_smart_device));
        Intent houses = screens.started(intent -> isOf(intent, HouseListActivity.class));
        // The meter link opens the house list with a fromMeterHouse extra whose value is its own
        // key.
        assertEquals("fromMeterHouse", houses.getStringExtra("fromMeterHouse"));
    }

    /**
     * True only for an explicit intent naming the given class; an intent with no component never
     * matches.
     */
    private static boolean isOf(Intent intent, Class<?> type) {
        return intent.getComponent() != null && type.getName().equals(intent.getComponent().getClassName());
    }
}
