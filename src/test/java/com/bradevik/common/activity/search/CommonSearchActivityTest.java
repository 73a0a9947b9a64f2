/*
 * Robolectric tests of the search screen, opened through the router with searchType 0. type sets
 * the text and moves the main looper's clock one second, after which non-blank text is expected to
 * reach House/searchHouse. The results list interleaves group headers with rows. Tapping a
 * subdistrict row returns it to the caller with RESULT_OK, tapping a header leaves the screen
 * open, and blank text sends nothing.
 */
package com.bradevik.common.activity.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.widget.TextView;

import com.bradevik.basic.router.Router;
import com.bradevik.common.R;
import com.bradevik.common.activity.search.view.CommonSearchActivity;
import com.bradevik.componentservice.StandIn;
import com.bradevik.componentservice.entity.Subdistrict;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/**
 * The search screen: what is typed is searched on the server, and the picked result goes back to the caller.
 */
@RunWith(RobolectricTestRunner.class)
public class CommonSearchActivityTest {

    private CommonSearchActivity search;

    @Before
    public void open() throws Exception {
        StandIn.pointAppAtServer();
        Bundle args = new Bundle();
        args.putInt("searchType", 0);
        Router.getInstance().navigateWithBundle("/searchModule/search", args);
        search = StandIn.startedActivity(CommonSearchActivity.class);
    }

    private void type(String text) {
        search.contentEdit.setText(text);
        // The request is awaited only after this second has passed, so anything the text change
        // scheduled within it has run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    @Test
    public void searchesHousesAndHandsBackThePickedSubdistrict() throws Exception {
        assertEquals("搜索小区名/门牌号/租客姓名/手机号码", search.hintView.getText().toString());
        StandIn.ok("House/searchHouse", "{\"sub_list\":[{\"sub_id\":\"31\",\"sub_name\":\"阳光花园\"}],"
                + "\"user_list\":[{\"user_id\":\"8\",\"user_name\":\"阳阳\",\"user_mobile\":\"13900000000\"}]}");
        type("阳");
        StandIn.waitForRequest("House/searchHouse");
        String sent = StandIn.request("House/searchHouse");
        // The ampersands around key_words make the check match the whole value rather than a
        // prefix of another parameter.
        assertTrue(sent, sent.contains("&key_words=阳&") && sent.contains("entrance=1&"));
        // header, subdistrict, header, tenant
        StandIn.waitFor("the results", () -> search.dataList.getAdapter().getItemCount() >= 4);
        shadowOf(Looper.getMainLooper()).idle();
        // Child 1 is the first subdistrict row, after the group header at child 0.
        assertEquals("阳光花园", ((TextView) search.dataList.getChildAt(1).findViewById(R.id.tv_text_left)).getText().toString());

        search.dataList.getChildAt(1).performClick();
        assertTrue(search.isFinishing());
        Intent result = shadowOf(search).getResultIntent();
        assertEquals(Activity.RESULT_OK, shadowOf(search).getResultCode());
        assertEquals("阳光花园", result.getStringExtra("searchContent"));
        // The caller gets both the name as searchContent and the Subdistrict carrying id 31.
        assertEquals("31", ((Subdistrict) result.getParcelableExtra("subdistrict")).getSubId());
    }

    @Test
    public void tappingAGroupHeaderKeepsTheSearchOpen() throws Exception {
        StandIn.ok("House/searchHouse", "{\"sub_list\":[{\"sub_id\":\"31\",\"sub_name\":\"阳光花园\"}]}");
        type("阳");
        // header, subdistrict
        StandIn.waitFor("the results", () -> search.dataList.getAdapter().getItemCount() >= 2);
        shadowOf(Looper.getMainLooper()).idle();
        // Child 0 is the group header.
        search.dataList.getChildAt(0).performClick();
        assertFalse(search.isFinishing());
    }

    @Test
    public void blankTextSearchesNothing() throws Exception {
        type("   ");
        // Three spaces send no request at all, checked after the same one-second wait.
        assertEquals(0, StandIn.log().size());
    }
}
