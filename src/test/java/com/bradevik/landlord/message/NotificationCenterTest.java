/*
 * Covers the message centre and the rent and lease lists it leads to. Each test answers the server
 * paths it needs, opens a screen by route and waits for the first row to be laid out, because the
 * lists load after open. For actions that need confirming, the test reads the shown dialog's text
 * and taps its positive button, then checks the request sent with the message id and the newFlag
 * value.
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
import com.bradevik.landlord.message.activitys.ConfirmLeaseActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Jobs 63 and 66: the notification centre marks the kinds with unread messages and leads to the
 * rent messages, where the landlord answers whether the tenant's rent came in, and to the leases
 * about to end.
 */
@RunWith(RobolectricTestRunner.class)
public class NotificationCenterTest {

    /**
     * Replaced in setUp and stopped in tearDown, so no test reuses another's harness.
     */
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
    public void theCentreLeadsToTheRentMessagesWhereReceivedRentIsConfirmed() throws Exception {
        // A count of 2 under cuizu and 0 under tuizu: the first entry's marker is shown and the
        // second's is gone, as the two visibility checks below assert.
        screens.reply("Message/getMessageCenter", "{\"cuizu\":2,\"tuizu\":0}");
        // One message of type 0 with flag_can_action "1". It yields a row with a confirm button
        // and the tenant name in tvName.
        screens.reply("Message/payRentMassage", "{\"infoList\":[{\"message_id\":\"p3\",\"type\":0,"
                + "\"flag_can_action\":\"1\",\"user_name\":\"李四\",\"title\":\"租客已付租金\",\"amount\":\"2600\"}]}");
        screens.reply("Message/actPayRentMassage", "\"\"");

        Activity centre = screens.openRoute("/MessageModule/facilityDamageInfoVC", null);
        // The centre's counts arrive after open, so the test waits for the marker before checking
        // visibility.
        AppScreens.settleUntil(() -> centre.findViewById(R.id.viewUrgeFeedback).getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, centre.findViewById(R.id.viewUrgeFeedback).getVisibility());
        assertEquals(View.GONE, centre.findViewById(R.id.viewCheckout).getVisibility());

        AppScreens.tap(centre.findViewById(R.id.bltTvUrgeFeedback));
        Intent started = screens.nextStarted();
        assertEquals(ConfirmLeaseActivity.class.getName(), started.getComponent().getClassName());
        Activity messages = screens.open(started);
        // Opened from the centre, the list sends entrance=3.
        assertTrue(screens.request("Message/payRentMassage").contains("entrance=3"));
        RecyclerView list = messages.findViewById(R.id.mRecyclerView);
        AppScreens.settleUntil(() -> list.findViewHolderForAdapterPosition(0) != null);
        View row = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("李四", ((TextView) row.findViewById(R.id.tvName)).getText().toString());

        // Confirm first shows a dialog, and the action request follows the tap on its positive
        // button.
        AppScreens.tap(row.findViewById(R.id.btnConfirm));
        assertEquals("确认已收到租金？", ((TextView) AppScreens.findShown(R.id.tv_content)).getText().toString());
        AppScreens.tap(AppScreens.findShown(R.id.blt_tv_positive));

        String sent = screens.request("Message/actPayRentMassage");
        // Confirming received rent sends the message id as id with newFlag=2.
        assertTrue(sent, sent.contains("id=p3") && sent.contains("newFlag=2"));
    }

    @Test
    public void expiringLeasesListTheirEndDateAndOpenTheLease() throws Exception {
        screens.reply("Message/contract", "{\"infoList\":[{\"contract_id\":\"c8\",\"name\":\"钱七\","
                + "\"end_date\":\"2025-01-31\"}]}");

        Activity centre = screens.openRoute("/MessageModule/facilityDamageInfoVC", null);
        // The expiring-lease entry starts the lease message list, and its intent is opened
        // straight away.
        AppScreens.tap(centre.findViewById(R.id.bltTvExpiringLease));
        Activity messages = screens.open(screens.nextStarted());
        assertTrue(screens.request("Message/contract").contains("entrance=3"));
        RecyclerView list = messages.findViewById(R.id.mRecyclerView);
        AppScreens.settleUntil(() -> list.findViewHolderForAdapterPosition(0) != null);
        View row = list.findViewHolderForAdapterPosition(0).itemView;
        // The label is built from end_date with a fixed prefix.
        assertEquals("租约到期日：2025-01-31", ((TextView) row.findViewById(R.id.tvEndDate)).getText().toString());

        // The row is activated through ConfirmMessageTest.touch; the started intent carries the
        // row's contract_id as the contractId extra.
        ConfirmMessageTest.touch(row.findViewById(R.id.tvEndDate));
        Intent detail = screens.nextStarted();
        assertEquals("c8", detail.getStringExtra("contractId"));
    }

    @Test
    public void aMoveOutQuestionAnsweredNoSendsItAndShowsTheServersRefusal() throws Exception {
        screens.reply("Message/payRentMassage", "{\"infoList\":[{\"message_id\":\"p9\",\"type\":1,"
                + "\"flag_can_action\":\"1\",\"user_name\":\"孙八\"}]}");
        // The action is answered with error code 1 and a message, which the screen must show.
        screens.replyError("Message/actPayRentMassage", 1, "消息已处理");

        // Opened directly by route rather than through the centre.
        Activity messages = screens.openRoute("/contractModule/contractMessagesUrge", null);
        RecyclerView list = messages.findViewById(R.id.mRecyclerView);
        AppScreens.settleUntil(() -> list.findViewHolderForAdapterPosition(0) != null);
        TextView no = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.btnCancel);
        // For a type 1 message the cancel button reads 还在住, the no answer.
        assertEquals("还在住", no.getText().toString());

        AppScreens.tap(no);
        assertEquals("确认进行操作吗？", ((TextView) AppScreens.findShown(R.id.tv_content)).getText().toString());
        AppScreens.tap(AppScreens.findShown(R.id.blt_tv_positive));

        String sent = screens.request("Message/actPayRentMassage");
        // Answering no sends newFlag=1, against newFlag=2 for a confirmation.
        assertTrue(sent, sent.contains("id=p9") && sent.contains("newFlag=1"));
        // The error is handled after the reply, so the test waits for the Material snackbar text
        // view to appear before reading it.
        AppScreens.settleUntil(() -> AppScreens.findShown(com.google.android.material.R.id.snackbar_text) != null);
        assertEquals("消息已处理",
                ((TextView) AppScreens.findShown(com.google.android.material.R.id.snackbar_text)).getText().toString());
    }
}
