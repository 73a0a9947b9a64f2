/*
 * Drives the sublet list, the revise screen it leads to and the rejection screen, each opened by
 * route through AppScreens. The list request carries message_type=1. Tapping a row's confirm and
 * then the dialog's confirm sends affirmButton with type=0 and starts MainActivity while the list
 * finishes. The rejection screen shows a snackbar and sends nothing until a reason option is
 * chosen; it then sends the option, type=1 and the typed content.
 */
package com.bradevik.landlord.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bradevik.landlord.R;
import com.bradevik.landlord.main.AppScreens;
import com.bradevik.landlord.main.view.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Job 40: the sublet and check-out requests, opened by their route; agreeing to a sublet sends it
 * and goes back to the main screen, a sublet's information opens for revising, and a rejection
 * needs a reason.
 */
@RunWith(RobolectricTestRunner.class)
public class SubletRequestsTest {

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
    public void agreeingToASubletSendsIt() throws Exception {
        // The sublet list is answered as a bare JSON array, not wrapped in an object as the other
        // lists are.
        screens.reply("Contractsublet/getSubletList", "[{\"sublet_id\":\"s4\",\"msg_type\":\"1\",\"type\":0,"
                + "\"house_detail_name\":\"西湖路2号501\",\"old_user_name\":\"赵六\"}]");
        screens.reply("Contractsublet/affirmButton", "\"\"");

        Activity screen = screens.openRoute("/contractModule/subletList", null);
        assertTrue(screens.request("Contractsublet/getSubletList").contains("message_type=1"));
        RecyclerView list = screen.findViewById(R.id.mRecyclerView);
        AppScreens.settleUntil(() -> list.findViewHolderForAdapterPosition(0) != null);
        View row = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("西湖路2号501", ((TextView) row.findViewById(R.id.tv_address)).getText().toString());

        AppScreens.tap(row.findViewById(R.id.tv_confirm));
        // tv_confirm is looked up again among the shown views. This finds the dialog's confirm,
        // which opens after the row's own.
        AppScreens.tap(AppScreens.findShown(R.id.tv_confirm));

        String sent = screens.request("Contractsublet/affirmButton");
        assertTrue(sent, sent.contains("sublet_id=s4") && sent.contains("type=0"));
        // The predicate matches an intent whose component is MainActivity; the null check skips
        // intents that carry only an action.
        Intent main = screens.started(intent -> intent.getComponent() != null
                && MainActivity.class.getName().equals(intent.getComponent().getClassName()));
        assertTrue(main != null && screen.isFinishing());
    }

    @Test
    public void aSubletsInformationOpensForRevising() throws Exception {
        screens.reply("Contractsublet/getSubletList", "[{\"sublet_id\":\"s5\",\"msg_type\":\"1\",\"type\":0}]");
        screens.reply("Contractsublet/getSubletDetail", "{\"s_name\":\"西湖花园\",\"room_detail\":\"2号楼501\"}");

        Activity screen = screens.openRoute("/contractModule/subletList", null);
        RecyclerView list = screen.findViewById(R.id.mRecyclerView);
        AppScreens.settleUntil(() -> list.findViewHolderForAdapterPosition(0) != null);
        // tv_change_sublet_info starts the revise screen for that row's sublet.
        AppScreens.tap(list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_change_sublet_info));

        Activity revise = screens.open(screens.nextStarted());
        assertTrue(screens.request("Contractsublet/getSubletDetail").contains("sublet_id=s5"));
        // The detail arrives after open: s_name fills tv_house_name and room_detail fills
        // tv_house_address.
        AppScreens.settleUntil(() -> "西湖花园".contentEquals(((TextView) revise.findViewById(R.id.tv_house_name)).getText()));
        assertEquals("2号楼501", AppScreens.text(revise, R.id.tv_house_address));
    }

    @Test
    public void aRejectionNeedsAReasonAndSendsTheChosenOne() throws Exception {
        screens.reply("Contractsublet/affirmButton", "\"\"");
        // The rejection screen takes its id from the subletId extra and sends it as sublet_id.
        android.os.Bundle extras = new android.os.Bundle();
        extras.putString("subletId", "s6");

        Activity reject = screens.openRoute("/contractModule/subletRejection", extras);
        // With no reason chosen, confirm shows a snackbar, and the log check below proves no
        // affirmButton request was made.
        AppScreens.tap(reject.findViewById(R.id.tv_confirm));
        assertEquals("您还没有填写驳回原因", AppScreens.text(reject, com.google.android.material.R.id.snackbar_text));
        assertTrue(!screens.log().contains("/Contractsublet/affirmButton"));

        View reason = reject.findViewById(R.id.ll_will_not_for_rent);
        // The option must be shown and have a height before a tap can reach it.
        assertTrue(reason.isShown() && reason.getHeight() > 0);
        AppScreens.tap(reason);
        ((android.widget.EditText) reject.findViewById(R.id.et_reason)).setText("自住");
        AppScreens.tap(reject.findViewById(R.id.tv_confirm));

        String sent = screens.request("Contractsublet/affirmButton");
        // The ll_will_not_for_rent option sends option=2. type=1 marks a rejection, against type=0
        // for agreeing, and the typed reason goes as content.
        assertTrue(sent, sent.contains("sublet_id=s6") && sent.contains("option=2") && sent.contains("type=1")
                && sent.contains("content=自住"));
    }
}
