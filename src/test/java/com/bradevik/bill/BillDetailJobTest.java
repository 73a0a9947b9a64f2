/*
 * These tests open the unpaid-bill and received-bill detail screens through the router and act on
 * the unpaid bill. They mark it paid offline with a date dialog and then a channel sheet, drop it,
 * and add a note with or without a photo. They also edit a discount. DETAIL is a template:
 * openDetail fills its is_access_14 value, so a test chooses whether confirming is allowed, and
 * some tests edit the template with exact-substring replaces. The note flow depends on order: the
 * remark screen saves, returns RESULT_OK, and the detail reloads from whatever getBillDetail reply
 * is registered at that moment. find searches any view tree by exact text. The discount test sets
 * the static FlagHolder.flag and restores it in a finally block.
 */
package com.bradevik.bill;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import api.params.FlagHolder;

import com.bradevik.basic.altertdialog.AlterDialogFragment;
import com.bradevik.basic.router.Router;
import com.bradevik.basic.ui.AlbumActivity;
import com.bradevik.basic.ui.dialog.BottomSheetListDialogFragment;
import com.bradevik.bill.ui.complete.CompleteBillActivity;
import com.bradevik.bill.ui.unpaid.EditRemarkActivity;
import com.bradevik.bill.ui.unpaid.UnpaidBillDetailActivity;
import com.bradevik.componentservice.StandIn;
import com.bradevik.componentservice.dialog.DateRenterHouseDialogFragment;

import start.AppRun;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.Random;

import javax.imageio.ImageIO;

/**
 * Job 42: an unpaid bill's detail by its route, marked paid offline (date, then channel), dropped, and noted; a
 * received bill's detail by its route.
 */
@RunWith(RobolectricTestRunner.class)
public class BillDetailJobTest {

    /**
     * The %d is is_access_14, filled by String.format. Later tests call replace on the exact
     * substrings "describe":"" and "day_type":3, so those must stay verbatim or the replace
     * silently does nothing.
     */
    private static final String DETAIL = "{\"bill_all_id\":\"B1\",\"type\":\"1\",\"contract_id\":\"C9\",\"day\":\"逾期3天\","
            + "\"day_type\":3,\"drop_bill_ability\":\"1\",\"describe\":\"\",\"picture\":[],\"is_access_14\":%d,"
            + "\"userInfo\":{\"user_name\":\"Wang\",\"user_mobile\":\"13912345678\",\"house_address\":\"Sunny Court 3-101\"},"
            + "\"date_list\":{\"name\":\"账单日期\",\"list\":[{\"date_name\":\"账期\",\"date_value\":\"05-01至05-31\"}]}}";

    @Before
    public void pointAppAtServer() throws Exception {
        BillTests.prepare();
    }

    @After
    public void releaseClicks() throws Exception {
        BillTests.release();
    }

    /**
     * mayConfirm is 1 to allow confirming and 0 to refuse it. The BILL_ALL_ID and entrance extras
     * come back as the "bill_all_id" and "entrance" parameters. The wait matches the tenant label
     * with its prefix, not the bare user_name.
     */
    private static UnpaidBillDetailActivity openDetail(int mayConfirm) throws Exception {
        StandIn.ok("Bill/getBillDetail", String.format(DETAIL, mayConfirm));
        Bundle bundle = new Bundle();
        bundle.putString("BILL_ALL_ID", "B1");
        bundle.putInt("UnpaidBillDetailEntrance", 1);
        Router.getInstance().navigateWithBundle("/billModule/unreceiveBillDetail", bundle);
        UnpaidBillDetailActivity detail = StandIn.startedActivity(UnpaidBillDetailActivity.class);
        StandIn.waitFor("the detail", () -> {
            TextView name = detail.findViewById(R.id.tvTenantName);
            return name != null && "租客姓名：Wang".equals(name.getText().toString());
        });
        return detail;
    }

