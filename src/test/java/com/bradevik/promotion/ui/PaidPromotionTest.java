/*
 * Robolectric tests of the paid promotion flow, run against replies set through StandIn. The
 * introduction screen lists booths from Promotion/homePage, and each booth's type becomes the
 * promotion_service_id of the list it opens. For houses, days are added per room and the amount is
 * days times the booth's daily price less the balance. For trading areas, a shared stepper adds
 * days to every area. On confirm, Promotion/getPayChannelList is asked for an order, and its
 * order_id is handed to CommonPayActivity.
 */
package com.bradevik.promotion.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bradevik.basic.router.Router;
import com.bradevik.common.activity.pay.CommonPayActivity;
import com.bradevik.componentservice.StandIn;
import com.bradevik.promotion.R;
import com.bradevik.promotion.Screens;

import kotlinx.android.synthetic.main.activity_promotion_buy_area.ActivityPromotionBuyArea;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Paid promotion: the introduction with the booths, buying days for houses or for trading areas, and the order
 * handed to the pay screen.
 */
@RunWith(RobolectricTestRunner.class)
public class PaidPromotionTest {

    /**
     * Two booths, of type 1 and type 4. The coin_num is what the introduction shows as the
     * balance.
     */
    private static final String BOOTHS = "{\"coin_num\":\"20.00\",\"booth_list\":["
            + "{\"type\":1,\"title\":\"房源置顶\",\"description\":\"置顶七天\",\"pic\":\"\"},"
            + "{\"type\":4,\"title\":\"商圈推广\",\"description\":\"商圈首页\",\"pic\":\"\"}]}";
    /**
     * product_price is the daily price used in the amount, and product_text is the rule text the
     * house list shows.
     */
    private static final String BOOTH = "{\"product_title\":\"房源置顶\",\"product_price\":\"2\",\"product_text\":\"规则\","
            + "\"requirement_text\":\"要求\"}";

    @Before
    public void pointAtServer() throws Exception {
        StandIn.pointAppAtServer();
    }

    /**
     * Callers must set the homePage reply first. The wait is on row 1, so both booths are bound
     * before the activity is returned.
     */
    private PromotionMainActivity openIntroduction() {
        Router.getInstance().navigateTo("/extensionModule/houseExtendIntroduction");
        PromotionMainActivity main = StandIn.startedActivity(PromotionMainActivity.class);
        Screens.waitForRow(Screens.shown(main, R.id.rvSelections), 1, R.id.tvTitle, "商圈推广");
        return main;
    }

