/*
 * Covers renewal and extension flows. The extension list at "/contractModule/renewList" leads to
 * RenewActivity, where a refusal confirmed in a dialog posts refusePostpone. Other tests check
 * that the RLL_entrance extra reaches the list query, and send a company change after the list is
 * closed. RenewContractListActivity opens RenewActivity through openRenewal for signing, refusing
 * with a reason and signing an electronic lease on SignContractActivity, and status reads the
 * result. The last tests open RenewApplyActivity, once to reach RenewEditActivity and once with a
 * failing detail to show the error view.
 */
package com.bradevik.landlord.contract.renew;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.bradevik.basic.router.Router;
import com.bradevik.basic.utils.pipe.PipeManager;
import com.bradevik.componentservice.StandIn;
import com.bradevik.componentservice.entity.CompanyData;
import com.bradevik.componentservice.pipe.CompanyChangePipe;
import com.bradevik.landlord.R;
import com.bradevik.landlord.contract.LeaseKit;
import com.bradevik.landlord.contract.delay.DelayListActivity;
import com.bradevik.landlord.contract.renew.apply.RenewApplyActivity;
import com.bradevik.landlord.contract.renew.edit.RenewEditActivity;
import com.bradevik.landlord.contract.renew.list.RenewContractListActivity;
import com.bradevik.landlord.contract.sign.SignContractActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Renewal requests (job 37): the list of extensions waiting for the landlord, the tapped one's detail, and the
 * extension refused after the app's question; a renewal from the renewal list signed or refused, each told as such.
 */
@RunWith(RobolectricTestRunner.class)
public class RenewalRequestTest {

    @Test
    public void anExtensionFromTheListIsShownAndRefused() throws Exception {
        LeaseKit.open();
        // One extension, C6, in Room 808 with renter Qian.
        StandIn.ok("Selfapartmentcontract/getPostponeList", "{\"list\":[{\"contract_id\":\"C6\",\"house_address\":\"Room 808\","
                + "\"user_name\":\"Qian\",\"left_content_list\":[\"2026-01-01 ~ 2026-12-31\",\"12个月\"],\"right_content\":\"\"}]}");
        StandIn.ok("Selfapartmentcontract/getPostponeDetail", "{\"house_address\":\"Room 808\",\"renter_name\":\"Qian\","
                + "\"renter_mobile\":\"13700000000\",\"contract_info_list\":[],\"fee_info_list\":[]}");
        Router.getInstance().navigateTo("/contractModule/renewList");
        DelayListActivity list = StandIn.startedActivity(DelayListActivity.class);
        StandIn.waitForRequest("Selfapartmentcontract/getPostponeList");
        // The list is out of the window while the loading page shows.
        StandIn.waitFor("the extension row", () -> {
            RecyclerView shown = list.findViewById(R.id.mRecyclerViewList);
            return shown != null && shown.getChildCount() > 0 && LeaseKit.text(shown.getChildAt(0), R.id.tvRoomLocation).equals("Room 808");
        });
        RecyclerView rows = list.findViewById(R.id.mRecyclerViewList);

        // The detail opens from the row's tvGoToSign button rather than the row itself.
        rows.getChildAt(0).findViewById(R.id.tvGoToSign).performClick();
        RenewActivity detail = StandIn.startedActivity(RenewActivity.class);
        StandIn.waitForRequest("Selfapartmentcontract/getPostponeDetail");
        assertTrue(StandIn.request("Selfapartmentcontract/getPostponeDetail").contains("contract_id=C6"));
        // The renter name is shown after a prefix from the app, so the full text is compared.
        StandIn.waitFor("the renter", () -> LeaseKit.text(detail.getWindow().getDecorView(), R.id.tv_renter_name).equals("租客姓名：Qian"));

        StandIn.ok("Selfapartmentcontract/refusePostpone", "\"\"");
        assertTrue(detail.findViewById(R.id.blt_tv_cancel).isShown());
        detail.findViewById(R.id.blt_tv_cancel).performClick();
        // Answers the question the cancel button raises, and only then is the request awaited.
        LeaseKit.confirm(detail);
        StandIn.waitForRequest("Selfapartmentcontract/refusePostpone");
        String sent = StandIn.request("Selfapartmentcontract/refusePostpone");
        // is_refuse=2 is the value sent with this refusal.
        assertTrue(sent, sent.contains("contract_id=C6") && sent.contains("is_refuse=2"));
        StandIn.waitFor("the detail closes", detail::isFinishing);
        assertEquals("取消延期成功！", StandIn.toast());
    }

