/*
 * Drives the message screens under Robolectric. Each test gives the AppScreens harness the server
 * replies it needs, opens a screen by class or by route, and reads the first row of its list. It
 * then taps a control and checks the form parameters the screen sent in its request. A new harness
 * is started before each test and stopped after it. The warning test chains the list, the detail,
 * the appeal and the album screens: each started intent is taken from the harness and handed back
 * to it to create the next activity.
 */
package com.bradevik.landlord.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bradevik.basic.utils.AppPreferences;
import com.bradevik.basic.widgets.BltToolbar;
import com.bradevik.componentservice.StandIn;
import com.elvalio.baseui.widget.PhotoGridView;
import com.bradevik.landlord.R;
import com.bradevik.landlord.main.AppScreens;
import com.bradevik.landlord.message.activitys.ImportantPlatformNoticeActivity;
import com.bradevik.landlord.message.activitys.RentConfirmMessageActivity;
import com.bradevik.landlord.message.activitys.ViolationAppealActivity;
import com.bradevik.landlord.message.activitys.ViolationWarningActivity;
import com.bradevik.landlord.message.activitys.ViolationWarningDetailActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Jobs 65, 67 and 16: monthly rent confirmations, violation warnings with their appeal, and the
 * platform's important notices, each against the server stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class MessageListsTest {

    /**
     * Replaced in setUp and stopped in tearDown, so each test works with its own harness instance.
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
    public void agreeingToARentChangeConfirmsTheOrder() throws Exception {
        // One pending order, with status "0", whose applied rent of 2600 differs from the old
        // 2800. The row's address label is built from house_address, as the assertion below shows.
        screens.reply("Message/contractMonthRentConfirmList", "{\"list\":[{\"order_id\":\"o5\",\"status\":\"0\","
                + "\"house_address\":\"东城路8号302\",\"apply_month_rent\":\"2600\",\"old_month_rent\":\"2800\"}]}");
        // The confirmation is answered with an empty JSON string, so the tap on agree has a reply
        // to handle.
        screens.reply("Contract/contractOrderConfirm", "\"\"");

        Activity screen = screens.open(new Intent(AppScreens.app(), RentConfirmMessageActivity.class));
        // findViewHolderForAdapterPosition gives null for a row that is not laid out. Here the row
        // is read straight after open with no settle step, so the list must already be laid out by
        // then.
        View row = ((RecyclerView) screen.findViewById(R.id.rvRentMsg)).findViewHolderForAdapterPosition(0).itemView;
        assertEquals("租约房源：东城路8号302", ((TextView) row.findViewById(R.id.tvHouseName)).getText().toString());

        assertEquals("不同意", ((TextView) row.findViewById(R.id.tvNoAgree)).getText().toString());
        // Agreeing sends status=1 for the order's id, which is checked in the logged request
        // below.
        AppScreens.tap(row.findViewById(R.id.tvAgree));

        // The logged request is searched as text, so the order of its parameters does not matter.
        String sent = screens.request("Contract/contractOrderConfirm");
        assertTrue(sent, sent.contains("order_id=o5") && sent.contains("status=1"));
    }

    @Test
    public void arrivalMessagesListTheCurrentOnesThenAll() throws Exception {
        screens.reply("Message/arrival", "{\"infoList\":[{\"id\":\"r1\",\"content\":\"租金2600元已到账\","
                + "\"create_time\":\"2024-05-01\"}]}");

        // Opened by route with no extras. The first load asks only for the current messages, with
        // is_all=0 and is_change_company=false.
        Activity screen = screens.openRoute("/coModule/receiveBillList", null);

        String sent = screens.request("Message/arrival");
        assertTrue(sent, sent.contains("is_all=0") && sent.contains("is_change_company=false"));
        View row = ((RecyclerView) screen.findViewById(R.id.mRecyclerView)).findViewHolderForAdapterPosition(0).itemView;
        assertEquals("租金2600元已到账", ((TextView) row.findViewById(R.id.tvContent)).getText().toString());

        // The "all" tab must fetch again with is_all=1. request is given that text so that it
        // picks the request carrying it, and on that request is_change_company becomes true.
        AppScreens.tap(screen.findViewById(R.id.type_all));
        sent = screens.request("Message/arrival", "is_all=1");
        // On failure the harness's whole request log is printed as the assertion message.
        assertTrue(screens.log(), sent.contains("is_change_company=true"));
    }

    @Test
    public void aWarningOpensItsDetailAndAnAppealSendsItsUploadedPhoto() throws Exception {
        screens.reply("Index/getObjectStorageConfig", "{\"type\":1,\"bucket\":\"appeals\",\"end_point\":\"ap-guangzhou\","
                + "\"secret_id\":\"id\",\"secret_key\":\"key\",\"token\":\"t\",\"start_date\":\"0\",\"expiration\":\"4102444800\"}");
        // Supplies the photo that the album screen lists later; the wait at the album expects
        // exactly one row.
        StandIn.photos("shop.png");
        screens.reply("Message/getWarningImList", "{\"list\":[{\"message_id\":\"w1\",\"appealId\":\"a9\","
                + "\"message_title\":\"违规预警\",\"message_content\":\"房源信息不实\",\"is_read\":\"0\"}]}");
        screens.reply("Message/getWarningDetail", "{\"message_title\":\"违规预警\",\"message_content\":\"房源信息不实\","
                + "\"protocol_name\":\"平台规则\",\"appealId\":\"a9\"}");
        screens.reply("Message/addAppealPunish", "\"\"");

        Activity list = screens.open(new Intent(AppScreens.app(), ViolationWarningActivity.class));
        RecyclerView rows = list.findViewById(R.id.rv_violation_warning);
        // Tapping the row starts the detail screen. nextStarted takes that intent so the test can
        // create the activity from it.
        AppScreens.tap(rows.findViewHolderForAdapterPosition(0).itemView);
        Intent detailIntent = screens.nextStarted();
        assertEquals(ViolationWarningDetailActivity.class.getName(), detailIntent.getComponent().getClassName());

        Activity detail = screens.open(detailIntent);
        // The detail fetch carries the message_id of the tapped row, w1.
        assertTrue(screens.request("Message/getWarningDetail").contains("message_id=w1"));
        assertEquals("房源信息不实", AppScreens.text(detail, R.id.tv_message_content));
        // The first toolbar menu view starts the appeal screen. This intent is read from the
        // detail activity's shadow rather than through the harness.
        AppScreens.tap(((BltToolbar) detail.findViewById(R.id.toolbar)).getMenuView(0));
        Intent appealIntent = org.robolectric.Shadows.shadowOf(detail).getNextStartedActivity();
        assertEquals(ViolationAppealActivity.class.getName(), appealIntent.getComponent().getClassName());

        Activity appeal = screens.open(appealIntent);
        BltToolbar toolbar = appeal.findViewById(R.id.toolbar);
        // Submitting with an empty description is refused with a toast.
        AppScreens.tap(toolbar.getMenuView(0));
        assertEquals("请输入申诉描述", AppScreens.lastToast());

        ((EditText) appeal.findViewById(R.id.etAppealDesc)).setText("已整改");
        // a photo from the album: it is uploaded to the storage the server names, then sent with the appeal
        PhotoGridView grid = appeal.findViewById(R.id.photoGridView);
        // Tapping ivAdd in the grid's first child starts the album screen.
        AppScreens.tap(grid.getChildAt(0).findViewById(R.id.ivAdd));
        Intent albumIntent = screens.nextStarted();
        Activity album = screens.open(albumIntent);
        RecyclerView photos = album.findViewById(R.id.rvPhotos);
        AppScreens.settleUntil(() -> photos.getChildCount() == 1);
        AppScreens.tap(photos.getChildAt(0).findViewById(R.id.tvChoiceStatus));
        AppScreens.tap(album.findViewById(R.id.tvSubmit));
        // Robolectric does not pass a finished activity's result back on its own, so the album's
        // result intent is handed to the appeal screen by hand with RESULT_OK.
        org.robolectric.Shadows.shadowOf(appeal).receiveResult(albumIntent, Activity.RESULT_OK,
                org.robolectric.Shadows.shadowOf(album).getResultIntent());
        // The grid grows from one child to two once the picked photo is in it.
        AppScreens.settleUntil(() -> grid.getChildCount() == 2);
        AppScreens.tap(toolbar.getMenuView(0));
        String sent = screens.request("Message/addAppealPunish");
        // The appeal carries the appealId from the list row and the typed remark. It also carries
        // a JSON array of photo URLs on the configured bucket and endpoint, under the landlord/
        // prefix.
        assertTrue(sent, sent.contains("appealId=a9") && sent.contains("remark=已整改")
                && sent.contains("photo_urls=[\"https://appeals.ap-guangzhou/landlord/"));
        // A successful appeal closes the screen.
        assertTrue(appeal.isFinishing());
    }

    @Test
    public void theImportantNoticesListTheCompanysBanners() throws Exception {
        screens.reply("Home/importantBannerNoticeList", "{\"banner_list\":[{\"title\":\"系统升级通知\"}]}");
        // The company id saved in preferences is the one the notice request sends as co_id.
        AppPreferences.setCoId("c12");

        Activity screen = screens.open(new Intent(AppScreens.app(), ImportantPlatformNoticeActivity.class));

        String sent = screens.request("Home/importantBannerNoticeList");
        assertTrue(sent, sent.contains("co_id=c12"));
        // The notice screen's list uses the same view id as the warning list.
        View row = ((RecyclerView) screen.findViewById(R.id.rv_violation_warning)).findViewHolderForAdapterPosition(0).itemView;
        assertEquals("系统升级通知", ((TextView) row.findViewById(R.id.tvMessageTitle)).getText().toString());
    }
}
