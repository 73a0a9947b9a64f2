/*
 * Robolectric tests that drive the landlord mall screens against the local server StandIn sets up.
 * Each test first sets a JSON reply for each path the screens will ask for, then opens a screen
 * through the Router or Robolectric. It waits through the Screens helpers until rows are bound,
 * and only then checks both the shown text and the query the app sent. One test checks instead
 * that a destroyed mall activity can be garbage collected.
 */
package com.bradevik.promotion.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bradevik.basic.router.Router;
import com.bradevik.componentservice.StandIn;
import com.bradevik.promotion.R;
import com.bradevik.promotion.Screens;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.lang.ref.WeakReference;

import start.AppRun;

/**
 * The landlord mall: menus and their brands, a brand's goods, a goods' detail, and the contact link
 * that both ask the server for.
 */
@RunWith(RobolectricTestRunner.class)
public class LandlordMallTest {

    /**
     * Runs before each test, so every request the screens make goes to the server whose replies
     * the tests set.
     */
    @Before
    public void pointAtServer() throws Exception {
        StandIn.pointAppAtServer();
    }

    /**
     * On open, the mall loads the brands of the first menu. A click on another menu reloads the
     * brands for that menu, and a click on a brand opens its goods with that brand's id.
     */
    @Test
    public void mallListsTheBrandsOfTheChosenMenuAndOpensABrandsGoods() throws Exception {
        // Two menus are given. The first, m1, is the one the mall asks brands for on open, as the
        // check on the typeList request below shows.
        StandIn.ok("Landshop/home", "{\"banner_list\":[{\"image_url\":\"\",\"web_url\":\"http://x/a\"}],"
                + "\"menu_list\":[{\"menu_id\":\"m1\",\"menu_name\":\"家电\"},{\"menu_id\":\"m2\",\"menu_name\":\"家具\"}]}");
        StandIn.ok("Landshop/typeList", "{\"brand_list\":[{\"brand_id\":\"b1\",\"brand_name\":\"Acme\"}]}");
        Router.getInstance().navigateTo("/extensionModule/landlordMallIndex");
        LandlordMallActivity mall = StandIn.startedActivity(LandlordMallActivity.class);

        RecyclerView menus = Screens.shown(mall, R.id.rvMenus);
        RecyclerView brands = Screens.shown(mall, R.id.rvBrands);
        // Blocks until row 0 shows Acme, so the typeList reply has been handled before the request
        // it came from is inspected.
        Screens.waitForRow(brands, 0, R.id.tvBrandName, "Acme");
        assertTrue(StandIn.request("Landshop/typeList").contains("menu_id=m1"));
        // Row 1 of the menu list is the second menu_list entry, so rows follow the reply's order.
        assertEquals("家具", ((TextView) Screens.row(menus, 1).findViewById(R.id.tvMenuName)).getText().toString());

        // The reply is replaced before the click, so the reload the click triggers reads the brand
        // Oak instead of Acme.
        StandIn.ok("Landshop/typeList", "{\"brand_list\":[{\"brand_id\":\"b2\",\"brand_name\":\"Oak\"}]}");
        Screens.row(menus, 1).performClick();
        // Waits until a typeList request carrying the second menu's id has been sent.
        Screens.waitForSent("Landshop/typeList", "menu_id=m2");

        // Set before the brand click because the goods screen asks for its list as soon as it
        // opens.
        StandIn.ok("Landshop/productList", "{\"goods_list\":[{\"goods_id\":\"g1\",\"goods_name\":\"Sofa\",\"goods_price\":\"99\"}]}");
        // waitForRow returns the row view, so the click lands on the row that now shows Oak.
        Screens.waitForRow(brands, 0, R.id.tvBrandName, "Oak").performClick();
        LandlordMallGoodsListActivity goods = StandIn.startedActivity(LandlordMallGoodsListActivity.class);
        // The brand id read by the goods screen is the clicked brand's id, not the first brand's.
        assertEquals("b2", goods.getBrandId());
        RecyclerView goodsList = Screens.shown(goods, R.id.rvGoods);
        Screens.waitForRow(goodsList, 0, R.id.tvGoodsName, "Sofa");
        assertTrue(StandIn.request("Landshop/productList").contains("brand_id=b2"));
        // The goods_price "99" is shown with a yen sign in front, giving "¥99".
        assertEquals("¥99", ((TextView) Screens.row(goodsList, 0).findViewById(R.id.tvPrice)).getText().toString());
    }

    /**
     * A mall that has been finished and destroyed must become collectable, which shows nothing
     * still holds on to it.
     */
    @Test
    public void aClosedMallIsLetGo() throws Exception {
        StandIn.ok("Landshop/home", "{\"banner_list\":[],\"menu_list\":[{\"menu_id\":\"m1\",\"menu_name\":\"家电\"}]}");
        StandIn.ok("Landshop/typeList", "{\"brand_list\":[{\"brand_id\":\"b1\",\"brand_name\":\"Acme\"}]}");
        // The activity is created and closed in a separate method, so this frame holds it only
        // through the weak reference.
        WeakReference<LandlordMallActivity> mall = openAndCloseMall();
        // System.gc is called on every poll because a single call need not collect the activity.
        Screens.waitFor("the closed mall is let go", () -> {
            System.gc();
            return mall.get() == null;
        });
    }