    @Test
    public void aLinkToLeasesWithoutApplicationListsThem() throws Exception {
        LeaseKit.open();
        StandIn.ok("Selfapartmentcontract/getPostponeList", "{\"list\":[]}");
        Bundle extras = new Bundle();
        // The one RLL_entrance value, 3, must appear in the query both as type and as entrance.
        extras.putInt("RLL_entrance", 3);
        Router.getInstance().navigateWithBundle("/contractModule/renewList", extras);
        StandIn.startedActivity(DelayListActivity.class);
        StandIn.waitForRequest("Selfapartmentcontract/getPostponeList");
        String sent = StandIn.request("Selfapartmentcontract/getPostponeList");
        // Ampersands on both sides make type=3 match as a whole parameter.
        assertTrue(sent, sent.contains("&type=3&") && sent.contains("entrance=3"));
    }

    @Test
    public void aClosedExtensionListIsNotToldOfALaterCompanySwitch() throws Exception {
        LeaseKit.open();
        StandIn.ok("Selfapartmentcontract/getPostponeList", "{\"list\":[]}");
        Router.getInstance().navigateTo("/contractModule/renewList");
        DelayListActivity list = StandIn.startedActivity(DelayListActivity.class);
        StandIn.waitForRequest("Selfapartmentcontract/getPostponeList");
        list.finish();
        // The list is destroyed before the company change is sent, and the test passes if that
        // call throws nothing.
        StandIn.waitFor("the list is closed", list::isDestroyed);
        // the company is then switched on another screen
        PipeManager.createProxy(CompanyChangePipe.class).onCompanyChange(new CompanyData());
    }

    /** Taps the row of the renewal list (home's summary opens it) that shows the house, and gives the detail it opens. */
    private static RenewActivity openRenewal(RenewContractListActivity list) {
        // A one-element array, because the lambda can only capture effectively final locals; it
        // keeps the last matching row from each poll.
        View[] row = new View[1];
        LeaseKit.waitFor("the renewal row", () -> {
            RecyclerView rows = list.findViewById(R.id.mRecyclerViewList);
            for (int i = 0; rows != null && i < rows.getChildCount(); i++) {
                if (LeaseKit.text(rows.getChildAt(i), R.id.tvHouseAddress).equals("Room 909")) {
                    row[0] = rows.getChildAt(i).findViewById(R.id.cl_container);
                }
            }
            // A matching row that is not yet shown keeps the wait going.
            return row[0] != null && row[0].isShown();
        });
        StandIn.click(row[0]);
        RenewActivity detail = StandIn.startedActivity(RenewActivity.class);
        // The null check comes first because the confirm button may not be inflated when polling
        // starts.
        LeaseKit.waitFor("the renewal", () -> detail.findViewById(R.id.blt_tv_confirm) != null && detail.findViewById(R.id.blt_tv_confirm).isShown());
        return detail;
    }

    /**
     * The sign status text, read through LeaseKit.text; the tests wait for it to be non-empty
     * before comparing.
     */
    private static String status(RenewActivity detail) {
        return LeaseKit.text(detail.getWindow().getDecorView(), R.id.blt_tv_sign_status);
    }

