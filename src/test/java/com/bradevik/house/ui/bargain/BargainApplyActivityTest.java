package com.bradevik.house.ui.bargain;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;

import com.bradevik.basic.router.Router;
import com.bradevik.componentservice.StandIn;
import com.bradevik.house.Screens;
import com.bradevik.house.ui.list.HouseListActivity;
import com.bradevik.house.ui.score.RealHousePriceActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Job 22: the no-bargain promise opened from the price-accuracy page (job 94): the agreement
 * created, shown and signed; a landlord who signed already is sent to the house list.
 */
@RunWith(RobolectricTestRunner.class)
public class BargainApplyActivityTest {

    @Before
    public void setUp() throws Exception {
        Screens.start();
    }

    /**
     * Opens the page by route. has_sign decides whether applying creates an agreement or goes
     * straight to the house list.
     */
    private static BargainApplyActivity open(boolean hasSign) {
        Bundle bundle = new Bundle();
        bundle.putString("url", StandIn.url() + "landweb/bargain");
        bundle.putBoolean("has_sign", hasSign);
        Router.getInstance().navigateWithBundle("/houseModule/noBargain", bundle);
        return StandIn.startedActivity(BargainApplyActivity.class);
    }

    @Test
    public void createsShowsAndSignsTheAgreement() throws Exception {
        // view_url in the create reply is the address the sign dialog must load.
        StandIn.ok("Landlord/createBargainProtocol", "{\"view_url\":\"" + StandIn.url() + "landweb/agreement\"}");
        StandIn.ok("Landlord/signBargainProtocol", "\"\"");
        // reached from the house score's price-accuracy page, whose footer joins the no-bargain area
        StandIn.ok("Zuhaodian/pricesAreAccurate", "{\"bukanjia_url\":\"" + StandIn.url() + "landweb/bargain\",\"is_show_bukanjia\":1,"
                + "\"modify_score\":\"+2\",\"trade_number\":\"3\",\"rules\":[\"如实报价\"],"
                + "\"detail_list\":[{\"address\":\"阳光花园3-201\",\"is_accurate\":1,\"obtain_score\":\"+2\",\"tips\":\"挂牌价与成交价一致\"}]}");
        Router.getInstance().navigateTo("/houseModule/housePriceTruth");
        RealHousePriceActivity prices = StandIn.startedActivity(RealHousePriceActivity.class);
        Screens.waitFor("the price page", () -> Screens.shows(prices.getWindow().getDecorView(), "挂牌价与成交价一致"));
        // the footer is below the row: a person scrolls down to it
        androidx.recyclerview.widget.RecyclerView list = prices.findViewById(com.bradevik.landlord.R.id.rvData);
        // Scrolls to the last adapter position, because a RecyclerView binds only rows in view and
        // the footer is not bound until then.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        Screens.waitFor("the footer", () -> Screens.shows(prices.getWindow().getDecorView(), "参加无砍价活动"));
        Screens.tap(Screens.withText(prices.getWindow().getDecorView(), "参加无砍价活动"));
        BargainApplyActivity activity = StandIn.startedActivity(BargainApplyActivity.class);
        // The page must load the bukanjia_url from the price reply, not an address of its own.
        assertEquals(StandIn.url() + "landweb/bargain", shadowOf(activity.webView).getLastLoadedUrl());

        activity.bltTvApplyJoin.performClick();
        // The dialog only appears after the create reply arrives, so the test polls for it rather
        // than checking at once.
        Screens.waitFor("the agreement", () -> Screens.dialog(activity.getSupportFragmentManager(), SignBargainAgreementDialog.class) != null);
        SignBargainAgreementDialog dialog = Screens.dialog(activity.getSupportFragmentManager(), SignBargainAgreementDialog.class);
        assertEquals(StandIn.url() + "landweb/agreement", shadowOf(dialog.webView).getLastLoadedUrl());
        dialog.bltTvSign.performClick();
        Screens.waitForRequest("Landlord/signBargainProtocol");
        // entrance=1 marks a sign made from this page.
        assertTrue(StandIn.request("Landlord/signBargainProtocol").contains("entrance=1"));
        Screens.waitFor("the page closes", activity::isFinishing);
        assertEquals("协议签署完成！", StandIn.toast());
    }

    @Test
    public void aSignedLandlordGoesToTheHouseList() throws Exception {
        // No replies are registered, because the signed path must not reach the server; the final
        // null check on the create request proves it.
        BargainApplyActivity activity = open(true);
        activity.bltTvApplyJoin.performClick();
        assertEquals("您已经签署过了哦~", StandIn.toast());
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(HouseListActivity.class.getName(), next.getComponent().getClassName());
        // The house list is started with entrance 13.
        assertEquals(13, next.getIntExtra("entrance", -1));
        assertEquals(null, StandIn.request("Landlord/createBargainProtocol"));
    }
}
