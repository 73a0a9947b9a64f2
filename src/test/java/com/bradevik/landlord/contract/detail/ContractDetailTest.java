/*
 * Opens ContractDetailActivity by route with the DETAIL reply before each test. It waits for both
 * the renter header and the remarks on the lease tab, a ContractInfoFragment found among the
 * screen's fragments. The tests delete the lease through the refused-then-forced path, edit
 * remarks or confirm paper photos and hand the result back, or reload without contractInfo. The
 * helpers find the lease tab, its bottom buttons, the dialog in the tab's child fragments, and
 * views by label, idling the main looper so fragment transactions have run.
 */
package com.bradevik.landlord.contract.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Bundle;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.bradevik.basic.R;
import com.bradevik.basic.altertdialog.AlterDialogFragment;
import com.bradevik.basic.router.Router;
import com.bradevik.componentservice.StandIn;
import com.bradevik.landlord.contract.LeaseKit;
import com.bradevik.landlord.contract.detail.view.ContractDetailActivity;
import com.bradevik.landlord.contract.detail.view.ContractInfoFragment;
import com.bradevik.landlord.contract.detail.view.PreviewPhotoActivity;
import com.elvalio.baseui.dialog.BltMessageDialog;
import com.bradevik.landlord.contract.remarks.ContractRemarksActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Lease detail (job 32): the lease opened through its route shows the renter the server sends; deleting it, when the
 * plain delete is refused, offers the forced delete, which closes the screen.
 */
@RunWith(RobolectricTestRunner.class)
public class ContractDetailTest {

    /**
     * Two bottom buttons, delete first and confirm second; tests tap them by index 0 and 1, so the
     * order matters. The single paper photo is what the preview must list.
     */
    private static final String DETAIL = "{\"contract_id\":\"C5\",\"contractInfo\":{\"contract_type\":\"1\",\"contract_status\":\"1\","
                + "\"house_id\":\"H2\",\"contract_describe\":\"keys under the mat\","
            + "\"contract_photo\":[{\"photo_url\":\"http://127.0.0.1:1/paper.jpg\"}]},\"userInfo\":{\"user_id\":\"U1\",\"user_name\":\"Li\",\"user_mobile\":\"13900000000\",\"can_call_mobile\":1,\"overdue_days\":0,\"end_days\":30},"
                + "\"bottom_btn\":[{\"title\":\"删除租约\",\"btn_type\":\"delete_contract\",\"bg_color\":\"#FF5500\"},"
            + "{\"title\":\"确认租约\",\"btn_type\":\"confirm_contract\",\"bg_color\":\"#4E8CEE\"}]}";

    private ContractDetailActivity screen;

    @Before
    public void open() throws Exception {
        LeaseKit.open();
        StandIn.ok("Contract/getDetail", DETAIL);
        Bundle extras = new Bundle();
        extras.putString("contractId", "C5");
        Router.getInstance().navigateWithBundle("/contractModule/contractDetail", extras);
        screen = StandIn.startedActivity(ContractDetailActivity.class);
        StandIn.waitForRequest("Contract/getDetail");
        LeaseKit.waitFor("the renter", () -> screen.tvName.getText().toString().contains("Li"));
        // Both the header and the lease tab are awaited, so every test starts with each of them
        // filled.
        LeaseKit.waitFor("the lease tab", () -> remarks().getText().toString().equals("keys under the mat"));
    }

    private TextView remarks() {
        // requireView throws if the tab has no view yet. Landlord ids are written in full because
        // R in this file is the basic module's.
        return infoFragment().requireView().findViewById(com.bradevik.landlord.R.id.bltTvRemarks);
    }

    @Test
    public void showsTheLeaseOfTheRoute() throws Exception {
        assertTrue(StandIn.request("Contract/getDetail").contains("contract_id=C5"));
        assertEquals("姓名    Li", screen.tvName.getText().toString());
        assertEquals("电话    13900000000", screen.tvTel.getText().toString());
    }