    @Test
    public void aRenewalIsSignedOrRefusedAndSaysWhich() throws Exception {
        LeaseKit.open();
        // One contract, C9, in Room 909 with status 30.
        StandIn.ok("Contract/getContractRenewList", "{\"is_access_18\":\"1\",\"contract_list\":[{\"contract_id\":\"C9\","
                + "\"contract_status\":30,\"house_address\":\"Room 909\",\"user_name\":\"Sun\"}]}");
        // A template with %s inside contractInfo, filled with nothing for a plain renewal or with
        // an e_contract_url field for the electronic lease.
        String renewal = "{\"contract_id\":\"C9\",\"rele_status\":\"10\",\"is_access_18\":\"1\",\"contractInfo\":{\"house_address\":"
                + "\"Room 909\"%s},\"userInfo\":{\"user_id\":\"U9\",\"user_name\":\"Sun\"},\"renewData\":{\"term_data\":\"2027\"}}";
        StandIn.ok("Contract/getDetail", String.format(renewal, ""));
        StandIn.ok("Contract/confirmContract", "\"\"");
        StandIn.ok("Contract/refuseContract", "\"\"");
        RenewContractListActivity.Launcher.startActivity(LeaseKit.host(), 2);
        RenewContractListActivity list = StandIn.startedActivity(RenewContractListActivity.class);

        // signed after the question
        RenewActivity signed = openRenewal(list);
        // Clicking confirm shows the "confirmSign" dialog, whose confirmButton is then clicked
        // directly.
        StandIn.click(signed.findViewById(R.id.blt_tv_confirm));
        ((ConfirmSignRenewContractDialogFragment) signed.getSupportFragmentManager().findFragmentByTag("confirmSign")).confirmButton.performClick();
        StandIn.waitForRequest("Contract/confirmContract");
        LeaseKit.waitFor("the signed renewal", () -> !status(signed).isEmpty());
        assertEquals("已签署", status(signed));

        // refused with a reason
        RenewActivity refused = openRenewal(list);
        StandIn.click(refused.findViewById(R.id.blt_tv_cancel));
        // The refusal dialog is found by the tag "refuseSign", and its reason text is sent with
        // the request.
        RefuseSignReasonDialogFragment reason = (RefuseSignReasonDialogFragment) refused.getSupportFragmentManager().findFragmentByTag("refuseSign");
        reason.contentEditText.setText("租金太高");
        reason.confirmButton.performClick();
        StandIn.waitForRequest("Contract/refuseContract");
        // refusel_reason is the key the request uses, spelled as shown.
        assertTrue(StandIn.request("Contract/refuseContract").contains("refusel_reason=租金太高"));
        LeaseKit.waitFor("the refused renewal", () -> !status(refused).isEmpty());
        assertEquals("您已拒绝签署", status(refused));

        // an e-lease is signed on its sign page
        StandIn.ok("Contract/getDetail", String.format(renewal, ",\"e_contract_url\":\"" + StandIn.url() + "/econtract.html\""));
        // These replies, along with the getDetail reply carrying an e_contract_url on
        // StandIn.url(), serve the third opening of the detail, where confirm leads to the sign
        // page.
        StandIn.ok("Protocol/getContractUrl", "{\"sign_protocol_way\":2}");
        StandIn.ok("Contract/getSignContract", "{}");
        StandIn.ok("Contract/signElectronicContract", "{}");
        RenewActivity eLease = openRenewal(list);
        StandIn.click(eLease.findViewById(R.id.blt_tv_confirm));
        SignContractActivity page = StandIn.startedActivity(SignContractActivity.class);
        // The agree box is ticked before the sign tap.
        StandIn.click(page.findViewById(R.id.cb_agree));
        StandIn.click(page.findViewById(R.id.tv_sign));
        LeaseKit.waitFor("the sign page closes", page::isFinishing);
        // Robolectric does not deliver the sign page's result by itself, so its Intent, result
        // code and data are handed back to eLease before the status is read.
        shadowOf(eLease).receiveResult(page.getIntent(), shadowOf(page).getResultCode(), shadowOf(page).getResultIntent());
        assertEquals("已签署", status(eLease));
    }

    @Test
    public void aTenantsRenewalApplicationOpensTheRenewalForm() throws Exception {
        LeaseKit.open();
        // Detail for C9 with the renter Sun and a 12-month renewal term.
        StandIn.ok("Contract/getDetail", "{\"contract_id\":\"C9\",\"contractInfo\":{\"house_address\":\"Room 909\","
                + "\"subdistrict_name\":\"Garden\"},\"userInfo\":{\"user_id\":\"U9\",\"user_name\":\"Sun\",\"user_mobile\":\"13600000000\"},"
                + "\"renewData\":{\"term_data\":\"2027-01-01 ~ 2027-12-31\",\"expected_month\":12,\"expected_days\":0}}");
        // The renewal list opens a tenant's application this way.
        RenewApplyActivity.Companion.startActivity(LeaseKit.host(), "C9");
        RenewApplyActivity apply = StandIn.startedActivity(RenewApplyActivity.class);
        StandIn.waitFor("the renter", () -> LeaseKit.text(apply.getWindow().getDecorView(), R.id.tvTenantNameValue).equals("Sun"));

        // tvRenew starts RenewEditActivity; only the Intent is read, checking that contractId C9
        // is passed on.
        apply.findViewById(R.id.tvRenew).performClick();
        Intent edit = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(RenewEditActivity.class.getName(), edit.getComponent().getClassName());
        assertEquals("C9", edit.getStringExtra("contractId"));
    }

    @Test
    public void aRenewalApplicationThatFailsToLoadOffersARetry() throws Exception {
        LeaseKit.open();
        // StandIn.reply sends this body with code 500 in place of a normal reply.
        StandIn.reply("Contract/getDetail", "{\"code\":500,\"msg\":\"busy\"}");
        RenewApplyActivity.Companion.startActivity(LeaseKit.host(), "C9");
        RenewApplyActivity apply = StandIn.startedActivity(RenewApplyActivity.class);
        StandIn.waitForRequest("Contract/getDetail");
        // The error layout may not exist until the failure is handled, hence the null check before
        // isShown.
        StandIn.waitFor("the retry page", () -> apply.findViewById(R.id.error_view_layout) != null
                && apply.findViewById(R.id.error_view_layout).isShown());
    }
}
