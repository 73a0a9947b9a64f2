package com.bradevik.common.activity.edit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.bradevik.application.ui.version.view.VersionInfoActivity;
import com.bradevik.basic.application.BaseApplication;
import com.bradevik.basic.router.Router;
import com.bradevik.basic.utils.AppPreferences;
import com.bradevik.common.R;
import com.bradevik.common.activity.edit.view.CommonEditActivity;
import com.bradevik.common.dialog.ShakeDialogFragment;
import com.bradevik.componentservice.StandIn;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Feedback: a shake on any screen offers the feedback page, whose text goes to the server.
 */
@RunWith(RobolectricTestRunner.class)
public class FeedbackTest {

    private CommonEditActivity edit;

    @Before
    public void shakeAndOpenFeedback() throws Exception {
        StandIn.pointAppAtServer();
        // what the privacy consent dialog does: store the consent and start what waits for it (the shake dialog too)
        AppPreferences.putBoolean("is_show_private_policy_v1", true);
        BaseApplication.getInstance().onPrivacyChanged(false);
        Router.getInstance().navigateTo("/applicationModule/appInfo");
        VersionInfoActivity screen = StandIn.startedActivity(VersionInfoActivity.class);
        // what the shake sensor service sends
        LocalBroadcastManager.getInstance(RuntimeEnvironment.getApplication())
                .sendBroadcast(new Intent(RuntimeEnvironment.getApplication().getString(R.string.action_shake)));
        shadowOf(Looper.getMainLooper()).idle();
        ShakeDialogFragment shake = (ShakeDialogFragment) screen.getFragmentManager().findFragmentByTag("shake");
        shake.confirmButton.performClick();
        edit = StandIn.startedActivity(CommonEditActivity.class);
    }

    @Test
    public void sendsTheFeedbackText() throws Exception {
        StandIn.ok("User/subSuggestion", "\"\"");
        edit.contentEditText.setText("账单页面打不开");
        edit.submitView.performClick();
        StandIn.waitForRequest("User/subSuggestion");
        StandIn.waitFor("the result", edit::isFinishing);
        assertTrue(StandIn.request("User/subSuggestion").contains("content=账单页面打不开"));
        assertEquals("提交反馈成功！", StandIn.toast());
    }

    @Test
    public void blankOrTooLongFeedbackIsNotSent() throws Exception {
        edit.contentEditText.setText("   ");
        edit.submitView.performClick();
        assertEquals("请输入反馈内容", StandIn.snackbar(edit));
        StandIn.nextClick();
        edit.contentEditText.setText(new String(new char[256]).replace('\0', 'x'));
        edit.submitView.performClick();
        assertEquals("最多只能输入255个字符", StandIn.toast());
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(StandIn.request("User/subSuggestion"));
    }
}
