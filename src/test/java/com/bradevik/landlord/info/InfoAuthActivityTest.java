package com.bradevik.landlord.info;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.bradevik.componentservice.StandIn;
import com.bradevik.landlord.R;
import com.bradevik.landlord.contract.idphoto.UploadIdPhotoActivity;
import com.bradevik.landlord.device.Screen;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;

/** The landlord's real-name check: the ID card read by OCR, and the other papers uploaded as photos. */
@RunWith(RobolectricTestRunner.class)
public class InfoAuthActivityTest {

    private InfoAuthActivity auth;

    @Before
    public void openTheCheck() throws Exception {
        StandIn.pointAppAtServer();
        StandIn.ok("Index/getObjectStorageConfig", "{\"type\":1,\"bucket\":\"papers\",\"secret_id\":\"id\",\"secret_key\":\"key\","
                + "\"token\":\"t\",\"start_date\":\"0\",\"expiration\":\"4102444800\"}");
        StandIn.ok("User/realNameAuthenticationStatus", "{\"idcard_auth_status\":2,\"gatpass_auth_status\":0}");
        auth = Screen.open(InfoAuthActivity.class, "/userInfoModule/infoAuthIndex");
        StandIn.waitFor("the states", () -> "已过期".equals(text(R.id.bltTvIdCardAuthStatus)));
        assertEquals("未认证", text(R.id.bltTvOtherPapersAuthStatus));
    }

    private String text(int id) {
        return ((TextView) auth.findViewById(id)).getText().toString();
    }

    @Test
    public void readsTheIdCardOnceTheCameraIsAllowed() throws Exception {
        Screen.tapText(auth.getWindow().getDecorView(), "已过期");
        assertTrue(Screen.dialogTexts().contains("权限申请说明"));
        assertNull(StandIn.request("Index/createTencentOcrOrder"));

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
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
        Screen.tapText(auth.getWindow().getDecorView(), "未认证");
        Intent photos = shadowOf(auth).getNextStartedActivityForResult().intent;
        assertEquals(UploadIdPhotoActivity.class.getName(), photos.getComponent().getClassName());
        assertTrue(photos.getBooleanExtra("checkPhotoCount", false));

        File front = Files.createTempFile("front", ".jpg").toFile();
        File back = Files.createTempFile("back", ".jpg").toFile();
        shadowOf(auth).receiveResult(photos, Activity.RESULT_OK,
                new Intent().putExtra("front", front.getPath()).putExtra("back", back.getPath()));
        // the storage service is not rebuilt: its stand-in refuses the upload, and the screen says so
        StandIn.waitFor("the outcome", () -> "上传图片失败".equals(Screen.toast()));
        assertNull(StandIn.request("User/ocrResultSubmit"));
    }
}
