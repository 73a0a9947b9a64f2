/*
 * Checks the fee-set page opened by route for house 11. The first test picks the unchecked set,
 * and the submit sends its id and returns the id and the set's fees to the caller. The second test
 * opens the new-set page from the list's intent. It reads the fees from the address the list reply
 * names, then refuses an empty set and an empty name. Finally it sends the picked charge with its
 * typed price and returns the new set's id.
 */
package com.bradevik.house.ui.config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.bradevik.basic.router.Router;
import com.bradevik.basic.ui.dialog.BottomDoubleListDialogFragment;
import com.bradevik.componentservice.StandIn;
import com.bradevik.house.R;
import com.bradevik.house.Screens;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/**
 * Job 23: fee templates opened by their route: one chosen and saved for the house; a new one
 * put together from the fees the server offers.
 */
@RunWith(RobolectricTestRunner.class)
public class FeeConfigListActivityTest {

    /**
     * s1 is checked and s2 is not, so choosing s2 proves the pick changes the selection.
     * fee_set_url is the address the new-set page reads its fees from.
     */
    private static final String SETS = "{\"fee_user_defined\":1,\"fee_set_url\":\"House/getFeeList\",\"can_add_tips\":\"还可添加2个\","
            + "\"fee_set\":[{\"id\":\"s1\",\"set_name\":\"标准套餐\",\"month_fixed_cost\":\"100元\",\"is_checked\":1,"
            + "\"list\":[{\"title\":\"物业费\",\"desc\":\"100元/月\"}]},"
            + "{\"id\":\"s2\",\"set_name\":\"水电全包\",\"is_checked\":0,\"list\":[{\"title\":\"水费\",\"desc\":\"50元/月\"}]}]}";

    /**
     * One fee with one charge. The charge's item_id i1 must reach the add request.
     */
    private static final String FEES = "{\"whole_rent_fee_list\":[{\"fee_id\":\"f1\",\"fee_name\":\"网费\",\"charge_list\":"
            + "[{\"group_id\":\"g1\",\"type_id\":\"t1\",\"item_id\":\"i1\",\"charge_name\":\"按月\",\"charge_type\":\"1\","
            + "\"unit\":\"元/月\",\"can_type_amount\":true}]}]}";

    @Before
    public void setUp() throws Exception {
        Screens.start();
    }

    /**
     * The three bundle values must all appear in the list request. The wait on the second set's
     * name means the list has been drawn.
     */
    private static FeeConfigListActivity open() {
        Bundle bundle = new Bundle();
        bundle.putString("houseId", "11");
        bundle.putString("monthRent", "2500");
        bundle.putString("hireWay", "1");
        Router.getInstance().navigateWithBundle("/houseModule/feeConfig", bundle);
        FeeConfigListActivity activity = StandIn.startedActivity(FeeConfigListActivity.class);
        Screens.waitFor("the fee sets", () -> Screens.shows(activity.getWindow().getDecorView(), "水电全包"));
        return activity;
    }

    @Test
    public void choosesASetForTheHouse() throws Exception {
        StandIn.ok("House/getFeeSetList", SETS);
        StandIn.ok("House/editFeeSet", "\"\"");
        FeeConfigListActivity activity = open();
        String sent = StandIn.request("House/getFeeSetList");
        assertTrue(sent, sent.contains("house_id=11") && sent.contains("month_rent=2500") && sent.contains("hire_way=1"));
        // A set's name and fixed monthly cost show as one text.
        assertTrue(Screens.shows(activity.getWindow().getDecorView(), "标准套餐100元"));

        Screens.tapRow(activity.findViewById(R.id.rvPackages), "水电全包");
        activity.findViewById(R.id.bltTvSubmit).performClick();
        Screens.waitForRequest("House/editFeeSet");
        assertTrue(StandIn.request("House/editFeeSet").contains("fee_set_id=s2"));
        Screens.waitFor("the page closes", activity::isFinishing);
        Intent result = shadowOf(activity).getResultIntent();
        assertEquals("s2", result.getStringExtra("feeConfigId"));
        // s2 has one fee in its list, and that list is what comes back as feeConfigFees.
        assertEquals(1, result.getParcelableArrayListExtra("feeConfigFees").size());
    }

    @Test
    public void putsANewSetTogether() throws Exception {
        StandIn.ok("House/getFeeSetList", SETS);
        // the list of fees is read from the address the server gives, as it comes (no envelope)
        StandIn.reply("House/getFeeList", FEES);
        // The new set's id s3 is what the new-set page must return to its caller.
        StandIn.ok("House/addFeeSet", "{\"fee_set_id\":\"s3\",\"fee_set\":[{\"title\":\"网费\",\"desc\":\"60元/月\"}]}");
        FeeConfigListActivity list = open();
        list.findViewById(R.id.bltTvAddNewFeeGroup).performClick();
        ShadowActivity.IntentForResult request = shadowOf(list).getNextStartedActivityForResult();
        assertEquals(NewFeeConfigActivity.class.getName(), request.intent.getComponent().getClassName());
        // Robolectric records a started activity without creating it, so the recorded intent is
        // launched by hand. Screens.launch keeps the page so the next start finishes it.
        NewFeeConfigActivity activity = Screens.launch(NewFeeConfigActivity.class, request.intent);
        // The submit button becomes visible once the fees reply has been handled.
        Screens.waitFor("the fees", () -> activity.findViewById(R.id.bltTvSubmit).getVisibility() == View.VISIBLE);

        activity.findViewById(R.id.bltTvSubmit).performClick();
        // Submitting with no fee chosen gives this toast and no request.
        assertEquals("套餐内容为空", StandIn.toast());

        Screens.idle();
        activity.findViewById(R.id.bltTvAddFee).performClick();
        BottomDoubleListDialogFragment picker = Screens.dialog(activity.getSupportFragmentManager(), BottomDoubleListDialogFragment.class);
        // Confirming the picker as it opens picks the only fee and charge, which the fee list then
        // shows as "网费按月".
        Screens.shown(picker).findViewById(R.id.blt_tv_confirm).performClick();
        Screens.idle();
        assertTrue(Screens.shows(activity.findViewById(R.id.bltLinearLayoutFees), "网费按月"));
        ((EditText) activity.findViewById(R.id.etFeeAmount)).setText("60");
        activity.findViewById(R.id.bltTvSubmit).performClick();
        // The set-name prompt is a plain Dialog, not a fragment, so it is taken from ShadowDialog
        // rather than from the fragment manager.
        Dialog name = ShadowDialog.getLatestDialog();
        name.findViewById(R.id.tvConfirm).performClick();
        assertEquals("费用名称不能为空", StandIn.toast());
        ((EditText) name.findViewById(R.id.etTitleFee)).setText("含网费");
        name.findViewById(R.id.tvConfirm).performClick();
        Screens.waitForRequest("House/addFeeSet");
        String sent = StandIn.request("House/addFeeSet");
        // The fees travel as JSON inside the form body, which is why item_id and price are matched
        // with their quotes.
        assertTrue(sent, sent.contains("set_name=含网费") && sent.contains("house_id=11") && sent.contains("hire_way=1")
                && sent.contains("\"item_id\":\"i1\"") && sent.contains("\"price\":\"60\""));
        Screens.waitFor("the page closes", activity::isFinishing);
        assertEquals("s3", shadowOf(activity).getResultIntent().getStringExtra("feeConfigId"));
    }
}
