/*
 * Robolectric tests of the newer promotion service, using the Extension replies set in each test.
 * The package screen loads its groups from getExtensionPackageNew. A chosen package opens the
 * house list with its package_id, and the rooms picked there are sent to addExtensionOrder. The
 * order's id and bill type go to CommonPayActivity, and an OK result from the pay screen leads to
 * the success screen. The record list, a house's record, the wallet and the terms and plan screens
 * are each opened from the screens above. The @After hook idles the main looper and finishes the
 * screens a test started.
 */
package com.bradevik.promotion.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bradevik.basic.router.Router;
import com.bradevik.basic.widgets.BltToolbar;
import com.bradevik.common.activity.pay.CommonPayActivity;
import com.bradevik.componentservice.StandIn;
import com.bradevik.promotion.R;
import com.bradevik.promotion.Screens;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The promotion service: choosing a speed-up package, choosing houses for it and paying the order; the records of
 * promoted houses and a house's record; the wallet of returned money.
 */
@RunWith(RobolectricTestRunner.class)
public class PromotionServiceTest {

    /**
     * One group holding one package, p1, priced from 10 to 20. The question block feeds the terms
     * screen and the plan block feeds the plan screen.
     */
    private static final String PACKAGES = "{\"package_type_list\":[{\"package_type_title1\":\"房源加速包\","
            + "\"package_type_title2\":\"（按间）\",\"package_list\":[{\"package_id\":\"p1\",\"package_title\":\"7天加速\","
            + "\"package_discount\":\"1.00\",\"package_discount_price_start\":\"10.00\",\"package_discount_price_end\":\"20.00\","
            + "\"package_price_start\":\"10\",\"package_price_end\":\"20\",\"package_content\":\"置顶+曝光\"}]}],"
            + "\"extension_package_question\":{\"title\":\"说明\",\"clause_title\":\"服务条款\",\"clause_list\":[\"一\",\"二\"]},"
            + "\"extension_plan_info\":{\"title\":\"安心计划\",\"back_title\":\"返还\",\"back_list\":[\"未出租全额返还\"]}}";
    /**
     * Two rooms in one subdistrict with package prices 12 and 15, and a balance of 5. The keys are
     * spelled as the reply gives them.
     */
    private static final String HOUSES = "{\"banlance\":\"5\",\"subdistrice_list\":[{\"subdistrict_id\":\"s1\","
            + "\"subdistrict_name\":\"Elm\",\"room_count\":\"2\"}],\"house_list\":[{\"subdistrict_id\":\"s1\","
            + "\"subdistrict_name\":\"Elm\",\"room_count\":\"2\",\"room_list\":["
            + "{\"id\":\"r1\",\"room_detail\":\"1-101\",\"room_name\":\"A\",\"vacant_day\":\"3\",\"month_rent\":\"1000.00\",\"package_price\":\"12\"},"
            + "{\"id\":\"r2\",\"room_detail\":\"1-102\",\"room_name\":\"B\",\"vacant_day\":\"9\",\"month_rent\":\"900.00\",\"package_price\":\"15\"}]}]}";

    @Before
    public void pointAtServer() throws Exception {
        StandIn.pointAppAtServer();
    }

    /**
     * Idles the main looper first so pending posts run, then finishes the screens the test started
     * before the next test begins.
     */
    @After
    public void finishStartedScreens() {
        shadowOf(Looper.getMainLooper()).idle();
        Screens.finishStarted();
    }

    /**
     * Callers must set the getExtensionPackageNew reply first. The method returns once the one
     * package group row is bound.
     */
    private NewPromotionMainActivity openPackages() {
        Router.getInstance().navigateTo("/extensionModule/houseExtendOnServiceIntroduceListPage");
        NewPromotionMainActivity main = StandIn.startedActivity(NewPromotionMainActivity.class);
        RecyclerView groups = Screens.shown(main, R.id.rvPackages);
        Screens.waitFor("the packages", () -> groups.getChildCount() == 1);
        return main;
    }

