package com.bradevik.landlord.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.bradevik.basic.utils.AppPreferences;
import com.bradevik.common.activity.login.LoginActivity;
import com.bradevik.componentservice.StandIn;
import com.bradevik.landlord.R;
import com.bradevik.landlord.common.splash.PrivateAgreementActivity;
import com.bradevik.landlord.entity.PrivateAggrementEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/**
 * Log out: when the server answers a logged-in user's request with code 90003, the app forgets the
 * saved user and opens the login screen over a cleared task.
 */
@RunWith(RobolectricTestRunner.class)
public class LogoutTest {

    private static void tap(View view) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 1, 1, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void anExpiredSessionLogsOutToTheLoginScreen() throws Exception {
        StandIn.pointAppAtServer();
        StandIn.reply("Home/readProtocol", "{\"code\":90003,\"msg\":\"登录已过期\",\"result\":null}");
        AppPreferences.setBltUserId("42");
        AppPreferences.setUt("session-token");

        // the updated-agreement page, as the home screen opens it; agreeing sends a request
        PrivateAggrementEntity agreement = new PrivateAggrementEntity();
        agreement.setCountdown("0");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PrivateAgreementActivity.class).putExtra("data", agreement);
        PrivateAgreementActivity page = Robolectric.buildActivity(PrivateAgreementActivity.class, intent).setup().get();
        View confirm = page.findViewById(R.id.blt_tv_agree);
        StandIn.waitFor("the countdown ends", () -> "确定".contentEquals(((TextView) confirm).getText()));
        tap(page.findViewById(R.id.ct_agreement));
        tap(confirm);
        StandIn.waitFor("the saved user is gone", () -> !AppPreferences.hasUserId());
        assertTrue(TextUtils.isEmpty(AppPreferences.getUt()));

        // the login screen over a cleared task (the route's own start goes through ARouter, whose context is
        // the first application this test JVM made)
        List<Intent> started = new ArrayList<>();
        StandIn.waitFor("the login screen opens over a cleared task", () -> {
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next != null) {
                started.add(next);
            }
            return started.stream().anyMatch(i -> (i.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        });
        for (Intent login : started) {
            assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        }
    }
}
