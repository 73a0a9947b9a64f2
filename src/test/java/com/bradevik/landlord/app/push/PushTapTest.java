/*
 * Tests that tapping a push notification opens the screen its message names, through three paths.
 * One is a full app run that logs in and then plays a push. One is a phone maker's channel, where
 * OpenClickActivity is started with the message JSON while logged out. One is the SDK's
 * notification-opened broadcast, where the app checks the message's company against the saved one.
 * The helpers share Robolectric's shadow application, whose record of started activities each
 * assertion reads and empties one intent at a time.
 */
package com.bradevik.landlord.app.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;

import com.bradevik.basic.utils.AppPreferences;
import com.bradevik.common.activity.login.LoginActivity;
import com.bradevik.componentservice.StandIn;
import com.bradevik.landlord.contract.monthly_payment.bill_list.MonthlyPaymentBillListActivity;
import com.bradevik.landlord.main.view.MainActivity;
import com.bradevik.landlord.message.activitys.LeaseExpireActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import start.AppRun;

/**
 * Tapping a push notification: through the push SDK's broadcast (JPushReceiver, as the start command's push action
 * plays it while the app runs) or a phone maker's channel (OpenClickActivity), the message's code or link opens its
 * screen, over the main page, or the login screen first.
 */
@RunWith(RobolectricTestRunner.class)
public class PushTapTest {

    private static void tapNotification(String extras) {
        // The package limits delivery to receivers in this app, and the EXTRA value is the
        // message's own JSON.
        Intent opened = new Intent("cn.jpush.android.intent.NOTIFICATION_OPENED")
                .setPackage(RuntimeEnvironment.getApplication().getPackageName())
                .putExtra("cn.jpush.android.TITLE", "通知")
                .putExtra("cn.jpush.android.EXTRA", extras);
        RuntimeEnvironment.getApplication().sendBroadcast(opened);
        // Delivering a broadcast is queued on the main looper, so idling here runs the receiver
        // and whatever it posts before the caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static Intent nextStarted() {
        // Removes the intent it returns, so repeated calls walk through the starts and finally
        // give null.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void aTappedNotificationOpensTheExpiringLeasesOverTheMainPage() throws Exception {
        StandIn.pointAppAtServer();
        StandIn.shippedReplies();
        // One lease with a known end date, which the lease page must show when it opens.
        StandIn.ok("Message/contract", "{\"infoList\":[{\"contract_id\":\"C7\",\"name\":\"王小明\",\"end_date\":\"2027-01-15\"}]}");
        AppRun run = AppRun.start(StandIn.url());
        // The login form filled and submitted as a user would, in screen order. The phone number
        // and code are only form input.
        for (String action : new String[] {"tap:tv_agree", "type:et_phone_number=13912345678",
                "tap:super_button_obtain_verify_code", "type:et_verify_code=123456", "tap:cb_service_book",
                "tap:super_button_login"}) {
            run.act(action);
        }
        assertEquals(MainActivity.class, run.current().getClass());

        // A push with this code must open LeaseExpireActivity on top of the main page.
        run.act("push:{\"code\":\"1002\"}");
        assertEquals(LeaseExpireActivity.class, run.current().getClass());
        assertTrue(run.screen(), run.screen().contains("[tvEndDate] 租约到期日：2027-01-15"));
        // Two backs prove the stacking: the first returns to the main page and the second leaves
        // the app.
        run.act("back");
        assertEquals(MainActivity.class, run.current().getClass());
        run.act("back");
        assertNull("back from the main page leaves the app", run.current());
    }

    @Test
    public void aLinkTappedWhileLoggedOutOpensLoginCarryingTheTarget() {
        // Escaped twice because it sits as a JSON string inside n_extras of the outer JSON. In
        // Java source \\\" becomes \" in the string, an escaped quote inside the outer literal.
        String extras = "{\\\"urlScheme\\\":\\\"blt://contractModule/contractDetail?contractId=C7\\\"}";
        Intent tap = new Intent(RuntimeEnvironment.getApplication(), OpenClickActivity.class)
                .putExtra("JMessageExtra", "{\"msg_id\":\"9\",\"rom_type\":1,\"n_title\":\"合同\",\"n_extras\":\"" + extras + "\"}");
        OpenClickActivity page = Robolectric.buildActivity(OpenClickActivity.class, tap).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        Intent login = nextStarted();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        // The link's host and path become the route, "/contractModule/contractDetail", and its
        // query contractId=C7 travels in the extras bundle.
        assertEquals("/contractModule/contractDetail", login.getStringExtra("next_page_path"));
        assertEquals("C7", ((Bundle) login.getParcelableExtra("next_page_extras")).getString("contractId"));
        assertTrue(page.isFinishing());
    }

    @Test
    public void aMonthlyPaymentNoticeOpensItsBillsOnlyForTheCurrentCompany() {
        AppPreferences.setBltUserId("42");
        AppPreferences.setCoId("C1");
        // Company C2 differs from the saved C1, so the tap must toast and open only the main page.
        // The null that follows proves nothing else was started.
        tapNotification("{\"code\":\"1027\",\"co_id\":\"C2\"}");
        assertEquals("机构不匹配", ShadowToast.getTextOfLatestToast());
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertNull(nextStarted());

        // With the matching company, the bill list opens with entrance 4.
        tapNotification("{\"code\":\"1027\",\"co_id\":\"C1\"}");
        Intent bills = nextStarted();
        assertEquals(MonthlyPaymentBillListActivity.class.getName(), bills.getComponent().getClassName());
        assertEquals(4, bills.getIntExtra("entrance", 0));
    }
}
