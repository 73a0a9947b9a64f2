/*
 * Opens the main route with a next-page path and a starting tab, then checks that the named page
 * is started on top and that the message tab starts the notification centre while the houses tab
 * stays checked. Screens are identified by the component class of the intents they start, through
 * isOf.
 */
package com.bradevik.landlord.main;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.RadioButton;

import com.bradevik.landlord.R;
import com.bradevik.landlord.message.activitys.ImportantPlatformNoticeActivity;
import com.bradevik.landlord.message.activitys.NotificationCenterActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The tab host's rules: the page that login or a push tap names opens on top, and the message
 * tab is no page: it opens the notification centre and the current tab stays checked.
 */
@RunWith(RobolectricTestRunner.class)
public class MainTabsTest {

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
    public void theNextPageOpensOnTopAndTheMessageTabOpensTheCentre() throws Exception {
        Bundle extras = new Bundle();
        extras.putString("next_page_path", "/MessageModule/importantPlatformNotice");
        // Index 1 starts on the houses tab, which must still be checked after the message tab is
        // tapped.
        extras.putInt("selectIndex", 1);

        Activity main = screens.openRoute("/common1/main", extras);
        // The path in the extras must lead to the platform notice screen, started as the main
        // screen opens.
        assertNotNull(screens.started(intent -> isOf(intent, ImportantPlatformNoticeActivity.class)));

        AppScreens.tap(main.findViewById(R.id.rb_message));
        assertNotNull(screens.started(intent -> isOf(intent, NotificationCenterActivity.class)));
        assertTrue(((RadioButton) main.findViewById(R.id.rb_house_resources)).isChecked());
    }

    /**
     * An intent with no component, such as an implicit one, never matches.
     */
    private static boolean isOf(Intent intent, Class<?> type) {
        return intent.getComponent() != null && type.getName().equals(intent.getComponent().getClassName());
    }
}