    @Test
    public void aRefusedDeleteOffersTheForcedOneWhichClosesTheLease() throws Exception {
        ContractInfoFragment info = infoFragment();
        // Waits for a finished layout with both buttons in one row: the second has a positive left
        // edge and the same top as the first.
        LeaseKit.waitFor("the delete and confirm buttons side by side", () -> buttons(info).getChildCount() == 2
                && buttons(info).getChildAt(1).getLeft() > 0 && buttons(info).getChildAt(0).getTop() == buttons(info).getChildAt(1).getTop());
        // A reply with code 1 and a message, which the screen must treat as a refusal of the plain
        // delete.
        StandIn.reply("Contract/delContract", "{\"code\":1,\"msg\":\"有未结账单\",\"result\":\"\"}");
        buttons(info).getChildAt(0).performClick();
        confirm(info);
        // the stand-in reads its reply only when it answers, so the refusal stays until the screen has shown it
        LeaseKit.waitFor("the forced-delete question", () -> dialog(info) != null
                && LeaseKit.text(dialog(info).getDialog().getWindow().getDecorView(), R.id.tv_content).contains("强制删除"));
        // request gives the latest call to a path: here the first, plain delete with force_del=0;
        // after the second confirm it is the forced one.
        assertTrue(StandIn.request("Contract/delContract").contains("force_del=0"));

        StandIn.ok("Contract/delContract", "\"ok\"");
        confirm(info);
        LeaseKit.waitFor("the screen closes", screen::isFinishing);
        assertTrue(StandIn.request("Contract/delContract").contains("force_del=1"));
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
    }

    @Test
    public void remarksAreEditedAndTheLeaseReloaded() throws Exception {
        remarks().performClick();
        ContractRemarksActivity remarks = StandIn.startedActivity(ContractRemarksActivity.class);
        EditText text = remarks.findViewById(com.bradevik.landlord.R.id.mEtRemark);
        assertEquals("keys under the mat", text.getText().toString());

        StandIn.ok("Contract/saveContractLog", "\"\"");
        text.setText("keys with the guard");
        remarks.findViewById(com.bradevik.landlord.R.id.mTvSave).performClick();
        StandIn.waitForRequest("Contract/saveContractLog");
        // The body is URL-encoded, so it is decoded before looking for the typed text with its
        // spaces.
        String sent = java.net.URLDecoder.decode(StandIn.request("Contract/saveContractLog"), "UTF-8");
        assertTrue(sent, sent.contains("contract_id=C5") && sent.contains("keys with the guard"));
        LeaseKit.waitFor("the remarks close", remarks::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(remarks).getResultCode());

        int before = count("Contract/getDetail");
        // Robolectric does not deliver results between activities by itself, so the remarks' start
        // intent is handed back to the detail screen as an OK result. The reload is then seen as a
        // getDetail count above the one before.
        shadowOf(screen).receiveResult(shadowOf(screen).getNextStartedActivityForResult().intent, Activity.RESULT_OK, null);
        LeaseKit.waitFor("the lease reloads", () -> count("Contract/getDetail") > before);
    }

    @Test
    public void thePaperContractPhotosAreConfirmedAndTheLeaseReloaded() throws Exception {
        ContractInfoFragment info = infoFragment();
        LeaseKit.waitFor("the confirm button", () -> buttons(info).getChildCount() == 2);
        buttons(info).getChildAt(1).performClick();
        PreviewPhotoActivity photos = StandIn.startedActivity(PreviewPhotoActivity.class);
        assertEquals(1, photos.getPhotoList().size());

        StandIn.ok("Contract/confirmPaperContract", "\"\"");
        photos.findViewById(com.bradevik.landlord.R.id.tvConfirm).performClick();
        // Idling lets the confirm dialog fragment be added before it is looked up by tag.
        shadowOf(Looper.getMainLooper()).idle();
        BltMessageDialog question = (BltMessageDialog) photos.getSupportFragmentManager().findFragmentByTag("confirmDialog");
        tapShown(question.getDialog().getWindow().getDecorView(), "确认");
        StandIn.waitForRequest("Contract/confirmPaperContract");
        assertTrue(StandIn.request("Contract/confirmPaperContract").contains("contract_id=C5"));
        LeaseKit.waitFor("the photos close", photos::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(photos).getResultCode());

        int before = count("Contract/getDetail");
        shadowOf(screen).receiveResult(shadowOf(screen).getNextStartedActivityForResult().intent, Activity.RESULT_OK, null);
        LeaseKit.waitFor("the lease reloads", () -> count("Contract/getDetail") > before);
    }