    @Test
    public void showsAnUnpaidBillAndMarksItPaidOffline() throws Exception {
        StandIn.ok("Bill/offLinePay", "\"\"");
        UnpaidBillDetailActivity detail = openDetail(1);
        assertEquals("B1", BillTests.param("Bill/getBillDetail", "bill_all_id"));
        assertEquals("1", BillTests.param("Bill/getBillDetail", "entrance"));
        // The 11-digit mobile is shown with its middle four digits masked.
        assertEquals("联系电话：139****5678", ((TextView) detail.findViewById(R.id.tvTenantPhone)).getText().toString());
        assertEquals("逾期3天", ((TextView) detail.findViewById(R.id.tvOverdue)).getText().toString());
        assertEquals("编辑备注", ((TextView) detail.findViewById(R.id.tvEditRemark)).getText().toString());
        // the toolbar's 查看租约 reads on the light bar
        TextView lease = ((com.bradevik.basic.widgets.BltToolbar) detail.findViewById(R.id.mToolbar)).getMenuView(0);
        assertEquals("查看租约", lease.getText().toString());
        // The colour is compared with the resource value, so a toolbar that keeps its default text
        // colour fails here.
        assertEquals(detail.getColor(R.color.blue_4e8cee), lease.getCurrentTextColor());

        // The date dialog is a fragment that is shown through posted work, so the looper is idled
        // before BillTests.shown can find it.
        detail.findViewById(R.id.tvConfirm).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        DateRenterHouseDialogFragment date = BillTests.shown(detail, DateRenterHouseDialogFragment.class);
        // Accepting the preselected date moves on to the channel sheet.
        date.confirmButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        BottomSheetListDialogFragment channels = BillTests.shown(detail, BottomSheetListDialogFragment.class);
        RecyclerView rows = channels.getDialog().findViewById(R.id.rv_list);
        // Row 1 is checked to be the cash row before it is tapped. That choice is sent as
        // off_line_pay_channel "115".
        assertEquals("现金", ((TextView) rows.getChildAt(1).findViewById(R.id.tv_text)).getText().toString());
        rows.getChildAt(1).performClick();

        StandIn.waitForRequest("Bill/offLinePay");
        assertEquals("B1", BillTests.param("Bill/offLinePay", "bill_all_id"));
        assertEquals("1", BillTests.param("Bill/offLinePay", "type"));
        assertEquals("115", BillTests.param("Bill/offLinePay", "off_line_pay_channel"));
        // trade_time comes from the date picked at run time, so only its presence is checked.
        assertTrue(BillTests.param("Bill/offLinePay", "trade_time") != null);
        StandIn.waitFor("the screen closes", detail::isFinishing);
        assertEquals("线下核销完成", StandIn.toast());
    }

