/*
 * Checks sharing a house's empty rooms as text: the flow opens from the detail page's share button
 * and its SMS option. The text comes from the server, and it is fetched again when the rent is
 * hidden, with the hide flag flipped. The toolbar's first menu item copies the text to the
 * clipboard and then reports that WeChat is missing. Blank text is refused and leaves the
 * clipboard as it was.
 */
package com.bradevik.house.ui.share;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.ClipboardManager;
import android.content.Context;

import com.bradevik.componentservice.StandIn;
import com.bradevik.house.R;
import com.bradevik.house.Screens;
import com.bradevik.house.ui.detail.HouseDetailActivityTest;
import com.bradevik.house.ui.detail.view.HouseDetailActivity;
import com.bradevik.house.ui.share.view.ShareEmptyHouseActivity;
import com.bradevik.house.ui.share.view.ShareEmptyHouseDialogFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Job 29: a house's empty rooms shared as text from its detail: the text the server puts
 * together, the rent hidden on request, the text copied for WeChat, blank text refused.
 */
@RunWith(RobolectricTestRunner.class)
public class ShareEmptyHouseActivityTest {

    @Before
    public void setUp() throws Exception {
        Screens.start();
    }

    @Test
    public void sharesTheEmptyRoomsAsText() throws Exception {
        StandIn.ok("House/getDetail", HouseDetailActivityTest.DETAIL);
        // The reply is a JSON string whose escaped backslash-n must reach the edit box as a real
        // line break, as the check below expects.
        StandIn.ok("House/getKongRoomInfo", "\"Green Court 3-201\\\\n2室1厅 2500元/月\"");
        HouseDetailActivity detail = HouseDetailActivityTest.open();
        detail.findViewById(R.id.bltTvShareEmptyHouses).performClick();
        ShareEmptyHouseDialogFragment options = Screens.dialog(detail.getSupportFragmentManager(), ShareEmptyHouseDialogFragment.class);
        Screens.withText(Screens.shown(options), "短信").performClick();

        ShareEmptyHouseActivity share = StandIn.startedActivity(ShareEmptyHouseActivity.class);
        Screens.waitFor("the text", () -> "Green Court 3-201\n2室1厅 2500元/月".contentEquals(share.etContent.getText()));
        String sent = StandIn.request("House/getKongRoomInfo");
        // house_id is sent as a JSON array of ids, and the rent is shown at first, so
        // hide_month_rent is 0.
        assertTrue(sent, sent.contains("house_id=[\"11\"]") && sent.contains("entrance=1") && sent.contains("hide_month_rent=0"));

        // the rent hidden: the text is asked for again
        StandIn.ok("House/getKongRoomInfo", "\"Green Court 3-201\\\\n2室1厅\"");
        share.bltTvHideRent.performClick();
        Screens.waitFor("the text without the rent", () -> "Green Court 3-201\n2室1厅".contentEquals(share.etContent.getText()));
        assertTrue(StandIn.request("House/getKongRoomInfo").contains("hide_month_rent=1"));

        // the share menu copies the text; WeChat is not installed here
        share.toolbar.getMenuViews().get(0).performClick();
        ClipboardManager clipboard = (ClipboardManager) share.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("Green Court 3-201\n2室1厅", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("您好像没有安装微信哦~", StandIn.toast());

        // blank text is not shared
        share.etContent.setText("  ");
        share.toolbar.getMenuViews().get(0).performClick();
        assertEquals("不能分享空内容", StandIn.toast());
        // The clipboard still holds the earlier text, so a blank text is refused before anything
        // is copied.
        assertEquals("Green Court 3-201\n2室1厅", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }
}