    @Test
    public void aReloadWithoutContractInfoStillShowsTheRenter() throws Exception {
        StandIn.ok("Contract/getDetail", "{\"contract_id\":\"C5\",\"userInfo\":{\"user_id\":\"U1\",\"user_name\":\"Wang\","
                + "\"user_mobile\":\"13900000000\",\"can_call_mobile\":1,\"overdue_days\":0,\"end_days\":30}}");
        // The reload reply has no contractInfo. The header must take the new renter while the tab
        // keeps the remarks from the first load.
        screen.retryLoading();
        LeaseKit.waitFor("the renter of the reload", () -> screen.tvName.getText().toString().contains("Wang"));
        assertEquals("keys under the mat", remarks().getText().toString());
    }

    /** Taps the one shown view that reads this label, as a person would; fails if none or several show it. */
    private static void tapShown(android.view.View root, String label) {
        java.util.List<android.view.View> found = new java.util.ArrayList<>();
        // Walks the view tree with a stack. Groups only push their children and are never matched
        // themselves, so only shown leaf text views can match.
        java.util.ArrayDeque<android.view.View> views = new java.util.ArrayDeque<>(java.util.List.of(root));
        while (!views.isEmpty()) {
            android.view.View view = views.pop();
            if (view instanceof ViewGroup) {
                for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) views.push(((ViewGroup) view).getChildAt(i));
            } else if (view.isShown() && view instanceof TextView && label.contentEquals(((TextView) view).getText())) {
                found.add(view);
            }
        }
        // Zero or several matches fail here, before any click.
        assertEquals("shown views that read " + label, 1, found.size());
        found.get(0).performClick();
        // Idling lets work posted by the click run before the caller checks anything.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static int count(String path) {
        try {
            int n = 0;
            for (String line : StandIn.log()) {
                // The third tab-separated field of a log line is the path with a leading slash,
                // for example "/Contract/getDetail". A line with fewer than three fields throws.
                if (line.split("\t")[2].equals("/" + path)) {
                    n++;
                }
            }
            return n;
        } catch (java.io.IOException e) {
            // An unreadable log yields −1 rather than a count.
            return -1;
        }
    }

    private ContractInfoFragment infoFragment() {
        // Returns the first ContractInfoFragment among the screen's fragments, or fails the test
        // if there is none.
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
            if (f instanceof ContractInfoFragment) {
                return (ContractInfoFragment) f;
            }
        }
        throw new AssertionError("no lease tab");
    }

    private static ViewGroup buttons(ContractInfoFragment info) {
        return info.requireView().findViewById(com.bradevik.landlord.R.id.llBottomButtons);
    }

    private static AlterDialogFragment dialog(ContractInfoFragment info) {
        // Idles first so pending fragment transactions have landed. It then keeps the last added
        // AlterDialogFragment whose dialog is showing, or null if none.
        shadowOf(Looper.getMainLooper()).idle();
        AlterDialogFragment shown = null;
        for (Fragment f : info.getChildFragmentManager().getFragments()) {
            if (f instanceof AlterDialogFragment && f.isAdded() && ((AlterDialogFragment) f).getDialog() != null
                    && ((AlterDialogFragment) f).getDialog().isShowing()) {
                shown = (AlterDialogFragment) f;
            }
        }
        return shown;
    }

    private static void confirm(ContractInfoFragment info) {
        // Throws NullPointerException if no dialog is showing; the idle afterwards lets the
        // confirmed action run.
        dialog(info).getDialog().findViewById(R.id.blt_tv_positive).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