    @Test
    public void choosesAPackageAndHousesAndPaysTheOrder() throws Exception {
        StandIn.ok("Extension/getExtensionPackageNew", PACKAGES);
        StandIn.ok("Extension/getExtensionHouseList", HOUSES);
        StandIn.ok("Extension/addExtensionOrder", "{\"order_id\":\"o5\",\"bill_type\":\"21\",\"amount\":\"22\"}");
        NewPromotionMainActivity main = openPackages();
        // Each group row holds its own nested list, which reuses the id rvPackages, so it is
        // looked up inside row 0.
        RecyclerView group = Screens.row(main.findViewById(R.id.rvPackages), 0).findViewById(R.id.rvPackages);
        // The price shows as package_price_start and package_price_end joined by a hyphen.
        assertEquals("10-20", ((TextView) Screens.row(group, 0).findViewById(R.id.tvPrice)).getText().toString());
        Screens.row(group, 0).performClick();
        // A package was selected by the click before, so this opens the house list instead of the
        // no-package message.
        main.findViewById(R.id.tvConfigHouses).performClick();

        NewPromotionHouseListActivity houses = StandIn.startedActivity(NewPromotionHouseListActivity.class);
        RecyclerView list = Screens.shown(houses, R.id.rvHouseList);
        // Row 0 is the subdistrict header and row 1 the first room. A room's name is its
        // room_detail and room_name joined by a hyphen.
        Screens.waitForRow(list, 1, R.id.tvHouseName, "1-101-A");
        assertTrue(Screens.sent("Extension/getExtensionHouseList").contains("package_id=p1"));
        // The header shows the room_count from the reply in ASCII brackets.
        assertEquals("Elm(2间)", ((TextView) Screens.row(list, 0).findViewById(R.id.tvText1)).getText().toString());

        // the whole subdistrict: both rooms, 12 + 15 less the wallet's 5
        Screens.row(list, 0).performClick();
        assertEquals("已选2间", ((TextView) houses.findViewById(R.id.tvConfigHouseNumber)).getText().toString());
        // The total is shown without decimals: 12 + 15 = 27, less 5, gives 22.
        assertEquals("合计：22元", ((TextView) houses.findViewById(R.id.tvAmount)).getText().toString());
        houses.findViewById(R.id.tvPay).performClick();

        Intent pay = Screens.waitForStarted(CommonPayActivity.class.getName());
        assertEquals("o5", pay.getStringExtra("billId"));
        // Here the bill type comes from the order reply's bill_type, not from a fixed value.
        assertEquals("21", pay.getStringExtra("billType"));
        String order = Screens.sent("Extension/addExtensionOrder");
        // Both rooms under the clicked header are in the order, together with the chosen package.
        assertTrue(order, order.contains("\"house_id\":\"r1\"") && order.contains("\"house_id\":\"r2\"")
                && order.contains("\"package_id\":\"p1\""));

        // Delivers an OK result from the pay screen to the house list. The house list then opens
        // the success screen and finishes itself.
        shadowOf(houses).receiveResult(pay, Activity.RESULT_OK, null);
        Screens.waitForStarted(NewPromotionBuySuccessActivity.class.getName());
        assertTrue(houses.isFinishing());
    }

    @Test
    public void configuringHousesWithoutAPackageShowsTheCodesMessage() throws Exception {
        StandIn.ok("Extension/getExtensionPackageNew", PACKAGES);
        NewPromotionMainActivity main = openPackages();
        main.findViewById(R.id.tvConfigHouses).performClick();
        assertEquals("请先选择加速包", StandIn.toast());
    }

