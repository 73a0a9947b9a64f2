/*
 * Covers the meter application and both signing screens. The contract upload counts picked photos
 * out of 12 and refuses to submit with none. With a photo, it uploads the image first, then posts
 * the returned file name with the transfer id. Each signing screen refuses to sign until its agree
 * box is checked, then posts signMeterAgreement with agreement_type 1 or 2. The first then starts
 * ApplySuccessActivity, and the second closes with RESULT_OK.
 */
package com.bradevik.landlord.device.meter.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.bradevik.basic.ui.AlbumActivity;
import com.bradevik.basic.ui.dialog.BottomSheetListDialogFragment;
import com.bradevik.componentservice.StandIn;
import com.bradevik.house.Screens;
import com.bradevik.landlord.R;
import com.bradevik.landlord.device.Screen;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

/** Applying for meters (the house's papers) and signing the meter agreements. */
@RunWith(RobolectricTestRunner.class)
public class MeterApplyAndSignTest {

    @Before
    public void pointAppAtServer() throws Exception {
        StandIn.pointAppAtServer();
    }

    @Test
    public void theApplicationNeedsAContractPhoto() {
        // The subdistrictName extra is shown as the house name, and the counter starts at 0 of 12.
        MeterContractUploadActivity upload = Screen.open(MeterContractUploadActivity.class, "/deviceModule/uploadCertificateOfHouse",
                "houseId", "31", "subdistrictName", "Green Court", "detailAddress", "2-301");
        assertEquals("Green Court", upload.tvHouseName.getText().toString());
        assertEquals("包租合同上传(0/12)", upload.tvContractImgCount.getText().toString());
        // With no photo picked, submit stops at the toast, so this test needs no server reply.
        upload.tvContractSubmit.performClick();
        assertEquals("请选择合同照片！", Screen.toast());
    }

    @Test
    public void submitsTheContractPhotoOfATransferOpenedWithoutAHouse() throws Exception {
        StandIn.photos("contract1.png");
        // The temporary upload returns img_name c1.png. That returned name, not the local file
        // name, is what uploadChanquanImg must send as hetongImgs.
        StandIn.ok("Task/uploadFeedbackTempImg", "{\"img_name\":\"c1.png\",\"domain_url\":\"https://img.test/\"}");
        StandIn.ok("Task/uploadChanquanImg", "\"\"");
        // Opened with only to_transfer_co_id, which the submit sends in place of a house.
        MeterContractUploadActivity upload = Screen.open(MeterContractUploadActivity.class, "/deviceModule/uploadCertificateOfHouse",
                "to_transfer_co_id", "7");
        Screen.tapText(upload.rvContractImg, "添加照片");
        BottomSheetListDialogFragment choice = Screens.dialog(upload.getSupportFragmentManager(), BottomSheetListDialogFragment.class);
        Screens.tapRow(Screens.shown(choice), "从相册中选择");
        // The album intent is peeked before startedActivity takes it, because the same intent is
        // needed to hand the album's result back below.
        Intent albumIntent = Shadows.shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
        AlbumActivity album = StandIn.startedActivity(AlbumActivity.class);
        Screens.waitFor("the album's photo", () -> album.findViewById(R.id.tvChoiceStatus) != null);
        Screen.tap(album.findViewById(R.id.tvChoiceStatus));
        Screen.tap(album.findViewById(R.id.tvSubmit));
        // Robolectric does not return results between activities by itself, so the album's result
        // intent is delivered to the upload screen by hand.
        Shadows.shadowOf(upload).receiveResult(albumIntent, Activity.RESULT_OK, Shadows.shadowOf(album).getResultIntent());
        // One picked photo moves the counter to 1 of 12; contentEquals compares with the
        // TextView's CharSequence directly.
        Screens.waitFor("the picked photo", () -> "包租合同上传(1/12)".contentEquals(upload.tvContractImgCount.getText()));

        upload.tvContractSubmit.performClick();
        StandIn.waitForRequest("Task/uploadChanquanImg");
        String sent = StandIn.request("Task/uploadChanquanImg");
        assertTrue(sent, sent.contains("hetongImgs=c1.png") && sent.contains("to_transfer_co_id=7"));
    }

    @Test
    public void signsTheMeterAgreementOnceItIsAgreedTo() throws Exception {
        StandIn.ok("Meter/signMeterAgreement", "\"\"");
        // The document URL points at the StandIn host, and the page title is checked below.
        MeterSignWebActivity sign = Screen.open(MeterSignWebActivity.class, "/deviceModule/meterSignAgreement",
                "mDocumentUrl", StandIn.url() + "landweb/meter-agreement");
        assertTrue(Screen.texts(sign).contains("智能电表使用协议"));
        // With the box unchecked, signing stops at a snackbar, and no signMeterAgreement request
        // goes out.
        sign.tvSign.performClick();
        assertEquals("请先阅读并同意以上协议", StandIn.snackbar(sign));
        assertEquals(null, StandIn.request("Meter/signMeterAgreement"));

        sign.cbAgree.setChecked(true);
        sign.tvSign.performClick();
        StandIn.waitForRequest("Meter/signMeterAgreement");
        assertTrue(StandIn.request("Meter/signMeterAgreement").contains("agreement_type=1"));
        // The next activity is peeked while waiting, so the later getNextStartedActivity still
        // finds it.
        StandIn.waitFor("the applied page", () -> Shadows.shadowOf(sign).peekNextStartedActivity() != null);
        assertEquals(ApplySuccessActivity.class.getName(), Shadows.shadowOf(sign).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void signsTheInstallationSheetItLoaded() throws Exception {
        // The reply's sheet_id S-9 is distinct from the sheetId extra 9. The extra goes out as
        // meter_worksheet_id, and S-9 is sent later as sheet_id.
        StandIn.ok("Meter/getMeterConfirmReceive", "{\"sheet_id\":\"S-9\",\"fdd_view_url\":\"" + StandIn.url() + "landweb/sheet\"}");
        StandIn.ok("Meter/signMeterAgreement", "\"\"");
        MeterSubscribeSignActivity sheet = Screen.open(MeterSubscribeSignActivity.class, "/deviceModule/meterSignExtraAgreement",
                "sheetId", "9");
        StandIn.waitForRequest("Meter/getMeterConfirmReceive");
        assertTrue(StandIn.request("Meter/getMeterConfirmReceive").contains("meter_worksheet_id=9"));
        // Unchecked, the sign button only shows the snackbar.
        sheet.signButton.performClick();
        assertEquals("请先阅读并同意《电子合同签署协议》", StandIn.snackbar(sheet));

        sheet.agreeCheckBox.setChecked(true);
        sheet.signButton.performClick();
        StandIn.waitForRequest("Meter/signMeterAgreement");
        String sent = StandIn.request("Meter/signMeterAgreement");
        // agreement_type=2 marks this as the second kind of agreement, next to the sheet_id taken
        // from the loaded reply.
        assertTrue(sent, sent.contains("agreement_type=2") && sent.contains("sheet_id=S-9"));
        StandIn.waitFor("the sheet closes", sheet::isFinishing);
        assertEquals("签署成功", Screen.toast());
        // Signing succeeds by closing the screen with a toast and RESULT_OK.
        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(sheet).getResultCode());
    }
}