    @Test
    public void buysDaysForAHouseAndPaysTheOrder() throws Exception {
        StandIn.ok("Promotion/homePage", BOOTHS);
        StandIn.ok("Promotion/boothDetail", BOOTH);
        // One subdistrict with one room and a balance of 5. Row 0 of the list is the subdistrict
        // header and row 1 the room.
        StandIn.ok("Promotion/getHouseList", "{\"balance\":\"5\",\"house_count\":1,\"promoted_house_number\":0,"
                + "\"unpromoted_house_number\":1,\"house_list\":[{\"subdistrict_id\":\"s1\",\"subdistrict_name\":\"Elm\","
                + "\"room_count\":1,\"room_list\":[{\"id\":\"r1\",\"room_detail\":\"1-101\",\"room_name\":\"A\","
                + "\"promotion_status\":0}]}]}");
        // The order_id here is what the pay screen must receive as billId.
        StandIn.ok("Promotion/getPayChannelList", "{\"order_id\":\"o9\",\"amount\":\"9\"}");
        PromotionMainActivity main = openIntroduction();
        // The coin_num from homePage is shown inside the balance text.
        assertTrue(((TextView) main.findViewById(R.id.tvBalance)).getText().toString().contains("20.00"));
        RecyclerView booths = main.findViewById(R.id.rvSelections);
        assertEquals("房源置顶", ((TextView) Screens.row(booths, 0).findViewById(R.id.tvTitle)).getText().toString());

        // Booth row 0 is the type 1 booth, which opens the house list.
        Screens.row(booths, 0).performClick();
        PromotionHouseListActivity houses = StandIn.startedActivity(PromotionHouseListActivity.class);
        RecyclerView rooms = Screens.shown(houses, R.id.rvHouseList);
        Screens.waitForRow(rooms, 1, R.id.tvHouseName, "A");
        // the price per day comes with the booth's detail
        Screens.waitForText(houses.findViewById(R.id.tvRuleContent), "规则");
        // The booth's type 1 is sent as promotion_service_id when the house list is asked for.
        assertTrue(Screens.sent("Promotion/getHouseList").contains("promotion_service_id=1"));
        assertTrue(Screens.sent("Promotion/boothDetail").contains("type=1"));

        // a week for the one room: 7 days at 2 less the balance of 5
        Screens.row(rooms, 1).findViewById(R.id.ivPlus).performClick();
        // One plus click adds a full week to that room.
        assertEquals("+7天", ((TextView) Screens.row(rooms, 1).findViewById(R.id.tvAppendDays)).getText().toString());
        // The amount is shown with two decimals: 7 × 2 = 14, less 5, gives 9.00.
        assertEquals("共计：9.00元", ((TextView) houses.findViewById(R.id.tvAmount)).getText().toString());
        houses.findViewById(R.id.bltTvConfirm).performClick();
        Intent pay = Screens.waitForStarted(CommonPayActivity.class.getName());
        assertEquals("o9", pay.getStringExtra("billId"));
        // The bill type is fixed at 4 for this flow, unlike the package flow, where it comes from
        // the reply.
        assertEquals("4", pay.getStringExtra("billType"));
        String order = Screens.sent("Promotion/getPayChannelList");
        // The order names the room and its 7 days per room. all_house_days stays 0 because no days
        // were added to all houses at once.
        assertTrue(order, order.contains("\"house_id\":\"r1\"") && order.contains("\"append_days\":7"));
        assertTrue(order, order.contains("all_house_days=0"));
    }

    /**
     * Confirming with no days on any room shows a message and asks for no order.
     */
    @Test
    public void nothingChosenIsRefusedWithTheCodesMessage() throws Exception {
        StandIn.ok("Promotion/homePage", BOOTHS);
        StandIn.ok("Promotion/boothDetail", BOOTH);
        // The room has promotion_status 0 and no days added, so nothing counts as chosen.
        StandIn.ok("Promotion/getHouseList", "{\"balance\":\"0\",\"house_count\":1,\"house_list\":[{\"subdistrict_id\":\"s1\","
                + "\"subdistrict_name\":\"Elm\",\"room_count\":1,\"room_list\":[{\"id\":\"r1\",\"promotion_status\":0}]}]}");
        PromotionMainActivity main = openIntroduction();
        Screens.row(main.findViewById(R.id.rvSelections), 0).performClick();
        PromotionHouseListActivity houses = StandIn.startedActivity(PromotionHouseListActivity.class);
        // The header shows the subdistrict name with its room_count in full-width brackets.
        Screens.waitForRow(Screens.shown(houses, R.id.rvHouseList), 0, R.id.tvSubdistrict, "Elm（1间）");

        houses.findViewById(R.id.bltTvConfirm).performClick();
        assertEquals("您还一套房源都没选哦~", StandIn.toast());
        // An empty string from Screens.sent means no request was seen for that path.
        assertEquals("", Screens.sent("Promotion/getPayChannelList"));
    }

