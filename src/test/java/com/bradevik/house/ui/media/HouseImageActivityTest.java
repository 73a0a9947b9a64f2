package com.bradevik.house.ui.media;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.bradevik.basic.altertdialog.AlterDialogFragment;
import com.bradevik.basic.router.Router;
import com.bradevik.componentservice.StandIn;
import com.bradevik.house.R;
import com.bradevik.house.Screens;
import com.bradevik.house.ui.media.view.HouseImageActivity;
import com.bradevik.house.ui.media.view.HousePhotoFragment;
import com.bradevik.house.ui.media.view.HouseVideoFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Job 20: a house's photos and video opened by the route: the photos by room kind, a photo
 * deleted, the audit reasons, the video tab.
 */
@RunWith(RobolectricTestRunner.class)
public class HouseImageActivityTest {

    static final String MEDIA = "{\"can_edit_house_photo\":1,\"photo_limit\":20,\"has_false_photos\":\"1\","
            + "\"ws_photo\":[{\"id\":\"p1\",\"can_delete\":1,\"status\":2,\"source\":1,\"is_main\":1,\"photo_url\":\"https://img.test/p1.jpg\"}],"
            + "\"kt_photo\":[{\"id\":\"p2\",\"can_delete\":0,\"status\":0,\"source\":2,\"photo_url\":\"https://img.test/p2.jpg\"}],"
            + "\"video_list\":[{\"video_id\":\"v1\",\"source\":1,\"video_url\":\"https://img.test/v1.mp4\",\"video_photo_url\":\"https://img.test/v1.jpg\"}]}";

    private static long requests(String path) {
        try {
            return StandIn.log().stream().filter(line -> line.split("\t")[2].equals("/" + path)).count();
        } catch (Exception e) {
            return 0;
        }
    }

    @Before
    public void setUp() throws Exception {
        StandIn.pointAppAtServer();
    }

    @Test
    public void showsDeletesAndExplainsPhotosAndShowsTheVideo() throws Exception {
        StandIn.ok("Housepublish/getHousePhotos", MEDIA);
        StandIn.ok("Housepublish/deletePhotoVideo", "\"\"");
        StandIn.ok("Housepublish/getPhotoAudit", "{\"data\":[{\"remarks\":\"照片模糊\",\"time\":\"2026-12-01\"}]}");
        Bundle bundle = new Bundle();
        bundle.putString("houseId", "11");
        Router.getInstance().navigateWithBundle("/houseModule/addPicture", bundle);
        HouseImageActivity activity = StandIn.startedActivity(HouseImageActivity.class);
        HousePhotoFragment photos = (HousePhotoFragment) activity.getSupportFragmentManager().findFragmentByTag("image");
        View grid = photos.requireView().findViewById(R.id.rvPhotos);
        StandIn.waitFor("the photo groups", () -> Screens.shows(grid, "卧室") && Screens.shows(grid, "主图"));
        assertTrue(StandIn.request("Housepublish/getHousePhotos").contains("house_id=11"));
        assertTrue(photos.isPhotosEmpty());

        // delete the bedroom photo
        photos.requireView().findViewById(R.id.bltTvDeletePhoto).performClick();
        Screens.idle();
        grid.findViewById(R.id.iv_photo).performClick();
        photos.requireView().findViewById(R.id.bltTvDeleteConfirm).performClick();
        AlterDialogFragment confirm = Screens.dialog(photos.getChildFragmentManager(), AlterDialogFragment.class);
        Screens.withText(confirm.getDialog().getWindow().getDecorView(), activity.getString(R.string.confirm)).performClick();
        StandIn.waitForRequest("Housepublish/deletePhotoVideo");
        String deleted = StandIn.request("Housepublish/deletePhotoVideo");
        assertTrue(deleted, deleted.contains("house_id=11") && deleted.contains("photo_list=[\"p1\"]"));

        // the audit reasons, from the row that ends the list
        RecyclerView list = (RecyclerView) grid;
        StandIn.waitFor("the reloaded photos", () -> requests("Housepublish/getHousePhotos") == 2);
        for (int i = 0; i < 5; i++) { Screens.idle(); Thread.sleep(50); }
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        Screens.idle();
        Screens.tapRow(grid, activity.getString(R.string.house_photo_fail_reasons));
        FailReasonsActivity reasons = StandIn.startedActivity(FailReasonsActivity.class);
        StandIn.waitFor("the reasons", () -> Screens.shows(reasons.recyclerView, "照片模糊"));
        assertTrue(StandIn.request("Housepublish/getPhotoAudit").contains("house_id=11"));

        // the video tab
        activity.findViewById(R.id.rb_switcher_videos).performClick();
        Screens.idle();
        StandIn.waitFor("the video tab", () -> activity.getSupportFragmentManager().findFragmentByTag("video") != null);
        HouseVideoFragment video = (HouseVideoFragment) activity.getSupportFragmentManager().findFragmentByTag("video");
        StandIn.waitFor("the video", () -> ((RecyclerView) video.requireView().findViewById(R.id.rvVideos)).getAdapter().getItemCount() == 2);
        assertTrue(video.isSelectMode());
    }
}
