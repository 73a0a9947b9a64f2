/*
 * Covers the tenant chat reached from the home tab: the reminder fetched after the dashboard
 * loads, a reply opening ConversationActivity, read marking for a customer-service chat, the
 * connection-status line, and a title kept across recreation. setUp stores a token and only then
 * initialises the IM manager, so every test starts with the IM set up. Chats are opened either
 * through the main route or by starting a private chat and opening the intent that call started.
 */
package com.bradevik.landlord.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.bradevik.basic.utils.AppPreferences;
import com.bradevik.basic.utils.rongcloud.conversation.view.ConversationActivity;
import com.bradevik.basic.widgets.BltToolbar;
import com.bradevik.landlord.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import io.rong.imkit.RongIM;
import start.AppRun;

/**
 * Jobs 15 and 68: after the dashboard's first load, a tenant's "ding" reminder pops up over the home
 * tab, and replying opens the chat with that tenant over the IM stand-in; a chat with customer
 * service marks its messages read; a lost connection is shown in the chat, and a tap reconnects.
 */
@RunWith(RobolectricTestRunner.class)
public class DingChatTest {

    private AppScreens screens;

    @Before
    public void setUp() throws Exception {
        screens = AppScreens.start();
        // a signed-in landlord who agreed to the privacy policy: the app has started its IM at start
        AppPreferences.setToken("im-token-1");
        com.bradevik.basic.utils.rongcloud.RongIMManager.getInstance().init(AppScreens.app());
    }

    @After
    public void tearDown() {
        screens.stop();
    }

    @Test
    public void aDingReminderOpensTheChatWithTheTenant() throws Exception {
        screens.reply("Home/index", "{\"receivable_amount\":\"0\"}");
        // "0" here, where HomePopupsTest sends "1", keeps the clearing dialog from competing with
        // the reminder for findShown.
        screens.reply("Index/checkAgencyNeedOpenClearing", "{\"show_clearing_notice\":\"0\"}");
        // send_im_uid names the chat partner, and title becomes the chat's toolbar title, as
        // asserted below.
        screens.reply("Message/getDingList", "{\"send_im_uid\":\"u77\",\"title\":\"王五\",\"content\":\"房东，热水器坏了\"}");

        screens.openRoute("/common1/main", null);
        // The reminder comes only after the dashboard's first load, so the test waits for its
        // reply button instead of checking at once.
        AppScreens.settleUntil(() -> AppScreens.findShown(R.id.tv_reply_now) != null);
        assertEquals("房东，热水器坏了", ((TextView) AppScreens.findShown(R.id.tv_content)).getText().toString());
        assertNotNull("the reminder stands on its own card", ((View) AppScreens.findShown(R.id.tv_content).getParent()).getBackground());

        AppScreens.tap(AppScreens.findShown(R.id.tv_reply_now));
        // The chat is started by an intent carrying a data URI, so it is matched on getData rather
        // than on a component class.
        Intent started = screens.started(intent -> intent.getData() != null);
        Activity chat = screens.open(started);
        assertTrue(chat instanceof ConversationActivity);
        assertEquals("王五", ((BltToolbar) chat.findViewById(R.id.toolbar)).getTitle().toString());
        assertEquals(View.GONE, chat.findViewById(R.id.tv_im_status).getVisibility());
        // Replying dismisses the reminder, and a tenant's chat sends no setRead request, unlike
        // the customer-service chat in the next test.
        assertEquals(null, AppScreens.findShown(R.id.tv_reply_now));
        assertTrue(!screens.log().contains("/Message/setRead"));
    }

    @Test
    public void aChatWithCustomerServiceMarksItRead() throws Exception {
        screens.reply("Message/setRead", "\"\"");

        RongIM.getInstance().startPrivateChat(AppScreens.app(), "KEFU01", "客服");
        // Opening the started intent brings up the chat; the setRead request asserted next must
        // carry that chat's user id.
        screens.open(screens.nextStarted());

        assertTrue(screens.request("Message/setRead").contains("send_user_id=KEFU01"));
    }

    @Test
    public void aLostConnectionIsShownAndATapReconnects() throws Exception {
        RongIM.getInstance().startPrivateChat(AppScreens.app(), "u78", "周九");
        Activity chat = screens.open(screens.nextStarted());
        TextView status = chat.findViewById(R.id.tv_im_status);
        assertEquals(View.GONE, status.getVisibility());

        // settle lets the status line's update run before its text is read.
        RongIM.getInstance().disconnect();
        AppScreens.settle();
        assertEquals("聊天服务器已断开，请点击此处重连", status.getText().toString());

        // After the tap the line must hide again, showing the link is back.
        AppScreens.tap(status);
        assertEquals(View.GONE, status.getVisibility());
    }

    @Test
    public void theChatKeepsItsTitleWhenTheScreenIsRecreated() throws Exception {
        RongIM.getInstance().startPrivateChat(AppScreens.app(), "u79", "郑十");
        // setClassName points the intent straight at ConversationActivity so it can be built with
        // a controller, which recreate needs.
        Intent started = screens.nextStarted().setClassName(AppScreens.app(), ConversationActivity.class.getName());
        ActivityController<ConversationActivity> chat = AppRun.setUp(Robolectric.buildActivity(ConversationActivity.class, started));
        try {
            AppScreens.settle();
            // recreate rebuilds the activity from its saved state, so the title checked next must
            // survive that rather than come from the first creation.
            chat.recreate();
            AppScreens.settle();
            assertEquals("郑十", String.valueOf(((BltToolbar) chat.get().findViewById(R.id.toolbar)).getTitle()));
        } finally {
            // Closed here in finally, since this activity was built with its own controller and
            // not through screens.open.
            chat.get().finish();
            chat.pause().stop().destroy();
        }
    }
}