    @Test
    public void recordsListThePromotedHousesAndOpenAHousesRecord() throws Exception {
        // hire_way 1 is shown as the 整租 prefix before the room name. package_using_msg is appended
        // in brackets, and is_using_package 0 keeps the row as a record.
        StandIn.ok("Extension/getMyExtensionHouseList", "{\"house_list\":[{\"subdistrict_name\":\"Elm\",\"room_count\":\"1\","
                + "\"room_list\":[{\"id\":\"r1\",\"room_detail\":\"1-101\",\"room_name\":\"A\",\"hire_way\":\"1\","
                + "\"package_using_msg\":\"加速中\",\"extension_msg\":\"剩余3天\",\"extension_type\":\"2\",\"is_using_package\":\"0\"}]}]}");
        StandIn.ok("Extension/getHouseConsumeRecord", "{\"record_count\":2,\"record_list\":[{\"record_date\":\"2024-01-01\","
                + "\"record_type\":1},{\"record_date\":\"2024-01-02\",\"record_type\":1}]}");
        Router.getInstance().navigateTo("/extensionModule/houseExtendOnServiceExtendHistoryListPage");
        NewPromotionRecordListActivity records = StandIn.startedActivity(NewPromotionRecordListActivity.class);
        RecyclerView list = Screens.shown(records, R.id.rvPackages);
        // Row 1 is the room, because row 0 is the subdistrict header.
        Screens.waitForRow(list, 1, R.id.tvHouseName, "整租 1-101-A(加速中)");

        Screens.row(list, 1).performClick();
        NewPromotionRecordDetailActivity detail = StandIn.startedActivity(NewPromotionRecordDetailActivity.class);
        // The record screen asks for the clicked room's history, with its id and record type 1.
        Screens.waitForSent("Extension/getHouseConsumeRecord", "house_id=r1");
        assertTrue(Screens.sent("Extension/getHouseConsumeRecord").contains("record_type=1"));
        // The summary is built from record_count, here 2.
        Screens.waitForText(Screens.shown(detail, R.id.tvText1), "已生成2次房源置顶");

        // The record list's first toolbar menu item opens the wallet.
        StandIn.click(((BltToolbar) records.findViewById(R.id.toolbar)).getMenuView(0));
        Screens.waitForStarted(PromotionReturnActivity.class.getName());
    }

    @Test
    public void walletShowsTheBalanceAndItsChanges() throws Exception {
        StandIn.ok("Extension/getExtensionPackageNew", PACKAGES);
        StandIn.ok("Extension/getWalletInfo", "{\"banlance\":\"35.5\",\"change_list\":[{\"change_amount\":\"+12\","
                + "\"change_date\":\"2024-01-01\",\"change_type\":\"未出租返还\"}]}");
        // The wallet is reached from the first toolbar menu item of the package screen.
        BltToolbar toolbar = openPackages().findViewById(R.id.toolbar);
        assertEquals("钱包", ((TextView) toolbar.getMenuView(0)).getText().toString());
        // the word reads on the light bar
        assertEquals(toolbar.getContext().getColor(R.color.blue_4e8cee), ((TextView) toolbar.getMenuView(0)).getCurrentTextColor());
        StandIn.click(toolbar.getMenuView(0));
        PromotionReturnActivity wallet = StandIn.startedActivity(PromotionReturnActivity.class);
        // until the reply is handled the list shows its empty-data row
        Screens.waitForRow(Screens.shown(wallet, R.id.rvReturns), 0, R.id.tvText1, "2024-01-01");
        // The balance is shown from the banlance key with 元 added after it.
        Screens.waitForText(wallet.findViewById(R.id.tvAmount), "35.5元");
        // The wallet request is checked only for P=1 among all wallet requests sent.
        assertTrue(Screens.anySent("Extension/getWalletInfo", "P=1"));
    }

    @Test
    public void titleOpensTheServiceTerms() throws Exception {
        StandIn.ok("Extension/getExtensionPackageNew", PACKAGES);
        NewPromotionMainActivity main = openPackages();
        // The title opens the terms screen, filled from extension_package_question.
        main.findViewById(R.id.tv_title).performClick();
        NewPromotionIntroduceActivity terms = StandIn.startedActivity(NewPromotionIntroduceActivity.class);
        assertEquals("服务条款", ((TextView) terms.findViewById(R.id.tvText1)).getText().toString());
        // clause_list entries are joined with a blank line between them.
        assertEquals("一\n\n二", ((TextView) terms.findViewById(R.id.tvText2)).getText().toString());

        // The plan button opens the plan screen, filled from extension_plan_info.
        main.findViewById(R.id.ivPlanDetail).performClick();
        PromotionWorryFreePlanActivity plan = StandIn.startedActivity(PromotionWorryFreePlanActivity.class);
        assertEquals("安心计划", ((TextView) plan.findViewById(R.id.tvTitle)).getText().toString());
        assertEquals("未出租全额返还", ((TextView) plan.findViewById(R.id.tvText1)).getText().toString());
    }

