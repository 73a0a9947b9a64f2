/*
 * Robolectric tests for the feedback page reached from the main screen. Setup taps the mine tab,
 * waits for the 意见反馈 row in its tools list, taps it, and keeps the CommonEditActivity that opens.
 * One test checks that the typed text is posted to User/subSuggestion and that the page closes
 * with a success toast. The others check that blank or 256-character text is refused without any
 * request, and that the refusal toast still shows as a window when notifications are switched off.
 */
package com.bradevik.common.activity.edit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.widget.TextView;

import com.bradevik.basic.router.Router;
import com.bradevik.common.activity.edit.view.CommonEditActivity;
import com.bradevik.componentservice.StandIn;
import com.bradevik.landlord.R;
import com.bradevik.landlord.main.view.MainActivity;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Feedback (job 9): the mine tab's 意见反馈 tool opens the feedback page, whose text goes to the server.
 */
@RunWith(RobolectricTestRunner.class)
public class FeedbackTest {

    /**
     * The feedback page opened by setup; each test types into its contentEditText and taps its
     * submitView.
     */
    private CommonEditActivity edit;

    @Before
    public void openFeedbackFromTheMineTab() throws Exception {
        StandIn.pointAppAtServer();
        Router.getInstance().navigateTo("/common1/main");
        MainActivity main = StandIn.startedActivity(MainActivity.class);
        StandIn.click(main.findViewById(R.id.rb_mine));
        // A one-slot array lets the lambda below store the row it finds, because a lambda cannot
        // assign a local variable.
        View[] tool = new View[1];
        // The tools list fills in asynchronously, so the lookup is retried as the clock moves,
        // with 30 as the wait limit, until row returns a view.
        StandIn.waitAsTimePasses("the mine tab's tools", 30, () -> (tool[0] = row(main.findViewById(R.id.rvTools), "意见反馈")) != null);
        StandIn.click(tool[0]);
        edit = StandIn.startedActivity(CommonEditActivity.class);
    }

    /** The shown row of a list whose text is text, or null. */
    private static View row(View list, String text) {
        // A missing or hidden list gives null, which keeps the wait above polling instead of
        // failing.
        if (list == null || !list.isShown()) {
            return null;
        }
        // Only the children the list currently holds are scanned, and a row without a tvMenu label
        // is skipped.
        for (int i = 0; i < ((ViewGroup) list).getChildCount(); i++) {
            View row = ((ViewGroup) list).getChildAt(i);
            TextView label = row.findViewById(R.id.tvMenu);
            if (label != null && text.contentEquals(label.getText())) {
                return row;
            }
        }
        return null;
    }

    @Test
    public void sendsTheFeedbackText() throws Exception {
        StandIn.ok("User/subSuggestion", "\"\"");
        edit.contentEditText.setText("账单页面打不开");
        edit.submitView.performClick();
        StandIn.waitForRequest("User/subSuggestion");
        // Waiting for isFinishing ensures the reply was handled before the request body and the
        // toast are checked.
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
        // 256 NUL chars become 256 'x', one more than the 255 the toast names, so this is the
        // shortest text that must be refused.
        edit.contentEditText.setText(new String(new char[256]).replace('\0', 'x'));
        edit.submitView.performClick();
        assertEquals("最多只能输入255个字符", StandIn.toast());
        // Draining the main looper lets posted work run, so a request sent late would still be
        // caught by the null check below.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(StandIn.request("User/subSuggestion"));
    }

    @Test
    public void theToastShowsItsTextWithNotificationsOff() throws Exception {
        // Notifications are switched off on the shadow NotificationManager before submitting, so
        // the check below covers the toast while they are off.
        shadowOf(edit.getSystemService(NotificationManager.class)).setNotificationsEnabled(false);
        edit.contentEditText.setText(new String(new char[256]).replace('\0', 'x'));
        edit.submitView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The newest window view is taken to be the toast, and it is expected to be a TextView
        // holding the refusal text.
        List<View> windows = WindowManagerGlobal.getInstance().getWindowViews();
        assertEquals("最多只能输入255个字符", ((TextView) windows.get(windows.size() - 1)).getText().toString());
    }
}
