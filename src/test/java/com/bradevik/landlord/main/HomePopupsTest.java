/*
 * Checks what the home tab shows over the dashboard once its first load is done: the
 * clearing-account confirmation, the company's punishment notice, and frames from
 * Home/elasticFrame with action buttons and highlighted titles. Each test sets Home/index and the
 * pop-up's endpoint reply, opens the main route, waits with settleUntil for the pop-up's view,
 * then checks its text or the request or intent a tap produces.
 */
package com.bradevik.landlord.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.bradevik.landlord.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Job 14: after the dashboard's first load the home tab asks for its pop-ups; the clearing-account
 * notice, once agreed to, opens the account, says so and gives the page back; the company's punishment notice shows on
 * the home tab; a home frame's button opens the page it names.
 */
@RunWith(RobolectricTestRunner.class)
public class HomePopupsTest {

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
    public void agreeingToTheClearingNoticeOpensTheAccount() throws Exception {
        screens.reply("Home/index", "{\"receivable_amount\":\"0\"}");
        // show_clearing_notice "1" asks for the dialog; the first agency's name fills its message
        // and its clearing_id is sent on agreeing.
        screens.reply("Index/checkAgencyNeedOpenClearing", "{\"show_clearing_notice\":\"1\","
                + "\"clearing_agency_info\":[{\"clearing_id\":\"k2\",\"clearing_name\":\"示例银行\"}]}");
        // An empty body is enough for the agree call; the test checks the request it sent and the
        // snackbar after it.
        screens.reply("Index/agreeOpenClearingAccount", "\"\"");

        android.app.Activity main = screens.openRoute("/common1/main", null);
        // The check goes out while the route opens and carries entrance=1.
        assertTrue(screens.request("Index/checkAgencyNeedOpenClearing").contains("entrance=1"));
        AppScreens.settleUntil(() -> AppScreens.findShown(R.id.baseui_dialog_tv_nature) != null);
        assertEquals("请确认开通示例银行清分账户",
                ((TextView) AppScreens.findShown(R.id.baseui_dialog_tv_message)).getText().toString());

        // The dialog's positive button, the same view the wait above keyed on.
        AppScreens.tap(AppScreens.findShown(R.id.baseui_dialog_tv_nature));

        assertTrue(screens.request("Index/agreeOpenClearingAccount").contains("clearing_id=k2"));
        AppScreens.settleUntil(() -> AppScreens.findShown(com.google.android.material.R.id.snackbar_text) != null);
        assertEquals("已确认开通清分账户",
                ((TextView) AppScreens.findShown(com.google.android.material.R.id.snackbar_text)).getText().toString());
        // the home tab's page is back, not the loading page it showed meanwhile
        assertTrue(main.findViewById(R.id.tvReceivable).isShown());
    }

    @Test
    public void theHomeTabShowsTheCompanysPunishmentNotice() throws Exception {
        screens.reply("Home/index", "{\"receivable_amount\":\"0\"}");
        screens.reply("Home/getAppealPunish", "{\"return_punish_desc\":\"您有1条处罚可申诉\"}");

        android.app.Activity main = screens.openRoute("/common1/main", null);
        // Both conditions matter: the view may not exist yet, and its text stays empty until the
        // punishment reply is bound.
        AppScreens.settleUntil(() -> main.findViewById(R.id.tvPublishContent) != null
                && AppScreens.text(main, R.id.tvPublishContent).length() > 0);

        // The container must be visible as well as filled, since text alone does not prove the
        // notice is shown.
        assertEquals(android.view.View.VISIBLE, main.findViewById(R.id.companyPublishView).getVisibility());
        assertEquals("您有1条处罚可申诉", AppScreens.text(main, R.id.tvPublishContent));
    }

    @Test
    public void aHomeFramesButtonOpensThePageItNames() throws Exception {
        com.bradevik.basic.utils.AppPreferences.setBltUserId("7");
        screens.reply("Home/index", "{\"receivable_amount\":\"0\"}");
        // alert_type "2" with one action of type "1" gives a single button whose scheme names the
        // agreements list.
        screens.reply("Home/elasticFrame", "{\"alert_list\":[{\"title\":\"新功能上线\",\"alert_type\":\"2\","
                + "\"action_info\":[{\"action_type\":\"1\",\"action_title\":\"去看看\","
                + "\"action_url_scheme\":\"landlord://applicationModule/protocolList\"}]}]}");

        screens.openRoute("/common1/main", null);
        AppScreens.settleUntil(() -> AppScreens.findShown(R.id.ll_buttons) != null);
        // Buttons are children of ll_buttons; index 0 is the only action in the reply.
        TextView button = (TextView) ((android.view.ViewGroup) AppScreens.findShown(R.id.ll_buttons)).getChildAt(0);
        assertEquals("去看看", button.getText().toString());
        // A non-zero size proves the button was laid out, not just created.
        assertTrue("the button is drawn", button.getWidth() > 0 && button.getHeight() > 0);

        AppScreens.tap(button);
        // Matched by class-name suffix, as the agreements screen's class is not imported here.
        assertNotNull("the agreements list", screens.started(intent -> intent.getComponent() != null
                && intent.getComponent().getClassName().endsWith(".AgreementListActivity")));
    }

    @Test
    public void aHomeFramesTitleShowsAHighlightWordWithAPlusSign() throws Exception {
        screens.reply("Home/index", "{\"receivable_amount\":\"0\"}");
        // The highlight word lies inside the title; the title must still show in full, with its
        // plus sign kept.
        screens.reply("Home/elasticFrame", "{\"alert_list\":[{\"title\":\"签约奖励+50元\","
                + "\"title_high_light\":[\"+50元\"],\"alert_type\":\"2\"}]}");

        screens.openRoute("/common1/main", null);
        AppScreens.settleUntil(() -> AppScreens.findShown(R.id.btv_title) != null);
        assertEquals("签约奖励+50元", ((TextView) AppScreens.findShown(R.id.btv_title)).getText().toString());
    }
}