    @Test
    public void aHouseUsingAPackageGetsAnotherWithTheHouseChosen() throws Exception {
        // is_using_package 1 makes the record row offer adding a package, not show a record.
        StandIn.ok("Extension/getMyExtensionHouseList", "{\"house_list\":[{\"subdistrict_name\":\"Elm\",\"room_count\":\"1\","
                + "\"room_list\":[{\"id\":\"r2\",\"room_detail\":\"1-102\",\"package_using_msg\":\"加速中\",\"is_using_package\":\"1\"}]}]}");
        StandIn.ok("Extension/getExtensionPackageNew", PACKAGES);
        StandIn.ok("Extension/getExtensionHouseList", HOUSES);
        Router.getInstance().navigateTo("/extensionModule/houseExtendOnServiceExtendHistoryListPage");
        NewPromotionRecordListActivity records = StandIn.startedActivity(NewPromotionRecordListActivity.class);
        RecyclerView list = Screens.shown(records, R.id.rvPackages);
        Screens.waitForRow(list, 1, R.id.tvRecord, "添加加速包");

        // From a house already using a package, the click opens the package screen again with that
        // house carried along.
        Screens.row(list, 1).performClick();
        NewPromotionMainActivity main = Screens.started(NewPromotionMainActivity.class);
        RecyclerView groups = Screens.shown(main, R.id.rvPackages);
        Screens.waitFor("the packages", () -> groups.getChildCount() == 1);
        Screens.row(Screens.row(groups, 0).findViewById(R.id.rvPackages), 0).performClick();
        main.findViewById(R.id.tvConfigHouses).performClick();
        // Once houses are configured from this route, the package screen finishes itself.
        assertTrue(main.isFinishing());

        NewPromotionHouseListActivity houses = Screens.started(NewPromotionHouseListActivity.class);
        // the subdistrict filter offers the subdistricts of the list's reply
        Screens.waitForRow(Screens.shown(houses, R.id.rvHouseList), 0, R.id.tvText1, "Elm(2间)");
        // The carried house r2 is chosen on arrival: 15 less the balance of 5 gives 10.
        Screens.waitForText(houses.findViewById(R.id.tvAmount), "合计：10元");
        assertEquals("已选1间", ((TextView) houses.findViewById(R.id.tvConfigHouseNumber)).getText().toString());

        // the subdistrict filter asks again for that subdistrict only
        houses.findViewById(R.id.flSubdistrictFilter).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView subdistricts = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow()
                .getContentView().findViewById(R.id.rvSubdistricts);
        // Row 1 of the filter popup holds subdistrict s1, as the request check below shows.
        Screens.row(subdistricts, 1).performClick();
        Screens.waitForSent("Extension/getExtensionHouseList", "subdistrict_id=s1");
        // The filter label changes to the chosen subdistrict name without its room count.
        assertEquals("Elm", ((TextView) houses.findViewById(R.id.tvSubdistrictFilter)).getText().toString());
    }

    @Test
    public void payingWithNoHouseChosenShowsAMessageAndSendsNothing() throws Exception {
        StandIn.ok("Extension/getExtensionPackageNew", PACKAGES);
        StandIn.ok("Extension/getExtensionHouseList", HOUSES);
        NewPromotionMainActivity main = openPackages();
        Screens.row(Screens.row(main.findViewById(R.id.rvPackages), 0).findViewById(R.id.rvPackages), 0).performClick();
        main.findViewById(R.id.tvConfigHouses).performClick();
        NewPromotionHouseListActivity houses = StandIn.startedActivity(NewPromotionHouseListActivity.class);
        Screens.waitForRow(Screens.shown(houses, R.id.rvHouseList), 1, R.id.tvHouseName, "1-101-A");
        // Paying with a package chosen but no rooms selected gives the message and sends no order.
        houses.findViewById(R.id.tvPay).performClick();
        assertEquals("请先选择房源", StandIn.toast());
        assertEquals("", Screens.sent("Extension/addExtensionOrder"));
    }
}