    /**
     * Builds the mall through AppRun.setUp and waits until the brand row is shown. It then
     * finishes the activity and drives it through pause, stop and destroy.
     */
    private static WeakReference<LandlordMallActivity> openAndCloseMall() {
        ActivityController<LandlordMallActivity> mall = AppRun.setUp(Robolectric.buildActivity(LandlordMallActivity.class));
        // Waiting for the brand row means the close happens only after the brand reply has been
        // handled.
        Screens.waitForRow(Screens.shown(mall.get(), R.id.rvBrands), 0, R.id.tvBrandName, "Acme");
        mall.get().finish();
        mall.pause().stop().destroy();
        // Only the WeakReference leaves this method; the controller goes out of scope when the
        // method returns.
        return new WeakReference<>(mall.get());
    }

    /**
     * The goods list is opened directly with a brand in its bundle. A row's contact link asks
     * Landshop/link for a number and dials it.
     */
    @Test
    public void goodsContactLinkDialsTheNumberTheServerGives() throws Exception {
        StandIn.ok("Landshop/productList", "{\"goods_list\":[{\"goods_id\":\"g1\",\"goods_name\":\"Sofa\",\"goods_price\":\"99\"}]}");
        StandIn.ok("Landshop/link", "{\"mobile\":\"4008001234\"}");
        Bundle args = new Bundle();
        args.putString("brandId", "b1");
        args.putString("brandName", "Acme");
        Router.getInstance().navigateWithBundle("/extensionModule/landlordMallGoodsList", args);
        LandlordMallGoodsListActivity goods = StandIn.startedActivity(LandlordMallGoodsListActivity.class);
        // Waits for the goods row, finds the link view inside that row and clicks it.
        Screens.waitForRow(Screens.shown(goods, R.id.rvGoods), 0, R.id.tvGoodsName, "Sofa")
                .findViewById(R.id.bltTvLink).performClick();
        // The dial Intent's data is a Uri; its scheme-specific part is the number without the
        // scheme.
        assertEquals("4008001234", Screens.waitForStarted(Intent.ACTION_DIAL).getData().getSchemeSpecificPart());
        assertTrue(StandIn.request("Landshop/link").contains("goods_id=g1"));
        // The link request carries both the goods id of the row and the brand id passed in the
        // bundle.
        assertTrue(StandIn.request("Landshop/link").contains("brand_id=b1"));
    }

    /**
     * The detail screen shows the title, a photo counter and the description, and its link button
     * dials the number from Landshop/link.
     */
    @Test
    public void goodsDetailShowsTheGoodsAndItsLinkDials() throws Exception {
        // photo_list has two entries, which is why the counter below reads 1/2.
        StandIn.ok("Landshop/goodsDetail", "{\"goods_title\":\"Sofa\",\"price\":\"99\",\"desc\":\"Soft\",\"photo_list\":[\"\",\"\"]}");
        StandIn.ok("Landshop/link", "{\"mobile\":\"4008001234\"}");
        Bundle args = new Bundle();
        args.putString("goodsId", "g1");
        args.putString("brandId", "b1");
        Router.getInstance().navigateWithBundle("/extensionModule/landlordMallGoodsDetail", args);
        LandlordMallGoodsDetailActivity detail = StandIn.startedActivity(LandlordMallGoodsDetailActivity.class);
        Screens.waitForText(Screens.shown(detail, R.id.tvGoodsTitle), "Sofa");
        assertTrue(StandIn.request("Landshop/goodsDetail").contains("goods_id=g1"));
        // The counter starts at the first photo, so it reads 1 out of the list size of 2.
        assertEquals("1/2", ((TextView) detail.findViewById(R.id.bltTvNumber)).getText().toString());
        // The desc text is shown after a fixed label and a blank line.
        assertEquals("商品描述：\n\nSoft", ((TextView) detail.findViewById(R.id.bltTvGoodsIntroduce)).getText().toString());

        // This request carries the goods id that came in the bundle.
        detail.findViewById(R.id.bltTvLinkNow).performClick();
        assertEquals("4008001234", Screens.waitForStarted(Intent.ACTION_DIAL).getData().getSchemeSpecificPart());
        assertTrue(StandIn.request("Landshop/link").contains("goods_id=g1"));
    }

    /**
     * Clicking a banner page opens the common web screen with the banner's web_url, even though
     * the banner also has a urlScheme.
     */
    @Test
    public void aBannerWithAWebAddressOpensThePage() throws Exception {
        // web_url is built from StandIn.url(), so the address the test expects can be compared
        // exactly.
        StandIn.ok("Landshop/home", "{\"banner_list\":[{\"image_url\":\"\",\"web_url\":\"" + StandIn.url() + "landweb/sale\","
                + "\"urlScheme\":\"blt://extensionModule/landlordMallIndex\"}],\"menu_list\":[]}");
        Router.getInstance().navigateTo("/extensionModule/landlordMallIndex");
        LandlordMallActivity mall = StandIn.startedActivity(LandlordMallActivity.class);
        androidx.viewpager2.widget.ViewPager2 banner = Screens.shown(mall, R.id.ivBanner);
        // ViewPager2 keeps its pages in an inner RecyclerView as child 0, so pages are read as
        // rows of that view.
        RecyclerView pages = (RecyclerView) banner.getChildAt(0);
        // The banner list has one entry, so the wait ends once exactly one page is bound.
        Screens.waitFor("the banner", () -> pages.getChildCount() == 1);
        Screens.row(pages, 0).performClick();
        assertEquals(StandIn.url() + "landweb/sale",
                Screens.waitForStarted(com.bradevik.common.activity.web.CommonWebViewActivity.class.getName()).getStringExtra("url"));
    }
}