    /**
     * Trading areas are bought through the one stepper shared by the whole screen, not per area.
     */
    @Test
    public void buysDaysForTradingAreas() throws Exception {
        StandIn.ok("Promotion/homePage", BOOTHS);
        StandIn.ok("Promotion/boothDetail", BOOTH);
        // One area with buy_status 0, which the stepper adds days to.
        StandIn.ok("Promotion/getAreaList", "{\"city_name\":\"Wuhan\",\"coin_num\":\"0\",\"trading_area_count\":1,"
                + "\"trading_area_list\":[{\"trading_area_id\":\"t1\",\"trading_area_name\":\"Optics Valley\","
                + "\"buy_status\":0}]}");
        StandIn.ok("Promotion/getPayChannelList", "{\"order_id\":\"o7\"}");
        PromotionMainActivity main = openIntroduction();
        // Booth row 1 is the type 4 booth, which opens the trading area list.
        Screens.row(main.findViewById(R.id.rvSelections), 1).performClick();
        PromotionAreaListActivity areas = StandIn.startedActivity(PromotionAreaListActivity.class);
        // until the reply is handled the list shows its empty-data row, and a late reply would set the stepper back
        Screens.waitForRow(Screens.shown(areas, R.id.rvAreaList), 0, R.id.tvAreaName, "Optics Valley");
        // The type 4 booth is sent as promotion_service_id=4.
        assertTrue(Screens.sent("Promotion/getAreaList").contains("promotion_service_id=4"));

        // the shared stepper adds a week to every area that can be bought
        ActivityPromotionBuyArea.getPromotionAddSubView(areas).increase();
        areas.findViewById(R.id.bltTvConfirm).performClick();
        Intent pay = Screens.waitForStarted(CommonPayActivity.class.getName());
        assertEquals("o7", pay.getStringExtra("billId"));
        String order = Screens.sent("Promotion/getPayChannelList");
        // With only the shared stepper used, the days go in all_area_days and buy_info is an empty
        // list.
        assertTrue(order, order.contains("all_area_days=7") && order.contains("buy_info=[]"));
    }

    /**
     * Choosing trading areas requires an area to be chosen first, and an area with no trading
     * areas gives its own message.
     */
    @Test
    public void tradingAreasAreFilteredByTheChosenAreaOnly() throws Exception {
        StandIn.ok("Promotion/homePage", BOOTHS);
        StandIn.ok("Promotion/boothDetail", BOOTH);
        // No trading areas at all, and one filter area whose trading area list is empty.
        StandIn.ok("Promotion/getAreaList", "{\"city_name\":\"Wuhan\",\"trading_area_count\":0,\"trading_area_list\":[],"
                + "\"filter_area_list\":[{\"area_id\":\"a1\",\"area_name\":\"洪山区\",\"filter_trading_area_list\":[]}]}");
        PromotionMainActivity main = openIntroduction();
        Screens.row(main.findViewById(R.id.rvSelections), 1).performClick();
        PromotionAreaListActivity areas = StandIn.startedActivity(PromotionAreaListActivity.class);
        // the area choices are taken from the reply when the area popup first opens
        Screens.waitForText(ActivityPromotionBuyArea.getHtvCityName(areas), "Wuhan");
        // anySent matches any of the getAreaList requests sent, not only the last one.
        assertTrue(Screens.anySent("Promotion/getAreaList", "promotion_service_id=4"));

        // no area chosen yet: the code's own message
        areas.findViewById(R.id.flTradingArea).performClick();
        assertEquals("选择具体区域后才可以选择商圈", StandIn.toast());

        // choosing 洪山区 asks for its trading areas; it has none
        areas.findViewById(R.id.flArea).performClick();
        // Idling the main looper lets the area popup be shown before its list is read.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView choices = popupList();
        // Row 1 holds the reply's only area, as the area name check below confirms.
        Screens.row(choices, 1).performClick();
        // Choosing the area sends a new getAreaList request that carries its area_id.
        Screens.waitForSent("Promotion/getAreaList", "area_id=a1");
        assertEquals("洪山区", ActivityPromotionBuyArea.getHtvAreaName(areas).getText().toString());
        areas.findViewById(R.id.flTradingArea).performClick();
        // With an area chosen but an empty trading area list, the message changes to this one.
        assertEquals("当前区域无可选商圈", StandIn.toast());
    }

    /** The list of the popup window showing last. */
    private static RecyclerView popupList() {
        // Robolectric's application shadow keeps the most recently shown PopupWindow, so the
        // popup's list is found through its content view.
        android.widget.PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        return popup.getContentView().findViewById(R.id.rvSubdistricts);
    }
}
