package com.bradevik.landlord.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.bradevik.landlord.device.Screen;
import com.bradevik.landlord.main.upgrade.UpgradeShowActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The upgraded tenant agreement page (opened from the splash ad): its "查看协议" asks whether the
 * agreement is signed; a signed one whose preview is a pdf opens in a pdf viewer, and on coming
 * back the page offers to find a pdf reader.
 */
@RunWith(RobolectricTestRunner.class)
public class UpgradeAgreementTest {

    private AppScreens screens;

    @Before
    public void setUp() throws Exception {
        screens = AppScreens.start();
    }

    @After
    public void tearDown() {
        screens.stop();
    }

    @Test
    public void aSignedPdfAgreementOpensInAViewerAndOffersAReaderOnReturn() throws Exception {
        screens.replyRaw("Electronicprotocolpush/ContractPreview",
                "{\"code\":5,\"msg\":\"已签署\",\"result\":{\"preview_url\":\"https://files.example/agreement.pdf\"}}");
        Activity page = screens.open(new Intent(AppScreens.app(), UpgradeShowActivity.class)
                .putExtra("url", "https://files.example/agreement").putExtra("display_type", 2));

        Screen.tapText(page.getWindow().getDecorView(), "查看协议");
        Intent viewer = screens.started(intent -> Intent.ACTION_VIEW.equals(intent.getAction()));
        assertEquals("https://files.example/agreement.pdf", viewer.getDataString());
        assertFalse("the page waits for the viewer's return", page.isFinishing());

        shadowOf(page).receiveResult(viewer, Activity.RESULT_CANCELED, null);
        AppScreens.settle();
        assertTrue(Screen.dialogTexts().toString(), Screen.dialogTexts().contains("若您无法查看此pdf文件，可点击确认按钮到应用市场下载pdf阅读器查看哦~"));
    }
}
