/*
 * Robolectric tests of the photo and PDF viewers. CommonPhotoActivity is opened once through the
 * router with a list and a start index. It is opened again directly with a single ContractPhoto,
 * whose delete hands the photo and its original index back as the result. CommonPdfViewActivity is
 * started with a pdf_url: a file served at that address is requested, a file: address makes it
 * finish with a toast, and an address with no file behind it shows the error page.
 */
package com.bradevik.common.activity.photo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.bradevik.basic.entity.ContractPhoto;
import com.bradevik.basic.router.Router;
import com.bradevik.common.activity.pdf.CommonPdfViewActivity;
import com.bradevik.common.activity.photo.view.CommonPhotoActivity;
import com.bradevik.componentservice.StandIn;
import com.bradevik.componentservice.entity.PhotoEntity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

/**
 * The photo viewer (a list opened at a page, or one photo that can be deleted) and the PDF viewer.
 */
@RunWith(RobolectricTestRunner.class)
public class ViewersTest {

    @Before
    public void setUp() throws Exception {
        StandIn.pointAppAtServer();
    }

    @Test
    public void showsThePhotosFromThePickedOne() {
        // Three photos whose URLs point at the test server's photos path.
        ArrayList<PhotoEntity> photos = new ArrayList<>();
        for (String name : new String[]{"a.jpg", "b.jpg", "c.jpg"}) {
            PhotoEntity photo = new PhotoEntity();
            photo.setUrl(StandIn.url() + "photos/" + name);
            photos.add(photo);
        }
        Bundle args = new Bundle();
        args.putParcelableArrayList("photos", photos);
        args.putInt("currentIndex", 1);
        Router.getInstance().navigateWithBundle("/common/photo", args);
        CommonPhotoActivity viewer = StandIn.startedActivity(CommonPhotoActivity.class);
        assertEquals(3, viewer.viewPager.getAdapter().getCount());
        // Index 1 from the bundle puts the pager on the second of the three pages, b.jpg.
        assertEquals(1, viewer.viewPager.getCurrentItem());
    }

    @Test
    public void deletingTheShownPhotoHandsItBack() {
        ContractPhoto photo = ContractPhoto.obtain("/sdcard/contract.jpg", "/sdcard/contract-small.jpg");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CommonPhotoActivity.class)
                .putExtra("photoEntity", photo).putExtra("original", 4);
        CommonPhotoActivity viewer = Robolectric.buildActivity(CommonPhotoActivity.class, intent).setup().get();
        assertEquals(1, viewer.viewPager.getAdapter().getCount());

        // The toolbar's first menu view is the action that deletes the shown photo and closes the
        // viewer.
        viewer.toolbar.getMenuView(0).performClick();
        assertTrue(viewer.isFinishing());
        Intent result = shadowOf(viewer).getResultIntent();
        assertEquals(Activity.RESULT_OK, shadowOf(viewer).getResultCode());
        assertEquals(4, result.getIntExtra("original", 0));
        assertEquals("/sdcard/contract.jpg", ((ContractPhoto) result.getParcelableExtra("photoEntity")).getOriginalPath());
    }

    @Test
    public void thePdfViewerDownloadsItsFileAndRefusesAnAddressThatIsNoWebAddress() throws Exception {
        StandIn.file("docs/lease.pdf", "%PDF-1.4".getBytes());
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CommonPdfViewActivity.class)
                .putExtra("pdf_url", StandIn.url() + "docs/lease.pdf");
        Robolectric.buildActivity(CommonPdfViewActivity.class, intent).setup();
        StandIn.waitForRequest("docs/lease.pdf");

        // The same intent is reused with pdf_url replaced by a file: address, which must be
        // refused at start-up.
        intent.putExtra("pdf_url", "file:///sdcard/lease.pdf");
        CommonPdfViewActivity refused = Robolectric.buildActivity(CommonPdfViewActivity.class, intent).setup().get();
        assertTrue(refused.isFinishing());
        assertEquals("url不合法", StandIn.toast());
    }

    @Test
    public void thePdfViewerShowsItsErrorPageWhenTheServerHasNoSuchFile() throws Exception {
        // No file is prepared for gone.pdf, so nothing can be downloaded from this address.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CommonPdfViewActivity.class)
                .putExtra("pdf_url", StandIn.url() + "docs/gone.pdf");
        CommonPdfViewActivity viewer = Robolectric.buildActivity(CommonPdfViewActivity.class, intent).setup().get();
        // The error view is looked up by id inside the poll, because it appears only once the
        // failure has been handled.
        StandIn.waitFor("the error page", () -> {
            View error = viewer.findViewById(com.bradevik.basic.R.id.error_view_layout);
            return error != null && error.isShown();
        });
    }
}
