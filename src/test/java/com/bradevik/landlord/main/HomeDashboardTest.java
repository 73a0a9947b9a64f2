package com.bradevik.landlord.main;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.bradevik.landlord.R;
import com.bradevik.landlord.main.home_ex.HomeExActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Jobs 12 and 13: the main screen's home tab shows the dashboard from Home/index with the unread
 * badge, and its to-do list leads to the summary of the same figures.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeDashboardTest {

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
        screens.reply("Home/index", "{\"receivable_amount\":\"5200\",\"receivable_count\":\"2\","
                + "\"daiqianshu\":\"3\",\"daiqianshu_amount\":\"7800\",\"message_not_read\":\"120\"}");

        Activity main = screens.openRoute("/common1/main", null);
        AppScreens.settleUntil(() -> main.findViewById(R.id.tvReceivable) != null
                && AppScreens.text(main, R.id.tvReceivable).contains("5200"));

        assertEquals("应收 ¥5200（2笔）", AppScreens.text(main, R.id.tvReceivable));
        assertEquals(View.VISIBLE, main.findViewById(R.id.bltTvUnreadMsgCount).getVisibility());
        assertEquals("99+", AppScreens.text(main, R.id.bltTvUnreadMsgCount));

        AppScreens.tap(main.findViewById(R.id.tvAllTodo));
        Intent started = screens.started(
                intent -> intent.getComponent() != null
                        && HomeExActivity.class.getName().equals(intent.getComponent().getClassName()));
        Activity summary = screens.open(started);
        assertEquals("¥7800 3(笔)", AppScreens.text(summary, R.id.tvWaitSign));
    }
}
