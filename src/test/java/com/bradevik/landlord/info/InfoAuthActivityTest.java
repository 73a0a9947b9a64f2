/*
 * Tests the landlord's identity check screen. The setup opens it with object storage settings from
 * the server, the ID card check labelled as status 2 and the other papers as status 0. One test
 * checks that reading the ID card waits for camera permission before an OCR order is asked for.
 * The other walks the other-papers flow: the upload screen, a photo picked from the album for each
 * side, each result handed back to its caller by hand, and the uploaded photos' addresses
 * submitted to the server.
 */
package com.bradevik.landlord.info;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bradevik.basic.ui.AlbumActivity;
import com.bradevik.componentservice.StandIn;
import com.bradevik.landlord.R;
import com.bradevik.landlord.contract.idphoto.UploadIdPhotoActivity;
import com.bradevik.landlord.device.Screen;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The landlord's real-name check: the ID card read by OCR, and the other papers uploaded as photos. */
@RunWith(RobolectricTestRunner.class)
public class InfoAuthActivityTest {

    /**
     * The setup opens this screen once per test, and the tests read it through text.
     */
    private InfoAuthActivity auth;

    @Before
    public void openTheCheck() throws Exception {
        StandIn.pointAppAtServer();
        // The bucket and end_point given here make up the host of the uploaded photos' addresses,
        // papers.ap-guangzhou, which the upload test checks at the end.
        StandIn.ok("Index/getObjectStorageConfig", "{\"type\":1,\"bucket\":\"papers\",\"secret_id\":\"id\",\"secret_key\":\"key\","
                + "\"end_point\":\"ap-guangzhou\",\"token\":\"t\",\"start_date\":\"0\",\"expiration\":\"4102444800\"}");
        // idcard_auth_status 2 and gatpass_auth_status 0 set the two status labels that the setup
        // waits for and checks.
        StandIn.ok("User/realNameAuthenticationStatus", "{\"idcard_auth_status\":2,\"gatpass_auth_status\":0}");
        auth = Screen.open(InfoAuthActivity.class, "/userInfoModule/infoAuthIndex");
        // Waiting on the label makes sure the status reply is shown before any test taps it.
        StandIn.waitFor("the states", () -> "已过期".equals(text(R.id.bltTvIdCardAuthStatus)));
        assertEquals("未认证", text(R.id.bltTvOtherPapersAuthStatus));
    }

    /**
     * Reads the text of a view on the check screen by id; the view must be a TextView.
     */
    private String text(int id) {
        return ((TextView) auth.findViewById(id)).getText().toString();
    }

    @Test
    public void readsTheIdCardOnceTheCameraIsAllowed() throws Exception {
        // Without camera permission, the tap shows the permission explanation dialog and asks for
        // no OCR order.
        Screen.tapText(auth.getWindow().getDecorView(), "已过期");
        assertTrue(Screen.dialogTexts().contains("权限申请说明"));
        assertNull(StandIn.request("Index/createTencentOcrOrder"));

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        // Once the camera is allowed, the same tap asks for an OCR order with scene 3.
        StandIn.ok("Index/createTencentOcrOrder", "{\"orderNo\":\"O-1\",\"appId\":\"app\",\"nonce\":\"n\",\"sign\":\"s\"}");
        Screen.tapText(auth.getWindow().getDecorView(), "已过期");
        StandIn.waitForRequest("Index/createTencentOcrOrder");
        assertTrue(StandIn.request("Index/createTencentOcrOrder").contains("scene=3"));
        // the OCR service is not rebuilt: its stand-in reads no card, so nothing is submitted
        Screen.texts(auth);
        assertNull(StandIn.request("User/ocrResultSubmit"));
    }

    @Test
    public void uploadsThePhotosOfOtherPapers() throws Exception {
        // The album is given one photo, so it shows a single row to pick.
        StandIn.photos("card.png");
        StandIn.ok("User/ocrResultSubmit", "\"\"");
        Screen.tapText(auth.getWindow().getDecorView(), "其他证件");
        // The intent is peeked before the screen is taken so it can later be handed back together
        // with the screen's result.
        Intent papersIntent = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
        UploadIdPhotoActivity papers = StandIn.startedActivity(UploadIdPhotoActivity.class);
        assertTrue(papersIntent.getBooleanExtra("checkPhotoCount", false));

        // each side's picture is tapped and a photo picked from the album for it
        pickPhoto(papers, R.id.iv_id_front);
        pickPhoto(papers, R.id.iv_id_back);
        Screen.tap(papers.findViewById(R.id.blt_tv_confirm));
        // Confirming with both photos picked closes the upload screen.
        assertTrue(papers.isFinishing());
        // Robolectric does not pass results between activities, so the upload screen's result is
        // delivered to the check screen here.
        shadowOf(auth).receiveResult(papersIntent, Activity.RESULT_OK, shadowOf(papers).getResultIntent());

        // the photos are uploaded to the storage the server names, and their addresses submitted
        StandIn.waitForRequest("User/ocrResultSubmit");
        String sent = StandIn.request("User/ocrResultSubmit");
        // The host is the bucket joined to the end_point from the storage settings, followed by
        // the landlord path.
        assertTrue(sent, sent.contains("\"url_frontcard\":\"https://papers.ap-guangzhou/landlord/")
                && sent.contains("\"url_backcard\":\"https://papers.ap-guangzhou/landlord/"));
        // After the submit, the other papers' label changes to its checked state.
        StandIn.waitFor("the papers' state", () -> "已认证".equals(text(R.id.bltTvOtherPapersAuthStatus)));
    }

    /** Taps the papers screen's picture and picks the album's photo for it; the picture shows it. */
    private static void pickPhoto(UploadIdPhotoActivity papers, int picture) {
        ImageView view = papers.findViewById(picture);
        // The drawable from before the tap is kept so the change to the picked photo can be
        // detected.
        Drawable placeholder = view.getDrawable();
        Screen.tap(view);
        Intent albumIntent = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
        AlbumActivity album = StandIn.startedActivity(AlbumActivity.class);
        RecyclerView photos = album.findViewById(R.id.rvPhotos);
        // The album fills its list after opening, so the test waits for its single row.
        StandIn.waitFor("the album's photo", () -> photos.getChildCount() == 1);
        // Tapping the choice mark selects the photo, and submit returns it to the caller.
        Screen.tap(photos.getChildAt(0).findViewById(R.id.tvChoiceStatus));
        Screen.tap(album.findViewById(R.id.tvSubmit));
        // The album's result is handed back to the upload screen by hand, like the upload screen's
        // own result.
        shadowOf(papers).receiveResult(albumIntent, Activity.RESULT_OK, shadowOf(album).getResultIntent());
        // The picture counts as set once its drawable is no longer the one it had before the tap.
        StandIn.waitFor("the picked photo", () -> view.getDrawable() != placeholder);
    }
}