    @Test
    public void withoutThePermissionConfirmingOnlyExplains() throws Exception {
        // With is_access_14 at 0, confirming must not open the date dialog.
        UnpaidBillDetailActivity detail = openDetail(0);
        detail.findViewById(R.id.tvConfirm).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(null, BillTests.shown(detail, DateRenterHouseDialogFragment.class));
        // StandIn.log holds a single entry after the tap, so confirming added no request.
        assertTrue(StandIn.log().size() == 1);
        // The refusal tip is searched for by its exact text in the latest dialog's window.
        TextView message = find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "该账单暂不能确认");
        assertTrue("the tip is shown", message != null);
    }

    @Test
    public void dropsAnUnpaidBill() throws Exception {
        StandIn.ok("Bill/dropLandBill", "\"\"");
        UnpaidBillDetailActivity detail = openDetail(1);
        detail.findViewById(R.id.tvObsolete).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The right button of the confirm dialog is the one that sends dropLandBill. The screen
        // then closes and shows its toast.
        ShadowDialog.getLatestDialog().findViewById(R.id.custom_dialog_rightbtn).performClick();
        StandIn.waitForRequest("Bill/dropLandBill");
        assertEquals("B1", BillTests.param("Bill/dropLandBill", "bill_all_id"));
        StandIn.waitFor("the screen closes", detail::isFinishing);
        assertEquals("账单删除成功", StandIn.toast());
    }

    @Test
    public void notesABillAndShowsTheNote() throws Exception {
        StandIn.ok("Bill/saveBillLog", "\"\"");
        UnpaidBillDetailActivity detail = openDetail(1);
        detail.findViewById(R.id.tvEditRemark).performClick();
        // The start intent is kept so it can be handed back as the request intent when the note
        // screen's result is delivered.
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
        EditRemarkActivity remark = StandIn.startedActivity(EditRemarkActivity.class);
        ((EditText) remark.findViewById(R.id.mEtRemark)).setText("Paid half in cash");
        remark.findViewById(R.id.mTvSave).performClick();
        StandIn.waitForRequest("Bill/saveBillLog");
        assertEquals("B1", BillTests.param("Bill/saveBillLog", "bill_all_id"));
        assertEquals("Paid half in cash", BillTests.param("Bill/saveBillLog", "describe"));
        StandIn.waitFor("the note screen closes", remark::isFinishing);
        // RESULT_OK is what makes the detail screen reload.
        assertEquals(Activity.RESULT_OK, shadowOf(remark).getResultCode());

        // back on the detail, the bill is loaded again with its note
        StandIn.ok("Bill/getBillDetail", String.format(DETAIL, 1).replace("\"describe\":\"\"", "\"describe\":\"Paid half in cash\""));
        // The reply with the filled describe is registered just before the result is delivered,
        // because the reload triggered by the result reads whatever reply is current.
        shadowOf(detail).receiveResult(started, Activity.RESULT_OK, null);
        StandIn.waitFor("the note", () -> "Paid half in cash".equals(
                ((TextView) detail.findViewById(R.id.tvEditRemark)).getText().toString()));
    }

    @Test
    public void aNotesPhotoFromTheAlbumIsSentAsPicked() throws Exception {
        StandIn.ok("Bill/saveBillLog", "\"\"");
        // a photo over 800 KiB in the album; the note's picker does not compress
        StandIn.photos();
        // 700 × 700 pixels of seeded random colour come to 1,470,000 raw bytes, and PNG cannot
        // shrink noise much, so the file stays over the 800 KiB named above. Seed 1 makes the file
        // identical on every run.
        BufferedImage noise = new BufferedImage(700, 700, BufferedImage.TYPE_INT_RGB);
        Random random = new Random(1);
        for (int x = 0; x < 700; x++) {
            for (int y = 0; y < 700; y++) {
                noise.setRGB(x, y, random.nextInt());
            }
        }
        // AppRun.newPhoto places the file where the album screen lists it, and ImageIO then writes
        // the noise into it.
        File photo = AppRun.newPhoto(RuntimeEnvironment.getApplication(), "receipt.png", "image/png");
        ImageIO.write(noise, "png", photo);
        UnpaidBillDetailActivity detail = openDetail(1);
        detail.findViewById(R.id.tvEditRemark).performClick();
        EditRemarkActivity remark = StandIn.startedActivity(EditRemarkActivity.class);
        find(remark.getWindow().getDecorView(), "添加照片").performClick();
        shadowOf(Looper.getMainLooper()).idle();
        BottomSheetListDialogFragment source = BillTests.shown(remark, BottomSheetListDialogFragment.class);
        View row = find(source.getDialog().getWindow().getDecorView(), "从相册中选择");
        // The click handler sits on the list item and not on its label, so the label's ancestors
        // are walked up to the view that sits directly under the RecyclerView.
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        row.performClick();
        // The album's start intent is kept so its result can be routed back to the remark screen.
        Intent albumIntent = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
        AlbumActivity album = StandIn.startedActivity(AlbumActivity.class);
        RecyclerView picks = album.findViewById(R.id.rvPhotos);
        // The album shows exactly one photo, the one written above.
        StandIn.waitFor("the album's photo", () -> picks.getChildCount() == 1);
        BillTests.tap(picks.getChildAt(0).findViewById(R.id.tvChoiceStatus));
        BillTests.tap(album.findViewById(R.id.tvSubmit));
        // Robolectric does not pass the album's result on by itself, so it is handed to the remark
        // screen here.
        shadowOf(remark).receiveResult(albumIntent, Activity.RESULT_OK, shadowOf(album).getResultIntent());
        // The counter shows one photo out of a limit of six.
        StandIn.waitFor("the picked photo", () -> find(remark.getWindow().getDecorView(), "图片凭证（1/6）") != null);

        remark.findViewById(R.id.mTvSave).performClick();
        StandIn.waitForRequest("Bill/saveBillLog");
        String sent = StandIn.request("Bill/saveBillLog");
        // The request text must contain the file's exact byte length, which shows the photo is
        // sent as picked and not re-encoded.
        assertTrue(sent, sent.contains(" " + photo.length() + " bytes>"));
    }

    @Test
    public void showsAReceivedBill() throws Exception {
        StandIn.ok("Bill/getHeadBillDetail", "{\"head_id\":\"H7\",\"bill_all_id\":\"B1\",\"total_amount\":\"1000.00\","
                + "\"pay_desc\":\"微信\",\"payee\":\"Acme\",\"bill_date\":\"2024-05-01至2024-05-31\",\"describe\":\"ok\","
                + "\"userInfo\":{\"user_name\":\"Wang\",\"user_mobile\":\"13912345678\",\"house_address\":\"Sunny Court 3-101\"},"
                + "\"invoice_info_list\":[{\"title\":\"电子发票\",\"content\":\"May rent\",\"status_str\":\"开票中\",\"url\":\"\"}]}");
        Bundle bundle = new Bundle();
        bundle.putString("headId", "H7");
        bundle.putString("contractId", "C9");
        // The headId extra is sent as "head_id". contractId is passed but is not asserted
        // anywhere.
        Router.getInstance().navigateWithBundle("/billModule/receiveBillDetail", bundle);
        CompleteBillActivity bill = StandIn.startedActivity(CompleteBillActivity.class);
        StandIn.waitFor("the receipt", () -> {
            TextView total = bill.findViewById(R.id.tvTotalMoneyValue);
            // The total is shown with a ¥ prefix added to the reply's total_amount.
            return total != null && "¥1000.00".equals(total.getText().toString());
        });
        assertEquals("H7", BillTests.param("Bill/getHeadBillDetail", "head_id"));
        assertEquals("租客姓名：Wang", ((TextView) bill.findViewById(R.id.tvTenantName)).getText().toString());
        // The bill period is shown with a label prefixed to bill_date.
        assertEquals("账期2024-05-01至2024-05-31", ((TextView) bill.findViewById(R.id.tvBillStartToEnd)).getText().toString());
        assertEquals("Acme", ((TextView) bill.findViewById(R.id.tvPayeeValue)).getText().toString());
        RecyclerView invoices = bill.findViewById(R.id.rv_invoice);
        assertEquals("电子发票", ((TextView) invoices.getChildAt(0).findViewById(R.id.tvInvoiceTitle)).getText().toString());
    }

    /**
     * Searches the tree depth first, checking each view before its children, and returns the first
     * TextView whose whole text equals text. A view that only contains the text does not match.
     * Returns null if nothing matches.
     */
    private static TextView find(android.view.View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return (TextView) view;
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                TextView found = find(((android.view.ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void agreesADiscountOnASelfRunFlatsBill() throws Exception {
        // the home page's company check marks a self-run flat (FlagHolder)
        FlagHolder.flag = "1";
        // FlagHolder.flag is static and shared by every test in the run, so the finally block sets
        // it back to "0" even when an assertion fails.
        try {
            StandIn.ok("Bill/editSelfApartmentCoupon", "\"\"");
            // Coupon fields are spliced in after day_type. able_edit_bind_coupon 1 is what makes
            // the edit icon visible, and bind_coupon_id K4 is the id sent back with the new
            // amount.
            StandIn.ok("Bill/getBillDetail", String.format(DETAIL, 1).replace("\"day_type\":3,",
                    "\"day_type\":3,\"bind_coupon_id\":\"K4\",\"bind_coupon_amount\":\"20\",\"able_edit_bind_coupon\":1,"));
            Bundle bundle = new Bundle();
            bundle.putString("BILL_ALL_ID", "B1");
            // No entrance extra is passed here, unlike openDetail.
            Router.getInstance().navigateWithBundle("/billModule/unreceiveBillDetail", bundle);
            UnpaidBillDetailActivity detail = StandIn.startedActivity(UnpaidBillDetailActivity.class);
            View edit = BillTests.view(detail, R.id.iv_coupon_fee);
            StandIn.waitFor("the discount", () -> edit.getVisibility() == View.VISIBLE);
            assertEquals("¥20", ((TextView) detail.findViewById(R.id.tv_coupon_fee)).getText().toString());

            edit.performClick();
            shadowOf(Looper.getMainLooper()).idle();
            AlterDialogFragment input = BillTests.shown(detail, AlterDialogFragment.class);
            EditText amount = input.getDialog().findViewById(R.id.et_content);
            TextView confirm = input.getDialog().findViewById(R.id.blt_tv_positive);
            // not a number: nothing is sent
            amount.setText(".");
            // "." is not a number, so the dialog shows its notice in place and sends no request.
            confirm.performClick();
            assertEquals("请正确输入约定优惠金额", ((TextView) input.getDialog().findViewById(R.id.tv_notice)).getText().toString());
            assertEquals(null, StandIn.request("Bill/editSelfApartmentCoupon"));

            amount.setText("30");
            // A valid amount is sent with the coupon id, and the screen then shows it with a ¥
            // prefix.
            confirm.performClick();
            StandIn.waitForRequest("Bill/editSelfApartmentCoupon");
            assertEquals("K4", BillTests.param("Bill/editSelfApartmentCoupon", "bind_coupon_id"));
            assertEquals("30", BillTests.param("Bill/editSelfApartmentCoupon", "bind_coupon_amount"));
            StandIn.waitFor("the new discount", () -> "¥30".equals(((TextView) detail.findViewById(R.id.tv_coupon_fee)).getText().toString()));
        } finally {
            FlagHolder.flag = "0";
        }
    }
}
